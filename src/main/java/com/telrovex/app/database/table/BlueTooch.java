package com.telrovex.app.database.table;

import org.litepal.crud.LitePalSupport;

/**
 * A printer the user has connected to, kept in the LitePal table so "my printers" can list it:
 * its Bluetooth name and address, the series and model index it matched, and the model's picture.
 * rssi is the signal strength of the last scan.
 */
public class BlueTooch extends LitePalSupport {
    /**
     * LitePal assigns the id when the row is saved; it is 0 until then.
     */
    private long id;
    private String name;
    /**
     * LitePal takes column names from field names, so renaming a field (adress included) changes
     * the table.
     */
    private String adress;
    private int seriesId;
    private int index;
    private String imgUrl;
    private int rssi;

    public BlueTooch() {
    }

    /**
     * rssi is left at 0 here and only set from a scan.
     */
    public BlueTooch(String name, String adress, int seriesId, int index, String imgUrl) {
        this.name = name;
        this.adress = adress;
        this.seriesId = seriesId;
        this.index = index;
        this.imgUrl = imgUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
