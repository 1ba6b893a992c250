/*
 * Drives the text-attribute panel for a selected label element, switching it between typed text
 * with a stepping counter and values taken from a spreadsheet table held on the shared drag view.
 * Row 0 of that table is the header of column names and rows 1 to size-1 are data, so row indices
 * start at 1 and the page label reads "row/size-1". Navigation handlers either move the element's
 * data row and call changeData, or in text mode step the trailing number of the content by ddStep,
 * then re-init the element and redraw. changeData copies the chosen cell into the element and
 * pushes the same row to other selected spreadsheet-mode elements, while subclasses supply
 * initData and initView.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.telrovex.app.module.edit2.newlabel.DrawAreaYY.dragView;

public abstract class BaseAttTextrYY extends BaseAttrYY2 {

    //添加文字 Excel 的一些信息
    ImageView iv_begin,  previous, next, iv_shadowe;
    public TextView tv_datapages;
    public TextView tvFileName;
    public TextView textContent;
    public TextView tvDataListingName;
    public TextView textViewdibian;

    /**
     * Labels of the three import choices shown by the file-name list dialog; their order must
     * match the positions handled in that dialog's switch.
     */
    private ArrayList<String> excelSource;

    public View contentView;
    public NewActivityYY _context;
    /**
     * Each radio button carries an integer tag; the four navigation handlers treat tag 1 as
     * spreadsheet-row navigation and any other tag as text-counter stepping.
     */
    public RadioGroup radioGroupInputMode;

    public View rl_dibian;
    public View llNow;
    public View llFileName;
    public View llDataListing;
    public View llJumpPage;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;

    public ImageView scanGetContent;

    /**
     * Finds every panel view in baseLayoutYY and wires its listener; radioGroupInputMode is
     * assigned further down, but it is only read inside click handlers, so it is set before any of
     * them can run.
     */
    public BaseAttTextrYY(NewActivityYY context, View baseLayout, CallbackUtils callback) {
        super(context, baseLayout, callback);
        _context = context;
        scanGetContent = baseLayoutYY.findViewById(R.id.iv_scan_get_content);

        tv_datapages = (TextView) baseLayoutYY.findViewById(R.id.tv_datapages);
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });

        iv_begin = (ImageView) baseLayoutYY.findViewById(R.id.iv_begin);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked button's tag picks the mode; a tag that is not an integer makes
                // parseInt throw here.
                int tag = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (tag == 1) {
                    // Row 1 is the first data row because row 0 holds the header; the early return
                    // skips a redundant reload when already there.
                    if (element.dataSourceRowIndex <= 1) return;
                    element.dataSourceRowIndex = 1;
                    changeData();
                } else {
                    // A purely numeric content resets to "1"; any other content is left as it is
                    // but still re-rendered below.
                    if (FormatUtil.isNumeric(element._content)) {
                        element._content = "1";
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    // Order matters: the text views are updated first, init re-lays the element
                    // out for its new content, and only then is the canvas redrawn and the change
                    // sent through sendNoitcs.
                    element.init();
                    dragView.invalidate();
                    dragView.refreshImage();
                    dragView.sendNoitcs(element);
                }
            }
        });

        previous = (ImageView) baseLayoutYY.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (tag == 1) {
                    // Steps back one data row, clamped so it never goes below row 1.
                    if (element.dataSourceRowIndex == 1) return;
                    element.dataSourceRowIndex--;
                    element.dataSourceRowIndex = element.dataSourceRowIndex > 1 ? element.dataSourceRowIndex : 1;
                    changeData();
                } else {
                    // Numeric content drops by ddStep and is clamped to at least 1: "12" with step
                    // 5 gives "7", "3" with step 5 gives "1". Leading zeros are lost through
                    // BigInteger, so "007" with step 1 gives "6".
                    if (FormatUtil.isNumeric(element._content) && element._content != "") {
                        BigInteger temp = new BigInteger(element._content).subtract(BigInteger.valueOf(element.ddStep));
                        element._content = String.valueOf(temp.compareTo(BigInteger.ONE) > 0 ?  temp : BigInteger.ONE);
                    } else {
                        // For mixed content only the trailing digit run is stepped and the prefix
                        // kept: "A10" with step 3 gives "A7". Content that does not end in digits
                        // is left unchanged.
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(element._content);
                        if (matcher.find()) {
                            BigInteger temp = new BigInteger(matcher.group()).subtract(BigInteger.valueOf(element.ddStep));
                            temp =  temp.compareTo(BigInteger.ONE) > 0 ? temp : BigInteger.ONE;
                            element._content = element._content.substring(0, element._content.length() - matcher.group().length()) + temp;
                        }
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    dragView.invalidate();
                    dragView.refreshImage();
                    dragView.sendNoitcs(element);
                }
            }
        });

        next = (ImageView) baseLayoutYY.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int maxIndex;
                int tag = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (tag == 1) {
                    // maxIndex is the last data row, size-1 because row 0 is the header; nothing
                    // happens when already on it.
                    maxIndex = dragView.lb.excelDataSource.size() - 1;
                    if (element.dataSourceRowIndex >= maxIndex) return;
                    element.dataSourceRowIndex++;
                    element.dataSourceRowIndex = element.dataSourceRowIndex > 0 ? element.dataSourceRowIndex : 2;
                    // The incremented row is clamped to maxIndex so it never runs past the table.
                    element.dataSourceRowIndex = element.dataSourceRowIndex < maxIndex ? element.dataSourceRowIndex : maxIndex;
                    changeData();
                } else {
                    if (FormatUtil.isNumeric(element._content) && element._content != "") {
                        // Adds ddStep, caps the result at the 16-digit ceiling, then left-pads
                        // with zeros to the original width: "0099" with step 1 gives 100, padCount
                        // 4-3=1, so "0100". If the result is longer than the original, padCount is
                        // negative and no zeros are added: "99" plus 1 gives "100".
                        BigInteger maxNum = new BigInteger("9999999999999999");
                        BigInteger bigInteger = new BigInteger(element._content);
                        int length = element._content.length();
                        BigInteger num = bigInteger.add(BigInteger.valueOf(element.ddStep)).min(maxNum);
                        int padCount = length - (String.valueOf(num)).length();
                        String pre = "";
                        for (int i = 0; i < padCount; i++) {
                            pre = pre + "0";
                        }
                        element._content = pre + num;
                    } else {
                        // Steps only the trailing digits and pads so the whole string keeps its
                        // length: "SN009" with step 2 gives 11, with content length 5, prefix
                        // length 2 and number length 2, so one zero is added and the result is
                        // "SN011".
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(element._content);
                        if (matcher.find()) {
                            String pre = "";
                            BigInteger maxNum = new BigInteger("9999999999999999");
                            BigInteger bigInteger = new BigInteger(matcher.group());
                            BigInteger stepped = bigInteger.add(BigInteger.valueOf(element.ddStep));
                            BigInteger num = stepped.min(maxNum);
                            int numLength = (String.valueOf(num)).length();
                            String substring = element._content.substring(0, element._content.length() - matcher.group().length());
                            int contentLength = element._content.length();
                            int prefixLength = substring.length();
                            int padCount = contentLength - numLength - prefixLength;
                            for (int i = 0; i < padCount; i++) {
                                pre = pre + "0";
                            }
                            element._content = element._content.substring(0, element._content.length() - matcher.group().length()) + pre + num;
                        }
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    dragView.invalidate();
                    dragView.refreshImage();
                    dragView.sendNoitcs(element);
                }
            }
        });

        iv_shadowe = (ImageView) baseLayoutYY.findViewById(R.id.iv_shadowe);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int maxIndex;
                int tag = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (tag == 1) {
                    // Jumps straight to the last data row, returning early when already there.
                    maxIndex = dragView.lb.excelDataSource.size() - 1;
                    if (element.dataSourceRowIndex == maxIndex) return;
                    element.dataSourceRowIndex = maxIndex;
                    changeData();
                } else {
                    // Numeric content jumps to the same 16-digit ceiling that the next button caps
                    // at.
                    if (FormatUtil.isNumeric(element._content)) {
                        element._content = "9999999999999999";
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    dragView.invalidate();
                    dragView.refreshImage();
                    dragView.sendNoitcs(element);
                }
            }
        });

        rl_dibian = baseLayoutYY.findViewById(R.id.rl_dibian);
        llNow = baseLayoutYY.findViewById(R.id.ll_now);
        llFileName = baseLayoutYY.findViewById(R.id.ll_file_name);
        tvFileName = (TextView)baseLayoutYY.findViewById(R.id.tv_file_name);
        llDataListing = baseLayoutYY.findViewById(R.id.ll_data_listing);
        tvDataListingName = (TextView)baseLayoutYY.findViewById(R.id.tv_data_listing_name);
        llJumpPage = baseLayoutYY.findViewById(R.id.ll_jump_page);

        excelSource = new ArrayList<>();
        excelSource.add(_context.getString(R.string.my_import_excel));
        excelSource.add(_context.getString(R.string.qq_import_excel));
        excelSource.add(_context.getString(R.string.wechat_import_excel));

        // The null check guards only this listener registration; other handlers below call
        // tvFileName without checking.
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ListDialog(_context, excelSource, new ListDialog.OnItemClick() {
                        @Override
                        public void onItemClick(View view, int position) {
                            switch (position) {
                                case 0:
                                    // Position 0 opens the in-app file list via
                                    // startActivityForResult on the activity, so the result
                                    // arrives in that activity's onActivityResult with request
                                    // code 2424.
                                    _context.startActivityForResult(new Intent(_context, ExcelListActivityYY.class),2424);
                                    break;
                                case 1:
                                    // Positions 1 and 2 start external messaging apps by explicit
                                    // component name; if the app is absent, startActivity throws,
                                    // and the catch shows a toast asking whether it is installed.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        _context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        TubeToast.show(_context.getString(R.string.whether_to_install_qq));
                                    }
                                    break;
                                case 2:
                                    try {
                                        Intent intent = new Intent();
                                        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                                        intent.setAction(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(cmp);
                                        _context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        TubeToast.show(_context.getString(R.string.whether_to_install_wechat));
                                    }
                                    break;
                            }
                        }
                    });
                }
            });
        }

        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded table there are no columns to offer. Header row 0 supplies the
                // column names, and a negative column index is preselected as 0.
                if (dragView.lb.excelDataSource == null || dragView.lb.excelDataSource.isEmpty()) return;
                List<String> data = dragView.lb.excelDataSource.get(0);
                int dataSourceColIndex = element.dataSourceColIndex >= 0 ? element.dataSourceColIndex : 0;
                new RadioUtilDialog(_context, _context.getString(R.string.Data_listing2), dataSourceColIndex, data, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int dataSourceColIndex) {
                        // Choosing a column restarts at the first data row before the cell is
                        // reloaded.
                        element.dataSourceRowIndex = 1;
                        element.dataSourceColIndex = dataSourceColIndex;
                        changeData();
                    }
                }).show();
            }
        });

        radioGroupInputMode = (RadioGroup) baseLayoutYY.findViewById(R.id.radio3);
        baseLayoutYY.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch toast appears only when coming from the spreadsheet layout, that is
                // when the counter row is hidden or the data listing is showing.
                if (llNow.getVisibility() == View.GONE || llDataListing.getVisibility() == View.VISIBLE) {
                    TubeToast.show(_context.getString(R.string.switch_to_text));
                }
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (element != null) {
                    element.inputMode = 0;
                    tv_datapages.setText(element._content);
                    // With a table loaded, changeData still runs while inputMode is 0, so the text
                    // starts from the current cell's value whenever a column is set.
                    if (dragView.lb.excelDataSource != null && dragView.lb.excelDataSource.size() > 0) {
                        tvFileName.setText("");
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);

                        changeData();
                    }
                }
            }
        });
        baseLayoutYY.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts on a selected element. The data listing and jump rows are shown only
                // once the drag view has a file name.
                if (element != null && element.isselected) {
                    baseLayoutYY.findViewById(R.id.rl_dibian).setVisibility(View.GONE);
                    rl_dibian.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    element.inputMode = 1;
                    tvFileName.setText(dragView.excelFileName);
                    if (TextUtils.isEmpty(dragView.excelFileName)) {
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                    } else {
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                    }
                    if (dragView.lb.excelDataSource != null && dragView.lb.excelDataSource.size() > 0) {
                        if (llNow.getVisibility() == View.VISIBLE) {
                            TubeToast.show(_context.getString(R.string.switch_to_excel));
                        }

                        // On the first switch with a loaded table, an unset column defaults to
                        // column 0 at data row 1.
                        if (element.dataSourceColIndex < 0) {
                            element.dataSourceColIndex = 0;
                            element.dataSourceRowIndex = 1;
                        }
                    }
                    // changeData runs even without a table; its early branch then clears the page
                    // and column labels.
                    changeData();
                    llNow.setVisibility(View.GONE);
                }
            }

        });

        textViewdibian = (TextView) baseLayoutYY.findViewById(R.id.text_x_dibian);
        jia_x_dibian = (ImageView) baseLayoutYY.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = (ImageView) baseLayoutYY.findViewById(R.id.jian_x_dibian);
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!element.isselected) return;
                // The buttons keep ddStep within 0..999. With 0 the previous and next buttons
                // leave the number unchanged, although next still re-pads it.
                element.ddStep = Math.max(element.ddStep - 1, 0);
                resetTextByRecord((String.valueOf(element.ddStep)), textViewdibian);
            }
        });

        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!element.isselected) return;
                element.ddStep = Math.min(element.ddStep + 1, 999);
                resetTextByRecord((String.valueOf(element.ddStep)), textViewdibian);
            }
        });

        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TagAttributeInputDialog(_context, _context.getString(R.string.recursive_variable), _context
                        .getString(R.string.please_enter_variable), 2, textViewdibian.getText().toString(),  3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String value) {
                        // A typed value goes through StringUtils.convertDdstep and is not clamped
                        // here, unlike the plus and minus buttons.
                        element.ddStep = StringUtils.convertDdstep(value);
                        resetTextByRecord((String.valueOf(element.ddStep)), textViewdibian);
                    }
                });
            }
        });
    }

    @Override
    abstract void initData();

    @Override
    abstract void initView();

    @Override
    public void bindElement(Element ele) {
        // With no loaded rows the element is forced into text mode whatever mode it stored. In
        // spreadsheet mode the page label shows its row over the last row index, with a
        // non-positive row shown as 1.
        if (dragView.lb.excelDataSource.size() <= 0)
            ele.inputMode = 0;
        if (ele.inputMode == 0) {
            radioGroupInputMode.check(R.id.radio3_btn1);

            rl_dibian .setVisibility(View.VISIBLE);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        } else {
            radioGroupInputMode.check(R.id.radio3_btn3);

            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(dragView.excelFileName);
            llDataListing.setVisibility(View.VISIBLE);
            llJumpPage.setVisibility(View.VISIBLE);
            if (dragView.lb.excelDataSource != null && dragView.lb.excelDataSource.size() > 0) {
                int tagInt = ele.dataSourceRowIndex > 0 ? ele.dataSourceRowIndex : 1;
                tv_datapages.setText(tagInt + "/" + (dragView.lb.excelDataSource.size() - 1));
            }
        }
        textViewdibian.setText(String.valueOf(ele.ddStep));
        tvDataListingName.setText(ele.dataSourceColName);
    }

    @Override
    public void unBindElement() {
        if (baseLayoutYY != null) {
            baseLayoutYY.setVisibility(View.GONE);
        }
    }

    /**
     * Default overload: the new content goes through resetTextByRecord.
     */
    public void changeData() {
        changeData(true);
    }

    /**
     * Copies the cell at dataSourceRowIndex/dataSourceColIndex into element._content and the
     * header cell into dataSourceColName and tvDataListingName. It then updates the page label,
     * pushes the row to other selected elements, calls contentChanged, and writes textContent
     * either with or without a record depending on resetRecord.
     */
    public void changeData(boolean resetRecord) {
        // Without a table only the labels are cleared and the canvas redrawn; the element's
        // content is not touched.
        if (dragView == null || dragView.lb == null || dragView.lb.excelDataSource == null || dragView.lb.excelDataSource.size() <= 0
                || element == null) {
            tv_datapages.setText("");
            tvDataListingName.setText("");
            ((TextFamilyElement) element).contentChanged();

            dragView.invalidate();
            dragView.refreshImage();
            return;
        }
        // A negative row becomes 1. A row at or beyond the table size leaves data1 null, so the
        // content below becomes empty.
        if (element.dataSourceRowIndex < 0) {
            element.dataSourceRowIndex = 1;
        }

        List<String> data = dragView.lb.excelDataSource.get(0);

        List<String> data1 = null;
        if (element.dataSourceRowIndex < dragView.lb.excelDataSource.size()) {
            data1 = dragView.lb.excelDataSource.get(element.dataSourceRowIndex);
        }
        if (element.dataSourceColIndex >= 0) {

            // Placeholder used only when the row lacks this column; it is checked by the pattern
            // but never stored as content.
            String content_new = _context.getString(R.string.double_click_edit);

            String value;
            if (data != null && data.size() > 0) {
                // The header lookup requires dataSourceColIndex to be below the header row's size,
                // otherwise get throws.
                value = data.get(element.dataSourceColIndex);
            }else{
                value = "";
            }

            tvDataListingName.setText(value);
            if (data1 != null && data1.size() > element.dataSourceColIndex) {
                content_new = data1.get(element.dataSourceColIndex);
            }

            // Accepts cells made only of ASCII letters, digits, space and + - / % $ _ .
            // characters. For element type 2 a failing cell shows a toast and leaves the content
            // and column name unchanged, while every other type copies the cell anyway.
            Pattern pattern = Pattern.compile("^[A-Za-z0-9\\+\\-\\/\\%\\$\\_\\. ]+$");
            Matcher matcher = pattern.matcher(content_new);

            if (matcher.matches()) {
                if (data1 != null) {
                    if (element.dataSourceColIndex < data1.size()) {
                        String tmp = data1.get(element.dataSourceColIndex);
                        if (tmp != "") {
                            element._content = tmp;
                        } else {
                            element._content = "";
                        }
                    } else {
                        element._content = "";
                    }
                } else {
                    element._content = "";
                }
                element.dataSourceColName = value;
            } else {
                if (element.type == 2) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();
                } else {
                    if (data1 != null) {
                        if (element.dataSourceColIndex < data1.size()) {
                            String tmp = data1.get(element.dataSourceColIndex).toString();
                            if (!TextUtils.isEmpty(tmp)) {
                                element._content = tmp;
                            } else {
                                element._content = "";
                            }
                        } else {
                            element._content = "";
                        }
                    } else {
                        element._content = "";
                    }
                    element.dataSourceColName = value;
                }
            }

            dragView.invalidate();
            dragView.refreshImage();
        }

        // Page label as row over last data row: row 3 of a table with a header and 10 data rows
        // shows "3/10".
        tv_datapages.setText(element.dataSourceRowIndex + "/" + (dragView.lb.excelDataSource.size() - 1));
        // Moves every other selected spreadsheet-mode element to the same row, each keeping its
        // own column.
        exceltext(element.dataSourceRowIndex);

        ((TextFamilyElement) element).contentChanged();
        // True sends the content through resetTextByRecord; false only sets the text view.
        if (resetRecord) {
            resetTextByRecord(element._content, textContent);
        } else {
            textContent.setText(element._content);
        }
    }

    /**
     * Walks all elements on the drag view, skipping unselected ones, text-mode ones (inputMode
     * below 1) and the bound element itself.
     */
    private void exceltext(int now) {
        for (Element elementmp : dragView.lb.elements) {
            if (elementmp.isselected) {
                if (elementmp.inputMode < 1) continue;
                if (elementmp == element) continue;
                setexceltext(now, elementmp);
            }
        }
    }

    /**
     * Sets the row and copies that element's own column cell, or "" when the row or column is
     * missing. Unlike changeData it applies no pattern check and does not touch the column name,
     * and it redraws once per element.
     */
    private void setexceltext(int now, Element elementmp) {
        elementmp.dataSourceRowIndex = now;
        List<String> data1 = null;
        if (elementmp.dataSourceRowIndex < dragView.lb.excelDataSource.size()) {
            data1 = dragView.lb.excelDataSource.get(now);
        }
        if (elementmp.dataSourceColIndex >= 0) {
            if (data1 != null) {
                if (elementmp.dataSourceColIndex < data1.size()) {
                    String tmp = data1.get(elementmp.dataSourceColIndex);
                    if (!TextUtils.isEmpty(tmp)) {
                        elementmp._content = tmp;
                    } else {
                        elementmp._content = "";
                    }
                } else {
                    elementmp._content = "";
                }
            } else {
                elementmp._content = "";
            }
            dragView.invalidate();
            dragView.refreshImage();
        }
    }

    /**
     * Builds a jump-to-row dialog whose field accepts only digits through DigitsKeyListener. The
     * focus, select-all and soft-keyboard request are posted to run 300 ms later, after
     * dialog.show() at the end has run.
     */
    private void skip() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        final View v = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(v);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        TextView tv_1 = (TextView) v.findViewById(R.id.tv_1);
        tv_1.setText(_context.getResources().getString(R.string.yltz));
        TextView tv_2 = (TextView) v.findViewById(R.id.tv_2);
        tv_2.setText(_context.getResources().getString(R.string.qsrtzy));
        final EditText et_height = (EditText) v.findViewById(R.id.height_et);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }

        }, 300);
        ((TextView) v.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) v.findViewById(R.id.sure)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String inputGoTo = et_height.getText().toString();
                // Empty or non-numeric input, or a number beyond int range, fails parsing and
                // leaves goTo at 0, which triggers the "cannot jump" toast. Valid targets are 1 to
                // size-1, so a header plus 5 rows accepts 1..5, and the dialog is dismissed in
                // every case.
                int goTo = 0;
                try {
                    goTo = Integer.valueOf(inputGoTo);
                } catch (NumberFormatException nfe) {
                }
                if (goTo < 1) {
                    Toast.makeText(_context, "无法跳转到第" + inputGoTo + "页", Toast.LENGTH_SHORT).show();
                } else if (goTo > dragView.lb.excelDataSource.size() - 1) {

                    Toast.makeText(_context, _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                } else {
                    element.dataSourceRowIndex = goTo;
                    changeData();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void refreshPage() {
        if (element != null) {
            element.init();
        }
        if (dragView != null) {
            dragView.invalidate();
        }
        if (dragView != null) {
            dragView.refreshImage();
        }
    }

    @Override
    protected void addOperateRecord() {
        if (_context != null) {
            _context.addOperateRecord();
        }
    }
}
