/*
 * Listens for the connectivity-change broadcast, logs the network, Wi-Fi, mobile and
 * connection-type state, and reacts to whether any network is up. On connect it posts a
 * refresh-login event on the default EventBus and then calls the listener; on disconnect it only
 * calls the listener. One optional listener is held at a time, and each call to setOnNetConnect
 * replaces it.
 */
package com.telrovex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.sdk.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class NetReceiver extends BroadcastReceiver {
    private static final String TAG = "NetReceiver";

    private OnNetConnect onNetConnect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean isNetConnect = NetUtils.isNetworkConnected(context);
            LogUtils.i(TAG, "网络状态：" + isNetConnect);
            LogUtils.i(TAG, "wifi状态：" + NetUtils.isWifiConnected(context));
            LogUtils.i(TAG, "移动网络状态：" + NetUtils.isMobileConnected(context));
            LogUtils.i(TAG, "网络连接类型：" + NetUtils.getConnectedType(context));
            if (isNetConnect) {
                // Posted on every connected broadcast, before the listener call and whether or not
                // a listener is set.
                EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                if (onNetConnect != null) {
                    onNetConnect.onNetConnect();
                }
            } else {
                if (onNetConnect != null) {
                    onNetConnect.onNetDisConnect();
                }
            }
        }
    }


    public void setOnNetConnect(OnNetConnect onNetConnect) {
        this.onNetConnect = onNetConnect;
    }

    public interface OnNetConnect {
        void onNetConnect();

        void onNetDisConnect();
    }
}
