/*
 * Carries one match of the home list: both teams, the series name and id, a data path, a header of
 * status texts and a miniscore. The outer record and its three nested records only expose getters,
 * and no line of these classes writes a field. Every value therefore comes from outside the class
 * and stays null when the input lacks it.
 */
package com.allelia.livecrickettvstr.ModelClasses;

/**
 * One match of the home list. miniscore is null before the match starts.
 */
public class Match {

    private Team team1;
    private Team team2;
    private String srs;
    private String srsid;
    private String datapath;
    private Header header;
    private Miniscore miniscore;

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public String getSrs() {
        return srs;
    }

    public String getSrsid() {
        return srsid;
    }

    public String getDatapath() {
        return datapath;
    }

    public Header getHeader() {
        return header;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }

    public static class Team {
        private String id;
        /**
         * Short team name kept beside the full name; its getter is spelled getsName.
         */
        private String sName;
        private String name;

        public String getId() {
            return id;
        }

        public String getsName() {
            return sName;
        }

        public String getName() {
            return name;
        }
    }

    public static class Header {
        private String mnum;
        private String addnStatus;
        private String status;
        private String mchState;
        private String mchDesc;

        public String getMnum() {
            return mnum;
        }

        public String getAddnStatus() {
            return addnStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getMchState() {
            return mchState;
        }

        public String getMchDesc() {
            return mchDesc;
        }
    }

    /**
     * Live score split by side: batteamid names the side now batting, whose score and overs come
     * first, and the bowling side's total and overs follow. With England batting second, for
     * example, the home card shows ENG 120/3 (15.0) against IND 160/6 (20.0).
     */
    public static class Miniscore {
        private String batteamid;
        private String batteamscore;
        private String overs;
        private String bowlteamscore;
        private String bowlteamovers;

        public String getBatteamid() {
            return batteamid;
        }

        public String getBatteamscore() {
            return batteamscore;
        }

        public String getOvers() {
            return overs;
        }

        public String getBowlteamscore() {
            return bowlteamscore;
        }

        public String getBowlteamovers() {
            return bowlteamovers;
        }
    }
}
