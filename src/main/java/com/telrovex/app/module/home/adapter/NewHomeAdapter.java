/*
 * Binds template classifications to listview_item_new_home, loading each classification image
 * through GlideUtils from HttpUtil.fileUrl plus getClPath().
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;

public class NewHomeAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean, BaseViewHolder> {

    /**
     * This stored Context, not the holder's, is what the image loads use.
     */
    private Context mContext;

    public NewHomeAdapter(Context context) {
        super(R.layout.listview_item_new_home);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean item) {
        ImageView iv_body = helper.getView(R.id.iv_primary_classification_img);
        //加载图片
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getClPath(), iv_body);
        // The name view is made visible and filled only under WireMarkMachineTheme. With any other
        // theme it keeps its layout default and no text is set.
        if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme){
            helper.setVisible(R.id.iv_primary_classification_name, true);
            helper.setText(R.id.iv_primary_classification_name, item.getClassification_name());
        }
    }
}
