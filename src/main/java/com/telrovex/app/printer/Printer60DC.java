/*
 * Drives an industrial label printer over a byte protocol. sendPrintData polls the printer until
 * it is idle with a cache-size byte of at least 128, can write an RFID tag first, and then streams
 * the page bitmap. Every wait loop calls getPrintStatus60DC, which parses the status reply.
 * sendLabelData6068 sends a header chunk followed by row chunks built by
 * generateLabelInstructions6068, and waits for buffer space after each chunk. The RFID path moves
 * the label to the antenna, reads the label, trims the content to the tag's capacity, frames it,
 * builds per-block commands and writes them one by one, each checked by sendInstruction60DC.
 * Progress and errors are reported through the inherited callback.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Subclass of BaseIndustryPrinter, which supplies dataSendUtil, callback, _lb, mBitmap,
 * sendBytesData, canExcute and the other shared members; this class adds the model-specific
 * status, label and RFID byte formats.
 */
public class Printer60DC extends BaseIndustryPrinter {
    public Printer60DC() {
        super();
        // Sets the shared sender to its 6068DC mode at construction, before any of the sends below
        // run.
        dataSendUtil.setIs6068DC(true);
    }

    /**
     * Runs one page: waits for a ready status, sets density, speed and paper type, optionally
     * writes the RFID tag, then sends mBitmap.
     */
    @Override
    protected void sendPrintData() {
        PrintStatus ps = new PrintStatus();
        // Pre-print wait. A printType other than 0, or any error flag, is reported and ends the
        // page. A busy printer (paper moving or cacheSize under 128) is polled again every 500 ms.
        // A ready status is reported once and the loop exits.
        while (canExcute()) {
            ps = getPrintStatus60DC();
            LogUtils.i("" + ps.printType + "" + ps.isCancelPrinting);
            if (ps.printType != 0) {
                if (callback != null) {
                    callback.onPrintStatusChanged(ps);
                }
                return;
            } else if (ps.isSuspend || ps.isPaper || ps.isMovementType || ps.isPrintHeadType
                    || ps.isNoGapDetected || ps.isPrintHeadOverheating || ps.isOutOfCarbonTape
                    || ps.isCancelPrinting) {
                if (callback != null) {
                    callback.onPrintStatusChanged(ps);
                }
                return;
            } else if (ps.isPaperWalkingType || ps.cacheSize < 128 || ps.isPaperWalkingType) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked after each sleep, so a stop request ends the wait before anything is
                // sent.
                if (stopPrintNextPage) {
                    return;
                }
            } else {
                if (callback != null) {
                    callback.onPrintStatusChanged(ps);
                }
                break;
            }
        }
        setDesityAndSpeed(false);

