/*
 * Turns a label bitmap into a printer command buffer, packing each row to bytes and, for 300-dpi
 * heads, collapsing runs of identical consecutive rows into one row plus repeat counts.
 * generateLabelInstructions walks the rows and flushes each finished run through extracted, which
 * appends 0x98 count pairs after the row, or through instructionParse when the row equals
 * PrintUtils.ORDER_ONE_LINE. The body is prefixed by the header from PrintUtils.initPrintOrder and
 * ended with PrintUtils.ORDER_END_CMD.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.sdk.PrintUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class Printer66DC extends PrinterIndustryDefault {

    @Override
    protected byte[] generateLabelInstructions(Bitmap bitmap, int printSetNum, int x, int y) {
        // printDataStream gets every row uncompressed and only its size reaches the header;
        // compressStream holds the body that is sent.
        ByteArrayOutputStream printDataStream = new ByteArrayOutputStream();
        ByteArrayOutputStream compressStream = new ByteArrayOutputStream();
        // Bytes per row, by integer division of the pixel width by 8.
        int width = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();
        // If an IOException is thrown before the merge below, this empty array is what gets
        // returned.
        byte[] compressData = new byte[0];

        try {
            if (getPrintHeadDpi("41") == 300) {
                byte[] lastLineData = null;
                // Length of the current run of lastLineData; row 0 takes the else branch and
                // starts it at 1.
                int sameLineCount = 0;
                for (int i = 0; i < height; i++) {
                    byte[] lineLinedata = bitmapRowToBytes(bitmap, i, false);
                    printDataStream.write(lineLinedata);
                    // Example: rows A, A, B reach here with count 2 when B arrives, so A is
                    // flushed through extracted as A followed by 0x98 0x01.
                    if (i != 0 && Arrays.equals(lineLinedata, lastLineData) == false) {
                        if (sameLineCount > 1) {
                            if (Arrays.equals(lastLineData, PrintUtils.ORDER_ONE_LINE)) {
                                // The run length is passed unreduced here, unlike the extracted
                                // path.
                                instructionParse(sameLineCount, lastLineData, compressStream);
                            } else {
                                int multiFactor = 1;
                                // extracted takes the repeats after the first copy, so one less
                                // than the run length.
                                sameLineCount -= multiFactor;
                                extracted(sameLineCount, lastLineData, compressStream);
                            }
                        } else {
                            // A run of one is written as the plain row.
                            compressStream.write(lastLineData);
                        }
                        sameLineCount = 1; // 这里不能为0.如果一条数据一次不匹配则统计个数应该为1(它本身的个数+1.两抵消).为0则会出现多余的一条数据
                        if (i == height - 1) {
                            // 最后一行与上一行不同时也要写出
                            compressStream.write(lineLinedata);
                        }
                    } else {
                        sameLineCount++;
                        // No later mismatch can flush the last row's run, so it is written here; a
                        // one-row bitmap just writes its row.
                        if (i == height - 1) {
                            if (i == 0) {
                                compressStream.write(lineLinedata); // 如果只是重复了一行则.就只打印一行
                            } else {
                                if (Arrays.equals(lineLinedata, PrintUtils.ORDER_ONE_LINE)) {
                                    instructionParse(sameLineCount, lineLinedata, compressStream);
                                } else {
                                    int multiFactor = 1;
                                    extracted(sameLineCount - multiFactor, lineLinedata, compressStream);
                                }
                            }
                        }
                    }
                    lastLineData = lineLinedata;
                }
            } else {
                // PageType 4 is handled entirely by the parent class.
                if (_lb != null && _lb.printInfo.PageType == 4) {
                    return super.generateLabelInstructions(bitmap, printSetNum, x, y);
                } else {
                    for (int i = 0; i < height; i++) {
                        byte[] lineLinedata = bitmapRowToBytes(bitmap, i, false);
                        printDataStream.write(lineLinedata);
                    }
                    // Without compression both names refer to the same stream, so the body equals
                    // the raw rows.
                    compressStream = printDataStream;
                }
            }
            // Row count split into low and high bytes, e.g. 600 rows gives 88 and 2.
            int xB = height % 256;
            int xH = height / 256;
            if (printSetNum == 2) {
                xB = height % 256;
                xH = height / 256;
            }
            int printDataLength = printDataStream.toByteArray().length;
            // The data length goes in as four little-endian bytes.
            compressData = byteMerger(PrintUtils.initPrintOrder(xB, xH, 0, 0, width, 0, x, y, printDataLength & 0xFF, (printDataLength >> 8) & 0xFF, (printDataLength >> 16) & 0xFF, (printDataLength >> 24) & 0xFF), compressStream.toByteArray());
            compressData = byteMerger(compressData, PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                printDataStream.close();
                compressStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return compressData;
    }

    // 写出行数据，后面追加重复指令(0x98 + 次数)，每条最多255次
    private void extracted(int SameLineCount, byte[] lineLinedata, ByteArrayOutputStream compressstream) throws IOException {
        // Number of 0x98 pairs is the run divided by 255, rounded up: 300 gives 255 plus 45, so 98
        // FF 98 2D; 0 adds no pair.
        int pSameTimes = SameLineCount / 255;
        int pSameLast = SameLineCount % 255;
        pSameTimes = pSameTimes + (pSameLast == 0 ? 0 : 1);
        int fSameTimes = pSameTimes * 2;
        byte[] multipleLineData = new byte[lineLinedata.length + fSameTimes];
        for (int j = 0; j < lineLinedata.length; j++) {
            multipleLineData[j] = lineLinedata[j];
        }
        for (int j = lineLinedata.length; j < multipleLineData.length; j += 2) {
            // -104 as a byte is 0x98.
            multipleLineData[j] = (byte) -104;
            if (j == multipleLineData.length - 2 && pSameLast != 0) {
                multipleLineData[j + 1] = (byte) pSameLast;
            } else {
                multipleLineData[j + 1] = (byte) 255;
            }
        }
        compressstream.write(multipleLineData);
    }

    private void instructionParse(int sameLineCount, byte[] data, ByteArrayOutputStream compressstream) throws IOException {
        int multipleByteLength;
        if (sameLineCount <= 255) {
            // Writes the count into byte 1 of the passed array itself, so the output is the same
            // length as one line command.
            data[1] = (byte) sameLineCount;
            compressstream.write(data); // 多行指令取代单行指令.长度没有变化，只需覆盖参数值
        } else {
            // Above 255 only 0x15 count pairs are written, e.g. 600 gives 15 FF 15 FF 15 5A, and
            // the data array itself is not emitted.
            byte[] oneMultipleLineData;
            int pSameTimes = sameLineCount / 255;
            int pSameLast = sameLineCount % 255;
            multipleByteLength = (pSameTimes + (pSameLast == 0 ? 0 : 1)) * 2;
            oneMultipleLineData = new byte[multipleByteLength];
            for (int iii = 0; iii < oneMultipleLineData.length; iii += 2) {
                oneMultipleLineData[iii] = 0x15;
                if (iii == oneMultipleLineData.length - 2 && pSameLast != 0) {
                    oneMultipleLineData[iii + 1] = (byte) pSameLast;
                } else {
                    oneMultipleLineData[iii + 1] = (byte) 255;
                }
            }
            compressstream.write(oneMultipleLineData);
        }
    }

    @Override
    public float getBatteryLevel() {
        // TextUtils.isEmpty is true for null or "", the only case handed to the parent; otherwise
        // -1 is returned.
        if (TextUtils.isEmpty(queryVersion)) {
            return super.getBatteryLevel();
        }
        return -1;
    }

}
