/*
 * Print ordering codes, 1 for order first and 0 for repeat first; the fields are not final.
 */
package com.telrovex.app.module.tubeprinter.constant;

/**
 * 打印重复方式
 */
public class PrintRepeatMethod {
    public static int ORDER_PRIORITY = 1;//顺序优先
    public static int REPEAT_PRIORITY = 0;//重复优先
}
