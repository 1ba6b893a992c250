/*
 * Renders the same template card as the search list, but on BaseQuickAdapter, which handles the
 * data list, holder creation and view lookup, so convert only fills one card. It makes each card
 * body visible and sizes the preview from the template's size. It then shows a decoded Base64
 * bitmap for local items, or a remote preview from HttpUtil.fileUrl plus its path.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;

public class SearchLabelAdapter2 extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private Context mContext;
    private final int imgWidth;
    /**
     * A value of 1 hides the cloud icon on every card; any other value leaves it as the layout has
     * it.
     */
    int search_label_type = 0;

    public SearchLabelAdapter2(Context context, int type) {
        super(R.layout.listview_item_home_my);
        mContext = context;
        search_label_type = type;
        imgWidth = DpUtil.dip2px(context, 154);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        View vLin = helper.getView(R.id.v_lin);
        LinearLayout rlBottom = helper.getView(R.id.rl_bottom);
        TextView tvNewlyBuildText = helper.getView(R.id.tv_newly_build_text);
        // These states are set on each bind because BaseQuickAdapter recycles item views.
        vLin.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        tvNewlyBuildText.setVisibility(View.GONE);

        ImageView ivHomeMyItemImg = helper.getView(R.id.iv_home_my_item_img);
        ViewGroup.LayoutParams layoutParams = ivHomeMyItemImg.getLayoutParams();
        layoutParams.width = imgWidth;
        if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())){
            // Scales the height with the template ratio, e.g. 462 / 30 * 20 = 308px; an empty, zero
            // or non-numeric size keeps the last height.
            try {
                double width = Double.parseDouble(item.getWidth());
                if (width > 0) {
                    layoutParams.height = (int) (imgWidth / width * Double.parseDouble(item.getHeight()));
                }
            } catch (NumberFormatException ignored) {
            }
        }

        ImageView ivCloudImg = helper.getView(R.id.iv_cloud_img);
        if (search_label_type == 1){
            ivCloudImg.setVisibility(View.GONE);
        }
        if (item.isLocal()){
            ivCloudImg.setImageResource(R.mipmap.ic_cloud_false);
            // Clearing drops a remote request from an earlier item in this recycled view, so it
            // cannot overwrite the bitmap.
            Glide.with(mContext).clear(ivHomeMyItemImg);
            ivHomeMyItemImg.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        } else {
            GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), ivHomeMyItemImg, layoutParams.width, layoutParams.height);
            ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
        }

        // Gives text such as "Label(30*20)"; empty sizes appear as "(*)".
        helper.setText(R.id.tv_label_name, item.getTemplate_name() + "(" + item.getWidth()+"*"+item.getHeight() + ")");
    }
}
