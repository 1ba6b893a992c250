package com.telrovex.app.uitls;

import android.content.Context;

/**
 * Converts between dp and pixels with the display density of the given context.
 */
public class DpUtil {

    /**
     * dp to px, rounded to the nearest pixel: 10 dp at density 2.0 gives 20 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and truncating rounds to the nearest pixel for positive values: 10.3 px
        // becomes 10 and 10.5 becomes 11.
        return (int) (dpValue * scale + 0.5f);
    }
}
