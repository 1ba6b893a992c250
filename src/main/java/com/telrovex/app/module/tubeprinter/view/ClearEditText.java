/*
 * Keeps a clear icon in the end compound-drawable slot and drives it from the view's own focus,
 * touch and text events. The constructor registers the view as its own listener through super,
 * while the public setOnTouchListener and setOnFocusChangeListener overrides only store outside
 * listeners that are called after the view's own handling. The drawable's visible flag is the
 * single state behind both drawing the icon and deciding whether a tap in its area clears the
 * text.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telrovex.app.R;

/**
 * A subclass of the {@link androidx.appcompat.widget.AppCompatEditText} that has a clear icon.
 * If it is touched, the input is cleared.
 * <p>
 * When the {@link ClearEditText} has the focus and contains text, the icon shows up;
 * when the {@link ClearEditText} lost the focus, the icon disappears.
 */
public final class ClearEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Outside focus listener that is called after the icon has been updated. It may be null.
     */
    private OnFocusChangeListener mFocusChangeListener;
    /**
     * Outside touch listener that only receives touches outside a visible clear icon.
     */
    private OnTouchListener mTouchListener;
    /**
     * Wrapped icon with fixed 12dp by 12dp bounds, so its drawn size does not depend on the source
     * image.
     */
    private final Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // Index 0 is the first attribute of the ClearEditText styleable. If it is not set,
        // input_delete_ic is used.
        mClearDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, a.getResourceId(0, R.drawable.input_delete_ic)));
        mClearDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen._12dp), getResources().getDimensionPixelOffset(R.dimen._12dp));
        // A new drawable reports itself as visible, so this call passes the early return and
        // starts the view with an empty end slot.
        setDrawableVisible(false);
        // These calls go to super because the overrides below only store a listener and would
        // never install this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
        a.recycle();
    }

    /**
     * A value of zero or less is ignored. Any positive value replaces every filter already set
     * with a single length filter.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
    }

    private void setDrawableVisible(boolean visible) {
        // Skipping calls that change nothing avoids resetting the compound drawables on every
        // keystroke.
        if (mClearDrawable.isVisible() == visible) {
            return;
        }
        mClearDrawable.setVisible(visible, false);
        // The start, top and bottom drawables are kept, and only the end slot is swapped.
        final Drawable[] compoundDrawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(
                compoundDrawables[0],
                compoundDrawables[1],
                visible ? mClearDrawable : null,
                compoundDrawables[3]
        );
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        mFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mTouchListener = onTouchListener;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The icon shows only when the field gains focus with at least one character, and is
        // hidden whenever focus is lost.
        if ((hasFocus && getText() != null)) {
            setDrawableVisible((getText().length() > 0));
        } else {
            setDrawableVisible(false);
        }
        if (mFocusChangeListener != null) {
            mFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // In LTR the hit area runs from width minus intrinsic width minus paddingEnd up to width
        // minus paddingEnd. For example, width 300, intrinsic width 36 and paddingEnd 20 give 244
        // < x < 280. In RTL the area runs from paddingStart to paddingStart plus the intrinsic
        // width.
        final int x = (int) event.getX();
        boolean isInnerWidth = false;
        final int layoutDir = getLayoutDirection();
        if (layoutDir == LAYOUT_DIRECTION_LTR) {
            isInnerWidth = x > (getWidth() - mClearDrawable.getIntrinsicWidth() - getPaddingEnd()) && x < (getWidth() - getPaddingEnd());
        } else if (layoutDir == LAYOUT_DIRECTION_RTL) {
            isInnerWidth = x > getPaddingStart() && x < (getPaddingStart() + mClearDrawable.getIntrinsicWidth());
        }
        // Click the inner x
        if (mClearDrawable.isVisible() && isInnerWidth) {
            // Down and move events in the icon area are consumed too, so the editor does not move
            // the cursor there. Only the finger lifting clears the text.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        // Returning false without an outside listener lets the normal edit-text touch handling
        // run.
        return mTouchListener != null && mTouchListener.onTouch(view, event);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int length, int count) {
        // Show the inner x when input is not null, vice versa.
        if (isFocused()) {
            // Clearing through setText("") comes back here with an empty sequence, which hides the
            // icon again.
            setDrawableVisible((sequence.length() > 0));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable editable) { }
}
