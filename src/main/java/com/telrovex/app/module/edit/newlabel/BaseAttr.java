/*
 * Drives one element-attribute panel of the label editor: the constructor picks the panel's root
 * view from the activity binding by layout id, wires the mirror toggle and, when the panel is
 * bound to spreadsheet data, the row navigation, input-mode, data-column and step controls. Every
 * handler works on the shared `_element` and on the label held by `DrawArea.labelView`, whose
 * `excelDataSource` keeps the header in row 0 and data in rows 1 to size-1. After changing the
 * element, handlers call `init()` and then `invalidate()` and `refreshImage()` so the canvas
 * redraws. Table elements (type 5) keep row, column, mode, step and content per cell in string
 * maps keyed by `getSelectedPosition()`. Other elements keep these values in their own fields.
 */
package com.telrovex.app.module.edit.newlabel;

import android.app.AlertDialog;
import android.content.ComponentName;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.ExcelListActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseAttr {

    /**
     * Activity that supplies the view binding, the strings and the sibling attribute panels
     * reached through `_viewAttributes`.
     */
    public NewActivity _context;
    /**
     * Element edited by this panel. Most listeners check it for null or read it directly, so it
     * must be set before any button is pressed.
     */
    public Element _element = null;

    public View contentView;
    public TextView tvFileName;
    public TextView textContent;
    public TextView textViewdibian;
    public TextView tv_datapages;

    public RadioGroup radioGroupInputMode;
    public View rl_dibian;
    protected DialogFontSelect fontSelect;
    private final String WidePrinterSeriesID = "5";

    /**
     * When false, the constructor returns right after the mirror setup. All spreadsheet widgets
     * below then stay null, so `bindElement` returns early and `updateListener`, `changeData` and
     * `changeDataExecl` cannot be used on such a panel.
     */
    boolean _isBindExcel;
    //底部导入控件
    public ImageView scanGetContent;//扫描获取内容
    public View llNow;
    public View llFileName;
    public View llDataListing;//数据列表
    public TextView tvDataListingName;
    public View llJumpPage;
    ImageView iv_begin;
    ImageView previous;
    ImageView next;
    ImageView iv_shadowe;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;
    /**
     * Labels for the import-source list. Their order (in-app list, then two external apps) must
     * match the `pos` switch in the file-name click handler.
     */
    private ArrayList<String> excelSource;

    protected LinearLayout elementMirrorLinearLayout;
    protected RadioGroup elementMirrorRadioGroup;
    /**
     * `id` must be one of the nine layout ids handled by the switch. Any other value leaves
     * `contentView` null, and the first `findViewById` after the switch then throws.
     */
    public BaseAttr(NewActivity context, int id, boolean isBindExcel) {
        _context = context;
        _isBindExcel = isBindExcel;
        switch (id) {
            case R.id.text_layout:
                contentView = context.getBinding().layoutTextAttribute.textLayout;
                break;
            case R.id.time_layout:
                contentView = context.getBinding().layoutTimeAttribute.timeLayout;
                break;
            case R.id.er_layout:
                contentView = context.getBinding().layoutQrCodeAttribute.erLayout;
                break;
            case R.id.rectanger_layout:
                contentView = context.getBinding().layoutShapeAttribute.rectangerLayout;
                break;
            case R.id.line_layout:
                contentView = context.getBinding().layoutLineAttribute.lineLayout;
                break;
            case R.id.logo_layout:
                contentView = context.getBinding().layoutLogoAttribute.logoLayout;
                break;
            case R.id.imag_layout:
                contentView = context.getBinding().layoutImageAttribute.imagLayout;
                break;
            case R.id.yi_layout:
                contentView = context.getBinding().layoutBarCodeAttribute.yiLayout;
                break;
            case R.id.form_layout:
                contentView = context.getBinding().layoutTableAttribute.formLayout;
                break;
        }
        // Some panel layouts have no mirror row, so both lookups may return null, and every later
        // use of them is null-checked.
        elementMirrorRadioGroup = contentView.findViewById(R.id.rg_mirror);
        this.elementMirrorLinearLayout = contentView.findViewById(R.id.rgmirror_linear_layout);
        if (elementMirrorRadioGroup != null) {
            elementMirrorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (_element == null)
                        return;
                    // Only `rb_mirror1` means not mirrored; any other checked id turns mirroring
                    // on. The element is rebuilt with `init()` and the activity redraws through
                    // `update2()`.
                    if (checkedId == R.id.rb_mirror1)
                        _element.isMirror = false;
                    else
                        _element.isMirror = true;
                    _element.init();
                    _context.update2();
                }
            });
        }
        // Runs before the early return so that panels without spreadsheet binding also hide the
        // mirror row when the label's mirror type forbids it.
        updateMirrorSettingVisibility();
        if (!isBindExcel) {
            return;
        }
        //底部初始化
        textContent = contentView.findViewById(R.id.tv_now);
        scanGetContent = contentView.findViewById(R.id.iv_scan_get_content);
        tv_datapages = contentView.findViewById(R.id.tv_datapages);

        // Tapping the page indicator opens the jump-to-row dialog built by `skip()`.
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });
        iv_begin = contentView.findViewById(R.id.iv_begin);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//用来重置
                // The mode is the integer stored in the tag of the checked radio button. A button
                // must be checked and its tag must parse as an int, or this throws.
                int selectById = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//0手工输入,1导入
                if (selectById == 1) {
                    // Tables store the row per cell as a string, so resetting writes "1" under the
                    // selected cell's key. Row 1 is the first row after the header.
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableIndustryElement) _element).textExcelRowIndex.put(position, "1");
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = 1;
                        changeData();
                    }
                } else {
                    // In manual mode only an all-digit content is reset to "1". Any other text is
                    // kept and just shown again.
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });

        previous = contentView.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//上一条数据
                // Moves the imported row back by one, or in manual mode counts the content down by
                // the element's step.
                int selectById = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//0手工输入,1导入
                if (selectById == 1) {
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        String rowIndex = ((TableIndustryElement) _element).textExcelRowIndex.get(position);
                        int index = !TextUtils.isEmpty(rowIndex) ? Integer.valueOf(rowIndex) : 1;
                        // Decrements, then clamps at 1 so the header row 0 is never selected. For
                        // example, "3" becomes 2, and "1" becomes 0 and is clamped back to 1. A
                        // missing entry counts as 1.
                        index = --index >= 1 ? index : 1;
                        ((TableIndustryElement) _element).textExcelRowIndex.put(position, String.valueOf(index));
                        changeDataExecl();
                    } else {
                        // Same floor of 1 for non-table elements. An unbound index of -1 becomes
                        // -2 and is then raised to 1.
                        _element.dataSourceRowIndex--;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1 ? _element.dataSourceRowIndex : 1;
                        changeData();
                    }
                } else {
                    // Subtracts with BigInteger so long digit strings do not overflow, with a
                    // floor of 1. For example, "5" with step 2 gives "3", and "2" with step 5
                    // gives "1". Leading zeros are lost: "007" with step 1 gives "6".
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        BigInteger newIndex = new BigInteger(_element._content).subtract(BigInteger.valueOf(_element.ddStep));
                        newIndex = newIndex.max(BigInteger.ONE);
                        _element._content = String.valueOf(newIndex);
                    } else {
                        //从尾部解析
                        Pattern digitPattern = Pattern.compile("\\d+$");
                        Matcher digitMatcher = digitPattern.matcher(_element._content);
                        if (digitMatcher.find()) {
                            BigInteger newIndex = new BigInteger(digitMatcher.group()).subtract(BigInteger.valueOf(_element.ddStep));
                            newIndex = newIndex.max(BigInteger.ONE);
                            _element._content = _element._content.substring(0, _element._content.length() - digitMatcher.group().length()) + String.valueOf(newIndex);
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });
        next = contentView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//下一条数据
                // Moves the imported row forward by one, or in manual mode counts the content up
                // by the element's step.
                int selectById = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//0手工输入,1导入
                if (selectById == 1) {
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        String rowIndex = ((TableIndustryElement) _element).textExcelRowIndex.get(position);
                        int index = 1;
                        if (!TextUtils.isEmpty(rowIndex)) {
                            index = Integer.valueOf(rowIndex);
                        }
                        // Increments, then clamps to the last data row, size-1. With 4 source rows
                        // (header plus 3), "3" stays 3 and "2" becomes 3.
                        index = ++index > DrawArea.labelView.getLabel().excelDataSource.size() - 1 ? DrawArea.labelView.getLabel().excelDataSource.size() - 1 : index;
                        ((TableIndustryElement) _element).textExcelRowIndex.put(position, String.valueOf(index));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex++;
                        // After `++`, an index that is still 0 or below is replaced by 2. For
                        // example, an unbound -1 becomes 0 and then 2. The result is then clamped
                        // to the last data row.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 0 ? _element.dataSourceRowIndex : 2;
                        int executeIndex = DrawArea.labelView.getLabel().excelDataSource.size() - 1;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex < executeIndex ? _element.dataSourceRowIndex : executeIndex;
                        changeData();
                    }
                } else {
                    // Adds the step, caps the result at sixteen nines and pads with zeros back to
                    // the original length. For example, "009" with step 1 gives 10, padded to
                    // "010". "99" with step 1 gives "100", because a negative difference adds no
                    // padding.
                    if (FormatUtil.isNumeric(_element._content) && _element._content != "") {
                        String newIndexContent = "";
                        BigInteger bigInteger = new BigInteger("9999999999999999");
                        BigInteger localContent = new BigInteger(_element._content);
                        int originLength = _element._content.length();
                        BigInteger localNewContent = localContent.add(BigInteger.valueOf(_element.ddStep));
                        localNewContent = localNewContent.min(bigInteger);
                        int diff = originLength - String.valueOf(localNewContent).length();
                        for (int i = 0; i < diff; i++) {
                            newIndexContent += "0";
                        }
                        _element._content = newIndexContent + localNewContent;
                    } else {
                        // For text ending in digits, the padding keeps the total length. For
                        // example, with "A09" and step 1 the prefix is "A" and the number becomes
                        // 10. The difference is 3-2-1 = 0, so the result is "A10". "A009" becomes
                        // "A010".
                        Pattern digitPattern = Pattern.compile("\\d+$");//匹配末尾的数字
                        Matcher digitMatcher = digitPattern.matcher(_element._content);
                        if (digitMatcher.find()) {//找到末尾数字
                            String newIndexContent = "";
                            BigInteger bigInteger = new BigInteger("9999999999999999");
                            BigInteger localContent = new BigInteger(digitMatcher.group());
                            BigInteger localNewContent = localContent.add(BigInteger.valueOf(_element.ddStep));
                            localNewContent = localNewContent.min(bigInteger);

                            int originLength = _element._content.length();
                            int addLength = String.valueOf(localNewContent).length();
                            String exceptContent = _element._content;//原始内容去掉末尾数字
                            exceptContent = exceptContent.substring(0, exceptContent.length() - digitMatcher.group().length());

                            int diff = originLength - addLength - exceptContent.length();
                            for (int i = 0; i < diff; i++) {
                                newIndexContent += "0";
                            }
                            _element._content = exceptContent + newIndexContent + localNewContent;
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });
        iv_shadowe = contentView.findViewById(R.id.iv_shadowe);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//最后一条数据
                int selectById = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//0手工输入,1导入
                if (selectById == 1) {
                    // The last data row is size-1, since row 0 holds the header. In manual mode,
                    // numeric content jumps to the same sixteen-nines cap used when counting up.
                    int executeIndex = DrawArea.labelView.getLabel().excelDataSource.size() - 1;
                    if (_element.type == 5) {
                        String position = getSelectedPosition();
                        ((TableIndustryElement) _element).textExcelRowIndex.put(position, String.valueOf(executeIndex));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = executeIndex;
                        changeData();
                    }
                } else {
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "9999999999999999";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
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

        // The order here must match the cases below: 0 opens the in-app file list, 1 and 2 open
        // the external apps.
        excelSource = new ArrayList<>();
        excelSource.add(context.getString(R.string.my_import_excel));
        excelSource.add(context.getString(R.string.qq_import_excel));
        excelSource.add(context.getString(R.string.wechat_import_excel));
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ListDialog(context, excelSource, new ListDialog.OnItemClick() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            switch (pos) {
                                case 0:
                                    // The chosen file comes back to the activity's
                                    // `onActivityResult` under request code 2424.
                                    context.startActivityForResult(new Intent(context, ExcelListActivity.class), 2424);
                                    break;
                                case 1:
                                    // Starts another installed app by its explicit component. If
                                    // starting it throws (for example, when it is not installed),
                                    // the exception is caught and a toast asks whether the app is
                                    // installed.
                                    try {
                                        Intent intent = new Intent();
                                        ComponentName cn = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                                        intent.setComponent(cn);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        TubeToast.show(context.getString(R.string.whether_to_install_qq));
                                    }
                                    break;
                                case 2:
                                    try {
                                        Intent intent = new Intent();
                                        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                        intent.setAction(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(cn);
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        TubeToast.show(context.getString(R.string.whether_to_install_wechat));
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
            public void onClick(View view) {
                // Offers the header names (row 0) as choices and preselects the current column. A
                // missing or negative column falls back to 0. This assumes data is loaded, because
                // `get(0)` throws on an empty list.
                List<List<String>> excelDataSource = DrawArea.labelView.getLabel().excelDataSource;
                List<String> datalList = excelDataSource.get(0);
                int colIndex = 0;
                if (_element != null && _element.type == 5) {
                    String position = getSelectedPosition();
                    String index = ((TableIndustryElement) _element).textExcelColIndex.get(position);
                    colIndex = TextUtils.isEmpty(index) ? 0 : Integer.valueOf(index);
                } else {
                    colIndex = _element.dataSourceColIndex >= 0 ? _element.dataSourceColIndex : 0;
                }
                new RadioUtilDialog(context, context.getString(R.string.Data_listing2), colIndex, datalList, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int selectPos) {
                        if (_element != null && _element.type == 5) {

                            // Applies the chosen column to every cell listed in `callarray`, not
                            // only the selected one. Entries of two characters or fewer are
                            // skipped, parentheses are removed, and each cell's row goes back to
                            // 1.
                            String[] callarray = (((TableIndustryElement) _element).callarray).split("\\|");
                            for (int i = 0; i < callarray.length; i++) {
                                if (callarray[i].length() > 2) {
                                    callarray[i] = callarray[i].replace("(", "");
                                    callarray[i] = callarray[i].replace(")", "");
                                    ((TableIndustryElement) _element).textExcelRowIndex.put(callarray[i], String.valueOf(1));
                                    ((TableIndustryElement) _element).textExcelColIndex.put(callarray[i], String.valueOf(selectPos));
                                }
                            }
                            changeDataExecl();
                        } else {
                            // Picking a new column also restarts at the first data row.
                            _element.dataSourceRowIndex = 1;
                            _element.dataSourceColIndex = selectPos;
                            changeData();
                        }
                    }
                }).show();
            }
        });
        // The click listeners above read this group only when clicked, which happens after this
        // assignment.
        radioGroupInputMode = contentView.findViewById(R.id.radio3);

        // Switches to manual input: shows the step and current-value rows and hides the file,
        // column and jump rows. For tables, every listed cell's row, column, column name and mode
        // entries are removed. Other elements are unbound with -1 before `changeData()`. When data
        // is loaded, that call turns the row back into 1 but leaves the content alone because the
        // column is -1.
        contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (_element != null) {
                    _element.inputMode = 0;
                    tv_datapages.setText(_element._content);
                    if (_element.type == 5) {
                        tvFileName.setText("");
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        _element.dataSourceRowIndex = -1;
                        _element.dataSourceColIndex = -1;
                        String[] callarray = (((TableIndustryElement) _element).callarray).split("\\|");
                        for (int i = 0; i < callarray.length; i++) {
                            if (callarray[i].length() > 2) {
                                callarray[i] = callarray[i].replace("(", "");
                                callarray[i] = callarray[i].replace(")", "");
                                ((TableIndustryElement) _element).textExcelRowIndex.remove(callarray[i]);
                                ((TableIndustryElement) _element).textExcelColIndex.remove(callarray[i]);
                                ((TableIndustryElement) _element).textExcelSourceColName.remove(callarray[i]);
                                ((TableIndustryElement) _element).textInputMode.remove(callarray[i]);
                            }
                        }
                    } else {
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        _element.dataSourceRowIndex = -1;
                        _element.dataSourceColIndex = -1;
                        changeData();
                    }
                }
            }
        });
        // Switches to imported input. The file row is always shown, but the column and jump rows
        // appear only when data is loaded. For tables, a missing or negative column on the
        // selected cell defaults to column 0 and row 1. For other elements, a negative column
        // defaults to column 0 and row 1 before the cell value is loaded.
        contentView.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null)
                    return;
                if (_element.type == 5) {
                    _element.inputMode = 1;
                    if (BaseAttr.this instanceof TableAttr) {
                        String position = ((TableAttr) BaseAttr.this).getSelectedPosition();
                        ((TableIndustryElement) _element).textInputMode.put(position, String.valueOf(1));
                        if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                            tvFileName.setText(DrawArea.labelView.excelFileName);
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.VISIBLE);
                            String index = ((TableIndustryElement) _element).textExcelColIndex.get(position);
                            if (TextUtils.isEmpty(index) || Integer.valueOf(index) < 0) {
                                ((TableIndustryElement) _element).textExcelColIndex.put(position, "0");//excel数据下标
                                ((TableIndustryElement) _element).textExcelRowIndex.put(position, "1");//excel数据下标
                            }
                        }
                    }
                    if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                        changeDataExecl();
                    }
                } else {
                    _element.inputMode = 1;
                    if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                        tvFileName.setText(DrawArea.labelView.excelFileName);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        if (_element.dataSourceColIndex < 0) {
                            _element.dataSourceColIndex = 0;
                            _element.dataSourceRowIndex = 1;
                        }
                        changeData();
                    }
                }
            }
        });
        //递变量
        textViewdibian = contentView.findViewById(R.id.text_x_dibian);
        jia_x_dibian = contentView.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = contentView.findViewById(R.id.jian_x_dibian);

        // Lowers the step by one. For tables, each listed cell is decremented in turn, and the
        // loop returns at the first cell that would go below 0, leaving later cells unchanged. The
        // label shows the last stored value. Other elements have a floor of 0.
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                if (_element.type == 5) {
                    //表格数据按照|解析，遍历每个单元结果
                    String[] callarray = (((TableIndustryElement) _element).callarray).split("\\|");
                    for (int i = 0; i < callarray.length; i++) {
                        if (callarray[i].length() > 2) {
                            callarray[i] = callarray[i].replace("(", "");
                            callarray[i] = callarray[i].replace(")", "");
                            String ddstep = ((TableIndustryElement) _element).textDdStep.get(callarray[i]);
                            int ddstepData = !TextUtils.isEmpty(ddstep) ? Integer.valueOf(ddstep) : 0;
                            ddstepData--;
                            if (ddstepData < 0) {
                                return;
                            }
                            ((TableIndustryElement) _element).textDdStep.put(callarray[i], String.valueOf(ddstepData));
                            textViewdibian.setText(String.valueOf(ddstepData));
                        }
                    }
                } else {
                    _element.ddStep = Math.max(_element.ddStep - 1, 0);
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });
        // Raises the step by one. Other elements are capped at 999. For tables, the loop stops at
        // the first cell whose new value reaches 999; that value is shown but not stored.
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected)
                    return;
                if (_element.type == 5) {
                    //表格数据按照|解析，遍历每个单元结果
                    String[] callarray = (((TableIndustryElement) _element).callarray).split("\\|");
                    for (int i = 0; i < callarray.length; i++) {
                        if (callarray[i].length() > 2) {
                            callarray[i] = callarray[i].replace("(", "");
                            callarray[i] = callarray[i].replace(")", "");
                            String ddstep = ((TableIndustryElement) _element).textDdStep.get(callarray[i]);
                            int ddstepData = !TextUtils.isEmpty(ddstep) ? Integer.valueOf(ddstep) : 0;
                            ddstepData++;
                            if (ddstepData >= 999) {
                                textViewdibian.setText(String.valueOf(ddstepData));
                                return;
                            }
                            ((TableIndustryElement) _element).textDdStep.put(callarray[i], String.valueOf(ddstepData));
                            textViewdibian.setText(String.valueOf(ddstepData));
                        }
                    }
                } else {
                    _element.ddStep = Math.min(_element.ddStep + 1, 999);
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });
        // Opens a text dialog prefilled with the current step; for tables, the prefill is the
        // selected cell's step, or "0" when missing. The confirmed text is converted by
        // `StringUtils.convertDdstep` and written to every listed cell or to the element.
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ddstepData = _element.ddStep +"";
                if (_element.type == 5) {
                    TableIndustryElement tableElement = (TableIndustryElement) _element;
                    ddstepData = ((TableIndustryElement) _element).textDdStep.get(getSelectedPosition());
                    if (TextUtils.isEmpty(ddstepData)) {
                        ddstepData = "0";
                    }
                }

                new TagAttributeInputDialog(context, context.getString(R.string.recursive_variable)
                        , context.getString(R.string.please_enter_variable), 2, ddstepData,
                        3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String data) {
                        int ddStep = StringUtils.convertDdstep(data);
                        if (_element.type == 5) {
                            //表格数据按照|解析，遍历每个单元结果
                            String[] callarray = (((TableIndustryElement) _element).callarray).split("\\|");
                            for (int i = 0; i < callarray.length; i++) {
                                if (callarray[i].length() > 2) {
                                    callarray[i] = callarray[i].replace("(", "");
                                    callarray[i] = callarray[i].replace(")", "");
                                    ((TableIndustryElement) _element).textDdStep.put(callarray[i], String.valueOf(ddStep));
                                    textViewdibian.setText(String.valueOf(ddStep));
                                }
                            }
                        } else {
                            _element.ddStep = ddStep;
                            textViewdibian.setText(ddStep+"");
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears `_element` on each of the nine panels held by the activity and syncs the mirror radio
     * with `element.isMirror`. When the held element is null or has a different entity id, it then
     * resets the spreadsheet controls for `element`.
     */
    public void bindElement(Element element) {
        _context._viewAttributes.qrCodeAttr._element = null;
        _context._viewAttributes.textAttributes._element = null;
        _context._viewAttributes.imageAttr._element = null;
        _context._viewAttributes.lineAttr._element = null;
        _context._viewAttributes.logoAttr._element = null;
        _context._viewAttributes.rectAttr._element = null;
        _context._viewAttributes.tableAttr._element = null;
        _context._viewAttributes.b1DAttr._element = null;
        _context._viewAttributes.timeAttr._element = null;
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup != null) {
            elementMirrorRadioGroup.check(element.isMirror ? R.id.rb_mirror2 : R.id.rb_mirror1);
        }
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            if (!_isBindExcel) {
                return;
            }
            // With no spreadsheet data loaded, imported mode is impossible, so the element is
            // forced back to manual input.
            if (DrawArea.labelView.getLabel().excelDataSource.size() <= 0) {
                element.inputMode = 0;
            }
            if (element.inputMode == 0) {
                radioGroupInputMode.check(R.id.radio3_btn1);
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            } else {
                radioGroupInputMode.check(R.id.radio3_btn3);
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.VISIBLE);
                llJumpPage.setVisibility(View.VISIBLE);
            }

            textViewdibian.setText(String.valueOf(element.ddStep));
            tvDataListingName.setText(element.dataSourceColName);
            String pages = "1";
            // The page shows "1" unless both the row and the column are bound, meaning neither is
            // -1. For example, row 3 with 5 source rows shows "3/4".
            if (element.dataSourceColIndex != -1 && element.dataSourceRowIndex != -1) {
                pages = String.valueOf(element.dataSourceRowIndex);
            }
            // In manual mode with a positive step, the indicator shows the content itself instead
            // of a row count.
            if (element.inputMode == 0 &&
                    element.ddStep > 0) {
                tv_datapages.setText(element._content);
            } else {
                tv_datapages.setText(pages + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));
                if (element.inputMode >= 1 &&
                        DrawArea.labelView.getLabel().excelDataSource.size() > 0
                        && element.dataSourceRowIndex >= 0 && element.dataSourceColIndex >= 0) {
                    //0手工输入,1导入
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    // The steps from here act on `_element`, not on the passed `element`. They
                    // return when no element is held, and otherwise force imported mode on it and
                    // restart it at row 1, column 0.
                    if (_element == null)
                        return;
                    _element.inputMode = 1;
                    if (DrawArea.labelView.getLabel().excelDataSource != null) {
                        if (DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                            tvFileName.setText(DrawArea.labelView.excelFileName);
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.VISIBLE);
                            _element.dataSourceRowIndex = 1;
                            _element.dataSourceColIndex = 0;
                            changeData();
                        }
                    }
                }
            }
        }
    }
    /**
     * Creates the font dialog once and reuses it. Later calls only reset its selection to the
     * element's current family name. The chosen font is applied through `refreshFonts`.
     */
    protected void showFontSelectFialog() {
        if (fontSelect == null) {
            fontSelect = new DialogFontSelect(_context, _element.familyName, new DialogFontSelect.OnSelectListener() {
                @Override
                public void onSelect(Font font) {
                    refreshFonts(font);
                }
            });
        } else {
            fontSelect.resetSelectFont(_element.familyName);
        }
        fontSelect.show();
    }
    /**
     * Changes are ignored unless the element is selected. The typeface is rebuilt from the family
     * name before `init()`, so the redraw uses the new font.
     */
    protected void refreshFonts(Font font) {
        if (!_element.isselected)
            return;
        _element.familyName = font.getName();
        _element.typeface = FontUtil.createTypeface(_element.familyName);
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
    }
    /**
     * Shows the mirror row only when `isElementMirrorEnabled()` allows it. Layouts without the row
     * are skipped.
     */
    protected void updateMirrorSettingVisibility() {
        if (elementMirrorLinearLayout == null)
            return;

        if (isElementMirrorEnabled())
            elementMirrorLinearLayout.setVisibility(View.VISIBLE);
        else
            elementMirrorLinearLayout.setVisibility(View.GONE);
    }
    /**
     * Refreshes visibility first, then checks the radio that matches the held element's
     * `isMirror`, if both the group and the element exist.
     */
    protected void refreshMirrorSetting() {
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup == null)
            return;
        if (_element == null)
            return;
        elementMirrorRadioGroup.check(_element.isMirror ? R.id.rb_mirror2 : R.id.rb_mirror1);
    }

    /**
     * Loads the selected table cell's value from the sheet. Row, column and mode are read as
     * strings, and empty or non-positive values fall back to row 1, column 0 and mode 0. The row
     * must be below size and the column below the header size; otherwise the cell is left
     * untouched.
     */
    public void changeDataExecl() {
        if (_element == null) {
            return;
        }
        if (this instanceof TableAttr) {
            String position = ((TableAttr) this).getSelectedPosition();
            String rowIndex = ((TableIndustryElement) _element).textExcelRowIndex.get(position);
            String index = ((TableIndustryElement) _element).textExcelColIndex.get(position);
            String inputMode = ((TableIndustryElement) _element).textInputMode.get(position);
            int rowData = !TextUtils.isEmpty(rowIndex) && Integer.valueOf(rowIndex) > 0 ? Integer.valueOf(rowIndex) : 1;
            int indexData = !TextUtils.isEmpty(index) && Integer.valueOf(index) > 0 ? Integer.valueOf(index) : 0;
            int inputModeData = !TextUtils.isEmpty(inputMode) && Integer.valueOf(inputMode) > 0 ? Integer.valueOf(inputMode) : 0;
            if (DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
                List<String> datalList = DrawArea.labelView.getLabel().excelDataSource.get(0);
                if (rowData < DrawArea.labelView.getLabel().excelDataSource.size()) {
                    List<String> dataContentList = DrawArea.labelView.getLabel().excelDataSource.get(rowData);
                    if (indexData >= 0 && indexData < datalList.size()) {
                        String sourcecolname = datalList.get(indexData);//表头
                        tvDataListingName.setText(sourcecolname);
                        String _content = "";
                        if (dataContentList.size() == 0) {
                            if (inputModeData == 1) {
                                ((TableIndustryElement) _element).contentmap.put(position, "12345678");
                            } else {
                                ((TableIndustryElement) _element).contentmap.put(position, "");
                            }
                        } else {
                            if (dataContentList.size() > indexData) {
                                _content = dataContentList.get(indexData);
                            }
                        }
                        // Both branches store the cell text (or "" when the row is too short) into
                        // `contentmap` under the cell key. They also show it in the content field
                        // and record the header name for the cell.
                        Pattern pattern = Pattern.compile("[0-9]*");
                        if (pattern.matcher(_content).matches()) {
                            if (dataContentList != null && indexData < dataContentList.size()) {
                                String content = dataContentList.get(indexData);
                                if (!TextUtils.isEmpty(content)) {
                                    ((TableIndustryElement) _element).contentmap.put(position, content);
                                } else {
                                    ((TableIndustryElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableIndustryElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableIndustryElement) _element).contentmap.get(position));
                            ((TableIndustryElement) _element).textExcelSourceColName.put(position, sourcecolname);
                        } else {
                            if (dataContentList != null && indexData < dataContentList.size()) {
                                String content = dataContentList.get(indexData);
                                if (content != "") {
                                    ((TableIndustryElement) _element).contentmap.put(position, content);
                                } else {
                                    ((TableIndustryElement) _element).contentmap.put(position, "");
                                }
                            } else {
                                ((TableIndustryElement) _element).contentmap.put(position, "");
                            }
                            textContent.setText(((TableIndustryElement) _element).contentmap.get(position));
                            ((TableIndustryElement) _element).textExcelSourceColName.put(position, sourcecolname);
                        }
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.refreshImage();
                    }
                }
            }
        }
        // Runs for every panel, not only `TableAttr`, and casts `_element` to
        // `TableIndustryElement`, so it must only be called while a table element is held. The
        // indicator shows the stored row string over the last data row.
        String position = getSelectedPosition();
        String rowIndex = ((TableIndustryElement) _element).textExcelRowIndex.get(position);
        tv_datapages.setText(rowIndex + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));
        _element.isselected = true;
    }

    /**
     * Fills a non-table element from the sheet at its current row and column. It does nothing
     * unless data is loaded and an element is held. A negative row becomes 1. A row past the end
     * leaves the row list null, so the content falls back to a default.
     */
    public void changeData() {
        if (DrawArea.labelView.getLabel().excelDataSource != null
                && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
            if (_element != null) {
                if (_element.dataSourceRowIndex < 0) {
                    _element.dataSourceRowIndex = 1;
                }
                List<String> datalList = DrawArea.labelView.getLabel().excelDataSource.get(0);
                List<String> dataContentList = null;
                if (_element.dataSourceRowIndex < DrawArea.labelView.getLabel().excelDataSource.size()) {
                    dataContentList = DrawArea.labelView.getLabel().excelDataSource.get(_element.dataSourceRowIndex);
                }
                // Only a bound column, 0 or more, loads content. The column must also be below the
                // header length, or the header lookup throws.
                if (_element.dataSourceColIndex >= 0) {
                    String sourcecolname = "";
                    if (datalList != null && datalList.size() > 0) {
                        sourcecolname = datalList.get(_element.dataSourceColIndex);
                    }
                    tvDataListingName.setText(sourcecolname);
                    String _content = _context.getString(R.string.text);

                    // The cell value is used when the row has that column. Otherwise type 2
                    // elements get the default "12345678" and all others get the localized text
                    // string.
                    if (dataContentList != null && dataContentList.size() != 0
                            && dataContentList.size() > _element.dataSourceColIndex) {//得到内容
                        _content = dataContentList.get(_element.dataSourceColIndex);
                    } else if (_element.type == 2) {
                        _element._content = "12345678";//默认内容
                    } else {
                        _element._content = _context.getString(R.string.text);
                    }
                    // Values made only of ASCII letters, digits, space and `+-/%$_.` are copied
                    // into the element. For type 2 elements, other values only update the column
                    // name, so their content stays as set above. For example, a type 2 cell "12AB"
                    // is copied, while "é1" is not.
                    Pattern pattern = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");
                    if (pattern.matcher(_content).matches()) {
                        if (dataContentList != null && _element.dataSourceColIndex < dataContentList.size()) {
                            String content = dataContentList.get(_element.dataSourceColIndex);
                            if (content != "") {
                                _element._content = content;
                            } else {
                                _element._content = "";
                            }
                        } else {
                            _element._content = "";
                        }
                        textContent.setText(_element._content);
                        _element.dataSourceColName = sourcecolname;
                    } else {
                        if (_element.type == 2) {
                            _element.dataSourceColName = sourcecolname;
                        } else {
                            if (dataContentList != null && _element.dataSourceColIndex < dataContentList.size()) {
                                String content = dataContentList.get(_element.dataSourceColIndex).toString();
                                if (content != "") {
                                    _element._content = content;
                                } else {
                                    _element._content = "";
                                }
                            } else {
                                _element._content = "";
                            }
                            textContent.setText(_element._content);
                            _element.dataSourceColName = sourcecolname;
                        }
                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
                // After loading, the same row is pushed to every selected imported element through
                // `exceltext`.
                tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));
                _element.isselected = true;
                exceltext(_element.dataSourceRowIndex);
            }
        }
    }



    /**
     * Makes the navigation buttons, the input-mode radios and the step buttons clickable again.
     * Every field used here exists only on panels built with `isBindExcel` true.
     */
    public void updateListener() {
        llDataListing.setClickable(true);//选择列表
        iv_begin.setClickable(true);//点击重置
        previous.setClickable(true);//上一条数据
        next.setClickable(true);//下一条数据
        iv_shadowe.setClickable(true);//最后一条数据
        //0手工输入,1导入
        for (int i = 0; i < radioGroupInputMode.getChildCount(); i++) {
            View item = radioGroupInputMode.getChildAt(i);
            item.setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    /**
     * Returns the key of the first cell in `callarray`, with parentheses removed. For example,
     * "(a)|(b)" gives "a". If the first entry is empty, as in "|(b)", the second entry is used,
     * giving "b". An empty `callarray` gives "". `_element` must be a `TableIndustryElement`.
     */
    String getSelectedPosition(){
        String selectedPosition = "";
        if (!TextUtils.isEmpty(((TableIndustryElement) _element).callarray)) {
            String[] callarray = (((TableIndustryElement) _element).callarray).split("\\|");
            if (callarray != null && callarray.length > 0) {
                if (!TextUtils.isEmpty(callarray[0])) {
                    callarray[0] = callarray[0].replace("(", "");
                    selectedPosition = callarray[0].replace(")", "");
                } else {
                    callarray[1] = callarray[1].replace("(", "");
                    selectedPosition = callarray[1].replace(")", "");
                }
            }
        }
        return selectedPosition;
    }

    /**
     * Mirroring is turned off when the activity's mirror label type is 1 or 2, and on for any
     * other value. Subclasses may override this.
     */
    protected boolean isElementMirrorEnabled() {
        if (_context.mirrorLabelType == 1
                || _context.mirrorLabelType == 2)
            return false;
        return true;
    }

    /**
     * Checks the first or second child of the input-mode group according to `inputMode`: 0 or
     * below selects the first, above 0 selects the second. Only text, 1D barcode, 2D barcode and
     * table elements are handled; other types are ignored.
     */
    public void radio(IndustryElement model) {
        if (model == null) {
            return;
        }
        if (model instanceof TextIndustryElement || model instanceof Barcode2DIndustryElement || model instanceof Barcode1DIndustryElement || model instanceof TableIndustryElement) {

            RadioButton rb = (RadioButton) radioGroupInputMode.getChildAt(model.inputMode > 0 ? 1 : 0);
            rb.setChecked(true);
        }
    }

    private void skip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        // Reuses the `dialog_height` layout for a row-number prompt. The key listener limits input
        // to the ten digits.
        View view = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.tv_1)).setText(_context.getResources().getString(R.string.yltz));
        ((TextView) view.findViewById(R.id.tv_2)).setText(_context.getResources().getString(R.string.qsrtzy));
        EditText et_height = view.findViewById(R.id.height_et);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        et_height.setKeyListener(DigitsKeyListener
                .getInstance("0123456789"));
        // The 300 ms post runs after `dialog.show()` below, so focus and the soft keyboard are
        // requested only once the dialog is on screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height
                        .getContext().getSystemService(_context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that does not parse, including an empty field, stays 0 and is refused like
                // any number below 1. Numbers above the last data row (size-1) get a different
                // toast. The dialog closes in every case.
                String searchPage = et_height.getText().toString();
                int inputPage = 0;
                try {
                    inputPage = Integer.valueOf(searchPage);
                } catch (NumberFormatException e) {
                }
                if (inputPage < 1) {
                    Toast.makeText(_context,
                            "无法跳转到第" + searchPage + "页", Toast.LENGTH_SHORT).show();
                } else {
                    if (inputPage > DrawArea.labelView.getLabel().excelDataSource.size() - 1) {
                        Toast.makeText(_context,
                                _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                    } else {
                        // Tables store the typed text as the row string, so "03" is stored as "03"
                        // and parsed as 3 later. Other elements store the parsed int.
                        if (_element.type == 5) {
                            String position = getSelectedPosition();
                            ((TableIndustryElement) _element).textExcelRowIndex.put(position, searchPage);
                            changeDataExecl();
                        } else {
                            _element.dataSourceRowIndex = inputPage;
                            changeData();
                        }
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Pushes the given row to every selected element of the label whose input mode is imported (1
     * or more).
     */
    private void exceltext(int exceptPos) {
        List<Element> elements = DrawArea.labelView.getLabel().elements;
        for (Element element : elements) {
            //0手工输入,1导入
            if (element.isselected) {
                if (element.inputMode >= 1) {
                    setexceltext(exceptPos, element);
                }
            }
        }
    }
    /**
     * The row is stored even when the element has no bound column; the method then returns before
     * touching the content. Missing rows or columns fall back to "12345678" or "", chosen by the
     * held `_element` type.
     */
    private void setexceltext(int rowData, Element element) {
        element.dataSourceRowIndex = rowData;
        List<String> dataContentList = null;
        if (rowData < DrawArea.labelView.getLabel().excelDataSource.size()) {
            dataContentList = DrawArea.labelView.getLabel().excelDataSource.get(rowData);
        }
        if (element.dataSourceColIndex < 0) {
            return;
        }

        if (dataContentList != null) {//得到内容
            if (element.dataSourceColIndex < dataContentList.size()) {
                String content = dataContentList.get(element.dataSourceColIndex);
                if (!TextUtils.isEmpty(content)) {
                    element._content = content;
                } else {
                    element._content = "";
                }
            } else {
                if (_element.type == 2) {
                    element._content = "12345678";//默认内容
                } else {
                    element._content = "";
                }
            }
        } else {
            if (_element.type == 2) {
                element._content = "12345678";//默认内容
            } else {
                element._content = "";
            }
        }

        element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
    }

    /**
     * Locked elements (`isLock` 1) do not move. Each step is 0.1 × 8 × scale pixels, and the left
     * edge has a floor of 0. The field shows left divided by 8 × scale; for example, left 16 at
     * scale 1 shows 2.
     */
    protected void subX(TextView textX) {
        if (_element.isLock == 1)
            return;
        _element.left = BigDecimalUtils.sub(_element.left, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        if (_element.left < 0) {
            _element.left = 0;
        }
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textX.setText(String.valueOf(BigDecimalUtils.div(_element.left, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }
    /**
     * Moves right by the same 0.1 × 8 × scale step with no upper bound, and refreshes the
     * displayed value the same way as `subX`.
     */
    protected void addX(TextView textX) {
        if (_element.isLock == 1)
            return;
        _element.left = BigDecimalUtils.add(_element.left, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textX.setText(String.valueOf(BigDecimalUtils.div(_element.left, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }

    /**
     * Vertical counterpart of `subX`: it moves up by one step with a floor of 0 and skips locked
     * elements.
     */
    protected void subY(TextView textY) {
        if (_element.isLock == 1)
            return;
        _element.top = BigDecimalUtils.sub(_element.top, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        if (_element.top < 0) {
            _element.top = 0;
        }
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textY.setText(String.valueOf(BigDecimalUtils.div(_element.top, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }
    /**
     * Vertical counterpart of `addX`, with no lower or upper bound beyond the lock check.
     */
    protected void addY(TextView textY) {
        if (_element.isLock == 1)
            return;
        _element.top = BigDecimalUtils.add(_element.top, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textY.setText(String.valueOf(BigDecimalUtils.div(_element.top, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }
    /**
     * Returns at once if the width is already at the element's minimum. Otherwise it shrinks by
     * one step and clamps to that minimum and to at least 1 pixel. A 1D barcode may also reduce
     * its font size when `isReduce()` reports it.
     */
    protected void subWidth(TextView textView) {
        float minWidth = _element.getMinSizes()[0];
        if (_element.width <= minWidth) {
            return;
        }
        _element.width = BigDecimalUtils.sub(_element.width, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        _element.width = Math.max(_element.width, minWidth);
        if (_element.width < 1) {
            _element.width = 1;
        }

        if (_element instanceof Barcode1DIndustryElement) {
            Barcode1DIndustryElement elm = (Barcode1DIndustryElement) _element;
            if (elm.isReduce()) {
                elm.isReduceFontSize();
            }
        }

        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textView.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }
    /**
     * Grows by one step up to the element's maximum width and stops at once when that maximum is
     * already reached.
     */
    protected void addWidth(TextView textView) {
        float maxWidth = _element.getMaxSizes()[0];
        if (_element.width >= maxWidth) {
            return;
        }
        _element.width = BigDecimalUtils.add(_element.width, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        _element.width = Math.min(_element.width, maxWidth);
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textView.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }
    /**
     * Shrinks the height by one step, clamped to the element's minimum height, with no separate
     * 1-pixel floor.
     */
    protected void subHeight(TextView textView) {
        float minHeight = _element.getMinSizes()[1];
        if (_element.height <= minHeight) {
            return;
        }
        _element.height = BigDecimalUtils.sub(_element.height, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        _element.height = Math.max(minHeight, _element.height);
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textView.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }
    /**
     * Grows the height by one step up to the element's maximum height.
     */
    protected void addHeight(TextView textView) {
        float maxHeight = _element.getMaxSizes()[1];
        if (_element.height >= maxHeight) {
            return;
        }
        _element.height = BigDecimalUtils.add(_element.height, BigDecimalUtils.mul(0.1f, 8f, _element.scale));
        _element.height = Math.min(maxHeight, _element.height);
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        textView.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8f, _element.scale), 1)));
    }

    /**
     * Takes a width in millimetres. Empty input or a lone "." is ignored; other text that is not a
     * number makes `parseFloat` throw. Out-of-range input shows a toast and is then clamped: with
     * a 5 to 50 range, input 60 shows "50.0" and stores the pixel width for 50. The width is only
     * stored here; `init()` and the redraw are not called.
     */
    protected void inputElementWidth(String input, TextView mEdit_width) {
        if (TextUtils.isEmpty(input) || ".".equals(input)) {
            return;
        }
        float mmMax = _element.getMmByPix(_element.getMaxSizes()[0]);
        float mmMin = _element.getMmByPix(_element.getMinSizes()[0]);
        float givenwidth = Float.parseFloat(input);
        if (givenwidth > mmMax) {
            TubeToast.show(_context.getString(R.string.not_exceed_maximum) + mmMax);
        }
        if (givenwidth < mmMin) {
            TubeToast.show(_context.getString(R.string.not_minimum_value) + mmMin);
        }
        givenwidth = Math.min(givenwidth, mmMax);//对最大值判断
        givenwidth = Math.max(givenwidth, mmMin);//对最小值判断
        // US symbols make the shown value always use "." as the decimal separator, whatever the
        // device locale.
        DecimalFormat df_gxs = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        mEdit_width.setText(df_gxs.format(givenwidth));
        _element.width = _element.getPixBymm(givenwidth);
    }
    /**
     * Height counterpart of `inputElementWidth`: same ignored inputs, toasts, clamping to the
     * millimetre range and one-decimal display. It converts back to pixels without redrawing.
     */
    protected void inputElementHeight(String heightS, TextView textView) {
        if (TextUtils.isEmpty(heightS) || ".".equals(heightS)) {
            return;
        }
        float mmMax = _element.getMmByPix(_element.getMaxSizes()[1]);
        float mmMin = _element.getMmByPix(_element.getMinSizes()[1]);
        float givenheight = Float.parseFloat(heightS);
        if (givenheight > mmMax) {
            TubeToast.show(_context.getString(R.string.not_exceed_maximum) + mmMax);
        }
        if (givenheight < mmMin) {
            TubeToast.show(_context.getString(R.string.not_minimum_value) + mmMin);
        }
        givenheight = Math.min(givenheight, mmMax);//对最大值判断
        givenheight = Math.max(givenheight, mmMin);//对最小值判断
        DecimalFormat df_gxs = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        textView.setText(df_gxs.format(givenheight));
        _element.height = _element.getPixBymm(givenheight);
    }
}
