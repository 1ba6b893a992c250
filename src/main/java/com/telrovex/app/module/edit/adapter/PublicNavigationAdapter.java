/*
 * Lists logo classification names as a vertical tab strip in which one index, position, is drawn
 * as selected. Every bind first resets text colour, typeface, background and icon, then restyles
 * the row if it is the selected one or directly next to it. The selected row gets bold coloured
 * text, a visible icon and a white fill; its neighbours get one rounded corner facing it.
 */
package com.telrovex.app.module.edit.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;

import java.util.List;

public class PublicNavigationAdapter extends BaseQuickAdapter<LogoClassificationGet.DataBean.ChildrenBean, BaseViewHolder> {

    /**
     * Index of the selected row, 0 by default. Callers write it directly, and the class does not
     * refresh itself, so a notify call is needed afterwards.
     */
    public int position = 0;

    public PublicNavigationAdapter(List<LogoClassificationGet.DataBean.ChildrenBean> data) {
        super(R.layout.layout_attr_border_bg, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LogoClassificationGet.DataBean.ChildrenBean item) {

        // The reset below must come first because rows are recycled and may still hold selected
        // styling from another position.
        TextView textView = helper.getView(R.id.tv_automatic_date);
        textView.setText(item.getClassification_name());
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ShapeFrameLayout layoutTableAttribute = helper.getView(R.id.layoutTableAttribute);
        layoutTableAttribute.getShapeDrawableBuilder()
                .setRadius(0)
                .setSolidColor(Color.parseColor("#F3F3F3"))
                .intoBackground();
        helper.getView(R.id.imgTerminalNumberSub).setVisibility(View.GONE);
        // Compares against the adapter position of the row being bound.
        if (position == helper.getPosition()) {
            //选中状态
            helper.setImageResource(R.id.imgTerminalNumberSub, R.mipmap.button_preview_grey);
            textView.setTextColor(Color.parseColor("#3D68E8"));
            helper.getView(R.id.imgTerminalNumberSub).setVisibility(View.VISIBLE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ShapeFrameLayout layoutTableAttribute1 = helper.getView(R.id.layoutTableAttribute);
            layoutTableAttribute1.getShapeDrawableBuilder()
                    .setRadius(0)
                    .setSolidColor(Color.WHITE)
                    .intoBackground();

        } else if (helper.getPosition() == position - 1) {
            //被选中项的上一项
            ShapeFrameLayout layoutTableAttribute1 = helper.getView(R.id.layoutTableAttribute);
            // Example: with position 3, row 2 gets a 10dp bottom-right corner and row 4 a 10dp
            // top-right corner. With position 0 no row matches position - 1.
            layoutTableAttribute1.getShapeDrawableBuilder()
                    .setBottomRightRadius(ConvertUtils.dp2px(10))
                    .setSolidColor(Color.parseColor("#F3F3F3"))
                    .intoBackground();

        } else if (helper.getPosition() == position + 1) {
            //被选中项的下一项
            ShapeFrameLayout layoutTableAttribute1 = helper.getView(R.id.layoutTableAttribute);
            layoutTableAttribute1.getShapeDrawableBuilder()
                    .setTopRightRadius(ConvertUtils.dp2px(10))
                    .setSolidColor(Color.parseColor("#F3F3F3"))
                    .intoBackground();
        } else {
            // Rows not touching the selection keep square corners and the plain fill.
            ShapeFrameLayout layoutTableAttribute1 = helper.getView(R.id.layoutTableAttribute);
            layoutTableAttribute1.getShapeDrawableBuilder()
                    .setRadius(0)
                    .setSolidColor(Color.parseColor("#F3F3F3"))
                    .intoBackground();
        }
    }
}
