/*
 * Binds the activity_machine layout, whose LinearLayout root holds six text views for battery,
 * firmware, MAC, manufacturer, name and number. inflate builds the tree and passes it to bind.
 * bind checks each TextView in turn and throws a NullPointerException with the resource name of
 * the first one missing. The root doubles as printMachineSet, so getRoot and that field return the
 * same view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout printMachineSet;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ActivityMachineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout printMachineSet, @NonNull TextView tvBattery,
      @NonNull TextView tvFirmware, @NonNull TextView tvMac, @NonNull TextView tvManufacturer,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.printMachineSet = printMachineSet;
    this.tvBattery = tvBattery;
    this.tvFirmware = tvFirmware;
    this.tvMac = tvMac;
    this.tvManufacturer = tvManufacturer;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from it; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked. No ID is assigned first because this step
      // cannot break to the error path.
      LinearLayout printMachineSet = (LinearLayout) rootView;

      id = R.id.tv_battery;
      TextView tvBattery = (TextView) rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      // The ID keeps its mixed-case spelling tv_Firmware, which is the name the error message
      // would show if this view were missing.
      id = R.id.tv_Firmware;
      TextView tvFirmware = (TextView) rootView.findViewById(id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = (TextView) rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = (TextView) rootView.findViewById(id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ActivityMachineBinding((LinearLayout) rootView, printMachineSet, tvBattery,
          tvFirmware, tvMac, tvManufacturer, tvName, tvNumber);
    }
    // Turns the ID left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
