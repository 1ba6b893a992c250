// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): one BLE link as the OTA code
// (InternalOtaCallbacks, sendFileData) uses it, over Android's BluetoothGatt.
package com.brinovia.ble.bean

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.brinovia.ble.controler.FscBleCentralCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

private const val RECONNECT_DELAY_MS = 1000L

class BluetoothDeviceWrapper(
    @JvmField var mAddress: String,
    @JvmField var mBluetoothGatt: BluetoothGatt,
    @JvmField var mFscBleCentralCallbacks: FscBleCentralCallbacks
) {
    /** Listener of the OTA handshake; cleared when the OTA is given up. */
    @JvmField var mOTACallbacks: FscBleCentralCallbacks? = null
    @JvmField var mDfuFile: File? = null
    @JvmField var mWriteCharacteristic: BluetoothGattCharacteristic? = null
    @JvmField var mMaximumPacketByte: Int = 20
    @JvmField var mSendInterval: Long = 0L
    @JvmField @Volatile var mPauseSend: Boolean = false
    /** With FACP2 each packet spends one credit from mSendPacket. */
    @JvmField var FACP2: Boolean = false
    @JvmField @Volatile var mSendPacket: Int = 0

    /** Writes go straight to the GATT here, so the link is never left busy. */
    fun isDeviceBusy(): Boolean = false

    fun disconnect() {
        mBluetoothGatt.disconnect()
    }

    fun connect(): Boolean = mBluetoothGatt.connect()

    /** Starts sending the firmware file over the write characteristic. */
    @OptIn(DelicateCoroutinesApi::class)
    fun bindService() {
        val file = mDfuFile ?: return
        val characteristic = mWriteCharacteristic ?: return
        GlobalScope.launch {
            sendFileData(file.inputStream(), this@BluetoothDeviceWrapper, characteristic)
        }
    }
}

/** Drops the link, links again and then sends the firmware. */
fun internalOtaReconnect(wrapper: BluetoothDeviceWrapper): suspend CoroutineScope.() -> Unit = {
    wrapper.disconnect()
    delay(RECONNECT_DELAY_MS)
    wrapper.connect()
    delay(RECONNECT_DELAY_MS)
    wrapper.bindService()
}
