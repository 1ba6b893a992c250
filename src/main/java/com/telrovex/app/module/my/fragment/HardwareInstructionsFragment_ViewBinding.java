/*
 * Binds HardwareInstructionsFragment's ImageView field by id from the inflated layout, and sets it
 * to null on unbind, which the fragment's request callback checks for.
 */
package com.telrovex.app.module.my.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class HardwareInstructionsFragment_ViewBinding implements Unbinder {
    private HardwareInstructionsFragment target;

    public HardwareInstructionsFragment_ViewBinding(HardwareInstructionsFragment target,
            View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        HardwareInstructionsFragment target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
    }
}
