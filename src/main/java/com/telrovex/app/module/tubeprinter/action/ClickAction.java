package com.telrovex.app.module.tubeprinter.action;

import android.view.View;

/**
 * Mixin for click handling: lets an implementer hand several views to one listener in one call
 * (setOnClickListener(views...) uses the implementer itself as the listener).
 */
public interface ClickAction extends View.OnClickListener {

    /**
     * Does nothing unless the implementer overrides it, so views passed to
     * setOnClickListener(views) do nothing on click until then.
     */
    @Override
    default void onClick(View view) {
    }

    default void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    default void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
