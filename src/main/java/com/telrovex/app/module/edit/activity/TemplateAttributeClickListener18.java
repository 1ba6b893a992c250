/*
 * Sends a click, after DebouncingOnClickListener's repeat suppression, to the template-attribute
 * activity's onViewClicked with the original view. It stores the binding and the activity given to
 * its constructor.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemplateAttributeClickListener18 extends DebouncingOnClickListener {
  final TemplateAttributeActivity_ViewBinding binding;
  final TemplateAttributeActivity target;

  TemplateAttributeClickListener18(TemplateAttributeActivity_ViewBinding binding,
      TemplateAttributeActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
