package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * No field has a default, so a partly filled Player returns null from any getter whose setter
 * never ran.
 */
public class Player {


    private StatsType batting;


    private String bio;


    private StatsType bowling;


    private PlayerInfo info;


    private Ranking rankings;


    /**
     * @return The info
     */
    public PlayerInfo getInfo() {
        return info;
    }

    /**
     * @param info The info
     */
    public void setInfo(PlayerInfo info) {
        this.info = info;
    }


    /**
     * @return The bio
     */
    public String getBio() {
        return bio;
    }

    /**
     * @param bio The bio
     */
    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * @return The batting
     */
    public StatsType getBatting() {
        return batting;
    }


    /**
     * Works like setBowling: it replaces the stored reference, with no copy and no null check.
     */
    public void setBatting(StatsType battingStats) {
        this.batting = battingStats;
    }


    public StatsType getBowling() {
        return bowling;
    }

    /**
     * @param bowlingStats The bowlingStats
     */
    public void setBowling(StatsType bowlingStats) {
        this.bowling = bowlingStats;
    }

    /**
     * @return The rankings
     */
    public Ranking getRankings() {
        return rankings;
    }

    /**
     * @param rankings The rankings
     */
    public void setRankings(Ranking rankings) {
        this.rankings = rankings;
    }


}
