/*
 * Lists the selectable languages in a RecyclerView and marks the one whose type equals the
 * language saved in preferences. The saved type is read once in the constructor. The rows come
 * from a copy of the list given there, plus anything added later. Item clicks and long clicks are
 * forwarded to an OnItemClikListener with the row's current position.
 */
package com.telrovex.app.module.my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.my.bean.Language;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言管理适配器
 */
public class LanguageManagementAdapter extends RecyclerView.Adapter<LanguageManagementAdapter.ViewHolder> {

    /**
     * The adapter's own list, filled from the constructor argument; getDataList hands out this
     * same list, so changes made through it change what the adapter shows.
     */
    private List<Language> dataList = new ArrayList<>();
    private final int languageType;
    private Context mContext;
    private OnItemClikListener mOnItemClikListener;

    public LanguageManagementAdapter(Context context,List<Language> languageList){
        this.mContext = context;
        // Read only here, so a later change to the saved preference is not reflected until a new
        // adapter is built.
        this.languageType = SharePreUtil.getInt("SP_MultiLanguage", 0);
        dataList.addAll(languageList);
    }

    public List<Language> getDataList() {
        return dataList;
    }

    /**
     * Both addDataList overloads only append to the list; the RecyclerView shows the new rows
     * after a notify call.
     */
    public void addDataList(List<Language> list){
        dataList.addAll(list);
    }

    public void addDataList(Language language){
        dataList.add(language);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //创建新的视图
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_language_management,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Language language = dataList.get(position);
        // Both branches set the check mark and the text color, so a recycled view does not keep
        // state from an earlier row.
        if(languageType == language.getType()){
            holder.tvYes.setVisibility(View.VISIBLE);
            holder.tvLanguage.setTextColor(holder.defaultTextColor);
        }else{
            holder.tvYes.setVisibility(View.GONE);
            holder.tvLanguage.setTextColor(0xFF333333);
        }
        // getName returns a string resource id, which is resolved against the adapter's context.
        holder.tvLanguage.setText(mContext.getString(language.getName()));

        // The listener is checked at bind time, so rows bound before setItemClikListener get no
        // click handlers until they are bound again.
        if(mOnItemClikListener!=null){

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time instead of using the bound position, so a row that has
                    // moved since binding reports where it is now.
                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, position); //这是返回自定义的接口
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so the platform may still
                    // deliver a click when the finger lifts.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvLanguage;
        private ImageView tvYes;
        private ColorStateList defaultTextColor;
        public ViewHolder(View itemView) {
            super(itemView);
            tvLanguage = (TextView)itemView.findViewById(R.id.tv_language);
            // Captured before any setTextColor call, so it keeps the layout's own colors for
            // restoring the selected row.
            defaultTextColor = tvLanguage.getTextColors();
            tvYes = (ImageView)itemView.findViewById(R.id.isSelect);
        }
    }
    public void setItemClikListener(OnItemClikListener mOnItemClikListener){
        this.mOnItemClikListener=mOnItemClikListener;
    }

    public interface OnItemClikListener{   //点击事件接口
        void onItemClik(View view,int pos);
        void onItemLongClik(View view, int pos);
    }
}
