package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * Career figures in one format: runs for batting, wickets for bowling; best is the highest score
 * or the best figures.
 */
public class StatsFormat {

    private String matches;
    private String innings;
    private String runs;
    private String wickets;
    private String average;
    private String best;

    public String getMatches() {
        return matches;
    }

    public String getInnings() {
        return innings;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getAverage() {
        return average;
    }

    public String getBest() {
        return best;
    }
}
