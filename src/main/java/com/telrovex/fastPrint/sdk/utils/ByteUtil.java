package com.telrovex.fastPrint.sdk.utils;

/**
 * byte工具
 */
public class ByteUtil {

    /**
     * 将byte转换为正数取值
     * @param v byte值
     * @return 0~255的取值
     */
    public static int getPositiveValue(byte v){
        // Same result as v & 0xFF: -1 gives 255 and -128 gives 128.
        if(v < 0){
            return 256 + v;
        }
        else{
            return v;
        }
    }
}
