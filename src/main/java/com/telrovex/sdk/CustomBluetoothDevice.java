/*
 * Adapts the printing library's device interface to PrinterInstance: outgoing bytes go through its
 * sendBytesData, and incoming data or disconnects reach the registered handler only between
 * StartListen and StopListen. StartListen registers this object with PrinterInstance, and
 * StopListen clears that registration.
 */
package com.telrovex.sdk;

import android.util.Log;

import com.telrovex.fastPrint.sdk.interfaces.IBluetoothDevice;
import com.telrovex.fastPrint.sdk.interfaces.IBluetoothEventCallbackHandler;

// 实现IBluetoothDevice接口，用于蓝牙设备的发送和接收数据
public class CustomBluetoothDevice implements IBluetoothDevice {
    // 时间间隔
    private int timeInterval = 120;

    // 发送字节数组到蓝牙设备
    @Override
    public boolean SendBytes(byte[] bytes) {
        // 调用PrinterInstance单例对象的sendBytesData方法发送数据
        return PrinterInstance.getInstance().sendBytesData(bytes, 100, 255) == bytes.length;
    }

    // 发送单个字节到蓝牙设备
    @Override
    public boolean SendByte(byte b) {
        // A single byte is sent as a one-element array, so it uses the same count check.
        return SendBytes(new byte[]{b});
    }

    // 设置发送间隔时间
    @Override
    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    // 蓝牙事件callback处理对象
    private IBluetoothEventCallbackHandler _callbackHandler;

    // 设置蓝牙事件的处理对象
    @Override
    public void SetCallbackHandler(IBluetoothEventCallbackHandler handler) {
        _callbackHandler = handler;
    }

    // 回调函数，处理接收到的数据
    public void OnDataCallback(byte[] dataReceived) {
        Log.i("fastPrint", "dataReceived:" + dataReceived.length);
        // 如果已经设置了蓝牙事件处理对象并且正在监听事件，则将数据传递给处理对象
        if (_callbackHandler != null && _isListening) {
            // Data that arrives while not listening or with no handler is logged and dropped.
            _callbackHandler.OnDataCallback(dataReceived);
        }
    }

    // 回调函数，处理蓝牙设备断开连接的事件
    public void OnDisconnected() {
        // 如果已经设置了蓝牙事件处理对象并且正在监听事件，则将断开连接事件传递给处理对象
        if (_callbackHandler != null && _isListening) {
            _callbackHandler.OnDisconnected();
        }
    }

    // 标记是否正在监听事件
    private boolean _isListening = false;

    // 开始监听蓝牙事件
    @Override
    public void StartListen() {
        _isListening = true;
        // 将蓝牙设备设置为当前实例蓝牙设备
        PrinterInstance.getInstance().setBluetoothDevice(this);
    }

    // 停止监听蓝牙事件
    @Override
    public void StopListen() {
        _isListening = false;
        // 将蓝牙设备设置为 null，停止与设备的通信
        PrinterInstance.getInstance().setBluetoothDevice(null);
    }
}
