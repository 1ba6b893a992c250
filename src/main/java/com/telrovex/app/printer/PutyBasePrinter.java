/*
 * Prints the current Label as one bitmap per data page and sends each page a set number of copies,
 * resuming from a saved copy offset. Before each page is rendered, fillStepData adds step
 * increments to numbered content, starting from the snapshot in elementContentMap. fillExcelData
 * then copies values from the page's data-source row. getRfidContent works out per-page RFID
 * content in the same way. printExcute sets _lb, which the fill and RFID helpers read, so it must
 * be set before they run; subclasses render the preview and print bitmaps.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 打印机基类
 */
public abstract class PutyBasePrinter extends BasePrinter {

    /**
     * Label being printed, set at the start of printExcute and read by the fill helpers,
     * getRfidContent and the step counting in fillStepData.
     */
    protected Label _lb;

    @Override
    public Bitmap createPreviewBitmap(Object value) {
        // Narrows the generic value to Label for the subclass overload; any other type fails with
        // ClassCastException.
        return createPreviewBitmap((Label) value);
    }

    @Override
    public Bitmap createPrintBitmap(Object value) {
        return createPrintBitmap((Label) value);
    }

    public abstract Bitmap createPreviewBitmap(Label label);

    public abstract Bitmap createPrintBitmap(Label label);

    /**
     * The four wide-format subclasses print a label with no varying content in one send, and
     * otherwise send each page once, ignoring the copy count.
     */
    private boolean isWidePrinter() {
        return this instanceof PrinterT6000ac || this instanceof PrinterT3200 ||
                this instanceof PrinterT320plus || this instanceof PrinterT3280;
    }

