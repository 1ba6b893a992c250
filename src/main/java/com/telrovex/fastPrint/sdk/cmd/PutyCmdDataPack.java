/*
 * Holds one callback pack as a byte list with its declared length and decoded command. A pack is
 * the flag byte, a little-endian length, a command byte at index 3, further data, and a final
 * checksum. IsValidData checks these rules, while Parse wraps an array without checking.
 */
package com.telrovex.fastPrint.sdk.cmd;

import com.telrovex.fastPrint.sdk.utils.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class PutyCmdDataPack {
    public List<Byte> Data = new ArrayList<>();
    public int Length;
    public PutyCallbackCmd CallbackCmd;
    public int ReceivedLength;


    /**
     * Bytes add with wraparound, so the code is the low eight bits of the sum.
     */
    public static byte GetVerifyCode(List<Byte> data, int dataLen) {
        byte code = 0;
        for (int i = 0; i < dataLen; i++) {
            code += data.get(i);
        }
        return code;
    }

    /**
     * Needs at least four bytes for data[3]; the length is taken from the array size, not from
     * bytes 1 and 2.
     */
    public static PutyCmdDataPack Parse(byte[] data) {
        PutyCmdDataPack dataPack = new PutyCmdDataPack();
        dataPack.Data.clear();
        for (byte b : data) {
            dataPack.Data.add(b);
        }
        dataPack.CallbackCmd = PutyCallbackCmd.GetCmd(data[3]);
        dataPack.Length = data.length - 1;
        return dataPack;
    }

    public static boolean IsValidData(List<Byte> data) {
        if (data == null || data.size() < 5) return false;
        if (data.get(0) != PutyPrintCmd.CallbackFlag) return false;
        int dataLen = ByteUtil.getPositiveValue(data.get(1)) + ByteUtil.getPositiveValue(data.get(2)) * 256;
        // The declared length excludes only the trailing checksum, which must equal the sum of all
        // bytes before it.
        if (dataLen != data.size() - 1) return false;
        byte verify = GetVerifyCode(data, dataLen);
        if (verify != data.get(data.size() - 1)) return false;
        return true;
    }
}
