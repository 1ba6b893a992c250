/*
 * Binds the image_yy_view layout, a LinearLayout root with one required child of type ImageYYView.
 * inflate builds the tree and passes it to bind, which looks up that single id and either returns
 * the holder or throws a NullPointerException carrying the id's resource name.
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
import com.telrovex.app.module.edit2.view.ImageYYView;

public final class ImageYyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageYYView imageYyLayout;

  /**
   * Private; bind is the only caller and passes it only a non-null child.
   */
  private ImageYyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageYYView imageYyLayout) {
    this.rootView = rootView;
    this.imageYyLayout = imageYyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageYyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageYyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; addView attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image_yy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageYyViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_yy_layout;
      ImageYYView imageYyLayout = rootView.findViewById(id);
      if (imageYyLayout == null) {
        break missingId;
      }

      // The root cast comes after the lookup here, so a missing child is reported before a wrong
      // root type could fail.
      return new ImageYyViewBinding((LinearLayout) rootView, imageYyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
