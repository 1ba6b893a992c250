/*
 * Drives the Excel data panel of a tube-label element's attribute editor. It binds a view binding
 * to the element being edited and switches that element between manual input (inputMode 0) and
 * Excel input (inputMode 1). In Excel mode the shared sheet from
 * TubePrinterLabelEditActivity.getExcelDataSource() is read with row 0 as column names and rows 1
 * to size-1 as data. Column, row, print range and encoding choices made in dialogs are written
 * back to the element or its TubeLabel, and updateDateRefreshAttributeUi then copies the chosen
 * cell into the element and redraws DrawAreaYY.dragView. Table elements (type 5) keep per-cell
 * state in maps keyed by getSelectedPosition(), other types use the element's own dataSource
 * fields, and bindElement must run before any click or radio change because every handler reads
 * element.
 */
package com.telrovex.app.module.tubeprinter.label.attribute.option;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrExcelBinding;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.dialog.ExcelImportDialog;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.BarCodeRegexUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//Excel数据
public class ExcelOption<T extends TubeElement> implements View.OnClickListener {
    /**
     * View binding for the panel; public so code outside this class can reach its views.
     */
    public LayoutAttrExcelBinding binding;
    /**
     * Encoding choices shown in the format dialog; bindElement and chooseEncodingFormat index it
     * by selection position, and for type 2 they also read each entry's tag.
     */
    private ArrayList<EncodingFormat> list;

    /**
     * Keeps the activity for dialogs, strings and operate records; element stays null until
     * bindElement, so the handlers wired here must not fire before that.
     */
    public ExcelOption(TubePrinterLabelEditActivity activity, View view, ArrayList<EncodingFormat> list) {
        this.activity = activity;
        binding = LayoutAttrExcelBinding.bind(view);
        this.list = list;
        initViews();
        initListener();
    }

    private void initViews() {

    }

