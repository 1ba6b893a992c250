package com.telrovex.sdk.utils;

/**
 * A barcode to print in ESC mode: type is the ESC/POS "GS k" barcode system, width the module
 * width ("GS w"), height the bar height in dots ("GS h"), hri the position of the human readable
 * text ("GS H": 0 none, 1 above, 2 below, 3 both).
 */
public class Barcode {

    /**
     * A single byte because the "GS k" command takes the barcode system as one parameter byte.
     */
    public final byte type;
    public final int width;
    public final int height;
    public final int hri;
    public final String content;

    /**
     * All fields are final, so a Barcode cannot change after it is built.
     */
    public Barcode(byte type, int width, int height, int hri, String content) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.hri = hri;
        this.content = content;
    }
}
