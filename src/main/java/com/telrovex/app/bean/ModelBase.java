/*
 * Stores one machine model as a LitePal record: index and name, int min and max limits for width,
 * height, concentration and speed, default concentration and speed, series data, display flags,
 * and print-head, paper, cut and template settings. Extending LitePalSupport lets an instance be
 * saved to and queried from the local SQLite database. The three constructors fill different
 * amounts of state: name only, index, name and the eight limits, or every field except the two
 * defaults. Anything not passed stays at Java's zero or null, and the defaults start at 6 and 3 in
 * every case. All other members are plain accessors.
 */
package com.telrovex.app.bean;

import org.litepal.crud.LitePalSupport;

public class ModelBase extends LitePalSupport
{
    private int index;
    private String name;

    /**
     * Limits are ints here while MachineListBean carries the same-named limits as strings; nothing
     * in this class checks that each min is at most its max.
     */
    private int maxWidth;
    private int minWidth;
    private int maxHeight;
    private int minHeight;
    private int maxConcentration;
    private int minConcentration;
    private int maxSpeed;
    private int minSpeed;

    /**
     * Field initialisers run before every constructor body and no constructor assigns these two,
     * so each new instance starts with concentration 6 and speed 3 until a setter changes them.
     */
    private int defaultConcentration = 6;
    private int defaultSpeed = 3;

    private int seriesId;
    private String seriesName;
    private int orderNum;
    private int clientType;
    private String seriesImgUrl;
    private int colorType;

    private int isShow;
    private String bluetoothName;
    private String imgUrl;

    /**
     * Side-line and print-head positions are floats, so they can hold fractions, while width,
     * height and printWidth are whole ints.
     */
    private float sideLineX;
    private float sideLineY;

    private int printWidth;
    private float printHeadX;
    private float printHeadY;
    private String paperType;

    private int defaultWidth; //默认宽度
    private int defaultHeight; //默认高度
    private String agreementType;
    /**
     * An int here, while MachineListBean keeps cutMode as a String.
     */
    private int cutMode;
    private String templateHeight;

    /**
     * Declaring other constructors removes Java's implicit no-argument one, so this empty
     * constructor is the only way to create an instance without arguments; it leaves everything
     * but the two defaults at zero or null.
     */
    public ModelBase(){}

    /**
     * Parameters come min before max for each limit, though the body assigns max first; all eight
     * limits are ints, so a swapped pair still compiles. Example: new ModelBase(1, "A", 20, 80,
     * 10, 200, 1, 15, 1, 5) gives width 20 to 80, height 10 to 200, concentration 1 to 15 and
     * speed 1 to 5, while series, print-head and paper fields stay zero or null.
     */
    public ModelBase(int index,
                     String name,
                     int minWidth,
                     int maxWidth ,
                     int minHeight,
                     int maxHeight,
                     int minConcentration,
                     int maxConcentration,
                     int minSpeed,
                     int maxSpeed)
    {
        this.index = index;
        this.name = name;
        this.maxWidth = maxWidth;
        this.minWidth = minWidth;
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        this.maxConcentration = maxConcentration;
        this.minConcentration = minConcentration;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
    }


    /**
     * Sets every field but the two defaults. The argument order differs from the field order:
     * imgUrl is the 15th argument, ahead of colorType, while seriesImgUrl is the 19th, after
     * bluetoothName. Both are Strings, so passing them the other way round compiles and stores
     * each URL in the other field.
     */
    public ModelBase(
            int index, String name, int minWidth, int maxWidth, int minHeight,
            int maxHeight, int minConcentration, int maxConcentration, int minSpeed,
            int maxSpeed, int seriesId, String seriesName, int orderNum, int clientType,
            String imgUrl, int colorType, int isShow, String bluetoothName, String seriesImgUrl,
            float sideLineX, float sideLineY, int printWidth, float printHeadX, float printHeadY,
            String paperType, int defaultWidth, int defaultHeight, String agreementType, int cutMode, String templateHeight) {
        this.index = index;
        this.name = name;
        this.maxWidth = maxWidth;
        this.minWidth = minWidth;
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        this.maxConcentration = maxConcentration;
        this.minConcentration = minConcentration;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.orderNum = orderNum;
        this.clientType = clientType;
        this.seriesImgUrl = seriesImgUrl;
        this.colorType = colorType;
        this.isShow = isShow;
        this.bluetoothName = bluetoothName;
        this.imgUrl = imgUrl;
        this.sideLineX = sideLineX;
        this.sideLineY = sideLineY;
        this.printWidth = printWidth;
        this.printHeadX = printHeadX;
        this.printHeadY = printHeadY;
        this.paperType = paperType;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.agreementType = agreementType;
        this.cutMode = cutMode;
        this.templateHeight = templateHeight;
    }

    /**
     * Sets only name; index and every limit stay 0 and all other strings stay null.
     */
    public ModelBase(String name)
    {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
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

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(int minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getDefaultConcentration() {
        return defaultConcentration;
    }

    public void setDefaultConcentration(int defaultConcentration) {
        this.defaultConcentration = defaultConcentration;
    }

    public int getDefaultSpeed() {
        return defaultSpeed;
    }

    public void setDefaultSpeed(int defaultSpeed) {
        this.defaultSpeed = defaultSpeed;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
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

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getSeriesImgUrl() {
        return seriesImgUrl;
    }

    public void setSeriesImgUrl(String seriesImgUrl) {
        this.seriesImgUrl = seriesImgUrl;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public float getSideLineX() {
        return sideLineX;
    }

    public void setSideLineX(float sideLineX) {
        this.sideLineX = sideLineX;
    }

    public float getSideLineY() {
        return sideLineY;
    }

    public void setSideLineY(float sideLineY) {
        this.sideLineY = sideLineY;
    }

    public int getPrintWidth() {
        return printWidth;
    }

    public void setPrintWidth(int printWidth) {
        this.printWidth = printWidth;
    }

    public float getPrintHeadX() {
        return printHeadX;
    }

    public void setPrintHeadX(float printHeadX) {
        this.printHeadX = printHeadX;
    }

    public float getPrintHeadY() {
        return printHeadY;
    }

    public void setPrintHeadY(float printHeadY) {
        this.printHeadY = printHeadY;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public int getCutMode() {
        return cutMode;
    }

    public void setCutMode(int cutMode) {
        this.cutMode = cutMode;
    }

    public String getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }
}
