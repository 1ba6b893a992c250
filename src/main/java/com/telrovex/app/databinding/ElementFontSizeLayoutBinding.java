/*
 * Binds the element_font_size_layout layout. Its root is a ShapeLinearLayout from the
 * com.hjq.shape library, not a plain LinearLayout, and getRoot returns that narrower type. The
 * layout is inflated through inflate or an existing root is wrapped by bind, and both paths run
 * the same seven lookups: four CheckBoxes, a RadioGroup, a TextView and a SeekbarControl. A
 * binding is created only when all seven views are found. Otherwise bind throws for the first id
 * that comes back empty.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * The root field is a ShapeLinearLayout, so code using this binding can reach that class's API
 * through getRoot without a cast.
 */
public final class ElementFontSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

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

  /**
   * Held as the app's SeekbarControl type, so the view with this id in the layout has to be that
   * class or a subclass of it.
   */
  @NonNull
  public final SeekbarControl seekbarFontSize;

  @NonNull
  public final TextView tvFont;

  private ElementFontSizeLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine, @NonNull CheckBox ivItalics,
      @NonNull CheckBox ivUnderline, @NonNull RadioGroup radio2,
      @NonNull SeekbarControl seekbarFontSize, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivItalics = ivItalics;
    this.ivUnderline = ivUnderline;
    this.radio2 = radio2;
    this.seekbarFontSize = seekbarFontSize;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, and its root layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementFontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, because attaching is left to the addView below. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.element_font_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementFontSizeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in the order iv_bloder, iv_delet_line, iv_italics, iv_underline, radio2,
    // seekbarFontSize, tv_font. Each writes id before searching, so the break reports the first
    // view that was not found, and later ones are not tried.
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

      id = R.id.seekbarFontSize;
      // A view with this id that is not a SeekbarControl fails with ClassCastException at this
      // assignment instead of taking the missing-id path.
      SeekbarControl seekbarFontSize = rootView.findViewById(id);
      if (seekbarFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ShapeLinearLayout. A plain LinearLayout
      // root fails here with ClassCastException.
      return new ElementFontSizeLayoutBinding((ShapeLinearLayout) rootView, ivBloder, ivDeletLine,
          ivItalics, ivUnderline, radio2, seekbarFontSize, tvFont);
    }
    // The resolved resource name goes into the message, for example
    // "<package>:id/seekbarFontSize", so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
