// Stand-in for the old Android support design library (com.android.support:design, not served),
// which the served SmartRefreshLayout (refresh-layout-kernel) still names when it looks for a
// coordinator layout around its content. Nothing in the app uses one, so a plain layout serves.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    /**
     * Has no AttributeSet constructor, so XML layouts cannot inflate it.
     */
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
