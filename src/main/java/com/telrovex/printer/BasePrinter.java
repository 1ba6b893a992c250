/*
 * Base class for label printers that talk to the device through the shared PrinterInstance over a
 * Bluetooth SPP link. A factory registered with setPrinterFactory builds one current printer,
 * which is registered for connect and disconnect callbacks; on connect it queries the firmware
 * version and cache size on a new thread, and on disconnect it clears them. PintLabel stores the
 * job settings, wraps the caller's listener so events are posted to the main thread, and starts a
 * PrintThread that resets the printer status and runs the subclass's printExcute. Subclasses send
 * each label through sendPrintData(int) and sendLabelBytes, which poll the printer status until it
 * reports completion, an error, a pause or a cancel. The volatile stopPrintNextPage flag is shared
 * between the canceling thread and the print thread and ends that polling.
 */
package com.telrovex.printer;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.R;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;

import java.util.HashMap;
import java.util.List;

public abstract class BasePrinter implements PutySppCallbacksImp {
    private static final String TAG = BasePrinter.class.getSimpleName();
    protected float moveX;
    protected float moveY;
    protected int pageValue;
    protected String bluetoothName;
    protected PrinterInstance dataSendUtil;
    protected int mCount;
    protected Context _context;
    protected List<Integer> dataPages;
    protected OnPrintStatusListener callback;
    protected Dialog _dialog;

    protected int des = 0;
    protected int speed = 0;
    protected Bitmap mBitmap;
    /**
     * Written by cancelPrintTask, resetPrintStatus and setPrintStatusAndCallback, possibly from
     * another thread, and read by the polling loop on the print thread; while it is true,
     * setPrintStatusAndCallback returns true on its next pass.
     */
    public volatile boolean stopPrintNextPage = false;
    protected PrintThread printThread;
    protected volatile Object printObject;
    private static PrinterFactory printerFactory;
    protected OnPrintStatusListener putyOnPrintStatusListener;
    protected int printOffset = 0;
    private long printStartTime = 0;
    protected float batteryVoltage = -1;
    protected byte[] printerCacheSize;
    protected HashMap<String, Object> elementContentMap;
    protected byte finishOrder;

    protected String queryVersion;
    /**
     * The version text must hold the model between index 1 and the first '.', followed by one
     * digit; for example, queryVersion "vAB.1x" with deviceName "AB" gives model "AB" and digit
     * "1", so 203. A digit other than 0, 1 or 2, or a model that differs from deviceName, gives
     * -1.
     */
    protected int getPrintHeadDpi(String deviceName){
        if (TextUtils.isEmpty(deviceName))throw new IllegalArgumentException("参数 deviceCode 不能为空");
        // Covers both the empty string stored after a version query gets no reply and the null
        // stored after a disconnect, so the DPI is -1 until a connect has queried the version.
        if (TextUtils.isEmpty(queryVersion))return -1;
        int dotIndex = queryVersion.indexOf('.');
        if (dotIndex == -1)return -1;
        int dpi = -1;
        String printerModel = queryVersion.substring(1,dotIndex);
        if (!deviceName.equals(printerModel))return -1;
        switch (queryVersion.substring(dotIndex + 1,dotIndex+2)){
            case "0":
                dpi = 180;
                break;
            case "1":
                dpi = 203;
                break;
            case "2":
                dpi = 300;
                break;
        }
        return dpi;
    }
    /**
     * Must be called before getCurrentPrinter, which returns null while no factory is set; a
     * printer that already exists is kept until resetCurrentPrinter is called.
     */
    public static void setPrinterFactory(PrinterFactory printerFactory) {
        BasePrinter.printerFactory = printerFactory;
    }

    public void setFinishOrder(byte finishOrder) {
        this.finishOrder = finishOrder;
    }

    /**
     * These are static, so they are shared by every printer instance; sendLabelBytes reads
     * currentSeq to decide whether to wait for the printer before sending.
     */
    protected static int currentSeq = 1;
    protected static int totalPrintCount = 1;
    protected Handler refreshUI;

