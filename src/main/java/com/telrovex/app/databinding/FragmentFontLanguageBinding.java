/*
 * Abstract data-binding base for a fragment layout: it declares typed fields for six views and
 * static factories that inflate or bind through ViewDataBinding, which creates the concrete
 * subclass for the layout id it is given. The default-component overloads forward to the
 * deprecated component overloads. All four inflate and bind paths therefore end in inflateInternal
 * or bind with R.layout.fragment_history_recording.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;

public abstract class FragmentFontLanguageBinding extends ViewDataBinding {
  @NonNull
  public final View divideLine;

  @NonNull
  public final LinearLayout fontactivitylist;

  @NonNull
  public final ImageView ivSelectFont;

  @NonNull
  public final RelativeLayout rlDefaultFont;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvFont2;

  /**
   * Subclasses pass in the views they have already located in the tree; the base constructor
   * records the component, root and count of observed local fields before the fields are stored.
   */
  protected FragmentFontLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divideLine, LinearLayout fontactivitylist, ImageView ivSelectFont,
      RelativeLayout rlDefaultFont, RecyclerView rvRecyclerView, TextView tvFont2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
    this.fontactivitylist = fontactivitylist;
    this.ivSelectFont = ivSelectFont;
    this.rlDefaultFont = rlDefaultFont;
    this.rvRecyclerView = rvRecyclerView;
    this.tvFont2 = tvFont2;
  }

  @NonNull
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFontLanguageBinding>inflateInternal(inflater, R.layout.fragment_history_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding as the three-argument overload, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFontLanguageBinding>inflateInternal(inflater, R.layout.fragment_history_recording, null, false, component);
  }

  public static FragmentFontLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the library's layout-to-class mapping for this layout id to create the binding, then
    // casts the result to this abstract type.
    return (FragmentFontLanguageBinding)bind(component, view, R.layout.fragment_history_recording);
  }
}
