/*
 * Holds the column titles shown above an innings' batsmen: a title plus run, ball, fours, sixes
 * and sr labels. Each is a plain string with its own getter and setter.
 */
package com.allelia.livecrickettvstr.ModelClasses.Headers;

/**
 * The column titles above the batsmen of an innings.
 */
public class Batsman {
    /**
     * Fields start null until set, and a title never set reaches the view as null.
     */
    String title, run, ball, fours, sixes, sr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }
}
