/*
 * Binds the fragment's two view fields to the views with matching ids in its layout, and sets them
 * back to null on unbind.
 */
package com.telrovex.app.module.template.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TemplateListFragment_ViewBinding implements Unbinder {
    private TemplateListFragment target;

    public TemplateListFragment_ViewBinding(TemplateListFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws when no view with that id exists or it is the
        // wrong type.
        target.rvTemplateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_template_recycler_view, "field 'rvTemplateRecyclerView'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TemplateListFragment target = this.target;
        // The target is cleared first, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTemplateRecyclerView = null;
        target.srlRefreshLayout = null;
    }
}
