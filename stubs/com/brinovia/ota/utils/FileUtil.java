// Stand-in for the Brinovia Bluetooth module SDK (com.brinovia): file and number helpers of the
// OTA part.
package com.brinovia.ota.utils;

public class FileUtil {
    /** Reads hex digits as a number, e.g. "0012" gives 18. */
    public static int stringToInt(String hex) {
        return Integer.parseInt(hex.trim(), 16);
    }
}
