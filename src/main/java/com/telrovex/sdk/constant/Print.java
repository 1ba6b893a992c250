/*
 * Three int codes, 0x01 to 0x03, labelling print status, error status and ribbon-usage status.
 */
package com.telrovex.sdk.constant;

public class Print {
    /**
     * 打印状态
     */
    public static final int PRINT_STATUS = 0x01;
    /**
     * 错误状态
     */
    public static final int PRINT_ERROR_STATUS = 0x02;
    /**
     * 获取墨带使用状态
     */
    public static final int GET_RIBBON_USAGE_STATUS = 0x03;
}
