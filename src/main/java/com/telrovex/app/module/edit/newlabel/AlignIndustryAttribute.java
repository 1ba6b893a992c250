/*
 * Wires the alignment panel's buttons to the shared label view: eight align buttons call
 * alignViews and four move buttons call moveViews, each with the int in the tapped button's tag,
 * and the view is then redrawn. bindElement only asks the activity to show this panel.
 */
package com.telrovex.app.module.edit.newlabel;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrAlignBinding;
import com.telrovex.app.module.edit.activity.NewActivity;

/**
 * Alignment panel of the industry editor. Each button's tag is parsed as an int index and passed to
 * the label view (see LabelView.alignViews and LabelView.moveViews for the meaning of the index).
 */
public class AlignIndustryAttribute {

    protected LayoutAttrAlignBinding binding;

    protected NewActivity activity;

    public AlignIndustryAttribute(NewActivity activity, View root) {
        this.activity = activity;
        binding = LayoutAttrAlignBinding.bind(root);
        initListener();
    }

    private void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button's tag must be set and hold a decimal int: a missing tag throws
                // NullPointerException, other text NumberFormatException.
                int index = Integer.parseInt(v.getTag().toString());
                // DrawArea.labelView is static and must already exist when a button is tapped.
                DrawArea.labelView.alignViews(index);
                DrawArea.labelView.invalidate();
            }
        }, binding.imgAlignRight
                , binding.imgAlignHorizontalCenter
                , binding.imgAlignLeft
                , binding.imgAlignHorizontalAverage
                , binding.imgAlignTop
                , binding.imgAlignVerticalCenter
                , binding.imgAlignBottom
                , binding.imgAlignVerticalAverage
        );

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Integer.parseInt(v.getTag().toString());
                DrawArea.labelView.moveViews(index);
                DrawArea.labelView.invalidate();
            }
        }, binding.imgMoveLeft
                , binding.imgMoveTop
                , binding.imgMoveRight
                , binding.imgMoveBottom
        );
    }

    /**
     * One listener object serves every given view, so it tells buttons apart by their tags only.
     */
    private void setOnClickListener(View.OnClickListener clickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }

    public void bindElement() {
        activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);
    }
}
