/*
 * Streams an InputStream to the device in chunks of at most mMaximumPacketByte bytes, writing one
 * chunk per pass through the loop. Each chunk is paced by mSendInterval, can be held by
 * mPauseSend, and waits until the device is not busy. When FACP2 is set, each chunk also waits for
 * a credit in mSendPacket. The stream is closed by use when the loop ends.
 */
package com.brinovia.ble.bean

import android.bluetooth.BluetoothGattCharacteristic
import com.brinovia.common.utils.MsgLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.InputStream

suspend fun CoroutineScope.sendFileData(
    inputStream: InputStream,
    wrapper: BluetoothDeviceWrapper,
    characteristic: BluetoothGattCharacteristic
) = inputStream.use { stream ->
    val totalSize = stream.available()
    // The percentage in sendPacketProgress is curSize against the available() count taken at the
    // start. For example, 512 bytes sent of 2048 reports 25.
    var curSize = 0

    MsgLogger.e("BLE sendFile mMaximumPacketByte => ${wrapper.mMaximumPacketByte}")
    val buff = ByteArray(wrapper.mMaximumPacketByte)
    do {
        val len = stream.read(buff)
        if (len == -1) break
        if (!isActive) break

        // Polls mPauseSend until it is cleared or the coroutine is cancelled.
        while (wrapper.mPauseSend && isActive) delay(0)
        // Cancelled while paused: go back to the read, whose activity check ends the loop
        if (!isActive) continue
        curSize += len
        wrapper.mWriteCharacteristic?.value = buff.sliceArray(0 until len)
        delay(wrapper.mSendInterval)
        if (wrapper.FACP2) {
            // Flow control: waits until at least one credit is available, then spends one per
            // packet.
            while (wrapper.mSendPacket <= 0 ) {
                delay(0)
            }
            wrapper.mSendPacket--
        }

        while (wrapper.isDeviceBusy()) { delay(0) }
        wrapper.mFscBleCentralCallbacks.packetSend(wrapper.mAddress, String(characteristic.value, Charsets.UTF_8), characteristic.value)
        wrapper.mFscBleCentralCallbacks.sendPacketProgress(wrapper.mAddress, (curSize.toFloat()/totalSize*100).toInt(), characteristic.value)

        wrapper.mBluetoothGatt.writeCharacteristic(characteristic)

    } while (true)

}
