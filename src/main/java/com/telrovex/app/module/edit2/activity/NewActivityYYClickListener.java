/*
 * Debouncing click listener that forwards each click to the target's onViewClicked; it keeps the
 * binding that created it alongside the target.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewActivityYYClickListener extends DebouncingOnClickListener {
  final NewActivityYY_ViewBinding binding;

  final NewActivityYY target;

  NewActivityYYClickListener(NewActivityYY_ViewBinding binding, NewActivityYY target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
