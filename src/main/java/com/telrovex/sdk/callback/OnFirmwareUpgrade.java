package com.telrovex.sdk.callback;

/**
 * Reports progress while firmware is sent to the printer.
 */
public interface OnFirmwareUpgrade {

    /**
     * 固件升级进度
     * @param progress The progress of firmware upgrade
     */
    void onProgress(float progress);
}
