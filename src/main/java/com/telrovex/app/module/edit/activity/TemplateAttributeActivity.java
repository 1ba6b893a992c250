/*
 * Collects a label template's settings in one form and hands them to the editor as intent extras.
 * initForm reads the incoming intent first: the model index, and with type 1 every current value.
 * The model picker and the paper-type list are then built for that model, and the cable and RFID
 * sections are shown or hidden to match the switches. Widget listeners, onViewClicked and
 * onActivityResult keep the editing state in fields and in the static excelDataSource rows.
 * newLabel checks the size, then either returns the intent as the result or starts NewActivity,
 * with the Excel rows going separately through NewActivity.tExcelContent.
 */
package com.telrovex.app.module.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.PaperTypePopup;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Template attributes of the industry editor: model, name, size, paper type, print direction,
 * cable label tail, mirror mode and the RFID data (typed content, or a column of an Excel file).
 * With "type" 1 (from NewActivity.setTagAttribute) it edits the open label and hands the values
 * back as the result (request 2323); otherwise it creates a label and opens NewActivity. The views
 * are bound by TemplateAttributeActivity_ViewBinding.
 */
public class TemplateAttributeActivity extends BKBaseActivity {

    /**
     * Excel rows handed over by NewActivity and by ExcelListActivityYY (type 1); row 0 is the
     * header row.
     */
    public static List<List<String>> excelDataSource = new ArrayList<>();

    /**
     * Request codes that onActivityResult tells apart: the Excel file picker and the code scanner.
     */
    private static final int REQUEST_EXCEL = 2424;
    private static final int REQUEST_SCAN = 9633;

    TextView tvBreakTitle;
    TextView tvMachineType;
    EditText etTemplateName;
    EditText etTemplateWidth;
    EditText etTemplateHeight;
    RadioGroup rgPrintingDirection;
    RadioGroup rgTailDirection;
    LinearLayout llTailDirection;
    EditText etTailLength;
    LinearLayout llTailLength;
    Switch rgCableLabel;
    Switch rgRfidLabel60;
    RadioGroup rgImageLabel;
    Button btnSure;
    LinearLayout llIsRfid60;
    LinearLayout llDataSourceSelect;
    RadioGroup rgDataSourceSelect;
    LinearLayout llInputContent;
    LinearLayout llFileName;
    LinearLayout llDataListing;
    LinearLayout llDataPreview;
    LinearLayout llJumpPage;
    LinearLayout rlDibian;
    TextView tvNow;
    TextView tvDibian;
    TextView tvFileName;
    TextView tvDataListingName;
    TextView tvDataPreview;
    TextView tvDataPages;
    RadioGroup rgRfidLabel68;
    LinearLayout llIsRfid68;
    RelativeLayout height_sp_ll;
    LinearLayout height_tv_ll;
    Spinner height_sp;
    TextView TXpaperType;
    LinearLayout llCable;

