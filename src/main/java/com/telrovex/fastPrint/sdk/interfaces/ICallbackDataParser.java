package com.telrovex.fastPrint.sdk.interfaces;

/**
 * 回调数据包解析器
 */
public interface ICallbackDataParser {
    /**
     * 获取CMD集合的数据
     * @param data byte[]数据
     */
    void DataIn(byte[] data);

    /**
     * 设置数据包句柄
     * @param dataPackHandler 数据包句柄
     */
    void setDataPackHandler(IDataPackHandler dataPackHandler);
}
