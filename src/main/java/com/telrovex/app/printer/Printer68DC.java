/*
 * Prints one label on an RFID-capable model. sendPrintData resolves the page's RFID content and
 * starts printLabel68DC. The inner overload waits until the printer is ready and, on the first
 * attempt, configures it and walks the label to the antenna. It then reads nearby tags, filters on
 * the top-ranked one, reads its TID, checks the content against the chip type, writes the data,
 * and finally sends the bitmap through sendLabelData6068. The wrapper overload turns write
 * failures into retries and error labels, using the retryCount and writeFailureNumber fields,
 * while lastWriteRfidData carries over between labels so the next read skips the tag just written.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.bean.VerificationResults;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 * desc   : 68DC 打印机
 */
public class Printer68DC extends Printer60DC {
    /**
     * Counts consecutive write retries in the current round (0 to 2). It is reset per page and
     * after each error label, and it is passed into the inner overload, where 0 means a first
     * attempt that runs setup and walks the paper.
     */
    private int retryCount;//重试次数
    /**
     * Counts the error labels printed for the current page; once it reaches 2, the next failed
     * round is forwarded to the caller instead.
     */
    private int writeFailureNumber;

    /**
     * Hex of the bytes last sent to a tag. analyticalReading drops any read whose hex, minus its
     * final byte, equals this value; while it is empty, no read is dropped.
     */
    public String lastWriteRfidData = "";
    @Override
    protected void sendPrintData() {
        BitmapUtils.saveBitmapFile(mBitmap, System.currentTimeMillis() + "_68dc" + ".png");
        // Both counters are reset here, so the retry and error-label limits apply to each label
        // rather than to the whole job.
        retryCount = 0;
        writeFailureNumber=0;
        //发送打印
        String rfidContent = getRfidContent(_lb.excelDataSource, pageValue);
        printLabel68DC(mBitmap, this.totalPrintCount, this.currentSeq, rfidContent, _lb.printInfo.PageType, callback);
    }

    /**
     * 打印68DC标签（写入失败时重试）
     *
     * @param bitmap
     * @param callback
     */
    private void printLabel68DC(Bitmap bitmap, int labelPrintCount, int labelCopiesOrdinal, String rfidValue, int paperType, OnPrintStatusListener callback) {
        // The wrapper passes the retryCount field as the attempt number and intercepts statuses.
        // Trace of a tag that never accepts data: attempts with retryCount 0, 1, 2, then error
        // label 1; attempts 0, 1, 2, then error label 2; attempts 0, 1, 2, then the failure is
        // forwarded. That is at most nine write attempts and two error labels per page.
        printLabel68DC(bitmap, totalPrintCount, currentSeq, _lb.rfidMode, rfidValue, _lb.printInfo.PageType, retryCount, new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus status) {
                // Hard printer errors, cancel, timeout and RFID overflow end the page with no
                // retry. They are tested before isWriteFailure, so a status that also carries
                // isWriteFailure is still forwarded as is.
                if (status.isPaper || status.isMovementType || status.isPrintHeadType || status.isNoGapDetected || status.isPrintHeadOverheating || status.isOutOfCarbonTape ||
                        status.isCancelPrinting || status.isTimeout || status.isRFIDOverflow) {
                    if (callback != null) callback.onPrintStatusChanged(status);
                } else if (status.isWriteFailure) {
                    // The same label is retried with an increased retryCount, which makes the
                    // inner overload skip density, paper type and the walk to the antenna.
                    if (retryCount < 2) {
                        retryCount++;
                        printLabel68DC(bitmap, labelPrintCount, labelCopiesOrdinal, rfidValue, paperType, callback);
                    } else {
                        if (writeFailureNumber < 2) {
                            writeFailureNumber++;
                            retryCount = 0;
                            // The error image is decoded from a resource and scaled to the label's
                            // Width and Height times 8. It is printed with no RFID data, then the
                            // page is retried with retryCount 0, so the paper is walked to the
                            // antenna again.
                            Bitmap errorBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_error_label, null);
                            errorBitmap = BitmapUtils.scaleMatrix(errorBitmap, _lb.Width * 8.0F, _lb.Height * 8.0F);
                            sendLabelData6068(errorBitmap, labelPrintCount, labelCopiesOrdinal, paperType, new byte[]{}, callback);
                            printLabel68DC(bitmap, labelPrintCount, labelCopiesOrdinal, rfidValue, paperType, callback);
                        } else {
                            if (callback != null) {
                                callback.onPrintStatusChanged(status);
                            }
                        }
                    }
                } else {
                    // Every other status, including the isGetLabelData notice and
                    // incorrectContentFormat, is passed through unchanged.
                    if (callback != null) {
                        callback.onPrintStatusChanged(status);
                    }
                }
            }

