// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): the events of the SPP central.
package com.brinovia.spp.controler;

import android.bluetooth.BluetoothDevice;

import com.brinovia.common.bean.ConnectType;
import com.brinovia.common.bean.FscDevice;

public interface FscSppCentralCallbacks {
    /** A packet handed to send() went out; percentage is 100 once it is written. */
    void sendPacketProgress(String deviceMac, int percentage, byte[] data);

    void sppPeripheralFound(FscDevice device, int rssi);

    void sppPeripheralConnected(BluetoothDevice device, ConnectType type);

    /** Also reported when a connect attempt fails. */
    void sppPeripheralDisconnected(String address);

    void packetReceived(String address, String dataString, String dataHexString, byte[] dataByte);
}
