/*
 * Describes one paragraph of a template as a mutable bean. It holds how many times the paragraph
 * repeats, its type, a float length, a blank area, text content, an alignment, a start and an end
 * page number, and two ints, tExcelState and tSerialNumber. Values are set either all at once
 * through the ten-argument constructor or one by one through the setters, and none of them is
 * checked.
 */
package com.telrovex.app.module.tubeprinter.bean;

public class TemplateParagraphBean {
    private int repeatNum; //重复次数
    private int paragraphType; //段落类型
    private float paragraphLength; //段落长度
    private int blankArea;    //空白区
    private String content;  //段落内容
    private int alignment;
    private int pageNumStart;  //页码开始
    private int pageNumEnd;  //页码结束
    /**
     * The accessors for this field and tSerialNumber are named getTExcelState and
     * getTSerialNumber. Under the JavaBeans naming rule these map to the properties TExcelState
     * and TSerialNumber, not to the field names.
     */
    private int tExcelState;
    private int tSerialNumber;


    public TemplateParagraphBean() {
    }

    /**
     * Arguments must be given in exactly this order. pageNumStart is not compared with pageNumEnd,
     * and a repeatNum or paragraphLength of zero or below is stored as given.
     */
    public TemplateParagraphBean(int repeatNum, int paragraphType, float paragraphLength, int blankArea, String content, int alignment, int pageNumStart, int pageNumEnd,int tExcelState,int tSerialNumber) {
        this.repeatNum = repeatNum;
        this.paragraphType = paragraphType;
        this.paragraphLength = paragraphLength;
        this.blankArea = blankArea;
        this.content = content;
        this.alignment = alignment;
        this.pageNumStart = pageNumStart;
        this.pageNumEnd = pageNumEnd;
        this.tExcelState=tExcelState;
        this.tSerialNumber=tSerialNumber;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public int getParagraphType() {
        return paragraphType;
    }

    public void setParagraphType(int paragraphType) {
        this.paragraphType = paragraphType;
    }

    public float getParagraphLength() {
        return paragraphLength;
    }

    public void setParagraphLength(float paragraphLength) {
        this.paragraphLength = paragraphLength;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getPageNumStart() {
        return pageNumStart;
    }

    public void setPageNumStart(int pageNumStart) {
        this.pageNumStart = pageNumStart;
    }

    public int getPageNumEnd() {
        return pageNumEnd;
    }

    public void setPageNumEnd(int pageNumEnd) {
        this.pageNumEnd = pageNumEnd;
    }

    public int getTExcelState() {
        return tExcelState;
    }

    public void setTExcelState(int tExcelState) {
        this.tExcelState = tExcelState;
    }

    public int getTSerialNumber() {
        return tSerialNumber;
    }

    public void setTSerialNumber(int tSerialNumber) {
        this.tSerialNumber = tSerialNumber;
    }
}
