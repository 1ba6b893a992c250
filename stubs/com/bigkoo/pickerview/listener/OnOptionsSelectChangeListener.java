/*
 * Stand-in for the PickerView library (com.bigkoo.pickerview): receives the choice while the wheels turn, before confirm.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
