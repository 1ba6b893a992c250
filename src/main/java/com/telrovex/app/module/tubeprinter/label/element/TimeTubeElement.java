/*
 * Keeps a text element's content in step with a date, formatting a date text and a time text from
 * patterns picked by index and joining them into the printed content. Both constructors fill the
 * pattern arrays, format indexes and date before calling updateTimeContent, which reads all of
 * them and so must run last. With isActualTime true the date is re-read from the clock on every
 * refresh. Otherwise a stored millisecond value fixes it.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.text.TextUtils;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTubeElement extends TextTubeElement {
    public Date date;
    public String[] timeChoice;
    public String[] dateChoice;
    public boolean isActualTime=true;


    /**
     * 新建时间打印元素
     */
    public TimeTubeElement(Context context, String content,float width, float height, TubeLabel lbobj) {
        super(context, content, width, height,lbobj);
        Title = "日期属性";
        type = 9;
        date = new Date();
        // The date patterns come from the context, while the time patterns are a shared array;
        // index 0 in either leaves that part out, because updateTimeContent then creates no
        // formatter for it.
        dateChoice = DateUtils.GetDate_choice(context);
        timeChoice = DateUtils.time_choice;
        if(MultiLanguageUtils.isEnglish(context)){
            // English contexts start on date pattern index 4, others on index 7, both with time
            // pattern index 1.
            date_format=4;
        }else{
            date_format=7;
        }
        time_format = 1;
        updateTimeContent();
    }

    /**
     * 从保存的数据中恢复时间打印元素
     */
    public TimeTubeElement(Context context, String content, String datecantent, String timecantent, int date_format, int time_format,boolean isActualTime,long time, float width, float height,  TubeLabel lbobj) {
        super(context, content, width, height,lbobj);
        Title = "日期属性";
        type = 9;
        dateChoice = DateUtils.GetDate_choice(context);
        timeChoice = DateUtils.time_choice;
        // Saved texts go into the fields updateTimeContent reads; with isActualTime true they are
        // overwritten by fresh formatting.
        datedeviation = datecantent;
        timedeviation = timecantent;
        this.date_format = date_format;
        this.time_format = time_format;
        this.isActualTime = isActualTime;
        if(isActualTime){
            date = new Date();
        }else {
            // time is taken as milliseconds since the epoch, the unit Date(long) expects.
            date = new Date(time);
        }

        updateTimeContent();
    }

    public void updateTimeContent() {
        // 刷新时间内容
        SimpleDateFormat sdf1 = null, sdf2 = null;
        // A non-zero index must lie inside the array, or an ArrayIndexOutOfBoundsException is
        // thrown.
        if (date_format != 0) {
            sdf1 = new SimpleDateFormat(dateChoice[date_format]);
        }
        if (time_format != 0) {
            sdf2 = new SimpleDateFormat(timeChoice[time_format]);

        }
        // With live time on, both texts are first formatted afresh from the current moment.
        if (isActualTime) {
            date = new Date();
            datedeviation = sdf1 == null ? "" : sdf1.format(date);
            timedeviation = sdf2 == null ? "" : sdf2.format(date);
        }
        // With live time off, a stored date or time text longer than three characters is used as
        // is, so restored content is never reformatted; only when both are short or empty is the
        // text rebuilt from date and the chosen formats.
        if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3 && !TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            // The two texts are joined with no separator, so a 10-character date and an
            // 8-character time give an 18-character content.
            _content = datedeviation + timedeviation;
        } else if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3) {
            _content = datedeviation.trim();
        } else if (!TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            _content = timedeviation;
        } else {
            // When both formats are 0 both formatters are null, and the content becomes an empty
            // string.
            String s1 = sdf1 == null ? "" : sdf1.format(date), s2 = sdf2 == null ? "" : sdf2.format(date);
            datedeviation = TextUtils.isEmpty(s1) ? "" : s1;
            timedeviation = TextUtils.isEmpty(s2) ? "" : s2;
            _content = datedeviation + timedeviation;
        }
        if (isSingleLine()) {
            splitedContent = _content;
        } else {
            String sc=splitedContent;
            splitedContent = spliteText();
            // The limit -1 keeps trailing empty lines in the count, so a wrap that only adds a
            // final blank line still changes the count and resizes the element.
            int sc1len=splitedContent.split("\r\n|\r|\n",-1).length;
            int sclen=sc.split("\r\n|\r|\n",-1).length;
            if(sc1len != sclen){
                resetHeight();
            }
        }
    }
}
