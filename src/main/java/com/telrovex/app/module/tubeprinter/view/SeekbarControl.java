/*
 * A labelled slider with plus and minus buttons that edits a float value as an integer SeekBar
 * progress. initViewData sets the offset (the minimum) and the multiple (a power of ten that makes
 * the step whole), and every conversion between value and progress goes through these two fields.
 * Drags and button clicks both come back through onProgressChanged, which refreshes the value
 * text. The two isUser flags decide whether the OnChangeListener hears of a change and whether it
 * is marked finished; initViewData must run before the progress can change.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SeekbarControl extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private OnChangeListener changeListener;
    private NumberFormat decimalFormat;
    private ImageView imgAdd;
    private ImageView imgSub;
    private SeekBar seekBar;
    private int step;
    private TextView tvTitle;
    private TextView tvValue;
    private float offset = 0;
    private int multiple = 1;
    private boolean isUserSlideChange = false;
    private boolean isUserClickChange = false;
    private OnTextValueChangeListener textValueChangeListener;
    /**
     * Lets the caller supply its own progress-to-value mapping; when set, it is used only for the
     * shown text, while OnChangeListener still receives the value from the internal mapping.
     */
    public interface OnTextValueChangeListener {
        float progressToValue(int progress);
    }

    public void setOnTextValueChangeListener(OnTextValueChangeListener textValueChangeListener) {
        this.textValueChangeListener = textValueChangeListener;
    }
    public SeekbarControl(Context context) {
        this(context, null);
    }

    public SeekbarControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekbarControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views must exist before the XML attributes below are applied to them.
        init(context);
        // 获取xml中的属性值
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SeekbarControl);
        String title = arr.getString(R.styleable.SeekbarControl_title);
        // -1 marks an attribute as absent for textSize, titleWidth and subLeftMargin, so each is
        // applied only when it appears in the layout XML.
        float textSize = arr.getDimension(R.styleable.SeekbarControl_textSize, -1);
        Drawable progressDrawable = arr.getDrawable(R.styleable.SeekbarControl_progressDrawable);
        float titleWidth = arr.getDimension(R.styleable.SeekbarControl_titleWidth, -1);
        float subLeftMargin = arr.getDimension(R.styleable.SeekbarControl_subLeftMargin, -1);
        arr.recycle();
        if (title != null) {
            tvTitle.setText(title);
        }
        if (textSize != -1) {
            // The size is read as a dimension in pixels, so it is applied in PX units to keep it
            // from being scaled a second time.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (titleWidth != -1) {
            tvTitle.setWidth((int) titleWidth);
        }
        if (progressDrawable != null) {
            seekBar.setProgressDrawable(progressDrawable);
        }
        if (subLeftMargin != -1) {
            LayoutParams layoutParams = (LayoutParams) imgSub.getLayoutParams();
            layoutParams.leftMargin = 0;
            imgSub.setLayoutParams(layoutParams);
        }
    }
    private void init(Context context) {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_seekbar, null);
        addView(view);
        this.tvTitle = view.findViewById(R.id.tv_title);
        this.tvValue = view.findViewById(R.id.tv_value);
        this.seekBar = view.findViewById(R.id.seekbar);
        this.imgAdd = view.findViewById(R.id.iv_add);
        this.imgSub = view.findViewById(R.id.iv_sub);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.imgAdd.setOnClickListener(this);
        this.imgSub.setOnClickListener(this);
    }
    public void initViewData(String title, float min, float max, float value, float step, String unit) {
        // The unit string is used as the DecimalFormat pattern, and decimalFormat is created only
        // here, so onProgressChanged depends on this call having run first.
        decimalFormat = new DecimalFormat(unit);
        tvTitle.setText(title);
        offset = min - 0;
        // 步长为小数时，按小数位数放大，使进度为整数
        if (step != (int) step) {
            String stepStr = Float.toString(step);
            if (stepStr.contains(".")) {
                String[] split = stepStr.split("\\.");
                // The multiple is 10 raised to the number of digits after the decimal point; a
                // step of 0.5 prints as "0.5", giving one digit and a multiple of 10, so that step
                // becomes progress 5.
                multiple = (int) (Math.pow(10, split[1].length()));
            }
        }
        // The max and the initial progress depend on offset and multiple, so they are set only
        // after both fields are ready.
        seekBar.setMax(valueToProgress(max));
        // No isUser flag is set at this point, so the onProgressChanged this may trigger only
        // updates the text and does not notify the change listener.
        seekBar.setProgress(valueToProgress(value));
        this.step = (int) BigDecimalUtils.mul(step, multiple);
        if (textValueChangeListener != null) {
            // If the text listener is registered before this call, the first text comes from its
            // mapping of the progress rather than from the raw value.
            tvValue.setText(decimalFormat.format(textValueChangeListener.progressToValue(seekBar.getProgress())));
        } else {
            tvValue.setText(decimalFormat.format(value));
        }
    }

    private float progressToValue(int progress) {
        // Inverse of valueToProgress: BigDecimalUtils divides the progress by multiple and adds
        // back offset.
        return BigDecimalUtils.add(BigDecimalUtils.div(progress, multiple), offset);
    }

    public int valueToProgress(float value) {
        // BigDecimalUtils takes offset from the value and multiplies by multiple; the cast to int
        // truncates any fraction that remains.
        return (int) (BigDecimalUtils.mul(BigDecimalUtils.sub(value, offset), multiple));
    }
    public void updateImgResource(int addImgResource, int subImgResource) {
        imgAdd.setImageResource(addImgResource);
        imgAdd.setBackgroundResource(0);
        imgSub.setImageResource(subImgResource);
        imgSub.setBackgroundResource(0);
        // This call has no unit, so 14 is taken in scaled pixels and replaces any pixel size set
        // from XML.
        tvTitle.setTextSize(14);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {
            // A click that would pass the max is ignored, not clamped, so the progress only moves
            // in whole steps.
            int progress = seekBar.getProgress() + step;
            if (progress <= seekBar.getMax()) {
                // The flag is set before setProgress so that the resulting onProgressChanged
                // reports this change as a finished one.
                isUserClickChange = true;
                seekBar.setProgress(progress);
            }
        } else if (id == R.id.iv_sub) {
            int progress = seekBar.getProgress() - step;
            // valueToProgress(offset) is the progress of the minimum value, which is the lower
            // bound for a minus click.
            if (progress >= valueToProgress(offset)) {
                isUserClickChange = true;
                seekBar.setProgress(progress);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
        if (textValueChangeListener != null) {
            tvValue.setText(decimalFormat.format(textValueChangeListener.progressToValue(progress)));
        } else {
            tvValue.setText(decimalFormat.format(progressToValue(progress)));
        }
        if (this.changeListener != null) {
            // During a drag every change is reported with isFinish false; onStopTrackingTouch
            // sends the final report.
            if (this.isUserSlideChange) {
                this.changeListener.onChange(progressToValue(progress), false);
            }
            if (this.isUserClickChange) {
                this.changeListener.onChange(progressToValue(progress), true);
                // The click flag is cleared once it has been reported, so later changes are not
                // taken as clicks.
                this.isUserClickChange = false;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the span of a drag; the flag stays set until the finger is lifted.
        this.isUserSlideChange = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.isUserSlideChange = false;
        if (this.changeListener != null) {
            // Reports the value where the drag ended as finished, even if it matches the last
            // value sent during the drag.
            this.changeListener.onChange(progressToValue(seekBar.getProgress()), true);
        }
    }

    public interface OnChangeListener {

        void onChange(float value, boolean isFinish);
    }
}
