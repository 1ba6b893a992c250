// Stand-in for the old Android support library (com.android.support, not served), which the served
// SmartRefreshLayout (refresh-layout-kernel) still names: hands each class on to its androidx twin.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    /**
     * Has no AttributeSet constructor, so XML layouts cannot inflate it.
     */
    public NestedScrollView(Context context) {
        super(context);
    }
}
