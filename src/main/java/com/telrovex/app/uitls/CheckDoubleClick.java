/*
 * Two click throttles. isDoubleClick times each view separately through a tag keyed by its id,
 * with a 1000 ms window. Both DClick methods share one static last-click time across all callers.
 */
package com.telrovex.app.uitls;

import android.view.View;

import java.util.Calendar;

/**
 * 防止快速点击
 */
public class CheckDoubleClick {
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    private static final String TAG = "timec";
    private static long timeLast = 0;
    private static int timeInterval = 100;


    public static boolean isDoubleClick(View v) {
        Object tag = v.getTag(v.getId());
        long lastClickTime;
        if (tag != null) {
            lastClickTime = (long) tag;
        } else {
            lastClickTime = 0;
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Stored even when a fast click is reported, so clicks every 800 ms keep returning true.
        v.setTag(v.getId(), currentTime);
        if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean DClick(View view) {
        long curr = System.currentTimeMillis();
        // Inclusive 100 ms window: a call at 1100 after one at 1000 returns true.
        boolean isDoubleClick = (curr - timeLast) <= timeInterval;
        timeLast = curr;
        if (isDoubleClick) {
            return true;
        }
        return false;
    }

    public static boolean DClick(int interval) {
        long curr = System.currentTimeMillis();
        boolean isDoubleClick = (curr - timeLast) <= interval;
        timeLast = curr;
        if (isDoubleClick) {
            return true;
        }
        return false;
    }


}
