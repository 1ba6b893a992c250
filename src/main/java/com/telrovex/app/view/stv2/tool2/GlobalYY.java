package com.telrovex.app.view.stv2.tool2;

import com.telrovex.app.view.stv.tool.Global;

/**
 * Font size tables of the family editor: the same tables as Global (fontSize and fontRealArr are
 * inherited), under the names the family code also uses.
 */
public class GlobalYY extends Global {

    /** Sizes in millimetres, as Global.fontSize. */
    public static final float[] FONT_FAMILY_SIZE = fontSize;

    /** Sizes in points, as Global.fontRealArr. */
    public static final float[] FONT_FAMILY_SIZE_REAL_ARR = fontRealArr;
}
