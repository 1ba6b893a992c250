package com.telrovex.sdk.utils;

/**
 * Byte helpers of the printer SDK.
 */
public class Utils {

    /**
     * Bytes as upper-case hex pairs without separators, e.g. {0x1B, 0x40} gives "1B40"; null or
     * empty gives "".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder();
        if (src == null) {
            return "";
        }
        for (byte b : src) {
            // The mask makes the value 0 to 255, so (byte) -1 gives "FF", not "FFFFFFFF".
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * True for a print head of 8 dots per mm (203 dpi), false for 7.09 (180 dpi). Nothing sets the
     * head type; false is what BaseFamilyPrinter.is8F() also answers.
     */
    public static boolean getIs8F() {
        return false;
    }
}
