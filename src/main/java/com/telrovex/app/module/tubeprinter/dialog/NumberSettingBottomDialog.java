/*
 * Shows a bottom sheet where the user sets a numbering sequence: a style, a prefix, a suffix, a
 * start, an end and an interval. onCreate binds the layout, fills the fields from the passed
 * NumberInfoBean or from defaults, wires the listeners, and then applies the chosen style's input
 * rules to the start and end fields. Style ids 0 to 2 make those fields numeric, zero-padded to
 * one, two or three digits, and ids 3 and 4 limit them to one upper-case or lower-case letter.
 * Tapping the style label opens a drop-down list anchored to it. On confirm the inputs are
 * checked, written into the bean and passed to the callback before the sheet is dismissed.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomNumberSettingBinding;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.listener.TextChangeListener;
import com.telrovex.app.module.tubeprinter.utils.CommonRegexUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 编号设置对话框
 */
public class NumberSettingBottomDialog extends BottomPopupView {

    /**
     * Used only to ask whether the soft keyboard is visible before the style list opens.
     */
    private Activity activity;

    private DialogBottomNumberSettingBinding binding;

    /**
     * Styles offered in the drop-down. The first call to initViews fills this from
     * NumberStyleBean.numberStyleBeans.
     */
    private List<NumberStyleBean> styleBeans;
    /**
     * Currently chosen style. Its id drives the style switches below: 0 to 2 are numeric, 3 is
     * upper-case letters and 4 is lower-case letters.
     */
    private NumberStyleBean selectedStyleBean;

    /**
     * Each pattern pads with leading zeros. For 7, oneFormat gives "7", twoFormat gives "07" and
     * threeFormat gives "007". A longer number is printed in full, so 123 with twoFormat stays
     * "123".
     */
    private NumberFormat oneFormat = new DecimalFormat("0");
    private NumberFormat twoFormat = new DecimalFormat("00");
    private NumberFormat threeFormat = new DecimalFormat("000");

    /**
     * Null means a new sequence, and confirm then creates a bean. Otherwise the caller's bean is
     * overwritten in place and returned through the callback.
     */
    private NumberInfoBean numberInfoBean;
    private OnItemClickListener onItemClickListener;

    public NumberSettingBottomDialog(Activity activity, NumberInfoBean numberInfoBean,
                                     OnItemClickListener onItemClickListener) {
        super(activity);
        this.activity = activity;
        this.numberInfoBean = numberInfoBean;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before the init steps, since all three use it. initData runs last
        // so that the style formatting sees the restored text, and so that the text watchers it
        // detaches and re-attaches already exist.
        binding = DialogBottomNumberSettingBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        if (styleBeans == null) {
            styleBeans = NumberStyleBean.numberStyleBeans;
        }
        // The first style is the default for a new sequence, so the style list must not be empty.
        // Editing an existing bean replaces it on the next line.
        selectedStyleBean = styleBeans.get(0);

        if (numberInfoBean != null) {
            selectedStyleBean = numberInfoBean.getNumberStyleBean();

            binding.tvStyle.setText(selectedStyleBean.getStyle());
            binding.editPrefix.setText(numberInfoBean.getPrefix());
            binding.editSuffix.setText(numberInfoBean.getSuffix());
            // These setText calls run before initListener adds the watchers, so restored values
            // are not rewritten here. initData formats them afterwards.
            binding.editStart.setText(numberInfoBean.getStart());
            binding.editEnd.setText(numberInfoBean.getEnd());
            binding.editInterval.setText(""+numberInfoBean.getInterval());
        } else {
            binding.editInterval.setText("1");      // 默认设置步长为1
        }
    }

    private void initData() {
        binding.tvStyle.setText(selectedStyleBean.getStyle());

        // Sets the length filter and the input type for the current style, and reformats any
        // restored start or end text to match it.
        setNumberInputType();
    }

    private void initListener() {
        binding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // For letter styles, corrects the case of each character as it is typed. Before-count and
        // after-count are passed on so that deletions can be ignored.
        startChangeListener = new TextChangeListener(binding.editStart) {
            @Override
            public void onTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2) {
                setInputText(editText, charSequence, i1, i2);
            }
        };
        binding.editStart.addTextChangedListener(startChangeListener);

