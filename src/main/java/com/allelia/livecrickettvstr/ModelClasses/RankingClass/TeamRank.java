package com.allelia.livecrickettvstr.ModelClasses.RankingClass;

/**
 * An entry of the current rankings; no screen reads one.
 */
public class TeamRank {
}
