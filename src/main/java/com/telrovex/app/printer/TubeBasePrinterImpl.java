/*
 * Runs a tube-label print job on a PrintThread and turns each label bitmap into a printer command
 * stream. printLabels copies the job settings into inherited fields, hooks the progress dialog so
 * that dismissing it sets stopPrintNextPage, and starts the thread. On that thread, printExecute
 * walks the data beans from printOffset, renders each label and sends it with a 1-based sequence
 * number. generateLabelInstructions packs the rows: leading blank rows become a header offset, and
 * blank rows between or after printed rows become one-line feed commands. setPrintErrorCallback
 * maps printer status bytes onto PrintStatus flags for the listener.
 */
package com.telrovex.app.printer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
import com.telrovex.app.module.tubeprinter.bean.TubePrintParameterBean;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.PrintThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

//管件机最基本的几个设置
public class TubeBasePrinterImpl extends TubeBasePrinter {

    private static final String TAG = "TubeBasePrinterImpl";

    protected HashMap<String, String> hashMap = new HashMap<>();

    protected List<TubeLabel> labels;//标签对象
    protected TubePrintParameterBean printPara;//打印参数
    /**
     * printExecute reads this list from printOffset up to its size, and each bean supplies the
     * label rendered for one sequence number.
     */
    protected List<PrintDataBean> totalPrintDataBean;//打印数据对象实体bean实列

