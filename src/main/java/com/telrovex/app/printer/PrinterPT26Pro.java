/*
 * Configures the fast printer path with a 203 dpi head for any des value, 48 as the row data width
 * and 960 buffered rows.
 */
package com.telrovex.app.printer;

public class PrinterPT26Pro extends BaseFastPrinter {
    
    @Override
    protected int getPrintHeadDpi(String des) {
        return 203;
    }

    @Override
    protected int getMaxRowDataWidth() {
        return 48;
    }

    @Override
    protected int getMaxBufferRowCount() {
        return 960;
    }
}
