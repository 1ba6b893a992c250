/*
 * Printer contract: reports its error and state and runs a print task; print declares
 * InterruptedException and IOException.
 */
package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.PrinterError;
import com.telrovex.fastPrint.sdk.PrinterState;

import java.io.IOException;

public interface IPrinter {

    PrinterError getPrinterError();
    PrinterState getState();

    void print(IPrintTask task) throws InterruptedException, IOException;
}
