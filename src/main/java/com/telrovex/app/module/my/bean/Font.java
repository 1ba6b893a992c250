/*
 * Holds one font entry for the font list. It combines what the server lists (name, font URL,
 * preview image URLs), local state (whether a file exists and its path) and download counters. The
 * two three-argument constructors match those two sources: name, font URL and after-picture URL
 * for a server entry, or name, existence flag and path for a local file. getDownloadProgress turns
 * the saved and total byte counts into a whole percentage for display.
 */
package com.telrovex.app.module.my.bean;

public class Font {

    private String name;

    /**
     * Read by the font list's row click: only a font with this flag set can be chosen as the used
     * font.
     */
    private boolean isExists;

    private String lpath;

    //网络路径

    private String fontfaceUrl;

    private String front_picture_url;

    private String after_picture_url;

    private long savedLength;

    private long contentLength;

    private int downloadStatus;

    public Font(String name, String fontfaceUrl, String after_picture_url) {
        this.name = name;
        this.fontfaceUrl = fontfaceUrl;
        this.after_picture_url = after_picture_url;
    }

    public Font() {

    }

    public Font(String name, boolean isExists, String lpath) {
        this.name = name;
        this.isExists = isExists;
        this.lpath = lpath;
    }

    public String getFontfaceUrl() {
        return fontfaceUrl;
    }

    public void setFontfaceUrl(String fontfaceUrl) {
        this.fontfaceUrl = fontfaceUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public String getLpath() {
        return lpath;
    }

    public void setLpath(String lpath) {
        this.lpath = lpath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getSavedLength() {
        return savedLength;
    }

    public void setSavedLength(long savedLength) {
        this.savedLength = savedLength;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * 获取下载进度
     */
    public int getDownloadProgress() {
        // A zero total, as before any length is known, returns 0 rather than dividing by zero.
        if (contentLength == 0) {
            return 0;
        }
        // Float division, then truncation to int. For example, 512 saved of 2048 gives 0.25 * 100
        // = 25, and 2047 of 2048 gives 99, so 100 appears only once every byte is saved.
        return (int) (savedLength / (float) contentLength * 100);
    }

    public String getFront_picture_url() {
        return front_picture_url;
    }

    public void setFront_picture_url(String front_picture_url) {
        this.front_picture_url = front_picture_url;
    }

    public String getAfter_picture_url() {
        return after_picture_url;
    }

    public void setAfter_picture_url(String after_picture_url) {
        this.after_picture_url = after_picture_url;
    }
}