    public BasePrinter() {
        // Status and completion callbacks and dialog updates are posted to this main-thread
        // handler, because printing runs on a PrintThread.
        refreshUI = new Handler(Looper.getMainLooper());
        dataSendUtil = PrinterInstance.getInstance();
        dataSendUtil.setIs6068DC(false);
    }

    /**
     * Also restarts printStartTime, which setPrintStatusAndCallback uses to log how long a label
     * took. The dialog text is the zzdy resource string followed by "seq/total", for example
     * "...3/6", and is set only if the dialog has a TextView with id message.
     */
    protected void updatePrintProgress(int seq,int total){
        currentSeq = seq;
        totalPrintCount = total;
        printStartTime = System.currentTimeMillis();
        LogUtils.i(""+currentSeq+"/"+totalPrintCount);
        if (_dialog != null){
            refreshUI.post(new Runnable() {
                @Override
                public void run() {
                    String str = _context.getResources().getString(R.string.zzdy)+seq+"/"+total;
                    TextView textView = _dialog.findViewById(R.id.message);
                    if (textView != null){
                        textView.setText(str);
                    }
                }
            });
        }
    }

    /**
     * Set the print offset
     */
    public void setMoveValue(float moveX, float moveY) {
        this.moveX = moveX;
        this.moveY = moveY;
    }

    public PrintThread getPrintThread() {
        return printThread;
    }

    /**
     * Starts printing the labels on a background print thread.
     */
    public void PintLabel(Context context, final int printOffset, Object printObject, final HashMap<String, Object> elementContentMap, final List<Integer> dataPages, int count, int density, int speed, final boolean isCancel, final Dialog dialog, final String bluetoothName, OnPrintStatusListener putyOnPrintStatusListener) {
        // Clears any stop request left by an earlier cancel so that the new job's status polling
        // does not return at once.
        stopPrintNextPage = false;
        this.elementContentMap = elementContentMap;
        this.printObject = printObject;
        this._dialog = dialog;
        this._context = context;
        this.putyOnPrintStatusListener = putyOnPrintStatusListener;
        // A zero or negative copy count is treated as one copy.
        if (count <=0){
            count = 1;
        }
        this.mCount = count;
        this.des = density;
        this.speed = speed;
        this.dataPages = dataPages;
        this.printOffset = printOffset;
        this.bluetoothName = bluetoothName;
        // The listener field is read when each posted runnable runs, so a later PintLabel call
        // sends events that are still pending to the new listener.
        callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        BasePrinter.this.putyOnPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }

