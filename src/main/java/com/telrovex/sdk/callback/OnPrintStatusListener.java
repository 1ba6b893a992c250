package com.telrovex.sdk.callback;

import com.telrovex.sdk.bean.PrintStatus;

/**
 * Print jobs report status changes and a final result through this listener.
 */
public interface OnPrintStatusListener {
    /**
     * 打印状态改变
     * @param printStatus 打印状态
     */
    void onPrintStatusChanged(PrintStatus printStatus);

    /**
     * As soon as a printing job ends, this method is called.
     * If the flag is false, the printing job encountered an exception and failed
     * if the flag is true, the printing job is fully successful
     */
    void onPrintCompleted(boolean flag);
}
