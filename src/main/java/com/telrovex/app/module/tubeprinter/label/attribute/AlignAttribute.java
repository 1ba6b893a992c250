/*
 * Wires the alignment panel's buttons to the shared drag view held statically by DrawAreaYY. The
 * eight align buttons share one listener and the four move buttons share another. Each listener
 * reads its button's view tag as an integer index, hands it to the drag view and redraws. A move
 * along the label's length axis also triggers a length recalculation.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrAlignBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;

public class AlignAttribute {

    protected LayoutAttrAlignBinding binding;

    protected TubePrinterLabelEditActivity activity;

    public AlignAttribute(TubePrinterLabelEditActivity activity, View root) {
        this.activity = activity;
        // The binding attaches to an already inflated root, so the panel layout must contain every
        // button referenced below.
        binding = LayoutAttrAlignBinding.bind(root);
        initViews();
        initListener();
    }

    private void initViews() {
    }

    private void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must be an integer string, or parseInt throws NumberFormatException. Its
                // meaning is decided by alignViews.
                int index = Integer.parseInt(v.getTag().toString());
                DrawAreaYY.dragView.alignViews(index);
                DrawAreaYY.dragView.invalidate();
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
                DrawAreaYY.dragView.moveViews(index);
                DrawAreaYY.dragView.invalidate();
                // Only moves along the length axis can change the content extent, so recalculation
                // runs for indices 0 and 2 when orientation is 0 and for 1 and 3 otherwise. Other
                // moves keep the current length.
                if (DrawAreaYY.dragView.orientation == 0) {
                    if (index == 0 || index == 2)
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                } else {
                    if (index == 1 || index == 3)
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                }

            }
        }, binding.imgMoveLeft
                , binding.imgMoveTop
                , binding.imgMoveRight
                , binding.imgMoveBottom
        );
    }

    /**
     * Assigns one listener to any number of views, so the button's tag is the only thing that
     * tells them apart.
     */
    private void setOnClickListener(View.OnClickListener clickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Holds no element state. Binding only makes this panel the visible one in the activity.
     */
    public void bindElement() {
        activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);
    }
}
