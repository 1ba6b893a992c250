package com.telrovex.app.module.tubeprinter.utils;

import java.util.UUID;

/**
 * Random ids of labels and elements, and random file names.
 */
public class RandomUtils {

    /**
     * A random id of 32 hex digits.
     */
    public static String randomId() {
        // A random UUID has 32 hex digits and four hyphens. Dropping the hyphens leaves a
        // 32-character id.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A random file name with the given suffix, e.g. ".png".
     */
    public static String randomFileName(String suffix) {
        return randomId() + suffix;
    }
}
