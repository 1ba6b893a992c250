package com.telrovex.sdk.utils;

/**
 * Horizontal alignment of an image printed in ESC mode.
 */
public enum PAlign {
    /**
     * Declaration order fixes ordinal(): START 0, CENTER 1, END 2.
     */
    START, CENTER, END
}
