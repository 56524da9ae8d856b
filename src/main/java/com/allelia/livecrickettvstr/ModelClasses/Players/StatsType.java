package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * A player's batting or bowling figures, one StatsFormat per format; a format never played is
 * null.
 */
public class StatsType {

    private StatsFormat test;
    private StatsFormat odi;
    private StatsFormat t20;

    public StatsFormat getTest() {
        return test;
    }

    public StatsFormat getOdi() {
        return odi;
    }

    public StatsFormat getT20() {
        return t20;
    }
}
