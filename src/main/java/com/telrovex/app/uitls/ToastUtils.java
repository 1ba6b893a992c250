/*
 * Shows short toasts through the application context and throttles them: after one toast, further
 * calls to the same overload are dropped for 3500 ms until a Timer resets that overload's flag.
 * The two overloads keep separate flags, so a toast from one does not block the other, and the
 * context argument is not used.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.widget.Toast;

import com.telrovex.app.base.PrintApplication;

import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class ToastUtils {
    private static Toast toast;

    private static long oneTime;
    private static long twoTime;
    /**
     * Gate for show(Context, String): cleared when a toast is shown and set back by a Timer thread
     * 3500 ms later.
     */
    private static boolean canShowContextToast = true;

    private static String oldMsg;
    /**
     * Gate for show(String), handled the same way as canShowContextToast but independent of it.
     */
    private static boolean canShowToast = true;


    public static void show(Context context, String msg) {
        if (canShowContextToast) {
            canShowContextToast = false;
            Toast.makeText(PrintApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();

            TimerTask timerTask1 = new TimerTask() {
                @Override
                public void run() {
                    canShowContextToast = true;
                }
            };
            // Each shown toast creates a new Timer, which runs its task on its own thread.
            Timer tExit = new Timer("Timer");
            tExit.schedule(timerTask1, 3500);
        }
    }

    public static void show(String msg) {
        if (canShowToast) {
            canShowToast = false;
            Toast.makeText(PrintApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();

            TimerTask timerTask1 = new TimerTask() {
                @Override
                public void run() {
                    canShowToast = true;
                }
            };
            Timer tExit = new Timer("Timer");
            tExit.schedule(timerTask1, 3500);
        }

    }
}
