package com.allelia.livecrickettvstr.ModelClasses.Players;

/**
 * All four values are strings, not numbers. A caller doing arithmetic or comparisons must parse
 * them itself and handle null or non-numeric text.
 */
public class RankFormat {

    private String current;

    private String deviation;

    private String trend;

    private String best;

    /**
     * @return The current
     */
    public String getCurrent() {
        return current;
    }

    /**
     * @param current The current
     */
    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * @return The deviation
     */
    public String getDeviation() {
        return deviation;
    }

    /**
     * @param deviation The deviation
     */
    public void setDeviation(String deviation) {
        this.deviation = deviation;
    }

    /**
     * @return The trend
     */
    public String getTrend() {
        return trend;
    }

    /**
     * @param trend The trend
     */
    public void setTrend(String trend) {
        this.trend = trend;
    }

    /**
     * @return The best
     */
    public String getBest() {
        return best;
    }

    /**
     * @param best The best
     */
    public void setBest(String best) {
        this.best = best;
    }
}
