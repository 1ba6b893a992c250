/*
 * Singleton facade that turns printer commands (CPCL, ESC-style, TSPL label jobs, RFID settings
 * and firmware upgrade) into calls on PrintUtils, passing the shared instance back so PrintUtils
 * can send through it. All outgoing bytes go through sendBytesData. It splits them into MTU-sized
 * packets, pauses between packets and holds a static ReentrantLock for the whole send. Blocking
 * queries wait on a static monitor until onDataReceive stores the reply in the static returnData
 * and notifies them. For 6068 devices, DataHandler6068 buffers incoming chunks until a whole frame
 * is assembled. init must run before getInstance returns a non-null instance.
 */
package com.telrovex.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.callback.OnDataReceiveListener;
import com.telrovex.sdk.callback.OnFirmwareUpgrade;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.callback.PrinterInstanceApi;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.telrovex.sdk.utils.Barcode;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PAlign;
import com.telrovex.sdk.utils.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements both the printer API and the Bluetooth receive listener; the constructor registers
 * this object with BluetoothUtil, so every incoming chunk reaches onDataReceive.
 */
public class PrinterInstance implements PrinterInstanceApi, OnDataReceiveListener {
    /**
     * Created once by init; PrintUtils calls receive this reference rather than this, which is the
     * same object because the constructor is private.
     */
    private static PrinterInstance mPrinter;

    /**
     * When set, received data goes to this device's callback instead of the returnData and notify
     * path, and SPP disconnects are relayed to it.
     */
    private CustomBluetoothDevice _fastPrintBluetoothDevice;
    private PutySppCallbacksImp _fastPrintSppCallback;

    /**
     * Latest reply, shared by every thread. The blocking send sets it to null before writing and
     * reads it after waking, so a null result means nothing arrived before the timeout.
     */
    private static byte[] returnData;//返回数据
    /**
     * Monitor for the wait/notify handshake between a blocking query and onDataReceive or
     * DataHandler6068.
     */
    private static final Object dataRecievedLock = new Object();
    /**
     * Static lock held for a whole send, so the packets of two sends never interleave and a
     * blocking query's write and reply wait are not mixed with another sender's data.
     */
    private static final ReentrantLock dataSendLock = new ReentrantLock();

    @Override
    public byte[] getReturnData() {
        // Reads the shared static field, so it holds the last reply received for any caller, not
        // necessarily the current one.
        return returnData;
    }

    @Override
    public void setDeviceFoundImp(DeviceFoundImp impl) {

    }

    @Override
    public void clearReturnData() {
        // Leaves an empty array rather than null; the blocking send resets the field to null on
        // its own before each query.
        returnData = new byte[0];
    }

    private static final String TAG = PrinterInstance.class.getSimpleName();


    /**
     * When true, non-empty replies are framed by DataHandler6068 before a waiting thread is
     * notified, instead of notifying at once.
     */
    private boolean is6068DC;

    public void setIs6068DC(boolean is6068DC) {
        this.is6068DC = is6068DC;
    }

    /**
     * 初始化的时候需要传入Context对象，该函数不会与打印机有任何连接操作，所以该函数不会被阻塞
     *
     * @param context
     */
    public static void init(Context context) {
        // Later calls keep the first instance and their context is ignored; the constructor does
        // not store the context.
        if (mPrinter == null) {
            mPrinter = new PrinterInstance(context);
        }
    }

    @Override
    public void setBluetoothDevice(final CustomBluetoothDevice bd) {
        _fastPrintBluetoothDevice = bd;
        // A non-null device gets a fresh SPP callback registered with bluetoothUtil; passing null
        // unregisters the last callback created here.
        if (this._fastPrintBluetoothDevice != null) {
            this._fastPrintSppCallback = new PutySppCallbacksImp() {
                @Override
                public void sppConnected(BluetoothDevice device) {

                }

                @Override
                public void sppDisconnected(String mac) {
                    // Reads the field at disconnect time rather than the captured parameter, so
                    // the relay follows whichever device is currently set.
                    if (PrinterInstance.this._fastPrintBluetoothDevice != null) {
                        PrinterInstance.this._fastPrintBluetoothDevice.OnDisconnected();
                    }
                }
            };
            this.bluetoothUtil.addPutySppCallbacksImp(this._fastPrintSppCallback);
        } else if (this._fastPrintSppCallback != null) {
            this.bluetoothUtil.removePutySppCallbacksImp(this._fastPrintSppCallback);
        }
    }

    public static PrinterInstance getInstance() {
        // Returns null until init has run.
        return mPrinter;
    }

    /**
     * <p>PrinterInstance constructor.
     * </p>
     *
     * @param context a {@link Context} object.
     */
    private PrinterInstance(Context context) {
        //注册数据接收回调，蓝牙有数据读取时回调读到的数据
        BluetoothUtil.getInstance().setDataRecieved(this);
        // Same BluetoothUtil singleton the listener was just registered with; connection state and
        // every write go through it.
        this.bluetoothUtil = BluetoothUtil.getInstance();
        this.dataHandler6068 = new DataHandler6068();
    }

    private Set<PutySppCallbacksImp> putySppCallbacks = new HashSet<>();
    private BluetoothUtil bluetoothUtil;
    private OnDataReceiveListener dataHandler6068;

