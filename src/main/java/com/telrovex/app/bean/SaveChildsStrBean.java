/*
 * Holds the style and content settings of one text element as fastjson-mapped fields: style flags,
 * font size and family, direction, spacing and angle values, and an optional binding to a
 * data-source column. The no-argument constructor marks the element as unbound, and every other
 * member is a plain getter or setter.
 */
package com.telrovex.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SaveChildsStrBean {
    private int ddStep;//	顿点打印
    /**
     * The style flags are ints where 0 means off, which their explicit initialisers set; nothing
     * here limits them to 0 or 1.
     */
    private int fontBlod = 0;//	是否加粗
    /**
     * Pins the fastjson key to _content, keeping its leading underscore, whatever name fastjson
     * would otherwise derive from get_content and set_content.
     */
    @JSONField(name = "_content")
    private String _content;//	文本内容
    private int fontItalic = 0;//	是否斜体
    private int fontUnderline = 0;//	是否加下划线
    private float fontIndex;//	字体大小
    private int dataSourceColIndex;//	是否数据源:-1表示不是，>=0，是，并且具体的索引
    private String dataSourceColName;//	数据源列名
    private int fontDelete = 0;//:	是否删除线
    private int datamode = 0;//:	显示内容
    private int textMode;//: 	0横向1纵向
    private String familyName;//字体库
    private float textRow;//夹角
    private float textRowSpace;//行间距
    private float textline;//斜体倾斜
    private float textCellSpace;//逐个间距
    public SaveChildsStrBean(){
        // Needed because an int field would otherwise start at 0, which under the field's rule
        // means bound to column 0; -1 keeps a new element unbound until setDataSourceColIndex
        // gives it a column.
        this.dataSourceColIndex = -1;
    }
    public int getDdStep() {
        return ddStep;
    }

    public void setDdStep(int ddStep) {
        this.ddStep = ddStep;
    }

    public int getFontBlod() {
        return fontBlod;
    }

    public void setFontBlod(int fontBlod) {
        this.fontBlod = fontBlod;
    }

    public String get_content() {
        return _content;
    }

    public void set_content(String _content) {
        this._content = _content;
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

    public float getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(float fontIndex) {
        this.fontIndex = fontIndex;
    }

    public int getDataSourceColIndex() {
        return dataSourceColIndex;
    }

    /**
     * Accepts any int unchecked; under the field's rule only -1 and values of 0 or more carry a
     * meaning.
     */
    public void setDataSourceColIndex(int dataSourceColIndex) {
        this.dataSourceColIndex = dataSourceColIndex;
    }

    public String getDataSourceColName() {
        return dataSourceColName;
    }

    public void setDataSourceColName(String dataSourceColName) {
        this.dataSourceColName = dataSourceColName;
    }

    public int getFontDelete() {
        return fontDelete;
    }

    public void setFontDelete(int fontDelete) {
        this.fontDelete = fontDelete;
    }

    public int getDatamode() {
        return datamode;
    }

    public void setDatamode(int datamode) {
        this.datamode = datamode;
    }

    public int getTextMode() {
        return textMode;
    }

    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public float getTextRow() {
        return textRow;
    }

    public void setTextRow(float textRow) {
        this.textRow = textRow;
    }

    public float getTextRowSpace() {
        return textRowSpace;
    }

    public void setTextRowSpace(float textRowSpace) {
        this.textRowSpace = textRowSpace;
    }

    public float getTextline() {
        return textline;
    }

    public void setTextline(float textline) {
        this.textline = textline;
    }

    public float getTextCellSpace() {
        return textCellSpace;
    }

    public void setTextCellSpace(float textCellSpace) {
        this.textCellSpace = textCellSpace;
    }
}
