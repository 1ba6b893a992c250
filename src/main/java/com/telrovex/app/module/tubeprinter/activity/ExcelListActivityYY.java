/*
 * Screen that lists the user's Excel files stored on the server and imports one of them into an
 * editing screen, whether it is picked from the list or uploaded from a local file. initData loads
 * the list and pull-to-refresh reloads it. A delete callback removes an entry on the server and
 * then from the list, and a tap fetches the chosen file's rows. Imported rows are copied into
 * static lists held by other classes, chosen by the type extra, and the file name is returned as
 * the activity result before the screen finishes. The local-file path opens another activity with
 * request code 111 and uploads the path it returns.
 */
package com.telrovex.app.module.tubeprinter.activity;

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
import com.telrovex.app.module.edit.activity.LocalExcelFileActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.adapter.ExcelListAdapter;
import com.telrovex.app.module.edit.bean.GetExcelList;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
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

public class ExcelListActivityYY extends BKBaseActivity {

    /**
     * These three fields are filled from the layout by ExcelListActivityYY_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    /**
     * Shown while a file's rows are fetched or a local file is uploaded and parsed.
     */
    private NewProgressDialog newProgressDialog;
    /**
     * Shown while a delete request runs and also while getExcelList loads the list.
     */
    private NewProgressDialog deleteProgressDialog;
    /**
     * Read from the "type" intent extra, defaulting to 0. A value of 1 sends imported rows to
     * TemplateAttributeActivity, and any other value sends them to the label editor and
     * DrawAreaYY.
     */
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.excel_file);
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        deleteProgressDialog = new NewProgressDialog(this);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider decor = new RecycleViewDivider(this, 0, DpUtil.dip2px(this, 1.0F), 0xFFE5E5E5);
        rvRecyclerView.addItemDecoration(decor);

        // The delete listener reads the excel id from the adapter's current list at the clicked
        // position and passes both on, so that on success the same index is removed locally.
        excelListAdapter = new ExcelListAdapter(getActivity(), new ExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int position) {
                deleteExcel(position, excelListAdapter.getDataList().get(position).getExcel_id());
            }
        });
        rvRecyclerView.setAdapter(excelListAdapter);
        // Load-more is switched off, so only pull-to-refresh triggers a reload.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs asynchronously, and the spinner is stopped later in
                // getExcelList's callbacks, not here. The two calls after it reset footer state
                // belonging to load-more.
                getExcelList();
                refreshLayout.resetNoMoreData();
                refreshLayout.finishLoadMore();
            }
        });

        // A tap looks up the name and id at that position and fetches that file's rows. Long
        // presses are ignored.
        excelListAdapter.setItemClikListener(new ExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                getExcelItem(excelListAdapter.getDataList().get(position).getExcel_name(), excelListAdapter.getDataList().get(position).getExcel_id());
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
    }

    /**
     * Created in initRecyclerView. Its data list is the one that delete, refresh and the click
     * listeners all index into.
     */
    private ExcelListAdapter excelListAdapter;

    /**
     * 删除
     *
     * @param position 列表位置
     * @param idx      excelId
     */
    void deleteExcel(final int position, int idx) {
        deleteProgressDialog.show();

        // Every request here uses the same method name, and the type value tells them apart: 1 for
        // this delete by id, 0 for fetching one file's rows and 2 for the user's list.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "excel.get");
        map.put("type", "1");
        map.put("excelId", idx + "");

        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> simpleResponse) {
                // The dialog may already be null if the screen was destroyed before the reply
                // arrived, because onDestroy clears it.
                if (deleteProgressDialog != null) {
                    deleteProgressDialog.dismiss();
                }

                // Only a successful reply changes local data. Otherwise the server's code and
                // description are shown and the row stays.
                if (simpleResponse.isSuccess()) {
                    excelListAdapter.getDataList().remove(position);
                    excelListAdapter.notifyDataSetChanged();
                } else {
                    ReturnCodeUtils.show(getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                }

            }

            @Override
            public void callBackWhenFail(String error) {
                if (deleteProgressDialog != null) {
                    deleteProgressDialog.dismiss();
                }
                // A transport failure is only logged, and the list is left as it was.
                LogUtils.i("xxxxxx", error);

            }
        });
    }


    /**
     * 获取excel 数据
     *
     * @param name    excel 名称
     * @param excelId excelId
     */
    void getExcelItem(final String name, final int excelId) {
        newProgressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("method", "excel.get");
        map.put("type", "0");
        map.put("excelId", excelId + "");

        // The reply data is parsed as a list of rows, each row a list of cell strings.
        HttpUtil.post(getActivity(), true, true, CacheKey.EXCEL_GET_ITEM, map, "", new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> simpleResponse) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (simpleResponse.isSuccess() && simpleResponse.getData() != null) {
                    // The row count picks the outcome. Two or more rows are imported, zero rows
                    // show an empty-data dialog, and exactly one row shows an import-failure
                    // toast. For example, a reply of 3 rows is copied whole and the screen closes.
                    if (simpleResponse.getData().size() > 1) {
                        // excel 导入
                        if (type == 1) {//excel 属性导入
                            // The target lists are static and shared, and clear followed by addAll
                            // replaces any earlier import instead of appending to it.
                            TemplateAttributeActivity.excelDataSource.clear();
                            TemplateAttributeActivity.excelDataSource.addAll(simpleResponse.getData());
                        } else {
                            // excel 全屏导入
                            if (TubePrinterLabelEditActivity.getTubeEditActivity() != null) {
                                TubePrinterLabelEditActivity.setExcelDataSource(name, simpleResponse.getData());
                            }
                            if (DrawAreaYY.dragView != null) {
                                DrawAreaYY.dragView.lb.excelDataSource.clear();
                                DrawAreaYY.dragView.lb.excelDataSource.addAll(simpleResponse.getData());
                            }
                        }
                        // The caller receives the file name as the result, and the screen is then
                        // closed through FinishActivityManager.
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        setResult(RESULT_OK, intent);
                        FinishActivityManager.getManager().finishActivity(ExcelListActivityYY.this);
                    } else if (simpleResponse.getData().size() == 0) {
                        DialogUtils.showTipDialog(ExcelListActivityYY.this, R.string.import_excel_data_empty_tip, R.string.sure);
                    } else if (simpleResponse.getData().size() == 1) {
                        TubeToast.show(R.string.excel_import_fail_tip);
                    }
                } else {
                    // Reached when the reply is unsuccessful or carries no data.
                    ReturnCodeUtils.show(getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                LogUtils.i("xxxxxx", error);
            }
        });
    }

    @Override
    protected void initData() {
        getExcelList();
    }

    /**
     * 获取 excel 列表
     */
    void getExcelList() {
        // Without a stored session id no request is sent, but the refresh spinner is still stopped
        // so a pull does not stay stuck.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            srlSmartRefreshLayout.finishRefresh();
            return;
        }
        deleteProgressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("method", "excel.get");
        map.put("type", "2");
        // Type 2 together with the user id asks for the user's whole list instead of a single
        // file.
        map.put("userId", SharePreUtil.getUserId());
        HttpUtil.post(getActivity(), true, true, CacheKey.EXCEL_GET_LIST, map, "", new HttpCallBack<List<GetExcelList.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<GetExcelList.DataBean>> simpleResponse) {
                // The spinner and the dialog are both closed before the reply is examined.
                srlSmartRefreshLayout.finishRefresh();
                if (deleteProgressDialog != null) {
                    deleteProgressDialog.dismiss();
                }
                if (simpleResponse.isSuccess() && simpleResponse.getData() != null) {
                    // The list is replaced instead of appended, so repeated refreshes do not
                    // duplicate rows. An unsuccessful reply leaves the old list in place.
                    excelListAdapter.getDataList().clear();
                    excelListAdapter.addDataList(simpleResponse.getData());
                    excelListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                // On failure the old list stays and no message is shown.
                srlSmartRefreshLayout.finishRefresh();
                if (deleteProgressDialog != null) {
                    deleteProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when LocalExcelFileActivity is opened from onViewClicked.
        // The name and path extras are read from the intent it returns.
        if (resultCode == RESULT_OK && requestCode == 111) {
            analysisExcel(data.getStringExtra("name"), data.getStringExtra("path"));
        }
    }

    /**
     * 本地 excel解析
     */
    private void analysisExcel(final String name, String path) {
        // Uploads the file at the given path with the user id to "/excel", then handles the parsed
        // rows with the same row-count rules as getExcelItem.
        newProgressDialog.show();
        File file = new File(path);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), map, "/excel", name, file, new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> simpleResponse) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                // Unlike getExcelItem, the reply's success flag is not checked here. Any non-null
                // data is used, a missing data list shows the server's code and description, and a
                // null reply shows a generic message.
                if (simpleResponse != null) {
                    if (simpleResponse.getData() != null) {
                        if (simpleResponse.getData().size() > 1) {
                            // excel 导入
                            if (type == 1) {// excel 属性导入
                                TemplateAttributeActivity.excelDataSource.clear();
                                TemplateAttributeActivity.excelDataSource.addAll(simpleResponse.getData());
                            } else {
                                // excel 全屏导入
                                if (TubePrinterLabelEditActivity.getTubeEditActivity() != null) {
                                    TubePrinterLabelEditActivity.setExcelDataSource(name, simpleResponse.getData());
                                }
                                if (DrawAreaYY.dragView != null) {
                                    DrawAreaYY.dragView.lb.excelDataSource.clear();
                                    DrawAreaYY.dragView.lb.excelDataSource.addAll(simpleResponse.getData());
                                }
                            }
                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            setResult(RESULT_OK, intent);
                            FinishActivityManager.getManager().finishActivity(ExcelListActivityYY.this);
                        } else if (simpleResponse.getData().size() == 0) {
                            DialogUtils.showTipDialog(ExcelListActivityYY.this, R.string.import_excel_data_empty_tip, R.string.sure);
                        } else if (simpleResponse.getData().size() == 1) {
                            TubeToast.show(R.string.excel_import_fail_tip);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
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
                // Unlike the failure path in getExcelItem, an upload failure also shows a generic
                // message to the user.
                ReturnCodeUtils.show(getActivity());
            }
        });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list_yy;

    }

    @OnClick({R.id.iv_back,  R.id.btn_search_local_files})
    public void onViewClicked(View view) {
        // Back closes this screen. The search button opens LocalExcelFileActivity with request
        // code 111, and its result arrives in onActivityResult.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_search_local_files:
                startActivityForResult(new Intent(this, LocalExcelFileActivity.class), 111);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is detached, and both dialogs are dismissed and nulled before the superclass
        // runs. Pending network callbacks check the dialogs for null, so after this point they
        // leave them alone.
        if (rvRecyclerView != null) {
            rvRecyclerView.setAdapter(null);
        }
        if (newProgressDialog != null) {
            newProgressDialog.dismiss();
            newProgressDialog = null;
        }
        if (deleteProgressDialog != null) {
            deleteProgressDialog.dismiss();
            deleteProgressDialog = null;
        }
        super.onDestroy();
    }
}
