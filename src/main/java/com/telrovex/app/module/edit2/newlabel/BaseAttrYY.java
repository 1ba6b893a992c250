/*
 * Binds one label element from the editor canvas to an attribute panel and switches that element
 * between typed text and spreadsheet-row content. The constructor looks up the panel's widgets and
 * wires their click handlers, but only when the panel shows the fill-content section. The handlers
 * read and write the bound element in _element and the shared canvas in DrawAreaYY.dragView, whose
 * lb.excelDataSource holds column names in entry 0 and data rows from entry 1. Page buttons either
 * move the element's data row (input mode 1) or step a trailing number in its text by ddStep.
 * After each change the code refreshes the element and canvas, and changeData also copies the new
 * row into every selected spreadsheet-bound element.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.ExcelListActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses supply the host activity, a layout id and whether the fill-content section exists;
 * the page, mode and step handlers are shared here so every element panel behaves the same.
 */
public abstract class BaseAttrYY extends SuperAttribute {

    /**
     * Element every handler reads and changes; when its type is 5 it is cast to
     * TableIndustryElement, and its per-cell maps are keyed by the string that getSelectedPosition
     * returns.
     */
    public Element _element = null;
    //父容器
    public NewActivityYY _context;
    /**
     * False when the panel has no fill-content section; bindElement then returns early, because
     * the widgets it would touch were never looked up.
     */
    boolean _isBindExcel;
    ImageView iv_begin,previous,next,iv_shadowe;
    public View rl_dibian;
    public View llNow;//填充内容
    public TextView tv_datapages;//页码
    public View llFileName;//文件名
    public TextView tvFileName;//文件名
    public View llDataListing;//数据列
    public TextView tvDataListingName;//数据列名称
    public View llJumpPage;//多页标签
    /**
     * Entry order is fixed: the file-name dialog treats position 0 as the in-app spreadsheet list
     * and positions 1 and 2 as the two external apps.
     */
    private ArrayList<String> excelSource;//excel导入来源
    public RadioGroup radioGroupInputMode;//输入模式
    public TextView textContent,textViewdibian;
    public ImageView scanGetContent;//扫码填充
    private ImageView jia_x_dibian,jian_x_dibian;

    public View contentView;

