/*
 * Stand-in for the ShapeView library (com.hjq.shape.layout.ShapeLinearLayout), which no registry here serves.
 * A plain LinearLayout in the app's layouts, which set no shape attributes on it.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView.
     */
    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
