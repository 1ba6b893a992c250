/*
 * Stand-in for the PickerView library (com.bigkoo.pickerview): receives the date while the wheels turn, before confirm.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
