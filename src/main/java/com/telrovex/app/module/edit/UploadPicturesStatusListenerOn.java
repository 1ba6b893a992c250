/*
 * Print-status listener that also receives a path when printing completes.
 */
package com.telrovex.app.module.edit;

import com.telrovex.sdk.callback.OnPrintStatusListener;

public interface UploadPicturesStatusListenerOn extends OnPrintStatusListener {
    void printComplete(String path);
}
