/*
 * Fetches the template classifications for the current series and builds one tab page per child
 * classification, using the user's stored selection. initData sends the request. On success, the
 * stored classification ids filter the top-level classifications; when nothing is stored, every
 * classification is taken. The collected children feed initTabLayout. The stored set is rewritten
 * to the ids actually used. Requests tagged with this class name are cancelled in onDestroy, and
 * the search icon opens SearchLabelActivity.
 */
package com.telrovex.app.module.template.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.activity.SearchLabelActivity;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.NoScrollViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 模板页面
 * */
public class TemplateFragment extends BaseFragment {

    /**
     * Tab strip and pager are bound by TemplateFragment_ViewBinding; both are set before initData
     * can build tabs.
     */
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_template;
    }

    @Override
    protected void initViews() {

    }

    /*初始化Tab*/
    private void initTabLayout(ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> datas) {
        // A null list builds nothing; an empty list still reaches setViewPager with no titles or
        // pages.
        if (datas == null) return;
        final ArrayList<TemplateListFragment> fragments = new ArrayList<>();
        final ArrayList<String> strings = new ArrayList<>();
        //真正展示的数据
        for (int i = 0; i < datas.size(); i++) {
            TemplateClassificationGet.DataBean.ChildrenBeanX childrenBeanX = datas.get(i);
            strings.add(childrenBeanX.getClassification_name());
            TemplateListFragment templateListFragment = new TemplateListFragment();
            Bundle bundle = new Bundle();
            // Each page receives its child classification serialized to JSON under the "data"
            // argument key, using the inherited gson.
            bundle.putString("data", gson.toJson(childrenBeanX));
            templateListFragment.setArguments(bundle);
            fragments.add(templateListFragment);
        }
        // Titles and fragments are filled in the same loop, so tab i shows the name of child i
        // over that child's page.
        stTabLayout.setViewPager(vpViewPager, strings.toArray(new String[0]), getActivity(), (ArrayList) fragments);
    }

    @Override
    protected void initData() {
        //获取模板类型
        getTemplateClassification();
    }

    /*
     * 获取模板类型*/
    void getTemplateClassification() {
        HashMap<String, String> getTemplateClassificationMap = new HashMap();
        getTemplateClassificationMap.put("method", "template.classification.get");
        // The series id is sent as a string and is also appended to the cache key, so each series
        // is cached under its own key.
        getTemplateClassificationMap.put("series", SharePreUtil.getSeriesId() + "");
        // The request tag is the class name, which onDestroy uses to cancel pending calls.
        HttpUtil.post(getActivity(), TemplateFragment.class.getName(), true, false,
                CacheKey.TEMPLATE_CLASSIFICATION_GET + SharePreUtil.getSeriesId(), getTemplateClassificationMap, "",
                new HttpCallBack<List<TemplateClassificationGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TemplateClassificationGet.DataBean>> response) {
                        if (response.isSuccess()) {
                            List<TemplateClassificationGet.DataBean> dataBeans = response.getData();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                ArrayList<TemplateClassificationGet.DataBean.ChildrenBeanX> strings = new ArrayList<>();
                                Set<String> personalClassification = SharePreUtil.getPersonalClassification();
                                // Keeps only top-level classifications whose id is stored, in
                                // server order; e.g. stored {A, C} with server list [A, B, C]
                                // yields A's children then C's. Rewriting the store with just the
                                // matches drops ids the server no longer returns. If nothing
                                // matches, the tabs are built from an empty list.
                                if (personalClassification != null && personalClassification.size() > 0) {
                                    HashSet<String> templateAMenuSelected = new HashSet<>();
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        if (personalClassification.contains(dataBeans.get(i).getClassification_id())) {
                                            strings.addAll(dataBeans.get(i).getChildren());
                                            templateAMenuSelected.add(dataBeans.get(i).getClassification_id());
                                        }
                                    }
                                    SharePreUtil.setPersonalClassification(templateAMenuSelected);
                                } else {
                                    if (personalClassification == null) {
                                        personalClassification = new HashSet<>();
                                    }
                                    // Nothing stored yet: every classification is selected and all
                                    // their ids are stored, so the menu dialog later opens with
                                    // every row ticked.
                                    HashSet<String> templateAMenuSelected = new HashSet<>();
                                    for (int i = 0; i < dataBeans.size(); i++) {
                                        strings.addAll(dataBeans.get(i).getChildren());
                                        templateAMenuSelected.add(dataBeans.get(i).getClassification_id());
                                        personalClassification.add(dataBeans.get(i).getClassification_id());
                                    }
                                    SharePreUtil.setPersonalClassification(templateAMenuSelected);
                                }
                                // Built only on a successful response with a non-empty list; any
                                // other outcome leaves the previous tabs untouched.
                                initTabLayout(strings);
                            }
                        }
                    }

                    @Override
                    public void callBackWhenFail(String err) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight under this fragment's tag, so their callbacks do not
        // touch views after destruction.
        OkHttpUtils.getInstance().cancelTag(TemplateFragment.class.getName());
    }

    @OnClick(R.id.iv_search_template)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_template:
                // 处理搜索模板点击事件
                Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
                // The search screen is opened with search_label_type set to 1.
                intent.putExtra("search_label_type",1);
                startActivity(intent);
                break;
        }
    }
}
