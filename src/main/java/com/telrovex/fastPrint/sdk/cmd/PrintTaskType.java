/*
 * Task modes. The builder writes each one's ordinal as the task type byte, Normal as 0 and Change
 * as 1, so their order matters.
 */
package com.telrovex.fastPrint.sdk.cmd;

public enum  PrintTaskType {
    //正常模式，会判断图片是否包含未更新变化部分
    Normal,
    //更新模式，图片仅仅包含变化部分，请求打印前要求禁止打印改变
    Change
}
