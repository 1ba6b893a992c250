/*
 * A panel with a single highlight switch for a logo element. bindElement skips rebinding when the
 * same entity is already on screen. Otherwise it loads the element's isAntiWhite state into the
 * switch and shows this panel. Toggling the switch updates the element, rebuilds it, records an
 * operation and redraws.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.CompoundButton;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrLogoBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.LogoTubeElement;

/**
 * Logo属性
 */
public class LogoAttribute extends BaseTubeAttribute<LogoTubeElement> {

    public LayoutAttrLogoBinding binding;

    public LogoAttribute(TubePrinterLabelEditActivity activity, View view) {
        super(activity);
        this.activity = activity;
        binding = LayoutAttrLogoBinding.bind(view);
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
        binding.switchHighlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isAntiWhite) {
                // Returning on an unchanged value means bindElement's setChecked neither rebuilds
                // the element nor adds a record.
                if (element.isAntiWhite == isAntiWhite) return;

                element.isAntiWhite = isAntiWhite;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    @Override
    public void bindElement(LogoTubeElement element) {
        // When the same entity is already bound and this panel is visible, nothing is reset, so
        // the switch keeps its current state.
        if (this.element != null
                && this.element.entityId.equals(element.entityId)
                && activity.getBinding().layoutLogoAttribute.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        super.bindElement(element);
        binding.switchHighlight.setChecked(element.isAntiWhite);

        activity.setAttributeLayoutVisibility(R.id.layoutLogoAttribute);
    }

    /**
     * Forwards to the activity, skipping the call when no activity is set.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
