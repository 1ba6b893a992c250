/*
 * Drives a template-picking panel whose RecyclerView shows either the user's templates or the
 * public ones, chosen by a radio group. The constructor finds the views, wires the listeners,
 * builds the adapter and loads the checked tab. Swipe refresh, tab changes and load-more all go
 * back through getTemplateData or getPublicTemplateList, sharing page_no and the adapter's list.
 * For the user's tab, page 1 first shows locally cached templates, then appends server pages of 20
 * only when a user id and session id are stored. Tapping an item hands its bean to callbackUtils,
 * and an upload-succeeded event reloads the user's list.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.edit2.adapter.SelectTemplateAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own done button; callers pass the panel view holding the
 * list, the tab view to show on close, and the callback that receives picked templates.
 */
public class SelectTemplateAttrYY implements  View.OnClickListener {

    private Context context;
    private View llSelectTemplate;
    private View llTab = null;

    RecyclerView rvRecyclerViewSelectTemplate;
    RadioGroup rgSelectTemplate;
    private SwipeRefreshLayout srlRefreshLayoutSelectTemplate;
    private SelectTemplateAdapter selectTemplateAdapter;
    /**
     * Page currently loaded, shared by both tabs; refresh, tab change and refreshData reset it to
     * 1, and only the load-more listener advances it, just before a request.
     */
    int page_no = 1;
    CallbackUtils callbackUtils;
    /**
     * Bean that setDataBean pins to the top of the list; it is replaced only by an incoming bean
     * carrying the same template id.
     */
    TemplateGet.DataBean dataBean;

    /**
     * 初始化界面
     */

