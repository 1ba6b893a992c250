package com.telrovex.app.printer;

/**
 * Family printer of the "Q1" agreement (see PutyPrinterFactory). It prints like the U10: the label
 * bitmap in the family label instructions; the code that tells printers apart asks for this class
 * where it differs.
 */
public class PrinterQ1 extends PrinterU10 {
}
