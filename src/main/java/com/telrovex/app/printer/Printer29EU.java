/*
 * Industry printer with default behavior; BaseIndustryPrinter checks for this type to apply a
 * single-axis print offset.
 */
package com.telrovex.app.printer;

public class Printer29EU extends PrinterIndustryDefault {
}
