/*
 * Wraps the inflated activity_font layout in an object that holds each required view in a typed
 * final field, so callers look views up once rather than on every use. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by id and throws on
 * the first one it cannot find. bind can also be called directly on a view inflated elsewhere. The
 * private constructor sets every field once, so a binding never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fontactivitylist;

  @NonNull
  public final ImageView ivSelectFont;

  @NonNull
  public final RelativeLayout rlDefaultFont;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvFont2;

  private ActivityFontBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fontactivitylist, @NonNull ImageView ivSelectFont,
      @NonNull RelativeLayout rlDefaultFont, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvFont2) {
    this.rootView = rootView;
    this.fontactivitylist = fontactivitylist;
    this.ivSelectFont = ivSelectFont;
    this.rlDefaultFont = rlDefaultFont;
    this.rvRecyclerView = rvRecyclerView;
    this.tvFont2 = tvFont2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets a non-null parent supply layout params
    // during inflation while attachToParent alone decides attachment; when attachToParent is true,
    // parent must be non-null or addView cannot be called.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout fontactivitylist = (LinearLayout) rootView;

      id = R.id.iv_select_font;
      ImageView ivSelectFont = rootView.findViewById(id);
      if (ivSelectFont == null) {
        break missingId;
      }

      id = R.id.rl_default_font;
      RelativeLayout rlDefaultFont = rootView.findViewById(id);
      if (rlDefaultFont == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_font2;
      TextView tvFont2 = rootView.findViewById(id);
      if (tvFont2 == null) {
        break missingId;
      }

      return new ActivityFontBinding((LinearLayout) rootView, fontactivitylist, ivSelectFont,
          rlDefaultFont, rvRecyclerView, tvFont2);
    }
    // Turns the numeric id into its full resource name, such as com.telrovex.app:id/tv_font2, for
    // the message; getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
