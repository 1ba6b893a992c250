/*
 * Keeps the fixed list of printer font sizes and their millimetre equivalents, and converts
 * between a size, its position in the list and its millimetre value. Out-of-range input is clamped
 * rather than rejected.
 */
package com.telrovex.app.module.tubeprinter.constant;

import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;

/**
 * 字体大小管理类
 */
public class FontSizeManager {
    /**
     * Must stay sorted ascending, because fontIndex searches adjacent pairs for the interval
     * holding a size.
     */
    public static final float[] PRINT_FONT_SIZE = {5, 5.5f, 6.5f, 7.5f, 8, 9, 10, 10.5f, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48};
    /**
     * Its length comes from PRINT_FONT_SIZE, so that array has to stay declared first, since
     * static fields initialize in textual order.
     */
    public static final float[] FONT_SIZE = new float[PRINT_FONT_SIZE.length]; //字体大小对应的Mm值

    static {
        for (int i = 0; i < FONT_SIZE.length; i++) {
            FONT_SIZE[i] = getFontSizeMM(PRINT_FONT_SIZE[i]);
        }
    }

    //根据打印机字体大小获取所对应的mm
    public static float getFontSizeMM(float fontSize) {
        // For example 10 gives 3.5 and 48 gives 16.8.
        return BigDecimalUtils.mul(fontSize, 0.35f);
    }

    //根据索引获取打印机字体大小
    public static float printFontSize(int index) {
        // Out-of-range indexes fall back to 0, so -1 or 20 both return 5.
        if (index < 0 || index > PRINT_FONT_SIZE.length - 1) {
            index = 0;
        }

        return PRINT_FONT_SIZE[index];
    }

    //根据打印机字体大小对应的索引
    public static int fontIndex(float fontSize) {
        int index = 0;//索引
        if (fontSize < PRINT_FONT_SIZE[0]) {
            index = 0;
        } else if (fontSize > PRINT_FONT_SIZE[PRINT_FONT_SIZE.length - 1]) {
            index = PRINT_FONT_SIZE.length - 1;
        } else {
            for (int i = 0; i < PRINT_FONT_SIZE.length - 1; i++) {
                float startFontSize = PRINT_FONT_SIZE[i];
                float endFontSize = PRINT_FONT_SIZE[i + 1];
                if (fontSize >= startFontSize && fontSize <= endFontSize) {//位于两个区间内
                    // Picks the nearer end, with ties going to the larger size: 7 is 0.5 from both
                    // 6.5 and 7.5 and returns 3, while 30 returns 17 (28).
                    if (Math.abs(BigDecimalUtils.sub(fontSize, PRINT_FONT_SIZE[i]))
                            < Math.abs(BigDecimalUtils.sub(fontSize, PRINT_FONT_SIZE[i + 1]))) {
                        index = i;
                    } else {
                        index = i + 1;
                    }

                    break;
                }
            }
        }
        return index;
    }
}
