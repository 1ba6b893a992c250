/*
 * Attach popup that lists the specs of one consumable type and reports the spec the user taps.
 * onCreate binds the layout, builds the adapter, wires the tap handler and then marks the starting
 * row, which needs the adapter to exist. The starting row is found by instruct code: the passed
 * value first, then the first spec flagged as default with isDefault 1, then row 0. Tapping passes
 * the spec to the listener, moves the highlight and closes the popup.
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
import com.telrovex.app.module.tubeprinter.adapter.ConsumablesSpecAdapter;

import java.util.List;

public class ConsumablesSpecPopup extends AttachPopupView {
    private PopupListBinding binding;
    private ConsumablesSpecAdapter labelAdapter;
    private List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> items;
    /**
     * Compared against each spec's instruct code, not an id.
     */
    private int selectedId;
    private OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(ConsumableTypeBean.PutyTubeConsumablesSpecListDTO label);
    }

    public ConsumablesSpecPopup(Context context, List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> items, OnLabelClickListener onLabelClickListener, int selectedId) {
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
        // Opening above the anchor scrolls in from the bottom, below it from the top.
        return isShowUpToTarget()
                ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        labelAdapter = new ConsumablesSpecAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(labelAdapter);
    }

    private void initListener() {
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    // The callback gets the tapped spec before the popup dismisses.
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
     * Takes effect only when refreshDataAndSelectedItem runs next, after onCreate has created the
     * adapter.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void refreshDataAndSelectedItem() {
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getInstruct() == selectedId) {
                selectedIndex = i;
                break;
            }
        }
        // Example: instructs [10, 20, 30] with isDefault [0, 1, 0] and selectedId 99 match
        // nothing, so this pass picks index 1.
        if (selectedIndex == -1) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsDefault() == 1) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // Only reached when nothing matched, including an empty list, where 0 is still handed to
        // the adapter.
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
