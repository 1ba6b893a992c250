/*
 * Drives the attribute panel for a date/time label element: the constructor wires every control to
 * a listener that acts on the element stored by the last bindElement call, edits fields of that
 * TimeIndustryElement, calls init() and then invalidates DrawArea.labelView so the label redraws.
 * The date and time format choosers store an index into a locale-dependent pattern array. When a
 * fixed date or time has already been stored in datedeviation/timedeviation, they also re-render
 * those strings with the new pattern. The wheel pickers write a user-chosen date or time into
 * those same strings, formatted by the selected pattern. Font size is kept as an index into the
 * Global font tables and is driven by both a seekbar and a list dialog.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telrovex.app.R;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeAttr extends BaseAttr implements View.OnClickListener {
    /**
     * Holds the font index that was current when the font-size dialog opened, or the one last
     * confirmed there. Cancelling restores it, and initFontSize overwrites the starting 7 before
     * the dialog uses it.
     */
    private int index = 7;

    private TextView date_view;
    private TextView time_view;

    public TextView tvAutomaticDate;
    public TextView tvAutomaticTime;
    /**
     * The automatic date and time rows are hidden whenever their format index is 0. Tapping either
     * row opens a wheel picker.
     */
    private final LinearLayout llAutomaticDate;
    private final LinearLayout llAutomaticTime;
    private View line;

    TextView textViewfont;
    RadioGroup radioGroupH;
    CheckBox boldCheck;
    CheckBox italicCheck;
    CheckBox underlineCheck;
    CheckBox deleteLineCheck;
    SeekbarControl seekbarFontSize;
    private LinearLayout ll_attrs;
    private ImageView jia_x_text, jian_x_text, jia_y_text, jian_y_text;
    CheckBox isprint;
    private TextView time_x, time_y, time_width, time_height;

    /**
     * Built once in the constructor with one entry per Global.fontTip position. Each entry's tag
     * equals its list position, so setFontSize can store the tag as fontIndex.
     */
    private final ArrayList<EncodingFormat> fontSizeList;

    public TimeAttr(NewActivity context) {
        super(context, R.id.time_layout, false);
        ll_attrs = _context.findViewById(R.id.ll_attrs);
        // The activity keeps these two fields so that bindElement can write the element's position
        // into them each time an element is bound.
        _context.mXTime = _context.findViewById(R.id.text_x_time);
        _context.mYTime = _context.findViewById(R.id.text_y_time);

        llAutomaticDate = contentView.findViewById(R.id.ll_automatic_date);
        llAutomaticTime = contentView.findViewById(R.id.ll_automatic_time);
        line = contentView.findViewById(R.id.line);
        isprint = contentView.findViewById(R.id.isprint);

        isprint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every element-editing listener starts with this guard, so taps do nothing while
                // the bound element is not selected.
                if (!_element.isselected)
                    return;
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });
        date_view = contentView.findViewById(R.id.time_date);
        // The option list is built from the same pattern array that date_format indexes, so a
        // dialog position can be stored directly as date_format.
        contentView.findViewById(R.id.rl_time_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;

                String[] data_choice;
                TimeIndustryElement timeElement = (TimeIndustryElement) _element;
                // Taiwan uses the element's own date_choiceTW array, while every other locale asks
                // DateUtils for its list.
                if (!MultiLanguageUtils.isTaiwan(_context)) {
                    data_choice = DateUtils.GetDate_choice(_context);
                } else {
                    data_choice = timeElement.date_choiceTW;
                }
                ArrayList<EncodingFormat> fontSizes = new ArrayList<>();
                for (int i = 0; i < data_choice.length; i++) {
                    fontSizes.add(new EncodingFormat(i, data_choice[i]));
                }
                // The dialog opens preselected at the current date_format.
                timeFormat(fontSizes, ((TimeIndustryElement) _element).date_format, _context.getString(R.string.rqgs), new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int position) {
                        date_view.setText(fontSizes.get(position).getName());
                        ((TimeIndustryElement) _element).date_format = position;
                        // Position 0 means no date part: the automatic-date row and separator are
                        // hidden, and datedeviation is cleared below if an offset was stored.
                        if (position == 0) {
                            llAutomaticDate.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        } else {
                            llAutomaticDate.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                        }
                        // && binds tighter than ||, so this block runs when either stored string
                        // is non-empty and longer than 3 characters, meaning a fixed date or time
                        // was already chosen. For example, a timedeviation of "09:05" (length 5)
                        // triggers it, while an empty pair skips it and leaves both strings
                        // untouched.
                        if (!TextUtils.isEmpty(_element.timedeviation) && _element.timedeviation.length() > 3 || !TextUtils.isEmpty(_element.datedeviation) && _element.datedeviation.length() > 3) {
                            String[] data_choice;
                            String[] time_choice;
                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                data_choice = DateUtils.GetDate_choice(_context);
                                time_choice = ((TimeIndustryElement) _element).time_choice;

                            } else {
                                data_choice = ((TimeIndustryElement) _element).date_choiceTW;
                                time_choice = ((TimeIndustryElement) _element).time_choiceTW;

                            }
                            if (position != 0) {
                                // The date is re-rendered from the current clock in the new
                                // pattern, so a previously picked date is replaced by today's
                                // date.
                                _element.datedeviation = getTime(new Date(), data_choice[position]);
                            } else {
                                _element.datedeviation = "";
                            }

                            //如果时间偏移原本没有。才讲签名的时间更新掉
                            if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
                                if (((TimeIndustryElement) _element).time_format != 0) {
                                    _element.timedeviation = getTime(new Date(), time_choice[((TimeIndustryElement) _element).time_format]);
                                } else {
                                    _element.timedeviation = "";
                                }
                            }
                        }
                        // init() recomputes automaticDate and automaticTime from the updated
                        // fields, so it must run before their values are copied into the row
                        // labels.
                        _element.init();
                        tvAutomaticDate.setText(((TimeIndustryElement) _element).automaticDate);
                        tvAutomaticTime.setText(((TimeIndustryElement) _element).automaticTime);

                        DrawArea.labelView.invalidate();
                    }

                    @Override
                    public void onOptionsSelectChanged(int options1) {

                    }

                    @Override
                    public void onCanceled(View v) {

                    }
                });
            }
        });
        time_view = contentView.findViewById(R.id.time_time);
        // Mirrors the date chooser, but lists time_choice or time_choiceTW and stores the position
        // as time_format.
        contentView.findViewById(R.id.rl_time_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                String[] time_choice;
                TimeIndustryElement timeElement = (TimeIndustryElement) _element;
                if (!MultiLanguageUtils.isTaiwan(_context)) {
                    time_choice = timeElement.time_choice;
                } else {
                    time_choice = timeElement.time_choiceTW;
                }
                ArrayList<EncodingFormat> fontSizes = new ArrayList<>();
                for (int i = 0; i < time_choice.length; i++) {
                    fontSizes.add(new EncodingFormat(i, time_choice[i]));
                }
                timeFormat(fontSizes, ((TimeIndustryElement) _element).time_format, _context.getString(R.string.sjgs), new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int position) {
                        time_view.setText(fontSizes.get(position).getName());
                        ((TimeIndustryElement) _element).time_format = position;
                        if (position == 0) {
                            llAutomaticTime.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.GONE);
                            llAutomaticTime.setVisibility(View.VISIBLE);
                        }

                        // Same trigger as the date chooser. Here the date is regenerated only when
                        // it is empty or short, while the time is always re-rendered from the
                        // current clock in the new pattern.
                        if (!TextUtils.isEmpty(_element.timedeviation) && _element.timedeviation.length() > 3 || !TextUtils.isEmpty(_element.datedeviation) && _element.datedeviation.length() > 3) {
                            String[] data_choice;
                            String[] time_choice;
                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                data_choice = DateUtils.GetDate_choice(_context);
                                time_choice = ((TimeIndustryElement) _element).time_choice;

                            } else {
                                data_choice = ((TimeIndustryElement) _element).date_choiceTW;
                                time_choice = ((TimeIndustryElement) _element).time_choiceTW;

                            }

                            //如果时间偏移原本没有。才讲签名的时间更新掉
                            if (TextUtils.isEmpty(_element.datedeviation) || _element.datedeviation.length() < 3) {
                                if (((TimeIndustryElement) _element).date_format != 0) {
                                    _element.datedeviation = getTime(new Date(), data_choice[((TimeIndustryElement) _element).date_format]);
                                } else {
                                    _element.datedeviation = "";
                                }
                            }
                            if (((TimeIndustryElement) _element).time_format != 0) {
                                _element.timedeviation = getTime(new Date(), time_choice[((TimeIndustryElement) _element).time_format]);
                            } else {
                                _element.timedeviation = "";
                            }
                        }
                        _element.init();
                        DrawArea.labelView.invalidate();
                    }

                    @Override
                    public void onOptionsSelectChanged(int options1) {
                    }

                    @Override
                    public void onCanceled(View v) {

                    }
                });
            }
        });

        //自动日期的点击事件
        llAutomaticDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With date_format 0 there is no date to pick, so the row ignores taps.
                if (((TimeIndustryElement) _element).date_format == 0) {
                    return;
                }
                // istrueY and istrueD choose whether the year and day wheels are shown; the month
                // wheel is always on. For example, format 3 shows month and day but no year,
                // format 2 shows year and month but no day, and formats 1, 4, 7, 10, 11 and 12
                // show all three.
                boolean istrueY = ((TimeIndustryElement) _element).date_format == 1 || ((TimeIndustryElement) _element).date_format == 2
                        || ((TimeIndustryElement) _element).date_format == 4 || ((TimeIndustryElement) _element).date_format == 5
                        || ((TimeIndustryElement) _element).date_format == 7 || ((TimeIndustryElement) _element).date_format == 8
                        || ((TimeIndustryElement) _element).date_format == 10 || ((TimeIndustryElement) _element).date_format == 11
                        || ((TimeIndustryElement) _element).date_format == 12;
                boolean istrueD = ((TimeIndustryElement) _element).date_format == 1 || ((TimeIndustryElement) _element).date_format == 3
                        || ((TimeIndustryElement) _element).date_format == 4 || ((TimeIndustryElement) _element).date_format == 6
                        || ((TimeIndustryElement) _element).date_format == 7 || ((TimeIndustryElement) _element).date_format == 9
                        || ((TimeIndustryElement) _element).date_format == 10 || ((TimeIndustryElement) _element).date_format == 11
                        || ((TimeIndustryElement) _element).date_format == 12;

                // Preselects the picker by parsing the current automatic-date label with the
                // displayed pattern, falling back to now.
                Calendar selectedCalendar = getSelectedTime(date_view, R.id.tv_automatic_date);
                // Both confirm and every wheel change call setDate, so datedeviation and the label
                // already change while the user scrolls, before confirming.
                TimePickerView pvTime = new TimePickerBuilder(_context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        setDate(date);
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        setDate(date);
                    }
                }).setLayoutRes(getRes(), new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                }).setLabel("Y", "M", "D", "H", "M", "S")
                        .setCancelText(_context.getString(R.string.cancel))
                        .setSubmitText(_context.getString(R.string.sure))
                        .setDate(selectedCalendar)
                        .setType(new boolean[]{istrueY, true, istrueD, false, false, false})
                        .build(true);
                pvTime.show();
            }
        });

        //自动时间的点击事件
        llAutomaticTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With time_format 0 there is no time to pick, so the row ignores taps.
                if (((TimeIndustryElement) _element).time_format == 0) {
                    return;
                }
                // Hours are shown for formats 1 and 2 and seconds for formats 1 and 3, while
                // minutes are always shown. For example, format 3 gives a minutes-and-seconds
                // picker.
                boolean istrueh = ((TimeIndustryElement) _element).time_format == 1 || ((TimeIndustryElement) _element).time_format == 2;
                boolean istrueM = ((TimeIndustryElement) _element).time_format == 1 || ((TimeIndustryElement) _element).time_format == 3;

                Calendar selectedCalendar = getSelectedTime(time_view, R.id.tv_automatic_time);
                // Unlike the date picker, only confirm writes anything. Scrolling the wheels
                // changes nothing until the user confirms.
                TimePickerView pvTime = new TimePickerBuilder(_context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String[] data_choice;
                        String[] time_choice;
                        if (!MultiLanguageUtils.isTaiwan(_context)) {
                            data_choice = DateUtils.GetDate_choice(_context);
                            time_choice = ((TimeIndustryElement) _element).time_choice;

                        } else {
                            data_choice = ((TimeIndustryElement) _element).date_choiceTW;
                            time_choice = ((TimeIndustryElement) _element).time_choiceTW;

                        }
                        //如果时间偏移原本没有。才讲签名的时间更新掉
                        if (TextUtils.isEmpty(_element.datedeviation) || _element.datedeviation.length() < 3) {
                            if (((TimeIndustryElement) _element).date_format != 0) {
                                _element.datedeviation = getTime(new Date(), data_choice[((TimeIndustryElement) _element).date_format]);
                            } else {
                                _element.datedeviation = "";
                            }
                        }

                        if (((TimeIndustryElement) _element).time_format != 0) {
                            // Formats the picked date rather than now, so the chosen hour, minute
                            // or second becomes the fixed time.
                            _element.timedeviation = getTime(date, time_choice[((TimeIndustryElement) _element).time_format]);
                        } else {
                            _element.timedeviation = "";
                        }
                        _element.init();
                        tvAutomaticTime.setText(((TimeIndustryElement) _element).automaticTime);
                        DrawArea.labelView.invalidate();
                    }
                }).setLabel("y", "M", "d", "H", "m", "s")
                        .setCancelText(_context.getString(R.string.cancel))
                        .setSubmitText(_context.getString(R.string.sure))
                        .setType(new boolean[]{false, false, false, istrueh, true, istrueM})
                        .setDate(selectedCalendar)
                        .build(true);
                pvTime.show();
            }
        });

        tvAutomaticDate = contentView.findViewById(R.id.tv_automatic_date);
        tvAutomaticTime = contentView.findViewById(R.id.tv_automatic_time);
        textViewfont = contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showFontSelectFialog();
            }
        });

        this.fontSizeList = new ArrayList<>();
        // The locale country picks the label table: CN or ZH use Global.fontTip, TW uses
        // Global.fontTipTw, and any other country uses Global.fontTipUs.
        String[] stringArray = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN") ? Global.fontTip :
                contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH") ? Global.fontTip : contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW") ? Global.fontTipTw : Global.fontTipUs;

        // The loop count comes from Global.fontTip, so whichever table was chosen must have at
        // least that many entries.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, stringArray[i]));
        }

        seekbarFontSize = contentView.findViewById(R.id.seekbarFontSize);
        seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Until setFontSize or initAttrs replace it, the seekbar's displayed value comes from
        // Global.fontRealArr at the progress index.
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int value) {
                return Global.fontRealArr[value];
            }
        });
        seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isDragEnd) {
                // The float from the seekbar is truncated to an int and used as a list position
                // into fontSizeList.
                setFontSize((int) value, fontSizeList);
            }
        });

        radioGroupH = contentView.findViewById(R.id.radio2);
        // Each button's tag is parsed into textMode, while initAttrs checks the child at index
        // textMode. The two stay consistent only if every tag equals its button's position.
        for (int i = 0, count = radioGroupH.getChildCount(); i < count; i++) {
            View button = radioGroupH.getChildAt(i);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected)
                        return;
                    ((TimeIndustryElement) _element).textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    DrawArea.labelView.invalidate();
                }
            });
        }

        boldCheck = contentView.findViewById(R.id.iv_bloder);
        italicCheck = contentView.findViewById(R.id.iv_italics);
        underlineCheck = contentView.findViewById(R.id.iv_underline);
        deleteLineCheck = contentView.findViewById(R.id.iv_delet_line);
        boldCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                ((TimeIndustryElement) _element).fontBlod = ((TimeIndustryElement) _element).fontBlod == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
            }
        });
        italicCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                ((TimeIndustryElement) _element).fontItalic = ((TimeIndustryElement) _element).fontItalic == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
            }
        });
        underlineCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                ((TimeIndustryElement) _element).fontUnderline = ((TimeIndustryElement) _element).fontUnderline == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
            }
        });
        deleteLineCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                ((TimeIndustryElement) _element).fontDelete = ((TimeIndustryElement) _element).fontDelete == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
            }
        });
        jia_x_text = contentView.findViewById(R.id.jia_x_text);
        jian_x_text = contentView.findViewById(R.id.jian_x_text);
        jia_y_text = contentView.findViewById(R.id.jia_y_text);
        jian_y_text = contentView.findViewById(R.id.jian_y_text);
        // The plus/minus buttons and the position fields are all routed to this class's onClick,
        // which dispatches by view id.
        jia_x_text.setOnClickListener(this);
        jian_x_text.setOnClickListener(this);
        jia_y_text.setOnClickListener(this);
        jian_y_text.setOnClickListener(this);
        time_x = contentView.findViewById(R.id.text_x_time);
        time_y = contentView.findViewById(R.id.text_y_time);
        time_width = contentView.findViewById(R.id.text_w_time);
        time_height = contentView.findViewById(R.id.text_h_time);
        time_x.setOnClickListener(this);
        time_y.setOnClickListener(this);
        time_width.setOnClickListener(this);
        time_height.setOnClickListener(this);
    }

    /**
     * Stores the picked date in datedeviation using the current date pattern, or clears it when
     * date_format is 0. It then fills in the time from the current clock only if no time of
     * adequate length is stored yet.
     */
    private void setDate(Date date) {
        String[] data_choice;
        String[] time_choice;
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            data_choice = DateUtils.GetDate_choice(_context);
            time_choice = ((TimeIndustryElement) _element).time_choice;

        } else {
            data_choice = ((TimeIndustryElement) _element).date_choiceTW;
            time_choice = ((TimeIndustryElement) _element).time_choiceTW;
        }

        if (((TimeIndustryElement) _element).date_format != 0) {
            _element.datedeviation = getTime(date, data_choice[((TimeIndustryElement) _element).date_format]);
        } else {
            _element.datedeviation = "";
        }
        //如果时间偏移原本没有。才讲签名的时间更新掉
        if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
            if (((TimeIndustryElement) _element).time_format != 0) {
                _element.timedeviation = getTime(new Date(), time_choice[((TimeIndustryElement) _element).time_format]);
            } else {
                _element.timedeviation = "";
            }
        }

        // init() must run before automaticDate is read back for the label.
        _element.init();
        tvAutomaticDate.setText(((TimeIndustryElement) _element).automaticDate);
        DrawArea.labelView.invalidate();
    }

    /**
     * Formats with a new SimpleDateFormat in the default locale, so the output depends on the
     * device locale. A malformed pattern throws IllegalArgumentException. For example, the pattern
     * "HH:mm" gives "09:05" for a time of 9:05.
     */
    private String getTime(Date date, String date_choice) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat(date_choice);
        return format.format(date);
    }


    /**
     * Shows a single-choice dialog preselected at index. Selection handling is left entirely to
     * the supplied callback.
     */
    public void timeFormat(ArrayList<EncodingFormat> fontSizes, int index, String title, RadioFontSizeUtilDialog.OnOptionsSelect select) {
        RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(_context, title, index, fontSizes, select);
        dialog.show();
    }


    /**
     * Offers only the first maxFontSizeIndex + 1 sizes. For example, a maxFontSizeIndex of 5 gives
     * six entries.
     */
    public void initFontSize() {
        index = ((TimeIndustryElement) _element).fontIndex;
        ArrayList<EncodingFormat> fontSizes = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i++) {
            fontSizes.add(fontSizeList.get(i));
        }
        RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TimeIndustryElement) _element).fontIndex, fontSizes, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                // Confirm applies the choice and remembers it in index, so a later cancel has a
                // new baseline.
                setFontSize(options, fontSizes);
                index = options;
            }

            @Override
            public void onOptionsSelectChanged(int options) {
                // Each highlight change applies the size immediately as a live preview.
                setFontSize(options, fontSizes);
            }

            @Override
            public void onCanceled(View v) {
                // Cancel re-applies the index saved when the dialog opened, undoing the preview.
                setFontSize(index, fontSizes);
            }

        });
        dialog.show();
    }

    /**
     * value is a position in the given list, but the stored fontIndex is that entry's tag, which
     * equals its position in fontSizeList. setFontSize() on the element then derives the actual
     * size from fontIndex.
     */
    void setFontSize
            (
                    int value, ArrayList<EncodingFormat> fontSizeList) {

        if (!_element.isselected)
            return;

        ((TimeIndustryElement) _element).fontIndex = fontSizeList.get(value).getTag();
        ((TimeIndustryElement) _element).setFontSize();
        _element.init();

        DrawArea.labelView.invalidate();
        // Replaces the seekbar text mapping with one that parses the locale label table. After the
        // first size change, displayed values therefore come from those strings instead of
        // Global.fontRealArr, and a non-numeric entry would throw NumberFormatException.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    return Float.parseFloat(Global.fontTip[value]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    return Float.parseFloat(Global.fontTip[value]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    return Float.parseFloat(Global.fontTipTw[value]);
                }
            });
        } else {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    return Float.parseFloat(Global.fontTipUs[value]);
                }
            });
        }
    }

    @Override
    public void bindElement
            (
                    Element element
            ) {

        // The time attribute layout is brought forward on every bind, even for the same element.
        this._context.setAttributeLayoutVisibility(R.id.layoutTimeAttribute);

        // Controls are fully re-initialised only when a different entityId is bound. Rebinding the
        // same element refreshes only the position, style checks and automatic labels below.
        boolean isNewElement = this._element == null || !_element.entityId.equals(element.entityId);
        if (isNewElement) {
            super.bindElement(element);

            initAttrs((TimeIndustryElement) element);

            isprint.setChecked(element.isPrinter == 1);

            textViewfont.setText(element.familyName);

        }
        this._element = element;

        //刷新镜像check
        refreshMirrorSetting();
        // Marks this element as last selected and clears the flag on every other label element, so
        // at most one element with a distinct entityId holds it.
        this._element.isLastSelected = true;
        for (Element e : DrawArea.labelView.getLabel().elements) {
            if (!e.entityId.equals(this._element.entityId)) {
                e.isLastSelected = false;
            }
        }
        // Locale.US symbols force a dot separator regardless of device locale. The position is
        // left / scale divided by 8 with one decimal; for example, left 160 at scale 2 gives 80 /
        // 8 = 10 and shows "10.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        _context.mXTime.setText(decimalFormat.format(BigDecimalUtils.div((element.left / DrawArea.labelView.getLabel().scale), 8, 1)));
        _context.mYTime.setText(decimalFormat.format(BigDecimalUtils.div((element.top / DrawArea.labelView.getLabel().scale), 8, 1)));

        // Re-enables the panel's controls for the newly bound element.
        updateListener();

        // Any positive style flag shows as checked.
        boldCheck.setChecked(element.fontBlod > 0);
        italicCheck.setChecked(element.fontItalic > 0);
        underlineCheck.setChecked(element.fontUnderline > 0);
        deleteLineCheck.setChecked(element.fontDelete > 0);

        tvAutomaticDate.setText(((TimeIndustryElement) _element).automaticDate);
        tvAutomaticTime.setText(((TimeIndustryElement) _element).automaticTime);
    }

    @Override
    protected void refreshFonts
            (
                    Font font
            ) {
        // After the base class applies the font, the chosen family name is shown on the font row.
        super.refreshFonts(font);
        textViewfont.setText(_element.familyName);
    }

    /**
     * Fills every control from the element: format labels, seekbar range and position, text-mode
     * radio and font name.
     */
    private void initAttrs
            (final
             TimeIndustryElement
                     timeelement
            ) {
        textViewfont.setText(timeelement.familyName);
        ArrayList<EncodingFormat> fontSizes = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i++) {
            fontSizes.add(fontSizeList.get(i));
        }
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            String[] data_choice = DateUtils.GetDate_choice(_context);
            date_view.setText(data_choice[timeelement.date_format].trim());
        } else {
            date_view.setText(timeelement.date_choiceTW[timeelement.date_format].trim());
        }
        // The time label always reads from time_choice, whatever the locale.
        time_view.setText(timeelement.time_choice[timeelement.time_format].trim());

        // The seekbar spans 0 to fontSizes.size() - 1 and starts at the element's current
        // fontIndex.
        seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, fontSizes.size() - 1, timeelement.fontIndex, 1.0f, "#.#");
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    timeelement.fontIndex = value;
                    return Float.parseFloat(Global.fontTip[value]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    timeelement.fontIndex = value;
                    return Float.parseFloat(Global.fontTip[value]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    timeelement.fontIndex = value;
                    return Float.parseFloat(Global.fontTipTw[value]);
                }
            });
        } else {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int value) {
                    //根据滑动的结果 把对应的字体大小指定
                    timeelement.fontIndex = value;
                    return Float.parseFloat(Global.fontTipUs[value]);
                }
            });
        }

        // textMode must be a valid child index, because getChildAt returns null for any index
        // outside the group.
        View button = radioGroupH.getChildAt(timeelement.textMode);
        radioGroupH.check(button.getId());

        textViewfont.setText(timeelement.familyName);
    }

    @Override
    public void onClick
            (View
                     v
            ) {
        // All position edits are ignored unless the bound element is selected.
        if (!_element.isselected)
            return;

        switch (v.getId()) {
            case R.id.jia_x_text:
                addX(time_x);
                break;
            case R.id.jia_y_text:
                addY(time_y);
                break;
            case R.id.jian_x_text:
                subX(time_x);
                break;
            case R.id.jian_y_text:
                subY(time_y);
                break;
            // Each coordinate field opens the numeric input dialog with its own label. The entered
            // value is clamped and applied in showDialog.
            case R.id.text_x_time: {
                String title = _context.getResources().getString(R.string.Locationandsize);
                String lable = _context.getResources().getString(R.string.Plasex);
                showDialog(time_x, title, lable);
            }
            break;
            case R.id.text_y_time: {
                String title = _context.getResources().getString(R.string.Locationandsize);
                String lable = _context.getResources().getString(R.string.Plasey);
                showDialog(time_y, title, lable);

            }
            break;
            case R.id.text_w_time: {
                String title = _context.getResources().getString(R.string.Locationandsize);
                String lable = _context.getResources().getString(R.string.Plasew);
                showDialog(time_width, title, lable);
            }

            break;

            default:
                break;
        }
    }

    @Override
    public void updateListener
            () {
        // Does nothing before any element is bound.
        if (_element == null)
            return;

        // Clears any click handler on ll_attrs and makes every control clickable again.
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        textViewfont.setClickable(true);
        for (int i = 0, count = radioGroupH.getChildCount(); i < count; i++) {
            View button = radioGroupH.getChildAt(i);
            button.setClickable(true);
        }
        boldCheck.setClickable(true);
        italicCheck.setClickable(true);
        underlineCheck.setClickable(true);
        deleteLineCheck.setClickable(true);
        jia_x_text.setClickable(true);
        jian_x_text.setClickable(true);
        jia_y_text.setClickable(true);
        jian_y_text.setClickable(true);
    }

    private void showDialog(final
                            TextView
                                    textView, String
                                    title, String
                                    lable
    ) {
        TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, title, lable, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm
                    (String
                             input
                    ) {
                // Empty input leaves everything unchanged. Otherwise the input is shown with one
                // decimal unless it exceeds the limit, in which case the raw float text of the
                // limit is used instead.
                if (!TextUtils.isEmpty(input)) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String value = decimalFormat.format(Float.parseFloat(input));
                    switch (textView.getId()) {
                        case R.id.text_x_time:
                            // The limit keeps the element inside the label with an 8-pixel margin,
                            // in the same /8/scale units. For example, a label width of 800, an
                            // element width of 160 and scale 1 give (800 - 160 - 8) / 8 = 79, so
                            // an input of 90 becomes 79.0 and left = 79 × 8 = 632.
                            float maxLeft = (DrawArea.labelView.getWidth() - _element.width - 8) / 8 / _element.scale;
                            if (Float.parseFloat(input) > maxLeft) {
                                value = String.valueOf(maxLeft);
                            }
                            time_x.setText(value);
                            _element.left = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.text_y_time:
                            float maxTop = (DrawArea.labelView.getHeight() - _element.height - 8) / 8 / _element.scale;
                            if (Float.parseFloat(input) > maxTop) {
                                value = String.valueOf(maxTop);
                            }
                            time_y.setText(value);
                            _element.top = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.text_w_time:
                            // The width limit depends on the current left, so moving the element
                            // first shrinks the maximum allowed width.
                            float maxWidth = (DrawArea.labelView.getWidth() - _element.left - 8) / 8 / _element.scale;
                            if (Float.parseFloat(input) > maxWidth) {
                                value = String.valueOf(maxWidth);
                            }
                            time_width.setText(value);
                            _element.width = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                    }
                    DrawArea.labelView.invalidate();
                }
            }
        });

    }

    /**
     * English uses the alternative picker layout pickerview_time2; every other language uses
     * pickerview_time.
     */
    private int getRes() {
        int pickerViewRes;
        if (MultiLanguageUtils.isEnglish(_context)) {
            pickerViewRes = R.layout.pickerview_time2;
        } else {
            pickerViewRes = R.layout.pickerview_time;
        }
        return pickerViewRes;
    }

    /**
     * Treats the format label's text as a SimpleDateFormat pattern and parses the automatic
     * label's text with it. If parsing fails, the ParseException is caught and the current time is
     * used; only ParseException is caught, so a malformed pattern still throws.
     */
    private Calendar getSelectedTime(TextView textView, int tvAutomaticTime) {
        Date dateTime = new Date();
        try {
            String pattern = textView.getText().toString();
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            String time = ((TextView) contentView.findViewById(tvAutomaticTime)).getText().toString();
            dateTime = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(dateTime);
        return selectedCalendar;
    }
}
