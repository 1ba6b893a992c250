/*
 * Abstract callback that receives each discovered Bluetooth device along with its signal strength.
 */
package com.telrovex.sdk.callback;

import android.bluetooth.BluetoothDevice;

public abstract class DeviceFoundImp {
    public abstract void sppDeviceFound(BluetoothDevice btDevice, int rssi);
}
