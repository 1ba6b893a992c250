/*
 * Fills an AbsListView with icon-and-title cells from two parallel arrays of resource ids, imgs
 * for drawables and titles for strings. Each cell is sized to a third of the height of a
 * FrameLayout handed in through getFramlayout. Both setList and getFramlayout must run before the
 * first layout: getCount dereferences titles and getView reads frameLayout's height. With _type 1,
 * one cell is swapped depending on the label held by DrawArea.labelView.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.newlabel.DrawArea;

public class SettingAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int[] imgs;
    private int[] titles;
    private FrameLayout frameLayout;
    private Context mContext;
    /**
     * Only the value 1 changes how a cell is drawn.
     */
    public int _type = 0;

    private class ViewHolder {
        private ImageView iv;
        private TextView tv;

        public ViewHolder(View convertView) {
            this.iv = (ImageView) convertView.findViewById(R.id.iv_bottom);
            this.tv = (TextView) convertView.findViewById(R.id.tv_bottom);
        }

    }

    @SuppressWarnings("deprecation")
    public SettingAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the container whose height sizes the cells and refreshes so the cells pick up the new
     * size.
     */
    public void getFramlayout(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        notifyDataSetChanged();
    }

    /**
     * imgs must be at least as long as titles; with type 1 it needs at least 13 entries, since
     * index 12 is read.
     */
    public void setList(int[] imgs, int[] titles, int type) {
        this.imgs = imgs;
        this.titles = titles;
        _type = type;
        notifyDataSetChanged();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A standard view-holder reuse: the holder is stored as the tag of a newly inflated view
        // and read back for recycled ones.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_bottom, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Integer division gives three rows per container height: 900px gives 300px cells. Before
        // the FrameLayout is laid out its height is 0, so cells get zero height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, frameLayout.getHeight() / 3);
        convertView.setLayoutParams(params);
        // Only in type 1, with a label view present whose isMunSelect is 1, cell 7 shows imgs[12]
        // and the tabelTile6 string instead of its own entry.
        if ((_type == 1) && (DrawArea.labelView != null) && (DrawArea.labelView.getLabel().isMunSelect == 1) && position == 7) {
            viewHolder.iv.setImageResource(imgs[12]);
            viewHolder.tv.setText(R.string.tabelTile6);
        } else {
            viewHolder.iv.setImageResource(imgs[position]);
            viewHolder.tv.setText(mContext.getString(titles[position]));
        }
        return convertView;
    }
}
