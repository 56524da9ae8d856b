package com.allelia.livecrickettvstr.AdConfig;

import android.app.Activity;

/**
 * Stand-in for the app's ad layer: the ad SDK is not served, so no ad is requested or shown.
 * Screens that wait for an interstitial go straight on to their callback.
 */
public class AllAdCommonClass {

    public interface MyListener {
        void callback();
    }

    public static void AdSplashRequestQue(Activity activity) {
    }

    public static void AdShowActivityQue(Activity activity, MyListener listener) {
        listener.callback();
    }

    public static void AdDestroy() {
    }
}
