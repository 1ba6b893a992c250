/*
 * Edits one table row height or column width through a number field and plus and minus buttons,
 * and reports the new raw value to an OnNumberChangedListener. currentNum holds the shown number
 * times 8 times DrawAreaYY.dragView.lb.scale, a static value read on each use, so each display
 * divides it back out and each typed entry multiplies it in. Tapping the number opens a decimal
 * input dialog, while plus and minus step the raw value by 8. The row or column label shows only
 * for rows, and setIndex sets its text.
 */
package com.telrovex.app.module.edit2.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;

import java.text.DecimalFormat;

public class LineSetViewYY extends RelativeLayout implements View.OnClickListener {

    /**
     * A raw value, not the shown number; at scale 1 the starting 1.0 shows as 0.125, which formats
     * as "0".
     */
    private float currentNum = 1.0F;
    private int rowOrColum = TYPE_ROW;
    private TextView tv_row_colum;
    private Context context;
    private TextView tv_number;
    private ImageView iv_jia,
            iv_jian;
    public final static int TYPE_ROW = 1;
    public final static int TYPE_COLUM = 2;
    private OnNumberChangedListener mListener;
    /**
     * Row or column number as text; getIndex parses it, so it throws NumberFormatException while
     * this is null or not an integer.
     */
    private String index;

    public LineSetViewYY(Context context, AttributeSet attrs, int defStyleAttr, int rowOrColum) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.rowOrColum = rowOrColum;
        View rootView = LayoutInflater.from(context).inflate(R.layout.table_line_set_view_yy, this, true);
        tv_row_colum = rootView.findViewById(R.id.tv_row_colum);
        tv_number = rootView.findViewById(R.id.tv_number);
        iv_jia = rootView.findViewById(R.id.iv_jia);
        iv_jian = rootView.findViewById(R.id.iv_jian);
        if (rowOrColum == TYPE_ROW) {
            tv_row_colum.setVisibility(VISIBLE);
        } else {
            tv_row_colum.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(index)) {
            tv_row_colum.setText(context.getText(R.string.di) + index + context.getText(R.string.rank));
        }
        // Shows currentNum / 8 / scale with no decimals; for example raw 48 at scale 2 shows "3".
        tv_number.setText(new DecimalFormat("0").format(currentNum / 8 / DrawAreaYY.dragView.lb.scale));
        tv_number.setOnClickListener(this);
        iv_jia.setOnClickListener(this);
        iv_jian.setOnClickListener(this);
    }

    public void setOnNumberChangedListener(OnNumberChangedListener mListener) {
        this.mListener = mListener;
    }

    public LineSetViewYY(Context context, int rowOrColum) {
        // Views built in code pass no attributes; both shorter constructors end in the
        // four-argument one with style 0.
        this(context, null, rowOrColum);
    }

    /**
     * 带属性的xml布局的view
     *
     * @param context
     * @param attrs
     */
    public LineSetViewYY(Context context, AttributeSet attrs, int rowOrColum) {
        this(context, attrs, 0, rowOrColum);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_number:
                String title = context.getString(R.string.set_column_width);
                String tip = context.getString(R.string.please_enter_the_column_width);
                if (rowOrColum == TYPE_ROW) {
                    title = context.getString(R.string.set_line_height);
                    tip = context.getString(R.string.please_enter_the_line_height);
                }
                new TagAttributeInputDialog(context, title, tip, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tv_number.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        Float num;
                        try {
                            // Empty or unparsable input becomes 0, which the minimum below raises
                            // to 1.
                            num = Float.valueOf(TextUtils.isEmpty(content) ? "0" : content);
                        } catch (NumberFormatException e) {
                            num = 0F;
                        }
                        //最大值和对应标签尺寸及DrawArea大小有关,最小值为1
                        float minValue = 1;
                        // Rows are capped at DrawAreaYY.dragView.lb.Height and columns at its
                        // Width before the minimum of 1 applies; for example a row entry of 30
                        // with Height 20 and scale 1.5 gives 20 * 8 * 1.5 = 240.
                        float value = rowOrColum == TYPE_ROW ? Float.valueOf(num.floatValue() > DrawAreaYY.dragView.lb.Height ? DrawAreaYY.dragView.lb.Height : num.floatValue())
                                : Float.valueOf(num.floatValue() > DrawAreaYY.dragView.lb.Width ? DrawAreaYY.dragView.lb.Width : num.floatValue());
                        currentNum = Math.max(minValue, value) * 8 * DrawAreaYY.dragView.lb.scale;
                        if (mListener != null) {
                            mListener.crease(currentNum);
                        }
                    }
                });
                break;
            case R.id.iv_jia:
                // Each step of 8 changes the shown number by 1 / scale; the text is not refreshed
                // here, only the listener is told.
                currentNum += 8;
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
                break;
            case R.id.iv_jian:
                // The value drops only while it stays above 0, so 8 stays 8, yet the listener is
                // still called with the unchanged value.
                if (currentNum - 8 > 0) {
                    currentNum -= 8;
                }
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
                break;
        }
    }

    public void setIndex(String index) {
        this.index = index;
        tv_row_colum.setText(context.getText(R.string.di) + index + context.getText(R.string.rank));
    }

    public int getIndex() {
        return Integer.parseInt(index);
    }

    public void setCurrentNum(float currentNum) {
        // The value is stored at once, while the text update is posted to the UI thread, which
        // requires context to be an Activity.
        this.currentNum = currentNum;
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                tv_number.setText(new DecimalFormat("0").format(currentNum / 8 / DrawAreaYY.dragView.lb.scale));
            }
        });
    }

    public interface OnNumberChangedListener {
        void crease(float num);
    }
}
