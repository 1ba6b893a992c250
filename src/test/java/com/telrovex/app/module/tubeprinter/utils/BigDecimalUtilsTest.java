package com.telrovex.app.module.tubeprinter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BigDecimalUtilsTest {

    @Test
    public void addAndMulWorkInDecimalWithoutFloatDrift() {
        assertEquals(0.3f, BigDecimalUtils.add(0.1f, 0.2f), 0f);
        assertEquals(1.2f, BigDecimalUtils.mul(0.1f, 8f, 1.5f), 0f);
    }

    @Test
    public void divRoundsHalfUpToTheGivenPlaces() {
        assertEquals(0.7f, BigDecimalUtils.div(2f, 3f, 1), 0f);
        assertEquals(20.0f, BigDecimalUtils.div(240f, BigDecimalUtils.mul(8f, 1.5f), 1), 0f);
    }

    @Test
    public void roundIsHalfUp() {
        assertEquals(1.3, BigDecimalUtils.round(1.25, 1), 0);
    }

    @Test
    public void equalFloatAllowsOnlyATinyDifference() {
        assertTrue(BigDecimalUtils.equalFloat(1.0f, 1.0005f));
        assertFalse(BigDecimalUtils.equalFloat(1.0f, 1.1f));
    }

    @Test
    public void labelMillimetresAreEightPixelsTimesScale() {
        assertEquals(240f, LabelViewConfig.getPx(20f, 1.5f), 0f);
        assertEquals(20f, LabelViewConfig.getMM(240f, 1.5f), 0f);
    }
}
