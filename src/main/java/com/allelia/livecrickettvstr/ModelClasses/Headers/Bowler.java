/*
 * Holds the column titles shown above an innings' bowlers: a title plus over, maiden, run, wicket
 * and economy labels. Each is a plain string with its own getter and setter.
 */
package com.allelia.livecrickettvstr.ModelClasses.Headers;

/**
 * The column titles above the bowlers of an innings.
 */
public class Bowler {
    /**
     * Fields start null until set. Nothing here links a label to the bowler data it heads.
     */
    String title, over, maiden, run, wicket, economy;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getMaiden() {
        return maiden;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWicket() {
        return wicket;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }
}
