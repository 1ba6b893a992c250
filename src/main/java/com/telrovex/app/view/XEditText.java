package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field in the attribute and input dialogs; callers use it as a plain EditText.
 */
public class XEditText extends AppCompatEditText {

    /**
     * Adds no behaviour. The three constructors let layouts inflate it and apply styles as for
     * AppCompatEditText.
     */
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
