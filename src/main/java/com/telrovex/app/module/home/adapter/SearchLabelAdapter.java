/*
 * Shows search results as template preview cards using the home grid's item layout, with no
 * create-new tile. The type given to the constructor decides whether the cloud icon stays. Each
 * bind gives the preview a fixed width and a scaled height. It then shows a decoded Base64 bitmap
 * for local templates, or a remote preview from HttpUtil.fileUrl plus its path. Items are appended
 * with addDataList, and clicks report the holder's layout position to the listener set by
 * setItemClikListener.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLabelAdapter extends RecyclerView.Adapter<SearchLabelAdapter.ViewHolder> {
    /**
     * Returned directly by getDataList. Neither add method notifies the adapter, so the caller
     * must refresh after adding.
     */
    private List<TemplateGet.DataBean> dataList = new ArrayList<>();
    private OnItemClikListener mOnItemClikListener;
    private Context mContext;
    private final int imgWidth;
    /**
     * Fixed for the adapter's life. A value of 1 hides the cloud icon on every bind; any other
     * value leaves its visibility as the layout sets it.
     */
    int search_label_type = 0;

    public SearchLabelAdapter(Context mContext, int type){
        this.mContext = mContext;
        this.search_label_type = type;
        imgWidth = DpUtil.dip2px(mContext, 154);
    }

    public  List<TemplateGet.DataBean> getDataList() {
        return dataList;
    }

    public void addDataList(List<TemplateGet.DataBean> templateList) {
        this.dataList.addAll(templateList);
    }

    public void addDataList(TemplateGet.DataBean data) {
        this.dataList.add(data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View vLin;
        private LinearLayout rlBottom;
        private TextView tvNewlyBuildText;
        private ImageView ivHomeMyItemImg;
        private ImageView ivCloudImg;
        private TextView tvLabelName;

        public ViewHolder(View view) {
            super(view);

            vLin = view.findViewById(R.id.v_lin);
            rlBottom = (LinearLayout) view.findViewById(R.id.rl_bottom);
            tvNewlyBuildText = (TextView) view.findViewById(R.id.tv_newly_build_text);
            ivHomeMyItemImg = (ImageView) view.findViewById(R.id.iv_home_my_item_img);
            ivCloudImg = (ImageView) view.findViewById(R.id.iv_cloud_img);
            tvLabelName = (TextView) view.findViewById(R.id.tv_label_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_home_my, parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TemplateGet.DataBean item = dataList.get(position);
        holder.vLin.setVisibility(View.VISIBLE);
        holder.rlBottom.setVisibility(View.VISIBLE);
        holder.tvNewlyBuildText.setVisibility(View.GONE);

        // The height is rewritten only when both sizes are present; otherwise a recycled holder
        // keeps the earlier item's height.
        ViewGroup.LayoutParams layoutParams = holder.ivHomeMyItemImg.getLayoutParams();
        layoutParams.width = imgWidth;
        if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())){
            // With imgWidth 462 and sizes "40" by "30", the height is 462 / 40 * 30 = 346.5,
            // truncated to 346px. Non-numeric sizes make Double.valueOf throw
            // NumberFormatException.
            layoutParams.height = (int) (imgWidth / Double.valueOf(item.getWidth()) * Double.valueOf(item.getHeight()));
        }

        if (search_label_type == 1){
            holder.ivCloudImg.setVisibility(View.GONE);
        }
        // The icon is set in both branches even when hidden, so only its visibility depends on the
        // type.
        if (item.isLocal()){
            holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_false);
            // Cancels any remote load still pending from an earlier item in this holder, which
            // would otherwise replace the decoded bitmap.
            Glide.with(mContext).clear(holder.ivHomeMyItemImg);
            holder.ivHomeMyItemImg.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        } else {
            // The card's width and computed height are passed along with the preview URL.
            GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), holder.ivHomeMyItemImg, layoutParams.width, layoutParams.height);
            holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
        }

        holder.tvLabelName.setText(item.getTemplate_name() + "(" + item.getWidth()+"*"+item.getHeight() + ")");

        // Listeners are attached only if one was set before this bind.
        if (mOnItemClikListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, layoutPosition);
                    // Returning false lets the normal click fire after the long press as well.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setItemClikListener(OnItemClikListener onItemClikListener){
        this.mOnItemClikListener = onItemClikListener;
    }

    public interface OnItemClikListener{
        void onItemClik(View view, int position);
        void onItemLongClik(View view, int position);
    }
}
