/*
 * Dialog that takes a ready-made content view and a style, centres its window, and overrides the
 * window's width and height only when the given values are non-zero.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyDialog extends Dialog {
    private static int default_width = 320;
    private static int default_height = 120;

    /**
     * Uses the static defaults of 320 by 120, which are written into the window params as raw
     * pixel values.
     */
    public MyDialog(Context context, View layout, int style) {
        this(context, default_width, default_height, layout, style);
    }

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        // Zero keeps whatever size the window already has. For example, width 0 with height 200
        // changes only the height.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        win.setAttributes(params);
    }
}
