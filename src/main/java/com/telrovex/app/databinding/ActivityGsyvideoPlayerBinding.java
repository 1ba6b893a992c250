/*
 * Binds the activity_gsyvideo_player layout, whose only bound view is its LinearLayout root,
 * exposed through both getRoot and llGsyvideoPlayer. inflate passes the root to bind, which makes
 * no child lookups.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

import java.util.Objects;

public final class ActivityGsyvideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGsyvideoPlayer;

  private ActivityGsyvideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGsyvideoPlayer) {
    this.rootView = rootView;
    this.llGsyvideoPlayer = llGsyvideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsyvideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsyvideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null before addView is called.
    View root = inflater.inflate(R.layout.activity_gsyvideo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsyvideoPlayerBinding bind(@NonNull View rootView) {
    // Only two checks happen here: a null root throws NullPointerException with the message
    // rootView, and the cast below throws ClassCastException for any root that is not a
    // LinearLayout.
    Objects.requireNonNull(rootView, "rootView");

    LinearLayout llGsyvideoPlayer = (LinearLayout) rootView;

    return new ActivityGsyvideoPlayerBinding((LinearLayout) rootView, llGsyvideoPlayer);
  }
}
