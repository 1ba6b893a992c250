/*
 * Stand-in for the PickerView library (com.bigkoo.pickerview): the settings a builder collects
 * and its picker reads.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    /** A layout holding the wheels (ids year, month, day, hour, min, second); 0 builds them in code. */
    public int layoutRes;
    public CustomListener customListener;

    public String titleText = "";
    public String cancelText = "Cancel";
    public String submitText = "OK";
    /** Sizes in sp. */
    public int titleSize = 18;
    public int contentTextSize = 18;

    public int bgColor = Color.WHITE;
    public int titleBgColor = 0xFFF5F5F5;
    public int titleColor = Color.BLACK;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int textColorCenter = Color.BLACK;
    /** The wheels keep Android's own divider; the colour is kept for the builder chain only. */
    public int dividerColor = 0xFFD5D5D5;
    /** The colour behind the picker; null keeps the window's own dimming. */
    public Integer outSideColor;

    public int option1;
    public int option2;
    /** Linked columns only: a single column has nothing to restore. */
    public boolean restoreItem;
    /** Each item carries its label here, so there is no separate centre label. */
    public boolean centerLabel = true;

    /** Appended to the items of the year, month, day, hour, minute and second wheels. */
    public String[] labels = new String[]{"", "", "", "", "", ""};
    /** Which of the year, month, day, hour, minute and second wheels show. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;

    /** True shows the picker as a dialog in the middle of the screen, false as a sheet at the bottom. */
    public boolean isDialog;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
