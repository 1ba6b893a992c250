/*
 * Concrete binding for the font-language layout, with no variables and no observed fields. The
 * constructor maps the tree once, passes the located views up to the base class and marks itself
 * dirty. executeBindings then only clears the dirty flags, so a rebind changes no view.
 * hasPendingBindings reports true only between an invalidation and that clear.
 */
package com.telrovex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;

public class FragmentFontLanguageBindingImpl extends FragmentFontLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings fills; slot 0 holds the root,
        // so these ids use slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_license1, 1);
        sViewsWithIds.put(R.id.tv_manufacturer, 2);
        sViewsWithIds.put(R.id.iv_style_underline, 3);
        sViewsWithIds.put(R.id.doodle_btn_finish, 4);
        sViewsWithIds.put(R.id.search_button, 5);
    }

    public FragmentFontLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes that array as slots 0 to 5; for example, slot 4 holds the view with id
        // doodle_btn_finish, which is passed up as divideLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFontLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        // Clears the tag on the root view before setRootTag stores this binding on it.
        this.fontactivitylist.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so executeBindings runs on the next
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with one bit; hasPendingBindings treats any non-zero value
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use,
            // so their reads and writes of mDirtyFlags stay consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything needs binding on first pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
