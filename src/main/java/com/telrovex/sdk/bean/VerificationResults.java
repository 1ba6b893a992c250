package com.telrovex.sdk.bean;

/**
 * Result of checking RFID data before it is written: whether it is valid, the chip model found
 * from the tag id, the content and the bytes to write.
 */
public class VerificationResults {

    /**
     * The validity verdict: true when the data passed the check. isResults() is its bean-style
     * getter.
     */
    private boolean results;
    private String labelModel;
    private String rfidContent;
    private byte[] rfidBytes;

    public boolean isResults() {
        return results;
    }

    public void setResults(boolean results) {
        this.results = results;
    }

    public String getLabelModel() {
        return labelModel;
    }

    public void setLabelModel(String labelModel) {
        this.labelModel = labelModel;
    }

    public String getRfidContent() {
        return rfidContent;
    }

    public void setRfidContent(String rfidContent) {
        this.rfidContent = rfidContent;
    }

    public byte[] getRfidBytes() {
        return rfidBytes;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to it show through
     * getRfidBytes().
     */
    public void setRfidBytes(byte[] rfidBytes) {
        this.rfidBytes = rfidBytes;
    }
}
