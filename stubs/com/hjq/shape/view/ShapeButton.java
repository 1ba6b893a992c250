/*
 * Stand-in for the ShapeView library (com.hjq.shape.view.ShapeButton), which no registry here serves.
 * A plain Button in the app's layouts, which set no shape attributes on it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {

    public ShapeButton(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
