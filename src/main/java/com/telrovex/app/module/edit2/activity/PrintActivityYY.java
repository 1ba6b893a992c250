/*
 * Previews and prints the label held in the static printLabelInfo, then saves a copy to the print
 * history. initView reads the intent extras and picks one of three page modes: data-source rows,
 * stepped labels, or a single page. It also snapshots each element's content and draws the
 * preview. printLabel turns the page text into printPageList and hands the job to the current
 * printer. The job runs under a 20-second timeout that each packet or status pushes back. Printer
 * status callbacks keep printOffset, so a job paused on a printer error resumes from that page
 * when the user continues.
 */
package com.telrovex.app.module.edit2.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.databinding.ActivityPrintYyBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Print screen of the family editor. NewActivityYY puts the label in printLabelInfo before
 * starting it, with the extras "printDestiny" and "ddStep". The screen previews the label through
 * the current BaseFamilyPrinter and prints it with BasePrinter.PintLabel: copies per label, and
 * with a step value the number of stepped labels, or with a data source the rows to print.
 * After a print it returns RESULT_OK so the editor refreshes its stepped elements.
 */
public class PrintActivityYY extends VBBaseActivity<ActivityPrintYyBinding> {
    /**
     * Static and filled by the caller before this screen starts, so the caller and this screen
     * share one Label; all density, speed and content changes made here land on it.
     */
    public static Label printLabelInfo = new Label("", 100, 100);

    /**
     * The handler's message code for the print timeout, both posted and removed under this code.
     */
    private static final int MSG_PRINT_TIME_OUT = 1;
    /**
     * 20 seconds with no progress or status from the printer cancels the job.
     */
    private static final int PRINT_TIME_OUT_DELAY = 20 * 1000;
    /**
     * Request code for the printer picker; onActivityResult checks only this code and ignores the
     * result code.
     */
    private static final int REQ_SELECT_PRINTER = 222;

    /**
     * Reacquired from BasePrinter.getCurrentPrinter on create, on reconnect and after the picker
     * returns; set to null in onDestroy, which is why every use checks it.
     */
    private BasePrinter print;
    /**
     * The progress dialog of the running job; a new one is made for each print.
     */
    private NewProgressDialog dialog;
    /**
     * True when the label takes rows from the data source; this decides how
     * getPrintContentSubscript reads numbers and how addPrintPageItem bounds them.
     */
    private boolean print_excel = false;
    /**
     * Set by the cancel paths and read by onPrintCompleted to reset printOffset; its value is also
     * passed into PintLabel at the start of each job.
     */
    private boolean isCancel = false;
    /**
     * Last printing number reported by the printer. A positive value is passed to PintLabel as the
     * starting point, which is how a paused job resumes.
     */
    private int printOffset = 0;
    /**
     * Offsets in the -20 to 20 range of the fields and buttons; readOffsets refreshes them from
     * the text fields before each use.
     */
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    /**
     * Keyed by element entityId; holds a String-keyed ArrayMap for tables and the element's
     * _content for the rest.
     */
    private final HashMap<String, Object> elementContentMap = new HashMap<String, Object>();
    /**
     * Zero-based page or row indices for the next job, rebuilt by getPrintContentSubscript on
     * every print and free of duplicates.
     */
    private final List<Integer> printPageList = new ArrayList<>();

    @Override
    protected ActivityPrintYyBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityPrintYyBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Taken before the null check so the click handlers and printLabel always see the current
        // printer.
        print = BasePrinter.getCurrentPrinter();
        // Without a label, none of the fields are filled and no preview is drawn.
        if (printLabelInfo == null) {
            return;
        }
        Intent intent = getIntent();
        // An intent extra overrides the label's own density; the label's value is only the
        // fallback when the extra is absent.
        printLabelInfo.printInfo.PrintDestiny = intent.getIntExtra("printDestiny", printLabelInfo.printInfo.PrintDestiny);
        // The step value is only shown and used to pick the mode; it is not written back to the
        // label.
        int ddStep = intent.getIntExtra("ddStep", printLabelInfo.printInfo.ddStep);

