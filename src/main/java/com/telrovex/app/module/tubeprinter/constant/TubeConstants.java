/*
 * Shared tube template settings: create and edit codes, private and public codes, a page size of
 * 120, vertical (1) versus horizontal (0) layout, and line and word spacing maxima of 5, which are
 * not final.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class TubeConstants {
    public static final int TEMPLATE_ATTRIBUTE_CREATE = 0;//创建
    public static final int TEMPLATE_ATTRIBUTE_EDIT = 1;//编辑

    public static final int TEMPLATE_PRIVATE = 0;//私有模板
    public static final int TEMPLATE_PUBLIC = 1;//公用模板

    public static final int PAGE_COUNT = 120;//分页大小
    public static final int VERTICAL = 1;//单列或竖向
    public static final int HORIZONTAL = 0;//多列或者横向
    public static int LINE_SPACE_MAX = 5;//行间距最大值
    public static int WORD_SPACE_MAX = 5;//字间距最大值
}
