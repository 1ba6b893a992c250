/*
 * Lets the user browse symbol categories, add symbol images to the label, and toggle the highlight
 * flag of a symbol element. show() opens the category view and, through initData, fetches the
 * categories and their symbol paths once. bindFrameData turns them into one BackgroundYYView page
 * per category, shown in a ViewPager with a tab strip. Every page gets the shared callback, which
 * treats a non-null result as an image path, downloads it with Glide, decodes it and adds it to
 * the draw area with an undo record. bindElement instead shows the element view, where the
 * highlight switch writes isAntiWhite.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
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
import com.telrovex.app.databinding.LayoutAttrSymbolBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.SymbolClassInfoBean;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.SymbolTubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.BackgroundYYView;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SymbolAttribute extends BaseTubeAttribute<SymbolTubeElement> implements View.OnClickListener {

    private LayoutAttrSymbolBinding binding;

    /**
     * One page per category, doubling as the load flag described in show().
     */
    private ArrayList<View> mViews;
    /**
     * Tab titles, where index i names page i of mViews.
     */
    private String[] mTitles;

    public SymbolAttribute(TubePrinterLabelEditActivity activity, View layoutRoot) {
        super(activity);
        binding = LayoutAttrSymbolBinding.bind(layoutRoot);
        initView();
        initListener();
    }

    private void initView() {
    }

    //显示符号分类列表
    public void show() {
        // The category list loads on the first show(), and again after a failed load. After a
        // successful load, mViews is not null and the pages are reused.
        activity.setAttributeLayoutVisibility(R.id.layoutSymbolAttribute);
        // The category list replaces the element controls, which is the opposite of bindElement.
        binding.llSymbol.setVisibility(View.GONE);
        binding.llClassInfo.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    public void bindElement(SymbolTubeElement element) {
        super.bindElement(element);
        binding.llSymbol.setVisibility(View.VISIBLE);
        binding.llClassInfo.setVisibility(View.GONE);
        binding.switchHighlight.setChecked(element.isAntiWhite);
        activity.setAttributeLayoutVisibility(R.id.layoutSymbolAttribute);
    }

    /**
     * Handed to every category page. A non-null result is cast to String and used as the symbol's
     * image path.
     */
    private CallbackUtils callback;
    private void initListener() {
        callback = new CallbackUtils() {
            @Override
            public void onCallback(boolean success, Object result) {
                if (result != null) {
                    loadSymbolImage((String) result);
                }
            }
        };
        binding.switchHighlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // bindElement's setChecked fires this listener, and an equal value returns early
                // so binding adds no init or undo record.
                if (element.isAntiWhite == isChecked) {
                    return;
                }
                element.isAntiWhite = isChecked;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_carry_out_background_layout) {
            if (callback != null) {
                callback.onCallback(false, v);
            }
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    private void initData() {
        // mViews is created before the request is sent. If the request fails, mViews is reset to
        // null so a later show() sends the request again.
        if (mViews == null) {
            mViews = new ArrayList<>();
            //通过网络获取
            getSymbolInfoByNetwork();
        }
    }

    /**
     * 通过网络下载符号图片并添加到画布
     *
     * @param imgUrl 图片地址
     */
    private void loadSymbolImage(String imgUrl) {
        // The symbol path from the list is relative and is appended to the photo base URL.
        String httpsUrl = HttpUtil.httpsUrlPhoto + imgUrl;
        // asFile downloads to a file, and submit() starts the request without a view target, so
        // results arrive only through this listener.
        Glide.with(activity)
                .asFile()
                .load(httpsUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // On failure only a debug toast is shown, and nothing is added to the
                        // canvas.
                        TubeToast.debugShow("边框图片加载失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Decoding, adding the view and redrawing are posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                // The decoded bitmap becomes a new view on the draw area.
                                activity._drawArea.addSingleView(17,"",bitmap,null);
                                addOperateRecord();
                                DrawAreaYY.dragView.invalidate();
                            }
                        });
                        // Returning false lets Glide finish its normal handling of the result.
                        return false;
                    }
                }).submit();
    }

    /**
     * 获取符号分类及符号列表
     */
    private void getSymbolInfoByNetwork() {
        HashMap<String, String> parames = new HashMap<>();
        // The server method to call is named in the "method" parameter.
        parames.put("method", "symbol.classificationAndSymbol.get");
        HttpUtil.post(activity, true, false, "symbolget", parames, "", new HttpCallBack<List<SymbolClassInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<SymbolClassInfoBean>> t) {
                try {
                    if (t.isSuccess()) {
                        List<SymbolClassInfoBean> frameTypeInfoList = t.getData();
                        // Null data is treated as an empty list, which builds a pager with no
                        // pages. mViews stays non-null, so a later show() does not reload.
                        if (frameTypeInfoList == null) {
                            frameTypeInfoList = new ArrayList<>();
                        }
                        bindFrameData(frameTypeInfoList);
                    } else {
                        // On an error code, mViews is reset so the next show() retries, and the
                        // code's message is shown.
                        mViews = null;
                        ReturnCodeUtils.show(activity, t.getCode(), t.getDesc());
                    }
                } catch (Exception e) {
                    // Exceptions thrown while binding are only logged, and mViews keeps its value.
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void callBackWhenFail(String e) {
                mViews = null;
                TubeToast.show(e);
                LogUtils.e("requestLogFromServer callBackWhenFail:" + e);
            }
        });
    }

    /**
     * 初始化List数据
     */
    private void bindFrameData(List<SymbolClassInfoBean> frameTypeInfoList) {
        // Titles and pages are built in the same loop so their indices match. For example, 3
        // categories give an mTitles of length 3 and append 3 pages to mViews.
        mTitles = new String[frameTypeInfoList.size()];
        for (int i = 0; i < mTitles.length; i++) {
            SymbolClassInfoBean classInfoBean = frameTypeInfoList.get(i);
            mTitles[i] = classInfoBean.getClassificationName();
            BackgroundYYView background1 = new BackgroundYYView(activity);
            ArrayList<String> temp = new ArrayList<>();
            // Each page receives its category's symbol paths in list order.
            for (SymbolClassInfoBean.SymbolBean symbolBean : classInfoBean.getSymbolList()) {
                temp.add(symbolBean.getPath());
            }
            background1.setDataSource(temp);
            mViews.add(background1);
            background1.setCallback(callback);
        }
        // The adapter reads mViews, and the tab strip follows the pager and takes its labels from
        // getPageTitle.
        binding.vpSymbol.setAdapter(new SymbolPagerAdapter(mViews));
        binding.symbolClass.setViewPager(binding.vpSymbol);
    }

    /**
     * Undo records are delegated to the editing activity when one is present.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    private class SymbolPagerAdapter extends PagerAdapter {
        /**
         * The same list object as the outer mViews, so pages are shared rather than copied.
         */
        private List<View> mViews;

        public SymbolPagerAdapter(List<View> mViews) {
            this.mViews = mViews;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view leaves the container but stays in the list, so re-instantiating that
            // position reuses it.
            container.removeView(mViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the view is detached from any previous parent first.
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
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the view itself, so identity comparison is enough.
            return view == object;
        }
    }

}
