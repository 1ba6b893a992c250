// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): OTA helpers.
package com.brinovia.ota.utils;

import java.io.File;

public class OtaUtils {
    /**
     * Whether the module must reconnect before the firmware file is sent. The stand-in's module
     * takes every file on the current link.
     */
    public static boolean needsReconnect(File dfuFile) {
        return false;
    }
}
