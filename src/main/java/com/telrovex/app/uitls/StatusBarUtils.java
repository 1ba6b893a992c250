package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and height.
 */
public class StatusBarUtils {

    /**
     * Colours the status bar with the colour resource; a light colour gets dark status icons.
     */
    public static void setStatusBar(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        // Rec. 601 luma scaled to 0..1. A grey of 128 gives about 0.502, so it gets dark icons.
        double luminance = (0.299 * ((color >> 16) & 0xFF) + 0.587 * ((color >> 8) & 0xFF) + 0.114 * (color & 0xFF)) / 255;
        // Read, change one bit and write back, so other system UI flags already set are kept.
        int flags = decor.getSystemUiVisibility();
        if (luminance > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Height of the status bar in pixels, from the system dimension status_bar_height (0 when the
     * system has none).
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name because there is no public constant. An id of 0 means the system has
        // none.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
