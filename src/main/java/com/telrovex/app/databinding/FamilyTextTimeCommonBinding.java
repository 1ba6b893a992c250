/*
 * Wraps the views of the family_text_time_common layout in typed fields so callers skip repeated
 * lookups. Both inflate methods build the view tree from that layout and pass its root to bind.
 * bind finds eighteen child views by id, one after another, and calls the private constructor only
 * after all of them are found. A binding therefore exists only when every required view is
 * present, and the first missing id aborts the bind with an exception that names it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

/**
 * Every field is final and set once, so the references always point into the tree given to bind;
 * to use another tree, bind it and use the new binding.
 */
public final class FamilyTextTimeCommonBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, exposed through getRoot; bind casts it to LinearLayout, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStyleBold;

  @NonNull
  public final ImageView ivStyleDeletLine;

  @NonNull
  public final ImageView ivStyleItalics;

  @NonNull
  public final ImageView ivStyleUnderline;

  @NonNull
  public final ImageView ivTextDirectionHor;

  @NonNull
  public final ImageView ivTextDirectionLtr;

  @NonNull
  public final ImageView ivTextDirectionVer;

  @NonNull
  public final LinearLayout llAntwhite;

  @NonNull
  public final LinearLayoutCompat llParentStyle;

  @NonNull
  public final LinearLayout llTextDirection;

  @NonNull
  public final RadioGroup radioTextMode;

  @NonNull
  public final RelativeLayout rlParentTextFont;

  /**
   * This field and the next two use the app's SeekbarControl type, so the layout must declare
   * these ids with that class; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekbarControl swFondSize;

  @NonNull
  public final SeekbarControl swLineSpace;

  @NonNull
  public final SeekbarControl swWordSpace;

  @NonNull
  public final Switch switchAntWhite;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvTextFontTitle;

  /**
   * Stores the references without any lookup or null check, relying on bind having checked each
   * argument first.
   */
  private FamilyTextTimeCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStyleBold,
      @NonNull ImageView ivStyleDeletLine, @NonNull ImageView ivStyleItalics,
      @NonNull ImageView ivStyleUnderline, @NonNull ImageView ivTextDirectionHor,
      @NonNull ImageView ivTextDirectionLtr, @NonNull ImageView ivTextDirectionVer,
      @NonNull LinearLayout llAntwhite, @NonNull LinearLayoutCompat llParentStyle,
      @NonNull LinearLayout llTextDirection, @NonNull RadioGroup radioTextMode,
      @NonNull RelativeLayout rlParentTextFont, @NonNull SeekbarControl swFondSize,
      @NonNull SeekbarControl swLineSpace, @NonNull SeekbarControl swWordSpace,
      @NonNull Switch switchAntWhite, @NonNull TextView tvFont, @NonNull TextView tvTextFontTitle) {
    this.rootView = rootView;
    this.ivStyleBold = ivStyleBold;
    this.ivStyleDeletLine = ivStyleDeletLine;
    this.ivStyleItalics = ivStyleItalics;
    this.ivStyleUnderline = ivStyleUnderline;
    this.ivTextDirectionHor = ivTextDirectionHor;
    this.ivTextDirectionLtr = ivTextDirectionLtr;
    this.ivTextDirectionVer = ivTextDirectionVer;
    this.llAntwhite = llAntwhite;
    this.llParentStyle = llParentStyle;
    this.llTextDirection = llTextDirection;
    this.radioTextMode = radioTextMode;
    this.rlParentTextFont = rlParentTextFont;
    this.swFondSize = swFondSize;
    this.swLineSpace = swLineSpace;
    this.swWordSpace = swWordSpace;
    this.switchAntWhite = switchAntWhite;
    this.tvFont = tvFont;
    this.tvTextFontTitle = tvTextFontTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FamilyTextTimeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyTextTimeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout parameters of the parent's type, and false
    // keeps the root detached. The root itself is returned and reaches bind, rather than the
    // parent.
    View root = inflater.inflate(R.layout.family_text_time_common, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so it always holds the view being checked. findViewById searches
   * rootView and its descendants, and a duplicated id resolves to the first match found.
   */
  @NonNull
  public static FamilyTextTimeCommonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the view to report.
    int id;
    missingId: {
      id = R.id.iv_style_bold;
      ImageView ivStyleBold = rootView.findViewById(id);
      if (ivStyleBold == null) {
        break missingId;
      }

      id = R.id.iv_style_delet_line;
      ImageView ivStyleDeletLine = rootView.findViewById(id);
      if (ivStyleDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_style_italics;
      ImageView ivStyleItalics = rootView.findViewById(id);
      if (ivStyleItalics == null) {
        break missingId;
      }

      id = R.id.iv_style_underline;
      ImageView ivStyleUnderline = rootView.findViewById(id);
      if (ivStyleUnderline == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_hor;
      ImageView ivTextDirectionHor = rootView.findViewById(id);
      if (ivTextDirectionHor == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ltr;
      ImageView ivTextDirectionLtr = rootView.findViewById(id);
      if (ivTextDirectionLtr == null) {
        break missingId;
      }

      id = R.id.iv_text_direction_ver;
      ImageView ivTextDirectionVer = rootView.findViewById(id);
      if (ivTextDirectionVer == null) {
        break missingId;
      }

      id = R.id.ll_antwhite;
      LinearLayout llAntwhite = rootView.findViewById(id);
      if (llAntwhite == null) {
        break missingId;
      }

      id = R.id.ll_parent_style;
      LinearLayoutCompat llParentStyle = rootView.findViewById(id);
      if (llParentStyle == null) {
        break missingId;
      }

      id = R.id.ll_text_direction;
      LinearLayout llTextDirection = rootView.findViewById(id);
      if (llTextDirection == null) {
        break missingId;
      }

      id = R.id.radio_text_mode;
      RadioGroup radioTextMode = rootView.findViewById(id);
      if (radioTextMode == null) {
        break missingId;
      }

      id = R.id.rl_parent_text_font;
      RelativeLayout rlParentTextFont = rootView.findViewById(id);
      if (rlParentTextFont == null) {
        break missingId;
      }

      id = R.id.sw_fond_size;
      SeekbarControl swFondSize = rootView.findViewById(id);
      if (swFondSize == null) {
        break missingId;
      }

      id = R.id.sw_line_space;
      SeekbarControl swLineSpace = rootView.findViewById(id);
      if (swLineSpace == null) {
        break missingId;
      }

      id = R.id.sw_word_space;
      SeekbarControl swWordSpace = rootView.findViewById(id);
      if (swWordSpace == null) {
        break missingId;
      }

      id = R.id.switch_ant_white;
      Switch switchAntWhite = rootView.findViewById(id);
      if (switchAntWhite == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_text_font_title;
      TextView tvTextFontTitle = rootView.findViewById(id);
      if (tvTextFontTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new FamilyTextTimeCommonBinding((LinearLayout) rootView, ivStyleBold,
          ivStyleDeletLine, ivStyleItalics, ivStyleUnderline, ivTextDirectionHor,
          ivTextDirectionLtr, ivTextDirectionVer, llAntwhite, llParentStyle, llTextDirection,
          radioTextMode, rlParentTextFont, swFondSize, swLineSpace, swWordSpace, switchAntWhite,
          tvFont, tvTextFontTitle);
    }
    // Reached only through a break. Suppose iv_style_bold exists but iv_style_delet_line does not:
    // the check for iv_style_delet_line breaks out, and this line resolves that id's full resource
    // name. Any later missing ids stay unreported until it is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
