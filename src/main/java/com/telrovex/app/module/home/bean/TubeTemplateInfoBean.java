/*
 * Extends the template record with tube-label settings: consumable type and spec, paragraph length
 * and blank-area values with min, max and default variants, print height, font size, a
 * concentration pair and a paragraph string. Fields are stored as given, with no clamping or
 * ordering enforced between the min, default and max fields. The class adds only accessors and its
 * own toString on top of the inherited DataBean.
 */
package com.telrovex.app.module.home.bean;

/**
 * Tube 标签模板字段信息
 */
public class  TubeTemplateInfoBean extends TemplateGet.DataBean{
    protected int consumablesTypeId; //耗材类型id
    protected int consumablesSpecId; //耗材规格id
    protected String  consumablesSpec; //耗材规格名称

    /**
     * fullParagraphLength and fullParagraphBlankArea are ints that start at 0 until set.
     */
    protected int fullParagraphLength;
    //整段空白
    protected int fullParagraphBlankArea;

    /**
     * effictivePrintHeight, fontSize and upLowBlankArea are floats, while the other numeric fields
     * here are ints. All of them start at 0, so an untouched bean reports 0 for both its min and
     * max values.
     */
    protected float effictivePrintHeight;
    protected float fontSize;
    protected int instruct;
    protected int blankAreaMin;
    protected int blankAreaMax;
    protected int paragraphLengthDefault;
    protected int paragraphLengthMin;
    protected int paragraphLengthMax;
    protected float upLowBlankArea;
    protected int maxConcentration;
    protected int minConcentration;

    /**
     * Unlike most inherited strings, which start as "" or "0", this field stays null until set.
     * The toString below then shows it as 'null'.
     */
    protected String templateTubeParagraph;
    public int getConsumablesTypeId() {
        return consumablesTypeId;
    }

    public void setConsumablesTypeId(int consumablesTypeId) {
        this.consumablesTypeId = consumablesTypeId;
    }

    public int getConsumablesSpecId() {
        return consumablesSpecId;
    }

    public void setConsumablesSpecId(int consumablesSpecId) {
        this.consumablesSpecId = consumablesSpecId;
    }

    public String getConsumablesSpec() {
        return consumablesSpec;
    }

    public void setConsumablesSpec(String consumablesSpec) {
        this.consumablesSpec = consumablesSpec;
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


    /**
     * The accessor keeps the field's spelling, so the JavaBeans property is
     * "effictivePrintHeight".
     */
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

    /**
     * blankAreaMin and blankAreaMax are separate from the inherited blankArea, and nothing here
     * checks blankArea against them.
     */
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

    /**
     * paragraphLengthDefault is kept apart from fullParagraphLength; nothing in this class copies
     * one into the other.
     */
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
    /**
     * maxConcentration and minConcentration are stored independently, so setting either does not
     * check it against the other.
     */
    public void setMaxConcentration(int maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public int getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(int minConcentration) {
        this.minConcentration = minConcentration;
    }

    public String getTemplateTubeParagraph() {
        return templateTubeParagraph;
    }

    public void setTemplateTubeParagraph(String templateTubeParagraph) {
        this.templateTubeParagraph = templateTubeParagraph;
    }

    @Override
    public String toString() {
        // Overrides DataBean's toString and lists only the fields declared in this class.
        // Inherited values such as template_id, width or height do not appear in the result.
        return "TubeTemplateInfoBean{" +
                "consumablesTypeId=" + consumablesTypeId +
                ", consumablesSpecId=" + consumablesSpecId +
                ", consumablesSpec='" + consumablesSpec + '\'' +
                ", fullParagraphLength=" + fullParagraphLength +
                ", fullParagraphBlankArea=" + fullParagraphBlankArea +
                ", effictivePrintHeight=" + effictivePrintHeight +
                ", fontSize=" + fontSize +
                ", instruct=" + instruct +
                ", blankAreaMin=" + blankAreaMin +
                ", blankAreaMax=" + blankAreaMax +
                ", paragraphLengthDefault=" + paragraphLengthDefault +
                ", paragraphLengthMin=" + paragraphLengthMin +
                ", paragraphLengthMax=" + paragraphLengthMax +
                ", upLowBlankArea=" + upLowBlankArea +
                ", maxConcentration=" + maxConcentration +
                ", minConcentration=" + minConcentration +
                ", templateTubeParagraph='" + templateTubeParagraph + '\'' +
                '}';
    }
}
