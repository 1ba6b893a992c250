/*
 * Searches templates by name for the current series and shows the results page by page, with the
 * saved search history shown before a search. A search starts from the keyboard's search action or
 * a history tap. refreshListData bumps searchSeq and resets paging, getTemplateData posts page 1,
 * and initTemplateRecyclerView swaps the history list for a fresh result adapter. Reaching the end
 * of the list asks for the next page, and a reply is dropped unless its captured sequence still
 * equals searchSeq. Tapping a result fetches its details and opens TemplateDetailsActivity,
 * handing the item over through a static JSON field.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivitySearchTemplateBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.home.adapter.RecordAdapter;
import com.telrovex.app.module.home.adapter.SearchTemplateAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchTemplateActivity extends VBBaseActivity<ActivitySearchTemplateBinding> {

    /**
     * Turns the first detail item into JSON for TemplateDetailsActivity.templateData before that
     * screen is started.
     */
    public Gson gson = new Gson();
    private RecordAdapter recordAdapter;  //历史搜索记录
    private SearchTemplateAdapter searchTemplateAdapter;  //搜索
    private List<String> data = new ArrayList<>(); //搜索历史列表

    /**
     * Last page that loaded successfully; load-more asks for page_no + 1, and refreshListData
     * resets it to 1.
     */
    private  int page_no = 1; //页码
    /**
     * Generation number of the current search: refreshListData increments it and each request
     * captures it. For example, a reply captured at 3 that arrives after a new search moved it to
     * 4 is ignored.
     */
    private int searchSeq = 0;
    /**
     * Sent as page_size, so each request asks for one item and each load-more adds one row.
     */
    private  int pageSize = 1;
    String  searchData = ""; //关键词
    /**
     * Never changed here; it is sent as is_public in both requests and passed to the result
     * adapter and to the details screen as actionType.
     */
    private  int search_label_type = 1; // 搜索的类型 1 为公有  0 为私有;

    @Override
    protected ActivitySearchTemplateBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySearchTemplateBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       initEditText();
       initRecordRecyclerView();
        //确定匹配内容
        binding.TemplateNameOrSize.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This check runs before the action type is checked, so any editor action while
                // offline only shows the toast; returning true consumes the action.
                if (!NetUtils.isNetworkConnected(getActivity())) { //判断网络是否可用
                    TubeToast.show(getString(R.string.please_check_the_network_and_try_again));//网络
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchData =  binding.TemplateNameOrSize.getText().toString().trim();
                    binding.layoutNoResults.setVisibility(View.GONE);
                    // An empty query skips the request and keeps the history list on screen.
                    if(!TextUtils.isEmpty(searchData)){
                        // Order matters: refreshListData must bump searchSeq before
                        // getTemplateData captures it, or this search's own reply would be
                        // discarded as stale.
                        refreshListData();
                        getTemplateData(page_no,searchData);
                        // The request callback reads the searchTemplateAdapter field at the time
                        // it runs, not at the time the request was sent.
                        initTemplateRecyclerView();
                    }
                    SharePreUtil.addSearchQuery(getActivity(), searchData);
                    // Reloads the history rows so the query just stored appears.
                    initData(); //加载搜索历史数据
                    InputUtil.hideKeyboard(binding.TemplateNameOrSize);
                }
                return true;
            }
        });
    }

    //初始化 Adapter
    private void initTemplateRecyclerView() {
        binding.historyRecord.setVisibility(View.GONE);
        binding.rvSearchHistory.setVisibility(View.GONE); //关闭显示
        binding.rvSearchResults.setVisibility(View.VISIBLE);
        // A new adapter is built for every search, which discards the rows and load-more state of
        // the previous one.
        searchTemplateAdapter = new SearchTemplateAdapter(this,search_label_type);
        searchTemplateAdapter.setEnableLoadMore(true);
        binding.rvSearchResults.setAdapter(searchTemplateAdapter);
        searchTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, load-more is ended rather than failed, so no further page is requested
                // until a new search builds a new adapter.
                if(!HttpUtil.isNetworkConnected(getActivity())){
                    searchTemplateAdapter.loadMoreEnd();
                    return;
                }
                // page_no is only advanced when a page's response succeeds, so a retry after a
                // failure asks for the same page again.
                getTemplateData(page_no + 1,searchData);
                SharePreUtil.addSearchQuery(getActivity(), searchData); // 添加搜索历史
            }
        }, binding.rvSearchResults);
        //条目点击事件
        searchTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean supplies the template_id used by the detail request.
                TemplateGet.DataBean item = searchTemplateAdapter.getItem(position);
                requestTemplateDetails(item);
            }
        });
    }
    private void initRecordRecyclerView() {
         // The history rows start from data, and initData later replaces them with the saved
         // history.
         recordAdapter = new RecordAdapter(R.layout.listview_record_list, data);
        binding.rvSearchHistory.setAdapter(recordAdapter);
        //条目点击事件
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writing the query into the box matters because getTemplateData only adds rows
                // while the box is non-empty.
                searchData = recordAdapter.getData().get(position);
                binding.TemplateNameOrSize.setText(searchData);
                // Unlike the keyboard path, a history tap neither stores the query again nor
                // reloads the history.
                if (!NetUtils.isNetworkConnected(getActivity())) { //判断网络是否可用
                    TubeToast.show(getString(R.string.please_check_the_network_and_try_again));//网络
                    return ;
                }
                refreshListData();//刷新数据
                getTemplateData(page_no,searchData);
                initTemplateRecyclerView();
            }
        });

        //条目内部控件点击事件
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.deleteRecord) {
                    String deleteText = recordAdapter.getData().get(position);
                    // Removes the row on screen, then drops the same text from the saved list by
                    // value; List.remove(Object) deletes only its first match.
                    recordAdapter.remove(position);
                    List<String> searchQueries = SharePreUtil.getSearchHistory(getActivity());
                    searchQueries.remove(deleteText);
                    SharePreUtil.saveSearchHistory(getActivity(),searchQueries);
                }
            }
        });
    }


    /**
     * Routes taps on the back, cancel and clear views to onClick below.
     */
    @Override
    protected void initListener() {  setOnClickListener(binding.cancellation, binding.ivDelete,binding.blackHome);}

    private void initEditText() {
        // 根据输入框是否有内容显示或隐藏删除按钮
        binding.TemplateNameOrSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box has text; this also runs when onClick
                // empties the box.
                if (TextUtils.isEmpty(binding.TemplateNameOrSize.getText())) {
                    binding.ivDelete.setVisibility(View.GONE);
                }else{
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Focus together with SOFT_INPUT_STATE_VISIBLE opens the keyboard as soon as the screen
        // appears.
        binding.TemplateNameOrSize.requestFocus();//获取焦点 弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//屏幕开启默认键盘
    }

    @Override
    protected void initData() {
        // Needs the recordAdapter built by initRecordRecyclerView, and replaces all rows with the
        // saved history rather than appending.
        List<String> searchQueries = SharePreUtil.getSearchHistory(getActivity());
        recordAdapter.getData().clear();
        recordAdapter.addData(searchQueries);
    }

    //获取模板列表
    void getTemplateData(final int page_no, final String searchData) {
        // method and distinguish are fixed, series is the saved series id, template_name is the
        // query, and page_no with page_size selects one page.
        HashMap map = new HashMap<>();
        map.put("method", "templateTube.get");
        map.put("distinguish", "1");
        map.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        map.put("page_no", page_no + "");
        map.put("page_size", pageSize + "");
        map.put("template_name", searchData);
        map.put("is_public", search_label_type + "");
        // Captures the search generation now so the callback can tell whether a newer search
        // started in the meantime.
        final int seq = searchSeq;
        HttpUtil.post(getActivity(), "searchFor", map,"",new HttpCallBack<List<TemplateGet.DataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> listSimpleResponse) {
                if (seq != searchSeq) {
                    return;
                }
                LogUtils.e("用户搜索的内容  "+searchData +"  搜索的类型   "+search_label_type+","+searchTemplateAdapter.getData().size());
                if (listSimpleResponse.isSuccess()) {
                    // Stores the page this reply answered, e.g. 3 after a load-more sent while
                    // page_no was 2.
                    SearchTemplateActivity.this.page_no = page_no;
                    if (ListUtil.isNotEmpty(listSimpleResponse.getData())) {
                        //只有在输入框有输入的时候才添加数据
                        if(!TextUtils.isEmpty(binding.TemplateNameOrSize.getText().toString().trim())){
                            searchTemplateAdapter.addData(listSimpleResponse.getData());
                        }
                        // Load-more stays open while the shown rows are fewer than the server
                        // total. With a total of 3 and one item per page, 1 and 2 rows keep it
                        // open, and at the third page 3 < 3 is false, which ends it.
                        if (searchTemplateAdapter.getData().size() > 0
                                && searchTemplateAdapter.getData().size() < listSimpleResponse.getTotal()) {
                            searchTemplateAdapter.loadMoreComplete();
                        } else {
                            searchTemplateAdapter.loadMoreEnd();
                        }
                    } else {
                      // An empty page means there is nothing more to load.
                      searchTemplateAdapter.loadMoreEnd();
                    }
                }
                // Runs for every reply that is not stale, including one where isSuccess is false,
                // so an empty list shows the toast and the no-results layout.
                if (searchTemplateAdapter != null && searchTemplateAdapter.getData().size() <= 0) {
                    TubeToast.show(getString(R.string.no_more_data_yet)); //暂无更多数据
                    binding.layoutNoResults.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void callBackWhenFail(String message) {
                if (searchTemplateAdapter != null) {
                    // Leaves the footer in its failed state so the user can trigger load-more
                    // again; unlike success, a failure is not filtered by searchSeq.
                    searchTemplateAdapter.loadMoreComplete();
                    searchTemplateAdapter.loadMoreFail();
                }

            }
        });

    }

    //刷新列表数据
    public void refreshListData() {
        // Called before each new search: it returns to page 1, starts a new generation so pending
        // replies are ignored, and empties the old adapter, if any, with load-more ended.
        page_no = 1;
        searchSeq++;
        if (searchTemplateAdapter != null) {
            searchTemplateAdapter.getData().clear();
            searchTemplateAdapter.notifyDataSetChanged();
            searchTemplateAdapter.loadMoreEnd();
        }
    }



    //请求模板数据
    private void requestTemplateDetails(TemplateGet.DataBean item) {
        // The dialog is dismissed on both success and failure; a successful reply with no items
        // closes it without opening anything.
        NewProgressDialog dialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        dialog.show();
        HashMap map = new HashMap<>();
        map.put("method", "templateTube.get");
        map.put("is_public", search_label_type + "");
        map.put("template_id", item.getTemplate_id());
        // The cache key differs per template id.
        String useCache = CacheKey.TEMPLATE_GET_DETAILS + item.getTemplate_id();
        HttpUtil.post(getActivity(), null, true, true, useCache, map, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> simpleResponse) {
                if (simpleResponse.isSuccess()) {
                    List<TemplateGet.DataBean> templatelist = simpleResponse.getData();
                    if (ListUtil.isNotEmpty(templatelist)) {
                        Intent intent = new Intent(SearchTemplateActivity.this, TemplateDetailsActivity.class);
                        intent.putExtra("actionType", search_label_type);
                        // Only the first item is used; the static field is set before
                        // startActivity so the details screen can read it.
                        TemplateDetailsActivity.templateData = gson.toJson(templatelist.get(0));
                        startActivity(intent);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void callBackWhenFail(String message) {
                LogUtils.i("callBackWhenFail:" + message);
                TubeToast.show(message);
                dialog.dismiss();
            }
        });
    }





    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blackHome: //返回
            case R.id.cancellation: //取消
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires the watcher, which hides the icon as well.
                binding.TemplateNameOrSize.setText("");
                binding.ivDelete.setVisibility(View.GONE);
                break;
        }
    }

}
