/*
 * Shows recommended templates as preview cards, using the same item layout as the home grid but
 * with no create-new tile and with the cloud icon always hidden. Each bind gives the preview a
 * fixed width and a height scaled from the template's size. It then loads the remote preview
 * through GlideUtils from HttpUtil.fileUrl plus its path, and writes the name with its size. Items
 * arrive through addDataList, and clicks go to the listener registered with setItemClikListener.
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

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {
    /**
     * Exposed directly by getDataList. Adding items does not notify the adapter, so the caller
     * must refresh it.
     */
    private List<TemplateGet.DataBean> dataList = new ArrayList<>();
    private OnItemClikListener mOnItemClikListener;
    private Context mContext;
    private final int imgWidth;

    public HomeRecommendAdapter(Context mContext){
        this.mContext = mContext;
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
        // Every view state is set again on each bind, so a recycled holder carries nothing over
        // except the image height when sizes are missing.
        holder.vLin.setVisibility(View.VISIBLE);
        holder.rlBottom.setVisibility(View.VISIBLE);
        holder.tvNewlyBuildText.setVisibility(View.GONE);
        holder.ivCloudImg.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = holder.ivHomeMyItemImg.getLayoutParams();
        layoutParams.width = imgWidth;
        if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())){
            // With imgWidth 462 and sizes "30" and "20", the height is 462 / 30 * 20 = 308px. A
            // non-numeric size makes Double.valueOf throw NumberFormatException.
            layoutParams.height = (int) (imgWidth / Double.valueOf(item.getWidth()) * Double.valueOf(item.getHeight()));
        }
        // The height passed is the one just computed, or the layout's current height if a size was
        // empty.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), holder.ivHomeMyItemImg, layoutParams.width, layoutParams.height);

        holder.tvLabelName.setText(item.getTemplate_name() + "(" + item.getWidth()+"*"+item.getHeight() + ")");

        // With no listener set at bind time, this holder has no click handling until it is bound
        // again.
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
                    // Read at click time, so the index matches the list even after items have
                    // moved.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed, so the normal click can
                    // fire after it as well.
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
        void onItemClik(View view,int position);
        void onItemLongClik(View view,int position);
    }
}
