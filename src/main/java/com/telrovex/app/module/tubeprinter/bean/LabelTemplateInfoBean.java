/*
 * Describes a label template for one machine: its size, blank areas, paragraph length limits,
 * spreadsheet source, consumable details, density limits, font size and two flags. It is a mutable
 * bean filled either through its setters or from an Android Parcel, and it implements Parcelable
 * so it can be passed between components. writeToParcel, readFromParcel and the Parcel constructor
 * all handle the same 30 fields in one fixed order with matching types. Any field added, removed
 * or reordered must change in all three places, or every value read after that point comes back
 * shifted into the wrong field.
 */
package com.telrovex.app.module.tubeprinter.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelTemplateInfoBean implements Parcelable {

    /**
     * Leaves every field at its Java default (0, 0f, null, false), for callers that fill the bean
     * through setters rather than from a Parcel.
     */
    public LabelTemplateInfoBean() {
    }

    /**
     * 机型id
     */
    private int machineId;
    /**
     * 机型名称
     */
    private String machineName;
    /**
     * 模板id
     */
    private String templateId;
    /**
     * 模板版本
     */
    private String templateVersion;
    /**
     * 模板类型
     */
    private int TemplateType;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 模板宽度
     */
    private int templateWidth;
    /**
     * 模板高度
     */
    private float templateHeight;
    /**
     * 段落区域起始空白高度
     */
    private int blankArea;
    /**
     * 上下区域起始空白高度
     */
    private float upLowBlankArea;
    /**
     * 段落长度默认值
     */
    private int paragraphLengthDefault;
    /**
     * 段落长度最大值
     */
    private int paragraphLengthMax;
    /**
     * 段落长度最小值
     */
    private int paragraphLengthMin;
    /**
     * 空白段落长度设置最大值
     */
    private int blankAreaMax;
    /**
     * 空白段落长度设置最小值
     */
    private int blankAreaMin;

    /**
     * 多段打印时的走纸方式
     */
    private int paragraphWay;
    /**
     * excel的状态
     */
    private int excelState;

    /**
     * 模板使用的Exce源文件文件名
     */
    private String excelName;

    /**
     * 模板使用的Exce文件内容(序列化)
     */
    private String excelContent;

    /**
     * 耗材类型Id
     */
    private int ConsumableTypeId;

    /**
     * 耗材类型描述
     */
    private String consumablesType;

    /**
     * 耗材规格Id
     */
    private String consumablesSpecId;

    /**
     * 耗材规格描述
     */
    private String consumablesSpec;

    /**
     * 有效打印区域的高度
     */
    private float effictivePrintHeight;

    /**
     * 打印浓度最大值
     */
    private int maxConcentration;

    /**
     * 打印浓度最小值
     */
    private int minConcentration;

    /**
     * 字体大小
     */
    private float fontSize;

    /**
     * Has no descriptive comment; it travels through the Parcel as a plain int right after
     * fontSize, so its meaning rests with whoever calls getInstruct.
     */
    private int instruct;

    /**
     * 是否显示打印页码
     */
    private boolean isShowPrintPage;

    /**
     * 模板是否修改过
     */
    private boolean isChanged;

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public int getTemplateType() {
        return TemplateType;
    }

    /**
     * The field name starts with a capital letter, so the parameter templateType does not shadow
     * it and the assignment needs no this. prefix.
     */
    public void setTemplateType(int templateType) {
        TemplateType = templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Width is an int while height is a float, so a height can carry a fraction that a width
     * cannot; the Parcel code writes and reads them with different calls for the same reason.
     */
    public int getTemplateWidth() {
        return templateWidth;
    }

    public void setTemplateWidth(int templateWidth) {
        this.templateWidth = templateWidth;
    }

    public float getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(float templateHeight) {
        this.templateHeight = templateHeight;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    /**
     * A float, unlike blankArea, which is an int; the two are separate values and nothing here
     * derives one from the other.
     */
    public float getUpLowBlankArea() {
        return upLowBlankArea;
    }

    public void setUpLowBlankArea(float upLowBlankArea) {
        this.upLowBlankArea = upLowBlankArea;
    }

    /**
     * No setter enforces that min <= default <= max for paragraph lengths; each stores any int,
     * including negative ones, so range checks belong to the callers.
     */
    public int getParagraphLengthDefault() {
        return paragraphLengthDefault;
    }

    public void setParagraphLengthDefault(int paragraphLengthDefault) {
        this.paragraphLengthDefault = paragraphLengthDefault;
    }

    public int getParagraphLengthMax() {
        return paragraphLengthMax;
    }

    public void setParagraphLengthMax(int paragraphLengthMax) {
        this.paragraphLengthMax = paragraphLengthMax;
    }

    public int getParagraphLengthMin() {
        return paragraphLengthMin;
    }

    public void setParagraphLengthMin(int paragraphLengthMin) {
        this.paragraphLengthMin = paragraphLengthMin;
    }

    public int getBlankAreaMax() {
        return blankAreaMax;
    }

    /**
     * blankAreaMin and blankAreaMax are stored independently; setting a max below the min is
     * accepted here without error.
     */
    public void setBlankAreaMax(int blankAreaMax) {
        this.blankAreaMax = blankAreaMax;
    }

    public int getBlankAreaMin() {
        return blankAreaMin;
    }

    public void setBlankAreaMin(int blankAreaMin) {
        this.blankAreaMin = blankAreaMin;
    }

    public int getParagraphWay() {
        return paragraphWay;
    }

    public void setParagraphWay(int paragraphWay) {
        this.paragraphWay = paragraphWay;
    }

    public int getExcelState() {
        return excelState;
    }

    public void setExcelState(int excelState) {
        this.excelState = excelState;
    }

    public String getExcelName() {
        return excelName;
    }

    public void setExcelName(String excelName) {
        this.excelName = excelName;
    }

    /**
     * Holds the serialized spreadsheet as one String, and writeToParcel copies it whole, so a
     * large sheet makes the Parcel correspondingly large.
     */
    public String getExcelContent() {
        return excelContent;
    }

    public void setExcelContent(String excelContent) {
        this.excelContent = excelContent;
    }

    public int getConsumableTypeId() {
        return ConsumableTypeId;
    }

    /**
     * Like TemplateType, the capitalised field name lets the assignment work without this.
     */
    public void setConsumableTypeId(int consumableTypeId) {
        ConsumableTypeId = consumableTypeId;
    }

    public String getConsumablesType() {
        return consumablesType;
    }

    public void setConsumablesType(String consumablesType) {
        this.consumablesType = consumablesType;
    }

    public String getConsumablesSpecId() {
        return consumablesSpecId;
    }

    public void setConsumablesSpecId(String consumablesSpecId) {
        this.consumablesSpecId = consumablesSpecId;
    }

    public String getConsumablesSpec() {
        return consumablesSpec;
    }

    public void setConsumablesSpec(String consumablesSpec) {
        this.consumablesSpec = consumablesSpec;
    }

    /**
     * Member name kept as declared; the getter and setter follow the same spelling, so renaming
     * means changing all three.
     */
    public float getEffictivePrintHeight() {
        return effictivePrintHeight;
    }

    public void setEffictivePrintHeight(float effictivePrintHeight) {
        this.effictivePrintHeight = effictivePrintHeight;
    }

    public int getMaxConcentration() {
        return maxConcentration;
    }

    /**
     * Density limits, like the paragraph limits, are stored without checking that the min stays at
     * or below the max.
     */
    public void setMaxConcentration(int maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public int getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(int minConcentration) {
        this.minConcentration = minConcentration;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public int getInstruct() {
        return instruct;
    }

    public void setInstruct(int instruct) {
        this.instruct = instruct;
    }

    /**
     * The field keeps the is prefix while the accessors are isShowPrintPage and setShowPrintPage,
     * so the setter assigns the field without this.
     */
    public boolean isShowPrintPage() {
        return isShowPrintPage;
    }

    public void setShowPrintPage(boolean showPrintPage) {
        isShowPrintPage = showPrintPage;
    }

    /**
     * Carried through the Parcel like every other field, so a value set before the bean is handed
     * on is seen by the receiver.
     */
    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor, which is the only
        // special content Parcelable reports through this method.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract: it must match readFromParcel and the Parcel
        // constructor value by value and type by type, e.g. the String templateId follows
        // machineName and precedes templateVersion in all three.
        dest.writeInt(this.machineId);
        dest.writeString(this.machineName);
        dest.writeString(this.templateId);
        dest.writeString(this.templateVersion);
        dest.writeInt(this.TemplateType);
        dest.writeString(this.templateName);
        dest.writeInt(this.templateWidth);
        dest.writeFloat(this.templateHeight);
        dest.writeInt(this.blankArea);
        dest.writeFloat(this.upLowBlankArea);
        dest.writeInt(this.paragraphLengthDefault);
        dest.writeInt(this.paragraphLengthMax);
        dest.writeInt(this.paragraphLengthMin);
        dest.writeInt(this.blankAreaMax);
        dest.writeInt(this.blankAreaMin);
        dest.writeInt(this.paragraphWay);
        dest.writeInt(this.excelState);
        dest.writeString(this.excelName);
        dest.writeString(this.excelContent);
        dest.writeInt(this.ConsumableTypeId);
        dest.writeString(this.consumablesType);
        dest.writeString(this.consumablesSpecId);
        dest.writeString(this.consumablesSpec);
        dest.writeFloat(this.effictivePrintHeight);
        dest.writeInt(this.maxConcentration);
        dest.writeInt(this.minConcentration);
        dest.writeFloat(this.fontSize);
        dest.writeInt(this.instruct);
        // Each boolean is stored as one byte, 1 for true and 0 for false; both readers map any
        // nonzero byte back to true.
        dest.writeByte(this.isShowPrintPage ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChanged ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance with the next 30 values in the Parcel, in
     * writeToParcel order; the Parcel must be positioned at the start of this object's data, or
     * every field receives a neighbour's value.
     */
    public void readFromParcel(Parcel source) {
        this.machineId = source.readInt();
        this.machineName = source.readString();
        this.templateId = source.readString();
        this.templateVersion = source.readString();
        this.TemplateType = source.readInt();
        this.templateName = source.readString();
        this.templateWidth = source.readInt();
        this.templateHeight = source.readFloat();
        this.blankArea = source.readInt();
        this.upLowBlankArea = source.readFloat();
        this.paragraphLengthDefault = source.readInt();
        this.paragraphLengthMax = source.readInt();
        this.paragraphLengthMin = source.readInt();
        this.blankAreaMax = source.readInt();
        this.blankAreaMin = source.readInt();
        this.paragraphWay = source.readInt();
        this.excelState = source.readInt();
        this.excelName = source.readString();
        this.excelContent = source.readString();
        this.ConsumableTypeId = source.readInt();
        this.consumablesType = source.readString();
        this.consumablesSpecId = source.readString();
        this.consumablesSpec = source.readString();
        this.effictivePrintHeight = source.readFloat();
        this.maxConcentration = source.readInt();
        this.minConcentration = source.readInt();
        this.fontSize = source.readFloat();
        this.instruct = source.readInt();
        this.isShowPrintPage = source.readByte() != 0;
        this.isChanged = source.readByte() != 0;
    }

    /**
     * Used by CREATOR to build a new instance; repeats the read sequence of readFromParcel field
     * by field, so the two must be kept identical.
     */
    protected LabelTemplateInfoBean(Parcel in) {
        this.machineId = in.readInt();
        this.machineName = in.readString();
        this.templateId = in.readString();
        this.templateVersion = in.readString();
        this.TemplateType = in.readInt();
        this.templateName = in.readString();
        this.templateWidth = in.readInt();
        this.templateHeight = in.readFloat();
        this.blankArea = in.readInt();
        this.upLowBlankArea = in.readFloat();
        this.paragraphLengthDefault = in.readInt();
        this.paragraphLengthMax = in.readInt();
        this.paragraphLengthMin = in.readInt();
        this.blankAreaMax = in.readInt();
        this.blankAreaMin = in.readInt();
        this.paragraphWay = in.readInt();
        this.excelState = in.readInt();
        this.excelName = in.readString();
        this.excelContent = in.readString();
        this.ConsumableTypeId = in.readInt();
        this.consumablesType = in.readString();
        this.consumablesSpecId = in.readString();
        this.consumablesSpec = in.readString();
        this.effictivePrintHeight = in.readFloat();
        this.maxConcentration = in.readInt();
        this.minConcentration = in.readInt();
        this.fontSize = in.readFloat();
        this.instruct = in.readInt();
        this.isShowPrintPage = in.readByte() != 0;
        this.isChanged = in.readByte() != 0;
    }

    /**
     * Android's unmarshalling looks up this public static field named CREATOR; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<LabelTemplateInfoBean> CREATOR = new Creator<LabelTemplateInfoBean>() {
        @Override
        public LabelTemplateInfoBean createFromParcel(Parcel source) {
            return new LabelTemplateInfoBean(source);
        }

        @Override
        public LabelTemplateInfoBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new LabelTemplateInfoBean[size];
        }
    };

}
