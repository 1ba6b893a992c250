/*
 * Carries a tree of machine data: a code, a total and a description at the top, then a list of
 * series, each holding its own list of machine models with their size, density, speed, offset and
 * print-head settings. The outer class extends LitePal's LitePalSupport, so an instance can be
 * saved to and loaded from the local SQLite database; the two nested classes are plain holders.
 * All three types implement Serializable, so a whole tree can go through Java object serialization
 * as long as every value it reaches is serializable. No member computes anything: each accessor
 * reads or writes exactly one field.
 */
package com.telrovex.app.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Only this top-level object gets LitePal's save, update and delete operations; DataBean and
 * MachineListBean do not extend LitePalSupport.
 */
public class MachineTypeBean extends LitePalSupport implements Serializable {

    private String code;
    /**
     * Set on its own and never derived from data, so nothing here keeps it equal to data.size(); a
     * caller that needs the real count should read the list.
     */
    private int total;
    private String desc;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One series: its identity, audit strings, display order, client and colour codes, image, and
     * the machines in it. Its id is a String while MachineListBean's id is an int, so the two
     * cannot be compared without converting one.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * Both time fields are plain strings; no parsing or format check happens here, so whatever
         * text was stored comes back unchanged.
         */
        private String createTime;
        private String updateTime;
        private String seriesName;
        private String createUser;
        private String updateUser;
        /**
         * Only stored; nothing in this class sorts series by it, so any ordering must be done by
         * the caller.
         */
        private int orderNum;
        private int clientType;
        private String seriesImgUrl;
        /**
         * Spelled colourType here but colorType in ModelBase, so code copying between the two
         * types has to map the names by hand.
         */
        private int colourType;
        /**
         * Null until setMachineList is called; getMachineList returns this same list object.
         */
        private List<MachineListBean> machineList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getClientType() {
            return clientType;
        }

        public void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public String getSeriesImgUrl() {
            return seriesImgUrl;
        }

        public int getColourType() {
            return colourType;
        }

        public void setColourType(int colourType) {
            this.colourType = colourType;
        }

        /**
         * Setter for seriesImgUrl, placed after the colourType accessors; it pairs with
         * getSeriesImgUrl above and touches no other field.
         */
        public void setSeriesImgUrl(String seriesImgUrl) {
            this.seriesImgUrl = seriesImgUrl;
        }

        public List<MachineListBean> getMachineList() {
            return machineList;
        }

        public void setMachineList(List<MachineListBean> machineList) {
            this.machineList = machineList;
        }

        /**
         * One machine model within a series. Every size, density, speed, offset and print-head
         * value is held as a String, unlike the int and float fields of ModelBase, so code that
         * needs arithmetic must parse first: Integer.parseInt("80") yields 80, while a null or
         * non-numeric value makes it throw NumberFormatException.
         */
        public static class MachineListBean implements Serializable {

            /**
             * An int here, whereas DataBean.id is a String.
             */
            private int id;
            private String createTime;
            private String updateTime;
            private String bluetoothName;
            private String series;
            private String mModel;
            /**
             * A String here, while ModelBase stores index as an int.
             */
            private String index;
            /**
             * Each min/max pair arrives as two separate strings; nothing here checks that either
             * parses as a number or that min is not greater than max.
             */
            private String maxWidth;
            private String minWidth;
            private String maxHeight;
            private String minHeight;
            private String maxConcentration;
            private String minConcentration;
            private String maxSpeed;
            private String minSpeed;
            private String imgUrl;
            private String mPrintAccuracy;
            /**
             * A separate field from mPrintWidth, and the two are never copied into each other
             * here. It has two setters, setPringWidth and setPrintWidth, and both write this same
             * field.
             */
            private String printWidth;
            /**
             * xSkewing and ySkewing are each reached by two accessor pairs,
             * getXShewing/setXShewing and getxSkewing/setxSkewing for x and the same for y.
             */
            private String xSkewing;
            private String ySkewing;
            /**
             * paperType, agreementType and templateHeight are Strings in ModelBase as well, so
             * they can be copied across without conversion.
             */
            private String paperType;
            private String defaultWidth;
            private String defaultHeight;
            private String agreementType;
            /**
             * A String here but an int in ModelBase, so moving the value across needs a parse.
             */
            private String cutMode;
            private String mDescribe;
            private String mType;
            private String templateHeight;

