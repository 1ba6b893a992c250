/*
 * Binds the activity_rfid layout to typed fields: six children are found by id, and the
 * LinearLayout root is kept both as rootView and as llRfid. inflate creates the root and passes it
 * to bind. bind builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class ActivityRfidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianXDibian;

  /**
   * This is the root view again, not a child found by id.
   */
  @NonNull
  public final LinearLayout llRfid;

  /**
   * Typed LinearLayout, so the view at rl_feed_distance must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlFeedDistance;

  @NonNull
  public final TextView textXDibian;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvToAntenna;

  private ActivityRfidBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiaXDibian,
      @NonNull ImageView jianXDibian, @NonNull LinearLayout llRfid,
      @NonNull LinearLayout rlFeedDistance, @NonNull TextView textXDibian,
      @NonNull TextView tvSend, @NonNull TextView tvToAntenna) {
    this.rootView = rootView;
    this.jiaXDibian = jiaXDibian;
    this.jianXDibian = jianXDibian;
    this.llRfid = llRfid;
    this.rlFeedDistance = rlFeedDistance;
    this.textXDibian = textXDibian;
    this.tvSend = tvSend;
    this.tvToAntenna = tvToAntenna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater create layout params suited to it;
    // the add is done below only when requested.
    View root = inflater.inflate(R.layout.activity_rfid, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfidBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Lookups run in the order of the checks below. If jian_x_dibian is missing, id is
    // R.id.jian_x_dibian at the break and nothing from rl_feed_distance onward is searched.
    missingId: {
      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = rootView.findViewById(id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = rootView.findViewById(id);
      if (jianXDibian == null) {
        break missingId;
      }

      // The root is cast here, between lookups; a root that is not a LinearLayout throws
      // ClassCastException before rl_feed_distance is checked.
      LinearLayout llRfid = (LinearLayout) rootView;

      id = R.id.rl_feed_distance;
      LinearLayout rlFeedDistance = rootView.findViewById(id);
      if (rlFeedDistance == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = rootView.findViewById(id);
      if (textXDibian == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_to_antenna;
      TextView tvToAntenna = rootView.findViewById(id);
      if (tvToAntenna == null) {
        break missingId;
      }

      return new ActivityRfidBinding((LinearLayout) rootView, jiaXDibian, jianXDibian, llRfid,
          rlFeedDistance, textXDibian, tvSend, tvToAntenna);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
