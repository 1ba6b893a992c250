package com.telrovex.app;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telrovex.stub.labelservice.LabelServiceStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * What the start and the job tests share: the label-service stand-in on loopback (HttpUtil reads
 * label.service.url once, so it is set before HttpUtil loads), Bluetooth switched on, and
 * following the activities that the app starts.
 */
public final class Hosts {
    private Hosts() {
    }

    /** Starts the label service once per JVM and points HttpUtil at it. */
    public static void labelService() {
        // Only the first call starts a stub; later test classes in the same JVM reuse its URL.
        if (System.getProperty("label.service.url") == null) {
            System.setProperty("label.service.url", LabelServiceStub.start());
        }
    }

    public static void bluetoothOn() {
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /**
     * Lets the given time pass as a user would wait: the main looper's clock and the real clock
     * move together, so delayed messages run and the label service's answers arrive.
     */
    public static void idle(long millis) {
        // Steps of 50 ms, each real sleep matched by the same advance of the looper clock; 1500
        // gives 30 steps.
        for (long passed = 0; passed < millis; passed += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // On interrupt the rest of the wait is skipped, including the final idle.
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Runs whatever became due during the last step.
        ShadowLooper.idleMainLooper();
    }

    /** Creates, starts and resumes the activity that the last one started, or returns null. */
    public static Activity followStarted() {
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // followed once.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A started class that is not on the test classpath fails the test instead of quietly
            // ending the chain.
            throw new IllegalStateException(e);
        }
    }

    /** Writes a PNG of the view to target/screens/name.png. */
    public static void screenshot(View view, String name) {
        // A view that has not been laid out has no size, and createBitmap rejects zero, so no file
        // is written.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A file with the same name is overwritten, so two screens of the same class leave only
        // the later one.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void screenshot(Activity activity) {
        screenshot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    public static void screenshot(Dialog dialog, String name) {
        screenshot(dialog.getWindow().getDecorView(), name);
    }
}
