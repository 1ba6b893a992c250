/*
 * Stores one machine model entry with its series details as a LitePal model, so each field maps to
 * a column, and saving or querying goes through the inherited LitePalSupport methods. It repeats
 * most printer attributes found in MachineListBean and adds series data, a client type, a colour
 * type, an order number and a creation date. Sizes, speeds, offsets and limits are all Strings
 * that callers must parse, while machineId and orderNum are ints that read 0 until set. No field
 * has a unique constraint, so the same model can be saved more than once.
 */
package com.telrovex.app.bean;

import org.litepal.crud.LitePalSupport;

public class MachineSeries extends LitePalSupport {
    /**
     * machineId is an ordinary column, not the LitePal id; this class declares no id field, so the
     * table key stays with LitePal and is not exposed by any accessor in this class.
     */
    private int machineId;
    /**
     * Accessors for the m-prefixed fields keep a lowercase m (getmModel, setmIndex), unlike
     * MachineListBean's getMModel, so code moving values between the two classes cannot share
     * accessor names.
     */
    private String mModel;
    private String series;
    private String tenant;
    private String maxWidth;
    private String minWidth;
    private String maxHeight;
    private String minHeight;
    private String maxConcentration;
    private String minConcentration;
    private String maxSpeed;
    private String minSpeed;
    private String imgUrl;
    private String isShow;
    /**
     * These fields are named sideLine here; MachineListBean's setXShewing and setYShewing take
     * parameters with these same names but store them in its xSkewing and ySkewing fields.
     */
    private String sideLineX;
    private String sideLineY;
    /**
     * printWidth and mPrintWidth are two separate columns; setPrintWidth and setmPrintWidth each
     * write only their own.
     */
    private String printWidth;
    private String printHeadX;
    private String printHeadY;
    /**
     * paperType, agreementType and cutMode are free-form Strings; nothing here limits them to a
     * fixed set of values.
     */
    private String paperType;
    private String defaultHeight;
    private String defaultWidth;
    private String agreementType;
    private String mRibbonWidth;
    private String mPrintAccuracy;
    private String mPrintWidth;
    private String mPrintMode;
    private String mSupportPaperSize;
    private String mType;
    private String mDescribe;
    /**
     * mIndex is the only index field; this class has no plain index column like MachineListBean's.
     */
    private String mIndex;
    private String cutMode;
    private String templateHeight;
    private String bluetoothName;
    /**
     * clientType, seriesImgUrl, colorType, seriesName and seriesId exist only in this class, not
     * in MachineListBean.
     */
    private String clientType;
    private String seriesImgUrl;
    private String colorType;
    private String seriesName;
    /**
     * seriesId is a String while orderNum is an int, so sorting by orderNum is numeric, but any
     * ordering by seriesId would compare text, placing "10" before "9".
     */
    private String seriesId;
    /**
     * Defaults to 0 for a record whose order was never set, so such records tie with any that are
     * set to 0.
     */
    private int orderNum;
    /**
     * A String, not a date type; no format is imposed here, so ordering by it depends on how
     * callers write it.
     */
    private String createDate;
    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getSeriesImgUrl() {
        return seriesImgUrl;
    }

    public void setSeriesImgUrl(String seriesImgUrl) {
        this.seriesImgUrl = seriesImgUrl;
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public String getmModel() {
        return mModel;
    }

    public void setmModel(String mModel) {
        this.mModel = mModel;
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

    public String getMaxWidth() {
        return maxWidth;
    }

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

    public String getSideLineX() {
        return sideLineX;
    }

    public void setSideLineX(String sideLineX) {
        this.sideLineX = sideLineX;
    }

    public String getSideLineY() {
        return sideLineY;
    }

    public void setSideLineY(String sideLineY) {
        this.sideLineY = sideLineY;
    }

    public String getPrintWidth() {
        return printWidth;
    }

    public void setPrintWidth(String printWidth) {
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

    public String getmRibbonWidth() {
        return mRibbonWidth;
    }

    public void setmRibbonWidth(String mRibbonWidth) {
        this.mRibbonWidth = mRibbonWidth;
    }

    public String getmPrintAccuracy() {
        return mPrintAccuracy;
    }

    public void setmPrintAccuracy(String mPrintAccuracy) {
        this.mPrintAccuracy = mPrintAccuracy;
    }

    public String getmPrintWidth() {
        return mPrintWidth;
    }

    public void setmPrintWidth(String mPrintWidth) {
        this.mPrintWidth = mPrintWidth;
    }

    public String getmPrintMode() {
        return mPrintMode;
    }

    public void setmPrintMode(String mPrintMode) {
        this.mPrintMode = mPrintMode;
    }

    public String getmSupportPaperSize() {
        return mSupportPaperSize;
    }

    public void setmSupportPaperSize(String mSupportPaperSize) {
        this.mSupportPaperSize = mSupportPaperSize;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmDescribe() {
        return mDescribe;
    }

    public void setmDescribe(String mDescribe) {
        this.mDescribe = mDescribe;
    }

    public String getmIndex() {
        return mIndex;
    }

    public void setmIndex(String mIndex) {
        this.mIndex = mIndex;
    }

    public String getCutMode() {
        return cutMode;
    }

    public void setCutMode(String cutMode) {
        this.cutMode = cutMode;
    }

    /**
     * templateHeight is held as text; a caller converting it to a number must handle null and
     * non-numeric values itself.
     */
    public String getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }

    /**
     * Returns the stored text unchanged, or null if setCreateDate was never called.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
