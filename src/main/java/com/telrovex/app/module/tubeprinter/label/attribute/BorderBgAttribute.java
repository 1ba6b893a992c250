/*
 * A panel for choosing a border background for the label in DrawAreaYY.dragView. The first show()
 * fetches categories from the server, and bindFrameData turns each category into a pager page of
 * BackgroundYYView entries. Every page reports a pick through one shared callback, which is built
 * in initListener before any page exists. A pick either clears the background or downloads the
 * image with Glide. It then writes the result into the label, records an operation and redraws.
 * mViews and mTitles are filled together and read by the inner pager adapter.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.LayoutAttrBorderBgBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.BorderBean;
import com.telrovex.app.module.tubeprinter.bean.BorderClassInfoBean;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.BackgroundYYView;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 边框的背景
 */
public class BorderBgAttribute implements View.OnClickListener {
    protected TubePrinterLabelEditActivity activity;
    public LayoutAttrBorderBgBinding binding;

    /**
     * The constructor only binds views and prepares the selection callback. No request is sent
     * until show() runs.
     */
    public BorderBgAttribute(TubePrinterLabelEditActivity activity, View view) {
        this.activity = activity;
        binding = LayoutAttrBorderBgBinding.bind(view);
        initView();
        initListener();
    }

    /**
     * The panel is made visible before initData, so it shows at once even while the first request
     * is still pending.
     */
    public void show() {
        activity.setAttributeLayoutVisibility(R.id.layoutBorderBgAttribute);
        initData();
    }

    private void initView() {

    }

    private void initListener() {
        //背景选中回调
        callback = new CallbackUtils() {
            @Override
            public void onCallback(boolean aBoolean, Object object) {
                // The object is the picked entry string. A null object skips loading, but the
                // panel still goes back to the element menu.
                if (object != null) {
                    String path = (String) object;
                    loadBorderBgImage(path);
                }
                // The switch to the element menu happens right away, before any image download has
                // finished.
                activity.setAttributeLayoutVisibility(R.id.layoutElementMenu);
            }
        };
    }

    /**
     * This marker is the first entry of every page. loadBorderBgImage compares it without regard
     * to case and treats it as "no background", not as an image path.
     */
    public static final String EMPTY_BACKGROUND = "yy_bg_null";

    /**
     * mViews doubles as the "already loaded" flag. It is created before the request and reset to
     * null when the request fails, so a later show() sends the request again.
     */
    private void initData() {
        if (mViews == null) {
            mViews = new ArrayList<>();
            getBorderInfoByNetwork();
        }
    }

