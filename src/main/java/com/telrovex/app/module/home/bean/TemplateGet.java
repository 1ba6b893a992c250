/*
 * TemplateGet serves only as an outer holder for the static DataBean, a mutable record of one
 * label template. The record covers its size and offsets, print settings, paper and tail layout,
 * table-content state and RFID settings. Most numeric-looking values such as width, height, print
 * speed and gap length are kept as strings defaulting to "0"; offsets are doubles and flags are
 * ints. TubeTemplateInfoBean extends DataBean and can read its protected fields directly.
 */
package com.telrovex.app.module.home.bean;

public class TemplateGet {
    /**
     * Every accessor reads or writes its field as stored, with no parsing, range check or copy.
     */
    public static class DataBean {
        /**
         * template_id  模板id
         * content       内容
         * template_name  模板名称
         * background_image  背景图片
         * width        宽度
         * height       高度
         * offset_x     水平偏移
         * offset_y     垂直偏移
         * print_direction 打印方向
         * print_concentration 打印浓度
         * print_speed    打印速度
         * paper_type     纸张类型
         * gap_length     间隙长度
         * classification_id 分类id
         * client_type     客户类型
         * download_num 下载次数
         */
        protected String template_id = "";
        protected String content = "";
        protected String template_name = "";
        protected String background_image = "";
        /**
         * Width and height are strings, so SearchTemplateAdapter prints them as given, for example
         * "0mm*0mm" for an untouched bean. Any arithmetic on them needs parsing first.
         */
        protected String width = "0";
        protected String height = "0";
        /**
         * Unlike the other layout values, the offsets are doubles, so they are set and read as
         * numbers rather than text.
         */
        protected double offset_x = 0;
        protected double offset_y = 0;
        /**
         * preview_image defaults to "0" rather than "", unlike background_image. A template with
         * no preview therefore still yields a non-empty path when joined to a base URL.
         */
        protected String preview_image = "0";
        protected String print_direction = "0";
        protected String print_concentration = "0";
        protected String print_speed = "0";
        protected String paper_type = "0";
        protected String gap_length = "0";
        protected String classification_id = "";
        protected String client_type = "";
        protected int action_type = 0;
        protected String download_num = "0";
        protected String paperDirection = "0";
        protected String tailDirection = "0";
        protected String tailLength = "0";
        protected String proportion = "0";
        protected String adaptationModel = "0";
        protected String specificationType = "";
        protected String base64 = "";
        protected int alignment;
        protected int blankArea;
        /**
         * series has no initializer, so it stays null until set. updateTime below is the same,
         * unlike the string fields above, which start as "" or "0".
         */
        protected String series;
        protected String templateVersion = "";
        protected int fixedLength;
        protected String updateTime;
        //模板有数组字段
        protected int[] arrayModel = new int[]{};
        protected int cableLabel;
        protected boolean isLocal;
        protected int tExcelState;
        /**
         * The RFID fields are public and also have getters and setters, so direct writes and
         * setter calls change the same value.
         */
        public int rfidMode ;// rfid标记模式
        public int rfidDataMode ;//rfid数据模式
        public long rfidDataStep ;//步长
        public String rfidContent = "";
        /**
         * Defaults to -1 so that an unset value can be told apart from column 0, which is a valid
         * zero-based index.
         */
        public int rfidDataSourceColIndex = -1;  //数据源列指针
        public String rfidDataSourceColName ="";// 数据源选择的onlyId
        public int getCableLabel() {
            return cableLabel;
        }

        public void setCableLabel(int cableLabel) {
            this.cableLabel = cableLabel;
        }
        /**
         * The accessor keeps the field's leading lowercase t (gettExcelState). Under JavaBeans
         * naming the property it exposes is therefore "tExcelState".
         */
        public int gettExcelState() {
            return tExcelState;
        }

        public void settExcelState(int tExcelState) {
            this.tExcelState = tExcelState;
        }

        /**
         * Reads tExcelContent, which is declared further down. In Java, where a field is declared
         * has no effect on methods reading it.
         */
        public String gettExcelContent() {
            return tExcelContent;
        }

        public void settExcelContent(String tExcelContent) {
            this.tExcelContent = tExcelContent;
        }

        /**
         * tExcelContent and tExcelName start as "", while tExcelState above starts at 0.
         */
        protected String tExcelContent="";// 表格内容
        protected String tExcelName="";//选择后的ITEMS名称
        protected int mirrorLabelType;

        public int getMirrorLabelType() {
            return mirrorLabelType;
        }

        public void setMirrorLabelType(int mirrorLabelType) {
            this.mirrorLabelType = mirrorLabelType;
        }

        public String getTemplateVersion() {
            return templateVersion;
        }

