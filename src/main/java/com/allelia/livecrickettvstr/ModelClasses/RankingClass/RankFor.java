package com.allelia.livecrickettvstr.ModelClasses.RankingClass;

public class RankFor  {

    /**
     * These field names are capitalised to match the accessors. Each Format stays null until its
     * setter runs.
     */
    private Format TEST;
    private Format ODI;
    private Format T20;

    /**
     * @return The TEST
     */
    public Format getTEST() {
        return TEST;
    }

    /**
     * @param TEST The TEST
     */
    public void setTEST(Format TEST) {
        this.TEST = TEST;
    }

    /**
     * @return The ODI
     */
    public Format getODI() {
        return ODI;
    }

    /**
     * @param ODI The ODI
     */
    public void setODI(Format ODI) {
        this.ODI = ODI;
    }

    /**
     * @return The T20
     */
    public Format getT20() {
        return T20;
    }

    /**
     * @param t20 The T20
     */
    public void setT20(Format t20) {
        this.T20 = t20;
    }

}
