/*
 * Industry printer overriding package size to 512 and time interval to 100.
 */
package com.telrovex.app.printer;

public class Printer112DC extends PrinterIndustryDefault {
    @Override
    protected int getPackageSize() {
        return 512;
    }

    @Override
    protected int getTimeInterval() {
        return 100;
    }
}