    public SelectTemplateAttrYY(Context context, View llSelectTemplate, View llTab, CallbackUtils callbackUtils) {
        this.context = context;
        this.llSelectTemplate = llSelectTemplate;
        this.llTab = llTab;
        this.callbackUtils = callbackUtils;
        // Registering here lets onGetResult receive upload events for as long as this object stays
        // registered.
        EventBus.getDefault().register(this);
        ButterKnife.bind(llSelectTemplate);
        // Order matters: initView fills the view fields that initRadioGroup and initRecyclerView
        // use, and initRecyclerView creates the adapter that refreshData clears, so all three must
        // run before the first load.
        initView();
        initRadioGroup();
        initRecyclerView();
        // The spinner is turned on for both branches; each request path turns it off in its
        // success or fail callback, or right after the cached items when no login is stored.
        srlRefreshLayoutSelectTemplate.setRefreshing(true);
        if (rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_my_template) {
            refreshData();
        } else {
            getPublicTemplateList(page_no);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage msg) {
        // Reloads the user's tab from page 1 on the main thread, which the adapter and view calls
        // inside refreshData need.
        if (msg.type == "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED")//当有本地标签需要上传，标签上传成功后回调
        {
            refreshData();
        }
    }

    /**
     * 刷新数据
     */

    void refreshData() {
        // Clearing first keeps page 1's cached and server items from being appended onto the old
        // list, and resetting page_no makes the next load-more ask for page 2.
        page_no = 1;
        selectTemplateAdapter.getData().clear();
        selectTemplateAdapter.notifyDataSetChanged();
        srlRefreshLayoutSelectTemplate.setRefreshing(true);
        getTemplateData(page_no);
    }

    /**
     * 获取模板（第一页先加载本地缓存，登录后再请求网络）
     */

    void getTemplateData(int pageNo) {
        // Cached templates are added only with page 1, so later pages append server results alone
        // and local items are not repeated.
        if (pageNo == 1) {
            ArrayList<String> allTemplate = TemplateCache.getTemplateDataList();//获取所有模板
            if (allTemplate != null) {
                Gson gson = new Gson();
                ArrayList<TemplateGet.DataBean> dataBeans = new ArrayList();
                // Each cached entry is a JSON string parsed into LabelTemplateModel and copied
                // field by field into the adapter's bean type; numeric fields become strings
                // through String.valueOf, and every copy is flagged local.
                for (int i = 0; i < allTemplate.size(); i++) {
                    LabelTemplateModel model = gson.fromJson(allTemplate.get(i), LabelTemplateModel.class);
                    TemplateGet.DataBean dataBean = new TemplateGet.DataBean();
                    dataBean.setTemplate_id(model.getLid());
                    dataBean.setContent(model.getContent());
                    dataBean.setTemplate_name(model.getTemplate_name());
                    dataBean.setBackground_image(model.getBackground_image());
                    dataBean.setWidth(String.valueOf(model.getWidth()));
                    dataBean.setHeight(String.valueOf(model.getHeight()));
                    dataBean.setOffset_x(model.offsetX);
                    dataBean.setOffset_y(model.offsetY);
                    dataBean.setPreview_image(model.getPreview_image());
                    dataBean.setPrint_direction(model.getPrint_direction());
                    dataBean.setPrint_speed(String.valueOf(model.getPrintSpeed()));
                    dataBean.setPrint_concentration(String.valueOf(model.getPrintDestiny()));
                    dataBean.setPaper_type(String.valueOf(model.getPaper_type()));
                    dataBean.setTailDirection(String.valueOf(model.getTailDirection()));
                    dataBean.setTailLength(String.valueOf(model.getTailLength()));
                    dataBean.setCableLabel(model.getCableLabel());
                    dataBean.setAdaptationModel(String.valueOf(model.getAdaptation_model()));
                    dataBean.setLocal(true);
                    dataBean.setBase64(model.getBase64());
                    dataBean.setArrayModel(model.getArrayModel());
                    dataBean.setMirrorLabelType(model.getMirrorLabelType());

                    dataBean.setRfidMode(model.getRfidMode());
                    dataBean.setRfidDataMode(model.getRfidDataMode());
                    dataBean.setRfidContent(model.getRfidContent());
                    dataBean.setRfidDataStep(model.getRfidDataStep());
                    dataBean.setRfidDataSourceColName(model.getRfidDataSourceColName());
                    dataBean.settExcelState(model.gettExcelState());
                    dataBean.settExcelName(model.gettExcelName());
                    dataBean.settExcelContent(model.gettExcelContent());
                    dataBean.setRfidDataSourceColIndex(model.getRfidDataSourceColIndex());
                    dataBean.setUpdateTime(model.updateTime);
                    dataBean.setFixedLength(model.fixedLength);
                    dataBean.setAlignment(model.alignment);
                    dataBean.setSeries(model.series);

                    // A template with no series is shown for every series; otherwise its
                    // comma-separated series list must contain the current series id, e.g. "3,7"
                    // is kept when the id is 7 and dropped when it is 5.
                    if (TextUtils.isEmpty(dataBean.getSeries()) || ArrayUtls.containsValue(dataBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                        dataBeans.add(dataBean);
                    }
                }
                // Comparing o2 against o1 gives descending update time: items updated at 9 and 5
                // end up ordered 9, 5, newest first.
                Collections.sort(dataBeans, new Comparator<TemplateGet.DataBean>() {
                    @Override
                    public int compare(TemplateGet.DataBean o1, TemplateGet.DataBean o2) {
                        return o2.getUpdateTime().compareTo(o1.getUpdateTime());
                    }
                });

                setDataBean(dataBean);
                selectTemplateAdapter.addData(dataBeans);//添加模板列表
            }
            // Runs even when the cache returns null, so a list just cleared by refreshData is
            // redrawn empty.
            selectTemplateAdapter.notifyDataSetChanged();
        }

        // Without both a stored user id and session id no server request is made: the spinner
        // stops and load-more is ended, leaving only the cached items.
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            srlRefreshLayoutSelectTemplate.setRefreshing(false);
            selectTemplateAdapter.loadMoreEnd();
            return;
        }

        // Private templates (is_public 0) of the current series are requested 20 per page, the
        // same 20 the paging check below multiplies by.
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        params.put("page_no", "" + pageNo);
        params.put("page_size", "20");
        params.put("is_public", "0");
        HttpUtil.post(context, CacheKey.TEMPLATE_GET_PRIVATE_LIST + pageNo + "series" + SharePreUtil.getSeriesId(), true, true, CacheKey.TEMPLATE_GET_PRIVATE_LIST + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> apiResult) {
                // A reply arriving after a switch to the public tab is dropped, so private items
                // never land in the public list.
                if (rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_all_template) {
                    return;
                }

                if (srlRefreshLayoutSelectTemplate != null) {
                    srlRefreshLayoutSelectTemplate.setRefreshing(false);
                }
                if (apiResult.isSuccess()) {
                    if (apiResult.getData() != null) {
                        setDataBean(dataBean);

                        selectTemplateAdapter.addData(apiResult.getData());//添加模板列表
                        // The range starts at the first newly added position: with 12 items before
                        // and 20 received, the list holds 32 and the range starts at 12.
                        selectTemplateAdapter.notifyItemRangeChanged(selectTemplateAdapter.getData().size() - apiResult.getData().size(), selectTemplateAdapter.getData().size());
                        // Loading more stays possible only while the page just received was
                        // non-empty and fewer server items have been received than the server
                        // total. For example, with a total of 45 and 40 server items received,
                        // 40 < 45 keeps paging on. An empty page always ends paging.
                        if (apiResult.getData().size() > 0 && (pageNo - 1) * 20 + apiResult.getData().size() < apiResult.getTotal()) {
                            selectTemplateAdapter.loadMoreComplete();
                        } else {
                            selectTemplateAdapter.loadMoreEnd();
                        }
                    } else {
                        selectTemplateAdapter.loadMoreEnd();

                    }
                } else {
                    // A server-reported failure shows its code and description and puts load-more
                    // into the failed state.
                    ReturnCodeUtils.show(context, apiResult.getCode(), apiResult.getDesc());
                    selectTemplateAdapter.loadMoreFail();
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                // A transport failure shows the message, stops the spinner and leaves load-more in
                // the failed state, since loadMoreFail runs after loadMoreComplete.
                TubeToast.show(errorMsg);
                if (srlRefreshLayoutSelectTemplate != null) {
                    srlRefreshLayoutSelectTemplate.setRefreshing(false);
                }
                if (selectTemplateAdapter != null) {
                    selectTemplateAdapter.loadMoreComplete();
                    selectTemplateAdapter.loadMoreFail();
                }
            }
        });
    }

