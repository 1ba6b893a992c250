/*
 * Shows the chosen pictures and an add cell in a RecyclerView grid, with the add cell being the
 * one position equal to the list size. getItemCount adds that position only while the list is
 * below selectMax, and getItemViewType tells the two cell types apart by it. onBindViewHolder
 * wires the add cell to onAddPicClick, and each picture cell to deletion and the optional item
 * click. A delete edits the shared list and tells the RecyclerView what moved.
 */
package com.telrovex.app.module.my.activity.pictureupload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.uitls.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures chosen for a feedback, each with a delete button, followed by an "add"
 * cell while fewer than selectMax are chosen. The list is the caller's own, so a delete here
 * removes the picture from the caller's list too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The limit is also what decides whether the add cell exists, so setSelectMax should come
     * before the grid is shown.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One more cell for "add" while the limit is not reached.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With selectMax 9 and 3 pictures the count is 4, so position 3 is the add cell; with 9
        // pictures no position reaches 9, so every cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Hidden for both cell types, since these cells never show a duration.
        viewHolder.tvDuration.setVisibility(View.GONE);
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.fiv.setImageResource(R.mipmap.number_add_icon);
            // INVISIBLE keeps the delete area's space in the layout, unlike GONE.
            viewHolder.llDel.setVisibility(View.INVISIBLE);
            viewHolder.fiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // Returning here skips the picture loading below, which would index past the end of
            // the list.
            return;
        }
        viewHolder.llDel.setVisibility(View.VISIBLE);
        viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not the bound one, because earlier deletes
                // shift the cells without rebinding every click handler.
                int index = viewHolder.getAdapterPosition();
                // A cell already being removed has no position any more.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // With selectMax 9 and a full list there is no add cell; deleting one leaves
                    // 8, so the add cell reappears at position 8.
                    if (list.size() == selectMax - 1) {
                        // The add cell comes back after the last picture.
                        notifyItemInserted(list.size());
                    }
                    // Rebinds the cells from the deleted one onward so they show the pictures that
                    // moved up.
                    notifyItemRangeChanged(index, list.size() + 1);
                }
            }
        });
        GlideUtils.show(mContext, list.get(position).getPath(), viewHolder.fiv);
        viewHolder.fiv.setOnClickListener(null);
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so it can be NO_POSITION while this cell is being
                    // removed.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
    }

    /**
     * Looks up the three child views once per inflated cell so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        LinearLayout llDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            llDel = view.findViewById(R.id.ll_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
