package com.telrovex.printer;

/**
 * control command
 */

public class PrintCmd {
	public static final byte CMD_CANCEL = 0x01;	// Cancel printing
	public static final byte CMD_PAUSE = 0x02;	// Pause printing
	public static final byte CMD_CONTINUE = 0x03;	// Continue printing

}
