/*
 * Byte constants for the printer command set. The byte arrays are whole commands sent as they
 * stand. The single bytes are opcodes that PutyCmdDataBuilder follows with its own two-byte
 * little-endian arguments. CallbackFlag marks the first byte of each pack that
 * PutyCallbackDataParser assembles.
 */
package com.telrovex.fastPrint.sdk.cmd;

public class PutyPrintCmd{
    //共同命令
    public static final byte[]  ClearBuffer = {0x1B,0x40};
    /**
     * These two differ only in their sixth byte, 0x30 and 0x31, and unlike the other arrays they
     * are not final.
     */
    public static byte[]  SetPrintDensity = {(byte) 0X1D,0x28,0x4B,0x03,0x00,0x30,0x30,0x01};
    public static byte[]  SetPrintSpeed = {(byte) 0X1D,0x28,0x4B,0x03,0x00,0x31,0x30,0x01};
    /**
     * The four paper type commands differ only in their last byte, 0 to 3.
     */
    public static final byte[]  SetPaperSeparateType_Continuous = {(byte) 0X1D,0x28,0x4B,0x03,0x00,0x33,0x30,0x00};
    public static final byte[]  SetPaperSeparateType_Black = {(byte) 0X1D,0x28,0x4B,0x03,0x00,0x33,0x30,0x01};
    public static final byte[]  SetPaperSeparateType_Gap = {(byte) 0X1D,0x28,0x4B,0x03,0x00,0x33,0x30,0x02};
    public static final byte[]  SetPaperSeparateType_Hole = {(byte) 0X1D,0x28,0x4B,0x03,0x00,0x33,0x30,0x03};
    //通知指令开始标记
    public static final byte CallbackFlag = 0X0A;
    //获取打印机状态
    public static final byte GetPrinterState = (byte)0X87;
    //校准纸张到下一个检测限位
    public static final byte GoToGap = 0X0C;
    public static final byte GoToFullCut = 0X0D;

    //步进式打印指令
    //设置打印任务信息
    public static final byte SetTaskInfo = (byte)0X80;
    //添加空白行
    public static final byte AddEmptyRows = 0x15;
    //添加行数据
    public static final byte AddRow = 0x16;
    //添加RLE编码行数据
    public static final byte AddRleRow = 0x18;
    //重复上一行
    public static final byte RepeatLastRow = (byte)0X81;
    //更新打印任务信息
    public static final byte SetChangePrintTaskInfo = (byte)0X82;
    //更新编号为行号的行数据
    public static final byte UpdateRow = (byte)0X83;
    //更新编号为行号的RLE编码行数据
    public static final byte UpdateRleRow = (byte)0X84;
    //打印更新后的图片
    public static final byte PrintUpdatedImage = (byte)0X85;
    //取消打印任务
    public static final byte CancelPrintTask = (byte)0X86;
}
