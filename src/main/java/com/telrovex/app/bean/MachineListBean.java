/*
 * Stores one printer machine record as a LitePal model, so each field becomes a column, and the
 * inherited LitePalSupport methods save, update and delete the row. Almost every value, including
 * sizes, speeds and concentration limits, is held as a String, so callers parse numbers
 * themselves, and an unset field reads as null. The only constraint is on mUserId, which must be
 * unique among saved rows. Accessors do no checking, and some names differ from the field they
 * touch, so the accessor body, not its name, decides which field is read or written.
 */
package com.telrovex.app.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class MachineListBean extends LitePalSupport {
    /**
     * LitePal maps a field named id to the table's own id column, so this value comes from the
     * database once the record is saved.
     */
    private int id;
    /**
     * bluetoothName carries no constraint, so several rows may share one name; only mUserId is
     * unique.
     */
    private String bluetoothName;
    private String createTime;
    private String updateTime;
    /**
     * unique = true makes the database refuse a second saved row with the same mUserId value.
     */
    @Column(unique = true, defaultValue = "")
    private String mUserId;
    private String userNaem;
    private String mRibbonWidth;
    private String mPrintAccuracy;
    private String mPrintWidth;
    private String mPrintMode;
    private String mSupportPaperSize;
    private String mType;
    private String mModel;
    private String mDescribe;
    private String series;
    private String tenant;
    private String index;
    private String maxWidth;
    private String minWidth;
    private String maxHeight;
    private String minHeight;
    /**
     * Concentration and speed limits are Strings here, unlike the int limits in
     * ConsumableTypeBean, so they must be parsed before any numeric comparison.
     */
    private String maxConcentration;
    private String minConcentration;
    private String maxSpeed;
    private String minSpeed;
    private String imgUrl;
    private String isShow;
    private String xSkewing;
    private String ySkewing;
    private String printWidth;
    private String printHeadX;
    private String printHeadY;
    private String paperType;
    private String defaultHeight;
    private String defaultWidth;
    private String agreementType;
    private String cutMode;
    private String templateHeight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared to return Object even though the field is a String, so callers must cast it or call
     * toString to use it as text.
     */
    public Object getMUserId() {
        return mUserId;
    }

    public void setMUserId(String MUserId) {
        this.mUserId = MUserId;
    }

    public String getUserNaem() {
        return userNaem;
    }

    public void setUserNaem(String userNaem) {
        this.userNaem = userNaem;
    }

    public String getMRibbonWidth() {
        return mRibbonWidth;
    }

    public void setMRibbonWidth(String ribbonWidth) {
        this.mRibbonWidth = ribbonWidth;
    }

    public String getMPrintAccuracy() {
        return mPrintAccuracy;
    }

    public void setMPrintAccuracy(String printAccuracy) {
        this.mPrintAccuracy = printAccuracy;
    }

    public String getMPrintWidth() {
        return mPrintWidth;
    }

    /**
     * Writes mPrintWidth, a field separate from printWidth; getPrintWidth does not see values set
     * here, only getMPrintWidth does.
     */
    public void setMPrintWidth(String printWidth) {
        this.mPrintWidth = printWidth;
    }

    public String getMPrintMode() {
        return mPrintMode;
    }

    public void setMPrintMode(String printMode) {
        this.mPrintMode = printMode;
    }

    public String getMSupportPaperSize() {
        return mSupportPaperSize;
    }

    public void setMSupportPaperSize(String supportPaperSize) {
        this.mSupportPaperSize = supportPaperSize;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String type) {
        this.mType = type;
    }

    public String getMModel() {
        return mModel;
    }

    public void setMModel(String model) {
        this.mModel = model;
    }

    public String getMDescribe() {
        return mDescribe;
    }

    public void setMDescribe(String describe) {
        this.mDescribe = describe;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    /**
     * The min and max pairs are independent Strings; nothing here checks that a min is below its
     * max or that either one parses as a number.
     */
    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public String getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public String getMaxConcentration() {
        return maxConcentration;
    }

    public void setMaxConcentration(String maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public String getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(String minConcentration) {
        this.minConcentration = minConcentration;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    /**
     * Reads xSkewing despite the different spelling in the accessor name; LitePal persists by
     * field, so the column follows xSkewing.
     */
    public String getXShewing() {
        return xSkewing;
    }

    /**
     * The parameter is named sideLineX, matching a field name in MachineSeries, but the value is
     * stored in xSkewing.
     */
    public void setXShewing(String sideLineX) {
        this.xSkewing = sideLineX;
    }

    public String getYShewing() {
        return ySkewing;
    }

    public void setYShewing(String sideLineY) {
        this.ySkewing = sideLineY;
    }

    public String getPrintWidth() {
        return printWidth;
    }

    /**
     * The only writer of printWidth; setMPrintWidth stores into the separate mPrintWidth field.
     */
    public void setPringWidth(String printWidth) {
        this.printWidth = printWidth;
    }

    public String getPrintHeadX() {
        return printHeadX;
    }

    public void setPrintHeadX(String printHeadX) {
        this.printHeadX = printHeadX;
    }

    public String getPrintHeadY() {
        return printHeadY;
    }

    public void setPrintHeadY(String printHeadY) {
        this.printHeadY = printHeadY;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(String defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public String getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(String defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getCutMode() {
        return cutMode;
    }

    public void setCutMode(String cutMode) {
        this.cutMode = cutMode;
    }

    /**
     * Returned as stored; a record built without setTemplateHeight yields null here, so callers
     * that parse it as a number need a null check.
     */
    public String getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }
}
