// Stand-in for the old Android design support library (com.android.support:design, not served),
// which the served SmartRefreshLayout (refresh-layout-kernel, DesignUtil) still names: nothing in
// the app lays one out, so it is a plain vertical layout that never scrolls.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public final int getTotalScrollRange() {
        return 0;
    }
}
