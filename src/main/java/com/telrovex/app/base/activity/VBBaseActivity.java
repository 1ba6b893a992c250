/*
 * Base activity whose layout comes from a subclass-supplied ViewBinding; binding is set during
 * onCreate, before initView, and its root becomes the content view.
 */
package com.telrovex.app.base.activity;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

public abstract class VBBaseActivity<VB extends ViewBinding> extends BaseActivity {
    protected VB binding;

    @Override
    protected void setContentView() {
        //布局使用viewbinding获取并设置
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    protected abstract VB onCreateViewBinding(LayoutInflater layoutInflater);
}
