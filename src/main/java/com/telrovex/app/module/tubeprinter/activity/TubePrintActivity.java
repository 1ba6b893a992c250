/*
 * Print settings screen for the tube template that the static setter must supply before the screen
 * starts; initView closes the screen if no template is set, and initListener and initData then
 * return early. initData reads the paragraph count, the density bounds of the template and the
 * settings last used for the same consumable spec, and clamps each value into its range. The
 * onClick taps change those values within the same ranges. print checks the connection and the
 * printer kind, checks the copy count, builds the print rows, saves the settings, shows a progress
 * dialog that can cancel the job, and hands the job to the printer. A printer fault stops the job
 * and shows a tip; a job that completes without being stopped is saved to the print history.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityTubePrintSettingBinding;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
import com.telrovex.app.module.tubeprinter.bean.TubePrintParameterBean;
import com.telrovex.app.module.tubeprinter.constant.PrintRepeatMethod;
import com.telrovex.app.module.tubeprinter.database.bean.PrintPreferenceSettingDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.database.manager.PrintPreferenceSettingDbManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.printer.TubeBasePrinterImpl;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Print settings of a tube template: the paragraphs to print, copies, repeat order, density,
 * half-cut method and depth, print position and the 6/9 underline. Print turns the stored
 * paragraphs into print rows (Excel rows, serial numbers, repeat counts, copies) and hands them to
 * the connected tube printer.
 */
public class TubePrintActivity extends VBBaseActivity<ActivityTubePrintSettingBinding> {

    /**
     * The buttons keep the copy count within 1..250, and print rejects a count below 1 and lowers
     * a count above 250 to 250.
     */
    private static final int PRINT_COUNT_MIN = 1;
    private static final int PRINT_COUNT_MAX = 250;
    private static final int HALF_CUT_DEPTH_MIN = 1;
    private static final int HALF_CUT_DEPTH_MAX = 10;
    /**
     * Used when no saved setting exists; after loading, the depth is clamped into 1..10 like the
     * other values.
     */
    private static final int HALF_CUT_DEPTH_DEFAULT = 5;
    /**
     * Both position offsets stay within -5..5, and each tap moves one of them by 0.1.
     */
    private static final float PRINT_POSITION_MIN = -5f;
    private static final float PRINT_POSITION_MAX = 5f;
    private static final float PRINT_POSITION_STEP = 0.1f;

    // 半切方式
    private static final int HALF_CUT_METHOD_HALF_CUT = 0;
    /**
     * The code of the chosen half-cut method that goes into TubePrintParameterBean;
     * getHalfCutMethod falls back to 0 for any other checked id, including no check at all.
     */
    private static final int HALF_CUT_METHOD_DASHED_LINE = 1;
    private static final int HALF_CUT_METHOD_SOLID_LINE = 2;
    private static final int HALF_CUT_METHOD_NOTHING = 3;

    //打印的模板
    private static LabelTemplateInfoBean labelTemplateInfoBean;

    /**
     * The field is static, so the template stays set for later openings until it is replaced. Call
     * this before starting the activity, or the screen closes at once.
     */
    public static void setLableTempalteBean(LabelTemplateInfoBean labelTemplateBean) {
        TubePrintActivity.labelTemplateInfoBean = labelTemplateBean;
    }

    /**
     * Paragraph numbers are 1-based, and the range is inclusive; chooseParagraph keeps start <=
     * end.
     */
    private int paragraphCount;
    private int startParagraph = 1;
    private int endParagraph = 1;
    /**
     * The bounds come from the template; max is raised to at least min so that clamp never gets an
     * inverted range.
     */
    private int minDensity;
    private int maxDensity;
    private int printDensity;
    private int halfCutDepth = HALF_CUT_DEPTH_DEFAULT;
    private float upLowPrintPosition;
    private float leftRightPrintPosition;
    private boolean isSixNineLine;

