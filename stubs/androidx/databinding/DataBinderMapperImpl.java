/*
 * Stand-in for the layout-to-binding mapper that the data binding compiler generates from the
 * app's data-binding layouts (androidx.databinding.DataBinderMapperImpl). The one data-binding
 * class the app inflates through DataBindingUtil is FragmentFontLanguageBinding, whose layout is
 * fragment_history_recording.
 */
package androidx.databinding;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.FragmentFontLanguageBindingImpl;

class DataBinderMapperImpl {

    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_history_recording) {
            return new FragmentFontLanguageBindingImpl(component, view);
        }
        // Other layouts give null, unlike the generated mapper.
        return null;
    }
}
