/*
 * Binds an attribute panel's views to one label Element and drives that element's content in one
 * of two input modes. In text mode the content is stepped by ddStep. In spreadsheet mode it comes
 * from rows of the shared list DrawAreaYY.dragView.lb.excelDataSource, whose row 0 is a header.
 * The constructor wires the controls, and bindElement is expected to run before most handlers,
 * which dereference _element without a check. Table elements (type 5) keep per-cell row, column,
 * step and content in string maps keyed by getSelectedPosition and go through changeDataExecl,
 * while other elements use their own fields and changeData. After a content change the element is
 * re-initialised, the drag view is invalidated, and sendNoitcs is called.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract base for attribute panels. Subclasses may override isElementMirrorEnabled to hide the
 * mirror row, and TableAttrYY4 is singled out by instanceof checks to get per-cell table handling.
 */
public abstract class BaseAttrYY4 extends SuperAttribute {
    /**
     * Element currently edited by this panel. It is null until bindElement is called; only some
     * handlers test for null, and the rest assume an element is bound.
     */
    public Element _element = null;
    public NewActivityYY _context;
    //宽幅打印机系列ID
    private final String WidePrinterSeriesID = "5";

    /**
     * Root view found in the activity by the constructor's viewId. Every other view of the panel
     * is looked up inside it, so the layout must contain those ids.
     */
    public View contentView;

    /**
     * Shows the current content. Like most views below, it stays null when the constructor is told
     * not to sync scan content with the element.
     */
    public TextView textContent;
    /**
     * Page counter. It shows either the text content or "row/lastRow" in spreadsheet mode, and
     * tapping it opens the jump dialog in skip.
     */
    public TextView tv_datapages;

    public ImageView scanGetContent;

    /**
     * Mirror controls. Either one may be missing from a given layout, which is why every use
     * checks for null.
     */
    protected RadioGroup elementMirrorRadioGroup;
    protected LinearLayout elementMirrorLinearLayout;

    /**
     * Container of the step controls. It is visible only in text mode.
     */
    public View rl_dibian;

    public View llNow;//当前内容列表
    public View llFileName;//数据文件名称列表
    public TextView tvFileName;//Excl文件名称
    public View llDataListing;//数据内容列表
    public TextView tvDataListingName;//数据内容名字
    public View llJumpPage;//跳转页码

    /**
     * Labels for the file-source list dialog. Their order must match cases 0, 1 and 2 of the click
     * handler on tvFileName.
     */
    private ArrayList<String> excelSource;//执行数据源来源文件

    /**
     * The checked button's tag is parsed as an int by the paging buttons. The value 1 selects
     * spreadsheet paging and any other value selects text stepping, so each button in this group
     * needs an integer tag.
     */
    public RadioGroup radioGroupInputMode;//输入模式选择栏
    ImageView iv_begin;
    ImageView previous;
    ImageView next;
    ImageView iv_shadowe;
    /**
     * Shows the step value that the previous and next buttons apply in text mode.
     */
    public TextView textViewdibian;//递增递减框内显示
    private ImageView jia_x_dibian, jian_x_dibian;//递增，递减

