/*
 * Stores the Context passed to its constructor; it has no other members.
 */
package com.allelia.livecrickettvstr.AdConfig;

import android.content.Context;

public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
