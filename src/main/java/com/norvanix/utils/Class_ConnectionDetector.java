/*
 * Holds a Context and, on each call, asks ConnectivityManager whether the active network is
 * connected.
 */
package com.norvanix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check over ConnectivityManager.
 */
public class Class_ConnectionDetector {

    private final Context context;

    public Class_ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * True when the active network is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the system service there is nothing to ask, so the answer is false.
        if (manager == null) {
            return false;
        }
        // No active network gives null and therefore false. A connected network is not tested for
        // real internet reach.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
