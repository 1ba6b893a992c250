/*
 * Connects a MainActivity instance to four views of its layout. The constructor looks up each view
 * by id, checks its type and stores it in the activity's fields, and unbind() later clears those
 * fields. Binding must happen before the fields are read. unbind() can run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.telrovex.app.module;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.llMainActivity = Utils.findRequiredViewAsType(source, R.id.ll_main_activity, "field 'llMainActivity'", LinearLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", CommonTabLayout.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainActivity = null;
    target.vpViewPager = null;
    target.tlTabLayout = null;
    target.btn2 = null;
  }
}
