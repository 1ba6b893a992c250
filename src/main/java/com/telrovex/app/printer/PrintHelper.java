/*
 * Runs a label print job on a background thread. For each selected data page it rebuilds the text
 * of the label's elements, either from serial increments or from a spreadsheet row. It then
 * renders the label to a bitmap and sends each copy to the printer singleton, picking the protocol
 * from the saved Bluetooth device name or its model's agreement type. PrintBitmap stores the job
 * settings, wraps the caller's listener and starts the thread, which runs printExcuteT32AndT6000
 * or printExcute. Both call sendPrintData, which posts progress to the dialog and dispatches to a
 * printer call. The volatile stopPrintNextPage flag, set by dismissing the dialog, stopPrint or
 * resetPrintStatus, is checked between copies; printComplete dismisses the dialog and reports
 * completion through the refreshUI handler.
 */
package com.telrovex.app.printer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.mht.MHTOperator;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class PrintHelper {
    private static final String TAG = PrintHelper.class.getSimpleName();
    /**
     * Rebuilt for each page by newLabelInfo, or once by printExcuteT32AndT6000, and read by every
     * printer call in sendPrintData, so all copies of a page share it.
     */
    Bitmap mBitmap;//需要打印的内容
    /**
     * Decoded lazily on the print thread and then kept for later jobs on this helper. It is scaled
     * to the label's Width*8 by Height*8 pixels, so a 50 x 30 label gives 400 x 240. Only the two
     * RFID-capable calls that take an error bitmap receive it.
     */
    Bitmap errorLabelBitmap;//错误标签图片
    /**
     * Forced to at least 1 by PrintBitmap. It is the divisor that splits printOffset into a page
     * and a copy, and resetPrintStatus sets it to 0.
     */
    public int mCount;//打印份数
    /**
     * Keyed by element entityId. It holds each element's base content: a String for ordinary
     * elements and a Map<String, String> for type-5 tables. initializationElementData restores
     * from it, so every increment is computed from the base value and never piles up across pages.
     */
    HashMap<String, Object> elementContentMap;
    private Thread printThread;
    /**
     * Static, so every instance shares these progress counters. sendPrintData sets currentSeq to
     * the index it is given, and the printing loops set totalPrintCount to the number of selected
     * pages times mCount.
     */
    static int currentSeq = 1;
    static int totalPrintCount = 1;
    /**
     * Each value is a data position; it becomes currentEi for newLabelInfo and currentPosition for
     * getRfidContent.
     */
    List<Integer> dataPages;
    NewProgressDialog _dialog;
    /**
     * 打印浓度
     */
    int des = 0;
    /**
     * 打印速度
     */
    int speed = 0;
    /**
     * The label whose elements are rewritten in place before each page is rendered.
     */
    Label _lb;
    boolean isSaveTid = false;
    Context _context;
    /**
     * Written from the UI thread (dismiss listener, stopPrint, resetPrintStatus) and read by the
     * print thread between copies; volatile makes those writes visible without locking.
     */
    public volatile boolean stopPrintNextPage = false;
    static Dialog errorDialog;
    /**
     * Built by PrintBitmap and CalibrateQ1. It forwards status changes to onPrintStatusListener
     * through refreshUI, and its onPrintCompleted does nothing, so completion reaches the caller
     * only through printComplete.
     */
    OnPrintStatusListener callback;

    /**
     * Handler built with the no-argument constructor, so it is bound to the looper of the thread
     * that creates this helper. sendPrintData sends it a bundle with "c" as the current copy and
     * "t" as the total; for 3 of 10 the text ends in "3/10". It also runs posted listener
     * callbacks.
     */
    Handler refreshUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String text = _context.getResources().getString(R.string.zzdy) + b.getInt("c") + "/" + b.getInt("t");
            if (_dialog != null) {
                _dialog.getMessageView().setText(text);
            }
        }
    };
    /**
     * Number of copies already printed in an earlier, interrupted run. printExcute converts it
     * into a starting page and a starting copy.
     */
    int printOffset = 0;
    OnPrintStatusListener onPrintStatusListener;

    /**
     * The dialog must be non-null because a dismiss listener is set on it at once. Dismissing it
     * makes a running loop stop before its next copy and clears the static errorDialog.
     */
    public PrintHelper(Context c, NewProgressDialog dialog, Label lb, HashMap<String, Object> elementContentMap) {
        this.elementContentMap = elementContentMap;
        this._lb = lb;
        this._dialog = dialog;
        this._dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopPrintNextPage = true;
                errorDialog = null;
            }
        });
        this._context = c;
    }

    /**
     * Returns the thread started by the most recent PrintBitmap or CalibrateQ1 call, or null
     * before either has run.
     */
    public Thread getPrintThread() {
        return printThread;
    }

    /**
     * Asks the printer whether to go on. If the returned status has isContinue set, the caller
     * gets onPrintCompleted(true); otherwise the status is passed to onPrintStatusChanged. Unlike
     * the other wrappers, nothing here is posted through refreshUI, so the caller runs on whatever
     * thread the SDK calls back on.
     */
    public void printWhetherContinue(String bluetoothName, boolean isContinue, OnPrintStatusListener callback) {
        PrinterInstance.getInstance().sendPrintWhetherContinueData(bluetoothName, isContinue, new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                if (printStatus.isContinue) {
                    callback.onPrintCompleted(printStatus.isContinue);
                } else {
                    callback.onPrintStatusChanged(printStatus);
                }
            }

            @Override
            public void onPrintCompleted(boolean isInterrupt) {

            }
        });
    }

    /**
     * Returns at once; the work happens on printThread. offset is the count of copies already
     * done, and count is copies per page, where 0 or less becomes 1. isCancel only controls the
     * page-advance command sent when resuming.
     */
    public void PrintBitmap(int offset, List<Integer> datapages, int count, int density, int speed, List<List<String>> excelDataSource
            , final boolean isCancel, boolean isSaveTid, OnPrintStatusListener onPrintStatusListener) {
        this.onPrintStatusListener = onPrintStatusListener;
        this.mCount = count > 0 ? count : 1;
        this.des = density;
        this.speed = speed;
        this.dataPages = datapages;
        this.printOffset = offset;
        this.isSaveTid = isSaveTid;

        // Status updates from the SDK may arrive on a worker thread, so they are reposted to
        // refreshUI before reaching the caller's listener.
        this.callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(final PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }

            @Override
            public void onPrintCompleted(boolean isInterrupt) {

            }
        };

        printThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String bluetoothName = SharePreUtil.getBluetoothName();
                // With no saved device name the thread ends without calling printComplete, so
                // neither the dialog nor the listener hears of it.
                if (TextUtils.isEmpty(bluetoothName)) {
                    return;
                }
                if (errorLabelBitmap == null) {
                    errorLabelBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_error_label, null);
                    errorLabelBitmap = BitmapUtils.scaleMatrix(errorLabelBitmap, _lb.Width * 8, _lb.Height * 8);
                }
                // When resuming (offset > 0) and not cancelled, devices whose upper-cased name
                // starts with none of the listed prefixes are first sent goToTheNextPageEsc. The
                // name stays upper-cased only when this branch runs, so the prefix checks below
                // otherwise see the stored case.
                if (PrinterInstance.getInstance() != null && offset > 0 && !isCancel) {
                    bluetoothName = bluetoothName.toUpperCase();
                    if (!(bluetoothName.startsWith("PT-80DC") || bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC") ||
                            bluetoothName.startsWith("T6000AC") || bluetoothName.startsWith("PT-86DC"))) {
                        PrinterInstance.getInstance().goToTheNextPageEsc();
                    }
                }
                // Cleared here so that a stop left over from an earlier job does not end this one
                // at its first check.
                PrintHelper.this.stopPrintNextPage = false;
                if (PrinterInstance.getInstance() != null) {
                    // SDK print state and the shared PrintUtils map are reset before a new job
                    // begins.
                    PrinterInstance.getInstance().resetPrintStatus();
                    PrintUtils.hashMap.clear();
                }
                // For the listed device families, a label with no serial increment and no
                // data-source field (isChangeLabel false) is rendered once and all copies go in
                // one call. Any per-page content forces the page-by-page loop.
                if (bluetoothName.startsWith("Print") || bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC") ||
                        bluetoothName.startsWith("T6000")) {
                    if (!isChangeLabel()) {
                        printExcuteT32AndT6000(mCount);
                    } else {
                        printExcute(excelDataSource);
                    }
                } else {
                    printExcute(excelDataSource);
                }
            }
        });
        printThread.start();
    }

    /**
     * Renders the label once and makes a single sendPrintData call with index 1, count as the copy
     * count, RFID mode 0 and empty RFID data. Progress still uses pages times copies as its total,
     * so 2 pages of 3 copies shows 1/6. The job is always reported as not interrupted.
     */
    void printExcuteT32AndT6000(int count) {
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(bluetoothName)) {
            return;
        }
        if (PrinterInstance.getInstance() == null) {
            return;
        }
        currentSeq = 1;
        totalPrintCount = dataPages.size() * mCount;
        mBitmap = Print.CreatePrintBitmap(_lb, bluetoothName, true, true);
        sendPrintData(1, count, 0, "");
        if (_dialog != null) _dialog.dismiss();
        LogUtils.i("printExcuteT32AndT6000 end");
        printComplete(false);
    }

    /**
     * True when any element needs content that changes per page. For ordinary elements that means
     * inputMode 0 with a positive ddStep (a serial step) or an inputMode above 0 (a data source).
     * Table cells are tested the same way on their string maps, and an empty inputMode counts as
     * 0. A null or empty element list gives false. A non-numeric string makes Integer.valueOf
     * throw on the print thread.
     */
    boolean isChangeLabel() {
        if (_lb != null && _lb.elements != null && _lb.elements.size() > 0) {
            for (Element et : _lb.elements) {
                if (et.type == 5) {
                    TableIndustryElement tie = (TableIndustryElement) et;
                    for (Map.Entry<String, String> mapENtry : tie.textDdStep.entrySet()) {
                        String inputMode = tie.textInputMode.get(mapENtry.getKey());
                        String ddStep = tie.textDdStep.get(mapENtry.getKey());
                        if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) == 0) && (!TextUtils.isEmpty(ddStep) && Integer.valueOf(ddStep) > 0)
                                || (!TextUtils.isEmpty(inputMode) && Integer.valueOf(inputMode) > 0)) {
                            return true;
                        }
                    }
                } else {
                    if (((et.inputMode == 0 && et.ddStep > 0) || et.inputMode > 0)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Called from the print thread. The dialog is dismissed directly, and the caller's onCompleted
     * is posted through refreshUI, so onPrintStatusListener must already be set.
     */
    void printComplete(final boolean isInterrupt) {
        if (_dialog != null) _dialog.dismiss();
        refreshUI.post(new Runnable() {
            @Override
            public void run() {
                onPrintStatusListener.onPrintCompleted(isInterrupt);
            }
        });
    }

    /**
     * Prints every selected page mCount times. Each page's content is rebuilt before its first
     * copy is sent. Any exception stops the job, is logged, and then printComplete is called as
     * interrupted.
     */
    void printExcute(List<List<String>> excelDataSource) {
        try {
            LogUtils.i("printExcute");
            String bluetoothName = SharePreUtil.getBluetoothName();
            if (TextUtils.isEmpty(bluetoothName)) {
                return;
            }
            if (PrinterInstance.getInstance() == null) {
                return;
            }
            bluetoothName = bluetoothName.toUpperCase();
            currentSeq = 1;
            // For example, 4 selected pages of 3 copies gives a total of 12 in the progress text.
            totalPrintCount = dataPages.size() * mCount;

            int firstP = 0;
            int firstI = 0;
            // Resume split: printOffset 7 with mCount 3 gives firstP 2 and firstI 1, so printing
            // starts at the third selected page and its second copy. firstI applies only to that
            // first page and is reset after it.
            if (printOffset > 0) {
                int offset = printOffset / mCount;
                firstI = printOffset % mCount;
                firstP = offset;
            }
            LogUtils.i("datapages:" + dataPages + ",mCount:" + mCount);
            for (int i = firstP; i < dataPages.size(); i++) {
                // Checked before each page and before each copy, so a stop takes effect between
                // sends and not inside one.
                if (stopPrintNextPage) {
                    LogUtils.d(TAG, "printExcute 停止打印");
                    printComplete(true);
                    return;
                }
                int currentPosition = dataPages.get(i);
                // Content and RFID data are built once per page, before its first copy; every copy
                // of the page reuses mBitmap and rfidData.
                newLabelInfo(excelDataSource, currentPosition);
                String rfidData = getRfidContent(excelDataSource, currentPosition);
                for (int j = firstI; j < mCount; j++) {
                    if (stopPrintNextPage) {
                        LogUtils.d(TAG, "printExcute 停止打印");
                        printComplete(true);
                        return;
                    } else {
                        LogUtils.d(TAG, "printExcute 继续打印");
                    }
                    // One-based sequence across the whole job: page index 2, copy index 1 and
                    // mCount 3 give 2*3+1+1 = 8.
                    int copyCount = i * mCount + j + 1;
                    // The three-argument overload sends a single copy per call, so copies are
                    // counted here and not by the printer.
                    sendPrintData(copyCount, _lb.rfidMode, rfidData);
                    // For the listed exact device names with more than one page, a pause follows
                    // each send whose copy number is below the page count. The value is
                    // ((width/8)*height)/8 from left to right: a 400 x 240 bitmap gives 1500, and
                    // the thread sleeps 1500/8 = 187 ms.
                    if ((bluetoothName.equals("T3200") || bluetoothName.equals("T3230") || bluetoothName.equals("KT300")
                            || bluetoothName.startsWith("T3200_") || bluetoothName.startsWith("T3230_") || bluetoothName.startsWith("KT300_"))
                            && dataPages.size() > 1 && copyCount < dataPages.size()) {
                        //根据标签的大小加延迟/8
                        int length = mBitmap.getWidth() / 8 * mBitmap.getHeight() / 8;
                        try {
                            Thread.sleep(length / 8);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                firstI = 0;
            }
            printComplete(false);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }

    /**
     * Starts from the label's rfidContent and changes it only when rfidMode is 1 or more. Data
     * mode 0 adds rfidDataStep times the position to a number in the content; any other data mode
     * takes a spreadsheet cell instead. When no branch applies, the base content is returned
     * unchanged.
     */
    String getRfidContent(List<List<String>> excelDataSource, int currentPosition) {
        String rfidData = _lb.rfidContent;
        if (_lb.rfidMode >= 1) {
            if (_lb.rfidDataMode == 0) {
                if (_lb.rfidDataStep > 0) {
                    if (_lb.rfidMode > 1) {//高频RFID
                        // The whole content is read as hex, stepped, and left-padded with zeros to
                        // its original length. "00FE" with step 1 at position 1 gives 0xFF,
                        // written by BigInteger.toString(16) in lower case, so the result is
                        // "00ff". Content that is empty or not hex throws, and printExcute's catch
                        // ends the job.
                        BigInteger rfidDt = new BigInteger(rfidData, 16);
                        BigInteger rfidBg = BigInteger.valueOf(_lb.rfidDataStep * currentPosition);
                        BigInteger resultBt = rfidDt.add(rfidBg);
                        String resultStr = resultBt.toString(16);
                        String rfid = "";
                        int len = rfidData.length() - resultStr.length();
                        for (int k = 0; k < len; k++) {
                            rfid += "0";
                        }
                        rfid += resultStr;
                        rfidData = rfid;
                    } else if (!TextUtils.isEmpty(rfidData) && currentPosition > 0) {//超高频RFID
                        String regex = "\\d+$";    //\d+
                        Pattern p = Pattern.compile(regex);
                        Matcher m = p.matcher(rfidData);
                        if (m.find()) {
                            String searchNum = m.group();
                            BigInteger resultTid = new BigInteger(searchNum).add(BigInteger.valueOf(_lb.rfidDataStep * currentPosition));
                            // Padding equals total length minus the new number's length minus the
                            // prefix length. "AB0099" with step 1 at position 2 gives 101 and
                            // padding 6-3-2 = 1, so "AB0101". If the number outgrows its digits
                            // the padding is negative, no zeros are added and the text lengthens,
                            // as "AB99" becoming "AB100".
                            int len = rfidData.length() - String.valueOf(resultTid).length() - rfidData.substring(0, rfidData.length() - searchNum.length()).length();
                            String tempTid = "";
                            for (int k = 0; k < len; k++) {
                                tempTid += "0";
                            }
                            tempTid = rfidData.substring(0, rfidData.length() - searchNum.length()) + tempTid + resultTid;
                            rfidData = tempTid;
                        }
                    }
                }
            } else {
                if (excelDataSource != null) {
                    // Reads row currentPosition+1, so row 0 is never used. Both the row and the
                    // column must exist and the column must not be negative; otherwise the base
                    // content stays.
                    if (excelDataSource.size() > currentPosition + 1 &&
                            excelDataSource.get(currentPosition + 1).size() > _lb.rfidDataSourceColIndex && _lb.rfidDataSourceColIndex >= 0) {
                        rfidData = excelDataSource.get(currentPosition + 1).get(_lb.rfidDataSourceColIndex);
                    }
                }
            }
        }
        return rfidData;
    }

    /**
     * Adds ddStep once, not scaled by position, to every element with a non-zero step, so negative
     * steps count too. The sum is stored only when (p+1) is a multiple of mCount: with mCount 3, p
     * = 5 gives 6 % 3 == 0 and the content advances, while p = 4 leaves it as it was.
     */
    void newLabelInfo210(int currentEi, int p, int mCount) {
        for (Element e : _lb.elements) {
            if (e.ddStep != 0) {
                boolean isN = FormatUtil.isNumeric(e._content);
                if (isN) {
                    BigInteger beforeBigInteger = new BigInteger(e._content);
                    int cdw = e._content.length();
                    BigInteger sum = beforeBigInteger.add(BigInteger.valueOf(e.ddStep));
                    int lc = cdw - String.valueOf(sum).length();
                    String tempCode = "";
                    for (int k = 0; k < lc; k++) {
                        tempCode += "0";
                    }

                    if ((p + 1) % mCount == 0) {
                        e._content = tempCode + sum;
                    } else {
                        e._content = e._content;
                    }
                } else {
                    String regEx = "\\d+$";    //\d+
                    Pattern pat = Pattern.compile(regEx);
                    Matcher mat = pat.matcher(e._content);
                    if (mat.find()) {
                        String str = mat.group();
                        BigInteger beforeBigInteger = new BigInteger(str);
                        BigInteger sum = beforeBigInteger.add(BigInteger.valueOf(e.ddStep));
                        int lc = e._content.length() - String.valueOf(sum).length() - e._content.substring(0, e._content.length() - str.length()).length();
                        String tempCode = "";
                        for (int k = 0; k < lc; k++) {
                            tempCode += "0";
                        }
                        if ((p + 1) % mCount == 0) {
                            e._content = e._content.substring(0, e._content.length() - str.length()) + tempCode + sum;
                        } else {
                            e._content = e._content;
                        }
                    }
                }
            }

        }
    }

    /**
     * Sets every element's content for data position currentEi and then renders mBitmap. Stepped
     * elements are first restored from elementContentMap and then get step times currentEi, so
     * each page depends only on its base and its position and pages can be printed in any order or
     * resumed. Spreadsheet fields are then filled from row currentEi+1, and the device name picks
     * the renderer.
     */
    void newLabelInfo(List<List<String>> excelDataSource, int currentEi) {
        for (Element e : _lb.elements) {
            if (currentEi > 0) {
                if (e.type == 5) {
                    TableIndustryElement tie = (TableIndustryElement) e;
                    // The table is restored only once, before its first stepped cell, so restoring
                    // again for a later cell cannot wipe a step already applied.
                    boolean isInit = false;
                    for (Map.Entry<String, String> mapENtry : tie.textDdStep.entrySet()) {
                        String inputMode = tie.textInputMode.get(mapENtry.getKey());
                        String ddStep = tie.textDdStep.get(mapENtry.getKey());
                        // Only the serial-step half of the isChangeLabel rule is applied here;
                        // cells with inputMode above 0 are filled from the spreadsheet below.
                        if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) == 0) &&
                                (!TextUtils.isEmpty(ddStep)) && Integer.valueOf(ddStep) > 0) {
                            if (!isInit) {
                                isInit = true;
                                initializationElementData(e);
                            }
                            String tempCount = tie.contentmap.get(mapENtry.getKey());
                            if (!TextUtils.isEmpty(tempCount)) {
                                String regEx = "\\d+$";    //\d+
                                Pattern pat = Pattern.compile(regEx);
                                Matcher mat = pat.matcher(tempCount);
                                if (mat.find()) {
                                    String str = mat.group();
                                    BigInteger beforeBigInteger = new BigInteger(str);
                                    // Here the step times position is computed as a long. Example:
                                    // cell "No.009" with step 2 at position 3 gives 9+6 = 15 and
                                    // padding 6-2-3 = 1, so "No.015".
                                    BigInteger sum = beforeBigInteger.add(BigInteger.valueOf((Long.valueOf(ddStep) * currentEi)));
                                    int lc = tempCount.length() - String.valueOf(sum).length() - tempCount.substring(0, tempCount.length() - str.length()).length();
                                    String tempCode = "";
                                    for (int k = 0; k < lc; k++) {
                                        tempCode += "0";
                                    }
                                    tie.contentmap.put(mapENtry.getKey(), tempCount.substring(0, tempCount.length() - str.length()) + tempCode + sum);
                                }
                            }
                        }
                    }
                } else {

                    // Only element types 1, 2 and 3 are stepped; other types keep their current
                    // content.
                    if ((e.type == 1 || e.type == 2 ||
                            e.type == 3) && e.inputMode == 0 && e.ddStep > 0) {
                        initializationElementData(e);
                        // A fully numeric content is stepped as a whole and padded to its old
                        // length: "0098" with step 1 at position 3 gives 101, stored as "0101".
                        boolean isN = FormatUtil.isNumeric(e._content);
                        if (isN) {
                            BigInteger beforeBigInteger = new BigInteger(e._content);
                            int cdw = e._content.length();
                            // Here currentEi * e.ddStep is an int product before it is widened.
                            BigInteger sum = beforeBigInteger.add(BigInteger.valueOf(currentEi * e.ddStep));
                            int lc = cdw - String.valueOf(sum).length();
                            String tempCode = "";
                            for (int k = 0; k < lc; k++) {
                                tempCode += "0";
                            }
                            e._content = tempCode + sum;
                        } else {
                            String regEx = "\\d+$";    //\d+
                            Pattern pat = Pattern.compile(regEx);
                            Matcher mat = pat.matcher(e._content);
                            if (mat.find()) {
                                String str = mat.group();
                                BigInteger beforeBigInteger = new BigInteger(str);
                                BigInteger sum = beforeBigInteger.add(BigInteger.valueOf(currentEi * e.ddStep));
                                int lc = e._content.length() - String.valueOf(sum).length() - e._content.substring(0, e._content.length() - str.length()).length();
                                String tempCode = "";
                                for (int k = 0; k < lc; k++) {
                                    tempCode += "0";
                                }
                                e._content = e._content.substring(0, e._content.length() - str.length()) + tempCode + sum;
                            }
                        }
                        // Type-1 elements are re-initialised after their text changes, as in the
                        // data-source step below.
                        if (e.type == 1) {
                            e.init();
                        }
                    }
                }


            } else {
                // Position 0 restores every element's base content, undoing changes left by an
                // earlier page or job.
                initializationElementData(e);
            }
        }
        if (excelDataSource != null && excelDataSource.size() > 0) {
            List<String> ls = null;
            // With no row currentEi+1, ls stays null and every data-source field below is set to
            // the empty string.
            if (excelDataSource.size() > currentEi + 1) {
                ls = excelDataSource.get(currentEi + 1);
            }
            for (Element e : _lb.elements) {
                if (e.type == 5) {
                    TableIndustryElement tie = (TableIndustryElement) e;
                    for (Map.Entry<String, String> mapENtry : tie.textInputMode.entrySet()) {
                        String value = mapENtry.getValue();
                        // Table cells with inputMode "1" or "2" take spreadsheet values. A
                        // non-numeric column index makes Integer.valueOf throw, and a row list
                        // with no items makes ls.get(0) throw.
                        if ("1".equals(value) || "2".equals(value)) {
                            String index = tie.textExcelColIndex.get(mapENtry.getKey());
                            if (ls != null) {
                                if (!TextUtils.isEmpty(index)) {
                                    // A table cell with no column index takes column 0. A column
                                    // the row does not have gives an empty string.
                                    tie.contentmap.put(mapENtry.getKey(), ls.size() > Integer.valueOf(index) ? ls.get(Integer.valueOf(index)) : "");
                                } else {
                                    tie.contentmap.put(mapENtry.getKey(), ls.get(0));
                                }
                            } else {
                                tie.contentmap.put(mapENtry.getKey(), "");
                            }
                        }
                    }
                } else {
                    // Elements with inputMode below 1 keep the content they got from the step
                    // above.
                    if (e.inputMode < 1) {
                        continue;
                    }
                    // A negative column index leaves the content untouched, though type-1 elements
                    // are still re-initialised.
                    if (e.dataSourceColIndex >= 0) {
                        if (ls != null) {
                            if (ls.size() > e.dataSourceColIndex) {
                                // A null or empty cell gives "", since TextUtils.isEmpty is true
                                // for both.
                                e._content = TextUtils.isEmpty(ls.get(e.dataSourceColIndex)) ? "" : ls.get(e.dataSourceColIndex);
                            } else {
                                e._content = "";
                            }
                        } else {
                            e._content = "";
                        }
                    }
                    //按新内容重新初始化元素
                    if (e.type == 1) {
                        e.init();
                    }
                }
            }
        }
        // Renderer choice: a theme other than AppTheme with names starting with the first listed
        // prefixes uses CreatePrintBitmapYY; otherwise one prefix uses CreatePrintBitmapLL, and
        // every other name uses CreatePrintBitmap. These checks use the stored case of the name.
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (SharePreUtil.getTheme() != R.style.AppTheme && (bluetoothName.startsWith("PT-2") || bluetoothName.startsWith("Q1"))) {
            mBitmap = Print.CreatePrintBitmapYY(_lb);
        } else {
            if (bluetoothName.startsWith("PT-210"))
                mBitmap = Print.CreatePrintBitmapLL(_lb, bluetoothName, true);
            else
                mBitmap = Print.CreatePrintBitmap(_lb, SharePreUtil.getBluetoothName(), true, true);
        }

    }

    /**
     * Does nothing when the element is null or the map is null or empty. A table has its
     * contentmap cleared and then refilled from the stored map. An ordinary element gets the
     * stored string, which is null when its entityId is not in the map.
     */
    void initializationElementData(Element e) {
        if (e != null && elementContentMap != null && elementContentMap.size() > 0) {
            if (e.type == 5) {
                TableIndustryElement tie = (TableIndustryElement) e;
                tie.contentmap.clear();
                tie.contentmap.putAll((Map<String, String>) elementContentMap.get(e.entityId));
            } else {
                e._content = (String) elementContentMap.get(e.entityId);
            }
        }
    }

    /**
     * Single-copy form used for each copy by printExcute; it passes a copy count of 1.
     */
    void sendPrintData(int currentEi, int rfidMode, String rfidData) {
        sendPrintData(currentEi, 1, rfidMode, rfidData);
    }

    /**
     * 发送打印内容
     */
    void sendPrintData(int index, int mCount, int rfidMode, String rfidData) {
        // Progress is posted before the device checks, so the dialog shows the new count even if
        // nothing is sent.
        currentSeq = index;
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("c", currentSeq);
        bundle.putInt("t", totalPrintCount);
        message.setData(bundle);
        refreshUI.sendMessage(message);
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(bluetoothName)) {
            return;
        }
        if (PrinterInstance.getInstance() == null) {
            return;
        }
        // The model is looked up by the upper-cased name and is dereferenced at once, so it must
        // exist. An empty agreement type falls through to print(), which dispatches on the device
        // name.
        ModelBase modelBase = StaticVariable.getModelByBluetoothName(bluetoothName.toUpperCase());
        String agreementType = modelBase.getAgreementType();
        String Agreement = null;
        if (!TextUtils.isEmpty(agreementType)) {
            Agreement = agreementType.toLowerCase().trim();
        }
        if (!TextUtils.isEmpty(Agreement)) {
            // A device-name prefix is checked first and wins over the agreement type. The rest are
            // substring tests in which the first match wins, so "t320plus" is tested before
            // "t3200".
            if (bluetoothName.toUpperCase().startsWith("PT-80DC")) {
                print_PT80DC();
            } else if (Agreement.contains("pt-68dc")) {
                PrinterInstance.getInstance().printLabel68DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidData, des
                        , speed, _lb.printInfo.PageType, isSaveTid, callback);
            } else if (Agreement.contains("pt-60dc")) {
                PrinterInstance.getInstance().printLabel60DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidData, des
                        , speed, _lb.printInfo.PageType, isSaveTid, callback);
            } else if (Agreement.contains("pt-86dc")) {
                PrinterInstance.getInstance().printLabelOP380Cpcl(mBitmap, _lb.printInfo.PageType, mCount);
            } else if (Agreement.contains("pt-210e")) {
                // The blank area from Util.getBlankAreaF is turned into a start offset with a
                // factor of 8 when Utils.getIs8F() is true and 7.09 otherwise, then truncated. A
                // value of 2.0 gives 16 or 14.
                int start = (int) (Utils.getIs8F() ? Util.getBlankAreaF(_lb.printInfo.blankArea) * 8f : (Util.getBlankAreaF(_lb.printInfo.blankArea) * 7.09f));
                PrinterInstance.getInstance().printLabelPT210EscXin(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType
                        , _lb.printInfo.cutPaper, start, callback);
            } else if (Agreement.contains("q1")) {
                int start = (int) (Util.getBlankAreaF(_lb.printInfo.blankArea) * 7.09f);
                PrinterInstance.getInstance().printLabelQ1Esc(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType
                        , _lb.printInfo.cutPaper, start, callback);
            } else if (Agreement.contains("qr")) {
                PrinterInstance.getInstance().printLabelPT801Tspl(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType
                        , callback);
            } else if (Agreement.contains("pt20")) {//PT-2026
                print2026();
            } else if (Agreement.contains("t320plus")) {
                // These batch-style calls get des+1 and speed+1 and use mCount as their copy
                // count, which is 1 when reached through the single-copy overload.
                PrinterInstance.getInstance().printLabelT320ProEsc(mBitmap, speed + 1, des + 1, mCount > 0 ? mCount : 1);
            } else if (Agreement.contains("t3200")) {
                PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, mCount, des + 1, speed + 1);
            } else if (Agreement.contains("t3280")) {
                PrinterInstance.getInstance().printLabelT3280Esc(mBitmap, false, false, false, mCount, des + 1, speed + 1);
            } else if (Agreement.contains("t6000ac")) {
                PrinterInstance.getInstance().printLabelT6000ACEsc(mBitmap, speed + 1, des + 1, mCount > 0 ? mCount : 1);
            } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                LogUtils.i("print1", "bluetoothName2:" + bluetoothName.toUpperCase());
                LogUtils.i("print1", "_lb.printInfo.PageType:" + _lb.printInfo.PageType);
                // The current value of stopPrintNextPage is passed as a plain boolean, so a later
                // stop is not seen by this call.
                MHTOperator.print(mBitmap, _lb.printInfo.PageType, mCount, stopPrintNextPage, modelBase, _lb);
            } else {
                // The fallback looks up the model again, this time by the stored name without
                // upper-casing, and always sends one copy per call.
                String btbn = SharePreUtil.getBluetoothName();
                ModelBase model = StaticVariable.getModelByBluetoothName(btbn);
                String btAgreement = model.getAgreementType().toLowerCase().trim();
                PrinterInstance.getInstance().printLabelNewEsc(btAgreement, mBitmap, totalPrintCount, currentSeq, des, speed, 1, _lb.printInfo.PageType, callback);
            }
        } else {
            print(bluetoothName.toUpperCase(), mCount, rfidMode, rfidData);
        }
    }

    /**
     * Maps the label PageType to the printer's code: 1 and 3 become 2, 4 becomes 3, and 0, 2 or
     * any other value becomes 0. Bitmap size is passed divided by 8, so 384 x 240 becomes 48 x 30.
     * No copy count, RFID data or callback is passed, so no status updates arrive for this path.
     */
    private void print_PT80DC() {
        int pageType;
        switch (_lb.printInfo.PageType) {
            case 1:
                pageType = 2;
                break;
            case 2:
                pageType = 0;
                break;
            case 3:
                pageType = 2;
                break;
            case 4:
                pageType = 3;
                break;
            case 0:
            default:
                pageType = 0;
                break;
        }
        PrinterInstance.getInstance().printLabelPT80(mBitmap, mBitmap.getWidth() / 8, mBitmap.getHeight() / 8, des, speed, pageType);
    }

    /**
     * Dispatch used when the model has no agreement type. sendPrintData passes the name
     * upper-cased, which is what the "PRINT" check expects. Exact device names are tested before
     * broader prefixes, and "PT2600" is tested before the general "PT20"/"PT26" branch. RFID data
     * reaches only the two calls that accept it.
     */
    private void print(String bluetoothName, int mCount, int rfidMode, String rfidData) {
        if (bluetoothName.toUpperCase().startsWith("PT-80DC")) {
            print_PT80DC();
        } else if (bluetoothName.toUpperCase().startsWith("PRINT") || bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT")
                || bluetoothName.startsWith("FSC")) {
            if (bluetoothName.equals("T3200") || bluetoothName.equals("T3230") || bluetoothName.equals("KT300") || bluetoothName.startsWith("T3200_")
                    || bluetoothName.startsWith("T3230_") || bluetoothName.startsWith("KT300_")) {
                PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, mCount, des + 1, speed + 1);
            } else if (bluetoothName.startsWith("T320PLUS") || bluetoothName.startsWith("T320PR0")) {
                PrinterInstance.getInstance().printLabelT320ProEsc(mBitmap, speed + 1, des + 1, mCount > 0 ? mCount : 1);
            } else {
                PrinterInstance.getInstance().printLabelT3280Esc(mBitmap, false, false, false, mCount, des + 1, speed + 1);
            }
        } else if (bluetoothName.startsWith("T6000AC")) {
            PrinterInstance.getInstance().printLabelT6000ACEsc(mBitmap, speed + 1, des + 1, mCount > 0 ? mCount : 1);
        } else {
            if (bluetoothName.startsWith("PT-86DC")) {
                PrinterInstance.getInstance().printLabelOP380Cpcl(mBitmap, _lb.printInfo.PageType, mCount);
            } else if (bluetoothName.startsWith("PT-60DC")) {
                PrinterInstance.getInstance().printLabel60DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidData, des
                        , speed, _lb.printInfo.PageType, isSaveTid, callback);
            } else if (bluetoothName.startsWith("PT-68DC") || bluetoothName.startsWith("PT68DC")) {
                PrinterInstance.getInstance().printLabel68DCEsc(mBitmap, errorLabelBitmap, totalPrintCount, currentSeq, rfidMode, rfidData, des
                        , speed, _lb.printInfo.PageType, isSaveTid, callback);
            } else if (bluetoothName.startsWith("PT-2")) {
                int start = (int) (Utils.getIs8F() ? Util.getBlankAreaF(_lb.printInfo.blankArea) * 8f : (Util.getBlankAreaF(_lb.printInfo.blankArea) * 7.09f));
                PrinterInstance.getInstance().printLabelPT210EscXin(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType
                        , _lb.printInfo.cutPaper, start, callback);
            } else if (bluetoothName.startsWith("Q1")) {
                int start = (int) (Util.getBlankAreaF(_lb.printInfo.blankArea) * 7.09f);
                PrinterInstance.getInstance().printLabelQ1Esc(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType
                        , _lb.printInfo.cutPaper, start, callback);
            } else if (bluetoothName.startsWith("QR")) {
                PrinterInstance.getInstance().printLabelPT801Tspl(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType, callback);
            } else if (bluetoothName.startsWith("PT20") || bluetoothName.startsWith("PT26")) {//PT-2026
                if (bluetoothName.startsWith("PT2600")) {
                    PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, mCount, des + 1, speed + 1);
                } else {
                    print2026();
                }
            } else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
                // This path passes null as the model, where sendPrintData's own branch passes the
                // model it looked up.
                MHTOperator.print(mBitmap, _lb.printInfo.PageType, mCount, stopPrintNextPage, null, _lb);
            } else {
                ModelBase model = StaticVariable.getModelByBluetoothName(SharePreUtil.getBluetoothName());
                String type = model.getAgreementType();
                // A model with no agreement type is sent an empty type string instead of null.
                type = type == null ? "" : type.toLowerCase().trim();
                LogUtils.i("print1", "totalPrintCount:" + totalPrintCount + ":currentSeq:" + currentSeq + ":des:" + des + ":speed:" + speed + ":PageType:" + _lb.printInfo.PageType);
                PrinterInstance.getInstance().printLabelNewEsc(type, mBitmap, totalPrintCount, currentSeq, des, speed, 1, _lb.printInfo.PageType, callback);
            }
        }
    }

    /**
     * Stops the loop at its next check, resets the SDK state and sets mCount to 0. The next
     * PrintBitmap sets mCount again to its count, or to 1, and a zero offset starts from the first
     * page.
     */
    public void resetPrintStatus() {
        stopPrintNextPage = true;
        if (PrinterInstance.getInstance() != null) {
            PrinterInstance.getInstance().resetPrintStatus();
            mCount = 0;
            LogUtils.i("50、66标签内容应打印状态100601返回", "再次点击打印的时候会从第一页开始打");
        }
    }

    /**
     * Sets the stop flag and tells the SDK to stop sending. mCount is kept, so the caller can
     * start a new job with an offset to resume.
     */
    public void stopPrint() {
        stopPrintNextPage = true;
        if (PrinterInstance.getInstance() != null) {
            PrinterInstance.getInstance().stopSendPrintData();
            LogUtils.i("50、66标签内容应打印状态100601返回", "点击继续打印的时候接着从上次中继的时候那页开始打");
        }
    }

    /**
     * Uses the same wrapper and thread pattern as PrintBitmap but sends a calibration command.
     * isCancel skips the command yet still reports completion. The interrupt flag reported is the
     * value of stopPrintNextPage afterwards, so it is true when the dialog was dismissed or stop
     * was called meanwhile. An empty device name ends the thread with no completion report.
     */
    public void CalibrateQ1(final boolean isCancel, OnPrintStatusListener onPrintStatusListener) {
        this.onPrintStatusListener = onPrintStatusListener;
        this.callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(final PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        onPrintStatusListener.onPrintStatusChanged(printStatus);
                    }
                });
            }

            @Override
            public void onPrintCompleted(boolean isInterrupt) {

            }
        };

        printThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(SharePreUtil.getBluetoothName())) {
                    return;
                }
                PrintHelper.this.stopPrintNextPage = false;
                if (PrinterInstance.getInstance() != null) {
                    PrinterInstance.getInstance().resetPrintStatus();
                    PrintUtils.hashMap.clear();
                }
                if (PrinterInstance.getInstance() != null && !isCancel) {
                    PrinterInstance.getInstance().calibrateQ1Esc(callback);
                }
                printComplete(stopPrintNextPage);
            }
        });
        printThread.start();
    }

    /**
     * Always sends a copy count of 1 and takes its progress from the shared totalPrintCount and
     * currentSeq.
     */
    private void print2026() {
        LogUtils.i("des", "totalPrintCount:" + totalPrintCount + ":currentSeq:" + currentSeq + ":des:" + des + ":speed:" + speed + ":PageType:" + _lb.printInfo.PageType);
        PrinterInstance.getInstance().printLabelPT2026EscNew(mBitmap, totalPrintCount, currentSeq, des, speed, 1, _lb.printInfo.PageType, callback);
    }
}
