package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * Mirrors the five formats of Career, but with StatsFormat values. Each is null until its setter
 * runs, so a missing format reads as null rather than as an empty entry.
 */
public class Stats {

    private StatsFormat test;

    private StatsFormat odi;

    private StatsFormat t20;


    private StatsFormat ipl;


    private StatsFormat cl;

    /**
     * @return The test
     */
    public StatsFormat getTest() {
        return test;
    }

    /**
     * @param test The test
     */
    public void setTest(StatsFormat test) {
        this.test = test;
    }

    /**
     * @return The odi
     */
    public StatsFormat getOdi() {
        return odi;
    }

    /**
     * @param odi The odi
     */
    public void setOdi(StatsFormat odi) {
        this.odi = odi;
    }

    /**
     * @return The t20
     */
    public StatsFormat getT20() {
        return t20;
    }

    /**
     * @param t20 The t20
     */
    public void setT20(StatsFormat t20) {
        this.t20 = t20;
    }

    /**
     * @return The ipl
     */
    public StatsFormat getIpl() {
        return ipl;
    }

    /**
     * @param ipl The ipl
     */
    public void setIpl(StatsFormat ipl) {
        this.ipl = ipl;
    }

    /**
     * @return The cl
     */
    public StatsFormat getCl() {
        return cl;
    }

    /**
     * @param cl The cl
     */
    public void setCl(StatsFormat cl) {
        this.cl = cl;
    }
}
