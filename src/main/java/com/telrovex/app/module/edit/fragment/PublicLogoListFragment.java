/*
 * Shows public logos (is_public 1), with a category list beside a paged list of the chosen
 * category's logos. Tapping a logo passes its image value to the OnSelectLogo listener. The first
 * category is requested while the lists are being built. A category tap clears the logos, resets
 * page to 1 and reloads, and load-more requests the next page for the stored category.
 */
package com.telrovex.app.module.edit.fragment;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentPublicLogoBinding;
import com.telrovex.app.dialog.SelectLogoDialog;
import com.telrovex.app.module.edit.adapter.PublicLogoAdapter;
import com.telrovex.app.module.edit.adapter.PublicNavigationAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicLogoListFragment extends BaseFragment {

    /**
     * Bound to the view with id glide_custom_view_target_tag inside the imag_layout layout.
     */
    FragmentPublicLogoBinding binding;
    private ArrayList<Parcelable> listData;
    /**
     * Category beans cast from listData; this is also the navigation adapter's data.
     */
    private ArrayList<LogoClassificationGet.DataBean.ChildrenBean> listBeans = new ArrayList<>();
    public PublicLogoAdapter logoAdapter;
    ArrayList<LogoGet.DataBean> logoIamgbean = new ArrayList<>();
    private PublicNavigationAdapter navigationAdapter;
    private int page = 1;

    private String classification_id = "";


    @Override
    protected int getLayoutResID() {
        return R.layout.imag_layout;
    }

    @Override
    protected void initViews() {
        binding = FragmentPublicLogoBinding.bind(getView().findViewById(R.id.glide_custom_view_target_tag));
        // Arguments must be present, with the category list under listData.
        listData = getArguments().getParcelableArrayList("listData");
        initRecyclerView();
    }

    /**
     * Receives the tapped logo's image value, and is checked for null before each use.
     */
    private SelectLogoDialog.OnSelectLogo onSelectLogo;

    /**
     * Fragments need a no-argument constructor to be recreated by the system; after such a
     * restore no listener is set.
     */
    public PublicLogoListFragment() {
    }

    public PublicLogoListFragment(SelectLogoDialog.OnSelectLogo onSelectLogo) {
        this.onSelectLogo = onSelectLogo;
    }

    private void initRecyclerView() {
        // logoIamgbean is the backing list, and a category tap passes it again through setNewData.
        logoAdapter = new PublicLogoAdapter(logoIamgbean);
        binding.rvLogo.setAdapter(logoAdapter);
        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onSelectLogo != null) {
                    String logo_image = logoAdapter.getItem(position).getLogo_image();
                    onSelectLogo.onSelect(logo_image);
                }
            }
        });
        logoAdapter.isFirstOnly(false);
        logoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When offline, this returns before page is incremented, so no page is skipped.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                page++;
                getImaglsit(classification_id, page);
            }
        }, binding.rvLogo);

        // Each element must be a ChildrenBean. With a null or empty listData no request is made.
        listBeans.clear();
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                LogoClassificationGet.DataBean.ChildrenBean e = (LogoClassificationGet.DataBean.ChildrenBean) listData.get(i);
                listBeans.add(e);
            }
            if (listBeans.size() > 0) {
                // Page 1 of the first category is requested here, so initData has nothing to load.
                getImaglsit(listBeans.get(0).getClassification_id(), page);
            }
        }

        navigationAdapter = new PublicNavigationAdapter(listBeans);
        binding.rvLogoTwoClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvLogoTwoClass.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The old category's logos are dropped before the new request returns.
                logoIamgbean.clear();
                logoAdapter.setNewData(logoIamgbean);
                navigationAdapter.position = position;
                navigationAdapter.notifyDataSetChanged();
                // 页数要恢复成1
                page = 1;
                getImaglsit(navigationAdapter.getItem(position).getClassification_id(), page);
            }
        });

    }

    /**
     * Left empty, because loading starts in initRecyclerView.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        logoAdapter.notifyDataSetChanged();
    }

    /**
     * @param classification_id 分类id
     * @param page              当前页
     */
    public void getImaglsit(String classification_id, int page) {
        // Always sends the category id, which is also stored for load-more and appended to the
        // cache key. The page parameter shadows the field, so the check below uses the requested
        // page.
        this.classification_id = classification_id;
        HashMap<String, String> params = new HashMap<>();
        params.put("series", SharePreUtil.getSeriesId() + "");
        params.put("method", "logo.get");
        params.put("is_public", "1");
        params.put("page_no", page + "");
        params.put("page_size", "20");
        params.put("classification_id", classification_id);

        String key = CacheKey.LOGO_GET_LIST + classification_id;
        HttpUtil.post(getActivity(), CacheKey.LOGO_GET_LIST + classification_id, true, false, key, params, "", new HttpCallBack<List<LogoGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<LogoGet.DataBean>> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // Page 1 replaces the rows, and later pages append to them.
                        if (page == 1) {
                            logoAdapter.getData().clear();
                        }
                        logoAdapter.addData(response.getData());
                        // Load-more ends when the loaded count reaches the total. For example, a
                        // total of 20 ends after the first page.
                        if (response.getTotal() == logoAdapter.getData().size()) {
                            logoAdapter.loadMoreEnd();
                        } else {
                            logoAdapter.loadMoreComplete();
                        }

                    }

                } else {
                    // Every refused request shows its code and message before load-more is
                    // re-enabled.
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    logoAdapter.loadMoreComplete();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // Transport failures are silent; load-more is re-enabled so a later scroll can
                // retry.
                logoAdapter.loadMoreComplete();
            }
        });
    }
}
