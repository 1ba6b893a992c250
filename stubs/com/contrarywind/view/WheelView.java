/*
 * Stand-in for the WheelView of the PickerView library (com.contrarywind.view): a scrolling wheel
 * of text items, here Android's NumberPicker showing the items as its displayed values. Layouts
 * place it by class name; the pickers of com.bigkoo.pickerview fill it.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A wheel is picked by scrolling only, without the soft keyboard.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Replaces the items; the current item is kept where it still exists. */
    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        setWrapSelectorWheel(false);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }
}
