/*
 * Holds one label template as a flat record of public fields, many with a declared default, plus
 * getters and setters that only read or assign a field, with no checks or conversions. Callers can
 * use the fields and the accessors interchangeably, since no accessor adds any logic. The X and Y
 * offsets each have two accessor pairs, and both pairs use the same field. toString renders every
 * field on one line, printing the model array element by element.
 */
package com.telrovex.app.database.table;

import java.util.Arrays;

/**
 * Fields are public and mutable, so an instance shared between callers can change under any of
 * them. No equals or hashCode is defined, so two instances with identical values compare unequal
 * and hash by identity.
 */
public class LabelTemplateModel {
	/**
	 * Stays 0 until assigned; nothing in this class generates it.
	 */
	public long id;
	public String lid;// 模板标识
	public String content;// 模板内容
	public String template_name;// 模板名称
	public String background_image;// 背景图
	/**
	 * Width and height are float while the offsets and tailLength are double, so arithmetic that
	 * mixes them is done in double.
	 */
	public float width;// 标签宽度
	public float height;// 标签高度
	/**
	 * Both offsets read as 0 until set. Either the snake_case or the camelCase setter can write
	 * them.
	 */
	public double offsetX = 0;// 标签打印内容X轴偏移量
	public double offsetY = 0;// 标签打印内容Y轴偏移量
	public String base64;// 打印图片
	public String preview_image;// 预览图
	/**
	 * print_direction and client_type are Strings while paper_type and adaptation_model are ints,
	 * so the defaults "0" and "1" must be compared with equals, not as numbers.
	 */
	public String print_direction = "0";// 打印方向
	public int paper_type = 2;// 纸张类型
	public String client_type = "1";// 客户端类型
	public int adaptation_model = 1;// 适配型号
	/**
	 * Starts as a fresh empty array per instance rather than null, so a new instance can be
	 * iterated and printed without a null check.
	 */
	public int[] arrayModel = new int[0]; // 适配型号多选
	public String series; // 适配型号系列
	/**
	 * Kept as an int, not a boolean, with default 0; the setter accepts any int.
	 */
	public int cableLabel = 0;// 是否尾巴标
	public int tailDirection = 0;// 尾标方向
	public double tailLength = 0;// 尾标长度
	public int printDestiny = 6;// 打印浓度
	public int printSpeed = 3;// 打印速度
	public int mirrorLabelType = 0; // 镜像标签打印类型
	public int tExcelState = 0; // 批量打印状态
	public int rfidMode = 0; // RFID写入模式
	public int rfidDataMode = 0; // rfid数据写入模式
	public long rfidDataStep = 0L; // rfid数据步长
	public String rfidContent; // rfid写入内容
	/**
	 * Starts at -1, the only negative default in this class, so a freshly built instance never
	 * reports column 0.
	 */
	public int rfidDataSourceColIndex = -1; // 数据源列序号
	public String rfidDataSourceColName; // 数据源列名字
	public String tExcelContent; // 批量打印数据
	public String tExcelName; // 表格名字
	public String updateTime;// 模板更新时间
	public int fixedLength = 0;// 固定长度，默认为0
	public int alignment = 0;// 对齐方式
	public int blankArea = 0;// 空白区域
	public String templateVersion;	// 模板版本

	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getLid() {
		return lid;
	}
	
