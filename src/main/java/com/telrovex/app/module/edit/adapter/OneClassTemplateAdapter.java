/*
 * Shows first-level template categories, each row holding a title and a nested RecyclerView of its
 * second-level categories built by TwoClassTemplateAdapter. The selection is a pair of indices,
 * first level then second level, kept in selectedPosition and shared by every row. Tapping a
 * second-level entry updates that pair, redraws all rows and reports the entry's classification id
 * through OnTemplateSelectedListener. Expansion is stored on each item's first child bean and
 * toggled by switchItemExpandStatus, while the title view is registered as a child click target.
 * Title corner radii are chosen from the selection and expansion, so neighbouring rows are styled
 * against the highlighted entry.
 */
package com.telrovex.app.module.edit.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;

import java.util.List;

public class OneClassTemplateAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean, BaseViewHolder> {


    /**
     * May be null; it is checked before each callback.
     */
    private OnTemplateSelectedListener onTemplateSelectedListener;
    /**
     * 选中的一级分类、二级分类的位置下标
     */
    private int[] selectedPosition = new int[]{0, 0};

    public OneClassTemplateAdapter(int layoutResId, @Nullable List<TemplateClassificationGet.DataBean> data, OnTemplateSelectedListener listener) {
        super(layoutResId, data);
        this.onTemplateSelectedListener = listener;
    }


    /**
     * 设置选中项
     */
    public void setSelectedPositionAndRefreshData(int firstLevel, int secondLevel) {
        int tempCountLevelCount = selectedPosition[0];
        selectedPosition[0] = firstLevel;
        selectedPosition[1] = secondLevel;
        // A full refresh is needed because the old selected row, the new one and the rows beside
        // them all change style, and every row rebuilds its inner adapter with the new
        // second-level index.
        notifyDataSetChanged();
    }


    /**
     * 展开/收起一级菜单
     */
    public void switchItemExpandStatus(int position) {
        // Each DataBean is read only through its first child, so getChildren() must not be empty
        // or get(0) throws; the expand flag lives on that child bean.
        TemplateClassificationGet.DataBean.ChildrenBeanX firstLevel = getItem(position).getChildren().get(0);
        firstLevel.setExpand(!firstLevel.isExpand());
        notifyItemChanged(position);
        /*
        如果当前展开/收起的是被选中的一级菜单，且选中的是其最后一个二级菜单，
        那么当前一级菜单的下一个元素需要更新样式
         */
        if (position == selectedPosition[0] && selectedPosition[1] == getData().get(selectedPosition[0]).getChildren().get(0).getChildren().size() - 1) {
            // Example: with selection (2, 3) and four second-level entries under row 2, toggling
            // row 2 also redraws row 3, whose title corners depend on whether row 2 is expanded.
            notifyItemChanged(position + 1);
        }
    }


    /**
     * Runs on every bind and creates a new inner adapter each time, so the nested list always
     * reflects the current selectedPosition.
     */
    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean item) {
        /*
        一级菜单组收起和展开的点击事件
         */
        helper.addOnClickListener(R.id.layoutTitle);
        TemplateClassificationGet.DataBean.ChildrenBeanX firstLevel = item.getChildren().get(0);
        /*
        一级菜单标题
         */
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(firstLevel.getClassification_name());
        // The title's selected state follows the expand flag, so state-dependent styling on the
        // title tracks expansion.
        tvTitle.setSelected(firstLevel.isExpand());
        /*
        二级菜单
         */
        RecyclerView recyclerView = helper.getView(R.id.rvTemplateTwoClass);
        // -1 tells the inner adapter that nothing in this row is selected; only the row at
        // selectedPosition[0] passes its second-level index.
        int clickPosition = -1;
        if (helper.getPosition() == selectedPosition[0]) {
            clickPosition = selectedPosition[1];
        }
        TwoClassTemplateAdapter rvAdapter = new TwoClassTemplateAdapter(R.layout.item_home_template_two_class, firstLevel.getChildren(), clickPosition);
        //二级菜单Item的点击事件
        rvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the entry that is already selected does nothing: no refresh and no
                // callback. helper.getPosition() is read at click time, not at bind time.
                if (!(selectedPosition[0] == helper.getPosition() && selectedPosition[1] == position)) {
                    //更新选择位置和刷新数据
                    setSelectedPositionAndRefreshData(helper.getPosition(), position);
                    if (onTemplateSelectedListener != null) {
                        // Read from the inner adapter, whose data is this row's
                        // firstLevel.getChildren() list.
                        TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean twoLevel = rvAdapter.getItem(position);
                        onTemplateSelectedListener.onTemplateSelected(twoLevel.getClassification_id());
                    }
                }
            }
        });
        recyclerView.setAdapter(rvAdapter);
        //没展开进行隐藏
        recyclerView.setVisibility(firstLevel.isExpand() ? View.VISIBLE : View.GONE);
        /*
        一级菜单标题的圆角设置，根据当前菜单是否展开，以及下一个菜单项是否选中为依据进行样式设置
         */
        ShapeFrameLayout layoutTitle = helper.getView(R.id.layoutTitle);
        //当前项目为被选中的一级菜单且选中其第一个二级菜单，展开时设置右下圆角10dp
        if (helper.getPosition() == selectedPosition[0] && selectedPosition[1] == 0) {
            // Selected row whose first second-level entry is selected: when expanded, only the
            // bottom-right corner is rounded by 10dp; when collapsed, all corners are square.
            if (firstLevel.isExpand()) {
                layoutTitle.getShapeDrawableBuilder()
                        .setTopRightRadius(0)
                        .setBottomRightRadius(ConvertUtils.dp2px(10))
                        .setSolidColor(Color.parseColor("#F3F3F3"))
                        .intoBackground();
            } else {
                layoutTitle.getShapeDrawableBuilder()
                        .setRadius(0)
                        .setSolidColor(Color.parseColor("#F3F3F3"))
                        .intoBackground();
            }
        }
        //当前项目为被选中的一级菜单的下一个项目且选中的是最后一个二级菜单，如果展开了则右上圆角10dp,未展开则不设置圆角
        else if (helper.getPosition() == selectedPosition[0] + 1 && selectedPosition[1] == getData().get(selectedPosition[0]).getChildren().get(0).getChildren().size() - 1) {
            //被选中的第一级菜单的是否展开
            boolean isSelectedItemExpand = getItem(selectedPosition[0]).getChildren().get(0).isExpand();
            // Applies to the row after the selected one when the last second-level entry is
            // selected; rounding is used only while the selected row is expanded, because only
            // then is its last entry shown directly above this title.
            if (isSelectedItemExpand) {
                layoutTitle.getShapeDrawableBuilder()
                        .setTopRightRadius(ConvertUtils.dp2px(10))
                        .setBottomRightRadius(ConvertUtils.dp2px(0))
                        .setSolidColor(Color.parseColor("#F3F3F3"))
                        .intoBackground();
            } else {
                layoutTitle.getShapeDrawableBuilder()
                        .setRadius(0)
                        .setSolidColor(Color.parseColor("#F3F3F3"))
                        .intoBackground();
            }
        }
        //正常状态不设置圆角
        else {
            // Set explicitly on every other row because recycled views can still carry a radius
            // from an earlier bind.
            layoutTitle.getShapeDrawableBuilder()
                    .setRadius(0)
                    .setSolidColor(Color.parseColor("#F3F3F3"))
                    .intoBackground();
        }
    }

    /**
     * Receives the classification_id of the chosen second-level entry.
     */
    public interface OnTemplateSelectedListener {
        void onTemplateSelected(String templateId);
    }
}
