package com.telrovex.app.module.tubeprinter.bean;

import java.text.DecimalFormat;

/**
 * Settings of a serial-number element: style, prefix, suffix, start, end and interval. Not an
 * ObjectBox entity: LabelDbManager writes each field into the label JSON itself.
 */
public class NumberInfoBean {
    private NumberStyleBean numberStyleBean;
    private String prefix;
    private String suffix;
    private String start;
    private String end;
    private int interval = 1;

    public NumberStyleBean getNumberStyleBean() {
        return numberStyleBean;
    }

    public void setNumberStyleBean(NumberStyleBean numberStyleBean) {
        this.numberStyleBean = numberStyleBean;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * The index-th item of the sequence start, start + interval, ... up to end, with prefix and
     * suffix. Number styles are written with the style's format ("00" gives 07); letter styles step
     * through the alphabet in the style's case. After the last item the sequence starts again, so
     * every index gets an item within start..end (e.g. 1..3 by 1: index 3 gives 1 again).
     */
    public String getContentByIndex(int index) {
        String pre = prefix == null ? "" : prefix;
        String suf = suffix == null ? "" : suffix;
        // Zero or negative intervals fall back to 1, which also keeps the count division below
        // from dividing by zero.
        int step = interval <= 0 ? 1 : interval;
        String value;
        // A missing style counts as a number style, so a bare bean still yields digits.
        if (numberStyleBean == null || NumberStyleBean.isNumberStyle(numberStyleBean.getStyleType())) {
            // A null or unparsable start or end reads as 0, since parseInt catches the null
            // dereference as well.
            int s = parseInt(start);
            // An end below start is raised to start, so count is at least 1 and the sequence holds
            // one item.
            int e = Math.max(parseInt(end), s);
            // Items that fit, e.g. 1..10 by 3 gives 4 (1, 4, 7, 10); 1..9 by 3 gives 3 and never
            // reaches 9.
            int count = (e - s) / step + 1;
            int n = s + (index % count) * step;
            String format = numberStyleBean == null || numberStyleBean.getStyleFormat() == null
                    ? "0" : numberStyleBean.getStyleFormat();
            // Without a style format "0" applies, printing the plain integer with no padding.
            value = new DecimalFormat(format).format(n);
        } else {
            String letters = "abcdefghijklmnopqrstuvwxyz";
            // A null start means "a"; a start not found among the letters gives -1, clamped to
            // "a".
            int s = Math.max(0, letters.indexOf(start == null ? "a" : start.toLowerCase()));
            // A null end means "z"; an unknown end, or one before start, leaves a single letter.
            int e = Math.max(s, letters.indexOf(end == null ? "z" : end.toLowerCase()));
            int count = (e - s) / step + 1;
            char c = letters.charAt(s + (index % count) * step);
            // Only STYLE_UPPER_LETTER capitalises; every other letter style stays lower case.
            value = numberStyleBean.getStyleType() == NumberStyleBean.STYLE_UPPER_LETTER
                    ? String.valueOf(Character.toUpperCase(c)) : String.valueOf(c);
        }
        return pre + value + suf;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
