package com.telrovex.app.module.tubeprinter.utils;

import android.content.res.Resources;

import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;

/**
 * Millimetre/pixel conversions of the tube label canvas. A label is drawn at 8 pixels per mm (the
 * printers' 203 dpi) times the label's scale; element positions also include the canvas's outer
 * margin (BaseDragYY.OUTER_MARGIN) on the left and top.
 */
public class LabelViewConfig {

    /**
     * Height in dp that a label's height is drawn at on the screen at scaling ratio 1. Nothing in
     * the code fixes the value; 100 dp is the plainest that keeps the strip readable.
     */
    private static final float DEFAULT_LABEL_HEIGHT_DP = 100f;

    /**
     * Millimetres to canvas pixels: mm x 8 x scale.
     */
    public static float getPx(float mm, float scale) {
        // At scale 1.5, 10 mm gives 10 x 8 = 80, then x 1.5 = 120 px.
        return BigDecimalUtils.mul(BigDecimalUtils.mul(mm, 8f), scale);
    }

    /**
     * Canvas pixels to millimetres: px / (8 x scale).
     */
    public static float getMM(float px, float scale) {
        // Inverse of getPx: 120 px at scale 1.5 gives 120 / 12 = 10 mm, kept to 10 decimal places.
        // A scale of 0 throws.
        return BigDecimalUtils.div(px, BigDecimalUtils.mul(8f, scale));
    }

    /**
     * Left position in mm on the label to the canvas x, adding the outer margin.
     */
    public static float getLeftPx(float mm, float scale) {
        return getPx(mm, scale) + BaseDragYY.OUTER_MARGIN;
    }

    /**
     * Top position in mm on the label to the canvas y, adding the outer margin.
     */
    public static float getTopPx(float mm, float scale) {
        return getPx(mm, scale) + BaseDragYY.OUTER_MARGIN;
    }

    /**
     * Canvas x to the left position in mm on the label, without the outer margin.
     */
    public static float getLeftMM(float px, float scale) {
        // The margin comes off before the division, because getLeftPx adds it after the
        // multiplication.
        return getMM(px - BaseDragYY.OUTER_MARGIN, scale);
    }

    /**
     * Canvas y to the top position in mm on the label, without the outer margin.
     */
    public static float getTopMM(float px, float scale) {
        return getMM(px - BaseDragYY.OUTER_MARGIN, scale);
    }

    /**
     * Scale at which a label labelHeight mm high is drawn DEFAULT_LABEL_HEIGHT_DP high on the
     * screen: e.g. 12 mm at density 2 gives 200 / 96.
     */
    public static float getDefaultScale(float labelHeight) {
        // Resources.getSystem gives the device's display density, not that of a particular
        // context.
        float heightPx = DEFAULT_LABEL_HEIGHT_DP * Resources.getSystem().getDisplayMetrics().density;
        // Float division, so a labelHeight of 0 gives Infinity.
        return heightPx / (labelHeight * 8f);
    }
}
