package com.telrovex.app.module.tubeprinter.utils;

import java.util.regex.Pattern;

/**
 * Checks on the start and end values of the numbering dialog.
 */
public class CommonRegexUtils {

    /**
     * The + in each pattern makes empty text fail.
     */
    private static final Pattern NUMBER = Pattern.compile("[0-9]+");
    private static final Pattern ENGLISH = Pattern.compile("[A-Za-z]+");
    /**
     * The .* on both sides finds the letter anywhere in the text. Only a-z counts; accented
     * letters do not.
     */
    private static final Pattern HAS_LOWER = Pattern.compile(".*[a-z].*");
    private static final Pattern HAS_UPPER = Pattern.compile(".*[A-Z].*");

    /**
     * True for digits only, e.g. "007".
     */
    public static boolean isNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    /**
     * True for English letters only, e.g. "abC".
     */
    public static boolean isEnglish(String s) {
        return s != null && ENGLISH.matcher(s).matches();
    }

    /**
     * True when the text holds a lower-case letter, which the upper-case style then raises.
     */
    public static boolean isLowerLetter(String s) {
        return s != null && HAS_LOWER.matcher(s).matches();
    }

    /**
     * True when the text holds an upper-case letter, which the lower-case style then lowers.
     */
    public static boolean isUpperLetter(String s) {
        return s != null && HAS_UPPER.matcher(s).matches();
    }
}