        // RFID jobs force paper type 4 whatever the page's own type; otherwise the page type is
        // converted by the base class.
        setPaperType(_lb.rfidMode > 0 ? 4 : convertPaperType(_lb.printInfo.PageType), false);
        if (_lb.rfidMode > 0) {
            // The content for this page is taken from the data source using pageValue, once, so
            // every retry below writes the same string.
            String rfidContent = getRfidContent(_lb.excelDataSource, pageValue);
            // If the antenna move is not acknowledged, the failure flag is set on the status from
            // the wait loop above and the page ends without printing.
            if (!goToTheAntenna()) {
                if (callback != null) {
                    ps.isToTheAntennaFailure = true;
                    callback.onPrintStatusChanged(ps);
                }
                return;
            }
            // Counts failed writes and failed label reads. At counts 0, 1 and 2 a failure prints
            // the error label and tries again, so the fourth failure reports isWriteFailure and
            // ends the page after three error labels.
            int rfidwriteFailCount = 0;
            while (canExcute()) {
                // 获取打印机状态
                PrintStatus printStatus = getPrintStatus60DC();
                if (printStatus.printType != 0) {
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return;
                } else if (printStatus.isSuspend || printStatus.isPaper || printStatus.isMovementType || printStatus.isPrintHeadType
                        || printStatus.isNoGapDetected || printStatus.isPrintHeadOverheating || printStatus.isOutOfCarbonTape || printStatus.isCancelPrinting) {
                    if (callback != null) {
                        callback.onPrintStatusChanged(printStatus);
                    }
                    return;
                } else if (!printStatus.isPaperWalkingType && printStatus.cacheSize >= 128 && !printStatus.isPaperWalkingType) {
                    // 获取标签数据
                    Bitmap bitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_error_label, null);
                    bitmap = BitmapUtils.scaleMatrix(bitmap, _lb.Width * 8f, _lb.Height * 8f);

                    // A label read whose printType is not 0 goes to the else branch and is handled
                    // like a failed write.
                    PrintStatus labelStatus = getLabelData60DC();
                    if (labelStatus.printType == 0) {
                        String writeContent = getMaxWriteContent(labelStatus.labelType, rfidContent);

                        // getMaxWriteContent may shorten the content to fit the tag; any
                        // difference marks isRFIDOverflow, but the shortened content is still
                        // written, while rfidContent in the status keeps the full string.
                        if (!TextUtils.isEmpty(rfidContent) && !rfidContent.equals(writeContent)) {
                            printStatus.isRFIDOverflow = true;
                        }
                        printStatus.isGetLabelData = true;
                        printStatus.labelType = labelStatus.labelType;
                        printStatus.labelUID = labelStatus.labelUID;
                        printStatus.rfidContent = rfidContent;
                        callback.onPrintStatusChanged(printStatus);
                        // Label types other than the two S50 and two NTAG213 codes yield an empty
                        // command array, which sendRFIDContent60DC treats as a failed write.
                        byte[][] rfidOrders = getRFIDContent60DC(labelStatus.labelType, rfidContent);
                        if (!sendRFIDContent60DC(rfidOrders)) {//写RFID
                            if (rfidwriteFailCount >= 3) {
                                if (callback != null) {
                                    printStatus.isWriteFailure = true;
                                    callback.onPrintStatusChanged(printStatus);
                                }
                                return;
                            }
                            rfidwriteFailCount++;
                            byte[] imageBuf = new byte[0];
                            sendLabelData6068(bitmap, totalPrintCount, currentSeq, _lb.printInfo.PageType, imageBuf, callback);
                        } else {
                            // A successful write leaves the RFID loop and falls through to
                            // printing the real page bitmap.
                            break;
                        }
                    } else {
                        if (rfidwriteFailCount >= 3) {
                            if (callback != null) {
                                printStatus.isWriteFailure = true;
                                callback.onPrintStatusChanged(printStatus);
                            }
                            return;
                        }
                        rfidwriteFailCount++;
                        byte[] buffer = new byte[0];
                        sendLabelData6068(bitmap, totalPrintCount, currentSeq, _lb.printInfo.PageType, buffer, callback);
                    }
                }
                // Every pass of the RFID loop, whether busy, failed or retried, waits 500 ms
                // before polling again, unless a stop was requested.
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

        // Both the RFID and plain paths end here; an empty array means nothing is appended after
        // the instruction header.
        byte[] buffer = new byte[0];
        sendLabelData6068(mBitmap, totalPrintCount, currentSeq, _lb.printInfo.PageType, buffer, callback);
    }

    /**
     * 6068DC单独调用对应的generateLabelInstructions6068
     *
     * @param bitmap
     * @param printNumber
     * @param printCount
     * @param labelType
     * @param iv
     * @param callback
     */
    protected void sendLabelData6068(Bitmap bitmap, int printNumber, int printCount, int labelType, byte[] iv, OnPrintStatusListener callback) {
        // Sends the header chunk, then the row chunks. The compress call is given one eighth of
        // each dimension before the rows are encoded.
        bitmap = PrintUtils.compressBitmap(bitmap,bitmap.getWidth()/8,bitmap.getHeight()/8);
        // 获取要打印的图片

        byte[][] labelBytes = generateLabelInstructions6068(bitmap, labelType, printNumber, printCount, iv);

        // Chunks go out in order, with index 0 as the header. Null or empty slots are skipped;
        // they are left when fewer pages were filled than the array allows.
        for (int i = 0; i < labelBytes.length; i++) {
            if (labelBytes[i] == null || labelBytes[i].length <= 0) {
                continue;
            }
            // 发送后等待缓存区大小满足要求，再发送下一段数据
            int packageSize = getPackageSize();
            // A package size of 0 sends the whole chunk as one package; any other value is passed
            // to sendBytesData as the split size.
            if (packageSize == 0) {
                sendBytesData(labelBytes[i], getTimeInterval(), labelBytes[i].length);
            } else {
                sendBytesData(labelBytes[i], getTimeInterval(), packageSize);
            }
            PrintStatus status;
            // After each chunk, the printer is polled until it reports printType 0 with cacheSize
            // of at least 128. An error flag or a non-zero printType is reported and stops the
            // remaining chunks.
            while (canExcute()) {
                status = getPrintStatus60DC();
                if (status.printType != 0) {
                    if (callback != null) {
                        callback.onPrintStatusChanged(status);
                    }
                    return;
                } else if (status.isSuspend || status.isPaper || status.isMovementType || status.isPrintHeadType
                        || status.isNoGapDetected || status.isPrintHeadOverheating || status.isOutOfCarbonTape || status.isCancelPrinting) {
                    if (callback != null) {
                        callback.onPrintStatusChanged(status);
                    }
                    return;
                } else if (status.printType == 0 && status.cacheSize >= 128) {
                    break;
                }
            }
        }
    }


