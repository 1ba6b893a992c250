/*
 * Shows the user's templates as a grid of preview cards, where position 0 is always drawn as a
 * fixed create-new tile. Templates are appended through addDataList. onBindViewHolder gives each
 * preview a fixed width and a height scaled from the template's own width and height. It then
 * shows either a decoded Base64 bitmap for local items or a remote image from HttpUtil.fileUrl
 * plus the preview path. Click and long-click report the holder's current layout position to the
 * listener set with setItemClikListener.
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

public class HomeMyAdapter extends RecyclerView.Adapter<HomeMyAdapter.ViewHolder> {
    /**
     * Returned as-is by getDataList and grown by both add methods. None of them notifies the
     * adapter, so callers must trigger a refresh after changing the list.
     */
    private List<TemplateGet.DataBean> dataList = new ArrayList<>();
    private OnItemClikListener mOnItemClikListener;
    private Context mContext;
    /**
     * Card image width in pixels, converted from 154dp once so every bind reuses the same value.
     */
    private final int imgWidth;

    public HomeMyAdapter(Context mContext){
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

    public class ViewHolder extends RecyclerView.ViewHolder {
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
        // Position 0 ignores the item's image and cloud state and shows the create-new tile. Its
        // entry is still read for the label text below.
        if (position == 0){
            holder.vLin.setVisibility(View.GONE);
            holder.rlBottom.setVisibility(View.GONE);
            holder.tvNewlyBuildText.setVisibility(View.VISIBLE);
            holder.ivHomeMyItemImg.setImageResource(R.mipmap.ic_newly_build);

            ViewGroup.LayoutParams layoutParams = holder.ivHomeMyItemImg.getLayoutParams();
            layoutParams.width = imgWidth;
            // The tile gets a fixed 70dp height. Because holders are recycled, a later bind into
            // this holder keeps this height unless that template has both sizes.
            layoutParams.height = DpUtil.dip2px(mContext, 70);

            // Loading through Glide as well replaces any request still pending on this recycled
            // view, so an older remote preview cannot overwrite the tile.
            Glide.with(mContext).load(R.mipmap.ic_newly_build).into(holder.ivHomeMyItemImg);

        } else {
            holder.vLin.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.tvNewlyBuildText.setVisibility(View.GONE);
            // Local templates get ic_cloud_false and server templates get ic_cloud_true.
            if (item.isLocal())
                holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_false);
            else
                holder.ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);

            ViewGroup.LayoutParams layoutParams = holder.ivHomeMyItemImg.getLayoutParams();
            layoutParams.width = imgWidth;
            if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())){
                // Keeps the template's aspect ratio: with imgWidth 462 and sizes "60" and "40",
                // the height is 462 / 60 * 40 = 308. Non-numeric text makes Double.valueOf throw a
                // NumberFormatException.
                layoutParams.height = (int) (imgWidth / Double.valueOf(item.getWidth()) * Double.valueOf(item.getHeight()));
            }

            if (item.isLocal()) {
                // Clearing first stops a remote load started for an earlier item in this holder
                // from landing over the decoded bitmap.
                Glide.with(mContext).clear(holder.ivHomeMyItemImg);
                holder.ivHomeMyItemImg.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
            } else
                GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), holder.ivHomeMyItemImg, layoutParams.width, layoutParams.height);
        }

        // Runs for every position and gives text such as "Label(60*40)"; empty sizes print as
        // "(*)".
        holder.tvLabelName.setText(item.getTemplate_name() + "(" + item.getWidth()+"*"+item.getHeight() + ")");

        // Listeners are attached only when one is already set at bind time, so setItemClikListener
        // must come before items are bound. The position is read on each click, so it follows
        // later moves.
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
                    // Returning true consumes the long press, so a normal click does not fire
                    // too.
                    return true;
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
