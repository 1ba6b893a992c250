/*
 * Shows a date or time as text. changeDateTimeContent takes either the offset strings
 * datedeviation and timedeviation, when longer than three characters, or date formatted with the
 * patterns picked by date_format and time_format. It then refreshes the split lines, and refits
 * the height when their count changes. The constructor picks a default date pattern by language
 * and builds the content right away.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.text.TextUtils;

import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Label;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFamilyElement extends TextFamilyElement {
    public Date date;
    public String[] dateChoice;
    public String[] timeChoice;
    public boolean isActualTime = true;

    public void changeDateTimeContent() {
        // Format index 0 means that part is left out.
        SimpleDateFormat sdf1 = date_format != 0 ? new SimpleDateFormat(dateChoice[date_format]) : null;
        SimpleDateFormat sdf2 = time_format != 0 ? new SimpleDateFormat(timeChoice[time_format]) : null;
        // Offset strings take priority over the date; when both qualify they are joined with no
        // separator.
        if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3 && !TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            _content = datedeviation + timedeviation;
        } else if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3) {
            _content = datedeviation.trim();
        } else if (!TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            _content = timedeviation;
        } else {
            // The date and time parts are joined directly, e.g. a date pattern alone with
            // time_format 0 gives only the date.
            String datetime = TextUtils.isEmpty(sdf1 == null ? null : sdf1.format(date)) ? "" : sdf1.format(date);
            datetime += TextUtils.isEmpty(sdf2 == null ? null : sdf2.format(date)) ? "" : sdf2.format(date);
            _content = datetime;
        }
        if (this.isSingleLine()) {
            this.splitedContent = _content;
        } else {
            String oldSplited = this.splitedContent;
            this.splitedContent = spliteText();
            // Lines are split on CRLF, CR or LF, and the -1 limit keeps trailing empty lines in
            // the count.
            String newSplit[] = this.splitedContent.split("\r\n|\r|\n", -1);
            String oldSplit[] = oldSplited.split("\r\n|\r|\n", -1);
            if (newSplit.length != oldSplit.length) {//行数发生变化，重置高度
                resetHeight();
            }
        }
    }

    public TimeFamilyElement(Context context, String content, float width, float height, Label l) {
        super(context, content, width, height, l);
        Title = "日期属性";
        type = 9;
        date = new Date();
        dateChoice = DateUtils.GetDate_choice(context);
        timeChoice = DateUtils.time_choice;

        if (MultiLanguageUtils.isEnglish(context)) {
            // English uses date pattern 4 and other languages use 7; time pattern 1 is the default
            // in both cases.
            date_format = 4;
        } else {
            date_format = 7;
        }
        time_format = 1;
        changeDateTimeContent();
    }
}
