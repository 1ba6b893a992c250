package com.telrovex.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The command building rules a print job rests on: label header, raster rows, byte helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintUtilsTest {

    @After
    public void resetStop() {
        PrintUtils.isStopSendPrintData = false;
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    // ---- header layout

    @Test
    public void initPrintOrderWritesTheTwelveValuesInOrderAfterAFramedCommand() {
        byte[] header = PrintUtils.initPrintOrder(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        // GS ( L, pL pH = 14 (fn, m and the 12 values), fn m, then the values as given
        assertArrayEquals(bytes(0x1D, 0x28, 0x4C, 14, 0, 0x30, 0x30, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), header);
    }

    @Test
    public void initPrintOrderNewWritesTheSeventeenValuesInOrder() {
        byte[] header = PrintUtils.initPrintOrderNew(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17);
        assertEquals(5 + 2 + 17, header.length);
        assertEquals(19, header[3]);
        for (int i = 0; i < 17; i++) {
            assertEquals(i + 1, header[7 + i]);
        }
    }

    // ---- bitmap rows

    @Test
    public void whiteRowIsOneBlankLineAndBlackDotsAreLoadedHighBitFirst() {
        Bitmap bitmap = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 1, Color.BLACK);
        bitmap.setPixel(9, 1, Color.BLACK);

        byte[] blank = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, 0, false);
        assertArrayEquals(PrintUtils.ORDER_ONE_LINE, blank);
        assertNotSame(PrintUtils.ORDER_ONE_LINE, blank);

        byte[] row = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, 1, false);
        assertArrayEquals(bytes(0x16, 2, 0x80, 0x40, 0x15, 0x01), row);
    }

    @Test
    public void labelCountsLeadingBlanksAndKeepsTrailingOnesOnlyForPageType2() {
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < 8; x++) {
            bitmap.setPixel(x, 1, Color.BLACK);
        }
        byte[] row = bytes(0x16, 1, 0xFF, 0x15, 0x01);

        byte[] label = PrintUtils.generateLabelInstructions(bitmap, 0, 3, 2);
        byte[] header = PrintUtils.initPrintOrder(1, 0, 1, 0, 1, 0, 3, 2, row.length, 0, 0, 0);
        assertArrayEquals(PrintUtils.byteMerger(PrintUtils.byteMerger(header, row), PrintUtils.ORDER_END_CMD), label);

        byte[] backed = PrintUtils.generateLabelInstructions(bitmap, 2, 1, 1);
        byte[] data = PrintUtils.byteMerger(row, bytes(0x15, 0x01, 0x15, 0x01));
        byte[] header2 = PrintUtils.initPrintOrder(4, 0, 1, 0, 1, 0, 1, 1, data.length, 0, 0, 0);
        assertArrayEquals(PrintUtils.byteMerger(PrintUtils.byteMerger(header2, data), PrintUtils.ORDER_END_CMD), backed);
    }

    // ---- byte helpers

    @Test
    public void byteMergerJoinsAndTakesNullAsEmpty() {
        assertArrayEquals(bytes(1, 2, 3), PrintUtils.byteMerger(bytes(1), bytes(2, 3)));
        assertArrayEquals(bytes(4), PrintUtils.byteMerger(null, bytes(4)));
        assertArrayEquals(new byte[0], PrintUtils.byteMerger(null, null));
    }

    @Test
    public void subByteCopiesARange() {
        assertArrayEquals(bytes(3, 4), PrintUtils.subByte(bytes(1, 2, 3, 4, 5), 2, 2));
    }

    @Test
    public void hexStringsRoundTrip() {
        assertEquals("0A1BFF", PrintUtils.bytes2HexString(bytes(0x0A, 0x1B, 0xFF)));
        assertArrayEquals(bytes(0x0A, 0x1B, 0xFF), PrintUtils.hexStringToBytes("0a1bff"));
    }

    @Test
    public void simpleCrc16FillsTheLastTwoBytes() {
        byte[] data = PrintUtils.byteMerger("123456789".getBytes(), new byte[2]);
        PrintUtils.simpleCrc16(data);
        assertEquals((byte) 0x37, data[9]);
        assertEquals((byte) 0x4B, data[10]);
    }

    @Test
    public void stopFlagStopsSending() {
        assertTrue(PrintUtils.canExcute());
        PrintUtils.isStopSendPrintData = true;
        assertFalse(PrintUtils.canExcute());
    }
}