    /**
     * resId is looked up in the activity, and every widget below is then found inside that root
     * view, so the layout must contain all of the ids used here.
     */
    public BaseAttrYY(NewActivityYY context, int resId, boolean isShowFillContent) {
        _context = context;
        _isBindExcel = isShowFillContent;//标识是否显示 填充内容
        contentView = context.findViewById(resId);//根布局
        // Without the fill-content section none of the widgets below are looked up or wired, and
        // they stay null.
        if (!isShowFillContent) return;
        textContent = contentView.findViewById(R.id.tv_now);//填充内容
        scanGetContent = contentView.findViewById(R.id.iv_scan_get_content);//扫码填充

        tv_datapages=(TextView)contentView.findViewById(R.id.tv_datapages);//页码
        // Tapping the page label opens a dialog for typing a page number; see skip().
        tv_datapages.setOnClickListener(new View.OnClickListener() { //跳页功能
            @Override
            public void onClick(View view) {
                skip();
            }
        });
        iv_begin=(ImageView)contentView.findViewById(R.id.iv_begin);//跳到起始页
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each radio button carries its mode as a numeric tag, and the checked button's
                // tag decides the branch: 1 means the content comes from spreadsheet rows, any
                // other value means typed text.
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//获取模式
                if (inputMode == 1) {
                    // Table elements keep one row index per selected cell in textExcelRowIndex,
                    // stored as a string, instead of the single dataSourceRowIndex.
                    if (_element.type == 5) {
                        String lastPos = getSelectedPosition();//获取当前选中的单元格
                        ((TableIndustryElement) _element).textExcelRowIndex.put(lastPos, "1");
                        changeDataExecl();
                    } else {
                        // Row 1 is the first data row, because changeData reads entry 0 of
                        // excelDataSource as the column names.
                        _element.dataSourceRowIndex = 1;//行数
                        changeData();
                    }
                } else {
                    //文本填充，跳页到首页
                    if ( FormatUtil.isNumeric(_element._content) )  _element._content="1";
                    // In text mode, "first page" sets the text to "1" only when the whole text is
                    // numeric; any other text is redrawn unchanged.
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);//更新文本
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();//更新界面
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        //previous与next 都是同样的，分别是向前向后一页
        previous=(ImageView)contentView.findViewById(R.id.previous);//上一页
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//获取模式

                if (inputMode == 1) {
                    if (_element.type == 5) {
                        String lastPos = getSelectedPosition();//获取当前选中的单元格
                        // A cell with no stored row counts as row 1, so pressing previous on it
                        // keeps it at row 1.
                        int row = 1;
                        String posValue = ((TableIndustryElement) _element).textExcelRowIndex.get(lastPos);
                        if (!TextUtils.isEmpty(posValue)) {
                            row = Integer.valueOf(posValue);
                        }
                        // The row stays at 1 or above, for example stored "3" becomes 2 and stored
                        // "1" stays 1.
                        row = row-1 ;
                        row = row>= 1 ? row : 1;
                        ((TableIndustryElement) _element).textExcelRowIndex.put(lastPos, String.valueOf(row));
                        changeDataExecl();
                    } else {
                        // Moves the row back by one and keeps it at 1 or above, so row 0, the
                        // header, is never selected.
                        _element.dataSourceRowIndex =_element.dataSourceRowIndex-1;//行数
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex>1 ?_element.dataSourceRowIndex: 1;//判断是否越界限
                        changeData();
                    }
                }
                //文本填充，由于可能每页数字不同，所以是处理了填充为数字与非数字的场景
                else {
                    //数字
                    if(FormatUtil.isNumeric(_element._content) && _element._content!=""){
                        // Numeric text moves down by the step and stays at 1 or above, for example
                        // "5" with ddStep 2 gives "3", and "2" with ddStep 2 gives 0, which
                        // becomes "1".
                        long num = Long.parseLong(_element._content);
                        long num1=num-_element.ddStep;
                        num1=num1>1 ? num1 : 1;
                        _element._content=String.valueOf(num1);
                    }else{//字符串（除去末尾的数字才会累加）
                        //原理就是截取末尾的数字去累加。只处理数字，字母和字符会保持不变
                        //具体实现：1，正则匹配，若存在数字则替换其中的数字再重新拼接，原理：截取开始位置到数字开始位置，再拼接新数字  2，判空。
                        Pattern pattern = Pattern.compile("\\d+$"); // 匹配字符串末尾的数字
                        Matcher matcher = pattern.matcher(_element._content);
                        // When the text has no trailing digits nothing changes, and the text is
                        // still redrawn.
                        if (matcher.find()){
                            long num = Long.parseLong(matcher.group());
                            long num1=num-_element.ddStep;
                            num1=num1>1 ? num1 : 1;
                            // The digits at the end are replaced and the prefix is kept, for
                            // example "A09" with ddStep 1 becomes "A8"; this path adds no leading
                            // zeros.
                            _element._content = _element._content.substring(0,_element._content.length()-matcher.group().length())+String.valueOf(num1);
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);//更新文本
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();//更新界面
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        next=(ImageView)contentView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//获取模式

                if (inputMode == 1) {
                    if (_element.type == 5) {
                        String lastPos = getSelectedPosition();//获取当前选中的单元格
                        // A cell with no stored row starts from row 1, so the first next moves it
                        // to row 2.
                        int row = 1;
                        String posValue = ((TableIndustryElement) _element).textExcelRowIndex.get(lastPos);
                        if (!TextUtils.isEmpty(posValue)) {
                            row = Integer.valueOf(posValue);
                        }
                        row = row + 1;
                        // The last data row is size-1 of excelDataSource, for example 11 entries
                        // give at most row 10.
                        row = row > DrawAreaYY.dragView.lb.excelDataSource.size()-1 ? DrawAreaYY.dragView.lb.excelDataSource.size() - 1 : row;
                        ((TableIndustryElement) _element).textExcelRowIndex.put(lastPos, String.valueOf(row));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex =_element.dataSourceRowIndex+1;//行数
                        // An unset row of -1 becomes 0 after the increment and then jumps to 2.
                        // The result is then kept at the last data row or below, for example row 3
                        // with 5 entries stays 4 at most.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex>0 ?_element.dataSourceRowIndex: 2;//判断是否越界限
                        int lastRow = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex<lastRow ?_element.dataSourceRowIndex: lastRow;
                        changeData();
                    }
                    //文本填充，由于可能每页数字不同，所以是处理了填充为数字与非数字的场景
                } else {
                    //数字（最大值限制为16位）
                    String add0="",add1="";
                    if(FormatUtil.isNumeric(_element._content) && _element._content!=""){
                        // BigInteger is used so that 16-digit values do not overflow, and the sum
                        // is capped at sixteen nines.
                        BigInteger maxNum=new BigInteger("9999999999999999");
                        BigInteger num = new BigInteger(_element._content);
                        int oldlen=_element._content.length();
                        BigInteger num1=num.add(BigInteger.valueOf(_element.ddStep));
                        num1 = num1.min(maxNum);
                        // Zeros are added back to the original length, for example "007" plus 1
                        // gives 8, which is 2 digits shorter, so the text becomes "008"; "099"
                        // plus 1 gives "100" and no zeros are added.
                        int len=oldlen-String.valueOf(num1).length();//需要补几个0
                        for (int i = 0; i < len; i++) add0+="0";
                        _element._content=add0+String.valueOf(num1);
                    }else{//字符串（除去末尾的数字才会累加）
                        //原理就是截取末尾的数字去累加。只处理数字，字母和字符会保持不变
                        //具体实现：1，正则匹配，若存在数字则替换其中的数字再重新拼接，原理：截取开始位置到数字开始位置，再拼接新数字  2，判空。
                        Pattern pattern = Pattern.compile("\\d+$"); // 匹配字符串末尾的数字
                        Matcher matcher = pattern.matcher(_element._content);
                        if (matcher.find()){
                            BigInteger maxNum=new BigInteger("9999999999999999");
                            BigInteger num = new BigInteger(matcher.group());
                            BigInteger num1=num.add(BigInteger.valueOf(_element.ddStep));
                            num1 = num1.min(maxNum);
                            // The padding is the original length minus the new number's length
                            // minus the prefix length. For example "AB007" with ddStep 1 gives 8,
                            // so len = (5-1)-2 = 2 and the text becomes "AB008"; "A09" becomes
                            // "A10" with len 0.
                            int len=(_element._content.length()-String.valueOf(num1).length())-_element._content.substring(0,_element._content.length()-matcher.group().length()).length();//需要补几个0
                            for (int i = 0; i < len; i++) add1+="0";
                            _element._content = _element._content.substring(0,_element._content.length()-matcher.group().length())+add1+String.valueOf(num1);
                        }
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);//更新文本
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();//更新界面
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        iv_shadowe=(ImageView)contentView.findViewById(R.id.iv_shadowe);//跳到末尾页
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int inputMode = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());//获取模式

                if (inputMode == 1) {
                    // Last-page moves to the final entry of excelDataSource; entry 0 holds the
                    // column names.
                    int lastRow = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (_element.type == 5) {
                        String lastPos = getSelectedPosition();//获取当前选中的单元格
                        ((TableIndustryElement) _element).textExcelRowIndex.put(lastPos, String.valueOf(lastRow));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = lastRow;//行数
                        changeData();
                    }
                } else {
                    //文本填充，跳页到末尾页
                    if (FormatUtil.isNumeric(_element._content) )  _element._content="9999999999999999";//数字（最大值限制为16位）
                    // In text mode, numeric text was set above to sixteen nines, the same limit
                    // next uses; other text is redrawn unchanged.
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);//更新文本
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();//更新界面
                    DrawAreaYY.dragView.sendNoitcs(_element);                }
            }
        });
        rl_dibian = contentView.findViewById(R.id.rl_dibian);//递增变量布局
        llNow = contentView.findViewById(R.id.ll_now);//填充内容
        llFileName = contentView.findViewById(R.id.ll_file_name);//文件名
        this.tvFileName = contentView.findViewById(R.id.tv_file_name);//文件名
        llDataListing = contentView.findViewById(R.id.ll_data_listing);//数据列
        tvDataListingName = contentView.findViewById(R.id.tv_data_listing_name);//数据列名称
        llJumpPage = contentView.findViewById(R.id.ll_jump_page);//多页标签
        // The labels come from string resources and are shown by the file-name dialog in this
        // order.
        excelSource = new ArrayList<>();//excel导入来源列表
        excelSource.add(_context.getString(R.string.my_import_excel));
        excelSource.add(_context.getString(R.string.qq_import_excel));
        excelSource.add(_context.getString(R.string.wechat_import_excel));
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing an entry either opens the in-app spreadsheet picker or launches an
                    // external app from which the user can share a file.
                    new ListDialog(_context, excelSource, new ListDialog.OnItemClick() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (pos == 0) {
                                // The picked file comes back to the host activity's
                                // onActivityResult with request code 2424.
                                _context.startActivityForResult(new Intent(_context, ExcelListActivity.class), 2424);
                            } else if (pos == 1) {
                                try{
                                    Intent intent = new Intent();
                                    // The external app is started by its package and activity
                                    // name. If it is not installed, startActivity throws, and the
                                    // catch shows a toast asking whether it is installed.
                                    ComponentName cop = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                                    intent.setComponent(cop);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    _context.startActivity(intent);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    TubeToast.show(_context.getString(R.string.whether_to_install_qq));
                                }
                            } else if (pos == 2) {
                                try{
                                    Intent intent = new Intent();
                                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.setAction(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(comp);
                                    _context.startActivity(intent);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    TubeToast.show(_context.getString(R.string.whether_to_install_wechat));
                                }
                            }
                        }
                    });
                }
            });
        }
        radioGroupInputMode = contentView.findViewById(R.id.radio3);//输入模式
        // Text-mode button: the layout switches to typed content and the step controls even when
        // no element is bound.
        contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNow.setVisibility(View.VISIBLE);
                rl_dibian.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                // The element's spreadsheet binding is cleared only when a data source is loaded;
                // with none, the mode change is all that happens.
                if (_element == null) return;
                _element.inputMode = 0;//将输入模式改为文本框
                tv_datapages.setText(_element._content);
                if (_element.type == 5) {
                    if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
                        return;
                    }
                    tvFileName.setText("");
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                    _element.dataSourceRowIndex = -1;
                    Log.i("TAG","这里改变了");

                    _element.dataSourceColIndex = -1;
                    // callarray holds parenthesised cell keys separated by "|". Each piece longer
                    // than 2 characters has its parentheses removed and is used to drop that
                    // cell's row, column, column-name and input-mode entries.
                    String[] typs = ((TableIndustryElement) _element).callarray.split("\\|");
                    for (int i = 0; i < typs.length; i++) {
                        if ((typs[i]).length() > 2) {

                            typs[i] = typs[i].replace("(", "");
                            typs[i] = typs[i].replace(")", "");
                            ((TableIndustryElement) _element).textExcelRowIndex.remove(typs[i]);
                            ((TableIndustryElement) _element).textExcelColIndex.remove(typs[i]);
                            ((TableIndustryElement) _element).textExcelSourceColName.remove(typs[i]);

                            ((TableIndustryElement) _element).textInputMode.remove(typs[i]);
                        }
                    }

                } else {
                    if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0){
                        return;
                    }
                    tvFileName.setText("");
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                    // Both indices are set to -1. changeData then resets the row to 1 and skips
                    // the content update because the column is negative, so only the page label
                    // and the spreadsheet-bound selected elements are refreshed.
                    _element.dataSourceRowIndex = -1;
                    Log.i("TAG","这里改变了");
                    _element.dataSourceColIndex = -1;
                    changeData();
                }
            }
        });
        // Spreadsheet-mode button: mode 1 is stored even when no data source is loaded, so
        // bindElement later shows this mode again only if data exists.
        contentView.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);

                if (_element == null) return;
                if (_element.type == 5) {
                    _element.inputMode = 1;
                    if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0)
                        return;
                    changeDataExecl();
                } else {
                    _element.inputMode = 1;
                    if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0)
                        return;
                    tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                    llDataListing.setVisibility(View.VISIBLE);
                    llJumpPage.setVisibility(View.VISIBLE);
                    // On the first switch the element binds to column 0 and data row 1, the first
                    // row below the column names.
                    if (_element.dataSourceColIndex < 0) {
                        _element.dataSourceColIndex = 0;
                        _element.dataSourceRowIndex = 1;
                    }

                    changeData();
                }
            }
        });
        textViewdibian=(TextView)contentView.findViewById(R.id.text_x_dibian);
        jia_x_dibian=(ImageView)contentView.findViewById(R.id.jia_x_dibian);//加号
        jian_x_dibian=(ImageView)contentView.findViewById(R.id.jian_x_dibian);//减号
        // Step decrement. It does nothing unless an element is bound and selected.
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (_element == null || !_element.isselected) return;
                if (_element.type == 5) {
                    // A table element keeps a separate step per cell in textDdStep. Each cell key,
                    // parsed from callarray the same way as in text mode, is decremented with a
                    // floor of 0; the label shows the value of the last cell handled.
                    String[] typs = ((TableIndustryElement) _element).callarray.split("\\|");
                    for (int i = 0; i < typs.length; i++) {
                        if ((typs[i]).length()>2){
                            typs[i] = typs[i].replace("(","");
                            typs[i]=typs[i].replace(")","");
                            String posValue = ((TableIndustryElement) _element).textDdStep.get(typs[i]);
                            int row = 0;
                            if (!TextUtils.isEmpty(posValue)) {
                                row = Integer.valueOf(posValue);
                            }
                            row = row-1 ;
                            row = row >= 0 ? row : 0;
                            ((TableIndustryElement) _element).textDdStep.put(typs[i], String.valueOf(row));
                            textViewdibian.setText(String.valueOf(row));
                        }
                    }
                }else{
                    // The step never goes below 0, so a step of 0 leaves the stepped text
                    // unchanged.
                    _element.ddStep = Math.max(_element.ddStep - 1, 0);
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });
        // Step increment: it mirrors the decrement, with a ceiling of 999 for both table cells and
        // plain elements.
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null || !_element.isselected) return;
                if (_element.type == 5) {
                    String[] typs = ((TableIndustryElement) _element).callarray.split("\\|");
                    for (int i = 0; i < typs.length; i++) {
                        if ((typs[i]).length()>2){
                            typs[i] = typs[i].replace("(","");
                            typs[i]=typs[i].replace(")","");
                            String posValue = ((TableIndustryElement) _element).textDdStep.get(typs[i]);
                            int row = 0;
                            if (!TextUtils.isEmpty(posValue)) {
                                row = Integer.valueOf(posValue);
                            }
                            row = row+1 ;
                            row = row > 999 ? 999 : row;
                            ((TableIndustryElement) _element).textDdStep.put(typs[i], String.valueOf(row));
                            textViewdibian.setText(String.valueOf(row));
                        }
                    }

                }else{
                    if (_element.ddStep < 999) {
                        _element.ddStep++;
                    }
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }
            }
        });
        // Tapping the step value opens an input dialog prefilled with the current step; the
        // confirmed text goes through StringUtils.convertDdstep and the result becomes ddStep.
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TagAttributeInputDialog(_context,_context.getString(R.string.recursive_variable), _context.getString(R.string.please_enter_variable)
                        , 2,textViewdibian.getText().toString(), 3, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String text) {
                        _element.ddStep=StringUtils.convertDdstep(text);
                        textViewdibian.setText(String.valueOf(_element.ddStep));
                    }
                });
            }
        });

    }



    /**
     * 将ele与抽屉进行绑定操作
     *
     * @param ele 传入的ele
     */
    public void bindElement(Element ele) {
        // The other attribute panel on the activity is unbound first. Rebinding an element with
        // the same entityId returns early and leaves the widgets as they are.
        _context.b1DAttrYY2._element = null;
        if (_element != null && _element.entityId.equals(ele.entityId)) {
            return;
        }
        if (!_isBindExcel) return;
        // With no spreadsheet rows loaded the element is forced back to text mode, so a stored
        // spreadsheet mode is never shown without data.
        if (DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) ele.inputMode = 0;
        if (ele.inputMode == 0) {
            radioGroupInputMode.check(R.id.radio3_btn1);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        } else {
            radioGroupInputMode.check(R.id.radio3_btn3);
            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);
        }
        textViewdibian.setText(String.valueOf(ele.ddStep));
        tvDataListingName.setText(ele.dataSourceColName);
        if (ele.dataSourceColIndex != -1 && ele.dataSourceRowIndex != -1) {
            String dataListingRowTxt = String.valueOf(ele.dataSourceRowIndex);
        }
        if (ele.inputMode == 0) {
            // In text mode the page label shows the content only when a step is set; otherwise it
            // keeps its previous text.
            if(ele.ddStep >0)  tv_datapages.setText(ele._content);//更新标签
        }
    }

    /**
     * 更新表格单元格的页码显示
     */
    public void changeDataExecl() {
        // Shows the selected cell's stored row out of the number of data rows. For example stored
        // "3" with 11 entries gives "3/10"; a cell with no entry shows "null/10".
        String lastPos = getSelectedPosition();//获取当前选中的单元格
        String posValue = ((TableIndustryElement) _element).textExcelRowIndex.get(lastPos);
        tv_datapages.setText(posValue+"/"+(DrawAreaYY.dragView.lb.excelDataSource.size()-1));//更新标签
        // The element is marked selected before the notice is sent, so the receiver treats it as
        // the current element.
        _element.isselected = true;
        DrawAreaYY.dragView.sendNoitcs(_element);
    }

    /**
     * 根据excel数据源更新元素内容
     */
    public void changeData() {
        // Fills the bound element from the row at dataSourceRowIndex and the column at
        // dataSourceColIndex. It then resizes text elements, redraws, updates the page label and
        // copies the row into other selected spreadsheet-bound elements. It returns at once when
        // no data is loaded.
        String columnName;
        if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
            return;
        }
            if (_element != null) {
                // A negative row means the element is unbound and is treated as the first data
                // row.
                if (_element.dataSourceRowIndex < 0) {
                    _element.dataSourceRowIndex=1;
                }
                List<String> rows = DrawAreaYY.dragView.lb.excelDataSource.get(0);//excel的列
                List<String> col = null;
                // A row index past the end leaves col null, which the placeholder branch below
                // handles.
                if (_element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    col = DrawAreaYY.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
                }
                if (_element.dataSourceColIndex >= 0) {
                    // txt starts as the generic text resource and is replaced by the cell text
                    // only when the cell exists; it is the value tested against the pattern.
                    String txt = _context.getString(R.string.text);
                    if (rows != null && rows.size() > 0) {
                        columnName = rows.get(_element.dataSourceColIndex);
                    }else{
                        columnName = "";
                    }
                    tvDataListingName.setText(columnName);
                    // A missing row or cell sets a placeholder: "12345678" for type 2 elements,
                    // the text resource for others.
                    if (col == null || col.size() == 0 || col.size() <= _element.dataSourceColIndex || col == null) {
                        if (_element.type == 2) {
                            _element._content="12345678";
                        }else{
                            _element._content=_context.getString(R.string.text);

                        }

                    }else {
                        String text = "";
                        if (col.size() > _element.dataSourceColIndex) {
                            text = col.get(_element.dataSourceColIndex);
                        }else{
                            text = _context.getString(R.string.text);
                        }
                        txt = text;
                    }
                    // The check allows only ASCII letters, digits, space and + - / % $ _ .
                    // characters.
                    Pattern isStandardCharcterOrNumber = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$");
                        // When txt passes the check, the content is replaced with the cell text,
                        // or with "" when the row or column is missing.
                        if (isStandardCharcterOrNumber.matcher(txt).matches()) {
                            if (col != null) {
                                if (_element.dataSourceColIndex < col.size()) {
                                    String text = col.get(_element.dataSourceColIndex);
                                    if (text != "") { _element._content = text; }else { _element._content="";  }
                                } else {  _element._content="";  }
                            }
                            else {  _element._content="";   }
                            textContent.setText(_element._content);
                            _element.dataSourceColName = columnName;
                        } else {
                            // Type 2 elements reject other cell text with a toast and keep their
                            // current content and column name. Other types take the cell text
                            // anyway.
                            if (_element.type == 2) {
                                Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();
                            }else{
                                if (col != null) {
                                    if (_element.dataSourceColIndex < col.size()) {
                                        Object obj = col.get(_element.dataSourceColIndex);
                                        String text = obj.toString();
                                        if (text != "") {
                                            _element._content=text;
                                        } else {
                                            _element._content="";
                                        }
                                    } else { _element._content="";  }
                                } else {   _element._content="";  }
                                textContent.setText(_element._content);
                                _element.dataSourceColName = columnName;
                            }
                        }
                    // Horizontal text grows to fit its content, with width = length × font size ×
                    // 8 × scale; for example 5 characters, a font size of 3 and scale 1 give 120.
                    // The width is then cut back so the element ends 16×scale before the canvas's
                    // right edge.
                    if (_element.type == 1) {
                        if (_element.rate == 0 || _element.rate == 180) {
                            if ((_element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F) * DrawAreaYY.dragView.lb.scale > _element.width) {
                                _element.width = (_element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F) * DrawAreaYY.dragView.lb.scale;
                            }
                            if (_element.width + _element.left > DrawAreaYY.dragView.getWidth() - (16 * DrawAreaYY.dragView.lb.scale)) {
                                _element.width = DrawAreaYY.dragView.getWidth() - _element.left - (16 * DrawAreaYY.dragView.lb.scale);
                            }
                        }
                        // Rotated text takes the computed width outright, and only its height is
                        // limited to 16×scale above the canvas bottom.
                        if (_element.rate == 90 || _element.rate == 270) {
                            _element.width = (_element._content.length() * Global.fontSize[_element.fontIndex] * 8.0F) * DrawAreaYY.dragView.lb.scale;
                            if (_element.height + _element.top > DrawAreaYY.dragView.getHeight() - (16 * DrawAreaYY.dragView.lb.scale)) {
                                _element.height = DrawAreaYY.dragView.getHeight() - _element.top - (16 * DrawAreaYY.dragView.lb.scale);
                            }
                        }
                    }
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
                // The page label shows the row number over the number of data rows, for example
                // "4/10" with 11 entries. It runs whenever _element is set, even when the column
                // is unset.
                tv_datapages.setText(_element.dataSourceRowIndex+"/"+(DrawAreaYY.dragView.lb.excelDataSource.size()-1));//更新标签
                // Every selected element in spreadsheet mode is moved to the same row, including
                // _element if it is still in that mode.
                exceltext(_element.dataSourceRowIndex);
            }
    }

    /**
     * 恢复各控件为可点击
     */
    public void updateListener() {
        // Sets every page, mode and step control back to clickable.
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous.setClickable(true);
        next.setClickable(true);
        iv_shadowe.setClickable(true);
        int count = radioGroupInputMode.getChildCount();
        for (int i = 0; i < count; i++) {
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    /**
     * Returns the first non-empty "|"-separated piece of callarray with its parentheses removed,
     * for example "(a)|(b)" gives "a". An empty first piece means the second piece is used, and an
     * empty callarray gives "". This string is the key for all per-cell maps.
     */
    String getSelectedPosition() {
            String[] typs = TextUtils.isEmpty(((TableIndustryElement) _element).callarray) ? new String[]{} : ((TableIndustryElement) _element).callarray.split("\\|");
            String lastPos = "";
            if (typs != null && typs.length > 0) {
                if (!TextUtils.isEmpty(typs[0])){
                    typs[0] = typs[0].replace("(", "");
                    lastPos = typs[0].replace(")", "");
                }else{
                    typs[1] = typs[1].replace("(", "");
                    lastPos = typs[1].replace(")", "");
                }

            }
            return lastPos;
        }



    /**
     * For barcode and QR family elements, checks the first radio child for text mode (inputMode 0)
     * and the second for any positive mode; other elements are ignored.
     */
    public void radio(FamilyElement ele) {
        if (ele != null && (ele instanceof BarCodeFamilyElement || ele instanceof QrCodeFamilyElement)) {
            ((RadioButton) radioGroupInputMode.getChildAt(ele.inputMode > 0 ? 1 : 0)).setChecked(true);
        }
    }
    //跳页弹出框
    private void skip() {
        // Page-jump dialog: it takes a page number and, if the number is within the loaded rows,
        // moves the element or selected cell to that row.
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View dialog = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(dialog);
        builder.setCancelable(true);
        AlertDialog aDialog = builder.create();
        TextView title = (TextView) dialog.findViewById(R.id.tv_1);
        title.setText(_context.getResources().getString(R.string.yltz));
        TextView title2 = (TextView) dialog.findViewById(R.id.tv_2);
        title2.setText(_context.getResources().getString(R.string.qsrtzy));
        final EditText et_height = (EditText) dialog.findViewById(R.id.height_et);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        // The key listener accepts only digits, so the entered value cannot be negative or hold
        // letters.
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Focus and the soft keyboard are requested 300 ms later, after the dialog has been shown,
        // and the existing text is selected so typing replaces it.
        new Handler().postDelayed(new Runnable()  {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager imm = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_height, 0);
            }

        }, 300);
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String position = et_height.getText().toString();
                int pos = 0;
                try {
                    // Empty or too-long input fails to parse and leaves pos at 0, which the next
                    // check rejects.
                    pos = Integer.valueOf(position);
                } catch (NumberFormatException ex) {
                }
                // Pages start at 1 because row 0 holds the column names; the upper limit is the
                // number of data rows, size-1.
                if (pos < 1) {
                    Toast.makeText(_context, "无法跳转到第" + position + "页", Toast.LENGTH_SHORT).show();
                } else {
                    //防止跳跃页数超过excel表
                    if (pos> DrawAreaYY.dragView.lb.excelDataSource.size()-1) {
                        Toast.makeText(_context, _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                    }else{
                        //填充内容组件
                        if (_element.type == 5) {
                            // The table cell stores the text exactly as typed, while plain
                            // elements store the parsed int.
                            String lastPos = getSelectedPosition();//获取当前选中的单元格
                            ((TableIndustryElement) _element).textExcelRowIndex.put(lastPos, position);
                            changeDataExecl();
                        } else {
                            _element.dataSourceRowIndex = pos;//行数
                            changeData();
                        }
                    }
                }
                aDialog.dismiss();
            }
        });

        aDialog.show();
    }

    /**
     * The operation record goes to the host activity; nothing is recorded when no activity is
     * attached.
     */
    @Override
    protected void addOperateRecord() {
        if (_context != null) {
            _context.addOperateRecord();
        }
    }

    //更新选中的excel元素
    private void exceltext(int rs) {
        // Only elements that are both selected and in spreadsheet mode (inputMode 1 or more) are
        // moved to the row.
        for (Element ele : DrawAreaYY.dragView.lb.elements) {
            if (ele.isselected && ele.inputMode >= 1) {
                setexceltext(rs, ele);
            }
        }
    }
    /**
     * Sets ele to row rs and fills it from its own column. A type check on the panel's _element,
     * not on ele, decides the filling: for type 2 a non-empty cell copies _element's content, and
     * a missing row or cell gives "12345678"; for other types the cell text is used, or "" when it
     * is missing. A negative column changes only the row index.
     */
    private void setexceltext(int rs, Element ele) {
        ele.dataSourceRowIndex = rs;
            List<String> col = null;
            if (rs < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                col = DrawAreaYY.dragView.lb.excelDataSource.get(rs);
            }
            if (ele.dataSourceColIndex >= 0) {
                if (col != null) {
                    if (ele.dataSourceColIndex < col.size()) {
                        String text = col.get(ele.dataSourceColIndex);
                        if (!TextUtils.isEmpty(text)) {
                            if (_element.type == 2) {
                                ele._content = _element._content;
                            } else {
                                ele._content =  text;
                            }
                        }else { ele._content=""; }
                    } else {
                        if (_element.type == 2) { ele._content="12345678";
                        }else{ ele._content="";  }
                    }
                } else {
                    if (_element.type == 2) {  ele._content="12345678";
                    }else{ ele._content="";  }
                }
                ele.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
    }
}
