/*
 * Shows hot templates in a two-column staggered grid with pull-to-refresh. initViews sets up the
 * list, its decoration and its listeners, and initData starts the first fetch. getTemplateData
 * posts the "template.hot.get" method and appends the returned items to the adapter. A refresh
 * empties the adapter before fetching again, so the append does not duplicate items. Tapping an
 * item hands that item as JSON to TemplateDetailsActivity.
 */
package com.telrovex.app.module.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.adapter.HomeRecommendAdapter;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.app.view.MyStaggeredGridLayoutManager;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class HomeRecommendFragment extends BaseFragment {

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;


    private HomeRecommendAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        LogUtils.i("test", "HomeRecommendFragment");
    }

    private void initRecyclerView() {

        // Two spans in a vertical grid; the scroll listener's two-slot array below depends on this
        // count.
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // With gap handling off, the manager does not move items between columns on its own; the
        // scroll listener below reassigns spans when needed.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);
        // Each spacing value is given in dp and converted to pixels for the current screen density
        // before it reaches the decoration.
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DpUtil.dip2px(getContext(), 17), DpUtil.dip2px(getContext(), 10), DpUtil.dip2px(getContext(), 11)));
        // Without an item animator, notifyDataSetChanged redraws the items without change
        // animations.
        rvRecyclerView.setItemAnimator(null);
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // One slot per column; each slot receives the first fully visible position in that
                // column.
                int[] firstVisibleItemPositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Spans are reassigned only after scrolling stops with item 1 first fully
                    // visible in either column, near the top of the list. For example, slots {0,
                    // 1} after returning to the top trigger a re-layout that closes column gaps.
                    if (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1) {
                        layoutManager.invalidateSpanAssignments();//强制重绘瀑布布局
                    }
                }
            }
        });
        mAdapter = new HomeRecommendAdapter(getActivity());
        rvRecyclerView.setAdapter(mAdapter);

        // Auto load-more only takes effect if load-more is enabled later; the next line turns it
        // off.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        // 默认不加载更多
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The success callback appends rather than replaces, so without this clear every
                // refresh would repeat the whole list.
                mAdapter.getDataList().clear();
                mAdapter.notifyDataSetChanged();
                getTemplateData();
            }
        });
        mAdapter.setItemClikListener(new HomeRecommendAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {

                // The position indexes the adapter's own list directly, which stays valid because
                // that list is only cleared or appended in this class.
                TemplateGet.DataBean data = mAdapter.getDataList().get(position);
                Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                intent.putExtra("actionType", 1);
                // The item goes through a static field instead of the Intent, so it must be set
                // before startActivity; a later tap overwrites it.
                TemplateDetailsActivity.templateData = gson.toJson(data);
                startActivity(intent);
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        getTemplateData();
    }

    void getTemplateData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "template.hot.get");
        String url = CacheKey.TEMPLATE_HOT_GET;
        HttpUtil.post(getActivity(), true, false, url, map, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> response) {
                // Both refresh and load-more indicators are stopped whatever the outcome; the null
                // check covers views already unbound when the response arrives.
                if (srlSmartRefreshLayout != null) {
                    srlSmartRefreshLayout.finishRefresh();
                    srlSmartRefreshLayout.finishLoadMore();
                }
                if (response.isSuccess()) {
                    // A successful reply with no data gets a generic message, while a failed reply
                    // shows its own code and description.
                    if (response.getData() != null) {
                        mAdapter.addDataList(response.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());

                }
            }

            @Override
            public void callBackWhenFail(String ret) {
                // Shows the failure text as a toast.
                TubeToast.show(ret);
                if (srlSmartRefreshLayout != null) {
                    srlSmartRefreshLayout.finishRefresh();
                    srlSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
