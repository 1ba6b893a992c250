/*
 * Bottom sheet listing plain text choices, one row per string, with a grey divider between rows.
 * onCreate binds the layout, then sets the adapter before attaching the tap handler to it. A tap
 * reports only the row index to the listener and then closes the sheet, so callers map the index
 * back onto the list they passed in.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fondesa.recyclerviewdivider.DividerDecoration;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.PopupChooseImageWayBinding;
import com.telrovex.app.module.tubeprinter.adapter.SimpleTextAdapter;

import java.util.List;

public class ChooseImageWayPopup extends BottomPopupView {

    private PopupChooseImageWayBinding binding;
    private List<String> items;
    private SimpleTextAdapter textAdapter;
    private OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(int position);
    }

    /**
     * The list is handed to the adapter as given; its order defines the positions reported on tap.
     */
    public ChooseImageWayPopup(Context context, List<String> items, OnLabelClickListener onLabelClickListener) {
        super(context);
        this.items = items;
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupChooseImageWayBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration.builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.page_grey))
                .size(1, 1)
                .build()
                .addTo(binding.recyclerView);
        textAdapter = new SimpleTextAdapter(R.layout.item_popup_simple_text, items);
        binding.recyclerView.setAdapter(textAdapter);
    }

    /**
     * initViews must run first, since the listener is set on the adapter it creates.
     */
    private void initListener() {
        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    // Position counts from 0 in the list passed to the constructor; the callback
                    // fires before dismiss.
                    onLabelClickListener.onLabelClick(position);
                }
                dismiss();
            }
        });
    }

    private void initData() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_image_way;
    }
}
