/*
 * Stand-in for the Toaster library (com.hjq.toast): shows Android toasts from anywhere, one at a
 * time, in the layout and at the gravity set once at start-up.
 */
package com.hjq.toast;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {

    /** Texts up to this length stay for Toast.LENGTH_SHORT with show(); longer ones for LENGTH_LONG. */
    private static final int SHORT_TEXT_LENGTH = 20;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application application;
    private static int layoutId;
    private static boolean hasGravity;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    private static Toast currentToast;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The layout of every toast; its text goes into the TextView with id android:id/message. */
    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        Toaster.hasGravity = true;
        Toaster.gravity = gravity;
        Toaster.xOffset = xOffset;
        Toaster.yOffset = yOffset;
    }

    public static void show(int id) {
        show(application.getText(id));
    }

    public static void show(CharSequence text) {
        if (text == null) {
            return;
        }
        show(text, text.length() > SHORT_TEXT_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShort(int id) {
        showShort(application.getText(id));
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int id) {
        showLong(application.getText(id));
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Shown only in a debuggable build. */
    public static void debugShow(int id) {
        debugShow(application.getText(id));
    }

    public static void debugShow(CharSequence text) {
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        show(text);
    }

    public static void cancel() {
        runOnMain(() -> {
            if (currentToast != null) {
                currentToast.cancel();
                currentToast = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        if (text == null) {
            return;
        }
        runOnMain(() -> {
            if (currentToast != null) {
                currentToast.cancel();
            }
            Toast toast;
            if (layoutId != 0) {
                toast = new Toast(application);
                View view = LayoutInflater.from(application).inflate(layoutId, null);
                toast.setView(view);
                View message = view.findViewById(android.R.id.message);
                // A layout without a TextView of id android:id/message falls back to its first
                // TextView here, where the library rejects such a layout.
                TextView textView = message instanceof TextView ? (TextView) message : findTextView(view);
                if (textView != null) {
                    textView.setText(text);
                }
                if (message != null && textView == message) {
                    // Toast.setText fills android:id/message of a custom view too.
                    toast.setText(text);
                }
                toast.setDuration(duration);
            } else {
                toast = Toast.makeText(application, text, duration);
            }
            if (hasGravity) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            currentToast = toast;
            toast.show();
        });
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
