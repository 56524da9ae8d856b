package com.allelia.livecrickettvstr.Fragment;

import com.allelia.livecrickettvstr.ModelClasses.Stastics.PlayerStats;

/**
 * The best-bowling list: each row ends with the figures, e.g. "5/23 (4.0)".
 */
public class BolingBowlStatsFrag extends PStatsFragment {

    @Override
    String getFigure(PlayerStats stats) {
        return String.format("%s/%s (%s)", stats.getWickets(), stats.getRuns(), stats.getOvers());
    }
}
