/*
 * Builds the home screen: a looping poster banner, a classification tree with a paged list of
 * public templates for the chosen classification, and shortcuts to new labels, scan modeling,
 * series switching and the printer list. Start-up runs initViews, then initData, which loads
 * banners and classifications. The first classification leaf feeds refreshListData, which resets
 * page_no and fetches page 1. Load-more raises page_no and fetches later pages, rolling it back on
 * failure. templateClassId and page_no are shared by the selection, refresh and paging paths.
 * Bluetooth callbacks and onResume set the device icon, and an EventBus event loads the template
 * for the current consumable.
 */
package com.telrovex.app.module.home.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.adapter.HomeTemplateAdapter;
import com.telrovex.app.module.edit.adapter.OneClassTemplateAdapter;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.home.activity.SearchTemplateActivity;
import com.telrovex.app.module.home.activity.SelectSeriesActivity2;
import com.telrovex.app.module.home.activity.TemplateActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.module.home.adapter.HomeBannerAdapter;
import com.telrovex.app.module.home.adapter.NewHomeAdapter;
import com.telrovex.app.module.home.bean.PosterDataBean;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.my.activity.TeachActivity;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.module.template.fragment.TemplateFragment;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.PrinterU10;
import com.telrovex.app.printer.PrinterU20;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.app.view.MyStaggeredGridLayoutManager;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.telrovex.sdk.utils.LogUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseFragment {

    private static final String TAG = "newh";

    @BindView(R.id.srl_refresh_layout)
    SwipeRefreshLayout srlRefreshLayout;

    @BindView(R.id.b_banner)
    Banner bBanner;
    @BindView(R.id.tv_select_series)
    TextView tvSelectSeries;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_tutorial)
    TextView tvTutorial;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    @BindView(R.id.iv_new_label_yy)
    TextView ivNewLabelYY;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.ll_new_label)
    LinearLayout llNewLabel;
    @BindView(R.id.rvTemplate)
    RecyclerView rvTemplate;

    @BindView(R.id.layoutNewLabel)
    RelativeLayout layoutNewLabel;

    @BindView(R.id.layoutTemplateTitle)
    LinearLayoutCompat layoutTemplateTitle;

    @BindView(R.id.layoutIndustry)
    LinearLayoutCompat layoutIndustry;

    @BindView(R.id.rvTemplateOneClass)
    RecyclerView rvTemplateOneClass;

    @BindView(R.id.srlRefreshData)
    SwipeRefreshLayout srlRefreshDataLayout;

    /**
     * Shared by the banner adapter and its click handler; getBannerData clears and refills this
     * same list in place.
     */
    HomeBannerAdapter bannerImageAdapter;
    ArrayList<PosterDataBean> bannerImagList = new ArrayList<>();

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    @BindView(R.id.iv_current_template_preview)
    ImageView ivCurrentTemplatePreview;

    @BindView(R.id.tv_current_consumables_title)
    TextView tvCurrentConsumablesTitle;

    @BindView(R.id.view_consumable)
    View viewConsumable;

    /**
     * Adapter for the two-column staggered grid that initRecyclerView sets up.
     */
    private NewHomeAdapter newHomeAdapter;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; onResume uses it for a 300 ms delayed series refresh.
     */
    private Handler handler = new Handler();

    private OneClassTemplateAdapter oneClassTemplateAdapter;
    private HomeTemplateAdapter homeTemplateAdapter;
    /**
     * Handed to OneClassTemplateAdapter at creation; a successful classification request replaces
     * the adapter's data.
     */
    private List<TemplateClassificationGet.DataBean> templateClassList = new ArrayList<>();
    /**
     * One-based index of the last template page requested. refreshListData resets it to 1,
     * load-more increments it, and a failed later page decrements it.
     */
    private int page_no = 1;
    /**
     * Classification whose templates are listed. It is empty until the classification request
     * succeeds or the user picks one, and refresh and load-more both reuse it.
     */
    private String templateClassId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy and lets onEventMessage receive events.
        EventBus.getDefault().register(this);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initViews() {
        initBanner();
        // Each of the four listed themes gets the same layout and builds the template lists. Under
        // any other theme the lists are not built, so homeTemplateAdapter stays null and
        // refreshListData does nothing.
        switch (SharePreUtil.getTheme()) {
            case R.style.AppTheme -> {
                layoutTemplateTitle.setVisibility(View.VISIBLE);
                layoutIndustry.setVisibility(View.VISIBLE);
                srlRefreshDataLayout.setVisibility(View.GONE);
                initIndustryTemplateRecyclerView();
            }
            case R.style.Q1Theme -> {
                layoutTemplateTitle.setVisibility(View.VISIBLE);
                layoutIndustry.setVisibility(View.VISIBLE);
                srlRefreshDataLayout.setVisibility(View.GONE);
                initIndustryTemplateRecyclerView();
            }
            case R.style.WireMarkMachineTheme -> {
                layoutTemplateTitle.setVisibility(View.VISIBLE);
                layoutIndustry.setVisibility(View.VISIBLE);
                srlRefreshDataLayout.setVisibility(View.GONE);
                initIndustryTemplateRecyclerView();
            }
            case R.style.YYTheme -> {
                layoutTemplateTitle.setVisibility(View.VISIBLE);
                layoutIndustry.setVisibility(View.VISIBLE);
                srlRefreshDataLayout.setVisibility(View.GONE);
                initIndustryTemplateRecyclerView();
            }
        }

        // Picks one new-label entry. AppTheme and Q1Theme show llNewLabel, WireMarkMachineTheme
        // shows tvMax, and every other theme, YYTheme included, shows ivNewLabelYY.
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {
            llNewLabel.setVisibility(View.VISIBLE);
            ivNewLabelYY.setVisibility(View.GONE);
            tvMax.setVisibility(View.GONE);
            LogUtils.i("工业 or Q1");
        } else if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            tvMax.setVisibility(View.VISIBLE);
            llNewLabel.setVisibility(View.GONE);
            ivNewLabelYY.setVisibility(View.GONE);
        } else {
            ivNewLabelYY.setVisibility(View.VISIBLE);
            llNewLabel.setVisibility(View.GONE);
            tvMax.setVisibility(View.GONE);
            LogUtils.i("家用");
        }

        // Both branches hide the tutorial entry, so it is hidden under every theme.
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            tvTutorial.setVisibility(View.GONE);

        } else {
            tvTutorial.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the classification tree to the template list. Picking a leaf stores its id and reloads
     * page 1, tapping a title row toggles its expansion, and tapping a template loads its details.
     */
    private void initIndustryTemplateRecyclerView() {
        oneClassTemplateAdapter = new OneClassTemplateAdapter(R.layout.item_home_template_one_class, templateClassList, new OneClassTemplateAdapter.OnTemplateSelectedListener() {
            @Override
            public void onTemplateSelected(String classificationId) {
                // Stored before the reload so that later pull-to-refresh and load-more calls ask
                // for the same classification.
                templateClassId = classificationId;
                refreshListData(templateClassId);
            }
        });

        rvTemplateOneClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTemplateOneClass.setAdapter(oneClassTemplateAdapter);

        oneClassTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the title row toggles expansion; clicks on other child views are ignored.
                if (view.getId() == R.id.layoutTitle) {
                    oneClassTemplateAdapter.switchItemExpandStatus(position);
                }
            }
        });

        // Starts empty and is filled one page at a time by getPublicTemplateList.
        homeTemplateAdapter = new HomeTemplateAdapter(R.layout.item_home_template, new ArrayList<>());
        rvTemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTemplate.setAdapter(homeTemplateAdapter);

        homeTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception from reading the item or starting the request is logged instead of
                // reaching the click dispatcher.
                try {
                    TemplateGet.DataBean item = homeTemplateAdapter.getItem(position);
                    requestTemplateDetails(item);
                } catch (Exception e) {
                    LogUtils.e(TAG, "e:" + e);
                }

            }
        });
        homeTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the pull-to-refresh spinner while the footer shows paging progress.
                srlRefreshLayout.setRefreshing(false);
                // When offline the footer is ended and page_no is left unchanged, so no page is
                // skipped.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    // 无网
                    homeTemplateAdapter.loadMoreEnd();
                    return;
                }
                // The page index goes up before the request and is rolled back if the request
                // fails.
                page_no += 1;
                // Mode 0 leaves machine_id out of the request. For example, page_no goes from 1 to
                // 2 and page 2 is requested; if that fails while page_no is still 2, it drops back
                // to 1.
                getPublicTemplateList(templateClassId, 0, page_no);
            }
        }, rvTemplate);

        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 of the current classification; if nothing has been selected yet,
                // the request carries an empty classification_id.
                refreshListData(templateClassId);
            }
        });

        // Hides the new-label area while the list is dragged or settling and shows it again once
        // scrolling stops.
        rvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("yk", "onScrollStateChanged: " + newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        layoutNewLabel.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        layoutNewLabel.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Shows a progress dialog, then posts templateTube.get for one public template. The cache key
     * is the details key plus the template id. On a successful response with data, the first entry
     * opens TemplateDetailsActivity with actionType 1. The dialog is dismissed on every success or
     * failure path.
     */
    private void requestTemplateDetails(TemplateGet.DataBean item) {
        NewProgressDialog newProgressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        newProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("is_public", "1");
        params.put("template_id", item.getTemplate_id());
        String urlByUrlId = CacheKey.TEMPLATE_GET_DETAILS + item.getTemplate_id();
        HttpUtil.post(getActivity(), null, true, true, urlByUrlId, params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                if (response.isSuccess()) {
                    if (ListUtil.isNotEmpty(response.getData())) {
                        // Only the first returned entry is used.
                        TemplateGet.DataBean dataBean = response.getData().get(0);
                        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        // The template is passed as JSON through a static field rather than an
                        // intent extra, and it is written before startActivity.
                        TemplateDetailsActivity.templateData = gson.toJson(dataBean);
                        startActivity(intent);
                    }
                }
                // Dismissed even when the response is unsuccessful or empty, which leaves the user
                // on this screen.
                newProgressDialog.dismiss();
            }

            @Override
            public void callBackWhenFail(String message) {
                LogUtils.i("callBackWhenFail:" + message);
                TubeToast.show(message);
                newProgressDialog.dismiss();
            }
        });
    }

    /**
     * Sets up a two-column vertical staggered grid with 10 dp spacing converted to pixels. A
     * footer is added and a tap opens TemplateActivity with the tapped item as JSON.
     */
    private void initRecyclerView() {
        MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to close
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration( // 设置间距
                DpUtil.dip2px(getContext(), 10),
                DpUtil.dip2px(getContext(), 10),
                DpUtil.dip2px(getContext(), 10)));

        newHomeAdapter = new NewHomeAdapter(getActivity());
        rvRecyclerView.setAdapter(newHomeAdapter);

        newHomeAdapter.addFooterView(getLayoutInflater().inflate(R.layout.layout_footer_view, null),0);

        newHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TemplateActivity.class);
                intent.putExtra("data", gson.toJson(newHomeAdapter.getData().get(position)));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a new banner adapter over the shared list on each call. It runs from initViews and
     * again after every successful banner fetch.
     */
    void initBanner() {
        bannerImageAdapter = new HomeBannerAdapter(getContext(), bannerImagList);
        bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Guards against a stale position and a missing link; a poster with an empty URL
                // does nothing when tapped.
                if (position < bannerImagList.size() && !TextUtils.isEmpty(bannerImagList.get(position).getPoster_url())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", bannerImagList.get(position).getPoster_url());
                    intent.putExtra("title", bannerImagList.get(position).getPoster_title());
                    startActivity(intent);
                }
            }
        });
        // Looping is on and the banner advances every 8000 ms.
        bBanner.isAutoLoop(true);
        bBanner.setLoopTime(8000);
        bBanner.setIndicatorGravity(1);
        // The lifecycle observer lets the banner library follow this fragment's lifecycle while
        // looping.
        bBanner.setStartPosition(1)
                .setAdapter(bannerImageAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
        bBanner.start();
    }


    /**
     * Order: banners first, then the Bluetooth callback (removed in onDestroy), then
     * classifications, whose success chains into page 1 of the template list.
     */
    @Override
    protected void initData() {
        LogUtils.i("test", "NewHomeFragment init:" + SharePreUtil.getSeriesId());
        getBannerData();
        BluetoothUtil.getInstance().addPutySppCallbacksImp(sppCallbacksImp);
        getTemplateClassification();
    }

    /**
     * Requests classifications for the saved series, using a cache key that includes the series
     * id. Its tag is TemplateFragment's class name, so the cancelTag call in onDestroy does not
     * cancel it.
     */
    private void getTemplateClassification() {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "template.classification.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        LogUtils.i(TAG, "series:" + SharePreUtil.getSeriesId());

        HttpUtil.post(getActivity(), TemplateFragment.class.getName(), true, false, CacheKey.TEMPLATE_CLASSIFICATION_GET + SharePreUtil.getSeriesId(), params,
                "", new HttpCallBack<List<TemplateClassificationGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TemplateClassificationGet.DataBean>> response) {
                        // Stops whichever refresh indicator this theme uses: srlRefreshLayout for
                        // AppTheme and WireMarkMachineTheme, srlRefreshDataLayout otherwise. The
                        // null checks cover views that are not bound.
                        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            if (srlRefreshDataLayout != null) {
                                srlRefreshDataLayout.setRefreshing(false);
                            }
                        }
                        if (response.isSuccess()) {
                            List<TemplateClassificationGet.DataBean> data = response.getData();
                            if (data != null && data.size() > 0) {
                                // Expands the first child of the first top-level entry. The
                                // default classification is data[0].children[0].children[0], so
                                // both nested lists must be non-empty; only the top-level list is
                                // checked.
                                data.get(0).getChildren().get(0).setExpand(true);
                                oneClassTemplateAdapter.replaceData(data);
                                templateClassId = data.get(0).getChildren().get(0).getChildren().get(0).getClassification_id();
                                refreshListData(templateClassId);
                            }
                        } else {
                            // On a non-success code the tree and the list stay as they are.
                            ReturnCodeUtils.show(getActivity());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String message) {
                        TubeToast.show(message);
                        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            if (srlRefreshDataLayout != null) {
                                srlRefreshDataLayout.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Empties the banner, then reloads the posters for the saved series. On success it refills the
     * shared list and rebuilds the banner; on failure the banner stays empty.
     */
    void getBannerData() {
        // The old size is read before clear so that the removal notice covers every old item. For
        // example, 3 posters give notifyItemRangeRemoved(0, 3).
        int positionStart = bannerImagList.size();
        bannerImagList.clear();
        if (null != bannerImageAdapter) {
            bannerImageAdapter.notifyItemRangeRemoved(0, positionStart);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "poster.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));

        // Tagged with this class name, so the cancelTag call in onDestroy cancels this request.
        HttpUtil.post(getActivity(), NewHomeFragment.class.getName(), true, false, CacheKey.POSTER_GET + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<PosterDataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<PosterDataBean>> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        bannerImagList.addAll(response.getData());
                        if (null != bannerImageAdapter) {
                            bannerImageAdapter.notifyItemRangeInserted(0, bannerImagList.size());
                        }
                        // Rebuilding gives the banner a fresh adapter over the refilled list and
                        // starts it again.
                        initBanner();
                    }
                }
            }

            @Override
            public void callBackWhenFail(String message) {

            }
        });
    }

    /**
     * Resets paging to page 1, empties the list in place and turns off load-more so the footer
     * cannot fire during the reload, then shows the spinner and fetches page 1. It does nothing
     * until initIndustryTemplateRecyclerView has created the adapter.
     */
    public void refreshListData(String classificationId) {
        page_no = 1;
        if (homeTemplateAdapter != null) {
            homeTemplateAdapter.getData().clear();
            homeTemplateAdapter.notifyDataSetChanged();
            homeTemplateAdapter.setEnableLoadMore(false);
            srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(classificationId, 0, page_no);
        }
    }

    /**
     * Posts templateTube.get for one page of 20 public templates in the given classification and
     * the saved series. A positive mode adds machine_id; the callers here pass 0. The request tag
     * is "publicTemplate" plus the class id, and the cache key combines the class id and the
     * series.
     */
    private void getPublicTemplateList(String classId, int mode, int pageNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        if (mode > 0) {
            params.put("machine_id", mode + "");
        }
        params.put("is_public", "1");
        params.put("classification_id", classId);
        params.put("page_no", pageNo + "");
        params.put("distinguish", "1");

        params.put("page_size", "20");

        HttpUtil.post(getActivity(), "publicTemplate" + classId, true, false, CacheKey.TEMPLATE_GET_PUBLIC_LIST + classId + "series" + SharePreUtil.getSeriesId(), params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                // When offline the footer is ended, but the response is still processed below.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    // 无网
                    homeTemplateAdapter.loadMoreEnd();
                }
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.setRefreshing(false);
                }
                if (response.isSuccess()) {
                    List<TubeTemplateInfoBean> dataList = response.getData();
                    // Appends this page to what is already loaded.
                    homeTemplateAdapter.addData(dataList);
                    // More pages exist while 0 < loaded < total. For example, with total 45, two
                    // pages give 40, so loading completes and stays open; a third page brings 45,
                    // so loading ends. An empty result also ends it.
                    final int number = response.getTotal();
                    if ((homeTemplateAdapter.getData().size() > 0) && (homeTemplateAdapter.getData().size() < number)) {
                        homeTemplateAdapter.loadMoreComplete();
                        homeTemplateAdapter.setEnableLoadMore(true);
                    } else {
                        homeTemplateAdapter.loadMoreEnd();
                        // Load-more is switched back on in both branches; after loadMoreEnd the
                        // footer shows its end state instead of asking for more.
                        homeTemplateAdapter.setEnableLoadMore(true);
                    }

                } else {
                    ReturnCodeUtils.show(getActivity());
                    // Reports the return code and lets the footer accept another load-more.
                    homeTemplateAdapter.loadMoreComplete();
                    homeTemplateAdapter.setEnableLoadMore(true);
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.setRefreshing(false);
                }
                // Rolls back only a later page, and only if page_no still matches this request.
                // For example, page 3 fails with page_no still 3, so it becomes 2. If a refresh
                // reset page_no to 1 in the meantime, it is left at 1.
                if (pageNo > 1 && page_no == pageNo) {
                    page_no = pageNo - 1;
                }
                // Puts the footer into its failed state and turns load-more back on.
                homeTemplateAdapter.loadMoreFail();
                homeTemplateAdapter.setEnableLoadMore(true);
                TubeToast.show(message);
            }
        });
    }

    /**
     * Dispatches every bound shortcut by view id; several cases hand off to helper methods below.
     */
    @OnClick({R.id.tv_scan_code_modeling, R.id.tv_select_series,
            R.id.tv_new_label, R.id.iv_device_list,
            R.id.tv_max, R.id.iv_new_label_yy, R.id.imgSearchTemplate, R.id.iv_current_template_preview, R.id.tv_tutorial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_current_template_preview:
                // Opens the editor for the template found for the current consumable.
                createLableByConsumable();
                break;
            case R.id.tv_scan_code_modeling:
                scanCodeCreateMode();
                break;
            case R.id.tv_select_series:
                // Only the series button is guarded against double clicks.
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }
                showThemeDialog();
                break;

            case R.id.imgSearchTemplate:
                startActivity(new Intent(getContext(), SearchTemplateActivity.class));
                break;

            case R.id.tv_max:
                // Opens the attribute screen with TemplateAttributeStatus 0 and Action 1.
                Intent intent2 = new Intent(getContext(), TubePrinterTemplateAttributeActivity.class);
                intent2.putExtra("TemplateAttributeStatus", 0);
                intent2.putExtra("Action", 1);
                startActivity(intent2);
                break;
            case R.id.tv_new_label:
                Intent intent;
                // Only AppTheme gets TemplateAttributeActivity; every other theme, including
                // Q1Theme, which also shows this button, gets TemplateAttributeActivityYY.
                if (SharePreUtil.getTheme() == R.style.AppTheme) {
                    intent = new Intent(getContext(), TemplateAttributeActivity.class);
                    intent.putExtra("action", 1);
                } else {
                    intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
                    intent.putExtra("action", 1);
                }
                startActivity(intent);
                break;
            case R.id.iv_new_label_yy:
                newLabel();
                break;

            case R.id.tv_tutorial: {
                startActivity(new Intent(getActivity(), TeachActivity.class));
            }
            break;

            case R.id.iv_device_list:

                // Continues only when all requested permissions are granted; a partial grant does
                // nothing. If Bluetooth is already on, the device list opens; otherwise the system
                // enable prompt is shown and onActivityResult handles its result.
                PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            //判断蓝牙是否开启
                            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                openPrinterDeviceActivity();
                            } else {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                            }
                        }
                    }
                });

                break;
        }
    }

    /**
     * For a PrinterU10 printer it opens the attribute screen. Otherwise it opens NewActivityYY
     * directly with a blank template: the default name, size values 24 and 9, page type 2, no
     * cable label, data source 0 and the print page hidden.
     */
    void newLabel() {
        if (BasePrinter.getCurrentPrinter() instanceof PrinterU10) {
            Intent intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
            intent.putExtra("action", 1);
            startActivity(intent);
            return;
        }
        String templateNameString = getString(R.string.blank_template);
        Intent sendIntent = new Intent();
        sendIntent.putExtra("arrayModel", "");
        sendIntent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);
        sendIntent.putExtra("series", "" + SharePreUtil.getSeriesId());
        sendIntent.putExtra("templateNameString", templateNameString);
        // The size strings are parsed into Float extras, so the receiver reads them as floats.
        sendIntent.putExtra("templateWidthInt", Float.valueOf("24"));
        sendIntent.putExtra("templateHeightInt", Float.valueOf("9"));

        sendIntent.putExtra("printDirectInt", 0);
        sendIntent.putExtra("pageTypeInt", 2);
        sendIntent.putExtra("isCableLabelInt", 0);
        sendIntent.putExtra("dataSource", 0);
        sendIntent.putExtra("diBian", 0L);
        sendIntent.putExtra("isShowPrintPage", false);
        sendIntent.setClass(getContext(), NewActivityYY.class);
        startActivity(sendIntent);
    }

    /**
     * Reads the template that requestTemplateByConsumablesId stored as the preview's tag. Its
     * content goes through the static NewActivityYY.templateData, and its other fields go into a
     * bundle, with numeric strings converted by NumberUtil.
     */
    private void createLableByConsumable() {
        TemplateGet.DataBean dataBean = (TemplateGet.DataBean) ivCurrentTemplatePreview.getTag();
        Intent intent = new Intent(getActivity(), NewActivityYY.class);
        Bundle bundle = new Bundle();
        NewActivityYY.templateData = dataBean.getContent();

        bundle.putInt("type", 1);
        bundle.putString("templateNameString", dataBean.getTemplate_name());
        bundle.putString("lid", dataBean.getTemplate_id());
        bundle.putFloat("templateWidthInt", NumberUtil.convertFloat(dataBean.getWidth()));
        bundle.putFloat("templateHeightInt", NumberUtil.convertFloat(dataBean.getHeight()));
        bundle.putInt("alignment", dataBean.getAlignment());
        bundle.putInt("blankArea", dataBean.getBlankArea());
        bundle.putInt("printDirectInt", NumberUtil.convertInt(dataBean.getPrint_direction()));
        bundle.putInt("pageTypeInt", NumberUtil.convertInt(dataBean.getPaper_type()));
        bundle.putInt("isCableLabelInt", dataBean.getCableLabel());
        bundle.putInt("tailDirectionInt", NumberUtil.convertInt(dataBean.getTailDirection()));
        // An empty tail length becomes 0; any other text is parsed with Double.valueOf, which
        // throws on non-numeric text.
        bundle.putDouble("tailLengthDouble", TextUtils.isEmpty(dataBean.getTailLength()) ? 0d : Double.valueOf(dataBean.getTailLength()));
        bundle.putInt("mirrorLabelType", dataBean.getMirrorLabelType());
        bundle.putDouble("offsetX", dataBean.getOffset_x());
        bundle.putDouble("offsetY", dataBean.getOffset_y());

        bundle.putInt("printDestiny", NumberUtil.convertInt(dataBean.getPrint_concentration()));
        bundle.putString("printSpeed", dataBean.getPrint_speed());
        bundle.putString("background_image", dataBean.getBackground_image());
        // Any paper type other than 2 forces fixedLength to 1 on the bean before it is read. For
        // example, paper type 1 gives fixedLength 1, while type 2 keeps the bean's own value.
        if (NumberUtil.convertInt(dataBean.getPaper_type()) != 2) {
            dataBean.setFixedLength(1);
        }
        bundle.putInt("fixedLength", dataBean.getFixedLength());
        bundle.putString("ExcelName", dataBean.gettExcelName());
        bundle.putString("ExcelContent", dataBean.gettExcelContent());
        // templateVersion is put on the intent directly; the bundle extras are merged in
        // afterwards.
        intent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 切换系列
     */
    private void showThemeDialog() {
        // The global flag is set before the series screen opens.
        AppConst.isNetworkData=true;
        Intent intent = new Intent(getActivity(), SelectSeriesActivity2.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, StaticVariable.REQUEST_SELECT_SERIES);
    }

    /**
     * 扫描建模
     */
    private void scanCodeCreateMode() {
        // The scan screen opens with type 0 only when every requested camera permission is
        // granted.
        PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    Intent intent = new Intent(getActivity(), ScanCodeModelingActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth enable result is handled here; RESULT_OK opens the device list, and
        // any other result code is ignored.
        if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.d("NewHomeFragment中打开蓝牙成功");
                openPrinterDeviceActivity();
            }

        }

    }

    private void openPrinterDeviceActivity() {
        //跳转到选择设备界面
        Intent intent = new Intent(getActivity(), MyPrinterActivity.class);
        startActivityForResult(intent, 222);
    }


    /**
     * Sets the device icon from the current connection at once. After 300 ms it refreshes machine
     * info when online, rebuilds the series list, and shows the name of the first entry whose id
     * matches the saved series. If no machine id is saved yet, that entry's index and name are
     * saved.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PrinterInstance.getInstance().isConnected()) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetUtils.isNetworkConnected(getActivity())) {
                    HttpUtil.getMechineInfo(getActivity());
                }

                StaticVariable.Clear();
                StaticVariable.getSeries();
                ArrayList<ModelBase> machineTypeList = StaticVariable.getMachineTypeList();
                // The loop stops at the first match; if no entry matches, the title and the saved
                // machine are left as they are.
                for (int i = 0; i < machineTypeList.size(); i++) {
                    if (machineTypeList.get(i).getSeriesId() == SharePreUtil.getSeriesId()) {
                        String seriesName = AppUtil.GetSeries(getActivity(), machineTypeList.get(i).getSeriesName());
                        tvSelectSeries.setText(seriesName);
                        if (TextUtils.isEmpty(SharePreUtil.getMachineId())) {
                            SharePreUtil.setMachineId(machineTypeList.get(i).getIndex() + "");
                            SharePreUtil.setMachineName(machineTypeList.get(i).getName());
                        }
                        LogUtils.i("刷新系列名：" + SharePreUtil.getSeriesId() + "," + seriesName);
                        break;
                    }
                }
            }
        }, 300);
    }


    @Override
    public void onDestroy() {
        // Clears the banner click listener, which refers back to this fragment.
        if (bannerImageAdapter != null) {
            bannerImageAdapter.setOnBannerListener(null);
        }

        // Removes the callback registered in initData.
        if (PrinterInstance.getInstance() != null) {
            BluetoothUtil.getInstance().removePutySppCallbacksImp(sppCallbacksImp);
        }
        // Cancels only requests tagged with this class name, such as the banner request; the
        // classification, template and consumable requests use other tags.
        OkHttpUtils.getInstance().cancelTag(NewHomeFragment.class.getName());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Updates the device icon for the saved printer address only. The connect handler sets the
     * image on the thread that calls it, while the disconnect handler posts to the activity's UI
     * thread.
     */
    private PutySppCallbacksImp sppCallbacksImp = new PutySppCallbacksImp() {

        @Override
        public void sppConnected(BluetoothDevice device) {
            // equals is called on the saved address, and the comparison is case-sensitive.
            if (SharePreUtil.getBluetoothAdress().equals(device.getAddress())) {
                ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            }
        }

        @Override
        public void sppDisconnected(String device) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(device, SharePreUtil.getBluetoothAdress())) {
                        ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                    }
                }
            });
        }
    };

    /**
     * Delivered on the main thread; every event code other than CODE_QUERY_CONSUMABLES_INFO is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        switch (event.code) {
            // 刷新当前耗材可用的模板
            case EventMessage.CODE_QUERY_CONSUMABLES_INFO:
                requestTemplateByConsumablesId();
                break;
        }
    }

    /**
     * Runs only for a PrinterU20 printer that reports a positive consumables id. It posts
     * templateTube.get for public templates matching that id. With data, the first template's
     * preview and name are shown and the bean is stored as the preview's tag; with none, the panel
     * is hidden. An unsuccessful code changes nothing, while a failed request hides the panel.
     */
    private void requestTemplateByConsumablesId() {
        int consumablesNumber = 0;
        if (!(BasePrinter.getCurrentPrinter() instanceof PrinterU20)) return;
        consumablesNumber = ((PrinterU20) BasePrinter.getCurrentPrinter()).getConsumablesId();

        // Zero or a negative id returns early and leaves the panel as it was.
        if (consumablesNumber <= 0) return;
        final HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("is_public", "1");
        params.put("consumableIdentification", consumablesNumber + "");
        LogUtils.i("request template:" + consumablesNumber);
        String urlByUrlId = CacheKey.BACKGROUND_YY_GET_LISTYY + consumablesNumber;
        // The same URL string is used as the request tag and the cache key, so each consumables id
        // has its own cache entry.
        HttpUtil.post(getActivity(), urlByUrlId, true, false, urlByUrlId
                , params, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> response) {
                        if (response.isSuccess()) {
                            boolean canUse = false;
                            if (ListUtil.isNotEmpty(response.getData())) {
                                TemplateGet.DataBean dataBean = response.getData().get(0);
                                // The preview URL is the photo base URL joined directly to the
                                // template's preview image path.
                                GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + dataBean.getPreview_image(), ivCurrentTemplatePreview);
                                tvCurrentConsumablesTitle.setText(dataBean.getTemplate_name());
                                ivCurrentTemplatePreview.setTag(dataBean);
                                canUse = true;
                            }
                            if (canUse) {
                                viewConsumable.setVisibility(View.VISIBLE);
                            } else {
                                viewConsumable.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void callBackWhenFail(String message) {
                        viewConsumable.setVisibility(View.GONE);
                        LogUtils.i("callBackWhenFail:" + message);
                    }
                });
    }
}
