/*
 * Lays out a grid of label element buttons, each with an icon and a name, sized to a quarter of
 * the usable screen width. A flag controls whether the barcode and QR entries look enabled. When
 * that flag is off, those two entries are dimmed.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.bean.LabelElementItem;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.DpUtil;

public class LabelElementAdapter extends BaseQuickAdapter<LabelElementItem, BaseViewHolder> {

    private final int screenWidth;
    private boolean barCodeEnable;

    /**
     * Returns the reduced width, that is the screen width minus 40dp, not the full screen width.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public boolean isBarCodeEnable() {
        return barCodeEnable;
    }

    public void setBarCodeEnable(boolean barCodeEnable) {
        this.barCodeEnable = barCodeEnable;

        // Rebinds every row so the alpha values in convert reflect the new flag.
        notifyDataSetChanged();
    }

    public LabelElementAdapter(Context context) {
        super(R.layout.listview_item_label_element_yy);
        // For example, a 1080 px screen at density 3 gives 1080 - 120 = 960 px.
        screenWidth = AppUtil.getScreenWidth(context) - DpUtil.dip2px(context, 40.0F);

    }

    @Override
    protected void convert(BaseViewHolder helper, LabelElementItem item) {

        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_label_element);
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        // With 960 px usable, each cell is 240 px wide, so four fit per row.
        int width = this.screenWidth / 4;
        lp.width = width;
        helper.setImageResource(R.id.iv_label_element_img, item.getImgId());
        helper.setText(R.id.iv_label_element_name, item.getNameId());
        // Only the entries whose name is onbCode or qr are dimmed. The else branch restores full
        // alpha, because recycled rows keep whatever alpha they last had.
        if (!barCodeEnable && (item.getNameId() == R.string.onbCode || item.getNameId() == R.string.qr)) {
            helper.setAlpha(R.id.iv_label_element_img, 0.5f);
            helper.setAlpha(R.id.iv_label_element_name, 0.5f);
        } else {
            helper.setAlpha(R.id.iv_label_element_img, 1f);
            helper.setAlpha(R.id.iv_label_element_name, 1f);
        }

    }
}
