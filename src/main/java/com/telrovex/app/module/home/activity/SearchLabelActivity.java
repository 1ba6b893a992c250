/*
 * Searches label templates by name and shows the matches in a two-column staggered grid that loads
 * more results as the user scrolls. The intent extra search_label_type picks the mode: with 0 ("my
 * templates") the cached template JSON is parsed once into labelTemplateModels, and the first page
 * of each search lists local name matches before server results; with any other value only the
 * server is queried. A text change or a return to the screen resets page_no to 1 and clears the
 * adapter, then calls getTemplateData if the search text is not empty; load-more asks for page_no
 * + 1. Tapping an item fetches its details and opens TemplateDetailsActivity, which receives the
 * template through a static field.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.home.adapter.SearchLabelAdapter2;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchLabelActivity extends BKBaseActivity    {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.ll_search_hint)
    LinearLayout llSearchHint;

    private SearchLabelAdapter2 mAdapter;
    /**
     * Mode from the intent: 0 means my templates, anything else means public templates; also sent
     * to the server as is_public.
     */
    private int search_label_type;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    /**
     * Last page loaded successfully for the current search; it is only changed by a reset to 1 or
     * by a successful, non-stale reply.
     */
    private int page_no = 1;
    /**
     * Sent as page_size with every search request.
     */
    private int pageSize =1;
    /**
     * Text of the latest search; replies to requests made for any other text are dropped in
     * getTemplateData's callback.
     */
    String searchData = "";
    /**
     * Locally cached templates, filled only in my-template mode and searched by name on page 1.
     */
    private List<LabelTemplateModel> labelTemplateModels=new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra defaults to 0, so the screen opens in my-template mode.
        search_label_type = intent.getIntExtra("search_label_type", 0);
        if(search_label_type==0){
            // The cache holds template JSON strings; blank entries are skipped and the rest are
            // parsed with the base class's gson.
            ArrayList templateDataList = TemplateCache.getTemplateDataList();
            if(templateDataList!=null){
                for(int i=0;i<templateDataList.size();i++){
                    if(!TextUtils.isEmpty((String)templateDataList.get(i))){
                        LabelTemplateModel mLabelTemplateModel = gson.fromJson((String) templateDataList.get(i), LabelTemplateModel.class);
                        labelTemplateModels.add(mLabelTemplateModel);
                    }
                }
            }
        }
        tvBreakTitle.setText(search_label_type==0?R.string.my_template:R.string.template);
        // The text watcher added here uses mAdapter, which initRecyclerView creates next, so it
        // relies on no text change arriving before that call.
        initSearchEditText();
        initRecyclerView();
    }

    private void initSearchEditText() {
        etSearchContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is hidden while the field has focus and comes back on blur only when
                // the field is empty.
                if (hasFocus) {
                    llSearchHint.setVisibility(View.GONE);
                } else {
                    String searchText = etSearchContent.getText().toString();
                    if (TextUtils.isEmpty(searchText)) {
                        llSearchHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts from page 1; loadMoreEnd stops the footer from asking for the
                // next page of the old query, and empty text leaves the list empty.
                page_no = 1;
                searchData = etSearchContent.getText().toString();
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreEnd();
                if(!TextUtils.isEmpty(searchData)){
                    getTemplateData(page_no, searchData);
                }

            }
        });
    }

    private void initRecyclerView() {
                // Two vertical columns with GAP_HANDLING_NONE, so the layout does not rearrange
                // items by itself; the scroll listener below does that instead.
                final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                rvRecyclerView.setLayoutManager(layoutManager);
                // Spacing values are given in dp and converted to pixels for the screen density.
                rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DpUtil.dip2px(SearchLabelActivity.this, 17f),
                        DpUtil.dip2px(SearchLabelActivity.this, 10f),
                        DpUtil.dip2px(SearchLabelActivity.this, 11f)));
                // With no animator, the whole-list refreshes done on each new search apply without
                // item animations.
                rvRecyclerView.setItemAnimator(null);
                rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The array holds one position per span, so its size matches the two
                        // columns; when scrolling stops and either column's first fully visible
                        // item is position 1, span assignments are recomputed.
                        int[] first = new int[2];
                        layoutManager.findFirstCompletelyVisibleItemPositions(first);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (first[0] == 1 || first[1] == 1) {
                                layoutManager.invalidateSpanAssignments();
                            }

                        }
                    }

                });
        mAdapter = new SearchLabelAdapter2(SearchLabelActivity.this, search_label_type );
        mAdapter.setEnableLoadMore(true);
        rvRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, the footer is ended instead of sending a request that cannot succeed.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // page_no advances only when the page arrives, so a retry asks for the same page.
                getTemplateData(page_no + 1, searchData);
            }
        }, rvRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateGet.DataBean data = mAdapter.getItem(position);
                requestTemplateDetails(data);
            }
        });
    }

    /**
     * Shows a progress dialog, posts the template id both in the URL and as a parameter, and on a
     * successful non-empty reply opens the detail screen with the first element; both callbacks
     * dismiss the dialog, and a reply that is unsuccessful or empty just closes it.
     */
    private void requestTemplateDetails(TemplateGet.DataBean data) {
        NewProgressDialog mNewProgressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        mNewProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "templateTube.get");
        // The mode integer is sent as a string, e.g. "0" for my templates.
        map.put("is_public", search_label_type + "");
        map.put("template_id", data.getTemplate_id());
        String postUrl = CacheKey.TEMPLATE_GET_DETAILS + data.getTemplate_id();
        HttpUtil.post(getActivity(),null,true, true, postUrl, map
                , "", new HttpCallBack<List<TemplateGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> simpleResponse) {
                        if (simpleResponse.isSuccess()) {
                            List<TemplateGet.DataBean> data = simpleResponse.getData();
                            if (ListUtil.isNotEmpty(data)) {
                                Intent intent = new Intent(SearchLabelActivity.this, TemplateDetailsActivity.class);
                                // The detail screen gets the same mode value as actionType.
                                intent.putExtra("actionType", search_label_type);
                                //模板数据通过静态字段传给详情页
                                TemplateDetailsActivity.templateData = gson.toJson(data.get(0));
                                startActivity(intent);
                            }
                        }
                        mNewProgressDialog.dismiss();
                    }

                    @Override
                    public void callBackWhenFail(String message) {
                        LogUtils.i("callBackWhenFail:" + message);
                        // Transport errors are shown to the user as a toast with the message
                        // received.
                        TubeToast.show(message);
                        mNewProgressDialog.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_label;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes this screen through FinishActivityManager.
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reruns the current search from page 1, with the same reset as a
        // text change.
        page_no =1;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.loadMoreEnd();
        if(!TextUtils.isEmpty(searchData)){
            getTemplateData(page_no, searchData);
        }

    }

    /**
     * 按模板名搜索模板；我的模板在第一页先加入本地匹配的模板
     * @param page_no 页码
     * @param data_type 搜索内容
     */
    void getTemplateData(int page_no,String data_type){
        // In my-template mode, local matches are added only for page 1, using a case-sensitive
        // substring test: searching "cab" matches "cable tag" but not "Cable".
        if(search_label_type==0){
            if(labelTemplateModels != null&&page_no==1){
                for(int i =0;i<labelTemplateModels.size();i++){
                    LabelTemplateModel mLabelTemplateModel = labelTemplateModels.get(i);
                    if(mLabelTemplateModel.getTemplate_name()!=null&&
                            mLabelTemplateModel.getTemplate_name().contains(data_type)){
                        // Copies the cached model into the adapter's bean type, turning numeric
                        // fields into strings and using the local lid as template_id;
                        // setLocal(true) marks it as coming from the cache.
                        TemplateGet.DataBean data=new TemplateGet.DataBean();
                        data.setTemplateVersion(mLabelTemplateModel.getTemplateVersion());
                        data.setTemplate_id(mLabelTemplateModel.getLid());
                        data.setContent(mLabelTemplateModel.getContent());
                        data.setTemplate_name(mLabelTemplateModel.getTemplate_name());
                        data.setBackground_image(mLabelTemplateModel.getBackground_image());
                        data.setWidth(String.valueOf(mLabelTemplateModel.getWidth()));
                        data.setHeight(String.valueOf(mLabelTemplateModel.getHeight()));
                        data.setOffset_x(mLabelTemplateModel.offsetX);
                        data.setOffset_y(mLabelTemplateModel.offsetY);
                        data.setPreview_image(mLabelTemplateModel.getPreview_image());
                        data.setPrint_direction(mLabelTemplateModel.getPrint_direction());
                        data.setPrint_concentration(String.valueOf(mLabelTemplateModel.getPrintDestiny()));
                        data.setPrint_speed(String.valueOf(mLabelTemplateModel.getPrintSpeed()));
                        data.setPaper_type(String.valueOf(mLabelTemplateModel.getPaper_type()));
                        data.setTailDirection(String.valueOf(mLabelTemplateModel.getTailDirection()));
                        data.setTailLength(String.valueOf(mLabelTemplateModel.getTailLength()));
                        data.setCableLabel(mLabelTemplateModel.getCableLabel());
                        data.setAdaptationModel(String.valueOf(mLabelTemplateModel.getAdaptation_model()));
                        data.setLocal(true);
                        data.setBase64(mLabelTemplateModel.getBase64());
                        data.settExcelState(mLabelTemplateModel.gettExcelState());
                        data.settExcelContent(mLabelTemplateModel.gettExcelContent());
                        data.settExcelName(mLabelTemplateModel.gettExcelName());
                        mAdapter.addData(data);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            // Without a session id no server request is made, so only the local matches are shown
            // and load-more ends.
            if(TextUtils.isEmpty(SharePreUtil.getSessionId())){
                mAdapter.loadMoreEnd();
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "templateTube.get");
        map.put("distinguish", "1");
        map.put("series", SharePreUtil.getSeriesId()+"");
        // The page_no used here is the parameter, which shadows the field; load-more passes field
        // + 1.
        map.put("page_no", "" + page_no);
        map.put("page_size", "" + this.pageSize);
        // template_name carries the search text and filters the results on the server.
        map.put("template_name", data_type);//过滤
        map.put("is_public", search_label_type + "");
        HttpUtil.post(getActivity(), "searchFor", map, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> simpleResponses) {
                LogUtils.e("用户搜索的内容  "+data_type+"  搜索的类型   "+search_label_type+","+mAdapter.getData().size() );
                // Stale reply check: if a request for "ca" returns after the user has typed "cab",
                // it is ignored and page_no stays unchanged.
                if (!data_type.equals(searchData)) {
                    return;
                }
                if (simpleResponses.isSuccess()) {
                    // The field is advanced only here, so a failed load-more asks for the same
                    // page again.
                    SearchLabelActivity.this.page_no = page_no;
                    // If the field holds only whitespace, no server items are added.
                    if(!TextUtils.isEmpty(etSearchContent.getText().toString().trim())){
                        mAdapter.addData(simpleResponses.getData());
                    }

                    // More pages are offered while the adapter count is below the server total;
                    // the count includes local matches, so 3 local plus 1 server item against a
                    // total of 5 gives 4 < 5 and keeps load-more on.
                    if (mAdapter.getData().size() > 0
                            && mAdapter.getData().size() < simpleResponses.getTotal()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // Only public mode shows the server's error code; both modes mark the load as
                    // failed so the footer offers a retry.
                    if (search_label_type == 1) {
                        ReturnCodeUtils.show(getActivity(), simpleResponses.getCode(), simpleResponses.getDesc());
                    }
                    mAdapter.loadMoreFail();
                }

                // Runs after both a success and a server-side failure (but not after a stale
                // reply) and reports an empty list.
                if(mAdapter!=null&&mAdapter.getData().size()<=0) TubeToast.show(getString(R.string.no_more_data_yet));
            }
            @Override
            public void callBackWhenFail(String failMsg) {
                if (mAdapter != null) {
                    // A transport failure also marks the load as failed, leaving page_no unchanged
                    // for the retry.
                    mAdapter.loadMoreComplete();
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

}
