/*
 * Shows the user's own logos (is_public 0) in a single paged list. Tapping a logo passes its image
 * value to the OnSelectLogo given to the constructor, and a row's delete control removes the logo
 * on the server and then in the list. initViews binds the layout and reads the category beans,
 * initData loads page 1 for the first category, and load-more fetches later pages with the stored
 * category and the shared page field.
 */
package com.telrovex.app.module.edit.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.FragmentMyLogoListBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SelectLogoDialog;
import com.telrovex.app.module.edit.adapter.MyLogoAdapter;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.bean.LogoGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLogoListFragment extends BaseFragment {

    private ArrayList<Parcelable> listData;
    public MyLogoAdapter myLogoAdapter;
    ArrayList<LogoGet.DataBean> logoIamgbean = new ArrayList<>();
    /**
     * View binding attached to the view with id no_divider inside the inflated layout.
     */
    private FragmentMyLogoListBinding binding;
    private int page = 1;

    private String classification_id = "";


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_history;
    }

    @Override
    protected void initViews() {
        // getView() must already return the inflated layout at this point.
        binding = FragmentMyLogoListBinding.bind(getView().findViewById(R.id.no_divider));
        Bundle arguments = getArguments();
        // Category beans are read under the myListData key.
        listData = arguments.getParcelableArrayList("myListData");
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(getActivity());

    }

    /**
     * Receives the tapped logo's image value. It is checked for null before each use, so without
     * it taps do nothing.
     */
    private SelectLogoDialog.OnSelectLogo onSelectLogo;

    /**
     * Fragments need a no-argument constructor to be recreated by the system; that one leaves
     * onSelectLogo null.
     */
    public MyLogoListFragment() {
    }

    public MyLogoListFragment(SelectLogoDialog.OnSelectLogo onSelectLogo) {
        this.onSelectLogo = onSelectLogo;
    }

    private NewProgressDialog newProgressDialog;

    private void initRecyclerView() {
        // The delete callback passes the row position on to deleleLogo.
        myLogoAdapter = new MyLogoAdapter(logoIamgbean, new MyLogoAdapter.onDeleteMyLogoClickListener() {
            @Override
            public void onDeleteMyLogoClickListener(int position) {
                deleleLogo(position);
            }
        });
        binding.recyclerView.setAdapter(myLogoAdapter);
        myLogoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onSelectLogo != null) {
                    String logo_image = myLogoAdapter.getItem(position).getLogo_image();
                    onSelectLogo.onSelect(logo_image);
                }
            }
        });
        myLogoAdapter.isFirstOnly(false);
        myLogoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline taps return before page advances. Otherwise the stored category is
                // reused for the next page.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                page++;
                getImaglsit(classification_id, page);
            }
        }, binding.recyclerView);
    }

    /**
     * Posts logo.delete for the row's logo_id and removes that row when the server accepts it. The
     * progress dialog is dismissed in both callbacks, and a transport failure also toasts its
     * message.
     */
    private void deleleLogo(int position) {
        LogoGet.DataBean dataBean = myLogoAdapter.getItem(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "logo.delete");
        params.put("logo_id", dataBean.getLogo_id());
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    myLogoAdapter.remove(position);
                    myLogoAdapter.notifyDataSetChanged();

                } else ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Fetches one page of 20 of the user's own logos. No category id is sent, but the id is still
     * stored for load-more and forms the cache key. The page parameter shadows the field, so the
     * callback checks the page that was requested.
     */
    public void getImaglsit(String classification_id, int page) {
        this.classification_id = classification_id;
        HashMap<String, String> params = new HashMap<>();
        params.put("series", SharePreUtil.getSeriesId() + "");
        params.put("method", "logo.get");
        params.put("is_public", "0");
        params.put("page_no", page + "");
        params.put("page_size", "20");

        String key = CacheKey.LOGO_GET_LIST + classification_id;
        HttpUtil.post(getActivity(), CacheKey.LOGO_GET_LIST + classification_id, true, false, key, params, "", new HttpCallBack<List<LogoGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<LogoGet.DataBean>> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // Page 1 replaces the rows, and later pages append to them.
                        if (page == 1) {
                            myLogoAdapter.getData().clear();
                        }
                        myLogoAdapter.addData(response.getData());
                        // Load-more ends once the row count equals the server total. For example,
                        // a total of 25 gives 20 and then 25 rows, ending after page 2.
                        if (response.getTotal() == myLogoAdapter.getData().size()) {
                            myLogoAdapter.loadMoreEnd();
                        } else {
                            myLogoAdapter.loadMoreComplete();
                        }

                    }

                } else {
                    // No error is shown here; load-more is only re-enabled.
                    myLogoAdapter.loadMoreComplete();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                myLogoAdapter.loadMoreComplete();
            }
        });
    }

    @Override
    protected void initData() {
        // listData must be non-null and non-empty: a null list throws NullPointerException and an
        // empty one throws IndexOutOfBoundsException. Only the first category is ever requested
        // from here.
        getImaglsit(((LogoClassificationGet.DataBean.ChildrenBean) listData.get(0)).getClassification_id(), page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows on each resume.
        myLogoAdapter.notifyDataSetChanged();
    }

}
