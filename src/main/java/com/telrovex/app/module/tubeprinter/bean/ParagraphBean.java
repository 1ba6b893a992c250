/*
 * Holds the settings for printing in paragraphs: the paper feed mode, the length of one paragraph,
 * the blank gap between adjacent paragraphs, and the default, maximum and minimum limits for
 * lengths and blanks. It is a plain mutable holder; the eight-argument constructor sets every
 * field at once and the empty constructor leaves all of them at 0. No method checks that a length
 * or blank lies within its limits.
 */
package com.telrovex.app.module.tubeprinter.bean;

/**
 * 段落属性
 */
public class ParagraphBean {

    /**
     * 多段打印时的走纸方式
     */
    private int paragraphWay;

    /**
     * 单段段落长度
     */
    private int paragraphLength;

    /**
     * 相邻段落间的空白长度
     */
    private int blank;

    /**
     * 段落长度默认值
     */
    private int paragraphLengthDefault;
    /**
     * 段落长度最大值
     */
    private int paragraphLengthMax;
    /**
     * 段落长度最小值
     */
    private int paragraphLengthMin;
    /**
     * 空白段落长度设置最大值
     */
    private int blankAreaMax;
    /**
     * 空白段落长度设置最小值
     */
    private int blankAreaMin;

    public ParagraphBean() {
    }

    /**
     * Arguments run way, length, blank, then length default, max and min, then blank max and min;
     * all eight are int, so swapping two still compiles and silently stores the wrong values.
     */
    public ParagraphBean(int paragraphWay, int paragraphLength, int blank,
                         int paragraphLengthDefault,
                         int paragraphLengthMax,
                         int paragraphLengthMin,
                         int blankAreaMax,
                         int blankAreaMin) {
        this.paragraphWay = paragraphWay;
        this.paragraphLength = paragraphLength;
        this.blank = blank;
        this.paragraphLengthDefault = paragraphLengthDefault;
        this.paragraphLengthMax = paragraphLengthMax;
        this.paragraphLengthMin = paragraphLengthMin;
        this.blankAreaMax = blankAreaMax;
        this.blankAreaMin = blankAreaMin;
    }

    public int getParagraphWay() {
        return paragraphWay;
    }

    public void setParagraphWay(int paragraphWay) {
        this.paragraphWay = paragraphWay;
    }

    public int getParagraphLength() {
        return paragraphLength;
    }

    /**
     * Accepts any int; keeping the length between paragraphLengthMin and paragraphLengthMax is up
     * to the caller.
     */
    public void setParagraphLength(int paragraphLength) {
        this.paragraphLength = paragraphLength;
    }

    public int getBlank() {
        return blank;
    }

    /**
     * Accepts any int; keeping the gap between blankAreaMin and blankAreaMax is up to the caller.
     */
    public void setBlank(int blank) {
        this.blank = blank;
    }

    public int getParagraphLengthDefault() {
        return paragraphLengthDefault;
    }

    public void setParagraphLengthDefault(int paragraphLengthDefault) {
        this.paragraphLengthDefault = paragraphLengthDefault;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public void setParagraphLengthMax(int paragraphLengthMax) {
        this.paragraphLengthMax = paragraphLengthMax;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public void setParagraphLengthMin(int paragraphLengthMin) {
        this.paragraphLengthMin = paragraphLengthMin;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    public void setBlankAreaMax(int blankAreaMax) {
        this.blankAreaMax = blankAreaMax;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }

    public void setBlankAreaMin(int blankAreaMin) {
        this.blankAreaMin = blankAreaMin;
    }
}
