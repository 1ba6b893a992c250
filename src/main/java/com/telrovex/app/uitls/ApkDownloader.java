/*
 * Downloads an app update package and installs it, with progress shown in a custom notification.
 * update builds the download URL and target file from the version info. Unless a download is
 * already running, it posts the notification, and posting the notification starts the download; if
 * one is running, a toast is shown instead. The static isUpdating flag is shared by all instances:
 * it is raised when the request starts and lowered on error or on success. Progress redraws the
 * notification's bar, and a finished file goes to the system installer before the notification is
 * removed.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class ApkDownloader {
    public static final String CHANNEL_ID = "689452816";
    public static final String CHANNEL_NAME = "puty_app";
    /**
     * Static, so an instance sees a download started by any other; it is set only in downloadFile
     * and cleared in both completion callbacks.
     */
    private static boolean isUpdating = false;
    private String url;
    private File file;
    private AppVersion appVersion;


    public void update(Activity activity, AppVersion appVersion) {
        this.appVersion = appVersion;
        // The package name is appended directly to fileUrl, with no separator added.
        url = HttpUtil.fileUrl + appVersion.getInstallationPackageName();
        File apkDir = activity.getExternalFilesDir("apk");
        // getName keeps only the last path part, so a version name "2.1/x" gives "x.apk" inside
        // the apk folder.
        file = new File(apkDir, new File(appVersion.getVersionName() + ".apk").getName());
        LogUtils.i("download apk");
        if (!isUpdating) {
            String title = activity.getString(R.string.downloading);

            String content = "";
            sendChannelNotify(title, content, activity);
        } else {
            TubeToast.show(R.string.isUpdate);
        }
    }


    /**
     * 发送渠道通知
     */
    private void sendChannelNotify(String title, String content, Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(activity, R.string.app_name,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity, CHANNEL_ID);

        // The same RemoteViews is later given the progress bar by downloadFile. The builder below
        // makes the notification close on tap unless getIsDisable() returns 1.
        RemoteViews contentView = new RemoteViews(activity.getPackageName(), R.layout.notifi_update_version);
        //通过Builder设置。
        mBuilder.setContentIntent(pIntent)
                .setCustomContentView(contentView)
                .setAutoCancel(appVersion.getIsDisable() != 1)
                .setSmallIcon(R.mipmap.ic_launcher)//设置图标
                .setContentTitle(title)//设置标题
                .setContentText(content);//设置信息

        //适配高版本通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above the channel must exist before posting; createNotifyChannel does
            // nothing if it already exists.
            createNotifyChannel(activity, CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        }
        //获取系统通知服务
        NotificationManager nManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notify = mBuilder.build();
        // The channel id string, parsed to an int, is also the notification id, and the progress
        // updates and the final cancel reuse it.
        nManager.notify(Integer.parseInt(CHANNEL_ID), notify);
        downloadFile(activity, contentView, notify);
    }


    /**
     * 创建通知渠道
     *
     * @param channelId   渠道ID
     * @param channelName 渠道名称
     * @param importance  重要等级
     */
    public void createNotifyChannel(Context context, String channelId, String channelName, int importance) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left as it is, so changes to the sound, light, vibration, badge
        // or importance settings below never reach a channel created earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setSound(null, null);
            //关闭闪光灯
            channel.enableLights(false);
            //关闭震动
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setImportance(importance);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void downloadFile(Activity activity, RemoteViews contentView, Notification notify) {
        LogUtils.i("download file start");
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        isUpdating = true;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(parentFile.getAbsolutePath(), file.getName()) {
                    // Last whole percent shown for this download, starting at 0.
                    private int progressValue;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("onError:" + e);
                        // Clearing the flag lets a later update call start again; the notification
                        // stays posted.
                        isUpdating = false;
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        LogUtils.i("install apk:" + response.getName());
                        isUpdating = false;
                        if (response.exists()) {
                            // Installs only if the file is present; the notification is cancelled
                            // either way.
                            AppUtils.installApp(response);
                        }

                        NotificationManager nManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        nManager.cancel(Integer.parseInt(CHANNEL_ID));
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress is a 0 to 1 fraction: 0.457 becomes 45. The bar is redrawn only
                        // when the whole percent changes, so 0.451 and then 0.459 (both 45) cause
                        // one post, keeping posts to about one per percent.
                        int newProgressValue = (int) (progress * 100);
                        if (newProgressValue != progressValue) {
                            progressValue = newProgressValue;
                            LogUtils.i("progress:" + progressValue);
                            contentView.setProgressBar(R.id.progress, 100, progressValue, false);
                            NotificationManager nManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Posts the same Notification again under the same id, so the updated
                            // content view is shown.
                            nManager.notify(Integer.parseInt(CHANNEL_ID), notify);
                        }
                    }
                });
    }

}
