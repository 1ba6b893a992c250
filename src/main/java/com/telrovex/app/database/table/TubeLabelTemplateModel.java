/*
 * Extends the label template record with tube-label settings: consumable identifiers, paragraph
 * length and blank-area limits, print density limits, font size and printable height. Unlike the
 * parent's fields, these are private and reached only through the plain getters and setters below.
 * None has a declared default, so numbers start at 0 and Strings at null. The inherited toString
 * is not overridden, so its output omits every field added here.
 */
package com.telrovex.app.database.table;

/**
 * An instance can be passed anywhere the parent type is expected. The parent's public blankArea
 * and printDestiny stay independent of the min and max fields declared here; nothing copies or
 * clamps one into the other.
 */
public class TubeLabelTemplateModel extends LabelTemplateModel {


    private String consumablesSpecId;// 耗材Id

    private int fullParagraphLength;// 整体框段文本长度
    private int fullParagraphBlankArea;// 整体框段文本空白区

    private String templateTubeParagraph;// 管型段文字模板

    private int consumablesTypeId;// 耗材类型Id

    private String consumablesSpec;// 耗材描述

    /**
     * Float, like the parent's width and height, and 0.0 until set.
     */
    private float effictivePrintHeight; // 有效打印高度

    private float fontSize; // 字号

    private int instruct; // 指令

    /**
     * Each min and max pair is stored exactly as given. No setter checks that min is at most max,
     * or that a value lies between them, so callers must keep that order themselves.
     */
    private int blankAreaMin; // 空白区最小值
    private int blankAreaMax; // 空白区最大值

    /**
     * Unlike the parent's printDestiny, which defaults to 6, both limits start at 0 on a new
     * instance.
     */
    private int maxConcentration; // 最大打印浓度
    private int minConcentration; // 最小打印浓度

    /**
     * Default, minimum and maximum paragraph lengths are three separate fields, and a fresh
     * instance has all three at 0.
     */
    private int paragraphLengthDefault; // 默认文本长度
    private int paragraphLengthMin;     // 文本长度最小值
    private int paragraphLengthMax;     // 文本长度最大值

    private float upLowBlankArea; // 上下空白区

    public String getConsumablesSpecId() {
        return consumablesSpecId;
    }

    public void setConsumablesSpecId(String consumablesSpecId) {
        this.consumablesSpecId = consumablesSpecId;
    }

    public int getFullParagraphLength() {
        return fullParagraphLength;
    }

    public void setFullParagraphLength(int fullParagraphLength) {
        this.fullParagraphLength = fullParagraphLength;
    }

    public int getFullParagraphBlankArea() {
        return fullParagraphBlankArea;
    }

    public void setFullParagraphBlankArea(int fullParagraphBlankArea) {
        this.fullParagraphBlankArea = fullParagraphBlankArea;
    }

    public String getTemplateTubeParagraph() {
        return templateTubeParagraph;
    }

    public void setTemplateTubeParagraph(String templateTubeParagraph) {
        this.templateTubeParagraph = templateTubeParagraph;
    }

    public int getConsumablesTypeId() {
        return consumablesTypeId;
    }

    public void setConsumablesTypeId(int consumablesTypeId) {
        this.consumablesTypeId = consumablesTypeId;
    }

    public String getConsumablesSpec() {
        return consumablesSpec;
    }

    public void setConsumablesSpec(String consumablesSpec) {
        this.consumablesSpec = consumablesSpec;
    }

    public float getEffictivePrintHeight() {
        return effictivePrintHeight;
    }

    public void setEffictivePrintHeight(float effictivePrintHeight) {
        this.effictivePrintHeight = effictivePrintHeight;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }

    public void setBlankAreaMin(int blankAreaMin) {
        this.blankAreaMin = blankAreaMin;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    public void setBlankAreaMax(int blankAreaMax) {
        this.blankAreaMax = blankAreaMax;
    }

    public int getParagraphLengthDefault() {
        return paragraphLengthDefault;
    }

    public void setParagraphLengthDefault(int paragraphLengthDefault) {
        this.paragraphLengthDefault = paragraphLengthDefault;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public void setParagraphLengthMin(int paragraphLengthMin) {
        this.paragraphLengthMin = paragraphLengthMin;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public void setParagraphLengthMax(int paragraphLengthMax) {
        this.paragraphLengthMax = paragraphLengthMax;
    }

    public float getUpLowBlankArea() {
        return upLowBlankArea;
    }

    public void setUpLowBlankArea(float upLowBlankArea) {
        this.upLowBlankArea = upLowBlankArea;
    }

    public int getMaxConcentration() {
        return maxConcentration;
    }

    public void setMaxConcentration(int maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public int getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(int minConcentration) {
        this.minConcentration = minConcentration;
    }
}
