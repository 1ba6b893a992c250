package com.telrovex.app.module.tubeprinter.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Float arithmetic done in decimal, so that sums and products of values like 0.1 or 0.3 (mm,
 * spacings, scales) do not pick up binary float drift: each float is taken as the decimal it
 * prints as (Float.toString), so 0.1f + 0.2f gives 0.3f.
 */
public class BigDecimalUtils {

    /**
     * Decimal places kept by div when the caller gives none.
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * Two floats count as equal when they differ by less than this (a thousandth of a unit, below
     * what any screen shows: mm and spacings are shown with one decimal). Nothing in the code
     * fixes the value.
     */
    private static final BigDecimal EQUAL_TOLERANCE = new BigDecimal("0.001");

    /**
     * Float.toString gives the shortest decimal that reads back as the same float, so 0.1f becomes
     * "0.1" and not its exact binary value. NaN and infinities make BigDecimal throw
     * NumberFormatException.
     */
    private static BigDecimal dec(float v) {
        return new BigDecimal(Float.toString(v));
    }

    /**
     * Sum of all the values.
     */
    public static float add(float... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (float v : values) {
            sum = sum.add(dec(v));
        }
        // The exact decimal sum is rounded back to the nearest float. No arguments gives 0.
        return sum.floatValue();
    }

    public static float sub(float v1, float v2) {
        return dec(v1).subtract(dec(v2)).floatValue();
    }

    /**
     * Product of all the values.
     */
    public static float mul(float... values) {
        // No arguments gives 1.
        BigDecimal product = BigDecimal.ONE;
        for (float v : values) {
            product = product.multiply(dec(v));
        }
        return product.floatValue();
    }

    /**
     * v1 / v2, rounded half up to 10 decimal places.
     */
    public static float div(float v1, float v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * v1 / v2, rounded half up to scale decimal places: div(240, 12, 1) is 20.0, div(1, 3, 2) is
     * 0.33, div(2, 3, 1) is 0.7.
     */
    public static float div(float v1, float v2, int scale) {
        // A v2 of 0 throws ArithmeticException.
        return dec(v1).divide(dec(v2), scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * v rounded half up to scale decimal places: round(0.35 * 2, 1) is 0.7, round(1.25, 1) is
     * 1.3.
     */
    public static double round(double v, int scale) {
        // Double.toString is used instead of new BigDecimal(v), so 1.25 is rounded as the decimal
        // "1.25".
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * -1, 0 or 1 as v1 is below, equal to or above v2 (as decimals).
     */
    public static int compare(float v1, float v2) {
        // compareTo ignores scale, so "1.0" and "1" are equal.
        return dec(v1).compareTo(dec(v2));
    }

    /**
     * True when v1 and v2 differ by less than EQUAL_TOLERANCE.
     */
    public static boolean equalFloat(float v1, float v2) {
        return dec(v1).subtract(dec(v2)).abs().compareTo(EQUAL_TOLERANCE) < 0;
    }
}
