/*
 * Marks whether a label template is being created (0) or edited (1).
 */
package com.telrovex.app.module.tubeprinter.constant;

public class LabelTemplateStatus {
    public static final int CREATE = 0;//创建模板
    public static final int EDIT = 1;//编辑模板
}