        endChangeListener = new TextChangeListener(binding.editEnd) {
            @Override
            public void onTextChanged(EditText editText, CharSequence charSequence, int i, int i1, int i2) {
                setInputText(editText, charSequence, i1, i2);
            }
        };
        binding.editEnd.addTextChangedListener(endChangeListener);

        // When the start field loses focus, its text is padded to the style's width, so "5"
        // becomes "005" under style 2. Letter styles keep the text as it is. Integer.parseInt
        // throws on text that is not an integer.
        binding.editStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String inputText = binding.editStart.getText().toString().trim();
                    if (inputText.length() == 0) {
                        return;
                    }

                    String newText = inputText;
                    switch (selectedStyleBean.getId()) {
                        case 0:
                            newText = oneFormat.format(Integer.parseInt(inputText));
                            break;
                        case 1:
                            newText = twoFormat.format(Integer.parseInt(inputText));
                            break;
                        case 2:
                            newText = threeFormat.format(Integer.parseInt(inputText));
                            break;
                        case 3:
                        case 4:
                            newText = inputText;
                            break;
                    }
                    binding.editStart.setText(newText);
                }
            }
        });

        // Same padding on focus loss as the start field, applied to the end field.
        binding.editEnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String inputText = binding.editEnd.getText().toString().trim();
                    if (inputText.length() == 0) {
                        return;
                    }

                    String newText = inputText;
                    switch (selectedStyleBean.getId()) {
                        case 0:
                            newText = oneFormat.format(Integer.parseInt(inputText));
                            break;
                        case 1:
                            newText = twoFormat.format(Integer.parseInt(inputText));
                            break;
                        case 2:
                            newText = threeFormat.format(Integer.parseInt(inputText));
                            break;
                        case 3:
                        case 4:
                            newText = inputText;
                            break;
                    }
                    binding.editEnd.setText(newText);
                }
            }
        });

        binding.tvStyle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the keyboard is showing, it is hidden first and the style list opens 150 ms
                // later through the popup's handler. Otherwise the list opens at once.
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.hideSoftInput(NumberSettingBottomDialog.this);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showNumberStyleListDialog();
                        }
                    }, 150);
                } else {
                    showNumberStyleListDialog();
                }
            }
        });

        binding.btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first makes the focused field's focus listener pad its text
                // before the values are read below.
                clearFocus();

                // With no callback, the confirm button does nothing and the sheet stays open.
                if (onItemClickListener != null) {
                    String prefix = binding.editPrefix.getText().toString().trim();
                    String suffix = binding.editSuffix.getText().toString().trim();
                    String startNumber = binding.editStart.getText().toString().trim();
                    String endNumber = binding.editEnd.getText().toString().trim();
                    String interval = binding.editInterval.getText().toString().trim();

                    // Start and end are required. A blank interval defaults to 1 and is also
                    // written back to the field.
                    if (TextUtils.isEmpty(startNumber)) {
                        TubeToast.show(R.string.please_input_options_with_asterisk);
                        return;
                    }
                    if (TextUtils.isEmpty(endNumber)) {
                        TubeToast.show(R.string.please_input_options_with_asterisk);
                        return;
                    }
                    if (TextUtils.isEmpty(interval)) {
                        interval = "1";
                        binding.editInterval.setText("1");
                    }
                    // The parsed interval is used only for the range checks below.
                    int nInterval = Integer.parseInt(interval);

                    switch (selectedStyleBean.getId()) {
                        case 0:
                        case 1:
                        case 2:
                            // Numeric styles: the start must be below the end, and the interval
                            // can be no larger than their difference. For start "001" and end
                            // "010", the values are 1 and 10 with a difference of 9, so an
                            // interval of 10 is rejected and 9 passes. Only the start is checked
                            // with isNumber; if it fails, a debug toast shows and the code goes on
                            // to save.
                            if (CommonRegexUtils.isNumber(startNumber)) {
                                int nStartNumber = Integer.parseInt(startNumber);
                                int nEndNumber = Integer.parseInt(endNumber);
                                if (nStartNumber >= nEndNumber) {
                                    // 结束数字必须大于起始数字
                                    TubeToast.show(R.string.number_end_pass_start);
                                    return;
                                }
                                if (nInterval > (nEndNumber - nStartNumber)) {
                                    // 步长大于起始数字和结束数字的差值
                                    TubeToast.show(R.string.interval_less_than_difference);
                                    return;
                                }
                            } else {
                                TubeToast.debugShow("数据异常");
                            }
                            break;
                        case 3:
                        case 4:
                            // Letter styles: compareTo orders single same-case letters
                            // alphabetically. The interval is checked against their alphabet
                            // distance. For start "B" and end "F", the lower-cased indices are 1
                            // and 5, a distance of 4, so an interval of 5 is rejected.
                            if (startNumber.compareTo(endNumber) >= 0) {
                                // 结束数字必须大于起始数字
                                TubeToast.show(R.string.number_end_pass_start);
                                return;
                            }
                            if (nInterval > ("abcdefghijklmnopqrstuvwxyz".indexOf(endNumber.toLowerCase())
                            - "abcdefghijklmnopqrstuvwxyz".indexOf(startNumber.toLowerCase()))) {
                                // 步长大于起始数字和结束数字的差值
                                TubeToast.show(R.string.interval_less_than_difference);
                                return;
                            }
                            break;
                    }

                    // A bean is created only for a new sequence. When editing, the caller's bean
                    // is updated in place.
                    if (numberInfoBean == null) {
                        numberInfoBean = new NumberInfoBean();
                    }
                    numberInfoBean.setNumberStyleBean(selectedStyleBean);
                    numberInfoBean.setPrefix(prefix);
                    numberInfoBean.setSuffix(suffix);
                    numberInfoBean.setStart(startNumber);
                    numberInfoBean.setEnd(endNumber);
                    // Parsed again from the same string, so this equals nInterval.
                    numberInfoBean.setInterval(Integer.parseInt(interval));
                    onItemClickListener.onItemClick(numberInfoBean);
                    dismiss();
                }

            }
        });
    }

    /**
     * The drop-down is anchored to the style label, matches its width, is centred, has no dim
     * background and is destroyed on dismiss, so each open builds a fresh list with the current
     * style highlighted. Picking a style updates the label and re-applies the input rules, which
     * can reformat or clear existing start and end text.
     */
    private void showNumberStyleListDialog() {
        new XPopup.Builder(getContext())
                .atView(binding.tvStyle)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .popupWidth(binding.tvStyle.getWidth())
                .isDestroyOnDismiss(true)
                .asCustom(new NumberStyleDropDownListDialog(getContext(), styleBeans, selectedStyleBean
                        , new NumberStyleDropDownListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(NumberStyleBean numberStyleBean) {
                        selectedStyleBean = numberStyleBean;
                        binding.tvStyle.setText(selectedStyleBean.getStyle());
                        setNumberInputType();
                    }
                })).show();
    }

    /**
     * The watchers are kept in fields so they can be detached while code rewrites a field's text
     * and re-attached afterwards.
     */
    private TextChangeListener startChangeListener;
    private TextChangeListener endChangeListener;

    /**
     * Returns on empty text and on pure deletions (before > 0, count == 0), so erasing a letter is
     * never rewritten. Only letter styles act here; numeric styles are padded when focus is lost
     * instead.
     */
    private void setInputText(EditText editText, CharSequence s, int before, int count) {
        if (s.length() == 0) {
            return;
        }
        if (before > 0 && count == 0) {
            return;
        }

        switch (selectedStyleBean.getId()) {
            case 3:         // 全大写
                setEnglishContent(editText, true);
                break;
            case 4:         // 全小写
                setEnglishContent(editText, false);
                break;
        }
    }

    /**
     * Applies the same style rules to both the start and the end fields.
     */
    private void setNumberInputType() {
        int id = selectedStyleBean.getId();
        String startNumber = binding.editStart.getText().toString().trim();
        String endNumber = binding.editEnd.getText().toString().trim();

        switch (id) {
            case 0:             // 格式 0
                setNumberTypeAndContent(binding.editStart, oneFormat);
                setNumberTypeAndContent(binding.editEnd, oneFormat);
                break;
            case 1:             // 格式 00
                setNumberTypeAndContent(binding.editStart, twoFormat);
                setNumberTypeAndContent(binding.editEnd, twoFormat);
                break;
            case 2:             // 格式 000
                setNumberTypeAndContent(binding.editStart, threeFormat);
                setNumberTypeAndContent(binding.editEnd, threeFormat);
                break;
            case 3:             // 全大写
                setEnglishTypeAndContent(binding.editStart, true);
                setEnglishTypeAndContent(binding.editEnd, true);
                break;
            case 4:             // 全小写
                setEnglishTypeAndContent(binding.editStart, false);
                setEnglishTypeAndContent(binding.editEnd, false);
                break;
        }
    }

    // 设置数字类型和格式
    private void setNumberTypeAndContent(EditText editText, NumberFormat format) {
        // Numeric fields accept at most three characters, the width of the widest pattern "000".
        InputFilter[] filters = {new InputFilter.LengthFilter(3)};
        editText.setFilters(filters);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        setNumberContent(editText, format);
    }

    // 设置英文类型和格式
    private void setEnglishTypeAndContent(EditText editText, boolean all_capital) {
        // Letter styles allow a single character, which the case conversion below then adjusts.
        InputFilter[] filters = {new InputFilter.LengthFilter(1)};
        editText.setFilters(filters);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        setEnglishContent(editText, all_capital);
    }

    // 设置数字格式
    private void setNumberContent(EditText editText, NumberFormat format) {
        String inputNumber = editText.getText().toString().trim();
        if (inputNumber.length() == 0) {
            return;
        }
        // The field's watcher is detached around setText so the rewrite does not re-enter
        // setInputText. It is re-attached at the end.
        removeTextChangedListener(editText);
        String newStartNumber = "";
        // Text that fails isNumber, such as a letter left over from a letter style, becomes an
        // empty string, so switching from a letter style to a numeric style clears that field.
        if (CommonRegexUtils.isNumber(inputNumber)) {
            newStartNumber = format.format(Integer.parseInt(inputNumber));
        }
        editText.setText(newStartNumber);
        editText.clearFocus();
        addTextChangedListener(editText);
    }

    // 设置英文大小写
    private void setEnglishContent(EditText editText, boolean all_capital) {
        String inputText = editText.getText().toString().trim();
        if (inputText.length() == 0) {
            return;
        }
        removeTextChangedListener(editText);
        String newStartNumber = "";
        // Text that fails isEnglish is cleared. Otherwise a lower-case letter is upper-cased when
        // all_capital is true, and an upper-case letter is lower-cased when it is false, so "b"
        // becomes "B" under style 3.
        if (CommonRegexUtils.isEnglish(inputText)) {
            if (all_capital) {
                newStartNumber = inputText;
                if (CommonRegexUtils.isLowerLetter(newStartNumber)) {
                    newStartNumber = newStartNumber.toUpperCase();
                }
            } else {
                newStartNumber = inputText;
                if (CommonRegexUtils.isUpperLetter(newStartNumber)) {
                    newStartNumber = newStartNumber.toLowerCase();
                }
            }
        }
        editText.setText(newStartNumber);
        editText.clearFocus();
        addTextChangedListener(editText);
    }

    /**
     * Chooses the watcher by view id. Views other than start and end are left unchanged.
     */
    private void removeTextChangedListener(EditText editText) {
        switch (editText.getId()) {
            case R.id.editStart:
                editText.removeTextChangedListener(startChangeListener);
                break;
            case R.id.editEnd:
                editText.removeTextChangedListener(endChangeListener);
                break;
        }
    }

    /**
     * Mirror of removeTextChangedListener. It re-attaches the same watcher instance, so each field
     * keeps exactly one.
     */
    private void addTextChangedListener(EditText editText) {
        switch (editText.getId()) {
            case R.id.editStart:
                editText.addTextChangedListener(startChangeListener);
                break;
            case R.id.editEnd:
                editText.addTextChangedListener(endChangeListener);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_number_setting;
    }

    /**
     * Receives the filled bean only after every check on confirm has passed.
     */
    public interface OnItemClickListener {
        void onItemClick(NumberInfoBean numberInfoBean);
    }
}