    /**
     * Returns at once after starting the worker thread, and printing continues there. printPara
     * and dialog are dereferenced directly, so neither may be null.
     */
    public void printLabels(Context context, List<TubeLabel> labels, int printOffset, TubePrintParameterBean printPara, List<PrintDataBean> totalPrintDataBean, NewProgressDialog dialog, OnPrintStatusListener putyOnPrintStatusListener) {
        stopPrintNextPage = false;
        _context = context;
        this.labels = labels;
        this.printOffset = printOffset;
        this.printPara = printPara;
        // consumablesTypeSpec also picks the interval returned by getTimeInterval. The density and
        // half-cut values are sent with the first label of the job.
        consumablesTypeSpec = printPara.consumablesTypeSpec;
        des = printPara.printDensity;
        halfCutMethod = printPara.halfCutMethod;
        halfCutDepth = printPara.halfCutDepth;
        isSixNineLine = printPara.isSixNineLine;
        mCount = printPara.printCount;
        setMoveValue(printPara.leftRightPrintPosition, printPara.upLowPrintPosition);
        this.totalPrintDataBean = totalPrintDataBean;
        _dialog = dialog;
        // Dismissing the dialog, from any cause, only raises the flag. The loop stops at its next
        // check, so a label already being sent still goes out.
        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopPrintNextPage = true;
            }
        });
        bluetoothName = SharePreUtil.getBluetoothName();
        this.putyOnPrintStatusListener = putyOnPrintStatusListener;
        // Status changes are posted through refreshUI, not delivered on the print thread.
        callback = new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {

                 refreshUI.post(new Runnable() {
                     @Override
                     public void run() {
                         // The listener field is read when the posted task runs, not when the
                         // status arrives. A later printLabels call that replaces it redirects
                         // updates still pending.
                         TubeBasePrinterImpl.this.putyOnPrintStatusListener.onPrintStatusChanged(printStatus);
                     }
                 });

            }

            @Override
            public void onPrintCompleted(boolean isStop) {

            }

        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                // With no saved Bluetooth name the thread ends here without calling printComplete.
                if (TextUtils.isEmpty(bluetoothName)) {
                    return;
                }
                // Clears what a previous job left behind: the stop flag, the sender's print status
                // and the shared PrintUtils map.
                stopPrintNextPage = false;
                dataSendUtil.resetPrintStatus();
                PrintUtils.hashMap.clear();
                // The count covers all beans, not just those after printOffset. With 5 beans and
                // offset 2, labels 3 to 5 are sent with sequences 3, 4 and 5, and sequence 5
                // carries the end command.
                totalPrintCount = totalPrintDataBean.size();

                printExecute();
            }
        });
        printThread.start();

    }

    /**
     * Prints from printOffset up to totalPrintCount. A stop is checked twice per label so a
     * dismiss during bitmap creation still prevents that label from being sent. Any exception ends
     * the job through printComplete(true).
     */
    protected void printExecute() {
        try {
            LogUtils.i("printExecute");
            String bluetoothName = SharePreUtil.getBluetoothName();
            if (TextUtils.isEmpty(bluetoothName) || dataSendUtil == null) {
                return;
            }
            bluetoothName.toUpperCase();

            queryPrintLengthCalibration();
            // The stop flag is checked before and after rendering, so a dismissal during
            // createPrintBitmap still keeps that label from being sent.
            for (int i = printOffset; i < totalPrintCount; i++) {
                if (stopPrintNextPage) {
                    LogUtils.d(TAG, "printExecute 停止打印");
                    printComplete(true);
                    return;
                }
                _lb = totalPrintDataBean.get(i).getPrintLabel();
                // The 690-line choice from the job parameters is set on every label before it is
                // rendered.
                _lb.isUse690Line = isSixNineLine;
                mBitmap = createPrintBitmap(_lb);
                if (stopPrintNextPage) {
                    LogUtils.d(TAG, "printExecute 停止打印");
                    printComplete(true);
                    return;
                }
                LogUtils.d(TAG, "printExecute 继续打印");
                sendPrintData(i + 1);
            }
            // false is reported only after every label was sent; a stop or an exception reports
            // true.
            printComplete(false);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }


    @Override
    protected void sendPrintData() {
        LogUtils.i("send tube print data");
        // Density and half-cut settings are sent once per job, only with the first label sent
        // (currentSeq printOffset + 1), not before every label.
        if (totalPrintCount > 0 && currentSeq == printOffset + 1) {
            // 浓度和半切切化方式统一设置一次。
            setDensity(true);
            setHalfCutMethod(true);
            setHalfCutDepth(true);

        }
        // The page type is forced to 2, so generateLabelInstructions always writes trailing blank
        // rows as line feeds and puts the full bitmap height in the header.
        _lb.printInfo.PageType = 2;
        byte[] sendStr = generateLabelInstructions(mBitmap, _lb.printInfo.PageType, totalPrintCount, currentSeq);
        sendLabelBytes(sendStr, false);
    }

    /**
     * 生成打印数据
     */
    protected byte[] generateLabelInstructions(Bitmap mbitmap, int pageType, int printCount, int perCount) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Bytes per row use integer division, so a width of 385 gives 48 and the last partial byte
        // is not counted.
        int viewlen = mbitmap.getWidth() / 8;
        int height = mbitmap.getHeight();
        byte[] combineData = new byte[0];
        // 标志是否连续空白线的首行
        boolean isFirst = true;
        // 中间待写入的空白行数量
        int preNum = 0;
        // 前几行的白行数量
        int individual = 0;
        // 最后一个首部空白行的位置
        int startIndex = 0;
        try {
            for (int i = 0; i < height; i++) {
                byte[] bytes = bitmapRowToBytes(mbitmap, i, false);
                // The code treats a converted row of two bytes starting with 0x15 as blank.
                if (bytes.length == 2 && bytes[0] == 0x15) {
                    // Leading blank rows are only counted and never written. startIndex ends at
                    // the last leading blank row and bounds the backward scan below.
                    if (isFirst) {
                        individual++;//记录前几行的白行数量，用于填充底纸的长度
                        startIndex = i;
                    } else {
                        preNum++;//记录空白行数量
                    }
                } else {
                    // Blank rows in the middle are deferred and flushed as line feeds only when a
                    // later printed row arrives. Blank rows at the bottom are never flushed here;
                    // the backward scan handles them.
                    for (; preNum > 0; preNum--) {
                        byteArrayOutputStream.write(PrintUtils.ORDER_ONE_LINE);
                    }
                    byteArrayOutputStream.write(bytes);
                    isFirst = false;
                }
            }
            // 尾部空白行数量
            int offset = 0;
            // Scans from the last row down to, but not including, startIndex. With height 100,
            // rows 0-9 blank and rows 90-99 blank, individual is 10, startIndex is 9 and offset is
            // 10. If every row is blank, individual equals height and this loop does not run.
            for (int i = (height - 1); i > startIndex; i--) {
                byte[] bytes = bitmapRowToBytes(mbitmap, i, false);
                if (bytes.length != 2 || bytes[0] != 0x15) {
                    break;
                }
                offset++;
                if (pageType == 2) {// 不干胶包含基纸
                    byteArrayOutputStream.write(PrintUtils.ORDER_ONE_LINE);
                }
            }
            // In that example the printed span is 100 - 10 - 10 = 80, giving bytes 80 and 0.
            // individual is split the same way, so 300 gives 44 and 1.
            int length = height - individual - offset;
            int height1 = length % 256;
            int height2 = length / 256;
            int index1 = individual % 256;
            int index2 = individual / 256;

            // For page type 2 the header carries the whole bitmap height, which is 100 and 0 in
            // the example, instead of the printed span.
            if (pageType == 2) {// 不干胶包含基纸
                height1 = height % 256;
                height2 = height / 256;
            }
            // 组装后的打印指令
            int lenght = byteArrayOutputStream.toByteArray().length;
            // The body length goes into the header as four little-endian bytes, so 1000 becomes
            // 0xE8, 0x03, 0, 0. The header is then followed by the body.
            combineData = byteMerger(PrintUtils.initPrintOrder(height1, height2, index1, index2, viewlen, 0, printCount, perCount,
                    lenght & 0xFF, (lenght >> 8) & 0xFF, (lenght >> 16) & 0xFF, (lenght >> 24) & 0xFF),
                    byteArrayOutputStream.toByteArray());

            // Only the label whose sequence equals the job count gets the end command.
            if (perCount == printCount) {
                combineData = byteMerger(combineData, PrintUtils.ORDER_END_CMD);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If a write fails before the merge, the empty array is returned.
        return combineData;
    }


    /**
     * 得到位图中各个像素点
     *
     * @param bm      位图
     * @param index   位置
     * @param percent 比例
     * @return 点信息
     */
    protected byte[] bitmapRowToBytes(Bitmap bm, int index, boolean percent) {
        // Delegates to the SDK converter with a fixed false flag, whatever percent is passed.
        return PrintUtils.bitmapRowToBytesArrayNoPressed(bm, index, false);
    }

    @Override
    protected void setPrintErrorCallback(byte[] status, PrintStatus printStatus, boolean isNoGapDetected, OnPrintStatusListener callback){
        // status[0] must exist. Its bits are tested in this order and only the first match is
        // reported, so 0x0C sets isPaper but not isUpperCoverOpen. Bit 0x02 counts only when
        // isNoGapDetected is true; otherwise the chain moves on to the next bit.
        if (isNoGapDetected && (status[0] & 0x02) == 0x02) {
            printStatus.isNoGapDetected = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }

        } else if ((status[0] & 0x04) == 0x04) {
            printStatus.isPaper = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "打印机缺纸");
        } else if ((status[0] & 0x08) == 0x08) {
            printStatus.isUpperCoverOpen = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "上盖打开");
        } else if ((status[0] & 0x10) == 0x10) {
            //机芯异常

            printStatus.isMovementType = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "机芯异常");
        } else if ((status[0] & 0x20) == 0x20) {
            //打印头过热，

            printStatus.isPrintHeadOverheating = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "打印头过热");
        } else if ((status[0] & 0x40) == 0x40) {
            //插入碳带不可识别

            printStatus.isUnrecognizedCarbonTape = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "插入碳带不可识别");
        } else if ((status[0] & 0x80) == 0x80) {
            //碳带用尽
            printStatus.isOutOfCarbonTape = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "碳带用尽");
        } else if (status.length == 2) {
            if (status[1] == 0x01) {
                printStatus.isConsumablesError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "材料错误");
            } else if (status[1] == 0x02) {

                printStatus.isNoFindSticker = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未检测到贴纸");
            } else if (status[1] == 0x03) {

                printStatus.isNoFindConsumables = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未检测到耗材");
            } else if (status[1] == 0x04) {

                printStatus.isNoDiscernmentSticker = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未识别到贴纸");
            } else if (status[1] == 0x05) {

                printStatus.isConsumablesUseUp = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "耗材用尽");
            } else if (status[1] == 0x06) {

                printStatus.isStickerUseUp = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "贴纸用尽");
            } else if (status[1] == 0x07) {

                printStatus.isStickerError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "贴纸异常");
            } else if (status[1] == 0x08) {

                printStatus.isNoFindRibbon = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未检测到色带");
            } else if (status[1] == 0x10) {

                printStatus.isNoDiscernmentRibbon = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "未识别到色带");
            } else if (status[1] == 0x18) {//bit3+bit4异常
                printStatus.isRibbonUsePuOrConsumablesError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "色带用尽或耗材异常");
            } else if (status[1] == 0x20) {
                printStatus.isRibbonError = true;
                if (callback != null) {
                    callback.onPrintStatusChanged(printStatus);
                }
                LogUtils.d(TAG, "色带异常");
            }
        } else {
            // Reached when no tested bit is set and the reply is not two bytes long, for example a
            // single byte of 0x01.
            printStatus.isUnknownError = true;
            if (callback != null) {
                callback.onPrintStatusChanged(printStatus);
            }
            LogUtils.d(TAG, "未知错误");
        }
    }

    @Override
    protected int getTimeInterval(){
        // Consumable types 0, 1 and 2 get 160; every other type keeps 220.
        int time = 220;
        switch (consumablesTypeSpec) {
            case 0:
            case 1:
            case 2:
                time = 160;
                break;
            default:
                break;
        }
        return time;
    }

    protected void checkVersion(){

    }
    @Override
    protected int getPackageSize() {
        return 1024;
    }
}
