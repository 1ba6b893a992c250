// Stand-in for the old Android design support library (com.android.support:design, not served),
// which the served SmartRefreshLayout (refresh-layout-kernel, DesignUtil) still names: nothing in
// the app lays one out, so it is a plain frame.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
