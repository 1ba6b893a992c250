/*
 * Base for attribute panels bound to one element of type T. bindElement stores the element and
 * enables or disables every leaf view under the subclass's layout root from the element's isLock,
 * where 0 means editable. lockStatusChanged reapplies that after a lock change and needs an
 * element already bound.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.view.ViewGroup;

import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;

public abstract class BaseTubeAttribute<T extends TubeElement> {
    protected TubePrinterLabelEditActivity activity;

    protected T element;

    public BaseTubeAttribute(TubePrinterLabelEditActivity activity) {
        this.activity = activity;
    }

    protected abstract View getLayoutRoot();

    public void lockStatusChanged() {
        // isLock 为 0 时可编辑
        boolean isEdit = element.isLock == 0;
        setAllViewsEnable(getLayoutRoot(), isEdit);
    }


    public void bindElement(T element) {
        this.element = element;
        boolean isEdit = this.element.isLock == 0;
        setAllViewsEnable(getLayoutRoot(), isEdit);
    }

    /**
     * Recurses into ViewGroups and toggles only leaf views. Containers keep their own enabled
     * state.
     */
    private void setAllViewsEnable(View view, boolean isEnable) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                setAllViewsEnable(child, isEnable);
            }
        } else {
            view.setEnabled(isEnable);
        }
    }
}
