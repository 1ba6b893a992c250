/*
 * Binds template items to a cell showing a preview image and a name with its size. The layout
 * depends on the stored app theme, which is read again on each bind. Under AppTheme and
 * WireMarkMachineTheme the name shows and panda_img is the default image; under any other theme
 * the name is hidden and ic_launcher_2 is used.
 */
package com.telrovex.app.module.template.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;

/**
 * 适配器
 */
public class TemplateAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {
    private final int imgWidth;

    public TemplateAdapter(Context context) {
        super(R.layout.listview_item_template);
        mContext = context;
        // 218 dp converted to pixels once for the adapter's lifetime.
        imgWidth = DpUtil.dip2px(mContext, 218);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_preview_image);
        TextView textView = helper.getView(R.id.tv_template_name);
        int theme = SharePreUtil.getTheme();
        textView.setVisibility(theme == R.style.AppTheme || theme == R.style.WireMarkMachineTheme?View.VISIBLE:View.GONE);
        int resourceId = theme == R.style.AppTheme || theme == R.style.WireMarkMachineTheme? R.mipmap.panda_img : R.mipmap.ic_launcher_2;
        // The preview path is appended to the fixed file base URL, with resourceId passed as the
        // default image.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), resourceId, imageView);
        if(theme == R.style.WireMarkMachineTheme){
            // Under WireMarkMachineTheme each item is cast to TubeTemplateInfoBean, so the list
            // must hold that subtype; a spec of 9 with height 20 gives "Name(9*20mm)".
            TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean)item;
            helper.setText(R.id.tv_template_name, item.getTemplate_name() + "("+ tubeTemplateInfoBean.getConsumablesSpec()+"*" + item.getHeight()+"mm"+")");
        }else{
            // Other themes show width*height without a unit, for example "Name(40*30)".
            helper.setText(R.id.tv_template_name, item.getTemplate_name() + "("+ item.getWidth()+"*" + item.getHeight()+")");
        }
    }
}
