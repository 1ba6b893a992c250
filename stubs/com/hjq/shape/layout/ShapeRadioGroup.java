/*
 * Stand-in for the ShapeView library (com.hjq.shape.layout.ShapeRadioGroup), which no registry here serves.
 * A plain RadioGroup in the app's layouts, which set no shape attributes on it.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class ShapeRadioGroup extends RadioGroup {

    public ShapeRadioGroup(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView.
     */
    public ShapeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
