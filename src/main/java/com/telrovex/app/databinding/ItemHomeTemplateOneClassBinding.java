/*
 * Binds a LinearLayout-rooted section item made of a ShapeFrameLayout title area, a TextView title
 * and a RecyclerView below it. inflate builds the tree and hands its root to bind. bind resolves
 * the three children in order and returns an immutable binding once all exist. A missing child
 * ends bind with a NullPointerException carrying that child's resource name.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;

public final class ItemHomeTemplateOneClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout layoutTitle;

  @NonNull
  public final RecyclerView rvTemplateTwoClass;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTemplateOneClassBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout layoutTitle, @NonNull RecyclerView rvTemplateTwoClass,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvTemplateTwoClass = rvTemplateTwoClass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateOneClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateOneClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives the root layout params from the parent while leaving addView to
    // the caller's flag; with attachToParent true and a null parent, that step fails.
    View root = inflater.inflate(R.layout.item_home_template_one_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateOneClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title container is checked first, so when several children are missing, its ID is the
      // one reported.
      id = R.id.layoutTitle;
      ShapeFrameLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Only the RecyclerView instance is bound here; no adapter or layout manager is set in this
      // class.
      id = R.id.rvTemplateTwoClass;
      RecyclerView rvTemplateTwoClass = rootView.findViewById(id);
      if (rvTemplateTwoClass == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three children are found, and the root is cast to LinearLayout to match the declared
      // root type.
      return new ItemHomeTemplateOneClassBinding((LinearLayout) rootView, layoutTitle,
          rvTemplateTwoClass, tvTitle);
    }
    // Only a break reaches this point, so id here is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
