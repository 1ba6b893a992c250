package com.telrovex.app.bean;

/**
 * One merged block of a table element: rows xMin..xMax and columns yMin..yMax, 0-based and
 * inclusive. Saved in templates as the "mergeArrStr" list ({"xMin":..,"xMax":..,"yMin":..,
 * "yMax":..}), read with fastjson and gson.
 */
public class TableMergeBean {

    private int xMin;
    private int xMax;
    private int yMin;
    private int yMax;

    /**
     * No-argument constructor for the JSON readers.
     */
    public TableMergeBean() {
    }

    /**
     * Arguments run maximum first and differ from the field order: (xMax, xMin, yMax, yMin). For
     * example, rows 1..2 and columns 0..3 are (2, 1, 3, 0).
     */
    public TableMergeBean(int xMax, int xMin, int yMax, int yMin) {
        this.xMax = xMax;
        this.xMin = xMin;
        this.yMax = yMax;
        this.yMin = yMin;
    }

    public int getxMin() {
        return xMin;
    }

    public void setxMin(int xMin) {
        this.xMin = xMin;
    }

    public int getxMax() {
        return xMax;
    }

    public void setxMax(int xMax) {
        this.xMax = xMax;
    }

    public int getyMin() {
        return yMin;
    }

    public void setyMin(int yMin) {
        this.yMin = yMin;
    }

    public int getyMax() {
        return yMax;
    }

    public void setyMax(int yMax) {
        this.yMax = yMax;
    }
}
