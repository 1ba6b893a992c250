/*
 * Stand-in for the PickerView library (com.bigkoo.pickerview): receives the confirmed date and the confirm button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
