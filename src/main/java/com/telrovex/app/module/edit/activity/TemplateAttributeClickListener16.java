/*
 * Forwards a debounced click to the template-attribute activity's onViewClicked, passing the
 * tapped view unchanged. It receives the binding and the activity at construction and keeps both
 * in final fields.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemplateAttributeClickListener16 extends DebouncingOnClickListener {
  final TemplateAttributeActivity_ViewBinding binding;
  final TemplateAttributeActivity target;

  TemplateAttributeClickListener16(TemplateAttributeActivity_ViewBinding binding,
      TemplateAttributeActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
