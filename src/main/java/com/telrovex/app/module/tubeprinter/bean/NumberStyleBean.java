/*
 * Describes the numbering styles for serial numbers and keeps a fixed catalogue of five entries,
 * filled once by a static block when the class loads. Each entry pairs an id, a display string and
 * a type code; the three numeric entries also carry a format string of zeros that matches the
 * leading part of their display string, while the two letter entries leave the format null.
 * getNumberStyleBeanByStyle finds a catalogue entry by its display string and isNumberStyle tests
 * a type code.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NumberStyleBean {
    public static int STYLE_NUMBER = 0;
    public static int STYLE_UPPER_LETTER = 1;
    public static int STYLE_LOWER_LETTER = 2;

    private int id;
    /**
     * 样式，例如：00-999
     */
    private String style;
    /**
     * 样式格式，例如：00
     */
    private String styleFormat;
    /**
     * 样式类型
     */
    private int styleType;

    /**
     * A shared, mutable list; ids 0 to 4 equal the list positions, but the lookup below matches on
     * the style string, not on the id.
     */
    public static final List<NumberStyleBean> numberStyleBeans = new ArrayList<>();

    static {
        numberStyleBeans.add(new NumberStyleBean(0, "0-999", STYLE_NUMBER, "0"));
        numberStyleBeans.add(new NumberStyleBean(1, "00-999", STYLE_NUMBER, "00"));
        numberStyleBeans.add(new NumberStyleBean(2, "000-999", STYLE_NUMBER, "000"));
        numberStyleBeans.add(new NumberStyleBean(3, "A-Z", STYLE_UPPER_LETTER));
        numberStyleBeans.add(new NumberStyleBean(4, "a-z", STYLE_LOWER_LETTER));
    }

    /**
     * Leaves styleFormat null; this constructor is used only for the letter styles.
     */
    public NumberStyleBean(int id, String style, int styleType) {
        this.id = id;
        this.style = style;
        this.styleType = styleType;
    }

    public NumberStyleBean(int id, String style, int styleType, String styleFormat) {
        this.id = id;
        this.styleType = styleType;
        this.style = style;
        this.styleFormat = styleFormat;
    }


    /**
     * Throws NullPointerException for null or empty input, but returns null when a non-empty
     * string matches no entry; e.g. "00-999" returns the entry with id 1, while "0-99" returns
     * null. Matching is exact and case-sensitive, so "A-Z" and "a-z" find different entries.
     */
    public static NumberStyleBean getNumberStyleBeanByStyle(String style) {
        if (TextUtils.isEmpty(style)) {
            throw new NullPointerException("序号样式不能为空");
        }
        NumberStyleBean numberStyleBean = null;
        for (NumberStyleBean numberStyleBean1 : numberStyleBeans) {
            if (numberStyleBean1.getStyle().equals(style)) {
                numberStyleBean = numberStyleBean1;
                break;
            }
        }
        return numberStyleBean;
    }

    /**
     * True only for the numeric type code; both letter types give false.
     */
    public static boolean isNumberStyle(int styleType) {
        return styleType == STYLE_NUMBER;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyleFormat() {
        return styleFormat;
    }

    public void setStyleFormat(String styleFormat) {
        this.styleFormat = styleFormat;
    }
}
