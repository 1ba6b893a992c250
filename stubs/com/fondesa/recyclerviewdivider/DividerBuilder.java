/*
 * Stand-in for the recycler-view-divider library (com.fondesa.recyclerviewdivider): collects the
 * colour and thickness of the lines between a list's rows.
 */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public class DividerBuilder {

    private final Context context;
    private int color = Color.LTGRAY;
    private int sizePx = 1;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    public DividerBuilder color(int color) {
        this.color = color;
        return this;
    }

    /** The thickness, in the unit given as a TypedValue.COMPLEX_UNIT_* constant (1 is dp). */
    public DividerBuilder size(int size, int sizeUnit) {
        sizePx = Math.max(1, Math.round(TypedValue.applyDimension(sizeUnit, size, context.getResources().getDisplayMetrics())));
        return this;
    }

    public DividerDecoration build() {
        return new DividerDecoration(color, sizePx);
    }
}
