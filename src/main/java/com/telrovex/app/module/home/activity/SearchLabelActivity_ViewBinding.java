/*
 * Binds SearchLabelActivity's annotated view fields to views in its layout and routes back-button
 * clicks to onViewClicked through a debouncing listener. unbind clears these fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.telrovex.app.module.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class SearchLabelActivity_ViewBinding implements Unbinder {
  private SearchLabelActivity target;

  private View ivBackView;

  public SearchLabelActivity_ViewBinding(SearchLabelActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLabelActivity_ViewBinding(final SearchLabelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has the wrong type, and the quoted text names
    // the field in the error.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.llSearchHint = Utils.findRequiredViewAsType(source, R.id.ll_search_hint, "field 'llSearchHint'", LinearLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.etSearchContent = null;
    target.llSearchHint = null;
    target.rvRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
