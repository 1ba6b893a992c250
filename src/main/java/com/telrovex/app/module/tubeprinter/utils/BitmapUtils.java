package com.telrovex.app.module.tubeprinter.utils;

/**
 * The tube editor's name for the app's bitmap helpers (com.telrovex.app.uitls.BitmapUtils).
 */
public class BitmapUtils extends com.telrovex.app.uitls.BitmapUtils {
}
