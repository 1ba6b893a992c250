/*
 * Connects the delete button in the given root view to PrintHistoryFragment.onViewClicked through
 * a listener that ignores rapid repeated taps. unbind removes that listener and releases the
 * button and fragment references.
 */
package com.telrovex.app.module.history.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrintHistoryFragment_ViewBinding implements Unbinder {
    private PrintHistoryFragment target;

    private View view7f0900d8;

    public PrintHistoryFragment_ViewBinding(final PrintHistoryFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
    }
}
