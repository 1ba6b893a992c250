/*
 * Wraps one shared SPP central API behind a process-wide instance that serves one target address
 * at a time, passes its events to registered listeners on the handler's thread, and retries a
 * dropped link. init must run first, or getInstance returns null. connect records the target and
 * starts a background thread that drops the current link before dialing. The callback object
 * accepts only the target address and resets the retry clock on connect. On disconnect it calls
 * reconnectAuto, which spaces retries apart and gives up five minutes after the first drop.
 */
package com.telrovex.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.brinovia.common.bean.ConnectType;
import com.brinovia.common.bean.FscDevice;
import com.brinovia.spp.controler.FscSppCentralApi;
import com.brinovia.spp.controler.FscSppCentralApiImp;
import com.brinovia.spp.controler.FscSppCentralCallbacks;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.callback.OnDataReceiveListener;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Singleton over one shared Brinovia SPP central; it tracks a single target address and reconnects
 * to it automatically when it drops.
 */
public class BluetoothUtil {
    private final static String TAG = BluetoothUtil.class.getSimpleName();

    /**
     * Guards the listener set: add, remove and every dispatch loop take it, so a removal from
     * another thread waits until a running loop ends.
     */
    private final Object LOCK_REMOVE_LISTENER = new Object();//删除监听时使用


    /**
     * When false, a disconnect of the target ends without a retry; connect sets it from its
     * argument, closeConnection clears it, and a successful connect sets it back to true.
     */
    private boolean reconnectFlag = true;//重连标志

    /**
     * The no-argument Handler binds to the looper of the thread that calls init, so every listener
     * callback posted here runs on that thread.
     */
    private Handler handler;//回调分发

    /**
     * Set only when the target connects and cleared when it drops; isConnected needs it non-null,
     * and listeners hear of a disconnect only if it was set.
     */
    private BluetoothDevice connectedDevice;

    private static final Object LOCK_RECONNECT = new Object();//重连时使用

    /**
     * Static, so a second init reuses the existing API and only installs new callbacks on it.
     */
    private static FscSppCentralApi fscSppApi;//Brinovia SPP 接口

    /**
     * The only address whose events are accepted; a connection from any other address is dropped
     * at once.
     */
    private String deviceAddress;//地址

    private Set<PutySppCallbacksImp> putySppCallbacks;//回调

    private DeviceFoundImp deviceFoundImp;

    private static BluetoothUtil mInstance;//单例

    private static final long RECONNECT_DELAY = 500;//重连间隔时间
    private long lastReconnectTime = 0;//上次重连时间

    private long reconnectStartTime = 0;//开始重连时间
    /**
     * 5 * 60 * 1000 = 300000 ms; no retry fires once this long has passed since
     * reconnectStartTime.
     */
    private static final long MAX_RECONNECT_TIME = 5 * 60 * 1000;//最大重连时长

    /**
     * True from connect until the target connects or drops, so a repeated connect to the same
     * address does not start a second dial while one is in flight.
     */
    private boolean tryConnecting = false;

    private OnDataReceiveListener onDataReceiveListener;

    private BluetoothUtil(Context context) {
        // The API is set up only once per process, even across repeated init calls.
        if (fscSppApi == null) {
            fscSppApi = FscSppCentralApiImp.getInstance(context);
            fscSppApi.initialize();
            fscSppApi.isShowLog(false);
        }
        handler = new Handler();
        putySppCallbacks = new HashSet<>();
        fscSppApi.setCallbacks(new SppCallbacksImp());
    }

    /**
     * Each call replaces the singleton with a new instance and a new, empty listener set, so
     * listeners added before are not kept.
     */
    public static void init(Context context) {
        mInstance = new BluetoothUtil(context);
    }

    public static BluetoothUtil getInstance() {
        return mInstance;
    }

    void setDataRecieved(OnDataReceiveListener onDataReceiveListener) {
        this.onDataReceiveListener = onDataReceiveListener;
    }

