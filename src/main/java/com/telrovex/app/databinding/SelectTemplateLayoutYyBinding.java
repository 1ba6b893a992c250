/*
 * Holds typed references to the views of the select_template_layout_yy layout, so callers can
 * reach them without looking each one up. Both inflate methods lead into bind, and a caller
 * holding an already inflated tree can call bind directly. bind looks up every required child by
 * id and builds the object only when all of them are found. Otherwise it throws, naming the first
 * id that is missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class SelectTemplateLayoutYyBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the root to LinearLayout, so the
   * layout must keep a LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutSelectTemplate;

  /**
   * bind does not look this up by id. It stores the root view itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout llSelectTemplate;

  @NonNull
  public final RadioButton rbAllTemplate;

  @NonNull
  public final RadioButton rbMyTemplate;

  @NonNull
  public final RadioGroup rgSelectTemplate;

  @NonNull
  public final RecyclerView rvRecyclerViewSelectTemplate;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayoutSelectTemplate;

  private SelectTemplateLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutSelectTemplate, @NonNull LinearLayout llSelectTemplate,
      @NonNull RadioButton rbAllTemplate, @NonNull RadioButton rbMyTemplate,
      @NonNull RadioGroup rgSelectTemplate, @NonNull RecyclerView rvRecyclerViewSelectTemplate,
      @NonNull SwipeRefreshLayout srlRefreshLayoutSelectTemplate) {
    this.rootView = rootView;
    this.btnCarryOutSelectTemplate = btnCarryOutSelectTemplate;
    this.llSelectTemplate = llSelectTemplate;
    this.rbAllTemplate = rbAllTemplate;
    this.rbMyTemplate = rbMyTemplate;
    this.rgSelectTemplate = rgSelectTemplate;
    this.rvRecyclerViewSelectTemplate = rvRecyclerViewSelectTemplate;
    this.srlRefreshLayoutSelectTemplate = srlRefreshLayoutSelectTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container, and the
   * caller must add getRoot to one itself.
   */
  @NonNull
  public static SelectTemplateLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTemplateLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.select_template_layout_yy, parent, false);
    // Attaching is done here by hand, so passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTemplateLayoutYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.btn_carry_out_select_template;
      Button btnCarryOutSelectTemplate = rootView.findViewById(id);
      if (btnCarryOutSelectTemplate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the button lookup
      // has already succeeded.
      LinearLayout llSelectTemplate = (LinearLayout) rootView;

      id = R.id.rb_all_template;
      RadioButton rbAllTemplate = rootView.findViewById(id);
      if (rbAllTemplate == null) {
        break missingId;
      }

      id = R.id.rb_my_template;
      RadioButton rbMyTemplate = rootView.findViewById(id);
      if (rbMyTemplate == null) {
        break missingId;
      }

      id = R.id.rg_select_template;
      RadioGroup rgSelectTemplate = rootView.findViewById(id);
      if (rgSelectTemplate == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view_select_template;
      RecyclerView rvRecyclerViewSelectTemplate = rootView.findViewById(id);
      if (rvRecyclerViewSelectTemplate == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout_select_template;
      SwipeRefreshLayout srlRefreshLayoutSelectTemplate = rootView.findViewById(id);
      if (srlRefreshLayoutSelectTemplate == null) {
        break missingId;
      }

      return new SelectTemplateLayoutYyBinding((LinearLayout) rootView, btnCarryOutSelectTemplate,
          llSelectTemplate, rbAllTemplate, rbMyTemplate, rgSelectTemplate,
          rvRecyclerViewSelectTemplate, srlRefreshLayoutSelectTemplate);
    }
    // For example, if rb_my_template is absent, the first two lookups pass and id equals
    // R.id.rb_my_template. The message then carries its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
