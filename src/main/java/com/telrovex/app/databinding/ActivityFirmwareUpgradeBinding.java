/*
 * Binds the activity_firmware_upgrade layout, a LinearLayout root with a download button and a
 * text view, into final fields. Either inflate method inflates the layout and calls bind. bind
 * requires both ids beneath the root and throws, naming the first one it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadUpdate;

  /**
   * The root itself, cast in bind rather than found by id, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout llFirmwareUpgrade;

  @NonNull
  public final TextView tvUpdateContext;

  private ActivityFirmwareUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadUpdate, @NonNull LinearLayout llFirmwareUpgrade,
      @NonNull TextView tvUpdateContext) {
    this.rootView = rootView;
    this.btnDownloadUpdate = btnDownloadUpdate;
    this.llFirmwareUpgrade = llFirmwareUpgrade;
    this.tvUpdateContext = tvUpdateContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A missing btn_download_update ends the block before the root cast is reached. When the
    // button exists but the root is not a LinearLayout, the cast throws before tv_update_context
    // is checked.
    missingId: {
      id = R.id.btn_download_update;
      Button btnDownloadUpdate = rootView.findViewById(id);
      if (btnDownloadUpdate == null) {
        break missingId;
      }

      LinearLayout llFirmwareUpgrade = (LinearLayout) rootView;

      id = R.id.tv_update_context;
      TextView tvUpdateContext = rootView.findViewById(id);
      if (tvUpdateContext == null) {
        break missingId;
      }

      return new ActivityFirmwareUpgradeBinding((LinearLayout) rootView, btnDownloadUpdate,
          llFirmwareUpgrade, tvUpdateContext);
    }
    // For example, if only tv_update_context is absent, the message ends with
    // com.telrovex.app:id/tv_update_context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
