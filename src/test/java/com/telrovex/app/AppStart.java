package com.telrovex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the manifest's Application, then the launcher activity (or the activity named by
 * -Dstart.activity, with string extras from -Dstart.extras=key=value,key=value). It follows every
 * activity that the app starts, lets the main looper run, and writes a PNG of each window shown to
 * target/screens/. On a first launch it accepts the privacy terms as a user would.
 * Run: mvn -q test -Dtest=AppStart [-Dstart.activity=com.telrovex.app.module.my.activity.AboutUsActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    static {
        // Runs before the test loads HttpUtil, which reads label.service.url only once.
        Hosts.labelService();
    }

    @Test
    public void start() throws Exception {
        Hosts.bluetoothOn();
        String name = System.getProperty("start.activity", "com.telrovex.app.home.SplashActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extras = System.getProperty("start.extras", "");
        // An empty property splits into one empty piece, which lacks '=' and is skipped. Only the
        // first '=' splits, so a value may itself contain '='.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        int shown = 0;
        // At most five screens, so a chain of activities that keeps starting others still ends.
        while (activity != null && shown++ < 5) {
            Hosts.idle(1500);
            Hosts.screenshot(activity);
            System.out.println("shown: " + activity.getClass().getName());
            // Only the newest dialog is checked and captured.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                Hosts.screenshot(dialog, activity.getClass().getSimpleName() + "-dialog");
                // Confirming accepts the terms, so the splash can go on to start the next
                // activity.
                View agree = dialog.findViewById(R.id.btn_confirm);
                if (agree != null) {
                    agree.performClick();
                }
            }
            // The second wait lets the click's effects, such as starting an activity, run before
            // that activity is followed.
            Hosts.idle(1500);
            activity = Hosts.followStarted();
        }
    }
}
