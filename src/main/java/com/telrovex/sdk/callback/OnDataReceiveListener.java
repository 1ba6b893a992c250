/*
 * Single-method callback that hands received data over as a raw byte array.
 */
package com.telrovex.sdk.callback;

public interface OnDataReceiveListener {
    void onDataReceive(byte[] data);
}
