/*
 * Turns server material, or bundled drawables when the server is unavailable, into a tabbed image
 * picker. initData creates a callback relay and the page list mViews, then starts a network
 * request. A successful response gives one tab per category of remote image URLs. A response
 * flagged unsuccessful, or a failed request, gives a fixed set of local categories instead. Pages
 * are shown through an inner PagerAdapter that reads titles from the shared mTitles array. Because
 * the response can arrive before or after initView finds the ViewPager, both loaders and initView
 * attach the adapter only once the pager and the pages both exist.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.view.ImageYYView;
import com.telrovex.app.module.home.bean.MaterialGet;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogoAttrYY extends BaseAttrYY2 implements View.OnClickListener {
    /**
     * Relay handed to every image page: a pick reported by a page with type true reaches the outer
     * callback with the same object.
     */
    private CallbackUtils callbackUtils;
    private SlidingTabLayout stlTabLayoutImageYY;
    private ViewPager vpViewPagerImageLayout;
    private String[] mTitles;
    private ArrayList<View> mViews;


    public LogoAttrYY(Context context, View contentView, CallbackUtils callback) {
        super(context, contentView, callback);
    }

    @Override
    void initData() {
        callbackUtils = new CallbackUtils() {
            @Override
            public void onCallback(boolean type, Object object) {
                // Only true events are forwarded, and always as true; a false from a page is
                // dropped, as is any event while the outer callback is null.
                if (type && LogoAttrYY.this.callback != null) {
                    LogoAttrYY.this.callback.onCallback(true, object);
                }
            }
        };
        // Must be created before initView runs, since initView reads mViews.size() without a null
        // check.
        mViews = new ArrayList<>();

        // 只拉取网络的模板
        requestMaterialFromServer();
    }
    /**
     * Asks for every classification at once: an empty classification_id, page 1 and a page size of
     * 1000.
     */
    private void requestMaterialFromServer(){
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "material.classificationAndMaterial.get");
        params.put("classification_id", "");
        params.put("page_no", "1");
        params.put("page_size", "1000");
        params.put("language", SharePreUtil.getLanguageId());
        // Appending the language id keeps the cached list of each language separate.
        String cacheKey = CacheKey.LOGO_YY_GET_LISTYY+SharePreUtil.getLanguageId();

        HttpUtil.post(context, cacheKey, true, false, cacheKey, params, "", new HttpCallBack<List<MaterialGet>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<MaterialGet>> response) {
                // Either branch fills the picker, so the user gets pages whether the server
                // answers well, answers with an error, or cannot be reached.
                if (response.isSuccess()) {
                    bindMaterilData(response.getData());
                } else {
                    initMaterialFromResouce();
                }
            }

            @Override
            public void callBackWhenFail(String e) {
                initMaterialFromResouce();
            }
        });
    }
    /**
     * One tab per list entry, titled with its classification name; each image URL is
     * HttpUtil.httpsUrlPhoto followed by the material path, so a path "x.png" becomes that prefix
     * plus "x.png". An empty list yields no tabs. Pages are appended to mViews, not substituted
     * for its contents.
     */
    private void bindMaterilData(List<MaterialGet> list) {
        mTitles = new String[list.size()];
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int index = 0; index < mTitles.length; index++) {
            MaterialGet material = list.get(index);
            mTitles[index] = material.getClassificationName();
            // Inflated without a parent, yet the ImageYYView still sits inside the inflated root;
            // instantiateItem detaches it from that root before adding it to the pager.
            View view = layoutInflater.inflate(R.layout.image_yy_view, null);
            ImageYYView imageYYView = (ImageYYView) view.findViewById(R.id.image_yy_layout);
            List<Object> imageUrls = new ArrayList<>();
            for (MaterialGet.MaterialListBean bean : material.getMaterialList()) {
                imageUrls.add(HttpUtil.httpsUrlPhoto + bean.getPath());
            }
            imageYYView.setDataSource(imageUrls);
            mViews.add(imageYYView);
            imageYYView.setCallback(callbackUtils);
        }
        // A null pager means initView has not run yet; initView then attaches the adapter itself
        // because mViews is no longer empty.
        if (vpViewPagerImageLayout != null) {
            vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
            //关联ViewPager
            stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
        }
    }

    /**
     * The three arrays are parallel and read by the same index, giving title, image count and
     * drawable name prefix, so they must keep the same length and order.
     */
    private void initMaterialFromResouce() {

        mTitles = new String[]{
                context.getString(R.string.life),
                context.getString(R.string.kitchen_food),
                context.getString(R.string.family_role),
                context.getString(R.string.office_stationery),
                context.getString(R.string.festival_activities),
                context.getString(R.string.digital_appliances),
                context.getString(R.string.zodiac_signs),
                context.getString(R.string.sports),
                context.getString(R.string.transportation)
        };

        int[] num = new int[]{
                30,
                29,
                30,
                30,
                30,
                30,
                24,
                24,
                24
        };

        String[] name = new String[]{
                "sh",
                "cfsw",
                "jtjs",
                "bgwj",
                "jrhd",
                "smdq",
                "sxxz",
                "yd",
                "jtgj"
        };

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int index = 0; index < mTitles.length; index++) {
            View view = layoutInflater.inflate(R.layout.image_yy_view, null);
            ImageYYView imageYYView = (ImageYYView) view.findViewById(R.id.image_yy_layout);
            ArrayList<Object> imageId = new ArrayList<>();
            // Names run from prefix_1 to prefix_count; for index 1 that is "cfsw_1" through
            // "cfsw_29".
            for (int count = 1; count <= num[index]; count++) {
                String n = name[index] + "_" + count;
                // getIdentifier returns 0 when no drawable has that name, and that 0 is added to
                // the list like any other id.
                int id = context.getResources().getIdentifier(n, "drawable", context.getPackageName());
                imageId.add(id);
            }
            imageYYView.setDataSource(imageId);
            mViews.add(imageYYView);
            imageYYView.setCallback(callbackUtils);

            // Runs on every pass of the loop, so after the last pass the pager shows every page in
            // mViews.
            if (vpViewPagerImageLayout != null) {
                vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
                //关联ViewPager
                stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
            }
        }
    }

    private void requestMaterialFromSql() {
        initMaterialFromResouce();
    }


    @Override
    void initView() {
        // 标签切换
        stlTabLayoutImageYY = (SlidingTabLayout) baseLayoutYY.findViewById(R.id.stl_tab_layout_image_yy);
        // logo点击完成按钮
        Button btnCarryOutImageLayout = (Button) baseLayoutYY.findViewById(R.id.btn_carry_out_image_layout);
        btnCarryOutImageLayout.setOnClickListener(this);
        // logo资源列表
        vpViewPagerImageLayout = (ViewPager) baseLayoutYY.findViewById(R.id.vp_view_pager_image_layout);

        // Covers pages that were built before the pager was looked up; otherwise the loader that
        // finishes later attaches the adapter.
        if (mViews.size() > 0) {
            vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
            //关联ViewPager
            stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
        }
    }

    /**
     * The element is not read; the cast requires the context to be a NewActivityYY.
     */
    @Override
    public void bindElement(Element ele) {
        ((NewActivityYY) context).setVisibility(-1);
    }

    @Override
    public void onClick(View view) {
        // The finish button reports false with the button itself, which keeps it apart from image
        // picks, which arrive as true.
        switch (view.getId()) {
            case R.id.btn_carry_out_image_layout:
                if (callback != null) {
                    callback.onCallback(false, view);
                }
                break;
        }
    }

    /**
     * Keeps the list it is given and reads titles from the outer mTitles, so mTitles needs at
     * least as many entries as there are pages.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private List<View> mViews;

        public MyPagerAdapter(List<View> mViews) {
            this.mViews = mViews;
        }

        //重写该方法,ViewPager联动TabLayout
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so it is removed from its inflated root or an
            // earlier container first. Returning the view itself is what lets isViewFromObject
            // match by identity.
            if (mViews.get(position).getParent() != null) {
                ((ViewGroup) mViews.get(position).getParent()).removeView(mViews.get(position));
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
            return view == object;
        }
    }
}
