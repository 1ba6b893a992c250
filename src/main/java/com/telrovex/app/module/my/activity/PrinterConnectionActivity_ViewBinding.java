/*
 * Connects PrinterConnectionActivity's annotated fields and click handler to its views through
 * ButterKnife. The constructor looks up four views by id into the activity's fields and routes
 * clicks on the back icon and the search-again button to onViewClicked. It keeps both views so
 * unbind can detach their listeners. unbind nulls the bound fields and listeners and may run only
 * once per binding.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrinterConnectionActivity_ViewBinding implements Unbinder {
    private PrinterConnectionActivity target;

    private View view7f090296;
    private View view7f0900f3;

    @UiThread
    public PrinterConnectionActivity_ViewBinding(PrinterConnectionActivity target) {
        // Uses the activity's window decor view as the root under which ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrinterConnectionActivity_ViewBinding(final PrinterConnectionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the quoted field in the message.
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
        target.tvScanTip = Utils.findRequiredViewAsType(source, R.id.tvScanTip, "field 'tvScanTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090296 = view;
        // DebouncingOnClickListener ignores a repeat click arriving in quick succession, so one
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrinterConnectionActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.rvRecyclerView = null;
        target.srlSmartRefreshLayout = null;
        target.tvScanTip = null;

        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
    }
}
