package com.telrovex.app.view.stv.tool;

import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;

/**
 * Font size tables of the label editors, the same printer sizes as FontSizeManager: fontRealArr
 * holds the sizes in points (saved in templates), fontSize the same sizes in millimetres (points
 * x 0.35; drawn at 8 px per mm times the label scale), and the fontTip tables the labels shown
 * for each index (numbers, which the seek bars also parse back).
 */
public class Global {

    public static final float[] fontRealArr = FontSizeManager.PRINT_FONT_SIZE;

    public static final float[] fontSize = FontSizeManager.FONT_SIZE;

    /**
     * Built once at class load. Whole sizes lose the ".0", so 10.0 shows as "10" and 10.5 as
     * "10.5".
     */
    public static final String[] fontTip = tips();

    /**
     * The same array object as fontTip, so changing an entry of one changes all three.
     */
    public static final String[] fontTipTw = fontTip;

    public static final String[] fontTipUs = fontTip;

    private static String[] tips() {
        String[] tips = new String[fontRealArr.length];
        for (int i = 0; i < tips.length; i++) {
            float v = fontRealArr[i];
            tips[i] = v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
        }
        return tips;
    }

    /**
     * Largest font index whose size in millimetres still fits the smaller side of a label of
     * width x height mm (at least 0).
     */
    public static int getMaxFontSizeIndex(float width, float height) {
        float limit = Math.min(width, height);
        int index = 0;
        for (int i = 0; i < fontSize.length; i++) {
            // Keeps the last index that fits rather than stopping at the first size that doesn't.
            // When no size fits, 0 is returned.
            if (fontSize[i] <= limit) {
                index = i;
            }
        }
        return index;
    }
}
