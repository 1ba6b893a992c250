package com.telrovex.printer;

/**
 * Factory for the current printer
 */
public interface PrinterFactory {
    BasePrinter createPrinter();
}
