package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.PrintTaskState;

/**
 * 打印任务状态已更改回调处理器
 */
public interface IPrintTaskStateChangedCallbackHandler {
    /**
     * 打印任务状态已更改
     * @param task 打印任务
     * @param newState 打印任务的状态
     */
    void OnPrintTaskStateChangedCallback(IPrintTask task, PrintTaskState newState);
}