    @Override
    public void onDataReceive(byte[] returnData) {
        // Connection-confirmation frames are dropped here, so they never wake a waiting query or
        // reach the device callback.
        if (this.isConnectConfim(returnData)) {
            LogUtils.i("connect success data");
            return;
        }
        if (this._fastPrintBluetoothDevice != null) {
            this._fastPrintBluetoothDevice.OnDataCallback(returnData);
        } else {
            //将收到的数据放到该全局变量
            PrinterInstance.returnData = returnData;
            if (returnData != null && returnData.length > 0) {
                //6068双色设备需要先解析数据，用于拼装指定的数据
                if (this.is6068DC) {
                    // For 6068 devices the notify is left to the handler, which fires only once a
                    // complete frame or a delayed chunk is ready.
                    this.dataHandler6068.onDataReceive(returnData);
                } else {
                    synchronized (PrinterInstance.dataRecievedLock) {
                        // A blocking query holds dataSendLock while it waits, so within this class
                        // at most one thread waits here and a single notify is enough.
                        PrinterInstance.dataRecievedLock.notify();//通知线程继续执行
                    }
                }
            }
        }
    }

    /*连接后收到的8字节确认数据不需要解析处理*/
    private boolean isConnectConfim(byte[] returnData) {
        final byte[] preData = new byte[]{};//连接后返回的8字节确认数据
        // Only replies of exactly 8 bytes are compared; any other length, and null, counts as
        // ordinary data.
        if (returnData != null && returnData.length == 8) {
            for (int i = 0; i < 8; i++) {
                if (preData[i] != returnData[i])
                    return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isConnected() {
        // Connection state comes only from bluetoothUtil; most command methods below check it
        // before sending.
        return this.bluetoothUtil.isConnected();
    }

    /**
     * Reset to false by resetPrintStatus and at the start of several label-print methods.
     */
    boolean isPrintLabelNew = false;

    @Override
    public void stopSendPrintData() {
        // Sets a static flag in PrintUtils that stays set until resetPrintStatus clears it.
        PrintUtils.isStopSendPrintData = true;
        LogUtils.d(TAG, "stopPrinting() PrintUtils.isStopWriteData = " + PrintUtils.isStopSendPrintData);
    }

    @Override
    public void resetPrintStatus() {
        // Clears the stop flag and the last written RFID string together, so both pieces of shared
        // print state are reset in one call.
        PrintUtils.isStopSendPrintData = false;
        PrintUtils.lastWriteRfidData = "";
        this.isPrintLabelNew = false;
    }

    @Override
    public void addPutySppCallbacksImp(PutySppCallbacksImp pcallback) {
        this.bluetoothUtil.addPutySppCallbacksImp(pcallback);
    }

    @Override
    public void removePutySppCallbacksImp(PutySppCallbacksImp pcallback) {
        this.bluetoothUtil.removePutySppCallbacksImp(pcallback);
    }

    @Override
    public boolean isBtEnabled() {
        return this.bluetoothUtil.isBtEnabled();
    }

    @Override
    public void release() {
        // Clears the local callback set before closing the connection.
        putySppCallbacks.clear();
        closeConnection();
    }

    @Override
    public void connect(String mac) {
    }

    @Override
    public void connect(String mac, boolean isCus) {
    }

    @Override
    public void closeConnection() {
    }


    @Override
    public void startCpcl(final int heightMm, final int gapMm, final int speed) {
        // Each command method below follows this pattern. When not connected it logs and returns
        // without sending. Otherwise it hands the arguments and the singleton to PrintUtils, which
        // builds the bytes and sends them back through sendBytesData.
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.startCpcl(heightMm, gapMm, speed, mPrinter);
    }

    @Override
    public void setLabelWidthCpcl(final int widthMm) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.setLabelWidthCpcl(widthMm, mPrinter);
    }

    @Override
    public void pringTextCpcl(final int x, final int y, final int width, final int height,
                              final int type, final String text) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printTextCpcl(x, y, width, height, type, text, mPrinter);
    }

    @Override
    public void boldFontStartCpcl(final int text) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.boldFontStartCpcl(text, mPrinter);
    }

