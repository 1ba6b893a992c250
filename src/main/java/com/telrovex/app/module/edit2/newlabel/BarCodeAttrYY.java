/*
 * Drives the barcode property panel: it edits the bound element's content and a step value,
 * switches which option group is shown, and redraws the label through refreshPage. Content comes
 * either from a text dialog that accepts one to eight characters or from a scan, whose result
 * arrives through refreshBarCodeData. The step is kept in offsetX and written both to the
 * element's ddStep and to the print info of the shared DrawAreaYY.dragView, so the two stay equal.
 * bindElement must run before the step controls are used, because they write to element directly.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.view.stv.core.Element;

public class BarCodeAttrYY extends BaseAttrYY2 implements View.OnClickListener{
    private TextView tv_offset_x;
    private ImageView iv_add_offset_x,iv_less_offset_x;
    /**
     * Initializers run after the base constructor has already called initView. A field assigned in
     * initView must therefore have no initializer, or it would be overwritten. offsetX is written
     * only later by listeners, so its initializer is harmless.
     */
    int offsetX=0;

    public BarCodeAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        super(context, baseLayoutYY,callback);
    }

    @Override
    void initView() {
        tv_offset_x = baseLayoutYY.findViewById(R.id.tv_offset_x);
        Button btnCarryOutBarCodeLayout = baseLayoutYY.findViewById(R.id.btn_carry_out_bar_code_layout);//保存
        btnCarryOutBarCodeLayout.setOnClickListener(this);

        TextView tvBarCodeLayoutDigitalInput = baseLayoutYY.findViewById(R.id.tv_bar_code_layout_digital_input);
        tvBarCodeLayoutDigitalInput.setOnClickListener(this);

        TextView tvBarCodeLayoutSweepToEnter = baseLayoutYY.findViewById(R.id.tv_bar_code_layout_sweep_to_enter);//扫码
        tvBarCodeLayoutSweepToEnter.setOnClickListener(this);

        final LinearLayout llTextLayoutStyle=baseLayoutYY.findViewById(R.id.llTextLayoutStyle);//文本布局组
        final LinearLayout ll_offset_x=baseLayoutYY.findViewById(R.id.ll_offset_x);//x偏移布局组

        iv_less_offset_x=baseLayoutYY.findViewById(R.id.iv_less_offset_x);//X轴偏移±
        iv_less_offset_x.setOnClickListener(this);
        iv_add_offset_x=baseLayoutYY.findViewById(R.id.iv_add_offset_x);//X轴偏移±
        iv_add_offset_x.setOnClickListener(this);

        RadioGroup radioGroupTextLayout = baseLayoutYY.findViewById(R.id.rg_text_layout);

        // Text shows the text style group and hides the step group; serial number setting does the
        // reverse. Any other id leaves both groups as they are.
        radioGroupTextLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_text_layout_text) {// 文本：
                    llTextLayoutStyle.setVisibility(View.VISIBLE);//文本布局组
                    ll_offset_x.setVisibility(View.GONE);//x偏移布局组
                } else if (checkedId == R.id.serial_number_setting) {

                    llTextLayoutStyle.setVisibility(View.GONE);
                    ll_offset_x.setVisibility(View.VISIBLE);//x偏移布局组
                }
            }
        });

        tv_offset_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry resets the step to 0. Any other entry is parsed as an integer and
                // stored as is; the ±10 range of the arrow buttons is not applied on this path.
                new TagAttributeInputDialog(context, context.getString(R.string.recursive_variable), context.getString(R.string.please_enter_variable), 2, tv_offset_x.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        if (!TextUtils.isEmpty(content)){
                            offsetX=Integer.parseInt(content);
                        }else {
                            offsetX=0;
                        }
                        element.ddStep=offsetX;
                        DrawAreaYY.dragView.lb.printInfo.ddStep=offsetX;
                        tv_offset_x.setText(offsetX+"");
                    }
                });
            }
        });

    }
    @Override
    public void bindElement(Element element) {

        this.element=element;
        ((NewActivityYY)context).setVisibility(2);
        // Loads the step from the element, so the readout and the arrow buttons continue from its
        // stored value.
        offsetX=element.ddStep;
        tv_offset_x.setText(offsetX+"");
    }
    @Override
    void initData() {

    }
    /**
     * Applies scanned content to the bound element and redraws; before an element is bound it does
     * nothing.
     */
    public void refreshBarCodeData(String rst){
        if (element!=null){
            element._content=rst;//扫码修改的内容_content
            refreshPage();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Save only passes the click to the shared callback with true; no element state is
            // written here.
            case R.id.btn_carry_out_bar_code_layout://保存按钮
                if (callback != null) {
                    callback.onCallback(true, view);
                }
                break;
            case R.id.iv_add_offset_x:
                // Steps up by one and clamps at 10: at 10 a press gives 11, which is set back to
                // 10.
                offsetX++;
                if (offsetX>10){
                    offsetX=10;
                }
                element.ddStep=offsetX;
                DrawAreaYY.dragView.lb.printInfo.ddStep=offsetX;
                tv_offset_x.setText(String.valueOf(offsetX));
                break;
            case R.id.iv_less_offset_x:
                // Steps down by one and clamps at -10: at -10 a press gives -11, which is set back
                // to -10.
                offsetX--;
                if (offsetX<-10){
                    offsetX=-10;
                }
                element.ddStep=offsetX;
                DrawAreaYY.dragView.lb.printInfo.ddStep=offsetX;
                tv_offset_x.setText(String.valueOf(offsetX));
                break;
            case R.id.tv_bar_code_layout_digital_input://数字输入
                if (element!=null){
                    TagAttributeInputDialog tagAttributeInputDialog = new TagAttributeInputDialog(context,"","",-1, context.getString(R.string.one_dimensional_code_display_character), element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String content) {
                            // Accepts one to eight characters. "12345678" is applied and redrawn;
                            // "123456789" or an empty entry leaves the content unchanged and shows
                            // a toast.
                            if (!TextUtils.isEmpty(content)&&content.length()<=8) {
                                element._content = content;
                                refreshPage();
                            }else{
                                TubeToast.show(context.getString(R.string.cannot_generate_one_dimensional_code));
                            }
                        }
                    });

                }
                break;
            case R.id.tv_bar_code_layout_sweep_to_enter://扫码输入

                //防止双次点击之间的冲突
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }
                // The context is cast to Activity, so this panel must be built with an Activity
                // context.
                ScanCodeUtils.startScan((Activity) context, 9962);
                break;
        }
    }
}
