package com.telrovex.app.module.tubeprinter.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {

    @Test
    public void code128TakesAsciiOnly() {
        assertTrue(BarCodeRegexUtils.isBarCode128("AB-12 x/%"));
        assertFalse(BarCodeRegexUtils.isBarCode128("标签"));
        assertFalse(BarCodeRegexUtils.isBarCode128(""));
    }

    @Test
    public void numberingChecks() {
        assertTrue(CommonRegexUtils.isNumber("007"));
        assertFalse(CommonRegexUtils.isNumber("7a"));
        assertTrue(CommonRegexUtils.isEnglish("abC"));
        assertFalse(CommonRegexUtils.isEnglish("ab1"));
        assertTrue(CommonRegexUtils.isLowerLetter("ABc"));
        assertFalse(CommonRegexUtils.isLowerLetter("ABC"));
        assertTrue(CommonRegexUtils.isUpperLetter("abC"));
        assertFalse(CommonRegexUtils.isUpperLetter("abc"));
    }
}
