/*
 * Binds the element_font_style_layout resource to typed fields. Inflate builds the view tree from
 * that layout and passes it to bind. Bind looks up four CheckBox children and one RadioGroup by
 * ID, then stores them with the LinearLayout root. A binding is built only when every lookup
 * succeeds; otherwise bind throws, so callers never get a partly filled object.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ElementFontStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ivBloder;

  @NonNull
  public final CheckBox ivDeletLine;

  @NonNull
  public final CheckBox ivItalics;

  @NonNull
  public final CheckBox ivUnderline;

  @NonNull
  public final RadioGroup radio2;

  private ElementFontStyleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine,
      @NonNull CheckBox ivItalics, @NonNull CheckBox ivUnderline,
      @NonNull RadioGroup radio2) {
    this.rootView = rootView;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivItalics = ivItalics;
    this.ivUnderline = ivUnderline;
    this.radio2 = radio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementFontStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementFontStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // still supplies layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.element_font_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementFontStyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried. The
    // error below therefore names the first missing view in lookup order, and only that one.
    missingId: {
      id = R.id.iv_bloder;
      CheckBox ivBloder = rootView.findViewById(id);
      if (ivBloder == null) {
        break missingId;
      }

      id = R.id.iv_delet_line;
      CheckBox ivDeletLine = rootView.findViewById(id);
      if (ivDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      CheckBox ivItalics = rootView.findViewById(id);
      if (ivItalics == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      CheckBox ivUnderline = rootView.findViewById(id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      return new ElementFontStyleLayoutBinding((LinearLayout) rootView, ivBloder,
          ivDeletLine, ivItalics, ivUnderline, radio2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
