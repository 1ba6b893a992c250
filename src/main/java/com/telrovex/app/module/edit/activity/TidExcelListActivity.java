/*
 * Shows a list of TID spreadsheet files, opens a tapped one in another app that can view
 * spreadsheets, and deletes one from storage on request. initView sets the title and calls
 * initRecyclerView, which wires a delete callback and a tap callback to the adapter and then fills
 * it from ExcelUtil.getTemplateDataList(). Both callbacks read the File at the reported index from
 * the adapter's list, and deletion also removes that entry from it. The back button closes the
 * screen through FinishActivityManager.
 */
package com.telrovex.app.module.edit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.edit.adapter.TidExcelListAdapter;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.ExcelUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.io.File;

/**
 * TID Excel列表
 */

public class TidExcelListActivity extends BKBaseActivity {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    /**
     * Created in initRecyclerView; the callbacks below refer back to it to read and change its
     * list of File entries.
     */
    private TidExcelListAdapter tidExcelListAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tid_excel_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.tid_file);

        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerView.setLayoutManager(layoutManager);
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, DpUtil.dip2px(this, 1), 0xffe5e5e5));
        tidExcelListAdapter = new TidExcelListAdapter(getActivity(), new TidExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int position) {
                // Deletes from storage first; the row is removed and the list redrawn only if
                // File.delete() returns true, so a failed delete leaves the row in place.
                File file = tidExcelListAdapter.getDataList().get(position);
                if (file.delete()) {
                    tidExcelListAdapter.getDataList().remove(file);
                    tidExcelListAdapter.notifyDataSetChanged();
                }
            }
        });
        rvRecyclerView.setAdapter(tidExcelListAdapter);

        tidExcelListAdapter.setItemClikListener(new TidExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                //判断是否是AndroidN以及更高的版本
                if (Build.VERSION.SDK_INT >= 24) {
                    // From API 24 a file URI handed to another app throws, so the file is shared
                    // as a content URI from the FileProvider whose authority is the package name
                    // plus .fileprovider, and the read grant lets the viewer open it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", tidExcelListAdapter.getDataList().get(position)), "application/vnd.ms-excel");
                } else {
                    // Older versions accept a plain file URI.
                    intent.setDataAndType(Uri.fromFile(tidExcelListAdapter.getDataList().get(position)), "application/vnd.ms-excel");
                }
                // If no installed app handles the spreadsheet type, the exception is only logged
                // and the tap does nothing visible.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });

        // The list is filled once, when the view is built; initData and onResume do not reload it.
        tidExcelListAdapter.addDataList(ExcelUtil.getTemplateDataList());
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here, through the binding class.
        if (view.getId() == R.id.iv_back) {
            // 关闭当前Activity
            FinishActivityManager.getManager().finishActivity(this);
        }
    }
}
