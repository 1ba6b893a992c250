/*
 * Holds typed references to the font and alignment controls of the typeface panel from
 * R.layout.layout_attr_typeface. The other attribute bindings reuse it for their sub-panels. It
 * can be created by inflating the layout directly, or by calling bind on a subtree that another
 * binding has already found. bind searches only under the view it receives. It checks each
 * required id in a fixed order and throws a NullPointerException naming the first one missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

public final class LayoutAttrTypefaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cboxFontBlod;

  @NonNull
  public final CheckBox cboxFontItalic;

  @NonNull
  public final CheckBox cboxFontStrike;

  @NonNull
  public final CheckBox cboxFontUnderLine;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RadioButton rdbAlignCenter;

  @NonNull
  public final RadioButton rdbAlignLeft;

  @NonNull
  public final RadioButton rdbAlignLeftRight;

  @NonNull
  public final RadioButton rdbAlignRight;

  @NonNull
  public final RadioGroup rgTextAlign;

  @NonNull
  public final SeekbarControl seekbarFontSize;

  @NonNull
  public final TextView tvFontName;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private LayoutAttrTypefaceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cboxFontBlod, @NonNull CheckBox cboxFontItalic,
      @NonNull CheckBox cboxFontStrike, @NonNull CheckBox cboxFontUnderLine,
      @NonNull LinearLayout layoutRoot, @NonNull RadioButton rdbAlignCenter,
      @NonNull RadioButton rdbAlignLeft, @NonNull RadioButton rdbAlignLeftRight,
      @NonNull RadioButton rdbAlignRight, @NonNull RadioGroup rgTextAlign,
      @NonNull SeekbarControl seekbarFontSize, @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.cboxFontBlod = cboxFontBlod;
    this.cboxFontItalic = cboxFontItalic;
    this.cboxFontStrike = cboxFontStrike;
    this.cboxFontUnderLine = cboxFontUnderLine;
    this.layoutRoot = layoutRoot;
    this.rdbAlignCenter = rdbAlignCenter;
    this.rdbAlignLeft = rdbAlignLeft;
    this.rdbAlignLeftRight = rdbAlignLeftRight;
    this.rdbAlignRight = rdbAlignRight;
    this.rgTextAlign = rgTextAlign;
    this.seekbarFontSize = seekbarFontSize;
    this.tvFontName = tvFontName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is this layout's own top view; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.layout_attr_typeface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrTypefaceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the failing id. Example: if
    // cboxFontItalic is absent, id is R.id.cboxFontItalic at the break, and none of the later
    // views are searched.
    missingId: {
      id = R.id.cboxFontBlod;
      // The result type is inferred from the assignment, so a view of another class under this id
      // throws ClassCastException.
      CheckBox cboxFontBlod = rootView.findViewById(id);
      if (cboxFontBlod == null) {
        break missingId;
      }

      id = R.id.cboxFontItalic;
      CheckBox cboxFontItalic = rootView.findViewById(id);
      if (cboxFontItalic == null) {
        break missingId;
      }

      id = R.id.cboxFontStrike;
      CheckBox cboxFontStrike = rootView.findViewById(id);
      if (cboxFontStrike == null) {
        break missingId;
      }

      id = R.id.cboxFontUnderLine;
      CheckBox cboxFontUnderLine = rootView.findViewById(id);
      if (cboxFontUnderLine == null) {
        break missingId;
      }

      // Casts the given root. An enclosing layout must therefore place a LinearLayout at the view
      // it passes here, or this line throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.rdbAlignCenter;
      RadioButton rdbAlignCenter = rootView.findViewById(id);
      if (rdbAlignCenter == null) {
        break missingId;
      }

      id = R.id.rdbAlignLeft;
      RadioButton rdbAlignLeft = rootView.findViewById(id);
      if (rdbAlignLeft == null) {
        break missingId;
      }

      id = R.id.rdbAlignLeftRight;
      RadioButton rdbAlignLeftRight = rootView.findViewById(id);
      if (rdbAlignLeftRight == null) {
        break missingId;
      }

      id = R.id.rdbAlignRight;
      RadioButton rdbAlignRight = rootView.findViewById(id);
      if (rdbAlignRight == null) {
        break missingId;
      }

      id = R.id.rgTextAlign;
      RadioGroup rgTextAlign = rootView.findViewById(id);
      if (rgTextAlign == null) {
        break missingId;
      }

      id = R.id.seekbarFontSize;
      SeekbarControl seekbarFontSize = rootView.findViewById(id);
      if (seekbarFontSize == null) {
        break missingId;
      }

      id = R.id.tvFontName;
      TextView tvFontName = rootView.findViewById(id);
      if (tvFontName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the binding is null.
      return new LayoutAttrTypefaceBinding((LinearLayout) rootView, cboxFontBlod, cboxFontItalic,
          cboxFontStrike, cboxFontUnderLine, layoutRoot, rdbAlignCenter, rdbAlignLeft,
          rdbAlignLeftRight, rdbAlignRight, rgTextAlign, seekbarFontSize, tvFontName);
    }
    // Resolves the numeric id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
