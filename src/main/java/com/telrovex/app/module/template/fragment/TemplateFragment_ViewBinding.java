/*
 * Binds TemplateFragment's tab layout, view pager and search icon from the inflated view, and
 * routes the icon's clicks through a debouncing listener to onViewClicked. unbind clears those
 * references and the listener, and calling unbind a second time throws IllegalStateException.
 */
package com.telrovex.app.module.template.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public class TemplateFragment_ViewBinding implements Unbinder {
    private TemplateFragment target;

    /**
     * Kept so that unbind can detach the click listener from the search icon.
     */
    private View view7f0902e2;

    public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
        this.target = target;

        // The quoted label names the field in the error reported when a required view is missing
        // or has the wrong type.
        target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
        target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
        view7f0902e2 = Utils.findRequiredView(source, R.id.iv_search_template, "method 'onViewClicked'");
        view7f0902e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TemplateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.stTabLayout = null;
        target.vpViewPager = null;

        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
    }
}
