package com.telrovex.app.module.edit.bean;

/**
 * A local file found on the device: its file name and its full path.
 */
public class FileBean {
    /**
     * Both values are set once in the constructor; there are no setters.
     */
    private String name;
    private String path;

    public FileBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
