/*
 * Drops any click arriving within 600 ms of the last accepted one and forwards the rest to
 * onNoDoubleClick, which subclasses override.
 */
package com.telrovex.app.listener;

import android.view.View;

public class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - mLastClickTime;
        // mLastClickTime starts at 0, so the first click always passes.
        if (interval > MIN_CLICK_INTERVAL) {
            mLastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public void onNoDoubleClick(View v) {
    }
}
