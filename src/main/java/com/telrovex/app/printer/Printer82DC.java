/*
 * Keeps the default industry label flow but fixes the package size at 512 and the time interval at
 * 60.
 */
package com.telrovex.app.printer;

public class Printer82DC extends PrinterIndustryDefault {
    @Override
    protected int getPackageSize() {
        return 512;
    }

    @Override
    protected int getTimeInterval() {
        return 60;
    }

}
