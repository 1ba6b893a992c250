/*
 * Lets the user pick a spreadsheet from device storage and returns it to the caller. The file scan
 * runs when the view is set up and on each pull-to-refresh, but only after the read permission
 * request reports every permission granted. Each scan result replaces the adapter's list. Tapping
 * a row puts the file's name and path in a RESULT_OK result and closes the screen, and
 * ExcelListActivity reads that result under request code 111.
 */
package com.telrovex.app.module.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.edit.adapter.LocalExcelFileAdapter;
import com.telrovex.app.module.edit.bean.FileBean;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.LocalFileTool;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LocalExcelFileActivity extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    private LocalExcelFileAdapter localExcelFileAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_local_excel_file;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.local_excel_file);
        initRecyclerView();
        // The scan starts only after the adapter exists, because its callback fills that adapter.
        getFiles();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DpUtil.dip2px(this, 1), 0xffe5e5e5));
        localExcelFileAdapter = new LocalExcelFileAdapter(getActivity());
        rvRecyclerView.setAdapter(localExcelFileAdapter);
        // Only pull-to-refresh is enabled, so the list is never paged.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets load-more state first and then rescans; the refresh spinner is stopped in
                // the scan callback.
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                getFiles();
            }
        });
        localExcelFileAdapter.setItemClikListener(new LocalExcelFileAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // The row's FileBean supplies the name and path extras that the calling screen
                // reads from the returned intent.
                FileBean fileBean = localExcelFileAdapter.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra("name", fileBean.getName());
                intent.putExtra("path", fileBean.getPath());
                setResult(RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(LocalExcelFileActivity.this);
            }

            @Override
            public void onItemLongClik(View view, int position) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 查询一遍
     */
    private void getFiles() {
        // Asks for the read permission on every call, and the scan runs only when all requested
        // permissions are granted; otherwise nothing further happens here.
        PermissionUtils.requestReadLocalExcelFilePermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // LocalFileTool.readFile searches for files of excelType and passes the found
                    // FileBeans to the callback.
                    LocalFileTool.readFile(LocalFileTool.excelType, LocalExcelFileActivity.this, new LocalFileTool.IReadCallBack() {
                        @Override
                        public void callBack(List<FileBean> list) {
                            srlSmartRefreshLayout.finishRefresh();
                            // Clearing before adding makes each scan replace the shown list rather
                            // than extend it.
                            localExcelFileAdapter.getDataList().clear();
                            localExcelFileAdapter.addDataList(list);
                            localExcelFileAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

}
