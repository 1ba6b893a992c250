// Stand-in for the old Android support library (com.android.support, not served), which the served
// SmartRefreshLayout (refresh-layout-kernel) still names: hands each class on to its androidx twin.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    /**
     * Has no AttributeSet constructor, so XML layouts cannot inflate it.
     */
    public RecyclerView(Context context) {
        super(context);
    }
}
