/*
 * Drives printing through the fastPrint SDK. printExcute builds a PrinterBase over a Bluetooth
 * device, sets its buffer limits from the subclass's abstract getters, and hands it a PrintTask.
 * The task pulls each page image on demand through GenerateBitmap, which fills step and Excel data
 * into the shared label _lb and renders it with createPrintBitmap. Progress and state callbacks
 * feed updatePrintProgress, callback and printComplete, and stopping the next page or cancelling
 * cancels the current SDK task before the inherited cancel runs.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;

import com.telrovex.app.view.stv.core.Label;
import com.telrovex.fastPrint.sdk.PaperSeparateType;
import com.telrovex.fastPrint.sdk.PrintTask;
import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterBase;
import com.telrovex.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.telrovex.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.telrovex.sdk.CustomBluetoothDevice;
import com.telrovex.sdk.PrintStatusConverter;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

public abstract class BaseFastPrinter extends PrinterIndustryDefault {

    protected PrinterBase fastPrintApi;

    private static String TAG = "FastPrint";

    protected IPrintTask _currentPrintTask;

    /**
     * Maps PageType 1 to 4 to gap, continuous, hole and black mark; any other value keeps Gap.
     */
    private PaperSeparateType getPaperSeparateType(){
        PaperSeparateType separateMode = PaperSeparateType.Gap;
        switch (_lb.printInfo.PageType){
            case 1:
                separateMode = PaperSeparateType.Gap;
                break;
            case 2:
                separateMode = PaperSeparateType.Continuous;
                break;
            case 3:
                separateMode = PaperSeparateType.Hole;
                break;
            case 4:
                separateMode = PaperSeparateType.BlackMark;
                break;
        }
        return separateMode;
    }



    /**
     * @param excelDataSource Excel表格数据集合
     * @param pageList        要打印的页码集合
     * @param repeatCount     标签重复打印的张数
     * @param startIndex      已打印的起始张数
     * @return 构建好的打印任务
     */

    IPrintTask generatePrintTask(final List<List<String>> excelDataSource, List<Integer> pageList, int repeatCount,int startIndex) {
        // startIndex is stored as the already-printed count; density and speed come from the
        // inherited des and speed fields.
        IPrintTask task = new PrintTask();
        //设置构建的起始打印索引
        task.setPrintedCount(startIndex);
        //设置打印的重复张数
        task.setRepeatCount(repeatCount);
        //设置设置打印的页码集合
        task.setPages(pageList);
        //设置打印的图形浓度
        task.setPrintDensity(des);
        //设置打印的图形速度
        task.setPrintSpeed(speed);
        //设置标签打印模式
        task.setPaperSeparateType(getPaperSeparateType());
        //设置标签的打印图形提供器回调
        task.setPrintImageProvider(new IPrintImageProvider() {
            @Override
            public Bitmap GenerateBitmap(int index) {

                // Step and Excel data are written into _lb before rendering, so each index is
                // drawn with its own field values; the bitmap is also kept in mBitmap.
                fillStepData(index);
                fillExcelData(excelDataSource, index);
                //生成当前页的打印图片
                mBitmap = createPrintBitmap(_lb);
                return mBitmap;
            }
        });
        //订阅打印进度变化时的回调，并更新UI
        task.setPrintProgressChangedCallbackHandler(new IPrintProgressChangedCallbackHandler() {
            @Override
            public void OnPrintProgressChangedCallback(IPrintTask task, int completedCount) {
                updatePrintProgress(completedCount,task.getTotalPrintCount());
            }
        });
        //订阅打印任务状态变化时的回调，可根据任务状态更新用户端界面状态
        task.setPrintTaskStateChangedCallbackHandler(new IPrintTaskStateChangedCallbackHandler() {
            @Override
            public void OnPrintTaskStateChangedCallback(IPrintTask task, PrintTaskState state) {
                //在任务状态变化时，根据当前的任务状态获取打印机状态信息并回调
                if (state == PrintTaskState.Fault) {
                    // A fault reports the converted printer status, then ends the job with
                    // printComplete(true). Completed and Canceled end it with printComplete(false)
                    // without reporting, and every other state is only reported.
                    PrintStatusConverter statusConverter = new PrintStatusConverter();
                    PrintStatus status = statusConverter.GetPrintStatus(task);
                    callback.onPrintStatusChanged(status);
                    printComplete(true);
                } else {
                    if(state == PrintTaskState.Completed||state==PrintTaskState.Canceled){
                        printComplete(false);
                    }else{
                        PrintStatusConverter statusConverter = new PrintStatusConverter();
                        PrintStatus status = statusConverter.GetPrintStatus(task);
                        callback.onPrintStatusChanged(status);
                    }

                }

            }
        });

        return task;
    }

    @Override
    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        super.setStopPrintNextPage(stopPrintNextPage);
        LogUtils.i("set stop:"+stopPrintNextPage);
        if(stopPrintNextPage){
            cancelPrintTask();
        }
    }

    @Override
    public void cancelPrintTask() {
        // The SDK task, if one has been built, is cancelled before the inherited cancel runs.
        if (_currentPrintTask != null) {
            _currentPrintTask.cancel();
        }
        super.cancelPrintTask();
    }

    protected abstract int getMaxBufferRowCount();

    protected abstract int getMaxRowDataWidth() ;

    @Override
    protected void printExcute() {
        try {
            //初始化标签对象
            _lb = (Label) printObject;

            // A new PrinterBase is created on every run, and both buffer limits are set on it
            // before print is called.
            fastPrintApi = new PrinterBase(new CustomBluetoothDevice());
            fastPrintApi.setMaxBufferRowCount(getMaxBufferRowCount());
            fastPrintApi.setMaxRowDataWidth(getMaxRowDataWidth());
            //构建打印任务
            _currentPrintTask = generatePrintTask(_lb.excelDataSource, dataPages, mCount, printOffset);
            fastPrintApi.print(_currentPrintTask);

        } catch (Exception e) {
            // Failures while building or starting the task are only logged; no status or
            // completion is sent from here.
            e.printStackTrace();
            LogUtils.e("printHelper",""+e);
        }
    }


}
