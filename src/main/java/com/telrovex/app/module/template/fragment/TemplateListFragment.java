/*
 * Shows a paged list of public templates for one category, fetched from the server 20 at a time,
 * with pull-to-refresh and scroll-triggered load-more. initViews reads the category id and machine
 * id from the arguments and loads page 1 only when the category id is non-empty. The refresh
 * method, the swipe listener and the load-more listener all go through getPublicTemplateList,
 * which shares the page_no counter with them and appends each result to the adapter. Tapping a row
 * fetches that template's details and opens a details screen, and updateTemplate turns a template
 * bean into intent extras for an editor screen.
 */
package com.telrovex.app.module.template.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.template.adapter.TemplateAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class TemplateListFragment extends BaseFragment {


    @BindView(R.id.rv_template_recycler_view)
    RecyclerView rvTemplateRecyclerView;

    @BindView(R.id.srl_refresh_layout)
    SwipeRefreshLayout srlRefreshLayout;

    private TemplateAdapter templateAdapter;
    /**
     * Category id from the "data" argument; it goes into both the request parameters and the
     * request URL.
     */
    private String classification_id;
    /**
     * Next 1-based page to request; load-more raises it before sending, and both failure paths
     * step it back so a retry asks for the same page.
     */
    int page_no = 1;
    private static final String TAG = "TL";

    /**
     * Read with getInt, so it is 0 when the argument is absent, and then no machine_id parameter
     * is sent.
     */
    private int machineId;

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        classification_id = arguments.getString("data");
        machineId = arguments.getInt("machineId");

        // With an empty category id the list is never set up, so templateAdapter stays null and
        // refreshListData does nothing.
        if (!TextUtils.isEmpty(classification_id)) {
            initTemplateRecyclerView();
            srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(classification_id, machineId, page_no);
        }
    }

    /**
     * Reloads from page 1 for another machine; the adapter null check turns this into a no-op
     * before initViews has built the list or when the category id was empty.
     */
    public void refreshListData(int machineId) {
        this.machineId = machineId;
        page_no = 1;
        // 清空上次的查询条件
        if (templateAdapter != null) {
            // Old rows are dropped first, otherwise the new page 1 would be appended after them.
            templateAdapter.getData().clear();
            templateAdapter.notifyDataSetChanged();
            srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(classification_id, this.machineId,page_no);

        }
    }

    @Override
    protected void initData() {

    }

    private void initTemplateRecyclerView() {
        rvTemplateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A 1dp divider, converted to pixels for this device, in a light grey.
        rvTemplateRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xfff0f0f0));
        templateAdapter = new TemplateAdapter(getActivity());
        rvTemplateRecyclerView.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A bad position is caught and only logged, so the tap does nothing.
                    TemplateGet.DataBean bean = templateAdapter.getItem(position);
                    requestTemplateDetails(bean);
                } catch (Exception e) {

                    LogUtils.e(TAG, "e:" + e);
                }

            }
        });
        // Fires when the user scrolls to the list footer.
        templateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Hides the swipe spinner so only the footer shows progress during a page load.
                srlRefreshLayout.setRefreshing(false);
                // Offline, the footer is ended without a request and page_no stays unchanged.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    templateAdapter.loadMoreEnd();
                } else {
                    page_no++;

                    getPublicTemplateList(classification_id, machineId,page_no);

                }
            }
        }, rvTemplateRecyclerView);
        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_no = 1;
                //清空上次的查询条件
                templateAdapter.getData().clear();
                templateAdapter.notifyDataSetChanged();

                // Load-more is turned off during a refresh so a scroll cannot request page 2
                // before page 1 comes back; every branch of the callback turns it back on.
                templateAdapter.setEnableLoadMore(false);
                getPublicTemplateList(classification_id, machineId,page_no);
            }
        });
    }

    /**
     * Shows a progress dialog, posts a public-template details request for one id and dismisses
     * the dialog in both callbacks. A successful but empty response closes the dialog without
     * opening anything.
     */
    private void requestTemplateDetails(TemplateGet.DataBean templateBean) {
        final NewProgressDialog newProgressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        newProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        // 判断是否公共模板
        params.put("is_public", "1");
        params.put("template_id", templateBean.getTemplate_id());
        String url = CacheKey.TEMPLATE_GET_DETAILS + templateBean.getTemplate_id();
        HttpUtil.post(getActivity(), null, true, true, url, params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                if (response.isSuccess()) {
                    List<TubeTemplateInfoBean> infoBeans = response.getData();
                    if (ListUtil.isNotEmpty(infoBeans)) {
                        // Only the first returned item is used; it is assigned to a
                        // TemplateGet.DataBean variable, so TubeTemplateInfoBean must be that type
                        // or a subtype.
                        TemplateGet.DataBean bean = infoBeans.get(0);
                        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        // The template travels as JSON in a static field on the target activity
                        // instead of in the intent, and is set before startActivity.
                        TemplateDetailsActivity.templateData = gson.toJson(bean);
                        startActivity(intent);
                    }
                }
                newProgressDialog.dismiss();
            }

            @Override
            public void callBackWhenFail(String error) {
                LogUtils.i("callBackWhenFail:" + error);
                TubeToast.show(error);
                newProgressDialog.dismiss();
            }
        });

    }


    /**
     * Builds an intent for NewActivityYY from a template bean; a null bean returns at once. Each
     * numeric string field is replaced by "0" when it is empty or fails StringUtils.isInteger, so
     * every parse below gets "0" as its fallback.
     */
    void updateTemplate(TemplateGet.DataBean dataBean) {
        if ((dataBean == null)) {
            return;
        }
        LogUtils.i("TemplateListFragments dataBean:" + (dataBean));
        Intent intent = new Intent(getContext(), NewActivityYY.class);
        // A timestamp suffix gives each call a different lid value.
        intent.putExtra("lid", "new_puty" + System.currentTimeMillis());
        intent.putExtra("templateNameString", dataBean.getTemplate_name());
        // The template content goes through a static field rather than an intent extra.
        NewActivityYY.templateData = dataBean.getContent();// jsoncontent
        String widthString = dataBean.getWidth();
        if (TextUtils.isEmpty(widthString) || !StringUtils.isInteger(widthString)) {
            widthString = "0";
        }
        String heightString = dataBean.getHeight();
        if (TextUtils.isEmpty(heightString) || !StringUtils.isInteger(heightString)) {
            heightString = "0";
        }
        // Under the Q1 or YY theme, width and height go as Float along with alignment, fixedLength
        // and blankArea; otherwise they are truncated to int, e.g. "40" becomes 40.0f in the first
        // branch and 40 in the second. The same key holds a different type depending on the
        // branch.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            intent.putExtra("templateWidthInt", Float.valueOf(widthString));
            intent.putExtra("templateHeightInt", Float.valueOf(heightString));
            intent.putExtra("alignment", dataBean.getAlignment());
            intent.putExtra("fixedLength", dataBean.getFixedLength());
            intent.putExtra("blankArea", dataBean.getBlankArea());
        } else {
            intent.putExtra("templateWidthInt", Float.valueOf(widthString).intValue());
            intent.putExtra("templateHeightInt", Float.valueOf(heightString).intValue());
        }
        String directionString = dataBean.getPrint_direction();
        if (TextUtils.isEmpty(directionString) || !StringUtils.isInteger(directionString)) {
            directionString = "0";
        }
        // Parsed as a double, then truncated to int.
        intent.putExtra("printDirectInt", Double.valueOf(directionString).intValue());
        String paper_type = dataBean.getPaper_type();
        if (TextUtils.isEmpty(paper_type) || !StringUtils.isInteger(paper_type)) {
            paper_type = "0";
        }
        intent.putExtra("pageTypeInt", Double.valueOf(paper_type).intValue());
        String adaptationModel = dataBean.getAdaptationModel();
        if (TextUtils.isEmpty(adaptationModel) || !StringUtils.isInteger(adaptationModel)) {
            adaptationModel = "0";
        }
        // 兼容旧版本
        // 联网获取如果为null 直接从旧版本字段获取
        if (dataBean.getArrayModel() == null || dataBean.getArrayModel().length <= 0) {
            dataBean.setArrayModel(new int[]{Integer.valueOf(adaptationModel)});
        }
        intent.putExtra("arrayModel", dataBean.getArrayModel());

        intent.putExtra("series", dataBean.getSeries());


        // Puts alignment again under the same key and value as the themed branch, so it is sent
        // whatever the theme.
        intent.putExtra("alignment", dataBean.getAlignment());

        intent.putExtra("isCableLabelInt", dataBean.getCableLabel());

        String tailDirection = dataBean.getTailDirection();
        if (TextUtils.isEmpty(tailDirection) || !StringUtils.isInteger(tailDirection)) {
            tailDirection = "0";
        }
        intent.putExtra("tailDirectionInt", Integer.valueOf(tailDirection));

        String tailLength = dataBean.getTailLength();
        if (TextUtils.isEmpty(tailLength) || !StringUtils.isInteger(tailLength)) {
            tailLength = "0";
        }
        intent.putExtra("tailLengthDouble", Double.valueOf(tailLength));

        intent.putExtra("offsetX", dataBean.getOffset_x());
        intent.putExtra("offsetY", dataBean.getOffset_y());
        intent.putExtra("printDestiny", dataBean.getPrint_concentration());// 浓度
        intent.putExtra("printSpeed", dataBean.getPrint_speed());// 速度

        // excel
        intent.putExtra("tExcelState", dataBean.gettExcelState());
        intent.putExtra("tExcelName", dataBean.gettExcelName());
        // Excel content is placed in a static field on NewActivity, not on NewActivityYY, which
        // this intent starts.
        NewActivity.tExcelContent = dataBean.gettExcelContent();
        // 镜像
        intent.putExtra("mirrorLabelType", dataBean.getMirrorLabelType());

        // RFID
        intent.putExtra("isRFID", dataBean.getRfidMode());
        intent.putExtra("dataSource", dataBean.getRfidDataMode());
        intent.putExtra("rfidContent", dataBean.getRfidContent());
        intent.putExtra("diBian", dataBean.getRfidDataStep());

        intent.putExtra("isShowPrintPage", false);
        intent.putExtra("excelSourceColIndex", dataBean.getRfidDataSourceColIndex());
        // 背景图
        intent.putExtra("background_image", dataBean.getBackground_image());

        startActivity(intent);
    }

    /**
     * Requests one page of 20 public templates for the category, sending the current series id
     * and, only when machineId is positive, the machine id. The URL joins the category id and
     * series id, and results are appended to whatever the adapter already holds.
     */
    void getPublicTemplateList(String classification_id, int machineId,int page) {// 获取公共模板列表
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        if (machineId > 0) {
            params.put("machine_id", machineId + "");
        }
        params.put("is_public", "1");
        params.put("classification_id", classification_id);
        params.put("page_no", page + "");//当前页码
        params.put("distinguish", "1");//是否区分设备
        params.put("page_size", "20");//每页返回的条数
        HttpUtil.post(getActivity(), "publicTemplate" + classification_id, true, false, CacheKey.TEMPLATE_GET_PUBLIC_LIST + classification_id + "series" + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                // 如果无网络情况不使用上拉加载更多，获取缓存的数据
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    templateAdapter.loadMoreEnd();
                }
                // The binding's unbind nulls this field, so the callback can arrive after the view
                // is gone.
                if (srlRefreshLayout != null)
                    srlRefreshLayout.setRefreshing(false);
                if (response.isSuccess()) {
                    if (ListUtil.isNotEmpty(response.getData())) {
                        templateAdapter.addData(response.getData());
                    }
                    // More pages exist while the loaded count is below the server's total. With a
                    // total of 45, pages 1 and 2 leave 20 and 40 loaded and complete normally;
                    // page 3 brings 45, which is not below 45, so the footer ends. An empty list
                    // also ends it.
                    if (templateAdapter.getData().size() > 0 && templateAdapter.getData().size() < response.getTotal()) {
                        templateAdapter.loadMoreComplete();
                        templateAdapter.setEnableLoadMore(true);
                    } else {
                        templateAdapter.loadMoreEnd();
                        templateAdapter.setEnableLoadMore(true);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    // On a server error, the footer resets to allow a retry; page_no is stepped
                    // back, so the retry requests the same page.
                    if (page_no > 1) page_no--;
                    templateAdapter.loadMoreComplete();
                    templateAdapter.setEnableLoadMore(true);
                }
            }

            // Network failure clears the spinner, steps page_no back and marks the load-more
            // footer as failed so it can be retried.
            @Override
            public void callBackWhenFail(String error) {
                if (srlRefreshLayout != null)
                    srlRefreshLayout.setRefreshing(false);
                if (page_no > 1) page_no--;
                templateAdapter.loadMoreFail();
                templateAdapter.setEnableLoadMore(true);
                TubeToast.show(error);
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Detaching the adapter stops the RecyclerView from holding it after the view is
        // destroyed; the null check covers a binding that is already cleared.
        if (rvTemplateRecyclerView != null) {
            rvTemplateRecyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResID() {
        // The layout holding the recycler view and the refresh layout bound above.
        return R.layout.fragment_template_list;
    }
}
