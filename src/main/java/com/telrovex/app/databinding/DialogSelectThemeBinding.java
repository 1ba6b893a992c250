/*
 * Exposes the dialog_select_theme layout as a holder: a RelativeLayout root and three LinearLayout
 * items, llGongyeItem, llJiayongItem and llQ1Item. inflate builds the tree and calls bind, which
 * resolves the three items by id in that order and throws a NullPointerException naming the first
 * absent one. rlSelectImage is filled from the root rather than by lookup, so it and getRoot
 * return the same view.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class DialogSelectThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGongyeItem;

  @NonNull
  public final LinearLayout llJiayongItem;

  @NonNull
  public final LinearLayout llQ1Item;

  /**
   * No id lookup backs this field; bind always sets it to the root.
   */
  @NonNull
  public final RelativeLayout rlSelectImage;

  private DialogSelectThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGongyeItem, @NonNull LinearLayout llJiayongItem,
      @NonNull LinearLayout llQ1Item, @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.llGongyeItem = llGongyeItem;
    this.llJiayongItem = llJiayongItem;
    this.llQ1Item = llQ1Item;
    this.rlSelectImage = rlSelectImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. The optional addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_gongye_item;
      LinearLayout llGongyeItem = rootView.findViewById(id);
      if (llGongyeItem == null) {
        break missingId;
      }

      id = R.id.ll_jiayong_item;
      LinearLayout llJiayongItem = rootView.findViewById(id);
      if (llJiayongItem == null) {
        break missingId;
      }

      id = R.id.ll_q1_item;
      LinearLayout llQ1Item = rootView.findViewById(id);
      if (llQ1Item == null) {
        break missingId;
      }

      // The root is cast twice, here and in the constructor call. Both casts throw if the layout
      // root is not a RelativeLayout, which can only happen after all three items were found.
      RelativeLayout rlSelectImage = (RelativeLayout) rootView;

      return new DialogSelectThemeBinding((RelativeLayout) rootView, llGongyeItem, llJiayongItem,
          llQ1Item, rlSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
