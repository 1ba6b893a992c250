/*
 * Binds a template card whose root is a ShapeLinearLayout from the shape library, exposing an
 * ImageView and two TextViews. inflate builds the tree and then calls bind. bind resolves the
 * image, then the name text, then the spec text. It returns a complete binding, or throws a
 * NullPointerException with the resource name of the first missing view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ItemHomeTemplateBinding implements ViewBinding {
  /**
   * The root is typed as ShapeLinearLayout, so getRoot() returns that class and callers can use
   * its methods without a cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView imgTemplate;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateSpec;

  private ItemHomeTemplateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView imgTemplate, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateSpec) {
    this.rootView = rootView;
    this.imgTemplate = imgTemplate;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateSpec = tvTemplateSpec;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so the inflater returns the card root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_home_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a null result leaves id at that view for the
      // failure path.
      id = R.id.imgTemplate;
      ImageView imgTemplate = rootView.findViewById(id);
      if (imgTemplate == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvTemplateSpec;
      TextView tvTemplateSpec = rootView.findViewById(id);
      if (tvTemplateSpec == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so a layout with any other root class fails here
      // with ClassCastException.
      return new ItemHomeTemplateBinding((ShapeLinearLayout) rootView, imgTemplate, tvTemplateName,
          tvTemplateSpec);
    }
    // A break from any of the three checks lands here, and the ID is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
