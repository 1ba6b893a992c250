/*
 * Byte codes for barcode symbologies, in three bands: 0 to 7, 72 to 73, and 100 to 102. The byte
 * type matches the model parameter of printCodeEsc.
 */
package com.telrovex.sdk.utils;

public class BarcodeType {

    public static final byte UPC_A = 0;
    public static final byte UPC_E = 1;
    public static final byte JAN13 = 2;
    public static final byte JAN8 = 3;
    public static final byte CODE39 = 4;
    public static final byte ITF = 5;
    public static final byte CODABAR = 6;
    public static final byte JAN128 = 7;

    public static final byte CODE93 = 72;
    public static final byte CODE128 = 73;

    public static final byte PDF417 = 100;
    public static final byte DATAMATRIX = 101;
    public static final byte QRCODE = 102;
}
