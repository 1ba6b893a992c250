/*
 * Shows the settings screen for the connected printer: its Bluetooth name and number, firmware
 * version, battery level and, for a PrinterU20, the auto-shutdown time. initData starts two
 * independent asynchronous jobs. One reads the printer on an IO thread; the other asks the server
 * for the latest firmware of this machine type. Either job can end in checkNewVersion, which shows
 * the red dot only when the device version, the server version and the upgrade-support flag
 * together point to an upgrade. The firmware row opens FirmwareUpgradeActivity only after that
 * check has passed. The activity registers on EventBus in initView and unregisters in onDestroy,
 * and uses it to reread the shutdown time and to clear the upgrade state.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.my.bean.DeviceVersionMessage;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.PrinterU20;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrinterSetActivity extends BKBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.view_device_number)
    View viewDeviceNumber;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.quantity_of_electricity)
    TextView tvQuantityEelectricity;
    @BindView(R.id.tv_device_version)
    TextView tvDeviceVersion;
    @BindView(R.id.shut_time)
    TextView tvShutTime;
    @BindView(R.id.iv_device_img)
    ImageView ivDeviceImg;
    @BindView(R.id.view_battery_Level)
    View viewBatteryLevel;
    @BindView(R.id.ivRedDot)
    ImageView ivRedDot;
    @BindView(R.id.quantity_of_electricity_icon)
    ImageView electricityIcon;

    /**
     * Firmware version read from the printer, with one leading underscore removed; null until step
     * 0 of queryDeviceInfo reaches the observer.
     */
    private String currentVersion;
    /**
     * Latest firmware version name and package name from the server. They stay null when the
     * request fails, the response is not a success, the data is null, or no request is sent.
     */
    private String versionName, installationPackageName;
    /**
     * isDeviceUpdate becomes true only in checkNewVersion; supportsUpgrade holds the printer's
     * upgrade-support flag. An EventMessage with code 5 clears both.
     */
    private boolean isDeviceUpdate = false, supportsUpgrade;
    /**
     * Shown when queryDeviceInfo starts and dismissed when the printer read ends, whether it
     * succeeds or fails.
     */
    private NewProgressDialog loadProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        loadProgressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        tvBreakTitle.setText(getString(R.string.my_printer));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.auto_shut).setOnClickListener(this);
        // Only a PrinterU20 reports a shutdown time. For other printers the row shows "--" and
        // loses its end drawable (index 2 of start, top, end, bottom), but it keeps its click
        // listener.
        if (!canReadShutTime()) {
            tvShutTime.setText("--");
            Drawable[] drawables = tvShutTime.getCompoundDrawablesRelative();
            tvShutTime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        }
        findViewById(R.id.firmware_version).setOnClickListener(this);
    }

    private boolean canReadShutTime() {
        return BasePrinter.getCurrentPrinter() instanceof PrinterU20;
    }

    @Override
    protected void initData() {
        // The printer read and the server request run independently and may finish in either
        // order, so each path calls checkNewVersion once it has its own data.
        queryDeviceInfo();
        requestLatestDeviceVersion();
    }

    private void queryDeviceInfo() {
        String deviceName = SharePreUtil.getBluetoothName();
        // The stored Bluetooth name is split at its first underscore, so "AB_1234" gives name "AB"
        // and number "1234". Without an underscore the whole name is shown and the number row is
        // hidden.
        int underscoreIndex = deviceName.indexOf('_');
        if (underscoreIndex > -1) {
            tvDeviceName.setText(deviceName.substring(0, underscoreIndex));
            tvDeviceNumber.setText(deviceName.substring(underscoreIndex + 1));
        } else {
            tvDeviceName.setText(deviceName);
            viewDeviceNumber.setVisibility(View.GONE);
        }


        // The image path comes from the launching intent and is appended to the photo base URL;
        // without it no image is loaded.
        String ImgUrl = getIntent().getStringExtra("ImgUrl");
        if (!TextUtils.isEmpty(ImgUrl)) {
            GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + ImgUrl, ivDeviceImg);
        }

        loadProgressDialog.show();
        // The printer queries block, so they run on an IO thread and emit a step number after each
        // one; the observer then reads that step's cached result on the main thread. The version
        // is queried only when the printer has none cached, and step 2 is emitted only for a
        // PrinterU20.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            LogUtils.i("read param start");
            BasePrinter printer = BasePrinter.getCurrentPrinter();
            LogUtils.i("查询版本号");
            if (TextUtils.isEmpty(printer.getQueryVersion())) {
                printer.queryDeviceVersion();
            }
            emitter.onNext(0);

            LogUtils.i("查询电量");
            printer.queryBatteryVoltage();
            emitter.onNext(1);

            if (printer instanceof PrinterU20) {
                ((PrinterU20) printer).queryShutdownTime();
                emitter.onNext(2);
            }

            // Set last, just before onComplete. If an earlier query throws, the flag keeps its
            // previous value, which is false on the first load.
            supportsUpgrade = PrinterInstance.getInstance().isSupportUpgrade();
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer step) {
                        BasePrinter printer = BasePrinter.getCurrentPrinter();
                        switch (step) {
                            case 0:
                                currentVersion = printer.getQueryVersion();
                                // One leading underscore is dropped, so "_V12" is shown and
                                // compared as "V12".
                                if (currentVersion.startsWith("_")) {
                                    currentVersion = currentVersion.substring(1);
                                }
                                LogUtils.i("版本号：" + currentVersion);
                                tvDeviceVersion.setText(currentVersion);
                                break;
                            case 1:
                                //显示电量
                                float level = printer.getBatteryLevel();
                                LogUtils.i("电量：" + level);
                                // A negative level means no reading, and the text shows "--".
                                // Otherwise the text is hidden and the icon shows the level cut to
                                // an int, so 57.9 becomes 57 and picks battery_60.
                                if (level < 0) {
                                    tvQuantityEelectricity.setText("--");
                                } else {
                                    tvQuantityEelectricity.setVisibility(View.GONE);
                                    electricityIcon.setVisibility(View.VISIBLE);
                                    showBatteryLevel(electricityIcon, (int) level);
                                }
                                break;
                            case 2: {
                                PrinterU20 printerU20 = (PrinterU20) printer;
                                int time = printerU20.getShutdownTime();
                                // 255 means never shutting down, the same code as the last option
                                // in PrinterShutActivity. Any other value is clamped at 0, so -3
                                // shows as 0 minutes.
                                if (255 == time) {
                                    tvShutTime.setText(getString(R.string.never));
                                } else {
                                    time = Math.max(0, time);
                                    tvShutTime.setText(time + getString(R.string.shut_minutes));
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("read param error:" + e);
                        if (null != loadProgressDialog) {
                            loadProgressDialog.dismiss();
                            checkNewVersion();
                        }
                    }

                    // onError also dismisses the progress dialog and runs checkNewVersion with
                    // whatever was read.
                    @Override
                    public void onComplete() {
                        if (null != loadProgressDialog) {
                            loadProgressDialog.dismiss();
                            checkNewVersion();
                        }
                    }
                });
    }


    /**
     * Picks the icon in 20-point bands: 81–100, 61–80, 41–60 and 21–40. Everything else, including
     * 0–20 and values over 100, gets battery_20. Only -1 hides the view instead.
     */
    private void showBatteryLevel(ImageView electric, int battery) {
        int iconRes = 0;
        if (battery == -1) {
            electric.setVisibility(View.GONE);
        } else if (battery >= 81 && battery <= 100) {
            iconRes = R.mipmap.battery_100;
        } else if (battery >= 61 && battery <= 80) {
            iconRes = R.mipmap.battery_80;
        } else if (battery >= 41 && battery <= 60) {
            iconRes = R.mipmap.battery_60;
        } else if (battery >= 21 && battery <= 40) {
            iconRes = R.mipmap.battery_40;
        } else {
            iconRes = R.mipmap.battery_20;
        }
        electric.setImageResource(iconRes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage message) {
        // PrinterShutActivity posts CODE_PRINT_SET_SHUTTIME after it changes the time. The
        // firmware success code clears both upgrade flags, so the firmware row then reports the
        // latest version.
        switch (message.code) {
            case EventMessage.CODE_PRINT_SET_SHUTTIME:
                resetShutTime();
                break;
            case EventMessage.CODE_FIRMWARE_UPGRADE_SUCESS:
                supportsUpgrade = isDeviceUpdate = false;
                break;
        }
    }

    private void resetShutTime() {
        // Queries the printer again off the main thread and shows the result with the same 255 and
        // clamping rules as step 2 of queryDeviceInfo. The cast holds because the event comes from
        // PrinterShutActivity, which onClick opens only for a PrinterU20.
        Single.create((SingleOnSubscribe<Object>) emitter -> {
            PrinterU20 printer20 = (PrinterU20) BasePrinter.getCurrentPrinter();
            printer20.queryShutdownTime();
            emitter.onSuccess(0);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    PrinterU20 printer20 = (PrinterU20) BasePrinter.getCurrentPrinter();
                    int time = printer20.getShutdownTime();
                    if (255 == time) {
                        tvShutTime.setText(getString(R.string.never));
                    } else {
                        time = Math.max(0, time);
                        tvShutTime.setText(time + getString(R.string.shut_minutes));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_shut:
                // Opens the shutdown list with the current time only for a connected PrinterU20.
                // When Bluetooth is down the connect dialog appears; a connected printer of
                // another type does nothing.
                if (canReadShutTime() && AppUtil.isBluetoothConnected()) {
                    Intent intent = new Intent(this, PrinterShutActivity.class);
                    intent.putExtra("ShutdownTime", ((PrinterU20) BasePrinter.getCurrentPrinter()).getShutdownTime());
                    startActivity(intent);
                } else if (!AppUtil.isBluetoothConnected()) {
                    deviceDisconnected();
                }
                break;
            case R.id.firmware_version:
                jumpUpgradeVersion();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    private void deviceDisconnected() {
        // The dialog's button closes this screen.
        new ShowConfirmDialog(this, getString(R.string.connect), null, getString(R.string.please_connect_the_printer_first), new ShowConfirmDialog.OnClickListener() {
            @Override
            public void onClickListener() {
                FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
            }
        });
    }

    private void jumpUpgradeVersion() {
        //是否有新版本
        if (!isDeviceUpdate || TextUtils.isEmpty(installationPackageName)) {
            TubeToast.show(getString(R.string.It_is_the_latest_version));
            return;
        }
        // The connection is checked only after an update is known, so an offline printer with no
        // update still gets the latest-version message.
        if (!AppUtil.isBluetoothConnected()) {
            deviceDisconnected();
            return;
        }
        Intent intent = new Intent(this, FirmwareUpgradeActivity.class);
        intent.putExtra("installationPackageName", installationPackageName);
        startActivity(intent);
    }

    /**
     * 根据蓝牙名称获取机型序号
     *
     * @param name 蓝牙名称
     * @return 机型序号，未找到返回 -1
     */
    int getDeviceIndex(String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        // Returns the index of the first machine type, in list order, whose name appears inside
        // the Bluetooth name; when a name contains several type names, the earliest one wins.
        ArrayList<ModelBase> mList = StaticVariable.getMachineTypeList();
        for (int i = 0; i < mList.size(); i++) {
            if (name.contains(mList.get(i).getName())) {
                return mList.get(i).getIndex();
            }
        }
        return -1;
    }

    /**
     * Maps letters A to J to digits 0 to 9 and keeps each character that StringUtils.isInteger
     * accepts on its own. Every other character is dropped, so with digits accepted "C5J" gives
     * "259" and "A-B" gives "01".
     */
    private String corresponding(String versionName) {
        String convert = "ABCDEFGHIJ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < versionName.length(); i++) {
            char c = versionName.charAt(i);
            int index = convert.indexOf(c);
            if (index == -1) {
                if (StringUtils.isInteger("" + c)) {
                    sb.append(c);
                }
            } else {
                sb.append(index);
            }
        }
        return sb.toString();
    }

    /**
     * 请求是否有最新版本
     */
    public void requestLatestDeviceVersion() {
        int deviceType = getDeviceIndex(SharePreUtil.getBluetoothName());
        // Only positive machine type indexes are requested, so neither -1 (not found) nor index 0
        // sends a request.
        if (deviceType > 0) {
            HashMap<String, String> params = new HashMap<>();
            params.put("method", "amm.v");
            params.put("machineType", String.valueOf(deviceType));
            HttpUtil.post(getActivity(), params, new HttpCallBack<DeviceVersionMessage.DataBean>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse<DeviceVersionMessage.DataBean> result) {
                    if (result.isSuccess()) {
                        DeviceVersionMessage.DataBean bean = result.getData();
                        if (bean != null) {
                            versionName = bean.getVersionName();
                            installationPackageName = bean.getInstallationPackageName();
                            // Runs again now that the server data has arrived, in case the device
                            // read finished first.
                            checkNewVersion();
                        }
                    }
                }

                @Override
                public void callBackWhenFail(String failMsg) {
                    LogUtils.e("固件升级资料" + failMsg);
                }
            });
        }
    }

    private void checkNewVersion() {
        // 设备版本可能尚未读取完成
        boolean newVersion = compareFirmwareVersion(currentVersion == null ? null : currentVersion.trim(), versionName);
        LogUtils.i("server version:" + versionName + ",device version:" + currentVersion + ",boot:" + supportsUpgrade + "," + newVersion);
        //新版本
        if (newVersion && supportsUpgrade) {
            isDeviceUpdate = true;
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否有新固件
     *
     * @param deviceVersion 设备当前固件版本
     * @param serverVersion 服务器最新固件版本
     * @return true 有最新版本
     */
    public boolean compareFirmwareVersion(String deviceVersion, String serverVersion) {
        // Missing data on either side counts as no update.
        if (TextUtils.isEmpty(deviceVersion) || TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        // Only 13-character versions are compared. The first two characters must match exactly,
        // and the text from index 3 on is turned into a long and compared numerically. Index 2 is
        // ignored. For example, "AB_0000000012" against "AB_0000000013" gives 12 < 13, so this
        // returns true.
        if (deviceVersion.length() == 13 && serverVersion.length() == 13) {
            if (!deviceVersion.substring(0, 2).equals(serverVersion.substring(0, 2))) {
                return false;
            }
            // The ten characters map to at most ten digits, which a long holds; mapped text that
            // is empty counts as no newer version.
            try {
                long deviceCode = Long.parseLong(corresponding(deviceVersion.substring(3)));
                long serverCode = Long.parseLong(corresponding(serverVersion.substring(3)));
                return serverCode > deviceCode;
            } catch (NumberFormatException e) {
                LogUtils.e("version parse error:" + e);
                return false;
            }
        }
        // Versions of any other length never count as newer.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
