package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.TimeLayoutYyBinding;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;

import java.util.Arrays;
import java.util.Date;

/**
 * Time panel of the family editor (R.layout.time_layout_yy). The "format" choice shows two
 * wheels, the date format (wvTimeStyle, TimeFamilyElement.dateChoice) and the time format
 * (wvTimeFont, TimeFamilyElement.timeChoice); index 0 of each leaves that part out, as in
 * TimeFamilyElement.changeDateTimeContent. The done button hands the element back through the
 * callback, which closes the panel.
 */
public class TimeAttrYY extends BaseAttrYY2 {
    private TimeLayoutYyBinding binding;
    // While set, wheel changes made by bindElement are not written back into the element.
    private boolean bindingFlag = false;

    public TimeAttrYY(Context context, View contentView, CallbackUtils callback) {
        super(context, contentView, callback);
    }

    @Override
    void initData() {
    }

    @Override
    void initView() {
        binding = TimeLayoutYyBinding.bind(baseLayoutYY);
        // Only two wheels are used: the size wheel's frame stays hidden.
        binding.flTimeLayoutFrame3.setVisibility(View.GONE);
        binding.rgTimeLayoutSelectTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                binding.llTimeLayoutStyle.setVisibility(checkedId == R.id.rb_time_layout_format ? View.VISIBLE : View.GONE);
            }
        });
        binding.wvTimeStyle.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Ignored while bindElement fills the wheels and for elements that are not time
                // elements, because updateContent casts without checking.
                if (bindingFlag || !(element instanceof TimeFamilyElement)) return;
                // The wheel's index is stored as the format, so the wheel items must stay in the
                // order of dateChoice.
                element.date_format = binding.wvTimeStyle.getCurrentItem();
                updateContent();
            }
        });
        binding.wvTimeFont.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (bindingFlag || !(element instanceof TimeFamilyElement)) return;
                // The wheel's index is stored as the format, so the wheel items must stay in the
                // order of timeChoice.
                element.time_format = binding.wvTimeFont.getCurrentItem();
                updateContent();
            }
        });
        binding.btnCarryOutTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCallback(true, element);
                }
            }
        });
    }

    @Override
    public void bindElement(Element element) {
        this.element = element;
        // Any other element is still kept as the current one, but the wheels are not touched.
        if (!(element instanceof TimeFamilyElement)) return;
        TimeFamilyElement time = (TimeFamilyElement) element;
        // The flag must be cleared again after the wheels are set, or later user changes are
        // dropped.
        bindingFlag = true;
        binding.wvTimeStyle.setItems(Arrays.asList(time.dateChoice));
        binding.wvTimeStyle.setCurrentItem(time.date_format);
        binding.wvTimeFont.setItems(Arrays.asList(time.timeChoice));
        binding.wvTimeFont.setCurrentItem(time.time_format);
        // Opens on the format tab, which shows the wheels through the tab listener.
        binding.rgTimeLayoutSelectTime.check(R.id.rb_time_layout_format);
        bindingFlag = false;
        ((NewActivityYY) context).setVisibility(9);
    }

    /**
     * The deleted element leaves the panel; when it was the one shown, the panel closes.
     */
    public void removeTimeElement(TimeFamilyElement timeElement) {
        // Compared by identity, so only the element instance being shown closes the panel.
        if (element == timeElement) {
            element = null;
            unBindElement();
        }
    }

    private void updateContent() {
        TimeFamilyElement time = (TimeFamilyElement) element;
        // Only elements that follow the real time get the current time; others keep their own
        // date.
        if (time.isActualTime) {
            time.date = new Date();
        }
        // The text is rebuilt before the size is reset, so the size matches the new text; the page
        // is redrawn last.
        time.changeDateTimeContent();
        time.resetSize();
        refreshPage();
    }
}
