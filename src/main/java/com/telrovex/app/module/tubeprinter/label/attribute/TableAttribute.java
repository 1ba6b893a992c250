/*
 * Drives the attribute panel for one table element in the tube label editor. It binds a
 * TableTubeElement to the views and keeps the per-row and per-column size controls in step with
 * the element. It also turns panel input into edits of the table's counts, sizes, cell selection,
 * merges, text style and spacing. bindElement must run before any handler fires, because every
 * listener reads the bound element; it also registers the callbacks through which the element
 * reports zoomed sizes and cell selections back to the panel. Cells are addressed by 1-based
 * "row,column" keys in contentmap and by "(row,column)" entries joined with "|" in callarray,
 * while merge areas hold 0-based bounds.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ArrayUtils;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.databinding.LayoutAttrTableBinding;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.constant.TubeConstants;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.LineSetViewYY;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Panel for the table element held in the inherited element field; the same instance is reused and
 * rebound for each table shown.
 */
public class TableAttribute extends BaseTubeAttribute<TableTubeElement> implements View.OnClickListener {
    /**
     * Binding of the whole panel; its layoutAttrExcel and layoutAttrTypeface sub-layouts are also
     * driven by the two option helpers, which edit the same element.
     */
    public LayoutAttrTableBinding binding;
    public ExcelOption<TableTubeElement> excelOption;
    private TypefaceOption<TableTubeElement> typefaceOption;

    /**
     * Binds the given root, creates the Excel and typeface helpers on their sub-layouts, and wires
     * the listeners once; the listeners read element when they fire, so they work on whichever
     * table was bound last.
     */
    public TableAttribute(TubePrinterLabelEditActivity context, View layoutRoot) {
        super(context);
        binding = LayoutAttrTableBinding.bind(layoutRoot);
        excelOption = new ExcelOption<>(context, binding.layoutAttrExcel.layoutRoot, null);
        typefaceOption = new TypefaceOption<>(context, binding.layoutAttrTypeface.layoutRoot);
        initListener();
    }

    @Override
    public void bindElement(TableTubeElement element) {
        // Binding the same entity again while the table panel is already visible is skipped, so
        // the current tab and controls are not rebuilt; entity ids are compared, not object
        // identity.
        if (this.element != null &&
                this.element.entityId.equals(element.entityId) &&
                activity.getBinding().layoutTableAttribute.getRoot().getVisibility() == View.VISIBLE
        ) return;
        // The base call stores the element first, since the helpers and every listener below read
        // this.element.
        super.bindElement(element);
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);
        // A freshly bound table shows only the Table and Style tabs and hides the cell-selection
        // mode row; the cell tabs appear once onSelecting reports a selection.
        showMenuView(R.id.rdbTable, R.id.rdbStyle);
        binding.layoutCellChooseMode.setVisibility(View.GONE);
        binding.rdbTable.setChecked(true);

        binding.tvRow.setText(String.valueOf(element.rowcount));
        binding.tvColum.setText(String.valueOf(element.cellcount));

        // Both strips are cleared and rebuilt from rowcount and cellcount, so child i of each
        // strip belongs to row or column i (0-based) and carries the label i+1; the zoom listeners
        // and the add/remove handlers rely on this index match.
        binding.layoutTableRow.removeAllViews();
        binding.layoutTableColum.removeAllViews();