    /**
     * 加载图片背景
     *
     * @param path 背景路径
     */
    private void loadBorderBgImage(String path) {
        // Clearing empties the stored URL and the edit bitmap and removes the border element, all
        // without any network call.
        if (EMPTY_BACKGROUND.equalsIgnoreCase(path)) {
            //取消边框背景，直接删除内容
            DrawAreaYY.dragView.lb.borderBgImageUrl = "";
            DrawAreaYY.dragView.currentEditAreaImage = null;

            // Only the first element whose type is 16 is removed. The break also ends the loop
            // just after remove() shifts the later indices down.
            List<Element> elements = DrawAreaYY.dragView.lb.elements;
            for (int i = 0; i < elements.size(); i++) {
                if (elements.get(i).type == 16) {
                    elements.remove(i);
                    break;
                }
            }
            addOperateRecord();//添加操作记录

            DrawAreaYY.dragView.invalidate();
            return;
        }
        // The picked path is relative and is appended to HttpUtil.httpsUrlPhoto. The label stores
        // this full URL, while addOrUpdateBorderElement gets the relative path.
        String url = HttpUtil.httpsUrlPhoto + path;
        // submit() has no view target, so the downloaded file reaches the app only through the
        // listener. The work is then posted to the UI thread before the label is touched.
        Glide.with(activity)
                .asFile()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        TubeToast.debugShow("边框图片加载失败");
                        // Returning false lets Glide do its default failure handling. The label is
                        // left unchanged and only a debug toast appears.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The drawing view may be gone when the download ends, and then
                                // the result is dropped.
                                if (DrawAreaYY.dragView == null) {
                                    return;
                                }
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                DrawAreaYY.dragView.lb.borderBgImageUrl = url;
                                DrawAreaYY.dragView.currentEditAreaImage = bitmap;
                                // 添加或更新背景图层元素
                                DrawAreaYY.dragView.lb.addOrUpdateBorderElement(activity, path);
                                // The operation is recorded only after the URL, bitmap and border
                                // element have all been updated.
                                addOperateRecord();
                                DrawAreaYY.dragView.invalidate();
                            }
                        });
                        return false;
                    }
                })
                .submit();

    }

    /**
     * Index-aligned with mViews, so the page at position i takes its tab title from mTitles[i].
     */
    private String[] mTitles;
    //背景选中回调
    private CallbackUtils callback;
    /**
     * Filled by bindFrameData and handed by reference to the pager adapter.
     */
    private ArrayList<View> mViews;

    /**
     * 通过接口获取背景信息
     */
    private void getBorderInfoByNetwork() {
        // The request carries only the method name, so the server returns every category with its
        // frames.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "frame.classificationAndFrame.get");

        HttpUtil.post(activity, true, false,
                "GetTubeBorderBgImageData", map, "",
                new HttpCallBack<List<BorderClassInfoBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<BorderClassInfoBean>> response) {
                        try {
                            if (response.isSuccess()) {
                                List<BorderClassInfoBean> data = response.getData();
                                // A null payload becomes an empty list, which gives a pager with
                                // zero pages.
                                if (data == null) data = new ArrayList<>();

                                bindFrameData(data);
                            } else {
                                // An error code resets mViews, so the next show() sends the
                                // request again.
                                mViews = null;
                                ReturnCodeUtils.show(activity, response.getCode(), response.getDesc());
                            }
                        } catch (Exception e) {
                            // An exception thrown while binding is only logged. mViews stays
                            // non-null, so later show() calls do not send the request again.
                            e.printStackTrace();
                            Logger.e(e.getMessage());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        // A transport failure also resets mViews, so the request can be retried.
                        mViews = null;
                        TubeToast.show(msg);
                        LogUtils.e("requestLogFromServer callBackWhenFail:" + msg);
                    }
                });

    }

    /**
     * 绑定边框数据
     *
     * @param list 列表
     */
    private void bindFrameData(List<BorderClassInfoBean> list) {
        // Each category becomes one page. For example, a category with 3 frames gives a page of 4
        // entries, with EMPTY_BACKGROUND first and then the 3 paths in server order.
        mTitles = new String[list.size()];
        for (int i = 0; i < mTitles.length; i++) {
            BorderClassInfoBean item = list.get(i);
            mTitles[i] = item.getClassificationName();
            BackgroundYYView backgroundYYView = new BackgroundYYView(activity);
            ArrayList<String> dataSource = new ArrayList<>();
            dataSource.add(EMPTY_BACKGROUND);
            List<BorderBean> frameList = item.getFrameList();
            for (BorderBean borderBean : frameList) {
                dataSource.add(borderBean.getPath());
            }
            backgroundYYView.setDataSource(dataSource);
            mViews.add(backgroundYYView);
            // All pages share one callback, so a pick in any category goes through
            // loadBorderBgImage.
            backgroundYYView.setCallback(callback);
        }

        // The adapter is built after every page and title exists. The tab strip is attached last
        // so it reads the finished titles.
        BorderBgPagerAdapter mAdapter = new BorderBgPagerAdapter(mViews);
        binding.vpBgBorder.setAdapter(mAdapter);
        binding.tabBgBorderClass.setViewPager(binding.vpBgBorder);
    }


    /**
     * Builds pages from local resource names instead of the server. For i = 0 it gives
     * yy_bg_jianyue_1 to yy_bg_jianyue_8 after the empty marker, 9 entries in all. The four pages
     * hold 9, 12, 16 and 14 entries. It adds to an existing mViews and does not attach an adapter.
     */
    private void initBackgroundFromLocal() {
        //类别
        mTitles = new String[]{
                activity.getString(R.string.simple),
                activity.getString(R.string.cartoon_animation),
                activity.getString(R.string.clear_flowers),
                activity.getString(R.string.festival_celebration)
        };
        //每个类别包含的图片数量
        int[] sizes = {8, 11, 15, 13};
        //图片名称的类别前缀
        String[] startNameArr = {"jianyue", "ktdm", "qxhc", "jrqd"};
        for (int i = 0; i < mTitles.length; i++) {
            BackgroundYYView backgroundYYView = (BackgroundYYView) LayoutInflater.from(activity)
                    .inflate(R.layout.background_yy_view, null)
                    .findViewById(R.id.image_yy_layout);
            // 添加背景图片
            ArrayList<String> dataSource = new ArrayList<>();
            dataSource.add(EMPTY_BACKGROUND);//无背景

            for (int j = 1; j <= sizes[i]; j++) {
                dataSource.add("yy_bg_" + startNameArr[i] + "_" + j);
            }
            backgroundYYView.setDataSource(dataSource);
            mViews.add(backgroundYYView);
            backgroundYYView.setCallback(callback);
        }
    }

    @Override
    public void onClick(View v) {
        // The button hands its own view, with false, to the same callback the pages use.
        if (v.getId() == R.id.btn_carry_out_background_layout) {
            if (callback != null) {
                callback.onCallback(false, v);
            }
        }
    }

    /**
     * Forwards to the activity's operation record, skipping the call when no activity is set.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    /**
     * Serves the prebuilt page views directly instead of creating new ones, so each position
     * always maps to the same view.
     */
    private class BorderBgPagerAdapter extends PagerAdapter {

        private List<View> mViews;

        public BorderBgPagerAdapter(List<View> mViews) {
            this.mViews = mViews;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A view can have only one parent, so it is detached from any earlier container before
            // it is added again.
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
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // instantiateItem returns the page view itself, so a plain identity check matches a
            // page to its key.
            return arg0 == arg1;
        }
    }
}
