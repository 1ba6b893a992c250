/*
 * Builds a new PrintStatus from a print task's state and error. A Fault state sets the one flag
 * that matches the error, and a null or unlisted error sets isUnknownError. Any other state sets
 * no flag. printType is 0 on both paths, and the printed count is copied either way.
 */
package com.telrovex.sdk;

import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterError;
import com.telrovex.fastPrint.sdk.interfaces.IPrintTask;
import com.telrovex.sdk.bean.PrintStatus;

/**
 * IPrintTask 对象转换成 PrintStatus 对象的工具类
 */
public class PrintStatusConverter {

    /**
     * 将打印任务转换为打印状态
     */
    public PrintStatus GetPrintStatus(IPrintTask printTask) {
        // 打印任务状态查询
        PrintTaskState printTaskState = printTask.getPrintTaskState();
        // A new object on each call, so flags not set here keep PrintStatus's defaults.
        PrintStatus printStatus = new PrintStatus();
        if (printTaskState == PrintTaskState.Fault) {
            // 出错
            printStatus.printType = 0;
            // 打印错误类型查询
            PrinterError error = printTask.getError();
            if (error != null) {
                switch (error) {
                    case Unknown:
                        printStatus.isUnknownError = true;
                        break;
                    case CutFailed:
                        printStatus.isCutterError = true;
                        break;
                    case LidOpened:
                        printStatus.isUpperCoverOpen = true;
                        break;
                    case PaperRunOut:
                        printStatus.isPaper = true;
                        break;
                    case BatteryLowLevel:
                        printStatus.isLowBattery = true;
                        break;
                    case BatteryOverHeat:
                        printStatus.isBatteryHighTemperature = true;
                        break;
                    case GapUnDetected:
                        printStatus.isNoGapDetected = true;
                        break;
                    case PaperUnidentified:
                        printStatus.isNotDetected = true;
                        break;
                    // PaperUnidentified and PaperUnDetected both set isNotDetected, so the result
                    // cannot tell them apart.
                    case PaperUnDetected:
                        // 没检测到纸张
                        printStatus.isNotDetected = true;
                        break;
                    case PrintHeadOverHeat:
                        printStatus.isPrintHeadOverheating = true;
                        break;
                    case LableHeightExceed:
                        printStatus.lableHeightExceed = true;
                        break;
                    default:
                        printStatus.isUnknownError = true;
                }
            } else {
                printStatus.isUnknownError = true;
            }
        } else {
            // 正常
            printStatus.printType = 0;
        }
        // Copied for faulted and normal tasks alike, so a failed task still reports how many
        // copies printed.
        printStatus.currentPrintingNumber = printTask.getPrintedCount();
        return printStatus;
    }
}
