/*
 * Builds request URLs as static string helpers and checks for network access. Each URL method only
 * concatenates its arguments onto a fixed base. getSeriesNews and getTeamNews extend getNewsLink,
 * so changing that base moves all three. Only searchPlayer encodes its input; every id parameter
 * is inserted raw and must already be safe to use in a URL.
 */
package com.allelia.livecrickettvstr.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URLEncoder;

public class Common {


    /**
     * Needs the ACCESS_NETWORK_STATE permission. It returns true whenever the system reports any
     * active network, without asking that network for its connection state, and returns false when
     * there is none.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null;
    }

    public static String getHomeLink(Context context) {
        return "http://mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
    }


    public static String getSeriesStats(Context context) {
        return "http://mapps.cricbuzz.com/cricbuzz-android/series-stats";
    }


    public static String getNewsLink(Context context) {
        return "http://mapps.cricbuzz.com/cricbuzz-android/news/index/";
    }


    public static String getNewsDetail(Context context, String key) {
        return "http://mapps.cricbuzz.com/cricbuzz-android/news/details-html/" + key;
    }


    public static String getTeamFlag(Context context, String teamId) {
        return "http://api.cricbuzz.com/a/legacy/images/flags/team_" + teamId + ".jpg";
    }

    public static String getProfileFace(Context context, String faceId) {
        return "http://i.cricketcb.com/stats/img/faceImages/" + faceId + ".jpg";
    }


    /**
     * The id is joined straight to "commentary.json" with no separator added. An id of "123/"
     * gives match/123/commentary.json, while "123" would give match/123commentary.json.
     */
    public static String getMatchDetails(Context context, String matchCBZID) {
        return "http://mapps.cricbuzz.com/cbzandroid/3.0/match/" + matchCBZID + "commentary.json";
    }

    /**
     * The same rule applies here: the id must end with its own separator, so "123/" yields
     * match/123/scorecard.json.
     */
    public static String getScoreCard(Context context, String scoreCardId) {
        return "http://mapps.cricbuzz.com/cbzandroid/3.0/match/" + scoreCardId + "scorecard.json";
    }

    public static String getRanking(Context context, String matchType) {
        return "http://webclient.cricbuzz.com//statistics/" + matchType + "/ranks/current/json/";
    }



    /**
     * The page is appended as a query parameter. For example, sid 42 and page 2 give the suffix
     * matches/42?page=2.
     */
    public static String getSeriesMatches(Context context, String sid, int page) {
        return "http://mapps.cricbuzz.com/cricbuzz-android/series/matches/" + sid + "?page=" + page;

    }


    public static String getSeriesTeamMatches(Context context, String sid, String teamId) {
        return "http://mapps.cricbuzz.com/cbzios/series/" + sid + "/teams/" + teamId + "/matches";

    }

    public static String getSeriesTeams(Context context, String sid) {
        return "http://mapps.cricbuzz.com/cricbuzz-android/series/" + sid + "/teams";

    }

    /**
     * getNewsLink ends with a slash, so sid 42 gives news/index/series/42.
     */
    public static String getSeriesNews(Context context, String sid) {
        return getNewsLink(context) + "series/" + sid;

    }

    // The second argument comes first in the path.
    public static String getSeriesStatsByType(Context context, String sid, String statsType) {
        // statsType comes before sid in the path, so type T and sid 42 give statistics/T/42.
        return "http://m.cricbuzz.com/cricbuzz-android/statistics/" + statsType + "/" + sid;

    }


    public static String getSeriesTeamSquad(Context context, String sid, String teamId) {
        return "http://mapps.cricbuzz.com/cbzios/series/" + sid + "/teams/" + teamId + "/squads";

    }


    public static String getPointsTable(Context context, String sid) {
        return "http://m.cricbuzz.com/cricbuzz-android/pointstable/series/" + sid;

    }

    public static String getTeamNews(Context context, String teamId) {
        return getNewsLink(context) + "team/" + teamId;

    }

    public static String searchPlayer(Context context, String query) {
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+', so "ab de" becomes "ab+de". A null query throws a NullPointerException.
        return "http://mapps.cricbuzz.com/android/profiles/search?json=0&ipstrng=" + URLEncoder.encode(query);
    }




    public static String getPopularPlayer(Context context) {
        return "http://mapps.cricbuzz.com/android/profiles/popular/json";
    }


    public static String getPlayerProfile(Context context, String playerId) {
        return "http://mapps.cricbuzz.com/cricbuzz-android/stats/player/" + playerId;
    }


    public static String getProfileCover(Context context, String coverKey) {
        // Unlike getProfileFace, no ".jpg" is added, so coverKey must carry its own file name and
        // extension.
        return "http://i.cricketcb.com/i/stats/fw/640x320/img/" + coverKey;
    }


}
