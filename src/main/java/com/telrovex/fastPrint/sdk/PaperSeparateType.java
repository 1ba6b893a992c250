package com.telrovex.fastPrint.sdk;

/**
 * 纸张分隔类型
 */
public enum PaperSeparateType
{
    /**
     * 使用间隙纸进行分隔
     */
    Gap,

    /**
     * 不使用间隙纸分隔
     */
    Continuous,

    /**
     * 使用黑标进行分隔
     */
    BlackMark,

    /**
     * 纸上打孔后进行热敏孔分隔
     */
    Hole
}
