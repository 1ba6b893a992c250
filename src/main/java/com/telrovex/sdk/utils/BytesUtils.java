/*
 * Converts between ints and two-byte little-endian arrays, and formats byte arrays as
 * dash-separated hex or binary text for display.
 */
package com.telrovex.sdk.utils;

public class BytesUtils {

    /**
     * @功能: short转换为byte
     */
    public static byte[] intToByte(int data) {
        byte[] b = new byte[2];
        // Writes the low byte first and then shifts; for example, 0x1234 gives {0x34, 0x12}, and
        // any bits above 16 are dropped.
        for (int i = 0; i < 2; i++) {
            Integer integer = data & 0xFF;
            b[i] = integer.byteValue();
            data = data >> 8;// 向右移8位
        }
        return b;
    }

    /**
     * @功能: byte转换为short
     */
    public static int byteToInt(byte[] b) {
        int len = 2;
        int b0 = 0;
        int s = 0;
        // Reads only b[0] and b[1], as unsigned low and high bytes, so b needs at least two
        // elements; for example, {0x34, 0x12} gives 4660, and results range from 0 to 65535.
        for (int i = 0; i < len; i++) {
            if (b[i] < 0) {
                b0 = b[i] + 256;
            } else {
                b0 = b[i];
            }
            s += b0 << (i * 8);
        }

        return s;
    }

    /**
     * Bytes转16进制
     *
     * @param bs byte [ ]
     * @return String
     */
    public static String bytes2HexString(byte[] bs) {
        StringBuilder str = new StringBuilder();
        String tmp;
        for (int i = 0; i < bs.length; i++) {
            tmp = Integer.toHexString(bs[i] & 0xFF);
            // Pads to two digits, so 10 prints as 0x0A; an empty array gives an empty string.
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            if (i != 0) {
                str.append("-");
            }
            str.append("0x").append(tmp.toUpperCase());
        }
        return str.toString();
    }

    public static String bytes2BinaryString(byte[] bs) {
        StringBuilder str = new StringBuilder();
        String tmp;
        for (int i = 0; i < bs.length; i++) {
            // Adding 0x100 forces nine binary digits, and dropping the first pads to eight; for
            // example, 5 becomes 100000101 and then 00000101.
            tmp = Integer.toBinaryString((bs[i] & 0xff) + 0x100).substring(1);
            if (i != 0) {
                str.append("-");
            }
            str.append(tmp.toUpperCase());
        }
        return str.toString();
    }
}
