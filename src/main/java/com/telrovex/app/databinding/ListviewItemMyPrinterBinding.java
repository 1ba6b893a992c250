/*
 * Binds one row of a printer list: connect, break and setting texts, images for the device,
 * battery and add and delete actions, texts for name, address and connection status, and several
 * container layouts. The inflate overloads create the row and hand it to bind, and bind also wraps
 * an existing row view. bind resolves thirteen children in a fixed order, stops at the first
 * missing one and names it in an exception; on success every field holds a non-null view and never
 * changes afterwards.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewItemMyPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named as a button but typed as TextView; only the TextView API is available through this
   * field.
   */
  @NonNull
  public final TextView btnBreak;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ImageView ivAddPrinter;

  @NonNull
  public final ImageView ivDeleteDevice;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llAddPrinter;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed as LinearLayout despite its tv prefix, so the view under tv_handle must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout tvHandle;

  /**
   * Typed as ImageView despite its tv prefix.
   */
  @NonNull
  public final ImageView tvShowBattery;

  private ListviewItemMyPrinterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBreak,
      @NonNull TextView btnConnect, @NonNull TextView btnSetting, @NonNull ImageView ivAddPrinter,
      @NonNull ImageView ivDeleteDevice, @NonNull ImageView ivDeviceImg,
      @NonNull LinearLayout llAddPrinter, @NonNull LinearLayout llDevice,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull LinearLayout tvHandle,
      @NonNull ImageView tvShowBattery) {
    this.rootView = rootView;
    this.btnBreak = btnBreak;
    this.btnConnect = btnConnect;
    this.btnSetting = btnSetting;
    this.ivAddPrinter = ivAddPrinter;
    this.ivDeleteDevice = ivDeleteDevice;
    this.ivDeviceImg = ivDeviceImg;
    this.llAddPrinter = llAddPrinter;
    this.llDevice = llDevice;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvHandle = tvHandle;
    this.tvShowBattery = tvShowBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemMyPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemMyPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater make matching layout params while attaching is done by hand
    // below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.listview_item_my_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemMyPrinterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The thirteen lookups run in field order. For example, if btn_break is found but btn_connect
    // is not, control leaves the block at the second check, the remaining eleven lookups never
    // run, and the message ends with a resource name of the form package:id/btn_connect.
    missingId: {
      id = R.id.btn_break;
      TextView btnBreak = rootView.findViewById(id);
      if (btnBreak == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      TextView btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_add_printer;
      // Each typed lookup throws ClassCastException if the view found under its id is of another
      // type, which happens before any null check could break out.
      ImageView ivAddPrinter = rootView.findViewById(id);
      if (ivAddPrinter == null) {
        break missingId;
      }

      id = R.id.iv_delete_device;
      ImageView ivDeleteDevice = rootView.findViewById(id);
      if (ivDeleteDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ll_add_printer;
      LinearLayout llAddPrinter = rootView.findViewById(id);
      if (llAddPrinter == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = rootView.findViewById(id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = rootView.findViewById(id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = rootView.findViewById(id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      // This lookup expects a LinearLayout under tv_handle, matching the field type.
      LinearLayout tvHandle = rootView.findViewById(id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tv_show_battery;
      ImageView tvShowBattery = rootView.findViewById(id);
      if (tvShowBattery == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the root must be a
      // LinearLayout for the cast.
      return new ListviewItemMyPrinterBinding((LinearLayout) rootView, btnBreak, btnConnect,
          btnSetting, ivAddPrinter, ivDeleteDevice, ivDeviceImg, llAddPrinter, llDevice,
          tvConnectionStatus, tvDeviceMac, tvDeviceName, tvHandle, tvShowBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
