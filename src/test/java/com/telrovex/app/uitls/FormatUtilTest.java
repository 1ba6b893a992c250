package com.telrovex.app.uitls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void numericIsDigitsOnlyAndNotEmpty() {
        assertTrue(FormatUtil.isNumeric("0005"));
        assertFalse(FormatUtil.isNumeric(""));
        assertFalse(FormatUtil.isNumeric("1.5"));
    }

    @Test
    public void numIsAnUnsignedDecimal() {
        assertTrue(FormatUtil.isNum("1.5"));
        assertFalse(FormatUtil.isNum("1."));
    }

    @Test
    public void regularMatchesTheWholeText() {
        assertTrue(FormatUtil.isRegular("AB 12", "^[A-Za-z0-9 ]+$"));
        assertFalse(FormatUtil.isRegular("AB_12", "^[A-Za-z0-9 ]+$"));
    }
}
