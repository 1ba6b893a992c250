package com.telrovex.app.uitls;

import android.content.Context;
import android.widget.Toast;

import com.telrovex.app.base.PrintApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Each show overload drops any message arriving within 3500 ms of its last shown toast. The two
 * overloads keep separate flags, so they do not block each other.
 */
@Deprecated
public class ToastUtils {
    private static Toast toast;

    private static long oneTime;
    private static long twoTime;
    private static boolean isTrue1 = true;

    private static String oldMsg;
    private static boolean isTrue2 = true;


    public static void show(Context context, String msg) {
        if (isTrue1) {
            isTrue1 = false;
            // The passed context is unused, and the application context is always used instead.
            Toast.makeText(PrintApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();

            TimerTask timerTask1 = new TimerTask() {
                @Override
                public void run() {
                    isTrue1 = true;
                }
            };
            // A new Timer thread is created for every toast that is actually shown.
            Timer tExit = new Timer("Timer");
            tExit.schedule(timerTask1, 3500);
        }
    }

    public static void show(String msg) {
        if (isTrue2) {
            isTrue2 = false;
            Toast.makeText(PrintApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();

            TimerTask timerTask1 = new TimerTask() {
                @Override
                public void run() {
                    isTrue2 = true;
                }
            };
            Timer tExit = new Timer("Timer");
            tExit.schedule(timerTask1, 3500);
        }

    }
}
