/*
 * Direction codes for paging: 0 is the previous page, 1 the next.
 */
package com.telrovex.app.module.tubeprinter.constant;

//上一页--下一页
public class PageIndex {
    public static final int PREVIOUS = 0;//上一页
    public static final int NEXT = 1;//下一页
}