    /**
     * Mirror handling is wired for every panel. When syncScanContentWithElement is false the
     * constructor returns right after that, so the content, paging, data-source and step views are
     * never looked up and stay null.
     */
    public BaseAttrYY4(NewActivityYY context, int viewId, boolean syncScanContentWithElement) {
        this._context = context;
        contentView = context.findViewById(viewId);
        elementMirrorRadioGroup = contentView.findViewById(R.id.rg_mirror);
        elementMirrorLinearLayout = contentView.findViewById(R.id.rgmirror_linear_layout);
        if (elementMirrorRadioGroup != null) {
            elementMirrorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The group can change before any element is bound. rb_mirror1 means not
                    // mirrored and any other button means mirrored; init then rebuilds the element
                    // with the new flag.
                    if (_element == null) return;
                    if (checkedId == R.id.rb_mirror1) {
                        _element.isMirror = false;
                    } else {
                        _element.isMirror = true;
                    }
                    _element.init();
                }
            });
        }
        // Runs before the early return, so panels that skip content syncing still get the mirror
        // row shown or hidden.
        updateMirrorSettingVisibility();
        if(!syncScanContentWithElement) {
            return;
        }
        textContent = contentView.findViewById(R.id.tv_now);
        //扫码结果
        scanGetContent = contentView.findViewById(R.id.iv_scan_get_content);
        //分页显示
        tv_datapages = contentView.findViewById(R.id.tv_datapages);
        // The page counter doubles as the entry point to the jump-to-row dialog.
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });

        //返回第一条
        iv_begin = contentView.findViewById(R.id.iv_begin);
        // Jumps to the first entry. In spreadsheet mode that is row 1, since row 0 holds the
        // header. In text mode numeric content resets to "1" and other content is left as it is
        // but still redrawn.
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input mode is read from the checked radio button's tag rather than from
                // _element.inputMode.
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (inputMode == 1) {
                    if (_element.type == 5) {//表格权限
                        String position = getSelectedPosition();
                        String textExcelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(position);
                        // Returning when the row is already "1" avoids a redundant redraw and
                        // operation record.
                        if ("1".equals(textExcelRowIndex)) {
                            return;
                        }
                        ((TableFamilyElement) _element).textExcelRowIndex.put(position, "1");
                        // changeDataExecl does not record an operation itself, so the table path
                        // calls addOperateRecord afterwards. The non-table path relies on
                        // changeData(), which records through its add flag.
                        changeDataExecl();
                        addOperateRecord();
                    } else {
                        if (_element.dataSourceRowIndex == 1) {
                            return;
                        }
                        _element.dataSourceRowIndex = 1;
                        changeData();
                    }
                } else {
                    // Numeric content resets to "1" whatever the step, and leading zeros are lost:
                    // "0005" becomes "1".
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    // Same tail as the other paging buttons: redraw, then sendNoitcs with the
                    // changed element.
                    DrawAreaYY.dragView.invalidate();
                    //动态显示使用
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        //上一条
        previous = contentView.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (inputMode == 1) {
                    if (_element.type == 5) {//表格权限
                        String position = getSelectedPosition();
                        String textExcelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(position);
                        // A missing map entry is treated as row 1, so "previous" then does
                        // nothing.
                        int rowIndex = 1;
                        if (!TextUtils.isEmpty(textExcelRowIndex)) {
                            rowIndex = Integer.valueOf(textExcelRowIndex);
                        }
                        // Row 1 is the first data row; going lower would show the header row as
                        // data.
                        if (rowIndex <= 1) {
                            return;
                        }
                        rowIndex -= 1;
                        ((TableFamilyElement) _element).textExcelRowIndex.put(position, String.valueOf(rowIndex));
                        changeDataExecl();
                        addOperateRecord();
                    } else {
                        if (_element.dataSourceRowIndex <= 1) {
                            return;
                        }
                        _element.dataSourceRowIndex -= 1;
                        // Keeps the index at least 1 after the decrement, matching the guard
                        // above.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1 ? _element.dataSourceRowIndex : 1;
                        changeData();
                    }
                } else {
                    //判断字符串是数字
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        // Subtracts the step and floors at 1. For example "5" with step 3 gives
                        // "2", and "2" with step 3 gives "1". BigInteger drops leading zeros, so
                        // "005" with step 1 gives "4". With step 0 the value "0" still becomes "1"
                        // because of the floor.
                        BigInteger bigNum = new BigInteger(_element._content).subtract(BigInteger.valueOf(_element.ddStep)).max(BigInteger.ONE);
                        _element._content = String.valueOf(bigNum);
                    } else {
                        // For mixed text only the trailing digit run is stepped, for example
                        // "A010" with step 1 gives "A9" because the numeric value drops the zeros.
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(_element._content);
                        // Only the final run of digits is replaced; the prefix before it is kept
                        // exactly.
                        if (matcher.find()) {
                            BigInteger bigNum = new BigInteger(matcher.group()).subtract(BigInteger.valueOf(_element.ddStep)).max(BigInteger.ONE);
                            _element._content = _element._content.substring(0, _element._content.length() - matcher.group().length()) + bigNum;
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    //动态显示使用
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        //下一条
        next = contentView.findViewById(R.id.next);
        // Advances one entry. In spreadsheet mode it stops at the last data row; in text mode it
        // adds the step, capped at 9999999999999999.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (inputMode == 1) {
                    if (_element.type == 5) {//表格权限
                        String position = getSelectedPosition();
                        String textExcelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(position);
                        int rowIndex = 1;
                        if (!TextUtils.isEmpty(textExcelRowIndex)) {
                            rowIndex = Integer.valueOf(textExcelRowIndex);
                        }
                        // The last data row index is size minus 1 because row 0 is the header.
                        // With a header plus three rows, the last index is 3, and pressing next
                        // there does nothing.
                        if (rowIndex >= DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                            return;
                        }
                        ((TableFamilyElement) _element).textExcelRowIndex.put(position, String.valueOf(rowIndex + 1));
                        changeDataExecl();
                        addOperateRecord();
                    } else {
                        // The same last-row bound as the table branch, applied to the element's
                        // own row index.
                        int dataSourceRowIndex = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        if (_element.dataSourceRowIndex >= dataSourceRowIndex) {
                            return;
                        }
                        _element.dataSourceRowIndex += 1;
                        changeData();
                    }
                } else {
                    //判断字符串是数字
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        // The cap is sixteen nines, the same value the last-page button writes for
                        // numeric content.
                        BigInteger bigInteger = new BigInteger("9999999999999999");
                        //bigint
                        BigInteger  bigIntegernum = new BigInteger(_element._content);
                            int a=_element._content.length();
                        bigIntegernum = bigIntegernum.add(BigInteger.valueOf(_element.ddStep));
                        bigIntegernum = bigIntegernum.min(bigInteger);

                                String f=String.valueOf(bigIntegernum);
                        //补齐原有位数的前导0
                        int zeroCount = a - f.length();
                        for (int i = 0; i < zeroCount; i++) {
                            f = "0"+f;
                        }
                        _element._content = f;

                    } else {
                        // For mixed text only the trailing digit run is stepped, and unlike the
                        // previous button its width is kept with leading zeros.
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(_element._content);
                        if (matcher.find()) {
                            BigInteger bigInteger = new BigInteger("9999999999999999");
                            //bigint
                            BigInteger  bigIntegernum = new BigInteger(matcher.group());
                            bigIntegernum = bigIntegernum.add(BigInteger.valueOf(_element.ddStep));
                            bigIntegernum = bigIntegernum.min(bigInteger);
                            String f=String.valueOf(bigIntegernum);
                            // a is the length of the non-digit prefix. b is the original digit-run
                            // length minus the new number's length. For "A009" with step 1: the
                            // run "009" becomes 10, a = 1, and b = 4 - 2 - 1 = 1, so the result is
                            // "A010".
                            int a= _element._content.substring(0,_element._content.length() - matcher.group().length()).length();
                            int b=_element._content.length() - f.length() - a;
                            for (int i = 0; i < b; i++) {
                                f = "0"+f;
                            }
                            _element._content = _element._content.substring(0, _element._content.length() - matcher.group().length()) + f;
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    //动态显示使用
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        /**最后一页*/
        iv_shadowe = contentView.findViewById(R.id.iv_shadowe);
        // Jumps to the last data row, or in text mode sets numeric content to the cap. Non-numeric
        // text content is left unchanged.
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (inputMode == 1) {
                    // The last data row index, computed once and used by both the table branch and
                    // the element branch.
                    int dataSourceRowIndex = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (_element.type == 5) {//表格权限
                        String position = getSelectedPosition();
                        String textExcelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(position);
                        // The table map stores rows as strings, so the comparison is done on the
                        // string form of the index.
                        if (String.valueOf(dataSourceRowIndex).equals(textExcelRowIndex)) {
                            return;
                        }
                        ((TableFamilyElement) _element).textExcelRowIndex.put(position, String.valueOf(dataSourceRowIndex));
                        changeDataExecl();
                        addOperateRecord();
                    } else {
                        if (_element.dataSourceRowIndex == dataSourceRowIndex) {
                            return;
                        }
                        _element.dataSourceRowIndex = dataSourceRowIndex;
                        changeData();
                    }
                } else {
                    //判断字符串是数字
                    if (FormatUtil.isNumeric(_element._content)) {
                        // Numeric content jumps straight to the cap that the next button never
                        // exceeds.
                        _element._content = "9999999999999999";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    //动态显示使用
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        rl_dibian = contentView.findViewById(R.id.rl_dibian);
        llNow = contentView.findViewById(R.id.ll_now);
        llFileName = contentView.findViewById(R.id.ll_file_name);
        tvFileName = contentView.findViewById(R.id.tv_file_name);
        llDataListing = contentView.findViewById(R.id.ll_data_listing);
        tvDataListingName = contentView.findViewById(R.id.tv_data_listing_name);
        llJumpPage = contentView.findViewById(R.id.ll_jump_page);

        // Built once. The entries are localized labels, and each one is shown as a choice in the
        // list dialog.
        excelSource = new ArrayList<>();
        excelSource.add(_context.getString(R.string.my_import_excel));
        excelSource.add(_context.getString(R.string.qq_import_excel));
        excelSource.add(_context.getString(R.string.wechat_import_excel));
        // The file-name row may be absent from a layout, so its click handler is attached only
        // when it exists.
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ListDialog(_context, excelSource, new ListDialog.OnItemClick() {
                        @Override
                        public void onItemClick(View view, int position) {
                            switch (position) {
                                // Opens the in-app spreadsheet list for a result. The result comes
                                // back to the activity's onActivityResult with request code 2424.
                                case 0:
                                    _context.startActivityForResult(new Intent(_context, ExcelListActivityYY.class), 2424);
                                    break;
                                case 1:
                                    // Cases 1 and 2 start another installed app by explicit
                                    // component in a new task. When that app is missing,
                                    // startActivity throws; the exception is caught and a toast
                                    // asks whether the app is installed.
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
                                        Intent intent1 = new Intent();
                                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

                                        intent1.setAction(Intent.ACTION_MAIN);
                                        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.setComponent(cmp);
                                        _context.startActivity(intent1);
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
        // Column picker for spreadsheet mode. It offers the header row's cells as options and
        // preselects the current column.
        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to pick when no spreadsheet rows are loaded.
                if (DrawAreaYY.dragView.lb.excelDataSource.size() == 0) {
                    return;
                }
                List<String> headList = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                int index = 0;
                // For tables the preselected column is the first selected cell's stored column.
                // Otherwise it is the element's column, with 0 used while no column is chosen
                // (index below 0).
                if (_element != null && _element.type == 5) {//表格权限
                    String position = getSelectedPosition();
                    String textExcelColIndex = ((TableFamilyElement) _element).textExcelColIndex.get(position);
                    if (!TextUtils.isEmpty(textExcelColIndex)) {
                        index = Integer.valueOf(textExcelColIndex);
                    }
                } else {
                    if (_element.dataSourceColIndex >= 0) {
                        index = _element.dataSourceColIndex;
                    }
                }
                new RadioUtilDialog(_context, _context.getString(R.string.Data_listing2), index, headList, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int mOptions1) {
                        // For tables the chosen column is applied to every selected cell listed in
                        // callarray, not only the first, and each of those cells is reset to row
                        // 1. Pieces of two characters or fewer, such as an empty piece, are
                        // skipped.
                        if (_element != null && _element.type == 5) {//表格权限
                            String[] split = ((TableFamilyElement) _element).callarray.split("\\|");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].length() > 2) {
                                    split[i] = split[i].replace("(", "");
                                    split[i] = split[i].replace(")", "");
                                    ((TableFamilyElement) _element).textExcelRowIndex.put(split[i], "1");
                                    ((TableFamilyElement) _element).textExcelColIndex.put(split[i], String.valueOf(mOptions1));
                                }
                            }
                            changeDataExecl();
                        } else {
                            _element.dataSourceRowIndex = 1;//在数据列表里重新选择数据源的时候从第一行开始跳转到数据源
                            _element.dataSourceColIndex = mOptions1;
                            changeData();
                        }
                    }
                }).show();
            }
        });
        radioGroupInputMode = contentView.findViewById(R.id.radio3);
        // Text-mode button. It shows the content and step rows, hides the data-source rows, and
        // sets inputMode 0.
        contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TubeToast.show(R.string.switch_to_text);
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (_element != null) {
                    // inputMode is written before the counter text so the element is already in
                    // text mode when the view updates.
                    _element.inputMode = 0;
                    tv_datapages.setText(_element._content);
                    if (_element.type == 5) {//表格权限
                            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                                tvFileName.setText("");
                                llDataListing.setVisibility(View.GONE);
                                llJumpPage.setVisibility(View.GONE);
                                Log.i("TAG","这里改变了");
                                String[] split = ((TableFamilyElement) _element).callarray.split("\\|");
                                for (int i = 0; i < split.length; i++) {
                                    if (split[i].length() > 2) {
                                        split[i] = split[i].replace("(", "");
                                        split[i] = split[i].replace(")", "");
                                    }
                                }
                            }

                    } else {
                        // When data is loaded, changeData still copies the current row's cell into
                        // _content, so text mode starts from the last shown data value. That
                        // change is recorded as an operation.
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            tvFileName.setText("");
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            Log.i("TAG","这里改变了");
                            changeData();
                        }
                    }
                }
            }
        });
        // Spreadsheet-mode button. The file-name row is shown even when no element is bound; the
        // data rows appear only when spreadsheet data is loaded.
        contentView.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  contentView.findViewById(R.id.rl_dibian).setVisibility(View.GONE);
                  rl_dibian.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null) return;
                if (_element.type == 5) {//表格权限
                    // Table elements keep the mode both on the element and per cell in
                    // textInputMode, keyed by the first selected cell.
                    _element.inputMode = 1;
                    if (BaseAttrYY4.this instanceof TableAttrYY4) {
                        String position = ((TableAttrYY4) BaseAttrYY4.this).getSelectedPosition();
                        ((TableFamilyElement) _element).textInputMode.put(position, String.valueOf(1));
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.VISIBLE);
                            //之前没有选择列内容的话默认选择第一列内容
                            String textExcelColIndex = ((TableFamilyElement) _element).textExcelColIndex.get(position);
                            // A cell with no column, or a negative one, defaults to column 0, row
                            // 1, so the first data row of the first column is shown.
                            if (TextUtils.isEmpty(textExcelColIndex)
                                    || Integer.valueOf(textExcelColIndex) < 0) {
                                ((TableFamilyElement) _element).textExcelColIndex.put(position, String.valueOf(0));
                                ((TableFamilyElement) _element).textExcelRowIndex.put(position, String.valueOf(1));
                            }
                        }
                    }
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        changeDataExecl();
                        // The toast appears only when llNow is still visible, which means the
                        // panel is switching from text mode. A repeated tap on the already
                        // selected mode shows no toast.
                        if (llNow.getVisibility() == View.VISIBLE) {
                            TubeToast.show(_context.getString(R.string.switch_to_excel));
                        }
                    }
                    // Hidden only after the visibility check above, since that check depends on
                    // the old state.
                    llNow.setVisibility(View.GONE);
                } else {
                    _element.inputMode = 1;
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        // A negative column means none was chosen yet. It defaults to the first
                        // column at the first data row.
                        if (_element.dataSourceColIndex < 0) {
                            _element.dataSourceColIndex = 0;
                            _element.dataSourceRowIndex = 1;
                        }
                        changeData();
                        if (llNow.getVisibility() == View.VISIBLE) {
                            TubeToast.show(_context.getString(R.string.switch_to_excel));
                        }
                    }

                    llNow.setVisibility(View.GONE);
                }
            }
        });
        textViewdibian=contentView.findViewById(R.id.text_x_dibian);
        jia_x_dibian = contentView.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = contentView.findViewById(R.id.jian_x_dibian);
        // Decrements the step, floored at 0, and does nothing unless the element is selected. For
        // tables every selected cell's step is decremented, with a missing step read as 0. The
        // text view ends up showing the last processed cell's value.
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!_element.isselected){//没选中不执行操作
                    return;
                }
                if (_element.type == 5) {//表格权限
                    String[] split = ((TableFamilyElement) _element).callarray.split("\\|");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].length() > 2) {
                            split[i] = split[i].replace("(", "");
                            split[i] = split[i].replace(")", "");
                            String textDdStep = ((TableFamilyElement) _element).textDdStep.get(split[i]);
                            int ddStep = 0;
                            if (!TextUtils.isEmpty(textDdStep)) {
                                ddStep = Integer.valueOf(textDdStep);
                            }
                            ddStep--;
                            ddStep = Math.max(ddStep, 0);
                            ((TableFamilyElement) _element).textDdStep.put(split[i], String.valueOf(ddStep));
                            resetTextByRecord(String.valueOf(ddStep), textViewdibian);
                        }
                    }
                } else {
                    _element.ddStep-=1;
                    _element.ddStep = Math.max(_element.ddStep, 0);
                    resetTextByRecord(String.valueOf(_element.ddStep), textViewdibian);
                }
            }
        });
        // Increments the step, capped at 999, under the same selection rule and per-cell handling
        // as the minus button.
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!_element.isselected){//没选中不执行操作
                    return;
                }
                if (_element.type == 5) {//表格权限
                    String[] split = ((TableFamilyElement) _element).callarray.split("\\|");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].length() > 2) {
                            split[i] = split[i].replace("(", "");
                            split[i] = split[i].replace(")", "");
                            String textDdStep = ((TableFamilyElement) _element).textDdStep.get(split[i]);
                            int ddStep = 0;
                            if (!TextUtils.isEmpty(textDdStep)) {
                                ddStep = Integer.valueOf(textDdStep);
                            }
                            ddStep++;
                            ddStep = Math.min(ddStep, 999);
                            ((TableFamilyElement) _element).textDdStep.put(split[i], String.valueOf(ddStep));
                            resetTextByRecord(String.valueOf(ddStep), textViewdibian);
                        }
                    }
                } else {
                    _element.ddStep+=1;
                    _element.ddStep = Math.min(_element.ddStep, 999);
                    resetTextByRecord(String.valueOf(_element.ddStep), textViewdibian);
                }

            }
        });
        // Opens an input dialog seeded with the current step. The typed text is converted by
        // StringUtils.convertDdstep and stored for every selected table cell, or on the element
        // itself.
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TagAttributeInputDialog(_context, _context.getString(R.string.recursive_variable), _context.getString(R.string.please_enter_variable), 2, textViewdibian.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputStr) {
                        if (_element.type == 5) {//表格权限
                            String[] split = ((TableFamilyElement) _element).callarray.split("\\|");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].length() > 2) {
                                    split[i] = split[i].replace("(", "");
                                    split[i] = split[i].replace(")", "");
                                    int ddStep = StringUtils.convertDdstep(inputStr);
                                    ((TableFamilyElement) _element).textDdStep.put(split[i], String.valueOf(ddStep));
                                    resetTextByRecord(String.valueOf(ddStep), textViewdibian);
                                }
                            }
                        } else {
                            // The non-table path writes the view text directly instead of going
                            // through resetTextByRecord.
                            _element.ddStep = StringUtils.convertDdstep(inputStr);
                            textViewdibian.setText(String.valueOf(_element.ddStep));
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the mirror row only when isElementMirrorEnabled allows it; it is a no-op for layouts
     * without that row.
     */
    protected void updateMirrorSettingVisibility() {
        if (elementMirrorLinearLayout == null) {
            return;
        }
        if (isElementMirrorEnabled()) {
            elementMirrorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            elementMirrorLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After updating visibility, checks the button that matches isMirror. If that changes the
     * checked button, the listener runs, writes the same flag back and calls init.
     */
    protected void refreshMirrorSetting() {
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup != null && _element != null) {// 镜像
            elementMirrorRadioGroup.check(_element.isMirror ? R.id.rb_mirror2 : R.id.rb_mirror1);
        }
    }

    /**
     * Default allows mirroring; subclasses may override it to hide the mirror row.
     */
    protected boolean isElementMirrorEnabled() {
        return true;
    }

    /**
     * Makes e the edited element and syncs the panel to it. Without loaded spreadsheet rows the
     * element is forced into text mode, so the spreadsheet branch below runs only when data
     * exists.
     */
    public void bindElement(Element e) {
        this._element = e;
        if (DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
            e.inputMode = 0;
        }
        // Step and column name are shown whatever the mode, so switching modes later needs no
        // refresh of them.
        textViewdibian.setText(String.valueOf(e.ddStep));
        tvDataListingName.setText(e.dataSourceColName);

        //按输入模式切换显示
        if (e.inputMode == 0) {
            radioGroupInputMode.check(R.id.radio3_btn1);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
            rl_dibian.setVisibility(View.VISIBLE);
            // The counter shows the content only when a step is set; otherwise it keeps its
            // previous text.
            if (e.ddStep > 0) {
                tv_datapages.setText(e._content);
            }
        } else {
            radioGroupInputMode.check(R.id.radio3_btn3);
            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(DrawAreaYY.dragView.excelFileName);
            llDataListing.setVisibility(View.VISIBLE);
            llJumpPage.setVisibility(View.VISIBLE);
            //未选择列时默认选中第一列第一行数据
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                // Same default as the mode button: column 0, row 1 when no column was chosen.
                if (_element.dataSourceColIndex < 0) {
                    _element.dataSourceColIndex = 0;
                    _element.dataSourceRowIndex = 1;
                }
                // The listing row was just made visible, so this reloads the row. Passing false
                // keeps binding from being recorded as a user operation.
                if (llDataListing.getVisibility() == View.VISIBLE) {
                    changeData(false);
                }
            }
        }
    }

    /**
     * Loads the spreadsheet cell for the first selected table cell into contentmap. Stored row,
     * column and mode default to 1, 0 and 0 when missing or not positive. A stored row of "0"
     * therefore reads row 1, so the header is never shown as data.
     */
    public void changeDataExecl() {
        if (this instanceof TableAttrYY4) {
            String position = ((TableAttrYY4) BaseAttrYY4.this).getSelectedPosition();
            String textExcelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(position);
            String textExcelColIndex = ((TableFamilyElement) _element).textExcelColIndex.get(position);
            String textInputMode = ((TableFamilyElement) _element).textInputMode.get(position);
            int rowIndex = 1;
            int colIndex = 0;
            int inputMode = 0;
            if (!TextUtils.isEmpty(textExcelRowIndex) && Integer.valueOf(textExcelRowIndex) > 0) {
                rowIndex = Integer.valueOf(textExcelRowIndex);
            }
            if (!TextUtils.isEmpty(textExcelColIndex) && Integer.valueOf(textExcelColIndex) > 0) {
                colIndex = Integer.valueOf(textExcelColIndex);
            }
            if (!TextUtils.isEmpty(textInputMode) && Integer.valueOf(textInputMode) > 0) {
                inputMode = Integer.valueOf(textInputMode);
            }

            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                List<String> headerRowList = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                // Rows past the end and columns outside the header leave contentmap untouched;
                // only the page counter below is updated.
                if (rowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    List<String> rowList = DrawAreaYY.dragView.lb.excelDataSource.get(rowIndex);
                    if (colIndex >= 0 && colIndex < headerRowList.size()) {
                        //是数字适配形式
                        String headName = headerRowList.get(colIndex);
                        tvDataListingName.setText(headName);
                        String contnet = "";
                        // An empty row yields the placeholder "12345678" in spreadsheet mode and
                        // an empty string otherwise. It is then overwritten with "" below, since
                        // the row has no cell at colIndex.
                        if (rowList.size() == 0) {
                            if (inputMode == 1) {
                                ((TableFamilyElement) _element).contentmap.put(position, "12345678");
                            } else {
                                ((TableFamilyElement) _element).contentmap.put(position, "");
                            }
                        } else if (rowList.size() > colIndex) {
                            contnet = rowList.get(colIndex);
                        }
                        // [0-9]* matches digit-only text, including the empty string. Both
                        // branches copy the cell at colIndex, or "" when the row is shorter, and
                        // record the header name for the cell.
                        Pattern p = Pattern.compile("[0-9]*");//检验输入的数据是否是数字形式
                        Matcher m = p.matcher(contnet);
                        if (m.matches()) {
                            if (rowList != null) {
                                if (colIndex < rowList.size()) {
                                    //取第2列数为：0 为第1列数，1为第2列作为参数
                                    String value = rowList.get(colIndex);
                                    if (!TextUtils.isEmpty(value)) {
                                        ((TableFamilyElement) _element).contentmap.put(position,value);
                                    } else {
                                        ((TableFamilyElement) _element).contentmap.put(position, "");
                                    }
                                } else {
                                    ((TableFamilyElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableFamilyElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableFamilyElement) _element).contentmap.get(position));
                            ((TableFamilyElement) _element).textExcelSourceColName.put(position, headName);
                        } else {
                            if (rowList != null) {
                                if (colIndex < rowList.size()) {
                                    //取第2列数为：0 为第1列数，1为第2列作为参数
                                    String value = rowList.get(colIndex);
                                    if (value != "") {
                                        ((TableFamilyElement) _element).contentmap.put(position, value);
                                    } else {
                                        ((TableFamilyElement) _element).contentmap.put(position, "");
                                    }
                                } else {
                                    ((TableFamilyElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableFamilyElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableFamilyElement) _element).contentmap.get(position));
                            ((TableFamilyElement) _element).textExcelSourceColName.put(position, headName);
                        }
                        // The element is rebuilt and redrawn only when a cell was resolved.
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                }
            }
        }
        // The counter uses the stored row string as is over the last data index. For example, row
        // "2" with five loaded rows (header plus four) shows "2/4".
        String position = getSelectedPosition();
        String textExcelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(position);
        tv_datapages.setText(textExcelRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        // Marks the element as selected, which the step buttons require before acting.
        _element.isselected = true;
        //动态显示使用
        DrawAreaYY.dragView.sendNoitcs(_element);
    }
    /**
     * Resolves the cell exactly like changeDataExecl but always shows "1/N" in the counter,
     * whatever row is stored. With five loaded rows it shows "1/4".
     */
    public void changeDataExeclFirst() {
        if (this instanceof TableAttrYY4) {
            String position = ((TableAttrYY4) BaseAttrYY4.this).getSelectedPosition();
            String textExcelRowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(position);
            String textExcelColIndex = ((TableFamilyElement) _element).textExcelColIndex.get(position);
            String textInputMode = ((TableFamilyElement) _element).textInputMode.get(position);
            int rowIndex = 1;
            int colIndex = 0;
            int inputMode = 0;
            if (!TextUtils.isEmpty(textExcelRowIndex) && Integer.valueOf(textExcelRowIndex) > 0) {
                rowIndex = Integer.valueOf(textExcelRowIndex);
            }
            if (!TextUtils.isEmpty(textExcelColIndex) && Integer.valueOf(textExcelColIndex) > 0) {
                colIndex = Integer.valueOf(textExcelColIndex);
            }
            if (!TextUtils.isEmpty(textInputMode) && Integer.valueOf(textInputMode) > 0) {
                inputMode = Integer.valueOf(textInputMode);
            }

            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                List<String> headerRowList = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                if (rowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    List<String> rowList = DrawAreaYY.dragView.lb.excelDataSource.get(rowIndex);
                    if (colIndex >= 0 && colIndex < headerRowList.size()) {
                        //是数字适配形式
                        String headName = headerRowList.get(colIndex);
                        tvDataListingName.setText(headName);
                        String contnet = "";
                        if (rowList.size() == 0) {
                            if (inputMode == 1) {
                                ((TableFamilyElement) _element).contentmap.put(position, "12345678");
                            } else {
                                ((TableFamilyElement) _element).contentmap.put(position, "");
                            }
                        } else if (rowList.size() > colIndex) {
                            contnet = rowList.get(colIndex);
                        }
                        Pattern p = Pattern.compile("[0-9]*");//检验输入的数据是否是数字形式
                        Matcher m = p.matcher(contnet);
                        if (m.matches()) {
                            if (rowList != null) {
                                if (colIndex < rowList.size()) {
                                    //取第2列数为：0 为第1列数，1为第2列作为参数
                                    String value = rowList.get(colIndex);
                                    if (!TextUtils.isEmpty(value)) {
                                        ((TableFamilyElement) _element).contentmap.put(position,value);
                                    } else {
                                        ((TableFamilyElement) _element).contentmap.put(position, "");
                                    }
                                } else {
                                    ((TableFamilyElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableFamilyElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableFamilyElement) _element).contentmap.get(position));
                            ((TableFamilyElement) _element).textExcelSourceColName.put(position, headName);
                        } else {
                            if (rowList != null) {
                                if (colIndex < rowList.size()) {
                                    //取第2列数为：0 为第1列数，1为第2列作为参数
                                    String value = rowList.get(colIndex);
                                    if (value != "") {
                                        ((TableFamilyElement) _element).contentmap.put(position, value);
                                    } else {
                                        ((TableFamilyElement) _element).contentmap.put(position, "");
                                    }
                                } else {
                                    ((TableFamilyElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableFamilyElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableFamilyElement) _element).contentmap.get(position));
                            ((TableFamilyElement) _element).textExcelSourceColName.put(position, headName);
                        }
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                    }
                }
            }
        }
        tv_datapages.setText("1"+ "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        _element.isselected = true;
        //动态显示使用
        DrawAreaYY.dragView.sendNoitcs(_element);
    }
    /**
     * Convenience overload that also records the change as an operation.
     */
    public void changeData() {
        changeData(true);
    }

    /**
     * Copies the element's current data row and column into _content, adjusts the size for type 1,
     * updates the counter and applies the same row to other selected spreadsheet-mode elements.
     * When add is true it records an operation.
     */
    public void changeData(boolean add) {
        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && _element != null) {
            //数据源行 列不能越界
            if (_element.dataSourceRowIndex < 0) {
                _element.dataSourceRowIndex = 1;
            }
            List<String> headerRowList = DrawAreaYY.dragView.lb.excelDataSource.get(0);
            List<String> rowList = null;
            // A row index past the end leaves rowList null, which the content rules below treat as
            // a missing cell.
            if (_element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                rowList = DrawAreaYY.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
            }
            // Content is resolved only after a column has been chosen, that is, when the index is
            // not negative.
            if (_element.dataSourceColIndex >= 0) {
                //是数字适配形式
                String headName = "";
                if (headerRowList != null && headerRowList.size() > 0) {
                    headName = headerRowList.get(_element.dataSourceColIndex);
                }
                tvDataListingName.setText(headName);
                // The default is the localized text string. It is replaced by the cell when the
                // row has one at the chosen column.
                String contnet = _context.getString(R.string.text);
                // Missing cell: type 2 gets the placeholder "12345678" and other types get the
                // localized text.
                if (rowList == null || rowList.size() == 0 || rowList.size() <= _element.dataSourceColIndex) {
                    if (_element.type == 2) {
                        _element._content = "12345678";
                    } else {
                        _element._content = _context.getString(R.string.text);
                    }
                } else if (rowList.size() > _element.dataSourceColIndex) {
                    contnet = rowList.get(_element.dataSourceColIndex);
                }
                // The pattern accepts one or more ASCII letters, digits, spaces and the characters
                // + - / % $ _ and the dot. "AB-12" matches; "A#1" does not.
                Pattern p = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");
                Matcher m = p.matcher(contnet);
                if (m.matches()) {
                    if (rowList != null) {
                        if (_element.dataSourceColIndex < rowList.size()) {
                            //取第2列数为：0 为第1列数，1为第2列作为参数
                            String value = rowList.get(_element.dataSourceColIndex);
                            if (value != "") {
                                _element._content = value;
                            } else {
                                _element._content = "";
                            }
                        } else {
                            _element._content = "";
                        }
                    } else {
                        _element._content = "";
                    }
                    textContent.setText(_element._content);
                    _element.dataSourceColName = headName;
                } else {
                    // For type 2, non-matching content is not copied: a long toast shows the
                    // bzcywmgs string and _content keeps its previous value or the placeholder.
                    // Other types copy the cell anyway.
                    if (_element.type == 2) {
                        Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();
                    } else {
                        if (rowList != null) {
                            if (_element.dataSourceColIndex < rowList.size()) {
                                //取第2列数为：0 为第1列数，1为第2列作为参数
                                String value = rowList.get(_element.dataSourceColIndex).toString();
                                if (value != "") {
                                    _element._content = value;
                                } else {
                                    _element._content = "";
                                }
                            } else {
                                _element._content = "";
                            }
                        } else {
                            _element._content = "";
                        }
                        textContent.setText(_element._content);
                        _element.dataSourceColName = headName;
                    }
                }
                // For type 1, the width is estimated as length × Global.fontSize[fontIndex] × 8 ×
                // scale. For example, if the font size entry is 3 and scale is 1, five characters
                // give 120.
                if (_element.type == 1) {
                    // At 0 or 180 degrees the width only grows to that estimate. It is then
                    // clamped so the right edge stays scale × 16 inside the drag view's width.
                    if (_element.rate == 0 || _element.rate == 180) {
                        if (_element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale >
                                _element.width) {
                            _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8 *
                                    DrawAreaYY.dragView.lb.scale;
                        }
                        if ((_element.width + _element.left) >
                                (DrawAreaYY.dragView.getWidth() - DrawAreaYY.dragView.lb.scale * 16)) {
                            _element.width = DrawAreaYY.dragView.getWidth() - _element.left - DrawAreaYY.dragView.lb.scale * 16;
                        }
                    }
                    // At 90 or 270 degrees the width is set to the estimate unconditionally, and
                    // the height is clamped against the drag view's height.
                    if (_element.rate == 90 || _element.rate == 270) {
                        _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8 *
                                DrawAreaYY.dragView.lb.scale;
                        if ((_element.height + _element.top) >
                                (DrawAreaYY.dragView.getHeight() - DrawAreaYY.dragView.lb.scale * 16)) {
                            _element.height = DrawAreaYY.dragView.getHeight() - _element.top - DrawAreaYY.dragView.lb.scale * 16;
                        }
                    }
                }
                _element.init();
                DrawAreaYY.dragView.invalidate();
            }
            // The counter shows the current row over the last data index.
            tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
            // Applies the same row to every selected element that is in spreadsheet mode.
            exceltext(_element.dataSourceRowIndex);
            if (add) {
                addOperateRecord();
            }
        }
    }

    /**
     * Makes the paging, data-listing, input-mode and step controls clickable again, including each
     * child of the input-mode group.
     */
    public void updateListener() {
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous.setClickable(true);
        next.setClickable(true);
        iv_shadowe.setClickable(true);
        int count=radioGroupInputMode.getChildCount();
        for (int i=0;i<count;i++){
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    //取表格中第一个选中单元格的位置
    String getSelectedPosition() {
        String position = "";
        if (!TextUtils.isEmpty(((TableFamilyElement) _element).callarray)) {
            String[] split = ((TableFamilyElement) _element).callarray.split("\\|");
            if (split != null && split.length > 0) {
                if (!TextUtils.isEmpty(split[0])) {
                    split[0] = split[0].replace("(", "");
                    split[0] = split[0].replace(")", "");
                    position = split[0];
                } else {
                    split[1] = split[1].replace("(", "");
                    split[1] = split[1].replace(")", "");
                    position = split[1];
                }
            }
        }
        return position;
    }

    /**
     * 根据元素的输入模式选中对应的按钮
     */
    public void radio(FamilyElement element) {
        // Only text, QR code and barcode elements are handled. Child 1 is checked for any positive
        // inputMode and child 0 otherwise, so the group's children must keep that order.
        if (element != null && (element instanceof TextFamilyElement || element instanceof QrCodeFamilyElement || element instanceof BarCodeFamilyElement)) {
            ((RadioButton) radioGroupInputMode.getChildAt(element.inputMode > 0 ? 1 : 0)).setChecked(true);
        }
    }

    /**
     * 左下角页数进行弹窗输入
     */
    private void skip() {
        // Jump-to-row dialog. It accepts a row number from 1 to the last data index and applies it
        // to the table cell or to the element.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(_context);
        View dialog = View.inflate(_context, R.layout.dialog_height, null);
        alertDialog.setView(dialog);
        alertDialog.setCancelable(true); //允许点击对话框外来关闭对话框
        final AlertDialog alert = alertDialog.create();
        TextView tv_height = dialog.findViewById(R.id.tv_1);
        tv_height.setText(_context.getResources().getString(R.string.yltz));
        TextView tv_height2 = dialog.findViewById(R.id.tv_2);
        tv_height2.setText(_context.getResources().getString(R.string.qsrtzy));
        final EditText et_height = dialog.findViewById(R.id.height_et);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        // The key listener restricts typing to ASCII digits, whatever the input type set above.
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Focus and the soft keyboard are requested 300 ms later, after the dialog has been shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);
        TextView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        TextView sure = dialog.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String height = et_height.getText().toString();
                int num = 0;
                try {
                    // Empty, non-numeric or out-of-int-range text leaves num at 0, which falls
                    // into the "cannot jump" toast below.
                    num = Integer.valueOf(height);
                } catch (NumberFormatException e) {
                }
                if (num < 1) {
                    Toast.makeText(_context, "无法跳转到第" + height + "页", Toast.LENGTH_SHORT).show();
                } else if (num > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                } else {
                    if (_element.type == 5) {//表格权限
                        String position = getSelectedPosition();
                        ((TableFamilyElement) _element).textExcelRowIndex.put(position, height);
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = num;
                        changeData();
                    }
                }
                // The dialog closes after every confirm, including the error cases.
                alert.dismiss();
            }
        });
        alert.show();
    }

    /***
     * 给选中的框设置Excel数据
     */
    private void exceltext(int rowIndex) {
        // Every selected element in spreadsheet mode (inputMode 1 or more) gets the row, which can
        // include the panel's own element.
        for (Element e : DrawAreaYY.dragView.lb.elements) {
            if (e.isselected) {
                if (e.inputMode >= 1) {
                    setexceltext(rowIndex, e);
                }
            }
        }
    }

    /**
     * Sets e's row and copies its column's cell into e's content. The type 2 rules test the
     * panel's _element rather than e: then a non-empty cell copies _element's content, and a
     * missing cell gets "12345678".
     */
    private void setexceltext(int mOptions1, Element e) {
        e.dataSourceRowIndex = mOptions1;
        List<String> rowList = null;
        if (mOptions1 < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            rowList = DrawAreaYY.dragView.lb.excelDataSource.get(mOptions1);
        }
        // Elements with no chosen column (a negative index) keep their content and are not
        // rebuilt.
        if (e.dataSourceColIndex >= 0) {
            if (rowList != null) {
                if (e.dataSourceColIndex < rowList.size()) {
                    //取第2列数为：0 为第1列数，1为第2列作为参数
                    String value = rowList.get(e.dataSourceColIndex);
                    if (!TextUtils.isEmpty(value)) {
                        if (_element.type == 2) {
                            e._content = _element._content;
                        } else {
                            e._content = value;
                        }
                    } else {
                        e._content = "";
                    }
                } else {
                    if (_element.type == 2) {
                        e._content = "12345678";
                    } else {
                        e._content = "";
                    }
                }
            } else {
                if (_element.type == 2) {
                    e._content = "12345678";
                } else {
                    e._content = "";
                }
            }
            e.init();
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * Null-safe re-init and redraw, usable before an element is bound.
     */
    public void refreshPage() {
        if(_element != null) {
            _element.init();
        }
        if(DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * Operation recording is delegated to the hosting activity.
     */
    @Override
    protected void addOperateRecord() {
        _context.addOperateRecord();
    }
}
