/*
 * Carries the full description of one print template as a Serializable object whose fields are
 * public and also have matching accessors, so reading a field directly gives the same value as its
 * getter. Four nested beans group the parts that repeat or belong together: a list of machines, a
 * list of languages, one RFID settings object and one additional-settings object. The machine,
 * language and additional beans also implement Parcelable. Each writes a fixed sequence of values
 * that its Parcel constructor reads back in the same order, so the two sides must change together.
 * The outer class and every nested type are Serializable, so the whole graph can go through Java
 * serialization, provided the List objects assigned are themselves serializable.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 查询模板详情
 */


public class TemplateDetailsDataBean implements Serializable {

    /**
     * Declared as a long, while MachineBean, LanguagesBean and TemplateRfidBean use an int id and
     * AdditionalBean uses a String id. setId and getId keep the long width.
     */
    public long id;
    public String templateIdentification;
    public String paperType;
    public int mirrorLabelType;
    public String tableName;
    /**
     * width and height are doubles here, whereas PrintPreviewBean keeps floats. Copying them
     * across needs an explicit narrowing cast, which can drop digits: for example, 12.3456789
     * becomes about 12.345679.
     */
    public double width;
    public double height;
    public String printDirection;
    public String classificationId;
    public String content;
    public String backgroundImage;
    public String previewImage;
    public int cableLabel;
    public String tailDirection;
    /**
     * tailLength and gapLength are held as strings rather than numbers. Any arithmetic on them
     * needs parsing first, and the caller has to handle a null or non-numeric value.
     */
    public String tailLength;
    public String proportion;
    /**
     * printConcentration is an int, while printSpeed and printInterval are strings, so the print
     * settings arrive in mixed forms.
     */
    public int printConcentration;
    public String displayImage;
    public String createTime;
    public String gapLength;
    /**
     * offsetX and offsetY are doubles, unlike moveX and moveY further down, which are floats. The
     * two pairs are separate fields, and setting one pair leaves the other untouched.
     */
    public double offsetX;
    public String consumablesId;
    public double offsetY;
    public String updateTime;
    public String createUser;
    public String clientType;
    public String orderNum;
    public String hot;
    /**
     * rfid is an int kept apart from templateRfid. Nothing in this class ties the two, so
     * templateRfid may be null whatever rfid holds.
     */
    public int rfid;
    public TemplateRfidBean templateRfid;
    public AdditionalBean additional;
    public String type;
    public String printInterval;

    /**
     * Both lists are stored by reference and not copied. Changes made through the list returned by
     * getMachine or getLanguages are therefore seen by every holder of this object. For Java
     * serialization, the assigned List implementation must itself be serializable.
     */
    public List<MachineBean> machine;
    public List<LanguagesBean> languages;
    public String printSpeed;
    /**
     * When the object is built through its constructor, ddStep starts at 0 and print_history_type
     * starts non-null. Neither has accessors, so both are read and set directly. Java
     * deserialization does not rerun these initializers, so after reading from a stream their
     * values come from the stream.
     */
    public int ddStep = 0;
    public String print_history_type = "";

    public String getPrintInterval() {
        return printInterval;
    }

