package com.telrovex.app.module.edit.bean;

import java.util.List;

/**
 * The excel.get list response: the user's uploaded Excel files. The cached response is read back
 * whole, so the wrapper keeps its data list.
 */
public class GetExcelList {
    /**
     * data stays null until setData or a parser sets it; nothing here creates an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An unset excel_id reads as 0, and an unset excel_name as null.
         */
        private int excel_id;
        private String excel_name;

        public int getExcel_id() {
            return excel_id;
        }

        public void setExcel_id(int excel_id) {
            this.excel_id = excel_id;
        }

        public String getExcel_name() {
            return excel_name;
        }

        public void setExcel_name(String excel_name) {
            this.excel_name = excel_name;
        }
    }
}
