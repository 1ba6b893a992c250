package com.telrovex.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataBuilder;
import com.telrovex.fastPrint.sdk.cmd.PutyPrintCmd;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnFirmwareUpgrade;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.constant.Print;
import com.telrovex.sdk.utils.Barcode;
import com.telrovex.sdk.utils.BarcodeType;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PAlign;
import com.telrovex.sdk.utils.PrintThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Builds the printer commands of the SDK and sends them through PrinterInstance.
 * <p>
 * Raster rows (the industry format, the same command set the P5800 reads): a row with dots is
 * 0x16 n (n = bytes across, 8 dots a byte, the leftmost dot in the high bit) followed by the row
 * bits and 0x15 0x01 (print the loaded row, feed one dot line); a row without dots is only
 * 0x15 0x01 (ORDER_ONE_LINE). A label is the header of initPrintOrder, its rows, and
 * ORDER_END_CMD.
 * <p>
 * Settings follow PutyPrintCmd: GS ( K pL pH fn 0x30 value (fn 0x30 density, 0x31 speed, 0x32
 * quality, 0x33 paper type, 0x34 cutter, 0x35 shut-down time, 0x36 and 0x37 half-cut method and
 * depth; BasePrinter sends fn 0x39 for the blank area); status queries are 10 06 n with the codes
 * of {@link Print} and the QUERY_ commands below. The first commit fixes only fn 0x39, the 10 06
 * 01 and 02 queries and the shapes of the answers; the other bytes were chosen for this build, so
 * a real printer may expect others.
 */
public class PrintUtils {
    private static final String TAG = "PrintUtils";

    /** Set by PrinterInstance.stopSendPrintData; while true no more data is sent. */
    public static volatile boolean isStopSendPrintData = false;
    /** The RFID data (hex) written last, so the next read can skip that label. */
    public static String lastWriteRfidData = "";
    /** Rows sent by a print job, by row number (hex of the row's bytes); cleared at each job. */
    public static HashMap<String, String> hashMap = new HashMap<>();

    /** A dot line without dots: print the (empty) row and feed one dot line. */
    public static final byte[] ORDER_ONE_LINE = new byte[]{0x15, 0x01};
    /**
     * Ends a label and feeds it to the next gap. Nothing in the code fixes the byte; this is
     * PutyPrintCmd.GoToGap (0x0C), the SDK's own "to the next label" command.
     */
    public static final byte[] ORDER_END_CMD = new byte[]{PutyPrintCmd.GoToGap};

    /*
     * Queries whose bytes the first commit leaves empty: nothing fixes them, so they are 10 06 n
     * with the codes after those of Print and getPrinterCacheSizeEsc (0x04). Each answer is read
     * by its caller: the version and the upgrade support as text (upgrades are supported when its
     * digits read as 101 or more), the battery as two bytes (3, 85 is 3.85 V), the shut-down time
     * as one byte (minutes, 255 never), the label and consumable info as two bytes (the consumable
     * in the second); the print length calibration's answer is not read.
     */
    public static final byte[] QUERY_VERSION = new byte[]{0x10, 0x06, 0x05};
    public static final byte[] QUERY_UPGRADE_SUPPORT = new byte[]{0x10, 0x06, 0x06};
    public static final byte[] QUERY_BATTERY_VOLTAGE = new byte[]{0x10, 0x06, 0x07};
    public static final byte[] QUERY_SHUTDOWN_TIME = new byte[]{0x10, 0x06, 0x08};
    public static final byte[] QUERY_LABEL_INFO = new byte[]{0x10, 0x06, 0x09};
    public static final byte[] QUERY_CONSUMABLE_TYPE_SPEC = new byte[]{0x10, 0x06, 0x0A};
    public static final byte[] QUERY_PRINT_LENGTH_CALIBRATION = new byte[]{0x10, 0x06, 0x0B};
    /**
     * The 60DC status: a 60DC frame (GS ( L pL pH 0x55 code, as goToTheAntenna) with code 0x00;
     * the answer repeats the code at byte 6 and holds the state at bytes 8 to 11
     * (Printer60DC.getPrintStatus60DC).
     */
    public static final byte[] QUERY_STATUS_60DC = new byte[]{0x1D, 0x28, 0x4C, 0x02, 0x00, 0x55, 0x00};

    /** Text of the ESC and CPCL commands: the code page of these (Chinese) printers. */
    private static final String TEXT_CHARSET = "GBK";
    /** How long a query waits for the printer's answer, in ms. */
    private static final long QUERY_TIMEOUT = 2000L;

    // ------------------------------------------------------------------ state

    /**
     * True while data may still be sent: no stop was asked through stopSendPrintData and the
     * print thread running this (if it is one) was not cancelled.
     */
    public static boolean canExcute() {
        if (isStopSendPrintData) {
            return false;
        }
        Thread thread = Thread.currentThread();
        return !(thread instanceof PrintThread) || !((PrintThread) thread).isStop();
    }

    // ------------------------------------------------------------------ bytes

    /** bt1 followed by bt2; null counts as empty. */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        if (bt1 == null) bt1 = new byte[0];
        if (bt2 == null) bt2 = new byte[0];
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /** len bytes of content from start. */
    public static byte[] subByte(byte[] content, int start, int len) {
        byte[] data = new byte[len];
        System.arraycopy(content, start, data, 0, len);
        return data;
    }

    /** Adds every byte of bytes to list and returns list. */
    public static ArrayList<Byte> byteAddAllByteArrayList(ArrayList<Byte> list, byte[] bytes) {
        if (bytes != null) {
            for (byte b : bytes) {
                list.add(b);
            }
        }
        return list;
    }

    /** Upper-case hex pairs without separators, e.g. {0x04, 0x00} gives "0400". */
    public static String bytes2HexString(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        if (bs == null) {
            return "";
        }
        for (byte b : bs) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** The bytes of a hex string ("0A1b" gives {0x0A, 0x1B}); an odd length gets a leading 0. */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return new byte[0];
        }
        String hex = hexString.toUpperCase();
        if (hex.length() % 2 == 1) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Writes the CRC-16 of every byte but the last two into the last two, low byte first.
     * Nothing in the code fixes the variant; this is the plain CRC-16 (poly 0x8005 reflected as
     * 0xA001, start 0xFFFF, the MODBUS one).
     */
    public static void simpleCrc16(byte[] data) {
        int crc = 0xFFFF;
        for (int i = 0; i < data.length - 2; i++) {
            crc ^= data[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x01) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        data[data.length - 2] = (byte) (crc & 0xFF);
        data[data.length - 1] = (byte) ((crc >> 8) & 0xFF);
    }

    // ------------------------------------------------------------------ bitmap

    /** Grey of a colour, 0 (black) to 255 (white), weighted as the eye sees it. */
    public static int toGray(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return (int) (r * 0.299 + g * 0.587 + b * 0.114);
    }

    /** A dot is printed when the pixel is dark (grey at most 128) and not transparent. */
    private static boolean isBlack(int color) {
        return Color.alpha(color) >= 128 && toGray(color) <= 128;
    }

    /** The dots of row y, width / 8 bytes, the leftmost dot in the high bit; reverse swaps them. */
    private static byte[] rowBits(Bitmap bm, int y, boolean reverse) {
        int n = bm.getWidth() / 8;
        byte[] bits = new byte[n];
        for (int i = 0; i < n; i++) {
            int value = 0;
            for (int k = 0; k < 8; k++) {
                boolean black = isBlack(bm.getPixel(i * 8 + k, y));
                if (black != reverse) {
                    value |= 0x80 >> k;
                }
            }
            bits[i] = (byte) value;
        }
        return bits;
    }

    private static boolean isEmptyRow(byte[] bits) {
        for (byte b : bits) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Row y in the industry format: 0x15 0x01 (a new array equal to ORDER_ONE_LINE) when it has no
     * dots, else 0x16 n, the n bytes of dots, 0x15 0x01.
     */
    public static byte[] bitmapRowToBytesArrayNoPressed(Bitmap bm, int y, boolean isReverse) {
        byte[] bits = rowBits(bm, y, isReverse);
        if (isEmptyRow(bits)) {
            return new byte[]{ORDER_ONE_LINE[0], ORDER_ONE_LINE[1]};
        }
        byte[] row = new byte[bits.length + 4];
        row[0] = PutyPrintCmd.AddRow;
        row[1] = (byte) bits.length;
        System.arraycopy(bits, 0, row, 2, bits.length);
        row[row.length - 2] = ORDER_ONE_LINE[0];
        row[row.length - 1] = ORDER_ONE_LINE[1];
        return row;
    }

    /**
     * Row y of the resending format (initPrintOrderNew), where only changed rows are sent again,
     * so each row names its row number: 1E 1B yL yH for a row without dots, 1E 1C yL yH n and the
     * dots otherwise. Only 1E 1B is fixed by the code (PrinterIndustryDefault reads it as blank);
     * 1E 1C is the plainest neighbour.
     */
    public static byte[] bitmapRowToBytesArrayNoPressedNew(Bitmap bm, int y, boolean isReverse) {
        byte[] bits = rowBits(bm, y, isReverse);
        if (isEmptyRow(bits)) {
            return new byte[]{0x1E, 0x1B, (byte) (y % 256), (byte) (y / 256)};
        }
        byte[] row = new byte[bits.length + 5];
        row[0] = 0x1E;
        row[1] = 0x1C;
        row[2] = (byte) (y % 256);
        row[3] = (byte) (y / 256);
        row[4] = (byte) bits.length;
        System.arraycopy(bits, 0, row, 5, bits.length);
        return row;
    }

    /**
     * Row y compressed for the 80DC: 0x15 0x01 when it has no dots, else 0x18 (PutyPrintCmd
     * AddRleRow), the length and the row in the SDK's RLE (PutyCmdDataBuilder.RleRow).
     */
    public static byte[] bitmapRowToBytesArrayPressed80DC(Bitmap bm, int y) {
        byte[] bits = rowBits(bm, y, false);
        if (isEmptyRow(bits)) {
            return new byte[]{ORDER_ONE_LINE[0], ORDER_ONE_LINE[1]};
        }
        byte[] rle = new PutyCmdDataBuilder().RleRow(bits);
        byte[] row = new byte[rle.length + 2];
        row[0] = PutyPrintCmd.AddRleRow;
        row[1] = (byte) rle.length;
        System.arraycopy(rle, 0, row, 2, rle.length);
        return row;
    }

    /**
     * The 80DC row frame: 1F 21, the length, the repeat count, the row without its length byte,
     * and a check byte (0xFF minus the sum of the bytes after 0x1F).
     */
    public static byte[] firstRowWithArr80DC(byte[] lastByte, int repeatCount) {
        byte[] repeatArr = countArrWithRepeatCount80DC(repeatCount);
        int totalLength = 1 + 2 + repeatArr.length + lastByte.length;
        byte[] data = new byte[totalLength];
        int sum = 0;
        int index = 0;
        data[index++] = 0x1F;
        data[index++] = 0x21;
        data[index++] = (byte) (repeatArr.length + lastByte.length - 1);
        for (byte b : repeatArr) {
            data[index++] = b;
        }
        for (int j = 0; j < lastByte.length; j++) {
            if (j != 1) {
                data[index++] = lastByte[j];
            }
        }
        for (int i = 1; i < totalLength; i++) {
            sum += data[i];
        }
        data[index] = (byte) (0xFF - sum & 0xFF);
        return data;
    }

    /** A repeat count in one byte, or two (0xC0 | high, low) from 192 on. */
    private static byte[] countArrWithRepeatCount80DC(int repeatCount) {
        if (repeatCount >= 192) {
            return new byte[]{(byte) (0xC0 | (repeatCount >> 8)), (byte) (repeatCount & 0xFF)};
        }
        return new byte[]{(byte) repeatCount};
    }

    /**
     * A new bitmap of width * 8 by height * 8 pixels (whole bytes of dots) with the source drawn
     * on white, scaled to fit. Callers pass the size in bytes of 8 dots (getWidth() / 8), so this
     * drops the last partial byte and any transparency; the source is left as it is.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width * 8, height * 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width * 8, height * 8), null);
        return out;
    }

    /**
     * The bitmap as bare 1-bit rows (width / 8 bytes each, black dots set), mirrored left to right
     * and/or turned 90 degrees clockwise first when asked.
     */
    public static byte[] ImageToPrintContent(Bitmap bitmap, boolean isMirrorPrint, boolean is90ForwardRotate) {
        Bitmap source = bitmap;
        if (isMirrorPrint || is90ForwardRotate) {
            Matrix matrix = new Matrix();
            if (isMirrorPrint) {
                matrix.postScale(-1, 1);
            }
            if (is90ForwardRotate) {
                matrix.postRotate(90);
            }
            source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int y = 0; y < source.getHeight(); y++) {
            byte[] bits = rowBits(source, y, false);
            out.write(bits, 0, bits.length);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ label headers

    /**
     * Header of a label in the industry format. The twelve values are written in the order given:
     * print height (low, high), blank dot lines before the first row (low, high), bytes across
     * (low, high), copies and sequence number (some printers: density and page type), and the
     * byte length of the row data (four bytes, low first). Nothing in the code fixes the command
     * bytes before them; they are GS ( L pL pH 0x30 0x30, the SDK's framing with a length
     * (the 60DC/68DC frames are GS ( L too).
     */
    public static byte[] initPrintOrder(int heightLow, int heightHigh, int topLow, int topHigh,
                                        int widthLow, int widthHigh, int copies, int seq,
                                        int length0, int length1, int length2, int length3) {
        return gsCommand(0x4C, 0x30, 0x30, heightLow, heightHigh, topLow, topHigh,
                widthLow, widthHigh, copies, seq, length0, length1, length2, length3);
    }

    /**
     * Header of the resending format, the seventeen values in the order given: print height,
     * blank lines before the first row, bytes across (each low, high), first label (1) or not,
     * total labels, this label, progress (each low, high), and the data length (four bytes, low
     * first). Command bytes as initPrintOrder with fn 0x31 (the plainest free value).
     */
    public static byte[] initPrintOrderNew(int heightLow, int heightHigh, int topLow, int topHigh,
                                           int widthLow, int widthHigh, int isFirstLabel,
                                           int totalLow, int totalHigh, int currentLow, int currentHigh,
                                           int progressLow, int progressHigh,
                                           int length0, int length1, int length2, int length3) {
        return gsCommand(0x4C, 0x31, 0x30, heightLow, heightHigh, topLow, topHigh, widthLow, widthHigh,
                isFirstLabel, totalLow, totalHigh, currentLow, currentHigh, progressLow, progressHigh,
                length0, length1, length2, length3);
    }

    /** GS ( k pL pH fn m values, where pL pH count fn, m and the values. */
    private static byte[] gsCommand(int k, int fn, int m, int... values) {
        int length = values.length + 2;
        byte[] cmd = new byte[5 + length];
        cmd[0] = 0x1D;
        cmd[1] = 0x28;
        cmd[2] = (byte) k;
        cmd[3] = (byte) (length % 256);
        cmd[4] = (byte) (length / 256);
        cmd[5] = (byte) fn;
        cmd[6] = (byte) m;
        for (int i = 0; i < values.length; i++) {
            cmd[7 + i] = (byte) values[i];
        }
        return cmd;
    }

    /**
     * A whole label in the industry format: leading rows without dots are counted in the header,
     * rows without dots between rows are sent as ORDER_ONE_LINE, trailing ones only for page type
     * 2 (labels on backing paper, whose full height is printed).
     */
    public static byte[] generateLabelInstructions(Bitmap bitmap, int pageType, int copies, int seq) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int width = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();
        int leading = 0;
        int pending = 0;
        boolean started = false;
        for (int i = 0; i < height; i++) {
            byte[] row = bitmapRowToBytesArrayNoPressed(bitmap, i, false);
            if (row.length == 2 && row[0] == 0x15) {
                if (started) {
                    pending++;
                } else {
                    leading++;
                }
            } else {
                for (; pending > 0; pending--) {
                    baos.write(ORDER_ONE_LINE, 0, ORDER_ONE_LINE.length);
                }
                baos.write(row, 0, row.length);
                started = true;
            }
        }
        int printHeight = height - leading - pending;
        if (pageType == 2) {
            for (; pending > 0; pending--) {
                baos.write(ORDER_ONE_LINE, 0, ORDER_ONE_LINE.length);
            }
            printHeight = height;
        }
        byte[] data = baos.toByteArray();
        int length = data.length;
        byte[] header = initPrintOrder(printHeight % 256, printHeight / 256, leading % 256, leading / 256,
                width % 256, width / 256, copies, seq,
                length & 0xFF, (length >> 8) & 0xFF, (length >> 16) & 0xFF, (length >> 24) & 0xFF);
        return byteMerger(byteMerger(header, data), ORDER_END_CMD);
    }

    // ------------------------------------------------------------------ sending helpers

    private static void send(PrinterInstance printer, byte[] data) {
        if (printer != null && canExcute()) {
            printer.sendBytesData(data);
        }
    }

    private static byte[] query(PrinterInstance printer, byte[] data) {
        if (printer == null) {
            return new byte[0];
        }
        byte[] answer = printer.sendBytesData(data, QUERY_TIMEOUT);
        return answer == null ? new byte[0] : answer;
    }

    private static void send(PrinterInstance printer, String text) {
        send(printer, textBytes(text));
    }

    private static byte[] textBytes(String text) {
        if (text == null) {
            return new byte[0];
        }
        try {
            return text.getBytes(TEXT_CHARSET);
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }

    /** A GS ( K setting of one value, sent and, when wait is true, waited on for an answer. */
    private static void sendSetting(int fn, int value, boolean wait, PrinterInstance printer) {
        byte[] cmd = gsCommand(0x4B, fn, 0x30, value);
        if (wait) {
            query(printer, cmd);
        } else {
            send(printer, cmd);
        }
    }

    /** Sends a finished label and tells the listener which label was sent. */
    private static void sendLabel(byte[] label, int seq, PrinterInstance printer, OnPrintStatusListener listener) {
        send(printer, label);
        if (listener != null) {
            PrintStatus status = new PrintStatus();
            status.printType = canExcute() ? 0 : -1;
            status.currentPrintingNumber = seq;
            listener.onPrintStatusChanged(status);
        }
    }

    /** Raster image command GS v 0 0 xL xH yL yH and the rows. */
    private static byte[] rasterImage(byte[] rows, int widthBytes, int height) {
        byte[] head = new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) (widthBytes % 256), (byte) (widthBytes / 256),
                (byte) (height % 256), (byte) (height / 256)};
        return byteMerger(head, rows);
    }

    // ------------------------------------------------------------------ CPCL

    /** Starts a CPCL page: height and gap in mm (8 dots a mm), speed. */
    public static void startCpcl(int heightMm, int gapMm, int speed, PrinterInstance printer) {
        send(printer, "! 0 200 200 " + heightMm * 8 + " 1\r\n"
                + (gapMm > 0 ? "GAP-SENSE\r\n" : "")
                + "SPEED " + speed + "\r\n");
    }

    public static void setLabelWidthCpcl(int widthMm, PrinterInstance printer) {
        send(printer, "PAGE-WIDTH " + widthMm * 8 + "\r\n");
    }

    /** Text in font type at x, y, magnified width by height. */
    public static void printTextCpcl(int x, int y, int width, int height, int type, String text, PrinterInstance printer) {
        send(printer, "SETMAG " + width + " " + height + "\r\n"
                + "TEXT " + type + " 0 " + x + " " + y + " " + text + "\r\n");
    }

    public static void boldFontStartCpcl(int text, PrinterInstance printer) {
        send(printer, "SETBOLD " + text + "\r\n");
    }

    public static void boldFontEndCpcl(PrinterInstance printer) {
        send(printer, "SETBOLD 0\r\n");
    }

    /** A barcode, horizontal (BARCODE) or vertical (VBARCODE). */
    public static void pringCodeCpcl(boolean isBarcode, String type, int width, int ration, int height,
                                     int x, int y, String code, PrinterInstance printer) {
        send(printer, (isBarcode ? "BARCODE " : "VBARCODE ") + type + " " + width + " " + ration + " "
                + height + " " + x + " " + y + " " + code + "\r\n");
    }

    /** A QR code: eccLevel 0..3 is L, M, Q, H; size the unit width; type the data mode (A, M). */
    public static void pringQrCpcl(int x, int y, int eccLevel, int size, String type, String code, PrinterInstance printer) {
        String ecc = "LMQH".substring(Math.max(0, Math.min(3, eccLevel)), Math.max(0, Math.min(3, eccLevel)) + 1);
        send(printer, "BARCODE QR " + x + " " + y + " M 2 U " + size + "\r\n"
                + ecc + type + "," + code + "\r\nENDQR\r\n");
    }

    public static void rectangularBoxCpcl(int xstart, int ystart, int xend, int yend, int thickness, PrinterInstance printer) {
        send(printer, "BOX " + xstart + " " + ystart + " " + xend + " " + yend + " " + thickness + "\r\n");
    }

    public static void lineSegmentCpcl(int startx, int starty, int endx, int endy, int thickness, PrinterInstance printer) {
        send(printer, "LINE " + startx + " " + starty + " " + endx + " " + endy + " " + thickness + "\r\n");
    }

    /** The bitmap as CPCL compressed graphics (CG wb h x y and the row bytes). */
    public static void printBmpCpcl(int offsetLeft, int offsetTop, Bitmap bitmap, PrinterInstance printer) {
        send(printer, cpclGraphics(offsetLeft, offsetTop, bitmap));
    }

    private static byte[] cpclGraphics(int left, int top, Bitmap bitmap) {
        int widthBytes = bitmap.getWidth() / 8;
        byte[] head = textBytes("CG " + widthBytes + " " + bitmap.getHeight() + " " + left + " " + top + " ");
        return byteMerger(byteMerger(head, ImageToPrintContent(bitmap, false, false)), textBytes("\r\n"));
    }

    /** 0 left, 1 centre, 2 right. */
    public static void setCenterAlignmentCpcl(int mode, PrinterInstance printer) {
        send(printer, (mode == 1 ? "CENTER" : mode == 2 ? "RIGHT" : "LEFT") + "\r\n");
    }

    public static void printCpcl(PrinterInstance printer) {
        send(printer, "FORM\r\nPRINT\r\n");
    }

    /** An empty page that is fed to the next gap, so the printer finds the gap. */
    public static void calibrateCpcl(PrinterInstance printer) {
        send(printer, "! 0 200 200 0 1\r\nFORM\r\nPRINT\r\n");
    }

    /** A whole CPCL label of the bitmap, printed count times. */
    public static void printBmpOP380Cpcl(int left, int top, int pageType, int count, Bitmap bitmap, PrinterInstance printer) {
        Bitmap bm = compressBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
        byte[] page = textBytes("! 0 200 200 " + bm.getHeight() + " " + Math.max(1, count) + "\r\n"
                + "PAGE-WIDTH " + bm.getWidth() + "\r\n"
                + (pageType == 2 ? "" : "GAP-SENSE\r\n"));
        page = byteMerger(page, cpclGraphics(left, top, bm));
        page = byteMerger(page, textBytes("FORM\r\nPRINT\r\n"));
        send(printer, page);
    }

    // ------------------------------------------------------------------ ESC: text and queries

    /** To the next label: PutyPrintCmd.GoToGap. */
    public static void goToTheNextPageEsc(PrinterInstance printer) {
        send(printer, new byte[]{PutyPrintCmd.GoToGap});
    }

    private static void printAlignedText(int align, String text, PrinterInstance printer) {
        byte[] data = byteMerger(new byte[]{0x1B, 0x61, (byte) align}, textBytes(text));
        send(printer, byteMerger(data, new byte[]{0x0A}));
    }

    public static void printCenteredTextEsc(String text, PrinterInstance printer) {
        printAlignedText(1, text, printer);
    }

    public static void printLeftTextEsc(String text, PrinterInstance printer) {
        printAlignedText(0, text, printer);
    }

    public static void printRightTextEsc(String text, PrinterInstance printer) {
        printAlignedText(2, text, printer);
    }

    public static void printTextEsc(String text, PrinterInstance printer) {
        send(printer, textBytes(text));
    }

    /** GS ! n: width and height multiplied by multiple (1..8). */
    public static void setTextSizeEsc(int multiple, PrinterInstance printer) {
        int m = Math.max(1, Math.min(8, multiple)) - 1;
        send(printer, new byte[]{0x1D, 0x21, (byte) ((m << 4) | m)});
    }

    public static byte[] getPrinterStatusEsc(PrinterInstance printer) {
        return query(printer, new byte[]{0x10, 0x06, (byte) Print.PRINT_STATUS});
    }

    public static byte[] getPrinterErrorStatusEsc(PrinterInstance printer) {
        return query(printer, new byte[]{0x10, 0x06, (byte) Print.PRINT_ERROR_STATUS});
    }

    public static byte[] getRibbonMessageEsc(PrinterInstance printer) {
        return query(printer, new byte[]{0x10, 0x06, (byte) Print.GET_RIBBON_USAGE_STATUS});
    }

    /** 10 06 04: nothing fixes the code; it is the next one after the codes of Print. */
    public static byte[] getPrinterCacheSizeEsc(PrinterInstance printer) {
        return query(printer, new byte[]{0x10, 0x06, 0x04});
    }

    /** DLE EOT n, the ESC/POS real-time status. */
    public static byte[] getPrinterTransmissionStatusEsc(int n, PrinterInstance printer) {
        return query(printer, new byte[]{0x10, 0x04, (byte) n});
    }

    /** GS I n, the ESC/POS printer information. */
    public static byte[] queryPrinterInformationEsc(int n, PrinterInstance printer) {
        return query(printer, new byte[]{0x1D, 0x49, (byte) n});
    }

    /** GS I 0x41 (the ESC/POS firmware version), answered as text. */
    public static String getQueryVersionEsc(PrinterInstance printer) {
        return new String(queryPrinterInformationEsc(0x41, printer));
    }

    /** ESC @ (PutyPrintCmd.ClearBuffer): the printer leaves what it was doing. */
    public static void closePrinterEsc(PrinterInstance printer) {
        send(printer, PutyPrintCmd.ClearBuffer);
    }

    /** ESC - n. */
    public static void setUnderlineModeEsc(int mode, PrinterInstance printer) {
        send(printer, new byte[]{0x1B, 0x2D, (byte) mode});
    }

    /** GS / m: prints the downloaded image, m the ESC/POS scale mode. */
    public static void printTheLowerFigureEsc(int mode, PrinterInstance printer) {
        send(printer, new byte[]{0x1D, 0x2F, (byte) mode});
    }

    /**
     * GS * x y: downloads the bitmap (x and y in 8 dots, columns of 8 dots top first). GS * has
     * no mode, so mode is not sent.
     */
    public static void setTheLowerFigureEsc(int mode, Bitmap bitmap, PrinterInstance printer) {
        int x = bitmap.getWidth() / 8;
        int y = bitmap.getHeight() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x2A);
        out.write(x);
        out.write(y);
        for (int col = 0; col < x * 8; col++) {
            for (int band = 0; band < y; band++) {
                int value = 0;
                for (int k = 0; k < 8; k++) {
                    if (isBlack(bitmap.getPixel(col, band * 8 + k))) {
                        value |= 0x80 >> k;
                    }
                }
                out.write(value);
            }
        }
        send(printer, out.toByteArray());
    }

    /** GS H, GS h, GS w, then GS k (1D barcodes) or GS ( k (QR, PDF417). */
    public static void printCodeEsc(Barcode barcode, PrinterInstance printer) {
        byte[] content = textBytes(barcode.content);
        if (barcode.type >= BarcodeType.PDF417) {
            if (barcode.type == BarcodeType.DATAMATRIX) {
                LogUtils.w(TAG, "DataMatrix has no ESC command");
                return;
            }
            int cn = barcode.type == BarcodeType.PDF417 ? 0x30 : 0x31;
            int len = content.length + 3;
            byte[] size = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, (byte) cn, 0x43, (byte) barcode.width};
            byte[] store = byteMerger(new byte[]{0x1D, 0x28, 0x6B, (byte) (len % 256), (byte) (len / 256), (byte) cn, 0x50, 0x30}, content);
            byte[] print = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, (byte) cn, 0x51, 0x30};
            send(printer, byteMerger(byteMerger(size, store), print));
            return;
        }
        byte[] cmd = new byte[]{0x1D, 0x48, (byte) barcode.hri, 0x1D, 0x68, (byte) barcode.height,
                0x1D, 0x77, (byte) barcode.width};
        if (barcode.type < 65) {
            cmd = byteMerger(cmd, new byte[]{0x1D, 0x6B, barcode.type});
            cmd = byteMerger(byteMerger(cmd, content), new byte[]{0x00});
        } else {
            cmd = byteMerger(cmd, new byte[]{0x1D, 0x6B, barcode.type, (byte) content.length});
            cmd = byteMerger(cmd, content);
        }
        send(printer, cmd);
    }

    /**
     * The bitmap as GS v 0 after ESC a (alignment): all in one image when isall, else in bands of
     * 24 dot lines; linespace dot lines are fed after it (ESC J).
     */
    public static void printBmpEsc(Bitmap bitmap, PAlign align, int linespace, boolean isall, PrinterInstance printer) {
        int alignValue = align == PAlign.CENTER ? 1 : align == PAlign.END ? 2 : 0;
        send(printer, new byte[]{0x1B, 0x61, (byte) alignValue});
        int widthBytes = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();
        int band = isall ? Math.max(1, height) : 24;
        for (int top = 0; top < height && canExcute(); top += band) {
            int rows = Math.min(band, height - top);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int y = top; y < top + rows; y++) {
                byte[] bits = rowBits(bitmap, y, false);
                out.write(bits, 0, bits.length);
            }
            send(printer, rasterImage(out.toByteArray(), widthBytes, rows));
        }
        if (linespace > 0) {
            send(printer, new byte[]{0x1B, 0x4A, (byte) Math.min(255, linespace)});
        }
    }

    /** A colour image printed by its grey: dark greys (at most 128) print. */
    public static void printColorImg2GrayEsc(Bitmap bitmap, PAlign align, int linespace, boolean isall, PrinterInstance printer) {
        Bitmap grey = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int y = 0; y < grey.getHeight(); y++) {
            for (int x = 0; x < grey.getWidth(); x++) {
                int g = toGray(grey.getPixel(x, y));
                grey.setPixel(x, y, Color.argb(Color.alpha(grey.getPixel(x, y)), g, g, g));
            }
        }
        printBmpEsc(grey, align, linespace, isall, printer);
    }

    // ------------------------------------------------------------------ ESC: settings

    public static void setPrintDesityEsc(int desity, PrinterInstance printer) {
        setPrintDesityEsc(desity, false, printer);
    }

    /** PutyPrintCmd.SetPrintDensity with desity; isSleep waits for the printer's answer. */
    public static void setPrintDesityEsc(int desity, boolean isSleep, PrinterInstance printer) {
        sendSetting(0x30, desity, isSleep, printer);
    }

    public static void setPrintSpeedEsc(int speed, PrinterInstance printer) {
        setPrintSpeedEsc(speed, false, printer);
    }

    /** PutyPrintCmd.SetPrintSpeed with speed; isSleep waits for the printer's answer. */
    public static void setPrintSpeedEsc(int speed, boolean isSleep, PrinterInstance printer) {
        sendSetting(0x31, speed, isSleep, printer);
    }

    public static void setPageTypeEsc(int pageType, PrinterInstance printer) {
        setPageTypeEsc(pageType, false, printer);
    }

    /** PutyPrintCmd.SetPaperSeparateType: 0 continuous, 1 black mark, 2 gap, 3 hole. */
    public static void setPageTypeEsc(int pageType, boolean isSleep, PrinterInstance printer) {
        sendSetting(0x33, pageType, isSleep, printer);
    }

    /** GS ( K fn 0x32: nothing fixes it; 0x32 is the free value between speed and paper type. */
    public static void setPrintQulityEsc(int qulity, PrinterInstance printer) {
        sendSetting(0x32, qulity, false, printer);
    }

    /** GS ( K fn 0x34: nothing fixes it; the next free setting after paper type. */
    public static void setCutPaperEsc(int cutPaper, PrinterInstance printer) {
        sendSetting(0x34, cutPaper, false, printer);
    }

    /** GS ( K fn 0x35: nothing fixes it; minutes until the printer shuts down (255 never). */
    public static void setShutdownTimeEsc(int minutes, PrinterInstance printer) {
        sendSetting(0x35, minutes, false, printer);
    }

    /** GS ( K fn 0x36: nothing fixes it; the tube printers' half-cut method. */
    public static void setHalfCutMethodEsc(int method, boolean isSleep, PrinterInstance printer) {
        sendSetting(0x36, method, isSleep, printer);
    }

    /** GS ( K fn 0x37: nothing fixes it; the tube printers' half-cut depth. */
    public static void setHalfCutDepthEsc(int depth, boolean isSleep, PrinterInstance printer) {
        sendSetting(0x37, depth, isSleep, printer);
    }

    /** The blank area before a label in dot lines, as BasePrinter.setBlankAreaEsc sends it. */
    public static void setBlankAreaEsc(int blankValue, PrinterInstance printer) {
        send(printer, gsCommand(0x4B, 0x39, 0x30, blankValue % 256, blankValue / 256));
    }

    /** GS V 66 0: feed to the cutter and cut. */
    public static void feedToCutterEsc(PrinterInstance printer) {
        send(printer, new byte[]{0x1D, 0x56, 0x42, 0x00});
    }

    /** ESC d n: print and feed row lines. */
    public static void lineFeedEsc(PrinterInstance printer, int row) {
        send(printer, new byte[]{0x1B, 0x64, (byte) row});
    }

    /** A line from dot x1 to dot x2, y1 dot lines thick, as a raster image. */
    public static void drawVerticalLineEsc(int x1, int y1, int x2, PrinterInstance printer) {
        int from = Math.min(x1, x2);
        int to = Math.max(x1, x2);
        int widthBytes = to / 8 + 1;
        int height = Math.max(1, y1);
        byte[] row = new byte[widthBytes];
        for (int x = from; x <= to; x++) {
            row[x / 8] |= (byte) (0x80 >> (x % 8));
        }
        byte[] rows = new byte[widthBytes * height];
        for (int i = 0; i < height; i++) {
            System.arraycopy(row, 0, rows, i * widthBytes, widthBytes);
        }
        send(printer, rasterImage(rows, widthBytes, height));
    }

    // ------------------------------------------------------------------ labels

    /** Builds and sends a label of bitmap in the industry format. */
    private static void printIndustryLabel(Bitmap bitmap, int pageType, int copies, int seq,
                                           PrinterInstance printer, OnPrintStatusListener listener) {
        Bitmap bm = compressBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
        sendLabel(generateLabelInstructions(bm, pageType, copies, seq), seq, printer, listener);
    }

    /** copies and seq come in as left and top (see PrintHelper). */
    public static void printLabelPT2026Esc(Bitmap bitmap, int left, int top, int pageSize, PrinterInstance printer, OnPrintStatusListener listener) {
        printIndustryLabel(bitmap, pageSize, left, top, printer, listener);
    }

    public static void printLabelQ1Esc(Bitmap bitmap, int left, int top, int pageSize, PrinterInstance printer, OnPrintStatusListener listener) {
        printIndustryLabel(bitmap, pageSize, left, top, printer, listener);
    }

    public static void printLabelPT210Esc(Bitmap bitmap, int left, int top, int pageSize, PrinterInstance printer, OnPrintStatusListener listener) {
        printIndustryLabel(bitmap, pageSize, left, top, printer, listener);
    }

    public static void printLabelPT210EscXin(Bitmap bitmap, int left, int top, int pageSize, PrinterInstance printer, OnPrintStatusListener listener) {
        printIndustryLabel(bitmap, pageSize, left, top, printer, listener);
    }

    public static void printLabelEsc(Bitmap bitmap, int left, int top, int paperType, PrinterInstance printer, OnPrintStatusListener listener) {
        printIndustryLabel(bitmap, paperType, left, top, printer, listener);
    }

    /** text names the printer's protocol; the label is sent as one copy, shifted by leftmargin dots. */
    public static void printLabelEsc(String text, Bitmap bitmap, int paperType, int model, int leftmargin,
                                     PrinterInstance printer, OnPrintStatusListener listener) {
        Bitmap bm = bitmap;
        if (leftmargin > 0) {
            bm = Bitmap.createBitmap(bitmap.getWidth() + leftmargin, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, leftmargin, 0, null);
        }
        printIndustryLabel(bm, paperType, 1, 1, printer, listener);
    }

    /** copies and seq come in as top and left. */
    public static void printLabelEsc2026EscNew(Bitmap data, int top, int left, int pageSize, PrinterInstance printer, OnPrintStatusListener listener) {
        printIndustryLabel(data, pageSize, top, left, printer, listener);
    }

    /**
     * 60DC: density, speed and page type, then the label (copies field1, sequence field2). The
     * RFID steps of this printer are done by Printer60DC; bitmap2, width, labelSize and isLanPrt
     * carry them and are not used here.
     */
    public static void printLabel60DCEsc(Bitmap bitmap1, Bitmap bitmap2, int field1, int field2, int width, String labelSize,
                                         int density, int speed, boolean isLanPrt, int isCut,
                                         PrinterInstance printer, OnPrintStatusListener listener) {
        if (density >= 0) setPrintDesityEsc(density, false, printer);
        if (speed >= 0) setPrintSpeedEsc(speed, false, printer);
        setPageTypeEsc(convertPageType(isCut), false, printer);
        printIndustryLabel(bitmap1, isCut, field1, field2, printer, listener);
    }

    /** 68DC: as printLabel60DCEsc (copies labelWidth, sequence labelHeight, page type isCut). */
    public static void printLabel68DCEsc2(Bitmap leftBitmap, Bitmap rightBitmap, int labelWidth, int labelHeight,
                                          int orientation, String printMethod, int density, int speed, int isCut,
                                          int left, int top, PrinterInstance printer, OnPrintStatusListener listener) {
        if (density >= 0) setPrintDesityEsc(density, false, printer);
        if (speed >= 0) setPrintSpeedEsc(speed, false, printer);
        setPageTypeEsc(convertPageType(isCut), false, printer);
        printIndustryLabel(leftBitmap, isCut, labelWidth, labelHeight, printer, listener);
    }

    /** App page type to protocol paper type, as PutyBasePrinter.convertPaperType. */
    private static int convertPageType(int pageType) {
        switch (pageType) {
            case 2:
                return 0;
            case 3:
                return 3;
            case 4:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * 80DC: settings, then each run of equal compressed rows as one firstRowWithArr80DC frame
     * with its repeat count, then GoToGap. Argument names as PrinterInstance gives them; the
     * callers pass width and height in bytes of 8 dots as orientation and density, then density,
     * speed and paper type.
     */
    public static void printLabelPT80(Bitmap data, int orientation, int density, int distance, int width,
                                      int printcount, PrinterInstance printer) {
        setPrintDesityEsc(distance > 0 ? distance : 6, printer);
        setPrintSpeedEsc(width > 0 ? width : 3, printer);
        setPageTypeEsc(printcount, printer);
        Bitmap bm = compressBitmap(data, orientation, density);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] last = null;
        int repeat = 0;
        for (int y = 0; y < bm.getHeight(); y++) {
            byte[] row = bitmapRowToBytesArrayPressed80DC(bm, y);
            if (last != null && Arrays.equals(last, row)) {
                repeat++;
                continue;
            }
            if (last != null) {
                byte[] frame = firstRowWithArr80DC(last, repeat);
                out.write(frame, 0, frame.length);
            }
            last = row;
            repeat = 0;
        }
        if (last != null) {
            byte[] frame = firstRowWithArr80DC(last, repeat);
            out.write(frame, 0, frame.length);
        }
        out.write(PutyPrintCmd.GoToGap);
        send(printer, out.toByteArray());
    }

    /**
     * TSPL label: SIZE, GAP or BLINE (type 1), SPEED, DENSITY, CLS, BITMAP (TSPL prints 0 bits,
     * so the dots are inverted), PRINT printcount.
     */
    public static void printBmpPT801Tspl(Bitmap data, int type, int distance, int speed, int density, int printcount,
                                         OnPrintStatusListener listener, PrinterInstance printer) {
        Bitmap bm = compressBitmap(data, data.getWidth() / 8, data.getHeight() / 8);
        int widthBytes = bm.getWidth() / 8;
        int height = bm.getHeight();
        String head = "SIZE " + bm.getWidth() / 8 + " mm," + height / 8 + " mm\r\n"
                + (type == 1 ? "BLINE " : "GAP ") + distance + " mm,0 mm\r\n"
                + "SPEED " + speed + "\r\n"
                + "DENSITY " + density + "\r\n"
                + "CLS\r\n"
                + "BITMAP 0,0," + widthBytes + "," + height + ",0,";
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            byte[] bits = rowBits(bm, y, true);
            rows.write(bits, 0, bits.length);
        }
        byte[] cmd = byteMerger(textBytes(head), rows.toByteArray());
        cmd = byteMerger(cmd, textBytes("\r\nPRINT " + Math.max(1, printcount) + "\r\n"));
        sendLabel(cmd, 1, printer, listener);
    }

    /**
     * T32 family: density and speed settings, then the image (ImageToPrintContent) as GS v 0 and
     * GoToGap, printTimes times. isOffset, voiceType and distortionAdj have no command in this SDK.
     */
    public static void printLabelT32Esc(Bitmap bitmap, boolean isOffset, boolean isMirrorPrint, boolean is90ForwardRotate,
                                        int printTimes, int voiceType, int distortionAdj, PrinterInstance printer) {
        printWideLabel(bitmap, isMirrorPrint, is90ForwardRotate, printTimes, printer);
    }

    public static void printLabelT3280Esc(Bitmap data, boolean isOffset, boolean isMirrorPrint, boolean is90ForwardRotate,
                                          int printTimes, int voiceType, int distortionAdj, PrinterInstance printer) {
        printWideLabel(data, isMirrorPrint, is90ForwardRotate, printTimes, printer);
    }

    private static void printWideLabel(Bitmap bitmap, boolean mirror, boolean rotate, int times, PrinterInstance printer) {
        Bitmap bm = compressBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
        Bitmap turned = rotate ? Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), rotation(), false) : bm;
        byte[] image = rasterImage(ImageToPrintContent(bm, mirror, rotate), turned.getWidth() / 8, turned.getHeight());
        byte[] label = byteMerger(image, new byte[]{PutyPrintCmd.GoToGap});
        for (int i = 0; i < Math.max(1, times) && canExcute(); i++) {
            send(printer, label);
        }
    }

    private static Matrix rotation() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return matrix;
    }

    /** T6000AC: columnat is the speed (1..5), modex the density (1..10). */
    public static void printLabelT600ACEsc(Bitmap data, int columnat, int modex, int printCount, PrinterInstance printer) {
        send(printer, wideRollContent(data, columnat, modex, printCount));
    }

    /** T320Pro: modex is the speed, columnat the density. */
    public static void printLabelT320ProEsc(Bitmap data, int modex, int columnat, int printCount, PrinterInstance printer) {
        send(printer, wideRollContent(data, modex, columnat, printCount));
    }

    /**
     * The settings PrinterT6000ac sends (ESC @, 1A 33 speed, 1A 35 density * 10, 1A 37 96,
     * 1A 38 copies, 1A 39 01, 1A 3A 02), then blocks of rows with dots as GS v 0 and runs of
     * rows without dots as ESC J n.
     */
    private static byte[] wideRollContent(Bitmap bitmap, int speed, int density, int copies) {
        speed = Math.max(1, Math.min(5, speed));
        density = Math.max(1, Math.min(10, density));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = new byte[]{0x1B, 0x40, 0x1A, 0x33, (byte) speed, 0x1A, 0x35, (byte) (density * 10),
                0x1A, 0x37, (byte) 0x96, 0x1A, 0x38, (byte) copies, 0x1A, 0x39, 0x01, 0x1A, 0x3A, 0x02};
        out.write(head, 0, head.length);
        int widthBytes = bitmap.getWidth() / 8;
        ByteArrayOutputStream block = new ByteArrayOutputStream();
        int blockRows = 0;
        int blank = 0;
        for (int y = 0; y <= bitmap.getHeight(); y++) {
            byte[] bits = y < bitmap.getHeight() ? rowBits(bitmap, y, false) : null;
            boolean empty = bits == null || isEmptyRow(bits);
            if ((empty || blank > 0) && blockRows > 0) {
                byte[] image = rasterImage(block.toByteArray(), widthBytes, blockRows);
                out.write(image, 0, image.length);
                block.reset();
                blockRows = 0;
            }
            if (bits == null) {
                break;
            }
            if (empty) {
                blank++;
                if (blank == 255) {
                    out.write(new byte[]{0x1B, 0x4A, (byte) 255}, 0, 3);
                    blank = 0;
                }
            } else {
                if (blank > 0) {
                    out.write(new byte[]{0x1B, 0x4A, (byte) blank}, 0, 3);
                    blank = 0;
                }
                block.write(bits, 0, bits.length);
                blockRows++;
            }
        }
        if (blank > 0) {
            out.write(new byte[]{0x1B, 0x4A, (byte) blank}, 0, 3);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ calibration, RFID, 2026

    /** Feeds to the next gap (PutyPrintCmd.GoToGap) and reports the printer's status. */
    public static void calibrateQ1Esc(PrinterInstance printer, OnPrintStatusListener listener) {
        send(printer, new byte[]{PutyPrintCmd.GoToGap});
        byte[] status = getPrinterStatusEsc(printer);
        if (listener != null) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = status.length > 0 ? 0 : -1;
            listener.onPrintStatusChanged(printStatus);
        }
    }

    /**
     * Tells the printer to go on (n 0) or stop (n 1) and returns its answer (8 bytes, the last 0
     * when it goes on). The command is a 60DC-style frame (GS ( L pL pH 0x55 code n); nothing
     * fixes the code, 0x29 is the plainest.
     */
    public static byte[] getPrintPT29Status(PrinterInstance printer, int n) {
        return query(printer, gsCommand(0x4C, 0x55, 0x29, n));
    }

    /**
     * 60DC/68DC RFID frames are GS ( L pL pH 0x55 code ...; the answer repeats code at byte 6 and
     * a result (0 success) at byte 7 (see Printer60DC.sendInstruction60DC).
     */
    private static boolean rfidSucceeded(byte[] data, int code) {
        return data != null && data.length >= 8 && data[0] == 0x1D && data[1] == 0x28 && data[2] == 0x4C
                && data[6] == (byte) code && data[7] == 0x00;
    }

    /** Code 0x01, as Printer60DC.goToTheAntenna sends it. */
    public static boolean goToTheAntenna(PrinterInstance printer) {
        byte[] cmd = new byte[]{0x1D, 0x28, 0x4C, 0x02, 0x00, 0x55, 0x01};
        return rfidSucceeded(query(printer, cmd), 0x01);
    }

    /** Code 0x69 (nothing fixes it: the first free code after 0x68, write); returns the answer. */
    public static byte[] getEpcSpaceSize(int n, PrinterInstance printer) {
        return query(printer, gsCommand(0x4C, 0x55, 0x69, n));
    }

    /** Code 0x6A (nothing fixes it: the next free code); 0 when set, -1 otherwise. */
    public static int setReadWriteFrequency(int frequency, int power, PrinterInstance printer) {
        byte[] answer = query(printer, gsCommand(0x4C, 0x55, 0x6A, frequency, power));
        return rfidSucceeded(answer, 0x6A) ? 0 : -1;
    }

    // ------------------------------------------------------------------ firmware

    /**
     * Asks the printer to enter its update mode (GS ( K fn 0x40: nothing fixes it); returns the
     * printer's answer byte (1 when it entered), -1 without an answer.
     */
    public static int enterUpdateMode(PrinterInstance printer) {
        byte[] answer = query(printer, gsCommand(0x4B, 0x40, 0x30));
        return answer.length > 0 ? answer[0] : -1;
    }

    /** Whether the printer takes firmware data now (GS ( K fn 0x41, answer 1). */
    public static boolean isSendData(PrinterInstance printer) {
        byte[] answer = query(printer, gsCommand(0x4B, 0x41, 0x30));
        return answer.length > 0 && answer[0] == 0x01;
    }

    /**
     * Sends the firmware file in 512 byte packets, reporting progress in percent. Returns 0 when
     * all was sent, -1 when the file can't be read, -2 when sending stopped.
     */
    public static int sendData(String filename, PrinterInstance printer, OnFirmwareUpgrade firmwareUpgrade) {
        byte[] firmware;
        File file = new File(filename);
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            firmware = out.toByteArray();
        } catch (IOException e) {
            LogUtils.e(TAG, "firmware: " + e);
            return -1;
        }
        int packet = 512;
        for (int pos = 0; pos < firmware.length; pos += packet) {
            if (!canExcute() || printer.sendBytesData(subByte(firmware, pos, Math.min(packet, firmware.length - pos))) < 0) {
                return -2;
            }
            if (firmwareUpgrade != null) {
                firmwareUpgrade.onProgress(Math.min(firmware.length, pos + packet) * 100f / firmware.length);
            }
        }
        return 0;
    }
}
