/*
 * Lets the user pick a machine series from a list of groups and saves the choice. Started with
 * type 0, it first calls HttpUtil.getMechineInfo and fills the list one second later; any other
 * type fills at once from StaticVariable. Each fill localizes series names, sorts the groups by
 * their first entry's order number and replaces the adapter rows. Picking a group, or Skip, which
 * takes the first group, stores the series and machine, sets a theme and posts CHANGE_SERIES when
 * the series changed. The screen then closes, first opening MainActivity if no series was saved
 * before.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.adapter.SeriesListAdapter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe   选择系列
 */
public class SelectSeriesActivity2 extends BKBaseActivity {
    private static final String TAG = "ssa";
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.select_series_rv)
    RecyclerView rv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SeriesListAdapter adapter;
    /**
     * Read from the intent extra "type" in initView, with 0 when the extra is absent.
     */
    private int type = 0;


    /**
     * Used only to delay the first fill by one second.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView(Bundle savedInstanceState) {
        StaticVariable.getMachineTypeList().size();
        tvBreakTitle.setText(R.string.choose_machine);
        // type 为 0 时先请求机型信息，再延迟加载列表
        type = getIntent().getIntExtra("type", 0);

        // A saved series id of 0 means none was chosen yet, so Skip is shown instead of Back.
        if (SharePreUtil.getSeriesId() == 0) {
            tvSkip.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }

        initAdapter();
        if (type == 0) {
            SetData();
            GetData(false);
        } else {
            GetData(true);
        }
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void initAdapter() {
        adapter = new SeriesListAdapter(this);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.isFirstOnly(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // All rows arrive in one fill, so load-more ends at once.
                adapter.loadMoreEnd();
            }
        }, rv);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull to refresh calls getMechineInfo again but fills immediately, without the
                // one-second delay used on first entry.
                adapter.setEnableLoadMore(true);
                SetData();
                GetData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Groups whose first entry has an empty name ignore taps.
                if (!TextUtils.isEmpty(SelectSeriesActivity2.this.adapter.getData().get(position).get(0).getName())) {
                    onSelectSeries(SelectSeriesActivity2.this.adapter.getData().get(position));
                }
            }
        });
    }

    private void SetData() {
        HttpUtil.getMechineInfo(this);
    }

    private void GetData(boolean isnew) {
        // The refresh spinner is stopped at once, before the data is in place.
        swipeLayout.setRefreshing(false);
        StaticVariable.Clear();
        if (isnew) {
            setAdapterData(isnew);
        } else {
            // With isnew false, the fill waits one second after initView called getMechineInfo.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setAdapterData(isnew);
                }
                /**
                 *  延时1s后更改adapter数据
                 */
            }, 1000);
        }
    }

    private void setAdapterData(boolean isnew) {
        StaticVariable.getMachineTypeList();
        List<ArrayList<ModelBase>> sList = StaticVariable.getSeries();
        // Adds seriesWithoutMachines into the list returned by getSeries, so repeated fills can
        // stack entries unless Clear resets them.
        sList.addAll(StaticVariable.seriesWithoutMachines);
        for (int i = 0; i < sList.size(); i++) {
            for (int j = 0; j < sList.get(i).size(); j++) {
                // Rewrites each entry's series name in place through AppUtil.GetSeries.
                String SeriesName = AppUtil.GetSeries(this, sList.get(i).get(j).getSeriesName());
                sList.get(i).get(j).setSeriesName(SeriesName);
            }
        }
        // Sorts ascending by each group's first order number, e.g. 3, 1, 2 becomes 1, 2, 3; every
        // group must hold at least one entry.
        Collections.sort(sList, new Comparator<ArrayList<ModelBase>>() {
            @Override
            public int compare(ArrayList<ModelBase> left, ArrayList<ModelBase> right) {
                return left.get(0).getOrderNum() - right.get(0).getOrderNum();
            }
        });
        // An empty result leaves the existing rows untouched and only ends load-more.
        if (sList.size() > 0) {
            adapter.getData().clear();
            adapter.addData(sList);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_skip:

                // Skip does nothing until the list has rows, and otherwise takes the first group,
                // which has the lowest order number after sorting.
                if (adapter.getData().isEmpty()) {
                    return;
                }
                onSelectSeries(adapter.getData().get(0));
                break;
        }
    }

    private void onSelectSeries(ArrayList<ModelBase> list) {
        // A stored id of 0 means no earlier choice, which decides below whether MainActivity is
        // opened.
        int lastSeries = SharePreUtil.getSeriesId();
        int newSeries = list.get(0).getSeriesId();
        LogUtils.i("lastSeries：" + lastSeries + ",new Series:" + newSeries);
        // Preferences, theme and event change only when the series differs; choosing the current
        // series just closes the screen.
        if (newSeries != lastSeries) {
            SharePreUtil.setSeries(newSeries);
            SharePreUtil.setMachineId("" + list.get(0).getIndex());
            SharePreUtil.setMachineName(list.get(0).getName());
            SharePreUtil.setNetBTName(list.get(0).getBluetoothName());
            // 切换主题
            if (newSeries == CConst.modelIds[1] || newSeries == CConst.modelIds[2]) {
                SharePreUtil.setTheme(R.style.Q1Theme);
            } else if (newSeries == CConst.modelIds[0]) {
                SharePreUtil.setTheme(R.style.YYTheme);
            } else if (list.get(0).getColorType() == CConst.tube) {
                SharePreUtil.setTheme(R.style.WireMarkMachineTheme);
            } else {
                SharePreUtil.setTheme(R.style.AppTheme);
            }
            // Posted only after the preferences above are written.
            EventBus.getDefault().post(new EventMessage(0, "CHANGE_SERIES", null, null));

        }
        // 第一次选择主机型 跳转进入app 首页
        if (lastSeries == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_data", 0);
            startActivity(intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_series2;
    }

    @Override
    protected void initData() {
    }

}