        for (int i = 0; i < element.rowcount; i++) {
            // Mode 1 controls edit row heights; the starting value is the stored height truncated
            // to an int, e.g. 7.8 shows as 7.
            LineSetViewYY LineSetViewYY = new LineSetViewYY(activity, 1);
            LineSetViewYY.setIndex(String.valueOf(i+1));
            LineSetViewYY.setCurrentNum(element.rowHeights.get(i).intValue());
            LineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                @Override
                public void crease(float delta) {
                    // The 1-based label read at click time picks the row, so it is shifted to
                    // 0-based; the callback writes the height the element reports back into the
                    // control and records the change.
                    element.setRowHeight(LineSetViewYY.getIndex()-1, delta, new TableTubeElement.RowHColumWChangedListener() {
                        @Override
                        public void rowHChanged(Float rowHight) {
                            LineSetViewYY.setCurrentNum(rowHight.intValue());
                            addOperateRecord();
                        }

                        @Override
                        public void columWChanged(Float columWidth) {
                            addOperateRecord();
                        }
                    });
                }
            });
            binding.layoutTableRow.addView(LineSetViewYY);
        }
        for (int i = 0; i < element.cellcount; i++) {
            // Same wiring as the rows, with mode 2 controls, columWidths and setColumWidth.
            LineSetViewYY LineSetViewYY = new LineSetViewYY(activity, 2);
            LineSetViewYY.setIndex(String.valueOf(i+1));
            LineSetViewYY.setCurrentNum(element.columWidths.get(i).intValue());
            LineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                @Override
                public void crease(float delta) {
                    element.setColumWidth(LineSetViewYY.getIndex()-1, delta, new TableTubeElement.RowHColumWChangedListener() {
                        @Override
                        public void rowHChanged(Float rowHight) {
                            addOperateRecord();
                        }

                        @Override
                        public void columWChanged(Float columWidth) {
                            LineSetViewYY.setCurrentNum(columWidth.intValue());
                            addOperateRecord();
                        }
                    });
                }
            });
            binding.layoutTableColum.addView(LineSetViewYY);
        }

        // When the element reports a new row height through this listener, the control at that
        // 0-based position is updated; a position with no control is ignored instead of being
        // cast.
        element.setZoomHChangedListener(new TableTubeElement.ZoomHChangedListener() {
            @Override
            public void zoomRowH(int position, float rowH) {
                if(binding.layoutTableRow.getChildAt(position) == null){
                    return;
                }
                ((LineSetViewYY) binding.layoutTableRow.getChildAt(position)).setCurrentNum((int) rowH);
            }
        });

        element.setZoomWChangedListener(new TableTubeElement.ZoomWChangedListener() {
            @Override
            public void zoomColumW(int position, float columW) {
                if(binding.layoutTableColum.getChildAt(position) == null){
                    return;
                }
                ((LineSetViewYY) binding.layoutTableColum.getChildAt(position)).setCurrentNum((int) columW);
            }
        });

        // Line thickness runs from 0.3 to 3.0 in steps of 0.1 and starts at the element's
        // strokeWidth.
        binding.seekbarLineSize.initViewData(activity.getString(R.string.line_thickness),
                0.3f, 3.0f,
                element.strokeWidth,0.1f, "0.0");

        // Called by the element when a cell selection changes; the passed position is replaced by
        // getSelectedPosition(), and nothing happens while the table is not selected.
        element.setOnSelecting(new TableTubeElement.OnSelecting() {
            @Override
            public void onSelecting(String position) {
                if(element == null || !element.isselected){
                    return;
                }
                position = element.getSelectedPosition();
                // Input mode 0 is shown as manual input; any other value checks the Excel radio
                // button.
                int inputMode = element.getInputMode(position);
                if(inputMode == 0){
                    binding.layoutAttrExcel.rdbManualInput.setChecked(true);
                }else{
                    binding.layoutAttrExcel.rdbExcelInput.setChecked(true);
                }

                String text = element.getContent(position);
                binding.layoutAttrExcel.tvContent.setText(text);
                // Excel details are filled only for mode 1, and only when the data source has a
                // header row plus at least one more row and both of the first two rows have cells.
                if (inputMode == 1){
                    String excelFileName = TubePrinterLabelEditActivity.getExcelFileName();
                    if (TextUtils.isEmpty(excelFileName)){
                        excelFileName = "";
                    }
                    binding.layoutAttrExcel.tvFileName.setText(excelFileName);

                    List<List<String>> excelDataSource = TubePrinterLabelEditActivity.getExcelDataSource();
                    if (excelDataSource.size() > 1){
                        if (excelDataSource.get(0).size()>0 && excelDataSource.get(1).size()>0){
                            int columnIndex = element.getExcelColumIndex(position);
                            // Row 0 of the data source holds column names, so the cell's stored
                            // column index is looked up there.
                            String columnName = excelDataSource.get(0).get(columnIndex);
                            binding.layoutAttrExcel.tvDataColumName.setText(columnName);
                            int currentIndex = element.getRowIndex(position);
                            // The counter divides by size-1 because the header row is not data,
                            // e.g. index 3 in an 11-row source shows "3/10".
                            binding.layoutAttrExcel.tvDataIndex.setText(currentIndex+"/"+(excelDataSource.size()-1));

                            // The print range belongs to the label, so element.lb is cast to
                            // TubeLabel to read it.
                            binding.layoutAttrExcel.tvPrintStartRange.setText(String.valueOf(((TubeLabel)element.lb).excelPrintRangeStart));
                            binding.layoutAttrExcel.tvPrintEndRange.setText(String.valueOf(((TubeLabel)element.lb).excelPrintRangeEnd));
                        }
                    }
                }

                // isMunSelect 0 means single-cell selection and any other value multiple; when the
                // checked radio button changes, rdbLineStyle's listener runs setCellSingle or
                // setCellMultiple.
                int isMunSelect = element.isMunSelect;
                if (isMunSelect == 0) {
                    binding.rdbCellSingle.setChecked(true);
                } else {
                    binding.rdbCellMultiple.setChecked(true);
                }
                updateSplitMergeButtonStatus();
                // An empty font name falls back to the default-font string, and the shown name is
                // also written to element.familyName.
                String familyName = element.getFontName(position);
                if (TextUtils.isEmpty(familyName)) {
                    familyName = activity.getString(R.string.default_font);
                }
                binding.layoutAttrTypeface.tvFontName.setText(familyName);
                element.familyName = familyName;
                // Font size is stored as an index into FontSizeManager.PRINT_FONT_SIZE, so the
                // seekbar runs from 0 to the last index in steps of 1.
                int fontSizeIndex = element.getFontSizeIndex(position);
                binding.layoutAttrTypeface.seekbarFontSize.initViewData(activity.getString(R.string.text_set1),
                        0, FontSizeManager.PRINT_FONT_SIZE.length-1, fontSizeIndex, 1f, "0.0");
                // Each style flag counts as on when its value is above 0.
                int bindex = element.getFontBold(position);
                int iIndex = element.getFontItalic(position);
                int uIndex = element.getFontUnderLine(position);
                int kIndex = element.getFontDeleteLine(position);

                binding.layoutAttrTypeface.cboxFontBlod.setChecked(bindex>0);
                binding.layoutAttrTypeface.cboxFontItalic.setChecked(iIndex>0);
                binding.layoutAttrTypeface.cboxFontUnderLine.setChecked(uIndex>0);
                binding.layoutAttrTypeface.cboxFontStrike.setChecked(kIndex>0);

                int mFontAlginMode = element.getAlignMode(position);
                typefaceOption.setAlignButtonCheckStatus(mFontAlginMode);
                float mWordSpace = element.getWordSpace(position);
                // Word and line spacing are read for the selected cell and range from 0 to their
                // TubeConstants maxima in steps of 0.1.
                binding.seekbarWordSpace.initViewData(activity.getString(R.string.word_space), 0, TubeConstants.WORD_SPACE_MAX,
                        mWordSpace, 0.1F, "0.0");
                float mLineSpace = element.getLineSpace(position);
                binding.seekbarLineSpace.initViewData(activity.getString(R.string.text_set4), 0, TubeConstants.LINE_SPACE_MAX,
                        mLineSpace, 0.1F, "0.0");

                // The cell tabs are revealed and Format is checked only while Format is still
                // hidden, i.e. on the first selection after binding; later selections keep the tab
                // the user is on.
                if(binding.rdbFormat.getVisibility() == View.GONE){
                    showMenuView(R.id.rdbFormat, R.id.rdbStyle, R.id.rdbTypeface, R.id.rdbSpacing);
                    binding.layoutCellChooseMode.setVisibility(View.VISIBLE);
                    binding.rdbFormat.setChecked(true);
                }
            }
        });

        // The activity is asked to show this panel's layout, whose visibility the early-return
        // check at the top of this method reads on the next bind.
        activity.setAttributeLayoutVisibility(R.id.layoutTableAttribute);
    }


    /**
     * The split/merge button is enabled only in multiple-selection mode; it shows the split icon
     * when every selected cell is already merged and the merge selector otherwise.
     */
    private void updateSplitMergeButtonStatus() {
        if (element.isMunSelect == 1) {
            binding.btnCellSplitMerge.setEnabled(true);
            if (TubeTableDrawUtil.currentSelectAllMerged(element)) {
                binding.btnCellSplitMerge.setImageResource(R.mipmap.cell_split_checked);
            } else {
                binding.btnCellSplitMerge.setImageResource(R.drawable.selector_cell_merge);
            }
        } else {
            binding.btnCellSplitMerge.setEnabled(false);
        }
    }

    /**
     * Wires the panel once, from the constructor; each handler reads element when it fires.
     */
    private void initListener() {
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed leaves 0, which matches none of the content views, so
                // showTabView hides them all.
                int id = 0;
                switch (checkedId) {
                    case R.id.rdbTable: id = R.id.layoutTable; break;
                    case R.id.rdbFormat: id = R.id.layoutFormat; break;
                    case R.id.rdbStyle: id = R.id.layoutStyle; break;
                    case R.id.rdbTypeface: id = R.id.layoutTypeface; break;
                    case R.id.rdbSpacing: id = R.id.layoutSpacing; break;
                }
                showTabView(id);
            }
        });
        binding.tvRow.setOnClickListener(this);
        binding.tvColum.setOnClickListener(this);

        binding.imgRowSub.setOnClickListener(this);
        binding.imgRowAdd.setOnClickListener(this);

        binding.imgColumSub.setOnClickListener(this);
        binding.imgColumAdd.setOnClickListener(this);

        // Ignored while the table is not selected. Only touch-driven changes add an operation
        // record, so a value change without the touch flag redraws the table but is not recorded.
        binding.seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isTouchUpdate) {
                if(!element.isselected){
                    return;
                }
                element.strokeWidth = value;
                element.init();
                if(isTouchUpdate){
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
        // Switches between single and multiple cell selection.
        binding.rdbLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbCellSingle:
                        setCellSingle();
                        break;
                    case R.id.rdbCellMultiple:
                        setCellMultiple();
                        break;
                }
            }
        });
        binding.btnCellSplitMerge.setOnClickListener(this);
        // Word spacing is stored per selected position in textlinemap as a string, e.g. 1.5
        // becomes "1.5"; there is no isselected check here.
        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isTouchUpdate) {
                String position = element.getSelectedPosition();
                element.textlinemap.put(position, String.valueOf(value));
                element.init();
                if(isTouchUpdate){
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
        // Line spacing is stored the same way, in textRowmap.
        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isTouchUpdate) {
                String position = element.getSelectedPosition();
                element.textRowmap.put(position, String.valueOf(value));
                element.init();
                if(isTouchUpdate){
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    /**
     * Trims callarray to one target when switching to single selection.
     */
    private void setCellSingle() {
        element.isMunSelect = 0;


        String[] splitarr = element.callarray.split("\\|");
        List<TableMergeBean> mergeList = element.mergeList;
        // With no merges the first entry longer than two characters is kept, which skips the empty
        // piece a leading "|" produces, e.g. "|(2,3)|(2,4)" becomes "(2,3)"; with no such entry
        // the selection becomes empty.
        if (mergeList.size() == 0) {
            // keep only the first selected cell, or nothing
            String firstCell = "";
            if (splitarr.length > 0) {
                for (int i = 0; i < splitarr.length; i++) {
                    if (splitarr[i].length() > 2) {
                        firstCell = splitarr[i];
                        break;
                    }
                }
            }
            element.callarray = firstCell;
        }else{
            if(mergeList.isEmpty()){
                element.callarray = "";
            }else{
                if (splitarr.length > 0) {
                    for (int i = 0; i < splitarr.length; i++) {
                        if (splitarr[i].length() > 2) {
                            // An entry such as "(2,3)" becomes row 2, column 3, shifted to 0-based
                            // for the merge lookup.
                            String cellSplit = splitarr[i].replace("(", "").replace(")", "");
                            String[] exist = cellSplit.split(",");
                            TableMergeBean tableMergeBean = findMergeBean(Integer.valueOf(exist[0]) - 1, Integer.valueOf(exist[1]) - 1);
                            if (tableMergeBean == null) {
                                element.callarray = splitarr[i];
                            } else {
                                // select every cell covered by the merged area
                                StringBuilder builder = new StringBuilder();
                                for (int k = tableMergeBean.getxMin(); k <= tableMergeBean.getxMax(); k++) {
                                    for (int m = tableMergeBean.getyMin(); m <= tableMergeBean.getyMax(); m++) {
                                        if(builder.length() > 0){
                                            builder.append("|");
                                        }
                                        builder.append("(").append((k + 1) + "," + (m + 1)).append(")");
                                    }
                                }
                                element.callarray = "|"+builder;
                            }
                            // Only the first usable entry is considered.
                            break;
                        }
                    }
                }
            }
        }
        // Single mode disables the split/merge button before the table is rebuilt and redrawn.
        binding.btnCellSplitMerge.setEnabled(false);
        element.init();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Multiple mode keeps the current callarray and only enables the split/merge button.
     */
    private void setCellMultiple() {
        element.isMunSelect = 1;
        binding.btnCellSplitMerge.setEnabled(true);
        element.init();
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Returns the first merge area whose 0-based row range (x) and column range (y) both contain
     * the cell, or null when none does.
     */
    private TableMergeBean findMergeBean(int line, int colum) {
        for (TableMergeBean mergeBean : element.mergeList) {
            if (line >= mergeBean.getxMin() && line <= mergeBean.getxMax()) {
                if (colum >= mergeBean.getyMin() && colum <= mergeBean.getyMax()) {
                    return mergeBean;
                }
            }
        }
        return null;
    }


    /**
     * Shows the content view whose id matches and hides the other four, so exactly one tab's
     * content, or none, is visible.
     */
    private void showTabView(int id) {
        View[] children = {binding.layoutTable, binding.layoutFormat, binding.layoutStyle, binding.layoutTypeface, binding.layoutSpacing};
        for (View child : children) {
            if (child.getId() == id) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows exactly the tab buttons whose ids are passed and hides every other child of the group,
     * so each call lists the whole set wanted.
     */
    private void showMenuView(int... ids) {
        RadioGroup rgSettingOptions = binding.rgSettingOptions;
        for (int i = 0; i < rgSettingOptions.getChildCount(); i++) {
            View child = rgSettingOptions.getChildAt(i);
            if (ArrayUtils.contains(ids, child.getId())) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    @Override
    public void onClick(View v) {
        if(!element.isselected){
            return;
        }
        switch (v.getId()){
            case R.id.tvRow:
                inputRowNumber();
                break;
            case R.id.tvColum:
                inputColumNumber();
                break;
            case R.id.imgRowSub:
                subRow();
                break;
            case R.id.imgRowAdd:
                addRow();
                break;
            case R.id.imgColumSub:
                subColum();
                break;
            case R.id.imgColumAdd:
                addColum();
                break;
            case R.id.btnCellSplitMerge:
                cellSplitMerge();
                break;
        }
    }
    /**
     * Opens a number dialog prefilled with the shown row count; on confirm the value must be 1 to
     * 3, otherwise a toast explains why and nothing changes.
     */
    private void inputRowNumber() {
        String rowCountText = binding.tvRow.getText().toString();
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(new InputConfirmDialog(activity, R.string.Line_quantity, rowCountText, R.string.please_enter_the_number, 1, 2, new InputConfirmDialog.OnInputListener() {
            @Override
            public void onConfirm(String number) {
                if (TextUtils.isEmpty(number)) {
                    TubeToast.show(R.string.row_number_not_empty);
                    return;
                }
                int row = Integer.parseInt(number);
                if (row < 1) {
                    TubeToast.show(R.string.row_number_not_less_one);
                    return;
                }
                if (row > 3) {
                    TubeToast.show(activity.getString(R.string.row_number_not_pass) + "3");
                    return;
                }
                // The old count comes from the text field, not the element; an empty field counts
                // as 0.
                int rowCount = 0;
                if (!TextUtils.isEmpty(rowCountText)) {
                    rowCount = Integer.parseInt(rowCountText);
                }
                if(rowCount == row){
                    return;
                }
                // Shrinking removes children from index rowCount down to row; for 3 rows down to 1
                // the loop runs i = 3, 2, 1 and child 0 is the only control left.
                if(rowCount > row){
                    for (int i = rowCount; i >= row; i--) {
                        binding.layoutTableRow.removeView(binding.layoutTableRow.getChildAt(i));
                    }
                }else{
                    // Growing appends controls labelled rowCount+1 through row at the element's
                    // default height, e.g. 1 to 3 adds rows 2 and 3.
                    for (int i = rowCount+1; i <= row; i++) {
                        addRows(element, i);
                    }
                }
                // The strip is matched first, then setRow updates the element, the change is
                // recorded and the field shows the new count.
                element.setRow(row);
                addOperateRecord();
                binding.tvRow.setText(String.valueOf(row));
            }

            @Override
            public void onCancel() {
            }
        })).show();
    }

    /**
     * Same flow as inputRowNumber for columns, with 1 to 6 allowed and setColum updating the
     * element.
     */
    private void inputColumNumber() {
        String columCountText = binding.tvColum.getText().toString();
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(new InputConfirmDialog(activity, R.string.Column_quantity, columCountText, R.string.please_enter_number_columns, 1, 2, new InputConfirmDialog.OnInputListener() {
            @Override
            public void onConfirm(String number) {
                if (TextUtils.isEmpty(number)) {
                    TubeToast.show(R.string.colum_number_not_empty);
                    return;
                }
                int colum = Integer.parseInt(number);
                if (colum < 1) {
                    TubeToast.show(R.string.colum_number_not_less_one);
                    return;
                }
                if (colum > 6) {
                    TubeToast.show(activity.getString(R.string.colum_number_not_pass) + "6");
                    return;
                }
                int columCount = 0;
                if (!TextUtils.isEmpty(columCountText)) {
                    columCount = Integer.parseInt(columCountText);
                }
                if(columCount == colum){
                    return;
                }
                if(columCount > colum){
                    // For 6 columns down to 4 the loop runs i = 6, 5, 4 and children 0 to 3 stay.
                    for (int i = columCount; i >= colum; i--) {
                        binding.layoutTableColum.removeView(binding.layoutTableColum.getChildAt(i));
                    }
                }else{
                    for (int i = columCount+1; i <= colum; i++) {
                        addColums(element, i);
                    }
                }
                element.setColum(colum);

                addOperateRecord();
                binding.tvColum.setText(String.valueOf(colum));
            }

            @Override
            public void onCancel() {
            }
        })).show();
    }
    /**
     * Only acts in multiple-selection mode; when every selected cell is already merged, splittable
     * undoes the merge and the change is recorded and redrawn.
     */
    private void cellSplitMerge() {
        if (element.isMunSelect != 1) {
            return;
        }
        boolean allMerged = TubeTableDrawUtil.currentSelectAllMerged(element);
        if (allMerged) {
            TubeTableDrawUtil.splittable(element);
            addOperateRecord();
            element.init();
            DrawAreaYY.dragView.invalidate();
            updateSplitMergeButtonStatus();

        } else {
            // Otherwise callarray must split into more than one piece to be merged, else an error
            // toast is shown.
            String[] splitarr = element.callarray.split("\\|");
            if (splitarr != null && splitarr.length > 1) {
                mergeTable();
            } else {
                TubeToast.show(activity.getString(R.string.table_merge_error));
            }
        }
    }
    /**
     * After mergetable the last entry in mergeList is taken as the area just created; contentmap
     * keys are 1-based, so the 0-based bounds are shifted by one.
     */
    private void mergeTable() {
        TubeTableDrawUtil.mergetable(element);
        int size = element.mergeList.size();
        if (size > 0) {
            TableMergeBean mergeBean = element.mergeList.get(size - 1);

            // move the first non-empty content to the top-left cell, drop the rest
            boolean contentKept = false;
            for (int k = mergeBean.getxMin() + 1; k <= mergeBean.getxMax() + 1; k++) {
                for (int m = mergeBean.getyMin() + 1; m <= mergeBean.getyMax() + 1; m++) {
                    boolean hasContent = !TextUtils.isEmpty(element.contentmap.get(k + "," + m));
                    if (hasContent) {
                        if (!contentKept) {
                            String mContent = element.contentmap.get(k + "," + m);
                            element.contentmap.remove(k + "," + m);
                            element.textInputMode.remove(k + "," + m);
                            element.contentmap.put((mergeBean.getxMin() + 1 + "," + (mergeBean.getyMin() + 1)), mContent);
                            contentKept = true;
                        } else {
                            element.contentmap.remove(k + "," + m);
                            element.textInputMode.remove(k + "," + m);
                        }
                    }
                }
            }

        }
        // Recording, rebuilding, redrawing and refreshing the button run even when mergeList is
        // empty.
        addOperateRecord();
        element.init();
        DrawAreaYY.dragView.invalidate();
        updateSplitMergeButtonStatus();
    }

    /**
     * At TABLE_MAX_COLUM a toast is shown instead. The selection is cleared before the element
     * grows, the zoom listener is set again, and one control labelled with the new count is
     * appended.
     */
    private void addColum() {
        if (element.cellcount == TableTubeElement.TABLE_MAX_COLUM) {
            TubeToast.show(activity.getString(R.string.delete_table_column_limit_max));
            return;
        }
        element.callarray = "";
        element.addColum();
        element.setZoomWChangedListener(new TableTubeElement.ZoomWChangedListener() {
            @Override
            public void zoomColumW(int position, float columW) {
                if(binding.layoutTableColum.getChildAt(position) == null){
                    return;
                }
                ((LineSetViewYY) binding.layoutTableColum.getChildAt(position)).setCurrentNum((int) columW);
            }
        });
        binding.tvColum.setText(String.valueOf(element.cellcount));
        addColums(element, element.cellcount);
        addOperateRecord();
    }

    /**
     * Refuses to go below one column; if any contentmap key ends with ",n" for the last column n,
     * a confirmation dialog runs the removal only on confirm, otherwise the column is removed at
     * once.
     */
    private void subColum() {
        if (element.cellcount == 1) {
            TubeToast.show(activity.getString(R.string.delete_table_column_limit_min));
            return;
        }
        String endsWithArg = "," + element.cellcount;
        boolean hasContent = false;
        Set<Map.Entry<String, String>> entries1 = element.contentmap.entrySet();
        for (Map.Entry<String, String> entry : entries1) {
            if (entry.getKey().endsWith(endsWithArg)) {
                hasContent = true;
                break;
            }
        }
        if (hasContent) {
            new ShowConfirmDialog(activity, null, null, activity.getString(R.string.delete_table_have_content), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    element.callarray = "";
                    // removeColum lowers cellcount first, so getChildAt(cellcount) is the old last
                    // control, e.g. 4 columns become 3 and child 3 is removed.
                    element.removeColum();

                    binding.tvColum.setText(String.valueOf(element.cellcount));
                    binding.layoutTableColum.removeView(binding.layoutTableColum.getChildAt(element.cellcount));
                    addOperateRecord();
                }
            });
        } else {
            element.callarray = "";
            element.removeColum();
            binding.tvColum.setText(String.valueOf(element.cellcount));
            binding.layoutTableColum.removeView(binding.layoutTableColum.getChildAt(element.cellcount));
            addOperateRecord();
        }
    }

    /**
     * At TABLE_MAX_ROW a toast is shown instead; otherwise the selection is cleared, the element
     * grows by one row, and a control labelled with the new row count is appended.
     */
    private void addRow() {
        if (element.rowcount == TableTubeElement.TABLE_MAX_ROW) {
            TubeToast.show(R.string.delete_table_row_limit_max);
            return;
        }
        element.callarray = "";
        element.addRow();
        element.setZoomHChangedListener(new TableTubeElement.ZoomHChangedListener() {
            @Override
            public void zoomRowH(int position, float rowH) {
                if(binding.layoutTableRow.getChildAt(position) == null){
                    return;
                }
                ((LineSetViewYY) binding.layoutTableRow.getChildAt(position)).setCurrentNum((int) rowH);
            }
        });
        binding.tvRow.setText(String.valueOf(element.rowcount));
        addRows(element, element.rowcount);
        addOperateRecord();
    }

    /**
     * Refuses to go below one row; a contentmap key starting with "n," for the last row n triggers
     * the same confirmation as for columns.
     */
    private void subRow() {
        if (element.rowcount == 1) {
            TubeToast.show(R.string.delete_table_row_limit_min);
            return;
        }
        String startsWithArg = element.rowcount + ",";
        boolean hasContent = false;
        Set<Map.Entry<String, String>> entries1 = element.contentmap.entrySet();
        for (Map.Entry<String, String> entry : entries1) {
            if (entry.getKey().startsWith(startsWithArg)) {
                hasContent = true;
                break;
            }
        }
        if (hasContent) {
            new ShowConfirmDialog(activity, null, null, activity.getString(R.string.delete_table_have_content), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    element.callarray = "";
                    // removeRow lowers rowcount first, so getChildAt(rowcount) is the old last row
                    // control, e.g. 3 rows become 2 and child 2 is removed.
                    element.removeRow();

                    binding.tvRow.setText(String.valueOf(element.rowcount));
                    binding.layoutTableRow.removeView(binding.layoutTableRow.getChildAt(element.rowcount));
                    addOperateRecord();
                }
            });
        } else {
            element.callarray = "";
            element.removeRow();
            binding.tvRow.setText(String.valueOf(element.rowcount));
            binding.layoutTableRow.removeView(binding.layoutTableRow.getChildAt(element.rowcount));
            addOperateRecord();
        }
    }

    /**
     * Builds one mode 1 control with the 1-based position as its label, starting at the element's
     * mRowHeight rather than a stored height, wired like the row controls from bindElement.
     */
    private void addRows(TableTubeElement tableElement, int position) {
        LineSetViewYY LineSetViewYY = new LineSetViewYY(activity, 1);
        LineSetViewYY.setIndex(String.valueOf(position));
        LineSetViewYY.setCurrentNum((int) tableElement.mRowHeight);
        LineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float delta) {
                tableElement.setRowHeight(LineSetViewYY.getIndex() - 1, delta, new TableTubeElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowHight) {
                        addOperateRecord();
                        LineSetViewYY.setCurrentNum(rowHight.intValue());
                    }

                    @Override
                    public void columWChanged(Float columWidth) {
                        addOperateRecord();
                    }
                });
            }
        });
        binding.layoutTableRow.addView(LineSetViewYY);
    }

    /**
     * Column counterpart of addRows, starting at mColumWidth and calling setColumWidth with the
     * label shifted to 0-based.
     */
    private void addColums(TableTubeElement tableElement, int position) {
        LineSetViewYY LineSetViewYY = new LineSetViewYY(activity, 2);
        LineSetViewYY.setIndex(String.valueOf(position));
        LineSetViewYY.setCurrentNum((int) tableElement.mColumWidth);
        LineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float delta) {
                tableElement.setColumWidth(LineSetViewYY.getIndex() - 1, delta, new TableTubeElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowHight) {
                        addOperateRecord();
                    }

                    @Override
                    public void columWChanged(Float columWidth) {
                        LineSetViewYY.setCurrentNum(columWidth.intValue());
                        addOperateRecord();
                    }
                });
            }
        });
        binding.layoutTableColum.addView(LineSetViewYY);
    }
    /**
     * Forwards to the activity's operation record when an activity is set; the panel's count,
     * size, merge and touch-driven slider changes are recorded through here.
     */
    protected void addOperateRecord(){
        if(activity != null){
            activity.addOperateRecord();
        }

    }

}
