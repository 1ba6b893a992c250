/*
 * Binds the views of the activity_printer_set layout into one holder, so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate overloads produce the root
 * view and pass it to bind. bind looks up every required child by id and calls the private
 * constructor only once all of them are found, so a returned binding never has a null field. The
 * first id that cannot be found ends the lookup and is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout, because bind casts it to that type twice.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityPrinterSetBinding implements ViewBinding {
  /**
   * This is the root view that getRoot returns; myPrtSet refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout autoShut;

  @NonNull
  public final ConstraintLayout firmwareVersion;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivRedDot;

  /**
   * bind does not look this up by id; it assigns the root itself here, so this field and rootView
   * are one view.
   */
  @NonNull
  public final LinearLayout myPrtSet;

  @NonNull
  public final TextView quantityOfElectricity;

  @NonNull
  public final ImageView quantityOfElectricityIcon;

  @NonNull
  public final TextView shutTime;

  @NonNull
  public final ImageView timeNext1;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNumber;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final LinearLayout viewBatteryLevel;

  @NonNull
  public final LinearLayout viewDeviceNumber;

  private ActivityPrinterSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout autoShut, @NonNull ConstraintLayout firmwareVersion,
      @NonNull ImageView ivDeviceImg, @NonNull ImageView ivRedDot, @NonNull LinearLayout myPrtSet,
      @NonNull TextView quantityOfElectricity, @NonNull ImageView quantityOfElectricityIcon,
      @NonNull TextView shutTime, @NonNull ImageView timeNext1, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceNumber, @NonNull TextView tvDeviceVersion,
      @NonNull LinearLayout viewBatteryLevel, @NonNull LinearLayout viewDeviceNumber) {
    this.rootView = rootView;
    this.autoShut = autoShut;
    this.firmwareVersion = firmwareVersion;
    this.ivDeviceImg = ivDeviceImg;
    this.ivRedDot = ivRedDot;
    this.myPrtSet = myPrtSet;
    this.quantityOfElectricity = quantityOfElectricity;
    this.quantityOfElectricityIcon = quantityOfElectricityIcon;
    this.shutTime = shutTime;
    this.timeNext1 = timeNext1;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvDeviceVersion = tvDeviceVersion;
    this.viewBatteryLevel = viewBatteryLevel;
    this.viewDeviceNumber = viewDeviceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can still build layout params
    // for the parent while the add is left to the check below.
    View root = inflater.inflate(R.layout.activity_printer_set, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws after the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was missing. For
    // example, if auto_shut is found but firmware_version is not, id holds R.id.firmware_version
    // and the later ids are never searched.
    missingId: {
      id = R.id.auto_shut;
      // findViewById searches the root and all its descendants. If a view of another type has this
      // id, the implicit cast on assignment throws ClassCastException.
      RelativeLayout autoShut = rootView.findViewById(id);
      if (autoShut == null) {
        break missingId;
      }

      id = R.id.firmware_version;
      ConstraintLayout firmwareVersion = rootView.findViewById(id);
      if (firmwareVersion == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ivRedDot;
      ImageView ivRedDot = rootView.findViewById(id);
      if (ivRedDot == null) {
        break missingId;
      }

      // Takes the root directly, with no id lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout myPrtSet = (LinearLayout) rootView;

      // Lookups resume after the root assignment; their order decides which id is reported when
      // several are absent.
      id = R.id.quantity_of_electricity;
      TextView quantityOfElectricity = rootView.findViewById(id);
      if (quantityOfElectricity == null) {
        break missingId;
      }

      id = R.id.quantity_of_electricity_icon;
      ImageView quantityOfElectricityIcon = rootView.findViewById(id);
      if (quantityOfElectricityIcon == null) {
        break missingId;
      }

      id = R.id.shut_time;
      TextView shutTime = rootView.findViewById(id);
      if (shutTime == null) {
        break missingId;
      }

      id = R.id.time_next1;
      ImageView timeNext1 = rootView.findViewById(id);
      if (timeNext1 == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_number;
      TextView tvDeviceNumber = rootView.findViewById(id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = rootView.findViewById(id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.view_battery_Level;
      LinearLayout viewBatteryLevel = rootView.findViewById(id);
      if (viewBatteryLevel == null) {
        break missingId;
      }

      id = R.id.view_device_number;
      LinearLayout viewDeviceNumber = rootView.findViewById(id);
      if (viewDeviceNumber == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the root is cast again
      // for the rootView field.
      return new ActivityPrinterSetBinding((LinearLayout) rootView, autoShut, firmwareVersion,
          ivDeviceImg, ivRedDot, myPrtSet, quantityOfElectricity, quantityOfElectricityIcon,
          shutTime, timeNext1, tvDeviceName, tvDeviceNumber, tvDeviceVersion, viewBatteryLevel,
          viewDeviceNumber);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package:type/entry name
    // such as ...:id/firmware_version for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
