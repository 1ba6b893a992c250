/*
 * Static string helpers for an Android app: regex checks of number-like text, lenient
 * string-to-number parsing, JSON-style escaping, newline flattening, and two TextWatcher
 * installers that rewrite EditText content as the user types. The three parsers share one path:
 * strip spaces, fall back to a default when numberValidate rejects the characters, pull every
 * hyphen out as a sign flag, then parse as a float. etFilter runs input through intValidate,
 * floatStringValidate and cValidate in turn, all routed through regex, and reuses getS2F to clamp
 * decimal input. The only shared state is the application instance used to open assets.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.view.XEditText;
import com.telrovex.sdk.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final String TAG = "StringUtils";
    /**
     * Captured once when the class loads; only readAsset uses it, to reach the asset manager.
     */
    private static PrintApplication app = PrintApplication.getInstance();

    public static boolean isEnglish(String charaString) {
        // The whole string must match, and the star also lets an empty string through, so ""
        // returns true.
        return charaString.matches("^[a-zA-Z]*");
    }

    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The pattern allows an optional sign and an optional fractional part, so both "-3" and
        // "2.50" match.
        return str.matches("-?[0-9]+(\\.[0-9]+)?");
    }

    public static boolean textContainsKhmer(String text) {
        // Each UTF-16 char is tested on its own; the first one whose block is KHMER ends the scan.
        char[] chars = text.toCharArray();
        for (char c : chars) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
            if (unicodeBlock == Character.UnicodeBlock.KHMER) {
                return true;
            }
        }
        return false;
    }

    public static String JsonFormat(String s) {
        // Escapes quote, backslash, slash and the five named control characters; for example a"b/c
        // becomes a\"b\/c, and any other char is copied unchanged.
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '/':
                    out.append("\\/");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    public static byte[] readAsset() {
        // The buffer is fixed at 307200 bytes and is returned as it stands, so its length never
        // reflects the asset's size.
        byte[] buffer = new byte[1024 * 300];
        try {
            InputStream open = app.getResources().getAssets().open("test.bytes");
            open.read(buffer);
            String result = new String(buffer);
            LogUtils.i("print", "result:" + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 将传入的对象转成字符串
     *
     * @param value 任意类型的值
     */
    public static <T> String beanToString(T value) {
        // A null value throws here. Integers and Longs are rendered with plain concatenation,
        // Strings pass through, and everything else, for example a Boolean, is serialised with
        // fastjson.
        Class<?> clazz = value.getClass();
        if (clazz == int.class || clazz == Integer.class) {
            return "" + value;
        } else if (clazz == String.class) {
            return (String) value;
        } else if (clazz == long.class || clazz == Long.class) {
            return "" + value;
        } else {
            return JSON.toJSONString(value);
        }
    }

    /**
     * 字符串转整数，非法数字时默认值为"0"
     */
    public static int getS2I(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        // Spaces are removed before validation, so " 1 2" is read as 12.
        str = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(str) || !numberValidate(str)) {
            str = "0";
        }

        boolean isNegative = false;
        // Any hyphen anywhere marks the result negative and all hyphens are removed; " -12.7"
        // becomes 12.7, truncates to 12 and returns -12.
        if (str.contains("-")) {
            isNegative = true;
            str = str.replaceAll("-", "");
        }
        int abs;
        try {
            // Going through Float lets decimal input truncate toward zero; text such as "1.2.3"
            // passes numberValidate but fails here and yields 0.
            abs = Float.valueOf(str).intValue();
        } catch (NumberFormatException e) {
            abs = 0;
        }
        if (isNegative) {
            return -abs;
        }
        return abs;
    }

    /**
     * 字符串转整数，非法数字时默认值为"1"
     */
    public static int getS2I2(String str) {
        if (TextUtils.isEmpty(str)) {
            // Empty input still gives 0; only text with illegal characters or an unparsable number
            // gives the default 1.
            return 0;
        }

        str = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(str) || !numberValidate(str)) {
            str = "1";
        }

        boolean isNegative = false;
        if (str.contains("-")) {
            isNegative = true;
            str = str.replaceAll("-", "");
        }
        int abs;
        try {
            abs = Float.valueOf(str).intValue();
        } catch (NumberFormatException e) {
            // Returns 1 directly, skipping the sign handling, so "-1.2.3" yields 1 rather than -1.
            return 1;
        }
        if (isNegative) {
            return -abs;
        }
        return abs;
    }

    public static float getS2F(String str, boolean isGet) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        str = str.replaceAll(" ", "");
        if (TextUtils.isEmpty(str) || !numberValidate(str)) {
            str = "0";
        }

        boolean isNegative = false;
        if (str.contains("-")) {
            isNegative = true;
            str = str.replaceAll("-", "");
        }
        float abs;
        try {
            abs = Float.valueOf(str);
        } catch (NumberFormatException e) {
            abs = 0;
        }
        // isGet true drops the sign: "-2.5" returns 2.5 with isGet true and -2.5 with isGet false.
        if (isNegative && !isGet) {
            abs = -abs;
        }
        return abs;
    }

    public static boolean numberValidate(String str) {
        // Accepts one or more digits, dots or hyphens in any order, so "1.2.3" and "--" both pass.
        String regex = "^[\\d.-]+$";
        return regex(regex, str);
    }

    public static boolean regex(String reg, String str) {
        // The pattern is compiled on every call; any exception, such as a malformed pattern, is
        // logged and turns into false.
        try {
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(str);
            return matcher.matches();
        } catch (Exception e) {
            LogUtils.e(TAG, "regex e:" + e);
        }
        return false;
    }

    public static boolean intValidate(String str) {
        // Digits and hyphens only, so "1-2" passes although Integer.valueOf later rejects it.
        String regex = "^[\\d-]+$";
        return regex(regex, str);
    }

    public static boolean floatStringValidate(String str) {
        // A leading run of digits and hyphens, optionally followed by one character and at least
        // one more digit.
        String regex = "^[-0-9]+(.[0-9]+)?$";
        return regex(regex, str);
    }

    public static boolean cValidate(String str) {
        // The last check in etFilter before input is treated as illegal and cleared.
        String regex = "^[\\d-.]+$";
        return regex(regex, str);
    }

    /**
     * 输入过滤，将数值限制在min和max之间
     */
    public static void etFilter(final EditText et, final int min, final int max) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing is rewritten when the trimmed text is empty, so the user can clear the
                // field.
                String str = et.getText().toString().trim();
                try {
                    //判断是否为空
                    if (!TextUtils.isEmpty(str)) {
                        //1.去空格
                        str = str.trim();
                        //2.将“－”转换为“-”
                        if (str.startsWith("－")) {
                            // Only checked at the start, but replace converts every full-width
                            // minus in the string.
                            str = str.replace("－", "-");
                        }
                        //3.以“.”开头时去掉所有“.”
                        if (str.startsWith(".")) {
                            str = str.replace(".", "");
                        }
                        //4.去掉“-10.” 这种小数点情况
                        if (str.equals("-10.")) {
                            str = "-10";
                        }
                        // A lone hyphen is written back as is, so a negative number can still be
                        // typed.
                        if (!str.equals("-")) {
                            if (intValidate(str)) {
                                // Integer path clamps into [min, max]: with min 0 and max 100,
                                // "150" becomes "100" and "-5" becomes "0". Values beyond int
                                // range throw, are logged below and leave the text as typed.
                                int intStr = Integer.valueOf(str);
                                if (intStr <= max) {
                                    if (intStr < min) {
                                        intStr = min;
                                    }
                                } else {
                                    intStr = max;
                                }
                                str = String.valueOf(intStr);
                            } else if (floatStringValidate(str)) {
                                // Decimal path: with max 10, "12.5" becomes "10.0"; values equal
                                // to zero are left untouched so "0.0" can grow into "0.05", and
                                // other values are normalised, "2.50" becoming "2.5".
                                float floatStr = getS2F(str, false);
                                if (floatStr > max) {
                                    str = String.valueOf((float) max);
                                } else {
                                    if (floatStr < min) {
                                        str = String.valueOf((float) min);
                                    } else if (floatStr == 0) {
                                        //不变
                                    } else {
                                        str = String.valueOf(floatStr);
                                    }
                                }
                            } else if (cValidate(str)) {//处理removeDot
                                if (str.contains("..")) {
                                    // Collapses each pair of dots into one, so "1..2" becomes
                                    // "1.2".
                                    str = str.replace("..", ".");
                                } else if (str.contains("...")) {
                                    str = str.replace("...", ".");
                                } else if (str.contains("....")) {
                                    str = str.replace("....", ".");
                                }
                            } else {
                                //非法输入清空
                                str = "";
                            }
                        }
                        // The listener is detached while setText runs so this callback does not
                        // fire again on its own write; the cursor is then moved to the end.
                        et.removeTextChangedListener(this);
                        et.setText(str);
                        et.setSelection(str.length());
                        et.addTextChangedListener(this);
                    }
                } catch (Exception e) {
                    LogUtils.e("etw", "e:" + e);
                }
            }
        });
    }

    public static void etFilter2(final XEditText et, final Context context) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the char just before the cursor, the most recently typed one, is checked.
                int editStart = et.getSelectionStart() - 1;
                // When a char is flagged, it is deleted from the editable and a toast reports that
                // emoji are unsupported.
                if (editStart >= 0 && isEmojiCharacter(s.charAt(editStart))) {
                    et.getText().delete(editStart, editStart + 1);
                    TubeToast.show(context.getString(R.string.not_support_emoji));
                }
            }
        });
    }

    /**
     * 替换换行字符，换行变空格
     */
    public static String replaceNewlineCharacter(String str) {
        if (TextUtils.isEmpty(str)){
            return "";
        }
        // The limit of -1 keeps trailing empty pieces, so "a\r\nb\n" splits into "a", "b", "" and
        // returns "a b  ".
        String[] split = str.split("\r\n|\r|\n", -1);
        if (split.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                stringBuilder.append(split[i]);
                // Every piece, including the last, is followed by a space, so "a\nb" becomes "a b
                // ".
                stringBuilder.append(" ");
            }
            return stringBuilder.toString();
        }
        // Text without any line break comes back unchanged, with no trailing space added.
        return str;
    }

    /**
     * 转换打印量
     */

    public static int convertDdstep(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int ddstep;
        try {
            // Only plain integers parse: "1200" clamps to 999 and "-4" to 0, while "3.5" or " 5"
            // throw and give 0.
            ddstep = Integer.parseInt(str);
            ddstep = Math.max(ddstep, 0);
            ddstep = Math.min(ddstep, 999);
        } catch (NumberFormatException e) {
            ddstep = 0;
        }
        return ddstep;
    }

    //判断是否含有emoji字符
    public static boolean isEmojiCharacter(char codePoint) {
        // Returns true for any char outside the listed ranges; for a char this means control codes
        // other than NUL, tab, LF and CR, surrogate halves D800 to DFFF, and FFFE and FFFF. For
        // example 'A' gives false and the surrogate 0xD83D gives true.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
