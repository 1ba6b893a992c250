/*
 * Turns the label bitmap into one byte stream that folds repeated rows and sends it in a single
 * call. sendPrintData hands the bitmap to printLabelPT80, which shrinks it through PrintUtils,
 * encodes each row and folds repeats. The opening run of identical rows becomes one checksummed
 * command from firstRowWithArr80DC, later runs of identical rows become the row followed by a
 * count, and runs of blank rows become a count alone. Counts are packed by
 * countArrWithRepeatCount80DC. After sending, the thread sleeps in proportion to the row count and
 * the shrunk bitmap is recycled.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Arrays;

public class Printer80DC extends BaseIndustryPrinter {

    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        int nPaperType = convertPaperType(_lb.printInfo.PageType);
        printLabelPT80(
                mBitmap,
                mBitmap.getWidth() / 8,
                mBitmap.getHeight() / 8,
                des, speed, nPaperType);
    }

    /**
     * Maps the page type held in _lb.printInfo: 1 and 3 give 2, 4 gives 3, and 2 or any other
     * value gives 0.
     */
    @Override
    protected int convertPaperType(int paperType) {
        int nPaperType = _lb.printInfo.PageType;
        switch (nPaperType) {
            case 1:
                nPaperType = 2;
                break;
            case 3:
                nPaperType = 2;
                break;
            case 4:
                nPaperType = 3;
                break;
            case 2:
                nPaperType = 0;
                break;
            default:
                nPaperType = 0;
                break;
        }
        return nPaperType;
    }


    /**
     * Walks rows top to bottom and keeps the previous row and the open run counters across
     * iterations, so a run is written only when it ends or when the last row is reached.
     */
    private void printLabelPT80(Bitmap bitmap, int width, int height, int density, int speed, int paperType) {
        int density2 = density > 0 ? density : 6;
        int speed2 = speed > 0 ? speed : 3;
        Bitmap mBitmaptemp = PrintUtils.compressBitmap(bitmap, width, height);
        byte[] data = new byte[0];
        int heightPaper = mBitmaptemp.getHeight();
        try {
            // Stays true until the opening-row command has been written; after that, non-blank
            // rows go through the repeat branches instead.
            boolean flag = true;
            byte[] lastByteData2 = new byte[0];
            //上一个
            byte[] lastByte2 = new byte[0];
            // Counts extra copies of the opening row. It is -1 before any non-blank row and 0
            // after the first, so a first row seen three times in a row is sent with count 2.
            int whiteCount2 = -1;//重复数
            // Repeat count for lastByte2 once the opening run is closed. It is -1 when the
            // previous row did not repeat, and two identical rows leave it at 0.
            int repeatCount3 = -1;
            // number of consecutive blank rows, -1 when none
            int blankCount = -1;

            for (int i = 0; i < heightPaper; i++) {
                byte[] byteData = PrintUtils.bitmapRowToBytesArrayPressed80DC(mBitmaptemp, i);
                // Rows the encoder returns as two bytes beginning with 0x15 are treated as blank
                // and only counted.
                if(byteData.length == 2 && byteData[0] == 0x015) {
                    // A blank row ends the opening run, so its command is written here if it has
                    // not been written yet; otherwise a non-blank row directly before this blank
                    // is flushed.
                    if (lastByteData2.length > 0 && flag && whiteCount2 != -1) {
                        byte[] firstDataByte = PrintUtils.firstRowWithArr80DC(lastByteData2, whiteCount2);
                        data = byteMerger(data, firstDataByte);
                        flag = false;

                    } else if (lastByte2.length > 0 && blankCount == -1){
                        data = byteMerger(data, new byte[] {});
                        data = byteMerger(data, lastByte2);
                    }

                    // The first blank of a run moves the counter from -1 to 0, so n blank rows are
                    // sent as count n-1.
                    blankCount++;
                    if(repeatCount3 != -1 && lastByte2.length > 0) {
                        if(i != 1) {
                            byte[] repeatArr = countArrWithRepeatCount80DC(repeatCount3);
                            data = byteMerger(data,new byte[] {});
                            data = byteMerger(data, repeatArr);
                        }
                    }

                    // The image ends inside a blank run, so the pending blank count must be
                    // written now or it would be lost.
                    if(i == heightPaper - 1) {
                        byte[] repeatArr = countArrWithRepeatCount80DC(blankCount);
                        data = byteMerger(data,new byte[] {});
                        data = byteMerger(data, repeatArr);
                    }
                    repeatCount3 = -1;

                } else {
                    // The previous row was blank, so the finished blank run is written as its
                    // count before this row is handled.
                    if(blankCount != -1) {
                        //空白行结束了
                        byte[] whiteRepeatArr = countArrWithRepeatCount80DC(blankCount);
                        data = byteMerger(data,new byte[] {});
                        data = byteMerger(data, whiteRepeatArr);
                    }
                    if (flag) {
                        // whiteCount2 == -1 lets the very first non-blank row start the run even
                        // though lastByteData2 is still empty.
                        if (Arrays.equals(byteData, lastByteData2) || whiteCount2 == -1){
                            whiteCount2++;
                            if(i == heightPaper - 1) {
                                byte[] firstDataByte = firstRowWithArr80DC(byteData, whiteCount2);
                                data = byteMerger(data, firstDataByte);
                            }

                        } else {
                            // A different row closes the opening run; the new row is only kept in
                            // lastByteData2 and lastByte2 for comparison with the following rows.
                            byte[] firstDataByte = firstRowWithArr80DC(lastByteData2, whiteCount2);
                            data = byteMerger(data, firstDataByte);
                            flag = false;
                        }
                        lastByteData2 = byteData;
                    } else if(Arrays.equals(byteData, lastByte2)) {
                        //重复数据
                        repeatCount3++;
                        // Last row inside a repeat run: flush the repeated row and then its count.
                        if(i == heightPaper - 1) {
                            byte[] repeatArr = countArrWithRepeatCount80DC(repeatCount3);
                            data = byteMerger(data, new byte[] {});
                            data = byteMerger(data, lastByte2);
                            data = byteMerger(data, new byte[] {});
                            data = byteMerger(data, repeatArr);
                        }
                    } else {
                        // A new row ends the previous row's run. The previous row is written
                        // unless it was blank, because blank runs were already flushed above as
                        // counts.
                        if(lastByte2.length > 0 && blankCount == -1) {
                            data = byteMerger(data,new byte[] {});
                            data = byteMerger(data, lastByte2);
                            if(repeatCount3 != -1) {
                                //重复
                                byte[] repeatArr = countArrWithRepeatCount80DC(repeatCount3);
                                data = byteMerger(data,new byte[] {});
                                data = byteMerger(data, repeatArr);
                            }
                        }
                        // On the last row nothing follows, so this row is written right away.
                        if(i == heightPaper - 1){
                            data = byteMerger(data,new byte[] {});
                            data = byteMerger(data, byteData);
                        }
                        repeatCount3 = -1;
                    }
                    blankCount = -1;
                }


                lastByte2 = byteData;
            }

            //剩余内容
            sendBytesData(byteMerger(byteMerger(new byte[]{}, data), new byte[]{}),100,512);
            try {
                // Waits 8 ms per row of the shrunk bitmap, so 100 rows hold the thread for 800 ms.
                // An interrupt only ends the wait early, and the bitmap is still recycled in the
                // finally block.
                Thread.sleep(mBitmaptemp.getHeight() * 8);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        } finally {
            if(mBitmaptemp != null && !mBitmaptemp.isRecycled()){
                mBitmaptemp.recycle();
            }
        }
    }

    // Builds a first-row command: header, repeat count, row data without its second byte, checksum.
    private byte[] firstRowWithArr80DC(byte[] lastByte, int repeatCount) {
        // Example: row {0x10, 0x99, 0x05} with repeatCount 2 gives 1F 21 03 02 10 05 C4. The
        // length byte is 1+3-1 = 3, byte 0x99 is dropped, and the bytes after 0x1F sum to 0x3B.
        byte[] repeatArr = countArrWithRepeatCount80DC(repeatCount);
        int totolLength = 1 + 2 + repeatArr.length + lastByte.length;
        byte[] data = new byte[totolLength];
        int sum = 0;
        int index = 0;
        data[index++] = 0x01F;
        data[index++] = 0x21;
        data[index++] = (byte) (repeatArr.length + lastByte.length - 1);
        for (int j = 0; j < repeatArr.length; j++) {
            data[index++] = repeatArr[j];
        }
        for (int j = 0; j < lastByte.length; j++) {
            if(j != 1) {
                data[index++] = lastByte[j];
            }
        }
        // Sums every byte after 0x1F, including the still-zero checksum slot; the signed bytes
        // give the same low eight bits as unsigned ones would.
        for (int i = 1; i < totolLength; i++) {
            sum += data[i];
        }
        // Subtraction binds tighter than &, so this is (0xFF - sum) & 0xFF, which makes the low
        // byte of all summed bytes plus the checksum equal 0xFF.
        data[index++] = (byte)(0xFF - sum & 0xFF);
        return data;
    }


    /**
     * Counts below 192 fit in one byte. Larger ones take two bytes, high byte 0xC0 | (count >> 8)
     * followed by the low byte, so 300 becomes C1 2C. The two-byte form carries 14 bits, so values
     * keep their value up to 16383.
     */
    private byte[] countArrWithRepeatCount80DC(int repeatCount) {
        byte[] repeatArr;
        if(repeatCount >= 192) {
            repeatArr = new byte[] {(byte) (0xC0 | (repeatCount >> 8)),(byte) (repeatCount & 0xFF)};
        } else {
            repeatArr = new byte[] {(byte) repeatCount};
        }
        return repeatArr;
    }
}