    /**
     * Set only by print once a tube printer has been found, so it is null before the first print;
     * the cancel and stop calls check for that.
     */
    private TubeBasePrinterImpl printer;
    private NewProgressDialog printDialog;

    @Override
    protected ActivityTubePrintSettingBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTubePrintSettingBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every setup step needs the template; without it the screen closes and the later init
        // methods return at once.
        if (labelTemplateInfoBean == null) {
            finish();
            return;
        }
        binding.layoutHeader.tvTitle.setText(R.string.print_setting);
        // By default the advanced block is hidden, repeat priority and half cut are chosen, and
        // the copy count starts at 1.
        binding.layoutAdvanceSetting.setVisibility(View.GONE);
        binding.rgRepeatMethod.check(R.id.rdbRepeatPriority);
        binding.rgHalfCutMethod.check(R.id.rdbHalfCut);
        binding.editPrintCount.setText(String.valueOf(PRINT_COUNT_MIN));
    }

    @Override
    protected void initListener() {
        if (labelTemplateInfoBean == null) return;
        // All of these views are routed to onClick below, which tells them apart by view id.
        setOnClickListener(binding.layoutHeader.imgBack, binding.tvChoosePrinter, binding.layoutStartParagraph, binding.layoutEndParagraph,
                binding.imgPrintCountAdd, binding.imgPrintCountSub, binding.layoutAdvanceSettingSwitch,
                binding.imgPrintDensityAdd, binding.imgPrintDensitySub, binding.imgHalfCutDepthAdd, binding.imgHalfCutDepthSub,
                binding.imgUpLowPrintPositionAdd, binding.imgUpLowPrintPositionSub,
                binding.imgLeftRightPrintPositionAdd, binding.imgLeftRightPrintPositionSub,
                binding.imgSixNineLine, binding.btnNoLine, binding.btnPrint);
    }

    @Override
    protected void initData() {
        if (labelTemplateInfoBean == null) return;
        // The range starts out covering every paragraph; with zero paragraphs the end is still 1,
        // and the chooser row shows only when there are at least two paragraphs.
        paragraphCount = (int) LabelDbManager.queryParagraphCount();
        startParagraph = 1;
        endParagraph = Math.max(1, paragraphCount);
        binding.layoutParagraphChoose.setVisibility(paragraphCount > 1 ? View.VISIBLE : View.GONE);
        updateParagraphRange();

        minDensity = labelTemplateInfoBean.getMinConcentration();
        maxDensity = Math.max(minDensity, labelTemplateInfoBean.getMaxConcentration());
        // Density starts at the middle of the range, rounded down: min 1 and max 15 give 8, and
        // min 1 and max 4 give 2.
        printDensity = (minDensity + maxDensity) / 2;
        // 同一耗材规格上次打印使用的设置
        PrintPreferenceSettingDb preference = PrintPreferenceSettingDbManager.queryByConsumablesSpecInstruct(labelTemplateInfoBean.getInstruct());
        if (preference != null) {
            // The saved values are strings; a null or unparseable value keeps the current default.
            printDensity = parseInt(preference.getPrintDensity(), printDensity);
            halfCutDepth = parseInt(preference.getHalfCutDepth(), halfCutDepth);
            upLowPrintPosition = parseFloat(preference.getUpLowPrintPosition(), upLowPrintPosition);
            leftRightPrintPosition = parseFloat(preference.getLeftRightPrintPosition(), leftRightPrintPosition);
        }
        // Clamping after loading pulls saved values back into the current bounds: a saved density
        // of 20 with a max of 15 becomes 15.
        printDensity = clamp(printDensity, minDensity, maxDensity);
        halfCutDepth = clamp(halfCutDepth, HALF_CUT_DEPTH_MIN, HALF_CUT_DEPTH_MAX);
        upLowPrintPosition = clamp(upLowPrintPosition, PRINT_POSITION_MIN, PRINT_POSITION_MAX);
        leftRightPrintPosition = clamp(leftRightPrintPosition, PRINT_POSITION_MIN, PRINT_POSITION_MAX);

        binding.tvPrintDensity.setText(String.valueOf(printDensity));
        binding.tvHalfCutDepth.setText(String.valueOf(halfCutDepth));
        binding.tvUpLowPrintPosition.setText(String.valueOf(upLowPrintPosition));
        binding.tvLeftRightPrintPosition.setText(String.valueOf(leftRightPrintPosition));
        // The 6/9 line is not saved, so it always starts off.
        updateSixNineLine(false);
        updatePrinterName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the printer label when the screen comes back, for example after choosing a
        // printer.
        updatePrinterName();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBack) {
            finish();
        } else if (id == R.id.tvChoosePrinter) {
            startActivity(MyPrinterActivity.class);
        } else if (id == R.id.layoutStartParagraph) {
            chooseParagraph(true);
        } else if (id == R.id.layoutEndParagraph) {
            chooseParagraph(false);
        } else if (id == R.id.imgPrintCountAdd) {
            changePrintCount(1);
        } else if (id == R.id.imgPrintCountSub) {
            changePrintCount(-1);
        } else if (id == R.id.layoutAdvanceSettingSwitch) {
            // Toggles the advanced block, and the selected state of the switch follows the block
            // so that its look matches.
            boolean show = binding.layoutAdvanceSetting.getVisibility() != View.VISIBLE;
            binding.layoutAdvanceSetting.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.advanceSetting.setSelected(show);
        } else if (id == R.id.imgPrintDensityAdd) {
            // The clamp makes a tap at a bound do nothing: at maxDensity, + leaves the value
            // unchanged.
            printDensity = clamp(printDensity + 1, minDensity, maxDensity);
            binding.tvPrintDensity.setText(String.valueOf(printDensity));
        } else if (id == R.id.imgPrintDensitySub) {
            printDensity = clamp(printDensity - 1, minDensity, maxDensity);
            binding.tvPrintDensity.setText(String.valueOf(printDensity));
        } else if (id == R.id.imgHalfCutDepthAdd) {
            halfCutDepth = clamp(halfCutDepth + 1, HALF_CUT_DEPTH_MIN, HALF_CUT_DEPTH_MAX);
            binding.tvHalfCutDepth.setText(String.valueOf(halfCutDepth));
        } else if (id == R.id.imgHalfCutDepthSub) {
            halfCutDepth = clamp(halfCutDepth - 1, HALF_CUT_DEPTH_MIN, HALF_CUT_DEPTH_MAX);
            binding.tvHalfCutDepth.setText(String.valueOf(halfCutDepth));
        } else if (id == R.id.imgUpLowPrintPositionAdd) {
            // The result is clamped after the step: from 4.9, + gives 5.0, and a second + stays at
            // 5.0.
            upLowPrintPosition = clamp(BigDecimalUtils.add(upLowPrintPosition, PRINT_POSITION_STEP), PRINT_POSITION_MIN, PRINT_POSITION_MAX);
            binding.tvUpLowPrintPosition.setText(String.valueOf(upLowPrintPosition));
        } else if (id == R.id.imgUpLowPrintPositionSub) {
            upLowPrintPosition = clamp(BigDecimalUtils.sub(upLowPrintPosition, PRINT_POSITION_STEP), PRINT_POSITION_MIN, PRINT_POSITION_MAX);
            binding.tvUpLowPrintPosition.setText(String.valueOf(upLowPrintPosition));
        } else if (id == R.id.imgLeftRightPrintPositionAdd) {
            leftRightPrintPosition = clamp(BigDecimalUtils.add(leftRightPrintPosition, PRINT_POSITION_STEP), PRINT_POSITION_MIN, PRINT_POSITION_MAX);
            binding.tvLeftRightPrintPosition.setText(String.valueOf(leftRightPrintPosition));
        } else if (id == R.id.imgLeftRightPrintPositionSub) {
            leftRightPrintPosition = clamp(BigDecimalUtils.sub(leftRightPrintPosition, PRINT_POSITION_STEP), PRINT_POSITION_MIN, PRINT_POSITION_MAX);
            binding.tvLeftRightPrintPosition.setText(String.valueOf(leftRightPrintPosition));
        } else if (id == R.id.imgSixNineLine) {
            updateSixNineLine(true);
        } else if (id == R.id.btnNoLine) {
            updateSixNineLine(false);
        } else if (id == R.id.btnPrint) {
            print();
        }
    }

    private void updatePrinterName() {
        // The saved Bluetooth name is shown only while a printer is connected.
        if (PrinterInstance.getInstance().isConnected()) {
            binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());
        } else {
            binding.tvChoosePrinter.setText(R.string.select_printer);
        }
    }

    private void updateParagraphRange() {
        binding.tvStartParagraph.setText(String.valueOf(startParagraph));
        binding.tvEndParagraph.setText(String.valueOf(endParagraph));
    }

    private void updateSixNineLine(boolean sixNineLine) {
        isSixNineLine = sixNineLine;
        binding.imgSixNineLine.setSelected(sixNineLine);
        binding.btnNoLine.setSelected(!sixNineLine);
    }

    /**
     * Lists the paragraph numbers 1..count; the start may not pass the end and the end may not
     * come before the start.
     */
    private void chooseParagraph(final boolean isStart) {
        // When paragraphCount is 0, the dialog has no items to choose.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= paragraphCount; i++) {
            list.add(String.valueOf(i));
        }
        new ListDialog(this, list, new ListDialog.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Dialog positions are 0-based and paragraph numbers are 1-based.
                int paragraph = position + 1;
                if (isStart) {
                    // A choice that is refused leaves both ends of the range unchanged.
                    if (paragraph > endParagraph) {
                        TubeToast.show(R.string.print_range_not_than_end);
                        return;
                    }
                    startParagraph = paragraph;
                } else {
                    if (paragraph < startParagraph) {
                        TubeToast.show(R.string.print_range_not_less_start);
                        return;
                    }
                    endParagraph = paragraph;
                }
                updateParagraphRange();
            }
        });
    }

    private void changePrintCount(int step) {
        // Empty or non-numeric text counts as 0, so + on it gives 1 and - gives 1 after clamping;
        // text "300" with + gives 250.
        int count = parseInt(binding.editPrintCount.getText().toString().trim(), 0) + step;
        count = clamp(count, PRINT_COUNT_MIN, PRINT_COUNT_MAX);
        binding.editPrintCount.setText(String.valueOf(count));
        // Puts the cursor after the new text.
        binding.editPrintCount.setSelection(binding.editPrintCount.getText().length());
    }

    private int getHalfCutMethod() {
        int checkedId = binding.rgHalfCutMethod.getCheckedRadioButtonId();
        if (checkedId == R.id.rdbDashedLine) {
            return HALF_CUT_METHOD_DASHED_LINE;
        } else if (checkedId == R.id.rdbSolidLine) {
            return HALF_CUT_METHOD_SOLID_LINE;
        } else if (checkedId == R.id.rdbAllNothing) {
            return HALF_CUT_METHOD_NOTHING;
        }
        // Any other checked id, including none, means half cut.
        return HALF_CUT_METHOD_HALF_CUT;
    }

    private int getPrintRepeatMethod() {
        if (binding.rgRepeatMethod.getCheckedRadioButtonId() == R.id.rdbOrderPriority) {
            return PrintRepeatMethod.ORDER_PRIORITY;
        }
        // Any choice other than order priority, including none, means repeat priority.
        return PrintRepeatMethod.REPEAT_PRIORITY;
    }

    private void print() {
        // The connection is checked first, and then the current printer must be a tube printer.
        if (!PrinterInstance.getInstance().isConnected()) {
            TubeToast.show(R.string.please_connect_the_printer_first);
            return;
        }
        BasePrinter currentPrinter = BasePrinter.getCurrentPrinter();
        if (!(currentPrinter instanceof TubeBasePrinterImpl)) {
            TubeToast.show(R.string.select_printer2);
            return;
        }
        printer = (TubeBasePrinterImpl) currentPrinter;

        String countStr = binding.editPrintCount.getText().toString().trim();
        // Non-numeric text parses to 0 and is refused; a count above 250 is lowered, and the field
        // is updated to show it.
        int printCount = parseInt(countStr, 0);
        if (printCount < PRINT_COUNT_MIN) {
            TubeToast.show(R.string.print_count_must_be_greater_than_zero);
            return;
        }
        if (printCount > PRINT_COUNT_MAX) {
            printCount = PRINT_COUNT_MAX;
            binding.editPrintCount.setText(String.valueOf(printCount));
        }

        int printRepeatMethod = getPrintRepeatMethod();
        // Reads the paragraphs from startParagraph to endParagraph inclusive.
        List<TubeLabel> labels = LabelDbManager.queryByStartAndEnd(startParagraph, endParagraph);
        List<PrintDataBean> printDataBeans = createPrintData(labels, printRepeatMethod, printCount);
        if (printDataBeans.isEmpty()) {
            TubeToast.show(R.string.print_range_not_empty);
            return;
        }

        TubePrintParameterBean printPara = new TubePrintParameterBean(getHalfCutMethod(), printCount, printDensity, halfCutDepth,
                labelTemplateInfoBean.getInstruct(), upLowPrintPosition, leftRightPrintPosition, printRepeatMethod, isSixNineLine);
        // The settings are saved before printing, so they are kept even if the job fails or is
        // cancelled.
        savePrintPreference();

        printDialog = new NewProgressDialog(this, getString(R.string.prin), NewProgressDialog.THEME_HEART_PROGRESS_CANCEL);
        // The dialog cannot be dismissed from outside; only its cancel button ends the job,
        // through cancelPrintTask.
        printDialog.setCancelable(false);
        printDialog.show();
        printDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (printer != null) {
                    printer.cancelPrintTask();
                }
            }
        });
        LogUtils.i(mTag, "print rows:" + printDataBeans.size());
        printer.printLabels(this, labels, 0, printPara, printDataBeans, printDialog, new OnPrintStatusListener() {
            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                // Status updates that arrive after the screen is gone are ignored.
                if (!isAlive()) return;
                showPrintError(printStatus);
            }

            @Override
            public void onPrintCompleted(boolean isStop) {
                LogUtils.i(mTag, "print completed, stop:" + isStop);
                // History is saved only when the job ran to the end and was not stopped.
                if (!isStop && labelTemplateInfoBean != null) {
                    saveHistory();
                }
            }
        });
    }

    /**
     * One print row list for the chosen paragraphs: a paragraph gives one row, or one per Excel row
     * of its print range, or one per serial number. Its repeat count repeats each row in place
     * (repeat priority) or the paragraph's whole row list (order priority), and the copies repeat
     * the whole job.
     */
    private List<PrintDataBean> createPrintData(List<TubeLabel> labels, int printRepeatMethod, int printCount) {
        List<PrintDataBean> job = new ArrayList<>();
        // Excel row 0 is never printed: a range starts at 1 at the lowest and ends at the last
        // index at the highest.
        List<List<String>> excelData = TubePrinterLabelEditActivity.getExcelDataSource();
        for (TubeLabel label : labels) {
            List<PrintDataBean> rows = new ArrayList<>();
            NumberTubeElement numberElement = getNumberElement(label);
            // Excel rows need at least two rows of data; with fewer, the paragraph falls through
            // to the serial-number or single-row case.
            if (label.excelState == 1 && excelData.size() > 1) {
                int start = Math.max(1, label.excelPrintRangeStart);
                // With 5 rows (indices 0..4) and a range of 2..10, rows 2, 3 and 4 print; if start
                // passes end, the paragraph adds no rows.
                int end = Math.min(excelData.size() - 1, label.excelPrintRangeEnd);
                for (int row = start; row <= end; row++) {
                    rows.add(new PrintDataBean(row, PrintDataBean.DATA_SOURCE_EXCEL, label));
                }
            } else if (label.serialNumber == 1 && numberElement != null) {
                int count = getSerialNumberCount(numberElement.getNumberInfoBean());
                for (int index = 0; index < count; index++) {
                    rows.add(new PrintDataBean(index, PrintDataBean.DATA_SOURCE_SERIAL_NUMBER, label));
                }
            } else {
                rows.add(new PrintDataBean(0, PrintDataBean.DATA_SOURCE_NORMAL, label));
            }
            // A repeat count below 1 counts as 1. Example: paragraph A with rows A1 and A2 and a
            // repeat of 2, followed by plain B: repeat priority gives A1 A1 A2 A2 B, and order
            // priority gives A1 A2 A1 A2 B.
            int repeatCount = Math.max(1, label.printInfo.repeatCount);
            if (printRepeatMethod == PrintRepeatMethod.ORDER_PRIORITY) {
                for (int i = 0; i < repeatCount; i++) {
                    job.addAll(rows);
                }
            } else {
                // The same PrintDataBean object is added once for each repeat, so the repeats
                // share one instance.
                for (PrintDataBean row : rows) {
                    for (int i = 0; i < repeatCount; i++) {
                        job.add(row);
                    }
                }
            }
        }
        // Copies repeat the whole job: 5 rows and 3 copies give 15. An empty job stays empty, and
        // print then shows a tip.
        List<PrintDataBean> total = new ArrayList<>();
        for (int i = 0; i < printCount; i++) {
            total.addAll(job);
        }
        return total;
    }

    private NumberTubeElement getNumberElement(TubeLabel label) {
        for (Element element : label.elements) {
            // Returns the first element that passes both checks, or null if none does.
            if (element.type == 15 && element instanceof NumberTubeElement) {
                return (NumberTubeElement) element;
            }
        }
        return null;
    }

    /**
     * Items from start to end in steps of the interval: numbers for number styles, letters a-z
     * for letter styles.
     */
    private int getSerialNumberCount(NumberInfoBean info) {
        // Without number info, the paragraph prints one item.
        if (info == null) return 1;
        // An interval of 0 or below counts as 1.
        int step = info.getInterval() <= 0 ? 1 : info.getInterval();
        int start;
        int end;
        NumberStyleBean style = info.getNumberStyleBean();
        if (style == null || NumberStyleBean.isNumberStyle(style.getStyleType())) {
            start = parseInt(info.getStart(), 0);
            // A missing or unparseable start is 0, and a missing end equals the start, which gives
            // one item. Start 1, end 10 and interval 3 give 9 / 3 + 1 = 4 items: 1, 4, 7 and 10.
            end = parseInt(info.getEnd(), start);
        } else {
            String letters = "abcdefghijklmnopqrstuvwxyz";
            // Letters are counted by their index in a-z, ignoring case: b to f with interval 2
            // gives 4 / 2 + 1 = 3 items, b, d and f. A start that is not found counts as a; an end
            // that is not found gives -1.
            start = Math.max(0, letters.indexOf(info.getStart() == null ? "a" : info.getStart().toLowerCase()));
            end = letters.indexOf(info.getEnd() == null ? "z" : info.getEnd().toLowerCase());
        }
        // An end before the start, including an end letter that was not found, gives a single
        // item.
        if (end < start) return 1;
        return (end - start) / step + 1;
    }

    /**
     * Stops the job on a printer fault and tells the user what the printer reported.
     */
    private void showPrintError(PrintStatus printStatus) {
        // The first flag that is set, in this order, picks the message; if no flag is set, the
        // method returns and the job goes on.
        int errMsg;
        if (printStatus.isSuspend) {
            errMsg = R.string.suspend;
        } else if (printStatus.isPaper) {
            errMsg = R.string.missing_paper;
        } else if (printStatus.isMovementType) {
            errMsg = R.string.movement_anomaly;
        } else if (printStatus.isPrintHeadType) {
            errMsg = R.string.print_head_on;
        } else if (printStatus.isCancelPrinting) {
            errMsg = R.string.cancel_printing;
        } else if (printStatus.isNoGapDetected) {
            errMsg = R.string.no_gap_detected;
        } else if (printStatus.isUpperCoverOpen) {
            errMsg = R.string.open_the_cover;
        } else if (printStatus.isPrintHeadOverheating) {
            errMsg = R.string.the_print_head_is_too_hot;
        } else if (printStatus.isUnrecognizedCarbonTape) {
            errMsg = R.string.ribbon_is_not_recognizable;
        } else if (printStatus.isOutOfCarbonTape) {
            errMsg = R.string.ribbon_exhausted;
        } else if (printStatus.isConsumablesError) {
            errMsg = R.string.consumables_error;
        } else if (printStatus.isNoFindSticker) {
            errMsg = R.string.no_find_sticker;
        } else if (printStatus.isNoFindConsumables) {
            errMsg = R.string.no_find_consumables;
        } else if (printStatus.isNoDiscernmentSticker) {
            errMsg = R.string.no_discernment_sticker;
        } else if (printStatus.isConsumablesUseUp) {
            errMsg = R.string.consumables_use_up;
        } else if (printStatus.isStickerUseUp) {
            errMsg = R.string.sticker_use_up;
        } else if (printStatus.isStickerError) {
            errMsg = R.string.sticker_error;
        } else if (printStatus.isNoFindRibbon) {
            errMsg = R.string.no_find_ribbon;
        } else if (printStatus.isNoDiscernmentRibbon) {
            errMsg = R.string.no_discernment_ribbon;
        } else if (printStatus.isRibbonUsePuOrConsumablesError) {
            errMsg = R.string.ribbon_use_up_or_consumables_error;
        } else if (printStatus.isRibbonError) {
            errMsg = R.string.ribbon_error;
        } else if (printStatus.isUnknownError) {
            errMsg = R.string.unknown_mistake;
        } else {
            return;
        }
        LogUtils.i(mTag, "print error:" + getString(errMsg));
        // The job is stopped before the tip appears.
        if (printer != null) {
            printer.stopPrint();
        }
        DialogUtils.showTipDialog(this, errMsg, R.string.sure);
    }

    private void savePrintPreference() {
        // The values are stored as strings under the template's instruct and read back by initData
        // the next time a template of that spec is opened.
        PrintPreferenceSettingDbManager.putOrUpdate(new PrintPreferenceSettingDb(labelTemplateInfoBean.getInstruct(),
                String.valueOf(printDensity), String.valueOf(halfCutDepth),
                String.valueOf(upLowPrintPosition), String.valueOf(leftRightPrintPosition)));
    }

    /**
     * Keeps a copy of the printed template in the print history.
     */
    private void saveHistory() {
        // A failure is only logged; the user sees nothing.
        TubeUtil.saveHistoryTemplate(labelTemplateInfoBean, 1, new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(mTag, "save history error:" + e.getMessage());
            }

            @Override
            public void onComplete() {
                LogUtils.i(mTag, "save history complete");
            }
        });
    }

    @Override
    public void sppConnected(BluetoothDevice mDevice) {
        updatePrinterName();
    }

    @Override
    public void sppDisconnected(String address) {
        // Disconnects of other devices are ignored; only the saved printer address stops the job.
        if (!TextUtils.equals(address, SharePreUtil.getBluetoothAdress())) {
            return;
        }
        if (printer != null) {
            printer.stopPrint();
        }
        updatePrinterName();
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed so that it does not outlive the window of this screen.
        if (printDialog != null) {
            printDialog.dismiss();
            printDialog = null;
        }
        super.onDestroy();
    }

    private static int clamp(int value, int min, int max) {
        // clamp(12, 1, 10) gives 10; if min is greater than max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int parseInt(String text, int defaultValue) {
        try {
            // A null text makes trim throw, and that is caught too, so null returns the default.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static float parseFloat(String text, float defaultValue) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
