/*
 * Stand-in for the PickerView library (com.bigkoo.pickerview): receives the confirmed choice: the index in each column and the confirm button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
