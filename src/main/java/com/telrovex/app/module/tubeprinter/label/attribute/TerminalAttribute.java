/*
 * Drives the attribute panel for a terminal tube element in the label editor, loading the
 * element's values into the controls and writing each user change back to that same element.
 * bindElement fills the controls for text direction, cell count, cell size, divider, border and
 * spacing, then shows the panel. The listeners set up once in initListener edit the shared
 * element, call element.init(), add an operation record through the activity and repaint
 * DrawAreaYY.dragView. A list of cells lets the user edit each cell's width and content. The Excel
 * and typeface sections are handled by option helpers bound to the same element.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTerminalBinding;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.adapter.TerminalCellAdapter;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.attribute.option.ExcelOption;
import com.telrovex.app.module.tubeprinter.label.attribute.option.TypefaceOption;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv2.HVScrollView;

import java.util.ArrayList;
import java.util.List;

public class TerminalAttribute extends BaseTubeAttribute<TerminalTubeElement> implements View.OnClickListener {

    /**
     * View binding for the panel. It is created first in the constructor because both option
     * helpers and every listener reach their views through it.
     */
    public LayoutAttrTerminalBinding binding;

    public ExcelOption<TerminalTubeElement> excelOption;
    private TypefaceOption<TerminalTubeElement> typefaceOption;

    /**
     * Rows shown by the cell list. They are the element's own TerminalCellBean objects, added by
     * reference, so editing a row's bean edits the element's cell directly.
     */
    private List<TerminalCellBean> itemBeans = new ArrayList<>();
    /**
     * Adapter over itemBeans. It is created in initListener, so updateShowAllCellContent must only
     * run after construction has finished.
     */
    private TerminalCellAdapter itemAdapter;

    /**
     * Builds the binding, then the two option helpers on their sub-layouts, then the listeners.
     * The binding must exist before the helpers and listeners can look up their views.
     */
    public TerminalAttribute(TubePrinterLabelEditActivity activity, View root) {
        super(activity);
        binding = LayoutAttrTerminalBinding.bind(root);
        excelOption = new ExcelOption<>(activity, binding.layoutAttrExcel.layoutRoot, null);
        typefaceOption = new TypefaceOption<>(activity, binding.layoutAttrTypeface.layoutRoot);
        initView();
        initListener();
    }

    @Override
    public void bindElement(TerminalTubeElement element) {
        // Skips rebinding when the same entity is already bound and the terminal panel is visible.
        // Rebinding would otherwise reset the controls and the selected tab while the user is
        // working in them.
        if (this.element != null && this.element.entityId.equals(element.entityId) && activity.getBinding().layoutTerminalAttribute.getRoot().getVisibility() == View.VISIBLE) {
            return;
        }
        // The controls below are set only after the base binding has taken the new element. The
        // listeners these setChecked calls can trigger compare against that element, and they
        // return early when the value already matches, so filling the controls adds no operation
        // record.
        super.bindElement(element);
        excelOption.bindElement(element);
        typefaceOption.bindElement(element);

        // Each bind opens the panel on the Setting tab.
        binding.rdbSetting.setChecked(true);

        // textDirection 0 means horizontal; any other value selects vertical.
        if (element.textDirection == 0) {
            binding.rdbHorizontal.setChecked(true);
        } else {
            binding.rdbVertical.setChecked(true);
        }

        binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));

        // Cell width is limited to 2 to 30 in steps of 1, and cell height to 2 to 10. Both start
        // from the element's current values.
        binding.seekbarTerminalWidth.initViewData(activity.getString(R.string.terminal_width), 2f, 30f, element.getCellWidth(), 1f, "0");
        binding.seekbarTerminalHeight.initViewData(activity.getString(R.string.terminal_height), 2f, 10f, element.getCellHeight(), 1f, "0");

        // Only divider types 0, 1 and 2 change the radio group. Any other value leaves the
        // previous selection checked.
        if (element.dividerType == 0) {
            binding.rdbDividerNo.setChecked(true);
        } else if (element.dividerType == 1) {
            binding.rdbDividerSolid.setChecked(true);
        } else if (element.dividerType == 2) {
            binding.rdbDividerDashed.setChecked(true);
        }

        // borderType 1 turns the switch on; every other value turns it off.
        binding.switchBorder.setChecked(element.borderType == 1);

        updateShowAllCellContent();
        // Word and line spacing run from 0.0 to 5.0 in steps of 0.1 and are shown with one
        // decimal.
        binding.seekbarWordSpace.initViewData(activity.getString(R.string.word_space), 0.0f, 5.0f, element.textCellSpace, 0.1f, "0.0");
        binding.seekbarLineSpace.initViewData(activity.getString(R.string.text_set4), 0.0f, 5.0f, element.textRowSpace, 0.1f, "0.0");
        activity.setAttributeLayoutVisibility(R.id.layoutTerminalAttribute);
    }

    /**
     * Rebuilds the visible rows from the element. When the element holds more cell beans than its
     * cell count, only the first getCellCount() are shown: with a count of 3 and 5 beans, rows 0
     * to 2 appear. Otherwise every bean is shown.
     */
    public void updateShowAllCellContent() {
        // The list is cleared and refilled in place because the adapter holds this same list
        // instance.
        itemBeans.clear();
        if (element.getCellCount() < element.terminalCellBeans.size()) {
            for (int i = 0; i < element.getCellCount(); i++) {
                itemBeans.add(element.terminalCellBeans.get(i));
            }
        } else {
            itemBeans.addAll(element.terminalCellBeans);
        }
        itemAdapter.notifyDataSetChanged();
    }

    private void initView() {
    }

    private void initListener() {
        ((DefaultItemAnimator) binding.layoutAttrExcel.rvTerminalContent.getItemAnimator()).setSupportsChangeAnimations(false);
        itemAdapter = new TerminalCellAdapter(activity, R.layout.item_terminal, itemBeans);
        binding.layoutAttrExcel.rvTerminalContent.setAdapter(itemAdapter);
        binding.layoutAttrExcel.rvTerminalContent.setLayoutManager(new LinearLayoutManager(activity));
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    // Tapping a width value opens a numeric dialog seeded with that cell's current
                    // width, captured in w when the dialog opens.
                    case R.id.tvWidth:
                        int w = itemAdapter.getData().get(position).getWidth();
                        new XPopup.Builder(activity)
                                .autoOpenSoftInput(true)
                                .asCustom(new InputConfirmDialog(activity, R.string.please_input_terminal_cell_width, "" + w, 2,
                                        InputType.TYPE_CLASS_NUMBER,
                                        new InputConfirmDialog.OnInputListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                // An empty entry only shows a toast. An entry equal
                                                // to the starting width changes nothing.
                                                if (TextUtils.isEmpty(text)) {
                                                    TubeToast.show(R.string.terminal_cell_width_not_empty);
                                                    return;
                                                }

                                                int val = Integer.parseInt(text);
                                                if (val == w) {
                                                    return;
                                                }

                                                // Values outside CELL_WIDTH_MIN..CELL_WIDTH_MAX are
                                                // rejected with a toast, and the element is left as
                                                // it was. The toast text appends the bound as
                                                // literal text.
                                                if (val < TerminalTubeElement.CELL_WIDTH_MIN) {
                                                    TubeToast.show(activity.getString(R.string.terminal_cell_width_less) + "2");
                                                    return;
                                                }

                                                if (val > TerminalTubeElement.CELL_WIDTH_MAX) {
                                                    TubeToast.show(activity.getString(R.string.terminal_cell_width_pass) + "30");
                                                    return;
                                                }

                                                if (!TextUtils.isEmpty(text) && (Integer.parseInt(text) != w)) {
                                                    // Sets the width of this one cell and rebinds its
                                                    // row. init() recomputes the element before the
                                                    // record is added and the drag view is repainted.
                                                    // Because cell width feeds the element's total
                                                    // width, the label width is updated from the content
                                                    // last.
                                                    element.setCellWidthByPosition(position, val);
                                                    itemAdapter.notifyItemChanged(position);
                                                    element.init();
                                                    addOperateRecord();
                                                    DrawAreaYY.dragView.invalidate();
                                                    DrawAreaYY.dragView.updateLabelWidthByContent();
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        })).show();
                        break;
                    // Adds 1 to the cell's width, clamped to CELL_WIDTH_MAX. At a width of 30, for
                    // example, 31 is clamped back to 30, and the update steps below still run.
                    case R.id.imgWidthAdd:
                        int w1 = itemAdapter.getData().get(position).getWidth() + 1;
                        if (w1 > TerminalTubeElement.CELL_WIDTH_MAX) {
                            w1 = TerminalTubeElement.CELL_WIDTH_MAX;
                        }
                        element.setCellWidthByPosition(position, w1);
                        itemAdapter.notifyItemChanged(position);
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                        break;
                    case R.id.imgWidthSub:
                        // Subtracts 1 from the cell's width, clamped to CELL_WIDTH_MIN, then
                        // applies the same update steps as the add button.
                        int w2 = itemAdapter.getData().get(position).getWidth() - 1;
                        if (w2 < TerminalTubeElement.CELL_WIDTH_MIN) {
                            w2 = TerminalTubeElement.CELL_WIDTH_MIN;
                        }
                        element.setCellWidthByPosition(position, w2);
                        itemAdapter.notifyItemChanged(position);
                        element.init();
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.updateLabelWidthByContent();
                        break;
                    // Content is edited on the row's bean, which is the element's own cell object,
                    // so setContent alters the element before init() runs.
                    case R.id.tvContent:
                        String content1 = itemAdapter.getData().get(position).getContent();
                        InputConfirmDialog inputConfirmDialog = new InputConfirmDialog(activity, R.string.please_input_content, content1, 50, InputType.TYPE_CLASS_TEXT, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Nothing happens when both the old and new text are empty, or
                                // when non-empty text is unchanged. Clearing a non-empty cell, for
                                // example "A1" to "", still goes on to store the empty text.
                                if (TextUtils.isEmpty(text) && TextUtils.isEmpty(content1)) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(text)) {
                                    if (text.equals(content1)) {
                                        return;
                                    }
                                }

                                itemAdapter.getData().get(position).setContent(text);
                                itemAdapter.notifyItemChanged(position);
                                element.init();
                                addOperateRecord();
                                // Content does not feed the label-width update, so only a repaint
                                // follows.
                                DrawAreaYY.dragView.invalidate();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // Multi-line entry is allowed for cell content, unlike the numeric
                        // dialogs.
                        inputConfirmDialog.setInputSingleLine(false);
                        new XPopup.Builder(activity)
                                .autoOpenSoftInput(true)
                                .asCustom(inputConfirmDialog)
                                .show();
                        break;
                }
            }
        });
        // Maps each tab radio button to its layout. An unrecognised id leaves id at 0, so
        // showTabView hides all four layouts.
        binding.rgSettingOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = 0;
                switch (checkedId) {
                    case R.id.rdbContent:
                        id = R.id.layoutContent;
                        break;
                    case R.id.rdbSetting:
                        id = R.id.layoutSetting;
                        break;
                    case R.id.rdbTypeface:
                        id = R.id.layoutTypeface;
                        break;
                    case R.id.rdbSpacing:
                        id = R.id.layoutSpacing;
                        break;
                }
                showTabView(id);
            }
        });

        binding.rgTerminalDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Horizontal maps to 0 and vertical to 1. The equality check stops the
                // programmatic setChecked in bindElement from adding a record.
                int dir = 0;
                if (checkedId == R.id.rdbHorizontal) {
                    dir = 0;
                } else if (checkedId == R.id.rdbVertical) {
                    dir = 1;
                }
                if (element.textDirection == dir) {
                    return;
                }
                element.textDirection = dir;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });

        // The three cell-count controls share onClick, which switches on the view id.
        binding.imgTerminalNumberSub.setOnClickListener(this);
        binding.imgTerminalNumberAdd.setOnClickListener(this);
        binding.tvTerminalNumber.setOnClickListener(this);

        // Dragging sets the width of the element's cells and rebinds every row so each shown width
        // follows. A record is added only when the control reports isFinish, so the intermediate
        // onChange calls during a drag add none. The preview still repaints on every call.
        binding.seekbarTerminalWidth.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isFinish) {
                element.setCellWidth((int) progress);
                itemAdapter.notifyDataSetChanged();
                element.init();
                if (isFinish) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }
        });

        binding.seekbarTerminalHeight.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isFinish) {
                // Height does not change the label width, so unlike the width seekbar there is no
                // row refresh and no label-width update.
                element.setCellHeight((int) progress);
                element.init();
                if (isFinish) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.rgDivider.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Starts at 1, so an unexpected checked id is treated as a solid divider. The
                // equality check skips unchanged values, as the other listeners do.
                int type = 1;
                switch (checkedId) {
                    case R.id.rdbDividerNo:
                        type = 0;
                        break;
                    case R.id.rdbDividerSolid:
                        type = 1;
                        break;
                    case R.id.rdbDividerDashed:
                        type = 2;
                        break;
                }
                if (element.dividerType == type) {
                    return;
                }
                element.dividerType = type;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.switchBorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the switch to borderType 1 or 0 and returns early when that value is
                // already stored.
                if (element.borderType == (isChecked ? 1 : 0)) {
                    return;
                }
                element.borderType = isChecked ? 1 : 0;
                element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isFinish) {
                // Spacing values are stored as floats exactly as the seekbar reports them, with no
                // rounding.
                element.textCellSpace = progress;
                element.init();
                if (isFinish) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });

        binding.seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isFinish) {
                element.textRowSpace = progress;
                element.init();
                if (isFinish) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        });
    }

    /**
     * Shows the one layout whose id equals checkId and hides the other three. When no layout
     * matches, all four stay hidden.
     */
    private void showTabView(int checkId) {
        View[] views = new View[]{binding.layoutSetting, binding.layoutContent, binding.layoutTypeface, binding.layoutSpacing};
        for (int i = 0; i < views.length; i++) {
            View v = views[i];
            if (v.getId() == checkId) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing unless the bound element is selected.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.imgTerminalNumberSub:
                // Decrements the count only while it is above CELL_COUNT_MIN. The shown rows are
                // then trimmed through updateShowAllCellContent before init() recomputes the
                // element, so 4 cells become 3 rows.
                if (element.getCellCount() > TerminalTubeElement.CELL_COUNT_MIN) {
                    element.setCellCount(element.getCellCount() - 1);
                    binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));
                    updateShowAllCellContent();
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.updateLabelWidthByContent();
                } else {
                    TubeToast.show(activity.getString(R.string.terminal_cell_count_less) + "1");
                }
                break;
            case R.id.tvTerminalNumber:
                // The count is compared again at confirm time against element.getCellCount(), not
                // against this captured value.
                int cellCount = element.getCellCount();
                new XPopup.Builder(activity)
                        .autoOpenSoftInput(true)
                        .asCustom(new InputConfirmDialog(activity, R.string.please_input_terminal_cell_count, "" + cellCount, 2,
                                InputType.TYPE_CLASS_NUMBER,
                                new InputConfirmDialog.OnInputListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // Empty input only shows a toast, and an unchanged count
                                        // returns quietly. Values below CELL_COUNT_MIN or above
                                        // CELL_COUNT_MAX are rejected with a toast and the count
                                        // is left as it was.
                                        if (TextUtils.isEmpty(text)) {
                                            TubeToast.show(R.string.terminal_cell_count_not_empty);
                                            return;
                                        }

                                        int val = Integer.parseInt(text);
                                        if (element.getCellCount() == val) {
                                            return;
                                        }

                                        if (val < TerminalTubeElement.CELL_COUNT_MIN) {
                                            TubeToast.show(activity.getString(R.string.terminal_cell_count_less) + "1");
                                            return;
                                        }

                                        if (val > TerminalTubeElement.CELL_COUNT_MAX) {
                                            TubeToast.show(activity.getString(R.string.terminal_cell_count_pass) + "80");
                                            return;
                                        }

                                        // Applies the accepted count, refreshes the number text
                                        // and the rows, then recomputes, records, repaints and
                                        // updates the label width, in the same order as the plus
                                        // and minus buttons.
                                        element.setCellCount(val);
                                        binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));
                                        updateShowAllCellContent();
                                        element.init();
                                        addOperateRecord();
                                        DrawAreaYY.dragView.invalidate();
                                        DrawAreaYY.dragView.updateLabelWidthByContent();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
                break;
            case R.id.imgTerminalNumberAdd:
                // Increments the count only while it is below CELL_COUNT_MAX; at the limit a toast
                // is shown instead.
                if (element.getCellCount() < TerminalTubeElement.CELL_COUNT_MAX) {
                    element.setCellCount(element.getCellCount() + 1);
                    binding.tvTerminalNumber.setText(String.valueOf(element.getCellCount()));
                    updateShowAllCellContent();
                    element.init();
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.updateLabelWidthByContent();
                    // The scroll target is read inside the Runnable, 150 ms later, so it uses
                    // element.left + width as recomputed by init() rather than the values at click
                    // time.
                    HVScrollView mScrollView = activity._drawArea.hvScrollView;
                    // scroll to the right edge of the element once the new cell is laid out
                    mScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            float last = element.left + element.width;
                            mScrollView.smoothScrollTo((int) last, mScrollView.getScrollY());
                        }
                    }, 150);
                } else {
                    TubeToast.show(activity.getString(R.string.terminal_cell_count_pass) + "80");
                }
                break;
        }
    }

    /**
     * Forwards to the activity's record list and does nothing when no activity is set.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }
}
