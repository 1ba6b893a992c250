/*
 * Shows logo categories in a navigation list and the logos of the selected category in a paged
 * list. Tapping a logo returns its image value to the host activity and closes that activity.
 * Category beans arrive in the fragment arguments, and the first category is fetched while the
 * lists are being built. Each further page comes from the adapter's load-more callback, which uses
 * the stored category and the shared page field; a category tap resets that field to 1. A delete
 * removes a row only after logo.delete reports success.
 */
package com.telrovex.app.module.edit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit.adapter.LogoAdapter;
import com.telrovex.app.module.edit.adapter.NavigationAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogoListFragment extends BaseFragment {

    @BindView(R.id.rv_navigation_recycler_view)
    RecyclerView rvNavigationRecyclerView;
    @BindView(R.id.rv_logo_recycler_view)
    RecyclerView rvLogoRecyclerView;
    /**
     * Categories unpacked from listData; this is also the backing list of the navigation adapter.
     */
    private ArrayList<LogoClassificationGet.DataBean.ChildrenBean> listBeans = new ArrayList<>();
    private ArrayList<Parcelable> listData;
    public LogoAdapter logoAdapter;
    /**
     * Backing list handed to logoAdapter, and handed again through setNewData when a category is
     * tapped.
     */
    ArrayList<LogoGet.DataBean> logoIamgbean = new ArrayList<>();
    private NavigationAdapter navigationAdapter;
    /**
     * Page number of the latest request, starting at 1. Load-more increments it before fetching.
     */
    private int page=1;
    private NewProgressDialog newProgressDialog;
    /**
     * Read from the arguments, defaulting to 0, and sent as is_public. Only the value 1 also sends
     * the category id and shows server errors.
     */
    private int logoType;

    /**
     * Category of the most recent getImaglsit call, which load-more reuses.
     */
    private String classification_id = "";


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_logo_list;
    }

    @Override
    protected void initViews() {
        // Arguments must be set, because a missing bundle makes the next line throw
        // NullPointerException.
        Bundle arguments = getArguments();
        listData = arguments.getParcelableArrayList("listData");
        logoType = arguments.getInt("logoType", 0);
        // The progress dialog is created after this call. Here only deleleLogo uses the dialog,
        // and that method runs from a tap.
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(getActivity());
    }

    private void initRecyclerView() {
        // The adapter's delete callback passes the row position on to deleleLogo.
        logoAdapter = new LogoAdapter(logoIamgbean, logoType, new LogoAdapter.OnDeleleLogoClickListener() {
            @Override
            public void onDeleleLogoClickListener(int position) {
                deleleLogo(position);
            }
        });
        rvLogoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLogoRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xfff0f0f0));
        rvLogoRecyclerView.setAdapter(logoAdapter);


        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped logo's logo_image goes back as the LOGO_IMAG extra with RESULT_OK.
                // The host activity is then finished through FinishActivityManager.
                String logo_image = logoAdapter.getItem(position).getLogo_image();
                Intent intent = new Intent();
                intent.putExtra("LOGO_IMAG", logo_image);
                getActivity().setResult(Activity.RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(getActivity());
            }
        });
        // Plays the item animation each time a row appears, not only the first time.
        logoAdapter.isFirstOnly(false);
        logoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When offline, this returns before page is incremented, so the page count stays
                // in step with the pages actually loaded.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                page++;
                getImaglsit(classification_id, page);
            }
        }, rvLogoRecyclerView);

        // Every element of listData is cast to ChildrenBean, so an element of another Parcelable
        // type throws ClassCastException. With a null or empty listData no request is made and
        // both lists stay empty.
        listBeans.clear();
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                LogoClassificationGet.DataBean.ChildrenBean e = (LogoClassificationGet.DataBean.ChildrenBean) listData.get(i);
                listBeans.add(e);
            }
            if (listBeans.size() > 0) {
                getImaglsit(listBeans.get(0).getClassification_id(), page);
            }
        }

        navigationAdapter = new NavigationAdapter(listBeans);
        rvNavigationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNavigationRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xfff0f0f0));
        rvNavigationRecyclerView.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous category's logos are cleared first, so they are not shown while
                // page 1 of the new category loads.
                logoIamgbean.clear();
                logoAdapter.setNewData(logoIamgbean);
                navigationAdapter.position = position;
                navigationAdapter.notifyDataSetChanged();
                // 页数要恢复成1
                page = 1;
                getImaglsit(navigationAdapter.getItem(position).getClassification_id(),page);
            }
        });

    }

    /**
     * Shows the progress dialog, then posts logo.delete with the row's logo_id. On success the row
     * is removed. A refused request shows the code and message through ReturnCodeUtils, and a
     * transport failure toasts the message. The dialog is dismissed in both cases.
     */
    void deleleLogo(int position) {
        newProgressDialog.show();
        LogoGet.DataBean dataBean = logoAdapter.getItem(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "logo.delete");
        params.put("logo_id", dataBean.getLogo_id());
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    // Uses the position captured when the delete was tapped.
                    logoAdapter.remove(position);
                    logoAdapter.notifyDataSetChanged();

                } else ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }


    @Override
    protected void initData() {
        LogUtils.i("test"," LogoListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the visible rows each time the fragment resumes.
        logoAdapter.notifyDataSetChanged();
    }

    /**
     * Requests one page of 20 logos for a category. The page parameter shadows the field, so the
     * callback checks the page that was actually requested.
     */
    public void getImaglsit(String classification_id,int page) {
        this.classification_id = classification_id;
        HashMap<String, String> params = new HashMap<>();
        params.put("series", SharePreUtil.getSeriesId() + "");
        params.put("method", "logo.get");
        params.put("is_public", "" + logoType);
        params.put("page_no", page+"");
        params.put("page_size", "20");
        // The category id is sent only for logoType 1. It is still stored for load-more and
        // appended to the cache key.
        if (logoType==1){
            params.put("classification_id", classification_id);
        }


        // Appending the id gives each category its own cache key.
        String key = CacheKey.LOGO_GET_LIST + classification_id;

        HttpUtil.post(getActivity(), CacheKey.LOGO_GET_LIST + classification_id, true, false, key, params, "", new HttpCallBack<List<LogoGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<LogoGet.DataBean>> response) {
                if (response.isSuccess()) {
                   if (response.getData() != null) {
                       // Page 1 replaces the current rows, and later pages append to them.
                       if (page==1){
                           logoAdapter.getData().clear();
                           logoAdapter.notifyDataSetChanged();
                       }
                       logoAdapter.addData(response.getData());
                       // The list ends once the loaded count equals the server total. With a total
                       // of 45, pages bring 20, 40 and then 45 rows, and only the third response
                       // calls loadMoreEnd.
                       if (response.getTotal()==logoAdapter.getData().size()){
                           logoAdapter.loadMoreEnd();
                       } else {
                           logoAdapter.loadMoreComplete();
                       }

                   }

                } else {
                    // Server errors are shown only for logoType 1; for other types the failure is
                    // silent.
                    if (logoType == 1) {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }

                    // Completing the load-more state lets the adapter request a page again later.
                    logoAdapter.loadMoreComplete();

                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // Transport failures show nothing and only re-enable load-more.
                logoAdapter.loadMoreComplete();
            }
        });
    }
}
