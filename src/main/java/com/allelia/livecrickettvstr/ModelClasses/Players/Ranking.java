/*
 * Groups three RankType values, batting, bowling and allround, and each of those holds test, odi
 * and t20 RankFormat entries. All three start null and are reached only through plain getter and
 * setter pairs.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players;

public class Ranking {

    private RankType batting;


    private RankType bowling;

    private RankType allround;

    public RankType getBatting() {
        return batting;
    }

    public void setBatting(RankType batting) {
        this.batting = batting;
    }

    public RankType getBowling() {
        return bowling;
    }

    public void setBowling(RankType bowling) {
        this.bowling = bowling;
    }

    public RankType getAllround() {
        return allround;
    }

    public void setAllround(RankType allround) {
        this.allround = allround;
    }
}
