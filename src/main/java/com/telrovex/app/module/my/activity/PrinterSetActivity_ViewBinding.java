/*
 * Connects each view field of PrinterSetActivity to its view by id, searching the activity's decor
 * view or a given root, and clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredView or findRequiredViewAsType, which get the field name for their error
 * message; the typed lookups also cast to TextView or ImageView.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrinterSetActivity_ViewBinding implements Unbinder {
    private PrinterSetActivity target;

    public PrinterSetActivity_ViewBinding(PrinterSetActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be in
        // place when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PrinterSetActivity_ViewBinding(PrinterSetActivity target, View source) {
        this.target = target;

        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.viewDeviceNumber = Utils.findRequiredView(source, R.id.view_device_number, "field 'viewDeviceNumber'");
        target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
        target.tvQuantityEelectricity = Utils.findRequiredViewAsType(source, R.id.quantity_of_electricity, "field 'tvQuantityEelectricity'", TextView.class);
        target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'tvDeviceVersion'", TextView.class);
        target.tvShutTime = Utils.findRequiredViewAsType(source, R.id.shut_time, "field 'tvShutTime'", TextView.class);
        target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
        target.viewBatteryLevel = Utils.findRequiredView(source, R.id.view_battery_Level, "field 'viewBatteryLevel'");
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.ivRedDot, "field 'ivRedDot'", ImageView.class);
        target.electricityIcon = Utils.findRequiredViewAsType(source, R.id.quantity_of_electricity_icon, "field 'electricityIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws. Otherwise every bound field is set
        // to null, so the activity no longer holds its views.
        PrinterSetActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.tvDeviceName = null;
        target.viewDeviceNumber = null;
        target.tvDeviceNumber = null;
        target.tvQuantityEelectricity = null;
        target.tvDeviceVersion = null;
        target.tvShutTime = null;
        target.ivDeviceImg = null;
        target.viewBatteryLevel = null;
        target.ivRedDot = null;
        target.electricityIcon = null;
    }
}
