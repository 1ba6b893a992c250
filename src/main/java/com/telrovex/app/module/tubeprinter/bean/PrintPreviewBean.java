/*
 * Holds one label's preview data as a mutable bean: an id, a float width and height, a repeat
 * count, a preview image URL and a checked flag, each read and written through its own accessor
 * pair with no validation.
 */
package com.telrovex.app.module.tubeprinter.bean;

public class PrintPreviewBean {
    private String labelId;
    private float width;
    private float height;
    private int repeatCount;
    private String previewImageUrl;
    private boolean isChecked;

    public PrintPreviewBean() {

    }

    /**
     * Sets every field except isChecked, which stays at the default false until setChecked is
     * called. repeatCount is stored as given, so zero or negative values pass through unchanged.
     */
    public PrintPreviewBean(String labelId, float width, float height, int repeatCount, String previewImageUrl) {
        this.labelId = labelId;
        this.width = width;
        this.height = height;
        this.repeatCount = repeatCount;
        this.previewImageUrl = previewImageUrl;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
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

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
