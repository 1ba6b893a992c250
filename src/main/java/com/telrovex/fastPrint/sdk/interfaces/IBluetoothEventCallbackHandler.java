package com.telrovex.fastPrint.sdk.interfaces;

/**
 * 蓝牙设备事件回调处理器
 */
public interface IBluetoothEventCallbackHandler {
    /**
     * 数据回调
     * @param data 回调数据
     */
    void OnDataCallback(byte[] data);

    /**
     * 已连接回调
     */
    void OnConnected();

    /**
     * 已断开回调
     */
    void OnDisconnected();
}
