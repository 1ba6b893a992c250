/*
 * Stand-in for the StatusBarCompat library (qiu.niorgai): lets an activity's content run under
 * the status bar, which it makes transparent or see-through, through Android's Window flags.
 */
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarCompat {

    /** The status bar's colour when its background is kept: a light shade over the content. */
    private static final int TRANSLUCENT_COLOR = 0x40000000;

    private StatusBarCompat() {
    }

    public static void translucentStatusBar(Activity activity) {
        translucentStatusBar(activity, false);
    }

    /**
     * The content is laid out from the top of the screen. hideStatusBarBackground true leaves the
     * bar fully transparent; false gives it a light shade.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This stub never checks the SDK level before setStatusBarColor, which needs API 21,
        // unlike the library.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : TRANSLUCENT_COLOR);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