    /**
     * 生成标签的打印指令
     *
     * @param bm         位图
     * @param labelType  标签类型，为2时保留尾部空白行
     * @param printCount 打印总张数
     * @param nPages     打印第几张
     * @param pageNo     接在指令头之后的附加数据
     */
    private byte[][] generateLabelInstructions6068(Bitmap bm, int labelType, int printCount, int nPages, byte[] pageNo) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int width = bm.getWidth() / 8;
        int height = bm.getHeight();
        // Slot 0 holds the header and each later slot holds up to 254 rows. For example, height
        // 600 gives 4 slots: the header plus pages of 254, 254 and 92 rows.
        byte[][] result = new byte[(height / 254) + 2][];

        try {
            // blackCount ends up as the number of trailing blank rows; whiteCount holds blank rows
            // seen after content that have not been written yet.
            int blackCount = 0, whiteCount = 0;
            // 开头空白区域的最后一行
            int lastLeadingRow = 0;
            boolean isWhite = true;
            int sendCount = 0;
            // result[0] 存放指令头，图像数据从下标1开始
            int page = 1;
            // Blank rows before the first content row are written at once and tracked in
            // lastLeadingRow. Blank rows after content are only counted, and are written when
            // another content row follows, so this loop never emits blanks at the bottom.
            for (int i = 0; i < height; i++) {
                byte[] data = PrintUtils.bitmapRowToBytesArrayNoPressed(bm, i, false);
                // A two-byte row starting with 0x15 is handled as a white line and replaced by the
                // one-line order instead of being written as is.
                if (data.length == 2 && data[0] == 0x15) {
                    if (isWhite == false) {
                        //defer white line
                        whiteCount++;
                    } else {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        lastLeadingRow = i;
                        sendCount++;
                        // Every 254 rows the buffer is closed into result[page] and a fresh one is
                        // started, giving one slot per 254 rows.
                        if (sendCount >= 254) {
                            sendCount = 0;
                            result[page] = baos.toByteArray();
                            baos.close();
                            baos = new ByteArrayOutputStream();

                            page++;
                            continue;
                        }
                    }
                } else {
                    isWhite = false;
                    //print white line first
                    while (whiteCount > 0) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        whiteCount--;
                        sendCount++;
                        if (sendCount >= 254) {
                            sendCount = 0;
                            result[page] = baos.toByteArray();
                            baos.close();
                            baos = new ByteArrayOutputStream();

                            page++;
                        }
                    }
                    baos.write(data);
                    sendCount++;
                    if (sendCount >= 254) {
                        sendCount = 0;
                        result[page] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();

                        page++;
                    }
                }
            }
            // Scans upward from the last row, stopping above the leading blank block, to count
            // blank rows at the bottom. For example, if rows 560 to 599 are blank, blackCount is
            // 40. Only labelType 2 writes these rows.
            for (int i = height - 1; i > lastLeadingRow; i--) {
                byte[] data = PrintUtils.bitmapRowToBytesArrayNoPressed(bm, i, false);
                if (data.length == 2 && data[0] == 0x15) {
                    blackCount++;
                    if (labelType == 2) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        sendCount++;
                        if (sendCount >= 254) {
                            sendCount = 0;
                            result[page] = baos.toByteArray();
                            baos.close();
                            baos = new ByteArrayOutputStream();
                            page++;
                        }
                    }
                } else {
                    break;
                }
            }
            // The remaining buffer becomes the last page; it is empty when the count had just
            // reached 254.
            result[page] = baos.toByteArray();

            // The row count is split into low and high bytes. For 600 rows with 40 trailing
            // blanks, m = 560, so mL = 48 and mH = 2. labelType 2 reports all 600 rows instead (88
            // and 2).
            int m = height - blackCount;
            int mL = m % 256;
            int mH = m / 256;
            if (labelType == 2) {
                mL = height % 256;
                mH = height / 256;
            }
            int length = 0;
            // Total bytes of all row chunks, sent in the header as four little-endian bytes. For
            // example, 70000 bytes gives nL 0x70, nH 0x11, nL2 0x01 and nH2 0x00.
            for (int k = 1; k <= page; k++) {
                length += result[k].length;
            }
            int nL = length & 0xff;
            int nH = (length >> 8) & 0xff;
            int nL2 = (length >> 16) & 0xff;
            int nH2 = (length >> 24) & 0xff;

            // Bytes passed as pageNo follow the header; with none, slot 0 is the header alone.
            if (pageNo != null && pageNo.length > 0) {
                result[0] = pageNo;
            } else {
                result[0] = new byte[0];
            }
            byte[] temp = PrintUtils.initPrintOrder(mL, mH, 0, 0, width, 0, printCount, nPages, nL, nH, nL2, nH2);
            result[0] = byteMerger(temp, result[0]);
            // The end command is appended to the last row chunk, so it goes out with the final
            // send.
            result[page] = byteMerger(result[page], PrintUtils.ORDER_END_CMD);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 查询工业机的状态
     *
     * @return 打印机状态 PrintStatus
     */
    protected PrintStatus getPrintStatus60DC() {
        PrintStatus printStatus = new PrintStatus();
        int queryCount = 0, max_times = 3;
        // Up to three queries, each with a 2000 ms wait. A reply that is too short, lacks the 0x1D
        // 0x28 0x4C prefix or has a non-zero byte 6 is counted and the query is retried.
        while (queryCount < max_times && canExcute()) {

            byte[] buffer = PrintUtils.QUERY_STATUS_60DC;
            byte[] itemData = sendBytesData(buffer, 2000);
            LogUtils.i("" + Utils.bytesToHexString(itemData));
            if (itemData == null || itemData.length < 12 || itemData[0] != 0x1D || itemData[1] != 0x28 || itemData[2] != 0x4C
                    || itemData[6] != (byte) (0x00)) {
                LogUtils.i("other data");
                queryCount++;
                continue;
            }
            // 解析状态字节
            printStatus.printType = 0;
            // Byte 8 carries five flags in bits 0 to 4 and byte 9 carries three flags in bits 3 to
            // 5. For example, byte 8 = 0x05 sets only isPaperWalkingType and isPaper.
            byte state1 = itemData[8];
            byte state2 = itemData[9];
            printStatus.isPaperWalkingType = (state1 & 0x01) == 0x01;
            printStatus.isSuspend = (state1 & 0x02) == 0x02;
            printStatus.isPaper = (state1 & 0x04) == 0x04;
            printStatus.isMovementType = (state1 & 0x08) == 0x08;
            printStatus.isPrintHeadType = (state1 & 0x10) == 0x10;
            printStatus.isOutOfCarbonTape = (state2 & 0x08) == 0x08;
            printStatus.isCancelPrinting = (state2 & 0x10) == 0x10;
            printStatus.isWriteFailure = (state2 & 0x20) == 0x20;
            // Masking with 0xff reads bytes 10 and 11 as 0 to 255, so the callers' 128 threshold
            // compares an unsigned value.
            printStatus.cacheSize = itemData[10] & 0xff;
            printStatus.currentPrintingNumber = itemData[11] & 0xff;
            break;
        }
        // Reached after one parsed reply or after three rejected ones; in the second case none of
        // the fields above was set from the printer.
        return printStatus;
    }

    /**
     * 打印机去天线
     *
     * @return 发送成功或失败 true 或 false
     */
    protected boolean goToTheAntenna() {

        // Sends an empty payload and expects reply code 0x01; true only if sendInstruction60DC saw
        // a matching acknowledgement within three tries.
        byte[] imageBuf = new byte[]{};
        return sendInstruction60DC(imageBuf, (byte) 0x01);
    }

    /**
     * 获取标签信息
     *
     * @return PrintStatus 中labelType表示标签类型 labelUid表示标签的UID
     */
    protected PrintStatus getLabelData60DC() {
        PrintStatus printStatus = new PrintStatus();
        byte[] data;
        int queryCount = 0, max_times = 3;
        // Up to three tries. Only a reply with byte 6 = 0x38 and byte 7 = 0 is accepted, so an
        // accepted reply always sets printType to 0.
        while (queryCount < max_times) {
            byte[] imageBuf = new byte[0];
            data = sendBytesData(imageBuf, 2000);
            if (data != null && data.length >= 8 && data[0] == 0x1D && data[1] == 0x28 && data[2] == 0x4C
                    && data[6] == (byte) (0x38) && data[7] == (byte) (0x00)) {
                if (data.length >= 8) {
                    printStatus.printType = data[7];
                }
                if (data.length >= 10) {
                    // Bytes 8 and 9 become the label type string that getRFIDContent60DC and
                    // getMaxWriteContent switch on.
                    byte[] typeBuf = new byte[]{data[8], data[9]};
                    printStatus.labelType = PrintUtils.bytes2HexString(typeBuf);
                }
                if (data.length > 10) {
                    // The UID is taken from offset 10 with a count of length - 11, which leaves
                    // out the reply's final byte; a 20-byte reply gives a 9-byte UID.
                    byte[] uidBuf = subByte(data, 10, data.length - 10 - 1);
                    printStatus.labelUID = PrintUtils.bytes2HexString(uidBuf);
                }
                return printStatus;
            }
            queryCount++;
        }
        // After three rejected replies the status is returned as constructed, with no label type
        // or UID set.
        return printStatus;
    }

    /**
     * 将RFID的内容分割成多条指令
     *
     * @param labelType    标签类型
     * @param rfidContents 需要写入的RFID内容
     * @return 多条指令
     */
    private byte[][] getRFIDContent60DC(String labelType, String rfidContents) {
        // The content is trimmed to the tag's capacity and framed before it is split into
        // commands.
        byte[] contents = splicingRFIDInstructions(getMaxWriteContent(labelType, rfidContents));
        int rfidType = -1;
        byte[][] orders = new byte[0][];
        // 判断标签类型
        switch (labelType) {
            case "0400":
                rfidType = 0;
                break;
            case "0004":
                rfidType = 1;
                break;
            case "0200":
                rfidType = 2;
                break;
            case "0002":
                rfidType = 3;
                break;
            case "4400":
                rfidType = 4;
                break;
            case "0044":
                rfidType = 5;
                break;
            case "4403":
                rfidType = 6;
                break;
            case "0344":
                rfidType = 7;
                break;
        }
        // S50 Type 0x0400 0x0004
        if (rfidType == 0 || rfidType == 1) {
            orders = getRFIDContentS50((byte) 0x3A, contents);
        } else if (rfidType == 4 || rfidType == 5) {
            orders = getRFIDContentNTAG213((byte) 0x3A, contents);
        }
        return orders;
    }

    /**
     * 将RFID的内容转换成Ntag213的原始指令
     *
     * @param cmd      读取或是写入
     * @param payloads 数据内容
     * @return 指令
     */
    private byte[][] getRFIDContentNTAG213(byte cmd, byte[] payloads) {
        byte[] orders = {};
        if (cmd == 0x3A) {
            orders[3] = 0x1A;
            orders[4] = 0x00;
            orders = byteMerger(orders, new byte[]{});
        } else {
            orders[3] = 0x13;
            orders[4] = 0x00;
        }
        orders = byteMerger(orders, new byte[]{});
        byte[][] labelBytes;
        // The payload is cut into 4-byte pieces. Each piece goes at the start of a zeroed 16-byte
        // buffer behind a header whose last byte is the block number, starting at 4. For example,
        // 10 bytes give blocks 4, 5 and 6 holding 4, 4 and 2 bytes.
        int len = payloads.length;
        // 数据内容是否大于4
        if (len > 4) {
            int mod = len % 4;
            int m = len / 4;
            // 需要写入几个block
            if (mod != 0) {
                m++;
            }
            labelBytes = new byte[m][0];
            for (int i = 0; i < m; i++) {
                byte[] data;
                if (i < m - 1) {
                    data = subByte(payloads, i * 4, 4);
                } else {
                    data = subByte(payloads, i * 4, payloads.length - i * 4);
                }
                // 因为需要按4个字节一组的数据写入到Ntag213芯片中，所以采用16字节长度的数组拼接orders和data
                byte[] temp = new byte[16];
                // 将数据复制到temp
                System.arraycopy(data, 0, temp, 0, data.length);
                // 给orders的最后一个字节赋值为i+4
                orders[orders.length - 1] = (byte) (i + 4);
                // 将付好後的orders与temp粘贴起来
                temp = byteMerger(orders, temp);
                // 将temp放入labelBytes
                labelBytes[i] = temp;
            }
        } else {
            // Four bytes or fewer produce a single command for block 4.
            labelBytes = new byte[1][0];
            // 因为需要按4个字节一组的数据写入到Ntag213芯片中，所以采用16字节长度的数组拼接orders和data
            byte[] temp = new byte[16];
            // 将数据复制到temp
            System.arraycopy(payloads, 0, temp, 0, payloads.length);
            // 给orders的最后一个字节赋值为4
            orders[orders.length - 1] = (byte) 4;
            // 将付好後的orders与temp粘贴起来
            temp = byteMerger(orders, temp);
            // 将temp放入labelBytes
            labelBytes[0] = temp;
        }
        return labelBytes;
    }

    /**
     * 将RFID的内容转换成S50的原始指令
     *
     * @param cmd      读取或是写入
     * @param payloads 数据内容
     * @return 指令
     */
    private byte[][] getRFIDContentS50(byte cmd, byte[] payloads) {
        byte[] orders = {};
        if (cmd == 0x3A) {
            orders[3] = 0x1A;
            orders[4] = 0x00;
            orders = byteMerger(orders, new byte[]{});
        } else {
            orders[3] = 0x13;
            orders[4] = 0x00;
        }
        orders = byteMerger(orders, new byte[]{});
        byte[][] labelBytes;
        int len = payloads.length;
        // m counts 16-byte pieces, rounded up; 40 bytes give m = 3, and the last piece holds 8
        // bytes padded to 16.
        int mod = len % 16;
        int m = len / 16;
        // 需要写入几个block
        if (mod != 0) {
            m++;
        }
        // 额外留出块1~3与各扇区尾块的位置
        labelBytes = new byte[m + 18][0];
        // 块1~3及每个扇区的尾块只发送指令头，数据从块4开始写入
        int index = 0;
        int loop = 0;
        // Blocks 1 and 2, and every block with i % 4 == 3 (3, 7, ..., 63), get a header-only
        // entry, 18 in all, matching the + 18. Data fills the other blocks from 4 upward. There
        // are 45 such blocks, matching the 45 used for S50 types in getMaxWriteContent.
        for (int i = 1; i < 64; i++) {
            if (i == 1) {
                orders[orders.length - 1] = (byte) i;
                labelBytes[index] = byteMerger(orders, new byte[]{});
                index++;
            } else if (i == 2) {
                orders[orders.length - 1] = (byte) i;
                labelBytes[index] = byteMerger(orders, new byte[]{});
                index++;
            } else if (i == 3) {
                orders[orders.length - 1] = (byte) i;
                labelBytes[index] = byteMerger(orders, new byte[]{});
                index++;
            } else if (i % 4 == 3) {
                orders[orders.length - 1] = (byte) i;
                labelBytes[index] = byteMerger(orders, new byte[]{});
                index++;
            } else if (loop < m - 1) {
                orders[orders.length - 1] = (byte) i;
                byte[] data = subByte(payloads, loop * 16, 16);
                labelBytes[index] = byteMerger(orders, data);
                loop++;
                index++;
            } else if (loop == m - 1) {
                byte[] data = subByte(payloads, loop * 16, payloads.length - loop * 16);
                // 因为需要按16个字节一组的数据写入到S50芯片中，所以采用16字节长度的数组拼接orders和data
                byte[] temp = new byte[16];
                // 将数据复制到temp
                System.arraycopy(data, 0, temp, 0, data.length);
                orders[orders.length - 1] = (byte) i;
                // 将付好後的orders与temp粘贴起来
                temp = byteMerger(orders, temp);
                // 将temp放入labelBytes
                labelBytes[index] = temp;
                loop++;
                index++;
            }
        }
        return labelBytes;
    }


    /**
     * 对标签内容进行解析 转换成rfid写入内容
     *
     * @param content 内容
     * @return byte[] 写入内容
     */
    private byte[] splicingRFIDInstructions(String content) {
        byte[] orders;
        try {
            orders = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            orders = new byte[0];
            e.printStackTrace();
        }
        // payloadLength is the content bytes plus 3, and ndefLength adds 4 more. With 3 content
        // bytes these are 6 and 10, and a 9-byte prefix carrying both lengths goes before the
        // content.
        long payloadLength = orders.length + 3;
        long ndefLength = 4L + payloadLength;
        byte[] labelBytes = new byte[0];
        // When ndefLength exceeds 254, that is, more than 247 content bytes, no prefix bytes are
        // added.
        labelBytes = (ndefLength) > 254 ?
                byteMerger(labelBytes, new byte[]{}) :
                byteMerger(labelBytes, new byte[]{0x03, (byte) ndefLength, (byte) 0xD1, 0x01, (byte) payloadLength, (byte) 0x54, 0x02, (byte) 0x65, (byte) 0x6E});
        labelBytes = byteMerger(labelBytes, orders);
        labelBytes = byteMerger(labelBytes, new byte[]{});
        return labelBytes;
    }

    /**
     * 向工业机RFID写入数据
     *
     * @param orders 内容
     * @return boolean
     */
    private boolean sendRFIDContent60DC(byte[][] orders) {
        if (orders == null || orders.length <= 0) return false;
        boolean isSuc = false;
        // Stops at the first command not acknowledged with code 0x3A and returns true only when
        // every command was acknowledged. A null or empty array counts as failure, which covers
        // unsupported label types.
        for (int o = 0; o < orders.length; o++) {
            isSuc = sendInstruction60DC(orders[o], (byte) 0x3A);
            if (!isSuc) {
                return false;
            }
        }
        return isSuc;
    }


    /**
     * 获取标签最大可写入的指令
     *
     * @param labelType    标签类型
     * @param rfidContents 需要写入的RFID内容
     * @return 最大可写入的rfid内容
     */
    private String getMaxWriteContent(String labelType, String rfidContents) {

        byte[] contents;
        try {
            contents = rfidContents.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            contents = new byte[0];
            e.printStackTrace();
        }
        // Capacity is blockSize * m bytes: 2880 for 0002/0200, 720 for 0004/0400, and 140 for any
        // other type, including the NTAG213 codes.
        int blockSize = 16;
        int m;
        // 判断标签类型
        switch (labelType) {
            case "0002":
            case "0200":
                m = 180;
                break;
            case "0004":
            case "0400":
                m = 45;
                break;
            default:
                blockSize = 4;
                m = 35;
                break;
        }

        // 指令头部所占的长度
        int headerLength = contents.length > 234 ? 15 : 10;
        int maxLength = blockSize * m;
        // For example, 200 content bytes on a 140-byte tag exceed the limit, so chars are cut from
        // the end until the UTF-8 form is at most 130 bytes. The loop stops at one char, so the
        // result is never empty even when that char is over the limit.
        if (contents.length + headerLength > maxLength) {
            int limit = maxLength - headerLength;
            String content = rfidContents;
            // 从尾部逐个去掉字符，直到UTF-8长度不超过上限
            for (int i = rfidContents.length() - 1; i > 0; i--) {
                content = rfidContents.substring(0, i);
                try {
                    if (content.getBytes("UTF-8").length <= limit) {
                        return content;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            return content;
        }
        return rfidContents;
    }

    /**
     * 向工业机发送RFID的相关指令
     *
     * @param instructions 发送的指令内容
     * @param cmd          期望应答中的指令码
     * @return 是否发送成功
     */
    protected boolean sendInstruction60DC(byte[] instructions, byte cmd) {
        byte[] data;
        int count = 0;
        // Resends the same instruction up to three times, each with a 1500 ms wait. A reply counts
        // only when it has the 0x1D 0x28 0x4C prefix, byte 6 equals cmd and byte 7 is 0.
        while (count < 3) {
            data = sendBytesData(instructions, 1500);
            if (data != null && data.length >= 8 && data[0] == 0x1D && data[1] == 0x28 && data[2] == 0x4C
                    && data[6] == cmd && data[7] == (byte) (0x00)) {
                return true;
            }
            count++;
        }
        return false;
    }
}
