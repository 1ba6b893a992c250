/*
 * Shared string keys under which an action, a chosen label template, a template type and a
 * template attribute status are stored and looked up.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class KeyConstants {
    //编辑元素属性的ActionKey
    public static final String ACTION = "Action";//插入、编辑等操作
    //从列表中选择的模板关键值
    public static final String LABEL_TEMPLATE_INFO_BEAN = "LabelTemplateInfoBean";
    //模板类型key
    public static final String TEMPLATE_TYPE = "TemplateType";
    //模板属性状态key
    public static final String TEMPLATE_ATTRIBUTE_STATUS = "TemplateAttributeStatus";
}
