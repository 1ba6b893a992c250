/*
 * Checks the packet a device sends back during internal OTA, then decides whether the update may
 * go on. Strings of 15 or more characters are cut at fixed positions 3–6, 7–10 and 11–14 and
 * converted with FileUtil.stringToInt into app version, hardware version and module type. A module
 * type that differs from the constructor's, or an app version below dfuVersion, is reported
 * through otaProgressUpdate with progress 0, followed by a disconnect. Otherwise the flow
 * continues by launching a reconnect or by calling bindService on the wrapper. Shorter strings
 * skip every check and go straight to bindService.
 */
package com.brinovia.ble.bean

import com.brinovia.ble.controler.FscBleCentralCallbacks
import com.brinovia.common.utils.MsgLogger
import com.brinovia.ota.utils.FileUtil
import com.brinovia.ota.utils.OtaUtils
import com.brinovia.ota.utils.XmodemUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InternalOtaCallbacks(
    private val moduleType: Int,
    private val wrapper: BluetoothDeviceWrapper,
    private val dfuVersion: Int?
) : FscBleCentralCallbacks {
    override fun packetReceived(
        address: String?,
        strValue: String,
        dataHexString: String?,
        data: ByteArray?
    ) {
        MsgLogger.e("BLE internalOTA packetReceived strValue =>  $strValue")
        // Fifteen characters is the minimum that keeps substring(11, 15) in range.
        if (strValue.length >= 15) {
            val hexAppVersion = strValue.substring(3, 7)
            val appVersion = FileUtil.stringToInt(hexAppVersion)
            val hexHardwareVersion = strValue.substring(7, 11)
            val hardwareVersion = FileUtil.stringToInt(hexHardwareVersion)
            val hexModuleType = strValue.substring(11, 15)
            val moduleType = FileUtil.stringToInt(hexModuleType)
            MsgLogger.e("BLE internalOTA  模块型号 => " + FileUtil.stringToInt(strValue.substring(11, 15)))
            if (moduleType != this.moduleType) {
                MsgLogger.e("BLE internalOTA => 模块型号不符")
                wrapper.mFscBleCentralCallbacks.otaProgressUpdate(
                    wrapper.mAddress,
                    0,
                    XmodemUtils.OTA_STATUS_VERIFY_MODEL_FAILED
                )
                wrapper.disconnect()
                // Clearing mOTACallbacks detaches this handler from the wrapper after the failure
                // is reported.
                wrapper.mOTACallbacks = null
            } else {
                // The comparison is inclusive, so an app version equal to dfuVersion passes. A
                // null dfuVersion throws NullPointerException here once the module type has
                // matched.
                if (appVersion >= dfuVersion!!) {
                    if (OtaUtils.needsReconnect(wrapper.mDfuFile)) {
                        // The reconnect runs on GlobalScope without waiting, and the return leaves
                        // bindService to that path.
                        GlobalScope.launch(block = internalOtaReconnect(wrapper))
                        return
                    } else {
                        wrapper.bindService()
                    }
                } else {
                    MsgLogger.e("BLE internalOTA => App版本过低")
                    wrapper.mFscBleCentralCallbacks.otaProgressUpdate(
                        wrapper.mAddress,
                        0,
                        XmodemUtils.OTA_STATUS_VERIFY_APP_VERSION_FAILED
                    )
                    wrapper.disconnect()
                    wrapper.mOTACallbacks = null
                }
            }
        } else {
            wrapper.bindService()
        }
    }
}
