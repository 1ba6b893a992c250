/*
 * Stand-in for androidx.viewbinding:viewbinding (androidx.viewbinding.ViewBinding), which no
 * registry here serves. The generated binding classes implement it and hand out their root view.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
