/*
 * Stand-in for the ShapeView library (com.hjq.shape.view.ShapeImageView), which no registry here serves.
 * A plain ImageView in the app's layouts, which set no shape attributes on it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeImageView extends ImageView {

    public ShapeImageView(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView.
     */
    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
