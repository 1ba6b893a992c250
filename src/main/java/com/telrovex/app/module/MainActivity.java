/*
 * Hosts the app's three-tab main screen (home, history, my) and runs startup work in initView: a
 * Bluetooth state receiver, EventBus registration, theme-based tabs, upload of cached templates, a
 * one-time conversion of old stored labels, reconnection to the saved printer and an update check.
 * Cached templates are uploaded one at a time as a callback chain: uploadPreview sends the preview
 * image, uploadBackground optionally sends the background, and addTemplate posts the template and
 * then calls uploadPreview for the next index. EventBus messages switch tabs, rebuild them after a
 * series change, or restart the upload after login or network return. onDestroy undoes the
 * registrations made in initView.
 */
package com.telrovex.app.module;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.dialog.UpdateDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.module.edit.newlabel.Util2;
import com.telrovex.app.module.history.fragment.HistoryRecordingFragment;
import com.telrovex.app.module.home.adapter.HomeViewPager;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.home.bean.TabEntity;
import com.telrovex.app.module.home.fragment.NewHomeFragment;
import com.telrovex.app.module.my.fragment.MyFragment;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.PutyPrinterFactory;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.NoScrollViewPager;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LabelModel;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainActivity extends BKBaseActivity {

    /**
     * Log tag used by initLocalData and the Bluetooth receiver.
     */
    private static final String TAG = "main";

    @BindView(R.id.tl_tab_layout)
    CommonTabLayout tlTabLayout;

    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;

    @BindView(R.id.btn2)
    Button btn2;

    @BindView(R.id.ll_main_activity)
    LinearLayout llMainActivity;

    /**
     * Index i of the titles pairs with index i of every icon array and with page i of the fragment
     * list built in initTabOrViewPage, so all these arrays must keep the same length and order.
     */
    private int[] mTitles = {R.string.home, R.string.history, R.string.my};
    private int[] mIndustryIconUnselectIds = {R.mipmap.ic_home_false, R.mipmap.ic_history_record_false, R.mipmap.ic_my_false};
    /**
     * Used as unselected icons together with mIconSelectIdsYY when the theme is Q1Theme or
     * YYTheme.
     */
    private int[] mFamilyIconUnselectIds = {R.mipmap.ic_home_family_false, R.mipmap.ic_history_record_family_false, R.mipmap.ic_my_family_false};
    private int[] mIconSelectIds = {R.mipmap.ic_home_true, R.mipmap.ic_history_record_true, R.mipmap.ic_my_true};
    private int[] mIconSelectIdsYY = {R.mipmap.ic_home_true_2, R.mipmap.ic_my_template_2, R.mipmap.ic_my_true_2};

    /**
     * Cleared and refilled on each initTabOrViewPage call, so a rebuild after a series change does
     * not append a second set of tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * These three fragments are replaced by new instances on every initTabOrViewPage call.
     */
    private NewHomeFragment newHomeFragment;
    private HistoryRecordingFragment historyRecordingFragment;
    private MyFragment myFragment;

    /**
     * Created and registered in initView, unregistered in onDestroy.
     */
    private BluetoothReciever bluetoothReciever;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    /**
     * initData does nothing, so all startup work runs here in the order shown.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtils.i("init 1.0.0");
        bluetoothReciever = new BluetoothReciever();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Only ACTION_STATE_CHANGED is registered; the receiver acts on STATE_ON and STATE_OFF.
        registerReceiver(bluetoothReciever, bluetoothFilter);
        // Must pair with the unregister call in onDestroy; onGetResult then receives events on the
        // main thread.
        EventBus.getDefault().register(this);
        initTabOrViewPage();
        initLocalData();

        // The printer factory is set before getCurrentPrinter and before initBluetooth tries to
        // reconnect.
        BasePrinter.setPrinterFactory(new PutyPrinterFactory());
        BasePrinter.getCurrentPrinter();

        initBluetooth();
        checkApkVersion();
    }

    /**
     * Posts method "app.v" with a fixed versionCode of 1. When the response succeeds with data,
     * needUpdate decides; if it returns true, notification permission is requested and the update
     * dialog is shown from onGranted.
     */
    private void checkApkVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "app.v");
        params.put("versionCode", String.valueOf(1));

        HttpUtil.post(getActivity(), params, new HttpCallBack<AppVersion>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<AppVersion> simpleResponse) {

                AppVersion appVersion = simpleResponse.getData();
                // Stays false when the response is not a success or carries no data, so no dialog
                // is shown.
                boolean dealForUpdate = false;
                //检查是否需要更新
                if (simpleResponse.isSuccess() && appVersion != null) {
                    dealForUpdate = needUpdate(appVersion);
                }

                if (dealForUpdate) {

                    PermissionUtils.requestNotificationPermission(getActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            UpdateDialog updateDialog = new UpdateDialog(getActivity(), appVersion);
                            // The popup cannot be closed by touching outside or pressing back.
                            new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(updateDialog)
                                    .show();
                        }
                    });


                }
            }

            // A failed check is ignored and no dialog appears.
            @Override
            public void callBackWhenFail(String errMsg) {

            }
        });
    }

    /**
     * Decides whether to show the update dialog. It returns true only for a newer versionNo that
     * is disabled, never cancelled, or cancelled for another name or more than 24 hours ago.
     */
    private boolean needUpdate(AppVersion appVersion) {

        if (appVersion == null) {
            return false;
        }


        //versionNo大于当前
        if (appVersion.getVersionNo() > 1) {

            // A disabled version returns true before the refuse and postpone checks, so it prompts
            // even if the user refused or postponed it.
            if (appVersion.getIsDisable() == 1) {
                return true;
            }


            //已拒绝的版本不再提醒
            String cancelledVersionName = SharePreUtil.getRefuseVersionName();
            // An exactly matching refused name suppresses the prompt with no time limit. If both
            // names are null, TextUtils.equals treats them as equal and false is returned.
            if (TextUtils.equals(appVersion.getVersionName(), cancelledVersionName)) {
                return false;
            }

            //取消记录格式 versionName,取消时间 甚至不存在
            String cancelVersion = SharePreUtil.getCancelVersion();
            if (TextUtils.isEmpty(cancelVersion)) {
                return true;
            }
            // lastIndexOf splits at the final comma, so a name may itself hold commas: "v1,2,5000"
            // gives name "v1,2" and time 5000.
            int commaIndex = cancelVersion.lastIndexOf(",");
            // A record with no comma returns false, so a malformed record suppresses the prompt.
            if (commaIndex <= -1) {
                return false;
            }
            String cancelVersionName = cancelVersion.substring(0, commaIndex);
            // A non-numeric time part makes Long.parseLong throw NumberFormatException, which
            // needUpdate does not catch.
            long cancelTime = Long.parseLong(cancelVersion.substring(commaIndex + 1));
            // The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms. With cancelTime 5000 and
            // currentTime 86,405,001 the difference is 86,400,001, just over the limit, so true is
            // returned.
            long currentTime = System.currentTimeMillis();
            // The postponed version is offered again after 24 hours, and any other version name at
            // once.
            if (!TextUtils.equals(cancelVersionName, appVersion.getVersionName()) || (currentTime - cancelTime) > 24 * 60 * 60 * 1000) {
                return true;
            }
        }


        // Reached when versionNo is 1 or less, or when the same name was postponed within the last
        // 24 hours.
        return false;
    }

    /**
     * Handles an intent delivered to the running activity; the pager returns to the home tab
     * whether or not a file was passed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getPassingData(intent);
        if (vpViewPager != null) {
            vpViewPager.setCurrentItem(0);
        }
    }

    /**
     * A path ending in ".puty" is ignored. An ".xls" or ".xlsx" path is stored with setExcelpath
     * and the same intent is sent on to TemplateAttributeActivity with type_data 2. Matching is
     * case-sensitive, so "a.XLSX" does nothing.
     */
    private void getPassingData(Intent intent) {
        // The path is read from getIntent(), which onNewIntent sets to the new intent first.
        String path = checkWeatherSharedLabel();
        if (path != null && !path.endsWith(".puty")) {
            if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
                SharePreUtil.setExcelpath(path);
                // The incoming intent is reused: setClass changes only its target, so its action
                // and data Uri travel along.
                intent.putExtra("type_data", 2);
                intent.setClass(MainActivity.this, TemplateAttributeActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Returns the decoded path of the intent's data only for ACTION_VIEW, and null for any other
     * action. Uri.decode turns "/files/my%20label.xlsx" into "/files/my label.xlsx".
     */
    public String checkWeatherSharedLabel() {
        String action = "";
        // 获取intent、action
        Intent intent = getIntent();
        action = intent.getAction();
        // 获取采用隐式的intent-filter路径。
        String path = null;
        // 判断是否是通过第三方应用发送的intent
        if (Intent.ACTION_VIEW.equals(action)) {
            String type = intent.getType();
            Uri uri = intent.getData();
            path = uri.getEncodedPath();
            path = Uri.decode(path);
        }
        return path;
    }

    //根据主题配置Tab
    public void initTabOrViewPage() {
        // Called from initView and again for CHANGE_SERIES; each call rebuilds tab data, the three
        // fragments and the pager adapter.
        LogUtils.i("init tab");
        mTabEntities.clear();

        // These defaults equal the AppTheme, WireMarkMachineTheme and default branches, so only
        // Q1Theme and YYTheme change the icons.
        int[] currentIconSelectIds = mIconSelectIds;
        int[] currentIconUnselectIds = mIndustryIconUnselectIds;

        switch (SharePreUtil.getTheme()) {
            case R.style.AppTheme:
            case R.style.WireMarkMachineTheme:
                currentIconSelectIds = mIconSelectIds;
                currentIconUnselectIds = mIndustryIconUnselectIds;
                break;
            case R.style.Q1Theme:
            case R.style.YYTheme:
                currentIconSelectIds = mIconSelectIdsYY;
                currentIconUnselectIds = mFamilyIconUnselectIds;
                break;
            default:
                currentIconSelectIds = mIconSelectIds;
                currentIconUnselectIds = mIndustryIconUnselectIds;
                break;
        }

        for (int i = 0; i < mTitles.length; i++) {
            // Each tab takes title i, selected icon i and unselected icon i, so theme choice only
            // swaps which icon arrays are read.
            TabEntity tabEntity = new TabEntity(getString(mTitles[i]), currentIconSelectIds[i], currentIconUnselectIds[i]);
            mTabEntities.add(tabEntity);
        }


        // Selected tab text uses theme_yy for Q1Theme and YYTheme and theme for every other theme.
        int tabSelectColor = R.color.theme;
        switch (SharePreUtil.getTheme()) {
            case R.style.Q1Theme:
            case R.style.YYTheme:
                tabSelectColor = R.color.theme_yy;
                break;
        }

        tlTabLayout.setTextSelectColor(getResources().getColor(tabSelectColor));
        tlTabLayout.setTabData(mTabEntities);

        newHomeFragment = new NewHomeFragment();
        historyRecordingFragment = new HistoryRecordingFragment();
        myFragment = new MyFragment();

        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(newHomeFragment);
        fragmentArrayList.add(historyRecordingFragment);
        fragmentArrayList.add(myFragment);


        // List order fixes the pages as 0 home, 1 history, 2 my; onGetResult relies on history
        // being page 1.
        HomeViewPager homeViewPager = new HomeViewPager(getSupportFragmentManager(), fragmentArrayList);

        vpViewPager.setAdapter(homeViewPager);
        vpViewPager.setNoScroll(true);
        // ViewPager keeps this many pages on each side alive; with three pages any value of 2 or
        // more keeps every fragment's page from being destroyed.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);

        // This listener and the page listener below keep tab and page in step in both directions.
        tlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                vpViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tlTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        vpViewPager.setCurrentItem(0);
    }

    //加载本地数据--已保存模板
    private void initLocalData() {
        try {
            uploadCacheLabelTemplate();//上传缓存模版
            dataConversion();
        } catch (Exception e) {
            LogUtils.i(TAG, "initLocalDatav e:" + e);
        }
    }

    /**
     * Reconnects only when Bluetooth permission is granted and the adapter is on; otherwise
     * BluetoothReciever reconnects later on STATE_ON.
     */
    private void initBluetooth() {
        if (XXPermissions.isGranted(this, PermissionUtils.BLUETOOTH_PERMISSION)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean enable = bluetoothAdapter.isEnabled();
            if (enable) {
                connectBluetooth();
            }
        }
    }

    /**
     * Reconnects the device saved in shared preferences; called from initBluetooth, the receiver
     * on STATE_ON and the CHANGE_SERIES event.
     */
    public void connectBluetooth() {
        AppUtil.connectDeviceFromSharedPreferences();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    //数据转换
    private void dataConversion() {
        if (SharePreUtil.getDataConversion() > 0) {
            return;
        }


        // The empty string only triggers the map step, which runs on an IO thread.
        Observable.just("") // 输入类型 String
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        try {
                            List<LabelModel> data = SqliteHelper.GetLabelInfos();
                            if (data != null && data.size() > 0) {
                                LogUtils.i("Tagxxxxx", data.toString());
                                for (int i = 0; i < data.size(); i++) {
                                    LabelModel labelModel = data.get(i);
                                    try {
                                        // Width is truncated to whole units and reduced by 2 when
                                        // above 2. Example: width 40.0 gives 38 and imgWidth 304;
                                        // with a 1080 px display and 20 dp as 60 px, displayWidth
                                        // is 1020 and scale 1020 / 304 ≈ 3.36. A width of 0 gives
                                        // imgWidth 0 and a scale of Infinity.
                                        int mmWidth = (int) labelModel.width;
                                        if (mmWidth > 2) {
                                            mmWidth = mmWidth - 2;
                                        }
                                        int imgWidth = 8 * mmWidth;
                                        int displayWidth = getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px(MainActivity.this, 20);
                                        float scale = (float) displayWidth / imgWidth;

                                        Label label = Util2.convertJson2Label(getActivity(), labelModel.content, scale);
                                        int oldPageType = label.printInfo.PageType;

                                        // Old page types map 0→2, 1→3, 2→1 and 3→4; any other
                                        // value is kept unchanged.
                                        switch (oldPageType) {
                                            case 0:
                                                label.printInfo.PageType = 2;
                                                break;
                                            case 1:
                                                label.printInfo.PageType = 3;
                                                break;
                                            case 2:
                                                label.printInfo.PageType = 1;
                                                break;
                                            case 3:
                                                label.printInfo.PageType = 4;
                                                break;
                                        }

                                        // The id comes from the clock and the label's place in the
                                        // list, so labels converted in the same millisecond keep apart.
                                        label.LabelId = "new_puty" + System.currentTimeMillis() + "_" + i;

                                        if (label.elements != null) {
                                            for (int j = 0; j < label.elements.size(); j++) {
                                                Element element = label.elements.get(j);
                                                // Each element takes the scale the label received
                                                // from convertJson2Label.
                                                element.scale = label.scale;
                                                // Font index is mirrored around 24, so 10 becomes
                                                // 14; applying it twice restores the value, which is
                                                // why the one-time flag matters.
                                                element.fontIndex = 24 - element.fontIndex;


                                                // Type 5 elements are cast to TableIndustryElement;
                                                // a failed cast is caught by the per-label catch and
                                                // only that label is skipped.
                                                if (element.type == 5) {

                                                    if (((TableIndustryElement) element).textsizemap != null) {
                                                        // Rows and columns are 1-based, with keys such as
                                                        // "2,3". A missing or empty size becomes "7"; any
                                                        // other is mirrored around 24, so "10" becomes "14".
                                                        // A non-numeric size throws NumberFormatException
                                                        // and skips the label.
                                                        for (int row = 1; row < ((TableIndustryElement) element).rowcount + 1; row++) {
                                                            for (int col = 1; col < ((TableIndustryElement) element).cellcount + 1; col++) {
                                                                String key = row + "," + col;
                                                                if (TextUtils.isEmpty((((TableIndustryElement) element).textsizemap).get(key))) {
                                                                    (((TableIndustryElement) element).textsizemap).put(key, "7");
                                                                } else {
                                                                    (((TableIndustryElement) element).textsizemap).put(key, (24 - Integer.valueOf(((TableIndustryElement) element).textsizemap.get(key)) + ""));
                                                                }
                                                            }

                                                        }
                                                    }
                                                }

                                            }

                                        }

                                        // The label's model list becomes a one-element array
                                        // holding the old adaptation_model.
                                        int[] model = new int[1];
                                        model[0] = labelModel.adaptation_model;

                                        label.printInfo.arrayModel = model;

                                        Util.saveLabel(labelModel.base64, label, "", 0, null);
                                    } catch (Exception e) {
                                        // A label that fails to convert is skipped, and the
                                        // others are still converted.
                                        e.printStackTrace();
                                    }


                                }
                            }
                            // Set even when single labels failed, since those failures were caught
                            // inside the loop.
                            SharePreUtil.setDataConversion(1);
                        } catch (Exception e) {
                            // Also set when the whole read fails, for example if GetLabelInfos
                            // throws, so the conversion is not tried again.
                            SharePreUtil.setDataConversion(1);
                            e.printStackTrace();
                        }

                        return "";
                    }

                })
                .subscribeOn(Schedulers.io()) // 在IO线程进行转换
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程
                .subscribe(new Action1<String>() {

                    @Override
                    public void call(String s) {

                    }
                });

    }


    /**
     * Dispatches app events: login changes restart the upload when a session exists, the two
     * template events open the history tab, a series change reconnects, resets the printer and
     * rebuilds the tabs, and a network state event uploads on reconnect or pauses font downloads
     * on loss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (eventMessage.type == "REFRESH_LOGIN_STATUS") {
            //登录或者登出刷新
            if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                uploadCacheLabelTemplate();
            }
        } else if (eventMessage.type == "REFRESH_PERSONAL_TEMPLATE_LIST") {
            if (vpViewPager != null) {
                vpViewPager.setCurrentItem(1);
            }
        } else if (eventMessage.type == "JUMP_TO_TEMPLATE_HISTORY") {
            if (vpViewPager != null) {
                vpViewPager.setCurrentItem(1);
            }
        } else if (eventMessage.type == "CHANGE_SERIES") {
            connectBluetooth();
            BasePrinter.resetCurrentPrinter();
            initTabOrViewPage();
        } else if (eventMessage.code == EventMessage.CODE_NET_CONNECT_STATE) {

            // The event's object is unboxed as a boolean; a null object throws
            // NullPointerException and a non-Boolean one ClassCastException.
            boolean isEnable = (boolean) eventMessage.object;

            if (isEnable) {
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    uploadCacheLabelTemplate();
                }
            } else {
                FontUtil.pauseAllDownload();
            }
        }

    }


    //上传缓存的标签模板
    private void uploadCacheLabelTemplate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (HttpUtil.isNetworkConnected(getActivity())) {
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        ArrayList<String> templateModelList = TemplateCache.getTemplateDataListAll();
                        if (templateModelList != null && templateModelList.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted to the UI thread because this code runs on the
                                    // background thread.
                                    TubeToast.show(getString(R.string.uploading_template));
                                }
                            });
                            try {
                                // Returns once the first request starts; the rest of the chain
                                // runs in the HTTP callbacks.
                                uploadPreview(0, templateModelList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtils.e(e.getMessage());
                                TubeToast.debugShow("上传本地模版Json解析异常");
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * A cached entry is a tube template when its JSON has a "templateTubeParagraph" key; malformed
     * JSON throws JSONException.
     */
    private boolean isTubeTemplateData(String localTemplate) throws JSONException {
        return new JSONObject(localTemplate).has("templateTubeParagraph");
    }

    /**
     * Parses entry index with gson into the tube or plain model, decodes its base64 preview into
     * the file "<lid>.png" and posts it to "/fileuploadnochange". On code "0" with data, the
     * returned URL becomes preview_image and the chain moves on.
     */
    private void uploadPreview(int index, final ArrayList<String> templateModelList) throws JSONException {
        final LabelTemplateModel labelTemplateModel = isTubeTemplateData(templateModelList.get(index)) ? gson.fromJson(templateModelList.get(index), TubeLabelTemplateModel.class) : gson.fromJson(templateModelList.get(index), LabelTemplateModel.class);
        final File file = BitmapUtils.saveBitmapFile(BitmapUtils.base64ToBitmap(labelTemplateModel.base64), labelTemplateModel.lid + ".png");
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", labelTemplateModel.lid + ".png", file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> simpleResponse) {
                if (simpleResponse != null && "0".equals(simpleResponse.getCode()) && simpleResponse.getData() != null) {
                    labelTemplateModel.preview_image = simpleResponse.getData().getFile_url();

                    // The background is sent with the template as it stands when empty, ending in
                    // ".png" or ".jpg" in any case, or starting with "yy_bg_"; otherwise it is
                    // decoded as base64 and uploaded first. "photo.JPG" and "yy_bg_3" both skip
                    // the upload.
                    if (TextUtils.isEmpty(labelTemplateModel.background_image) || labelTemplateModel.background_image.toLowerCase().endsWith(".png") || labelTemplateModel.background_image.toLowerCase().endsWith(".jpg") || labelTemplateModel.background_image.toLowerCase().startsWith("yy_bg_")) {
                        addTemplate(index, templateModelList, labelTemplateModel);
                    } else {
                        uploadBackground(index, templateModelList, labelTemplateModel);
                    }
                    // The temporary preview file is deleted only after a successful upload.
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            // A failed upload ends the chain; the remaining templates stay cached until the next
            // trigger, as only addTemplate's success removes them.
            @Override
            public void callBackWhenFail(String errMsg) {

            }
        });
    }

    /**
     * Saves the decoded background as "<lid>bg.png", uploads it, swaps background_image for the
     * returned URL and then calls addTemplate.
     */
    private void uploadBackground(final int index, final ArrayList<String> templateModelList, final LabelTemplateModel labelTemplateModel) {
        final String previewImgName = labelTemplateModel.lid + "bg.png";
        final File file = BitmapUtils.saveBitmapFile(BitmapUtils.base64ToBitmap(labelTemplateModel.background_image), previewImgName);
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", previewImgName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> simpleResponse) {
                if (simpleResponse.isSuccess() && simpleResponse.getData() != null) {
                    labelTemplateModel.background_image = simpleResponse.getData().getFile_url();
                    addTemplate(index, templateModelList, labelTemplateModel);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {

            }
        });
    }

    /**
     * Builds the "templateTube.upload" form from the model, filling defaults such as "0" for
     * templateVersion and the blank template name, then posts it and on success moves to the next
     * index.
     */
    private void addTemplate(final int index, final ArrayList<String> templateModelList, final LabelTemplateModel labelTemplateModel) {
        HashMap params = new HashMap<>();
        params.put("method", "templateTube.upload");
        params.put("session", SharePreUtil.getSessionId());
        params.put("templateVersion", TextUtils.isEmpty(labelTemplateModel.templateVersion) ? "0" : labelTemplateModel.templateVersion);
        params.put("template_name", TextUtils.isEmpty(labelTemplateModel.template_name) ? getString(R.string.blank_template) : labelTemplateModel.template_name);
        params.put("width", String.valueOf(labelTemplateModel.width));
        params.put("height", String.valueOf(labelTemplateModel.height));
        params.put("preview_image", TextUtils.isEmpty(labelTemplateModel.preview_image) ? "" : labelTemplateModel.preview_image);
        // Values above 5 are read as degrees and divided by 90: 90 becomes 1, 180 becomes 2 and
        // 270 becomes 3; values 0 to 5 are sent unchanged.
        Integer printDirection = Integer.valueOf(labelTemplateModel.print_direction);
        if (printDirection > 5) {
            params.put("print_direction", String.valueOf(printDirection / 90));
        } else {
            params.put("print_direction", String.valueOf(printDirection));
        }

        params.put("series", String.valueOf(labelTemplateModel.series));
        // An empty or missing model list falls back to a one-element array of adaptation_model,
        // and the model keeps that value.
        if (labelTemplateModel.arrayModel == null || labelTemplateModel.arrayModel.length == 0) {
            labelTemplateModel.arrayModel = new int[]{labelTemplateModel.adaptation_model};
        }
        params.put("arrayModel", JSON.toJSONString(labelTemplateModel.arrayModel));
        params.put("content", labelTemplateModel.content == null ? "" : labelTemplateModel.content);
        params.put("background_image", TextUtils.isEmpty(labelTemplateModel.background_image) ? "" : labelTemplateModel.background_image);
        params.put("offset_x", String.valueOf(labelTemplateModel.offsetX));
        params.put("offset_y", String.valueOf(labelTemplateModel.offsetY));
        params.put("paper_type", String.valueOf(labelTemplateModel.paper_type));
        params.put("cableLabel", String.valueOf(labelTemplateModel.cableLabel));
        params.put("tailDirection", String.valueOf(labelTemplateModel.tailDirection));
        params.put("tailLength", String.valueOf(labelTemplateModel.tailLength));
        // Concentration and speed are sent as fixed values whatever the template holds.
        params.put("print_concentration", String.valueOf(6));
        params.put("print_speed", String.valueOf(3));
        params.put("mirrorLabelType", String.valueOf(labelTemplateModel.mirrorLabelType));
        // A missing update time is filled with the current local time as "yyyy-MM-dd HH:mm:ss" and
        // stored on the model.
        if (TextUtils.isEmpty(labelTemplateModel.updateTime)) {
            labelTemplateModel.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        params.put("updateTime", labelTemplateModel.updateTime);
        params.put("fixedLength", String.valueOf(labelTemplateModel.fixedLength));
        params.put("alignment", String.valueOf(labelTemplateModel.alignment));
        params.put("blankArea", String.valueOf(labelTemplateModel.blankArea));
        // Excel state is 1 with content and name only when tExcelContent is non-empty; otherwise
        // state 0 with empty strings.
        if (labelTemplateModel.tExcelContent != null && labelTemplateModel.tExcelContent.length() > 0) {
            params.put("tExcelState", String.valueOf(1));
            params.put("tExcelContent", labelTemplateModel.tExcelContent);
            params.put("tExcelName", labelTemplateModel.tExcelName);
        } else {
            params.put("tExcelState", String.valueOf(0));
            params.put("tExcelContent", "");
            params.put("tExcelName", "");
        }
        params.put("client_type", "1");
        // Tube templates add their four paragraph fields to the same form.
        if (labelTemplateModel instanceof TubeLabelTemplateModel) {
            TubeLabelTemplateModel tubeLabelTemplateModel = (TubeLabelTemplateModel) labelTemplateModel;
            params.put("fullParagraphBlankArea", String.valueOf(tubeLabelTemplateModel.getFullParagraphBlankArea()));
            params.put("consumablesSpecId", tubeLabelTemplateModel.getConsumablesSpecId());
            params.put("fullParagraphLength", String.valueOf(tubeLabelTemplateModel.getFullParagraphLength()));
            params.put("templateTubeParagraph", tubeLabelTemplateModel.getTemplateTubeParagraph());
        }
        LogUtils.d("uploadTemplateParams", "map=" + JSON.toJSONString(params));
        HttpUtil.postBody(getActivity(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse simpleResponse) {
                // On success the template leaves the cache in every series and a success event is
                // posted. With three templates, indexes 0 and 1 chain onward, and index 2 equals
                // size - 1, so the chain ends with the debug toast. A server rejection shows its
                // code and stops the chain.
                if (simpleResponse.isSuccess()) {
                    TemplateCache.deleteTemplateDataInAllSeries(labelTemplateModel.lid);
                    EventBus.getDefault().post(new EventMessage(1, "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED", "", ""));
                    if (index < templateModelList.size() - 1) {
                        try {
                            uploadPreview(index + 1, templateModelList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtils.e(e.getMessage());
                            TubeToast.debugShow("上传本地模版Json解析异常");
                        }
                    } else {
                        TubeToast.debugShow("模版上传成功");
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                }

            }

            // A failed request stops the chain silently.
            @Override
            public void callBackWhenFail(String errMsg) {

            }
        });

    }


    /**
     * Time of the last back press that showed the exit hint.
     */
    private long exitTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 1500 ms exits the app: a press at t shows the hint, one at t
        // + 1000 exits, one at t + 2000 shows the hint again and resets the time. Returning true
        // keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 1500) {
                TubeToast.show(R.string.tuichu);
                exitTime = System.currentTimeMillis();
            } else {
                FinishActivityManager.getManager().exitApp();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastDisconnectTime = 0L;

    /**
     * Shows the success toast only for the saved device address; other devices are only logged.
     */
    @Override
    public void sppConnected(final BluetoothDevice device) {
        String savedAddress = SharePreUtil.getBluetoothAdress();
        LogUtils.i("saved address:" + savedAddress + ",current address:" + device.getAddress());
        if (device.getAddress().equals(savedAddress)) {
            TubeToast.show(getString(R.string.bluetooth_connection_successful));
        }
    }

    @Override
    public void sppDisconnected(final String address) {
        String savedAddress = SharePreUtil.getBluetoothAdress();
        LogUtils.i("saved address:" + savedAddress + ",current address:" + address);
        long curTime = System.currentTimeMillis();
        // The toast needs the saved address and more than 3000 ms since the previous disconnect of
        // any address. The time is updated on every call, so disconnects every 2000 ms show only
        // the first toast.
        if (address.equals(savedAddress) && curTime - lastDisconnectTime > 3000) {
            TubeToast.show(getString(R.string.bluetooth_connection_break));
        }
        lastDisconnectTime = curTime;
    }

    /**
     * Undoes initView's receiver and EventBus registrations and releases the printer instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothReciever);
        PrinterInstance.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reacts only to the final Bluetooth states: STATE_ON reconnects the saved device and
     * STATE_OFF closes the connection. Turning states and the ERROR default for a missing extra
     * are ignored.
     */
    private class BluetoothReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                LogUtils.i(TAG, "bluetooth state:" + state);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        connectBluetooth();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        AppUtil.closeBluetoothConnect();
                        break;
                }
            }
        }
    }

    private void printSaveGuide() {



    }

}
