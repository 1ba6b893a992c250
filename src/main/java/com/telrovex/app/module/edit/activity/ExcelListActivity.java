/*
 * Lists the user's spreadsheets stored on the server and turns a chosen one into rows of cell
 * strings for a label. The list loads in initData and again on each pull-to-refresh. Tapping a row
 * fetches its rows, while the local-files button opens LocalExcelFileActivity for a result and
 * uploads the picked file. In both cases, non-empty rows are copied into a shared static list
 * chosen by the type extra, the file name is returned as the result, and the screen closes.
 */
package com.telrovex.app.module.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.adapter.ExcelListAdapter;
import com.telrovex.app.module.edit.bean.GetExcelList;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ExcelListActivity extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    private ExcelListAdapter excelListAdapter;
    /**
     * Read from the launching intent's "type" extra, 0 when absent. The value 1 sends parsed rows
     * to TemplateAttributeActivity.excelDataSource, and any other value sends them to the label
     * held by DrawArea.labelView.
     */
    private int type;
    /**
     * Shows the parsing message while rows are fetched or a file is uploaded; loadingDialog covers
     * listing and deleting.
     */
    private NewProgressDialog newProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.excel_file);
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        // loadingDialog is declared further down but first assigned here. deleteExcel and
        // getExcelList call show() on it, so they rely on initView having run.
        loadingDialog = new NewProgressDialog(this);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Divider line is 1 dp converted to pixels, drawn in light grey.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DpUtil.dip2px(this, 1), 0xffe5e5e5));
        excelListAdapter = new ExcelListAdapter(getActivity(), new ExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int position) {
                // Passes the server id of the row at the clicked position to deleteExcel; the row
                // is removed locally only after a successful reply.
                deleteExcel(position, excelListAdapter.getDataList().get(position).getExcel_id());
            }
        });
        rvRecyclerView.setAdapter(excelListAdapter);
        // Only pull-to-refresh is active here, because load-more paging is switched off.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the whole list. The refresh spinner is stopped inside getExcelList's
                // callbacks or its early return, not here.
                getExcelList();
                refreshLayout.resetNoMoreData();
                refreshLayout.finishLoadMore();
            }
        });
        excelListAdapter.setItemClikListener(new ExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // A tap passes the row's name and id to getExcelItem, which fetches that sheet's
                // rows and closes this screen on success.
                getExcelItem(excelListAdapter.getDataList().get(position).getExcel_name(), excelListAdapter.getDataList().get(position).getExcel_id());
            }

            @Override
            public void onItemLongClik(View view, int position) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_search_local_files})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_search_local_files:
                //本地文件
                startActivityForResult(new Intent(this, LocalExcelFileActivity.class), 111);
                break;
            default:
                break;
        }
    }

    private NewProgressDialog loadingDialog;

    /**
     * Sends type "1" with the excel id. On success it removes the row at position and redraws the
     * list; otherwise it shows the server's code and description. Both callbacks dismiss the
     * dialog, and a network failure changes nothing else.
     */
    void deleteExcel(int position, int excelId) {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "excel.get");
        params.put("type", "1");
        params.put("excelId", excelId + "");
        HttpUtil.post(getActivity(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccess()) {
                    excelListAdapter.getDataList().remove(position);
                    excelListAdapter.notifyDataSetChanged();
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取excel中的数据
     */
    private void getExcelItem(String name, int excelId) {
        // Requests type "0" for the given excel id under the EXCEL_GET_ITEM cache key and expects
        // a list of rows, each a list of cell strings.
        newProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "excel.get");
        params.put("type", "0");
        params.put("excelId", excelId + "");
        HttpUtil.post(getActivity(), true, true, CacheKey.EXCEL_GET_ITEM, params, "", new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                // There are three failure outcomes. A null response shows a generic error, null
                // data shows the server's code and description, and an empty list shows a tip
                // dialog and keeps this screen open.
                if (response != null) {
                    if (response.getData() != null) {
                        if (response.getData().size() > 0) {
                            // Clearing before adding means rows from an earlier import never mix
                            // with the new ones in the chosen shared list.
                            if (type == 1) {
                                TemplateAttributeActivity.excelDataSource.clear();
                                TemplateAttributeActivity.excelDataSource.addAll(response.getData());
                            } else {
                                DrawArea.labelView.getLabel().excelDataSource.clear();
                                DrawArea.labelView.getLabel().excelDataSource.addAll(response.getData());
                            }
                            // The caller receives only the sheet name; the rows themselves reach
                            // it through the shared list filled above.
                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            setResult(RESULT_OK, intent);
                            FinishActivityManager.getManager().finishActivity(ExcelListActivity.this);
                        } else {
                            DialogUtils.showTipDialog(ExcelListActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                // A failure only dismisses the dialog and logs the error, so the user sees no
                // message.
                LogUtils.i("xxxxxx", error);
            }
        });
    }

    @Override
    protected void initData() {
        getExcelList();
    }

    /**
     * 获取excel列表
     */
    private void getExcelList() {
        // Without a session id no request is sent, but the refresh spinner is still stopped so a
        // pull-to-refresh does not keep spinning.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            srlSmartRefreshLayout.finishRefresh();
            return;
        }
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "excel.get");
        // Type "2" with the user id asks for the user's list of stored sheets.
        params.put("type", "2");
        params.put("userId", SharePreUtil.getUserId());
        HttpUtil.post(getActivity(), true, true, CacheKey.EXCEL_GET_LIST, params, "", new HttpCallBack<List<GetExcelList.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<GetExcelList.DataBean>> response) {
                // The spinner stops and the dialog closes on every reply, before the result is
                // checked.
                srlSmartRefreshLayout.finishRefresh();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // Clearing before adding makes a refresh replace the list rather than
                        // append duplicates. A failed reply or null data leaves the old rows
                        // shown.
                        excelListAdapter.getDataList().clear();
                        excelListAdapter.addDataList(response.getData());
                        excelListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                srlSmartRefreshLayout.finishRefresh();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 111 from LocalExcelFileActivity carries the name and
        // path extras read here.
        if (resultCode == RESULT_OK && requestCode == 111) {
            analysisExcel(data.getStringExtra("name"), data.getStringExtra("path"));
        }
    }

    /**
     * Uploads the local file to "/excel" with the user id, and the server replies with the parsed
     * rows. Success is handled as in getExcelItem: non-empty rows fill the shared list chosen by
     * type, the name is returned and the screen closes. Empty rows show a tip, and null data shows
     * the server's code. Unlike getExcelItem, a network failure also shows a generic error.
     */
    private void analysisExcel(String name, String filePath) {
        newProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), params, "/excel", name, new File(filePath), new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (response.getData() != null) {
                    if (response.getData().size() > 0) {
                        if (type == 1) {
                            TemplateAttributeActivity.excelDataSource.clear();
                            TemplateAttributeActivity.excelDataSource.addAll(response.getData());
                        } else {
                            DrawArea.labelView.getLabel().excelDataSource.clear();
                            DrawArea.labelView.getLabel().excelDataSource.addAll(response.getData());
                        }
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        setResult(RESULT_OK, intent);
                        FinishActivityManager.getManager().finishActivity(ExcelListActivity.this);
                    } else {
                        DialogUtils.showTipDialog(ExcelListActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                ReturnCodeUtils.show(getActivity());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter and dismisses and nulls both dialogs before super.onDestroy. The
        // null checks in the HTTP callbacks then skip the dialogs when replies arrive later.
        if (rvRecyclerView != null) {
            rvRecyclerView.setAdapter(null);
        }
        if (newProgressDialog != null) {
            newProgressDialog.dismiss();
            newProgressDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }


}
