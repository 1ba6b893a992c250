/*
 * Lists the second-level categories under one first-level row, with the selected index fixed when
 * the adapter is built. When that index is -1, rows only get their title. Otherwise the selected
 * row gets a theme-dependent icon and text colour, bold text and a white fill, and the rows
 * directly above and below get one 10dp rounded corner facing it. A new selection needs a new
 * adapter, since the index is never changed after construction.
 */
package com.telrovex.app.module.edit.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

public class TwoClassTemplateAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    /**
     * 当前被选中项的位置
     */
    private int position = -1;

    public TwoClassTemplateAdapter(int layoutResId, @Nullable List<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean> data, int clickPosition) {
        super(layoutResId, data);
        // -1 means nothing in this list is selected.
        this.position = clickPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean item) {
        helper.setText(R.id.tvTitle, item.getClassification_name());
        // With no selection, no background or typeface is applied, so rows keep their layout
        // defaults.
        if (position != -1) {
            if (helper.getPosition() == position) {
                //选中状态
                TextView tvTile = helper.getView(R.id.tvTitle);
                // The theme id comes from SharePreUtil. A theme other than the four listed leaves
                // icon and colour unset, but the row still gets bold text and a white fill.
                switch (SharePreUtil.getTheme()) {
                    case R.style.WireMarkMachineTheme:
                    case R.style.AppTheme: {
                        helper.setImageResource(R.id.imgSelectedStatus, R.mipmap.bg_template_selected);
                        tvTile.setTextColor(Color.parseColor("#3D68E8"));
                        break;
                    }
                    case R.style.YYTheme:
                    case R.style.Q1Theme: {  //红色
                        helper.setImageResource(R.id.imgSelectedStatus, R.mipmap.bg_template_red_selected);
                        tvTile.setTextColor(Color.parseColor("#FFFB888B"));
                        break;
                    }
                }
                tvTile.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ShapeFrameLayout layoutRoot = helper.getView(R.id.layoutRoot);
                layoutRoot.getShapeDrawableBuilder()
                        .setRadius(0)
                        .setSolidColor(Color.WHITE)
                        .intoBackground();

            } else if (helper.getPosition() == position - 1) {
                //被选中项的上一项
                ShapeFrameLayout layoutRoot = helper.getView(R.id.layoutRoot);
                // Example: with position 2, row 1 gets a rounded bottom-right corner and row 3 a
                // rounded top-right corner. With position 0 there is no row above.
                layoutRoot.getShapeDrawableBuilder()
                        .setBottomRightRadius(ConvertUtils.dp2px(10))
                        .setSolidColor(Color.parseColor("#F3F3F3"))
                        .intoBackground();

            } else if (helper.getPosition() == position + 1) {
                //被选中项的下一项
                ShapeFrameLayout layoutRoot = helper.getView(R.id.layoutRoot);
                layoutRoot.getShapeDrawableBuilder()
                        .setTopRightRadius(ConvertUtils.dp2px(10))
                        .setSolidColor(Color.parseColor("#F3F3F3"))
                        .intoBackground();
            } else {
                // Rows farther from the selection get square corners and the plain fill.
                ShapeFrameLayout layoutRoot = helper.getView(R.id.layoutRoot);
                layoutRoot.getShapeDrawableBuilder()
                        .setRadius(0)
                        .setSolidColor(Color.parseColor("#F3F3F3"))
                        .intoBackground();
            }
        }

    }
}
