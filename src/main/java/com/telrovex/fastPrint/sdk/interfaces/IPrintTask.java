/*
 * Contract for one print job. It covers the job's settings: speed, density, paper separation, the
 * page list and the image provider that renders pages. It also covers its progress (current page,
 * printed count, repeat count and total), its state and error, and the handlers told when state or
 * progress change. IPrinter.print takes a task of this type.
 */
package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.PaperSeparateType;
import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterError;

import java.util.List;

public interface IPrintTask {

    PrinterError getError();
    void setError(PrinterError printerError);

    /**
     * Speed and density are boxed Integer, so unlike the int counters they may be null.
     */
    Integer getPrintSpeed();
    void setPrintSpeed(Integer speed);


    Integer getPrintDensity();
    void setPrintDensity(Integer printDensity);

    PaperSeparateType getPaperSeparateType();
    void setPaperSeparateType(PaperSeparateType separateType);

    List<Integer> getPages();
    void setPages(List<Integer> pages);

    IPrintImageProvider getPrintImageProvider();
    void setPrintImageProvider(IPrintImageProvider imageProvider);

    void setCurrentPageNumber(int pageNumber);
    int getCurrentPageNumber();
    int getPrintedCount();
    void setPrintedCount(int printedCount);

    PrintTaskState getPrintTaskState();
    void setPrintTaskState(PrintTaskState printTaskState);

    IPrintTaskStateChangedCallbackHandler getPrintTaskStateChangedCallbackHandler();
    void setPrintTaskStateChangedCallbackHandler(IPrintTaskStateChangedCallbackHandler printTaskStateChangedCallbackHandler);

    IPrintProgressChangedCallbackHandler getPrintProgressChangedCallbackHandler();
    void setPrintProgressChangedCallbackHandler(IPrintProgressChangedCallbackHandler printProgressChangedCallbackHandler);

    void cancel();
    int getRepeatCount();
    void setRepeatCount(int repeatCount);

    int getTotalPrintCount();
}
