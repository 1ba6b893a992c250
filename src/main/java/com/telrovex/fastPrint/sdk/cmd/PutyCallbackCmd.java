/*
 * Kinds of notification the printer sends, identified by the byte at index 3 of a callback pack.
 * GetCmd maps that byte back and returns null for any unknown byte.
 */
package com.telrovex.fastPrint.sdk.cmd;

public enum PutyCallbackCmd {
    PrinterStateChanged((byte)0x01),
    PrintProgressChanged((byte)0x02),
    TaskCanceled((byte)0x03);

    private byte _value;
    public byte getValue(){
        return _value;
    }
    PutyCallbackCmd(byte value){
        _value=value;
    }

    static PutyCallbackCmd GetCmd(byte value){
        for(PutyCallbackCmd cmd:PutyCallbackCmd.values()){
            if(cmd.getValue()==value)return cmd;
        }
        return null;
    }
}
