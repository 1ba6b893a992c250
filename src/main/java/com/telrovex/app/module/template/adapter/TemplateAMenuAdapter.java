/*
 * Lists top-level classification entries in a RecyclerView, each showing its name and a select
 * mark. The mark's visibility comes from the public positionSet of positions. The adapter only
 * reads positionSet, so whoever changes it must also notify the adapter to redraw. Data is only
 * appended here, never cleared, and click and long-click events go to the single listener set
 * through setItemClikListener.
 */
package com.telrovex.app.module.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TemplateAMenuAdapter extends RecyclerView.Adapter<TemplateAMenuAdapter.ViewHolder> {
	private List<TemplateClassificationGet.DataBean> dataList = new ArrayList<TemplateClassificationGet.DataBean>();
	private Context mContext;
	/**
	 * Holds row positions, not item ids, so the marks stay with positions if items are inserted or
	 * removed.
	 */
	public HashSet<Integer> positionSet = new HashSet<Integer>();
	/**
	 * 定义点击事件接口
	 *
	 */
	public interface OnItemClikListener{
		void onItemClik(View view, int postion);
		void onItemLongClik(View view, int postion);
	}
	/**
	 * Null until set; rows bound while it is null get no click listeners.
	 */
	private OnItemClikListener mOnItemClikListener;

	public TemplateAMenuAdapter(Context context){
		mContext = context;
	}
	public List<TemplateClassificationGet.DataBean> getDataList() {
		return dataList;
	}

	public void addDataList(List<TemplateClassificationGet.DataBean> list) {
		// Appends without notifying the RecyclerView, so the caller must call a notify method
		// afterwards for new rows to appear.
		dataList.addAll(list);
	}

	public void addDataList(TemplateClassificationGet.DataBean data) {
		dataList.add(data);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_template_a_menu, parent,false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		TemplateClassificationGet.DataBean dataBean = dataList.get(position);
		holder.tvMenuName.setText(dataBean.getClassification_name());
		if (positionSet.contains(position)) {
			holder.ivMenuSelect.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the mark's space, so names line up whether they are
			// marked or not.
			holder.ivMenuSelect.setVisibility(View.INVISIBLE);
		}
		// Listeners are attached during binding, so a listener set later only reaches rows bound
		// after that.
		if(mOnItemClikListener != null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the position at click time, because the position captured at bind time
					// can be stale after list changes.
					int position = holder.getLayoutPosition();
					mOnItemClikListener.onItemClik(holder.itemView,position);
				}
			});
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int position = holder.getLayoutPosition();
					mOnItemClikListener.onItemLongClik(holder.itemView,position);
					// Returning false leaves the long press unconsumed, so a normal click may
					// follow it.
					return false;
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	//自定义一个ViewHolder继承自RecyclerView.ViewHolder
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private TextView tvMenuName;
		private ImageView ivMenuSelect;

		public ViewHolder(View view) {
			super(view);
			tvMenuName = (TextView) view.findViewById(R.id.tv_menu_name);
			ivMenuSelect = (ImageView) view.findViewById(R.id.iv_menu_select);
		}
	}

	/**
	* 设置点击事件
	*
	*/
	public void setItemClikListener(OnItemClikListener listener){
		mOnItemClikListener = listener;
	}
}
