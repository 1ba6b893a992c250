/*
 * Compound view showing a progress bar with a text label, both inflated from a layout. Max,
 * progress and label text come from XML attributes at construction. Setters pass new values
 * straight to the inner ProgressBar and TextView, and the label is always shown in white.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrovex.app.R;

public class ProgressStateView extends RelativeLayout {

    private TextView mTvPro;
    private ProgressBar mProgressBar;

    public ProgressStateView(Context context) {
        this(context,null);
    }

    public ProgressStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating first is what lets the findViewById calls below find the layout's children
        // under this view.
        View.inflate(getContext(), R.layout.view_progress, this);


        //属性获取，在属性设置关联的时候为了防止属性为空，需要设置一个默认值。
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressStateView);

        // getString returns null when the attribute is absent, and setText then shows an empty
        // label.
        String s=typedArray.getString(R.styleable.ProgressStateView_tv_pro);
        int max = typedArray.getInteger(R.styleable.ProgressStateView_psv_max, 100);
        int pro = typedArray.getInteger(R.styleable.ProgressStateView_psv_progress, 0);

        // Every attribute is read before recycle, since a recycled TypedArray must not be used
        // again.
        typedArray.recycle();


        mTvPro = findViewById(R.id.pro);
        mProgressBar = findViewById(R.id.pb_psv);
        mProgressBar.setMax(max);
        mProgressBar.setProgress(pro);
        mTvPro.setText(s);
        // White is applied in code, so it overrides any text color set in the layout.
        mTvPro.setTextColor(Color.WHITE);

    }


    public void setTvPro(String s) {
        mTvPro.setText(s);
        mTvPro.setTextColor(Color.WHITE);
    }

    public void setMax(int max) {
        mProgressBar.setMax(max);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }
}
