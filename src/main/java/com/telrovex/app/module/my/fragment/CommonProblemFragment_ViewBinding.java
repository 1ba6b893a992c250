/*
 * Binds CommonProblemFragment's WebView field by id from the inflated layout, and clears it again
 * on unbind.
 */
package com.telrovex.app.module.my.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class CommonProblemFragment_ViewBinding implements Unbinder {
    private CommonProblemFragment target;

    public CommonProblemFragment_ViewBinding(CommonProblemFragment target, View source) {
        this.target = target;

        target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wvWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        CommonProblemFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvWebView = null;
    }
}
