/*
 * Paragraph length modes: 0 is automatic, 1 is fixed.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class ParagraphConstants {
    public static final int AUTO = 0;//自动模式
    public static final int FIXED = 1;//固定模式
}
