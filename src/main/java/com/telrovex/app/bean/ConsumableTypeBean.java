/*
 * Holds one consumable type's print limits and defaults, together with the list of sizes offered
 * for it, plus a set of int constants that identify consumable kinds. An instance is filled
 * through its setters and read through its getters. No method checks or derives anything, so each
 * min and max pair keeps whatever values the caller sets. The nested class carries one size entry
 * per list element, each with its own print height, blank margin, font size and default flag.
 */
package com.telrovex.app.bean;

import java.util.List;

public class ConsumableTypeBean {
    /**
     * Several constants share a value: 2 is both TYPE_STICKER and TYPE_STICKER_12, 3 is both
     * TYPE_SHRINKABLE_TUBE and TYPE_DRIVEPIPE_1, 4 is both TYPE_FLAG_BAR and TYPE_DRIVEPIPE_2, and
     * TYPE_DRIVEPIPE equals TYPE_STICKER_9 at 1. Java rejects duplicate case labels, so a switch
     * cannot list both members of such a pair, and the int alone cannot tell them apart.
     */
    public static final int TYPE_STICKER_6 = 0;
    public static final int TYPE_STICKER_9 = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_STICKER_12 = 2;
    public static final int TYPE_SHRINKABLE_TUBE = 3;
    public static final int TYPE_DRIVEPIPE_1 = 3;
    public static final int TYPE_FLAG_BAR = 4;
    public static final int TYPE_DRIVEPIPE_2=4;
    /**
     * TYPE_DRIVEPIPE_4 through TYPE_FLAG_BAR_4 take 5 to 12, one value each, and no other constant
     * here uses those values.
     */
    public static final int TYPE_DRIVEPIPE_4=5;
    public static final int TYPE_DRIVEPIPE_6=6;
    public static final int TYPE_DRIVEPIPE_8=7;
    public static final int TYPE_SHRINKABLE_TUBE_2=8;
    public static final int TYPE_SHRINKABLE_TUBE_4=9;
    public static final int TYPE_SHRINKABLE_TUBE_6=10;
    public static final int TYPE_SHRINKABLE_TUBE_8=11;
    public static final int TYPE_FLAG_BAR_4=12;
    public static final int TYPE_DRIVEPIPE=1;
    /**
     * Int fields start at 0 until set, so an unset min, max or default reads as 0 rather than as
     * missing.
     */
    private int id;
    private String consumablesType;
    private int blankAreaDefault;
    private int orderNum;
    private int paragraphLengthMin;
    private int paragraphLengthMax;
    private int blankAreaMin;
    private int blankAreaMax;
    private int maxConcentration;
    private int minConcentration;
    /**
     * Null until setPutyTubeConsumablesSpecList is called; the getter returns this same reference,
     * so changes made through it change this bean's list.
     */
    private List<PutyTubeConsumablesSpecListDTO> putyTubeConsumablesSpecList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsumablesType() {
        return consumablesType;
    }

    public void setConsumablesType(String consumablesType) {
        this.consumablesType = consumablesType;
    }

    public int getBlankAreaDefault() {
        return blankAreaDefault;
    }

    public void setBlankAreaDefault(int blankAreaDefault) {
        this.blankAreaDefault = blankAreaDefault;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public void setParagraphLengthMin(int paragraphLengthMin) {
        this.paragraphLengthMin = paragraphLengthMin;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public void setParagraphLengthMax(int paragraphLengthMax) {
        this.paragraphLengthMax = paragraphLengthMax;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }

    public void setBlankAreaMin(int blankAreaMin) {
        this.blankAreaMin = blankAreaMin;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    public void setBlankAreaMax(int blankAreaMax) {
        this.blankAreaMax = blankAreaMax;
    }

    public int getMaxConcentration() {
        return maxConcentration;
    }

    public void setMaxConcentration(int maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public int getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(int minConcentration) {
        this.minConcentration = minConcentration;
    }

    public List<PutyTubeConsumablesSpecListDTO> getPutyTubeConsumablesSpecList() {
        return putyTubeConsumablesSpecList;
    }

    public void setPutyTubeConsumablesSpecList(List<PutyTubeConsumablesSpecListDTO> putyTubeConsumablesSpecList) {
        this.putyTubeConsumablesSpecList = putyTubeConsumablesSpecList;
    }

    /**
     * One size entry inside the outer list. Its id is a String, unlike the outer class's int id,
     * and the two times are kept as Strings with no parsing here.
     */
    public static class PutyTubeConsumablesSpecListDTO {
        private String id;
        private String createTime;
        private String updateTime;
        /**
         * An int holding a type id; nothing in this class checks it against the enclosing bean's
         * id.
         */
        private int tubeConsumablesTypeId;
        private String consumablesSpec;
        /**
         * Height, margin and font size are floats, whereas the enclosing bean's ranges are ints.
         */
        private float effictivePrintHeight;
        private float upLowBlankArea;
        private int instruct;
        private float fontSize;
        /**
         * Any int value is accepted; the class does not enforce that only one entry in a list is
         * marked as the default.
         */
        private int isDefault;
        private int paragraphLengthDefault;
        private int orderNum;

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

        public int getTubeConsumablesTypeId() {
            return tubeConsumablesTypeId;
        }

        public void setTubeConsumablesTypeId(int tubeConsumablesTypeId) {
            this.tubeConsumablesTypeId = tubeConsumablesTypeId;
        }

        public String getConsumablesSpec() {
            return consumablesSpec;
        }

        public void setConsumablesSpec(String consumablesSpec) {
            this.consumablesSpec = consumablesSpec;
        }

        public float getEffictivePrintHeight() {
            return effictivePrintHeight;
        }

        public void setEffictivePrintHeight(float effictivePrintHeight) {
            this.effictivePrintHeight = effictivePrintHeight;
        }

        public float getUpLowBlankArea() {
            return upLowBlankArea;
        }

        public void setUpLowBlankArea(float upLowBlankArea) {
            this.upLowBlankArea = upLowBlankArea;
        }

        public int getInstruct() {
            return instruct;
        }

        public void setInstruct(int instruct) {
            this.instruct = instruct;
        }

        public float getFontSize() {
            return fontSize;
        }

        public void setFontSize(float fontSize) {
            this.fontSize = fontSize;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getParagraphLengthDefault() {
            return paragraphLengthDefault;
        }

        public void setParagraphLengthDefault(int paragraphLengthDefault) {
            this.paragraphLengthDefault = paragraphLengthDefault;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }
}
