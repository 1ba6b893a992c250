/*
 * Stand-in for the ShapeView library (com.hjq.shape.view.ShapeRadioButton), which no registry here serves.
 * A plain RadioButton in the app's layouts, which set no shape attributes on it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class ShapeRadioButton extends RadioButton {

    public ShapeRadioButton(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView.
     */
    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
