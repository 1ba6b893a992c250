/*
 * Stand-in for the PickerView library (com.bigkoo.pickerview): receives the custom layout of a picker, once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
