/*
 * Base for attribute panels: resetTextByRecord updates a TextView and calls the subclass's
 * addOperateRecord only when the text actually changes.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.widget.TextView;

public abstract class SuperAttribute {
    /**
     * 设置文本，文本内容相同时不修改也不记录操作历史
     */
    protected void resetTextByRecord(String newName, TextView nameEt) {
        if (TextUtils.equals(newName, nameEt.getText().toString())) return;
        nameEt.setText(newName);
        addOperateRecord();
    }

    /**
     * 有修改需要记录时调用
     */
    protected abstract void addOperateRecord();
}
