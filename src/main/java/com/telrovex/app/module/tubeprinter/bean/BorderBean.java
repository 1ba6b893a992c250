package com.telrovex.app.module.tubeprinter.bean;

/**
 * One frame (border background) of a classification; path is the address of its picture.
 */
public class BorderBean {
    private String path;

    /**
     * Returned exactly as stored; nothing here checks, trims or resolves the address, and it stays
     * null until set.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