    /**
     * 打印调用
     */
    @Override
    protected void printExcute() {

        // With no device name or no sender there is nothing to send to, so this returns without
        // calling printComplete.
        if (TextUtils.isEmpty(bluetoothName) || dataSendUtil == null) {
            return;
        }

        // Upper-casing lets the later model checks for the inter-page delay compare against
        // upper-case names only.
        bluetoothName = bluetoothName.toUpperCase();

        _lb = (Label) printObject;

        //宽幅打印机在没有分步和增值时一次性打印
        if (isWidePrinter() && !isChangeLabel(_lb)) {
            // The whole label goes as a single job numbered 1, then the dialog is dismissed and
            // printComplete(false) reports a normal finish.
            mBitmap = createPrintBitmap(_lb);
            sendPrintData(1);
            if (_dialog != null) {
                _dialog.dismiss();
            }
            printComplete(false);
            return;
        }

        try {
            LogUtils.i("printExcute");
            //从打印偏移处继续
            Integer position = 0;
            Integer index_i = 0;
            // printOffset counts copies already sent across pages: with offset 7 and mCount 3,
            // position is 2 and index_i is 1, so printing resumes at the second copy of the third
            // page.
            if (printOffset > 0) {
                position = printOffset / mCount;
                index_i = printOffset % mCount;
            }
            LogUtils.i("datapages:" + dataPages + ",mCount:" + mCount);
            // i is the position in dataPages, while the entry it holds is the page number given to
            // the fill methods.
            for (int i = position; i < dataPages.size(); i++) {
                // Checked before rendering each page so a stop request skips building the bitmap;
                // any pending finish order is cancelled and the job ends as stopped.
                if (stopPrintNextPage) {
                    LogUtils.d("printExcute 停止打印");
                    checkSendFinishOrder();
                    printComplete(true);
                    return;
                }
                //当前打印页
                pageValue = dataPages.get(i);

                //对分步和增值生效数据进行填充处理
                fillStepData(pageValue);
                // Runs after fillStepData, so elements bound to a data-source column end up with
                // the column value rather than the stepped one.
                fillExcelData(_lb.excelDataSource, pageValue);

                // Rendered once per page and reused for every copy of that page.
                mBitmap = createPrintBitmap(_lb);
                LogUtils.i("print page:" + pageValue);
                // index_i is nonzero only on the resumed page; it is reset to 0 after the page so
                // later pages start at their first copy.
                for (int j = index_i; j < mCount; j++) {

                    LogUtils.i("print execute j:" + j + ",stopPrintNextPage:" + stopPrintNextPage);
                    // Also stops when canExcute() is false, so the copy loop ends as soon as
                    // sending is no longer allowed.
                    if (stopPrintNextPage || !canExcute()) {
                        checkSendFinishOrder();
                        LogUtils.d("printExcute 停止打印");
                        printComplete(true);
                        return;
                    } else {
                        LogUtils.d("printExcute 继续打印");

                        // Job number counts copies across all pages from 1: with i 2, j 1 and
                        // mCount 3 it is 8.
                        int printNumber = i * mCount + j + 1;
                        sendPrintData(printNumber);

                        //T3200、T3230、KT300 多页打印时加延时
                        if ((bluetoothName.equals("T3200") || bluetoothName.equals("T3230") || bluetoothName.equals("KT300") ||
                                bluetoothName.startsWith("T3200_") || bluetoothName.startsWith("T3230_") || bluetoothName.startsWith("KT300_"))
                                && dataPages.size() > 1 && (printNumber < dataPages.size())) {
                            // Delay grows with bitmap area: a 384 by 240 bitmap gives 384/8*240/8
                            // = 1440, so the thread sleeps 180 ms. It applies only when there is
                            // more than one page and printNumber is below the page count.
                            int delayTimes = mBitmap.getWidth() / 8 * mBitmap.getHeight() / 8;
                            try {
                                Thread.sleep(delayTimes / 8);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        //宽幅打印机每页只发送一次
                        if (isWidePrinter()) {
                            // Leaves the copy loop after the first send, so each page goes out
                            // once on wide printers.
                            break;
                        }
                    }
                }

                index_i = 0;
            }

            // Passes stopPrintNextPage as the stopped flag, so a stop set during the last copy
            // still ends the job as stopped.
            printComplete(stopPrintNextPage);

        } catch (Exception e) {
            // Any exception during rendering or sending ends the job as stopped.
            e.printStackTrace();
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }

    /**
     * 获取RFID信息
     *
     * @param i 当前要打印的页数
     */
    protected String getRfidContent(List<List<String>> excelDataSource, int i) {

        // Returns the base content unchanged when rfidMode is below 1. With data mode 0 and a
        // positive step, the content is advanced by step times i. Otherwise it is read from
        // data-source row i+1, and the base is kept if the row or the column is missing.
        String baseRfidContent = _lb.rfidContent;
        String outRfidContent = baseRfidContent;
        //有RFID信息才进行处理
        if (_lb.rfidMode >= 1) {
            //编码类型
            if (_lb.rfidDataMode == 0) {
                //步长增值
                if (_lb.rfidDataStep > 0) {

                    // Modes above 1 treat the content as hexadecimal: "00FF" with step 1 and i 2
                    // becomes 0x101, padded to "0101".
                    if (_lb.rfidMode > 1) {
                        //生成递增的UID
                        String hexValue = new BigInteger(baseRfidContent, 16).add(BigInteger.valueOf(_lb.rfidDataStep * i)).toString(16);

                        // Zeros restore the base length; a sum longer than the base gets no
                        // padding and comes out longer.
                        String prefixHex = "";
                        for (int k = 0; k < baseRfidContent.length() - hexValue.length(); k++) {
                            prefixHex += "0";
                        }

                        outRfidContent = prefixHex + hexValue;
                    } else {
                        //如果末尾没有数字，那RFID不进行数字递增处理
                        if (!TextUtils.isEmpty(outRfidContent) && i > 0) {
                            // Only a trailing run of digits is advanced: "A009" with step 2 and i
                            // 3 gives 9+6=15, prefix "A", one pad zero, so "A015". Page 0 or no
                            // trailing digits leaves the content unchanged.
                            Pattern pattern = Pattern.compile("\\d+$");
                            Matcher matcher = pattern.matcher(outRfidContent);
                            if (matcher.find()) {
                                String numString = matcher.group();
                                BigInteger bi1 = new BigInteger(numString);
                                BigInteger rfidNum = bi1.add(BigInteger.valueOf(_lb.rfidDataStep * i));

                                String lastFilledNumber = outRfidContent.substring(0, outRfidContent.length() - numString.length());
                                String _ddNum = String.valueOf(rfidNum);
                                int num = outRfidContent.length() - _ddNum.length() - lastFilledNumber.length();
                                String addString = "";
                                for (int k = 0; k < num; k++) {
                                    addString += "0";
                                }

                                outRfidContent = lastFilledNumber + addString + (rfidNum);
                            }
                        }
                    }
                }

            } else {
                //数据源
                if (excelDataSource != null && excelDataSource.size() > i + 1 &&
                        excelDataSource.get(i + 1).size() > _lb.rfidDataSourceColIndex && _lb.rfidDataSourceColIndex >= 0) {
                    // Page i reads row i+1, so row 0 of the source is never used here.
                    outRfidContent = excelDataSource.get(i + 1).get(_lb.rfidDataSourceColIndex);
                }
            }
        }

        return outRfidContent;
    }

    /**
     * Page i of 0 or less restores every element from the snapshot and applies no increment. For
     * later pages, each table cell with input mode empty or 0 and a positive step has its trailing
     * number raised by step times i. Text-type elements 1 to 3 with input mode 0 and a positive
     * step are changed the same way.
     */
    protected void fillStepData(int i) {
        for (Element e : _lb.elements) {
            //当前不是第一页才需要处理分步
            if (i <= 0) {
                // Restoring on page 0 undoes increments left on the shared elements by an earlier
                // page.
                initializationElementData(e);
                continue;
            }
            if (e.type == 5) {

                if (e instanceof TableIndustryElement) {
                    //行/列增值
                    boolean hasDeal = false;
                    Set set = ((TableIndustryElement) e).textDdStep.entrySet();
                    for (Iterator iterator = set.iterator();
                         iterator.hasNext(); ) {
                        Map.Entry mapentry = (Map.Entry) iterator.next();
                        String inputMode = ((TableIndustryElement) e).textInputMode.get(mapentry.getKey());
                        String ddStepString = ((TableIndustryElement) e).textDdStep.get(mapentry.getKey());
                        if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) == 0)
                                && (!TextUtils.isEmpty(ddStepString) && Integer.valueOf(ddStepString) > 0)) {

                            //没有处理过的才初始化处理
                            if (!hasDeal) {
                                // Restores the whole table once, before its first stepped cell, so
                                // each increment is counted from the original content and does not
                                // add up across pages. Restoring again later in the loop would
                                // undo cells already changed.
                                initializationElementData(e);
                                hasDeal = true;
                            }
                            String contentTemp = ((TableIndustryElement) e).contentmap.get(mapentry.getKey());
                            if (!TextUtils.isEmpty(contentTemp)) {
                                Pattern pattern = Pattern.compile("\\d+$");
                                Matcher matcher = pattern.matcher(contentTemp);
                                if (matcher.find()) {
                                    String numString = matcher.group();
                                    BigInteger bi1 = new BigInteger(numString);
                                    // A cell "R07" with step 1 on page 5 gives 7+5=12 and keeps
                                    // its width, so "R12".
                                    BigInteger rfidNum = bi1.add(BigInteger.valueOf(Long.valueOf(ddStepString) * i));

                                    String lastFilledNumber = contentTemp.substring(0, contentTemp.length() - numString.length());
                                    String _ddNum = String.valueOf(rfidNum);
                                    int num = contentTemp.length() - _ddNum.length() - lastFilledNumber.length();
                                    String addString = "";
                                    for (int n = 0; n < num; n++) {
                                        addString += "0";
                                    }

                                    ((TableIndustryElement) e).contentmap.put((String) mapentry.getKey(), lastFilledNumber + addString + (rfidNum));
                                }
                            }
                        }
                    }
                } else if (e instanceof TableFamilyElement) {
                    // Same stepping as the table branch above, for the other table element type.
                    boolean hasDeal = false;
                    Set set = ((TableFamilyElement) e).textDdStep.entrySet();
                    for (Iterator iterator = set.iterator();
                         iterator.hasNext(); ) {
                        Map.Entry mapentry = (Map.Entry) iterator.next();
                        String inputMode = ((TableFamilyElement) e).textInputMode.get(mapentry.getKey());
                        String ddStepString = ((TableFamilyElement) e).textDdStep.get(mapentry.getKey());
                        if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) == 0)
                                && (!TextUtils.isEmpty(ddStepString) && Integer.valueOf(ddStepString) > 0)) {

                            if (!hasDeal) {
                                initializationElementData(e);
                                hasDeal = true;
                            }
                            String contentTemp = ((TableFamilyElement) e).contentmap.get(mapentry.getKey());
                            if (!TextUtils.isEmpty(contentTemp)) {
                                Pattern pattern = Pattern.compile("\\d+$");
                                Matcher matcher = pattern.matcher(contentTemp);
                                if (matcher.find()) {
                                    String numString = matcher.group();
                                    BigInteger bi1 = new BigInteger(numString);
                                    BigInteger rfidNum = bi1.add(BigInteger.valueOf(Long.valueOf(ddStepString) * i));

                                    String lastFilledNumber = contentTemp.substring(0, contentTemp.length() - numString.length());
                                    String _ddNum = String.valueOf(rfidNum);
                                    int num = contentTemp.length() - _ddNum.length() - lastFilledNumber.length();
                                    String addString = "";
                                    for (int n = 0; n < num; n++) {
                                        addString += "0";
                                    }

                                    ((TableFamilyElement) e).contentmap.put((String) mapentry.getKey(), lastFilledNumber + addString + (rfidNum));
                                }
                            }
                        }
                    }
                }
            } else if (e.type == 1 || e.type == 2 ||
                    e.type == 3) {
                //增值
                if (e.inputMode == 0 && e.ddStep > 0) {

                    // Restoring first makes the page content equal to the original plus step times
                    // i, not an accumulation.
                    initializationElementData(e);

                    // Whole-number content is advanced and zero-padded to its original length:
                    // "0010" with step 5 on page 3 gives "0025".
                    if (FormatUtil.isNumeric(e._content)) {
                        BigInteger bi1 = new BigInteger(e._content);
                        //总字符串长度
                        int length = e._content.length();
                        BigInteger rfidNum = bi1.add(BigInteger.valueOf(e.ddStep * i));
                        String _ddNum = String.valueOf(rfidNum);
                        int num = length - _ddNum.length();

                        String addString = "";
                        for (int k = 0; k < num; k++) {
                            addString += "0";
                        }
                        e._content = addString + rfidNum;
                    } else {

                        // Otherwise only the trailing digits change, and content without trailing
                        // digits stays as restored.
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(e._content);
                        if (matcher.find()) {
                            String numString = matcher.group();
                            BigInteger bi1 = new BigInteger(numString);
                            BigInteger rfidNum = bi1.add(BigInteger.valueOf(e.ddStep * i));

                            String lastFilledNumber = e._content.substring(0, e._content.length() - numString.length());
                            String _ddNum = String.valueOf(rfidNum);
                            int num = e._content.length() - _ddNum.length() - lastFilledNumber.length();
                            String addString = "";
                            for (int j = 0; j < num; j++) {
                                addString += "0";
                            }
                            e._content = lastFilledNumber + addString + (rfidNum);
                        }
                    }
                    LogUtils.i("递变：" + i + "," + "content:" + e._content);
                }

                // Text-family elements are told their content changed and then call
                // tryResetWidth(false), so the new text is picked up when the label is rendered.
                if (e instanceof TextFamilyElement) {
                    //通知内容数据重新读取
                    ((TextFamilyElement) e).contentChanged();
                    ((TextFamilyElement) e).tryResetWidth(false);
                }
            }

        }

    }

    /**
     * Does nothing without a data source. Page i reads row i+1; if that row is missing, every
     * bound field is set to "".
     */
    protected void fillExcelData(List<List<String>> excelDataSource, int i) {

        if (excelDataSource != null && excelDataSource.size() > 0) {

            List<String> excelDataSourceStrings = null;
            if (excelDataSource.size() > i + 1) {
                excelDataSourceStrings = excelDataSource.get(i + 1);
            }
            for (Element e : _lb.elements) {
                if (e.type == 5) {

                    if (e instanceof TableIndustryElement) {
                        TableIndustryElement element = (TableIndustryElement) e;
                        Set<Map.Entry<String, String>> textInputModeEntries = element.textInputMode.entrySet();
                        Iterator<Map.Entry<String, String>> inputModeIterator = textInputModeEntries.iterator();
                        while (inputModeIterator.hasNext()) {

                            Map.Entry<String, String> inputModeEntry = inputModeIterator.next();

                            // Only cells whose input mode is "1" or "2" take data-source values;
                            // others keep their content.
                            if("1".equals(inputModeEntry.getValue()) || "2".equals(inputModeEntry.getValue())) {
                                String excelIndexString = ((TableIndustryElement) e).textExcelColIndex.get(inputModeEntry.getKey());
                                if (excelDataSourceStrings != null) {
                                    // A column index past the end of the row gives ""; a cell with
                                    // no index takes column 0.
                                    if (!TextUtils.isEmpty(excelIndexString)) {
                                        ((TableIndustryElement) e).contentmap.put(inputModeEntry.getKey(), excelDataSourceStrings.size() > Integer.valueOf(excelIndexString) ? excelDataSourceStrings.get(Integer.valueOf(excelIndexString)) : "");
                                    } else {
                                        ((TableIndustryElement) e).contentmap.put(inputModeEntry.getKey(), excelDataSourceStrings.get(0));
                                    }
                                } else {
                                    ((TableIndustryElement) e).contentmap.put(inputModeEntry.getKey(), "");
                                }
                            }
                        }

                    } else if (e instanceof TableFamilyElement) {
                        TableFamilyElement element = (TableFamilyElement) e;
                        Set<Map.Entry<String, String>> textInputModeEntries = element.textInputMode.entrySet();
                        Iterator<Map.Entry<String, String>> inputModeIterator = textInputModeEntries.iterator();
                        while (inputModeIterator.hasNext()) {

                            Map.Entry<String, String> inputModeEntry = inputModeIterator.next();

                            if("1".equals(inputModeEntry.getValue()) || "2".equals(inputModeEntry.getValue())) {
                                String excelIndexString = ((TableFamilyElement) e).textExcelColIndex.get(inputModeEntry.getKey());
                                if (excelDataSourceStrings != null) {
                                    if (!TextUtils.isEmpty(excelIndexString)) {
                                        ((TableFamilyElement) e).contentmap.put(inputModeEntry.getKey(), excelDataSourceStrings.size() > Integer.valueOf(excelIndexString) ? excelDataSourceStrings.get(Integer.valueOf(excelIndexString)) : "");
                                    } else {
                                        ((TableFamilyElement) e).contentmap.put(inputModeEntry.getKey(), excelDataSourceStrings.get(0));
                                    }
                                } else {
                                    ((TableFamilyElement) e).contentmap.put(inputModeEntry.getKey(), "");
                                }
                            }
                        }
                    }

                } else {
                    // Non-table elements with input mode 1 or more are bound; only those with a
                    // column index of 0 or more are assigned, and an empty value becomes "".
                    if (e.inputMode >= 1) {

                        //绑定了数据源列才进行赋值
                        if (e.dataSourceColIndex >= 0) {
                            if (excelDataSourceStrings != null) {

                                if (excelDataSourceStrings.size() > e.dataSourceColIndex) {
                                    e._content = TextUtils.isEmpty(excelDataSourceStrings.get(e.dataSourceColIndex)) ? "" : excelDataSourceStrings.get(e.dataSourceColIndex);
                                } else {
                                    e._content = "";
                                }
                            } else {
                                e._content = "";
                            }
                        }

                        // Records the row read, i+1, on text-family elements before they re-read
                        // their content.
                        if (e instanceof TextFamilyElement) {
                            ((TextFamilyElement) e).dataSourceRowIndex = i + 1;
                            //通知内容数据重新读取
                            ((TextFamilyElement) e).contentChanged();
                            ((TextFamilyElement) e).tryResetWidth(false);
                        }
                    }
                }
            }

        }

    }

    /**
     * Does nothing when the snapshot map is null or empty. A table's cell map is cleared and
     * refilled from its snapshot entry; other elements take the snapshot string, which is null
     * when the entity id has no entry.
     */
    protected void initializationElementData(Element e) {
        if (e != null && elementContentMap != null && elementContentMap.size() > 0) {
            //行/列增值
            if (e.type == 5) {
                if (e instanceof TableIndustryElement) {
                    ((TableIndustryElement) e).contentmap.clear();
                    ((TableIndustryElement) e).contentmap.putAll((Map<String, String>) elementContentMap.get(e.entityId));
                } else if (e instanceof TableFamilyElement) {
                    ((TableFamilyElement) e).contentmap.clear();
                    ((TableFamilyElement) e).contentmap.putAll((Map<String, String>) elementContentMap.get(e.entityId));
                }
            } else {
                e._content = (String) elementContentMap.get(e.entityId);
            }
        }
    }

    @Override
    public float queryBatteryVoltage() {
        float voltage = super.queryBatteryVoltage();
        // Posts EventMessage(4) on the default EventBus after each voltage query, then returns the
        // value read by the base class.
        EventBus.getDefault().post(new EventMessage(4));
        return voltage;
    }

    /**
     * 打印中途执行再次执行打印命令
     */
    @Override
    protected boolean executePrintOnPrinting() {
        // Returns false for family printers and Printer112DC, and true for every other subclass.
        return !(this instanceof BaseFamilyPrinter) && !(this instanceof Printer112DC);
    }

    /**
     * Sends the cancel on a new thread so the print loop is not blocked, and resets finishOrder to
     * 0 so it is sent only once.
     */
    private void checkSendFinishOrder() {
        if (finishOrder > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendCancelContinueCmd(finishOrder);
                    finishOrder = 0;
                }
            }).start();
        }
    }

    public void sendCancelContinueCmd(byte order) {
        //只有 Q1、U20、PT26Pro 支持此命令
        boolean hasStopOrder = this instanceof PrinterQ1 || this instanceof PrinterU20 || this instanceof PrinterPT26Pro;
        // Only PrinterQ1, PrinterU20 and PrinterPT26Pro send this command; on other printers the
        // call does nothing.
        if (hasStopOrder) {
            // Fixed frame carrying the order byte; it is passed to PrintUtils.simpleCrc16 before
            // one more byte is appended and the result is sent.
            byte[] stopBytes = new byte[]{(byte) 0x88, 0, 11, 1, 0, order, 0, 0};
            PrintUtils.simpleCrc16(stopBytes);
            byte[] stopData = PrintUtils.byteMerger(stopBytes, new byte[]{(byte) 0x98});
            LogUtils.i("order:" + order + "," + Utils.bytesToHexString(stopData));
            sendBytesData(stopData);
        }

    }

    /**
     * True when any element's content can change between pages, either through a positive step
     * with input mode 0 or through any input mode above 0. Table elements are checked cell by
     * cell.
     */
    private boolean isChangeLabel(Label label) {
        if (label != null && label.elements != null && label.elements.size() > 0) {

            for (Element e : label.elements) {
                if (e.type == 5) {
                    Set set = ((TableIndustryElement) e).textDdStep.entrySet();
                    for (Iterator iterator = set.iterator();
                         iterator.hasNext(); ) {
                        Map.Entry mapentry = (Map.Entry) iterator.next();
                        String inputMode = ((TableIndustryElement) e).textInputMode.get(mapentry.getKey());
                        String ddStepString = ((TableIndustryElement) e).textDdStep.get(mapentry.getKey());
                        if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) == 0)
                                && (!TextUtils.isEmpty(ddStepString) && Integer.valueOf(ddStepString) > 0)) {
                            return true;
                        } else if ((!TextUtils.isEmpty(inputMode) && Integer.valueOf(inputMode) > 0)) {
                            return true;
                        }
                    }
                } else {
                    if (e.inputMode == 0 && e.ddStep > 0) {
                        return true;
                    } else if (e.inputMode > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 纸类型转换
     * @param paperType App中定义的纸类型
     * @return 具体协议中的纸类型
     */
    protected int convertPaperType(int paperType){
        // Maps app paper codes to protocol codes: 0 or below and 1 give 2, 2 gives 0, 3 gives 3, 4
        // gives 1, and any larger value gives 2.
        if (paperType <= 0 || paperType == 1) {
            return 2;
        } else if (paperType == 2) {
            return 0;
        } else if (paperType == 3) {
            return 3;
        } else if (paperType == 4) {
            return 1;
        } else {
            return 2;
        }
    }
}
