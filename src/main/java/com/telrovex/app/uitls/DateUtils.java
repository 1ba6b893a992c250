/*
 * Builds the current date and time text from pattern tables chosen by app language. The selected
 * indexes date_format and time_format and the last results automaticDate and automaticTime are
 * shared static state. All fields are initialised from PrintApplication.getInstance() when the
 * class loads, so that instance must exist before DateUtils is first touched. getDateTimeFormat is
 * a separate one-shot formatter for any pattern.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static PrintApplication app;
    /**
     * Index 0 of each table holds the R.string.no2 text rather than a pattern. GetSimpleDateFormat
     * strips that text, which leaves an empty pattern and empty output.
     */
    public static String[] date_choice_cn = {(app = PrintApplication.getInstance()).getString(R.string.no2), "yyyy年MM月dd日 ", "yyyy年MM月 ", "MM月dd日 ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    public static String[] date_choice_en = {app.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "MM/yyyy ", "dd/MM ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    public static String[] date_choice = date_choice_cn;
    public static String[] date_choiceTW = {app.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd "};
    /**
     * Index 7 is "yyyy/MM/dd " in the cn, en and TW tables alike. The trailing space separates it
     * from the time part.
     */
    public static int date_format = 7;
    /**
     * time_format 2 selects "HH:mm". The TW variants carry trailing spaces.
     */
    public static String[] time_choice = {app.getString(R.string.no2), "HH:mm:ss", "HH:mm", "mm:ss"};
    public static String[] time_choiceTW = {app.getString(R.string.no2), "HH:mm:ss ", "HH:mm  ", "mm:ss  "};
    public static String automaticDate, automaticTime;
    public static int time_format = 2;

    /**
     * Overwrites the shared date_choice field as a side effect, so later readers of date_choice
     * see the table picked for this context.
     */
    public static String[] GetDate_choice(Context content) {
        if (MultiLanguageUtils.isEnglish(content)) {
            date_choice = date_choice_en;
        } else {
            date_choice = date_choice_cn;
        }
        return date_choice;
    }

    public static String GetSimpleDateFormat(Context context) {
        String result = "";
        try {
            Date date = new Date();
            SimpleDateFormat sdf1, sdf2;
            // date_choiceTW has only 10 entries, so for Taiwan date_format must stay below 10. A
            // larger index throws, is caught below, and leaves result empty.
            if (!MultiLanguageUtils.isTaiwan(context)) {
                // replaceAll treats the no2 text as a regular expression. With the defaults the
                // result is the date as yyyy/MM/dd, a space, then HH:mm.
                sdf1 = new SimpleDateFormat(GetDate_choice(context)[date_format].replaceAll(context.getString(R.string.no2), ""));
                sdf2 = new SimpleDateFormat(time_choice[time_format].replaceAll(context.getString(R.string.no2), ""));
            } else {
                sdf1 = new SimpleDateFormat(date_choiceTW[date_format].replaceAll(context.getString(R.string.no2), ""));
                sdf2 = new SimpleDateFormat(time_choiceTW[time_format].replaceAll(context.getString(R.string.no2), ""));
            }
            String dateText = sdf1.format(date);
            String timeText = sdf2.format(date);
            // These statics are assigned only when both patterns built and formatted without
            // error. A failure leaves the previous values in place.
            automaticDate = TextUtils.isEmpty(dateText) ? "" : dateText;
            automaticTime = TextUtils.isEmpty(timeText) ? "" : timeText;
            result = sdf1.format(date) + sdf2.format(date);
        } catch (Exception e) {
            LogUtils.e("DateUtils", "GetSimpleDateFormat e:" + e);
        }
        return result;
    }

    /**
     * @return
     * @Description: 格式化时间字符串
     */
    public static String getDateTimeFormat(Date date, String format) {
        // Builds a new formatter on every call using the default locale. An invalid pattern throws
        // IllegalArgumentException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
