package com.allelia.livecrickettvstr.AdConfig;

import android.app.Activity;
import android.content.Context;

import com.allelia.livecrickettvstr.Utility.Common;

/**
 * The ad layer's helpers. The native ad part is a stand-in: the ad SDK is not served, so the
 * template stays empty.
 */
public class Comman {

    public static String MORE_APPS = "market://search?q=pub:Allelia";

    public static void AMNative(Activity activity, TemplateView templateView) {
    }

    public static boolean isNetworkConnected(Context context) {
        return Common.isNetworkConnected(context);
    }
}
