/*
 * Installs a firmware file on the connected printer, named by the "installationPackageName" extra.
 * On the upgrade button it checks the Bluetooth connection, then uses the ".bin" file from the app
 * cache, downloading it first if it is missing. The file is then sent to the printer on a
 * background thread while a dialog shows progress, and the result returns to the UI thread. Both
 * the success and failure dialogs finish this screen together with the printer-settings screens,
 * and success also broadcasts an EventBus message.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.FirmwareUpgradeDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.OnFirmwareUpgrade;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class FirmwareUpgradeActivity extends BKBaseActivity {
    /**
     * Server-relative path of the firmware file, read once from the launching intent; it is used
     * both as the download path and, through its last segment, as the cache file name.
     */
    private String installationPackageName;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.firmware_upgrade));
        installationPackageName = getIntent().getStringExtra("installationPackageName");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.btn_download_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_download_update:
                upgradeClick();
                break;
        }
    }

    private void upgradeClick() {
        // Without a Bluetooth connection nothing is downloaded; confirming the dialog closes this
        // screen and PrinterSetActivity.
        if (!AppUtil.isBluetoothConnected()) {
            new ShowConfirmDialog(getActivity(), null, null,
                    getString(R.string.attention), getString(R.string.please_connect_the_printer_first),
                    new ShowConfirmDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                            FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                        }
                    });
            return;
        }

        // Only a non-empty name ending in ".bin" is accepted; anything else just shows the
        // upgrade-failed toast.
        if (!TextUtils.isEmpty(installationPackageName) && installationPackageName.endsWith(".bin")) {
            String[] split = installationPackageName.split("/");
            String nameApk = "";
            if (split != null) {
                // The last "/" segment becomes the local name: "fw/p.bin" is cached as
                // cacheDir/p.bin.
                nameApk = split[split.length - 1];
            }

            String path = getCacheDir().getPath() + "/";
            File file = new File(path + nameApk);
            //如果文件存在
            if (file.exists()) {
                myIsSendData(file.getPath());
            } else {
                downloadInstallationPackage(installationPackageName, nameApk);
            }
        } else {
            TubeToast.show(getString(R.string.upgrade_failed));
        }
    }

    /**
     * Downloads the firmware into the cache directory, then sends it to the printer.
     */
    void downloadInstallationPackage(String downloadPath, String nameApk) {
        if (TextUtils.isEmpty(downloadPath)) {
            TubeToast.show(getString(R.string.upgrade_failed));
            return;
        }

        NewProgressDialog dialog = new NewProgressDialog(getActivity(), getString(R.string.downloading));
        dialog.show();
        String path = getCacheDir().getPath() + "/";
        // The tag lets OkHttpUtils cancel this request by name, and the URL is the shared file
        // host with the relative path appended.
        OkHttpUtils.get()
                .tag("cancelDownloadApk")
                .url(HttpUtil.fileUrl + downloadPath)
                .build()
                .execute(new FileCallBack(path, nameApk + ".tmp") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        TubeToast.show(getString(R.string.upgrade_failed));
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // On each progress callback, a toast asks the user to check the network
                        // when HttpUtil reports no Wi-Fi; the download itself continues.
                        if (!HttpUtil.GetWifiState(FirmwareUpgradeActivity.this)) {
                            TubeToast.show(getString(R.string.please_check_the_network_and_try_again));
                        }
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        dialog.dismiss();
                        File target = new File(path + nameApk);
                        // If the rename fails, the upgrade stops with the failure toast and
                        // nothing is sent.
                        if (!file.renameTo(target)) {
                            TubeToast.show(getString(R.string.upgrade_failed));
                            return;
                        }
                        myIsSendData(target.getPath());
                    }
                });

    }

    /**
     * Runs the printer handshake and transfer on a new thread, returning to the UI thread for
     * progress updates and the final dialog.
     */
    private void myIsSendData(String myPath) {
        FirmwareUpgradeDialog upDataDialog = new FirmwareUpgradeDialog(getActivity(), getString(R.string.during_upgrade));
        new Thread(new Runnable() {
            @Override
            public void run() {
                int updateMode = PrinterInstance.getInstance().enterUpdateMode();
                LogUtils.i("updateMode:" + updateMode);
                // The printer must answer 1 to enter update mode; any other value ends with the
                // failure dialog before any data is sent.
                if (updateMode != 1) {
                    upDataDialog.dismiss();
                    showUpgradeFailDialog();
                    return;
                }
                // A second check through the SDK must also pass before the transfer starts.
                if (!PrinterInstance.getInstance().isSendData()) {
                    upDataDialog.dismiss();
                    showUpgradeFailDialog();
                    return;
                }

                // sendData runs on this worker thread until it returns its result code, and
                // reports progress through the callback, which is cast to int and posted to the
                // dialog on the UI thread.
                int sendResult = PrinterInstance.getInstance().sendData(myPath, new OnFirmwareUpgrade() {
                    @Override
                    public void onProgress(final float progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //更新进度
                                upDataDialog.setProgresss((int) progress);
                            }
                        });
                    }
                });

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // -1 and -2 mean failure and 0 means success.
                        if (sendResult == -2 || sendResult == -1) {
                            upDataDialog.dismiss();
                            showUpgradeFailDialog();
                        } else if (sendResult == 0) {
                            upDataDialog.dismiss();
                            ShowTipDialog showTipDialog = new ShowTipDialog(getActivity(), null, null, getString(R.string.update_successed), new ShowTipDialog.OnClickListener() {
                                @Override
                                public void onClickListener() {
                                    EventBus.getDefault().post(new EventMessage(EventMessage.CODE_FIRMWARE_UPGRADE_SUCESS));
                                    FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                                    FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                                    FinishActivityManager.getManager().finishActivity(MyPrinterActivity.class);
                                }
                            });
                            // The success dialog cannot be dismissed with Back, so the user must
                            // tap it, which posts the event and closes the screens.
                            showTipDialog.getDialog().setCancelable(false);
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Posts itself to the UI thread, so it can be called from the worker thread.
     */
    private void showUpgradeFailDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ShowTipDialog(getActivity(), getString(R.string.got_it), null, getString(R.string.writing_data_failed), new ShowTipDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                        FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                        FinishActivityManager.getManager().finishActivity(MyPrinterActivity.class);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    protected void initData() {

    }
}
