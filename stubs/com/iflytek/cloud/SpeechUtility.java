// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the process-wide engine, made once
// with the app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /**
     * The context is ignored and no engine starts, unlike the SDK.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
