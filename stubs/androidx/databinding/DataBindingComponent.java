/*
 * Stand-in for androidx.databinding:databinding-runtime (androidx.databinding.DataBindingComponent),
 * which no registry here serves. The app sets no binding adapters, so the component carries nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
