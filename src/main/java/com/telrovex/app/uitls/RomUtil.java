package com.telrovex.app.uitls;

import android.os.Build;

/**
 * Identifies the phone maker's system.
 */
public class RomUtil {

    /**
     * True on Huawei/Honor's EMUI.
     */
    public static boolean isEmui() {
        // Lower-cased so any letter case of the maker's name matches. A null manufacturer gives
        // false.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return brand.contains("huawei") || brand.contains("honor");
    }
}
