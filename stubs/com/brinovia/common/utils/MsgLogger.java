// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): the SDK's log.
package com.brinovia.common.utils;

import android.util.Log;

public class MsgLogger {
    private static final String TAG = "Brinovia";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
