/*
 * Holds two mutable global values: a text height and a network-data flag.
 */
package com.telrovex.app.system;

public class AppConst {
    public static int textHeight = 0;
    public static boolean isNetworkData = true;
}
