/*
 * Shows a full-screen, bottom-anchored dialog where the user ticks template classifications and
 * gets back the combined children of the ticked ones. The adapter's positionSet holds the ticked
 * row indices. Row clicks toggle entries in it. Confirming turns it into a set of classification
 * ids, stored through SharePreUtil, plus a flattened child list passed to the listener. Closing
 * rebuilds the ticks from the stored ids. Rows come only from setData, which appends to the
 * adapter's list.
 */
package com.telrovex.app.module.template.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.template.adapter.TemplateAMenuAdapter;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*

定制模板中 定制菜单模板
 */
public class TemplateAMenuDialog extends AlertDialog implements View.OnClickListener {

    RecyclerView rvRecyclerView;
    /**
     * Holds the row data and positionSet, the ticked row indices that every handler here reads or
     * rewrites.
     */
    public TemplateAMenuAdapter templateAMenuAdapter;
    /**
     * Receives the flattened children on confirm; when it is null, confirm only dismisses and
     * stores nothing.
     */
    public TemplateAMenuDialogInterface mListener;
    private View rootview;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping rl_template or tv_shut_down throws away unconfirmed ticks by rebuilding them
            // from the stored ids before dismissing.
            case R.id.rl_template:
            case R.id.tv_shut_down:
                fallbackStatus();
                dismiss();
                break;
            case R.id.tv_sure:
                if (mListener != null) {
                    ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> children = new ArrayList<>();
                    HashSet<String> setTemplate = new HashSet<>();
                    // Children are appended per ticked row in positionSet's iteration order; e.g.
                    // ticks on rows 0 and 2 holding 3 and 1 children give a list of 4.
                    for (Integer index : templateAMenuAdapter.positionSet) {
                        children.addAll(templateAMenuAdapter.getDataList().get(index).getChildren());
                        setTemplate.add(templateAMenuAdapter.getDataList().get(index).getClassification_id());
                    }
                    // Stored before the callback so that a later fallbackStatus or classification
                    // fetch sees the new selection.
                    SharePreUtil.setPersonalClassification(setTemplate);
                    mListener.onItemClick(children);

                }
                dismiss();
                break;

        }
    }

    /**
     * Rebuilds positionSet by matching each row's classification id against the stored set. A null
     * stored set leaves every row unticked, and stored ids with no matching row are ignored.
     */
    void fallbackStatus() {
        Set<String> personalClassification = SharePreUtil.getPersonalClassification();
        templateAMenuAdapter.positionSet.clear();
        for (int i = 0; i < templateAMenuAdapter.getItemCount(); i++) {
            if (personalClassification != null && personalClassification.contains(templateAMenuAdapter.getDataList().get(i).getClassification_id())) {
                templateAMenuAdapter.positionSet.add(i);
            }
        }
        templateAMenuAdapter.notifyDataSetChanged();
    }

    public TemplateAMenuDialog(Context context, TemplateAMenuDialogInterface listener) {
        super(context, R.style.myDialog);
        mListener = listener;
        // Inflated in the constructor rather than in onCreate, so the views and adapter exist for
        // setData even before the dialog is first shown.
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_template_a_menu, null, false);
        rvRecyclerView = rootview.findViewById(R.id.rv_recycler_view);
        rootview.findViewById(R.id.tv_shut_down).setOnClickListener(this);
        rootview.findViewById(R.id.tv_sure).setOnClickListener(this);
        rootview.findViewById(R.id.rl_template).setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a 1dp divider in a light grey colour between rows.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getContext(), 1), 0xffDDDDDD));
        templateAMenuAdapter = new TemplateAMenuAdapter(getContext());
        rvRecyclerView.setAdapter(templateAMenuAdapter);
        templateAMenuAdapter.setItemClikListener(new TemplateAMenuAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // Toggles the row: a second click on the same position unticks it, and the full
                // refresh redraws the tick state.
                if (templateAMenuAdapter.positionSet.contains(position)) {
                    templateAMenuAdapter.positionSet.remove(position);
                } else {
                    templateAMenuAdapter.positionSet.add(position);
                }
                templateAMenuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClik(View view, int postion) {

            }
        });
    }


    /**
     * Appends rather than replaces, so calling it twice duplicates rows; a null list only
     * refreshes the adapter.
     */
    public void setData(List<TemplateClassificationGet.DataBean> dataBeans) {
        if (dataBeans != null) {
            templateAMenuAdapter.getDataList().addAll(dataBeans);
        }
        templateAMenuAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        // The back key can cancel the dialog, but touches outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returns early when already visible. After show(), the window attributes are set to match the
     * parent in both directions and the decor padding is cleared, so the content fills the screen
     * from the bottom.
     */
    public void showDialog() {
        if (isShowing()) {
            return;
        }
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        show();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * Callback that receives the children of every confirmed classification in a single list.
     */
    public interface TemplateAMenuDialogInterface {
        void onItemClick(ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> dataBean);
    }
}
