// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): the SPP central interface.
package com.brinovia.spp.controler;

public interface FscSppCentralApi {
    void initialize();

    void isShowLog(boolean show);

    void setCallbacks(FscSppCentralCallbacks callbacks);

    boolean isEnabled();

    void startScan();

    void stopScan();

    void connect(String address);

    /** Closes the current link, if any. */
    void disconnect();

    void disconnect(String address);

    boolean isConnected(String address);

    void send(byte[] data);
}
