/*
 * Stand-in for the ShapeView library (com.hjq.shape.view.ShapeTextView), which no registry here serves.
 * A plain TextView in the app's layouts, which set no shape attributes on it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