            /**
             * A String here, while ModelBase keeps isShow as an int.
             */
            private String isShow;

            private String tenant;

            /**
             * Typed as Object, so it accepts any value; Java serialization of the enclosing bean
             * succeeds only if the object stored here is itself Serializable.
             */
            private Object mUserId;
            private String userNaem;
            private String mRibbonWidth;

            /**
             * Strings here but floats in ModelBase; Float.parseFloat("1.5") gives 1.5f, and null
             * or non-numeric text throws.
             */
            private String printHeadX;
            private String printHeadY;
            private String mSupportPaperSize;
            private String mPrintWidth;
            private String mPrintMode;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBluetoothName() {
                return bluetoothName;
            }

            public void setBluetoothName(String bluetoothName) {
                this.bluetoothName = bluetoothName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Each of the nine m-prefixed fields has two accessor pairs: the capitalised
             * getMX/setMX ones from here on and the lower-case getmX/setmX ones further down. Both
             * pairs read and write the same field, so a value set through one spelling is returned
             * by the other.
             */
            public Object getMUserId() {
                return mUserId;
            }

            public void setMUserId(Object mUserId) {
                this.mUserId = mUserId;
            }

            public String getUserNaem() {
                return userNaem;
            }

            public void setUserNaem(String userNaem) {
                this.userNaem = userNaem;
            }

            public String getMRibbonWidth() {
                return mRibbonWidth;
            }

            public void setMRibbonWidth(String MRibbonWidth) {
                this.mRibbonWidth = MRibbonWidth;
            }

            public String getMPrintAccuracy() {
                return mPrintAccuracy;
            }

            public void setMPrintAccuracy(String MPrintAccuracy) {
                this.mPrintAccuracy = MPrintAccuracy;
            }

            public String getMPrintWidth() {
                return mPrintWidth;
            }

            public void setMPrintWidth(String MPrintWidth) {
                this.mPrintWidth = MPrintWidth;
            }

            public String getMPrintMode() {
                return mPrintMode;
            }

            public void setMPrintMode(String MPrintMode) {
                this.mPrintMode = MPrintMode;
            }

            public String getMSupportPaperSize() {
                return mSupportPaperSize;
            }

            public void setMSupportPaperSize(String MSupportPaperSize) {
                this.mSupportPaperSize = MSupportPaperSize;
            }

            public String getMType() {
                return mType;
            }

            public void setMType(String MType) {
                this.mType = MType;
            }

            public String getMModel() {
                return mModel;
            }

            public void setMModel(String MModel) {
                this.mModel = MModel;
            }

            public String getMDescribe() {
                return mDescribe;
            }

            public void setMDescribe(String MDescribe) {
                this.mDescribe = MDescribe;
            }
            public String getSeries() {
                return series;
            }
            public void setSeries(String series) {
                this.series = series;
            }
            public String getTenant() {
                return tenant;
            }
            public void setTenant(String tenant) {
                this.tenant = tenant;
            }
            public String getIndex() {
                return index;
            }
            public void setIndex(String index) {
                this.index = index;
            }
            public String getMaxWidth() {
                return maxWidth;
            }

            public void setMaxWidth(String maxWidth) {
                this.maxWidth = maxWidth;
            }

            public String getMinWidth() {
                return minWidth;
            }

            public void setMinWidth(String minWidth) {
                this.minWidth = minWidth;
            }

            public String getMaxHeight() {
                return maxHeight;
            }

            public void setMaxHeight(String maxHeight) {
                this.maxHeight = maxHeight;
            }

            public String getMinHeight() {
                return minHeight;
            }

            public void setMinHeight(String minHeight) {
                this.minHeight = minHeight;
            }

            public String getMaxConcentration() {
                return maxConcentration;
            }

            public void setMaxConcentration(String maxConcentration) {
                this.maxConcentration = maxConcentration;
            }

            public String getMinConcentration() {
                return minConcentration;
            }

            public void setMinConcentration(String minConcentration) {
                this.minConcentration = minConcentration;
            }

            public String getMaxSpeed() {
                return maxSpeed;
            }

            public void setMaxSpeed(String maxSpeed) {
                this.maxSpeed = maxSpeed;
            }

            public String getMinSpeed() {
                return minSpeed;
            }

            public void setMinSpeed(String minSpeed) {
                this.minSpeed = minSpeed;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }


            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            /**
             * Reads xSkewing, the same field getxSkewing returns.
             */
            public String getXShewing() {
                return xSkewing;
            }

            public void setXShewing(String xShewing) {
                this.xSkewing = xShewing;
            }

            /**
             * Reads ySkewing, the same field getySkewing returns.
             */
            public String getYShewing() {
                return ySkewing;
            }

            public void setYShewing(String yShewing) {
                this.ySkewing = yShewing;
            }

            public String getPrintWidth() {
                return printWidth;
            }

            /**
             * Writes printWidth, the field that setPrintWidth at the end of the class also writes;
             * getPrintWidth reads it.
             */
            public void setPringWidth(String pringWidth) {
                this.printWidth = pringWidth;
            }

            public String getPrintHeadX() {
                return printHeadX;
            }

            public void setPrintHeadX(String printHeadX) {
                this.printHeadX = printHeadX;
            }

            public String getPrintHeadY() {
                return printHeadY;
            }

            public void setPrintHeadY(String printHeadY) {
                this.printHeadY = printHeadY;
            }

            public String getPaperType() {
                return paperType;
            }

            public void setPaperType(String paperType) {
                this.paperType = paperType;
            }

            public String getDefaultWidth() {
                return defaultWidth;
            }

            public void setDefaultWidth(String defaultWidth) {
                this.defaultWidth = defaultWidth;
            }

            public String getDefaultHeight() {
                return defaultHeight;
            }

            public void setDefaultHeight(String defaultHeight) {
                this.defaultHeight = defaultHeight;
            }

            public String getAgreementType() {
                return agreementType;
            }

            public void setAgreementType(String agreementType) {
                this.agreementType = agreementType;
            }

            public String getCutMode() {
                return cutMode;
            }

            public void setCutMode(String cutMode) {
                this.cutMode = cutMode;
            }

            public String getTemplateHeight() {
                return templateHeight;
            }

            public void setTemplateHeight(String templateHeight) {
                this.templateHeight = templateHeight;
            }

            /**
             * Lower-case twin of getMUserId; both return mUserId.
             */
            public Object getmUserId() {
                return mUserId;
            }

            public void setmUserId(Object mUserId) {
                this.mUserId = mUserId;
            }

            public String getmRibbonWidth() {
                return mRibbonWidth;
            }

            public void setmRibbonWidth(String mRibbonWidth) {
                this.mRibbonWidth = mRibbonWidth;
            }

            public String getmPrintAccuracy() {
                return mPrintAccuracy;
            }

            public void setmPrintAccuracy(String mPrintAccuracy) {
                this.mPrintAccuracy = mPrintAccuracy;
            }

            public String getmPrintWidth() {
                return mPrintWidth;
            }

            public void setmPrintWidth(String mPrintWidth) {
                this.mPrintWidth = mPrintWidth;
            }

            public String getmPrintMode() {
                return mPrintMode;
            }

            public void setmPrintMode(String mPrintMode) {
                this.mPrintMode = mPrintMode;
            }

            public String getmSupportPaperSize() {
                return mSupportPaperSize;
            }

            public void setmSupportPaperSize(String mSupportPaperSize) {
                this.mSupportPaperSize = mSupportPaperSize;
            }

            public String getmType() {
                return mType;
            }

            public void setmType(String mType) {
                this.mType = mType;
            }

            public String getmModel() {
                return mModel;
            }

            public void setmModel(String mModel) {
                this.mModel = mModel;
            }

            public String getmDescribe() {
                return mDescribe;
            }

            public void setmDescribe(String mDescribe) {
                this.mDescribe = mDescribe;
            }

            /**
             * Lower-case twin of getXShewing; both return xSkewing.
             */
            public String getxSkewing() {
                return xSkewing;
            }

            public void setxSkewing(String xSkewing) {
                this.xSkewing = xSkewing;
            }

            public String getySkewing() {
                return ySkewing;
            }

            public void setySkewing(String ySkewing) {
                this.ySkewing = ySkewing;
            }

            /**
             * Second setter for printWidth next to setPringWidth; either one replaces the value
             * the other stored.
             */
            public void setPrintWidth(String printWidth) {
                this.printWidth = printWidth;
            }
        }
    }
}
