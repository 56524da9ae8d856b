/*
 * Wraps a list of StatsType entries that starts empty. The setter replaces it with the given
 * reference, and a null argument is stored as is.
 */
package com.allelia.livecrickettvstr.ModelClasses.Stastics;

import java.util.ArrayList;
import java.util.List;

public class SeriesStats{

    private List<StatsType> statsType = new ArrayList();

    /**
     * @return The statsType
     */
    public List<StatsType> getStatsType() {
        return statsType;
    }

    /**
     * @param statsType The statsType
     */
    public void setStatsType(List<StatsType> statsType) {
        this.statsType = statsType;
    }

}
