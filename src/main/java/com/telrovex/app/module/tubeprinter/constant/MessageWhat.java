/*
 * Distinct integer codes 1 to 4 for editing-area messages: scroll to far left, bind attributes,
 * update label width, or both.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class MessageWhat {
    //向左滑动到最左侧
    public static final int ScrollToLeft = 0x01;
    //属性界面绑定属性
    public static final int bindingAttribute = 0x02;
    //更新编辑区域模板界面宽度
    public static final int updateLabelWidth = 0x03;
    //更新编辑区域模板界面宽度并滑动到最左侧
    public static final int updateLabelWidthAndToLeft = 0x04;
}
