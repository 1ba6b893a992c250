/*
 * Runs the label template editor screen. getIntentData reads the template settings from the
 * launching intent and from static hand-off fields. The first window-focus event then builds a
 * Label and gives it to DrawArea, whose static labelView, revokeList and redoList are read and
 * changed by most methods here. Menu taps add, rotate, mirror, align, copy or delete elements, and
 * other screens (attributes, print, scan, OCR, logo, crop) report back through onActivityResult.
 * Saving renders a preview bitmap and either stores it locally or uploads the preview, optionally
 * the background, and then the template, while a background thread keeps rebuilding time elements
 * until onDestroy stops it.
 */
package com.telrovex.app.module.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityNewBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SaveTemplateDialogUtils;
import com.telrovex.app.dialog.SelectImageDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.dialog.ZxingHintDialog;
import com.telrovex.app.module.edit.AnalysisExcelCallback;
import com.telrovex.app.module.edit.adapter.ElementViewAdapter;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit.newlabel.AlignIndustryAttribute;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.edit.newlabel.InitView;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.module.edit.newlabel.ViewAttributes;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.tubeprinter.utils.BarCodeUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.BaseIndustryPrinter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑模板页界面
 */
public class NewActivity extends BKBaseActivity  implements View.OnClickListener, CancelAdapt {
    public final String TAG = "NewActivity";
    /**
     * Extra key sent to LogoActivity, with value 1, when the logo menu button starts it.
     */
    public static final String LOGOA_CODE = "LOGOACTIVITY";
    /**
     * Request codes: a CAPTUREACTIVITY result opens a hint dialog that turns the scanned text into
     * an element, and a LOGOACTIVITY result downloads the chosen logo and adds it as element type
     * 8.
     */
    public static final int CAPTUREACTIVITY = 17, LOGOACTIVITY = 18;
    /**
     * Set in getIntentData to the first entry of arrayModel as text and forwarded to the attribute
     * screen; it is static, so it keeps its value across instances of this screen.
     */
    public static String isSeries = "";
    /**
     * Holds whatever TakePhotoUtil.cropImageUri returns when request 10011 comes back.
     */
    public static String picturepath = "";
    /**
     * Last scanned text for requests 9961, 9962, 9963, 9633 and 9634; the listeners of the 9634
     * dialog read it when they build the element.
     */
    public static String scanResult;
    public LinearLayout mlogoLay,
            time_layout;
    public LinearLayout mTextlay, mQrlay, mRectLay, mLinelay, mOneCodelay, mFromlay, mBitmaplay;
    public ImageButton ceshi;//创建Label时的类型不同的底部Menu弹窗
    /**
     * Counts window-focus events so newLabel runs only on the first one; it becomes 2 right after
     * and is never reset, so later focus changes do not rebuild the canvas.
     */
    private int load = 1;//监听加载了多少次  只执行第一次，
    public RelativeLayout jiantou;
    public View layout;
    public TextView tvProportion;//缩放组件的提示
    public TextView mXLine, mYLine, mXText, mYText, mXTime, mYTime, mXRecy, mYRecy, widthLine, heightLine, heightText, widthText, widthTime, heightTime, widthRecy, heightRecy;
    public Button multselect;
    /**
     * saveTemplate treats the value 3 like 0 and renders no mirrored copy into the preview.
     */
    public int mirrorLabelType;//是否是镜像标签模式 0否 1 上下镜像 2 左右镜像
    /**
     * Number of days that refersh adds to the calendar before it formats the time string; 0 keeps
     * today.
     */
    public int timedeviation;//时间的偏差
    /**
     * Tracks whether the bottom panel lin2 is shown; the ceshi button flips it and swaps the open
     * and close icons.
     */
    public boolean isKaiGuan = true;
    /**
     * Index 3, the value 1, is the unscaled ratio that scalingRatioIndex selects by default.
     */
    public static float[] scalingRatio = new float[]{0.2f, 0.5f, 0.8f, 1, 2f, 4f};//缩放对应的比例
    public String templateNameString = "空白标签";//模板名称 参数
    /**
     * Width and height reach the canvas only when update, update2, resetScaleStatus or the
     * attribute result copies them onto the Label, so setting them alone does not resize anything.
     */
    public int templateWidthInt = 70;//模板宽 参数
    public int templateHeightInt = 50;//模板高 参数
    private int printDirectInt = 0;//打印方向 参数
    private int pageTypeInt = 2;//分页模式 参数
    private int isCableLabelInt = 0;//是否是线标和走线标签
    private int tailDirectionInt = 1;//线标和走线标签的尾部方向
    private double tailLengthDouble = 0;//线标和走线标签的尾部长度
    /**
     * getIntentData replaces this array with the intent's array and reads its element 0, so the
     * launching intent must carry at least one model.
     */
    public int[] arrayModel = new int[0];//机型列表
    //DrawArea  创建标签，画布布局等方法
    public DrawArea _drawArea;
    //初始化主页面函数
    public InitView _initView;
    //   设置view对应属性的总函数
    public ViewAttributes _viewAttributes;
    /**
     * Template id; when it is not empty, newLabel sets it as LabelId and parses content into
     * elements.
     */
    private String lid = "";
    /**
     * getIntentData fills it from the static templateData only when the intent's type extra is not
     * 1.
     */
    private String content = "[]";//模板内容字符串，如果是从模板进来的
    private String background_image = "";//模板背景图
    /**
     * Static hand-off slot that getIntentData copies into background_image once and then clears,
     * so a later instance does not pick up the same image.
     */
    public static String backgroundImage = "";//模板背景图
    /**
     * Static hand-off of the element JSON; getIntentData moves it into content and resets it to an
     * empty JSON array, and onDestroy resets it again.
     */
    public static String templateData = "[]";
    /**
     * JSON list of rows, each a list of strings, parsed in newLabel and after the attribute screen
     * returns; onDestroy blanks it.
     */
    public static String tExcelContent;//excel内容
    private String tExcelName;//excel名称
    /**
     * Kept as text; newLabel uses density and speed only when isInteger accepts them and falls
     * back to 6 and 3 otherwise, including when they are null.
     */
    private String printDestiny;//浓度
    private String printSpeed;//速度
    /**
     * Index into scalingRatio; 3 selects 1, the unscaled ratio.
     */
    public int scalingRatioIndex = 3;
    /**
     * Set to the current milliseconds plus .png before the camera or gallery starts; the camera
     * result 1000 and startCrop both use it as the cache file name, so it must be set before those
     * results arrive.
     */
    private String destinationFileName; // 剪切完生成图片的名字
    public AlignIndustryAttribute alignAttribute;
    /**
     * Forwarded to the attribute screen and reset to -1 whenever a new Excel file is imported.
     */
    private int excelSourceRowIndex;
    /**
     * When true, the first focus event opens PrintActivity as soon as the label is built.
     */
    private boolean isShowPrintPage;
    private String series;
    public String typeName;
    private String imageContent;//图片识别出的文字
    /**
     * RFID settings read from the intent extras isRFID, dataSource, rfidContent, diBian and
     * excelSourceColIndex and copied onto the Label in newLabel and after the attribute screen
     * returns.
     */
    private int rfidMode;
    private int rfidDataMode;
    private String rfidContent;
    private long rfidDataStep;
    /**
     * -1 means no column; the save code reads the header cell at this index only when it lies
     * between 0 and the header row size minus one.
     */
    private int rfidDataSourceColIndex;

    /**
     * 是否是套打
     */
    public int isMultiple = 0;
    public int imageOption;

    /**
     * Bound in initView to the root view home_new; the menus, tabs and title controls are reached
     * through it.
     */
    private ActivityNewBinding binding;

    /**
     * Handler created with the activity on the main thread; the logo download and the label height
     * lookup post their UI work through it, and handleMessage adds nothing to the default
     * handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    /**
     * Gives code outside this class access to the view binding.
     */
    public ActivityNewBinding getBinding() {
        return binding;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new;
    }

    /**
     * Sets up the screen in a fixed order: binding and EventBus first, then the intent data,
     * because mirror mode must be known before the mirror button is hidden, then the align panel,
     * the back button, the three helpers and the refresh thread. The Label itself is built later,
     * on the first window-focus event.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityNewBinding.bind(findViewById(R.id.home_new));
        // Pairs with the unregister call in onDestroy; onGetResult receives EventMessage posts on
        // the main thread while registered.
        EventBus.getDefault().register(this);
        getIntentData(getIntent());//解析意图
        if (mirrorLabelType != 0) {//如果是镜像模式，隐藏镜像按钮
            binding.btnMirror.setVisibility(View.GONE);
        }
        //对齐元素属性
        layoutAlignAttribute = (LinearLayout) findViewById(R.id.layoutAlignAttribute);
        // The align helper receives the panel container; the tab_4 action later calls bindElement
        // on it for selected elements.
        alignAttribute = new AlignIndustryAttribute(NewActivity.this, layoutAlignAttribute);
        showElementSelect();
        //返回按钮
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save prompt appears only when revokeList holds more than one record;
                // newLabel clears the list before its first addRecord, and saveTemplate clears it
                // again, so the back button then closes the screen directly.
                if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                    new SaveTemplateDialogUtils(NewActivity.this, NewActivity.this.getString(R.string.attention), NewActivity.this.getString(R.string.is_logged_out_after_saving), NewActivity.this.getString(R.string.tabelTile3), NewActivity.this.getString(R.string.not_save), NewActivity.this.getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
                        @Override
                        public void onClickListener(int i) {
                            // Button 1 saves, keeping the template id, and closes the screen after
                            // success; button 2 closes without saving; any other choice keeps the
                            // editor open.
                            if (i == 1) {
                                saveTemplate(true, true);
                            } else if (i == 2) {
                                FinishActivityManager.getManager().finishActivity(NewActivity.this);
                            }
                        }
                    });
                } else {
                    FinishActivityManager.getManager().finishActivity(NewActivity.this);
                }
            }
        });
        new DecimalFormat("0");
        // The three helpers are created after the binding and intent data are ready; none of them
        // has a Label to draw until newLabel runs on first focus.
        _initView = new InitView(this);
        _drawArea = new DrawArea(this);
        _viewAttributes = new ViewAttributes(this);
        //控制刷新时间的线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is set inside the new thread just before the loop starts; onDestroy
                // clears it to end refersh.
                keepRefreshing = true;
                refersh();
            }
        }).start();
    }

    @Override
    protected void initData() {
        // Builds the two-page element menu. The children of both inflated pages go into one array
        // so that a single listener sends every tap to onClickElementMenu, and the pages then feed
        // the ViewPager and its indicator.
        ArrayList<View> listViews = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup page1 = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_one2, null, false);
        ViewGroup page2 = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_two2, null, false);
        // Sized to the combined child counts and filled in page order through the shared index;
        // for example 6 children on page one and 4 on page two fill slots 0 to 9.
        View[] v = new View[page1.getChildCount() + page2.getChildCount()];
        int index = 0;
        for (int i = 0; i < page1.getChildCount(); i++) {
            v[index] = page1.getChildAt(i);
            index++;
        }
        for (int i = 0; i < page2.getChildCount(); i++) {
            v[index] = page2.getChildAt(i);
            index++;
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickElementMenu(v);
            }
        }, v);
        listViews.add(page1);
        listViews.add(page2);
        elementViewAdapter = new ElementViewAdapter(listViews);
        binding.vpElement.setAdapter(elementViewAdapter);
        binding.indicator.setViewPager(binding.vpElement);
    }

    /**
     * 添加元素菜单的点击事件
     *
     * @param view
     */
    private void onClickElementMenu(View view) {
        switch (view.getId()) {
            case R.id.btnBarcode:
                _drawArea.addSingleView(2, null);
                break;
            case R.id.btnImage:
                addImageElement();
                break;
            case R.id.btnLine:
                _drawArea.addSingleView(6, null);
                break;
            case R.id.btnLogo: {
                Intent intent = new Intent(this, LogoActivity.class);
                intent.putExtra(LOGOA_CODE, 1);
                startActivityForResult(intent, LOGOACTIVITY);
                break;
            }
            case R.id.btnQrcode:
                _drawArea.addSingleView(3, null);
                break;
            case R.id.btnShape:
                _drawArea.addSingleView(7, null);
                break;
            case R.id.btnTable:
                _drawArea.addSingleView(5, null);
                break;
            case R.id.btnText:
                _drawArea.addSingleView(1, null);
                break;
            case R.id.btnTime:
                _drawArea.addSingleView(9, null);
                break;
            case R.id.discriminate:
                // A second tap in quick succession is ignored so the scanner does not open twice;
                // the scan result comes back as request 9634.
                if (CheckDoubleClick.isDoubleClick(view)) {
                    break;
                }
                ScanCodeUtils.startScan(this, 9634);
                break;
            default:
                break;
        }
    }

