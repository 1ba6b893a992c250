/*
 * Turns the label bitmap into a byte stream of setup bytes followed by raster blocks and feed
 * commands, sends it in one call, then waits for a reply that marks the job finished.
 * sendPrintData shifts the speed and density fields up by one. imageToPrintContent clamps them and
 * packs each image row at one bit per pixel. Runs of blank rows become feed commands instead of
 * pixel data.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.sdk.PrintUtils;

import java.util.ArrayList;

public class PrinterT6000ac extends BaseIndustryPrinter {


    @Override
    protected void sendPrintData() {
        // A non-positive result falls back to 5 for both speed and density; imageToPrintContent
        // then limits speed to 1–5 and density to 1–10.
        int mSpeed = speed + 1;
        if (mSpeed <= 0) {
            mSpeed = 5;
        }
        int mDensity = des + 1;
        if (mDensity <= 0) {
            mDensity = 5;
        }
        sendBytesData(imageToPrintContent(mBitmap, mSpeed, mDensity, mCount), 60, 1536);
        // Loops over getReturnData without sleeping and skips null replies; only the hex forms
        // "123456" or "1234" end the wait, and stopPrintNextPage returns at once.
        while (canExcute()) {
            if (stopPrintNextPage) return;
            byte[] bytes = dataSendUtil.getReturnData();
            if (bytes == null) {
                continue;
            }
            String hexString = PrintUtils.bytes2HexString(bytes);
            if ("123456".equals(hexString) || "1234".equals(hexString)) {
                return;
            }

        }


    }


    private byte[] imageToPrintContent(Bitmap bitmap, int speed, int density, int printsNum) {
        if (speed < 1) {
            speed = 1;
        }

        if (speed > 5) {
            speed = 5;
        }

        if (density < 1) {
            density = 1;
        }

        if (density > 10) {
            density = 10;
        }

        if (bitmap == null) {
            return null;
        }
        ArrayList<Byte> printDataList = new ArrayList();
        ArrayList<Byte> tempList;
        // The header carries the clamped speed, the density times 10 (density 10 becomes 100) and
        // printsNum cut to one byte, so counts above 255 wrap.
        byte[] bytes = new byte[]{(byte) 0x1B, (byte) 0x40, (byte) 0x1A,
                (byte) 0x33, (byte) speed, (byte) 0x1A, (byte) 0x35, (byte) (density * 10),
                (byte) 0x1A, (byte) 0x37, (byte) 0x96, (byte) 0x1A, (byte) 0x38, (byte) printsNum, (byte) 0x1A, (byte) 0x39, (byte) 0x01, (byte) 0x1A, (byte) 0x3A, (byte) 0X02};
        printDataList = PrintUtils.byteAddAllByteArrayList(printDataList, bytes);
        // Bit weights run from most to least significant, so the first pixel of each 8-pixel group
        // lands in the top bit.
        int[] dataTmp = new int[]{128, 64, 32, 16, 8, 4, 2, 1};
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        // Rows are packed as whole bytes, so a width of 100 gives 12 groups and the last 4 columns
        // are dropped.
        int groupNum = (int) Math.floor(imgWidth / 8.0);
        int index = 0;
        int x, y, i;
        int grey;
        int pixnum = 0;
        // number of blank rows waiting to be skipped by a paper feed
        int blankLines = 0;
        // number of data rows buffered in tempList
        int dataLines = 0;
        int flag;
        tempList = new ArrayList<>();
        for (i = 0; i < imgHeight; i++) {
            byte[] bimg = new byte[groupNum];
            flag = 1;
            for (x = 0; x < groupNum; x++) {
                for (y = 0; y < 8; y++) {
                    // A pixel whose grey value is below 200 counts as black and sets its bit.
                    grey = PrintUtils.toGray(bitmap.getPixel(x * 8 + y, i));
                    if (grey < 200) {
                        pixnum += dataTmp[y];
                    }
                    pixnum |= ((grey < 200) ? 128 : 0) >> y;
                }
                // flag stays 1 only when every byte of the row is zero, which marks the row as
                // blank.
                if (pixnum > 0) {
                    flag = 0;
                }
                bimg[index] = (byte) pixnum;
                index++;
                pixnum = 0;
            }
            index = 0;

            // A blank row flushes any buffered data rows as one raster block; the width in bytes
            // and the row count are each written low byte first, so 300 rows go out as 44 then 1.
            if (flag != 0) {
                //连续性空行
                blankLines++;
                // The blank run is written as a feed at the last row, or when it reaches 255, the
                // most one feed byte can hold, after which counting starts again.
                if (i == imgHeight - 1) {
                    printDataList = PrintUtils.byteAddAllByteArrayList(printDataList, new byte[]{(byte) 0x1B, (byte) 0x4A, (byte) blankLines,});
                } else if (blankLines == 255) {
                    printDataList = PrintUtils.byteAddAllByteArrayList(printDataList, new byte[]{(byte) 0x1B, (byte) 0x4A, (byte) blankLines,});
                    blankLines = 0;
                }
                if (dataLines > 0) {
                    printDataList = PrintUtils.byteAddAllByteArrayList(printDataList, new byte[]{(byte) 0x1D, (byte) 0x76, (byte) 0x30, (byte) 0x00, (byte) (groupNum % 256), (byte) (groupNum / 256), (byte) (dataLines % 256), (byte) (dataLines / 256)});
                    printDataList.addAll(tempList);
                    tempList.clear();
                    dataLines = 0;
                }
            } else {
                dataLines++;
                // A data row ends a blank run: the pending count is sent as a feed before the row
                // is buffered, and both branches below reset it to zero.
                if (blankLines > 0) {
                    printDataList = PrintUtils.byteAddAllByteArrayList(printDataList, new byte[]{(byte) 0x1B, (byte) 0x4A, (byte) blankLines,});
                }
                tempList = PrintUtils.byteAddAllByteArrayList(tempList, bimg);
                // A block holds at most 65535 rows, the largest count its two length bytes can
                // carry, so a taller run is split into several blocks.
                if (dataLines == 65535) {
                    printDataList = PrintUtils.byteAddAllByteArrayList(printDataList, new byte[]{(byte) 0x1D, (byte) 0x76, (byte) 0x30, (byte) 0x00, (byte) (groupNum % 256), (byte) (groupNum / 256), (byte) (dataLines % 256), (byte) (dataLines / 256)});
                    printDataList.addAll(tempList);
                    tempList.clear();
                    dataLines = 0;
                    blankLines = 0;
                } else {
                    blankLines = 0;
                }
            }

        }


        // Rows still buffered when the image ends are written as a final block.
        if (dataLines > 0) {
            printDataList = PrintUtils.byteAddAllByteArrayList(printDataList, new byte[]{(byte) 0x1D, (byte) 0x76, (byte) 0x30, (byte) 0x00, (byte) (groupNum % 256), (byte) (groupNum / 256), (byte) (dataLines % 256), (byte) (dataLines / 256)});
            printDataList.addAll(tempList);
        }
        tempList = PrintUtils.byteAddAllByteArrayList(printDataList, new byte[]{});


        // Unboxes the list into the returned array.
        byte[] target = new byte[tempList.size()];
        for (int j = 0; j < tempList.size(); j++) {
            target[j] = tempList.get(j).byteValue();
        }
        return target;
    }


}
