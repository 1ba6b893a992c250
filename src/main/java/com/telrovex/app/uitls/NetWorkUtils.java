/*
 * Reports whether the device has a usable internet connection, using network capabilities on
 * Android 6.0 and later and the older NetworkInfo API before that.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.Objects;

/**
 * @describe： 网络相关工具类
 */

public class NetWorkUtils {
    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context throws NullPointerException with this message instead of failing later.
        Objects.requireNonNull(context, "context is not null");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                // The network counts only if it offers internet and the system has validated that
                // it really reaches it; a connected network without validation yields false.
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                //检查互联网功能
                result = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else {
                result = false;
            }
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                result = false;
            } else {
                result = networkInfo.isConnected() && networkInfo.isAvailable();
            }
        }
        return result;
    }
}
