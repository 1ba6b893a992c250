// Stand-in for the old Android support library (com.android.support, not served), which the served
// SmartRefreshLayout (refresh-layout-kernel) still names: hands each class on to its androidx twin.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
