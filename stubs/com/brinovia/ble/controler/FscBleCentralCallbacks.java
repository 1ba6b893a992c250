// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): the events of the BLE central.
// Every event has an empty default, so a listener overrides only what it needs.
package com.brinovia.ble.controler;

public interface FscBleCentralCallbacks {
    default void packetReceived(String address, String strValue, String dataHexString, byte[] data) {
    }

    /** A packet was written to the write characteristic. */
    default void packetSend(String address, String strValue, byte[] data) {
    }

    /** Send progress in percent of the whole data. */
    default void sendPacketProgress(String address, int percentage, byte[] data) {
    }

    /** OTA progress in percent and an XmodemUtils.OTA_STATUS_* code. */
    default void otaProgressUpdate(String address, int percentage, int status) {
    }
}
