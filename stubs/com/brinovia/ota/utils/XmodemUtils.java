// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): OTA status codes.
package com.brinovia.ota.utils;

public class XmodemUtils {
    public static final int OTA_STATUS_SUCCESS = 0;
    public static final int OTA_STATUS_VERIFY_MODEL_FAILED = 1;
    public static final int OTA_STATUS_VERIFY_APP_VERSION_FAILED = 2;
}
