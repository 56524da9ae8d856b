/*
 * Holds one match of a team's series schedule: both teams, a header with start time, description,
 * state and status, the batting and bowling sides, the venue and a data path. The nested records
 * hold only text, or a list of text, behind getters.
 */
package com.allelia.livecrickettvstr.ModelClasses.SeriesClass;

import java.util.List;

/**
 * One match of a team in a series. start_time is in seconds, as text; bat_team and bow_team are
 * null before the match starts and list one score per innings.
 */
public class MatchDetail {

    private Team team1;
    private Team team2;
    private Header header;
    private Side bat_team;
    private Side bow_team;
    private Venue venue;
    private String data_path;

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Header getHeader() {
        return header;
    }

    public Side getBat_team() {
        return bat_team;
    }

    public Side getBow_team() {
        return bow_team;
    }

    public Venue getVenue() {
        return venue;
    }

    public String getData_path() {
        return data_path;
    }

    public static class Team {
        private String id;
        private String name;
        private String s_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getS_name() {
            return s_name;
        }
    }

    public static class Header {
        /**
         * Given in seconds, whereas DConverter.FormatDate reads milliseconds, as its test shows,
         * so 43200 here stands for 43200000 there, noon of the first day.
         */
        private String start_time;
        private String match_desc;
        private String state;
        private String status;

        public String getStart_time() {
            return start_time;
        }

        public String getMatch_desc() {
            return match_desc;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * One side's team id and its score texts, one per innings. A side that has batted once has a
     * single entry.
     */
    public static class Side {
        private String id;
        private List<String> score;

        public String getId() {
            return id;
        }

        public List<String> getScore() {
            return score;
        }
    }

    public static class Venue {
        private String name;

        public String getName() {
            return name;
        }
    }
}