    @Override
    public void boldFontEndCpcl() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.boldFontEndCpcl(mPrinter);
    }

    @Override
    public void pringCodeCpcl(boolean isBarcode, final String type, final int width, final int ration, final int height, final int x, final int y, final String code) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.pringCodeCpcl(isBarcode, type, width, ration, height, x, y, code, mPrinter);
    }

    @Override
    public void pringQrCpcl(final int x, final int y, final int eccLevel, final int size, final String type, final String code) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.pringQrCpcl(x, y, eccLevel, size, type, code, mPrinter);
    }

    @Override
    public void rectangularBoxCpcl(final int xstart, final int ystart, final int xend, final int yend, final int thickness) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.rectangularBoxCpcl(xstart, ystart, xend, yend, thickness, mPrinter);
    }

    @Override
    public void lineSegmentCpcl(final int startx, final int starty, final int endx, final int endy, final int thickness) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.lineSegmentCpcl(startx, starty, endx, endy, thickness, mPrinter);
    }

    @Override
    public void pringBmpCpcl(final int offset_left, final int offset_top, final Bitmap bitmap) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printBmpCpcl(offset_left, offset_top, bitmap, mPrinter);
    }

    @Override
    public void setCenterAlignmentCpcl(int mode) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.setCenterAlignmentCpcl(mode, mPrinter);
    }

    @Override
    public void printCpcl() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printCpcl(mPrinter);
    }

    @Override
    public void calibrateCpcl() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.calibrateCpcl(mPrinter);
    }

    @Override
    public void printLabelOP380Cpcl(Bitmap data, final int height, final int count) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // The image origin is fixed at 0,0; only the height, copy count and bitmap come from the
        // caller.
        PrintUtils.printBmpOP380Cpcl(0, 0, height, count, data, mPrinter);
    }

    @Override
    public void initializePrinterEsc() {
        this.sendBytesData(new byte[]{});
    }


    @Override
    public void enterEsc() {
        this.sendBytesData(new byte[]{});
    }


    @Override
    public void goToTheNextPageEsc() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.goToTheNextPageEsc(mPrinter);
    }


    @Override
    public void printCenteredTextEsc(final String text) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printCenteredTextEsc(text, mPrinter);
    }


    @Override
    public void printLeftTextEsc(final String text) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLeftTextEsc(text, mPrinter);
    }


    @Override
    public void printRightTextEsc(final String text) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printRightTextEsc(text, mPrinter);
    }


    @Override
    public void printTextEsc(final String text) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printTextEsc(text, mPrinter);
    }

    @Override
    public void setTextSizeEsc(int multiple) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.setTextSizeEsc(multiple, mPrinter);
    }


    @Override
    public byte[] getPrinterStatusEsc() {
        // Query methods return an empty array when disconnected, so from the result alone callers
        // cannot tell that case apart from an empty reply.
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterStatusEsc(mPrinter);
    }

    @Override
    public byte[] getPrinterErrorStatusEsc() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterErrorStatusEsc(mPrinter);
    }

    @Override
    public byte[] getRibbonMessageEsc() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getRibbonMessageEsc(mPrinter);
    }

    @Override
    public byte[] getPrinterCacheSizeEsc() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterCacheSizeEsc(mPrinter);
    }

    public int getLabelHeightPT210Esc() {

        // Up to three blocking tries of 2 s each. Only a 2-byte reply with a positive first byte
        // is accepted. Example: replies [0, x] then [3, y] stop after the second try and return 3.
        // Bytes are signed, so a first byte of 0x80 or more reads as negative and is retried.
        // After three failures the result is 0; when disconnected, the blocking send returns an
        // empty array each time.
        int colour = 0;
        for (int i = 0; i < 3; i++) {
            byte[] statuData = this.sendBytesData(new byte[]{}, 2000L);
            if (statuData != null && statuData.length == 2) {
                colour = statuData[0];
                if (colour > 0) {
                    break;
                }
            }
        }
        return colour;
    }

    @Override
    public byte[] getPrinterTransmissionStatusEsc(int n) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.getPrinterTransmissionStatusEsc(n, mPrinter);
    }

    @Override
    public byte[] queryPrinterInformationEsc(int n) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return new byte[]{};
        }
        return PrintUtils.queryPrinterInformationEsc(n, mPrinter);
    }

    @Override
    public void printCodeEsc(final byte type,
                             final int width,
                             final int height,
                             final int hri,
                             final String content) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        final Barcode barcode = new Barcode(type, width, height, hri, content);
        PrintUtils.printCodeEsc(barcode, mPrinter);
    }

    @Override
    public void printImageEsc(final Bitmap bitmap, final PAlign align, final int linespace, final boolean isall) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printBmpEsc(bitmap, align, linespace, isall, mPrinter);
    }

    @Override
    public void printColorImg2GrayEsc(final Bitmap bitmap, final PAlign align, final int linespace, final boolean isall) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printColorImg2GrayEsc(bitmap, align, linespace, isall, mPrinter);
    }


    @Override
    public void setPrintDesityEsc(final int desity) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Values outside 0..14 are dropped silently, after the connection check.
        if (desity < 0 || desity > 14) {
            return;
        }
        PrintUtils.setPrintDesityEsc(desity, mPrinter);
    }

    /*速度，0-4 */
    @Override
    public void setPrintSpeedEsc(final int speed) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Values outside 0..4 are dropped silently.
        if (speed < 0 || speed > 4) {
            return;
        }
        PrintUtils.setPrintSpeedEsc(speed, mPrinter);
    }


    @Override
    public void setPageTypeEsc(int pageSize) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Values outside 0..4 are dropped silently.
        if (pageSize > 4 || pageSize < 0) {
            return;
        }
        PrintUtils.setPageTypeEsc(pageSize, mPrinter);
    }


    @Override
    public void setPrintQulityEsc(int qulity) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Values outside 0..2 are dropped silently.
        if (qulity > 2 || qulity < 0) {
            return;
        }
        PrintUtils.setPrintQulityEsc(qulity, mPrinter);
    }


    @Override
    public void feedToCutterEsc() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.feedToCutterEsc(mPrinter);
    }


    @Override
    public void lineFeedEsc(int row) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.lineFeedEsc(mPrinter, row);
    }


    @Override
    public void drawLineEsc(final int x1, final int y1, final int x2) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Any negative coordinate drops the whole line silently.
        if (x1 < 0 || y1 < 0 || x2 < 0) return;
        PrintUtils.drawVerticalLineEsc(x1, y1, x2, mPrinter);
    }


    @Override
    public String getQueryVersionEsc() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return "";
        }
        return PrintUtils.getQueryVersionEsc(mPrinter);
    }

    @Override
    public void closePrinterEsc() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.closePrinterEsc(mPrinter);
    }

    /**
     * Unlike the methods above, this one and the next two delegate without a connection check of
     * their own.
     */
    @Override
    public void setUnderlineModeEsc(final int mode) {
        PrintUtils.setUnderlineModeEsc(mode, mPrinter);
    }

    @Override
    public void printTheLowerFigureEsc(int mode) {
        PrintUtils.printTheLowerFigureEsc(mode, mPrinter);
    }

    @Override
    public void setTheLowerFigureEsc(final int mode, final Bitmap bitmap) {
        PrintUtils.setTheLowerFigureEsc(mode, bitmap, mPrinter);
    }

    @Override
    public void printLabelPT80(final Bitmap data, final int orientation, final int density, final int distance, final int width, final int printcount) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelPT80(data, orientation, density, distance, width, printcount, mPrinter);
    }

    @Override
    public void printLabel60DCEsc(Bitmap bitmap1, Bitmap bitmap2, int field1, int field2, int width, String labelSize, final int density, final int speed, final int isCut, final boolean isLanPrt, final OnPrintStatusListener listener) {
        if (!this.isConnected()) {
            // Reports printType -1 to the listener instead of logging. The listener is
            // dereferenced directly, so a null listener throws here when disconnected.
            PrintStatus status = new PrintStatus();
            status.printType = -1;
            listener.onPrintStatusChanged(status);
            return;
        }
        PrintUtils.printLabel60DCEsc(bitmap1, bitmap2, field1, field2, width, labelSize, density, speed, isLanPrt, isCut, mPrinter, listener);
    }

    @Override
    public void printLabel68DCEsc(Bitmap leftBitmap, Bitmap rightBitmap, int labelWidth, int labelHeight, int orientation, String printMethod, final int density, final int speed, final int isCut, final boolean isLanPrt, final OnPrintStatusListener listener) {
        if (!this.isConnected()) {
            PrintStatus status = new PrintStatus();
            status.printType = -1;
            listener.onPrintStatusChanged(status);
            return;
        }
        // Passes 0 and 0 for the two trailing numeric arguments of printLabel68DCEsc2.
        PrintUtils.printLabel68DCEsc2(leftBitmap, rightBitmap, labelWidth, labelHeight, orientation, printMethod, density, speed, isCut, 0, 0, mPrinter, listener);
    }

    @Override
    public byte[] getEpcSpaceSize(int n) {
        if (!this.isConnected()) {
            return new byte[]{};
        }
        return PrintUtils.getEpcSpaceSize(1, mPrinter);
    }

    @Override
    public int setReadWriteFrequency(int frequency, int power) {
        if (!this.isConnected()) {
            // Returns -1 when disconnected, so callers can tell that case apart from a PrintUtils
            // result.
            return -1;
        }
        return PrintUtils.setReadWriteFrequency(frequency, power, mPrinter);
    }

    @Override
    public boolean goToTheAntenna() {
        if (!this.isConnected()) {
            return false;
        }
        return PrintUtils.goToTheAntenna(mPrinter);
    }

    @Override
    public void printLabelPT2026Esc(final Bitmap bitmap, final int left, final int top, final int density, final int speed, final int pageSize, final OnPrintStatusListener listener) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        this.isPrintLabelNew = false;

        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // A negative density or speed leaves that printer setting untouched, while the page type
        // is always sent before the image; each setting call passes false as its extra flag.
        if (density >= 0)
            PrintUtils.setPrintDesityEsc(density, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        PrintUtils.setPageTypeEsc(pageSize, false, mPrinter);
        PrintUtils.printLabelPT2026Esc(bitmap, left, top, pageSize, mPrinter, listener);
    }

    @Override
    public void printLabelQ1Esc(final Bitmap bitmap, final int left, final int top, final int density, final int speed, final int pageSize, int cutpaper, int blankpaper, final OnPrintStatusListener listener) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        int type = pageSize;
        if (density >= 0)
            PrintUtils.setPrintDesityEsc(density, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        // Maps the caller's page size to the printer's code: 1→2, 2→0, 3→3, 4→1, any other
        // positive value →2. Zero or a negative value sends no page type. Example: pageSize 2
        // sends type 0.
        if (pageSize > 0) {
            switch (pageSize) {
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 0;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 1;
                    break;
                default:
                    type = 2;
                    break;
            }
            PrintUtils.setPageTypeEsc(type, mPrinter);
        }
        PrintUtils.setCutPaperEsc(cutpaper, mPrinter);
        // The blank-area height is sent only for a caller pageSize of 2, which is the unmapped
        // value, not type.
        if (pageSize == 2)
            PrintUtils.setBlankAreaEsc(blankpaper, mPrinter);//设置空白纸高度

        // PrintUtils receives the caller's original pageSize, not the mapped type.
        PrintUtils.printLabelQ1Esc(bitmap, left, top, pageSize, mPrinter, listener);
    }

    @Override
    public void printLabelPT210Esc(final Bitmap bitmap, int left, int top, int density, int speed, int pageSize, int cutpaper, int blankpaper, final OnPrintStatusListener listener) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        int type = pageSize;
        if (density >= 0)
            PrintUtils.setPrintDesityEsc(density, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        // Same mapping as printLabelQ1Esc; unlike that method, the blank-area height below is sent
        // for every page size.
        if (pageSize > 0) {
            switch (pageSize) {
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 0;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 1;
                    break;
                default:
                    type = 2;
                    break;
            }
            PrintUtils.setPageTypeEsc(type, mPrinter);
        }
        PrintUtils.setCutPaperEsc(cutpaper, mPrinter);
        PrintUtils.setBlankAreaEsc(blankpaper, mPrinter);
        // The original pageSize is passed on, as in printLabelQ1Esc.
        PrintUtils.printLabelPT210Esc(bitmap, left, top, pageSize, mPrinter, listener);
    }

    @Override
    public void printLabelPT210EscXin(final Bitmap bitmap, int left, int top, int density, int speed, int pageSize, int cutpaper, int blankpaper, final OnPrintStatusListener listener) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        int type = pageSize;
        if (density >= 0)
            PrintUtils.setPrintDesityEsc(density, false, mPrinter);
        if (speed >= 0)
            PrintUtils.setPrintSpeedEsc(speed, false, mPrinter);
        // Same mapping and settings order as printLabelPT210Esc; only the final PrintUtils call
        // differs.
        if (pageSize > 0) {
            switch (pageSize) {
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 0;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 1;
                    break;
                default:
                    type = 2;
                    break;
            }
            PrintUtils.setPageTypeEsc(type, mPrinter);
        }
        PrintUtils.setCutPaperEsc(cutpaper, mPrinter);
        PrintUtils.setBlankAreaEsc(blankpaper, mPrinter);
        PrintUtils.printLabelPT210EscXin(bitmap, left, top, pageSize, mPrinter, listener);
    }

    @Override
    public void calibrateQ1Esc(OnPrintStatusListener statusListener) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.calibrateQ1Esc(mPrinter, statusListener);
    }

    @Override
    public void sendPrintWhetherContinueData(String type, boolean isContinue, OnPrintStatusListener listener) {
        if (mPrinter != null) {
            if ("".equals(type)) {
                PrintStatus status = new PrintStatus();
                // isContinue true sends 0 and false sends 1 as the status argument.
                byte[] bs = PrintUtils.getPrintPT29Status(mPrinter, isContinue ? 0 : 1);
                Log.i("", isContinue + Arrays.toString(bs));
                // An 8-byte reply is read at index 7: 0 means continue, any other value becomes
                // printType with isContinue false. Example: a reply ending in 3 gives printType 3.
                // Any other length reports printType -1.
                if (bs.length == 8) {
                    if (bs[7] == 0) {
                        status.isContinue = true;
                    } else {
                        status.printType = bs[7];
                        status.isContinue = false;
                    }
                } else {
                    status.printType = -1;
                    status.isContinue = false;
                }
                listener.onPrintStatusChanged(status);
            }


        }

    }

    @Override
    public void printLabelEsc(Bitmap bitmap, final int left, final int top, int density, int speed, final int paperType, final OnPrintStatusListener listener) {
        isPrintLabelNew = false;
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Only positive density and speed are applied here, so 0 is skipped, unlike the PT2026
        // path, where 0 is sent; the flag passed is true.
        if (density > 0)
            PrintUtils.setPrintDesityEsc(density, true, mPrinter);
        if (speed > 0)
            PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
        PrintUtils.printLabelEsc(bitmap, left, top, paperType, mPrinter, listener);
    }

    @Override
    public void printLabelEsc(String text, final Bitmap bitmap, final int paperType, final int model, final int desity, final int speed, final int leftmargin, final OnPrintStatusListener listener) {
        isPrintLabelNew = false;
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        // Density and speed are applied only when model is 1; other models keep the printer's
        // current settings.
        if (model == 1) {
            if (desity >= 0)
                PrintUtils.setPrintDesityEsc(desity, true, mPrinter);
            if (speed >= 0)
                PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
        }
        PrintUtils.printLabelEsc(text, bitmap, paperType, model, leftmargin, mPrinter, listener);
    }

    @Override
    public void printLabelEsc2026New(final Bitmap data, final int top, final int left, final int desity, final int speed, final int pageSize, final OnPrintStatusListener listener) {
        isPrintLabelNew = false;
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        if (desity >= 0) {
            LogUtils.i("des", "===>des:" + desity);
            PrintUtils.setPrintDesityEsc(desity, true, mPrinter);

        }
        if (speed >= 0) {
            PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
        }

        int pageSize2026 = 1;
        // Same mapping as printLabelQ1Esc for 1 to 4, but every other value, including 0 and
        // negatives, maps to 0. The page type is always sent. The initial value of 1 is always
        // overwritten.
        switch (pageSize) {
            case 1:
                pageSize2026 = 2;
                break;
            case 2:
                pageSize2026 = 0;
                break;
            case 3:
                pageSize2026 = 3;
                break;
            case 4:
                pageSize2026 = 1;
                break;
            default:
                pageSize2026 = 0;
                break;
        }
        Log.e("des", "===>pageType2026:" + pageSize2026);
        PrintUtils.setPageTypeEsc(pageSize2026, false, mPrinter);
        // The original pageSize is passed on, and top comes before left, matching this method's
        // own parameter order.
        PrintUtils.printLabelEsc2026EscNew(data, top, left, pageSize, mPrinter, listener);
    }

    @Override
    public void printLabelPT801Tspl(final Bitmap data, final int type, final int distance, final int speed, final int density, final int printcount, final OnPrintStatusListener listener) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printBmpPT801Tspl(data, type, distance, speed, density, printcount, listener, mPrinter);
    }

    @Override
    public void printLabelT32Esc(final Bitmap bitmap, final boolean isOffset, final boolean isMirrorPrint, final boolean is90ForwardRotate, final int printTimes, int voiceType, int distortionAdj) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelT32Esc(bitmap, isOffset, isMirrorPrint, is90ForwardRotate, printTimes, voiceType, distortionAdj, mPrinter);
    }

    @Override
    public void printLabelT3280Esc(final Bitmap data, final boolean isOffset, final boolean isMirrorPrint, final boolean is90ForwardRotate, final int printTimes, int voiceType, int distortionAdj) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelT3280Esc(data, isOffset, isMirrorPrint, is90ForwardRotate, printTimes, voiceType, distortionAdj, mPrinter);
    }

    @Override
    public void printLabelT6000ACEsc(final Bitmap data, final int columnat, final int modex, final int printCount) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelT600ACEsc(data, columnat, modex, printCount, mPrinter);
    }

    @Override
    public void printLabelT320ProEsc(final Bitmap data, final int modex, final int columnat, final int printCount) {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return;
        }
        PrintUtils.printLabelT320ProEsc(data, modex, columnat, printCount, mPrinter);
    }

    @Override
    public int enterUpdateMode() {
        // Returns -1 when disconnected; otherwise it returns whatever PrintUtils reports.
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return -1;
        }
        return PrintUtils.enterUpdateMode(mPrinter);
    }

    @Override
    public boolean isSupportUpgrade() {
        String appVersion = null;
        // Blocks up to 5 s for the reply, which is decoded with the platform default charset. All
        // non-digits are stripped and the rest is compared with 101. Example: "V1.0.1" becomes
        // "101", which gives true, while "V1.0.0" becomes "100", which gives false. A reply with
        // no digits becomes "0" and gives false.
        byte[] statuData = this.sendBytesData(PrintUtils.QUERY_UPGRADE_SUPPORT, 5000L);
        if (statuData != null && statuData.length > 0) {
            appVersion = new String(statuData, 0, statuData.length);
        }
        if (TextUtils.isEmpty(appVersion)) {
            return false;
        } else {
            Pattern p = Pattern.compile("[^0-9]");
            Matcher m = p.matcher(appVersion);
            appVersion = m.replaceAll("").trim();
            if (TextUtils.isEmpty(appVersion)) {
                appVersion = "0";
            }
            return Long.valueOf(appVersion) >= 101;
        }

    }

    @Override
    public boolean isSendData() {
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return false;
        }
        return PrintUtils.isSendData(mPrinter);
    }

    @Override
    public int sendData(final String filename, final OnFirmwareUpgrade firmwareUpgrade) {
        // Returns -1 when disconnected; otherwise it returns the PrintUtils result for the file
        // transfer.
        if (!this.isConnected()) {
            LogUtils.e("printer", "close failed! myPrinterPort is null");
            return -1;
        }
        return PrintUtils.sendData(filename, mPrinter, firmwareUpgrade);
    }


    /**
     * <p>sendBytesData.</p>
     *
     * @param srcData a {@link byte[]} object.
     * @return a int.
     */
    @Override
    public int sendBytesData(byte[] srcData) {
        // Defaults are a 60 ms pause per packet and 512-byte packets.
        return sendBytesData(srcData, 60, 512);
    }


    /**
     * <p>sendBytesData.</p>
     *
     * @param srcData        a {@link byte[]} object.
     * @param timeinterval   a int.
     * @param defaultmtuSize a int.
     * @return a int.
     */
    @Override
    public int sendBytesData(byte[] srcData, int timeinterval, int defaultmtuSize) {
        // Returns -1 when disconnected and -2 for null or empty data. Otherwise it returns
        // srcData.length, even when canExcute ends the packet loop early.
        if (!this.isConnected()) {
            LogUtils.e("PrinterInstance", "sendBytesData failed! myPrinterPort is null");
            return -1;
        }
        if (srcData == null || srcData.length == 0) {
            LogUtils.w("PrinterInstance", "sendBytesData failed! srcData is null or srcData has no srcData!");
            return -2;
        }
        LogUtils.i(TAG, "data len:" + srcData.length + ",timeinterval:" + timeinterval);
        LogUtils.i(TAG + "", "" + Utils.bytesToHexString(srcData));

        // Example: 1300 bytes with an MTU of 512 give packetNum 2, so two full 512-byte packets
        // are sent and a 276-byte tail goes in tempByte.
        int packetNum = srcData.length / defaultmtuSize;
        LogUtils.i(TAG, "packetSize:" + defaultmtuSize + ":num:" + packetNum);
        byte[] sendByte = new byte[defaultmtuSize];
        byte[] tempByte = new byte[srcData.length - defaultmtuSize * packetNum];
        // Held across every packet and the final pause, so another sender's data cannot slip
        // between packets.
        dataSendLock.lock();
        if (packetNum >= 1) {
            long lastBeforeTime = System.currentTimeMillis();
            // The loop also ends as soon as canExcute turns false; sendDataCheckStatus checks it
            // again before each write.
            for (int i = 0; i <= packetNum - 1 && PrintUtils.canExcute(); i++) {
                System.arraycopy(srcData, i * defaultmtuSize, sendByte, 0, defaultmtuSize);
                LogUtils.d(TAG, "packge==>" + i + ",interval:" + timeinterval + " :" + Utils.bytesToHexString(sendByte));
                this.sendDataCheckStatus(sendByte);
                try {
                    // Pauses after each full packet; the gap between packets is logged.
                    Thread.sleep(timeinterval);
                } catch (InterruptedException e1) {
                    LogUtils.e("InterruptedException " + Thread.currentThread().getName());
                }
                LogUtils.i("send interval:" + (System.currentTimeMillis() - lastBeforeTime));
                lastBeforeTime = System.currentTimeMillis();
            }

            // The tail shorter than one MTU is written after one more pause.
            if (srcData.length - defaultmtuSize * packetNum > 0) {
                try {
                    Thread.sleep(timeinterval);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                System.arraycopy(srcData, defaultmtuSize * packetNum, tempByte, 0, srcData.length - defaultmtuSize * packetNum);
                this.sendDataCheckStatus(tempByte);
                LogUtils.d(TAG, "temp==>" + tempByte.length + "," + Utils.bytesToHexString(tempByte));
            }

        } else {
            // Data shorter than one MTU goes out in a single write.
            this.sendDataCheckStatus(srcData);
        }
        try {
            // A final pause before the lock is released, so the next sender starts at least
            // timeinterval ms after the last write.
            Thread.sleep(timeinterval);
        } catch (InterruptedException e1) {
            LogUtils.e("InterruptedException " + Thread.currentThread().getName());
        }
        dataSendLock.unlock();
        return srcData.length;
    }


    /**
     * 阻塞式发送
     *
     * @param srcData
     * @param timeoutLong 毫秒
     * @return
     */
    public byte[] sendBytesData(byte[] srcData, long timeoutLong) {
        byte[] reData = new byte[]{};
        // Returns an empty array when sending is stopped, when disconnected, or when timeoutLong
        // is 0 or less; in that last case the data is sent without waiting for a reply.
        if (!PrintUtils.canExcute())
            return reData;
        if (!this.isConnected()) {
            return reData;
        }
        if (timeoutLong <= 0) {
            this.sendBytesData(srcData);
            return reData;
        }
        try {
            // Takes the send lock first, then the monitor. returnData is set to null inside the
            // monitor before the write, so a stale reply from an earlier query is never returned.
            dataSendLock.lock();
            synchronized (PrinterInstance.dataRecievedLock) {
                returnData = null;
                this.sendDataCheckStatus(srcData);
                LogUtils.i(TAG, "" + Utils.bytesToHexString(srcData));

                LogUtils.i("thread wait");
                // wait releases only the monitor, not dataSendLock. Because the write happens
                // while the monitor is held, a fast reply's notify blocks until wait starts, so
                // the reply is not lost. After a timeout with no reply, reData is null rather than
                // empty.
                dataRecievedLock.wait(timeoutLong);
                reData = returnData;
                LogUtils.i("thread notify");
            }
        } catch (InterruptedException e) {
            LogUtils.i("thread Interrupted");
        } finally {
            dataSendLock.unlock();
        }

        return reData;
    }

    /*最终发送指令前判断是否需要继续进行，需要停止时及时退出*/
    private void sendDataCheckStatus(byte[] data) {
        // Last gate before any write reaches bluetoothUtil; when it returns early, the callers
        // above still carry on with their pauses.
        if (!PrintUtils.canExcute()) {
            LogUtils.i("线程中断停止发送");
            return;
        }
        this.bluetoothUtil.send(data);
    }


    @Override
    public void setShutdownTime(int times) {
        // Passes this rather than mPrinter, which is the same object once init has run.
        PrintUtils.setShutdownTimeEsc(times, this);
    }

    @Override
    public float getBatteryVoltage() {
        byte[] GET_BATTERY = PrintUtils.QUERY_BATTERY_VOLTAGE;
        // Blocks up to 3 s. The first two reply bytes are read unsigned and joined as "a.b": [3,
        // 85] gives 3.85 and [3, 5] gives 3.5. A reply shorter than 2 bytes, or a timeout, gives
        // 0.0.
        byte[] batteryData = this.sendBytesData(GET_BATTERY, 3000L);
        float power = 0.0f;
        if (batteryData != null && batteryData.length >= 2) {
            power = Float.parseFloat((batteryData[0] & 0xff) + "." + (batteryData[1] & 0xff));
        }
        return power;
    }

    @Override
    public int getShutdownTime() {
        final byte[] GET_SHUTDOWNTIME = PrintUtils.QUERY_SHUTDOWN_TIME;
        // Only a 1-byte reply counts, read unsigned as 0 to 255; any other length, or a null
        // timeout result, returns 0.
        byte[] data = this.sendBytesData(GET_SHUTDOWNTIME, 4000L);
        if (data != null && data.length == 1) {
            return (data[0] & 0xff);
        } else {
            return 0;
        }
    }

    @Override
    public byte[] getReturnData6068() {
        return null;
    }


    @Override
    public void clearReturnData6068() {

    }

    @Override
    public void printLabelNewEsc(Bitmap bitmap, int left, int top, int printType, int density, int speed, int pageType, OnPrintStatusListener listener) {

    }

    @Override
    public void printLabelNewEsc(String text, Bitmap bitmap, int paperType, int desity, int model, int speed, int leftmargin, int pageType, OnPrintStatusListener listener) {
    }

    @Override
    public void printLabelPT2026EscNew(Bitmap bitmap, int printType, int distance, int density, int speed, int printcount, int pageType, OnPrintStatusListener listener) {

    }

    @Override
    public void startScan() {

    }

    @Override
    public void stopScan() {

    }

    /**
     * Reassembles framed 6068 replies. It merges chunks, aligns on the frame start, cuts exactly
     * one frame into returnData and notifies. Data that never forms a frame is delivered raw after
     * 200 ms with no further chunk.
     */
    private class DataHandler6068 implements OnDataReceiveListener {
        private static final int CODE_6068DATA = 1;
        /**
         * Bytes carried over between chunks; reset to empty after each complete frame.
         */
        private byte[] leftData;//截断的数据
        /**
         * The no-argument Handler binds to the Looper of the thread that runs init, so
         * handleMessage runs on that thread.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case CODE_6068DATA://延迟到达的数据直接赋值并通知等待线程
                        // The delayed path stores the chunk from the last onDataReceive call as it
                        // arrived, not the merged buffer, and leaves leftData as it is.
                        returnData = (byte[]) msg.obj;
                        synchronized (PrinterInstance.dataRecievedLock) {
                            dataRecievedLock.notify();//通知线程继续执行
                        }
                        break;
                }
            }
        };

        @Override
        public void onDataReceive(byte[] data) {
            // Each new chunk cancels the pending delayed delivery, so the 200 ms window restarts
            // with every chunk.
            handler.removeMessages(CODE_6068DATA);
            if (analysis6068Data(data)) {//解析完成，
                LogUtils.i("60 68 data");
                leftData = new byte[]{};//完整帧，清空缓存并通知线程执行
                synchronized (PrinterInstance.dataRecievedLock) {
                    dataRecievedLock.notify();//通知线程继续执行
                }
            } else {
                LogUtils.i("receive delay");
                Message message = Message.obtain(handler, CODE_6068DATA, data);
                handler.sendMessageDelayed(message, 200);//延迟200ms，看看有没有后续数据，防止误判
            }
        }

        private boolean analysis6068Data(byte[] data) {
            leftData = PrintUtils.byteMerger(leftData, data);//返回数据为空或不足，则拼装等待后面组成的数据
            // At least 6 bytes are needed: the 5-byte header plus one more byte. Anything shorter
            // waits for more data.
            if (leftData.length <= 5) {
                return false;
            }
            LogUtils.i(Utils.bytesToHexString(leftData) + "");
            // A frame starts with 1D 28 4C. If the buffer does not start there, the first match is
            // searched for and the bytes before it are dropped. With no match, the whole buffer is
            // kept and the next chunk is appended.
            if (leftData[0] != 0x1D || leftData[1] != 0x28 || leftData[2] != 0x4C) {
                int beginPosition = -1;
                for (int i = 0; i < leftData.length - 5; i++) {
                    if (leftData[i] == 0x1D && leftData[i + 1] == 0x28 && leftData[i + 2] == 0x4C) {
                        beginPosition = i;
                        break;
                    }
                }
                if (beginPosition == -1) {//不存在
                    return false;
                } else {
                    leftData = PrintUtils.subByte(leftData, beginPosition, leftData.length - beginPosition);//去除前面的数据
                }
            } else {
                LogUtils.i("");
            }
            // 第3、4字节为小端序的数据长度，帧头占5字节
            int packLen = ((0x000000FF & ((int) leftData[4])) << 8) + (0x000000FF & (int) leftData[3]);
            // Example: leftData[3] = 0x10 and leftData[4] = 0x00 give packLen 16, so the frame is
            // 21 bytes. Any bytes buffered after it are discarded when leftData is reset.
            if (packLen + 5 <= leftData.length) {//数据足够则截取一帧，否则等待下一组数据拼接
                returnData = PrintUtils.subByte(leftData, 0, packLen + 5);
                leftData = new byte[]{};
                return true;
            } else {
                // Incomplete frame: the buffer stays aligned on the header for the next chunk to
                // extend.
                LogUtils.i("length:" + packLen + "," + leftData[3] + "," + leftData[4] + "," + Utils.bytesToHexString(leftData));
            }
            return false;
        }
    }

}
