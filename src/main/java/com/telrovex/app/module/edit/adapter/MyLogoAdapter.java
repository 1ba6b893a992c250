/*
 * Shows the user's logos and switches every row between view mode and delete mode. setDelete
 * stores the flag and rebinds all rows, and convert shows or hides a delete icon from that flag,
 * reporting a tapped icon's position to the listener.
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

import java.util.List;

public class MyLogoAdapter extends BaseQuickAdapter<LogoGet.DataBean, BaseViewHolder> {
    onDeleteMyLogoClickListener listener;
    /**
     * Public and also set by setDelete; changing it directly does not redraw rows.
     */
    public boolean isShowDeleteIcon;

    public MyLogoAdapter(List<LogoGet.DataBean> dataList, onDeleteMyLogoClickListener listener) {
        super(R.layout.layout_attr_excel, dataList);
        this.listener = listener;
    }

    public void setDelete(boolean isShowDeleteIcon) {
        this.isShowDeleteIcon = isShowDeleteIcon;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoGet.DataBean item) {
        ImageView mETA = helper.getView(R.id.META);
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getLogo_image(), mETA);
        View none = helper.getView(R.id.none);
        if (isShowDeleteIcon) {
            none.setVisibility(View.VISIBLE);
            none.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Position is read at tap time, so it matches the row after earlier
                        // removals.
                        listener.onDeleteMyLogoClickListener(helper.getAdapterPosition());
                    }
                }
            });
        } else {
            // Hidden explicitly because a recycled row may still show the icon from delete mode.
            none.setVisibility(View.GONE);
        }
    }

    public interface onDeleteMyLogoClickListener {
        void onDeleteMyLogoClickListener(int pos);
    }
}
