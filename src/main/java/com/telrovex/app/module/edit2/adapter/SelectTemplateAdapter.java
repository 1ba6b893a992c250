/*
 * Lists templates with a caption, a cloud or local icon, and a preview. The preview is decoded
 * from inline base64 when present. Otherwise it is fetched by Fresco from the file server path.
 * getItem(String) lets callers find a loaded template by its id within the current data.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.BitmapUtils;

public class SelectTemplateAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private Context mContext;

    public SelectTemplateAdapter(Context context) {
        super(R.layout.listview_item_select_template);
        mContext = context;
    }

    /**
     * Linear scan of the current data that returns the first template whose id matches. Returns
     * null for a null or empty id, or when nothing matches.
     */
    public TemplateGet.DataBean getItem(String templateID) {
        if (TextUtils.isEmpty(templateID)) return null;
        for (TemplateGet.DataBean item : getData()) {
            if (templateID.equals(item.getTemplate_id())) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        TextView tv = (TextView) helper.getView(R.id.tv_label_name);
        // Produces a caption such as "Tag(40*30)" from the name, width and height.
        tv.setText(item.getTemplate_name() + "(" + item.getWidth() + "*" + item.getHeight() + ")");
        // Local templates get the cloud_false icon and all others get cloud_true. The icon is
        // drawn to the left of the caption.
        Drawable drawable = mContext.getResources().getDrawable(item.isLocal() ? R.mipmap.ic_cloud_false : R.mipmap.ic_cloud_true);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.iv_item_img);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_img2);
        // Exactly one of the two image views is shown per row. Both branches set visibility
        // explicitly, because a recycled row may come from the other case.
        if (TextUtils.isEmpty(item.getBase64())) {
            imageView.setVisibility(View.GONE);
            simpleDraweeView.setVisibility(View.VISIBLE);
            simpleDraweeView.setImageURI(Uri.parse(HttpUtil.fileUrl + item.getPreview_image()));
        } else {
            simpleDraweeView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        }


    }
}
