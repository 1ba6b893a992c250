package com.telrovex.app.module.tubeprinter.utils;

import java.util.regex.Pattern;

/**
 * Checks whether text can be encoded as a barcode.
 */
public class BarCodeRegexUtils {

    /**
     * \x00-\x7F is the whole ASCII range. The + makes empty text fail.
     */
    private static final Pattern CODE_128 = Pattern.compile("[\\x00-\\x7F]+");

    /**
     * Code 128 encodes the 128 ASCII characters: true for non-empty text made only of them.
     */
    public static boolean isBarCode128(String content) {
        return content != null && CODE_128.matcher(content).matches();
    }
}
