/*
 * Builds the background picker of the label editor: a tab strip over a ViewPager, where each page
 * is a BackgroundYYView listing background entries. The base constructor calls initData, which
 * looks up both views and then requests the frame catalogue for the stored language. A successful
 * response gives one tab per classification. A response that reports failure, or a failed request,
 * falls back to four fixed tabs built from bundled names. Every page list starts with
 * EMPTY_BACKGROUND, and every page gets the shared callback.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.edit2.view.BackgroundYYView;
import com.telrovex.app.module.home.bean.FrameGet;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 背景属性
 */
public class BackgroundAttrYY extends BaseAttrYY2 {
    /**
     * Sentinel placed first in every page's list, ahead of the real background entries.
     */
    public static final String EMPTY_BACKGROUND = "yy_bg_null";
    /**
     * Tab titles, index-aligned with mViews; the pager adapter reads its titles from here by
     * position.
     */
    private String[] mTitles;
    private ArrayList<View> mViews;
    private SlidingTabLayout stlTabLayoutBackgroundYY;
    private ViewPager vpViewPagerBackgroundLayout;

    public BackgroundAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        super(context,baseLayoutYY,callback);
    }

    @Override
    void initView() {
    }

    @Override
    void initData() {
        // Both request paths bind into these two views, so they are looked up before the request
        // starts.
        stlTabLayoutBackgroundYY = baseLayoutYY.findViewById(R.id.stl_tab_layout_background_yy);
        vpViewPagerBackgroundLayout = baseLayoutYY.findViewById(R.id.vp_view_pager_background_layout);
        initBackgroundFromServer();
    }

    @Override
    public void bindElement(Element element) {

    }

    /**
     * Asks for every frame of every classification in a single page: page 1, size 1000, with an
     * empty classification_id, in the stored language.
     */
    private void initBackgroundFromServer() {
        HashMap<String,String> paramsMap=new HashMap<>();
        paramsMap.put("method","frame.classificationAndFrame.get");
        paramsMap.put("classification_id", "");
        paramsMap.put("page_no","1");
        paramsMap.put("page_size","1000");
        paramsMap.put("language",SharePreUtil.getLanguageId());

        // The key ends with the language id, so each language produces its own key.
        String cacheKey = CacheKey.BACKGROUND_YY_GET_LISTYY+SharePreUtil.getLanguageId();//缓存key

        HttpUtil.post(context, cacheKey, true,false, cacheKey,paramsMap,"",new HttpCallBack<List<FrameGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FrameGet.DataBean>> simpleResponse) {
                if (simpleResponse.isSuccess()){
                    List<FrameGet.DataBean> dataBeanList=simpleResponse.getData();
                    bindFrameData(dataBeanList);
                }else {
                    initBackgroundFromRessource();
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                initBackgroundFromRessource();
            }
        });

    }

    /**
     * Creates one tab per classification, in response order. Each tab inflates background_yy_view
     * but keeps only the inner BackgroundYYView as the page. A classification with three frames
     * yields four entries: EMPTY_BACKGROUND followed by the three frame paths.
     */
    private void bindFrameData(List<FrameGet.DataBean> dataBeanList) {
        mTitles=new String[dataBeanList.size()];
        mViews =new ArrayList<>();
        LayoutInflater inflater=LayoutInflater.from(context);
        for (int i=0;i<mTitles.length;i++){
            FrameGet.DataBean dataBean=dataBeanList.get(i);
            mTitles[i]=dataBean.getClassificationName();
            View stbackground= inflater.inflate(R.layout.background_yy_view , null);
            BackgroundYYView backgroundView =stbackground.findViewById(R.id.image_yy_layout);

            ArrayList<String> strings=new ArrayList<>();
            strings.add(BackgroundAttrYY.EMPTY_BACKGROUND);
            for (FrameGet.DataBean.FrameListBean frameListBean:dataBean.getFrameList()){
                strings.add(frameListBean.getPath());
            }
            backgroundView.setDataSource(strings);
            mViews.add(backgroundView);
            backgroundView.setCallback(callback);
        }
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set first.
        vpViewPagerBackgroundLayout.setAdapter(new MyPagerAdapter(mViews));
        stlTabLayoutBackgroundYY.setViewPager(vpViewPagerBackgroundLayout);
    }

    /**
     * Builds four fixed tabs. Page i lists EMPTY_BACKGROUND and then "yy_bg_" + keys[i] + "_" +
     * 1..nums[i]. The first tab therefore holds yy_bg_null and yy_bg_jianyue_1 through
     * yy_bg_jianyue_8, nine entries. mTitles, nums and keys are indexed together and must keep the
     * same length.
     */
    private void initBackgroundFromRessource() {
        mTitles = new String[] {
                context.getString(R.string.simple),context.getString(R.string.cartoon_animation),context.getString(R.string.clear_flowers),context.getString(R.string.festival_celebration)
        };
        int[] nums={8,11,15,13};
        String[] keys={"jianyue","ktdm","qxhc","jrqd"};
        mViews = new ArrayList<>();
        for (int i=0;i<mTitles.length;i++){
            View stbackground=LayoutInflater.from(context).inflate(R.layout.background_yy_view,null);
            BackgroundYYView backgroundView =stbackground.findViewById(R.id.image_yy_layout);
            ArrayList<String> strings=new ArrayList<>();
            strings.add(BackgroundAttrYY.EMPTY_BACKGROUND);
            for (int j=1;j<=nums[i];j++){
                strings.add("yy_bg_"+keys[i]+"_"+j);
            }
            backgroundView.setDataSource(strings);
            mViews.add(backgroundView);
            backgroundView.setCallback(callback);
        }
        vpViewPagerBackgroundLayout.setAdapter(new MyPagerAdapter(mViews));
        stlTabLayoutBackgroundYY.setViewPager(vpViewPagerBackgroundLayout);
    }
    /**
     * Serves the prebuilt page views directly; pages are only attached and detached, never
     * recreated.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private List<View> mViews;
        public MyPagerAdapter(List<View> mViews){
            this.mViews=mViews;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mViews, so instantiateItem can attach the same
            // instance again.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view may have only one parent. The page is first removed from its inflated root
            // (on first use) or from an earlier container.
            if(mViews.get(position).getParent()!=null){
                ((ViewGroup)mViews.get(position).getParent()).removeView(mViews.get(position));
            }
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

    }

}
