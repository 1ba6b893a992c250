/*
 * Drives the attribute panel for a TimeTubeElement, which has a format tab and a style tab. Date
 * and time formats are picked from lists in a RadioFontSizeUtilDialog, and date or time values are
 * picked with a time picker. Every element ever bound is kept in a set. A main-thread Handler
 * ticks once a second while any of those elements has isActualTime set, copying the current clock
 * into each such element, rebuilding its text and redrawing DrawAreaYY.dragView. checkActualTime
 * starts or stops that tick. Picking a value by hand clears isActualTime, so that element stops
 * following the clock. Edits are recorded as undo steps through the activity.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTimeBinding;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TimeTubeElement;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimeAttribute extends BaseTubeAttribute<TimeTubeElement> implements View.OnClickListener {

    public LayoutAttrTimeBinding binding;

    /**
     * Message code for the once-a-second live-clock refresh.
     */
    private static final int MSG_REFRESH_TIME = 10;

    /**
     * Collects each element bound to this panel. Adding the same instance again changes nothing.
     * The refresh tick walks this whole set, not just the currently bound element.
     */
    private Set<TimeTubeElement> bindedElements = new HashSet<>();
    private TypefaceOption<TimeTubeElement> typefaceOption;
    /**
     * Runs on the main looper, so the tick can update panel views and invalidate the drag view
     * directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // If there is no drag view, the message is dropped without rescheduling, which ends
            // the tick.
            if (DrawAreaYY.dragView == null) {
                return;
            }
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    // One Date is shared by every live element in this pass, so they all show the
                    // same instant.
                    Date date = new Date();
                    boolean requireNext = false;
                    for (TimeTubeElement tubeElementTime : bindedElements) {
                        if (!tubeElementTime.isActualTime) {
                            continue;
                        }
                        requireNext = true;
                        updateDate(tubeElementTime, date);
                        updateTime(tubeElementTime, date);
                        tubeElementTime.updateTimeContent();
                    }
                    // The tick reschedules itself only while at least one live element exists. For
                    // example, if a date is picked by hand on the only live element, the next tick
                    // finds none, skips the redraw and stops.
                    if (requireNext) {
                        DrawAreaYY.dragView.invalidate();
                        sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                    }
                    break;
            }
        }
    };

    public TimeAttribute(TubePrinterLabelEditActivity activity, View layoutRoot) {
        super(activity);
        binding = LayoutAttrTimeBinding.bind(layoutRoot);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        initView();
        initListener();
    }

    @Override
    public void bindElement(TimeTubeElement element) {
        // Same-element guard as in the text panel. It tests the visibility of the time layout
        // shown below.
        if (this.element != null && this.element.entityId.equals(element.entityId)
                && activity.getBinding().layoutTimeAttribute.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        super.bindElement(element);
        typefaceOption.bindElement(element);
        // Each binding opens on the format tab.
        binding.rdbFormat.setChecked(true);
        // date_format and time_format are indexes into dateChoice and timeChoice. The chosen
        // pattern strings are shown trimmed.
        binding.tvDateFormat.setText(element.dateChoice[element.date_format].trim());
        binding.tvTimeFormat.setText(element.timeChoice[element.time_format].trim());
        binding.tvDate.setText(element.datedeviation);
        binding.tvTime.setText(element.timedeviation);
        // Added before checkActualTime so that the tick can start for this element.
        bindedElements.add(element);
        // Starts the tick when any bound element is live, and cancels it otherwise.
        checkActualTime();
        activity.setAttributeLayoutVisibility(R.id.layoutTimeAttribute);
    }

    private void initListener() {
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int tabViewId = 0;
                switch (checkedId) {
                    case R.id.rdbFormat:
                        tabViewId = R.id.layoutFormat;
                        break;
                    case R.id.rdbStyle:
                        tabViewId = R.id.layoutStyle;
                        break;
                }
                showTabView(tabViewId);
            }
        });
        // All four fields route to onClick, which dispatches on the view id.
        binding.tvDateFormat.setOnClickListener(this);
        binding.tvTimeFormat.setOnClickListener(this);
        binding.tvDate.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
    }

    private void showTabView(int resTabId) {
        for (View view : new View[]{binding.layoutFormat, binding.layoutStyle}) {
            if (view.getId() == resTabId) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless the bound element is selected.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvDateFormat:
                showDateFormatSelect();
                break;
            case R.id.tvTimeFormat:
                showTimeFormatSelect();
                break;
            case R.id.tvDate:
                showDateSelect();
                break;
            case R.id.tvTime:
                showTimeSelect();
                break;
        }
    }

    private void checkActualTime() {
        boolean hasActualTime = false;
        for (TimeTubeElement tubeElementTime : bindedElements) {
            if (tubeElementTime.isActualTime) {
                hasActualTime = true;
                break;
            }
        }
        if (hasActualTime) {
            // Checks for a pending message first, so repeated bindings cannot queue several
            // messages and make the clock tick more than once a second.
            if (!handler.hasMessages(MSG_REFRESH_TIME)) {
                handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
            }
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
        }
    }

    /**
     * Copies only the year, month and day into element.date and keeps its time of day. Format 0
     * gives empty date text; any other format renders the pattern at that index.
     */
    private void updateDate(TimeTubeElement element, Date date) {
        element.date.setYear(date.getYear());
        element.date.setMonth(date.getMonth());
        element.date.setDate(date.getDate());
        if (element.date_format == 0) {
            element.datedeviation = "";
        } else {
            element.datedeviation = DateUtils.getDateTimeFormat(element.date, element.dateChoice[element.date_format]);
        }
        // Every live element gets new data, but the panel's date field is refreshed only for the
        // element currently bound.
        if (TextUtils.equals(this.element.entityId, element.entityId)) {
            binding.tvDate.setText(element.datedeviation.trim());
        }
    }

    /**
     * Mirror of updateDate for hours, minutes and seconds; the date part of element.date is kept.
     */
    private void updateTime(TimeTubeElement element, Date date) {
        element.date.setHours(date.getHours());
        element.date.setMinutes(date.getMinutes());
        element.date.setSeconds(date.getSeconds());
        if (element.time_format == 0) {
            element.timedeviation = "";
        } else {
            element.timedeviation = DateUtils.getDateTimeFormat(element.date, element.timeChoice[element.time_format]);
        }
        if (TextUtils.equals(this.element.entityId, element.entityId)) {
            binding.tvTime.setText(element.timedeviation.trim());
        }
    }

    private void showDateFormatSelect() {
        // Each option's id is its index in dateChoice, so the chosen position can be stored
        // directly as date_format.
        List<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < element.dateChoice.length; i++) {
            list.add(new EncodingFormat(i, element.dateChoice[i]));
        }
        new RadioFontSizeUtilDialog(activity, activity.getString(R.string.rqgs), element.date_format, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {

            @Override
            public void onOptionsSelect(int position) {
                String name = list.get(position).getName();
                element.date_format = position;
                element.datedeviation = DateUtils.getDateTimeFormat(element.date, name);
                binding.tvDateFormat.setText(name.trim());
                binding.tvDate.setText(element.datedeviation.trim());
                // Position 0 stores empty date text, matching the rule in updateDate.
                if (position == 0) {
                    element.datedeviation = "";
                } else {
                    element.datedeviation = com.telrovex.app.uitls.DateUtils.getDateTimeFormat(element.date, name);
                }
                // Rebuilds the content, records an undo step and redraws.
                refreshTimeContent(true);
                // Resizes only single-line elements whose textMode is not 3. The label width is
                // refitted in every case.
                if (element.textMode != 3 && element.isSingleLine()) {
                    element.resetHeight();
                    element.tryResetWidth();
                }
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }

            @Override
            public void onOptionsSelectChanged(int position) {

            }

            @Override
            public void onCanceled(View view) {

            }

        }).show();
    }

    private void showTimeFormatSelect() {
        List<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < element.timeChoice.length; i++) {
            list.add(new EncodingFormat(i, element.timeChoice[i]));
        }
        // Same flow as the date format dialog, applied to timeChoice and time_format.
        new RadioFontSizeUtilDialog(activity, activity.getString(R.string.sjgs), element.time_format, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {

            @Override
            public void onOptionsSelect(int position) {
                String name = list.get(position).getName();
                element.time_format = position;
                element.timedeviation = DateUtils.getDateTimeFormat(element.date, name);
                binding.tvTimeFormat.setText(name.trim());
                binding.tvTime.setText(element.timedeviation.trim());
                if (element.time_format == 0) {
                    element.timedeviation = "";
                } else {
                    element.timedeviation = DateUtils.getDateTimeFormat(element.date, name);
                }
                refreshTimeContent(true);
                if (element.textMode != 3 && element.isSingleLine()) {
                    element.resetHeight();
                    element.tryResetWidth();
                }
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }

            @Override
            public void onOptionsSelectChanged(int position) {

            }

            @Override
            public void onCanceled(View view) {

            }

        }).show();
    }


    private void showDateSelect() {
        // When the date format is 0 no date is shown, so no picker opens.
        if (element.date_format == 0) {
            return;
        }
        Calendar calendar =  Calendar.getInstance();
        calendar.setTime(element.date);
        // Six picker columns, in the order year, month, day, hour, minute and second. A column is
        // shown only if its pattern letters appear in the current format. For example, a pattern
        // containing "yy" and "MM" but not "dd" shows only the year and month columns.
        boolean[] type = new boolean[]{false, false, false, false, false, false};
        boolean isContainYear = element.dateChoice[element.date_format].contains("yy");
        boolean isContainMonth = element.dateChoice[element.date_format].contains("MM");
        boolean isContainDay = element.dateChoice[element.date_format].contains("dd");
        type[0] = isContainYear;
        type[1] = isContainMonth;
        type[2] = isContainDay;
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date1, View v) {
                // A hand-picked value takes the element out of live-clock mode, so the next tick
                // skips it. Only the date fields are copied from the picked value.
                element.isActualTime = false;
                updateDate(element, date1);
                refreshTimeContent(true);
            }
        })
                .setDate(calendar)
                .setLabel("Y", "M", "D", "H", "M", "S")
                .setCancelText(activity.getString(R.string.cancel))
                .setSubmitText(activity.getString(R.string.sure))
                .setType(type)
                .build(true)
                .show();
    }

    private void showTimeSelect() {
        // Same early return as showDateSelect, for a time format of 0.
        if (element.time_format == 0) {
            return;
        }
        Calendar calendar =  Calendar.getInstance();
        calendar.setTime(element.date);
        boolean[] type = new boolean[]{false, false, false, false, false, false};
        boolean isContainTime = element.timeChoice[element.time_format].contains("HH");
        boolean isContainHour = element.timeChoice[element.time_format].contains("mm");
        boolean isContainMin = element.timeChoice[element.time_format].contains("ss");
        // Flags 3 to 5 enable the hour, minute and second columns when the pattern contains "HH",
        // "mm" or "ss".
        type[3] = isContainTime;
        type[4] = isContainHour;
        type[5] = isContainMin;
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date1, View v) {
                element.isActualTime = false;
                updateTime(element, date1);
                refreshTimeContent(true);
            }
        })
                .setDate(calendar)
                .setLabel("y", "M", "d", "H", "m", "s")
                .setCancelText(activity.getString(R.string.cancel))
                .setSubmitText(activity.getString(R.string.sure))
                .setType(type)
                .build(true)
                .show();
    }

    /**
     * Rebuilds the bound element's time text and redraws. An undo step is added only when the flag
     * is true, and every caller here passes true.
     */
    private void refreshTimeContent(boolean isOnStopTrackingTouch) {
        element.updateTimeContent();
        if (isOnStopTrackingTouch) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Returns one of two picker layouts, depending on whether the activity's language is English.
     */
    private int getRes() {
        if (MultiLanguageUtils.isEnglish(activity))
            return R.layout.pickerview_time2;
        return R.layout.pickerview_time;
    }

    protected void addOperateRecord() {
        // Only records the operation when an activity is present.
        if (activity != null) activity.addOperateRecord();
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    private void initView() {

    }
}