            @Override
            public void onPrintCompleted(boolean isInterrupt) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        BasePrinter.this.putyOnPrintStatusListener.onPrintCompleted(isInterrupt);
                    }
                });
            }
        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("print start printOffset:"+printOffset);
                // bluetoothName is upper-cased when printOffset is positive and isCancel is false,
                // so it must be non-null in that case.
                if (dataSendUtil != null) {
                    if (printOffset > 0 && !isCancel) {
                        String temp = bluetoothName.toUpperCase();
                        if (!temp.startsWith("") && !temp.startsWith("") && !temp.startsWith("") && !temp.startsWith("") && !temp.startsWith("") && !temp.startsWith("")) {
                            dataSendUtil.goToTheNextPageEsc();
                        }
                    }
                }
                stopPrintNextPage = false;
                // Cleared again on the print thread just before printExcute, together with the
                // printer status, so that the job starts from a known state.
                dataSendUtil.resetPrintStatus();
                // The total counts every copy of every page; for example, 3 pages with 2 copies
                // gives 6. dataPages must be non-null.
                totalPrintCount = BasePrinter.this.dataPages.size() * mCount;
                printExcute();
            }
        });
        printThread.start();
    }

    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        this.stopPrintNextPage = stopPrintNextPage;
    }

    /**
     * The flag makes the status loop return true on its next pass. An interrupt that arrives
     * during that loop's 100 ms sleep is caught and printed, and the loop goes on to check the
     * flag.
     */
    public void cancelPrintTask() {
        LogUtils.i("cancel print task");
        if (_dialog != null) {
            _dialog.dismiss();
        }
        stopPrintNextPage = true;
        PrintThread printThread = getPrintThread();
        if (printThread != null) {
            printThread.setStop(true);
            printThread.interrupt();
        }
    }

    /**
     * The result has the source's size, so content shifted past an edge is clipped and the area
     * left uncovered stays white; for example, moveX 10 leaves 10 white columns on the left and
     * drops the source's rightmost 10 columns.
     */
    protected Bitmap setOffset(Bitmap data, double moveX, double moveY) {
        Bitmap mbmp = Bitmap.createBitmap(data.getWidth(), data.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mbmp);
        // Set the background color of the canvas to white
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(data, (float) moveX, (float) moveY, null);
        return mbmp;
    }


    /**
     * Calculate the total width after filling in 8 digit multiples
     */
    protected float supplement8Number(int b){
        float width = 0;
        int over =  b % 8;
        if (over == 0){
            width = b;
        }else {
            width = 8 - over + b;
        }
        return width + 0f;
    }

    public abstract Bitmap createPreviewBitmap(Object printObject);

    public abstract Bitmap createPrintBitmap(Object printObject);

    /**
     * The old instance is removed from the SPP callbacks before it is dropped, so it stops getting
     * connect events. The replacement comes from the factory and is null if no factory is set.
     */
    public static BasePrinter resetCurrentPrinter() {
        if (currentPrinter != null) {
            currentPrinter.dataSendUtil.removePutySppCallbacksImp(currentPrinter);
            currentPrinter = null;
        }

        return getCurrentPrinter();
    }

    private static BasePrinter currentPrinter;

    /**
     * Built lazily by the factory and registered for SPP callbacks once. While no factory is set,
     * each call returns null and tries again on the next call.
     */
    public static BasePrinter getCurrentPrinter() {
        if (currentPrinter == null) {
            if (printerFactory == null) {
                LogUtils.i("printerFactory=null");
                return null;
            }
            currentPrinter = printerFactory.createPrinter();
            currentPrinter.dataSendUtil.addPutySppCallbacksImp(currentPrinter);
            LogUtils.i("printer name:"+currentPrinter.getClass().getSimpleName());
        }
        return currentPrinter;
    }

    /**
     * The dialog is dismissed on the calling thread, while the listener is notified on the main
     * thread.
     */
    protected void printComplete(final boolean result) {
        if (_dialog != null) {
            _dialog.dismiss();
        }
        refreshUI.post(new Runnable() {
            @Override
            public void run() {
                putyOnPrintStatusListener.onPrintCompleted(result);
            }
        });
    }

    /**
     * Runs on the print thread after the status reset and after totalPrintCount has been set; the
     * subclass drives the labels from here.
     */
    protected abstract void printExcute();
    protected abstract void sendPrintData();

    /**
     * print one label
     * @param currentSeq sequence number of the label
     */
    protected void sendPrintData(int currentSeq){
        updatePrintProgress(currentSeq, totalPrintCount);
        sendPrintData();
    }

    /**
     * mCount is zeroed only when dataSendUtil is non-null, while the stop flag is set in either
     * case.
     */
    public void resetPrintStatus() {
        LogUtils.i("reset print status");
        stopPrintNextPage = true;
        if (dataSendUtil != null){
            dataSendUtil.resetPrintStatus();
            mCount = 0;
        }
    }

    /**
     * 停止打印
     */
    public void stopPrint() {
        LogUtils.i("stop print");
        cancelPrintTask();
    }



    /**
     * 设置浓度和速度
     */
    protected void setDesityAndSpeed(boolean isSleep) {
        // A negative value skips that command; zero is still sent.
        if (des >= 0) {
            PrintUtils.setPrintDesityEsc(des, isSleep, dataSendUtil);
        }
        if (speed >= 0) {
            PrintUtils.setPrintSpeedEsc(speed, isSleep, dataSendUtil);
        }

    }

    protected void setPaperType(int type, boolean sleep) {
        PrintUtils.setPageTypeEsc(type, sleep, dataSendUtil);
    }

    protected void setBlankAreaEsc(int blankValue) {
        // The value goes out as two bytes, low then high; for example, 300 becomes 0x2C then 0x01.
        byte[] commandBytes = new byte[]{0x1D,0x28,0x4B, 0x04,0x00,0x39,0x30, (byte) (blankValue % 256), (byte) (blankValue / 256)};
        sendBytesData(commandBytes);
    }


    /**
     * When this turns false, the status loop ends and reports no stop.
     */
    protected boolean canExcute() {
        return PrintUtils.canExcute();
    }



    public void queryDeviceVersion(){
        // This blocks until the device replies or the 1500 timeout passes. No reply stores "" so
        // that getPrintHeadDpi returns -1, and reply bytes are decoded with the platform default
        // charset.
        byte[] versions = sendBytesData(PrintUtils.QUERY_VERSION, 1500);
        if (versions == null){
            queryVersion = "";
        }else {
            queryVersion = new String(versions);
        }
    }

    public String getQueryVersion() {
        return queryVersion;
    }

    protected void queryDeviceCache(){
        printerCacheSize = PrintUtils.getPrinterCacheSizeEsc(dataSendUtil);
    }

    @Override
    public void sppConnected(BluetoothDevice device) {
        LogUtils.i("connected listener");
        // The queries block while they wait for replies, so they run on their own thread instead
        // of the one delivering the connect callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                queryAtConnected();
            }
        }).start();
    }

    protected void queryAtConnected(){
        // The version is queried first, then the cache size; both results stay in fields until
        // sppDisconnected clears them.
        queryDeviceVersion();
        queryDeviceCache();
        LogUtils.i("query verison:"+queryVersion);
    }

    /**
     * Set shutdown time
     */
    public void setShutdownTime(int min){
        dataSendUtil.setShutdownTime(min);
    }

    /**
     * Query printer voltage
     */
    public float queryBatteryVoltage(){
        batteryVoltage = dataSendUtil.getBatteryVoltage();
        return batteryVoltage;
    }

    /**
     * Uses the voltage from the last queryBatteryVoltage call, so the initial -1 gives -1. The
     * level is linear from 3.2 V (0) to 4.2 V (100); for example, 3.7 V gives 0.5 / 1.0 * 100 =
     * 50. A higher reading is clamped, and the stored voltage is also overwritten with 4.2.
     */
    public float getBatteryLevel(){
        if (batteryVoltage < 3.2f){
            return -1f;
        }else {
            float max = 4.2f;
            batteryVoltage = Math.min(max,batteryVoltage);
            float offset =batteryVoltage-3.2f;
            return offset/(max-3.2f) * 100;
        }
    }

    @Override
    public void sppDisconnected(String context) {
        // Cleared so that getPrintHeadDpi returns -1 and the cache size is unknown until the next
        // connect queries them again.
        queryVersion = null;
        printerCacheSize = null;
    }

    /**
     * Concatenates two byte arrays, treating null as empty
     */
    protected byte[] byteMerger(byte[] bt1, byte[] bt2){
        if (bt1 == null)bt1 = new byte[0];
        if (bt2 == null)bt2 = new byte[0];
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Copies len bytes from start; System.arraycopy throws IndexOutOfBoundsException when that
     * range runs past the end of content.
     */
    protected byte[] subByte(byte[] content,int start,int len){
        byte[] data = new byte[len];
        System.arraycopy(content, start, data,0, len);
        return data;
    }

    protected void sendLabelBytes(byte[] bytes,boolean isAutoPower){
        // set up callback
        PrintStatus printStatus = new PrintStatus();
        int seq = currentSeq;

        // Only the first label waits for the printer to be ready before anything is sent; if that
        // wait reports a stop, error, pause or cancel, the label is not sent.
        if (seq == 1){
            printStatus.printType = 0;
            printStatus.currentPrintingNumber = seq;
            if (setPrintStatusAndCallback(printStatus,isAutoPower,callback)){
                return;
            }
        }

        // send command
        int timeInterval = getTimeInterval();
        int packageSize = getPackageSize();
        // A package size of 0 sends the whole array as one package.
        sendBytesData(bytes,timeInterval,packageSize == 0 ? bytes.length : packageSize);
        // set up callback
        printStatus = new PrintStatus();
        printStatus.printType = 0;
        printStatus.currentPrintingNumber = seq;
        // After sending, the method waits for the label's outcome. A stop result returns without
        // the final callback; otherwise the listener gets this status, with isOutPrintComplete set
        // if the printer reported completion.
        if (setPrintStatusAndCallback(printStatus,isAutoPower,callback)){
            return;
        }

        if (callback != null){
            callback.onPrintStatusChanged(printStatus);
        }
    }

    /**
     * The time interval between sending data
     */
    protected int getTimeInterval() {
        // Defaults to 0, so no delay is added between packages unless a subclass overrides it.
        return 0;
    }


    /**
     * Package size of data sent
     */
    protected int getPackageSize() {
        return 0;
    }

    protected void sendBytesData(byte[] cmd) {
        dataSendUtil.sendBytesData(cmd);
    }

    /**
     * Send command to query waiting for return results
     */
    protected byte[] sendBytesData(byte[] cmd,int out){
        return dataSendUtil.sendBytesData(cmd,out);
    }

    protected void sendBytesData(byte[] cmd,int timeInterval, int packageSize){
        dataSendUtil.sendBytesData(cmd,timeInterval,packageSize);
    }

    /**
     * Returns true to tell the caller to stop the job and false to let it go on, polling every 100
     * ms while canExcute holds. The bits of the first status byte are tested in order, so a byte
     * of 0x18 is handled as an error because 0x10 is tested before 0x08.
     */
    protected boolean setPrintStatusAndCallback(PrintStatus printStatus,boolean isPowerOn,OnPrintStatusListener onPrintStatusListenere){
        LogUtils.d(TAG,"setPrintStatusAndCallback()");
        while (canExcute()){
            if (stopPrintNextPage){
                LogUtils.d(TAG,"打印取消或者超时");
                return true;
            }
            // heartbeat detection
            byte[] data = getPrintStatus(1,isPowerOn);
            // A null reply means a timeout or a reply rejected by getPrintStatus, and the loop
            // simply polls again.
            if (data != null){
                if ((data[0] & 0x10) == 0x10){
                    LogUtils.d(TAG,"打印发生错误，开始查询错误状态");
                    // If the detailed query is rejected, nothing is reported and the loop keeps
                    // polling.
                    data = getPrintStatus(2,isPowerOn);
                    if (data != null){
                        // Setting the flag ensures that the next label's wait also returns true.
                        stopPrintNextPage = true;
                        setPrintErrorCallback(data,printStatus,isPowerOn,onPrintStatusListenere);
                        return true;
                    }else {
                        LogUtils.d(TAG,"");
                    }
                }else if((data[0] & 0x08) == 0x08 ) {
                    LogUtils.d(TAG,""+currentSeq+""+(System.currentTimeMillis() - printStartTime));
                    printStatus.isOutPrintComplete = true;
                    return false;
                }else if((data[0] & 0x20) == 0x20) {
                    LogUtils.d(TAG,"");
                    printStatus.isSuspend = true;
                    if (onPrintStatusListenere != null) {
                        onPrintStatusListenere.onPrintStatusChanged(printStatus);
                    }
                    return true;
                }else if((data[0] & 0x40) == 0x40) {
                    LogUtils.d(TAG,"");
                    printStatus.isCancelPrinting = true;
                    if (onPrintStatusListenere != null) {
                        onPrintStatusListenere.onPrintStatusChanged(printStatus);
                    }
                    return true;
                }else {
                    // subclasses decide through executePrintOnPrinting whether this state ends the wait
                    if ((data[0] & 0x04) == 0x04){
                        if (executePrintOnPrinting()){
                            return false;
                        }else {
                            LogUtils.d(TAG,"");
                        }

                    }else {
                        LogUtils.d(TAG,"其他打印状态，跳出循环");
                        return false;
                    }
                }
            }else {
                LogUtils.d(TAG,"");
            }

            try {
                Thread.sleep(100);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Query current status
     */
    public byte[] getPrintStatus(int cmd,boolean isPowerOn) {
        // The query is three bytes, 0x10 0x06 and cmd, and the reply is awaited for up to 2000.
        byte[] queryBytes = new byte[]{0x10, 0x06, (byte)cmd};
        LogUtils.d(TAG,"instructions="+cmd+""+BytesUtils.bytes2HexString(queryBytes)+" hasGap="+isPowerOn);
        byte[] data = sendBytesData(queryBytes,2000);
        if (data != null && data.length > 0) {
            LogUtils.d(TAG,""+BytesUtils.bytes2BinaryString(data));
            // For cmd 1, only a single-byte reply with bit 0x01 set and bit 0x02 clear is
            // accepted; for example, 0x11 passes and 0x13 gives null.
            if (cmd == 0x01 && data.length > 0 && data.length == 1) {
                if ((data[0] & 0x01) == 0x01 && (data[0] & 0x02) == 0) {
                    return data;
                }
            }else if (cmd == 0x02
                    && (data.length == 1 || (data.length == 2))){
                // For cmd 2, one or two bytes are accepted. With isPowerOn only bit 0x01 is
                // needed; without it, bit 0x02 must also be clear, so the 0x02 branch of
                // setPrintErrorCallback can be reached only when isPowerOn is true.
                if (isPowerOn){
                    if ((data[0] & 0x01) == 0x01){
                        return data;
                    }
                }else {
                    if ((data[0] & 0x01) == 0x01 && (data[0] & 0x02) == 0) {
                        return data;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only the first matching flag is set and reported, testing byte 0 from 0x02 up to 0x80, then
     * byte 1 from 0x01 up to 0x40 when the reply has two bytes. For example, 0x05 sets isPaper. If
     * neither byte has a tested bit set, a one-byte reply reports isUnknownError, while a two-byte
     * reply sets no flag and makes no callback.
     */
    protected void setPrintErrorCallback(byte[] b,PrintStatus printStatus,boolean isPowerOn,OnPrintStatusListener onPrintStatusListenere){
        if ((b[0] & 0x02) == 0x02 ){
            printStatus.isNoGapDetected = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.i("未检测到缝隙");
        }else if ((b[0] & 0x04) == 0x04 ){
            printStatus.isPaper = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"");
        }else if((b[0] & 0x08) == 0x08) {
            printStatus.isUpperCoverOpen = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"");
        }else if((b[0] & 0x10) == 0x10) {
            printStatus.isMovementType = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"");
        }else if((b[0] & 0x20) == 0x20) {
            printStatus.isPrintHeadOverheating = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"");
        }else if((b[0] & 0x40) == 0x40) {
            printStatus.isUnrecognizedCarbonTape = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"插入碳带不可识别");
        }else if((b[0] & 0x80) == 0x80) {
            printStatus.isOutOfCarbonTape = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"");
        }else if (b.length == 2){
            if ((b[1] & 0x01) == 0x01) {
                printStatus.isWriteFailure = true;
                if (onPrintStatusListenere != null) {
                    onPrintStatusListenere.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG,"");
            }else if ((b[1] & 0x02) == 0x02) {
                printStatus.isCutterError = true;
                if (onPrintStatusListenere != null) {
                    onPrintStatusListenere.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG,"");
            }else if ((b[1] & 0x04) == 0x04) {
                printStatus.isStallError = true;
                if (onPrintStatusListenere != null) {
                    onPrintStatusListenere.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG,"");
            }else if ((b[1] & 0x08) == 0x08) {
                printStatus.isLowBattery = true;
                if (onPrintStatusListenere != null) {
                    onPrintStatusListenere.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG,"");
            }else if ((b[1] & 0x10) == 0x10) {
                printStatus.isNotDetected = true;
                if (onPrintStatusListenere != null) {
                    onPrintStatusListenere.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG,"未检测到标签");
            }else if ((b[1] & 0x20) == 0x20) {
                printStatus.isBatteryHighTemperature = true;
                if (onPrintStatusListenere != null) {
                    onPrintStatusListenere.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG,"");
            }else if ((b[1] & 0x40) == 0x40) {
                printStatus.isBatteryLowVoltage = true;
                if (onPrintStatusListenere != null) {
                    onPrintStatusListenere.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG,"");
            }

        }else {
            printStatus.isUnknownError = true;
            if (onPrintStatusListenere != null) {
                onPrintStatusListenere.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG,"");
        }
    }

    public int getLabelHeight(){
        return dataSendUtil.getLabelHeightPT210Esc();
    }

    /**
     * Called while the status bit 0x04 is reported during printing; true ends the status wait
     */
    protected boolean executePrintOnPrinting(){
        return  true;
    }
}
