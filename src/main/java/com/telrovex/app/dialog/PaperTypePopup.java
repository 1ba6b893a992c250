/*
 * Attach-style popup that lists paper-type strings in a RecyclerView, with one row marked as
 * selected. The adapter is built only in onCreate, so the selected position is kept in a field.
 * That position is pushed to the adapter in onCreate and on later setSelectedPosition calls once
 * the popup exists. Tapping a row reports its string to the listener, marks that row and dismisses
 * the popup. The animation direction depends on whether the popup sits above or below its target.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.module.template.adapter.PaperTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaperTypePopup extends AttachPopupView {
    RecyclerView recyclerView;
    private PaperTypeAdapter paperTypeAdapter;
    /**
     * The constructor replaces this list, and the adapter is given the same list, so adapter
     * positions index directly into it.
     */
    private List<String> data = new ArrayList<>();
    private int selectedPosition;
    private OnLabelClickListener onLabelClickListener;


    public PaperTypePopup(Context context, List<String> data, int selectedPosition, OnLabelClickListener listener) {
        super(context);
        this.data = data;
        this.selectedPosition = selectedPosition;
        this.onLabelClickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Before onCreate the adapter is still null, so the value is only stored here and applied
        // later by onCreate.
        if (isCreated) {
            refreshData();
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    public interface OnLabelClickListener {
        void onLabelClick(String label);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Order matters: the adapter must exist before initListener attaches to it and before
        // refreshData uses it.
        recyclerView = findViewById(R.id.recyclerView);
        initViews();
        initListener();
        refreshData();

    }

    private void refreshData() {
        paperTypeAdapter.setSelectedPosition(selectedPosition);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // 拿到确定的位置，设置动画方向
        if (isShowUpToTarget()) {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom);
        } else {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
        }
    }

    private void initViews() {
        paperTypeAdapter = new PaperTypeAdapter(R.layout.item_popup_label, data);
        recyclerView.setAdapter(paperTypeAdapter);
    }

    private void initListener() {
        paperTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    // The callback runs before the adapter marks the row. This class's
                    // selectedPosition is not updated here, so getSelectedPosition still returns
                    // the earlier value.
                    onLabelClickListener.onLabelClick(data.get(position));
                }
                paperTypeAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list;
    }
}