    private void initListener() {
        // Radio changes drive the mode switch; the setChecked calls in bindElement reach this
        // listener whenever they change the checked button, so binding an element can also rewrite
        // its input mode state.
        binding.rgInputContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbManualInput://手动输入
                        switchToInput();
                        break;
                    case R.id.rdbExcelInput:
                        switchToExcel();
                        break;
                }
            }
        });
        binding.tvContent.setOnClickListener(this);
        binding.imgScanCode.setOnClickListener(this);
        binding.tvFileName.setOnClickListener(this);
        binding.tvDataColumName.setOnClickListener(this);
        binding.tvDataIndex.setOnClickListener(this);
        binding.btnFirstData.setOnClickListener(this);
        binding.btnPreviewData.setOnClickListener(this);
        binding.btnNextData.setOnClickListener(this);
        binding.btnLastData.setOnClickListener(this);
        binding.tvEncodingFormat.setOnClickListener(this);
        binding.tvPrintStartRange.setOnClickListener(this);
        binding.tvPrintEndRange.setOnClickListener(this);
    }

    /**
     * Puts the element in manual input mode, showing the content field and hiding the Excel file
     * and option rows. For a table only the selected cell is set to "0", and the whole element
     * stays in Excel mode (1) while any other cell key containing a comma is still "1"; e.g. map
     * {"0,0":"0","0,1":"1"} yields inputMode 1. It ends by having the activity refresh the label's
     * Excel status.
     */
    private void switchToInput() {
        TubeToast.cancel();
        binding.layoutQRCodeContent.setVisibility(View.VISIBLE);
        binding.layoutExcelFileName.setVisibility(View.GONE);
        binding.layoutExcelOption.setVisibility(View.GONE);
        if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            tableElement.textInputMode.put(location, "0");
            int inputMode = 0;
            for (Map.Entry<String, String> entry : tableElement.textInputMode.entrySet()) {
                String locationTmp = entry.getKey();
                String inputModeStr = entry.getValue();
                // Only keys holding a comma are counted; any other key in the map is ignored when
                // deciding the element mode.
                if (null != locationTmp && locationTmp.contains(",")) {
                    if ("1".equals(inputModeStr)) {
                        inputMode = 1;
                        break;
                    }
                }
            }
            element.inputMode = inputMode;
        } else if (element.type == 14) {
            binding.layoutQRCodeContent.setVisibility(View.GONE);
            binding.rvTerminalContent.setVisibility(View.VISIBLE);
            element.inputMode = 0;
        } else {
            element.inputMode = 0;
        }
        activity.updateLabelExcelStatues((TubeLabel) element.lb);
    }

    /**
     * Puts the element, or the selected table cell, in Excel mode. The option row is shown only
     * when the sheet has at least one data row below the header, and in that case
     * updateDateRefreshAttributeUi loads the current cell into the element at once. Otherwise the
     * file name is cleared and the option row keeps its previous visibility.
     */
    private void switchToExcel() {
        TubeToast.show(R.string.switch_to_excel);
        binding.layoutExcelFileName.setVisibility(View.VISIBLE);
        binding.layoutQRCodeContent.setVisibility(View.GONE);
        if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            tableElement.textInputMode.put(location, "1");
        } else if (element.type == 14) {
            binding.rvTerminalContent.setVisibility(View.GONE);
        }
        element.inputMode = 1;
        // The size includes the header row, so more than 1 means at least one data row.
        int excelMxaSize = TubePrinterLabelEditActivity.getExcelDataSource().size();
        if (excelMxaSize > 1) {
            binding.layoutExcelOption.setVisibility(View.VISIBLE);
            String fileName = TubePrinterLabelEditActivity.getExcelFileName();
            if (TextUtils.isEmpty(fileName)) {
                fileName = "";
            }
            binding.tvFileName.setText(fileName);
            updateDateRefreshAttributeUi();
        } else {
            binding.tvFileName.setText("");
        }

        activity.updateLabelExcelStatues((TubeLabel) element.lb);
    }

    /**
     * Element being edited; set by bindElement and read by every handler, so it must be bound
     * first.
     */
    protected T element;

    /**
     * Assigns element before touching the radio buttons, because the check-change listener calls
     * switchToInput or switchToExcel, which read it. Then fills in content, file name, column
     * name, the row indicator as "row/dataRows" (e.g. "3/10" for an 11-row sheet) and the label's
     * print range, and hides the rows that do not apply to the element type.
     */
    public void bindElement(T element) {
        this.element = element;
        if (this.element.inputMode == 0) {
            binding.rdbManualInput.setChecked(true);
        } else {
            binding.rdbExcelInput.setChecked(true);
        }
        binding.tvContent.setText(element._content);
        List<List<String>> excelDataSource = TubePrinterLabelEditActivity.getExcelDataSource();
        if (element.inputMode == 1) {
            if (excelDataSource.size() > 1) {
                String fileName = TubePrinterLabelEditActivity.getExcelFileName();
                if (TextUtils.isEmpty(fileName)) {
                    fileName = "";
                }
                binding.tvFileName.setText(fileName);
                binding.tvDataColumName.setText(element.dataSourceColName);
                // This "n/m" text is later parsed by chooseDataIndex, which takes everything
                // before the slash.
                binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + (TubePrinterLabelEditActivity.getExcelDataSource().size() - 1));
            }
        }

        binding.tvPrintStartRange.setText(String.valueOf(((TubeLabel) element.lb).excelPrintRangeStart));
        binding.tvPrintEndRange.setText(String.valueOf(((TubeLabel) element.lb).excelPrintRangeEnd));

        //条码文本框
        if (element.type == 3) {
            // The stored encoding is converted to a position in list and the name at that position
            // is shown, so list must be ordered to match that conversion.
            int position = B2d.changeQrcodeToSelectFormatFromServerFormat(element.encoding);
            binding.tvEncodingFormat.setText(list.get(position).getName());
        } else if (element.type == 1) {
            binding.layoutEncodingFormat.setVisibility(View.GONE);
        } else if (element.type == 2) {
            int position = B1d.changeBarcodeToSelectFormatFromServerFormat(element.bformat);
            binding.tvEncodingFormat.setText(list.get(position).getName());
        } else if (element.type == 5) {
            binding.layoutEncodingFormat.setVisibility(View.GONE);
        } else if (element.type == 14) {
            binding.layoutQRCodeContent.setVisibility(View.GONE);
            binding.layoutEncodingFormat.setVisibility(View.GONE);
            binding.layoutPrintRange.setVisibility(View.GONE);

            binding.layoutDataIndex.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless the element is selected and not locked (isLock 1).
        if (!element.isselected || element.isLock == 1) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvContent:
                inputContent();
                break;
            case R.id.imgScanCode:
                scanCode();
                break;
            case R.id.tvDataColumName://选择数据列名
                chooseColumName();
                break;
            case R.id.tvDataIndex://选择数据行索引
                chooseDataIndex();
                break;
            case R.id.btnFirstData://第一行数据选择
                choosepreviewFirst();
                break;
            case R.id.btnPreviewData:
                choosePreviewPrevious();
                break;
            case R.id.btnNextData:
                choosePreviewNext();
                break;
            case R.id.btnLastData:
                choosePreviewLast();
                break;
            case R.id.tvEncodingFormat:
                chooseEncodingFormat();
                break;
            case R.id.tvFileName:
                chooseExcelFile();
                break;
            case R.id.tvPrintStartRange:
                inputPrintStartRange();
                break;
            case R.id.tvPrintEndRange:
                inputPrintEndRange();
                break;
        }
    }

    //手动输入内容
    protected void inputContent() {
        // Opens a text dialog prefilled with the current content. For a table this is the selected
        // cell's text from contentmap, with length limit 50 and input style 65536; other types
        // pass -1 for both. On confirm, empty or unchanged text is dropped and the type-specific
        // check runs. Only then is the content stored, the element re-initialised, an operate
        // record added and the drawing area redrawn and resized.
        if (element == null) {
            return;
        }
        if (!element.isselected) {
            return;

        }
        String content = element._content;
        String hintTxt = null;
        int limitLength = -1;
        int inputSyle = -1;
        if (element.type == 2) {
            hintTxt = activity.getString(R.string.one_dimensional_code_display_character);
        } else if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            content = tableElement.contentmap.get(location);
            limitLength = 50;
            inputSyle = 65536;
        }

        // Copied into a final local so the anonymous callback can compare the confirmed value with
        // the text the dialog opened with.
        String finalContent = content;
        new TagAttributeInputDialog(activity, "", "", inputSyle, hintTxt, content, limitLength, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String value) {
                // Selection is checked again because it may change while the dialog is open.
                if (!element.isselected) {
                    return;
                }
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                if (value.equals(finalContent)) {
                    return;
                }
                if (element.type == 1) {
                    element._content = value;
                    ((TextTubeElement) element).contentChanged();
                } else if (element.type == 3) {
                    // For encoding 6 the content must pass the DataMatrix rule check or the edit
                    // is abandoned; other encodings accept any text here.
                    if (element.encoding == 6) {//DataMatrix格式判断
                        if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, value, true)) {
                            return;
                        }

                    }

                } else if (element.type == 2) {
                    // Text longer than 80 characters is refused before the rule check; e.g. an
                    // 81-character value shows a toast and leaves the element unchanged.
                    if (value.length() > 80) {
                        TubeToast.show(activity.getString(R.string.cannot_generate_one_dimensional_code));
                        return;
                    }
                    // An empty result from the rule check means the value was rejected; the
                    // returned text is not otherwise used, so value is stored as typed.
                    if (B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, value, true).isEmpty()) {
                        return;
                    }
                } else if (element.type == 5) {
                    TableTubeElement tableElement = (TableTubeElement) element;
                    String location = tableElement.getSelectedPosition();
                    tableElement.contentmap.put(location, value);
                }
                // Shared commit for every type: _content is set for table elements too, and
                // setFontSize runs before init so the layout uses the new size.
                element._content = value;
                element.setFontSize();
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.updateLabelWidthByContent();
                binding.tvContent.setText(value);
            }
        });
    }

    /**
     * Forwards to the activity so each accepted change becomes one operate record.
     */
    protected void addOperateRecord() {
        if (null != activity) {
            activity.addOperateRecord();
        }
    }

    //扫码
    protected void scanCode() {
        // Offers three sources in this order: scan, speech, picture recognition; the chosen
        // position selects the branch below.
        ArrayList<String> list = new ArrayList<>();
        list.add(activity.getString(R.string.scan_it));
        list.add(activity.getString(R.string.speech_recognition));
        list.add(activity.getString(R.string.picture_recognition));
        new ListDialog(activity, list, new ListDialog.OnItemClick() {
            @Override
            public void onItemClick(View selectView, int selectPos) {
                switch (selectPos) {
                    case 0: {
                        // Repeated taps on the item are ignored so only one scan starts.
                        if (CheckDoubleClick.isDoubleClick(selectView)) {
                            break;
                        }
                        // Each supported type gets its own request code; other types keep -1 and
                        // no scan starts.
                        int find = -1;
                        if (element.type == 1) {
                            find = 9960;
                        } else if (element.type == 3) {
                            find = 9961;
                        } else if (element.type == 2) {
                            find = 9962;
                        } else if (element.type == 5) {
                            find = 9963;
                        }
                        if (find != -1) {
                            ScanCodeUtils.startScan(activity, find);
                        }
                    }
                    break;
                    case 1:
                    {
                        // Saved so that a rejected recognition result can be undone in tvContent,
                        // the view handed to the speech helper.
                        final CharSequence oldContent = binding.tvContent.getText();
                        new Speech().setOnVoiceInputListener(activity, binding.tvContent, new Speech.OnSuccessfulRecognition() {
                            @Override
                            public void onSuccessfulRecognition(String speechText) {
                                // Applies the same per-type checks as inputContent, without its
                                // empty, unchanged and 80-character checks.
                                if (element.type == 1) {
                                    element._content = speechText;
                                    ((TextTubeElement) element).contentChanged();
                                } else if (element.type == 3) {
                                    if (element.encoding == 6) {//DataMatrix格式判断
                                        if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, speechText, true)) {
                                            binding.tvContent.setText(oldContent);
                                            return;
                                        }
                                    }

                                } else if (element.type == 2) {
                                    if (B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, speechText, true).isEmpty()) {
                                        binding.tvContent.setText(oldContent);
                                        return;
                                    }
                                } else if (element.type == 5) {
                                    TableTubeElement tableElement = (TableTubeElement) element;
                                    String location = tableElement.getSelectedPosition();
                                    tableElement.contentmap.put(location, speechText);
                                }
                                // Commits the text, records the change, re-initialises and
                                // redraws; the label width is not recomputed on this path.
                                element._content = speechText;
                                addOperateRecord();
                                element.init();
                                DrawAreaYY.dragView.invalidate();
                            }
                        });
                    }
                    break;
                    case 2:
                        // Picture recognition passes a per-type code to Ocr.takePhoto; types
                        // without a branch open nothing.
                        if (element.type == 1) {
                            new Ocr().takePhoto(activity, 9952);
                        } else if (element.type == 3) {
                            new Ocr().takePhoto(activity, 9954);
                        } else if (element.type == 2) {
                            new Ocr().takePhoto(activity, 9956);
                        } else if (element.type == 5) {
                            new Ocr().takePhoto(activity, 9958);
                        }
                        break;
                }
            }
        });
    }

    //额外属性修改
    public void chooseEncodingFormat() {
        // Shows the encoding picker with the current format preselected: type 3 converts the
        // stored encoding, type 2 the stored bformat, and other types start at position 0. A
        // choice is applied only if the current content passes the new format's rules.
        if (!element.isselected) {
            return;
        }
        int selectFormat = 0;
        if (element.type == 3) {
            selectFormat = B2d.changeQrcodeToSelectFormatFromServerFormat(element.encoding);
        } else if (element.type == 2) {
            selectFormat = B1d.changeBarcodeToSelectFormatFromServerFormat(element.bformat);
        }

        new RadioFontSizeUtilDialog(activity, activity.getString(R.string.encode2), selectFormat, this.list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int i) {
                if (element.type == 3) {
                    // The chosen position is converted straight to a stored format; choosing
                    // format 6 first checks the existing content against the DataMatrix rules.
                    int tempFormat = B2d.changeQrcodeToServerFormatFromSelectFormat(i);
                    if (tempFormat == 6) {
                        if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, element._content, true)) {
                            return;
                        }
                    }
                    element.encoding = tempFormat;
                    ((QrCodeTubeElement) element).encodingChanged();
                } else if (element.type == 2) {
                    // One-dimensional formats are resolved through the entry's tag rather than its
                    // position, and the current content is re-checked for the new format. The
                    // adjusted text that comes back replaces _content and the shown text, while an
                    // empty result cancels the change.
                    EncodingFormat tempData = list.get(i);
                    int tempFormat = B1d.changeBarcodeToServerFormatFromSelectFormat(tempData.getTag());
                    String content = B1d.getNewContentWithjudgeContentRule(tempFormat, activity, element._context, element._content, true);
                    if (content.isEmpty()) {
                        return;
                    } else {
                        element.bformat = tempFormat;
                        element._content = content;
                        binding.tvContent.setText(content);
                    }
                }
                // Reached for every type not rejected above, so the name shown always follows the
                // accepted position.
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                EncodingFormat data = list.get(i);
                binding.tvEncodingFormat.setText(data.getName());
            }

            @Override
            public void onCanceled(View v) {

            }

            @Override
            public void onOptionsSelectChanged(int i) {

            }
        }).show();
    }

    //选择excel文件
    protected void chooseExcelFile() {
        // Excel import is refused while the label has a serial number element. If another element
        // or label already uses Excel data, a confirmation is required first; otherwise the import
        // dialog opens directly.
        if (activity.isExistSerialNumberElement()) {
            TubeToast.show(R.string.unable_select_excel_because_serial_number_hint);
            return;
        }
        if (isUsedExcelExceptCurrentElement()) {
            DialogUtils.showConfirmDialog(activity, R.string.tip, R.string.change_excel_tip,
                    R.string.cancel, R.string.confirm_change, new DialogUtils.OnSelectedListener() {
                @Override
                public void onConfirm() {
                    new XPopup.Builder(activity)
                            .asCustom(new ExcelImportDialog(activity))
                            .show();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            new XPopup.Builder(activity)
                    .asCustom(new ExcelImportDialog(activity))
                    .show();
        }
    }

    /**
     * True only when a sheet with data rows is loaded and either another element of this label is
     * in Excel mode (inputMode 1) or LabelDbManager reports Excel use by another label. With no
     * data rows it returns false without checking anything.
     */
    protected boolean isUsedExcelExceptCurrentElement() {
        List<List<String>> excelDataSource = TubePrinterLabelEditActivity.getExcelDataSource();
        if (null != excelDataSource) {
            int excelMxaSize = excelDataSource.size();
            if (excelMxaSize > 1) {
                // The identity comparison skips the element being edited, so its own mode never
                // counts.
                for (Element e : element.lb.elements) {
                    if (e == element) {
                        continue;
                    }
                    if (e.inputMode == 1) {
                        return true;
                    }
                }
                if (LabelDbManager.isUsedExcelExceptCurrentLabel(element.lb.LabelId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the shown start, treating empty text as 1; the text must be a decimal integer, since
     * Integer.parseInt throws otherwise.
     */
    private int getRangeStart() {
        String perStart = binding.tvPrintStartRange.getText().toString();
        return !TextUtils.isEmpty(perStart) ? Integer.parseInt(perStart) : 1;
    }

    /**
     * Same for the shown end, which also defaults to 1 when empty.
     */
    private int getRangeEnd() {
        String perEnd = binding.tvPrintEndRange.getText().toString();
        return !TextUtils.isEmpty(perEnd) ? Integer.parseInt(perEnd) : 1;
    }

    //Excel 打印范围
    protected void inputPrintStartRange() {
        // Asks for the first row to print and stores it on the TubeLabel after checking that it is
        // at least 1 and not above the end currently shown. E.g. with end 20, input 25 is refused
        // and 5 is stored. The value is not compared with the sheet size here.
        String content = binding.tvPrintStartRange.getText().toString();
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(new InputConfirmDialog(activity,
                R.string.please_input_start_print_range, content,
                3, 2,
                new InputConfirmDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String value) {
                        if (TextUtils.isEmpty(value)) {
                            TubeToast.show(R.string.print_range_not_empty);
                            return;
                        }
                        // The dialog must deliver digits, since Integer.parseInt throws on
                        // anything else.
                        int valueInt = Integer.parseInt(value);
                        if (valueInt < 1) {
                            TubeToast.show(R.string.print_range_not_less);
                            return;
                        }
                        int end = getRangeEnd();
                        if (valueInt > end) {
                            TubeToast.show(activity.getString(R.string.print_range_not_than_end));
                            return;
                        }
                        ((TubeLabel) element.lb).excelPrintRangeStart = valueInt;
                        binding.tvPrintStartRange.setText(String.valueOf(valueInt));
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    protected void inputPrintEndRange() {
        // Asks for the last row to print, which must be at least the shown start and at most
        // getExcelDataTotal(). With start 5 and 120 data rows, 3 and 121 are refused and 120 is
        // stored. When no data rows are loaded the total is 0, so every value of 1 or more is
        // refused.
        String content = binding.tvPrintEndRange.getText().toString();
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(new InputConfirmDialog(activity,
                R.string.please_input_end_print_range, content,
                4, 2,
                new InputConfirmDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String value) {
                        if (TextUtils.isEmpty(value)) {
                            TubeToast.show(R.string.print_range_not_empty);
                            return;
                        }
                        int valueInt = Integer.parseInt(value);
                        int start = getRangeStart();
                        if (valueInt < start) {
                            TubeToast.show(R.string.print_range_not_less_start);
                            return;
                        }
                        int total = getExcelDataTotal();
                        if (valueInt > total) {
                            TubeToast.show(activity.getString(R.string.print_range_not_than) + total);
                            return;
                        }
                        ((TubeLabel) element.lb).excelPrintRangeEnd = valueInt;
                        binding.tvPrintEndRange.setText(String.valueOf(valueInt));
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    /**
     * Lists the header row (row 0) as column names and preselects the element's column, or for a
     * table the selected cell's column from getExcelColumIndex. Returns early when there is no
     * data row below the header.
     */
    protected void chooseColumName() {
        if (!element.isselected) {
            return;
        }
        List<List<String>> excelDataSource = TubePrinterLabelEditActivity.getExcelDataSource();
        if (excelDataSource.size() <= 1) {
            return;
        }
        List<String> columNameList = excelDataSource.get(0);
        int selectedIndex = element.dataSourceColIndex;
        if (element != null && element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            int tempColum = tableElement.getExcelColumIndex(location);
            selectedIndex = tempColum;
        }
        new RadioUtilDialog(activity, activity.getString(R.string.Data_listing2), selectedIndex, columNameList, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int i) {
                if (element != null && element.type == 5) {
                    TableTubeElement tableElement = (TableTubeElement) element;
                    // callarray is split on '|'; entries longer than two characters lose their
                    // parentheses and become keys, e.g. "(0,1)|(1,1)" gives "0,1" and "1,1". Each
                    // such key gets row 1 and the chosen column, so the choice applies to every
                    // listed cell, not only the selected one.
                    String[] courseArr = tableElement.callarray.split("\\|");
                    for (int j = 0; j < courseArr.length; j++) {
                        if (courseArr[j].length() > 2) {
                            courseArr[j] = courseArr[j].replace("(", "");
                            courseArr[j] = courseArr[j].replace(")", "");
                            tableElement.textExcelRowIndex.put(courseArr[j], String.valueOf(1));
                            tableElement.textExcelColIndex.put(courseArr[j], String.valueOf(i));
                        }
                    }
                    updateDateRefreshAttributeUi();
                } else {
                    // A new column restarts the preview at the first data row.
                    element.dataSourceColIndex = i;
                    element.dataSourceRowIndex = 1;
                    updateDateRefreshAttributeUi();
                }
            }
        }).show();
    }

    //修改当前为首行数据
    protected void choosepreviewFirst() {

        // Row 1 is the first data row, since row 0 holds the column names.
        if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            tableElement.textExcelRowIndex.put(location, String.valueOf(1));
        } else {
            element.dataSourceRowIndex = 1;
        }
        updateDateRefreshAttributeUi();
    }

    //修改当前为末行数据
    protected void choosePreviewLast() {
        // The last data row is size-1, e.g. 10 for an 11-row sheet. With only a header row this
        // gives 0, and updateDateRefreshAttributeUi then shows its data error instead of loading a
        // cell.
        int lastIndexS = TubePrinterLabelEditActivity.getExcelDataSource().size() - 1;
        if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            tableElement.textExcelRowIndex.put(location, String.valueOf(lastIndexS));
        } else {
            element.dataSourceRowIndex = lastIndexS;
        }
        updateDateRefreshAttributeUi();
    }

    //修改当前为上一条数据
    protected void choosePreviewPrevious() {
        // Steps back one row but never below 1; at row 1 the same index is written back and the UI
        // still refreshes.
        if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            int tempIndex = tableElement.getRowIndex(location);
            if (tempIndex > 1) {
                tempIndex--;
            }
            tableElement.textExcelRowIndex.put(location, String.valueOf(tempIndex));
        } else {
            int lastIndex = element.dataSourceRowIndex;
            if (lastIndex > 1) {
                lastIndex--;
            }
            element.dataSourceRowIndex = lastIndex;
        }
        updateDateRefreshAttributeUi();
    }

    //修改当前为下一条数据
    protected void choosePreviewNext() {
        // Steps forward one row but never past the last data row; e.g. with last row 10, index 10
        // stays 10.
        int lastIndexS = TubePrinterLabelEditActivity.getExcelDataSource().size() - 1;
        if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            int tempIndex = tableElement.getRowIndex(location);
            if (tempIndex < lastIndexS) {
                tempIndex++;
            }
            tableElement.textExcelRowIndex.put(location, String.valueOf(tempIndex));
        } else {
            int lastIndex = element.dataSourceRowIndex;
            if (lastIndex < lastIndexS) {
                lastIndex++;
            }
            element.dataSourceRowIndex = lastIndex;
        }
        updateDateRefreshAttributeUi();
    }

    protected void chooseDataIndex() {
        // Prefills the dialog with the row number before the slash of the "row/total" text. The
        // text must contain a slash, as written by bindElement or updateDateRefreshAttributeUi, or
        // substring throws. Only rows 1 to size-1 are accepted, e.g. 1 to 10 for an 11-row sheet.
        String content = binding.tvDataIndex.getText().toString();
        content = content.substring(0, content.indexOf('/'));
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(new InputConfirmDialog(activity,
                R.string.qsrtzy, content,
                R.string.please_input_data_row, 3, 2,
                new InputConfirmDialog.OnInputListener() {
                    @Override
                    public void onConfirm(String value) {
                        if (TextUtils.isEmpty(value)) {
                            TubeToast.show(R.string.preview_data_row_not_empty);
                            return;
                        }
                        int valueInt = Integer.parseInt(value);
                        int maxIndex = TubePrinterLabelEditActivity.getExcelDataSource().size() - 1;
                        if (valueInt <= 0) {//Label Excel中预览数据行号从1开始
                            TubeToast.show(R.string.preview_data_row_one_start);
                            return;
                        }
                        if (valueInt > maxIndex) {
                            TubeToast.show(activity.getString(R.string.preview_data_row_not_than) + maxIndex);
                            return;
                        }
                        // Tables store the row per selected cell as a string; other elements store
                        // it in dataSourceRowIndex.
                        if (element.type == 5) {
                            TableTubeElement tableElement = (TableTubeElement) element;
                            String location = tableElement.getSelectedPosition();
                            tableElement.textExcelRowIndex.put(location, String.valueOf(valueInt));
                        } else {
                            element.dataSourceRowIndex = valueInt;
                        }
                        updateDateRefreshAttributeUi();
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    //设置元素内容并刷新界面
    public void Currency(String content) {
        // Applies content supplied from outside this panel's dialogs, with the same per-type
        // checks as inputContent but no empty, unchanged or length check. tvContent is updated
        // before _content, and for type 1 contentChanged runs before the common assignment, which
        // stores the same value.
        if (element.type == 1) {
            element._content = content;
            ((TextTubeElement) element).contentChanged();
        } else if (element.type == 3) {
            if (element.encoding == 6) {//DataMatrix格式判断
                if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(activity, content, true)) {
                    return;
                }
            }

        } else if (element.type == 2) {
            if (B1d.getNewContentWithjudgeContentRule(element.bformat, activity, element._context, content, true).isEmpty()) {
                return;
            }
        } else if (element.type == 5) {
            TableTubeElement tableElement = (TableTubeElement) element;
            String location = tableElement.getSelectedPosition();
            tableElement.contentmap.put(location, content);
        }

        binding.tvContent.setText(content);
        element._content = content;
        element.init();
        addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Stores content on the given element, putting "12345678" in place of empty type-2 content and
     * "0" in place of empty type-3 content; other types keep the empty value. A non-empty type-2
     * value that fails isBarCode128 is still stored, and a toast is shown only when showTip is
     * true.
     */
    protected void setElementContent(T element, String content, boolean showTip) {
        if (TextUtils.isEmpty(content)) {
            if (element.type == 2) {
                content = "12345678";
            } else if (element.type == 3) {
                content = "0";
            }
        } else {
            if (element.type == 2) {
                if (!BarCodeRegexUtils.isBarCode128(content)) {
                    if (showTip) {
                        TubeToast.show(R.string.bzcywmgs);
                    }
                }
            }
        }
        element._content = content;
    }

    //界面刷新
    @SuppressLint("SetTextI18n")
    public void updateDateRefreshAttributeUi() {
        // The file name, option row and print range are refreshed even for an unselected element;
        // the rest runs only for the selected one. With data rows present it loads the chosen cell
        // (for terminals, a whole column) into the element, re-initialises it, records the change
        // and redraws and resizes the label. Otherwise it shows a data error toast.
        binding.tvFileName.setText(TubePrinterLabelEditActivity.getExcelFileName());
        binding.layoutExcelOption.setVisibility(View.VISIBLE);
        binding.tvPrintStartRange.setText(String.valueOf(((TubeLabel) element.lb).excelPrintRangeStart));
        binding.tvPrintEndRange.setText(String.valueOf(((TubeLabel) element.lb).excelPrintRangeEnd));

        if (!element.isselected) {
            return;
        }
        List<List<String>> excelDataSource = TubePrinterLabelEditActivity.getExcelDataSource();
        if (excelDataSource.size() > 1) {
            List<String> columNameList = excelDataSource.get(0);
            // The element's own column is checked against the header length for every type, tables
            // included, and the refresh stops with a log line when it is out of range.
            if (element.dataSourceColIndex >= columNameList.size()) {
                LogUtils.i("element.dataSourceColIndex:" + element.dataSourceColIndex + ", columNameList.size:" + columNameList.size());
                return;
            }
            if (element.type == 5) {
                TableTubeElement tableElement = (TableTubeElement) element;
                String location = tableElement.getSelectedPosition();
                int tempColum = tableElement.getExcelColumIndex(location);
                if (tempColum >= columNameList.size()) {
                    LogUtils.i("tempColum:" + tempColum + ", columNameList.size:" + columNameList.size());
                    return;
                }
                // The column index and header name are written back for the cell so they follow
                // the current sheet.
                tableElement.textExcelColIndex.put(location, String.valueOf(tempColum));
                String columName = columNameList.get(tempColum);
                tableElement.textExcelSourceColName.put(location, columName);
                binding.tvDataColumName.setText(columName);
                int tempIndex = tableElement.getRowIndex(location);
                if (tempIndex >= excelDataSource.size()) {
                    tempIndex = excelDataSource.size() - 1;
                }
                // The clamped row is saved back, so the cell's stored row and the shown
                // "row/total" agree.
                tableElement.textExcelRowIndex.put(location, String.valueOf(tempIndex));
                binding.tvDataIndex.setText(tempIndex + "/" + (excelDataSource.size() - 1));
                // A row kept from a longer, earlier sheet is moved to the last row of the current
                // sheet above, so it never indexes past the end.
                List<String> tempRow = excelDataSource.get(tempIndex);
                // Assumes each data row is at least as long as the header, which is the only
                // length checked above.
                String tempContent = tempRow.get(tempColum);
                tableElement.contentmap.put(location, tempContent);
                element._content = tempContent;
                binding.tvContent.setText(tempContent);
            } else if (element.type == 14) {//切换excel数据界面刷新终端规则排列
                // The column name is refreshed from the header; the row indicator is shown without
                // clamping the stored row index.
                element.dataSourceColName = columNameList.get(element.dataSourceColIndex);
                binding.tvDataColumName.setText(element.dataSourceColName);
                binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + (excelDataSource.size() - 1));
                //修改TerminalCellBean内容单元格数量
                TerminalTubeElement terminalTubeElement = (TerminalTubeElement) element;
                // One cell per data row, capped at 80; e.g. 100 rows with header give 99, a toast
                // is shown and 80 cells are built. The cells are cleared and recreated by
                // setCellCount, then cell i-1 takes row i's value in the chosen column.
                int cellCount = excelDataSource.size() - 1;//可能大于80个
                if (cellCount > 80) {
                    TubeToast.show(activity.getString(R.string.terminal_cell_count_only_80));
                    cellCount = 80;
                }
                terminalTubeElement.terminalCellBeans.clear();
                terminalTubeElement.setCellCount(cellCount);
                for (int i = 1; i <= cellCount; i++) {
                    String content = excelDataSource.get(i).get(element.dataSourceColIndex);
                    terminalTubeElement.terminalCellBeans.get(i - 1).setContent(content);
                }
                // The terminal attribute panel is refreshed so its count and cell list match the
                // rebuilt cells.
                activity.terminalAttribute.binding.tvTerminalNumber.setText(String.valueOf(terminalTubeElement.getCellCount()));
                activity.terminalAttribute.updateShowAllCellContent();
            } else {
                element.dataSourceColName = columNameList.get(element.dataSourceColIndex);
                binding.tvDataColumName.setText(element.dataSourceColName);
                // A row kept from a longer, earlier sheet is pulled back to the last data row,
                // e.g. row 15 becomes 10 for an 11-row sheet.
                if (element.dataSourceRowIndex >= excelDataSource.size()) {
                    element.dataSourceRowIndex = excelDataSource.size() - 1;
                }
                binding.tvDataIndex.setText(element.dataSourceRowIndex + "/" + (excelDataSource.size() - 1));
                List<String> tempRow = excelDataSource.get(element.dataSourceRowIndex);
                String tempContent = tempRow.get(element.dataSourceColIndex);
                // Goes through setElementContent so empty cells get a default and type-2 text is
                // checked with a toast; tvContent then shows whatever was stored, default
                // included.
                setElementContent(element, tempContent, true);
                binding.tvContent.setText(element._content);
                if (element.type == 1) {
                    ((TextTubeElement) element).contentChanged();
                }
            }

            // Common tail: re-initialise with the new content, add one operate record, then redraw
            // the drag view and update its width.
            element.init();
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.updateLabelWidthByContent();
        } else {
            TubeToast.show(R.string.excel_data_error);
        }
    }

    /**
     * Data rows available to the print range: size minus the header, 0 when only a header or
     * nothing is loaded, and at most 5000; e.g. 7001 rows give 5000 and 11 rows give 10.
     */
    protected int getExcelDataTotal() {
        List<List<String>> excelDataSource = TubePrinterLabelEditActivity.getExcelDataSource();
        int totalSize = 0;
        if (excelDataSource.size() > 1) {
            totalSize = excelDataSource.size() - 1;//去掉表头
        }
        totalSize = Math.min(5000, totalSize);
        return totalSize;
    }

    /**
     * Editing activity that supplies dialogs, strings, operate records and the terminal attribute
     * panel; set by the constructor.
     */
    protected TubePrinterLabelEditActivity activity;

}
