// Stand-in for the old Android support library (com.android.support, not served), which the served
// SmartRefreshLayout (refresh-layout-kernel) still names: hands each class on to its androidx twin.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
