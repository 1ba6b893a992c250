/*
 * Attach popup that lists consumable types under an anchor view and reports the one the user taps.
 * onCreate binds the layout, builds the adapter over the given list, wires the tap handler and
 * then marks the initial selection, in that order, since marking needs the adapter. The initial
 * row is chosen by id: the passed id first, then the entry with id 1, then the first row. A tap
 * hands the tapped bean to the listener, moves the highlight and closes the popup.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.bean.ConsumableTypeBean;
import com.telrovex.app.databinding.PopupListBinding;
import com.telrovex.app.module.tubeprinter.adapter.ChooseConsumablesSpecAdapter;

import java.util.List;

public class ChooseConsumablesSpecPopup extends AttachPopupView {
    private PopupListBinding binding;
    private ChooseConsumablesSpecAdapter labelAdapter;
    private List<ConsumableTypeBean> items;
    private int selectedId;
    private OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(ConsumableTypeBean label);
    }

    public ChooseConsumablesSpecPopup(Context context, List<ConsumableTypeBean> items, OnLabelClickListener onLabelClickListener, int selectedId) {
        super(context);
        this.selectedId = selectedId;
        this.items = items;
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupListBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Above the anchor the popup scrolls in from the bottom; below it, from the top.
        return isShowUpToTarget()
                ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        labelAdapter = new ChooseConsumablesSpecAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(labelAdapter);
    }

    private void initListener() {
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    // The callback runs before dismiss, with the bean at the tapped position of
                    // the same list the adapter shows.
                    onLabelClickListener.onLabelClick(items.get(position));
                }
                labelAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }

    private void initData() {
        refreshDataAndSelectedItem();
    }

    /**
     * Only stores the id; refreshDataAndSelectedItem must be called afterwards, and only once
     * onCreate has built the adapter, for the highlight to change.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void refreshDataAndSelectedItem() {
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == selectedId) {
                selectedIndex = i;
                break;
            }
        }
        // Example: ids [3, 1, 5] with selectedId 7 find no match, so this pass picks id 1 at index
        // 1.
        if (selectedIndex == -1) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == 1) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        labelAdapter.setSelectedPosition(selectedIndex);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list;
    }
}
