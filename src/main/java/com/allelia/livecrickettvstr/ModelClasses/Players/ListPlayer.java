/*
 * Holds one row of a player search: the player's id, full name, team name and team id, all text
 * and read only through getters.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * One player of a search result.
 */
public class ListPlayer {

    private String id;
    private String fullName;
    private String teamName;
    private String teamId;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamId() {
        return teamId;
    }
}
