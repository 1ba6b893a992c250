package com.telrovex.fastPrint.sdk.interfaces;

/**
 * 打印进度回调处理器
 */
public interface IPrintProgressChangedCallbackHandler {
    /**
     * 打印进度发生变化
     * @param task 打印任务
     * @param printProgress 当前打印进度
     */
    void OnPrintProgressChangedCallback(IPrintTask task, int printProgress);
}
