/*
 * Stand-in for the PickerView library (com.bigkoo.pickerview): a picker with wheels for year,
 * month, day, hour, minute and second (those setType turns on), starting at the date given.
 * Confirm reports the date chosen; each turn of a wheel reports it to the change listener.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    /** Year, month, day, hour, minute and second; null where a custom layout has no such wheel. */
    private final WheelView[] wheels = new WheelView[6];
    /** The date the picker started at; it fills the fields whose wheel is off. */
    private final Calendar start;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        if (options.date != null) {
            start.setTimeInMillis(options.date.getTimeInMillis());
        }

        View body;
        if (options.layoutRes != 0) {
            body = LayoutInflater.from(context).inflate(options.layoutRes, null);
            for (int i = 0; i < wheels.length; i++) {
                View view = findByName(body, WHEEL_IDS[i]);
                if (view instanceof WheelView) {
                    wheels[i] = (WheelView) view;
                }
            }
            if (options.customListener != null) {
                options.customListener.customLayout(body);
            }
        } else {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < wheels.length; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            body = row;
        }

        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            styleWheel(wheel);
            wheel.setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (index <= 1) {
                    // Another year or month can have another number of days.
                    fillDays();
                }
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            });
        }
        fill(0, START_YEAR, END_YEAR, start.get(Calendar.YEAR) - START_YEAR);
        fill(1, 1, 12, start.get(Calendar.MONTH));
        fill(3, 0, 23, start.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, start.get(Calendar.MINUTE));
        fill(5, 0, 59, start.get(Calendar.SECOND));
        fillDays();
        if (wheels[2] != null) {
            wheels[2].setCurrentItem(start.get(Calendar.DAY_OF_MONTH) - 1);
        }

        initDialog(body);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), v);
        }
    }

    /** The date the wheels show; fields without a wheel keep the start date's. */
    private Date getDate() {
        Calendar calendar = (Calendar) start.clone();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, value(0, START_YEAR, start.get(Calendar.YEAR)));
        calendar.set(Calendar.MONTH, value(1, 0, start.get(Calendar.MONTH)));
        int day = value(2, 1, start.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        calendar.set(Calendar.HOUR_OF_DAY, value(3, 0, start.get(Calendar.HOUR_OF_DAY)));
        calendar.set(Calendar.MINUTE, value(4, 0, start.get(Calendar.MINUTE)));
        calendar.set(Calendar.SECOND, value(5, 0, start.get(Calendar.SECOND)));
        return calendar.getTime();
    }

    private int value(int wheel, int first, int fallback) {
        return wheels[wheel] == null ? fallback : first + wheels[wheel].getCurrentItem();
    }

    /** Sets the day wheel to the days of the month shown, keeping the day where it exists. */
    private void fillDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0, START_YEAR, start.get(Calendar.YEAR)), value(1, 0, start.get(Calendar.MONTH)), 1);
        int current = wheels[2].getCurrentItem();
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, 1, days, Math.min(current, days - 1));
    }

    private void fill(int wheel, int from, int to, int currentIndex) {
        if (wheels[wheel] == null) {
            return;
        }
        String label = options.labels[wheel] == null ? "" : options.labels[wheel];
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + label);
        }
        wheels[wheel].setItems(items);
        wheels[wheel].setCurrentItem(currentIndex);
    }
}
