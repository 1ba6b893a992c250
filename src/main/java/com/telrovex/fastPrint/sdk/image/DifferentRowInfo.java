package com.telrovex.fastPrint.sdk.image;

/**
 * 不同行数据信息
 */
public class DifferentRowInfo {

    /**
     * 行序号
     */
    public int RowIndex;

    /**
     * 不同部分的X轴偏移
     */
    public int OffsetX;

    /**
     * 不同部分的数据
     */
    public byte[] Data;

    /**
     * 新的整行数据
     */
    public byte[] NewRow;
}
