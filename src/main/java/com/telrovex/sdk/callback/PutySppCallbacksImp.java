package com.telrovex.sdk.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Only the connect and disconnect callbacks must be implemented. Send progress and packet receipt
 * have empty defaults.
 */
public interface PutySppCallbacksImp {


    /**
     * 数据发送进度回调
     *
     * @param macAddress   设备的mac 地址
     * @param sendIndex 发送序号
     * @param data      数据
     */
    default void sendPacketProgress(String macAddress, int sendIndex, byte[] data) {
    }


    /**
     * 数据接收
     *
     * @param macAddress 设备的mac 地址
     * @param errorCode  错误标识
     * @param flag       起始标志
     * @param data       数据
     */
    default void packetReceived(String macAddress, String errorCode, String flag, byte[] data) {

    }


    /**
     * 设备已连接
     */
    void sppConnected(BluetoothDevice device);

    /**
     * 设备已断开连接
     */
    void sppDisconnected(String mac);

}
