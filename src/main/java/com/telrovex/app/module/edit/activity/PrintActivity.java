/*
 * Print-setup screen for the label held in the static printLabelInfo: it shows a scaled preview,
 * lets the user adjust offsets, density, speed, direction and either a copy count or a data-source
 * page range, then sends the job to the current printer. initView first runs dataSource to choose
 * which of those two rows is shown, then builds the preview through RefreshPreviewImage,
 * downloading a background first when the URL names an image type. The print button passes
 * isT32WideOverflow and isOutLabelRange confirmations before printLabel parses the page list, arms
 * a 20-second timeout on handler and calls print.PintLabel. Status callbacks extend that timeout,
 * record printOffset and open dialogs whose "continue" re-enters printLabel. On completion the
 * label is saved as a history template, RFID records may go to a spreadsheet, and location() posts
 * a usage report.
 */
package com.telrovex.app.module.edit.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.edit.bean.RfidTidBean;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.BaseIndustryPrinter;
import com.telrovex.app.printer.PrinterPT26Pro;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.ExcelUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.LocationUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.SoftKeyBroadManager;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class PrintActivity extends BKBaseActivity {
    /**
     * Static label this screen prints. Edits to its printInfo (density, speed, direction) are made
     * on this shared object, so they remain on it after the screen closes. saveHistoryTemplate
     * replaces it with a clone of the editor's label.
     */
    public static Label printLabelInfo = new Label("", 100, 100);
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_offset_x)
    EditText tvOffsetX;
    @BindView(R.id.tv_offset_y)
    EditText tvOffsetY;
    @BindView(R.id.text_n)
    TextView textN;
    @BindView(R.id.text_s)
    TextView textS;
    @BindView(R.id.iv_preview_image)
    ImageView ivPreviewImage;
    @BindView(R.id.home_print)
    LinearLayout homePrint;
    /**
     * Printer used for previews and printing. It is taken from BasePrinter.getCurrentPrinter() in
     * initView and again on sppConnected, and set to null in onDestroy; RefreshPreviewImage does
     * nothing while it is null.
     */
    private BasePrinter print;
    /**
     * Copied back into printLabelInfo.isMunSelect by onBackPressed, while initView sets the
     * label's own flag to 0 for the time the screen is open.
     */
    private int isMunSelect;
    /**
     * Last composed preview before rotation by the print direction; it is cleared before each
     * re-render.
     */
    private Bitmap orginalPreview;
    /**
     * Progress dialog shown for the running print job; it is dismissed and cleared on disconnect
     * of the saved printer and in onDestroy.
     */
    NewProgressDialog dialog;
    @BindView(R.id.text_d)
    EditText textD;
    @BindView(R.id.text_x)
    EditText textX;
    @BindView(R.id.rg_printing_direction)
    RadioGroup rgPrintingDirection;
    @BindView(R.id.et_select_paging)
    EditText etSelectPaging;
    @BindView(R.id.ll_fold)
    LinearLayout llFold;
    @BindView(R.id.ll_number_of_copies)
    LinearLayout llNumberOfCopies;
    @BindView(R.id.ll_select_paging)
    LinearLayout llSelectPaging;
    @BindView(R.id.ll_print_speed) LinearLayout printSpeed;
    /**
     * Background fetched by DownloadBitmap. When it is non-null, RefreshPreviewImage stretches it
     * under the preview; when it is null, the preview gets a white background instead.
     */
    private Bitmap backgroundBitmap;
    /**
     * Filled by setIvPreviewImage from preferences and parsed there as pixel sizes.
     */
    private String ivPreviewImageH = "", ivPreviewImageW = "";
    /**
     * Scratch value shared by setJianNum and setJiaNum; it holds the last stepped count.
     */
    private int num_n = 1;
    /**
     * True when the job prints rows from the label's data source rather than copies. It changes
     * how addPrintPages reads a single number (row index versus page count), which field
     * printLabel reads, and whether addPrintPageItem drops indexes past the last data row.
     */
    private boolean print_excel = false;
    @BindView(R.id.rg_save_tid) Switch rgSaveTid;
    @BindView(R.id.ll_save_tid) LinearLayout llSaveTid;
    /**
     * Last RFID content reported by the printer; onDestroy copies it into
     * printLabelInfo.rfidContent when it is non-empty.
     */
    private String currentRfidData = "";
    /**
     * Offsets kept within -20..20 by the step buttons and the input filter set in initData; they
     * are pushed to the printer with setMoveValue before each preview and before each print.
     */
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    float lastScale = 1.0F;
    float lastScaleX = 1.0F;


    @Override
    protected void onRestart() {
        super.onRestart();

        // Relabels the printer field on return to this screen, since the connection may have
        // changed while another screen was in front.
        if (PrinterInstance.getInstance().isConnected()) {
            tvPrint.setText(SharePreUtil.getBluetoothName());
        } else {
            tvPrint.setText(getActivity().getResources().getString(R.string.not_connected));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_print;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Clears the label's flag for the time this screen is open; onBackPressed writes the field
        // value back.
        if (printLabelInfo != null) {
            printLabelInfo.isMunSelect = 0;
        }
        orginalPreview = null;
        // Runs before any preview so the copies and page-range rows are already chosen.
        dataSource();

        // Must be set before the preview calls below, because RefreshPreviewImage returns at once
        // while print is null.
        print = BasePrinter.getCurrentPrinter();

        if (printLabelInfo != null) {
            // This is a substring test, not an extension test: any URL containing one of these
            // words starts an asynchronous download that refreshes the preview when it ends. Any
            // other value renders at once with no background.
            if (printLabelInfo.backGroundImageUrl.contains("png") || printLabelInfo.backGroundImageUrl.contains("jpg") || printLabelInfo.backGroundImageUrl.contains("jpeg")
                    || printLabelInfo.backGroundImageUrl.contains("tiff") || printLabelInfo.backGroundImageUrl.contains("raw") || printLabelInfo.backGroundImageUrl.contains("bmp")) {
                DownloadBitmap();
            } else {
                RefreshPreviewImage();
            }

            // Each selected element is marked backselected and then deselected, so the editor's
            // selection is set aside while this screen renders and prints the label.
            int size = printLabelInfo.elements.size();
            for (int i = 0; i < size; i++) {
                if (printLabelInfo.elements.get(i).isselected) {
                    printLabelInfo.elements.get(i).backselected = true;
                }
                printLabelInfo.elements.get(i).isselected = false;
            }
            AppUtil.SetCutPaper(printLabelInfo);
            // A density of 0 or less falls back to 6 and a speed of 0 or less falls back to 3.
            // printLabel later sends the shown numbers minus one, so a shown 6 reaches the printer
            // as 5.
            printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny <= 0 ? 6 : printLabelInfo.printInfo.PrintDestiny;
            textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
            printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed <= 0 ? 3 : printLabelInfo.printInfo.PrintSpeed;
            textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
            // Both the copies field and the page-count field start from printCopies; which one
            // printLabel reads depends on print_excel.
            textD.setText(String.valueOf(printLabelInfo.printInfo.printCopies));
            textX.setText(String.valueOf(printLabelInfo.printInfo.printCopies));
            // Values 0, 1 and 2 select the 0°, 90° and 180° buttons, and any other value selects
            // 270°. The listener is attached after this call, so this initial check does not write
            // PrintDirect back or refresh the preview.
            rgPrintingDirection.check(printLabelInfo.printInfo.PrintDirect == 0 ? R.id.rb_printing_direction0 :
                    printLabelInfo.printInfo.PrintDirect == 1 ? R.id.rb_printing_direction90 : printLabelInfo.printInfo.PrintDirect == 2 ? R.id.rb_printing_direction180 : R.id.rb_printing_direction270);
        }

        rgPrintingDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The 0° button and any unknown id give direction 0. The value is stored on the
                // label and applied as a rotation of PrintDirect*90 degrees in
                // RefreshPreviewImage.
                int direction = 0;
                switch (checkedId) {
                    case R.id.rb_printing_direction90:
                        direction = 1;
                        break;
                    case R.id.rb_printing_direction180:
                        direction = 2;
                        break;
                    case R.id.rb_printing_direction270:
                        direction = 3;
                        break;
                }
                if (printLabelInfo != null) {
                    printLabelInfo.printInfo.PrintDirect = direction;
                    RefreshPreviewImage();
                }
            }
        });

        // Takes the content snapshot that printLabel hands to the printer. printLabel refreshes it
        // only for certain printer-name prefixes, so for other printers the content as it was when
        // the screen opened is printed.
        copyElementContentList(printLabelInfo.elements);

        etSelectPaging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = etSelectPaging.getText().toString();
                // Removes everything except digits, "," and "-" as the user types; the cursor is
                // moved to the end because setText resets it.
                String regex = "[^0-9,\\-]";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(string);
                String trim = matcher.replaceAll("").trim();
                // The text is rewritten only when something was stripped. setText triggers this
                // watcher again, and the second pass finds clean text and stops instead of
                // looping.
                if (!string.equals(trim)) {
                    etSelectPaging.setText(trim);
                    etSelectPaging.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 软键盘监听
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(homePrint);
        // Offsets typed into the fields are read in RefreshPreviewImage, so the preview is rebuilt
        // once the keyboard closes.
        softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                RefreshPreviewImage();
            }
        });
    }

    public void DownloadBitmap() {
        // The stored path is joined to HttpUtil.fileUrl. Both outcomes re-render the preview, but
        // only a successful download sets backgroundBitmap.
        HttpUtil.downloadBitmap(HttpUtil.fileUrl + printLabelInfo.backGroundImageUrl, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed download is previewed without a background, whatever the length of
                // the value.
                RefreshPreviewImage();
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                backgroundBitmap = bitmap;
                RefreshPreviewImage();
            }
        });

    }

    // 按偏移、镜像、背景和打印方向刷新预览图
    private void RefreshPreviewImage() {

        if (print == null) {
            return;
        }
        // The text is used only when it is non-empty and a valid float; otherwise the previous
        // offsetX is kept, so a half-typed value such as "-" leaves the offset unchanged.
        if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
            offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
        }

        if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
            offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
        }
        // The offsets are set on the same printer object that creates the bitmap on the next
        // lines.
        print.setMoveValue(offsetX, offsetY);

        // Fits the label into a 346dp by 188dp box, measured in pixels by getDimension, using the
        // tighter of the two ratios. Example at 3 px per dp: a 50 by 30 label gives min(1038/50,
        // 564/30) = min(20.76, 18.8) = 18.8, so the height limits the scale.
        float scale = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._188dp) / printLabelInfo.Height);

        Bitmap preview = ((BaseIndustryPrinter) print).createBitmap(printLabelInfo, scale, false);
        // Type 1 stacks the preview above a copy rotated 180°, and type 2 places that copy beside
        // it. Any other non-zero type leaves the preview as it was.
        if (printLabelInfo.mirrorLabelType != 0) {
            // 镜像
            Bitmap mirrorPreview = BitmapUtils.rotatingPicture(preview, 180);
            if (printLabelInfo.mirrorLabelType == 1) {
                // 上下
                preview = BitmapUtils.verticalMosaicPictures(preview, mirrorPreview, null);
            } else if (printLabelInfo.mirrorLabelType == 2) {
                // 左右
                preview = BitmapUtils.levelMosaicPictures(preview, mirrorPreview, null);
            }
        }
        if (backgroundBitmap == null) {
            preview = BitmapUtils.setWhiteBackground(preview);
        } else {
            // Composes on a fresh ARGB canvas of the preview's size: the background is stretched
            // to that size and drawn first, then the label is drawn over it.
            Bitmap clearPreview = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(clearPreview);
            canvas.drawBitmap(BitmapUtils.resizeBitmap(backgroundBitmap, preview.getWidth(), preview.getHeight()), 0, 0, null);
            canvas.drawBitmap(preview, 0, 0, null);
            preview = clearPreview;
        }

        orginalPreview = preview;

        // Only the displayed image is rotated: direction 0..3 gives 0, 90, 180 or 270 degrees, and
        // orginalPreview keeps the upright version.
        preview = BitmapUtils.rotatingPicture(preview, printLabelInfo.printInfo.PrintDirect * 90);

        ivPreviewImage.setImageBitmap(preview);

    }

    public void setIvPreviewImage() {
        // Fixed values are written to preferences and then read straight back, so the sizes used
        // below are 662 and 918.
        SharePreUtil.setString("ivPreviewImageH", "662");
        SharePreUtil.setString("ivPreviewImageW", "918");

        ivPreviewImageH = SharePreUtil.getString("ivPreviewImageH", "");
        ivPreviewImageW = SharePreUtil.getString("ivPreviewImageW", "");


        // Directions 1 and 3 halve the width: 918 / 2 = 459 wide by 662 high, against 918 by 662
        // for directions 0 and 2.
        if (printLabelInfo.printInfo.PrintDirect == 1 || printLabelInfo.printInfo.PrintDirect == 3) {
            ivPreviewImage.getLayoutParams().height = Integer.parseInt(ivPreviewImageH);
            ivPreviewImage.getLayoutParams().width = Integer.parseInt(ivPreviewImageW) / 2;
        } else {
            ivPreviewImage.getLayoutParams().height = Integer.parseInt(ivPreviewImageH);
            ivPreviewImage.getLayoutParams().width = Integer.parseInt(ivPreviewImageW);
        }

    }


    /**
     * Maps each element's entityId to the content printLabel sends to the printer.
     */
    HashMap<String, Object> elementContentMap = new HashMap<String, Object>();

    void copyElementContentList(List<Element> elements) {
        // Cleared first so entries for elements no longer on the label do not remain. If two
        // elements share an entityId, the later one wins.
        elementContentMap.clear();

        if (elements != null && elements.size() > 0) {

            for (int i = 0; i < elements.size(); i++) {
                Element element = elements.get(i);
                // 5: 表格元素
                if (element.type == 5) {
                    // Table elements (type 5) are stored as a new ArrayMap filled from contentmap,
                    // so entries added to or removed from the table's map later do not change this
                    // snapshot.
                    ArrayMap map = new ArrayMap<>();
                    map.putAll(((TableIndustryElement) element).contentmap);
                    elementContentMap.put(element.entityId, map);
                } else {
                    elementContentMap.put(element.entityId, element._content);
                }
            }
        }

    }


    // 资料源，是否可以打印多份
    void dataSource() {
        // Each element can switch the screen to the page-range row (print_excel true, text "1-"
        // plus the number of data rows minus one) or to the copies row. A data-bound input found
        // with a data source present ends the scan. RFID mode, checked after the loop, can
        // override either choice. When nothing matches, both rows keep their layout visibility.
        if (printLabelInfo == null) return;

        // The label lets the break inside the key loop leave the whole element loop.
        outer:
        for (Element e : printLabelInfo.elements) {
            if (e.type == 5) {
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                    TableIndustryElement el = (TableIndustryElement) e;
                    final Iterator<String> iterator = el.textInputMode.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // A table column with input mode "1" binds to the data source. Example: an
                        // excelDataSource of 11 entries gives "1-10", which matches
                        // addPrintPageItem keeping zero-based indexes 0..9.
                        if ("1".equals(el.textInputMode.get(key))) {
                            llNumberOfCopies.setVisibility(View.GONE);
                            llSelectPaging.setVisibility(View.VISIBLE);
                            etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                            etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                            print_excel = true;
                            break outer;
                        }
                    }

                    // With no data-bound column, any column whose step parses to a positive
                    // integer shows the copies row; the scan then goes on to later elements.
                    if (!print_excel) {
                        final Iterator<String> it = el.textDdStep.keySet().iterator();
                        String key;
                        while (it.hasNext()) {
                            key = it.next();
                            if (Integer.valueOf(el.textDdStep.get(key)) > 0) {
                                llNumberOfCopies.setVisibility(View.VISIBLE);
                                llSelectPaging.setVisibility(View.GONE);
                                print_excel = false;
                                break;
                            }
                        }
                    }
                } else {
                    // With no data source, table columns can only select the copies row, again
                    // through a positive step.
                    final Iterator<String> iterator = ((TableIndustryElement) e).textDdStep.keySet().iterator();
                    String key;
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        if (Integer.valueOf(((TableIndustryElement) e).textDdStep.get(key)) > 0) {
                            llNumberOfCopies.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                            break;
                        }
                    }
                }
            }else {
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                    // An inputMode below 1 never switches to the page range here. A mode-0 element
                    // with a positive ddStep shows the copies row, and continue lets a later
                    // data-bound element still take over.
                    if (e.inputMode < 1) {
                        if (!print_excel && e.inputMode == 0) {
                            if (e.ddStep > 0) {
                                llNumberOfCopies.setVisibility(View.VISIBLE);
                                llSelectPaging.setVisibility(View.GONE);
                                print_excel = false;
                            }
                        }
                        continue;
                    }


                    // Reached for inputMode 1 or more with a data source present: this element
                    // binds to the data, and the scan stops.
                    llNumberOfCopies.setVisibility(View.GONE);
                    llSelectPaging.setVisibility(View.VISIBLE);
                    etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                    etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                    print_excel = true;
                    break;
                } else {
                    // Without a data source, the first element with a positive ddStep shows the
                    // copies row and stops the scan.
                    if ( e.ddStep> 0){
                        llNumberOfCopies.setVisibility(View.VISIBLE);
                        llSelectPaging.setVisibility(View.GONE);
                        print_excel = false;
                        break;
                    }
                }
            }
        }
        // For RFID labels, data mode 0 without data-source printing keeps copies: the copies row
        // is shown only when rfidDataStep is positive, and the page row is hidden. Every other
        // case switches to the page range built from excelDataSource. The save-TID row is shown
        // either way.
        if (printLabelInfo.rfidMode >= 1) {
            if (printLabelInfo.rfidDataMode == 0 && !print_excel) {
                if (printLabelInfo.rfidDataStep > 0) {
                    llNumberOfCopies.setVisibility(View.VISIBLE);
                }
                llSelectPaging.setVisibility(View.GONE);
                print_excel = false;
            } else {
                llNumberOfCopies.setVisibility(View.GONE);
                llSelectPaging.setVisibility(View.VISIBLE);
                etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                print_excel = true;
            }
            llSaveTid.setVisibility(View.VISIBLE);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_PRINT_TIME_OUT) {
                printTimetOut();
            }
        }
    };

    @Override
    public void sppConnected(BluetoothDevice bluetoothDevice) {
        // Called when the link comes up: it dismisses the connecting dialog opened in
        // onActivityResult, relabels the printer, fetches the printer object again and clears the
        // cancel flag so the next job is not treated as cancelled.
        if (PrinterInstance.getInstance().isConnected()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            tvPrint.setText(SharePreUtil.getBluetoothName());
        }
        print = BasePrinter.getCurrentPrinter();

        isCancel = false;
    }

    @Override
    public void sendPacketProgress(String mac, int progress, byte[] sendData) {
        LogUtils.i("sendPacketProgress:" + progress + ",data.len:" + sendData.length);
        // Every packet sent or received pushes the print timeout back, so the job times out only
        // after 20 seconds with no traffic.
        resetTimeOut();
    }

    @Override
    public void packetReceived(String id, String mac, String address, byte[] receiveData) {
        super.packetReceived(id, mac, address, receiveData);
        resetTimeOut();
    }

    private void resetTimeOut() {
        // The timeout is restarted only when one is already pending, so traffic outside a print
        // job does not arm one.
        if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            LogUtils.i("reset time out");
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        }
    }

    @Override
    public void sppDisconnected(String macAdress) {
        // Disconnects of devices other than the saved printer are ignored.
        if (!TextUtils.equals(macAdress, SharePreUtil.getBluetoothAdress())) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // A pending timeout means a job was running, so the user is offered to continue or cancel
        // through the shared onClickListener.
        if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.printer_offline), onClickListener);
        }
        if (print != null) {
            print.stopPrint();
        }
        tvPrint.setText(getActivity().getResources().getString(R.string.select_printer));
    }

    private void cancelPrint() {
        LogUtils.i("cancel print");
        // Sets the cancel flag and resets printOffset, so the next printLabel starts from the
        // first page; the printer's status and task are then reset.
        isCancel = true;
        printOffset = 0;
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        if (print != null) {
            print.resetPrintStatus();
            print.cancelPrintTask();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String bluetoothName = SharePreUtil.getBluetoothName();

        // An empty name, or a name containing "q1" in any case, leaves the printer label as it is.
        if (!TextUtils.isEmpty(bluetoothName) && !bluetoothName.toLowerCase().contains("q1")) {
            if (PrinterInstance.getInstance().isConnected()) {
                tvPrint.setText(bluetoothName);
            } else {
                tvPrint.setText(getActivity().getResources().getString(R.string.select_printer));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Keeps the last RFID content on the shared label for use after this screen closes.
        if (printLabelInfo != null && !TextUtils.isEmpty(currentRfidData)) {
            printLabelInfo.rfidContent = currentRfidData;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;

        }

        if (print != null) {
            print.stopPrint();
            print = null;
        }
        // Removes the pending timeout so it cannot fire after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    protected void initData() {
        //打印偏移
        StringUtils.etFilter(tvOffsetX, -20, 20);
        StringUtils.etFilter(tvOffsetY, -20, 20);
        // Copies are limited to 0..255, which is also the total sheet limit that printLabel
        // checks.
        StringUtils.etFilter(textD, 0, 255);

        tvOffsetX.setText(String.valueOf(offsetX));
        tvOffsetY.setText(String.valueOf(offsetY));
    }

    @Override
    protected void setTheme() {

    }

    private static final int MSG_PRINT_TIME_OUT = 1;
    /**
     * 20 000 ms without packet traffic or status callbacks cancels the job.
     */
    private static final int PRINT_TIME_OUT_DELAY = 20 * 1000;

    public void printTimetOut() {
        LogUtils.i("print time out");
        cancelPrint();
    }

    /**
     * Zero-based page or row indexes in input order, with no duplicates, rebuilt by each
     * getPrintContentSubscript call.
     */
    List<Integer> printPageList = new ArrayList<>();
    public NewProgressDialog progressDialog;

    private void printLabel() {

        // Any earlier task is cancelled before the new one is checked and started.
        if (print != null) {
            print.cancelPrintTask();
        }
        if (!PrinterInstance.getInstance().isConnected()) {
            TubeToast.show(getString(R.string.select_printer2));
            return;
        }
        String tag=textD.getText().toString().trim();

        // An empty count or "0" is refused. Other values pass the 0..255 input filter set in
        // initData.
        if (TextUtils.isEmpty(tag)||tag.equals("0")){
            TubeToast.show(getString(R.string.print_count_must_be_greater_than_zero));
            return;
        }

        // PT26Pro printers reject labels taller than their model's maximum height, which is looked
        // up by Bluetooth name.
        if (print instanceof PrinterPT26Pro) {
            ModelBase modelBase = StaticVariable.getModelBase(SharePreUtil.getBluetoothName());
            if (printLabelInfo.Height > modelBase.getMaxHeight()) {
                TubeToast.show(String.format(getString(R.string.label_height_exceed) , modelBase.getMaxHeight()));
                return;
            }
        }

        int copies = Integer.parseInt(textD.getText().toString().trim());
        // The screen shows 1-based density and speed, and the printer receives them 0-based: a
        // shown speed of 3 is sent as 2.
        int density = Integer.parseInt(textN.getText().toString()) - 1;
        int speed = Integer.parseInt(textS.getText().toString()) - 1;
        // In data-source mode the page field is a list of rows, and an empty field is treated as
        // "1". Otherwise the page-count field is read, so "3" yields pages 0, 1 and 2.
        if (print_excel) {
            String select_paging = etSelectPaging.getText().toString();
            if (TextUtils.isEmpty(select_paging)) {
                etSelectPaging.setText("1");
                select_paging = "1";
            }
            getPrintContentSubscript(select_paging);
            if (printPageList == null || printPageList.size() <= 0) {
                TubeToast.show(getString(R.string.paging_format_error));
                return;
            }
        } else {
            String textXStr = textX.getText().toString();
            if (TextUtils.isEmpty(textXStr)) {
                textX.setText("1");
                textXStr = "1";
            }
            getPrintContentSubscript(textXStr);
        }

        // The total sheet count is pages times copies and must stay at or below 255: 10 pages × 25
        // copies = 250 passes, 10 × 26 = 260 is refused.
        if (printPageList != null && (printPageList.size()) * copies > 255) {
            TubeToast.show(getString(R.string.page_limit));
            return;
        }
        dialog = new NewProgressDialog(PrintActivity.this, getResources().getString(R.string.prin), NewProgressDialog.THEME_HEART_PROGRESS_CANCEL);
        dialog.setCancelable(false);
        dialog.show();
        // The dialog's cancel button asks the printer to finish and to stop before the next page,
        // instead of calling cancelPrintTask as cancelPrint does.
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = true;
                printOffset = 0;
                handler.removeMessages(MSG_PRINT_TIME_OUT);
                print.setFinishOrder((byte) 1);
                print.setStopPrintNextPage(true);
            }
        });

        // The printer gets its own copy of the list, so a later rebuild of printPageList does not
        // change the running job.
        ArrayList<Integer> dataPrintPageList = new ArrayList<>();
        dataPrintPageList.addAll(printPageList);

        // RFID records are gathered per job through isGetLabelData callbacks.
        rfidTidBeanList.clear();

        String bluetoothName = SharePreUtil.getBluetoothName();
        if (!TextUtils.isEmpty(bluetoothName)) {
            bluetoothName = bluetoothName.toUpperCase();
            // Only these name prefixes refresh the content snapshot before printing; other
            // printers use the one taken in initView.
            if (bluetoothName.startsWith("PT-80DC") || bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT")
                    || bluetoothName.startsWith("FSC") || bluetoothName.startsWith("T6000AC") || bluetoothName.startsWith("PT-86DC")) {
                copyElementContentList(printLabelInfo.elements);
            }
        }

        // Armed before the job starts, because resetTimeOut only extends a timeout that is already
        // pending.
        handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);

        LogUtils.i("当前打印到第几页   " + printOffset);

        print.setMoveValue(offsetX, offsetY);

        // A positive printOffset resumes from the page recorded by earlier status callbacks, as
        // after "continue" in an error dialog; otherwise the job starts at 0.
        print.PintLabel(PrintActivity.this, printOffset > 0 ? printOffset : 0, printLabelInfo, elementContentMap, dataPrintPageList, copies, density, speed, isCancel, dialog, SharePreUtil.getBluetoothName(), new OnPrintStatusListener() {
            @Override
            public void onPrintCompleted(boolean isSuccess) {
                // A cancelled or failed job resets the resume point, so the next print starts from
                // the first page.
                if (isCancel || !isSuccess) {
                    printOffset = 0;
                }
                handler.removeMessages(MSG_PRINT_TIME_OUT);

                // 多份或资料源打印时，打印完成后重新生成预览
                if (llNumberOfCopies.getVisibility() == View.VISIBLE || llSelectPaging.getVisibility() == View.VISIBLE) {
                    orginalPreview = null;
                    RefreshPreviewImage();
                }
                LogUtils.i("printComplete:" + isSuccess);

                // A URL ending in .png or .jpg (any case) is downloaded before saving. Any other
                // non-empty value is decoded as base64 image data, and an empty value saves with
                // no background.
                if (!TextUtils.isEmpty(printLabelInfo.backGroundImageUrl)) {
                    if (printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".png") || printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {
                        downloadBackground(printLabelInfo.backGroundImageUrl);
                    } else {
                        saveHistoryTemplate(BitmapUtils.base64ToBitmap(printLabelInfo.backGroundImageUrl));
                    }
                } else {
                    saveHistoryTemplate(null);
                }
                // RFID records are written only for RFID labels on printers named PT-60DC* or
                // PT-68DC*, and only with the save switch on. The file is named by the current
                // time plus ".xls", and the list is cleared after writing.
                if (rfidTidBeanList.size() > 0) {
                    if (printLabelInfo != null && printLabelInfo.rfidMode >= 1) {
                        if (SharePreUtil.getBluetoothName().startsWith("PT-60DC") ||
                                SharePreUtil.getBluetoothName().startsWith("PT-68DC")) {
                            if (rgSaveTid.isChecked())
                            {

                                String recordFileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ".xls";
                                ExcelUtil.initExcel(recordFileName, RfidTidBean.excelColumnNames);
                                ExcelUtil.writeObjListToExcel(rfidTidBeanList, recordFileName, getActivity());
                                rfidTidBeanList.clear();

                            }

                        }
                    }
                }
            }

            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                // Recorded before the liveness check, so the resume point is kept even once the
                // screen is gone.
                printOffset = printStatus.currentPrintingNumber;
                // 当前界面已经销毁跳出
                if (!isAlive()) {
                    return;
                }
                resetTimeOut();
                LogUtils.i("onPrintPallback:" + printStatus.printType + "当前打印到第几张" + printOffset);
                int errMsg = R.string.unknown_mistake;
                // A non-zero printType stops the print. Listed codes show their message, 255 keeps
                // the unknown-error text, and any unlisted code sets -1 and shows nothing.
                // Example: 17 shows no_label and then calls stopPrint.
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
                        case 255:
                            // 提示未知错误
                            break;
                        case 17:
                            errMsg = R.string.no_label;
                            break;
                        case 18:
                            errMsg = R.string.wrong_password;
                            break;
                        case 19:
                            errMsg = R.string.read_failed;
                            break;
                        case 20:
                            errMsg = R.string.write_failed;
                            break;
                        case 21:
                            errMsg = R.string.lock_failed;
                            break;
                        case 22:
                            errMsg = R.string.kill_failed;
                            break;
                        default:
                            // 其他错误
                            errMsg = -1;
                            break;
                    }
                    if (errMsg != -1) {
                        TubeToast.show(getActivity().getString(errMsg));
                    }
                    print.stopPrint();
                } else if (printStatus.isSuspend) {
                    errMsg = R.string.suspend;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isPaper) {
                    errMsg = R.string.missing_paper;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isMovementType) {
                    errMsg = R.string.movement_anomaly;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isPrintHeadType) {
                    errMsg = R.string.print_head_on;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isCancelPrinting) {
                    errMsg = R.string.cancel_printing;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isToTheAntennaFailure) {
                    errMsg = R.string.to_rfid_antenna;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isWriteFailure) {
                    errMsg = R.string.write_rfid_data_failed;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isGetLabelData) {
                    // Each label read during the job adds one record with the time, UID, content
                    // and type; the record's size is the UTF-8 byte count, so "AB€" gives 1 + 1 +
                    // 3 = 5.
                    RfidTidBean rfidTidBean = new RfidTidBean();
                    rfidTidBean.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    rfidTidBean.setSerialNumber(printStatus.labelUID);
                    rfidTidBean.setRecord(printStatus.rfidContent);
                    currentRfidData = printStatus.rfidContent;
                    rfidTidBean.setAtqa(printStatus.labelType);

                    int size = 0;

                    if (!TextUtils.isEmpty(printStatus.rfidContent)) {
                        try {
                            size = printStatus.rfidContent.getBytes("UTF-8").length;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    rfidTidBean.setSize(size + "");
                    rfidTidBeanList.add(rfidTidBean);
                } else if (printStatus.isNoGapDetected) {
                    // 没有间隙
                    errMsg = R.string.no_gap_detected;
                    showErrorMessageDialog(errMsg);

                } else if (printStatus.isUpperCoverOpen) {
                    // 上盖打开
                    String blueToothName = SharePreUtil.getBluetoothName();
                    // Names starting with "T", digits, "_" and digits, or with "TAG" or "PT-6",
                    // report print_head_on; others report open_the_cover. "T10_2A" matches, while
                    // "T32" does not because it has no underscore.
                    if (Pattern.compile("^(T\\d+_\\d+|TAG|PT-6).*").matcher(blueToothName).matches()) {
                        errMsg = R.string.print_head_on;
                    } else {
                        errMsg = R.string.open_the_cover;
                    }
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isPrintHeadOverheating) {
                    errMsg = R.string.the_print_head_is_too_hot;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isUnrecognizedCarbonTape) {
                    // 碳带无法识别
                    errMsg = R.string.ribbon_is_not_recognizable;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isOutOfCarbonTape) {
                    errMsg = R.string.ribbon_exhausted;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.incorrectContentFormat) {
                    errMsg = R.string.rfid_data_format_error;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isLowBattery) {
                    errMsg = R.string.low_battery;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isBatteryHighTemperature) {
                    errMsg = R.string.battery_high_temperature;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isBatteryLowVoltage) {
                    errMsg = R.string.battery_low_voltage;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isNotDetected) {
                    errMsg = R.string.is_not_detected;
                    showErrorMessageDialog(errMsg);
                } else if (printStatus.isWriteFailure) {
                    TubeToast.show(getString(R.string.rfid_data_overflow));
                } else if (printStatus.isCutterError) {
                    // 切刀错误
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.cutter_error), onClickListener);
                } else if (printStatus.isUnknownError) {
                    // 未知错误
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.unknown_mistake), onClickListener);
                    LogUtils.i("未知错误");
                } else if (printStatus.lableHeightExceed) {
                    // The job is cancelled, and the model's maximum height is looked up by
                    // Bluetooth name for the message.
                    print.cancelPrintTask();

                    ModelBase modelBase = StaticVariable.getModelByBluetoothName();
                    TubeToast.show(String.format(getString(R.string.label_height_exceed), modelBase.getMaxHeight()));
                }
            }
        });
        // Both are reset once PintLabel has been given its start page and cancel flag.
        isCancel = false;
        printOffset = 0;

        location();
    }

    private void showErrorMessageDialog(int id) {
        // Steps the resume point back by one so "continue" prints again the page that failed: a
        // failure reported at page 4 makes printLabel pass 3 as the start. The timeout is removed
        // because the dialog waits on the user.
        printOffset -= 1;
        LogUtils.i("show error dialog:" + printOffset + "," + getString(id));
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        print.stopPrint();
        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(id), onClickListener);
    }

    /**
     * Passed into PintLabel and read in onPrintCompleted; it is set by the cancel paths and
     * cleared on connect and after each start.
     */
    private boolean isCancel = false;
    ArrayList<RfidTidBean> rfidTidBeanList = new ArrayList<>();
    /**
     * Page to resume from, taken from status callbacks and lowered by one on handled errors.
     */
    int printOffset = 0;
    /**
     * Shared by every error and offline dialog: "continue" runs printLabel again, resuming at
     * printOffset, and cancel runs cancelPrint.
     */
    ShowConfirmDialog.OnClickListener onClickListener = new ShowConfirmDialog.OnClickListener() {
        @Override
        public void onClickListener() {
            LogUtils.i("continue print");
            printLabel();
        }

        @Override
        public void onClickCancelListener() {
            LogUtils.i("cancel click");
            cancelPrint();
        }
    };

    void downloadBackground(String labelUrl) {
        if (!TextUtils.isEmpty(labelUrl)) {
            // A relative path is joined to HttpUtil.fileUrl, while an absolute http or https URL
            // is used as it is.
            String url = HttpUtil.fileUrl + labelUrl;

            if (TextUtils.isEmpty(labelUrl) == false && (labelUrl.startsWith("http://") || labelUrl.startsWith("https://"))) {
                url = labelUrl;
            }

            OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed download still saves the template, with no background; a successful
                    // response carrying a null bitmap saves nothing.
                    saveHistoryTemplate(null);
                }

                @Override
                public void onResponse(Bitmap bitmap, int id) {
                    if (bitmap != null) {
                        saveHistoryTemplate(bitmap);
                    }
                }
            });
        }
    }

    private void saveHistoryTemplate(Bitmap background) {
        // Saving needs both a printer to render with and the editor's label view; without either,
        // nothing is saved.
        if (print == null) {
            return;
        }
        //一特殊情況
        if (DrawArea.labelView == null) {
            return;
        }

        try {
            // The shared label is replaced by a clone of the editor's current label. If cloning
            // fails, the previous label is kept and saved.
            printLabelInfo = DrawArea.labelView.getLabel().clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        int childCount = rgPrintingDirection.getChildCount();
        // The direction is the index of the checked radio button, which assumes the buttons are
        // ordered 0°, 90°, 180°, 270°.
        for (int i = 0; i < childCount; i++) {
            RadioButton childAt = (RadioButton) rgPrintingDirection.getChildAt(i);
            if (childAt.isChecked()) {
                printLabelInfo.printInfo.PrintDirect = i;
            }
        }
        // These are the 1-based values as shown, not the 0-based ones sent to the printer.
        printLabelInfo.printInfo.PrintDestiny = Integer.parseInt(textN.getText().toString());
        printLabelInfo.printInfo.PrintSpeed = Integer.parseInt(textS.getText().toString());

        float scale = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._188dp) / printLabelInfo.Height);

        Bitmap preview = ((BaseIndustryPrinter) print).createBitmap(printLabelInfo, scale, false);
        // Mirror types 1 and 2 pass the background to the mosaic helpers and then add a white
        // background. Type 3 is treated like no mirror here, unlike in RefreshPreviewImage.
        if (printLabelInfo.mirrorLabelType != 0 && printLabelInfo.mirrorLabelType != 3) {
            // 镜像
            Bitmap mirrorPreview = BitmapUtils.rotatingPicture(preview, 180);
            if (printLabelInfo.mirrorLabelType == 1) {
                // 上下
                preview = BitmapUtils.verticalMosaicPictures(preview, mirrorPreview, background);
            } else if (printLabelInfo.mirrorLabelType == 2) {
                // 左右
                preview = BitmapUtils.levelMosaicPictures(preview, mirrorPreview, background);
            }
            preview = BitmapUtils.setWhiteBackground(preview);
        } else {
            if (background != null) {
                Bitmap clearPreview = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(clearPreview);
                canvas.drawBitmap(BitmapUtils.resizeBitmap(background, preview.getWidth(), preview.getHeight()), 0, 0, null);
                canvas.drawBitmap(preview, 0, 0, null);
                preview = clearPreview;
            } else {
                preview = BitmapUtils.setWhiteBackground(preview);
            }
        }

        // Screen width minus 39dp, in pixels.
        float screenW = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px(getActivity(), 39);
        float oldScale = printLabelInfo.scale;

        List<Float> elementScaleList = new ArrayList<>();
        for (int i = 0; i < printLabelInfo.elements.size(); i++) {
            elementScaleList.add(printLabelInfo.elements.get(i).scale);
        }

        // Scale for the saved template is the usable width over Width × 8: for 1080 − 117 = 963 px
        // and Width 50, that is 963 / 400 ≈ 2.41. The label's scale and every element's scale are
        // set to it only for the save, then restored from oldScale and elementScaleList.
        printLabelInfo.scale = screenW / (printLabelInfo.Width * 8);
        for (int i = 0; i < printLabelInfo.elements.size(); i++) {
            printLabelInfo.elements.get(i).scale = printLabelInfo.scale;
        }
        // The "new_puty" prefix marks a generated id, and location() leaves templateId out for ids
        // with it.
        printLabelInfo.LabelId = "new_puty" + System.currentTimeMillis();
        printLabelInfo.printInfo.series = SharePreUtil.getSeriesId() + "";
        Util.saveLabel(BitmapUtils.bitmapToBase64(preview), printLabelInfo, "", 1, null);
        printLabelInfo.scale = oldScale;
        for (int i = 0; i < printLabelInfo.elements.size(); i++) {
            printLabelInfo.elements.get(i).scale = elementScaleList.get(i);
        }

    }

    void location() {
        // Reports only for a signed-in user, meaning a user id and a user name are both present.
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getUserName())) {
            return;
        }
        HashMap map = new HashMap<>();
        map.put("method", "useraction.upload");
        map.put("model", SharePreUtil.getBluetoothName());
        map.put("clientType", "1");
        map.put("userAction", "打印标签");
        map.put("locale", "");
        map.put("user_id", SharePreUtil.getUserId());
        map.put("phoneNumber", SharePreUtil.getUserName());
        // This is the number of page entries, not multiplied by copies.
        map.put("printingNumber", printPageList.size() + "");
        map.put("printingSpecifications", printLabelInfo.Width + "*" + printLabelInfo.Height);
        if (!printLabelInfo.LabelId.startsWith("new_puty")) {
            map.put("templateId", printLabelInfo.LabelId);
        }
        // The report is posted whether or not a location is found; coordinates are added only on
        // success, and the response is ignored.
        LocationUtil.getCurrentLocation(PrintApplication.getInstance(), new LocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(Location location) {
                map.put("longitude", location.getLongitude() + "");
                map.put("latitude", location.getLatitude() + "");
                HttpUtil.post(PrintActivity.this, map, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {

                    }
                });
            }

            @Override
            public void onFail(String err) {
                HttpUtil.post(PrintActivity.this, map, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {

                    }
                });
            }
        });
    }

    // 解析页码，支持 "3"、"1-5"、"1,3,5-8" 等格式
    private void getPrintContentSubscript(String pages) {
        // Text such as an overlong number or the empty part of "1,,3" cannot be parsed and leaves
        // the list empty; the input filter does not rule these out.
        try {
            // Accepts "n", "a-b" and comma lists of both. Each number is 1-based in the text and
            // stored zero-based.
            addPrintPages(pages);
        } catch (NumberFormatException e) {
            printPageList.clear();
        }
    }

    private void addPrintPages(String pages) {
        if (TextUtils.isEmpty(pages)) {
            pages = "1";
        }
        printPageList.clear();
        // A single number is a row in data-source mode ("5" gives index 4, and 0 or less gives 0),
        // and a page count otherwise ("3" gives 0, 1, 2; "0" gives nothing).
        if (!pages.contains(",") && !pages.contains("-")) {
            Integer count = Integer.valueOf(pages);
            if (printPageList.size() == 0) {
                if (print_excel) {
                    if (count - 1 < 0) {
                        addPrintPageItem(0);
                    } else {
                        addPrintPageItem(count - 1);
                    }
                } else {
                    for (int i = 0; i < count; i++) {
                        addPrintPageItem(i);
                    }
                }
            }
        } else {
            String[] parts = pages.split(",");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].contains("-")) {
                    // A part starting with "-" is skipped, as is any part that does not split into
                    // exactly two numbers: "3-" splits to ["3"] and "1-2-3" to three pieces. A
                    // reversed range is swapped, so "8-5" gives indexes 4..7.
                    if (parts[i].indexOf("-") != 0) {
                        String[] range = parts[i].split("-");
                        if (range.length == 2) {
                            Integer start = Integer.valueOf(range[0]);
                            Integer end = Integer.valueOf(range[1]);
                            if (start > end) {
                                Integer temp = start;
                                start = end;
                                end = temp;
                            }
                            for (int page = start - 1; page < end; page++) {
                                addPrintPageItem(page);
                            }
                        }
                    }
                } else {
                    addPrintPageItem(Integer.valueOf(parts[i]) - 1);
                }
            }
        }
    }

    private void addPrintPageItem(Integer page) {
        // 资料源打印时忽略超出数据行数的页码
        if (print_excel && page >= printLabelInfo.excelDataSource.size() - 1) {
            return;
        }
        boolean exists = false;
        // Duplicates are skipped by a linear scan, so "1-3,2" yields 0, 1, 2 in that order.
        for (int i = 0; i < printPageList.size(); i++) {
            if (printPageList.get(i).equals(page)) {
                exists = true;
            }
        }
        if (!exists) {
            printPageList.add(page);
        }
    }


    @OnClick({R.id.iv_less_offset_x, R.id.iv_add_offset_x, R.id.iv_back, R.id.iv_less_offset_y
            , R.id.iv_add_offset_y, R.id.jian_n, R.id.jia_n, R.id.jian_s, R.id.jia_s, R.id.printLabel
            , R.id.jian_d, R.id.jia_d, R.id.jian_x, R.id.jia_x, R.id.ll_tid_file, R.id.rl_name,})
    public void onViewClicked(View view) {
        // The density and speed steps look up the model by Bluetooth address and clamp to its
        // limits: with a maximum of 15, pressing + at 15 gives 16 and then clamps to 15. Copy and
        // page-count steps stay within 1..999. Offset steps add or subtract 0.1 through
        // BigDecimalUtils and clamp to ±20, so 19.95 becomes 20.05 and then 20.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.jia_n:
                //打印浓度
                int jiaConcentration = StaticVariable.getModelBase(SharePreUtil.getBluetoothAdress()).getMaxConcentration();
                printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny + 1;
                printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny < jiaConcentration ? printLabelInfo.printInfo.PrintDestiny : jiaConcentration;
                textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            case R.id.jian_n:
                int jianConcentration = StaticVariable.getModelBase(SharePreUtil.getBluetoothAdress()).getMinConcentration();
                printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny - 1;
                printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny > jianConcentration ? printLabelInfo.printInfo.PrintDestiny : jianConcentration;
                textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            case R.id.jia_s:
                int jiaSpeed = StaticVariable.getModelBase(SharePreUtil.getBluetoothAdress()).getMaxSpeed();
                printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed + 1;
                printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed < jiaSpeed ? printLabelInfo.printInfo.PrintSpeed : jiaSpeed;
                textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            case R.id.jian_s:
                int jianSpeed = StaticVariable.getModelBase(SharePreUtil.getBluetoothAdress()).getMinSpeed();
                printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed - 1;
                printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed > jianSpeed ? printLabelInfo.printInfo.PrintSpeed : jianSpeed;
                textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            case R.id.jian_d:
                setJianNum(textD);
                break;
            case R.id.jia_d:
                setJiaNum(textD);
                break;
            case R.id.jian_x:
                setJianNum(textX);
                break;
            case R.id.jia_x:
                setJiaNum(textX);
                break;
            case R.id.ll_tid_file:
                startActivity(new Intent(getActivity(), TidExcelListActivity.class));
                break;
            case R.id.printLabel:

                List<Element> elements = printLabelInfo.elements;

                // Repeated taps are ignored. Printing needs an open Bluetooth link and a saved
                // printer name and address, then passes the wide-label confirmation, if any,
                // before contentOverflow.
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }

                String printerName = SharePreUtil.getBluetoothName();
                String printerAdress = SharePreUtil.getBluetoothAdress();
                if (BluetoothUtil.getInstance().isConnected() && !TextUtils.isEmpty(printerAdress) && !TextUtils.isEmpty(printerName)) {
                    // T32/KT 机型打印宽度超过256mm时先提示
                    if (isT32WideOverflow(printerName)) {
                        new ShowConfirmDialog(getActivity(), "", "", getString(R.string.wide_overflow), new ShowConfirmDialog.OnClickListener() {
                            @Override
                            public void onClickListener() {
                                contentOverflow();
                            }

                            @Override
                            public void onClickCancelListener() {
                            }
                        });
                    } else {
                        contentOverflow();
                    }
                } else {
                    TubeToast.show(getString(R.string.main_printer));
                }
                break;
            case R.id.rl_name:
                // Opens the printer picker with request code 222; onActivityResult handles its
                // result code 333.
                Intent intent = new Intent(this, MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.iv_add_offset_x:
                // The field is read first so a typed value becomes the base of the step.
                if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
                    offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
                }
                offsetX = BigDecimalUtils.add(offsetX, 0.1F);
                offsetX = offsetX > 20 ? 20 : offsetX;
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_x:
                if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
                    offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
                }
                offsetX = BigDecimalUtils.sub(offsetX, 0.1F);
                offsetX = offsetX < -20 ? -20 : offsetX;
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_add_offset_y:
                if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
                    offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
                }
                offsetY = BigDecimalUtils.add(offsetY, 0.1F);
                offsetY = offsetY > 20 ? 20 : offsetY;
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_y:
                if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
                    offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
                }
                offsetY = BigDecimalUtils.sub(offsetY, 0.1F);
                offsetY = offsetY < -20 ? -20 : offsetY;
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
        }

    }


    boolean isT32WideOverflow(String printerName) {
        // T32/KT 机型：按打印方向取宽度，超过256mm视为超宽
        if (printerName.startsWith("T32") || printerName.startsWith("KT")) {
            float wide = printLabelInfo.Width;
            if (printLabelInfo.printInfo.PrintDirect == 1 || printLabelInfo.printInfo.PrintDirect == 3) {
                wide = printLabelInfo.Height;
            }
            if (wide > 256) {
                return true;
            }
        }
        return false;
    }

    void contentOverflow() {
        if (isOutLabelRange(printLabelInfo)) {
            // When any element lies outside the printable margins, printing waits on a confirm
            // popup that back and outside taps cannot dismiss; only confirm prints.
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(getString(R.string.print_tip), getString(R.string.out_label_range),
                    getString(R.string.cancel), getString(R.string.carry_on),
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            printLabel();
                        }
                    }, null, false, R.layout.print_tip_confirm).show();
        } else {
            printLabel();
        }
    }

    boolean isOutLabelRange(Label label) {

        // Margins come back in label units and are converted with × 8 × label.scale to match
        // element coordinates. Example: margins [2, 2], Width 50, scale 1 give bounds 16 and (50 −
        // 2) × 8 = 384, so an element at left 10 is out of range. A null or empty element list
        // returns false.
        if (label.elements != null && label.elements.size() > 0) {
            float[] sideLineDistance = label.getSideLineDistance();//标签边距
            float mmHorizontalSideLineDistance = sideLineDistance[0];
            float mmVerticalSideLineDistance = sideLineDistance[1];


            for (int i = 0; i < label.elements.size(); i++) {
                Element element = label.elements.get(i);

                if (element.left < mmHorizontalSideLineDistance * 8 * label.scale || element.top < mmVerticalSideLineDistance * 8 * label.scale
                        || BigDecimalUtils.add(element.left, element.width) > BigDecimalUtils.sub(label.Width, mmHorizontalSideLineDistance) * 8 * label.scale
                        || BigDecimalUtils.add(element.top, element.height) > BigDecimalUtils.sub(label.Height, mmVerticalSideLineDistance) * 8 * label.scale) {
                    return true;
                }
            }
        }
        return false;
    }

    // 打印份数
    private void setJianNum(TextView textView) {
        String numStr = textView.getText().toString();
        // An empty field counts as 0, so minus gives -1, which clamps to 1. The result stays
        // within 1..999.
        if (TextUtils.isEmpty(numStr)) {
            num_n = 0;
        } else {
            num_n = Integer.parseInt(numStr);
        }
        num_n = num_n - 1;
        if (num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        textView.setText(num_n + "");
    }

    //打印份数
    private void setJiaNum(TextView textView) {
        String numStr = textView.getText().toString();
        // An empty field counts as 0, so plus gives 1.
        if (TextUtils.isEmpty(numStr)) {
            num_n = 0;
        } else {
            num_n = Integer.parseInt(numStr);
        }
        num_n = num_n + 1;
        if (num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        textView.setText(num_n + "");
    }

    /**
     * Request code for the printer picker; the picker's success is checked as result code 333.
     */
    private final static int RESULT_CODE = 222;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The connecting dialog opened here is dismissed by sppConnected, onStop or onDestroy.
        // Density and speed reset to the model defaults looked up by the saved Bluetooth address,
        // not by the address returned in the extras.
        if (requestCode == RESULT_CODE && resultCode == 333) {
            String name = data.getStringExtra("name");
            String adress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(adress)) {

                LogUtils.i("从上一个界面返回来的" + name + "   " + adress);
                progressDialog = new NewProgressDialog(getActivity(), getString(R.string.connection));
                progressDialog.show();

                printLabelInfo.printInfo.PrintDestiny = StaticVariable.getModelBase(SharePreUtil.getBluetoothAdress()).getDefaultConcentration();
                textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));

                printLabelInfo.printInfo.PrintSpeed = StaticVariable.getModelBase(SharePreUtil.getBluetoothAdress()).getDefaultSpeed();
                textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Restores the label's flag from the field that initView's reset set aside.
        if (printLabelInfo != null) {
            printLabelInfo.isMunSelect = isMunSelect;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

}
