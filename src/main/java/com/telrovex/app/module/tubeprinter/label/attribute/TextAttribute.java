/*
 * Drives the attribute panel for a TextTubeElement. Binding an element loads its direction,
 * highlight and spacing values into the controls and passes the element on to the Excel and
 * typeface sub-options. Each control's listener writes the new value back into the bound element,
 * calls element.init() to rebuild it, records an undo step through the activity, and redraws the
 * shared DrawAreaYY.dragView. The panel also registers itself as the element's font-size listener,
 * so outside size changes reach the typeface option.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTextBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.listener.FontSizeChange;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

/**
 * Implements FontSizeChange so that the bound element can report font-size changes made elsewhere,
 * for example on the canvas.
 */
public class TextAttribute extends BaseTubeAttribute<TextTubeElement> implements View.OnClickListener, FontSizeChange {

    public LayoutAttrTextBinding binding;
    public ExcelOption<TextTubeElement> excelOption;
    private TypefaceOption<TextTubeElement> typefaceOption;

    public TextAttribute(TubePrinterLabelEditActivity activity, View layoutRoot) {
        super(activity);
        binding = LayoutAttrTextBinding.bind(layoutRoot);
        // The Excel option gets null as its third argument, while the typeface option is built
        // with only the activity and its layout.
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, null);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        // The binding and both options must exist before the listeners are attached, because every
        // listener reads the binding and the bound element.
        initView();
        initListener();
    }

    @Override
    public void bindElement(TextTubeElement element) {
        // Returns early when the same entity is bound again while this panel is visible. Without
        // this, tapping the selected element again would send the panel back to the edit tab and
        // reload the seekbars.
        if (this.element != null && this.element.entityId.equals(element.entityId)
                && activity.getBinding().layoutTextAttribute.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        super.bindElement(element);
        // Registers this panel as the element's FontSizeChange callback, so onChanged later
        // receives this element.
        element.setFontSizeChange(this);
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);
        // Each new binding opens on the edit tab. When the checked button changes, the group
        // listener shows layoutContent.
        binding.rdbEdit.setChecked(true);
        // Directions 0, 1 and 2 map to the normal, horizontal and vertical buttons. Any other
        // value leaves the previous radio checked.
        if (element.textDirection == 0) {
            binding.rdbDirectionNormal.setChecked(true);
        } else if (element.textDirection == 1) {
            binding.rdbDirectionHorizontal.setChecked(true);
        } else if (element.textDirection == 2) {
            binding.rdbDirectionVertical.setChecked(true);
        }
        binding.switchHighlight.setChecked(element.isAntiWhite);
        // Both seekbars cover 0 to 5 in steps of 0.1, starting from the element's stored spacing.
        binding.seekbarWordSpace.initViewData(activity.getString(R.string.word_space), 0, 5, element.textCellSpace, 0.1f, "0.0");
        binding.seekbarLineSpace.initViewData(activity.getString(R.string.text_set4), 0, 5, element.textRowSpace, 0.1f, "0.0");
        activity.setAttributeLayoutVisibility(R.id.layoutTextAttribute);
    }

    private void initListener() {
        // Maps the checked tab button to its content view. An unmatched id leaves tabViewId at 0,
        // and since no tab view has that id, showTabView hides all four.
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int tabViewId = 0;
                switch (checkedId) {
                    case R.id.rdbEdit:
                        tabViewId = R.id.layoutContent;
                        break;
                    case R.id.rdbStyle:
                        tabViewId = R.id.layoutStyle;
                        break;
                    case R.id.rdbTypeface:
                        tabViewId = R.id.layoutTypeface;
                        break;
                    case R.id.rdbSpacing:
                        tabViewId = R.id.layoutSpacing;
                        break;
                }
                showTabView(tabViewId);
            }
        });
        binding.rgDivider.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unmatched button id falls back to direction 1.
                int direction = 1;
                switch (checkedId) {
                    case R.id.rdbDirectionNormal:
                        direction = 0;
                        break;
                    case R.id.rdbDirectionHorizontal:
                        direction = 1;
                        break;
                    case R.id.rdbDirectionVertical:
                        direction = 2;
                        break;
                }
                LogUtils.i("element :" + element);
                // Binding checks the radio that matches the element's current direction. This
                // early return stops that from rebuilding the element or adding an undo record.
                if (element.textDirection == direction) {
                    return;
                }
                element.textDirection = direction;
                // Height is reset first, then width without forcing, and only then does init()
                // rebuild the element at its new size. The label width is then refitted to the new
                // content.
                element.resetHeight();
                element.tryResetWidth(false);
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.updateLabelWidthByContent();
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.switchHighlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returns early when the value is unchanged, as the direction listener does, so a
                // redundant callback records nothing.
                if (element.isAntiWhite == isChecked) {
                    return;
                }
                element.isAntiWhite = isChecked;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float textWordSpace, boolean isOnStopTrackingTouch) {
                // Word spacing goes through changeWordSpace, while line spacing below writes
                // textRowSpace directly.
                element.changeWordSpace(textWordSpace);
                element.init();
                // During a drag, each move redraws the element, but an undo record is added only
                // when the thumb is released. A full drag therefore gives one undo step.
                if (isOnStopTrackingTouch) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
                // Word spacing changes the element's width, so the label width is refitted as
                // well.
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }
        });
        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float textLineSpace, boolean isOnStopTrackingTouch) {
                // Line spacing affects only height, so only resetHeight runs and the label width
                // is left as it is.
                element.textRowSpace = textLineSpace;
                element.resetHeight();
                element.init();
                if (isOnStopTrackingTouch) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    private void initView() {

    }

    private void showTabView(int resTabId) {
        // Exactly the tab view whose id matches stays visible; the other three are set to GONE.
        for (View view : new View[]{binding.layoutContent, binding.layoutStyle, binding.layoutTypeface, binding.layoutSpacing}) {
            if (view.getId() == resTabId) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the bound element is not selected.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    protected void addOperateRecord() {
        // Only records the operation when an activity is present.
        if (activity != null) activity.addOperateRecord();
    }

    @Override
    public void onChanged(Element element) {
        // Other elements may report through the same interface, but only changes to the bound
        // element refresh the typeface option's font size.
        if (element == this.element) {
            typefaceOption.updateFontSize();
        }
    }
}