    /**
     * Pager adapter for the two menu pages, created in initData.
     */
    private ElementViewAdapter elementViewAdapter;

    /**
     * 画布初始化
     */
    private void newLabel(boolean isLayoutType) {
        // Builds a fresh Label from the fields getIntentData set and hands it to DrawArea, then
        // loads stored elements, background and Excel rows and resets the history. createLabelView
        // must run first, because every later step goes through DrawArea.labelView.
        Label label = new Label(templateNameString, templateWidthInt, templateHeightInt);//创建新的标签
        label.offsetX = offsetX;                //标签X距离
        label.offsetY = offsetY;                //标签Y距离
        label.printInfo.PrintDirect = printDirectInt;//打印方向
        label.printInfo.PageType = pageTypeInt;  //打印页面模式 2为 定长 3为定位 4为定隙  1为定黑
        label.mirrorLabelType = mirrorLabelType;
        //判断 printDestiny是否是都是数字
        label.printInfo.PrintDestiny = isInteger(printDestiny) ? Integer.valueOf(printDestiny) : 6;//打印浓度
        label.printInfo.PrintSpeed = isInteger(printSpeed) ? Integer.valueOf(printSpeed) : 3;//打印速度

        label.printInfo.arrayModel = arrayModel;
        label.printInfo.series = series;
        label.isCableLabelInt = isCableLabelInt;//是否是线标和走线标签
        label.tailDirectionInt = tailDirectionInt;//线标和走线标签的尾部方向 默认是1
        label.tailLengthDouble = tailLengthDouble;//线标和走线标签的尾部长度 默认是0
        label.rfidMode = rfidMode;
        label.rfidDataMode = rfidDataMode;
        label.rfidContent = rfidContent;
        label.rfidDataStep = rfidDataStep;
        label.rfidDataSourceColIndex = rfidDataSourceColIndex;

        // The template version is read straight from the current intent rather than from a field.
        label.templateVersion = getIntent().getStringExtra("templateVersion");
        LogUtils.i("templateVersion:" + label.templateVersion);

        _drawArea.createLabelView(label);
        // Only a template with an id has stored elements; content is parsed against this label, so
        // this must follow createLabelView.
        if (!TextUtils.isEmpty(lid)) {
            label.LabelId = lid;//模板ID
            label.elements = Util.convertJson2Elements(this, label, content);//转模板的字符串
        }
        DrawArea.labelView.getLabel().backGroundImageUrl = background_image;//模板url
        if (!TextUtils.isEmpty(background_image)) {//模板背景
            // The extension check is case-insensitive: a name ending in .png or .jpg, such as
            // bg.PNG, is downloaded, while any other non-empty value is decoded as Base64 image
            // data.
            if (background_image.toLowerCase().endsWith(".png") || background_image.toLowerCase().endsWith(".jpg")) {//下载模板背景图片
                downloadBackground();
            } else {
                DrawArea.labelView.currentLabelImage = BitmapUtils.base64ToBitmap(background_image);//把字符串转图片
                DrawArea.labelView.getLabel().backGroundImageUrl = background_image;//label类赋值
            }
        }
        //从数据管理模板带过来的excel数据源
        if (!TextUtils.isEmpty(tExcelContent)) {
            // Rows arrive as a JSON array of string arrays, for example
            // [["name","code"],["A","1"]]; elsewhere in this class row 0 is read as the column
            // names and rows from 1 on as data.
            List<List<String>> excelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());
            DrawArea.labelView.getLabel().excelDataSource.clear();//清除原有数据源
            DrawArea.labelView.getLabel().excelDataSource.addAll(excelDataSource);//添加新的数据源
            DrawArea.labelView.getLabel().excelDataSource.clear();//清除原有数据源
            DrawArea.labelView.getLabel().excelDataSource.addAll(excelDataSource);//添加新的数据源
        }
        DrawArea.labelView.excelFileName = tExcelName;//excel表格的名字
        //新建标签的时候清空重做和撤销集合
        if (DrawArea.redoList != null) {//重做集合
            DrawArea.redoList.clear();
        }
        if (DrawArea.revokeList != null) {//撤销集合
            DrawArea.revokeList.clear();
        }
        // With both history lists cleared, this record becomes the baseline, so the back handler
        // prompts only after further records are added.
        DrawArea.labelView.addRecord();//记录 label内容，用于撤销和重做
    }

    /**
     * 从网络上的 背景模板地址下载, 放到 labelView 当前的画布上
     */
    private void downloadBackground() {
        if (TextUtils.isEmpty(background_image)) return;
        String background_image_url = HttpUtil.fileUrl + background_image;
        if (!TextUtils.isEmpty(background_image) && (background_image.startsWith("http://") || background_image.startsWith("https://"))) {
            background_image_url = background_image + "";
        }
        // A failed download is ignored and the canvas stays without a background; on success
        // labelView is checked first because onDestroy sets it to null.
        OkHttpUtils.get().url(background_image_url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (DrawArea.labelView != null) {
                    DrawArea.labelView.currentLabelImage = response;
                    DrawArea.labelView.getLabel().backGroundImageUrl = background_image;
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });
    }

    /**
     * 判断字符串是整数还是小数组成
     */
    boolean isInteger(String s) {
        // Accepts an optional minus sign, digits and an optional fraction: "6", "-2" and "3.5"
        // match, while null, "", ".5" and "1e3" do not.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        return Pattern.matches("-?[0-9]+(\\.[0-9]+)?", s);
    }

    /**
     * Two groups of listeners: the editing controls go to onClickElementOperationMenu, and the
     * second call, which passes no listener, covers the views whose ids are handled in this
     * activity's onClick (settings, menu toggle, canvas background, save and print).
     */
    @Override
    protected void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickElementOperationMenu(view);
            }
        }, new View[]{
                binding.titleLayout.topivRevoke,
                binding.titleLayout.topivRedo,
                binding.titleLayout.tvProportion,
                binding.titleLayout.clearAll,
                binding.imgLayerUp,
                binding.imgLayerDown,
                binding.btnDelete,
                binding.btnMirror,
                binding.tab2,
                binding.tvRotate,
                binding.tvCopy,
                binding.tab4,
                binding.topivLock,
                binding.topivMultselect
        });
        setOnClickListener(new View[]{
                binding.titleLayout.ivLabelSetting,
                binding.ceshi,
                binding.layoutLabelViewContainer,
                binding.hvScrollView,
                binding.pageFram,
                binding.pageFramParent,
                binding.tvSave,
                binding.topivPrint
        });
    }

    /**
     * 编辑标签视图下方元素操作类型点击事件处理类
     *
     * @param view
     */
    private void onClickElementOperationMenu(View view) {
        // Dispatches the bottom and title editing controls. Most actions go straight to DrawArea;
        // mirror, rotate and align first walk the element list and apply the lock rule to each
        // selected element.
        int id = view.getId();
        switch (id) {
            case R.id.imgLayerUp:// 图层上移
                _drawArea.layerToUp();
                break;
            case R.id.imgLayerDown:// 图层下移
                _drawArea.layerToDown();
                break;
            case R.id.btnDelete:// 删除元素
                _drawArea.deleteView();
                break;
            case R.id.btnMirror:// 镜像
                // Each selected element triggers setElementMirror once. A locked element is
                // skipped with a toast only while multi-select (isMunSelect) is 0, so under
                // multi-select locked elements are mirrored as well.
                if (DrawArea.labelView != null && DrawArea.labelView.getLabel() != null && DrawArea.labelView.getLabel().elements != null) {
                    for (Element element : DrawArea.labelView.getLabel().elements) {
                        if (element.isselected && element.isLock == 1 && DrawArea.labelView.getLabel().isMunSelect == 0) {
                            TubeToast.show(getString(R.string.element_is_locked));
                            continue;
                        }
                        if (element.isselected) {
                            _drawArea.setElementMirror();
                        }
                    }
                }
                break;
            case R.id.tab_2:// 元素
                showElementSelect();
                break;
            case R.id.tv_rotate:// 旋转
                //判断是否选中元素
                if (DrawArea.labelView != null && DrawArea.labelView.getLabel() != null && DrawArea.labelView.getLabel().elements != null) {
                    for (Element element : DrawArea.labelView.getLabel().elements) {
                        // Turns each unlocked selected element by 90 degrees and wraps at 360, so
                        // 270 becomes (270 + 90) % 360 = 0. A locked selected element only shows a
                        // toast, with no exception for multi-select here.
                        if (element.isselected && element.isLock == 0) {
                            element.rate((element.rate + 90) % 360);
                            element.init();
                            LogUtils.e(" 多少度 " + element.rate % 360);
                            continue;
                        }
                        if (element.isselected) {
                            TubeToast.show(getString(R.string.lock_rotation_context));
                        }
                    }
                    // The canvas is redrawn once after the loop, not once for each element.
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
                break;
            case R.id.tv_copy:// 复制
                try {
                    // copyView may throw CloneNotSupportedException; it is printed and nothing is
                    // copied.
                    if (_drawArea != null) {
                        _drawArea.copyView();
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            // 锁定元素
            case R.id.topiv_lock:
                _drawArea.lockView();
                break;
            // 对齐
            case R.id.tab_4: {
                // Align follows the same lock rule as mirror, and bindElement is called once for
                // each selected element that passes it.
                if (DrawArea.labelView != null && DrawArea.labelView.getLabel() != null && DrawArea.labelView.getLabel().elements != null) {
                    for (Element element : DrawArea.labelView.getLabel().elements) {
                        if (element.isselected && element.isLock == 1 && DrawArea.labelView.getLabel().isMunSelect == 0) {
                            TubeToast.show(getString(R.string.lock_alignment_context));
                            continue;
                        }
                        if (element.isselected) {
                            alignAttribute.bindElement();
                        }
                    }
                }
            }
            break;
            // 清除所有
            case R.id.clear_all:
                // Clears the selection first, then removes every element and stores the empty
                // state as a history record before redrawing.
                DrawArea.labelView.cancelAllElementSelected();
                DrawArea.labelView.getLabel().elements.clear();
                DrawArea.labelView.addRecord();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                break;
            //比例重置默认比例
            case R.id.tv_proportion:
                resetScaleStatus();
                break;
            //重做
            case R.id.topiv_redo:
                // After redo or undo, the selected state of the title icons is refreshed from
                // canRedo and canRevoke.
                _drawArea.reDo();
                refreshRedoAndRevokeStatus();
                break;
            //撤回
            case R.id.topiv_revoke:
                _drawArea.reVoke();
                refreshRedoAndRevokeStatus();
                break;
            case R.id.topiv_multselect:
                _drawArea.munSelectView();
                break;
        }
    }

    /**
     * Each title button is shown selected exactly when DrawArea reports a step it can redo or
     * undo.
     */
    public void refreshRedoAndRevokeStatus() {
        binding.titleLayout.topivRedo.setSelected(_drawArea.canRedo());
        binding.titleLayout.topivRevoke.setSelected(_drawArea.canRevoke());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: if the history holds more than one record the save dialog is shown and the
        // event is consumed; otherwise the screen is finished and the event still goes on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                new SaveTemplateDialogUtils(this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
                    @Override
                    public void onClickListener(int i) {
                        if (i == 1) {
                            saveTemplate(true, true);
                        } else if (i == 2) {
                            FinishActivityManager.getManager().finishActivity(NewActivity.this);
                        }
                    }
                });
                return true;
            }
            FinishActivityManager.getManager().finishActivity(NewActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves under the label's current name.
     */
    void saveTemplate(boolean isTip, boolean isFinish) {
        saveTemplate(isTip, isFinish, DrawArea.labelView.getLabel().LabelName);
    }

    /**
     * Renders a preview of the label and stores the template. Without a session id or network it
     * is saved locally through Util.saveLabel; otherwise it continues with uploadPreview, then
     * uploadBackground if needed, and finally addTemplate.
     */
    private void saveTemplate(boolean isTip, boolean isFinish, String templateName) {
        String sessionId = SharePreUtil.getSessionId();
        boolean netWork = HttpUtil.isNetworkConnected(this);
        // Selection is cleared so that no element is drawn as selected in the preview.
        DrawArea.labelView.cancelAllElementSelected();
        List<Element> el = DrawArea.labelView.getLabel().elements;
        for (Element element : el) {
            // Table elements (type 5) have callarray emptied and are re-initialised before
            // rendering.
            if (element.type == 5) {
                ((TableIndustryElement) (element)).callarray = "";
                element.init();
            }
        }
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        // Dropping both history lists means the back button no longer prompts after a save.
        DrawArea.redoList.clear();
        DrawArea.revokeList.clear();
        for (Element element : DrawArea.labelView.getLabel().elements) {
            LogUtils.e(" 字间距 " + element.textCellSpace);
        }
        //根据打印机提供的方法进行创建bitmap
        float printerImageScale;
        // Fits the label into a box 346dp wide and 188dp high by taking the smaller ratio. For
        // example, with 346dp = 692 px and 188dp = 376 px, a 70 x 50 label gives 692/70 ≈ 9.89 and
        // 376/50 = 7.52, so 7.52 is used.
        printerImageScale = getResources().getDimension(R.dimen._346dp) / DrawArea.labelView.getLabel().Width;
        if (printerImageScale > getResources().getDimension(R.dimen._188dp) / DrawArea.labelView.getLabel().Height) {
            printerImageScale = getResources().getDimension(R.dimen._188dp) / DrawArea.labelView.getLabel().Height;
        }

        // The current printer must be a BaseIndustryPrinter, or the cast throws
        // ClassCastException.
        Bitmap bitmapLabel = ((BaseIndustryPrinter) BasePrinter.getCurrentPrinter()).createBitmap(DrawArea.labelView.getLabel(), printerImageScale, false);
        //添加镜像功能
        if (DrawArea.labelView.getLabel().mirrorLabelType != 0 && DrawArea.labelView.getLabel().mirrorLabelType != 3) {
            Bitmap rotatedBitmap = BitmapUtils.rotatingPicture(bitmapLabel, 180);
            if (DrawArea.labelView.getLabel().mirrorLabelType == 1) {
                bitmapLabel = BitmapUtils.verticalMosaicPictures(bitmapLabel, rotatedBitmap, DrawArea.labelView.currentLabelImage);
            } else if (DrawArea.labelView.getLabel().mirrorLabelType == 2) {
                bitmapLabel = BitmapUtils.levelMosaicPictures(bitmapLabel, rotatedBitmap, DrawArea.labelView.currentLabelImage);
            }
            bitmapLabel = BitmapUtils.setWhiteBackground(bitmapLabel);
        } else {
            //如果是有底图
            if (DrawArea.labelView.currentLabelImage != null) {//有底图
                // The background is stretched to the picture's size and drawn first, so the
                // elements appear on top of it.
                Bitmap withBackground = Bitmap.createBitmap(bitmapLabel.getWidth(), bitmapLabel.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(withBackground);
                canvas.drawBitmap(BitmapUtils.resizeBitmap(DrawArea.labelView.currentLabelImage, bitmapLabel.getWidth(), bitmapLabel.getHeight()), 0, 0, null);
                canvas.drawBitmap(bitmapLabel, 0, 0, null);
                bitmapLabel = withBackground;
            } else {
                bitmapLabel = BitmapUtils.setWhiteBackground(bitmapLabel);
            }
        }

        NewProgressDialog dialog = new NewProgressDialog(this, getString(R.string.saving));
        dialog.show();
        // Local path, taken when there is no session id or no network connection.
        if (TextUtils.isEmpty(sessionId) || !netWork) {
            //未登录或无网络时保存到本地
            if (!isTip) {
                DrawArea.labelView.getLabel().LabelId = "new_puty" + System.currentTimeMillis();
            }
            String value = "";
            // The value is the row-0 cell at the RFID column, that column's header name, and only
            // when the index is in range; otherwise it stays empty.
            if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > rfidDataSourceColIndex && rfidDataSourceColIndex >= 0) {
                value = DrawArea.labelView.getLabel().excelDataSource.get(0).get(rfidDataSourceColIndex);
            }
            DrawArea.labelView.getLabel().LabelName = templateName;
            DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
            // The series here comes from preferences, not from the series field.
            DrawArea.labelView.getLabel().printInfo.series = SharePreUtil.getSeriesId() + "";
            DrawArea.labelView.getLabel().isCableLabelInt = isCableLabelInt;//是否是线标和走线标签
            DrawArea.labelView.getLabel().tailDirectionInt = tailDirectionInt;//线标和走线标签的尾部方向 默认是1
            DrawArea.labelView.getLabel().tailLengthDouble = tailLengthDouble;//线标和走线标签的尾部长度 默认是0
            DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;//镜像标签模式
            // saveLabel reports back through a handler: what 1 with arg1 above 0 means success,
            // which refreshes the personal list, closes the attribute and details screens and, if
            // asked, this one; anything else shows a failure toast.
            Util.saveLabel(BitmapUtils.bitmapToBase64(bitmapLabel), DrawArea.labelView.getLabel(), value, 0, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    dialog.dismiss();
                    if (msg.what == 1 && msg.arg1 > 0) {
                        TubeToast.show(R.string.save_succ);
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        FinishActivityManager.getManager().finishActivity(TemplateAttributeActivity.class);
                        FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                        if (isFinish) FinishActivityManager.getManager().finishActivity(NewActivity.this);
                    } else {
                        TubeToast.show(R.string.save_failed);
                    }
                }
            });
            return;
        }

        // The preview file is named after the label id plus .jpg.
        uploadPreview(templateName, bitmapLabel, DrawArea.labelView.getLabel().LabelId + ".jpg", dialog, isTip, isFinish);
    }

    /**
     * First network step: writes the preview to a file and uploads it. On success it uploads a
     * Base64 background first (a non-empty name not ending in .png or .jpg); otherwise it runs
     * addTemplate on a new thread. Every failure branch closes the dialog before showing a
     * message.
     */
    void uploadPreview(final String templateName, Bitmap bitmapImage, String bitmapImageName, NewProgressDialog dialog, boolean isTip, boolean isFinish) {
        final File image = BitmapUtils.saveBitmapFile(bitmapImage, bitmapImageName);
        HashMap<String, String> param = new HashMap<>();
        HttpUtil.postFile(getActivity(), param, "/fileuploadnochange", bitmapImageName, image, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> fileUpload) {
                if (fileUpload != null) {
                    if (fileUpload.isSuccess()) {
                        if (fileUpload.getData() != null) {
                            if (!TextUtils.isEmpty(background_image) && !background_image.toLowerCase().endsWith(".png") && !background_image.toLowerCase().endsWith(".jpg")) {
                                uploadBackground(templateName, fileUpload.getData().getFile_url(), dialog, isTip, isFinish);
                            } else {
                                new Thread() {
                                    public void run() {
                                        addTemplate(templateName, fileUpload.getData().getFile_url(), dialog, isTip, isFinish);
                                    }
                                }.start();
                            }
                            // The temporary preview file is deleted only once its URL has been
                            // received; it stays on disk if the reply lacks data.
                            if (image.exists()) image.delete();
                        } else {
                            if (dialog != null) dialog.dismiss();
                            TubeToast.show(R.string.image_upload_failed);
                        }
                    } else {
                        if (dialog != null) dialog.dismiss();
                        ReturnCodeUtils.show(getActivity(), fileUpload.getCode(), fileUpload.getDesc());
                    }
                } else {
                    if (dialog != null) dialog.dismiss();
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (dialog != null) dialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Decodes the Base64 background, saves it as the label id plus bg.jpg and uploads it. The
     * returned URL replaces backGroundImageUrl before addTemplate sends it. Success here is
     * checked as code "0" rather than with isSuccess().
     */
    void uploadBackground(final String templateName, final String url, final NewProgressDialog dialog, boolean isTip, boolean isFinish) {
        final File image = BitmapUtils.saveBitmapFile(BitmapUtils.base64ToBitmap(background_image), DrawArea.labelView.getLabel().LabelId + "bg.jpg");
        HashMap<String, String> param = new HashMap<>();
        HttpUtil.postFile(getActivity(), param, "/fileuploadnochange", DrawArea.labelView.getLabel().LabelId + "bg.jpg", image, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> data) {
                if (data != null && "0".equals(data.getCode())) {
                    if (data.getData() != null) {
                        DrawArea.labelView.getLabel().backGroundImageUrl = data.getData().getFile_url();
                        new Thread() {
                            public void run() {
                                addTemplate(templateName, url, dialog, isTip, isFinish);
                            }
                        }.start();
                        if (image.exists()) image.delete();
                    } else {
                        if (dialog != null) dialog.dismiss();
                        TubeToast.show(R.string.image_upload_failed);
                    }
                } else {
                    if (dialog != null) dialog.dismiss();
                    if (data != null) {
                        ReturnCodeUtils.show(getActivity(), data.getCode(), data.getDesc());
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (dialog != null) dialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Last step, run on a worker thread: gathers the label's fields into form parameters for
     * templateTube.upload and posts them, closing the dialog on every reply.
     */
    void addTemplate(final String templateName, final String url, final NewProgressDialog dialog, boolean isTip, boolean isFinish) {
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "templateTube.upload");
        param.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        // template_id is sent only for a non-empty id that does not start with new_puty, and only
        // when isTip is true.
        if (!TextUtils.isEmpty(DrawArea.labelView.getLabel().LabelId) && !DrawArea.labelView.getLabel().LabelId.startsWith("new_puty") && isTip) {
            param.put("template_id", DrawArea.labelView.getLabel().LabelId);
        }
        String arrMod = gson.toJson(arrayModel);
        param.put("arrayModel", arrMod == null ? "" : arrMod);
        param.put("content", Util.convertElements2Json(DrawArea.labelView.getLabel().elements));
        param.put("template_name", templateName == null ? "" : templateName);
        param.put("background_image", DrawArea.labelView.getLabel().backGroundImageUrl != null ? DrawArea.labelView.getLabel().backGroundImageUrl : "");
        param.put("width", String.valueOf(DrawArea.labelView.getLabel().Width));
        param.put("height", String.valueOf(DrawArea.labelView.getLabel().Height));
        param.put("offset_x", String.valueOf(DrawArea.labelView.getLabel().offsetX));
        param.put("offset_y", String.valueOf(DrawArea.labelView.getLabel().offsetY));
        param.put("preview_image", (url == null) ? "" : url);
        param.put("print_direction", String.valueOf(DrawArea.labelView.getLabel().printInfo.PrintDirect));
        param.put("paper_type", String.valueOf(DrawArea.labelView.getLabel().printInfo.PageType));
        param.put("cableLabel", String.valueOf(isCableLabelInt));//是否是线标和走线标签
        param.put("tailDirection", String.valueOf(tailDirectionInt));//线标和走线标签的尾部方向 默认是1
        param.put("tailLength", String.valueOf(tailLengthDouble));//线标和走线标签的尾部长度 默认是0
        // Density and speed are always sent as 6 and 3, independent of the label's printInfo
        // values.
        param.put("print_concentration", String.valueOf(6));//6

        //添加关于镜像标签的字段
        param.put("mirrorLabelType", String.valueOf(mirrorLabelType));
        //保存速度
        param.put("print_speed", String.valueOf(3));//3
        //模板版本号
        param.put("templateVersion", AppUtil.TEMPLATE_VERSION);

        param.put("rfidMode", DrawArea.labelView.getLabel().rfidMode + "");
        param.put("rfidDataMode", DrawArea.labelView.getLabel().rfidDataMode + "");
        param.put("rfidDataStep", DrawArea.labelView.getLabel().rfidDataStep + "");
        param.put("rfidContent", DrawArea.labelView.getLabel().rfidContent != null ? DrawArea.labelView.getLabel().rfidContent : "");
        param.put("rfidDataSourceColIndex", DrawArea.labelView.getLabel().rfidDataSourceColIndex + "");
        // rfidDataSourceColName is the header cell at the RFID column: a header ["id","name"] with
        // index 1 sends "name", while index -1 or an index past the row sends "".
        if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > rfidDataSourceColIndex && rfidDataSourceColIndex >= 0) {
            String value = DrawArea.labelView.getLabel().excelDataSource.get(0).get(rfidDataSourceColIndex);
            param.put("rfidDataSourceColName", value == null ? "" : value);
        } else {
            param.put("rfidDataSourceColName", "");
        }
        // With any rows, tExcelState is 1 and the rows go as JSON with the file name; with none,
        // the state is 0 and both strings are empty.
        if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
            param.put("tExcelState", String.valueOf(1));
            Gson gson = new Gson();
            String excelDataSourceValue = gson.toJson(DrawArea.labelView.getLabel().excelDataSource);
            param.put("tExcelContent", excelDataSourceValue == null ? "" : excelDataSourceValue);
            String excelFileName = DrawArea.labelView.excelFileName != null ? DrawArea.labelView.excelFileName : "";
            param.put("tExcelName", excelFileName);
        } else {
            param.put("tExcelState", String.valueOf(0));
            param.put("tExcelContent", "");
            param.put("tExcelName", "");
        }
        param.put("client_type", "1");
        // On code -6, after the message is shown, saveTemplate(true, false) starts the whole chain
        // again without closing the editor.
        HttpUtil.post(getActivity(), param, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> data) {
                if (dialog != null) dialog.dismiss();
                if (data.isSuccess()) {
                    TubeToast.show(R.string.save_succ);
                    EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                    FinishActivityManager.getManager().finishActivity(TemplateAttributeActivity.class);
                    FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                    if (isFinish) FinishActivityManager.getManager().finishActivity(NewActivity.this);
                } else {
                    ReturnCodeUtils.show(getActivity(), data.getCode(), data.getDesc());
                    if ("-6".equals(data.getCode())) {
                        saveTemplate(true, false);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (dialog != null) dialog.dismiss();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * 进入模板属性设置页
     */
    void setTagAttribute() {
        // Opens the attribute screen with request 2323, passing the current values under the keys
        // that getIntentData reads back when the result arrives.
        Intent intent = new Intent(this, TemplateAttributeActivity.class);
        intent.putExtra("typeName", typeName);

        intent.putExtra("arrayModel", arrayModel);
        intent.putExtra("seriee", series);

        intent.putExtra("type", 1);
        intent.putExtra("templateNameString", templateNameString);//模板名字
        intent.putExtra("templateWidthInt", templateWidthInt);
        intent.putExtra("templateHeightInt", templateHeightInt);
        intent.putExtra("printDirectInt", DrawArea.labelView.getLabel().printInfo.PrintDirect);
        intent.putExtra("pageTypeInt", pageTypeInt);
        intent.putExtra("isCableLabelInt", isCableLabelInt);//是否是线标和走线标签
        intent.putExtra("tailDirectionInt", tailDirectionInt);//线标和走线标签的尾部方向 默认是1
        intent.putExtra("tailLengthDouble", tailLengthDouble);//线标和走线标签的尾部长度 默认是0
        intent.putExtra("mirrorLabelType", mirrorLabelType);//镜像标签模式
        intent.putExtra("isSeries", isSeries);
        intent.putExtra("isRFID", DrawArea.labelView.getLabel().rfidMode);
        intent.putExtra("dataSource", DrawArea.labelView.getLabel().rfidDataMode);
        intent.putExtra("rfidContent", DrawArea.labelView.getLabel().rfidContent);
        intent.putExtra("diBian", DrawArea.labelView.getLabel().rfidDataStep);

        intent.putExtra("tExcelName", DrawArea.labelView.excelFileName);
        // The Excel rows travel through a static list on TemplateAttributeActivity instead of the
        // intent.
        TemplateAttributeActivity.excelDataSource.clear();
        TemplateAttributeActivity.excelDataSource.addAll(DrawArea.labelView.getLabel().excelDataSource);
        intent.putExtra("excelSourceColIndex", DrawArea.labelView.getLabel().rfidDataSourceColIndex);
        intent.putExtra("excelSourceRowIndex", excelSourceRowIndex);
        intent.putExtra("offsetX", offsetX);                //标签X距离
        intent.putExtra("offsetY", offsetY);

        intent.putExtra("action", 1);
        startActivityForResult(intent, 2323);
    }

    private double offsetX;//标签表中X距离
    private double offsetY;//标签表中Y距离

    /**
     * 从意图中获取到标签内容
     *
     * @param intent
     */
    private void getIntentData(Intent intent) {
        // Serves both the launch intent and the attribute screen's result; when the type extra is
        // 1, lid, content, density and speed keep their current values.
        if (intent.getIntExtra("type", 0) != 1) {
            lid = intent.getStringExtra("lid");
            // Takes the static template JSON and resets it, so a later launch does not reuse it.
            content = templateData;
            templateData = "[]";
            printDestiny = intent.getStringExtra("printDestiny");//浓度
            printSpeed = intent.getStringExtra("printSpeed");//速度
        }
        typeName = intent.getStringExtra("typeName");   //标签类型
        templateNameString = intent.getStringExtra("templateNameString");//模板名字
        templateWidthInt = intent.getIntExtra("templateWidthInt", 70);//模板宽
        templateHeightInt = intent.getIntExtra("templateHeightInt", 50);//模板高
        arrayModel = intent.getIntArrayExtra("arrayModel");  //列表
        // arrayModel must hold at least one entry here; its first model number, as text, becomes
        // isSeries.
        isSeries = arrayModel[0] + "";
        series = intent.getStringExtra("series");            //系列

        printDirectInt = intent.getIntExtra("printDirectInt", 0);      //打印方向
        pageTypeInt = intent.getIntExtra("pageTypeInt", 2);//分页模式

        isCableLabelInt = intent.getIntExtra("isCableLabelInt", 0);//是否是线标和走线标签
        tailDirectionInt = intent.getIntExtra("tailDirectionInt", 1);//线标和走线标签的尾部方向 默认是1
        tailLengthDouble = intent.getDoubleExtra("tailLengthDouble", 0);//线标和走线标签的尾部长度 默认是0

        mirrorLabelType = intent.getIntExtra("mirrorLabelType", 0);
        // The static background slot is read once and then cleared.
        background_image = TextUtils.isEmpty(backgroundImage) ? "" : backgroundImage;
        backgroundImage = "";

        rfidMode = intent.getIntExtra("isRFID", 0);
        rfidDataMode = intent.getIntExtra("dataSource", 0);
        rfidContent = intent.getStringExtra("rfidContent");
        rfidDataStep = intent.getLongExtra("diBian", 0);
        tExcelName = intent.getStringExtra("tExcelName");
        // Missing column and row indices default to -1, meaning no selection.
        rfidDataSourceColIndex = intent.getIntExtra("excelSourceColIndex", -1);
        excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex", -1);
        // The offsets may be stored as float or as double depending on the sender, so they are
        // read as a plain number.
        Bundle offsetExtras = intent.getExtras();
        Object rawX = offsetExtras != null ? offsetExtras.get("offsetX") : null;
        Object rawY = offsetExtras != null ? offsetExtras.get("offsetY") : null;
        offsetX = rawX instanceof Number ? ((Number) rawX).doubleValue() : 0;//标签X距离
        offsetY = rawY instanceof Number ? ((Number) rawY).doubleValue() : 0;//标签y距离
        isShowPrintPage = intent.getBooleanExtra("isShowPrintPage", false);
    }

    /**
     * After an Excel file is chosen, points the touched element at it: the attribute panel for
     * that element's type shows the file name and the paging rows. Text, barcode and QR elements
     * are bound to row 1, column 0, the first data cell under the header, and then refreshData
     * updates every element. With no touched element, or any other type, nothing happens.
     */
    void addExcelUpdateUI(String excelName) {
        if (DrawArea.labelView.currentTouchElement == null) return;
        switch (DrawArea.labelView.currentTouchElement.type) {
            case 1:
                _viewAttributes.textAttributes.tvFileName.setText(excelName);
                _viewAttributes.textAttributes.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.textAttributes.llJumpPage.setVisibility(View.VISIBLE);
                DrawArea.labelView.currentTouchElement.dataSourceRowIndex = 1;
                DrawArea.labelView.currentTouchElement.dataSourceColIndex = 0;
                _viewAttributes.textAttributes.changeData();
                refreshData();
                break;
            case 2:
                _viewAttributes.b1DAttr.tvFileName.setText(excelName);
                _viewAttributes.b1DAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.b1DAttr.llJumpPage.setVisibility(View.VISIBLE);
                DrawArea.labelView.currentTouchElement.dataSourceRowIndex = 1;
                DrawArea.labelView.currentTouchElement.dataSourceColIndex = 0;
                _viewAttributes.b1DAttr.changeData();
                refreshData();
                break;
            case 5:
                _viewAttributes.tableAttr.tvFileName.setText(excelName);
                _viewAttributes.tableAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.tableAttr.llJumpPage.setVisibility(View.VISIBLE);
                // Table cells keep their own column and row maps, keyed by the selected cell
                // position; a cell with no column, or a negative one, is set to column 0 and row
                // 1.
                String index = _viewAttributes.tableAttr.getSelectedPosition();
                String colIndex = ((TableIndustryElement) DrawArea.labelView.currentTouchElement).textExcelColIndex.get(index);
                if (TextUtils.isEmpty(colIndex) || Integer.valueOf(colIndex) < 0) {
                    ((TableIndustryElement) DrawArea.labelView.currentTouchElement).textExcelColIndex.put(index, "0");
                    ((TableIndustryElement) DrawArea.labelView.currentTouchElement).textExcelRowIndex.put(index, "1");
                }
                _viewAttributes.tableAttr.changeDataExecl();
                refreshData();
                break;
            case 3:
                _viewAttributes.qrCodeAttr.tvFileName.setText(excelName);
                _viewAttributes.qrCodeAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.qrCodeAttr.llJumpPage.setVisibility(View.VISIBLE);
                DrawArea.labelView.currentTouchElement.dataSourceRowIndex = 1;
                DrawArea.labelView.currentTouchElement.dataSourceColIndex = 0;
                _viewAttributes.qrCodeAttr.changeData();
                refreshData();
                break;
        }

    }

    private void refreshData() {

        // Runs 100 ms later: each element whose inputMode is 1 or more is bound to row 1, column
        // 0. Its content becomes the first data cell and its column name the first header cell, or
        // "" when absent; for example rows [["sku"],["A01"]] give content A01 and column name sku.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DrawArea.labelView.getLabel().elements != null) {
                    for (int i = 0; i < DrawArea.labelView.getLabel().elements.size(); i++) {
                        Element el = DrawArea.labelView.getLabel().elements.get(i);
                        if (el.inputMode >= 1) {
                            if (el.type == 5) {
                                TableIndustryElement tableIndustryElement = (TableIndustryElement) el;
                                for (String key : tableIndustryElement.textInputMode.keySet()) {
                                    // Table cells take part only when their own input mode is "1"
                                    // or "2"; the same row, column, content and name rules then
                                    // apply to each of them.
                                    if (!TextUtils.isEmpty(key) && ("1".equals(tableIndustryElement.textInputMode.get(key)) || "2".equals(tableIndustryElement.textInputMode.get(key)))) {
                                        tableIndustryElement.textExcelRowIndex.put(key, "1");
                                        tableIndustryElement.textExcelColIndex.put(key, "0");
                                        if (DrawArea.labelView.getLabel().excelDataSource.size() > 1 && DrawArea.labelView.getLabel().excelDataSource.get(1).size() > 0) {
                                            String value = DrawArea.labelView.getLabel().excelDataSource.get(1).get(0);
                                            tableIndustryElement.contentmap.put(key, TextUtils.isEmpty(value) ? "" : value);
                                        } else {
                                            tableIndustryElement.contentmap.put(key, "");
                                        }
                                        if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > 0) {
                                            String value = DrawArea.labelView.getLabel().excelDataSource.get(0).get(0);
                                            tableIndustryElement.textExcelSourceColName.put(key, TextUtils.isEmpty(value) ? "" : value);
                                        } else {
                                            tableIndustryElement.textExcelSourceColName.put(key, "");
                                        }
                                    }
                                }
                            } else {
                                el.dataSourceRowIndex = 1;
                                el.dataSourceColIndex = 0;
                                if (DrawArea.labelView.getLabel().excelDataSource.size() > 1 && DrawArea.labelView.getLabel().excelDataSource.get(1).size() > 0) {
                                    String value = DrawArea.labelView.getLabel().excelDataSource.get(1).get(0);
                                    el._content = TextUtils.isEmpty(value) ? "" : value;
                                } else {
                                    el._content = "";
                                }
                                if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > 0) {
                                    String value = DrawArea.labelView.getLabel().excelDataSource.get(0).get(0);
                                    el.dataSourceColName = TextUtils.isEmpty(value) ? "" : value;
                                } else {
                                    el.dataSourceColName = "";
                                }
                            }

                        }

                        // Every element is re-initialised, bound or not, before the single redraw
                        // below.
                        el.init();
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        }, 100);
    }

    /**
     * Offers camera or album. The camera needs the camera permission and the album the read-media
     * permission, and each continues only when every requested permission is granted. The photo
     * returns as 1000 and goes to startCrop; the album pick returns as 1003 and goes to the other
     * cropper.
     */
    private void addImageElement() {

        new SelectImageDialog(NewActivity.this, new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            String timeStamp = System.currentTimeMillis() + "";
                            destinationFileName = timeStamp + ".png";
                            TakePhotoUtil.startCamera(NewActivity.this, destinationFileName);
                        }
                    }
                });

            }

            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            String timeStamp = System.currentTimeMillis() + "";
                            destinationFileName = timeStamp + ".png";//选择完图片
                            // 直接使用系统调用
                            openGallery(NewActivity.this);
                        }
                    }
                });

            }
        });
    }

    /**
     * Opens a chooser for JPEG and PNG images (the MIME list is added on KitKat and later); its
     * result, request 1001, goes to startCrop.
     */
    private void pickFromGallery() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
        }

        Intent target = Intent.createChooser(intent, getString(R.string.label_select_picture));
        startActivityForResult(target, 1001);
    }

    // 直接系统图库
    public static void openGallery(Activity activity) {
        // Static, so it can start the picker for any activity; the result comes back as request
        // 1003.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * Crops into a cache file named destinationFileName, capped at 500 x 500 px, saved as PNG with
     * a free aspect ratio; the result arrives as UCrop.REQUEST_CROP and goes to uploadImage.
     */
    private void startCrop(Uri uri) {//剪切图包含二维码的
        LogUtils.i("icon", "uri:" + uri);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        // UCrop 裁剪参数
        uCrop.withMaxResultSize(500, 500);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        options.setHideBottomControls(false);  //裁剪布局是否隐藏
        options.setFreeStyleCropEnabled(true); //是否自由比例
        uCrop.withOptions(options);
        uCrop.start(NewActivity.this);

    }

    /**
     * - 传入excel解析后数据，展示在List中
     *
     * @param excelDataSource
     */
    private void setexcel(List<List<String>> excelDataSource) {
        // Same parse without a callback.
        setexcel(excelDataSource, null);
    }

    /**
     * - 传入excel解析后数据，展示在List中
     *
     * @param excelDataSource
     * @param callback
     */
    private void setexcel(List<List<String>> excelDataSource, AnalysisExcelCallback callback) {
        // Uploads the Excel file whose path is kept in preferences, and the server replies with
        // the parsed rows. Non-empty rows replace the given list in place, and the last path
        // segment, for example parts.xlsx from /sdcard/data/parts.xlsx, is stored as excelFileName
        // before analysisSuccess. Empty data shows a tip and calls neither callback method; no
        // stored path returns at once.
        String excelpath = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(excelpath)) return;
        NewProgressDialog dialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        dialog.show();
        String[] split = excelpath.split("/");
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), param, "/excel", split[split.length - 1], new File(excelpath), new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> list) {
                if (dialog != null) dialog.dismiss();
                if (list == null || list.getData() == null) {
                    if (list != null) {
                        ReturnCodeUtils.show(getActivity(), list.getCode(), list.getDesc());
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                    if (callback != null) {
                        callback.analysisFailure();
                    }
                    return;
                }
                if (list.getData().size() > 0) {
                    excelDataSource.clear();
                    excelDataSource.addAll(list.getData());
                    DrawArea.labelView.excelFileName = split[split.length - 1];
                    if (callback != null) {
                        callback.analysisSuccess(DrawArea.labelView.excelFileName);
                    }
                } else {
                    DialogUtils.showTipDialog(NewActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (dialog != null) dialog.dismiss();
                if (!TextUtils.isEmpty(msg)) TubeToast.show(msg);
                LogUtils.i("xxxxxx", msg);
                if (callback != null) {
                    callback.analysisFailure();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage msg) {
        if (msg.type == "IMPORT_EXCEL_FROM_QQ_WECHAT" && !TextUtils.isEmpty(msg.result) && FinishActivityManager.getManager().inLastSection(NewActivity.class)) {
            if (DrawArea.labelView != null) {
                setexcel(DrawArea.labelView.getLabel().excelDataSource, new AnalysisExcelCallback() {
                    @Override
                    public void analysisSuccess(String excelName) {
                        addExcelUpdateUI(excelName);
                    }

                    @Override
                    public void analysisFailure() {

                    }
                });

            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The label is created on the first focus change only, as load goes from 1 to 2.
        super.onWindowFocusChanged(hasFocus);
        if (load == 1) {
            newLabel(true);//创建新的标签
            load++;
            // With isShowPrintPage, a clone of the new label goes to PrintActivity at once, under
            // the same request 9876 as the print button.
            if (isShowPrintPage) {
                DrawArea.labelView.cancelAllElementSelected();
                DrawArea.labelView.invalidate();
                try {
                    PrintActivity.printLabelInfo = DrawArea.labelView.getLabel().clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), PrintActivity.class);
                startActivityForResult(intent, 9876);
            }
        }

        // 200线系列的口子
        if (AppUtil.Is200LineSeries()) {
            SetLabelHeight();
        }

    }

    //初始化控件
    public void setInitControl() {
        // Attaches this activity as click listener to the title controls; tvProportion must
        // already be assigned or the last call throws.
        multselect = (Button) findViewById(R.id.topiv_multselect);    //多元素
        TextView print = (TextView) findViewById(R.id.topiv_print);
        ImageView redo = (ImageView) findViewById(R.id.topiv_redo);  //重做
        ImageView reVoke = (ImageView) findViewById(R.id.topiv_revoke);  //撤回

        multselect.setOnClickListener(this);
        print.setOnClickListener(this);
        redo.setOnClickListener(this);   //重做
        reVoke.setOnClickListener(this);   //撤回
        tvProportion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping empty space around the canvas clears the selection and brings back the
            // element menu.
            case R.id.layoutLabelViewContainer:
            case R.id.hvScrollView:
            case R.id.page_fram:
            case R.id.page_fram_parent:
                _drawArea.cancelElSelectedAndShowMenu();
                DrawArea.labelView.invalidate();
                break;
            case R.id.tv_save:
                DrawArea.labelView.cancelAllElementSelected();
                // Zoom returns to 1 before the name dialog opens.
                if (_drawArea.scalingRatio != 1) {
                    resetScaleStatus();
                }
                // Both dialog buttons save under the entered name: confirm with isTip true, which
                // keeps the template id, and cancel with isTip false, which gives a new local id
                // and sends no template_id. An empty name only shows a toast.
                new TagAttributeInputDialog(getActivity(), getString(R.string.please_enter_template_name), null, -1, DrawArea.labelView.getLabel().LabelName, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        if (!TextUtils.isEmpty(content)) {
                            saveTemplate(true, false, content);
                            DrawArea.labelView.getLabel().LabelName = content;
                        } else {
                            TubeToast.show(R.string.template_name_cannot_be_empty);
                        }
                    }
                }, new TagAttributeInputDialog.OnInputDialogCancel() {
                    @Override
                    public void onInputDialogCancel(String content) {
                        if (!TextUtils.isEmpty(content)) {
                            saveTemplate(false, false, content);
                        } else {
                            TubeToast.show(R.string.template_name_cannot_be_empty);
                        }
                    }
                });
                break;
            case R.id.iv_label_setting: //属性
                setTagAttribute();
                break;

            case R.id.ceshi://打开关闭菜单
                if (isKaiGuan) {
                    binding.lin2.setVisibility(View.GONE);
                    binding.ceshi.setBackground(getResources().getDrawable(R.mipmap.icon_menu_close));
                    isKaiGuan = false;
                } else {
                    binding.lin2.setVisibility(View.VISIBLE);
                    binding.ceshi.setBackground(getResources().getDrawable(R.mipmap.icon_menu_open));
                    isKaiGuan = true;
                }
                break;
            case R.id.topiv_print://打印按钮
                // Fast repeat taps are ignored. Printing resets zoom, clears selection, reapplies
                // the size through update and passes a clone through a static field. isMultiple
                // saves isMunSelect so it can be restored when request 9876 returns, and any
                // exception is only logged.
                if (ClickUtils.isFastClick(v)){
                    return;
                }
                try {
                    _drawArea.scalingRatio = 1;
                    DrawArea.labelView.cancelAllElementSelected();
                    DrawArea.labelView.invalidate();
                    update();
                    new DecimalFormat("0");

                    //model实体类跳转
                    PrintActivity.printLabelInfo = DrawArea.labelView.getLabel().clone();
                    isMultiple = DrawArea.labelView.getLabel().isMunSelect;
                    startActivityForResult(new Intent(this, PrintActivity.class), 9876);
                } catch (Exception e) {
                    LogUtils.e(TAG, "e:" + e);
                }
                break;
            case R.id.cancel:
                // With a canvas the element menu is shown; without one the screen closes.
                if (DrawArea.labelView != null) {
                    showElementSelect();
                } else {
                    FinishActivityManager.getManager().finishActivity(NewActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the existing label when the screen comes back to the foreground.
        if (DrawArea.labelView != null) {
            DrawArea.labelView.invalidate();
            _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The print request 9876 is handled for any result code; isMunSelect is restored from
        // isMultiple, 0 staying 0 and any other value becoming 1. Every other request below is
        // handled only for RESULT_OK.
        if (requestCode == 9876) {
            if (isMultiple == 0) {
                DrawArea.labelView.getLabel().isMunSelect = 0;//取消套打
            } else {
                DrawArea.labelView.getLabel().isMunSelect = 1;//恢复打开
            }
            _drawArea.cancelElSelectedAndShowMenu();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
        }
        if (resultCode == Activity.RESULT_OK) {//返回成功的
            switch (requestCode) {
                case 7531:
                    // Requests 7531 to 7534 run OCR on the picked image and open
                    // PictureRecognitionActivity with the text; its answer returns as 7631 to
                    // 7634, for QR code, barcode, text and table respectively.
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7631);
                        }

                        @Override
                        public void onError(OCRError error) {
                            NewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TubeToast.show(getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;

                case 7532: //条形码
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7632);
                        }

                        @Override
                        public void onError(OCRError error) {
                            NewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TubeToast.show(getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;

                case 7533:
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7633);
                        }

                        @Override
                        public void onError(OCRError error) {
                            NewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TubeToast.show(getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;

                case 7534:
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7634);
                        }

                        @Override
                        public void onError(OCRError error) {
                            NewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TubeToast.show(getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;

                case 7631://识别结果 二维码
                    // The returned recognition text replaces the QR attribute content only when it
                    // is non-empty; the three cases below do the same for barcode, text and table.
                    imageContent = data.getExtras().getString("imageContent");
                    if (!TextUtils.isEmpty(imageContent)) {
                        _viewAttributes.qrCodeAttr.Currency(imageContent);
                    }
                    break;
                case 7632://识别结果 条形码
                    imageContent = data.getExtras().getString("imageContent");
                    if (!TextUtils.isEmpty(imageContent)) {
                        _viewAttributes.b1DAttr.Currency(imageContent);
                    }
                    break;
                case 7633://识别结果 文本
                    imageContent = data.getExtras().getString("imageContent");
                    if (!TextUtils.isEmpty(imageContent)) {
                        _viewAttributes.textAttributes.Currency(imageContent);
                    }
                    break;
                case 7634://识别结果 表格
                    imageContent = data.getExtras().getString("imageContent");
                    if (!TextUtils.isEmpty(imageContent)) {
                        _viewAttributes.tableAttr.Currency(imageContent);
                    }
                    break;

                case CAPTUREACTIVITY:// 返回二维码
                    // Scanned text from the capture screen is offered as text, barcode or QR code
                    // in ZxingHintDialog; nothing is added while the label is locked.
                    String zxingContent = data.getExtras().getString("result");
                    ZxingHintDialog zxingHintDialog = new ZxingHintDialog();
                    zxingHintDialog.setContent(zxingContent);
                    zxingHintDialog.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {

                        @Override
                        public void generate(int which, View view) {
                            if (DrawArea.labelView.getLabel().isLock == 1) return;
                            _drawArea.cancelElSelectedAndShowMenu();
                            // A history record is taken before the element is built, and another
                            // one after it is added.
                            if (DrawArea.labelView != null) DrawArea.labelView.addRecord();
                            IndustryElement element = null;
                            // Sizes come from the shorter side of the canvas view: text uses a
                            // quarter, 1D code an eighth and QR code the full value; an 800 x 600
                            // view gives 150, 75 and 600.
                            float diagonal = Math.min(DrawArea.labelView.getWidth(), DrawArea.labelView.getHeight());
                            switch (which) {
                                case ZxingHintDialog.CODE_TEXT://文本
                                    element = new TextIndustryElement(NewActivity.this, zxingContent, DrawArea.labelView.getLabel(), diagonal / 4);
                                    _viewAttributes.textAttributes.bindElement(element);
                                    zxingHintDialog.dismiss();
                                    break;
                                case ZxingHintDialog.CODE_BAR_CODE://条形码
                                    // All-digit content gets barcode code 3; letters, digits,
                                    // space and + - / % $ . get code 0; anything else is refused.
                                    // For example "12345" gives 3, "AB-12" gives 0 and "ab#1"
                                    // shows the toast.
                                    Pattern pattern = Pattern.compile("^[0-9]+$");//判断是否是数字
                                    Pattern pattern2 = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");//判断是否包含 数字，字母+-/%.$ 空格
                                    Matcher matcher = pattern.matcher(zxingHintDialog.getContent());
                                    Matcher matcher2 = pattern2.matcher(zxingHintDialog.getContent());
                                    if (matcher.matches()) {
                                        element = new Barcode1DIndustryElement(NewActivity.this, zxingHintDialog.getContent(), 3, DrawArea.labelView.getLabel(), diagonal / 8);
                                        element.setFontSize();
                                        _viewAttributes.b1DAttr.bindElement(element);
                                        zxingHintDialog.dismiss();
                                    } else if (matcher2.matches()) {
                                        element = new Barcode1DIndustryElement(NewActivity.this, zxingHintDialog.getContent(), 0, DrawArea.labelView.getLabel(), diagonal / 8);
                                        element.setFontSize();
                                        _viewAttributes.b1DAttr.bindElement(element);
                                        zxingHintDialog.dismiss();
                                    } else {
                                        TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
                                    }
                                    break;
                                case ZxingHintDialog.CODE_QR_CODE://二维码
                                    element = new Barcode2DIndustryElement(NewActivity.this, zxingContent, DrawArea.labelView.getLabel(), diagonal);
                                    _viewAttributes.qrCodeAttr.bindElement(element);
                                    zxingHintDialog.dismiss();
                                    break;
                            }
                            if (element != null) {
                                // New elements are centred in the page frame: left = (frameWidth -
                                // width) / 2, so a 600 frame and a 200 element give 200. They are
                                // added unselected, at the label's scale.
                                int faWidth = _drawArea.mPageFa.getWidth();
                                int faHeight = _drawArea.mPageFa.getHeight();
                                element.left = ((faWidth - element.width) / 2);
                                element.top = ((faHeight - element.height) / 2);
                                element.scale = DrawArea.labelView.getLabel().scale;
                                element.init();
                                element.isselected = false;
                                DrawArea.labelView.getLabel().AddElement("", element);
                                DrawArea.labelView.addRecord();
                                DrawArea.labelView.invalidate();
                                DrawArea.labelView.refreshImage();
                            }
                        }
                    });
                    zxingHintDialog.show(getFragmentManager(), "ZxingHintDialog");
                    break;
                case 2424://导入Excel
                    // Importing Excel resets the RFID column and row to -1 and binds the touched
                    // element to the new file.
                    rfidDataSourceColIndex = -1;
                    excelSourceRowIndex = -1;
                    String excelFileName = data.getStringExtra("name");
                    DrawArea.labelView.excelFileName = excelFileName;
                    addExcelUpdateUI(excelFileName);
                    break;
                case 2323://模板属性
                    // The returned attribute values are parsed by getIntentData and copied onto
                    // the Label; the mirror button's visibility then follows the new mirror mode.
                    getIntentData(data);
                    DrawArea.labelView.getLabel().LabelName = templateNameString;
                    DrawArea.labelView.getLabel().Width = templateWidthInt;
                    DrawArea.labelView.getLabel().Height = templateHeightInt;
                    DrawArea.labelView.getLabel().offsetX = offsetX;
                    DrawArea.labelView.getLabel().offsetY = offsetY;
                    DrawArea.labelView.getLabel().printInfo.PrintDirect = printDirectInt;
                    DrawArea.labelView.getLabel().printInfo.PageType = pageTypeInt;
                    DrawArea.labelView.getLabel().isCableLabelInt = isCableLabelInt;//是否是线标和走线标签
                    DrawArea.labelView.getLabel().tailDirectionInt = tailDirectionInt;//线标和走线标签的尾部方向 默认是1
                    DrawArea.labelView.getLabel().tailLengthDouble = tailLengthDouble;//线标和走线标签的尾部长度 默认是0
                    DrawArea.labelView.getLabel().rfidMode = rfidMode;
                    DrawArea.labelView.getLabel().rfidDataMode = rfidDataMode;
                    DrawArea.labelView.getLabel().rfidContent = rfidContent;
                    DrawArea.labelView.getLabel().rfidDataStep = rfidDataStep;
                    DrawArea.labelView.getLabel().rfidDataSourceColIndex = rfidDataSourceColIndex;
                    DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;

                    DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
                    DrawArea.labelView.getLabel().printInfo.series = series;

                    // New Excel rows replace the label's data, and the touched element is rebound
                    // only when a file name was already set and differs from the returned one.
                    if (!TextUtils.isEmpty(tExcelContent)) {
                        List<List<String>> excelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
                        }.getType());
                        DrawArea.labelView.getLabel().excelDataSource.clear();
                        DrawArea.labelView.getLabel().excelDataSource.addAll(excelDataSource);
                        if (DrawArea.labelView.excelFileName != null && !DrawArea.labelView.excelFileName.equals(tExcelName)) {
                            rfidDataSourceColIndex = -1;
                            excelSourceRowIndex = -1;
                            addExcelUpdateUI(tExcelName);
                        }
                    }
                    DrawArea.labelView.excelFileName = tExcelName;
                    if (DrawArea.labelView.getLabel().mirrorLabelType != 0) {//如果是镜像模式，隐藏镜像按钮
                        binding.btnMirror.setVisibility(View.GONE);
                    } else {
                        binding.btnMirror.setVisibility(View.VISIBLE);
                    }
                    DrawArea.labelView.cancelAllElementSelected();
                    // Size, mirror mode and models are applied again 100 ms later before the label
                    // view is refreshed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DrawArea.labelView.getLabel().Width = templateWidthInt;
                            DrawArea.labelView.getLabel().Height = templateHeightInt;
                            DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;
                            DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
                            _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
                        }
                    }, 100);
                    break;
                case 9961://二维码动态文字
                    // Scan results for dynamic content replace the bound element's content and
                    // re-initialise it: 9961 for QR, 9962 for barcode, 9963 for the selected table
                    // cell and 9633 for text.
                    scanResult = data.getExtras().getString("result");
                    _viewAttributes.qrCodeAttr.setTxt();
                    _viewAttributes.qrCodeAttr._element._content = scanResult;
                    _viewAttributes.qrCodeAttr._element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    break;
                case 9962://条形码动态文字
                    scanResult = data.getExtras().getString("result");
                    _viewAttributes.b1DAttr.setTxt();
                    _viewAttributes.b1DAttr._element._content = scanResult;
                    _viewAttributes.b1DAttr._element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    break;
                case 9963://扫码器的信息
                    scanResult = data.getExtras().getString("result");
                    _viewAttributes.tableAttr.setTxt();
                    TableIndustryElement tableIndustryElement = (TableIndustryElement) _viewAttributes.tableAttr._element;
                    if (tableIndustryElement != null) {
                        String index = _viewAttributes.tableAttr.getSelectedPosition();
                        tableIndustryElement.contentmap.put(index, scanResult);
                        _viewAttributes.tableAttr._element._content = scanResult;
                        _viewAttributes.tableAttr._element.init();
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    break;
                case 9633:
                    scanResult = data.getExtras().getString("result");
                    _viewAttributes.textAttributes.setTxt();
                    _viewAttributes.textAttributes._element._content = scanResult;
                    _viewAttributes.textAttributes._element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    break;

                case 9634:
                    // Result of the scan started from the menu. Text without :// gets a Code 128
                    // image when every character encodes to one byte ("AB12" does, "é" does not),
                    // and the barcode tab shows that image; text with :// shows the text view on
                    // that tab instead. A QR image is attempted in every case.
                    scanResult = data.getExtras().getString("result");
                    ZxingHintDialog scanResultDialog = new ZxingHintDialog();
                    scanResultDialog.setContent(scanResult);
                    boolean showBarcode;
                    if (!scanResult.contains("://")) {
                        try {
                            if (scanResult.length() == scanResult.getBytes().length) {
                                //将内容转化为条形码图片
                                scanResultDialog.setBarCodeBitmap(BarCodeUtils.Create128DCode(scanResult, 300, 80, 30));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showBarcode = true;
                    } else {
                        showBarcode = false;
                    }
                    try {
                        //用来生成二维码图片
                        scanResultDialog.setQrCodeBitmap(B2d.create2DImage(scanResult, 500, 500, BarcodeFormat.QR_CODE, "utf-8", 4, ErrorCorrectionLevel.M, false, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //初始化类型为1
                    int[] type = new int[]{ZxingHintDialog.CODE_TEXT};
                    boolean finalShowBarcode = showBarcode;
                    scanResultDialog.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {
                        @Override
                        public void generate(int which, View view) {
                            if (DrawArea.labelView.getLabel().isLock == 1) return;
                            _drawArea.cancelElSelectedAndShowMenu();
                            if (DrawArea.labelView != null) DrawArea.labelView.addRecord();
                            IndustryElement element = null;
                            float diagonal = Math.min(DrawArea.labelView.getWidth(), DrawArea.labelView.getHeight());
                            switch (which) {
                                case ZxingHintDialog.CODE_TEXT:
                                    type[0] = ZxingHintDialog.CODE_TEXT;
                                    view.findViewById(R.id.et_content).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                                    view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                                    view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                                    break;
                                case ZxingHintDialog.CODE_BAR_CODE:
                                    type[0] = ZxingHintDialog.CODE_BAR_CODE;
                                    view.findViewById(R.id.et_content).setVisibility(View.GONE);
                                    if (finalShowBarcode) {
                                        view.findViewById(R.id.imag_layout_yi).setVisibility(View.VISIBLE);
                                    } else {
                                        view.findViewById(R.id.tv_layout_yi).setVisibility(View.VISIBLE);
                                    }
                                    view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                                    break;
                                case ZxingHintDialog.CODE_QR_CODE:
                                    type[0] = ZxingHintDialog.CODE_QR_CODE;
                                    view.findViewById(R.id.et_content).setVisibility(View.GONE);
                                    view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                                    view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                                    view.findViewById(R.id.imag_layout).setVisibility(View.VISIBLE);
                                    break;
                                case ZxingHintDialog.CODE_CANCEL://取消
                                    scanResultDialog.dismiss();
                                    break;
                                case ZxingHintDialog.CODE_CONFIRM://生成
                                    if (type[0] == ZxingHintDialog.CODE_TEXT) {
                                        //文本元素
                                        element = new TextIndustryElement(NewActivity.this, scanResult, DrawArea.labelView.getLabel(), diagonal / 4);
                                        _viewAttributes.textAttributes.bindElement(element);
                                        scanResultDialog.dismiss();
                                    } else if (type[0] == ZxingHintDialog.CODE_BAR_CODE) {
                                        Pattern pattern = Pattern.compile("^[0-9]+$");
                                        Pattern pattern2 = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
                                        Matcher matcher = pattern.matcher(scanResultDialog.getContent());
                                        Matcher matcher2 = pattern2.matcher(scanResultDialog.getContent());
                                        if (matcher.matches()) {
                                            element = new Barcode1DIndustryElement(NewActivity.this, scanResultDialog.getContent(), 3, DrawArea.labelView.getLabel(), diagonal / 8);
                                            element.setFontSize();
                                            _viewAttributes.b1DAttr.bindElement(element);
                                            scanResultDialog.dismiss();
                                        } else if (matcher2.matches()) {
                                            element = new Barcode1DIndustryElement(NewActivity.this, scanResultDialog.getContent(), 0, DrawArea.labelView.getLabel(), diagonal / 8);
                                            element.setFontSize();
                                            _viewAttributes.b1DAttr.bindElement(element);
                                            scanResultDialog.dismiss();
                                        } else {
                                            TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
                                        }
                                    } else if (type[0] == ZxingHintDialog.CODE_QR_CODE) {
                                        element = new Barcode2DIndustryElement(NewActivity.this, scanResult, DrawArea.labelView.getLabel(), diagonal);
                                        _viewAttributes.qrCodeAttr.bindElement(element);
                                        scanResultDialog.dismiss();
                                    }
                                    break;
                            }
                            if (element != null) {
                                int faWidth = _drawArea.mPageFa.getWidth();
                                int faHeight = _drawArea.mPageFa.getHeight();
                                element.left = ((faWidth - element.width) / 2);
                                element.top = ((faHeight - element.height) / 2);
                                element.scale = DrawArea.labelView.getLabel().scale;
                                element.init();
                                element.isselected = false;
                                DrawArea.labelView.getLabel().AddElement("", element);
                                DrawArea.labelView.addRecord();
                                DrawArea.labelView.invalidate();
                                DrawArea.labelView.refreshImage();
                            }
                        }
                    });
                    scanResultDialog.show(getFragmentManager(), "ZxingHintDialog");
                    break;

            }
            switch (requestCode) {
                // The logo is fetched from fileUrl only when online. When getBitmapSize/1024
                // exceeds 3*1024 it is shrunk to an eighth of each side, so 4000 x 3000 becomes
                // 500 x 375, and it is added as type 8 through the main-thread handler.
                case LOGOACTIVITY:
                    String logo = data.getStringExtra("LOGO_IMAG");//Url
                    if (!HttpUtil.isNetworkConnected(getActivity())) return;//判断网络
                    OkHttpUtils.get().url(HttpUtil.fileUrl + logo).build().execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            if (response != null && response.getWidth() > 0 && response.getHeight() > 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        long size = BitmapUtils.getBitmapSize(response) / 1024;
                                        if (size > 3 * 1024) {
                                            Bitmap bitmap = BitmapUtils.scaleBitmap(response, response.getWidth() / 8, response.getHeight() / 8);
                                            _drawArea.addSingleView(8, bitmap);
                                        } else {
                                            _drawArea.addSingleView(8, response);
                                        }
                                    }
                                });

                            }
                        }
                    });
                    break;
            }
            switch (requestCode) {
                case 1001://选择完照片剪切图片
                    // A picked image is cropped; a missing URI only shows a toast.
                    if (data != null && data.getData() != null) {
                        startCrop(data.getData());
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // The cropped file's path goes to uploadImage, which adds the image and
                    // deletes the file.
                    uploadImage(UCrop.getOutput(data).getPath());
                    break;
                case 1003://系统图库选择完图片
                    // A gallery pick goes to the other cropper, whose result arrives as
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    if (!TextUtils.isEmpty("" + data.getData())) {
                        CropImage.activity(data.getData()).start(this);
                    }
                    break;
                case 10011:
                    String picturePath1 = TakePhotoUtil.getPath(NewActivity.this, data.getData());
                    if (picturePath1 == null) {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        break;
                    }
                    picturepath = TakePhotoUtil.cropImageUri(FileProvider.getUriForFile(this, "com.telrovex.pandaprint.fileprovider", new File(picturePath1)), NewActivity.this);
                    break;
                case 1000://拍照后剪切
                    // The camera photo is read back from the cache directory under
                    // destinationFileName and wrapped by the FileProvider before cropping.
                    File mFile = new File(TakePhotoUtil.getCacheDirectory(NewActivity.this, null) + "/" + destinationFileName);
                    Uri mPhotoURI = FileProvider.getUriForFile(this, "com.telrovex.pandaprint.fileprovider", mFile);
                    if (mPhotoURI != null) {
                        startCrop(mPhotoURI);
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE://剪切图完成
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();//URI只到图片路径
                    LogUtils.i("img", "******get out cut imgUri:" + resultUri);
                    if (!TextUtils.isEmpty(resultUri + "")) {
                        uploadImage(resultUri.getPath());
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the first picked image, preferring its compressed copy, runs general text recognition
     * with direction detection, and appends a newline after each recognised line, so lines "A" and
     * "B" give "A\nB\n". With no selection it reports an empty OCRError.
     */
    void identifyImageContent(Intent data, MyOnResultListener onResultListener) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            File sourceFile;
            if (selectList.get(0).isCompressed()) {
                sourceFile = new File(media.getCompressPath());
            } else {
                sourceFile = new File(media.getPath());
            }
            GeneralBasicParams param = new GeneralBasicParams();
            param.setDetectDirection(true);
            param.setImageFile(sourceFile);
            NewProgressDialog newProgressDialog = new NewProgressDialog(getActivity());
            newProgressDialog.show();
            OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    newProgressDialog.dismiss();
                    StringBuffer sb = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        sb.append(wordSimple.getWords());
                        sb.append("\n");
                    }
                    if (onResultListener != null) onResultListener.onResult(sb.toString());
                }

                @Override
                public void onError(OCRError error) {
                    newProgressDialog.dismiss();
                    onResultListener.onError(error);
                }
            });
        } else {
            onResultListener.onError(new OCRError());
        }
    }

    void uploadImage(String resultPath) {
        // Loads the image, shrinks it to an eighth of each side when getBitmapSize/1024 exceeds
        // 10*1024, adds it as element type 4 and deletes the source file; no network call is made
        // here.
        if(TextUtils.isEmpty(resultPath) || resultPath.split("/").length < 1){
            return;
        }
        Bitmap bitmap = TakePhotoUtil.getBitmaoFromSd(resultPath);
        Bitmap compressBitmap = null;
        long size = BitmapUtils.getBitmapSize(bitmap) / 1024;
        if (size > 10 * 1024) {//判断大小
            compressBitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
        } else {
            compressBitmap  = bitmap;
        }
        _drawArea.addSingleView(4, compressBitmap);
        File file = new File(resultPath);
        if (file.exists()) {
            file.delete();
        }
    }

    //查询是否有适合的标签的高度
    public void SetLabelHeight() {
        // Asks the printer for a label height on a worker thread, then on the main thread applies
        // a positive value to templateHeightInt and labelHeight and refreshes through update; zero
        // or a negative value changes nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //添加标签高度计算方法

                int newHeight = BasePrinter.getCurrentPrinter().getLabelHeight();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (newHeight > 0) {
                            templateHeightInt = newHeight;
                            if (DrawArea.labelView != null) DrawArea.labelView.getLabel().labelHeight = newHeight;
                            update();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Callback for identifyImageContent: onResult receives the recognised text, and onError covers
     * both recognition failure and an empty selection.
     */
    interface MyOnResultListener {
        void onResult(String result);

        void onError(OCRError error);
    }

    /**
     * 记录刷新时间的信息设置
     */
    private boolean keepRefreshing;

    /**
     * Loop for the refresh thread: about once a second, time elements (type 9) with a non-zero
     * format are rebuilt with the current time shifted by timedeviation days. The canvas is
     * redrawn only when at least one was rebuilt. The loop ends when onDestroy clears keepRefreshing.
     */
    public void refersh() {
        while (keepRefreshing) {
            boolean timeRebuilt = false;
            if (DrawArea.labelView == null) continue;
            if (DrawArea.labelView.getLabel() == null) continue;
            try {
                // A new formatter and calendar are built on each pass, and the day offset is added
                // before formatting.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                GregorianCalendar gc = new GregorianCalendar();//设置时间，当前时间不用设置
                gc.add(Calendar.DATE, timedeviation);
                String time = sdf.format(gc.getTime());
                if (DrawArea.labelView != null) {
                    if (DrawArea.labelView.getLabel() != null) {
                        if (DrawArea.labelView.getLabel().elements != null) {
                            for (Element el : DrawArea.labelView.getLabel().elements) {
                                if (el.type == 9) {
                                    if (((TimeIndustryElement) el).time_format != 0) {
                                        timeRebuilt = true;
                                        el.init();  //刷新时间
                                        // For a selected time element, its date and time text is
                                        // pushed to the time panel on the UI thread, and this pass
                                        // stops scanning further elements.
                                        if (el.isselected) {
                                            final Element finalEl = el;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    _viewAttributes.timeAttr.tvAutomaticDate.setText(((TimeIndustryElement) finalEl).automaticDate);
                                                    _viewAttributes.timeAttr.tvAutomaticTime.setText(((TimeIndustryElement) finalEl).automaticTime);
                                                }
                                            });
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                boolean finalTimeRebuilt = timeRebuilt;
                // The redraw and refreshLabelView run on the UI thread, and only when at least one
                // time element was rebuilt.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finalTimeRebuilt && DrawArea.labelView != null) {
                            DrawArea.labelView.invalidate();
                            DrawArea.labelView.refreshImage();
                            _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
                        }
                    }
                });
                //每隔1秒钟刷新一次
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                // An interrupted sleep, or the element list changing during iteration, ends only
                // this pass; the loop goes on while keepRefreshing is true.
                e1.printStackTrace();
            } catch (ConcurrentModificationException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * 数据变更后
     * 刷新标签参数和刷新label
     */
    public void update() {
        // Copies the editor's width, height and models onto the label and redraws through
        // DrawArea; it runs before printing and after a new label height arrives.
        DrawArea.labelView.getLabel().Width = templateWidthInt;
        DrawArea.labelView.getLabel().Height = templateHeightInt;
        DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
        _drawArea.refreshLabelView(DrawArea.labelView.getLabel());// - 刷新label
    }

    public void update2() {
        // Same as update, plus mirror mode, delayed by 100 ms on a new handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawArea.labelView.getLabel().Width = templateWidthInt;
                DrawArea.labelView.getLabel().Height = templateHeightInt;
                DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;
                DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
                _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
            }
        }, 100);
    }

    /**
     * 画布销毁
     */
    @Override
    protected void onDestroy() {
        // Stops the refresh loop, clears the static hand-off data and history, and sets the static
        // labelView to null so that callbacks checking it do nothing. It also clears the stored
        // Excel path and unregisters from EventBus.
        keepRefreshing = false;
        templateData = "[]";
        tExcelContent = "";
        if (DrawArea.redoList != null) DrawArea.redoList.clear();
        if (DrawArea.revokeList != null) DrawArea.revokeList.clear();
        if (DrawArea.labelView != null) {
            DrawArea.labelView = null;
        }
        SharePreUtil.setExcelpath("");
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * 获取文本的总长度
     *
     * @param paint
     * @param content
     * @return
     */
    public float getContentWhidth(Paint paint, String content) {
        // Adds up the widths of the characters measured one at a time, so the total can differ
        // from measuring the whole string at once; widths 10 and 12 for "ab" give 22. A null paint
        // or empty text gives 0.
        if (paint == null || TextUtils.isEmpty(content)) return 0;
        float contentWidth = 0;
        char[] contentChar = content.toCharArray();
        for (int i = 0; i < contentChar.length; i++) {
            contentWidth += paint.measureText(contentChar[i] + "");
        }
        return contentWidth;
    }

    private void resetScaleStatus() {
        // Acts only when zoom is not 1: sets the title to 1.0X, restores the label's base size and
        // models, and redraws.
        if (_drawArea.scalingRatio != 1) {
            getBinding().titleLayout.tvProportion.setText("1.0X");
            _drawArea.scalingRatio = 1;
            DrawArea.labelView.getLabel().Width = templateWidthInt;
            DrawArea.labelView.getLabel().Height = templateHeightInt;
            DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
            _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
        }
    }

    /**
     * Assigned in initView and handed to AlignIndustryAttribute.
     */
    public LinearLayout layoutAlignAttribute;//对齐操作布局

    //显示元素导航UI
    public void showElementSelect() {
        // Highlights the element tab and shows the element menu pane.
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
    }

    /**
     * 菜单动态切换视图布局
     *
     * @param layoutId
     */
    public void setAttributeLayoutVisibility(int layoutId) {
        // Only the child of faTab whose id matches stays visible. The tab highlight follows: the
        // element menu selects tab_2, the align panel selects tab_4, and any other id clears both.
        switch (layoutId) {
            case R.id.layoutElementMenu:
                binding.tab2.setSelected(true);
                binding.tab4.setSelected(false);
                break;
            case R.id.layoutAlignAttribute:
                binding.tab2.setSelected(false);
                binding.tab4.setSelected(true);
                break;
            default:
                binding.tab2.setSelected(false);
                binding.tab4.setSelected(false);
                break;
        }
        FrameLayout layout = binding.faTab;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View childView = layout.getChildAt(i);
            if (childView.getId() == layoutId) {
                childView.setVisibility(View.VISIBLE);
            } else {
                childView.setVisibility(View.GONE);
            }
        }
    }
}
