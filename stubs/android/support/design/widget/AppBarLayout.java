// Stand-in for the old Android support design library (com.android.support:design, not served),
// which the served SmartRefreshLayout (refresh-layout-kernel) still names: the app bar inside a
// coordinator layout and its offset listener. Nothing in the app uses one; it never scrolls.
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

    /**
     * Drops the listener, which the support class calls.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
