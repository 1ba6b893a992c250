/*
 * Binds PrinterShutActivity's title field to the tv_break_title view, searching the decor view
 * unless another root is given. unbind sets the field back to null and throws if it is called a
 * second time.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrinterShutActivity_ViewBinding implements Unbinder {
    private PrinterShutActivity target;

    public PrinterShutActivity_ViewBinding(PrinterShutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrinterShutActivity_ViewBinding(PrinterShutActivity target, View source) {
        this.target = target;

        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PrinterShutActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
    }
}
