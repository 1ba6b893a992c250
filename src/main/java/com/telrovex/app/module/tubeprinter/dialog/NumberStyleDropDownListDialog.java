/*
 * Shows a drop-down list of number styles anchored to a view and reports the style the user taps.
 * The constructor finds the row of the currently selected style by comparing ids, and onCreate
 * builds the list and highlights that row through the adapter. Tapping a row moves the highlight,
 * passes that row's bean to the callback and dismisses the popup. The open animation scrolls in
 * from the bottom when the popup sits above its anchor, and from the top otherwise.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogListNumberBinding;
import com.telrovex.app.module.tubeprinter.adapter.NumberStyleAdapter;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;

import java.util.List;

public class NumberStyleDropDownListDialog extends AttachPopupView {

    private DialogListNumberBinding binding;

    private List<NumberStyleBean> items;

    private NumberStyleAdapter adapter;

    /**
     * Stays 0 when no style is passed in or no id matches, so the first row is highlighted in that
     * case.
     */
    private int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;

    public NumberStyleDropDownListDialog(Context context,
                                     List<NumberStyleBean> items,
                                     NumberStyleBean selectedBeanId,
                                     OnItemClickListener onItemClickListener) {
        super(context);
        this.items = items;
        // 获取选中项位置
        if (selectedBeanId != null) {
            // Matches by id rather than by reference, and the first matching row wins.
            for (int i = 0; i < items.size(); i++) {
                if (selectedBeanId.getId() == items.get(i).getId()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogListNumberBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // isShowUpToTarget tells whether the popup opens above its anchor, which sets the
        // direction the list scrolls in from.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerBuilder dividerBuilder = new DividerBuilder(getContext());
        // Draws a thin divider in the page_grey colour between the rows.
        dividerBuilder.color(ContextCompat.getColor(getContext(), R.color.page_grey))
                .size(1, 1)
                .build().addTo(binding.recyclerView);

        adapter = new NumberStyleAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(adapter);
        // Highlights the row found in the constructor once the adapter is attached.
        adapter.setSelectedPosition(selectedPosition);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the tapped row before the callback runs and the popup
                // closes.
                NumberStyleDropDownListDialog.this.adapter.setSelectedPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(items.get(position));
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_list_number;
    }

    public interface OnItemClickListener {
        void onItemClick(NumberStyleBean numberStyleBean);
    }
}
