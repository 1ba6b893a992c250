/*
 * Static helpers that turn possibly empty text into numbers and format doubles with a capped
 * number of fraction digits.
 */
package com.telrovex.app.uitls;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtil {

    public static float convertFloat(String str) {
        // Null or empty text yields 0; any other non-numeric text still makes parseFloat throw
        // NumberFormatException.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return Float.parseFloat(str);
    }

    public static int convertInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return Integer.parseInt(str);
    }

    public static String format(double number, int maxFractionDigits) {
        return format(number, maxFractionDigits, true);
    }

    public static String format(double number, int maxFractionDigits, boolean round) {
        NumberFormat numberFormat = new DecimalFormat();
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        // With one fraction digit, 1.25 becomes "1.3" when rounding and "1.2" when truncating;
        // trailing zeros are dropped, so 2.0 gives "2".
        numberFormat.setRoundingMode(round ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        return numberFormat.format(number);
    }
}
