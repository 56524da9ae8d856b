/*
 * Models one innings of a scorecard as parsed data: batting team, description, runs, wickets and
 * overs as strings, plus extras, total, the next batsman, and lists of batsmen, bowlers and
 * fall-of-wicket entries. The outer class and every nested class implement Serializable, so a
 * whole innings can be written out together. In Batsman, Bowler and Fow, name is the only field
 * with a setter, so it can be filled in after parsing by matching each id to a player.
 */
package com.allelia.livecrickettvstr.ModelClasses;

import java.io.Serializable;
import java.util.List;

/**
 * One innings of a scorecard. Batsmen, bowlers and fall of wickets carry player ids; their names
 * are filled in from the scorecard's players.
 */
public class InningDetail implements Serializable {

    /**
     * Score figures are kept as strings exactly as received, so no numeric parsing happens here.
     */
    private String battingteam;
    private String innDesc;
    private String runs;
    private String wickets;
    private String overs;
    /**
     * The getters return these lists themselves, not copies, so a caller's changes show in this
     * object. A key absent from the data leaves its list null.
     */
    private List<Batsman> batsmen;
    private Extras extras;
    private Total total;
    /**
     * A single string, not a list of players.
     */
    private String nextbatsman;
    private List<Bowler> bowlers;
    private List<Fow> fow;

    /**
     * An explicit no-argument constructor, which Gson uses to create instances.
     */
    public InningDetail() {
    }

    public String getBattingteam() {
        return battingteam;
    }

    public String getInnDesc() {
        return innDesc;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public List<Batsman> getBatsmen() {
        return batsmen;
    }

    public Extras getExtras() {
        return extras;
    }

    public Total getTotal() {
        return total;
    }

    public String getNextbatsman() {
        return nextbatsman;
    }

    public List<Bowler> getBowlers() {
        return bowlers;
    }

    public List<Fow> getFow() {
        return fow;
    }

    /**
     * Each nested class must itself be Serializable; otherwise serializing an InningDetail holding
     * it would fail with NotSerializableException.
     */
    public static class Batsman implements Serializable {
        /**
         * Identifies the player whose name is later written through setName.
         */
        private String batsmanId;
        private String name;
        private String run;
        private String ball;
        private String four;
        private String six;
        private String sr;
        /**
         * The dismissal text is kept as received.
         */
        private String outdescription;

        public String getBatsmanId() {
            return batsmanId;
        }

        public String getName() {
            return name;
        }

        /**
         * Name is the one field meant to change after parsing; the others are read only.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getRun() {
            return run;
        }

        public String getBall() {
            return ball;
        }

        public String getFour() {
            return four;
        }

        public String getSix() {
            return six;
        }

        public String getSr() {
            return sr;
        }

        public String getOutdescription() {
            return outdescription;
        }
    }

    /**
     * A breakdown of extras whose own total is separate from the innings' Total.
     */
    public static class Extras implements Serializable {
        private String total;
        private String byes;
        private String legByes;
        private String wideBalls;
        private String noBalls;
        private String penalty;

        public String getTotal() {
            return total;
        }

        public String getByes() {
            return byes;
        }

        public String getLegByes() {
            return legByes;
        }

        public String getWideBalls() {
            return wideBalls;
        }

        public String getNoBalls() {
            return noBalls;
        }

        public String getPenalty() {
            return penalty;
        }
    }

    /**
     * The innings total with runs, wickets, overs and rurrate, all as strings.
     */
    public static class Total implements Serializable {
        private String runs;
        private String wickets;
        private String overs;
        private String rurrate;

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        public String getOvers() {
            return overs;
        }

        public String getRurrate() {
            return rurrate;
        }
    }

    public static class Bowler implements Serializable {
        /**
         * Identifies the player whose name is later written through setName.
         */
        private String bowlerId;
        private String name;
        private String sr;
        private String wicket;
        private String maiden;
        private String over;
        private String run;

        public String getBowlerId() {
            return bowlerId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSr() {
            return sr;
        }

        public String getWicket() {
            return wicket;
        }

        public String getMaiden() {
            return maiden;
        }

        public String getOver() {
            return over;
        }

        public String getRun() {
            return run;
        }
    }

    /**
     * One fall of wicket: the dismissed player's id, the over, the run score and the wicket
     * number, all as strings.
     */
    public static class Fow implements Serializable {
        /**
         * Identifies the dismissed player whose name is later written through setName.
         */
        private String outBatsmanId;
        private String name;
        private String overnbr;
        private String run;
        private String wicketnbr;

        public String getOutBatsmanId() {
            return outBatsmanId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOvernbr() {
            return overnbr;
        }

        public String getRun() {
            return run;
        }

        public String getWicketnbr() {
            return wicketnbr;
        }
    }
}