        public void setTemplateVersion(String templateVersion) {
            this.templateVersion = templateVersion;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public int getBlankArea() {
            return blankArea;
        }

        public void setBlankArea(int blankArea) {
            this.blankArea = blankArea;
        }

        public int getFixedLength() {
            return fixedLength;
        }

        public void setFixedLength(int fixedLength) {
            this.fixedLength = fixedLength;
        }

        public int getAlignment() {
            return alignment;
        }

        public void setAlignment(int alignment) {
            this.alignment = alignment;
        }
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returns the stored array itself, not a copy, so a caller that changes its elements
         * changes the bean's array too.
         */
        public int[] getArrayModel() {
            return arrayModel;
        }

        /**
         * Stores the given reference as is; passing null replaces the empty-array default with
         * null.
         */
        public void setArrayModel(int[] arrayModel) {
            this.arrayModel = arrayModel;
        }



        public String gettExcelName() {
            return tExcelName;
        }

        public void settExcelName(String tExcelName) {
            this.tExcelName = tExcelName;
        }
        public String getBase64() {
            return base64;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }

        /**
         * The getter isLocal and setter setLocal make the JavaBeans property name "local", not
         * "isLocal".
         */
        public boolean isLocal() {
            return isLocal;
        }

        public void setLocal(boolean local) {
            isLocal = local;
        }

        public String getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(String template_id) {
            this.template_id = template_id;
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

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public double getOffset_x() {
            return offset_x;
        }

        public void setOffset_x(double offset_x) {
            this.offset_x = offset_x;
        }

        public double getOffset_y() {
            return offset_y;
        }

        public void setOffset_y(double offset_y) {
            this.offset_y = offset_y;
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

        public String getPrint_concentration() {
            return print_concentration;
        }

        public void setPrint_concentration(String print_concentration) {
            this.print_concentration = print_concentration;
        }

        public String getPrint_speed() {
            return print_speed;
        }

        public void setPrint_speed(String print_speed) {
            this.print_speed = print_speed;
        }

        public String getPaper_type() {
            return paper_type;
        }

        public void setPaper_type(String paper_type) {
            this.paper_type = paper_type;
        }

        public String getGap_length() {
            return gap_length;
        }

        public void setGap_length(String gap_length) {
            this.gap_length = gap_length;
        }

        public String getClassification_id() {
            return classification_id;
        }

        public void setClassification_id(String classification_id) {
            this.classification_id = classification_id;
        }

        public String getClient_type() {
            return client_type;
        }

        public void setClient_type(String client_type) {
            this.client_type = client_type;
        }

        public int getAction_type() {
            return action_type;
        }

        public void setAction_type(int action_type) {
            this.action_type = action_type;
        }

        public String getDownload_num() {
            return download_num;
        }

        public void setDownload_num(String download_num) {
            this.download_num = download_num;
        }

        public String getPaperDirection() {
            return paperDirection;
        }

        public void setPaperDirection(String paperDirection) {
            this.paperDirection = paperDirection;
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

        public String getAdaptationModel() {
            return adaptationModel;
        }

        public void setAdaptationModel(String adaptationModel) {
            this.adaptationModel = adaptationModel;
        }

        public String getSpecificationType() {
            return specificationType;
        }

        public void setSpecificationType(String specificationType) {
            this.specificationType = specificationType;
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

        @Override
        public String toString() {
            // Prints only part of the fields. action_type, blankArea, series, templateVersion,
            // fixedLength, updateTime, arrayModel, mirrorLabelType and every rfid field are left
            // out, so two beans differing only in those print the same. offset_x, offset_y and
            // alignment are numbers but are printed inside quotes. base64 is printed in full.
            return "DataBean{" +
                    "template_id='" + template_id + '\'' +
                    ", content='" + content + '\'' +
                    ", template_name='" + template_name + '\'' +
                    ", background_image='" + background_image + '\'' +
                    ", width='" + width + '\'' +
                    ", height='" + height + '\'' +
                    ", offset_x='" + offset_x + '\'' +
                    ", offset_y='" + offset_y + '\'' +
                    ", preview_image='" + preview_image + '\'' +
                    ", print_direction='" + print_direction + '\'' +
                    ", print_concentration='" + print_concentration + '\'' +
                    ", print_speed='" + print_speed + '\'' +
                    ", paper_type='" + paper_type + '\'' +
                    ", gap_length='" + gap_length + '\'' +
                    ", classification_id='" + classification_id + '\'' +
                    ", client_type='" + client_type + '\'' +
                    ", download_num='" + download_num + '\'' +

                    ", paperDirection='" + paperDirection + '\'' +
                    ", tailDirection='" + tailDirection + '\'' +
                    ", tailLength='" + tailLength + '\'' +
                    ", proportion='" + proportion + '\'' +
                    ", adaptationModel='" + adaptationModel + '\'' +
                    ", specificationType='" + specificationType + '\'' +
                    ", base64='" + base64 + '\'' +
                    ", cableLabel=" + cableLabel +

                    ", isLocal=" + isLocal +
                    ", tExcelState=" + tExcelState +
                    ", tExcelContent='" + tExcelContent + '\'' +
                    ", tExcelName='" + tExcelName + '\'' +
                    ", alignment='" + alignment + '\'' +
                    '}';
        }
    }
}
