/*
 * Holds one team's entry of the bundled rankings, filled by Gson from the JSON keys matching the
 * field names. All values are strings with getters only.
 */
package com.allelia.livecrickettvstr.Fragment;

/**
 * One row of the bundled team rankings, as TeamAdapterss shows it.
 */
public class teammodel {

    private String position;
    private String team_name;
    private String rating;
    private String points;
    private String matches;

    public String getPosition() {
        return position;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getRating() {
        return rating;
    }

    public String getPoints() {
        return points;
    }

    public String getMatches() {
        return matches;
    }
}
