/*
 * Groups five CareerFormat records, one per field: test, odi, t20, ipl and cl. It has only getters
 * and setters. No field is initialized, so a getter returns null for any slot never set, and
 * callers must check for null before reading through it.
 */
package com.allelia.livecrickettvstr.ModelClasses.Players;

public class Career {


    private CareerFormat test;
    private CareerFormat odi;
    private CareerFormat t20;
    private CareerFormat ipl;
    private CareerFormat cl;

    public CareerFormat getTest() {
        return test;
    }

    public void setTest(CareerFormat test) {
        this.test = test;
    }

    public CareerFormat getOdi() {
        return odi;
    }

    public void setOdi(CareerFormat odi) {
        this.odi = odi;
    }

    public CareerFormat getT20() {
        return t20;
    }

    public void setT20(CareerFormat t20) {
        this.t20 = t20;
    }

    public CareerFormat getIpl() {
        return ipl;
    }

    public void setIpl(CareerFormat ipl) {
        this.ipl = ipl;
    }

    public CareerFormat getCl() {
        return cl;
    }

    public void setCl(CareerFormat cl) {
        this.cl = cl;
    }
}