            @Override
            public void onPrintCompleted(boolean isSuccess) {
            }
        });
    }

    /**
     * 打印68DC标签（含RFID写入）
     *
     * @param bitmap
     * @param callback
     */
    private void printLabel68DC(Bitmap bitmap, int labelPrintCount, int labelCopiesOrdinal, int rfidMode, String rfidValue, int paperType, int retryCount, OnPrintStatusListener callback) {
        // This one status object is reused to the end. Fields set later on it (isWriteFailure,
        // labelUID, rfidContent) ride on the last polled status.
        PrintStatus printStatus = new PrintStatus();
        // Polls until the printer is ready. An error status returns at once, a ready status breaks
        // out, and if canExcute turns false the loop simply ends and setup continues.
        while (canExcute()) {
            printStatus = getPrintStatus60DC();
            LogUtils.i("" + printStatus.printType + "" + printStatus.isCancelPrinting);
            // 打印机报错 打印机脱机 打印错误 结束打印
            if (printStatus.isPaper || printStatus.isMovementType || printStatus.isPrintHeadType || printStatus.isNoGapDetected || printStatus.isPrintHeadOverheating || printStatus.isOutOfCarbonTape || printStatus.isCancelPrinting
                    || printStatus.isWriteFailure || printStatus.isTimeout) {
                LogUtils.i("");
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }
            // 不支持RFID
            if (rfidMode <= 0) {
                LogUtils.i("");
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                break;
            } else {
                // Waits while paper is moving, the free cache is under 128 or the printer is
                // suspended, sleeping 500 ms per poll. A set stopPrintNextPage ends the call
                // without any callback.
                if (printStatus.isPaperWalkingType || printStatus.cacheSize < 128 || printStatus.isSuspend) {
                    LogUtils.i("");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (stopPrintNextPage) {
                        return;
                    }
                } else {
                    LogUtils.i("");
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    break;
                }
            }
        }
        LogUtils.i("");
        //标签打印 - 设定浓度 设定速度。
        if (retryCount == 0) {
            // Setup runs only on the first attempt, and retries rely on it still being in effect.
            // A paperType of 0 or less leaves the paper type unchanged, and rfidMode 2 or above
            // forces type 4.
            setDesityAndSpeed(false); // 设置浓度 设置打印速度
            // 设置纸张类型（标签类型）
            if (paperType > 0) {
                //  开启RFID时类型设置为4 （间隙的标签+RFID）
                setPaperType(rfidMode >= 2 ? 4 : convertPaperType(paperType), false); // 设置打印纸张料号
            }
        }
        // 标签需要写入RFID
        if (rfidMode >= 2) {
            // 第一次
            if (retryCount == 0) {
                // 走纸到RFID天线（第一次）
                byte[] printData = new byte[]{};
                // Only the first attempt walks to the antenna, so a retry writes at the current
                // position. A failed walk is reported as isWriteFailure, which the wrapper
                // retries.
                boolean isWalkPaperSuccess = sendInstruction60DC(printData, (byte) 1); // 走纸至RFID天线对齐处
                LogUtils.d("走紙至RFID天線處=" + isWalkPaperSuccess);
                if (!isWalkPaperSuccess) {
                    if (callback != null) {
                        printStatus.isWriteFailure = true;
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return;
                }
                // The same readiness wait as above, except that the stop flag is checked before
                // each sleep rather than after it.
                while (canExcute()) {
                    printStatus = getPrintStatus60DC();
                    LogUtils.i("" + printStatus.printType + "" + printStatus.isCancelPrinting);
                    // 打印机报错 打印机脱机 打印错误 结束打印
                    if (printStatus.isPaper || printStatus.isMovementType || printStatus.isPrintHeadType || printStatus.isNoGapDetected || printStatus.isPrintHeadOverheating || printStatus.isOutOfCarbonTape || printStatus.isCancelPrinting
                            || printStatus.isWriteFailure || printStatus.isTimeout) {
                        if (callback != null) {
                            callback.onPrintStatusChanged(printStatus);
                        }
                        return;
                    }
                    if (!printStatus.isPaperWalkingType && printStatus.cacheSize >= 128 && !printStatus.isSuspend) { // 打印缓存未满
                        if (callback != null) {
                            callback.onPrintStatusChanged(printStatus);
                        }
                        break;
                    }
                    if (stopPrintNextPage) {
                        return;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 连续读取
            byte[][] continuousReading = continuousReading();
            // An empty read result, from three bad responses or from every read being excluded as
            // the last written tag, is treated as a write failure.
            if (continuousReading == null || continuousReading.length <= 0) {
                if (callback != null) {
                    printStatus.isWriteFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }
            // Each record from analyticalReading holds two leading bytes, the data, and one
            // trailing byte. This keeps only the middle part as the filter; for example, a 15-byte
            // record yields 12 bytes starting at index 2.
            byte[] labelUID = PrintUtils.subByte(continuousReading[0], 2, continuousReading[0].length - 1 - 2);
            boolean isSetSuccess = setFilter(labelUID);// 设置过滤标签过滤
            if (!isSetSuccess) {
                if (callback != null) {
                    printStatus.isWriteFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }
            byte[] readTIDDataBytes = getTid();
            if (readTIDDataBytes != null && readTIDDataBytes.length > 0) {
                String tid = PrintUtils.bytes2HexString(readTIDDataBytes);
                //校验
                VerificationResults verificationResults = rfidDataVerification(rfidMode, tid, rfidValue);
                // Content that fails the check is reported as incorrectContentFormat, not
                // isWriteFailure, so the wrapper forwards it without retrying.
                if (!verificationResults.isResults()) {
                    if (callback != null) {
                        printStatus.labelUID = tid;
                        printStatus.rfidContent = verificationResults.getRfidContent();
                        printStatus.incorrectContentFormat = true;
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return;
                }
                byte[] rfidData = verificationResults.getRfidBytes();
                // Mode 2 prepends a rebuilt pair of leading bytes. The low 3 bits of the read
                // record's second byte are kept and the word count goes above them: 12 data bytes
                // give 6, 6 << 3 = 0x30, so an old byte of 0x35 stays 0x35. The two bytes are
                // placed in swapped order.
                if (rfidMode == 2) {
                    byte[] oldBytes = PrintUtils.subByte(continuousReading[0], 0, 2);
                    int ew = oldBytes[1];
                    int pc = rfidData.length / 2;
                    ew &= 0x07;
                    ew |= pc << 3;
                    oldBytes[1] = (byte) (ew & 0xFF);
                    byte[] newRfid = new byte[]{oldBytes[1], oldBytes[0]};
                    rfidData = byteMerger(newRfid, rfidData);
                }

                // This is recorded before the write is attempted, so the next label's read
                // excludes this data even if every send below fails.
                lastWriteRfidData = PrintUtils.bytes2HexString(rfidData);

                // The chip model, TID and content are reported through isGetLabelData before the
                // write takes place.
                printStatus.isGetLabelData = true;
                printStatus.labelType = verificationResults.getLabelModel();
                printStatus.labelUID = tid;
                printStatus.rfidContent = rfidValue;
                callback.onPrintStatusChanged(printStatus);
                boolean send = false;
                int sendRetry = 0;
                // Up to three sends are made within this one call, on top of the wrapper's
                // attempt-level retries.
                while (sendRetry < 3) {
                    send = sendRFIDData(rfidMode, rfidData);//写入标签数据
                    if (send) {
                        break;
                    }
                    sendRetry++;
                }

                if (!send) {
                    printStatus.isWriteFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                    return;
                }
            } else {
                if (callback != null) {
                    printStatus.isWriteFailure = true;
                    callback.onPrintStatusChanged(printStatus);
                }
                return;
            }
        }
        // The bitmap is sent last: after a successful RFID write, or straight after the readiness
        // wait when rfidMode is below 2.
        sendLabelData6068(bitmap, labelPrintCount, labelCopiesOrdinal, paperType, new byte[] {}, callback);
    }

    /**
     * 连续读取
     *
     * @return 结果
     */
    private byte[][] continuousReading() {
        // Makes up to three tries. A response counts only if it is longer than 8 bytes and bytes
        // 0, 1, 2, 6 and 7 match; everything after index 8 is parsed.
        int readErrorCount = 0;
        while (readErrorCount < 3) {
            byte[] printData = new byte[] {};
            byte originalData[] = sendBytesData(printData, 5000);//标签天线位读取
            if (originalData != null && originalData.length > 8) {
                if (originalData[0] == 0x1D && originalData[1] == 0x28 && originalData[2] == 0x4C && originalData[6] == 0x6C && originalData[7] == 0x00) {
                    return analyticalReading(PrintUtils.subByte(originalData, 8, originalData.length - 8));
                }
            }
            readErrorCount++;
        }
        // After three rejected responses this returns an empty array, which the caller reports as
        // a write failure.
        return new byte[][] {};
    }

    /**
     * 设置过滤标签
     *
     * @return
     */
    private boolean setFilter(byte[] filterData) {
        byte[] printData = new byte[] {};
        int len = filterData.length;
        printData[3] = (byte) ((len + 7) & 0xFF);
        printData[4] = (byte) (((len + 7) >> 8) & 0xFF);
        printData[10] = (byte) ((len * 8) & 0xFF);
        printData[11] = (byte) (((len * 8) >> 8) & 0xFF);

        printData = byteMerger(printData, filterData);
        // The boolean from sendInstruction60DC is returned as is; false makes the caller report a
        // write failure.
        boolean printError = sendInstruction60DC(printData, (byte) 102);//设置过滤
        return printError;
    }

    /**
     * 连续读取原始数据解析
     *
     * @param originalData
     * @return
     */
    private byte[][] analyticalReading(byte[] originalData) {
        List<String> list = new ArrayList<>();
        if (originalData != null && originalData.length > 2) {
            // Splits the payload into records. The count comes from the second byte shifted right
            // by 3, and the record size is 3 + 2 × count: a second byte of 0x30 gives 6, so the
            // record is 15 bytes. A shorter remainder stops the split.
            while (originalData != null && originalData.length > 1) {
                int pc = (originalData[1] >> 3);
                int size = 3 + (pc * 2);
                if (originalData.length < size) {
                    break;
                }
                byte[] len = PrintUtils.subByte(originalData, 0, size);
                list.add(PrintUtils.bytes2HexString(len));
                originalData = PrintUtils.subByte(originalData, size, originalData.length - size);
            }

            byte[][] resultBytes = new byte[list.size()][];
            int found = 0;
            for (int i = 0; i < list.size(); i++) {
                // The comparison drops the last two hex characters, so a record matches
                // lastWriteRfidData whatever its final byte is.
                if (TextUtils.isEmpty(lastWriteRfidData)) {
                    byte[] pc_ebpc_UII = PrintUtils.hexStringToBytes(list.get(i));
                    resultBytes[found++] = pc_ebpc_UII;
                } else {
                    if (list.get(i).length() > 2) {
                        if (!lastWriteRfidData.equals(list.get(i).substring(0, list.get(i).length() - 2))) {
                            byte[] pc_ebpc_UII = PrintUtils.hexStringToBytes(list.get(i));
                            resultBytes[found++] = pc_ebpc_UII;
                        }
                    }
                }
            }
            // Trims the slots left empty by the excluded records.
            resultBytes = Arrays.copyOf(resultBytes, found);

            int n = resultBytes.length;
            // Bubble sorts in descending order by each record's final byte, compared as a signed
            // Java byte, so 0x7F ranks above 0x80. The caller uses element 0.
            for (int i = 0; i < n - 1; i++) {
                for (int j = 0; j < n - 1 - i; j++) {
                    if (resultBytes[j][resultBytes[j].length - 1] < resultBytes[j + 1][resultBytes[j + 1].length - 1]) {
                        byte[] b = resultBytes[j + 1];
                        resultBytes[j + 1] = resultBytes[j];
                        resultBytes[j] = b;
                    }
                }
            }
            return resultBytes;
        } else {
            // A payload of two bytes or fewer yields no records.
            return new byte[][] {};
        }
    }

    /**
     * 生成标签指令
     *
     * @param bitmap
     * @return
     */
    private byte[][] generateLabelInstructions6068(Bitmap bitmap, int rfidMode, int baseDensity, int pageType, byte[] rfidValue) {
        ByteArrayOutputStream imgBuff = new ByteArrayOutputStream();
        int byteNumPerRow = bitmap.getWidth() / 8;
        int bitmapHeight = bitmap.getHeight();

        int printHeight = bitmapHeight;
        // Slot 0 receives the print parameters plus the RFID packet; slots 1 to printHeightIndex
        // hold image chunks of at most 0xFE rows each.
        byte[][] rsByteData = new byte[2 + (printHeight / 0xFE)][];//分包大小
        int blankLineNumber1 = 0;
        int lastLeadingBlankRow = 0;
        // 首个内容行之前为 true，此时空白行直接写入
        boolean isRecordPoint1 = true;
        int printHeightIndex = 1;
        int printHeight2 = 0;
        try {
            for (int row = 0; row < printHeight; row++) {
                byte[] bitmapData = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, row, false);
                // A row whose converted data is 2 bytes starting with 0x15 is blank. Blank rows
                // after the first content row are only counted, and are written just before the
                // next content row.
                if (bitmapData.length == 2 && bitmapData[0] == 0x15) {
                    if (!isRecordPoint1) {
                        blankLineNumber1++;
                    } else {
                        //发送数据打印时不能超过0xFF字节,所以数据分多个打印,达到0xFF时替换打印数据一次
                        imgBuff.write(PrintUtils.ORDER_ONE_LINE);
                        printHeight2++;
                        // Each time 0xFE rows have gone into the current chunk, it is stored in
                        // the next slot and a new buffer is started.
                        if (printHeight2 >= 0xFE) { //分包打印
                            rsByteData[printHeightIndex++] = imgBuff.toByteArray();
                            printHeight2 = 0;
                            imgBuff.close();
                            imgBuff = new ByteArrayOutputStream();
                        }
                        lastLeadingBlankRow = row;
                    }
                } else {
                    // 发送空白行消息
                    while (blankLineNumber1 > 0) {
                        //发送数据打印时不能超过0xFF字节,所以数据分多个打印,达到0xFF时替换打印数据一次
                        imgBuff.write(PrintUtils.ORDER_ONE_LINE);
                        printHeight2++;
                        blankLineNumber1--;
                        if (printHeight2 >= 0xFE) { //分包打印
                            rsByteData[printHeightIndex++] = imgBuff.toByteArray();
                            printHeight2 = 0;
                            imgBuff.close();
                            imgBuff = new ByteArrayOutputStream();
                        }
                    }
                    imgBuff.write(bitmapData);//写入位图打印数据(bitmapData)

                    //发送数据打印时不能超过0xFF字节,所以数据分多个打印,达到0xFF时替换打印数据一次
                    printHeight2++;
                    if (printHeight2 >= 0xFE) {//分包打印
                        rsByteData[printHeightIndex++] = imgBuff.toByteArray();
                        imgBuff.close();
                        imgBuff = new ByteArrayOutputStream();
                        printHeight2 = 0;
                    }
                    isRecordPoint1 = false;
                }
            }
            // 标签纸 判断最后结尾的空白行不打印
            for (int row = printHeight - 1; row > lastLeadingBlankRow;) {
                byte[] bitmapData = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, row, false);
                row--;
                if (bitmapData.length == 2 && bitmapData[0] == 21) {
                    if (rfidMode == 2) {
                        //发送数据打印时不能超过0xFF字节,所以数据分多个打印,达到0xFF时替换打印数据一次
                        imgBuff.write(PrintUtils.ORDER_ONE_LINE);
                        printHeight2++;
                        if (printHeight2 >= 0xFE) { //分包打印
                            rsByteData[printHeightIndex++] = imgBuff.toByteArray();
                            printHeight2 = 0;
                            imgBuff.close();
                            imgBuff = new ByteArrayOutputStream();
                        }
                    }
                } else {
                    break;
                }
            }
            rsByteData[printHeightIndex] = imgBuff.toByteArray();
            // The height excludes trailing blanks unless rfidMode is 2, which uses the full bitmap
            // height. For example, 600 rows with 40 trailing blank rows give 560, split as 48 and
            // 2.
            printHeight = printHeight - blankLineNumber1;
            int hightA = printHeight % 256;
            int hightB = printHeight / 256;
            if (rfidMode == 2) {
                hightA = bitmapHeight % 256;
                hightB = bitmapHeight / 256;
            }
            int lengthValue = 0;
            for (int k = 1; k <= printHeightIndex; k++) {
                lengthValue += rsByteData[k].length;
            }
            // The total chunk byte count is split into four little-endian bytes.
            int lengthA = lengthValue & 0xFF;
            int lengthB = (lengthValue >> 8) & 0xFF;
            int lengthC = (lengthValue >> 16) & 0xFF;
            int lengthD = (lengthValue >> 24) & 0xFF;

            if (rfidValue != null && rfidValue.length > 0) {
                rsByteData[0] = rfidValue;//rfid规则包
            } else {
                rsByteData[0] = new byte[] {}; //rfid规则包
            }

            // 定义打印参数
            byte[] PRINT_Parameter = PrintUtils.initPrintOrder(hightA, hightB, 0, 0, byteNumPerRow, 0, baseDensity, pageType, lengthA, lengthB, lengthC, lengthD);
            byte[] rpb = rsByteData[0];//RFID
            // The parameter block goes in front of the RFID packet, and the end command is
            // appended to the final chunk.
            rsByteData[0] = byteMerger(PRINT_Parameter, rpb);
            int i = printHeightIndex;
            rsByteData[i] = byteMerger(rsByteData[i], PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                imgBuff.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return rsByteData;
    }

    /**
     * 获取标签tid
     *
     * @return tid, 未获取到时为空数组
     */
    private byte[] getTid() {
        byte[] printData = new byte[] {};
        int readErrorCount = 0;
        // Makes up to nine tries. Byte 6 of the response must be 0x67 here but 0x6C in
        // continuousReading, so neither read accepts the other's reply.
        while (readErrorCount < 9) {
            byte originalData[] = sendBytesData(printData, 2000);
            if (originalData != null && originalData.length > 8) {
                if (originalData[0] == 0x1D && originalData[1] == 0x28 && originalData[2] == 0x4C && originalData[6] == 0x67 && originalData[7] == 0x00) {
                    return PrintUtils.subByte(originalData, 8, originalData.length - 8);
                }
            }
            readErrorCount++;
        }
        return new byte[] {};
    }

    /**
     * 写入标签数据
     *
     * @param rfidMode
     * @param rfidData
     * @return 是否写入
     */
    private boolean sendRFIDData(int rfidMode, byte[] rfidData) {
        byte[] instructions = new byte[] { 0x1D, 0x28, 0x4C, 0x0F, 0x00, 0x55, 0x68, 0x00, 0x00, 0x00, 0x00, 0x03, 0x00, 0x00, 0x00, 0x00 };
        // Bytes 11 and 12 depend only on whether rfidMode is 2.
        instructions[11] = (rfidMode == 2) ? (byte) 0x01 : (byte) 0x03;
        instructions[12] = (rfidMode == 2) ? (byte) 0x01 : (byte) 0x00;
        // The data length in 2-byte words is stored little-endian in bytes 14 and 15: 14 data
        // bytes give 7 and 0.
        instructions[15] = (byte) (((rfidData.length / 2) >> 8) & 0xFF);
        instructions[14] = (byte) ((rfidData.length / 2) & 0xFF);
        // The length field is 16 + data length − 5, stored little-endian: 14 data bytes give 25
        // and 0.
        instructions[3] = (byte) ((instructions.length + rfidData.length - 5) & 0xFF);
        instructions[4] = (byte) (((instructions.length + rfidData.length - 5) >> 8) & 0xFF);

        return sendInstruction60DC(byteMerger(instructions, rfidData), (byte) 104);//写入数据
    }

    /**
     * 验证RFID数据
     *
     * @param rfidMode
     * @param RFID_UID 标签TID
     * @param rfidContent RFID内容
     * @return
     */
    private VerificationResults rfidDataVerification(int rfidMode, String RFID_UID, String rfidContent) {
        VerificationResults verificationResults = new VerificationResults();
        verificationResults.setRfidContent(rfidContent);
        // Limits in bytes: epcLengthMax applies in mode 2 and pcUiiLengthMax in other modes. An
        // unrecognised chip sets epcLengthMax to 0, so no content of a byte or more passes in mode
        // 2.
        int pcUiiLengthMax = 0;
        int epcLengthMax = 12;
        // 验证RFID数据与标签识别码
        if (TextUtils.isEmpty(rfidContent)) {
            verificationResults.setResults(false);
            return verificationResults;
        }
        if (!rfidContent.matches("")) {
            verificationResults.setResults(false);
            return verificationResults;
        }
        // Reads hex characters 2 to 4 and 5 to 7 of the TID, so a TID shorter than 8 characters
        // throws StringIndexOutOfBoundsException.
        String tagVendor = RFID_UID.substring(2, 5);
        String labelTagIssuer = RFID_UID.substring(5, 8);
        switch (tagVendor) {
            case "001":
            case "801":
                if ("160".equals(labelTagIssuer)) {
                    verificationResults.setLabelModel("Monza R6");
                } else if ("170".equals(labelTagIssuer)) {
                    epcLengthMax = 16;
                    pcUiiLengthMax = 4;
                    verificationResults.setLabelModel("Monza R6-P");
                } else if ("171".equals(labelTagIssuer)) {
                    verificationResults.setLabelModel("Monza R6-A");
                } else {
                    epcLengthMax = 0;
                }
                break;
            case "003":
            case "803":
                if (labelTagIssuer.startsWith("3")) {
                    verificationResults.setLabelModel("Alien H3");
                } else if (labelTagIssuer.startsWith("4")) {
                    verificationResults.setLabelModel("Alien H4");
                } else {
                    epcLengthMax = 0;
                }
                break;
            case "006":
            case "806":
                if ("894".equals(labelTagIssuer)) {
                    // ucode 8
                    epcLengthMax = 16;
                    verificationResults.setLabelModel("UCODE 8");
                } else if ("994".equals(labelTagIssuer)) {
                    // ucode 8m
                    pcUiiLengthMax = 4;
                    verificationResults.setLabelModel("UCODE 8m");
                } else {
                    epcLengthMax = 0;
                }
                break;
            default:
                epcLengthMax = 0;
                break;

        }

        if (!rfidContent.matches("")) {
            return verificationResults;
        }

        byte[] rfidBytes = PrintUtils.hexStringToBytes(rfidContent);//rfid内容

        // Odd-length data gets one zero byte prepended, so 5 bytes become 6.
        if (rfidBytes.length % 2 == 1) {
            byte[] address = new byte[1];
            rfidBytes = byteMerger(address, rfidBytes);
        }
        verificationResults.setRfidBytes(rfidBytes);
        // Mode 2 accepts up to 16 bytes for Monza R6-P and UCODE 8, otherwise 12. Monza R6 data is
        // also zero-padded at the front to a multiple of 4, so 6 bytes become 8 and 12 stay 12.
        // Other modes accept up to 4 bytes only for Monza R6-P and UCODE 8m.
        if (rfidMode == 2) {
            if (rfidBytes.length <= epcLengthMax) {
                verificationResults.setResults(true);
                if ("Monza R6".equals(verificationResults.getLabelModel())) {//Monza R6 的数据长度补齐为4字节的倍数
                    if (rfidBytes.length % 4 != 0) {
                        byte[] newBytes = new byte[4 - (rfidBytes.length % 4)];
                        rfidBytes = byteMerger(newBytes, rfidBytes);
                        verificationResults.setRfidBytes(rfidBytes);
                    }
                }
            }
        } else {
            if (rfidBytes.length <= pcUiiLengthMax) {
                verificationResults.setResults(true);
            }
        }

        return verificationResults;
    }

    @Override
    protected int getPackageSize() {
        // The value this model returns to Printer60DC in place of the parent's.
        return 1024;
    }

    @Override
    protected int getTimeInterval() {
        // The value this model returns to Printer60DC in place of the parent's.
        return 100;
    }
}
