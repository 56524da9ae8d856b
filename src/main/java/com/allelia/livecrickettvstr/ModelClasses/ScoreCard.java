/*
 * Holds a match scorecard: a header with the innings count and state texts, the innings data and
 * the match's players. Player compares by id alone, so a player met in an innings can be found in
 * players with a Player built from that id.
 */
package com.allelia.livecrickettvstr.ModelClasses;

import java.util.List;

/**
 * A match scorecard. header is null before the match starts; noOfIngs is an integer string.
 */
public class ScoreCard {

    private Header header;
    private Inning innings;
    private List<Player> players;

    public Header getHeader() {
        return header;
    }

    public Inning getInnings() {
        return innings;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public static class Header {
        private String noOfIngs;
        private String mchState;
        private String addnStatus;
        private String status;

        public String getNoOfIngs() {
            return noOfIngs;
        }

        public String getMchState() {
            return mchState;
        }

        public String getAddnStatus() {
            return addnStatus;
        }

        public String getStatus() {
            return status;
        }
    }
}
