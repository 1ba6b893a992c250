package com.telrovex.app.uitls;

import java.util.regex.Pattern;

/**
 * Checks on text typed into the label editors.
 */
public class FormatUtil {

    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    /**
     * A fraction needs at least one digit after the dot, so "1." and ".5" fail, as do signs.
     */
    private static final Pattern NUM = Pattern.compile("[0-9]+(\\.[0-9]+)?");

    /**
     * True when the text is one or more digits, leading zeros allowed ("0005"); the callers then
     * step it with BigInteger, so empty text is not numeric.
     */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * True when the text is an unsigned decimal number such as "2" or "1.5", which the caller
     * reads with Float.parseFloat.
     */
    public static boolean isNum(String str) {
        return str != null && NUM.matcher(str).matches();
    }

    /**
     * True when the whole text matches the regular expression.
     */
    public static boolean isRegular(String str, String regex) {
        // The whole text must match, not just part of it. The regex is compiled again on every
        // call.
        return str != null && Pattern.matches(regex, str);
    }
}
