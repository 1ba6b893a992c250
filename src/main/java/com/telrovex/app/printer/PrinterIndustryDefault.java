/*
 * Builds one label's binary print job from a bitmap and sends it. On the first label of a job,
 * sendPrintData applies the version check, density, speed and paper type before encoding. Each
 * label is shrunk through PrintUtils, encoded row by row, framed by an init header and closed with
 * ORDER_END_CMD. isPrintLabelNew picks the encoder: generateLabelInstructions strips blank rows at
 * top and bottom. generateLabelInstructionsNew caches the rows built for seq 1 or less in hashMap
 * and, for later seqs, sends only rows that changed, so that call must come first.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class PrinterIndustryDefault extends BaseIndustryPrinter {

    /**
     * Maps a row index, as a string, to the encoded row string from the last label built with seq
     * 1 or less; later labels read it to skip unchanged rows.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * When true, labels go through generateLabelInstructionsNew and the interval and package size
     * become 35 and 1024.
     */
    boolean isPrintLabelNew = false;

    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        // Only the first label of the job, one past printOffset, sends setup; later labels go
        // straight to encoding.
        if(currentSeq == printOffset + 1) {
            checkVersion();
            setDesityAndSpeed(true);
            int nPaperType = convertPaperType(_lb.printInfo.PageType);
            setPaperType(nPaperType,false);
        }

        Bitmap bitmap = PrintUtils.compressBitmap(mBitmap, mBitmap.getWidth() / 8, mBitmap.getHeight() / 8);
        byte[] byteData = !isPrintLabelNew ? generateLabelInstructions(bitmap, _lb.printInfo.PageType, totalPrintCount, currentSeq) : generateLabelInstructionsNew(bitmap, _lb.printInfo.PageType, totalPrintCount, currentSeq,1);
        sendLabelBytes(byteData, true);
    }

    /**
     * Leading blank rows are dropped and reported as a top offset, and blank rows between text
     * rows are sent as ORDER_ONE_LINE. Trailing blank rows are sent only for orderType 2. An
     * all-blank bitmap gives an empty body and a printed height of 0, or the full height for
     * orderType 2.
     */
    protected byte[] generateLabelInstructions(Bitmap bitmap, int orderType, int orderCopies, int seq) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] result = new byte[0];
        int width = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();
        int blankRowTop2 = 0;
        int blankFirstRow = 0;
        int blankLastRow = 0;
        int blankEndRow = 0;
        boolean isFirstText = true;

        try {

            for (int i = 0; i < height; i++) {
                byte[] byteData = bitmapRowToBytes(bitmap, i, false);
                if (byteData.length == 2 && byteData[0] == 0x015) {
                    if(isFirstText) {
                        blankFirstRow++;
                        // Remembers the index of the last leading blank row, so the bottom-up scan
                        // below stops before reaching the leading blanks.
                        blankLastRow = i;
                    } else {
                        blankEndRow++;
                    }
                } else {
                    // Blank rows after text are held back and written only when another text row
                    // follows, so trailing blanks never reach the body from this loop.
                    while(blankEndRow > 0){
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        blankEndRow--;
                    }
                    baos.write(byteData);
                    isFirstText = false;
                }
            }

            //尾部空行
            for (int i = height - 1; i > blankLastRow; i--) {
                byte[] byteData = bitmapRowToBytes(bitmap, i, false);
                // Counts trailing blank rows from the bottom up until the first text row. For
                // orderType 2, each one is written as ORDER_ONE_LINE because the full height is
                // printed.
                if(byteData.length == 2 && byteData[0] == 0x015) {
                    blankRowTop2++;
                    if(orderType == 2)
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                } else {
                    break;
                }
            }

            // The printed height excludes leading and trailing blanks and is split into low and
            // high bytes. For example, 500 rows with 20 leading and 30 trailing blanks give 450,
            // so the low byte is 194 and the high byte is 1.
            int nPrintHeightLow = (height - blankFirstRow - blankRowTop2) % 256;
            int nPrintHeightHigh = (height - blankFirstRow - blankRowTop2) / 256;
            int nPrintLabelPageTop = (blankFirstRow) % 256;
            int nPrintLabelPageTop2 = (blankFirstRow) / 256;

            if (orderType == 2) {
                nPrintHeightLow = (height) % 256;
                nPrintHeightHigh = (height) / 256;
            }

            // Body length as four little-endian bytes: 70000 gives 0x70, 0x11, 0x01, 0x00.
            int orderLength = baos.toByteArray().length;
            int orderLengthLow = orderLength & 0xff;
            int orderLengthHigh = (orderLength >> 8) & 0xff;
            int orderLengthHigh2 = (orderLength >> 16) & 0xff;
            int orderLengthHigh3 = (orderLength >> 24) & 0xff;

            byte[] orderInit = PrintUtils.initPrintOrder(nPrintHeightLow, nPrintHeightHigh,
                    nPrintLabelPageTop, nPrintLabelPageTop2,
                    width, 0,
                    orderCopies, seq,
                    orderLengthLow, orderLengthHigh,
                    orderLengthHigh2, orderLengthHigh3);
            result = byteMerger(orderInit, baos.toByteArray());
            result = byteMerger(result, PrintUtils.ORDER_END_CMD);

        } catch (IOException e) {
            // On failure result stays an empty array, because it is only assigned after the whole
            // body is built.
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Hook that subclasses can override to change how generateLabelInstructions encodes a row.
     */
    protected byte[] bitmapRowToBytes(Bitmap bitmap, int y, boolean isInverted){
        return PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, y, false);
    }

    protected byte[] generateLabelInstructionsNew(Bitmap bitmap, int orderType, int orderCopies, int seq, int progress) {
        // A seq of 1 or less starts a fresh cache, and later seqs compare against it, so the first
        // label must be built before the others.
        if(seq <= 1) {
            hashMap.clear();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] result = new byte[0];
        int width = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();

        int blankRowTop2 = 0;

        try {

            for (int i = 0; i < height; i++) {
                byte[] byteData = PrintUtils.bitmapRowToBytesArrayNoPressedNew(bitmap, i, false);
                String md5 = PrintUtils.bytes2HexString(byteData);
                if(seq <= 1) {
                    hashMap.put(String.valueOf(i), md5);
                    baos.write(byteData);
                } else {
                    String cacheMd5 = hashMap.get(String.valueOf(i));
                    // Later labels send only rows whose cached string exists and differs; rows
                    // that match, or that have no cached entry, are left out.
                    if(!TextUtils.isEmpty(cacheMd5) && !cacheMd5.equals(md5)) {
                        baos.write(byteData);
                    }
                }
            }

            // The bottom-up scan counts rows that start with 0x1E 0x1B into blankRowTop2, which is
            // subtracted from the printed height. Row 0 is never counted.
            for (int i = height - 1; i > 0; i--) {
                byte[] byteData = PrintUtils.bitmapRowToBytesArrayNoPressedNew(bitmap, i, false);
                if(byteData[0] == 0x01e && byteData[1] == 0x1b) {
                    blankRowTop2++;
                } else {
                    break;
                }
            }

            int nPrintHeightLow = (height - blankRowTop2) % 256;
            int nPrintHeightHigh = (height - blankRowTop2) / 256;
            // The top offset is always 0 here, because leading rows are not stripped.
            int nPrintLabelPageTop = 0;
            int nPrintLabelPageTop2 = 0;

            if (orderType == 2) {
                nPrintHeightLow = (height) % 256;
                nPrintHeightHigh = (height) / 256;
            }

            int orderLength = baos.toByteArray().length;
            int orderLengthLow = orderLength & 0xff;
            int orderLengthHigh = (orderLength >> 8) & 0xff;
            int orderLengthHigh2 = (orderLength >> 16) & 0xff;
            int orderLengthHigh3 = (orderLength >> 24) & 0xff;

            // Copy count, sequence and progress are each split into a low byte (% 256) and a high
            // byte (/ 256); seq 300 gives 44 and 1.
            int totalLow = orderCopies % 256;
            int totalHigh = orderCopies / 256;
            int currentLabelLow = seq % 256;
            int currentLabelHigh = seq / 256;
            int currentPrint = progress % 256;
            int progressHigh = progress / 256;

            // Only seq 1 is flagged as the first label; seq 0 still rebuilds the cache but is not
            // flagged.
            int isFirstLabel = seq == 1 ? 1 : 0;


            byte[] orderInit = PrintUtils.initPrintOrderNew(nPrintHeightLow, nPrintHeightHigh,
                    nPrintLabelPageTop, nPrintLabelPageTop2,
                    width, 0, isFirstLabel,
                    totalLow, totalHigh,
                    currentLabelLow, currentLabelHigh,
                    currentPrint, progressHigh,
                    orderLengthLow, orderLengthHigh,
                    orderLengthHigh2, orderLengthHigh3);

            byte[] perOrders = baos.toByteArray();
            result = byteMerger(orderInit, perOrders);
            result = byteMerger(result, PrintUtils.ORDER_END_CMD);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * With isPrintLabelNew false both values are 0; when it is true they are 35 and 1024.
     */
    @Override
    protected int getTimeInterval() {
        return !isPrintLabelNew ? 0 : 35;
    }

    @Override
    protected int getPackageSize() {
        return !isPrintLabelNew ? 0 : 1024;
    }

    /**
     * Empty here; it runs once per job before the density and paper settings, and subclasses can
     * override it.
     */
    protected void checkVersion() {

    }
}
