/*
 * Carries the text style and data-source binding of one cell: content text, a source column given
 * both by index and by name, font settings, spacing values and two int mode codes. Every member is
 * a plain field with a getter and setter and no validation, so the meaning and allowed range of
 * each int code rests with the callers that read it.
 */
package com.telrovex.app.module.tubeprinter.bean;

public class CellsStyleBean {
    private String _content;
    /**
     * The only field with an explicit initial value, and that value equals the int default, so an
     * unset binding points at column 0 rather than at a "no column" marker.
     */
    private int dataSourceColIndex = 0;
    /**
     * Nothing in this class ties the name to the index; a caller that changes one of them has to
     * update the other itself.
     */
    private String dataSourceColName;
    private String familyName;
    private float fontSize;
    /**
     * The four font style members are ints rather than booleans, so any value a caller stores, not
     * only 0 or 1, is kept and returned unchanged.
     */
    private int fontBlod;
    private int fontDelete;
    private int fontItalic;
    private int fontUnderline;
    private int textMode;
    /**
     * Row and cell spacing are floats while the style flags are ints, so spacing may carry
     * fractions.
     */
    private float textRowSpace;
    private float textCellSpace;
    private int datamode;

    public int getDatamode() {
        return datamode;
    }

    public void setDatamode(int datamode) {
        this.datamode = datamode;
    }

    public String get_content() {
        return _content;
    }

    public void set_content(String _content) {
        this._content = _content;
    }

    public int getDataSourceColIndex() {
        return dataSourceColIndex;
    }

    public void setDataSourceColIndex(int dataSourceColIndex) {
        this.dataSourceColIndex = dataSourceColIndex;
    }

    public String getDataSourceColName() {
        return dataSourceColName;
    }

    public void setDataSourceColName(String dataSourceColName) {
        this.dataSourceColName = dataSourceColName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontBlod() {
        return fontBlod;
    }

    public void setFontBlod(int fontBlod) {
        this.fontBlod = fontBlod;
    }

    public int getFontDelete() {
        return fontDelete;
    }

    public void setFontDelete(int fontDelete) {
        this.fontDelete = fontDelete;
    }

    public int getFontItalic() {
        return fontItalic;
    }

    public void setFontItalic(int fontItalic) {
        this.fontItalic = fontItalic;
    }

    public int getFontUnderline() {
        return fontUnderline;
    }

    public void setFontUnderline(int fontUnderline) {
        this.fontUnderline = fontUnderline;
    }

    public int getTextMode() {
        return textMode;
    }

    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public float getTextRowSpace() {
        return textRowSpace;
    }

    public void setTextRowSpace(float textRowSpace) {
        this.textRowSpace = textRowSpace;
    }

    public float getTextCellSpace() {
        return textCellSpace;
    }

    public void setTextCellSpace(float textCellSpace) {
        this.textCellSpace = textCellSpace;
    }
}
