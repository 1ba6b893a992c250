package com.telrovex.app.module.tubeprinter.bean;

/**
 * One auxiliary cell of a terminal element: its text and its width in mm. Saved inside the
 * label's JSON (fastjson, "terminalCellBeans"), so it keeps a no-argument constructor and getters
 * and setters.
 */
public class TerminalCellBean {
    private String content;
    /**
     * Whole millimetres only; no check keeps it above zero.
     */
    private int width;

    public TerminalCellBean() {
    }

    public TerminalCellBean(String content, int width) {
        this.content = content;
        this.width = width;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
