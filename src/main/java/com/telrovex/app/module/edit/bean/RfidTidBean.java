/*
 * Holds one tag-read row as five strings (time, serial number, record, ATQA and size), along with
 * a shared array of column headings in that same order.
 */
package com.telrovex.app.module.edit.bean;

public class RfidTidBean {

    /**
     * Shared by all instances and publicly writable. The five headings line up by index with the
     * five fields below, so a new field needs a heading at the matching position.
     */
    public static String[] excelColumnNames = {"Time", "Serial Number", "Record", "ATQA", "Size"};

    /**
     * Returns the static array itself, not a copy, so a change made through it is seen by every
     * instance.
     */
    public String[] getExcelColumnNames(){
        return excelColumnNames;
    }
    /**
     * 时间
     */
    private String time;

    private String serialNumber;

    private String record;

    private String atqa;

    private String size;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getAtqa() {
        return atqa;
    }

    public void setAtqa(String atqa) {
        this.atqa = atqa;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

}
