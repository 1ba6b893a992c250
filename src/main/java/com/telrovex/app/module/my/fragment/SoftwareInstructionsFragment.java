/*
 * Lists instruction videos in a two-column staggered grid and opens a tapped video in the in-app
 * WebViewActivity. initViews builds the grid and adapter. initData then requests the list for
 * machine 1 through HttpUtil.post with method video.get, and VideoListCallBack fills the adapter
 * with the reply. The adapter must therefore exist before refreshData runs.
 */
package com.telrovex.app.module.my.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.module.my.adapter.SoftwareInstructionsAdapter;
import com.telrovex.app.module.my.bean.GetVideo;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.app.view.MyStaggeredGridLayoutManager;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class SoftwareInstructionsFragment extends BaseFragment {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;

    /**
     * Reset to 1 on refresh and raised by one on each load-more.
     */
    int page_no = 1;

    /**
     * Package-visible because VideoListCallBack writes the reply into it.
     */
    SoftwareInstructionsAdapter softwareInstructionsAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_software_instructions;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        LogUtils.i("test", "SoftwareInstructionsFragment");
    }

    private void initRecyclerView() {
        // Two columns; the position array in the scroll listener is sized to match.
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, MyStaggeredGridLayoutManager.VERTICAL);
        //不做间隙处理
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DpUtil.dip2px(getContext(), 17), DpUtil.dip2px(getContext(), 10), DpUtil.dip2px(getContext(), 11)));
        //不使用默认动画
        rvRecyclerView.setItemAnimator(null);
        // With gap handling off, columns are not rebalanced automatically. When scrolling stops
        // and item 1 is the first fully visible item of either column (near the top of the list),
        // the span assignments are recomputed.
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // findFirstCompletelyVisibleItemPositions writes one entry per column, so the
                // array length must equal the span count of 2; a column with no fully visible item
                // gets -1.
                int[] firstVisibleItemPositions = new int[2];//2是spanCount
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1)) {
                    //重新分配span
                    layoutManager.invalidateSpanAssignments();
                }

            }
        });

        softwareInstructionsAdapter = new SoftwareInstructionsAdapter(getActivity());
        rvRecyclerView.setAdapter(softwareInstructionsAdapter);

        // Auto load-more is on, but load-more and refresh are both disabled, so the user cannot
        // pull either way.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setEnableRefresh(false);
        //没有更多数据时Footer不跟随内容移动
        srlSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // A refresh goes back to page 1, empties the adapter's list, ends any pending load-more
        // and clears the no-more-data state.
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_no = 1;

                softwareInstructionsAdapter.getDataList().clear();
                refreshLayout.finishLoadMore();
                //恢复上拉状态
                refreshLayout.resetNoMoreData();
            }
        });

        srlSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load-more ends any pending refresh and moves on to the next page number.
                refreshLayout.finishRefresh();
                page_no++;

            }
        });

        softwareInstructionsAdapter.setItemClikListener(new SoftwareInstructionsAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // The position indexes the adapter's list. A non-empty VideoAddress is used as
                // given; otherwise video_url is appended to HttpUtil.fileUrl.
                GetVideo.DataBean dataBean = softwareInstructionsAdapter.getDataList().get(position);
                //播放标题
                String videoTitle = dataBean.getVideo_title();
                //播放地址
                String playAdress = "";
                if (!TextUtils.isEmpty(dataBean.getVideoAddress())) {
                    playAdress = dataBean.getVideoAddress();
                } else playAdress = HttpUtil.fileUrl + dataBean.getVideo_url();
                //内置网页播放器播放
                openBuiltInWebPlayer(playAdress, videoTitle);
            }

            @Override
            public void onItemLongClik(View view, int i) {

            }
        });
    }

    /**
     * 调用系统自带播放器播放
     *
     * @param playAdress 播放地址
     */
    public void openSystemWebPlayer(String playAdress) {
        Uri uri = Uri.parse(playAdress);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            TubeToast.debugShow("没有找到可用播放器,请检查您的设备是否支持");
        }
    }

    /**
     * 打开内置网页播放器播放
     *
     * @param playAdress 播放地址
     * @param videoTitle 播放标题
     */
    public void openBuiltInWebPlayer(String playAdress, String videoTitle) {
        // WebViewActivity receives the address and title as the "url" and "title" extras.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", playAdress);
        intent.putExtra("title", videoTitle);
        startActivity(intent);

    }

    @Override
    protected void initData() {
        // Machine id 1 is passed as a fixed value.
        refreshData(1);
    }

    public void refreshData(int machine_id) {
        // The list is cleared and redrawn before the request, so old items vanish while the reply
        // is pending. machine_id is sent as a decimal string and v_type as "0".
        softwareInstructionsAdapter.getDataList().clear();
        softwareInstructionsAdapter.notifyDataSetChanged();
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "video.get");
        param.put("machine_id", machine_id + "");
        param.put("v_type", "0");
        HttpUtil.post(getActivity(), param, "", new VideoListCallBack(this));
    }
}
