/*
 * Runs the editor for a multi-paragraph tube label template. initView builds the drawing area and
 * one attribute panel per element kind, initData loads paragraphs from the template JSON or a
 * default label, and the first focus event draws the current paragraph. Each paragraph is a
 * TubeLabel kept in the LabelDbManager store. Switching, adding, copying or deleting a paragraph
 * first stores the one on screen (a clone of DrawAreaYY.dragView.lb) and then draws the target.
 * State is shared through statics: the template bean, the template JSON, the imported Excel rows,
 * and this activity instance. Saving goes to the server after a cover image upload when there is a
 * network and a session, and to local history otherwise.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.blankj.utilcode.util.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityTubePrinterLabelEditBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SaveTemplateDialogUtils;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.LogoActivity;
import com.telrovex.app.module.edit.activity.PictureRecognitionActivity;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit.newlabel.ViewAttributes;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.tubeprinter.adapter.ElementViewAdapter;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.ParagraphBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateParagraphBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.dialog.ChooseImageWayPopup;
import com.telrovex.app.module.tubeprinter.dialog.NumberSettingBottomDialog;
import com.telrovex.app.module.tubeprinter.dialog.PrintPreviewRightDialog;
import com.telrovex.app.module.tubeprinter.dialog.ScanResultDialog;
import com.telrovex.app.module.tubeprinter.dialog.SetParagraphBottomDialog;
import com.telrovex.app.module.tubeprinter.dialog.SetRepeatCountBottomDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.attribute.AlignAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.BarCodeAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.BorderBgAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.ImageAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.LineAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.LogoAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.QrCodeAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.ShapeAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.SymbolAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TableAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TerminalAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TextAttribute;
import com.telrovex.app.module.tubeprinter.label.attribute.TimeAttribute;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LogoTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.SymbolTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TimeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.label.view.DragViewYY;
import com.telrovex.app.module.tubeprinter.listener.ImageRecognitionListener;
import com.telrovex.app.module.tubeprinter.rxmanager.CommonComposite;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.module.tubeprinter.view.LoadingDialog;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TubePrinterLabelEditActivity extends VBBaseActivity<ActivityTubePrinterLabelEditBinding> implements CancelAdapt {

    /**
     * Set in initView and returned by getTubeEditActivity, so other classes can reach the running
     * editor without holding a reference.
     */
    private static TubePrinterLabelEditActivity activity;
    /**
     * Created in initView. Adding, copying, deleting, rotating, zooming, and undo/redo go through
     * this object, while the label view being edited is read through the static
     * DrawAreaYY.dragView.
     */
    public DrawAreaYY _drawArea;
    /**
     * The attribute panels, one per element kind, are each bound to its own layout inside
     * layoutAttributeContainer. setAttributeLayoutVisibility shows one of them at a time, and
     * changeElementAttributePageEnable and importExcelDataUpdateUI pick the panel by element type.
     */
    public AlignAttribute alignAttribute;
    public TextAttribute textAttribute;
    public BarCodeAttribute barCodeAttribute;
    public QrCodeAttribute qrCodeAttrYY;
    public LineAttribute lineAttrYY;
    public SymbolAttribute symbolAttribute;
    public ImageAttribute imageAttribute;
    public TableAttribute tableAttrYY;
    public TimeAttribute timeAttribute;
    public BorderBgAttribute borderBgAttribute;
    public ShapeAttribute shapeAttribute;
    public LogoAttribute logoAttribute;
    public TerminalAttribute terminalAttribute;//终端属性
    /**
     * Backs the two-page element menu built in initData.
     */
    private ElementViewAdapter elementViewAdapter;
    /**
     * The paragraph that creatLabelView last handed to the drawing area. It is replaced on every
     * switch, add, copy or delete. Saving reads a clone of DrawAreaYY.dragView.lb, not this field.
     */
    private TubeLabel label;//编辑标签绑定界面
    /**
     * Stays true until the first focus event draws the paragraph. The heavy first load therefore
     * runs once, even though window focus is gained many times.
     */
    private boolean isFirstLoad = true;
    /**
     * Flipped by onStart and onStop so that onWindowFocusChanged ignores focus events while the
     * activity is not started.
     */
    private boolean activityIsVisible = false;
    /**
     * Time-based file name chosen just before the camera or gallery opens. It is read again by the
     * photo result under request 1000 and by startCrop, so it must survive between those
     * callbacks.
     */
    private String destinationFileName;//保存图片名称
    /**
     * Collects the disposables of the background preview rebuilds so that finish can dispose them
     * all together.
     */
    private CommonComposite commonComposite;

    /**
     * Built once in initPrintPreviewDialog and reused every time the preview button is tapped.
     */
    private PrintPreviewRightDialog printPreviewDialog;

    public static TubePrinterLabelEditActivity getTubeEditActivity() {
        return activity;
    }

    /**
     * JSON array of TemplateParagraphBean set by the caller before launch. An empty value starts a
     * fresh paragraph. finish sets it to null, which TextUtils.isEmpty also treats as empty.
     */
    public static String templateData = "";

    //记录当前编辑的模板
    private static LabelTemplateInfoBean labelTemplateInfoBean;

    //导入数据源的文件名称
    private static String excelFileName;
    //记录导入的EXCEL数据源
    private static final List<List<String>> excelDataSource = new ArrayList<>();

    public ViewAttributes _viewAttributes;

    public TubeLabel getLabel() {
        return label;
    }

    public void setLabel(TubeLabel label) {
        this.label = label;
    }


    public LabelTemplateInfoBean getLabelTemplateInfoBean() {
        return labelTemplateInfoBean;
    }

    /**
     * Must be called before the activity starts. initLabelData reads the template name and fields
     * from this bean without a null check.
     */
    public static void setLabelTemplateBean(LabelTemplateInfoBean labelTemplateBean) {
        TubePrinterLabelEditActivity.labelTemplateInfoBean = labelTemplateBean;
    }

    public static String getExcelFileName() {
        return excelFileName;
    }


    /**
     * Returns the shared final list itself, so a caller sees later replacements made through
     * setExcelDataSource.
     */
    public static List<List<String>> getExcelDataSource() {
        return excelDataSource;
    }

    /**
     * Refills the shared list in place, because the list is final and handed out by
     * getExcelDataSource. Passing null data leaves it empty. Elsewhere row 0 is treated as the
     * header, so a usable source has at least two rows.
     */
    public static void setExcelDataSource(String tempFileName, List<List<String>> excelData) {
        excelFileName = tempFileName;
        excelDataSource.clear();
        if (excelData != null) {
            TubePrinterLabelEditActivity.excelDataSource.addAll(excelData);
        }
    }

    /**
     * 把对编辑区域的操作进行放到回退数据的List中
     */
    public void addOperateRecord() {
        // Skips recording an undo step until the drawing area and its label view exist, for
        // example before the first draw.
        if (_drawArea == null) return;
        if (DrawAreaYY.dragView == null) return;
        if (DrawAreaYY.dragView.lb == null) return;
        _drawArea.addRecord();
    }

    public ActivityTubePrinterLabelEditBinding getBinding() {
        return binding;
    }

    /**
     * 正在使用Excel数据,返回true
     */
    public boolean isUsedExcelData(TubeLabel tubeLabel) {
        // A label counts as using Excel only when there is a header plus at least one data row and
        // some element has inputMode 1. For example, with a header row alone this returns false
        // even if elements are bound.
        if (excelDataSource != null && excelDataSource.size() > 1) {
            if (tubeLabel.elements != null) {
                for (Element element : tubeLabel.elements) {
                    if (element.inputMode == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据元素是否有关联Excel数据来更新标签属性
     */
    public void updateLabelExcelStatues(TubeLabel tubeLabel) {
        // Stores the result as 1 or 0 in excelState, which is saved with each paragraph and
        // uploaded inside templateTubeParagraph.
        if (isUsedExcelData(tubeLabel)) {
            tubeLabel.excelState = 1;
        } else {
            tubeLabel.excelState = 0;
        }
    }


    @Override
    protected ActivityTubePrinterLabelEditBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTubePrinterLabelEditBinding.inflate(inflater);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read by onWindowFocusChanged, together with hasFocus, to decide whether the first draw
        // may run.
        activityIsVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityIsVisible = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The composite must exist before onWindowFocusChanged or updateLabelsByTemplate
        // subscribe, because both add their disposables to it.
        commonComposite = new CommonComposite();
        // Published before the drawing area and the panels are created.
        activity = this;
        DragViewYY.isTrue = true;
        _drawArea = new DrawAreaYY(this);
        textAttribute = new TextAttribute(this, binding.layoutTextAttribute.layoutRoot);
        borderBgAttribute = new BorderBgAttribute(this, binding.layoutBorderBgAttribute.layoutRoot);
        symbolAttribute = new SymbolAttribute(this, binding.layoutSymbolAttribute.layoutRoot);
        timeAttribute = new TimeAttribute(this, binding.layoutTimeAttribute.layoutRoot);
        imageAttribute = new ImageAttribute(this, binding.layoutImageAttribute.layoutRoot);
        barCodeAttribute = new BarCodeAttribute(this, binding.layoutBarCodeAttribute.layoutRoot);
        qrCodeAttrYY = new QrCodeAttribute(this, binding.layoutQrCodeAttribute.layoutRoot);
        alignAttribute = new AlignAttribute(this, binding.layoutAlignAttribute.layoutRoot);
        lineAttrYY = new LineAttribute(this, binding.layoutLineAttribute.layoutRoot);
        shapeAttribute = new ShapeAttribute(this, binding.layoutShapeAttribute.layoutRoot);
        tableAttrYY = new TableAttribute(this, binding.layoutTableAttribute.layoutRoot);
        logoAttribute = new LogoAttribute(this, binding.layoutLogoAttribute.layoutRoot);
        terminalAttribute = new TerminalAttribute(this, binding.layoutTerminalAttribute.layoutRoot);
        // Starts with the element menu showing and every attribute panel hidden.
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
        //新开启编辑界面先清空之前的数据
        LabelDbManager.deleteAll();
        FileUtils.deleteAllInDir(PutyBitmapUtils.getExternalDirectory("PreviewImage"));
        initPrintPreviewDialog();
        // Subscribes onGetResult to EventMessage posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        // One onClick method handles all of these controls, branching on the view id.
        setOnClickListener(binding.imgBack, binding.imgMenuSwitchDirect, binding.tvMenuResetZoom, binding.imgMenuSetting,
                binding.tvRepeatCount, binding.tvParagraphLength, binding.imgParagraphPrevious, binding.imgParagraphNext, binding.btnMenuSwitch, binding.btnElement, binding.btnNewIncreaseParagraph,
                binding.btnDeleteParagraph, binding.btnAlign, binding.btnCopy, binding.btnDelete, binding.btnLock, binding.btnRotate, binding.btnChooseMode, binding.btnCancel, binding.btnResume,
                binding.tbnSave, binding.btnPrint, binding.btnPreview);
    }

    @Override
    protected void initData() {
        // Both menu pages are inflated here, and every direct child of each page gets this
        // activity as its click listener. Taps on the element buttons (btnText, btnBarcode and so
        // on) therefore reach onClick by id.
        ArrayList<View> viewList = new ArrayList<>();
        View pageOne = this.getLayoutInflater().inflate(R.layout.layout_menu_page_one, null, false);
        View pageTwo = this.getLayoutInflater().inflate(R.layout.layout_menu_page_two, null, false);
        ViewGroup groupOne = (ViewGroup) pageOne;
        ViewGroup groupTwo = (ViewGroup) pageTwo;
        for (int i = 0; i < groupOne.getChildCount(); i++) {
            groupOne.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < groupTwo.getChildCount(); i++) {
            groupTwo.getChildAt(i).setOnClickListener(this);
        }
        viewList.add(pageOne);
        viewList.add(pageTwo);
        elementViewAdapter = new ElementViewAdapter(viewList);
        binding.vpElement.setAdapter(elementViewAdapter);
        binding.indicator.setViewPager(binding.vpElement);
        /*
         * 1、更新TOPBAR
         * 2、初始化标签数据
         */
        initLabelData(0, getIntent());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int clickId = v.getId();//获得点击
        // Back from the toolbar follows the same rule as the system back key: it asks to save only
        // when templateIsChanged reports edits.
        if (clickId == R.id.imgBack) {
            if (templateIsChanged()) {//模版已更改
                showSaveTemplateConfirmDialog();
            } else {
                finish();
            }
        } else if (clickId == R.id.imgMenuSetting) {//模版设置属性
            // Before the template settings screen opens, the paragraph on screen is stored so that
            // screen sees current data. Its result returns under request 600, where
            // initLabelData(1, ...) reapplies the template to every paragraph.
            showLoading();
            saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                @Override
                public void onSuccess() {
                    hideLoading();
                    if (labelTemplateInfoBean == null) {
                        labelTemplateInfoBean = new LabelTemplateInfoBean();
                    }
                    Bundle bundle = new Bundle();
                    TubePrinterTemplateAttributeActivity.setLableTempalteBean(labelTemplateInfoBean);
                    startActivityForResult(TubePrinterTemplateAttributeActivity.class, bundle, 600);
                }

                @Override
                public void onError() {
                    hideLoading();
                    TubeToast.debugShow("保存当前编辑段落失败");
                }
            });
        } else if (clickId == R.id.imgMenuSwitchDirect) {//方向切换
            switchDircet();
        } else if (clickId == R.id.tvMenuResetZoom) {//重置缩放
            // Resets zoom when the scaling ratio differs from 1. If already at 1, the tap only
            // scrolls back to the start of the label.
            if (_drawArea.scalingRatio != 1) {
                _drawArea.scaleDrawArea(_drawArea.scalingRatio, 1, true);
            } else {
                _drawArea.scrollToLeft();
            }
        } else if (clickId == R.id.tvRepeatCount) {//重复次数
            // The chosen count goes through setRepeatCount, which writes
            // label.printInfo.repeatCount and updates the button text.
            if (label != null && label.printInfo != null) {
                SetRepeatCountBottomDialog setRepeatCountDialog = new SetRepeatCountBottomDialog(this, label.printInfo.repeatCount, new SetRepeatCountBottomDialog.OnRepeatCountListener() {
                    @Override
                    public void onCountChanged(int count) {
                        setRepeatCount(count);
                    }
                });
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .autoFocusEditText(false)
                        .asCustom(setRepeatCountDialog)
                        .show();
            }
        } else if (clickId == R.id.tvParagraphLength) {//段落长度
            if (label != null && label.printInfo != null) {
                // The dialog receives the current length mode, the width rounded up to whole
                // millimetres (30.2 becomes 31), the blank area, and the template's length and
                // blank limits.
                ParagraphBean paragraphBean = new ParagraphBean(label.fixedLength, (int) Math.ceil(label.Width), label.printInfo.blankArea,
                        label.paragraphLengthDefault, label.paragraphLengthMax, label.paragraphLengthMin,
                        label.printInfo.blankAreaMax, label.printInfo.blankAreaMin);
                SetParagraphBottomDialog setParagraphBottomDialog = new SetParagraphBottomDialog(this, paragraphBean, new SetParagraphBottomDialog.OnParagraphListener() {
                    @Override
                    public void onParagraphChanged(ParagraphBean paragraphBean) {
                        // Nothing is applied unless the mode, length or blank area changed. With
                        // fixedLength 0 the width follows content, so the view re-measures. Any
                        // other mode posts message what=4 to the drag view's callBack handler, the
                        // same message updateLabelsByTemplate sends.
                        if (label.fixedLength != paragraphBean.getParagraphWay() || label.Width != paragraphBean.getParagraphLength() || label.printInfo.blankArea != paragraphBean.getBlank()) {
                            label.fixedLength = paragraphBean.getParagraphWay();
                            label.Width = paragraphBean.getParagraphLength();
                            label.printInfo.blankArea = paragraphBean.getBlank();
                            //模版长度更改更新界面
                            if (label.fixedLength == 0) {
                                DrawAreaYY.dragView.updateLabelWidthByContent();
                            } else {
                                Message message = Message.obtain();
                                message.what = 4;
                                _drawArea.dragView.callBack.sendMessage(message);
                            }
                        }
                    }
                });
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .autoFocusEditText(false)
                        .asCustom(setParagraphBottomDialog)
                        .show();
            }

        } else if (clickId == R.id.imgParagraphNext) {//下一段
            // changeLabel treats 1 as next and 0 as previous.
            changeLabel(1);
        } else if (clickId == R.id.imgParagraphPrevious) {//上一段
            changeLabel(0);
        } else if (clickId == R.id.btnMenuSwitch) {//底部菜单切换
            bottomMenuSwitch();
        } else if (clickId == R.id.btnElement) {//元素
            DrawAreaYY.dragView.setUnSelected();
        } else if (clickId == R.id.btnNewIncreaseParagraph) {//段落
            addLabelByElementMenu();
        } else if (clickId == R.id.btnDeleteParagraph) {//删除段落
            // The last remaining paragraph cannot be deleted. With more than one, the user must
            // confirm before deleteParagraph runs.
            if (getTotalIndex() > 1) {
                DialogUtils.showConfirmDialog(this, R.string.sure_delete_paragraph, new DialogUtils.OnSelectedListener() {
                    @Override
                    public void onConfirm() {
                        deleteParagraph();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                TubeToast.show(R.string.must_keep_one_paragraph);
            }
        } else if (clickId == R.id.btnAlign) {//排列
            alignAttribute.bindElement();
        } else if (clickId == R.id.btnCopy) {//复制
            // copyView may throw CloneNotSupportedException. It is only printed here, so a failed
            // copy leaves the view unchanged.
            try {
                if (_drawArea != null) {
                    _drawArea.copyView();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else if (clickId == R.id.btnDelete) {//删除
            _drawArea.deleteView();
        } else if (clickId == R.id.btnLock) {//锁定
            elementLockWitch();
        } else if (clickId == R.id.btnRotate) {//旋转
            _drawArea.rotateSelectElement();
        } else if (clickId == R.id.btnText) {//文本
            // The first argument of addSingleView is the element type code checked elsewhere in
            // this class: 1 text, 2 barcode, 3 QR code, 4 image, 5 table, 6 line, 7 shape, 8 logo,
            // 9 time, 14 terminal, 15 serial number.
            _drawArea.addSingleView(1, getString(R.string.double_click_edit), null, null);
        } else if (clickId == R.id.btnBarcode) {//一维码
            _drawArea.addSingleView(2, "", null, null);
        } else if (clickId == R.id.btnQrcode) {//二维码
            _drawArea.addSingleView(3, "", null, null);
        } else if (clickId == R.id.btnImage) {//图片
            // Images go through addImageElement, which enforces the limit across paragraphs before
            // offering camera or album.
            addImageElement();
        } else if (clickId == R.id.btnTable) {//表格
            _drawArea.addSingleView(5, null, null, null);
        } else if (clickId == R.id.btnLine) {//线条
            _drawArea.addSingleView(6, "", null, null);
        } else if (clickId == R.id.btnShape) {//形状
            _drawArea.addSingleView(7, "", null, null);
        } else if (clickId == R.id.btnLogo) {//LOGO
            // The logo is chosen in LogoActivity. Its path comes back under request 2425, where
            // the bitmap is downloaded and added as a type 8 element.
            startActivityForResult(new Intent(this, LogoActivity.class), 2425);
        } else if (clickId == R.id.btnTime) {//时间
            _drawArea.addSingleView(9, "", null, null);
        } else if (clickId == R.id.btnOrderNumber) {//序列号
            addOrEditSerialNumberElement(true, null);
        } else if (clickId == R.id.btnSymbol) {//符号
            symbolAttribute.show();
        } else if (clickId == R.id.btnBorder) {//边框
            borderBgAttribute.show();
        } else if (clickId == R.id.btnTb) {//终端
            // Only one terminal element is allowed per paragraph. The elements of the view being
            // edited are scanned for type 14 before adding another.
            List<Element> elementList = DrawAreaYY.dragView.lb.elements;
            if (elementList != null) {
                for (int i = 0; i < elementList.size(); i++) {
                    Element element = elementList.get(i);
                    if (element.type == 14) {
                        TubeToast.show(R.string.only_one_terminal);
                        return;
                    }
                }
            }
            _drawArea.addSingleView(14, "", null, null);
        } else if (clickId == R.id.discriminate) {//扫码识别
            scanRecognition();
        } else if (clickId == R.id.btnChooseMode) {//切换选择模式
            chooseModeSwitch();
        } else if (clickId == R.id.btnCancel) {//回退
            clickRevoke();
        } else if (clickId == R.id.btnResume) {//恢复
            clickRedo();
        } else if (clickId == R.id.tbnSave) {
            saveClick();
        } else if (clickId == R.id.btnPrint) {
            // Before printing, the selection is cleared, and every table drops its callarray cache
            // and is re-initialized. Undo history is then restarted from the current state, and
            // the paragraph's change flag is folded into the template. The print screen opens only
            // after the save succeeds, so the stored paragraph matches the screen.
            DrawAreaYY.dragView.setUnSelected();
            List<Element> elements = DrawAreaYY.dragView.lb.elements;
            for (Element element : elements) {
                if (element.type == 5) {
                    ((TableTubeElement) element).callarray = "";
                    element.init();
                }
            }
            DrawAreaYY.dragView.invalidate();
            _drawArea.resetRevokeAndRedoStatus();
            addOperateRecord();
            updateTemplateChangeStatusByLabel();
            showLoading();
            saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                @Override
                public void onSuccess() {
                    hideLoading();
                    Bundle bundle = new Bundle();
                    TubePrintActivity.setLableTempalteBean(labelTemplateInfoBean);
                    TubePrinterLabelEditActivity.this.startActivity(TubePrintActivity.class, bundle);
                }

                @Override
                public void onError() {
                    hideLoading();
                    TubeToast.debugShow("保存当前编辑段落失败");
                }
            });
        } else if (clickId == R.id.btnPreview) {
            // The dialog opens at once with the data it already has. After the save finishes, only
            // the current paragraph's item is refreshed by id. labelTemplateInfoBean must be
            // non-null here.
            printPreviewDialog.setConsumableTypeId(labelTemplateInfoBean.getConsumableTypeId());
            printPreviewDialog.refreshData();
            printPreviewDialog.show();
            saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                @Override
                public void onSuccess() {
                    printPreviewDialog.updatePreviewItemById(label.LabelId);
                }

                @Override
                public void onError() {
                    TubeToast.debugShow("保存失败");
                }
            });
        } else {
            //给编辑区域绘制的元素设置点击事件选中
            editAreaOnClick(v);
        }
    }

    /**
     * Option 1 saves over the current template. Option 2 asks for a name, gives the template a
     * fresh random id and the new name, then saves, so the copy is stored as a separate template.
     * An empty name only shows a toast. Both paths keep the editor open.
     */
    private void saveClick() {
        SaveTemplateDialogUtils dialogUtils = new SaveTemplateDialogUtils(getActivity(), getString(R.string.attention),
                getString(R.string.the_current_label_has_been_modified), getString(R.string.tabelTile3),
                getString(R.string.save_as), getString(R.string.cancel),
                new SaveTemplateDialogUtils.OnClickListener() {
            @Override
            public void onClickListener(int index) {
                if (index == 1) {
                    saveAsTemplate(false);
                } else if (index == 2) {
                    //另存为
                    new TagAttributeInputDialog(getActivity(), getString(R.string.attention),
                            getString(R.string.please_enter_template_name),-1,
                            labelTemplateInfoBean.getTemplateName(), 20,
                            new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String content) {
                            if (!TextUtils.isEmpty(content)) {
                                labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());//另存为直接生成新的模版tId
                                labelTemplateInfoBean.setTemplateName(content);
                                saveAsTemplate(false);
                            } else {
                                TubeToast.show(getString(R.string.template_name_cannot_be_empty));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 更新当前模板界面以及数据
     *
     * @param isFinish 是否需要关闭界面
     */
    private void saveAsTemplate(boolean isFinish) {
        //重置表格缓存并重新初始化
        DrawAreaYY.dragView.setUnSelected();
        // Tables are reset and undo history restarted, as on the print path, before the paragraph
        // on screen is stored.
        List<Element> elements = DrawAreaYY.dragView.lb.elements;
        for (Element element : elements) {
            if (element.type == 5) {
                ((TableTubeElement) element).callarray = "";
                element.init();
            }
        }
        DrawAreaYY.dragView.invalidate();
        _drawArea.resetRevokeAndRedoStatus();
        addOperateRecord();
        showLoading();
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                // The target is chosen only after the paragraph is stored. A network connection
                // plus a non-empty session id uploads to the server; anything else saves to local
                // history. Each path hides the loading indicator shown above when it ends.
                boolean isNetwork = HttpUtil.isNetworkConnected(TubePrinterLabelEditActivity.this);
                String sessionId = SharePreUtil.getSessionId();
                if (isNetwork && !TextUtils.isEmpty(sessionId)) {
                    uploadCoverPreviewImage(isFinish);
                } else {
                    saveTemplateDataToLocal(isFinish);
                }
            }

            @Override
            public void onError() {
                hideLoading();
                TubeToast.debugShow("保存当前编辑段落失败");
            }
        });


    }

    /**
     * 上传封面预览图
     */
    private void uploadCoverPreviewImage(boolean isFinish) {
        // Uploads the stored cover preview file as the template id plus ".png". On code "0" with
        // data, the returned file_url is passed to updateTemplateData, which hides the loading
        // indicator when its own request ends.
        String existPreviewImageUrl = LabelDbManager.getCoverPreviewImageUrl();
        File file = new File(existPreviewImageUrl);
        String fileName = labelTemplateInfoBean.getTemplateId() + ".png";
        HashMap<String, String> map = new HashMap<>();
        HttpUtil.postFile(getActivity(), map, "/fileuploadnochange", fileName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        if (response.getData() != null) {
                            updateTemplateData(response.getData().getFile_url(), isFinish);
                        } else {
                            hideLoading();
                            TubeToast.show(getString(R.string.image_upload_failed));
                        }
                    } else {
                        hideLoading();
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                hideLoading();
                TubeToast.show(errMsg);
            }
        });
    }

    /**
     * 修改模板 上传数据到服务器
     */
    private void updateTemplateData(String url, boolean isFinish) {
        // Builds the template upload form. Every stored paragraph is sent, not only the one on
        // screen, so the current paragraph must already be saved (saveAsTemplate does this first).
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "templateTube.upload");
        map.put("session", SharePreUtil.getSessionId());
        String templateId = labelTemplateInfoBean.getTemplateId();
        // template_id is sent only for templates of type 0 whose id does not start with "t_id".
        // Other templates go without an id, and the id in the reply then replaces the local one.
        if (labelTemplateInfoBean.getTemplateType() == 0 && templateId != null && !templateId.startsWith("t_id")) {
            map.put("template_id", templateId);
        }
        // A blank template version falls back to AppUtil.TEMPLATE_VERSION.
        map.put("templateVersion", TextUtils.isEmpty(labelTemplateInfoBean.getTemplateVersion()) ? AppUtil.TEMPLATE_VERSION : labelTemplateInfoBean.getTemplateVersion());
        map.put("template_name", labelTemplateInfoBean.getTemplateName());
        map.put("width", String.valueOf(labelTemplateInfoBean.getTemplateWidth()));
        map.put("height", String.valueOf(labelTemplateInfoBean.getTemplateHeight()));
        map.put("preview_image", url);
        map.put("print_direction", "0");
        map.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        int model = labelTemplateInfoBean.getMachineId();
        // The machine id is wrapped in a one-element JSON array. For example, machine 5 is sent as
        // "[5]".
        map.put("arrayModel", JSON.toJSONString(new int[]{model}));
        map.put("client_type", "1");
        List<List<String>> excelDataList = TubePrinterLabelEditActivity.getExcelDataSource();
        // Excel data is attached only when the first two rows exist and are non-empty. For
        // example, [[name],[A]] sends tExcelState 1 with the rows as JSON, while a header row
        // alone sends state 0 and empty strings.
        if (excelDataList.size() > 1 && excelDataList.get(0).size() > 0 && excelDataList.get(1).size() > 0) {
            map.put("tExcelState", "1");
            map.put("tExcelContent", JSON.toJSONString(excelDataList));
            map.put("tExcelName", TubePrinterLabelEditActivity.getExcelFileName() != null ? TubePrinterLabelEditActivity.getExcelFileName() : "");
        } else {
            map.put("tExcelState", "0");
            map.put("tExcelContent", "");
            map.put("tExcelName", "");
        }
        map.put("fixedLength", String.valueOf(labelTemplateInfoBean.getParagraphWay()));
        // Uses the device's local time in year-month-day hour:minute:second form.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        map.put("updateTime", df.format(new Date()));
        map.put("fullParagraphBlankArea", String.valueOf(labelTemplateInfoBean.getBlankArea()));
        map.put("consumablesSpecId", labelTemplateInfoBean.getConsumablesSpecId());
        map.put("fullParagraphLength", String.valueOf(labelTemplateInfoBean.getTemplateWidth()));
        // Each stored paragraph becomes a TemplateParagraphBean with its repeat count, length
        // mode, width, blank area, content, alignment, Excel print range, Excel state and serial
        // flag. The list is sent as one JSON string, or as an empty string when the store holds no
        // paragraphs.
        List<LabelDb> labelDbs = LabelDbManager.queryLabelDbs();
        String tubeElementUrl = "";
        if (labelDbs != null && labelDbs.size() > 0) {
            List<TemplateParagraphBean> segments = new ArrayList<>();
            for (LabelDb labelDb : labelDbs) {
                segments.add(new TemplateParagraphBean(labelDb.getRepeatCount(), labelDb.getFixedLength(), labelDb.getWidth(),
                        labelDb.getBlankArea(), labelDb.getContent(), labelDb.getAlignment(), labelDb.getExcelPrintRangeStart(),
                        labelDb.getExcelPrintRangeEnd(), labelDb.getExcelState(), labelDb.getSerialNumber()));
            }
            String segmentStr = JSON.toJSONString(segments);
            tubeElementUrl = segmentStr;
        }
        map.put("templateTubeParagraph", tubeElementUrl);
        //日志中不输出会话ID
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("session");
        LogUtils.d("uploadTemplateParams","map="+JSON.toJSONString(logMap));
        // Posts the full map, session included. Only the logged copy had the session removed.
        HttpUtil.postBody(getActivity(), map, new HttpCallBack<String>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<String> response) {
                hideLoading();
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        // On success, both change flags are cleared, so a later back press leaves
                        // without a save prompt.
                        labelTemplateInfoBean.setChanged(false);
                        label.isChanged = false;//还原数据改动记录
                        TubeToast.show(getString(R.string.save_succ));
                        //更新模板ID至缓存
                        JSONObject jsonObject = JSON.parseObject(response.getData());
                        // The server's template_id becomes the local id, so a later save of a type
                        // 0 template can send it back as template_id.
                        String templateId = jsonObject.getString("template_id");
                        labelTemplateInfoBean.setTemplateId(templateId);
                        // Tells other screens to reload the personal template list, then closes
                        // the attribute and details screens stacked under this editor.
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        FinishActivityManager.getManager().finishActivity(TubePrinterTemplateAttributeActivity.class);//关闭模版属性界面
                        FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);//关闭模版详情界面
                        if (isFinish) {
                            finish();
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                hideLoading();
                TubeToast.show(errMsg);
            }
        });
    }

    private void saveTemplateDataToLocal(boolean isFinish) {
        // Local counterpart of the server upload, used without network or session. On completion
        // it does the same bookkeeping as a successful upload. Errors only hide the loading
        // indicator and show a debug toast.
        TubeUtil.saveHistoryTemplate(labelTemplateInfoBean, 0, new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                e.printStackTrace();
                TubeToast.debugShow(e.getMessage());
            }

            @Override
            public void onComplete() {
                hideLoading();
                TubeToast.show(getString(R.string.save_succ));
                labelTemplateInfoBean.setChanged(false);
                label.isChanged = false;//还原数据改动记录
                EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                FinishActivityManager.getManager().finishActivity(TubePrinterTemplateAttributeActivity.class);//关闭模版属性界面
                FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);//关闭模版详情界面
                if (isFinish) {
                    finish();
                }
            }

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    /**
     * Status 0 is the first load. The Excel rows are restored from the template bean, and
     * paragraphs come either from templateData, which is written to the store with its first
     * paragraph made current, or from a new default label with orderNum 1 that is stored at the
     * first draw. Status 1 is the return from the template attribute screen. labelTemplateInfoBean
     * must already be set.
     */
    private void initLabelData(int status, Intent intent) {
        binding.tvTitle.setText(labelTemplateInfoBean.getTemplateName());
        switch (status) {
            case 0://选择模版
                if (labelTemplateInfoBean.getExcelState() == 1) {
                    // Parses the stored Excel content back into rows with fastjson. The first row
                    // is the header.
                    List<List<String>> excelDataList = JSON.parseObject(labelTemplateInfoBean.getExcelContent(), new TypeReference<List<List<String>>>() {
                    });
                    TubePrinterLabelEditActivity.setExcelDataSource(labelTemplateInfoBean.getExcelName(), excelDataList);
                } else {
                    TubePrinterLabelEditActivity.setExcelDataSource(null, null);
                }
                if (!TextUtils.isEmpty(templateData)) {//选择的存在模版
                    List<TemplateParagraphBean> list = JSON.parseArray(templateData, TemplateParagraphBean.class);//编辑模版详情中的json段落数据
                    if (list != null && list.size() > 0) {
                        // All parsed paragraphs are written to the store, and the first one
                        // becomes current. refreshPageIndex then shows "1/N" for N paragraphs.
                        LabelDbManager.saveLabels(labelTemplateInfoBean, list);
                        label = LabelDbManager.queryFirstLabel();
                        refreshPageIndex();
                    }
                } else {//不存在，创建新段落
                    //初始化标签宽度为计算的默认宽度
                    label = createLabelByTemplate(labelTemplateInfoBean);
                    label.orderNum = 1;//设置标签顺序
                }
                break;
            case 1://模版属性更改
                // A missing extra counts as no consumable change, so element sizes are kept and
                // only template fields are reapplied.
                boolean isChangedConsumablesSpec = intent.getBooleanExtra("isChangedConsumablesSpec", false);
                updateLabelsByTemplate(isChangedConsumablesSpec);
                break;
            default:
                TubeToast.debugShow("initLabelData方法 labelStatus 未匹配");
                break;
        }
    }

    /**
     * 通过模版创建标签对象
     *
     * @param templateInfoBean 利用模版更新对象
     */
    private TubeLabel createLabelByTemplate(LabelTemplateInfoBean templateInfoBean) {
        // The 30 and 5 passed to the constructor are replaced by the template's width and height
        // in updateLabelByTemplate. The empty id is passed through unchanged here.
        String randomLabelId = "";
        float labelWidth = 30;
        float labelHeight = 5;
        TubeLabel label = new TubeLabel(randomLabelId, labelWidth, labelHeight);
        return updateLabelByTemplate(label, templateInfoBean);
    }

    /**
     * 通过模版对象来更新标签对象
     *
     * @param tubeLabel        更新的标签对象
     * @param templateInfoBean 模版对象
     */
    private TubeLabel updateLabelByTemplate(TubeLabel tubeLabel, LabelTemplateInfoBean templateInfoBean) {
        // Fails with NullPointerException and a message, rather than returning a partly updated
        // label.
        Objects.requireNonNull(tubeLabel, "更新标签对象为空");
        Objects.requireNonNull(templateInfoBean, "模版对象为空");
        tubeLabel.machineName = templateInfoBean.getMachineName();
        tubeLabel.LabelName = templateInfoBean.getTemplateName();
        tubeLabel.Width = templateInfoBean.getTemplateWidth();
        tubeLabel.Height = templateInfoBean.getTemplateHeight();
        // Copies size, blank areas, length limits, length mode and font size from the template.
        // Print density and speed are set to 3 whatever the template holds. Elements are left
        // alone; resizing them is done by resetLabelElementByConsumablesSpec.
        tubeLabel.printInfo.blankArea = templateInfoBean.getBlankArea();
        tubeLabel.printInfo.upLowBlankArea = templateInfoBean.getUpLowBlankArea();
        tubeLabel.paragraphLengthDefault = templateInfoBean.getParagraphLengthDefault();
        tubeLabel.paragraphLengthMax = templateInfoBean.getParagraphLengthMax();
        tubeLabel.paragraphLengthMin = templateInfoBean.getParagraphLengthMin();
        tubeLabel.printInfo.blankAreaMax = templateInfoBean.getBlankAreaMax();
        tubeLabel.printInfo.blankAreaMin = templateInfoBean.getBlankAreaMin();
        tubeLabel.fixedLength = templateInfoBean.getParagraphWay();
        tubeLabel.printerFontSize = templateInfoBean.getFontSize();
        tubeLabel.printInfo.PrintDestiny = 3;
        tubeLabel.printInfo.PrintSpeed = 3;
        return tubeLabel;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils.d("ykk", "---------onWindowFocusChanged----------");
        //为了保证编辑界面onStart方法回调后再执行
        if (!hasFocus) {
            return;
        }
        // The first draw waits until the window has focus and onStart has run, as the existing
        // note says.
        if (!activityIsVisible) {
            return;
        }
        //第一次加载数据,耗时任务在子线程进行操作
        if (isFirstLoad) {
            LogUtils.d("ykk", "---------onWindowFocusChanged 第一次加载标签数据----------");
            // Draws the current paragraph and stores it. For a brand-new template, this is the
            // first time that paragraph reaches the store.
            creatLabelView(true, label, true);
            // Rebuilds the preview image of every stored paragraph on an IO thread, with a loading
            // indicator shown from subscription until the end.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    LabelDbManager.refreshAllLabelPreview();
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            commonComposite.addDisposable(d);
                            showLoading();
                        }

                        @Override
                        public void onNext(Integer integer) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            e.printStackTrace();
                            TubeToast.debugShow(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.d("ykk", "---onWindowFocusChanged 第一次加载标签数据 onComplete ---labelTemplateInfoBean=" + labelTemplateInfoBean);
                            // By the time this runs, finish may have cleared the template bean or
                            // the activity may be finishing. In that case only a debug toast is
                            // shown. Otherwise the print screen opens straight away when the
                            // template asks for it.
                            if (labelTemplateInfoBean == null || getActivity().isFinishing()) {
                                TubeToast.debugShow("模版数据is null=" + (labelTemplateInfoBean == null) + "isFinish=" + getActivity().isFinishing());
                            }
                            hideLoading();
                            if (!getActivity().isFinishing() && labelTemplateInfoBean != null) {
                                if (labelTemplateInfoBean.isShowPrintPage()) {
                                    TubePrintActivity.setLableTempalteBean(labelTemplateInfoBean);
                                    startActivity(TubePrintActivity.class);
                                }
                            }
                        }
                    });
            // Cleared as soon as the load starts, not when it completes, so a second focus event
            // during loading does not start another load.
            isFirstLoad = false;
        }
    }

    private void initPrintPreviewDialog() {
        // Builds the dialog once, anchored to the right edge. Its selection callback does nothing
        // here.
        printPreviewDialog = (PrintPreviewRightDialog) new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .asCustom(new PrintPreviewRightDialog(this, new PrintPreviewRightDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                    }
                }));
    }

    /*设置重复次数*/
    private void setRepeatCount(int repeatCount) {
        // The count is stored only when the label and its print info exist, but the button text is
        // updated in every case. For example, count 3 shows the repeat label followed by "*3".
        if (label != null && label.printInfo != null) {
            label.printInfo.repeatCount = repeatCount;
        }
        StringBuilder builder = new StringBuilder(getString(R.string.repeat));
        builder.append("*").append(repeatCount);
        binding.tvRepeatCount.setText(builder.toString());
    }

    /**
     * Shows the child of layoutAttributeContainer whose id equals viewId and hides all others. An
     * id that matches no child hides every panel.
     */
    public void setAttributeLayoutVisibility(int viewId) {
        FrameLayout layoutAttributeContainer = binding.layoutAttributeContainer;
        for (int i = 0; i < layoutAttributeContainer.getChildCount(); i++) {
            View view = layoutAttributeContainer.getChildAt(i);
            if (view.getId() == viewId) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * In multi-select mode (isMunSelect 1), if any selected element is locked, all selected
     * elements are unlocked; otherwise all are locked. For example, one locked and two unlocked
     * selections unlock all three. In single mode only the current selected element toggles.
     * isDeal stays false when nothing was handled, so no undo record or redraw follows.
     */
    private void elementLockWitch() {
        boolean isDeal = false;
        if (DrawAreaYY.dragView.lb.isMunSelect == 1) {
            boolean hasLock = false;
            for (Element e : DrawAreaYY.dragView.lb.elements) {
                if (e.isselected) {
                    isDeal = true;
                    if (e.isLock == 1) {
                        hasLock = true;//有启用锁定的元素,此时解锁所有已经锁定的
                        break;
                    }
                }
            }
            for (Element e : DrawAreaYY.dragView.lb.elements) {
                if (e.isselected) {
                    if (hasLock) {
                        e.isLock = 0;
                    } else {
                        e.isLock = 1;
                    }
                    //更新元素属性界面的锁定状态
                    changeElementAttributePageEnable(e);
                }
            }
            if (hasLock) {
                setLockStatus(false);
                TubeToast.show(activity.getString(R.string.element_is_islocked));
            } else {
                setLockStatus(true);
                TubeToast.show(activity.getString(R.string.element_is_locked));
            }
        } else {
            if (DrawAreaYY.dragView.currentElement != null && DrawAreaYY.dragView.currentElement.isselected) {
                Element currentElement = DrawAreaYY.dragView.currentElement;
                isDeal = true;
                currentElement.isLock = currentElement.isLock == 1 ? 0 : 1;
                // The button is set to offer the opposite action of the new state, and the
                // element's panel refreshes its enabled state.
                setLockStatus(currentElement.isLock == 0 ? false : true);
                changeElementAttributePageEnable(currentElement);
                if (currentElement.isLock == 0) {
                    TubeToast.show(activity.getString(R.string.element_is_islocked));
                } else {
                    TubeToast.show(activity.getString(R.string.element_is_locked));
                }
            }
        }
        if (isDeal) {
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
    }

    /**
     * 切换元素属性界面
     */
    private void changeElementAttributePageEnable(Element element) {
        // Lets the panel for the element's type react to the new lock state. Types without a panel
        // here, such as serial number (15) and symbol (17), are only logged.
        switch (element.type) {
            case 1:
                textAttribute.lockStatusChanged();
                break;
            case 2:
                barCodeAttribute.lockStatusChanged();
                break;
            case 3:
                qrCodeAttrYY.lockStatusChanged();
                break;
            case 4:
                imageAttribute.lockStatusChanged();
                break;
            case 5:
                tableAttrYY.lockStatusChanged();
                break;
            case 6:
                lineAttrYY.lockStatusChanged();
                break;
            case 7:
                shapeAttribute.lockStatusChanged();
                break;
            case 8:
                logoAttribute.lockStatusChanged();
                break;
            case 9:
                timeAttribute.lockStatusChanged();
                break;
            case 14:
                terminalAttribute.lockStatusChanged();
                break;
            default:
                LogUtils.i("other type:" + element.type);
                break;
        }
    }

    /**
     * When an element is locked, the button shows unlock, and when unlocked it shows lock.
     */
    public void setLockStatus(boolean isLock) {
        //锁定为true，显示解锁，否则相反
        int src = isLock ? R.drawable.select_menu_img_unlock : R.drawable.select_menu_img_lock;
        int textId = isLock ? R.string.deblocking : R.string.lock;
        Drawable drawable = getResources().getDrawable(src);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to the minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.btnLock.setCompoundDrawables(null, drawable, null, null);
        binding.btnLock.setText(textId);
    }

    private void clickRevoke() {
        // Undo is refused with a toast when the history is empty. Otherwise the panels return to
        // the element menu before the view steps back, and then the buttons are refreshed.
        if (!_drawArea.canRevoke()) {
            TubeToast.show(getString(R.string.revoke_list_empty));
            return;
        }
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
        _drawArea.revoke();
        refreshRedoAndRevokeStatus();
        refreshSingleAndMultipleChooseStatus();
    }

    private void clickRedo() {
        // Redo mirrors undo: it is refused when nothing is left to redo, and otherwise ends with
        // the same button refresh.
        if (!_drawArea.canRedo()) {
            TubeToast.show(getString(R.string.redo_list_empty));
            return;
        }
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
        _drawArea.reDo();
        refreshRedoAndRevokeStatus();
        refreshSingleAndMultipleChooseStatus();
    }

    public void refreshRedoAndRevokeStatus() {
        // The undo and redo buttons are enabled only while the drawing area can step in that
        // direction.
        binding.btnCancel.setEnabled(_drawArea.canRevoke());
        binding.btnResume.setEnabled(_drawArea.canRedo());
    }

    public void refreshSingleAndMultipleChooseStatus() {
        // The button offers the other mode. Single mode (0) shows the multiple-choice look, and
        // multi mode shows the single-choice look.
        if (DrawAreaYY.dragView.lb.isMunSelect == 0) {
            setViewMultipleChoose();
        } else {
            setViewSingleChoose();
        }
    }

    private void chooseModeSwitch() {
        // The tag records which mode a tap switches to: 1 enters multi-select, and 0 returns to
        // single-select, clearing every selection and showing the element menu. The tag must
        // already hold 0 or 1, because it is parsed as an integer.
        if (Integer.parseInt(binding.btnChooseMode.getTag().toString()) == 1) {
            TubeToast.show(R.string.multiple_mode);
            DrawAreaYY.dragView.lb.isMunSelect = 1;
            setViewSingleChoose();
        } else {
            TubeToast.show(R.string.single_mode);
            DrawAreaYY.dragView.lb.isMunSelect = 0;
            for (Element e : DrawAreaYY.dragView.lb.elements) {
                e.isselected = false;
            }
            setViewMultipleChoose();
            setAttributeLayoutVisibility(R.id.layoutElementMenu);
        }
        DrawAreaYY.dragView.invalidate();
    }

    public void setViewSingleChoose() {
        // Tag 0 means the next tap returns to single-select.
        binding.btnChooseMode.setTag(0);
        Drawable drawable = getResources().getDrawable(R.drawable.select_menu_img_single_choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.btnChooseMode.setCompoundDrawables(null, drawable, null, null);
        binding.btnChooseMode.setText(R.string.danxuan);
    }

    public void setViewMultipleChoose() {
        // Tag 1 means the next tap enters multi-select.
        binding.btnChooseMode.setTag(1);
        Drawable drawable = getResources().getDrawable(R.drawable.select_menu_img_multiple_choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.btnChooseMode.setCompoundDrawables(null, drawable, null, null);
        binding.btnChooseMode.setText(R.string.tabelTile6);
    }

    /**
     * Adding is refused if any paragraph already has a serial number or any paragraph uses Excel
     * data. Confirming the dialog clears the Excel source and sets the paragraph's serialNumber to
     * 1, so the two are not combined. Editing passes the existing settings and re-initializes
     * every type 15 element in the paragraph, recording undo and re-measuring width for each.
     */
    public void addOrEditSerialNumberElement(boolean isAdd, NumberInfoBean numberInfoBean) {
        if (isAdd) {//添加序列号
            if (isExistSerialNumberElement()) {
                TubeToast.show(R.string.exist_number_no_add_number_hint);
                return;
            }
            if (isExistUsedExcelDataElement()) {
                TubeToast.show(R.string.exist_excel_no_add_number_hint);
                return;
            }
            // For an add, the dialog starts without settings whatever the caller passed.
            numberInfoBean = null;
        }
        NumberSettingBottomDialog numberSettingBottomDialog = new NumberSettingBottomDialog(this, numberInfoBean, new NumberSettingBottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(NumberInfoBean info) {
                //设置序列号时需要删除Excel数据
                setExcelDataSource(null, null);
                DrawAreaYY.dragView.lb.serialNumber = 1;
                if (isAdd) {
                    // The settings are handed to the drawing area before the type 15 element is
                    // added.
                    _drawArea.setNumberInfoBean(info);
                    _drawArea.addSingleView(15, "", null, null);
                } else {
                    //修改参数
                    DrawAreaYY drawAreaYY = _drawArea;
                    List<Element> elements = drawAreaYY.dragView.lb.elements;
                    for (int i = 0; i < elements.size(); i++) {
                        if(elements.get(i).type==15){
                            NumberTubeElement numberElement = (NumberTubeElement) elements.get(i);
                            numberElement.setNumberInfoBean(info);
                            numberElement.init();
                            addOperateRecord();
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.updateLabelWidthByContent();
                        }
                    }
                }
            }
        });
        new XPopup.Builder(this)
                .enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .asCustom(numberSettingBottomDialog)
                .show();
    }

    /**
     * Removes the current paragraph from the store by id, then shows the paragraph found at the
     * index taken before the delete minus one. Unsaved edits of the deleted paragraph are dropped.
     * The replacement is drawn with isSaveLabel false, and the template is marked changed.
     */
    private void deleteParagraph() {
        int paragraphIndexId = getCurrentIndex();
        boolean isDeleteSuccess = LabelDbManager.deleteById(label.LabelId);
        if (isDeleteSuccess) {
            labelTemplateInfoBean.setChanged(true);
            TubeLabel labelAfterDeleteParagraph = LabelDbManager.queryLabelByIndex(paragraphIndexId - 1);
            if (labelAfterDeleteParagraph != null) {
                LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                resetMenuAndDrawView();
                this.label = labelAfterDeleteParagraph;
                refreshPageIndex();
                creatLabelView(true, label, false);
                loadingDialog.dismiss();
            } else {
                TubeToast.debugShow("根据位置查询标签为空");
            }
            TubeToast.show(R.string.deleted_paragraph);
        } else {
            TubeToast.debugShow("删除失败");
        }
    }

    private void scanRecognition() {
        // Opens the scanner only when every requested camera permission is granted. The scanned
        // text returns under request 9634 and is offered as a text, barcode or QR element.
        PermissionUtils.requestCameraPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivityForResult(ScanCodeModelingActivity.class, bundle, 9634);
            }
        });
    }

    private void camera() {
        // A new time-based name is chosen before the camera starts. The photo result under request
        // 1000 looks up the file with that same name.
        PermissionUtils.requestCameraPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                destinationFileName = System.currentTimeMillis() + ".png";
                TakePhotoUtil.startCamera(TubePrinterLabelEditActivity.this, destinationFileName);
            }
        });
    }

    private void chooseImage() {
        // Requires every requested media permission. The picked image returns under request 1003
        // and goes to the cropper before becoming an element.
        PermissionUtils.requestReadMediaPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                destinationFileName = System.currentTimeMillis() + ".png";
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1003);
            }
        });
    }


    /**
     * Counts type 4 elements across all other stored paragraphs plus the in-memory current label,
     * and reports the limit at 10. For example, 6 images elsewhere and 4 here block an eleventh.
     * The list returned by the store is extended with the current label, so it must accept
     * additions.
     */
    public boolean imageElementReachLimit() {
        int imageElementCount = 0;
        List<TubeLabel> labelsExceptCurrentLabel = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
        labelsExceptCurrentLabel.add(label);
        for (TubeLabel tubeLabel : labelsExceptCurrentLabel) {
            List<Element> elements = tubeLabel.elements;
            for (Element element : elements) {
                if (element.type == 4) {
                    imageElementCount++;
                }
            }
        }
        return imageElementCount >= 10 ? true : false;
    }


    private void addImageElement() {
        // The limit is checked before the choice popup opens, so the user is not sent to the
        // camera for an image that cannot be added.
        if (imageElementReachLimit()) {
            TubeToast.show(getString(R.string.image_element_limit_max));
            return;
        }
        List<String> elements = new ArrayList<>();
        elements.add(getString(R.string.take_photo));
        elements.add(getString(R.string.album));
        elements.add(getString(R.string.cancel));
        ChooseImageWayPopup popup = new ChooseImageWayPopup(this, elements, new ChooseImageWayPopup.OnLabelClickListener() {
            @Override
            public void onLabelClick(int index) {
                // Index 0 opens the camera and 1 opens the album. Index 2, cancel, closes the
                // popup without doing anything.
                switch (index) {
                    case 0:
                        camera();
                        break;
                    case 1:
                        chooseImage();
                        break;
                    case 2:
                        break;
                }
            }
        });
        new XPopup.Builder(this).enableDrag(false)
                .asCustom(popup)
                .show();
    }

    /*切换方向*/
    private void switchDircet() {
        // Toggles PrintDirect between 0 and 1 and swaps the drag view's maximum width and height
        // in pixels. For example, 800 by 120 becomes 120 by 800. The selection is then cleared and
        // the view redrawn from the left edge.
        DrawAreaYY.dragView.lb.printInfo.PrintDirect = DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0 ? 1 : 0;
        float oldMaxHeightPixel = DrawAreaYY.dragView.maxHeightPixel;
        DrawAreaYY.dragView.maxHeightPixel = DrawAreaYY.dragView.maxWidthPixel;
        DrawAreaYY.dragView.maxWidthPixel = oldMaxHeightPixel;
        if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
            binding.imgMenuSwitchDirect.setImageResource(R.mipmap.menu_switch_direct);
        } else {
            binding.imgMenuSwitchDirect.setImageResource(R.mipmap.menu_switch_direct);
        }
        DrawAreaYY.dragView.setUnSelected();
        _drawArea.refreshLabelView(DrawAreaYY.dragView.lb);//更新视图
        _drawArea.scrollToLeft();
    }

    private void editAreaOnClick(View v) {
        // Clicks on the ruler and scroll containers pass their own id to
        // setAttributeLayoutVisibility, which keeps visible only a panel with that same id. Other
        // ids are ignored.
        switch (v.getId()) {
            case R.id.page_fram://绘制的标尺
            case R.id.page_fram_parent://绘制的标尺
            case R.id.hv_scroll_view://横向ScrollView
            case R.id.layoutScroll://编辑区子控件横向滑动的布局
                setAttributeLayoutVisibility(v.getId());
                break;
            default:

                break;
        }

    }

    private void bottomMenuSwitch() {
        // The delayed transition on layoutRoot animates the bounds change and fade caused by the
        // visibility toggle below. The menu and viewPadding swap visibility, so one of them always
        // fills the space.
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        TransitionManager.beginDelayedTransition(binding.layoutRoot, set);
        boolean isShow = binding.layoutBottomMenu.getVisibility() == View.VISIBLE;
        if (isShow) {
            binding.btnMenuSwitch.setBackgroundResource(R.mipmap.icon_menu_open);
            binding.layoutBottomMenu.setVisibility(View.GONE);
            binding.viewPadding.setVisibility(View.VISIBLE);
        } else {
            binding.btnMenuSwitch.setBackgroundResource(R.mipmap.icon_menu_close);
            binding.layoutBottomMenu.setVisibility(View.VISIBLE);
            binding.viewPadding.setVisibility(View.GONE);
        }
        _drawArea.scrollToLeft();
    }

    /**
     * Shows a paragraph: it updates the repeat and length texts, rebuilds the drawing only when
     * isRecount is true, then loads or clears the background image. Undo history restarts from
     * this state, and the paragraph is stored when isSaveLabel is true. A null label does nothing.
     */
    private void creatLabelView(boolean isRecount, TubeLabel ll, boolean isSaveLabel) {
        if (ll == null) {
            return;
        }
        setRepeatCount(ll.printInfo.repeatCount);
        // updateTemplateWidth reads fixedLength from the label field, not from the parameter, so
        // callers assign label before calling this.
        updateTemplateWidth(ll.Width);
        if (isRecount) {
            //创建编辑区域标签视图
            _drawArea.createLabelView(ll, new BaseDragYY.OnUnSelected() {
                @Override
                public void onUnSelected() {
                    setAttributeLayoutVisibility(R.id.layoutElementMenu);
                }
            });
            _drawArea.scrollToLeft();
        }
        //加载标签背景图
        if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl)) {
            // Only URLs ending in .png or .jpg, in any letter case, are downloaded. The download
            // finishes later, so the result is applied inside the callback.
            if (DrawAreaYY.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".png")
                    || DrawAreaYY.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {
                downloadBackground(DrawAreaYY.dragView.lb.backGroundImageUrl, new CallbackUtils() {
                    @Override
                    public void onCallback(boolean isok, Object obj) {
                        if (isok) {
                            // The view may have been recycled while the download ran, so it is
                            // checked before the bitmap is stored in its three image fields.
                            if (_drawArea.dragView != null) {
                                Bitmap currentLabelImage = (Bitmap) obj;
                                currentLabelImage = BitmapUtils.resizeBitmap(currentLabelImage, currentLabelImage.getWidth(), currentLabelImage.getHeight());
                                _drawArea.dragView.currentLabelImage = currentLabelImage;
                                _drawArea.dragView.tempCurrentLabelImage = currentLabelImage;
                                _drawArea.dragView.saveLabelImageBase64 = currentLabelImage;
                                _drawArea.dragView.invalidate();
                                //标记有编辑
                                DragViewYY.isTrue = true;
                            }
                        }
                    }
                });
            }
        } else {
            // Without a background URL, the current and temporary images are cleared so no
            // background from the previous paragraph remains.
            DrawAreaYY.dragView.currentLabelImage = null;
            DrawAreaYY.dragView.tempCurrentLabelImage = null;
        }
        // History restarts here, so undo cannot step back into the previously shown paragraph.
        _drawArea.resetRevokeAndRedoStatus();
        DrawAreaYY.dragView.addRecord();
        if (isSaveLabel) {
            saveCurrentEditLabel(null);
        }

    }

    public void updateTemplateWidth(float width) {
        StringBuilder builder = new StringBuilder(getString(R.string.paragraph));
        // Adaptive mode (fixedLength 0) gets a tilde, because the length follows content. For
        // example, width 24.3 shows the paragraph label, then "~25mm", while fixed mode drops the
        // tilde.
        if (label.fixedLength == 0) {//自适应
            builder.append("~");
        }
        builder.append((int) Math.ceil(width)).append("mm");
        binding.tvParagraphLength.setText(builder.toString());
    }

    /**
     * 下载标签背景
     */
    void downloadBackground(String strPath, CallbackUtils temp) {
        // Relative paths are prefixed with HttpUtil.httpsUrlPhoto, and full http or https URLs are
        // used as they are. The callback gets (true, Bitmap) or (false, Exception). An empty path
        // calls nothing.
        if (!TextUtils.isEmpty(strPath)) {
            String url = HttpUtil.httpsUrlPhoto + strPath;
            if (!TextUtils.isEmpty(strPath) && (strPath.startsWith("http://") || strPath.startsWith("https://"))) {
                url = strPath;
            }
            OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    if (temp != null) {
                        temp.onCallback(false, e);
                    }
                }

                @Override
                public void onResponse(Bitmap bitmap, int i) {
                    if (temp != null) {
                        temp.onCallback(true, bitmap);
                    }
                }
            });
        }
    }

    private void startCrop(Uri uri) {
        // UCrop writes the result to the cache directory under destinationFileName. The output is
        // capped at 500 by 500 pixels, stored as PNG, with a free-form crop box. The result
        // returns under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(this.getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        uCrop = uCrop.withMaxResultSize(500, 500);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop = uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Loads the cropped file and converts it with BitmapUtils.convertToBMW, passing 128 as the
     * last argument. The result is added as a type 4 element with empty image data, and the file
     * is then deleted. The bitmap goes straight into the view.
     */
    private void uploadImage(String existImageUrl) {
        if (!TextUtils.isEmpty(existImageUrl)) {
            String[] sz = existImageUrl.split("/");
            if (sz.length >= 1) {
                Bitmap b = TakePhotoUtil.getBitmaoFromSd(existImageUrl);
                b = BitmapUtils.convertToBMW(b, b.getWidth(), b.getHeight(), 128);
                String imgData = "";
                _drawArea.addSingleView(4, imgData, b, null);
                File file = new File(existImageUrl);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code. Codes 9952, 9954, 9956 and 9958 carry a picked image for
        // OCR, and the recognized text opens the check screen under the next code (9953, 9955,
        // 9957, 9959). Its imageContent is passed to the text, QR, barcode or table panel. Codes
        // 9960 to 9963 hand a result string straight to the text, QR, barcode and table panels.
        switch (requestCode) {
            case UCrop.REQUEST_CROP://拍照裁剪结果
                if (resultCode == RESULT_OK) {
                    // Camera path after UCrop: the output file's path goes to uploadImage.
                    Uri outputUri = UCrop.getOutput(data);
                    uploadImage(outputUri.getPath());
                }
                break;
            case 1003://从手机相册里选图片，第一步：跳到截图界面
                // Gallery path, first step: the picked image is passed to the CropImage cropper.
                // Its result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                if (resultCode == RESULT_OK && data.getData() != null) {
                    CropImage.activity(data.getData()).start(this);
                }
                break;
            case 9634:
                //扫描识别
                if (resultCode == RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    // Lets the user choose how to use the scanned text: type 1 adds a text
                    // element, 2 a barcode, and 3 a QR code.
                    ScanResultDialog scanResultDialog = (ScanResultDialog) new XPopup.Builder(this).asCustom(new ScanResultDialog(this, result));
                    scanResultDialog.setOnClickListener(new ScanResultDialog.onClickListener() {
                        @Override
                        public void onClick(int type, String content) {
                            switch (type) {
                                case 1:
                                    _drawArea.addSingleView(1, content, null, null);
                                    break;
                                case 2:
                                    _drawArea.addSingleView(2, content, null, null);
                                    break;
                                case 3:
                                    _drawArea.addSingleView(3, content, null, null);
                                    break;
                            }
                        }
                    });
                    scanResultDialog.show();
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE://裁剪
                if (resultCode == RESULT_OK) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    if (resultUri != null) {
                        uploadImage(resultUri.getPath());
                    }
                }
                break;
            case 1000://直接拍照调到截图界面，第一步，先保存图片再跳到截图界面
                if (resultCode == RESULT_OK) {
                    // Builds a FileProvider content uri for the photo saved under
                    // destinationFileName in TakePhotoUtil's cache directory, then hands it to
                    // UCrop.
                    Uri sourceUri = FileProvider.getUriForFile(this, "com.telrovex.pandaprint.fileprovider", new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName));
                    if (sourceUri != null) {
                        startCrop(sourceUri);
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                }
                break;
            case 600:
                // Result of the template attribute screen. Its intent extras tell initLabelData
                // whether the consumable spec changed.
                if (resultCode == RESULT_OK) {
                    //非内容属性更新标签
                    initLabelData(1, data);
                }
                break;
            case 9956:
                if (resultCode == RESULT_OK && data != null) {
                    editOrcResult(data, 9957);
                }
                break;
            case 9957:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String imageContent = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(imageContent)) {
                            barCodeAttribute.excelOption.Currency(imageContent);
                        }
                    }
                }
                break;
            case 9962:
                if (resultCode == RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    barCodeAttribute.excelOption.Currency(result);
                }
                break;
            case 9961:
                if (resultCode == RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    qrCodeAttrYY.excelOption.Currency(result);
                }
                break;
            case 9954:
                if (resultCode == RESULT_OK && data != null) {
                    editOrcResult(data, 9955);
                }
                break;
            case 9955:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String imageContent = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(imageContent)) {
                            qrCodeAttrYY.excelOption.Currency(imageContent);
                        }
                    }
                }
                break;
            case 9958:
                if (resultCode == RESULT_OK && data != null) {
                    editOrcResult(data, 9959);
                }
                break;
            case 9963:
                if (resultCode == RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    tableAttrYY.excelOption.Currency(result);
                }
                break;
            case 9959:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String imageContent = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(imageContent)) {
                            tableAttrYY.excelOption.Currency(imageContent);
                        }
                    }
                }
                break;
            case 9952:
                if (resultCode == RESULT_OK && data != null) {
                    editOrcResult(data, 9953);
                }
                break;
            case 9960:
                if (resultCode == RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    textAttribute.excelOption.Currency(result);
                }
                break;
            case 9953:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String imageContent = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(imageContent)) {
                            textAttribute.excelOption.Currency(imageContent);
                        }
                    }
                }
                break;
            case 2425:
                if (resultCode == RESULT_OK && data != null) {
                    String imagePath = data.getStringExtra("LOGO_IMAG");
                    // The logo requires a network connection, because the image is fetched from
                    // HttpUtil.fileUrl plus the returned path.
                    if (!HttpUtil.isNetworkConnected(getActivity())) {
                        TubeToast.show(R.string.please_check_the_network_and_try_again);
                        return;
                    }
                    OkHttpUtils.get().url(HttpUtil.fileUrl + imagePath).build().execute(new BitmapCallback() {
                        @Override
                        public void onResponse(Bitmap bitmap, int id) {
                            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                                // Bitmaps over 3072 KB are scaled to one eighth of each side,
                                // which is one sixty-fourth of the pixels. For example, 2000 by
                                // 2000 becomes 250 by 250 before being added as a type 8 element.
                                // Download errors add nothing.
                                float byteCount = BitmapUtils.getBitmapSize(bitmap) / 1024;
                                if (byteCount > 3072) {//超过3M时缩小
                                    bitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
                                }
                                _drawArea.addSingleView(8, "", bitmap, null);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                    });
                }
                break;
            case 2424:
                //从微信、QQ导入Excel
                if (resultCode == RESULT_OK) {
                    // Excel shared from another app under request 2424 goes through the same
                    // refresh as an uploaded sheet.
                    importExcelDataUpdateUI();
                }
                break;
        }
    }

    /**
     * 识别图片内容
     */
    private void identifyImageContent(Intent data, ImageRecognitionListener listener) {
        // Uses the first PictureSelector result, preferring the compressed file when one was made,
        // and runs general OCR with direction detection. Recognized lines are joined with a
        // newline after each; for example, "A1" and "B2" give "A1\nB2\n". With no selection, the
        // listener gets an empty OCRError at once.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            File file;
            if (selectList.get(0).isCompressed()) {
                file = new File(media.getCompressPath());
            } else {
                file = new File(media.getPath());
            }
            GeneralBasicParams param = new GeneralBasicParams();
            param.setDetectDirection(true);
            param.setImageFile(file);
            NewProgressDialog dialog = new NewProgressDialog(getActivity());
            dialog.show();
            OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    dialog.dismiss();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        stringBuffer.append(wordSimple.getWords());
                        stringBuffer.append("\n");
                    }
                    if (listener != null) {
                        listener.onResult(stringBuffer.toString());
                    }
                }

                @Override
                public void onError(OCRError error) {
                    dialog.dismiss();
                    listener.onError(error);
                }
            });
        } else {
            listener.onError(new OCRError());
        }
    }


    private void editOrcResult(Intent data, int type) {
        // The recognized text opens PictureRecognitionActivity under the given request code. The
        // confirmed text then comes back through onActivityResult to the matching panel.
        identifyImageContent(data, new ImageRecognitionListener() {
            @Override
            public void onResult(String content) {
                Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                intent.putExtra("imageContent", content);
                startActivityForResult(intent, type);
            }

            @Override
            public void onError(OCRError orcError) {
                // The failure toast goes through runOnUiThread, so it shows on the main thread
                // whichever thread the OCR callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TubeToast.show(getString(R.string.image_parsing_failed));
                    }
                });
            }
        });
    }

    /**
     * 切换段落
     */
    private void changeLabel(int changePreOrNext) {
        TubeLabel targetLabel;
        // 0 steps back and any other value steps forward. Page indexes are 1-based, from 1 to the
        // paragraph count; for example, on 3/5, previous shows 2/5 and next shows 4/5. The
        // neighbor is found by orderNum. The current paragraph is stored before the view is reset
        // and the neighbor drawn.
        if (changePreOrNext == 0) {
            int currentIndex = getCurrentIndex();
            if (currentIndex <= 1) {
                TubeToast.show(R.string.first_page_hint);
                return;
            }
            int preIndex = currentIndex - 1;
            long totalIndex = getTotalIndex();
            String paragraphPageIndex = preIndex + "/" + totalIndex;
            binding.tvParagraphPage.setText(paragraphPageIndex);
            targetLabel = LabelDbManager.queryPreviousLabel(this.label.orderNum);
        } else {
            int currentIndex = getCurrentIndex();
            long totalIndex = getTotalIndex();
            if (currentIndex >= totalIndex) {
                TubeToast.show(R.string.last_page_hint);
                return;
            }
            int nextIndex = currentIndex + 1;
            String paragraphPageIndex = nextIndex + "/" + totalIndex;
            binding.tvParagraphPage.setText(paragraphPageIndex);
            targetLabel = LabelDbManager.queryNextLabel(this.label.orderNum);
        }
        if (targetLabel != null) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            TubeLabel lb = targetLabel;
            saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                @Override
                public void onSuccess() {
                    resetMenuAndDrawView();
                    // Called while label still refers to the outgoing paragraph, so that
                    // paragraph's isChanged flag is folded into the template flag before label is
                    // replaced.
                    updateTemplateChangeStatusByLabel();
                    label = lb;
                    creatLabelView(true, label, true);
                    loadingDialog.dismiss();
                }

                @Override
                public void onError() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 通过预览弹窗切换段落
     */
    public void selectedLabelByPreviewDialog(String labelId, int index) {
        // Finds the paragraph by id in the store and draws it without storing it again. The page
        // text is recomputed from the store.
        TubeLabel temp = LabelDbManager.queryLabelById(labelId);
        if (temp != null) {
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            resetMenuAndDrawView();
            this.label = temp;
            refreshPageIndex();
            creatLabelView(true, label, false);
            loadingDialog.dismiss();
        }
    }

    /**
     * 获取当前段落的位置
     */
    private int getCurrentIndex() {
        // 1-based position of the current paragraph in the store. changeLabel and refreshPageIndex
        // rely on that numbering.
        return LabelDbManager.getLabelIndexById(label.LabelId);
    }

    /**
     * 获取段落总数
     */
    private long getTotalIndex() {
        return LabelDbManager.queryParagraphCount();
    }

    /**
     * 通过预览弹窗添加段落
     *
     * @return true-可上新增段落，false-不允许上新增段落
     */
    public boolean addLabelByPreviewDialog() {
        // Returns false, and does nothing else, when the 120-paragraph limit is reached. Otherwise
        // it creates the next paragraph and marks the template changed.
        boolean updateIndex = updatePageIndexToNext();
        if (!updateIndex) return false;
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        createAndShowLabel();
        labelTemplateInfoBean.setChanged(true);
        loadingDialog.dismiss();
        return true;
    }

    /**
     * 复制当前段落
     */
    public void copyLabelByPreviewDialog(LabelDbManager.OnSaveLabelListener onSaveLabelListener) {
        // Checks the limit and updates the page text before the copy is stored. The listener runs
        // only after a successful save.
        boolean updateIndex = updatePageIndexToNext();
        if (!updateIndex) return;
        saveAndShowCopyLabel(onSaveLabelListener);
    }

    /**
     * 通过元素菜单添加段落
     */
    private void addLabelByElementMenu() {
        // Stores the paragraph on screen first, then creates the next one from the template. On a
        // failed save, no paragraph is added.
        boolean updateIndex = updatePageIndexToNext();
        if (!updateIndex) return;
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                createAndShowLabel();
                labelTemplateInfoBean.setChanged(true);
                loadingDialog.dismiss();
            }

            @Override
            public void onError() {
                loadingDialog.dismiss();
            }
        });
    }

    private void refreshPageIndex() {
        int index = getCurrentIndex();
        long total = getTotalIndex();
        String paragraphPageIndex = index + "/" + total;
        binding.tvParagraphPage.setText(paragraphPageIndex);
    }

    private boolean updatePageIndexToNext() {
        // Refuses once 120 paragraphs exist. Otherwise it shows the page text the new paragraph
        // will have, for example "3/5" when adding after 2/4. Callers create the paragraph
        // afterwards.
        long total = getTotalIndex();
        if (total >= 120) {
            TubeToast.show(R.string.label_count_max_tip);
            return false;
        }
        int nextIndex = getCurrentIndex() + 1;
        total += 1;//实际上会添加一个新的段落
        String paragraphPageIndex = nextIndex + "/" + total;
        binding.tvParagraphPage.setText(paragraphPageIndex);
        return true;
    }

    private void createAndShowLabel() {
        resetMenuAndDrawView();
        // The new paragraph takes the order number right after the current one and is built fresh
        // from the template. Its Excel range runs from row 1 to the last row; for example, a
        // header plus 10 rows gives 1 to 10, and an empty source gives an end of -1.
        int orderNum = label.orderNum + 1;
        label = createLabelByTemplate(labelTemplateInfoBean);
        label.orderNum = orderNum;
        label.excelPrintRangeStart = 1;//默认开始行排除标题行
        label.excelPrintRangeEnd = excelDataSource.size() - 1;//默认到结束
        // Drawn and stored at once, so the store and the page count include it.
        creatLabelView(true, label, true);
    }


    /**
     * The copy reuses the current label: cached element bitmaps and the preview path are cleared,
     * and a new random id plus the next order number are assigned before saving. Every element
     * must be a TubeElement, because of the cast below.
     */
    private void saveAndShowCopyLabel(LabelDbManager.OnSaveLabelListener onSaveLabelListener) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        //假如编辑区域是缩放状态需要还原后保存在保存图片
        if (_drawArea.scalingRatio != 1) {
            _drawArea.scaleDrawArea(_drawArea.scalingRatio, 1, false);
        }
        //清空缓存
        if (label.elements != null && label.elements.size() > 0) {
            for (Element element : label.elements) {
                TubeElement tubeElement = (TubeElement) element;
                tubeElement.tempBitmapUrl = null;
            }
        }
        label.preview_image = null;
        label.LabelId = Label.randomLabelId();//预览图完成后，随机生成新标签ID再保存
        label.orderNum = label.orderNum + 1;
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                // After the save, settings and selection are reset and the view is redrawn from
                // the left edge before the caller's listener runs.
                _drawArea.resetLabelSettingStatus();
                _drawArea.dragView.setUnSelected();
                //刷新view 让标签背景切换成显示的
                _drawArea.refreshLabelView(label);
                _drawArea.scrollToLeft();
                if (onSaveLabelListener != null) {
                    onSaveLabelListener.onSuccess();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 回收资源并重置编辑区域状态
     */
    private void resetMenuAndDrawView() {
        _drawArea.recycleResourceAndResetStatus();
    }


    /**
     * Stores a clone of the drag view's label, not the label field, together with its
     * saveLabelImageBase64 image. A failed clone passes null on to addOrUpdateLabel. The listener
     * may be null.
     */
    private void saveCurrentEditLabel(LabelDbManager.OnSaveLabelListener onSaveLabelListener) {
        TubeLabel tubeLabel;
        try {
            tubeLabel = DrawAreaYY.dragView.lb.clone();
        } catch (CloneNotSupportedException e) {
            tubeLabel = null;
            e.printStackTrace();
        }
        LabelDbManager.addOrUpdateLabel(tubeLabel, DrawAreaYY.dragView.saveLabelImageBase64, onSaveLabelListener);
    }

    @Override
    public void finish() {
        // Recycles the drawing area and disposes background work. It then clears the static
        // template bean and template JSON, so the next launch must set them again; async callbacks
        // that end later check for the null bean.
        super.finish();
        LogUtils.i("finish");
        if (_drawArea != null) {
            _drawArea.recycleResourceAndResetStatus();
        }
        //取消订阅
        commonComposite.unDisposable();
        labelTemplateInfoBean = null;
        templateData = null;
    }

    @Override
    protected void onDestroy() {
        LogUtils.i("onDestory");
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        System.gc();

    }

    public boolean isExistSerialNumberElement() {
        // True when the label view has serialNumber 1. Otherwise the store is asked about every
        // other paragraph.
        if (DrawAreaYY.dragView.lb.serialNumber != 1) {
            return LabelDbManager.isExistSerialNumberExceptCurrentLabel(DrawAreaYY.dragView.lb.LabelId);
        }
        return true;
    }

    public boolean isExistUsedExcelDataElement() {
        // Only relevant when the Excel source has a header and at least one data row. The current
        // label is checked in memory and the others through the store.
        if (excelDataSource != null && excelDataSource.size() > 1) {
            if (isUsedExcelData(label)) {
                return true;
            }
            return LabelDbManager.isUsedExcelExceptCurrentLabel(label.LabelId);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage message) {
        // Handles only the Excel import event with a non-empty result. It acts only when
        // FinishActivityManager reports this class in its last section and the label view exists.
        switch (message.type) {
            case "IMPORT_EXCEL_FROM_QQ_WECHAT":
                if (!TextUtils.isEmpty(message.result)) {
                    if (FinishActivityManager.getManager().inLastSection(getClass())) {
                        //将Excel通过微信、QQ另存至注册微信、QQ时指定的目录，导入该Excel数据
                        if (DrawAreaYY.dragView != null) {
                            uploadExcelAndAnalysis();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 上传解析Excel
     */
    private void uploadExcelAndAnalysis() {
        // Uploads the stored Excel file, named by its last path segment (a/b/list.xlsx gives
        // list.xlsx), to /excel with the user id. The reply is the sheet as rows. More than one
        // row becomes the Excel source and refreshes the labels. Zero rows shows an empty-data
        // tip, and a header row alone shows a failure toast.
        String excelpath = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(excelpath)) return;
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show(getString(R.string.parsing_data));
        String[] artifactStr = excelpath.split("/");
        String strFileName = artifactStr[artifactStr.length - 1];
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), map, "/excel", strFileName, new File(excelpath), new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                if (loadingDialog != null) loadingDialog.dismiss();
                if (response != null && response.getData() != null) {
                    if (response.getData().size() > 1) {
                        //成功
                        TubePrinterLabelEditActivity.setExcelDataSource(strFileName, response.getData());
                        importExcelDataUpdateUI();
                    } else if (response.getData().size() == 0) {
                        DialogUtils.showTipDialog(TubePrinterLabelEditActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                    } else if (response.getData().size() == 1) {
                        TubeToast.show(R.string.excel_import_fail_tip);
                    }
                } else if (response != null) {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                if (loadingDialog != null) loadingDialog.dismiss();
                ReturnCodeUtils.show(getActivity());
            }
        });
    }

    /**
     * Binds the current label to the new rows synchronously, redraws, and re-measures its width.
     * The current element's panel is refreshed, and the other paragraphs are updated on a
     * background thread.
     */
    private void importExcelDataUpdateUI() {
        _drawArea.resetRevokeAndRedoStatus();
        updateLabelContentByExcel(label);
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.updateLabelWidthByContent();
        //更新编辑Excel属性页面
        if (DrawAreaYY.dragView.currentElement != null) {
            TubeToast.show(R.string.switch_to_excel);
            // Only types with Excel options refresh here: text, barcode, QR, table and terminal.
            int type = DrawAreaYY.dragView.currentElement.type;
            switch (type) {
                case 1:
                    textAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 2:
                    barCodeAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 3:
                    qrCodeAttrYY.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 5:
                    tableAttrYY.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 14:
                    terminalAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                default:
                    break;
            }
        }
        //给其他段落也绑定数据源
        updateLabelsExceptCurrentByExcelData();
    }

    private void updateLabelsByTemplate(boolean isChangedConsumablesSpec) {
        //用模版更新当前标签
        label = updateLabelByTemplate(label, labelTemplateInfoBean);
        if (isChangedConsumablesSpec) {
            resetLabelElementByConsumablesSpec(label, DrawAreaYY.dragView.currentEditAreaImage);
        }
        // In adaptive mode (fixedLength 0), the width is measured from content in pixels and
        // converted to millimetres with label.scale. This happens only when there is an element
        // besides the border.
        if (label.fixedLength == 0) {//不是固定长度
            if (label.isHaveElementExceptBorder()) {
                float maxWidthContent = label.measureLabelWidthByContent(false, DrawAreaYY.dragView.currentEditAreaImage);
                label.Width = LabelViewConfig.getMM(maxWidthContent, label.scale);
            }
        }

        // Zoom is reset to 1 and its label set to "1.0X", because the label size may have changed.
        // History restarts before message 4 is posted to the view.
        _drawArea.scalingRatio = 1;
        binding.tvMenuResetZoom.setText("1.0X");
        DrawAreaYY.dragView.setUnSelected();
        _drawArea.resetRevokeAndRedoStatus();
        DrawAreaYY.dragView.addRecord();
        Message message = Message.obtain();
        message.what = 4;
        DrawAreaYY.dragView.callBack.sendMessage(message);
        // Applies the same template update, optional resize and width measure to every other
        // stored paragraph on an IO thread. A new preview is rendered for each, and all are saved
        // together.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                List<TubeLabel> labelsExceptCurrentLabel = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
                BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
                for (TubeLabel tubeLabel : labelsExceptCurrentLabel) {
                    TubeLabel tb = updateLabelByTemplate(tubeLabel, labelTemplateInfoBean);
                    Bitmap quoteBgImg = null;
                    // A border image URL that is empty or equals yy_bg_null, ignoring case, leaves
                    // quoteBgImg null. Any other URL is loaded, so padding and width measurement
                    // take the border into account.
                    if (!TextUtils.isEmpty(tb.borderBgImageUrl) && !"yy_bg_null".equalsIgnoreCase(tb.borderBgImageUrl)) {
                        quoteBgImg = GlideUtils.loadBitmapFile(PrintApplication.getContext(), tb.borderBgImageUrl);
                    }
                    if (isChangedConsumablesSpec) {
                        resetLabelElementByConsumablesSpec(tb, quoteBgImg);
                    }
                    if (tb.fixedLength == 0 && tb.isHaveElementExceptBorder()) {//不是固定长度
                        float maxWidthContent = tb.measureLabelWidthByContent(false, quoteBgImg);
                        tb.Width = LabelViewConfig.getMM(maxWidthContent, tb.scale);
                    }
                    Bitmap bitmap = basePrinter.createPreviewBitmap(tb);
                    String previewNewPath = PutyBitmapUtils.saveBitmap(bitmap, "PreviewImage");
                    // The new preview file is written first. The old file is then deleted and its
                    // path replaced.
                    PutyBitmapUtils.deleteImage(tb.preview_image);
                    tb.preview_image = previewNewPath;
                }
                LabelDbManager.saveOrUpdateLabels(labelsExceptCurrentLabel);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        commonComposite.addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        e.printStackTrace();
                        TubeToast.debugShow(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 根据耗材规格重置标签元素
     *
     * @param quoteBgImg 当有边框时，获取边框矩形
     */
    private void resetLabelElementByConsumablesSpec(TubeLabel label, Bitmap quoteBgImg) {
        // Lays elements out again in one left-to-right row. The usable height is the template's
        // effective print height in pixels at label.scale, minus top and bottom padding. Each
        // element is resized for that height, placed at the running left edge, and centred
        // vertically; for example, usable 80 px, top 10 and a 40 px element give top 30.
        RectF outerMargins = label.getOuterMargins();
        Rect paddings = label.getPaddings(quoteBgImg);
        //预览图有效竖向打印像素
        float printHeightPxPreview = LabelViewConfig.getPx(labelTemplateInfoBean.getEffictivePrintHeight(), label.scale) - paddings.top - paddings.bottom;
        float totalLeft = outerMargins.left + paddings.left;
        float top = outerMargins.top + paddings.top;
        for (int i = 0; i < label.elements.size(); i++) {
            Element element = label.elements.get(i);
            switch (element.type) {
                case 15:
                    NumberTubeElement numberElement = (NumberTubeElement) element;
                    // Serial number, text and time elements take a font index derived from the
                    // label's printer font size, then recompute their size.
                    numberElement.fontIndex = FontSizeManager.fontIndex(label.printerFontSize);
                    numberElement.setFontSize();
                    numberElement.initContentAndSize();
                    break;
                case 1:
                    TextTubeElement textElement = (TextTubeElement) element;
                    textElement.fontIndex = FontSizeManager.fontIndex(label.printerFontSize);
                    textElement.setFontSize();
                    textElement.resetSize();
                    break;
                case 9:
                    TimeTubeElement timeElement = (TimeTubeElement) element;
                    timeElement.fontIndex = FontSizeManager.fontIndex(label.printerFontSize);
                    timeElement.setFontSize();
                    timeElement.resetSize();
                    break;
                case 2:
                    BarCodeTubeElement barCodeTubeElement = (BarCodeTubeElement) element;
                    barCodeTubeElement.fontIndex = 0;
                    barCodeTubeElement.setFontSize();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(barCodeTubeElement.fontSize);
                    // The barcode width is 1.5 times the width of its content text at its font
                    // size. The height fills the usable print height.
                    barCodeTubeElement.width = textPaint.measureText(barCodeTubeElement._content) * 1.5f;
                    barCodeTubeElement.height = printHeightPxPreview;
                    break;
                case 3:
                    QrCodeTubeElement qrCodeTubeElement = (QrCodeTubeElement) element;
                    qrCodeTubeElement.height = printHeightPxPreview;
                    // QR codes stay square at the usable height.
                    qrCodeTubeElement.width = qrCodeTubeElement.height;
                    break;
                case 6:
                    LineTubeElement lineTubeElement = (LineTubeElement) element;
                    // Lines reset to 15 mm by 0.3 mm, converted to pixels at the label's scale.
                    lineTubeElement.width = LabelViewConfig.getPx(15, label.scale);
                    lineTubeElement.height = LabelViewConfig.getPx(0.3f, label.scale);
                    break;
                case 4:
                    ImageTubeElement imageElement = (ImageTubeElement) element;
                    // Keeps the image's aspect ratio at the new height. For example, 60 by 30 at
                    // height 80 becomes 160 by 80. Logos and symbols below use the same rule.
                    float imageRatio = imageElement.width / imageElement.height;
                    imageElement.height = printHeightPxPreview;
                    imageElement.width = imageElement.height * imageRatio;
                    break;
                case 7:
                    RectTubeElement rectTubeElement = (RectTubeElement) element;
                    // Shapes reset to 15 mm wide and the full usable height.
                    rectTubeElement.width = LabelViewConfig.getPx(15, label.scale);
                    rectTubeElement.height = printHeightPxPreview;
                    break;
                case 8:
                    LogoTubeElement logoTubeElement = (LogoTubeElement) element;
                    float logoRatio = logoTubeElement.width / logoTubeElement.height;
                    logoTubeElement.height = printHeightPxPreview;
                    logoTubeElement.width = logoTubeElement.height * logoRatio;
                    break;
                case 5:
                    TableTubeElement tableTubeElement = (TableTubeElement) element;
                    tableTubeElement.height = printHeightPxPreview;
                    tableTubeElement.width = tableTubeElement.height;//保证表格默认宽高是一样的
                    // Tables drop to font index 0, and every cell's stored font size is
                    // overwritten with that index as text.
                    tableTubeElement.fontIndex = 0;
                    tableTubeElement.setFontSize();
                    Map<String, String> contentMap = tableTubeElement.textsizemap;
                    for (String textKey : contentMap.keySet()) {
                        contentMap.put(textKey, String.valueOf(tableTubeElement.fontIndex));
                    }
                    break;
                case 17:
                    SymbolTubeElement symbolTubeElement = (SymbolTubeElement) element;
                    float symbolRatio = symbolTubeElement.width / symbolTubeElement.height;
                    symbolTubeElement.height = printHeightPxPreview;
                    symbolTubeElement.width = symbolTubeElement.height * symbolRatio;
                    break;
                case 14:
                    TerminalTubeElement terminalTubeElement = (TerminalTubeElement) element;
                    terminalTubeElement.fontIndex = 0;
                    terminalTubeElement.setFontSize();
                    // Terminal cells are square, with side equal to the usable height in whole
                    // millimetres. For example, 4.8 mm becomes 4.
                    float wh = LabelViewConfig.getMM(printHeightPxPreview, label.scale);
                    int cellSize = (int) wh;//取整
                    terminalTubeElement.setCellWidthHeight(cellSize, cellSize);
                    break;
            }
            // Elements of types without a case above keep their size but are still moved into the
            // row.
            element.left = totalLeft;
            totalLeft += element.width;
            element.top = (printHeightPxPreview - element.height) / 2 + top;
        }
    }

    private void updateLabelsExceptCurrentByExcelData() {
        // Rebinds every other stored paragraph to the new Excel rows on an IO thread, then renders
        // and saves new previews.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                List<TubeLabel> labelsExceptCurrentLabel = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
                BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
                for (TubeLabel tubeLabel : labelsExceptCurrentLabel) {
                    updateLabelContentByExcel(tubeLabel);
                    Bitmap bitmap = basePrinter.createPreviewBitmap(tubeLabel);
                    String previewNewPath = PutyBitmapUtils.saveBitmap(bitmap, "PreviewImage");
                    PutyBitmapUtils.deleteImage(tubeLabel.preview_image);
                    tubeLabel.preview_image = previewNewPath;
                }
                LabelDbManager.saveOrUpdateLabels(labelsExceptCurrentLabel);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        commonComposite.addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        e.printStackTrace();
                        TubeToast.debugShow(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Binds each element with inputMode 1 to data row 1 and column 0, reading column names from
     * header row 0. When any element is bound, at least two rows must exist. The print range is
     * reset to row 1 through the last row.
     */
    private void updateLabelContentByExcel(TubeLabel tubeLabel) {
        updateLabelExcelStatues(tubeLabel);
        tubeLabel.excelPrintRangeStart = 1;//默认开始行排除标题行
        tubeLabel.excelPrintRangeEnd = excelDataSource.size() - 1;//默认到结束
        List<Element> elements = tubeLabel.elements;
        if (elements != null) {
            for (int i = 0; i < elements.size(); i++) {
                Element element = elements.get(i);
                //有关联Excel数据的元素才开始更新
                if (element.inputMode == 1) {
                    //设置默认打印行列
                    element.dataSourceRowIndex = 1;//默认选择去掉标题行之后的第一行数据
                    element.dataSourceColIndex = 0;//默认选择第一列
                    if (element.type == 5) {
                        TableTubeElement tubElement = (TableTubeElement) element;
                        Set<String> brushMap = tubElement.textInputMode.keySet();
                        for (String key : brushMap) {
                            if (!TextUtils.isEmpty(key)) {
                                // Table cells with input mode "1" or "2" are pointed at row 1 and
                                // column 0. The column name and content are read with the
                                // element's own indexes, which were just set to row 1 and column
                                // 0.
                                if ("1".equals(tubElement.textInputMode.get(key)) || "2".equals(tubElement.textInputMode.get(key))) {
                                    tubElement.textExcelRowIndex.put(key, "1");
                                    tubElement.textExcelColIndex.put(key, "0");
                                    //保存数据源列名称
                                    String tableSourceDataColName = excelDataSource.get(0).get(tubElement.dataSourceColIndex);
                                    tubElement.textExcelSourceColName.put(key, tableSourceDataColName);
                                    //保存默认应用到文本框中的值
                                    String content = excelDataSource.get(tubElement.dataSourceRowIndex).get(tubElement.dataSourceColIndex);
                                    tubElement.contentmap.put(key, content);
                                }
                            }
                        }
                    } else if (element.type == 14) {
                        //终端关联数据源列更新
                        String columnName = excelDataSource.get(0).get(element.dataSourceColIndex);
                        element.dataSourceColName = columnName;
                        TerminalTubeElement tubElement = (TerminalTubeElement) element;
                        // The cell count equals the data rows, capped at 80. For example, 100 data
                        // rows (size 101) give 80 cells.
                        int totalLine = excelDataSource.size() - 1;//去掉标题
                        //最多只能80行
                        if (totalLine > 80) {
                            totalLine = 80;
                        }
                        //切换Excel刷新接线端功能前删除之前旧的数据
                        tubElement.terminalCellBeans.clear();
                        tubElement.setCellCount(totalLine);
                        // The loop starts at row 1 to skip the title row and runs through
                        // totalLine, so every counted row gets content. With 5 data rows
                        // (size 6), totalLine is 5, setCellCount(5) runs, and cells 0 to 4
                        // are filled from rows 1 to 5.
                        for (int k = 1; k <= totalLine; k++) {
                            String terminalCellContent = excelDataSource.get(k).get(element.dataSourceColIndex);
                            tubElement.terminalCellBeans.get(k - 1).setContent(terminalCellContent);
                        }
                    } else {
                        //列名称
                        String columnName = excelDataSource.get(0).get(element.dataSourceColIndex);
                        element.dataSourceColName = columnName;
                        //内容
                        String content = excelDataSource.get(element.dataSourceRowIndex).get(element.dataSourceColIndex);
                        element._content = content;
                        if (element.type == 1) {
                            TextTubeElement textElement = (TextTubeElement) element;
                            //重新计算内容大小,在更新标签长度
                            textElement.contentChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新标签修改状态
     */
    private void updateTemplateChangeStatusByLabel() {
        // Once the template flag is true it stays true until a successful save clears it. A label
        // flag can only raise it.
        if (!labelTemplateInfoBean.isChanged()) {
            if (label.isChanged) {
                labelTemplateInfoBean.setChanged(true);
            }
        }
    }

    /**
     * 模版是否修改
     */
    private boolean templateIsChanged() {
        // Returns false when there is no template bean, as after finish. Otherwise it reports the
        // template flag or the current label's flag.
        if (labelTemplateInfoBean == null) {
            return false;
        }
        if (labelTemplateInfoBean.isChanged()) {
            return true;
        }
        if (label.isChanged) {
            return true;
        }
        return false;
    }

    /**
     * 保存模版确认弹窗
     */
    private void showSaveTemplateConfirmDialog() {
        // Option 1 saves and closes the editor only after the save succeeds. Option 2 leaves
        // without saving. Cancel keeps the editor open.
        SaveTemplateDialogUtils dialogUtils = new SaveTemplateDialogUtils(this, getString(R.string.attention),
                getString(R.string.is_logged_out_after_saving),
                getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel),
                new SaveTemplateDialogUtils.OnClickListener() {
            @Override
            public void onClickListener(int index) {
                if (index == 1) {
                    saveAsTemplate(true);
                } else if (index == 2) {
                    finish();
                }
            }
        });
    }

    /**
     * 返回键：模版有改动时提示保存
     */
    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the toolbar back button: it prompts only
        // when templateIsChanged reports edits.
        if (templateIsChanged()) {//模版已更改
            showSaveTemplateConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }


}
