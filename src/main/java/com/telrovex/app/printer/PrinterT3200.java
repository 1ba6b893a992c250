package com.telrovex.app.printer;

/**
 * Industry printer of the "T3200" agreement (see PutyPrinterFactory). It takes the same print
 * content as the T6000AC; PutyBasePrinter groups the three where they differ from other models.
 */
public class PrinterT3200 extends PrinterT6000ac {
}
