/*
 * Holds a list of PlayerRank entries that starts as an empty ArrayList. getPlayerCurrentRanks
 * therefore returns null only if setPlayerCurrentRanks was given null.
 */
package com.allelia.livecrickettvstr.ModelClasses.RankingClass;

import java.util.ArrayList;
import java.util.List;

public class Type  {

    private List<PlayerRank> playerCurrentRanks = new ArrayList();

    /**
     * @return The playerCurrentRanks
     */
    public List<PlayerRank> getPlayerCurrentRanks() {
        return playerCurrentRanks;
    }

    /**
     * @param playerCurrentRanks The playerCurrentRanks
     */
    public void setPlayerCurrentRanks(List<PlayerRank> playerCurrentRanks) {
        this.playerCurrentRanks = playerCurrentRanks;
    }

}
