/*
 * Sends the label as a text command script rather than raw bytes. sendPrintData writes a header
 * with the bitmap height and mCount, then the page width, then the image as uppercase hex text
 * split into blocks of at most 2048 characters. A media-sensing line chosen from the page type and
 * a final PRINT follow. bitmap2String packs pixels eight to a byte, and int2String turns each byte
 * into two hex characters.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.telrovex.sdk.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class Printer86DC extends BaseIndustryPrinter {

    @Override
    protected void sendPrintData() {
        LogUtils.i("Printer86DC start print");
        String bigStringData = "";
        String tmpStr = "";
        // Bytes per row, rounded up: a width of 385 pixels needs 49.
        int rowByte = mBitmap.getWidth() / 8;
        if (mBitmap.getWidth() % 8 != 0) {
            rowByte++;
        }

        tmpStr = mBitmap.getHeight() + " " + mCount + "\r\n";
        bigStringData += ("" + tmpStr);
        tmpStr = "PAGE-WIDTH " + mBitmap.getWidth() + " \r\n";
        bigStringData += ("" + tmpStr);
        String bitmapStr = bitmap2String(mBitmap);
        if (bitmapStr.length() > 2048) {
            // Each row takes 2 * rowByte hex characters, so maxCount is forced even and one block
            // holds maxCount / 2 whole rows. With width 384 (rowByte 48), maxCount is 42, which
            // gives blocks of 2016 characters with 21 rows each. A 100-row image gives four such
            // blocks and a last one of 16 rows starting at y 84.
            int maxCount = 2048 / rowByte;
            if (maxCount % 2 == 1) {
                maxCount--;
            }
            int maxCountSize = maxCount * rowByte;
            String tempStr = bitmapStr;
            int lastY = 0;
            int count = 0;
            while (count < tempStr.length()) {
                // For the last partial block, the row count is the remaining characters divided by
                // 2 * rowByte.
                if (tempStr.length() - count < maxCountSize) {
                    tmpStr = "" + rowByte + " "
                            + ((tempStr.length() - count) / rowByte / 2)
                            + " 0 " + lastY + " "
                            + tempStr.substring(count)
                            + "\r\n";
                    bigStringData += ("" + tmpStr);
                } else {
                    tmpStr = "" + rowByte + " "
                            + (maxCount / 2) + " 0 " + lastY + " "
                            + tempStr.substring(count,count + maxCountSize)
                            + "\r\n";
                    bigStringData += ("" + tmpStr);
                }
                count += maxCountSize;
                // lastY is the starting row of the next block and is written as the fourth field
                // of each block line.
                lastY += (maxCount / 2);
            }
        } else {
            tmpStr = "" + rowByte + " "
                    + mBitmap.getHeight() + " 0 0 "
                    + bitmap2String(mBitmap)
                    + "\r\n";
            bigStringData += ("" + tmpStr);
        }
        // Page type 2 gets POSTFEED 0 and no FORM line. Type 4 uses bar sensing and every other
        // type uses gap sensing, and both are followed by FORM.
        if (_lb.printInfo.PageType == 2) {
            tmpStr = "POSTFEED 0 \r\n";
            bigStringData += ("" + tmpStr);
        } else if (_lb.printInfo.PageType == 4) {
            tmpStr = "BAR-SENSE \r\n";
            bigStringData += ("" + tmpStr);
        } else {
            tmpStr = "GAP-SENSE \r\n";
            bigStringData += ("" + tmpStr);
        }
        if (_lb.printInfo.PageType != 2) {
            tmpStr = "FORM \r\n";
            bigStringData += ("" + tmpStr);
        }


        tmpStr = "PRINT\r\n";
        bigStringData += ("" + tmpStr);

        // getBytes uses the platform charset, but every character in the script is ASCII.
        byte[] bytes = bigStringData.getBytes();

        sendBytesData(bytes, 15, 512);
    }

    /**
     * Pixels are compared with Color.WHITE exactly, so any other color, including near-white or
     * transparent, becomes a 1 bit. Each row yields width / 8 full bytes plus one byte for any
     * leftover pixels, matching rowByte.
     */
    private String bitmap2String(Bitmap bitmap) {
        String result = "";
        for(int y = 0; y < bitmap.getHeight(); y++) {
            int left = bitmap.getWidth() % 8;
            for(int x = 0; x < bitmap.getWidth() - left; x+=8) {
                byte firstPoint = (byte) (bitmap.getPixel(x + 0, y) == Color.WHITE ? 0 : 1);
                byte secondPoint = (byte) (bitmap.getPixel(x + 1, y) == Color.WHITE ? 0 : 1);
                byte thirdPoint = (byte) (bitmap.getPixel(x + 2, y) == Color.WHITE ? 0 : 1);
                byte fourthPoint = (byte) (bitmap.getPixel(x + 3, y) == Color.WHITE ? 0 : 1);
                byte fifthPoint = (byte) (bitmap.getPixel(x + 4, y) == Color.WHITE ? 0 : 1);
                byte sixthPoint = (byte) (bitmap.getPixel(x + 5, y) == Color.WHITE ? 0 : 1);
                byte seventhPoint = (byte) (bitmap.getPixel(x + 6, y) == Color.WHITE ? 0 : 1);
                byte eighthPoint = (byte) (bitmap.getPixel(x + 7, y) == Color.WHITE ? 0 : 1);
                // The leftmost pixel of the group lands in the top bit. A fully dark group sums to
                // 255, which the byte cast turns into -1, and int2String still prints it as FF.
                byte resultByte = (byte) (firstPoint * Math.pow(2, 7) + secondPoint * Math.pow(2, 6) +
                                        thirdPoint * Math.pow(2, 5) + fourthPoint * Math.pow(2, 4) +
                                        fifthPoint * Math.pow(2, 3) + sixthPoint * Math.pow(2, 2) +
                                        seventhPoint * Math.pow(2, 1) + eighthPoint * Math.pow(2, 0));
                result += int2String(resultByte);
            }
            if(left > 0) {
                int temp = 0;
                for(int k = 0; k < left; k++) {
                    temp += bitmap.getPixel(bitmap.getWidth() - k -1, y) == Color.WHITE ? 0 : Math.pow(2, 8 - 1 - k);
                }
                result += int2String((byte) temp);
            }
        }
        return result;
    }
    /**
     * Splits the byte into nibbles and maps 0-9 to '0'-'9' and 10-15 to 'A'-'F'. For 0xA5, the
     * sign-extended value masked with 0xF0 gives 0xA0, so the high nibble is 10 and the result is
     * "A5".
     */
    private String int2String(byte by) {
        byte low = (byte) (by & 0x0F);
        byte height = (byte) ((by & 0xF0) >> 4);
        if(height >= 0 && height <= 9) {
            height = (byte) (height | 0x30);
        }
        if(height >= 0x0A && height <= 0x0F) {
            height = (byte) (height + 'A' - 10);
        }
        if(low >= 0 && low <= 9) {
            low = (byte) (low | 0x30);
        }
        if(low >= 0x0A && low <= 0x0F) {
            low = (byte) (low + 'A' - 10);
        }
        byte[] returnValue = new byte[] {height, low};
        String result = "";
        // US-ASCII is a charset every Java platform must support, so this catch branch is not
        // expected to run.
        try {
            result = new String(returnValue,"US-ASCII");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
