/*
 * Each check reads the active network from ConnectivityManager through one helper, which gives
 * null when the service is missing. The public methods then test that info's state and type, so
 * they answer false, or -1 for the type, when no network is active.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class NetUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when some network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * ConnectivityManager type of the active network, or -1 when there is none.
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = activeInfo(context);
        // Tests isAvailable rather than isConnected, so a network that is available but not yet
        // connected still reports its type.
        return info != null && info.isAvailable() ? info.getType() : -1;
    }
}
