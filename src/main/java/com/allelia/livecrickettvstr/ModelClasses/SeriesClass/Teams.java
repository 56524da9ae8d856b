/*
 * Wraps the teams of one series; each Team gives its id, name and captain as text, and the list
 * stays null when the input has none.
 */
package com.allelia.livecrickettvstr.ModelClasses.SeriesClass;

import java.util.List;

/**
 * The teams of one series.
 */
public class Teams {

    private List<Team> teams;

    public List<Team> getTeams() {
        return teams;
    }

    public static class Team {
        private String id;
        private String name;
        private String captain;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCaptain() {
            return captain;
        }
    }
}
