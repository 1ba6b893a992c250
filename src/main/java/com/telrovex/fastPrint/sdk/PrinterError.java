/*
 * Printer fault codes, each carried as one byte. GetError maps a byte received from the printer
 * back to its constant by checking every declared value in turn.
 */
package com.telrovex.fastPrint.sdk;

public enum PrinterError {
    None((byte) 0),
    //打印头过热
    PrintHeadOverHeat((byte) 0x01),
    //打印头解锁
    PrintHeadUnlocked((byte) 0x02),
    //打印头不匹配
    PrintHeadMismatch((byte) 0x03),
    //无纸错误
    PaperRunOut((byte) 0x10),
    PaperUnDetected((byte) 0x11),
    PaperUnidentified((byte) 0x12),
    GapUnDetected((byte) 0x13),
    HoleUnDetected((byte) 0x14),
    BlackMarkUnDetected((byte) 0x15),
    CarbonRibbonRunOut((byte) 0x20),
    CarbonRibbonUnidentified((byte) 0x21),
    //卡纸错误
    RotorLocked((byte) 0x30),
    //开盖
    LidOpened((byte) 0x40),
    //切纸失败
    CutFailed((byte) 0x50),
    //电池电量低；电池温度高
    BatteryLowLevel((byte) 0x60),
    BatteryOverHeat((byte) 0x61),

    //RFID编码写失败
    RFIDWriteFailed((byte) 0x70),
    RFIDReadFailed((byte) 0x71),

    //打印任务意外中止
    PrintTaskAborted((byte) 0x80),
    //标签高度纸仓无法容纳。（PrinterError代码，非打印机返回）
    LableHeightExceed((byte) 0xfd),
    //蓝牙连接断开。（PrinterError代码，非打印机返回）
    Disconnected((byte) 0xfe),
    Unknown((byte) 0xff);



    private byte _value;
    public byte getValue(){
        return _value;
    }
    PrinterError(byte value){
        _value=value;
    }

    /**
     * Returns null, not Unknown, when no constant has the byte, so callers must handle null. Two
     * constants sharing a byte would make the first declared one win.
     */
    public static PrinterError GetError(byte value) {
        for(PrinterError cmd:PrinterError.values()){
            if(cmd.getValue()==value)return cmd;
        }
        return null;
    }
}
