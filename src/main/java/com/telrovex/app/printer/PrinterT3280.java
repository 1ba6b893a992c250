/*
 * Waits until the printer reports free buffer space, then builds one print job and sends it. The
 * job holds header fields, the copy count, the bitmap height and width, density and speed
 * settings, and the converted image content. sendPrintData polls through getCacheNumber and
 * returns without sending if stopPrintNextPage is set while it waits.
 */
package com.telrovex.app.printer;

import com.telrovex.sdk.PrintUtils;

public class PrinterT3280 extends BaseIndustryPrinter {

    @Override
    protected void sendPrintData() {
        int cacheNumber = 0;
        // Polls once a second while canExcute() holds; a positive first reply byte ends the wait.
        while (canExcute()) {
            cacheNumber = getCacheNumber();
            if (stopPrintNextPage) return;
            if (cacheNumber > 0) {
                break;
            } else {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] startByte = "".getBytes();
        byte[] a2Byte = ("" + mCount).getBytes();
        byte[] a3Byte = ("" + mBitmap.getHeight() + "" + mBitmap.getWidth() + "&").getBytes();

        byte[] a4Byte = ("").getBytes();

        // Density and speed go out as their field value plus one, written as text, so des 2 is
        // sent as 3 followed by '&'.
        byte[] cmdHeatBunByte = ("" + (des + 1) + "&").getBytes();
        byte[] cmdRunhazeSpeedByte = ("" + (speed + 1) + "&").getBytes();
        byte[] cmdHeatHazeTmpByte = "".getBytes();
        byte[] cmdHeatHazeTimeByte = "".getBytes();
        byte[] contentByte = PrintUtils.ImageToPrintContent(mBitmap, false, false);
        byte[] endByte1 = "".getBytes();
        byte[] endByte2 = "".getBytes();
        byte[] allCmdByte = byteMerger(byteMerger(byteMerger(byteMerger(byteMerger(byteMerger(byteMerger(byteMerger(byteMerger(byteMerger(startByte, a2Byte), a3Byte), a4Byte), cmdHeatBunByte), cmdRunhazeSpeedByte), cmdHeatHazeTmpByte), cmdHeatHazeTimeByte), contentByte), endByte1), endByte2);
        int byteLength = allCmdByte.length;
        int ba1 = (byteLength & 0xFF000000) >> 24;
        int ba2 = (byteLength & 0x00FF0000) >> 16;
        int ba3 = (byteLength & 0x0000FF00) >> 8;
        int ba4 = (byteLength & 0x000000FF);
        sendBytesData(new byte[]{}, 50, 1024);
        sendBytesData(allCmdByte, 40, 1024);
    }

    private int getCacheNumber() {
        // A null or empty reply counts as zero, so the caller keeps waiting; data[0] is a signed
        // byte, so values above 127 come back negative and also keep it waiting.
        byte[] data = sendBytesData(new byte[]{}, 2000);
        if (data != null && data.length > 0) {
            return data[0];
        }
        return 0;
    }
}
