/*
 * Shows logos loaded from the server by image path. When logoType is 0 each row shows a delete
 * icon that reports the row's position to the listener; for any other value the icon is hidden.
 */
package com.telrovex.app.module.edit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.uitls.GlideUtils;

import java.util.ArrayList;

public class LogoAdapter extends BaseQuickAdapter<LogoGet.DataBean,BaseViewHolder> {
     OnDeleleLogoClickListener listener;
     /**
      * Fixed at construction; only 0 enables deletion.
      */
     int logoType;
    public LogoAdapter(ArrayList<LogoGet.DataBean> commonLogoList,int logoType, OnDeleleLogoClickListener listener) {
        super(R.layout.listview_item_logo, commonLogoList);
        this.logoType=logoType;
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoGet.DataBean item) {
        ImageView iv_logo=helper.getView(R.id.iv_logo);
        // The image URL is HttpUtil.fileUrl plus the item's logo path.
        GlideUtils.show(mContext, HttpUtil.fileUrl+item.getLogo_image(),iv_logo);
        View iv_delete_logo=helper.getView(R.id.iv_delete_logo);

        if(logoType==0){
            iv_delete_logo.setVisibility(View.VISIBLE);
            iv_delete_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // Position is read at tap time, and the listener is null-checked because
                        // the constructor accepts null.
                        listener.onDeleleLogoClickListener(helper.getAdapterPosition());
                    }
                }
            });
        }else{
            iv_delete_logo.setVisibility(View.GONE);
        }
    }

    public interface OnDeleleLogoClickListener {
        void onDeleleLogoClickListener(int pos);
    }
}
