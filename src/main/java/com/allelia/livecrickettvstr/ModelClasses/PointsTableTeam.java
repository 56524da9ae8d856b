/*
 * Holds one row of a series points table: team name and id, matches played, won and lost, points
 * and run rate. Each getter returns its field unchanged, so a value missing from the input reaches
 * the caller as null.
 */
package com.allelia.livecrickettvstr.ModelClasses;

/**
 * One team row of a points table. Every value is text, as shown.
 */
public class PointsTableTeam {

    private String teamName;
    private String teamId;
    private String played;
    private String won;
    private String lost;
    private String pointsscored;
    private String runrate;

    public String getTeamName() {
        return teamName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getPlayed() {
        return played;
    }

    public String getWon() {
        return won;
    }

    public String getLost() {
        return lost;
    }

    public String getPointsscored() {
        return pointsscored;
    }

    public String getRunrate() {
        return runrate;
    }
}