    public void setPrintInterval(String printInterval) {
        this.printInterval = printInterval;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public void setMirrorLabelType(int mirrorLabelType) {
        this.mirrorLabelType = mirrorLabelType;
    }


    /**
     * moveX and moveY are declared among the methods but behave like the other public fields. They
     * are serialized with the object and can be set either directly or through setMoveX and
     * setMoveY.
     */
    public float moveX;
    public float moveY;

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemplateIdentification() {
        return templateIdentification;
    }

    public void setTemplateIdentification(String templateIdentification) {
        this.templateIdentification = templateIdentification;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getPrintDirection() {
        return printDirection;
    }

    public void setPrintDirection(String printDirection) {
        this.printDirection = printDirection;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public int getCableLabel() {
        return cableLabel;
    }

    public void setCableLabel(int cableLabel) {
        this.cableLabel = cableLabel;
    }

    public String getTailDirection() {
        return tailDirection;
    }

    public void setTailDirection(String tailDirection) {
        this.tailDirection = tailDirection;
    }

    public String getTailLength() {
        return tailLength;
    }

    public void setTailLength(String tailLength) {
        this.tailLength = tailLength;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public int getPrintConcentration() {
        return printConcentration;
    }

    public void setPrintConcentration(int printConcentration) {
        this.printConcentration = printConcentration;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getPrintSpeed() {
        return printSpeed;
    }

    public void setPrintSpeed(String printSpeed) {
        this.printSpeed = printSpeed;
    }

    public String getGapLength() {
        return gapLength;
    }

    public void setGapLength(String gapLength) {
        this.gapLength = gapLength;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public String getConsumablesId() {
        return consumablesId;
    }

    public void setConsumablesId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }


    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getRfid() {
        return rfid;
    }

    public void setRfid(int rfid) {
        this.rfid = rfid;
    }

    /**
     * Returns the stored reference, which stays null until setTemplateRfid or a direct assignment
     * fills it. Callers that read its fields need a null check.
     */
    public TemplateRfidBean getTemplateRfid() {
        return templateRfid;
    }

    public void setTemplateRfid(TemplateRfidBean templateRfid) {
        this.templateRfid = templateRfid;
    }

    public AdditionalBean getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<MachineBean> getMachine() {
        return machine;
    }

    public void setMachine(List<MachineBean> machine) {
        this.machine = machine;
    }

    public List<LanguagesBean> getLanguages() {
        return languages;
    }

    public void setLanguages(List<LanguagesBean> languages) {
        this.languages = languages;
    }

    /**
     * Builds a one-line text labelled DataBean, not with the class name, by concatenating fields
     * in a fixed order. Nested beans and lists contribute their own toString output, and null
     * references print as null. Most string fields are wrapped in single quotes and numbers are
     * not, but id and mirrorLabelType are quoted even though they are numeric.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "createUser='" + createUser + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", templateIdentification='" + templateIdentification + '\'' +
                ", paperType='" + paperType + '\'' +
                ", tableName='" + tableName + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", printDirection='" + printDirection + '\'' +
                ", classificationId='" + classificationId + '\'' +
                ", content='" + content + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", previewImage='" + previewImage + '\'' +
                ", cableLabel=" + cableLabel +
                ", tailDirection='" + tailDirection + '\'' +
                ", tailLength=" + tailLength +
                ", mirrorLabelType='" + mirrorLabelType + '\'' +
                ", proportion='" + proportion + '\'' +
                ", printConcentration=" + printConcentration +
                ", displayImage='" + displayImage + '\'' +
                ", printSpeed=" + printSpeed +
                ", gapLength='" + gapLength + '\'' +
                ", offsetX=" + offsetX +
                ", consumablesId='" + consumablesId + '\'' +
                ", offsetY=" + offsetY +
                ", clientType='" + clientType + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", hot='" + hot + '\'' +
                ", rfid=" + rfid +
                ", templateRfid=" + templateRfid +
                ", additional=" + additional +
                ", updateTime='" + updateTime + '\'' +
                ", machine=" + machine +
                ", languages=" + languages +
                '}';
    }

    /**
     * Pairs an int id with a name. It implements Parcelable for passing between Android components
     * and Serializable so it can travel inside the outer bean. The no-argument constructor leaves
     * id at 0 and name null.
     */
    public static class LanguagesBean implements Parcelable, Serializable {

        public int id;
        public String name;

        public LanguagesBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "LanguagesBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }


        /**
         * Returns 0 because the parcel carries only an int and a string and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, then name. The Parcel constructor below calls readInt, then readString, in
         * that order, and swapping either side would misalign every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        /**
         * CREATOR uses this to rebuild an instance from a parcel. A null name written by
         * writeString comes back as null from readString.
         */
        public LanguagesBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * Android finds this object by the exact name CREATOR on a public static final field when
         * unmarshalling instances. newArray returns an array whose slots are all null.
         */
        public static final Parcelable.Creator<LanguagesBean> CREATOR = new Parcelable.Creator<LanguagesBean>() {
            @Override
            public LanguagesBean createFromParcel(Parcel source) {
                return new LanguagesBean(source);
            }

            @Override
            public LanguagesBean[] newArray(int size) {
                return new LanguagesBean[size];
            }
        };
    }

    /**
     * Same shape as LanguagesBean: an int id and a name, with matching Parcelable and Serializable
     * support.
     */
    public static class MachineBean implements Parcelable, Serializable {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "MachineBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }

        /**
         * Needed alongside the Parcel constructor, because declaring MachineBean(Parcel) removes
         * the implicit no-argument constructor.
         */
        public MachineBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with MachineBean(Parcel): the int first, the string second. Adding a
         * field means appending a write here and a read there at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        public MachineBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * The platform looks this up under the name CREATOR. createFromParcel delegates to the
         * Parcel constructor, so the read order lives in one place.
         */
        public static final Parcelable.Creator<MachineBean> CREATOR = new Parcelable.Creator<MachineBean>() {
            @Override
            public MachineBean createFromParcel(Parcel source) {
                return new MachineBean(source);
            }

            @Override
            public MachineBean[] newArray(int size) {
                return new MachineBean[size];
            }
        };
    }

    /**
     * Groups RFID settings: several ints, a content string, and a data source column given both by
     * index and by name. Unlike the other nested beans, it implements only Serializable and has no
     * CREATOR.
     */
    public static class TemplateRfidBean implements Serializable {

        public int id;
        public int rfidMode;
        public int rfidDataMode;
        public int rfidDataStep;
        public String rfidContent;
        /**
         * The column is kept twice, as rfidDataSourceColIndex and rfidDataSourceColName, plus a
         * cell index. Each setter updates its own field alone, so nothing keeps the index and the
         * name consistent.
         */
        public int rfidDataSourceColIndex;
        public int rfidDataSourceCellIndex;
        public String rfidDataSourceColName;

        public int getRfidDataSourceCellIndex() {
            return rfidDataSourceCellIndex;
        }

        public void setRfidDataSourceCellIndex(int rfidDataSourceCellIndex) {
            this.rfidDataSourceCellIndex = rfidDataSourceCellIndex;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRfidMode() {
            return rfidMode;
        }

        public void setRfidMode(int rfidMode) {
            this.rfidMode = rfidMode;
        }

        public int getRfidDataMode() {
            return rfidDataMode;
        }

        public void setRfidDataMode(int rfidDataMode) {
            this.rfidDataMode = rfidDataMode;
        }

        public int getRfidDataStep() {
            return rfidDataStep;
        }

        public void setRfidDataStep(int rfidDataStep) {
            this.rfidDataStep = rfidDataStep;
        }

        public String getRfidContent() {
            return rfidContent;
        }

        public void setRfidContent(String rfidContent) {
            this.rfidContent = rfidContent;
        }

        public int getRfidDataSourceColIndex() {
            return rfidDataSourceColIndex;
        }

        public void setRfidDataSourceColIndex(int rfidDataSourceColIndex) {
            this.rfidDataSourceColIndex = rfidDataSourceColIndex;
        }

        public String getRfidDataSourceColName() {
            return rfidDataSourceColName;
        }

        public void setRfidDataSourceColName(String rfidDataSourceColName) {
            this.rfidDataSourceColName = rfidDataSourceColName;
        }

        /**
         * Wraps every value in single quotes, the int settings included, so the text does not
         * distinguish numbers from strings.
         */
        @Override
        public String toString() {
            return "TemplateRfidBean{" +
                    "id='" + id + '\'' +
                    ", rfidMode='" + rfidMode + '\'' +
                    ", rfidDataMode='" + rfidDataMode + '\'' +
                    ", rfidDataStep='" + rfidDataStep + '\'' +
                    ", rfidContent='" + rfidContent + '\'' +
                    ", rfidDataSourceColIndex='" + rfidDataSourceColIndex + '\'' +
                    ", rfidDataSourceColName='" + rfidDataSourceColName + '\'' +
                    '}';
        }
    }

    /**
     * Holds extra template settings, mostly as strings, with blankArea and alignment as the only
     * ints, plus several image strings.
     */
    public static class AdditionalBean implements Parcelable, Serializable {

        public String id;
        public String templateId;
        /**
         * orderNum and hot also exist on the outer bean. The two copies are independent fields,
         * and setting one does not change the other.
         */
        public String orderNum;
        public String hot;
        public String isCreateQrcode;
        public String excelContent;
        public String excelState;
        public String excelName;
        /**
         * The default "0" lasts only through the no-argument constructor. The Parcel constructor
         * overwrites it with whatever was written, which may be null.
         */
        public String fixedLength = "0";
        public int blankArea;
        public int alignment;
        public String paperDirection;
        public String stopFlag;
        public String delFlag;
        public String tdownloadNum;
        public String backgroundImageBase64;
        public String previewImageBase64;
        public String previewImageBase64Url;
        public String machineName;
        public String cutterflag;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getCutterflag() {
            return cutterflag;
        }

        public void setCutterflag(String cutterflag) {
            this.cutterflag = cutterflag;
        }

        public String getBackgroundImageBase64() {
            return backgroundImageBase64;
        }

        public void setBackgroundImageBase64(String backgroundImageBase64) {
            this.backgroundImageBase64 = backgroundImageBase64;
        }

        public String getPreviewImageBase64() {
            return previewImageBase64;
        }

        public void setPreviewImageBase64(String previewImageBase64) {
            this.previewImageBase64 = previewImageBase64;
        }

        public String getPreviewImageBase64Url() {
            return previewImageBase64Url;
        }

        public void setPreviewImageBase64Url(String previewImageBase64Url) {
            this.previewImageBase64Url = previewImageBase64Url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getIsCreateQrcode() {
            return isCreateQrcode;
        }

        public void setIsCreateQrcode(String isCreateQrcode) {
            this.isCreateQrcode = isCreateQrcode;
        }

        public String getExcelContent() {
            return excelContent;
        }

        public void setExcelContent(String excelContent) {
            this.excelContent = excelContent;
        }

        public String getExcelState() {
            return excelState;
        }

        public void setExcelState(String excelState) {
            this.excelState = excelState;
        }

        public String getExcelName() {
            return excelName;
        }

        public void setExcelName(String excelName) {
            this.excelName = excelName;
        }

        public String getFixedLength() {
            return fixedLength;
        }

        public void setFixedLength(String fixedLength) {
            this.fixedLength = fixedLength;
        }

        public int getBlankArea() {
            return blankArea;
        }

        public void setBlankArea(int blankArea) {
            this.blankArea = blankArea;
        }

        public int getAlignment() {
            return alignment;
        }

        public void setAlignment(int alignment) {
            this.alignment = alignment;
        }

        public String getPaperDirection() {
            return paperDirection;
        }

        public void setPaperDirection(String paperDirection) {
            this.paperDirection = paperDirection;
        }

        public String getStopFlag() {
            return stopFlag;
        }

        public void setStopFlag(String stopFlag) {
            this.stopFlag = stopFlag;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getTdownloadNum() {
            return tdownloadNum;
        }

        public void setTdownloadNum(String tdownloadNum) {
            this.tdownloadNum = tdownloadNum;
        }

        /**
         * Required explicitly because the Parcel constructor below suppresses the implicit
         * no-argument constructor.
         */
        public AdditionalBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fifteen values in declaration order, from id to tdownloadNum: strings through
         * writeString, and blankArea and alignment through writeInt. machineName, cutterflag and
         * the three image strings are not in this sequence, so only the Serializable path carries
         * them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.templateId);
            dest.writeString(this.orderNum);
            dest.writeString(this.hot);
            dest.writeString(this.isCreateQrcode);
            dest.writeString(this.excelContent);
            dest.writeString(this.excelState);
            dest.writeString(this.excelName);
            dest.writeString(this.fixedLength);
            dest.writeInt(this.blankArea);
            dest.writeInt(this.alignment);
            dest.writeString(this.paperDirection);
            dest.writeString(this.stopFlag);
            dest.writeString(this.delFlag);
            dest.writeString(this.tdownloadNum);
        }

        /**
         * Reads the same fifteen values in the same order and with the same types as
         * writeToParcel. The tenth and eleventh values must be read with readInt, or every later
         * string would be read from the wrong offset. After a parcel round trip, the five fields
         * outside the sequence are null.
         */
        public AdditionalBean(Parcel in) {
            this.id = in.readString();
            this.templateId = in.readString();
            this.orderNum = in.readString();
            this.hot = in.readString();
            this.isCreateQrcode = in.readString();
            this.excelContent = in.readString();
            this.excelState = in.readString();
            this.excelName = in.readString();
            this.fixedLength = in.readString();
            this.blankArea = in.readInt();
            this.alignment = in.readInt();
            this.paperDirection = in.readString();
            this.stopFlag = in.readString();
            this.delFlag = in.readString();
            this.tdownloadNum = in.readString();
        }

        /**
         * The creator the platform requires for unmarshalling. newArray only allocates, leaving
         * each slot null.
         */
        public static final Parcelable.Creator<AdditionalBean> CREATOR = new Parcelable.Creator<AdditionalBean>() {
            @Override
            public AdditionalBean createFromParcel(Parcel source) {
                return new AdditionalBean(source);
            }

            @Override
            public AdditionalBean[] newArray(int size) {
                return new AdditionalBean[size];
            }
        };
    }
}
