package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * Holds one RankFormat each for test, odi and t20. Any of them may be null when that format was
 * never set.
 */
public class RankType {

    private RankFormat test;


    private RankFormat odi;


    private RankFormat t20;

    /**
     * @return The test
     */
    public RankFormat getTest() {
        return test;
    }

    /**
     * @param test The test
     */
    public void setTest(RankFormat test) {
        this.test = test;
    }

    /**
     * @return The odi
     */
    public RankFormat getOdi() {
        return odi;
    }

    /**
     * @param odi The odi
     */
    public void setOdi(RankFormat odi) {
        this.odi = odi;
    }

    /**
     * @return The t20
     */
    public RankFormat getT20() {
        return t20;
    }

    /**
     * @param t20 The t20
     */
    public void setT20(RankFormat t20) {
        this.t20 = t20;
    }
}
