package com.telrovex.fastPrint.sdk;

/**
 * 打印任务的状态
 */
public enum PrintTaskState
{
    /**
     * 等待打印中
     */
    Waiting,

    /**
     * 打印中
     */
    Printing,

    /**
     * 完毕
     */
    Completed,

    /**
     * 故障
     */
    Fault,

    /**
     * 取消
     */
    Canceled
}
