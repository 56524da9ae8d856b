/*
 * Holds a profile's info block as text: birth details, role, batting and bowling styles and teams,
 * which the profile screen lists as Born, Role, Batting, Bowling and Teams.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * A player's personal details.
 */
public class PlayerInfo {

    private String born;
    private String role;
    private String bat;
    private String bowl;
    private String teams;

    public String getBorn() {
        return born;
    }

    public String getRole() {
        return role;
    }

    public String getBat() {
        return bat;
    }

    public String getBowl() {
        return bowl;
    }

    public String getTeams() {
        return teams;
    }
}