    public void connect(String mac, boolean reconnect) {
        if (!isBtEnabled()) {
            return;
        }

        if (TextUtils.isEmpty(mac)) {
            return;
        }
        synchronized(LOCK_RECONNECT) {
            boolean isConnect = isConnected();
            // A repeated request for the current target that is connected or still dialing does
            // not redial; it only resets both retry timestamps to now, which restarts the
            // five-minute retry window.
            if (TextUtils.equals(mac, deviceAddress) && (isConnect || tryConnecting)) {
                reconnectStartTime = lastReconnectTime = System.currentTimeMillis();
                return;
            }
            LogUtils.i(TAG, "printer instance start connect ,mac:" + mac + ",isConnected:" +
                    isConnect + ",当前设备：" + deviceAddress);

            reconnectFlag = reconnect;

            tryConnecting = true;
            deviceAddress = mac;
        }

        // The dial runs off the caller's thread; the prior link is dropped first, and any
        // exception from that disconnect is ignored so the connect still runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fscSppApi.disconnect();
                } catch (Exception e) {
                }

                LogUtils.i(TAG, "fsc spp connect:" + mac);
                fscSppApi.connect(mac);
            }
        }).start();
    }

    /**
     * Example: the target drops at t, and reconnectStartTime becomes t; lastReconnectTime is 0
     * after a connect, so the first retry fires at once and sets lastReconnectTime to t. Another
     * drop within 500 ms of that retry gets no retry, and none fires after t+300000. The nested
     * synchronized block in connect uses the same reentrant lock, so the call does not block
     * itself.
     */
    private void reconnectAuto() {
        synchronized (LOCK_RECONNECT) {
            long currentTime = System.currentTimeMillis();
            if (reconnectFlag && (currentTime - lastReconnectTime) > RECONNECT_DELAY && (currentTime - reconnectStartTime) < MAX_RECONNECT_TIME) {
                LogUtils.i(TAG, "reconnect :" + deviceAddress + ",用时：" + (currentTime - reconnectStartTime));
                lastReconnectTime = currentTime;
                connect(deviceAddress, true);
            } else {
                LogUtils.i(TAG, "reconnect finish," + (currentTime - reconnectStartTime));
            }
        }
    }

    public void closeConnection() {
        // Clearing the flag before disconnecting makes the resulting disconnect event end in
        // reconnectAuto's else branch instead of a retry.
        reconnectFlag = false;
        LogUtils.i(TAG, "fsc spp api close:" + deviceAddress);
        fscSppApi.disconnect();
    }

    public void setDeviceFoundImp(DeviceFoundImp deviceFoundImp) {
        this.deviceFoundImp = deviceFoundImp;
    }

    public void addPutySppCallbacksImp(PutySppCallbacksImp callbacksImp) {
        if (putySppCallbacks == null) {
            return;
        }
        synchronized (LOCK_REMOVE_LISTENER) {
            putySppCallbacks.add(callbacksImp);
        }

    }

    public void removePutySppCallbacksImp(PutySppCallbacksImp callbacksImp) {
        synchronized (LOCK_REMOVE_LISTENER) {//确保在遍历listener时，客户不会移除
            putySppCallbacks.remove(callbacksImp);
        }
    }


    /**
     * False until the API exists or while Bluetooth is off; connect, both scan calls and send all
     * check it first.
     */
    public boolean isBtEnabled() {
        return fscSppApi != null && fscSppApi.isEnabled();
    }

    public void startScan() {
        if (isBtEnabled()) {
            LogUtils.i("fsc start scan");
            fscSppApi.startScan();
        } else {
            LogUtils.i("启动扫描出错");
        }

    }

    public void stopScan() {
        if (isBtEnabled()) {
            LogUtils.i("fsc stop scan");
            fscSppApi.stopScan();
        } else {
            LogUtils.i("停止扫描出错");
        }

    }


    /**
     * Receives the API's events; listener callbacks are posted to handler, so they run on its
     * looper thread rather than the thread that delivered the event.
     */
    class SppCallbacksImp implements FscSppCentralCallbacks {


        @Override
        public void sendPacketProgress(String deviceMac, final int percentage, final byte[] data) {
            LogUtils.i(TAG, "packetSend percentage:" + percentage + "," + data.length);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {//确保在遍历listener时，客户不会移除
                        for (PutySppCallbacksImp callbacksImp :
                                putySppCallbacks) {
                            callbacksImp.sendPacketProgress(deviceMac, percentage, data);
                        }
                    }
                }
            });

        }

        @Override
        public void sppPeripheralFound(FscDevice device, int rssi) {
            if(deviceFoundImp==null){
                return;
            }
            deviceFoundImp.sppDeviceFound(device.getDevice(), rssi);
        }

        @Override
        public void sppPeripheralConnected(BluetoothDevice device, ConnectType type) {
            // A connection to any address other than the target is torn down and not reported to
            // listeners.
            if (!TextUtils.equals(deviceAddress, device.getAddress())) {
                fscSppApi.disconnect(device.getAddress());
                return;
            }

            LogUtils.i(TAG, "sppConnectd:" + device.getAddress());
            // Zeroing both timestamps means the next drop opens a fresh five-minute window, and
            // its first retry is not held back.
            lastReconnectTime = 0;
            reconnectStartTime = 0;
            connectedDevice = device;

            tryConnecting =false;
            // Even if connect was called with reconnect false, a later drop after a successful
            // connection is retried.
            reconnectFlag = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {//确保在遍历listener时，客户不会移除
                        for (PutySppCallbacksImp callbacksImp :
                                putySppCallbacks) {
                            callbacksImp.sppConnected(device);
                        }
                    }
                }
            });
        }

        @Override
        public void sppPeripheralDisconnected(final String address) {
            LogUtils.i(TAG, "sppDisconnected :" + address);

            if (!TextUtils.equals(deviceAddress, address)) {
                LogUtils.i(TAG, "sppDisconnected other device:" + deviceAddress);
                return;
            }

            if (connectedDevice != null) {
                //说明之前已经连接过
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LOCK_REMOVE_LISTENER) {//确保在遍历listener时，客户不会移除
                            for (Iterator<PutySppCallbacksImp> callbacksImps = putySppCallbacks.iterator();
                                 callbacksImps.hasNext(); ) {
                                PutySppCallbacksImp callbacksImp = callbacksImps.next();
                                callbacksImp.sppDisconnected(address);
                            }
                        }
                    }
                });

            }

            // These steps run whether or not listeners were told. reconnectStartTime is set only
            // on the first drop of a series, so repeated failed retries keep counting toward the
            // same five-minute limit.
            tryConnecting = false;
            if (reconnectStartTime == 0) {
                reconnectStartTime = System.currentTimeMillis();
            }
            connectedDevice = null;
            reconnectAuto();

        }

        @Override
        public void packetReceived(final String address, final String dataString, final String dataHexString, final byte[] dataByte) {

            LogUtils.i(TAG, "packetReceived=0x:" + dataHexString);
            // The direct listener is called at once on the delivering thread, before the posted
            // loop over the other listeners.
            if (onDataReceiveListener != null) {
                onDataReceiveListener.onDataReceive(dataByte);
            }
            final byte[] responseBytes = dataByte;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {//确保在遍历listener时，客户不会移除
                        for (PutySppCallbacksImp callbacksImp :
                                putySppCallbacks) {
                            callbacksImp.packetReceived(address, dataString, dataHexString, responseBytes);
                        }
                    }
                }
            });
        }


    }

    /**
     * All three must hold: Bluetooth on, the API reporting the target connected, and a connect
     * event seen for it.
     */
    public boolean isConnected() {
        return isBtEnabled() && fscSppApi.isConnected(deviceAddress) && connectedDevice != null;
    }

    /**
     * Null, empty or not-connected sends are dropped without any signal to the caller.
     */
    public void send(byte[] bytes) {
        if (bytes == null) {
            return;
        }

        if (bytes.length <= 0) {
            return;
        }

        if (!isConnected()) {
            return;
        }

        fscSppApi.send(bytes);
    }


}
