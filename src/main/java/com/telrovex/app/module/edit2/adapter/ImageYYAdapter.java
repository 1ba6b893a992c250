/*
 * Shows a mixed list of thumbnails in the same row layout as the background list. String items are
 * loaded through Glide exactly as given. All other items are treated as drawable resource ids.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.uitls.GlideUtils;

public class ImageYYAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    Context context;
    public ImageYYAdapter(Context context) {
        super(R.layout.listview_item_image_yy);

        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        ImageView imageView = (ImageView) helper.getView(R.id.iv_image_yy_item);
        // Items must be a String or an Integer, because anything else reaches the Integer cast
        // below.
        if (item instanceof String) {
            GlideUtils.showCache(imageView.getContext(),String.valueOf(item),imageView);
        } else {
            imageView.setImageResource((Integer) item);
        }

    }
}
