/*
 * Edits a selected image element on the label: black-and-white display, gray threshold and zoom
 * type. bindElement copies the element's values into the switches and seek bar and marks the
 * element as last selected. The listeners write user changes back, rebuild the element with init()
 * and redraw the drawing view. Changes are applied only while the element is selected.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrImageBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.view.stv.core.Element;

public class ImageAttribute extends BaseTubeAttribute<ImageTubeElement> implements View.OnClickListener {
    public LayoutAttrImageBinding binding;

    public ImageAttribute(TubePrinterLabelEditActivity activity, View view) {
        super(activity);
        binding = LayoutAttrImageBinding.bind(view);
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
        // The gray-level row is shown or hidden even when nothing is selected. The element itself
        // changes only when it is selected, storing 1 for black-and-white and 0 otherwise before
        // init() rebuilds it.
        binding.switchBWDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isblack) {
                if (isblack) {
                    binding.layoutGreyLevel.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutGreyLevel.setVisibility(View.GONE);
                }
                if (!element.isselected) {
                    return;
                }
                element.isblack = isblack ? 1 : 0;
                element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        // The zoom type is only stored as 1 or 0. No init() or redraw follows.
        binding.switchZoomType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean zoomType) {
                if (!element.isselected) {
                    return;
                }
                element.zoomType = zoomType ? 1 : 0;
            }
        });
        binding.seekBarGrayLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every progress change, including the button steps and
                // bindElement's setProgress.
                binding.tvGrayLevel.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The element is updated once, when a drag ends, not at each step of the drag.
                ChangeGrayLevel();
            }
        });

        binding.imgGrayLevelAdd.setOnClickListener(this);
        binding.imgGrayLevelSub.setOnClickListener(this);
    }

    /**
     * The value is read from the seek bar, not passed in, so callers must set the progress first.
     */
    private void ChangeGrayLevel() {
        if (!element.isselected) {
            return;
        }
        element.grayYZ = binding.seekBarGrayLevel.getProgress();
        element.init();
        DrawAreaYY.dragView.invalidate();
    }

    @Override
    public void bindElement(ImageTubeElement element) {
        // The setChecked and setProgress calls below fire the listeners above. For a selected
        // element they may run init() again with the same values.
        super.bindElement(element);
        //绑定属性
        this.element = element;
        binding.switchBWDisplay.setChecked(this.element.isblack == 1);
        if (binding.switchBWDisplay.isChecked()) {
            binding.layoutGreyLevel.setVisibility(View.VISIBLE);
        } else {
            binding.layoutGreyLevel.setVisibility(View.GONE);
        }
        binding.switchZoomType.setChecked(element.zoomType == 1);
        binding.seekBarGrayLevel.setProgress(this.element.grayYZ);
        binding.tvGrayLevel.setText("" + this.element.grayYZ);

        //选中当前控件
        for (Element ele : DrawAreaYY.dragView.lb.elements) {
            // Every element is cleared first, so only the bound element is left with
            // isLastSelected set.
            ele.isLastSelected = false;
        }
        this.element.isLastSelected = true;

        activity.setAttributeLayoutVisibility(R.id.layoutImageAttribute);
    }


    @Override
    public void onClick(View v) {
        // With no selected element the whole click is ignored. A locked element also ignores both
        // step buttons.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgGrayLevelAdd: {
                if ((element.isLock == 1)) {//如果控件是锁定状态，直接返回
                    return;
                }
                int value = binding.seekBarGrayLevel.getProgress();
                // SeekBar keeps setProgress within its range. At the maximum, +1 leaves the value
                // unchanged, and at 0, −1 stays 0, but ChangeGrayLevel still writes it back.
                binding.seekBarGrayLevel.setProgress(value + 1);
                ChangeGrayLevel();
                break;
            }
            case R.id.imgGrayLevelSub: {
                if ((element.isLock == 1)) {//如果控件是锁定状态，直接返回
                    return;
                }

                int value = binding.seekBarGrayLevel.getProgress();
                binding.seekBarGrayLevel.setProgress(value - 1);
                ChangeGrayLevel();
                break;
            }
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
