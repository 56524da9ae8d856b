package com.allelia.livecrickettvstr.ModelClasses.RankingClass;

import java.util.ArrayList;
import java.util.List;

/**
 * batting, bowling and allrounder have no default and stay null until set, unlike
 * teamCurrentRanks.
 */
public class Format  {

    private Type batting;


    private Type bowling;


    private Type allrounder;

    /**
     * Starts as an empty list, so the getter returns non-null until a setter passes null.
     */
    private List<TeamRank> teamCurrentRanks = new ArrayList();


    /**
     * @return The teamCurrentRanks
     */
    public List<TeamRank> getTeamCurrentRanks() {
        return teamCurrentRanks;
    }

    /**
     * @param teamCurrentRanks The teamCurrentRanks
     */
    public void setTeamCurrentRanks(List<TeamRank> teamCurrentRanks) {
        // Keeps the caller's list reference, not a copy.
        this.teamCurrentRanks = teamCurrentRanks;
    }

    /**
     * @return The batting
     */
    public Type getBatting() {
        return batting;
    }

    /**
     * @param batting The batting
     */
    public void setBatting(Type batting) {
        this.batting = batting;
    }

    /**
     * @return The bowling
     */
    public Type getBowling() {
        return bowling;
    }

    /**
     * @param bowling The bowling
     */
    public void setBowling(Type bowling) {
        this.bowling = bowling;
    }

    /**
     * @return The allrounder
     */
    public Type getAllrounder() {
        return allrounder;
    }

    /**
     * @param allrounder The allrounder
     */
    public void setAllrounder(Type allrounder) {
        this.allrounder = allrounder;
    }

}