	public void setLid(String lid) {
		this.lid = lid;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getTemplate_name() {
		return template_name;
	}
	
	public void setTemplate_name(String template_name) {
		this.template_name = template_name;
	}
	
	public String getBackground_image() {
		return background_image;
	}

	public void setBackground_image(String background_image) {
		this.background_image = background_image;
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
	
	public String getBase64() {
		return base64;
	}
	
	public void setBase64(String base64) {
		this.base64 = base64;
	}

	public String getPreview_image() {
		return preview_image;
	}

	public void setPreview_image(String preview_image) {
		this.preview_image = preview_image;
	}

	public String getPrint_direction() {
		return print_direction;
	}

	public void setPrint_direction(String print_direction) {
		this.print_direction = print_direction;
	}

	public int getPaper_type() {
		return paper_type;
	}

	public void setPaper_type(int paper_type) {
		this.paper_type = paper_type;
	}

	public String getClient_type() {
		return client_type;
	}

	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}

	public int getAdaptation_model() {
		return adaptation_model;
	}

	public void setAdaptation_model(int adaptation_model) {
		this.adaptation_model = adaptation_model;
	}

	public int getCableLabel() {
		return cableLabel;
	}

	public void setCableLabel(int cableLabel) {
		this.cableLabel = cableLabel;
	}

	public int getTailDirection() {
		return tailDirection;
	}

	public void setTailDirection(int tailDirection) {
		this.tailDirection = tailDirection;
	}

	public double getTailLength() {
		return tailLength;
	}

	public void setTailLength(double tailLength) {
		this.tailLength = tailLength;
	}

	public int getPrintDestiny() {
		return printDestiny;
	}

	public void setPrintDestiny(int printDestiny) {
		this.printDestiny = printDestiny;
	}

	public int getPrintSpeed() {
		return printSpeed;
	}

	public void setPrintSpeed(int printSpeed) {
		this.printSpeed = printSpeed;
	}

	public int gettExcelState() {
		return tExcelState;
	}

	public void settExcelState(int tExcelState) {
		this.tExcelState = tExcelState;
	}

	public String gettExcelContent() {
		return tExcelContent;
	}

	public void settExcelContent(String tExcelContent) {
		this.tExcelContent = tExcelContent;
	}

	public String gettExcelName() {
		return tExcelName;
	}

	public void settExcelName(String tExcelName) {
		this.tExcelName = tExcelName;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into the result changes this
	 * template's models.
	 */
	public int[] getArrayModel() {
		return arrayModel;
	}

	/**
	 * Keeps the caller's array by reference. Passing null replaces the empty default, after which
	 * toString prints null for this field and anything iterating the result must check for null
	 * first.
	 */
	public void setArrayModel(int[] arrayModel) {
		this.arrayModel = arrayModel;
	}

	public int getMirrorLabelType() {
		return mirrorLabelType;
	}

	public void setMirrorLabelType(int mirrorLabelType) {
		this.mirrorLabelType = mirrorLabelType;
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

	public long getRfidDataStep() {
		return rfidDataStep;
	}

	public void setRfidDataStep(long rfidDataStep) {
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

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public int getFixedLength() {
		return fixedLength;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setFixedLength(int fixedLength) {
		this.fixedLength = fixedLength;
	}

	public int getBlankArea() {
		return blankArea;
	}

	public void setBlankArea(int blankArea) {
		this.blankArea = blankArea;
	}

	/**
	 * Snake_case alias of getOffsetX; both read offsetX, so the two spellings always return the
	 * same value.
	 */
	public double getOffset_x() {
		return offsetX;
	}

	/**
	 * Writes the same field as setOffsetX, so whichever of the two setters runs last decides the
	 * value.
	 */
	public void setOffset_x(double offset_x) {
		this.offsetX = offset_x;
	}

	/**
	 * Snake_case alias of getOffsetY; both read offsetY.
	 */
	public double getOffset_y() {
		return offsetY;
	}

	/**
	 * Shares offsetY with setOffsetY; the later call wins.
	 */
	public void setOffset_y(double offset_y) {
		this.offsetY = offset_y;
	}

	public double getOffsetX() {
		return offsetX;
	}

	public void setOffsetX(double offsetX) {
		this.offsetX = offsetX;
	}

	public double getOffsetY() {
		return offsetY;
	}

	public void setOffsetY(double offsetY) {
		this.offsetY = offsetY;
	}

	public String getTemplateVersion() {
		return templateVersion;
	}

	public void setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order and wraps String fields in single quotes. A null
		// String shows as the word null inside the quotes, e.g. lid='null'. base64, content and
		// tExcelContent are printed in full, so the result is at least as long as those three
		// values combined.
		return "LabelTemplateModel{" +
				"id=" + id +
				", lid='" + lid + '\'' +
				", content='" + content + '\'' +
				", template_name='" + template_name + '\'' +
				", background_image='" + background_image + '\'' +
				", width=" + width +
				", height=" + height +
				", offsetX=" + offsetX +
				", offsetY=" + offsetY +
				", base64='" + base64 + '\'' +
				", preview_image='" + preview_image + '\'' +
				", print_direction='" + print_direction + '\'' +
				", paper_type=" + paper_type +
				", client_type='" + client_type + '\'' +
				", adaptation_model=" + adaptation_model +
				", arrayModel=" + Arrays.toString(arrayModel) +
				", series='" + series + '\'' +
				", cableLabel=" + cableLabel +
				", tailDirection=" + tailDirection +
				", tailLength=" + tailLength +
				", printDestiny=" + printDestiny +
				", printSpeed=" + printSpeed +
				", mirrorLabelType=" + mirrorLabelType +
				", tExcelState=" + tExcelState +
				", rfidMode=" + rfidMode +
				", rfidDataMode=" + rfidDataMode +
				", rfidDataStep=" + rfidDataStep +
				", rfidContent='" + rfidContent + '\'' +
				", rfidDataSourceColIndex=" + rfidDataSourceColIndex +
				", rfidDataSourceColName='" + rfidDataSourceColName + '\'' +
				", tExcelContent='" + tExcelContent + '\'' +
				", tExcelName='" + tExcelName + '\'' +
				", updateTime='" + updateTime + '\'' +
				", fixedLength=" + fixedLength +
				", alignment=" + alignment +
				", blankArea=" + blankArea +
				", templateVersion='" + templateVersion + '\'' +
				'}';
	}
}
