/*
 * Edits one row height or column width of the label shown by the shared DrawArea.labelView. The
 * value is kept in internal units and displayed as currentNum / 8 / label scale. The plus and
 * minus buttons change it by 8 internal units. Tapping the number opens an input dialog, whose
 * entry is clamped to the label's height or width, raised to at least 1, and converted back into
 * internal units. Every change is reported through the listener's crease method.
 * DrawArea.labelView must already hold a label when this view is constructed.
 */
package com.telrovex.app.view;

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
import com.telrovex.app.module.edit.newlabel.DrawArea;

import java.text.DecimalFormat;

public class LineSetView extends RelativeLayout implements View.OnClickListener {
    private TextView tv_number;
    private ImageView iv_jia;
    private ImageView iv_jian;
    /**
     * Stored in internal units, which are the displayed value times 8 times the label scale.
     */
    private float currentNum =1f;
    public static final int TYPE_ROW =1;
    public static final int TYPE_COLUM = 2;
    /**
     * Chooses between row height (TYPE_ROW) and column width (TYPE_COLUM); it changes the dialog
     * text, the cap on entered values, and whether the ordinal label shows.
     */
    private int rowOrColum = TYPE_ROW;
    private Context context;

    private OnNumberChangedListener mListener;
    private TextView tv_row_colum;
    /**
     * The row or column index as text; it stays null until setIndex is called.
     */
    private String index;

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        this.mListener = listener;
    }

    public LineSetView(Context context, int rowColum) {
        this(context, null, rowColum);
    }

    public LineSetView(Context context, AttributeSet attrs, int rowColum) {
        this(context, attrs, 0, rowColum);
    }

    public LineSetView(Context context, AttributeSet attrs, int defStyleAttr, int rowColum) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.rowOrColum = rowColum;
        // attachToRoot is true, so the inflated children become children of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.line_set_view, this, true);
        tv_number =  view.findViewById(R.id.tv_number);
        iv_jia =  view.findViewById(R.id.iv_jia);
        iv_jian =  view.findViewById(R.id.iv_jian);
        tv_row_colum =  view.findViewById(R.id.tv_row_colum);
        // Only rows show the ordinal label.
        if(rowOrColum ==TYPE_ROW){
            tv_row_colum.setVisibility(VISIBLE);
        }else {
            tv_row_colum.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(index)){
            tv_row_colum.setText(context.getText(R.string.di) +index+ context.getText(R.string.rank));
        }

        // Pattern "0" shows a whole number using DecimalFormat's default HALF_EVEN rounding; e.g.
        // currentNum 8 at scale 1 shows 1.
        DecimalFormat df = new DecimalFormat("0");
        tv_number.setText(df.format(currentNum / 8 / DrawArea.labelView.getLabel().scale));

        tv_number.setOnClickListener(this);
        iv_jia.setOnClickListener(this);
        iv_jian.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_jia) {
            // One step of 8 internal units is 1 displayed unit at scale 1.
            currentNum += 8;
            if (mListener != null) {
                mListener.crease(currentNum);
            }
        } else if (id == R.id.iv_jian) {
            // Minus leaves the value unchanged when it would reach zero or below, e.g. 8 stays 8,
            // but the listener below is still notified.
            if(currentNum -8<=0){

            }else {
                currentNum -=8;
            }
            if (mListener != null) {
                mListener.crease(currentNum);
            }
        } else if (id == R.id.tv_number) {
            // Column wording is the default; rows replace it below.
            String title = context.getString(R.string.set_column_width);
            String hint = context.getString(R.string.please_enter_the_column_width);

            if (rowOrColum == TYPE_ROW) {
                title = context.getString(R.string.set_line_height);
                hint = context.getString(R.string.please_enter_the_line_height);
            }

            new TagAttributeInputDialog(context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    tv_number.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                @Override
                public void onInputDialogComfirm(String inputText) {

                    // Empty input counts as 0, which the floor of 1 below raises to 1.
                    if(TextUtils.isEmpty(inputText)){
                        inputText = "0";
                    }
                    Float inputNum;
                    try {
                        inputNum = Float.valueOf(inputText);
                    } catch (NumberFormatException e) {
                        // The dialog already pads a lone "."; text that is still not a number, such as
                        // the prefilled value in Arabic-Indic digits, is treated like empty input.
                        inputNum = 0f;
                    }
                    Float maxSet = inputNum;
                    if (rowOrColum == TYPE_ROW) {
                        // Rows are capped at the label height and columns at the label width; e.g.
                        // entering 50 on a label 40 high gives 40.
                        maxSet = inputNum > DrawArea.labelView.getLabel().Height ? DrawArea.labelView.getLabel().Height : inputNum;
                    } else {
                        maxSet = inputNum > DrawArea.labelView.getLabel().Width ? DrawArea.labelView.getLabel().Width : inputNum;
                    }
                    // The floor is applied after the cap, so the smallest stored value is 8 times
                    // the scale.
                    maxSet =   Math.max(1f, maxSet);
                    // Converts back into internal units; e.g. 40 at scale 2 gives 640.
                    currentNum = maxSet * 8 * DrawArea.labelView.getLabel().scale;

                    if (mListener != null) {
                        mListener.crease(currentNum);
                    }
                }
            });
        }
    }

    public interface OnNumberChangedListener {
        void crease(float currentNum);
    }

    public void setIndex(String index) {
        this.index = index;
        // Builds the ordinal label with the index placed between the two string resources.
        tv_row_colum.setText(context.getText(R.string.di) +index+ context.getText(R.string.rank));
    }

    public int getIndex(){
        // Integer.parseInt throws NumberFormatException if setIndex was never called or was given
        // non-numeric text.
        return Integer.parseInt(index);
    }

    /**
     * Updates the value without notifying the listener. The text update is posted through
     * runOnUiThread, so the context passed to the constructor must be an Activity or the cast
     * throws.
     */
    public void setCurrentNum(float currentNum){
        this.currentNum = currentNum;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df = new DecimalFormat("0");
                tv_number.setText(df.format(currentNum /8 / DrawArea.labelView.getLabel().scale));
            }
        });
    }
}