        // Clears the selection flags left by the editor before the preview is drawn.
        for (Element element : printLabelInfo.elements) {
            element.isselected = false;
        }
        // A density or speed of zero or less is replaced with 6 and 3 respectively.
        printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny <= 0 ? 6 : printLabelInfo.printInfo.PrintDestiny;
        printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed <= 0 ? 3 : printLabelInfo.printInfo.PrintSpeed;
        binding.tvPrintDensity.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
        binding.tvPrintSpeed.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
        // A stored copy count of 0 or less shows as 1.
        binding.etCount.setText(String.valueOf(Math.max(printLabelInfo.printInfo.printCopies, 1)));
        binding.etIncrement.setText(String.valueOf(ddStep));
        // The step value is read-only here; only the number of stepped labels in etIncrementCount
        // can be changed.
        binding.etIncrement.setEnabled(false);
        binding.etIncrementCount.setText("1");

        // dataSource must run before printing because it sets print_excel and the row visibility
        // that printLabel reads to choose the page text.
        dataSource(ddStep);
        // Snapshot of each element's content (tables cell by cell); the printer restores it on
        // the first page, so stepped and data-source pages start from these values.
        copyElementContentList(printLabelInfo.elements);
        refreshPreviewImage();
    }

    /**
     * Data-source rows are printed when an element takes its content from the imported Excel
     * data; otherwise a step value shows the number of stepped labels. Copies are always shown.
     */
    void dataSource(int ddStep) {
        // Reset first so that a label with no data source, or with no bound element, never keeps
        // data-source mode.
        print_excel = false;
        // An empty or null data source rules data-source mode out, even if elements are bound.
        if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
            for (Element e : printLabelInfo.elements) {
                // Any inputMode above 0 counts as bound to the data source.
                boolean bound = e.inputMode > 0;
                // A table can be bound cell by cell: a single cell whose mode is "1" is enough,
                // even when the table's own inputMode is 0.
                if (e instanceof TableFamilyElement) {
                    for (String mode : ((TableFamilyElement) e).textInputMode.values()) {
                        if ("1".equals(mode)) {
                            bound = true;
                        }
                    }
                }
                if (bound) {
                    print_excel = true;
                    break;
                }
            }
        }
        // Stepped mode needs either a step value from the intent or an unbound element with its
        // own ddStep. Data-source mode always hides the stepped rows.
        boolean stepped = !print_excel && (ddStep != 0 || hasStepElement());
        binding.llSelectPaging.setVisibility(print_excel ? View.VISIBLE : View.GONE);
        binding.rlIncrement.setVisibility(stepped ? View.VISIBLE : View.GONE);
        binding.rlIncrementPage.setVisibility(stepped ? View.VISIBLE : View.GONE);
        if (print_excel) {
            // Row 0 of the data source is the header, so the rows run from 1 to size-1.
            binding.etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
            binding.etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
        }
    }

    /**
     * Only elements with inputMode 0 count; a bound element's ddStep is ignored because its
     * content comes from the data source.
     */
    private boolean hasStepElement() {
        for (Element e : printLabelInfo.elements) {
            if (e.inputMode == 0 && e.ddStep != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cleared first so entities removed since the last call leave nothing behind; a null or empty
     * list leaves the map empty.
     */
    void copyElementContentList(List<Element> elements) {
        elementContentMap.clear();
        if (elements != null && elements.size() > 0) {
            for (int i = 0; i < elements.size(); i++) {
                Element element = elements.get(i);
                if (element instanceof TableFamilyElement) {
                    // A table's content map is copied entry by entry into a new ArrayMap, so later
                    // edits to contentmap do not change the snapshot.
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.putAll(((TableFamilyElement) element).contentmap);
                    elementContentMap.put(element.entityId, map);
                } else {
                    // Other elements store their _content value directly under their entityId.
                    elementContentMap.put(element.entityId, element._content);
                }
            }
        }
    }

    /**
     * Draws the preview with the current offsets, fitted in a 346dp by 188dp box.
     */
    private void refreshPreviewImage() {
        // print is null after onDestroy, and the activity may still get a callback then.
        if (print == null || printLabelInfo == null) {
            return;
        }
        // Typed offsets are read first, so the preview shows the same shift that printing will
        // use.
        readOffsets();
        print.setMoveValue(offsetX, offsetY);
        // The smaller ratio keeps the whole label inside the box. For example, a label 50 wide and
        // 30 high gives 346dp/50 = 6.92dp and 188dp/30 ≈ 6.27dp, so height sets the scale.
        float scale = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._188dp) / printLabelInfo.Height);
        Bitmap preview = ((BaseFamilyPrinter) print).createBitmap(printLabelInfo, scale, false);
        binding.ivPreviewImage.setImageBitmap(preview);
    }

    /**
     * Text that is empty or fails floatStringValidate leaves the previous offset in place instead
     * of resetting it to 0.
     */
    private void readOffsets() {
        String x = binding.tvOffsetX.getText().toString().trim();
        if (!TextUtils.isEmpty(x) && StringUtils.floatStringValidate(x)) {
            offsetX = StringUtils.getS2F(x, false);
        }
        String y = binding.tvOffsetY.getText().toString().trim();
        if (!TextUtils.isEmpty(y) && StringUtils.floatStringValidate(y)) {
            offsetY = StringUtils.getS2F(y, false);
        }
    }

    @Override
    protected void initListener() {
        // One listener sends every click to onViewClicked, which switches on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        binding.ivBack.setOnClickListener(listener);
        binding.jiaN.setOnClickListener(listener);
        binding.jianN.setOnClickListener(listener);
        binding.ivAddPrintSpeed.setOnClickListener(listener);
        binding.ivSubtractPrintSpeed.setOnClickListener(listener);
        binding.ivJiaCount.setOnClickListener(listener);
        binding.ivJianCount.setOnClickListener(listener);
        binding.ivJiaIncrementCount.setOnClickListener(listener);
        binding.ivJianIncrementCount.setOnClickListener(listener);
        binding.ivAddOffsetX.setOnClickListener(listener);
        binding.ivLessOffsetX.setOnClickListener(listener);
        binding.ivAddOffsetY.setOnClickListener(listener);
        binding.ivLessOffsetY.setOnClickListener(listener);
        binding.rlMachineConnection.setOnClickListener(listener);
        binding.printLabel.setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        //打印偏移
        StringUtils.etFilter(binding.tvOffsetX, -20, 20);
        StringUtils.etFilter(binding.tvOffsetY, -20, 20);
        // Copies are limited to 0 to 255 as typed; printLabel still refuses 0, and it also caps
        // pages times copies at 255.
        StringUtils.etFilter(binding.etCount, 0, 255);
        // Both offsets start at 0.0 from their field initializers; the text written here is what
        // readOffsets parses later.
        binding.tvOffsetX.setText(String.valueOf(offsetX));
        binding.tvOffsetY.setText(String.valueOf(offsetY));
        showPrinterName();
    }

    /**
     * Connection state comes from PrinterInstance, and the name shown is the saved Bluetooth name;
     * the red dot appears only when not connected.
     */
    private void showPrinterName() {
        boolean connected = PrinterInstance.getInstance().isConnected();
        binding.tvPrint.setText(connected ? SharePreUtil.getBluetoothName() : getString(R.string.not_connected));
        binding.redLittle.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.jia_n: {
                // Density limits come from the model matched to the connected printer's Bluetooth
                // name; each press moves one step and stops at the limit.
                int max = StaticVariable.getModelByBluetoothName().getMaxConcentration();
                printLabelInfo.printInfo.PrintDestiny = Math.min(printLabelInfo.printInfo.PrintDestiny + 1, max);
                binding.tvPrintDensity.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            }
            case R.id.jian_n: {
                int min = StaticVariable.getModelByBluetoothName().getMinConcentration();
                printLabelInfo.printInfo.PrintDestiny = Math.max(printLabelInfo.printInfo.PrintDestiny - 1, min);
                binding.tvPrintDensity.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            }
            case R.id.iv_add_print_speed: {
                // Speed uses the model's speed limits in the same way; each press moves one step
                // and stops at the limit.
                int max = StaticVariable.getModelByBluetoothName().getMaxSpeed();
                printLabelInfo.printInfo.PrintSpeed = Math.min(printLabelInfo.printInfo.PrintSpeed + 1, max);
                binding.tvPrintSpeed.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            }
            case R.id.iv_subtract_print_speed: {
                int min = StaticVariable.getModelByBluetoothName().getMinSpeed();
                printLabelInfo.printInfo.PrintSpeed = Math.max(printLabelInfo.printInfo.PrintSpeed - 1, min);
                binding.tvPrintSpeed.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            }
            case R.id.iv_jia_count:
                // Copies move by one between 1 and 999 through stepNumber. printLabel still caps
                // the job at 255.
                stepNumber(binding.etCount, 1);
                break;
            case R.id.iv_jian_count:
                stepNumber(binding.etCount, -1);
                break;
            case R.id.iv_jia_increment_count:
                stepNumber(binding.etIncrementCount, 1);
                break;
            case R.id.iv_jian_increment_count:
                stepNumber(binding.etIncrementCount, -1);
                break;
            // readOffsets runs first so a value typed in the field is the base of the step. Each
            // step is 0.1, capped at 20 here and at -20 on the way down.
            case R.id.iv_add_offset_x:
                readOffsets();
                offsetX = Math.min(BigDecimalUtils.add(offsetX, 0.1F), 20);
                binding.tvOffsetX.setText(String.valueOf(offsetX));
                refreshPreviewImage();
                break;
            case R.id.iv_less_offset_x:
                readOffsets();
                offsetX = Math.max(BigDecimalUtils.sub(offsetX, 0.1F), -20);
                binding.tvOffsetX.setText(String.valueOf(offsetX));
                refreshPreviewImage();
                break;
            case R.id.iv_add_offset_y:
                readOffsets();
                offsetY = Math.min(BigDecimalUtils.add(offsetY, 0.1F), 20);
                binding.tvOffsetY.setText(String.valueOf(offsetY));
                refreshPreviewImage();
                break;
            case R.id.iv_less_offset_y:
                readOffsets();
                offsetY = Math.max(BigDecimalUtils.sub(offsetY, 0.1F), -20);
                binding.tvOffsetY.setText(String.valueOf(offsetY));
                refreshPreviewImage();
                break;
            // requestType 1 is passed to the printer list; whatever it returns, onActivityResult
            // reloads the printer.
            case R.id.rl_machine_connection:
                Intent intent = new Intent(this, MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, REQ_SELECT_PRINTER);
                break;
            case R.id.printLabel:
                // A second tap in quick succession is dropped so one tap starts only one job.
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }
                // A live connection and a saved printer name and address are needed to print.
                if (BluetoothUtil.getInstance().isConnected() && !TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())
                        && !TextUtils.isEmpty(SharePreUtil.getBluetoothName())) {
                    printLabel();
                } else {
                    TubeToast.show(getString(R.string.main_printer));
                }
                break;
        }
    }

    /**
     * Adds delta to the number in the field, kept between 1 and 999; an empty field counts as 0.
     */
    private void stepNumber(TextView textView, int delta) {
        String numStr = textView.getText().toString().trim();
        int num = TextUtils.isEmpty(numStr) || !StringUtils.isInteger(numStr) ? 0 : Integer.parseInt(numStr);
        num = num + delta;
        if (num <= 1) {
            num = 1;
        } else if (num >= 999) {
            num = 999;
        }
        textView.setText(String.valueOf(num));
    }

    private void printLabel() {
        // Any earlier print task is cancelled before the checks.
        if (print != null) {
            print.cancelPrintTask();
        }
        // Checked after the cancel because the cancel only needs a printer object, while printing
        // also needs a live connection.
        if (print == null || !PrinterInstance.getInstance().isConnected()) {
            TubeToast.show(getString(R.string.select_printer2));
            return;
        }
        String copies = binding.etCount.getText().toString().trim();
        // Empty, non-integer or zero text is refused, for example "0" or "abc".
        if (TextUtils.isEmpty(copies) || !StringUtils.isInteger(copies) || Integer.parseInt(copies) <= 0) {
            TubeToast.show(getString(R.string.print_count_must_be_greater_than_zero));
            return;
        }
        int len = Integer.parseInt(copies);
        // Density and speed go to the printer as zero-based values, one less than shown.
        int n = printLabelInfo.printInfo.PrintDestiny - 1;
        int x = printLabelInfo.printInfo.PrintSpeed - 1;

        // The mode chooses the page text: the row ranges typed in data-source mode, the count of
        // stepped labels in stepped mode, or "1" for a plain label.
        if (print_excel) {
            String selectPaging = binding.etSelectPaging.getText().toString().trim();
            if (TextUtils.isEmpty(selectPaging)) {
                // An empty field is written back as "1" so the user sees what is printed.
                binding.etSelectPaging.setText("1");
                selectPaging = "1";
            }
            getPrintContentSubscript(selectPaging);
        } else if (binding.rlIncrement.getVisibility() == View.VISIBLE) {
            String count = binding.etIncrementCount.getText().toString().trim();
            if (TextUtils.isEmpty(count)) {
                binding.etIncrementCount.setText("1");
                count = "1";
            }
            getPrintContentSubscript(count);
        } else {
            // "1" yields the single index 0.
            getPrintContentSubscript("1");
        }
        // The list is empty when the text has a bad number, or when every row in data-source mode
        // is out of range.
        if (printPageList.size() <= 0) {
            TubeToast.show(getString(R.string.paging_format_error));
            return;
        }
        // The whole job, pages times copies, must not exceed 255.
        if (printPageList.size() * len > 255) {
            // For example, 3 pages with 100 copies is 300 and is refused here.
            TubeToast.show(getString(R.string.page_limit));
            return;
        }

        // Not cancelable by back or an outside tap; only its own cancel button stops the job.
        dialog = new NewProgressDialog(this, getResources().getString(R.string.prin), 4);
        dialog.setCancelable(false);
        dialog.show();
        // The dialog's cancel stops the job through flags on the printer object instead of through
        // cancelPrint.
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = true;
                printOffset = 0;
                // Removing the pending timeout keeps a later timeout from calling cancelPrint on a
                // job the user already stopped.
                handler.removeMessages(MSG_PRINT_TIME_OUT);
                print.setFinishOrder((byte) 1);
                print.setStopPrintNextPage(true);
            }
        });

        // The printer gets its own copy of the page list.
        ArrayList<Integer> dataPrintPageList = new ArrayList<>(printPageList);

        // Posted before the job starts, so a printer that never answers is cancelled after 20
        // seconds; every packet or status pushes it back.
        handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        readOffsets();
        print.setMoveValue(offsetX, offsetY);
        // The start point is printOffset when positive. Density n and speed x are zero-based, so a
        // shown density of 6 is sent as 5. The job also gets the content snapshot and its own copy
        // of the page list.
        print.PintLabel(this, printOffset > 0 ? printOffset : 0, printLabelInfo, elementContentMap, dataPrintPageList, len, n, x, isCancel, dialog,
                SharePreUtil.getBluetoothName(), new OnPrintStatusListener() {
                    @Override
                    public void onPrintCompleted(boolean isSuccess) {
                        // After a cancel or a failure, the next print starts from the first page.
                        if (isCancel || !isSuccess) {
                            printOffset = 0;
                        }
                        handler.removeMessages(MSG_PRINT_TIME_OUT);
                        LogUtils.i("printComplete:" + isSuccess);
                        // The editor refreshes its stepped elements when the screen closes.
                        setResult(RESULT_OK);
                        // The callback can arrive after the screen is finished, so no view is
                        // touched then.
                        if (!isAlive()) {
                            return;
                        }
                        // The preview is redrawn from printLabelInfo as it stands after the job.
                        refreshPreviewImage();
                        // Runs on every completion whatever isSuccess is.
                        saveHistoryTemplate();
                    }

                    @Override
                    public void onPrintStatusChanged(PrintStatus printStatus) {
                        // Stored before the isAlive check, so the last printing number is kept
                        // even when no view is updated.
                        printOffset = printStatus.currentPrintingNumber;
                        if (!isAlive()) {
                            return;
                        }
                        // A status counts as printer activity and pushes back the pending timeout.
                        resetTimeOut();
                        onPrintStatus(printStatus);
                    }
                });
        // The start offset and cancel flag were already passed in; resetting them here means a
        // later print starts at zero unless status callbacks set printOffset again.
        isCancel = false;
        printOffset = 0;
    }

    /**
     * Shows a printer status: command errors end the job, recoverable states ask whether to
     * continue.
     */
    private void onPrintStatus(PrintStatus printStatus) {
        int errMsg = R.string.unknown_mistake;
        // A non-zero printType is a command error and always stops the printer; the flag checks
        // below run only when it is 0.
        if (printStatus.printType != 0) {
            switch (printStatus.printType) {
                case 1:
                    errMsg = R.string.parameter_error;
                    break;
                case 2:
                    errMsg = R.string.time_out;
                    break;
                case 3:
                    errMsg = R.string.not_support;
                    break;
                // Code 255 keeps the unknown_mistake message.
                case 255:
                    break;
                // Any other code shows no toast but still stops the printer.
                default:
                    errMsg = -1;
                    break;
            }
            if (errMsg != -1) {
                TubeToast.show(getString(errMsg));
            }
            print.stopPrint();
        } else if (printStatus.isSuspend) {
            showErrorMessageDialog(R.string.suspend);
        } else if (printStatus.isPaper) {
            showErrorMessageDialog(R.string.missing_paper);
        } else if (printStatus.isMovementType) {
            showErrorMessageDialog(R.string.movement_anomaly);
        } else if (printStatus.isPrintHeadType) {
            showErrorMessageDialog(R.string.print_head_on);
        } else if (printStatus.isCancelPrinting) {
            showErrorMessageDialog(R.string.cancel_printing);
        } else if (printStatus.isNoGapDetected) {
            showErrorMessageDialog(R.string.no_gap_detected);
        } else if (printStatus.isUpperCoverOpen) {
            showErrorMessageDialog(R.string.open_the_cover);
        } else if (printStatus.isPrintHeadOverheating) {
            showErrorMessageDialog(R.string.the_print_head_is_too_hot);
        } else if (printStatus.isLowBattery) {
            showErrorMessageDialog(R.string.low_battery);
        } else if (printStatus.isCutterError) {
            // Unlike the states above, printOffset is not lowered and the timeout is not removed
            // here, so continuing resumes from the last reported number.
            print.stopPrint();
            new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.cutter_error), onClickListener);
        } else if (printStatus.isUnknownError) {
            print.stopPrint();
            new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.unknown_mistake), onClickListener);
        } else if (printStatus.lableHeightExceed) {
            // The task is cancelled without a dialog; the toast shows the model's maximum height.
            print.cancelPrintTask();
            ModelBase modelBase = StaticVariable.getModelByBluetoothName();
            TubeToast.show(String.format(getString(R.string.label_height_exceed), modelBase.getMaxHeight()));
        }
    }

    /**
     * Pauses the job on a recoverable printer state; the page that failed is printed again when
     * the user continues.
     */
    private void showErrorMessageDialog(int id) {
        // For example, if the printer reported page 3, printOffset becomes 2 and printLabel
        // resumes there.
        printOffset -= 1;
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        print.stopPrint();
        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(id), onClickListener);
    }

    /**
     * Shared by all the continue dialogs: continue runs printLabel again, and cancel ends the job.
     */
    private final ShowConfirmDialog.OnClickListener onClickListener = new ShowConfirmDialog.OnClickListener() {
        @Override
        public void onClickListener() {
            // printLabel first cancels the old task, then starts again from printOffset if it is
            // above zero.
            printLabel();
        }

        @Override
        public void onClickCancelListener() {
            cancelPrint();
        }
    };

    /**
     * Used by the timeout and by the continue dialogs' cancel button.
     */
    private void cancelPrint() {
        // onPrintCompleted reads this flag and resets printOffset, so the next print starts from
        // the first page.
        isCancel = true;
        printOffset = 0;
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        // resetPrintStatus runs before cancelPrintTask; both are skipped once print has been
        // cleared in onDestroy.
        if (print != null) {
            print.resetPrintStatus();
            print.cancelPrintTask();
        }
    }

    /**
     * The printed label goes to the print history with the current series.
     */
    private void saveHistoryTemplate() {
        // Without a printer no bitmap can be drawn, so nothing is saved.
        if (print == null) {
            return;
        }
        Label label;
        try {
            // LabelId is changed on the clone, leaving printLabelInfo's own id untouched; a failed
            // clone saves nothing.
            label = printLabelInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }
        // Same scale as the on-screen preview, so the history thumbnail matches it.
        float scale = Math.min(getResources().getDimension(R.dimen._346dp) / label.Width, getResources().getDimension(R.dimen._188dp) / label.Height);
        Bitmap preview = ((BaseFamilyPrinter) print).createBitmap(label, scale, false);
        // The "new_puty" prefix marks a history copy.
        label.LabelId = "new_puty" + System.currentTimeMillis();
        // The series id from preferences is stored as text.
        label.printInfo.series = SharePreUtil.getSeriesId() + "";
        // The thumbnail goes in as Base64 text alongside the cloned label.
        UtilYY.saveLabel(BitmapUtils.bitmapToBase64(preview), label, "", 1, null);
    }

    /**
     * Parses "3", "1-5" or "1,3,5-8". In data-source mode a number is a row (1-based); otherwise
     * a single number is a count of stepped labels. Text that is not a number gives no pages.
     */
    private void getPrintContentSubscript(String pages) {
        // Cleared first, so any failure below leaves an empty list for printLabel to reject.
        printPageList.clear();
        try {
            // With no comma or dash, the text is a single number.
            if (!pages.contains(",") && !pages.contains("-")) {
                int count = Integer.parseInt(pages);
                if (print_excel) {
                    // "3" becomes row index 2, and "0" is raised to index 0 by Math.max.
                    addPrintPageItem(Math.max(count - 1, 0));
                } else {
                    // "3" gives indices 0, 1 and 2, and "0" gives none.
                    for (int i = 0; i < count; i++) {
                        addPrintPageItem(i);
                    }
                }
            } else {
                // "1,3,5-8" splits into "1", "3" and "5-8"; empty parts such as the one in "1,,3"
                // are skipped.
                String[] parts = pages.split(",");
                for (String part : parts) {
                    if (part.contains("-")) {
                        String[] range = part.split("-");
                        // A part starting with "-", such as "-3", or with two dashes, such as
                        // "1-2-3", is skipped without an error.
                        if (part.indexOf("-") != 0 && range.length == 2) {
                            int start = Integer.parseInt(range[0].trim());
                            int end = Integer.parseInt(range[1].trim());
                            // A reversed range such as "8-5" is read as "5-8".
                            if (start > end) {
                                int temp = start;
                                start = end;
                                end = temp;
                            }
                            // "5-8" adds indices 4 through 7; all ranges are one-based and
                            // inclusive.
                            for (int page = start - 1; page < end; page++) {
                                addPrintPageItem(page);
                            }
                        }
                    } else if (!TextUtils.isEmpty(part.trim())) {
                        // A lone number in a list is one-based, so "3" adds index 2 in both modes.
                        addPrintPageItem(Integer.parseInt(part.trim()) - 1);
                    }
                }
            }
        } catch (NumberFormatException e) {
            // One bad number, such as "1,a", discards the whole list.
            printPageList.clear();
        }
    }

    /**
     * Every page passes through here, so this is where range limits and duplicates are handled.
     */
    private void addPrintPageItem(int page) {
        // 资料源打印时忽略超出数据行数的页码
        if (page < 0 || (print_excel && page >= printLabelInfo.excelDataSource.size() - 1)) {
            return;
        }
        // Duplicates keep their first position, so "2,1-3" gives 1, 0, 2.
        if (!printPageList.contains(page)) {
            printPageList.add(page);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // A timeout cancels the job the same way as the cancel button of a continue dialog.
        if (msg.what == MSG_PRINT_TIME_OUT) {
            LogUtils.i("print time out");
            cancelPrint();
        }
    }

    /**
     * Only pushes back a timeout that is already pending.
     */
    private void resetTimeOut() {
        // The delay restarts only if a timeout is pending; once a job has ended and its timeout
        // was removed, late packets start no new one.
        if (handler != null && handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        }
    }

    /**
     * Any packet sent to or received from the printer counts as progress and pushes back the
     * timeout.
     */
    @Override
    public void sendPacketProgress(String mac, int progress, byte[] sendData) {
        resetTimeOut();
    }

    @Override
    public void packetReceived(String id, String mac, String address, byte[] receiveData) {
        resetTimeOut();
    }

    /**
     * A new connection may be to another printer, so the printer object is fetched again and the
     * cancel flag is cleared.
     */
    @Override
    public void sppConnected(BluetoothDevice bluetoothDevice) {
        print = BasePrinter.getCurrentPrinter();
        isCancel = false;
        if (isAlive()) {
            showPrinterName();
            refreshPreviewImage();
        }
    }

    @Override
    public void sppDisconnected(String macAdress) {
        // Disconnects from devices other than the saved printer address are ignored.
        if (!TextUtils.equals(macAdress, SharePreUtil.getBluetoothAdress())) {
            return;
        }
        // The progress dialog closes because the job cannot progress without the connection.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // A pending timeout means a job was running, so the user is asked whether to continue it.
        if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.printer_offline), onClickListener);
        }
        if (print != null) {
            // The printer is stopped whether or not a job was running.
            print.stopPrint();
        }
        showPrinterName();
    }

    /**
     * The name is refreshed in case the connection changed while the screen was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showPrinterName();
    }

    /**
     * Any result from the printer list, including a cancel, reloads the printer and the preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT_PRINTER) {
            print = BasePrinter.getCurrentPrinter();
            showPrinterName();
            refreshPreviewImage();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the activity goes away so their window does not outlive it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (print != null) {
            print.stopPrint();
            print = null;
        }
        super.onDestroy();
    }
}
