package com.telrovex.app.module.tubeprinter.utils;

/**
 * The tube editor's name for the family editor's font tables.
 */
public class GlobalYY extends com.telrovex.app.view.stv2.tool2.GlobalYY {
}
