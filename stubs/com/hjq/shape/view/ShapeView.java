/*
 * Stand-in for the ShapeView library (com.hjq.shape.view.ShapeView), which no registry here serves.
 * A plain View in the app's layouts, which set no shape attributes on it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView.
     */
    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