    /**
     * type 1 means editing an existing label, so newLabel returns a result; any other value
     * creates a new one. currentIndex is the model index behind every getModelBase lookup, and the
     * model picker changes it.
     */
    private int type;
    private int currentIndex;
    private RadioUtilDialog radioUtilDialog;
    private PaperTypePopup paperTypePopup;
    /**
     * Display strings for the paper-type popup. setPaperType only appends, so the model picker
     * clears this list before refilling it.
     */
    private final List<String> paperTypeList = new ArrayList<>();
    private String excelName;
    /**
     * Chosen column and row of excelDataSource, where -1 means none. Rows count from 1 because row
     * 0 holds the headers.
     */
    private int excelSourceColIndex = -1;
    private int excelSourceRowIndex = -1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_attribute;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Hidden from the start; nothing in this class shows these two views again.
        height_sp_ll.setVisibility(View.GONE);
        llIsRfid68.setVisibility(View.GONE);
        // Each toggle re-runs the matching visibility update, so the tail and RFID sections follow
        // the switches.
        rgCableLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCableViews();
            }
        });
        rgRfidLabel60.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRfidViews();
            }
        });
        rgDataSourceSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateRfidViews();
            }
        });
    }

    @Override
    protected void initData() {
        // initForm must run first: it fixes currentIndex, which the model dialog uses to preselect
        // its row, and it sets the checked states that the update calls read.
        initForm();
        initApplicableModels();
        updateCableViews();
        updateRfidViews();
        updateExcelViews();
    }

    private void initForm() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // The model defaults to the machine saved in preferences; an "arrayModel" extra overrides
        // it with its first entry.
        currentIndex = StaticVariable.getModelBase(SharePreUtil.getMachineName()).getIndex();
        int[] arrayModel = intent.getIntArrayExtra("arrayModel");
        if (arrayModel != null && arrayModel.length > 0) {
            currentIndex = arrayModel[0];
        }
        tvMachineType.setText(getModelBase().getName());
        if (type == 1) {
            tvBreakTitle.setText(R.string.template_attribute);
            btnSure.setText(R.string.sure);
            etTemplateName.setText(intent.getStringExtra("templateNameString"));
            // A missing size extra falls back to the model's default width or height.
            etTemplateWidth.setText(String.valueOf(intent.getIntExtra("templateWidthInt", getModelBase().getDefaultWidth())));
            etTemplateHeight.setText(String.valueOf(intent.getIntExtra("templateHeightInt", getModelBase().getDefaultHeight())));
            setPrintDirection(intent.getIntExtra("printDirectInt", 0));
            setPaperTypeText(intent.getIntExtra("pageTypeInt", 2));
            rgCableLabel.setChecked(intent.getIntExtra("isCableLabelInt", 0) == 1);
            setTailDirection(intent.getIntExtra("tailDirectionInt", 1));
            double tailLength = intent.getDoubleExtra("tailLengthDouble", 0);
            // A tail length of 0 leaves the field empty so the hint shows instead of "0.0".
            etTailLength.setText(tailLength == 0 ? "" : String.valueOf(tailLength));
            setMirror(intent.getIntExtra("mirrorLabelType", 0));
            rgRfidLabel60.setChecked(intent.getIntExtra("isRFID", 0) != 0);
            // dataSource 1 selects the Excel column option; any other value selects typed content.
            rgDataSourceSelect.check(intent.getIntExtra("dataSource", 0) == 1 ? R.id.rb_data_source_select2 : R.id.rb_data_source_select1);
            tvNow.setText(intent.getStringExtra("rfidContent"));
            tvDibian.setText(String.valueOf(intent.getLongExtra("diBian", 0)));
            excelName = intent.getStringExtra("tExcelName");
            excelSourceColIndex = intent.getIntExtra("excelSourceColIndex", -1);
            excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex", -1);
        } else {
            tvBreakTitle.setText(R.string.new_template);
            btnSure.setText(R.string.tabelTile1);
            setPrintDirection(0);
            setPaperTypeText(2);
            setMirror(0);
            rgDataSourceSelect.check(R.id.rb_data_source_select1);
            tvDibian.setText("0");
            // A new label starts with no Excel rows, so rows left over from an earlier edit are
            // dropped.
            excelDataSource.clear();
        }
        // On this first call paperTypeList is still empty, so nothing is duplicated.
        setPaperType(currentIndex);
        setEditTextLimit();
    }

    /**
     * 适用机型选择框: the models of the chosen series.
     */
    private void initApplicableModels() {
        final ArrayList<String> names = new ArrayList<>();
        ArrayList<ModelBase> list = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        // item stays 0 when the current model is missing from the series list, so the dialog then
        // preselects the first entry.
        int item = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIndex() == currentIndex) {
                    item = i;
                }
                names.add(list.get(i).getName());
            }
        }
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.applicable_model), item, names, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                // Looks the model up by its display name, then rebuilds the paper list and size
                // hints for it. The paper type text already shown is left as it was.
                ModelBase modelBase = StaticVariable.getModelBase(names.get(options1));
                currentIndex = modelBase.getIndex();
                tvMachineType.setText(modelBase.getName());
                paperTypeList.clear();
                setPaperType(currentIndex);
                setEditTextLimit();
            }
        });
    }

    private ModelBase getModelBase() {
        return StaticVariable.getModelBase(currentIndex);
    }

    /**
     * Paper types of the model ("1" gap continuous, "3" long tail, "4" black mark reverse); a model
     * without a list offers the three usual ones.
     */
    private void setPaperType(int index) {
        String types = StaticVariable.getModelBase(index).getPaperType();
        // An empty value or the literal "null" falls back to "1,3,2". Entries are trimmed, unknown
        // codes are skipped and order is kept, so "1,3,2" lists LabelPageGap, LabelPageGap2,
        // LabelPageGap3.
        if (TextUtils.isEmpty(types) || types.trim().equals("null")) {
            types = "1,3,2";
        }
        for (String str : types.split(",")) {
            switch (str.trim()) {
                case "1":
                    paperTypeList.add(getString(R.string.LabelPageGap));
                    break;
                case "2":
                    paperTypeList.add(getString(R.string.LabelPageGap3));
                    break;
                case "3":
                    paperTypeList.add(getString(R.string.LabelPageGap2));
                    break;
                case "4":
                    paperTypeList.add(getString(R.string.LabelPageGap4));
                    break;
            }
        }
    }

    /**
     * The hint shows the default and the range, for example "50(20-100mm)".
     */
    private void setEditTextLimit() {
        ModelBase modelBase = getModelBase();
        etTemplateWidth.setHint(modelBase.getDefaultWidth() + "(" + modelBase.getMinWidth() + "-" + modelBase.getMaxWidth() + "mm)");
        etTemplateHeight.setHint(modelBase.getDefaultHeight() + "(" + modelBase.getMinHeight() + "-" + modelBase.getMaxHeight() + "mm)");
    }

    // pageType 1 长尾单, 2 孔距连续, 3 黑标, 4 黑标反向
    private void setPaperTypeText(int pageType) {
        // Every code other than 1, 3 and 4 shows LabelPageGap, including 2, the default used by
        // initForm.
        switch (pageType) {
            case 1:
                TXpaperType.setText(R.string.LabelPageGap2);
                break;
            case 3:
                TXpaperType.setText(R.string.LabelPageGap3);
                break;
            case 4:
                TXpaperType.setText(R.string.LabelPageGap4);
                break;
            default:
                TXpaperType.setText(R.string.LabelPageGap);
                break;
        }
    }

    /**
     * Maps the shown text back to a code by comparing it with the same resource strings; unmatched
     * text gives 2. Round trip: 1 → LabelPageGap2 → 1.
     */
    private int getPageType() {
        String text = TXpaperType.getText().toString();
        if (text.equals(getString(R.string.LabelPageGap2))) return 1;
        if (text.equals(getString(R.string.LabelPageGap3))) return 3;
        if (text.equals(getString(R.string.LabelPageGap4))) return 4;
        return 2;
    }

    // Print direction in quarter turns: 0, 1 (90°), 2 (180°), 3 (270°).
    private void setPrintDirection(int direct) {
        int[] ids = {R.id.rb_printing_direction0, R.id.rb_printing_direction90, R.id.rb_printing_direction180, R.id.rb_printing_direction270};
        // Clamped so an out-of-range extra cannot index outside the array: 5 → 3 (270°), -1 → 0.
        rgPrintingDirection.check(ids[Math.max(0, Math.min(3, direct))]);
    }

    private int getPrintDirection() {
        int id = rgPrintingDirection.getCheckedRadioButtonId();
        if (id == R.id.rb_printing_direction90) return 1;
        if (id == R.id.rb_printing_direction180) return 2;
        if (id == R.id.rb_printing_direction270) return 3;
        return 0;
    }

    // Tail direction 1..4 of a cable label.
    private void setTailDirection(int direction) {
        int[] ids = {R.id.rb_tail_direction1, R.id.rb_tail_direction2, R.id.rb_tail_direction3, R.id.rb_tail_direction4};
        // Clamps to 1..4, then shifts to an array index: 0 → 1 → ids[0], 7 → 4 → ids[3].
        rgTailDirection.check(ids[Math.max(1, Math.min(4, direction)) - 1]);
    }

    private int getTailDirection() {
        int id = rgTailDirection.getCheckedRadioButtonId();
        if (id == R.id.rb_tail_direction2) return 2;
        if (id == R.id.rb_tail_direction3) return 3;
        if (id == R.id.rb_tail_direction4) return 4;
        return 1;
    }

    // Mirror mode: 0 none, 1 upside down, 2 left-right.
    private void setMirror(int mirror) {
        int[] ids = {R.id.rb_image_label0, R.id.rb_image_label1, R.id.rb_image_label2};
        // Clamped to 0..2 the same way, so an unknown mirror code selects the nearest button.
        rgImageLabel.check(ids[Math.max(0, Math.min(2, mirror))]);
    }

    private int getMirror() {
        int id = rgImageLabel.getCheckedRadioButtonId();
        if (id == R.id.rb_image_label1) return 1;
        if (id == R.id.rb_image_label2) return 2;
        return 0;
    }

    private void updateCableViews() {
        // Tail direction and tail length are visible only while the cable switch is on.
        int visibility = rgCableLabel.isChecked() ? View.VISIBLE : View.GONE;
        llTailDirection.setVisibility(visibility);
        llTailLength.setVisibility(visibility);
    }

    private boolean isExcelSource() {
        return rgDataSourceSelect.getCheckedRadioButtonId() == R.id.rb_data_source_select2;
    }

    private void updateRfidViews() {
        boolean rfid = rgRfidLabel60.isChecked();
        llDataSourceSelect.setVisibility(rfid ? View.VISIBLE : View.GONE);
        // The Excel source only counts while RFID is on; otherwise every data-source row is
        // hidden.
        boolean excel = rfid && isExcelSource();
        llInputContent.setVisibility(rfid && !excel ? View.VISIBLE : View.GONE);
        rlDibian.setVisibility(rfid && !excel ? View.VISIBLE : View.GONE);
        llFileName.setVisibility(excel ? View.VISIBLE : View.GONE);
        // Needs at least one data row besides the header, so a list holding only the header keeps
        // column, preview and paging hidden.
        boolean hasExcel = excel && excelDataSource.size() > 1;
        llDataListing.setVisibility(hasExcel ? View.VISIBLE : View.GONE);
        llDataPreview.setVisibility(hasExcel ? View.VISIBLE : View.GONE);
        llJumpPage.setVisibility(hasExcel ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the file name, the chosen column's header and the value of the chosen row, with
     * "row/rows" counting data rows only (row 0 is the header).
     */
    private void updateExcelViews() {
        tvFileName.setText(excelName == null ? "" : excelName);
        // Data rows only: a list of header plus 4 rows gives rows = 4.
        int rows = excelDataSource.size() - 1;
        // Shows blanks when there are no data rows or the column lies outside the header row.
        if (rows <= 0 || excelSourceColIndex < 0 || excelSourceColIndex >= excelDataSource.get(0).size()) {
            tvDataListingName.setText("");
            tvDataPreview.setText("");
            tvDataPages.setText("");
        } else {
            // An out-of-range row resets to the first data row: with 4 data rows, index -1 becomes
            // 1 and the counter reads "1/4".
            if (excelSourceRowIndex < 1 || excelSourceRowIndex > rows) {
                excelSourceRowIndex = 1;
            }
            tvDataListingName.setText(excelDataSource.get(0).get(excelSourceColIndex));
            List<String> row = excelDataSource.get(excelSourceRowIndex);
            // A row shorter than the header gives an empty preview instead of an index error.
            tvDataPreview.setText(excelSourceColIndex < row.size() ? row.get(excelSourceColIndex) : "");
            tvDataPages.setText(excelSourceRowIndex + "/" + rows);
        }
        // Visibility is refreshed here because the listing and paging rows depend on the row count
        // that just changed.
        updateRfidViews();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_sure:
                newLabel();
                break;
            case R.id.tv_machine_type:
                InputUtil.hideKeyboard(view);
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
            case R.id.paper_type:
                if (paperTypePopup == null) {
                    // Built once, on the first tap, around the paperTypeList object; the model
                    // picker clears and refills that same list, so the popup keeps seeing its
                    // current contents.
                    paperTypePopup = new PaperTypePopup(getActivity(), paperTypeList, 0, new PaperTypePopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(String item) {
                            TXpaperType.setText(item);
                        }
                    });
                }
                new XPopup.Builder(this).atView(TXpaperType).hasShadowBg(false)
                        .popupWidth(TXpaperType.getWidth()).asCustom(paperTypePopup).show();
                break;
            case R.id.tv_now:
                new TagAttributeInputDialog(this, "", "", InputType.TYPE_CLASS_TEXT, tvNow.getText().toString(), -1,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String s) {
                                tvNow.setText(s);
                            }
                        });
                break;
            case R.id.iv_scan_get_content:
                ScanCodeUtils.startScan(this, REQUEST_SCAN);
                break;
            case R.id.tv_dibian:
                new TagAttributeInputDialog(this, "", "", InputType.TYPE_CLASS_NUMBER, tvDibian.getText().toString(), 9,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String s) {
                                // Non-numeric input is stored as 0 through parseLong.
                                tvDibian.setText(String.valueOf(parseLong(s)));
                            }
                        });
                break;
            case R.id.iv_jia_dibian:
                // Increment has no upper bound; the decrement below floors at 0, so "0" stays "0".
                tvDibian.setText(String.valueOf(parseLong(tvDibian.getText().toString()) + 1));
                break;
            case R.id.iv_jian_dibian:
                tvDibian.setText(String.valueOf(Math.max(0, parseLong(tvDibian.getText().toString()) - 1)));
                break;
            case R.id.tv_file_name: {
                Intent intent = new Intent(this, ExcelListActivityYY.class);
                intent.putExtra("type", 1);
                // The picked file comes back in onActivityResult under REQUEST_EXCEL.
                startActivityForResult(intent, REQUEST_EXCEL);
                break;
            }
            case R.id.rl_data_listing_name:
                if (excelDataSource.size() > 0) {
                    // Offers a copy of the header row's names; the tapped position becomes the
                    // source column.
                    new ListDialog(this, new ArrayList<>(excelDataSource.get(0)), new ListDialog.OnItemClick() {
                        @Override
                        public void onItemClick(View v, int position) {
                            excelSourceColIndex = position;
                            updateExcelViews();
                        }
                    });
                }
                break;
            case R.id.iv_begin:
                // The first data row is 1 and the last is size - 1; previous and next stop at
                // those bounds.
                excelSourceRowIndex = 1;
                updateExcelViews();
                break;
            case R.id.previous:
                if (excelSourceRowIndex > 1) excelSourceRowIndex--;
                updateExcelViews();
                break;
            case R.id.next:
                if (excelSourceRowIndex < excelDataSource.size() - 1) excelSourceRowIndex++;
                updateExcelViews();
                break;
            case R.id.iv_shadowe:
                // With no data rows this gives 0 or -1, and updateExcelViews then shows blanks
                // because rows <= 0.
                excelSourceRowIndex = excelDataSource.size() - 1;
                updateExcelViews();
                break;
        }
    }

    /**
     * Any failure, such as null, blank, non-digits or a value beyond long's range, yields 0.
     */
    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Checks the size against the model's limits, then hands every value on under the extras that
     * NewActivity.getIntentData reads.
     */
    private void newLabel() {
        ModelBase model = getModelBase();
        String name = etTemplateName.getText().toString();
        // An empty name takes the default new_file string.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.new_file);
        }
        String widthText = etTemplateWidth.getText().toString().trim();
        String heightText = etTemplateHeight.getText().toString().trim();
        int width;
        int height;
        try {
            // Decimals are accepted and truncated: "49.9" becomes 49. Empty text takes the model
            // default.
            width = TextUtils.isEmpty(widthText) ? model.getDefaultWidth() : (int) Float.parseFloat(widthText);
        } catch (NumberFormatException e) {
            // Unparsable text is set one below the minimum so the range check rejects it and shows
            // the toast; with a minimum of 20, "abc" becomes 19.
            width = model.getMinWidth() - 1;
        }
        try {
            height = TextUtils.isEmpty(heightText) ? model.getDefaultHeight() : (int) Float.parseFloat(heightText);
        } catch (NumberFormatException e) {
            height = model.getMinHeight() - 1;
        }
        if (width < model.getMinWidth() || width > model.getMaxWidth()) {
            // The message is built by replacing the literal "10" and "999" in the resource string
            // with the model's limits.
            TubeToast.show(getString(R.string.new_width_tv).replace("10", "" + model.getMinWidth())
                    .replace("999", "" + model.getMaxWidth()));
            return;
        }
        if (height < model.getMinHeight() || height > model.getMaxHeight()) {
            TubeToast.show(getString(R.string.new_height_tv).replace("10", "" + model.getMinHeight())
                    .replace("999", "" + model.getMaxHeight()));
            return;
        }
        // An empty or unparsable tail length stays 0, and it is only sent while the cable switch
        // is on.
        double tailLength = 0;
        try {
            tailLength = Double.parseDouble(etTailLength.getText().toString().trim());
        } catch (Exception ignored) {
        }
        boolean rfid = rgRfidLabel60.isChecked();
        boolean excel = rfid && isExcelSource();
        // The Excel source needs loaded data rows and a chosen column; otherwise a toast is shown
        // and nothing is sent.
        if (excel && (excelDataSource.size() <= 1 || excelSourceColIndex < 0)) {
            TubeToast.show(getString(R.string.excel_file));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("typeName", getIntent().getStringExtra("typeName"));
        // A single-entry array, the same shape initForm reads back through "arrayModel".
        intent.putExtra("arrayModel", new int[]{model.getIndex()});
        intent.putExtra("series", String.valueOf(model.getSeriesId()));
        intent.putExtra("templateNameString", name);
        intent.putExtra("templateWidthInt", width);
        intent.putExtra("templateHeightInt", height);
        intent.putExtra("printDirectInt", getPrintDirection());
        intent.putExtra("pageTypeInt", getPageType());
        intent.putExtra("isCableLabelInt", rgCableLabel.isChecked() ? 1 : 0);
        intent.putExtra("tailDirectionInt", getTailDirection());
        intent.putExtra("tailLengthDouble", rgCableLabel.isChecked() ? tailLength : 0);
        intent.putExtra("mirrorLabelType", getMirror());
        intent.putExtra("isRFID", rfid ? 1 : 0);
        intent.putExtra("dataSource", excel ? 1 : 0);
        // With the Excel source the typed content is sent empty; without it the column and row go
        // as -1.
        intent.putExtra("rfidContent", excel ? "" : tvNow.getText().toString());
        intent.putExtra("diBian", parseLong(tvDibian.getText().toString()));
        intent.putExtra("tExcelName", excelName);
        intent.putExtra("excelSourceColIndex", excel ? excelSourceColIndex : -1);
        intent.putExtra("excelSourceRowIndex", excel ? excelSourceRowIndex : -1);
        // Offsets are passed through unchanged from the incoming intent.
        intent.putExtra("offsetX", getIntent().getDoubleExtra("offsetX", 0));
        intent.putExtra("offsetY", getIntent().getDoubleExtra("offsetY", 0));
        intent.putExtra("isShowPrintPage", false);
        // The rows go to the editor through its static field, as JSON.
        NewActivity.tExcelContent = excelDataSource.isEmpty() ? null : new Gson().toJson(excelDataSource);

        if (type == 1) {
            setResult(Activity.RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            // The "new_puty" prefix plus the current time gives each new label its own lid.
            intent.putExtra("lid", "new_puty" + System.currentTimeMillis());
            intent.setClass(this, NewActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data is ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_EXCEL:
                // ExcelListActivityYY (type 1) has already put the rows into excelDataSource.
                excelName = data.getStringExtra("name");
                // A newly picked file starts at the first column and the first data row.
                excelSourceColIndex = 0;
                excelSourceRowIndex = 1;
                updateExcelViews();
                break;
            case REQUEST_SCAN:
                if (data.getExtras() != null) {
                    // Scanned text replaces the typed RFID content.
                    tvNow.setText(data.getExtras().getString("result"));
                }
                break;
        }
    }
}
