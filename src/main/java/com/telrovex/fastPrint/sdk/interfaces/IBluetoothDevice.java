package com.telrovex.fastPrint.sdk.interfaces;

/**
 * 蓝牙设备
 */
public interface IBluetoothDevice {
    /**
     * 发送一个byte数据
     * @param data 数据
     * @return 是否发送成功
     */
    boolean SendByte(byte data);

    /**
     * 发送byte[]数据
     * @param data 数据
     * @return 是否发送成功
     */
    boolean SendBytes(byte[] data);

    /**
     * 设置回调处理器
     * @param eventCallbackHandler 回调处理器
     */
    void SetCallbackHandler(IBluetoothEventCallbackHandler eventCallbackHandler);


    /**
     * 设置打印机命令间隔时间
     * @param interval 打印机命令间隔时间
     */
    void setTimeInterval(int interval);


    /**
     * 开始监听接收数据
     */
    void StartListen();

    /**
     * 停止监听接收数据
     */
    void StopListen();
}
