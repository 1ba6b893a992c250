/*
 * Base activity that applies the saved theme, sets the layout from a resource id, binds
 * ButterKnife views and creates a shared Gson.
 */
package com.telrovex.app.base.activity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrovex.app.uitls.SharePreUtil;

public abstract class BKBaseActivity extends BaseActivity {
    public Gson gson;

    @Override
    protected void setContentView() {
        //加载主题
        setTheme();
        //设置布局内容
        setContentView(getLayoutResID());
        //绑定
        ButterKnife.bind(this);
        gson = new Gson();
    }

    /**
     * The theme is applied before the layout is set, so the inflated views pick it up.
     */
    protected void setTheme() {
        //加载主题
        setTheme(SharePreUtil.getTheme());
    }

    protected abstract int getLayoutResID();

    @Override
    protected void initListener() {
    }
}
