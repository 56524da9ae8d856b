/*
 * Holds shared constants: four int codes, ten status strings and REFRESH_RATE. None of these
 * fields is final, so any code can reassign them at run time.
 */
package com.allelia.livecrickettvstr.Utility;

public class Constant {


    public static int TEST = 1;
    public static int ODI = 2;
    public static int T20 = 3;
    public static int TEAMS = 4;


    /**
     * Comparisons must match these strings exactly. LUNCH is uppercase while the others are
     * lowercase, so a case-sensitive equals has to use that exact case.
     */
    public static String ABANDON = "abandon";
    public static String RAIN = "rain";
    public static String UPCOMING = "upcomming";
    public static String INPROGRESS = "inprogress";
    public static String COMPLETE = "complete";
    public static String PREVIEW = "preview";
    public static String INNINGSBREAK = "innings break";
    public static String STUMP = "stumps";
    public static String TEA = "tea";
    public static String LUNCH = "LUNCH";

    public static long REFRESH_RATE = 15000;

}
