package com.allelia.livecrickettvstr.ModelClasses.Stastics;

/**
 * One player's entry in a stats category: value is the category's figure (runs, wickets, ...);
 * a best-bowling entry gives wickets, runs and overs instead.
 */
public class PlayerStats {

    private String name;
    private String team;
    private String matches;
    private String value;
    private String wickets;
    private String runs;
    private String overs;

    public String getName() {
        return name;
    }

    public String getTeam() {
        return team;
    }

    public String getMatches() {
        return matches;
    }

    public String getValue() {
        return value;
    }

    public String getWickets() {
        return wickets;
    }

    public String getRuns() {
        return runs;
    }

    public String getOvers() {
        return overs;
    }
}
