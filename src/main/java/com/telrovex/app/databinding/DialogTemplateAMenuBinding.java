/*
 * Binds the dialog_template_a_menu layout to a holder with its RelativeLayout root, a RecyclerView
 * and two TextViews. inflate creates the tree and delegates to bind, which looks up
 * rv_recycler_view, tv_shut_down and tv_sure in that order and throws naming the first one
 * missing. rlTemplate is not found by id but set to the root, so it always equals getRoot.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogTemplateAMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RelativeLayout rlTemplate;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvShutDown;

  @NonNull
  public final TextView tvSure;

  private DialogTemplateAMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTemplate, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvShutDown, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rlTemplate = rlTemplate;
    this.rvRecyclerView = rvRecyclerView;
    this.tvShutDown = tvShutDown;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateAMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the RelativeLayout from the layout. addView
    // below handles attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_template_a_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateAMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs first, so a root of the wrong type throws
      // ClassCastException before any child is checked.
      RelativeLayout rlTemplate = (RelativeLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_shut_down;
      TextView tvShutDown = rootView.findViewById(id);
      if (tvShutDown == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Every field now refers into the same tree under rootView.
      return new DialogTemplateAMenuBinding((RelativeLayout) rootView, rlTemplate, rvRecyclerView,
          tvShutDown, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
