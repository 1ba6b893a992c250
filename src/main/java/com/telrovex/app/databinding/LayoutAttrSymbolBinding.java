/*
 * Holds typed references to the views of the layout_attr_symbol layout, including a
 * SlidingTabLayout and a ViewPager. The inflate overloads build the tree and call bind. bind casts
 * the root, looks up the other six views by id, and throws an exception naming the first one it
 * cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public final class LayoutAttrSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llClassInfo;

  @NonNull
  public final LinearLayout llSymbol;

  @NonNull
  public final Switch switchHighlight;

  /**
   * bind only checks that this tab layout exists; it does not connect it to vpSymbol.
   */
  @NonNull
  public final SlidingTabLayout symbolClass;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final ViewPager vpSymbol;

  private LayoutAttrSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout llClassInfo,
      @NonNull LinearLayout llSymbol, @NonNull Switch switchHighlight,
      @NonNull SlidingTabLayout symbolClass, @NonNull TextView tvStyle,
      @NonNull ViewPager vpSymbol) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.llClassInfo = llClassInfo;
    this.llSymbol = llSymbol;
    this.switchHighlight = switchHighlight;
    this.symbolClass = symbolClass;
    this.tvStyle = tvStyle;
    this.vpSymbol = vpSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater without attaching the root; addView attaches it
   * only when asked, and then parent must be non-null.
   */
  @NonNull
  public static LayoutAttrSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrSymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child can be reported. id is unset here but is read
      // only after a later lookup sets it and breaks.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.llClassInfo;
      LinearLayout llClassInfo = rootView.findViewById(id);
      if (llClassInfo == null) {
        break missingId;
      }

      id = R.id.llSymbol;
      LinearLayout llSymbol = rootView.findViewById(id);
      if (llSymbol == null) {
        break missingId;
      }

      id = R.id.switchHighlight;
      Switch switchHighlight = rootView.findViewById(id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.symbolClass;
      SlidingTabLayout symbolClass = rootView.findViewById(id);
      if (symbolClass == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.vpSymbol;
      ViewPager vpSymbol = rootView.findViewById(id);
      if (vpSymbol == null) {
        break missingId;
      }

      return new LayoutAttrSymbolBinding((LinearLayout) rootView, layoutRoot, llClassInfo, llSymbol,
          switchHighlight, symbolClass, tvStyle, vpSymbol);
    }
    // Only the first missing view in lookup order is named. Its id is turned into the full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
