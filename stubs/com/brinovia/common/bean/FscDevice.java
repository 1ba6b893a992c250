// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): a device found by a scan,
// wrapping the Android BluetoothDevice.
package com.brinovia.common.bean;

import android.bluetooth.BluetoothDevice;

public class FscDevice {
    private final BluetoothDevice device;
    private final int rssi;

    public FscDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }
}