    public TemplateGet.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(TemplateGet.DataBean dataBean) {
        // Nothing changes unless both beans and both template ids are non-null.
        if (dataBean == null || this.dataBean == null || dataBean.getTemplate_id() == null || this.dataBean.getTemplate_id() == null) {
            return;
        }
        // Only a bean with the same template id as the stored one replaces it; a matching first
        // row is removed before the new bean is inserted at position 0, so the top row is not
        // duplicated.
        if (dataBean.getTemplate_id().contentEquals(this.dataBean.getTemplate_id())) {
            if (selectTemplateAdapter.getItemCount() > 0 && selectTemplateAdapter.getItem(0).getTemplate_id() == dataBean.getTemplate_id()) {
                selectTemplateAdapter.remove(0);
            }
            this.dataBean = dataBean;
            selectTemplateAdapter.addData(0, dataBean);
            selectTemplateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查找控件
     */

    private void initView() {
        rvRecyclerViewSelectTemplate = llSelectTemplate.findViewById(R.id.rv_recycler_view_select_template);
        srlRefreshLayoutSelectTemplate = llSelectTemplate.findViewById(R.id.srl_refresh_layout_select_template);
        rgSelectTemplate = llSelectTemplate.findViewById(R.id.rg_select_template);
        Button btn_carry_out_select_template = llSelectTemplate.findViewById(R.id.btn_carry_out_select_template);
        // The panel itself handles the done button through onClick.
        btn_carry_out_select_template.setOnClickListener(this);
    }

    /**
     * radioGroup点击监听
     */

    private void initRadioGroup() {
        rgSelectTemplate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                 // Every tab switch empties the list first so the other tab's items are not shown
                 // while the new request runs.
                 selectTemplateAdapter.getData().clear();
                 selectTemplateAdapter.notifyDataSetChanged();
                 srlRefreshLayoutSelectTemplate.setRefreshing(true);
                 if (rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_my_template) {
                     refreshData();
                     // Load-more is enabled only for the user's tab; the public tab arrives as one
                     // response, so its load-more is switched off.
                     selectTemplateAdapter.setEnableLoadMore(true);
                 } else {
                     selectTemplateAdapter.setEnableLoadMore(false);
                     // Reset so a later switch back or load-more does not start from a page left
                     // by the other tab.
                     page_no = 1;
                     getPublicTemplateList(page_no);
                 }

            }
        });
    }

    /**
     * 初始化RecyclerView
     */

    private void initRecyclerView() {
        srlRefreshLayoutSelectTemplate.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        rvRecyclerViewSelectTemplate.setLayoutManager(new LinearLayoutManager(context));//设置线性布局
        // The divider is 1dp converted to pixels, and its colour packs alpha 0xFF with red, green
        // and blue 0xE5 into 0xFFE5E5E5, an opaque light grey.
        rvRecyclerViewSelectTemplate.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(context, 1), (0xFF << 24 | 0xE5 << 16 | 0xE5 << 8 | 0xE5)));//添加分割线
        selectTemplateAdapter = new SelectTemplateAdapter(context);
        rvRecyclerViewSelectTemplate.setAdapter(selectTemplateAdapter);

        srlRefreshLayoutSelectTemplate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture shows its own spinner, so this handler only clears the list,
                // resets page_no to 1 and reloads whichever tab is checked.
                selectTemplateAdapter.getData().clear();
                selectTemplateAdapter.notifyDataSetChanged();
                if (rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_my_template) {
                    page_no = 1;
                    getTemplateData(page_no);
                } else {
                    page_no = 1;
                    getPublicTemplateList(page_no);
                }
            }
        });

        selectTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateGet.DataBean dataBean = selectTemplateAdapter.getItem(position);
                LogUtils.i("rev item alignment:" + dataBean.getAlignment());
                if (callbackUtils != null) {
                    // The item at position 0 is given action type 4 before it goes to the
                    // callback; this changes the bean held by the adapter, while other positions
                    // pass their bean unchanged.
                    if (position == 0) {
                        dataBean.setAction_type(4);
                    }
                    callbackUtils.onCallback(true, dataBean);
                }
            }
        });

        selectTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                        @Override
                                                        public void onLoadMoreRequested() {
                                                            // With no network the adapter is told nothing more
                                                            // is coming and page_no stays unchanged, so no
                                                            // request is made.
                                                            if (!HttpUtil.isNetworkConnected(context)) {
                                                                selectTemplateAdapter.loadMoreEnd();
                                                            } else {
                                                                if (rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_my_template) {//我的模板
                                                                    // page_no is advanced before the request so the new
                                                                    // number is the page asked for.
                                                                    page_no++;
                                                                    getTemplateData(page_no);
                                                                } else {//官方模板
                                                                    page_no++;
                                                                    getPublicTemplateList(page_no);
                                                                }

                                                            }
                                                        }
                                                    }, rvRecyclerViewSelectTemplate
        );
    }

    /**
     * 获取官网模板
     */

    void getPublicTemplateList(int page_no) {
        HashMap<String, String> params = new HashMap<>();

        params.put("method", "templateTube.get");
        params.put("series",String.valueOf(SharePreUtil.getSeriesId()));
        params.put("is_public", "1");
        params.put("classification_id", "");
        // The request asks for page 1 with a page size of 10000, so one reply is expected to hold
        // the whole public list, which setNewData then puts in place of the current items.
        params.put("page_no", "1");
        params.put("page_size", "10000");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        HttpUtil.post(context, "publicTemplate", true, false, CacheKey.TEMPLATE_GET_PUBLIC_LIST + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> apiResult) {
                // A reply arriving after a switch to the user's tab is ignored so public items
                // never mix into it.
                if (rgSelectTemplate.getCheckedRadioButtonId() == R.id.rb_my_template) {
                    return;
                }
                if (srlRefreshLayoutSelectTemplate != null) {
                    srlRefreshLayoutSelectTemplate.setRefreshing(false);
                }
                if (apiResult.isSuccess()) {
                    // An empty or missing list leaves the adapter as it is, which after a tab
                    // switch or refresh is the already-cleared list.
                    if (ListUtil.isNotEmpty(apiResult.getData())) {

                        LogUtils.i("public templateGet.getData():" + apiResult.getData());
                        selectTemplateAdapter.setNewData(apiResult.getData());//添加官方模板
                        selectTemplateAdapter.notifyDataSetChanged();
                    }
                } else {

                    ReturnCodeUtils.show(context, apiResult.getCode(), apiResult.getDesc());
                }
                // Load-more is ended after every server reply, successful or not, because the
                // public list is not paged.
                selectTemplateAdapter.loadMoreEnd();
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                // On transport failure only the message and spinner are handled; the load-more
                // state is left untouched.
                TubeToast.show(errorMsg);
                if (srlRefreshLayoutSelectTemplate != null) {
                    srlRefreshLayoutSelectTemplate.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The done button closes the picker by hiding its panel and showing the tab view passed to
        // the constructor.
        if (v.getId() == R.id.btn_carry_out_select_template) {
            //切换标签选择，打印机控制台
            llSelectTemplate.setVisibility(View.GONE);
            llTab.setVisibility(View.VISIBLE);
        }
    }
}
