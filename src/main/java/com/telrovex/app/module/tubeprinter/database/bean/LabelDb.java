/*
 * Stores one label template as an ObjectBox entity: its size, content, preview and background
 * image paths, paragraph and blank-area limits, offsets and moves, print density and speed, the
 * printer series and model it targets, and an Excel print range. Fields start with the defaults
 * shown, so a newly constructed template has density 3, speed 3 and an Excel range of 1 to 1. When
 * the entity is saved, LabelDbCursor.put reads every field through its getter and writes the
 * store-assigned key back through setId, so getters must return the stored value unchanged.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 导线背包模板 实体类
 */
@Entity
public class LabelDb {
    /**
     * ObjectBox key; 0 marks an unsaved object, and put replaces it with the key the store
     * assigns.
     */
    @Id
    private long id;//主键
    /**
     * A text identifier kept apart from the numeric id; when it is null, put leaves it out of the
     * written record.
     */
    private String labelId;
    /**
     * The capitalized name matches the metadata property LabelDb_.LabelName used by LabelDbCursor,
     * as do PageType, PrintDirect, PrintDestiny and PrintSpeed, so renaming one means updating
     * those references too.
     */
    private String LabelName;
    private float width;//模板宽度
    private float height;//模板高度
    /**
     * The minimum is declared after content, but field order has no effect on storage, because
     * each property is written by its own property id.
     */
    private int paragraphLengthDefault;
    private int paragraphLengthMax;
    private String content;//模板内容
    private int paragraphLengthMin;
    private String previewImageUrl;//预览图片路径
    private String backgroundImageUrl;//背景图片路径
    private int orderNum;//模板序号
    /**
     * Offsets are doubles while moveX and moveY are floats, and LabelDbCursor writes them through
     * double and float slots respectively.
     */
    private double offsetX = 0;
    private double offsetY = 0;
    /**
     * Starts at 1, as do PageType and both Excel range bounds.
     */
    private int repeatCount = 1;
    private int PageType = 1;
    private int PrintDirect = 0;//标签方向
    /**
     * The blank area and its bounds are whole numbers, while upLowBlankArea below is a float.
     */
    private int blankArea;//空白区域
    private int blankAreaMax;//空白区域最大值
    private int blankAreaMin;//空白区域最小值
    private float upLowBlankArea;//上下空白区域大小
    /**
     * Density and speed both start at 3.
     */
    private int PrintDestiny = 3;//打印浓度
    private int PrintSpeed = 3;//打印速度
    private float moveX = 0.0f;//移动X大小
    private float moveY = 0.0f;//移动Y大小
    private float printerFontSize = 0;//打印字体大小
    private String updateTime;//更新时间
    private String seriesId;//打印机系列ID
    private String machineId;//打印机型号的ID
    private String machineName;//打印机型号名称
    private String languages;//多打印语言
    private int fixedLength = 0;//固定长度
    private int alignment = 0;//模板内容对齐方式
    /**
     * Client type is held as the text "1", not as a number.
     */
    private String clientType = "1";//客户端类型
    /**
     * Start and end both default to 1, a range of one row; the setters accept any pair, so keeping
     * start no greater than end is left to callers.
     */
    private int excelPrintRangeStart = 1;//excel打印范围开始指
    private int excelPrintRangeEnd = 1;//excel打印范围结束值
    private int excelState = 0;//excel状态
    private int serialNumber = 0;//排列顺序

    public long getId() {
        return id;
    }

    /**
     * LabelDbCursor.put calls this with the key the store assigned, so a newly saved template has
     * a nonzero id afterwards.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * put stores whatever this returns, so transforming the value here would change what is
     * persisted.
     */
    public String getLabelName() {
        return LabelName;
    }

    /**
     * Writes the capitalized field LabelName; there is no separate lowercase field.
     */
    public void setLabelName(String labelName) {
        LabelName = labelName;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getPageType() {
        return PageType;
    }

    public void setPageType(int pageType) {
        PageType = pageType;
    }

    public int getPrintDirect() {
        return PrintDirect;
    }

    public void setPrintDirect(int printDirect) {
        PrintDirect = printDirect;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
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

    public float getUpLowBlankArea() {
        return upLowBlankArea;
    }

    public void setUpLowBlankArea(float upLowBlankArea) {
        this.upLowBlankArea = upLowBlankArea;
    }

    public int getPrintDestiny() {
        return PrintDestiny;
    }

    public void setPrintDestiny(int printDestiny) {
        PrintDestiny = printDestiny;
    }

    public int getPrintSpeed() {
        return PrintSpeed;
    }

    public void setPrintSpeed(int printSpeed) {
        PrintSpeed = printSpeed;
    }

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public int getFixedLength() {
        return fixedLength;
    }

    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public float getPrinterFontSize() {
        return printerFontSize;
    }

    public void setPrinterFontSize(float printerFontSize) {
        this.printerFontSize = printerFontSize;
    }

    public int getExcelPrintRangeStart() {
        return excelPrintRangeStart;
    }

    public void setExcelPrintRangeStart(int excelPrintRangeStart) {
        this.excelPrintRangeStart = excelPrintRangeStart;
    }

    public int getExcelPrintRangeEnd() {
        return excelPrintRangeEnd;
    }

    public void setExcelPrintRangeEnd(int excelPrintRangeEnd) {
        this.excelPrintRangeEnd = excelPrintRangeEnd;
    }

    public int getExcelState() {
        return excelState;
    }

    public void setExcelState(int excelState) {
        this.excelState = excelState;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }
}
