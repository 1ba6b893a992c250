package com.telrovex.app.module.tubeprinter.utils;

import java.util.regex.Pattern;

/**
 * Regex patterns for checking whether text can be stored in a given 2D barcode type.
 */
public class QRCodeRegexUtils {

    /**
     * 正则表达式：验证二维码-QR Code
     */
    public static final String REGEX_QR_Code = "^[A-Z0-9 $%+-./:]*$";

    /**
     * 正则表达式：验证二维码-Data Matrix (ASCII)
     */
    public static final String REGEX_Data_Matrix_ASCII = "^[\\x20-\\x7E]*$";

    /**
     * 正则表达式：验证二维码-Aztec
     */
    public static final String REGEX_Aztec = "^[A-Z0-9 $%+-./:]*$";

    /**
     * 正则表达式：验证二维码-PDF417
     */
    public static final String REGEX_PDF417 = "^[A-Z0-9 $%+-./:]*$";


    /**
     * 正则表达式：验证二维码-DataMatrix(Unicode)，包含基本拉丁字母、拉丁文补充-1、拉丁文扩充-A、拉丁文扩充-B、拉丁文扩充附加
     * 存在存入不进去 汉字 和 日文俄文
     */
    public static final String REGEX_Data_Matrix_Unicode = "^[\\u0020-\\u007F\\u00A0-\\u00FF\\u0100-\\u017F\\u0180-\\u024F\\u1E00-\\u1EFF]*$";


    /**
     * 校验二维码 -> Data Matrix编码（ASCII）
     *
     * @param str
     * @return
     */
    public static boolean isQRCodDataMatrixASCII(CharSequence str) {
        // Accepts only printable ASCII, space (0x20) through tilde (0x7E), so tabs and line breaks
        // fail.
        return isMatch(REGEX_Data_Matrix_ASCII, str);
    }

    /**
     * @param regex 正则表达式字符串
     *              value 要匹配的字符串
     * @return 如果value 符合 regex的正则表达式格式,返回true, 否则返回 false;
     */
    public static boolean isMatch(String regex, CharSequence value) {
        // Null or empty input always fails, even for patterns that match an empty string.
        // Pattern.matches compiles the regex on each call and must match the whole value.
        return value != null && value.length() > 0 && Pattern.matches(regex, value);
    }

}
