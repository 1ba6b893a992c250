/*
 * Reports a click as too fast when it comes within 1500 ms of the same view's last click, timing
 * each view through a tag keyed by its id.
 */
package com.telrovex.app.uitls;

import android.view.View;

public class ClickUtils {
    /**
     * 防止快速点击
     */
    private static final int CLICK_TIME_INTERVAL = 1500; // 快速点击间隔

    /**
     * 快速点击的时间控制
     *
     * @param v
     * @return
     */
    public static boolean isFastClick(View v) {
        Object tag = v.getTag(v.getId());
        long lastClickTime;
        if (tag != null) {
            lastClickTime = (long) tag;
        } else {
            lastClickTime = 0;
        }
        long currentTime = System.currentTimeMillis();
        // Saved even on a fast click, so the window restarts each time.
        v.setTag(v.getId(), currentTime);
        if (currentTime - lastClickTime < CLICK_TIME_INTERVAL) {
            return true;
        }
        return false;
    }

}
