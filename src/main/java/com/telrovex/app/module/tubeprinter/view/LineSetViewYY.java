/*
 * A stepper for the size of one row or column. It keeps the value in internal units, currentNum,
 * and shows currentNum / 8 / scale, where scale is read from the static DrawAreaYY.dragView.lb.
 * That shared object must exist before construction and before any click. The plus and minus
 * buttons move by 8 units, and tapping the number opens an input dialog whose value is clamped to
 * the label's height or width and converted back into units. Each change is reported through
 * crease. onClick does not rewrite tvCount; setCurrentNum is the path that refreshes the shown
 * text.
 */
package com.telrovex.app.module.tubeprinter.view;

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
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;

import java.text.DecimalFormat;

public class LineSetViewYY extends RelativeLayout implements View.OnClickListener {
    /**
     * Passed as rowOrColum. Rows show the stub and the number label; columns hide both.
     */
    public static final int TYPE_ROW = 1;
    public static final int TYPE_COLUM = 2;
    private Context context;
    private TextView tvCount;
    private ImageView imgAdd;
    private ImageView imgSub;
    private View viewStub;
    private TextView tvRowColumNumber;
    /**
     * Internal units. For example, the starting value 1 with scale 1 shows 1 / 8 = 0.125, which
     * DecimalFormat("0") rounds to "0".
     */
    private float currentNum = 1;
    private OnNumberChangedListener mListener;
    private int rowOrColum = TYPE_ROW;//是行还是列,默认行
    /**
     * Kept as text for the label, and parsed by getIndex.
     */
    private String index;

    public LineSetViewYY(Context context, int rowOrColum) {
        this(context, null, rowOrColum);
    }

    public LineSetViewYY(Context context, AttributeSet attrs, int rowOrColum){
        this(context, attrs, 0, rowOrColum);
    }

    public LineSetViewYY(Context context, AttributeSet attrs, int defStyleAttr, int rowOrColum) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        this.rowOrColum = rowOrColum;

        View view = LayoutInflater.from(this.context).inflate(R.layout.line_set_view_yy, this, true);//填充控件
        tvCount = (TextView) view.findViewById(R.id.tvCount);
        imgAdd = (ImageView) view.findViewById(R.id.imgAdd);
        imgSub = (ImageView) view.findViewById(R.id.imgSub);
        viewStub = view.findViewById(R.id.viewStub);
        // Only rows show the spacer and the row/column number label.
        if (rowOrColum == TYPE_ROW){
            viewStub.setVisibility(VISIBLE);
        }else {
            viewStub.setVisibility(GONE);
        }
        tvRowColumNumber = (TextView) view.findViewById(R.id.tvRowColumNumber);
        if (rowOrColum == TYPE_ROW){
            tvRowColumNumber.setVisibility(VISIBLE);
        }else {
            tvRowColumNumber.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(index)){
            setIndex(index);
        }
        //显示的值
        tvCount.setText(new DecimalFormat("0").format((currentNum / 8 / DrawAreaYY.dragView.lb.scale)));
        tvCount.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        imgSub.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCount:
                String title = context.getString(R.string.set_column_width);//设置列宽
                String content = context.getString(R.string.please_enter_the_column_width);//请输入列宽

                if (rowOrColum == TYPE_ROW){
                    title = context.getString(R.string.set_line_height);//设置行高
                    content = context.getString(R.string.please_enter_the_line_height);//请输入行高
                }


                // The dialog is filled in with the number currently shown and accepts decimal
                // numbers. The title and prompt strings depend on row versus column.
                TagAttributeInputDialog dialog = new TagAttributeInputDialog(context, title, content, InputType.TYPE_NUMBER_FLAG_DECIMAL |  InputType.TYPE_CLASS_NUMBER, tvCount.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String value) {
                        // Empty input counts as 0. Text that is not a number is ignored and
                        // changes nothing.
                        Float num;
                        try {
                            // Empty input becomes "0", which is then raised to the minimum of 1
                            // below.
                            num = Float.valueOf(TextUtils.isEmpty(value) ? "0" : value);
                        } catch (NumberFormatException e) {
                            return;
                        }

                        // The value is capped at lb.Height for rows or lb.Width for columns, then
                        // raised to at least 1. For example, a column with Width 40 and scale 2:
                        // typing 50 gives 40 and currentNum = 8 * 40 * 2 = 640, and typing 0.5
                        // gives 1 and currentNum = 16.
                        num = Math.max(1, rowOrColum == TYPE_ROW ? num > DrawAreaYY.dragView.lb.Height ? DrawAreaYY.dragView.lb.Height : num : num > DrawAreaYY.dragView.lb.Width ? DrawAreaYY.dragView.lb.Width : num);
                        currentNum = 8*num*DrawAreaYY.dragView.lb.scale;

                        if (mListener != null) {
                            mListener.crease(currentNum);
                        }
                    }
                });
                break;

            case R.id.imgAdd:
                // One step of 8 units changes the shown value by 1 / scale. With scale 1 it goes
                // up by exactly 1.
                currentNum = currentNum + 8;
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
                break;

            case R.id.imgSub:
                // The value is lowered only if the result stays above 0. So 8 stays 8, while 9
                // becomes 1. The listener is still called even when nothing changed.
                currentNum = currentNum - 8 <= 0 ? currentNum : currentNum - 8;
                if (mListener != null) {
                    mListener.crease(currentNum);
                }
                break;
        }
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }


    public void setIndex(String index){
        this.index = index;
        // The label is built as the auxiliary string, then the index, then the row_and_colum
        // string.
        tvRowColumNumber.setText("" + context.getText(R.string.auxiliary) + index + context.getText(R.string.row_and_colum));
    }


    public int getIndex(){
        // Throws NumberFormatException if setIndex was never called or the index is not an
        // integer.
        return Integer.parseInt(index);
    }

    /**
     * currentNum is updated at once, while the text is posted to the UI thread. The context must
     * be an Activity, or the cast throws.
     */
    public void setCurrentNum(float num){
        currentNum = num;
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //显示的值
                tvCount.setText(new DecimalFormat("0").format((num / 8 / DrawAreaYY.dragView.lb.scale)));
            }
        });

    }

    public interface OnNumberChangedListener {
        /**
         * Receives the new value in internal units, that is shown value × 8 × scale.
         */
        void crease(float crease);
    }
}
