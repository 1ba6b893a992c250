/*
 * Runs the label editor screen. It builds a Label from the launching intent, a saved template or a
 * history pick, hands it to DrawAreaYY for drawing, and wires the element palette, attribute
 * panels, undo/redo, zoom and alignment buttons to that draw area. Most of the editing state is
 * shared through the static DrawAreaYY.dragView and its label, so the editing methods expect
 * newLabel to have run; that happens on the first window focus after onStart. Label size comes
 * from intent extras, print-setting results or the connected printer's reported height, is held in
 * templateWidthInt, labelHeight and blankArea, and is pushed into the canvas frame and the size
 * texts by updateLength and updateHeight. Images from camera or gallery pass through a crop step
 * and then either become an image element or go to text recognition; saving renders a preview
 * bitmap and either uploads it with the template fields or stores the label locally when there is
 * no session id or no network.
 */
package com.telrovex.app.module.edit2.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.ImageUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.bean.TTYBean;
import com.telrovex.app.dialog.DialogTranparentMenu;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SaveTemplateDialogUtils;
import com.telrovex.app.dialog.SelectImageDialog;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.AnalysisExcelCallback;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit2.adapter.LabelElementAdapter;
import com.telrovex.app.module.edit2.bean.LabelElementItem;
import com.telrovex.app.module.edit2.newlabel.B1DAttrYY2;
import com.telrovex.app.module.edit2.newlabel.BackgroundAttrYY;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.ImageAttrYY;
import com.telrovex.app.module.edit2.newlabel.LineAttrYY;
import com.telrovex.app.module.edit2.newlabel.LogoAttrYY;
import com.telrovex.app.module.edit2.newlabel.QrCodeAttrYY;
import com.telrovex.app.module.edit2.newlabel.RectAttrYY;
import com.telrovex.app.module.edit2.newlabel.SelectTemplateAttrYY;
import com.telrovex.app.module.edit2.newlabel.SetTemplateLengthAttrYY;
import com.telrovex.app.module.edit2.newlabel.TableAttrYY4;
import com.telrovex.app.module.edit2.newlabel.TextAttributesYY;
import com.telrovex.app.module.edit2.newlabel.TimeAttrYY;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GrideviewList;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.SoftKeyBroadManager;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.DragViewYY;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewActivityYY extends BKBaseActivity implements CancelAdapt {

	private static final String TAG = "NewActivityYY";

	/**
	 * Request codes for startActivityForResult, matched in onActivityResult. That method also
	 * matches the plain literals 1000, 1001, 1003, 2424, 9961, 9962 and 10011 and the crop
	 * libraries' own codes, so any new code must differ from all of them.
	 */
	public static final int REQ_CODE_DOODLE = 101;
	public static final int REQ_CODE_PRINT_SETTING = 102;
	public static final int REQ_CODE_PRINT_SETTING_Q1 = 103;
	public static final int REQ_CODE_HISTORY = 104;
	private static final int REQ_SCAN = 105;
	private static final int REQ_SELECT_IMG = 106;
	private static final int REQ_EDIT_IDENTIFICATION_RESUL = 108;
	private static final int REQ_PRINT_LABEL = 109;
	@BindView(R.id.iv_switch_direction)
	ImageView ivSwitchDirection;
	@BindView(R.id.topiv_redo)
	ImageView ivRedo;
	@BindView(R.id.topiv_revoke)
	ImageView ivRevoke;
	@BindView(R.id.ll_tab)
	LinearLayout llTab;
	@BindView(R.id.rectanger_layout_yy)
	LinearLayout restLayout;
	@BindView(R.id.er_layout_yy1)
	LinearLayout llQrCodeLayoutYY;
	@BindView(R.id.yi_layout_yy1)
	LinearLayout yiLayoutYY1;
	@BindView(R.id.line_layout)
	LinearLayout lineLayout;
	@BindView(R.id.image_layout_yy)
	LinearLayout imageLayoutYY;
	@BindView(R.id.ll_logo_layout_yy)
	LinearLayout llLogoLayoutYY;
	@BindView(R.id.ll_background_layout_yy)
	LinearLayout llBackgroundLayoutYY;
	@BindView(R.id.ll_text_layout_yy)
	LinearLayout llTextLayoutYY;
	@BindView(R.id.home_new_yy)
	LinearLayout rootView;
	@BindView(R.id.form_layout)
	LinearLayout formLayout;
	@BindView(R.id.hv_scroll_view)
	HVScrollView hvScrollView;
	@BindView(R.id.iv_device_list)
	ImageView ivDeviceList;
	@BindView(R.id.rv_recycler_view)
	RecyclerView rvRecyclerView;
	@BindView(R.id.iv_previous_page)
	ImageView ivPreviousPage;
	@BindView(R.id.iv_next_page)
	ImageView ivNextPage;
	@BindView(R.id.ll_time_layout_yy)
	LinearLayout llTimeLayoutYY;
	@BindView(R.id.ll_select_template)
	LinearLayout llSelectTemplate;
	@BindView(R.id.ll_set_template_width)
	LinearLayout llSetTemplateWidth;
	@BindView(R.id.iv_rotate_element)
	ImageView ivRotateElement;
	@BindView(R.id.iv_delete_element)
	ImageView ivDeleteElement;
	@BindView(R.id.button_to_hide)
	RelativeLayout buttonToHide;
	@BindView(R.id.tv_height)
	TextView tvHeight;
	@BindView(R.id.tv_width)
	TextView tvWidth;
	/**
	 * Static, so it outlives a single instance. setTempLateParticulars fills it with the chosen
	 * template's excel JSON, newLabel parses it into the label's rows, and finish resets it to an
	 * empty string.
	 */
	public static String tExcelContent;
	private String tExcelName;
	/**
	 * Static path of the last cropped picture from the 10011 result; being static, it keeps its
	 * value across editor instances.
	 */
	public static String picturepath = "";
	public TextView widthText;
	public TextView heightText;
	public TextView widthLine;
	public TextView heightLine;
	public TextView widthRecy;
	public TextView heightRecy;
	public TextView widthTime;
	public TextView heightTime;
	public TextView mXTime;
	public TextView mYTime;
	public TextView mXText;
	public TextView mYText;
	public TextView mXLine;
	public TextView mYLine;
	public TextView mXRecy;
	public TextView mYRecy;
	/**
	 * Label height in mm, taken from the printer report or from the label in newLabel. A value of
	 * 0 shows the not-recognizable text, and exactly 6 turns the barcode tools off (see
	 * updateHeight).
	 */
	public float labelHeight;
	public LogoAttrYY logoAttrYY;
	public TextAttributesYY textAttributesYY2;
	public BackgroundAttrYY backgroundAttrYY;
	public B1DAttrYY2 b1DAttrYY2;
	public QrCodeAttrYY qrCodeAttrYY;
	public RectAttrYY rectAttrYY;
	public TimeAttrYY timeAttrYY;
	public ImageAttrYY imageAttrYY;
	public TableAttrYY4 tableAttrYY;
	public SelectTemplateAttrYY selectTemplateAttrYY;
	public TableAttrYY4 tableAttrYY4;
	public LineAttrYY lineAttrYY;
	public DrawAreaYY _drawArea;
	private LabelElementAdapter labelElementAdapter;
	private SetTemplateLengthAttrYY setTemplateLengthAttrYY;

	/**
	 * Static element JSON for the label being opened. initLableElements and setTempLateParticulars
	 * parse it, treating null as "[]", and finish resets it so the next editor starts with no
	 * elements.
	 */
	public static String templateData = "[]";

	private NewProgressDialog newProgressDialog;

	private int uploadedBitmap = 0;

	/**
	 * These two flags track the two background loads that newLabel starts, which may finish
	 * asynchronously. Whichever load completes second adds the history record, so the recorded
	 * baseline contains both images.
	 */
	private boolean backGroundLoaded = false;
	private boolean editAreaImageLoaded = false;
	/**
	 * Output file name for the camera and the crop step. It is set to the current time in
	 * milliseconds plus .png before each camera or album launch and read again when the result
	 * arrives, so it must be set before startCrop or before the 1000 result is handled.
	 */
	private String destinationFileName;
	/**
	 * Decides where a cropped image goes: true sends it to text recognition, false inserts it as
	 * an image element. scanImage and getPermissions set it for the camera; openGallery sets it
	 * from its request code.
	 */
	private boolean isIdentificationFlag;
	/**
	 * Makes the first-focus setup in onWindowFocusChanged run only once; it is incremented after
	 * that first pass.
	 */
	private int load = 1;
	/**
	 * Blank-area value passed to the UtilYY length calculations. Machine-name rules override it:
	 * U10 forces the label's value to 0, and 210E turns 0 into 2.
	 */
	public int blankArea;
	private boolean isShowPrintPage;
	public String result = null;
	/**
	 * Template length in mm, used for the canvas frame and the width text. It is recomputed with
	 * UtilYY.getViewLength whenever the label, its height or the blank area changes.
	 */
	public float templateWidthInt = 70;
	public float templateHeightInt = 50;
	public int pageTypeInt = 2;
	/**
	 * The activity's own label. getIntentData and setTempLateParticulars replace it, newLabel
	 * installs it in DrawAreaYY.dragView, and finish sets it to null. setVisibility,
	 * refreshPrintElments, updateLength and zoom-in read this field rather than dragView.lb.
	 */
	private Label lb = new Label("", 100, 100);
	/**
	 * Copy of the label's fixedLength flag, which the length panel sets to 0 (built-in length) or
	 * 1. It feeds the length calculations in this class.
	 */
	public int fixedLength = 0;

	/*
	 * 调整背景图片大小
	 */
	private Handler handler = new Handler() {

		// Retry path for a downloaded label background that arrived before the drag view existed.
		// While DrawAreaYY.dragView is null, the same message is sent again every 500 ms. Once the
		// view exists, the bitmap becomes the label image, and a history record is added only if
		// both background loads have finished.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == MSG_RELOAD_BACKGROUND) {
				LogUtils.i("case load background");
				if (DrawAreaYY.dragView != null) {
					Bitmap backgroundImage = (Bitmap) msg.obj;
					Bitmap temp = BitmapUtils.resizeBitmap(backgroundImage, backgroundImage.getWidth(),
							backgroundImage.getHeight());
					DrawAreaYY.dragView.lb.currentLabelImage = temp;
					DrawAreaYY.dragView.tempCurrentLabelImage = temp;
					if (editAreaImageLoaded && backGroundLoaded) {
						_drawArea.addRecord();
					}
					DrawAreaYY.dragView.invalidate();
					DrawAreaYY.dragView.refreshImage();
				} else {
					handler.sendMessageDelayed(msg, 500);
				}
			}
		}
	};

	/**
	 * What-code for the background retry message; newLabel posts it with the bitmap in obj.
	 */
	private static final int MSG_RELOAD_BACKGROUND = 1;

	@Override
	protected void onStart() {
		super.onStart();

		// isInterface gates onWindowFocusChanged and the size-mismatch tip, so both act only while
		// the activity is started.
		isInterface = true;

	}

	@Override
	protected void onStop() {
		super.onStop();

		isInterface = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with EventBus so onGetResult receives printer and import events; finish and
		// onDestroy unregister again.
		EventBus.getDefault().register(this);
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_new_yy;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Starting the timer now keeps the size-mismatch tip in updateHeightWithPostHandle from
		// appearing within the first five seconds.
		lastUpdateLabelHeight = System.currentTimeMillis();
		StaticVariable.createLevel = 1;
		DragViewYY.isTrue = true;
		try {
			// Reads the launching extras into lb. Any exception is only logged, which leaves a
			// default 100 by 100 label.
			getIntentData(getIntent());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The draw area is created before the panels, because the panel callbacks below call
		// _drawArea and setVisibility.
		_drawArea = new DrawAreaYY(this, hvScrollView);
		b1DAttrYY2 = new B1DAttrYY2(this);
		qrCodeAttrYY = new QrCodeAttrYY(this);
		tableAttrYY4 = new TableAttrYY4(this);
		// Picking a template in the select panel rebuilds the whole label through
		// setTempLateParticulars.
		selectTemplateAttrYY = new SelectTemplateAttrYY(this, llSelectTemplate, llTab, new CallbackUtils() {
			@Override
			public void onCallback(boolean show, Object o) {
				DragViewYY.isTrue = true;
				TemplateGet.DataBean data = (TemplateGet.DataBean) o;
				setTempLateParticulars(data);
			}
		});

		// The length panel reports through three onCallback overloads: a float sets a new length,
		// a boolean switches between built-in and fixed length, and an int sets the alignment.
		// Each one ends with updateLength(false) to redraw the frame.
		setTemplateLengthAttrYY = new SetTemplateLengthAttrYY(this, llSetTemplateWidth, llTab, new CallbackUtils() {
			@Override
			public void onCallback(float length, Object o) {
				templateWidthInt = length;
				updateLength(false);
			}

			@Override
			public void onCallback(boolean builtinLength, Object o) {
				if (DrawAreaYY.dragView != null) {
					if (DrawAreaYY.dragView.lb != null) {
						// builtinLength true stores fixedLength 0. False stores 1 and reads the
						// length in mm from o, which must then be a Float; for example, false with
						// o = 80f gives fixedLength 1 and templateWidthInt 80.
						DrawAreaYY.dragView.lb.fixedLength = builtinLength ? 0 : 1;
						if (!builtinLength) {
							templateWidthInt = (float) o;
						}
						fixedLength = DrawAreaYY.dragView.lb.fixedLength;
						updateLength(false);
					}
				}
			}

			@Override
			public void onCallback(int alignment, Object o) {
				if (DrawAreaYY.dragView != null) {
					if (DrawAreaYY.dragView.lb != null) {
						DrawAreaYY.dragView.lb.alignment = alignment;
						updateLength(false);
					}
				}
			}
		});

		textAttributesYY2 = new TextAttributesYY(this, llTextLayoutYY, new CallbackUtils() {
			@Override
			public void onCallback(boolean show, Object o) {
				setVisibility(llTab.getId());
			}
		});
		// A String payload is a local image path loaded with Glide; any other payload is cast to
		// Integer and decoded as a drawable resource id. show = false returns to the palette,
		// because 100 matches no case in setVisibility.
		logoAttrYY = new LogoAttrYY(this, llLogoLayoutYY, new CallbackUtils() {
			@Override
			public void onCallback(boolean show, Object o) {
				if (show) {
					if (o instanceof String) {
						//本地路径
						Glide.with(PrintApplication.getInstance())
								.load(String.valueOf(o))
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.listener(new RequestListener<Drawable>() {
									@Override
									public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
										return false;
									}

									@Override
									public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
										// The element is added inside runOnUiThread because it
										// changes views. Returning false leaves Glide's normal
										// handling of the resource in place.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
												_drawArea.addSingleView(8, bitmap, logoAttrYY, "");
												setVisibility(6);
											}
										});
										return false;
									}
								})
								.submit();

					} else {
						Bitmap bitmap = BitmapFactory.decodeResource(getResources(), (Integer) o);
						_drawArea.addSingleView(8, bitmap, logoAttrYY, "");
						setVisibility(6);
					}
				} else {
					setVisibility(100);
				}
			}
		});
		// The string yy_bg_null, in any letter case, clears the edit-area background; any other
		// string becomes the background name or path. resetBackground(true) then applies it and
		// moves the elements to the new paddings.
		backgroundAttrYY = new BackgroundAttrYY(this, llBackgroundLayoutYY, new CallbackUtils() {
			@Override
			public void onCallback(boolean show, Object o) {
				if (show) {
					String backGroundImageUrl2 = (String) o;

					if (backGroundImageUrl2.equalsIgnoreCase("yy_bg_null")) {
						//背景为空
						DrawAreaYY.dragView.lb.backGroundImageUrl = "";
					} else {
						//有背景
						DrawAreaYY.dragView.lb.backGroundImageUrl = backGroundImageUrl2;
					}

					resetBackground(true);
				}

				setVisibility(llTab.getId());
			}
		});
		timeAttrYY = new TimeAttrYY(this, llTimeLayoutYY, new CallbackUtils() {
			@Override
			public void onCallback(boolean show, Object o) {
				setVisibility(llTab.getId());
			}
		});

		lineAttrYY = new LineAttrYY(this, lineLayout, null);

		rectAttrYY = new RectAttrYY(this);

		tableAttrYY = new TableAttrYY4(this);

		imageAttrYY = new ImageAttrYY(this);

		// Requests a new layout of the text panel each time the soft keyboard opens or closes.
		SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(rootView);
		softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
			@Override
			public void onSoftKeyboardOpened(int keyboardHeightInPx) {
				llTextLayoutYY.requestLayout();
			}

			@Override
			public void onSoftKeyboardClosed() {
				llTextLayoutYY.requestLayout();
			}
		});
	}

	/**
	 * Refits the elements after the edit-area background changes the label paddings. The two
	 * arguments are the paddings read before the change, and each non-background element is
	 * shifted by the difference to the current paddings. For example, an element at top 30 with an
	 * old padding of 10 and a new one of 4 moves to 24. Its height in mm is also capped at the
	 * usable canvas height. Labels whose PrintDirect is not 0 are only re-framed through
	 * updateLength.
	 */
	public void updateBackgroundOperate(float backgroundMarginLeft, float backgroundMarginTop) {
		RectF outMargins = DrawAreaYY.dragView.getOuterMargins();
		Rect paddings1 = DrawAreaYY.dragView.lb.getPaddingsForFamily();
		// Usable height in mm: the label height minus the outer margins and paddings beyond the
		// fixed 2 × OUTER_MARGIN, converted from pixels by dividing by the label scale and then by
		// 8.
		float canvasHeight = DrawAreaYY.dragView.lb.Height - 0 - (outMargins.top + outMargins.bottom + paddings1.top + paddings1.bottom - BaseDragYY.OUTER_MARGIN * 2) / DrawAreaYY.dragView.lb.scale / 8;
		float canvasWidth = DrawAreaYY.dragView.lb.Width - 0 - (outMargins.left + outMargins.right + paddings1.left + paddings1.right - BaseDragYY.OUTER_MARGIN * 2) / DrawAreaYY.dragView.lb.scale / 8;
		float newMarginLeft = paddings1.left;
		float newMarginTop = paddings1.top;
		//  reset elments
		if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
			for (Element element : DrawAreaYY.dragView.lb.elements) {
				if (element.type != 16) {
					float height = element.getMmByPix(element.height);
					float width = element.getMmByPix(element.width);
					if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
						height = Math.min(height, canvasHeight);
					} else {
						width = Math.min(width, canvasWidth);
					}
					// Sizes are converted to mm, clamped, then converted back to pixels with the
					// element's own conversion methods.
					element.height = element.getPixBymm(height);
					element.width = element.getPixBymm(width);
					element.top = element.top - backgroundMarginTop + newMarginTop;
					element.left = element.left - backgroundMarginLeft + newMarginLeft;
				}
			}
			// Called once, after every element has been changed.
			_drawArea.updateElementSize();
		} else {
			updateLength(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the printer icon, since the connection may have changed while another screen
		// was on top; sppConnected and sppDisconnected keep it current while this screen is
		// showing.
		if (AppUtil.isBluetoothConnected()) {
			ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
		} else {
			ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
		}
	}

	@Override
	protected void initData() {
		
		// Fills the horizontal element palette. The icon and title arrays from GrideviewList are
		// read with the same index, so they must have equal length. The click handler maps
		// positions 0 to 12 to element actions.
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvRecyclerView.setLayoutManager(layoutManager);

		labelElementAdapter = new LabelElementAdapter(this);
		for (int i = 0; i < GrideviewList.getTabInsertImgsYY().length; i++) {
			labelElementAdapter.addData(new LabelElementItem(GrideviewList.getTabInsertImgsYY()[i], GrideviewList.getTabInsertTitlesYY()[i]));
		}
		rvRecyclerView.setAdapter(labelElementAdapter);
		labelElementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				switch (position) {
					case 0://select template
						setVisibility(llSelectTemplate.getId());
						buttonToHide.setVisibility(View.GONE);
						break;
					case 1: //text
						setVisibility(1);
						// A new text element starts with the double-click hint string as its
						// content.
						_drawArea.addSingleView(1, null, null, "", true, getString(R.string.double_click_edit));
						buttonToHide.setVisibility(View.GONE);
						break;
					case 2://logo
						setVisibility(8);
						buttonToHide.setVisibility(View.GONE);
						break;
					case 3://background
						setVisibility(16);
						buttonToHide.setVisibility(View.GONE);
						break;
					case 4://line
						_drawArea.addSingleView(6, null, null, "");
						setVisibility(6);
						buttonToHide.setVisibility(View.GONE);
						break;
					case 5: //image
						// Image insertion goes through the photo/album dialog; the element is
						// added later, from the crop result.
						getPermissions();
						break;
					case 6://rectangle
						_drawArea.addSingleView(7, null, null, "");
						setVisibility(7);
						buttonToHide.setVisibility(View.GONE);
						break;
					case 7://time
						// The canvas is redrawn only when the call actually returned a time
						// element.
						if (_drawArea.addSingleView(9, null, null, "") instanceof TimeFamilyElement) {
							DrawAreaYY.dragView.invalidate();
							DrawAreaYY.dragView.refreshImage();
						}
						setVisibility(9);
						buttonToHide.setVisibility(View.GONE);
						break;
					case 8://doodle
						// The doodle screen returns an image path under REQ_CODE_DOODLE, and that
						// image is inserted as a logo-type element.
						Intent intent = new Intent(getApplicationContext(), GraffitiActivityYY.class);
						startActivityForResult(intent, REQ_CODE_DOODLE);
						break;
					case 9://1D barcode
						// updateHeight disables barcode tools when labelHeight is exactly 6 mm;
						// the panel then closes without adding anything.
						if (labelElementAdapter.isBarCodeEnable()) {
							_drawArea.addSingleView(2, null, null, "");
							setVisibility(2);
						}
						buttonToHide.setVisibility(View.GONE);
						break;
					case 10://QR code
						if (labelElementAdapter.isBarCodeEnable()) {
							_drawArea.addSingleView(3, null, null, "");
							setVisibility(3);
						}
						buttonToHide.setVisibility(View.GONE);
						break;
					case 11://table
						formLayout.setVisibility(View.VISIBLE);
						_drawArea.addSingleView(5, null, null, "");
						setVisibility(5);
						buttonToHide.setVisibility(View.GONE);
						break;
					case 12: //scan
						scanImage();
						break;
					default:
						break;
				}
			}
		});
		// The scroll listener that drives the page arrows is only attached on API 23 and newer;
		// older versions hide both arrows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);
					// When scrolling stops: if the last visible position is the final item, only
					// the back arrow shows; if the first visible position is 0, only the forward
					// arrow shows; otherwise both show. For example, 13 items with positions 9 to
					// 12 visible show only the back arrow.
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
						int lastCompletelyVisibleItemPosition = -1;
						int firstCompletelyVisibleItemPosition = -1;
						if (layoutManager instanceof GridLayoutManager) {
							GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
							lastCompletelyVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
							firstCompletelyVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
						} else if (layoutManager instanceof LinearLayoutManager) {
							LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
							lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
							firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
						} else if (layoutManager instanceof StaggeredGridLayoutManager) {
							StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
							int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
							int[] firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
							staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
							staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
							// A staggered grid reports one position per span, so the largest last
							// position and the smallest first position are used.
							lastCompletelyVisibleItemPosition = findMax(lastPositions);
							firstCompletelyVisibleItemPosition = findMin(firstPositions);
						}
						if (lastCompletelyVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
							ivPreviousPage.setVisibility(View.VISIBLE);
							ivNextPage.setVisibility(View.GONE);
						} else if (firstCompletelyVisibleItemPosition == 0) {
							ivPreviousPage.setVisibility(View.GONE);
							ivNextPage.setVisibility(View.VISIBLE);
						} else {
							ivPreviousPage.setVisibility(View.VISIBLE);
							ivNextPage.setVisibility(View.VISIBLE);
						}
					}
				}

				// Starts from the first entry, so the array must hold at least one value.
				private int findMax(int[] lastPositions) {
					int max = lastPositions[0];
					for (int value : lastPositions) {
						if (value > max) {
							max = value;
						}
					}
					return max;
				}

				private int findMin(int[] firstPositions) {
					int min = firstPositions[0];
					for (int value : firstPositions) {
						if (value < min) {
							min = value;
						}
					}
					return min;
				}
			});
		} else {
			ivNextPage.setVisibility(View.GONE);
			ivPreviousPage.setVisibility(View.GONE);
		}
		LogUtils.i("test", "NewActivityYY");
	}


	/**
	 * Recomputes the displayed label length from the current width, height, blank area, page type
	 * and fixed-length flag, never below 24 mm (a result of 18 becomes 24). The result is stored
	 * in TTYBean for printing and saving, and templateWidthInt is shown rounded to whole mm (69.6
	 * shows as 70mm). When a drag view exists, the canvas frame is resized. Returns the clamped
	 * length.
	 */
	public float updateLength(boolean isDraw) {
		LogUtils.i("updateLength  templateWidthInt:" + templateWidthInt + ": labelHeight:" + labelHeight + ":blankArea:" + blankArea + ":pageTypeInt:" + pageTypeInt);
		float length = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, isDraw);
		if (length < 24) {
			length = 24;
		}
		TTYBean.setDisplayLength(length);
		tvWidth.setText(getString(R.string.length_about) + String.format("%.0f", templateWidthInt) + "mm");
		if (DrawAreaYY.dragView != null) {
			if (templateHeightInt <= 0) {
				templateHeightInt = 1;
			}
			// The frame height is taken from this activity's lb, not from dragView.lb.
			_drawArea.setDrawAreaFrame(false, templateWidthInt, lb.Height, 0, DrawAreaYY.dragView.lb.printInfo.PrintDirect);
		}
		return length;
	}

	public void updatePage() {
		_drawArea.refreshPage();
	}

	/**
	 * Applies labelHeight to the UI. Exactly 6 mm disables the barcode tools; 0 shows the
	 * not-recognizable text; any other value shows the height string with the integer part, so
	 * 12.7 becomes 12mm. With isDraw under the YY theme, the not-recognizable text is shown
	 * whatever the height. The method always ends by recomputing the length.
	 */
	void updateHeight(boolean isDraw) {

		if (labelHeight == 6) {
			labelElementAdapter.setBarCodeEnable(false);
		} else {
			labelElementAdapter.setBarCodeEnable(true);
		}

		String height;
		if (labelHeight == 0) {
			height = getString(R.string.label_is_not_recognizabled);
		} else {
			height = getString(R.string.height) + (int) labelHeight + "mm";
		}
		if (isDraw && SharePreUtil.getTheme() == R.style.YYTheme) {
			tvHeight.setText(getString(R.string.label_is_not_recognizabled));
		} else {
			tvHeight.setText(height);
		}
		updateLength(isDraw);
	}

	@Override
	public void sppConnected(BluetoothDevice device) {
		super.sppConnected(device);
		ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
	}

	@Override
	public void sppDisconnected(String device) {
		super.sppDisconnected(device);
		ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetResult(EventMessage mesageData) {

		// Code 6 asks for the printer's label height to be read again and applied; any other code
		// falls through to the type switch.
		if (mesageData.code == 6) {
			updateHeightWithPostHandle(BasePrinter.getCurrentPrinter().getLabelHeight());
		} else {
			switch (mesageData.type) {
				case "IMPORT_EXCEL_FROM_QQ_WECHAT":
					if (!TextUtils.isEmpty(mesageData.result)) {
						// An excel import is applied only when FinishActivityManager places this
						// editor in its last section and a drag view exists. A successful parse
						// updates the selected element's data panel.
						if (FinishActivityManager.getManager().inLastSection(NewActivityYY.class)) {
							if (DrawAreaYY.dragView != null) {
								setexcel(DrawAreaYY.dragView.lb.excelDataSource, new AnalysisExcelCallback() {
									@Override
									public void analysisSuccess(String tExcelName) {
										addExcelUpdateUI(tExcelName);
									}

									@Override
									public void analysisFailure() {
									}
								});
							}
						}
					}
					break;
				case "DELETE_TIME_ELEMENT":
					// The event carries the time element that the time panel should drop.
					timeAttrYY.removeTimeElement((TimeFamilyElement) mesageData.object);
					break;
			}
		}
	}

	/**
	 * 扫描类型元素
	 */
	private void scanImage() {
		// Offers the camera or the album for text recognition. Both paths mark the image for
		// recognition (the album through openGallery with REQ_SELECT_IMG), so the crop result is
		// read as text rather than inserted. Position 1 is the camera item and any other position
		// opens the album; the menu stays open unless every permission is granted.
		DialogTranparentMenu dialog = new DialogTranparentMenu(getActivity());
		dialog.setParameters(getString(R.string.take_photo), getString(R.string.album), new DialogTranparentMenu.OnMenuClick() {
			@Override
			public void onClick(int position) {
				if (position == 1) {
					PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
						@Override
						public void onGranted(List<String> permissions, boolean all) {
							if (all) {
								destinationFileName = System.currentTimeMillis() + ".png";
								dialog.dismiss();
								destinationFileName = System.currentTimeMillis() + ".png";
								isIdentificationFlag = true;
								TakePhotoUtil.startCamera(NewActivityYY.this, destinationFileName);
							}
						}
					});
				} else {
					PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
						@Override
						public void onGranted(List<String> permissions, boolean all) {
							if (all) {
								dialog.dismiss();
								destinationFileName = System.currentTimeMillis() + ".png";
								openGallery(REQ_SELECT_IMG);
							}
						}
					});
				}
			}
		});
		dialog.show();
	}


	/**
	 * Runs general text recognition on the cropped file with direction detection and joins every
	 * recognized word group with a newline, so groups A and B give "A\nB\n". An empty result shows
	 * a toast. Otherwise the text opens in IdentificationResultActivity for editing, and its
	 * result returns under REQ_EDIT_IDENTIFICATION_RESUL.
	 */
	private void identifyImageContent(String path) {
		File file = new File(path);
		if (TextUtils.isEmpty(path)) {
			return;
		}
		GeneralBasicParams param = new GeneralBasicParams();
		param.setDetectDirection(true);
		param.setImageFile(file);
		NewProgressDialog progressDialog = new NewProgressDialog(getActivity());
		progressDialog.show();
		OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
			@Override
			public void onResult(GeneralResult result) {
				progressDialog.dismiss();
				StringBuffer stringBuffer = new StringBuffer();
				List<WordSimple> wordList = result.getWordList();
				for (WordSimple wordSimple : wordList) {
					stringBuffer.append(wordSimple.getWords());
					stringBuffer.append("\n");
				}
				if (stringBuffer.length() == 0) {
					progressDialog.dismiss();
					TubeToast.show(getString(R.string.image_parsing_empty));
				} else {
					Intent intent = new Intent(getActivity(), IdentificationResultActivity.class);
					intent.putExtra(EXTRA_IDENTIFICATION_CONTENT, stringBuffer.toString());
					startActivityForResult(intent, REQ_EDIT_IDENTIFICATION_RESUL);
				}
			}

			@Override
			public void onError(OCRError error) {
				progressDialog.dismiss();
				TubeToast.show(getString(R.string.image_parsing_failed));
			}
		});
	}

	/**
	 * Extras shared with IdentificationResultActivity: the chosen element type and the recognized
	 * text.
	 */
	public static final String EXTRA_ELEMENT_TYPE = "Element_Type";
	public static final String EXTRA_IDENTIFICATION_CONTENT = "Identification_Content";

	/**
	 * 返回主界面，将识别内容、类型展示
	 */
	private void editIdentificationResult(Intent data) {
		// Type 1 adds text, 2 a 1D barcode and 3 a QR code, each bound to its attribute panel
		// after every view is deselected. Any other type adds nothing but still records a history
		// step. Barcodes accept digits only: 12345 passes, while AB-12 shows a toast and returns
		// before anything is recorded.
		int type = data.getIntExtra(EXTRA_ELEMENT_TYPE, 0);
		String content = data.getStringExtra(EXTRA_IDENTIFICATION_CONTENT);
		_drawArea.unselectedAllView();
		switch (type) {
			case 1:
				Element textElement = _drawArea.addSingleView(1, null, null, null, false, content);
				textAttributesYY2.bindElement(textElement);
				break;
			case 2:
				Pattern PATTERN_ELEMENT_TYPE_1D = Pattern.compile("^[0-9]+$");
				Pattern PATTERN_ELEMENT_TYPE_1DEx = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
				Matcher matcher1D = PATTERN_ELEMENT_TYPE_1D.matcher(content);
				Matcher matcher1DEx = PATTERN_ELEMENT_TYPE_1DEx.matcher(content);
				if (!matcher1D.matches()) {
					TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
					return;
				}
				Element barcodeElement = _drawArea.addSingleView(2, null, null, null, false, content);
				barcodeElement.init();
				b1DAttrYY2.bindElement(barcodeElement);
				break;
			case 3:
				Element qrcodeElement = _drawArea.addSingleView(3, null, null, null, false, content);
				qrcodeElement.init();
				qrCodeAttrYY.bindElement(qrcodeElement);
				break;
		}
		addOperateRecord();
	}

	/**
	 * Asks the draw area for a new history record; it does nothing once finish has set _drawArea
	 * to null.
	 */
	public void addOperateRecord() {
		if (_drawArea != null) {
			_drawArea.addRecord();
		}
	}

	private void jumpIdentificationResult(String content) {
		// Used for scanner results; empty content counts as a failed parse.
		if (!TextUtils.isEmpty(content)) {
			Intent intent = new Intent(this, IdentificationResultActivity.class);
			intent.putExtra(EXTRA_IDENTIFICATION_CONTENT, content);
			startActivityForResult(intent, REQ_EDIT_IDENTIFICATION_RESUL);
		} else {
			TubeToast.show(getString(R.string.image_parsing_failed));
		}
	}

	/**
	 * Time of the last height change that resized elements; updateHeightWithPostHandle shows its
	 * tip at most once every 5 seconds.
	 */
	private long lastUpdateLabelHeight = 0;

	/**
	 * Applies the result of the settings screen (REQ_CODE_PRINT_SETTING_Q1) to dragView.lb and to
	 * the copies kept in this activity. A machine name containing u10 forces blankArea to 0. The
	 * length is taken from the result only when fixedLength is 1, while the height always is
	 * (default 12). Under the Q1 theme the label height also becomes labelHeight. A change of page
	 * type makes every text element adapt to the new paper and records one history step.
	 */
	private void recievedPrintSetting(Intent data) {
		Bundle bundle = data.getExtras();

		int oldPageType = DrawAreaYY.dragView.lb.printInfo.PageType;
		DrawAreaYY.dragView.lb.machineName = bundle.getString("machineName");
		DrawAreaYY.dragView.lb.LabelName = bundle.getString("templateNameString");
		pageTypeInt = bundle.getInt("pageTypeInt", 0);
		DrawAreaYY.dragView.lb.printInfo.PageType = pageTypeInt;
		lb.printInfo.PageType = pageTypeInt;
		DrawAreaYY.dragView.lb.fixedLength = bundle.getInt("fixedLength", 0);
		DrawAreaYY.dragView.lb.alignment = bundle.getInt("alignment", 0);
		blankArea = bundle.getInt("blankArea", 0);
		DrawAreaYY.dragView.lb.printInfo.cutPaper = data.getIntExtra("cutterflag", 0);
		if (SharePreUtil.getMachineName().toLowerCase().contains("u10")) {
			blankArea = 0;
		}
		fixedLength = DrawAreaYY.dragView.lb.fixedLength;
		DrawAreaYY.dragView.lb.printInfo.blankArea = blankArea;
		if (fixedLength == 1) {
			templateWidthInt = bundle.getFloat("templateWidthInt", 70f);
		}
		templateHeightInt = bundle.getFloat("templateHeightInt", 12);
		DrawAreaYY.dragView.lb.Height = templateHeightInt;
		DrawAreaYY.dragView.lb.Width = templateWidthInt;
		// setTagAttribute copies the height into oldHeight before launching; an unchanged height
		// resets oldHeight to 0.
		if (DrawAreaYY.dragView.lb.oldHeight == DrawAreaYY.dragView.lb.Height) {
			DrawAreaYY.dragView.lb.oldHeight = 0;
		}
		//刷新长度信息
		templateHeightInt = DrawAreaYY.dragView.lb.Height;
		if (SharePreUtil.getTheme() == R.style.Q1Theme) {
			DrawAreaYY.dragView.lb.labelHeight = DrawAreaYY.dragView.lb.Height;
			labelHeight = DrawAreaYY.dragView.lb.Height;
		}
		DragViewYY.isTrue = true;

		boolean needUpdateAllText = false;
		if (oldPageType != DrawAreaYY.dragView.lb.printInfo.PageType) {
			//change paper type
			for (Element element : DrawAreaYY.dragView.lb.elements) {
				if (element instanceof TextFamilyElement) {
					TextFamilyElement textFamilyElement = (TextFamilyElement) element;
					// The page type is read from this activity's lb, which was given the same
					// value a few lines above.
					textFamilyElement.changePaperType(this.lb.printInfo.PageType);
					textFamilyElement.resetSize();
					needUpdateAllText = true;
				}
			}
		}
		if (needUpdateAllText) {
			addOperateRecord();
		}
		updateHeight(false);
	}

	private void refreshPrintElments() {
		// After printing, barcode-family elements with ddStep above 0 are initialized again. The
		// loop walks this activity's lb, not dragView.lb.
		for (Element element : this.lb.elements) {
			if (element instanceof BarCodeFamilyElement) {
				if (element.ddStep > 0) {
					element.init();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored. Camera (1000) and picker (1001) results are
		// cropped with UCrop, while REQ_SELECT_IMG and 1003 go through the cropper library. Both
		// crop results then go either to text recognition or into an image element, depending on
		// isIdentificationFlag.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case REQ_CODE_PRINT_SETTING:
				if (data == null) {
					return;
				}

				// Defaults when an extra is missing: speed 3, density 6, cutting 0, blank area 1.
				DrawAreaYY.dragView.lb.printInfo.PrintSpeed = data.getIntExtra("printSpeed", 3);
				DrawAreaYY.dragView.lb.printInfo.PrintDestiny = data.getIntExtra("printDestiny", 6);
				DrawAreaYY.dragView.lb.printInfo.cutPaper = data.getIntExtra("cutPaper", 0);
				DrawAreaYY.dragView.lb.printInfo.blankArea = data.getIntExtra("blankArea", 1);
				blankArea = DrawAreaYY.dragView.lb.printInfo.blankArea;
				break;
			case REQ_CODE_PRINT_SETTING_Q1:
				recievedPrintSetting(data);
				break;
			case REQ_CODE_DOODLE:
				if (data == null) {
					return;
				}
				String imagePath = data.getStringExtra("key_image_path");
				if (TextUtils.isEmpty(imagePath)) {
					return;
				}

				Bitmap bitmap = ImageUtils.createBitmapFromPath(imagePath, getApplicationContext());
				bitmap = BitmapUtils.convertBitmap(bitmap, 0xFFFFFFFF, 0x00000000);
				_drawArea.addSingleView(8, bitmap, logoAttrYY, "");
				break;

			case REQ_CODE_HISTORY://history label
				try {
					// The chosen history template replaces lb. newLabel is called with
					// isResetFrame false, so the frame is kept, and with isOverWride true, so the
					// template's page type is copied into pageTypeInt.
					getIntentData(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				newLabel(false, lb, true);
				updateLength(false);
				break;

			case REQ_SCAN://scan result
				Bundle bundle = data.getExtras();
				jumpIdentificationResult(bundle.getString("result"));
				break;

			case REQ_SELECT_IMG://select img

				if (!TextUtils.isEmpty(data.getData() + "")) {
					CropImage.activity(data.getData()).start(this);
				}
				break;
			case 1003:
				if (!TextUtils.isEmpty(data.getData() + "")) {
					CropImage.activity(data.getData()).start(this);
				}
				break;
			case 1000:
				// The camera wrote to the cache directory under destinationFileName, which was set
				// before launch; the file's FileProvider URI is then cropped with UCrop.
				final File file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
				Uri imageUri = FileProvider.getUriForFile(this, "com.telrovex.pandaprint.fileprovider", file);
				if (imageUri != null) {
					startCrop(imageUri);
				} else {
					TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
				}
				break;
			case 1001:
				if (data != null && data.getData() != null) {
					startCrop(data.getData());
				} else {
					TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
				}
				break;
			case REQ_EDIT_IDENTIFICATION_RESUL:
				editIdentificationResult(data);
				break;
			case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
				// Cropper library result: the path of the cropped file is routed by
				// isIdentificationFlag.
				Uri imuri = CropImage.getActivityResult(data).getUri();
				LogUtils.i("img", "******get out cut imgUri:" + imuri);
				if (TextUtils.isEmpty(imuri + "")) {
					return;
				}
				if (isIdentificationFlag) {
					identifyImageContent(imuri.getPath());
				} else {
					uploadImage(imuri.getPath());
				}
				break;
			case UCrop.REQUEST_CROP:
				final Uri resultUri = UCrop.getOutput(data);
				if (isIdentificationFlag) {
					identifyImageContent(resultUri.getPath());
				} else {
					uploadImage(resultUri.getPath());
				}
				break;
			case REQ_PRINT_LABEL:
				refreshPrintElments();
				break;
			case 2424:
				// Returns the chosen excel file name, which is shown on the selected element's
				// data panel.
				String excelName = data.getStringExtra("name");
				DrawAreaYY.dragView.excelFileName = excelName;
				addExcelUpdateUI(excelName);
				break;
			case 9961:
				// 9961 and 9962 bring back a scanned string and show it in an input dialog.
				// Confirmed non-empty text goes to the QR panel (9961) or the 1D barcode panel
				// (9962) through Currency.
				result = data.getExtras().getString("result");
				new TagAttributeInputDialog(this, getString(R.string.wenbenneirong), getString(R.string.shuruwenben), -1, result, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
					@Override
					public void onInputDialogComfirm(String text) {
						if (!TextUtils.isEmpty(text)) {
							qrCodeAttrYY.Currency(text);
						} else {
							TubeToast.show(getString(R.string.template_name_cannot_be_empty));
						}
					}
				});
				break;
			case 9962:
				result = data.getExtras().getString("result");
				new TagAttributeInputDialog(this, getString(R.string.wenbenneirong), getString(R.string.shuruwenben), -1, result, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
					@Override
					public void onInputDialogComfirm(String text) {
						if (!TextUtils.isEmpty(text)) {
							b1DAttrYY2.Currency(text);
						} else {
							TubeToast.show(getString(R.string.template_name_cannot_be_empty));
						}
					}
				});
				b1DAttrYY2.Currency(result);
				break;

			case 10011:
				// The picked image is resolved to a file path, wrapped in a FileProvider URI and
				// cropped, and the cropped path is kept in picturepath. If no path can be
				// resolved, a toast is shown and nothing else happens.
				Uri uri = data.getData();
				String picPatg = TakePhotoUtil.getPath(this, uri);
				File f;
				if (!TextUtils.isEmpty(picPatg)) {
					f = new File(picPatg);
				} else {
					f = null;
					TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
					break;
				}
				Uri picuri = FileProvider.getUriForFile(this, "com.telrovex.pandaprint.fileprovider", f);
				picturepath = TakePhotoUtil.cropImageUri(picuri, this);
				break;
		}
	}

	/**
	 * Uploads the excel file whose path is stored in SharePreUtil to the /excel endpoint, together
	 * with the user id. On success the contents of excelDataSource are replaced in place with the
	 * parsed rows, so the caller's list is updated (usually dragView.lb.excelDataSource). An empty
	 * stored path returns without any callback. A request failure or an empty body reports
	 * analysisFailure, and a non-success code shows the server's message.
	 */
	public void setexcel(List<List<String>> excelDataSource, AnalysisExcelCallback analysisExcelCallback) {

		final String excelpath = SharePreUtil.getExcelpath();
		if (TextUtils.isEmpty(excelpath)) {

			return;
		}
		NewProgressDialog newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
		newProgressDialog.show();
		HashMap<String, String> params = new HashMap<>();
		params.put("userId", SharePreUtil.getUserId());
		final File file = new File(excelpath);
		HttpUtil.postFile(getActivity(), params, "/excel", file.getName(), file, new HttpCallBack<List<List<String>>>() {
			@Override
			public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {

				if (response.isSuccess()) {
					if (newProgressDialog != null) {
						newProgressDialog.dismiss();
					}
					if (response != null && response.getData() != null) {
						excelDataSource.clear();
						excelDataSource.addAll(response.getData());
						DrawAreaYY.dragView.excelFileName = file.getName();
						if (analysisExcelCallback != null) {
							analysisExcelCallback.analysisSuccess(DrawAreaYY.dragView.excelFileName);
						}
					} else {
						if (analysisExcelCallback != null) {
							analysisExcelCallback.analysisFailure();
						}
					}
				} else {
					ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
					newProgressDialog.dismiss();
				}
			}

			@Override
			public void callBackWhenFail(String errorMsg) {
				if (newProgressDialog != null) {
					newProgressDialog.dismiss();
				}
				if (!TextUtils.isEmpty(errorMsg)) {
					TubeToast.show(errorMsg);
				}
				if (analysisExcelCallback != null) {
					analysisExcelCallback.analysisFailure();
				}
			}
		});
	}


	/**
	 * Inserts the image at imgPath as an image element and then deletes the file. Bitmaps larger
	 * than 10 MB (more than 10240 KB after dividing by 1024) are scaled to one eighth of each
	 * side, so 4000×3000 becomes 500×375.
	 */
	void uploadImage(String imgPath) {
		if (TextUtils.isEmpty(imgPath) || imgPath.split("/").length < 1) {
			return;
		}
		Bitmap bitmaoFromSd = TakePhotoUtil.getBitmaoFromSd(imgPath);
		long bitmapSize = BitmapUtils.getBitmapSize(bitmaoFromSd) / 1024;
		if (bitmapSize > 10 * 1024) {
			bitmaoFromSd = BitmapUtils.scaleBitmap(bitmaoFromSd, bitmaoFromSd.getWidth() / 8, bitmaoFromSd.getHeight() / 8);
		}


		_drawArea.addSingleView(4, bitmaoFromSd, null, "");
		setVisibility(4);
		// The cropped file is deleted once its bitmap has been placed on the canvas.
		File iconFile = new File(imgPath);
		if (iconFile.exists()) {
			iconFile.delete();
		}
	}

	/**
	 * UCrop writes its output to the cache directory under destinationFileName, at most 500×500,
	 * as PNG, with free-style cropping. The result arrives as UCrop.REQUEST_CROP.
	 */
	private void startCrop(Uri uri) {
		LogUtils.i("icon", "uri:" + uri);
		UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
		UCrop.Options options = new UCrop.Options();
		uCrop.withMaxResultSize(500, 500);
		options.setCompressionFormat(Bitmap.CompressFormat.PNG);
		// 设置图片压缩质量
		options.setCompressionQuality(20);
		//显示底部按钮
		options.setHideBottomControls(false);
		options.setFreeStyleCropEnabled(true);
		uCrop.withOptions(options);
		uCrop.start(this);
	}

	void getPermissions() {
		// Photo or album for inserting an image. Both paths clear isIdentificationFlag (the album
		// through openGallery(1003)), so the crop result becomes an image element.
		SelectImageDialog dialog = new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
			@Override
			public void onTakePhotoClickListener() {
				PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean all) {
						if (all) {
							destinationFileName = System.currentTimeMillis() + ".png";
							isIdentificationFlag = false;
							TakePhotoUtil.startCamera(NewActivityYY.this, destinationFileName);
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
							destinationFileName = System.currentTimeMillis() + ".png";
							openGallery(1003);
						}
					}
				});
			}
		});
	}


	private void openGallery(final int requestCode) {
		// The request code decides where the crop result goes: REQ_SELECT_IMG marks it for text
		// recognition, and any other code for insertion.
		isIdentificationFlag = requestCode == REQ_SELECT_IMG;
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, requestCode);
	}

	private void clickRevoke() {
		// Revoke and redo first return the bottom bar to the palette, then step through the
		// history and refresh the selected state of both buttons.
		if (_drawArea.canRevoke()) {
			showElementSelect();
			_drawArea.revoke();
			refreshRedoAndRevokeStatus();
		} else {
			TubeToast.show(getString(R.string.revoke_list_empty));
		}
	}

	private void clickRedo() {
		if (_drawArea.canRedo()) {
			showElementSelect();
			_drawArea.reDo();
			refreshRedoAndRevokeStatus();
		} else {
			TubeToast.show(getString(R.string.redo_list_empty));
		}
	}

	public void refreshRedoAndRevokeStatus() {
		// A selected button means a step is available in that direction.
		ivRedo.setSelected(_drawArea.canRedo());
		ivRevoke.setSelected(_drawArea.canRevoke());
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//back
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back asks whether to save when the revoke list holds more than one record, and
			// consumes the key; newLabel clears this list when a label is loaded. Otherwise the
			// activity is finished through FinishActivityManager before the default handling runs.
			if (DrawAreaYY.revokeList != null && DrawAreaYY.revokeList.size() > 1) {
				showBackDialog();
				return true;
			}
			FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showBackDialog() {
		new SaveTemplateDialogUtils(NewActivityYY.this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
			@Override
			public void onClickListener(int whick) {
				// Choice 1 saves over the same template and then closes; choice 2 closes without
				// saving; any other choice does nothing.
				if (whick == 1) {//保存并退出
					saveTemplate(true, true);
				} else if (whick == 2) {//不保存
					FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
				}
			}
		});
	}

	void saveTemplate(final boolean isTemp, final boolean needfinish) {
		saveTemplate(isTemp, needfinish, DrawAreaYY.dragView.lb.LabelName);
	}

	/**
	 * Prepares the canvas (deselects, resets table cell selection, redraws), clears undo and redo,
	 * clones the label and renders a preview sized to fit a 346dp by 120dp box, using the smaller
	 * of the two scale factors. For example, if those dimensions resolve to 346 and 120 px, a
	 * 70×12 label gives 4.94 against 10, so 4.94 is used. With a session id and a network
	 * connection, the preview and template are uploaded; otherwise the label is stored locally.
	 * Exceptions are only logged.
	 */
	void saveTemplate(final boolean isTemp, final boolean needfinish, String name) {
		String userId = SharePreUtil.getSessionId();
		boolean isNetworkConnected = HttpUtil.isNetworkConnected(this);
		DrawAreaYY.dragView.setUnSelected();
		for (Element element : DrawAreaYY.dragView.lb.elements) {
			if (element.type == 5) {
				((TableFamilyElement) element).callarray = "";
				element.init();
			}
		}
		DrawAreaYY.dragView.invalidate();
		DrawAreaYY.dragView.refreshImage();
		DrawAreaYY.redoList.clear();
		DrawAreaYY.revokeList.clear();
		hvScrollView.invalidate();
		final Label tempLabel;
		try {
			tempLabel = DrawAreaYY.dragView.lb.clone();
			float scale = getResources().getDimension(R.dimen._346dp) / tempLabel.Width
					< getResources().getDimension(R.dimen._120dp) / tempLabel.Height ?
					getResources().getDimension(R.dimen._346dp) / tempLabel.Width
					:
					getResources().getDimension(R.dimen._120dp) / tempLabel.Height;

			Bitmap bitmap = ((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).createBitmap(tempLabel, scale, false);

			newProgressDialog = new NewProgressDialog(NewActivityYY.this, getString(R.string.saving));
			newProgressDialog.show();
			// Without an edit-area image, background elements (type 16) are removed from the
			// clone's element list before saving.
			if (DrawAreaYY.dragView.lb.currentEditAreaImage == null) {
				List<Element> elements = tempLabel.elements;
				Iterator<Element> iterator = elements.iterator();
				while (iterator.hasNext()) {
					if (iterator.next().type == 16) {
						iterator.remove();
					}
				}
			}
			if (!TextUtils.isEmpty(userId) && isNetworkConnected) {
				LogUtils.i("ms", "in NewActivityYY labelName:" + name + ":bmp:" + bitmap + ":imageName:" + DrawAreaYY.dragView.lb.LabelId + ".jpg");
				uploadPreview(name, bitmap, DrawAreaYY.dragView.lb.LabelId + ".jpg", newProgressDialog, isTemp, needfinish);
			} else {
				// Saving as new while offline gives the clone a fresh id: new_puty plus the
				// current time. addTemplate treats that prefix as an id that was never uploaded.
				// The saved width is the display length last stored in TTYBean.
				if (!isTemp) {
					tempLabel.LabelId = "new_puty" + System.currentTimeMillis();
				}
				tempLabel.Width = TTYBean.getDisplayLength();
				UtilYY.saveLabel(BitmapUtils.bitmapToBase64(bitmap), tempLabel, "", 3, new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						newProgressDialog.dismiss();
						// saveLabel reports success as what 1 with a positive arg1. Success
						// refreshes the personal template list and closes the editor when
						// needfinish is set.
						if (msg.what == 1 && msg.arg1 > 0) {
							TubeToast.show(getString(R.string.save_succ));
							EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
							if (needfinish) {
								FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
							}
						} else {
							TubeToast.show(getString(R.string.save_failed));
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the preview to a file named after the label id and uploads it to /fileuploadnochange.
	 * On code "0" with data, the returned file URL goes to addTemplate and the local file is
	 * deleted. Every failure path dismisses the progress dialog and reports the error.
	 */
	void uploadPreview(final String labelName, final Bitmap bmp, final String imageName, final NewProgressDialog newProgressDialog, final boolean isTemp, final boolean needfinish) {
		final File file = BitmapUtils.saveBitmapFile(bmp, imageName);
		HashMap<String, String> params = new HashMap<>();
		HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", imageName, file, new HttpCallBack<FileUpload.DataBean>() {

			@Override
			public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> object) {

				if (null != object) {
					if ("0".equals(object.getCode())) {
						if (null != object.getData()) {
							addTemplate(labelName, object.getData().getFile_url(), newProgressDialog, isTemp, needfinish);
							if (file.exists()) {
								file.delete();
							}
						} else {
							if (newProgressDialog != null) {
								newProgressDialog.dismiss();
							}
							TubeToast.show(getString(R.string.image_upload_failed));
						}
					} else {
						if (newProgressDialog != null) {
							newProgressDialog.dismiss();
						}
						ReturnCodeUtils.show(getActivity(), object.getCode(), object.getDesc());
					}
				} else {
					if (newProgressDialog != null) {
						newProgressDialog.dismiss();
					}
					ReturnCodeUtils.show(getActivity());
				}
			}

			@Override
			public void callBackWhenFail(String error) {
				if (newProgressDialog != null) {
					newProgressDialog.dismiss();
				}
				TubeToast.show(error);
			}
		});
	}

	/**
	 * Sends the whole template as form fields in one request and stops early if the activity is no
	 * longer alive. template_id is sent only when isTemp is true and the label has a non-empty id
	 * that does not start with new_puty; in every other case no template id is sent.
	 */
	void addTemplate(String tempName, String preImg, final NewProgressDialog newProgressDialog, boolean isTemp, final boolean needfinish) {
		HashMap<String, String> params = new HashMap<>();
		params.put("method", "templateTube.upload");

		if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null) {
			if (!isAlive()) {
				return;
			}
			if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.LabelId) && !DrawAreaYY.dragView.lb.LabelId.startsWith("new_puty") && isTemp) {
				params.put("template_id", DrawAreaYY.dragView.lb.LabelId);
			}

			if (SharePreUtil.getTheme() == R.style.Q1Theme) {
				// A one-entry model list, chosen by theme, is sent as JSON.
				int[] arrayModel = {29};
				params.put("arrayModel", gson.toJson(arrayModel));
			} else {
				int[] arrayModel = {28};
				params.put("arrayModel", gson.toJson(arrayModel));
			}
			params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
			params.put("content", UtilYY.convertElements2Json(DrawAreaYY.dragView.lb.elements));
			params.put("template_name", "" + tempName);

			UtilYY.getDisplayLength(templateWidthInt, templateHeightInt, DrawAreaYY.dragView.lb.printInfo.blankArea, DrawAreaYY.dragView.lb.printInfo.PageType, DrawAreaYY.dragView.lb.fixedLength, false);
			params.put("width", String.valueOf(TTYBean.getDisplayLength()));
			if (SharePreUtil.getTheme() == R.style.Q1Theme) {
				params.put("height", String.valueOf(templateHeightInt));
			} else {
				// Outside the Q1 theme the height is the printer-reported labelHeight cut to whole
				// mm, and it is sent as 6 when that is 0.
				String strLabelHeight = String.valueOf((int) labelHeight);
				params.put("height", (int) labelHeight == 0 ? "6" : strLabelHeight);
			}
			params.put("offset_x", "" + DrawAreaYY.dragView.lb.offsetX);
			params.put("offset_y", "" + DrawAreaYY.dragView.lb.offsetY);
			params.put("preview_image", preImg);
			params.put("print_direction", "" + DrawAreaYY.dragView.lb.printInfo.PrintDirect);
			params.put("paper_type", "" + DrawAreaYY.dragView.lb.printInfo.PageType);
			params.put("cableLabel", "" + 0);
			params.put("tailDirection", "" + 0);
			params.put("tailLength", "" + 0);
			params.put("print_concentration", "" + 6);
			params.put("mirrorLabelType", "" + 0);
			params.put("print_speed", "" + 3);
			params.put("blankArea", "" + DrawAreaYY.dragView.lb.printInfo.blankArea);
			String backImg2 = DrawAreaYY.dragView.lb.backGroundImageUrl2;
			params.put("background_image", backImg2 == null ? "" : backImg2);
			params.put("rfidMode", "" + DrawAreaYY.dragView.lb.rfidMode);
			params.put("rfidDataMode", "" + DrawAreaYY.dragView.lb.rfidDataMode);
			params.put("rfidDataStep", "" + DrawAreaYY.dragView.lb.rfidDataStep);
			params.put("rfidContent", DrawAreaYY.dragView.lb.rfidContent);
			params.put("rfidDataSourceColIndex", "" + DrawAreaYY.dragView.lb.rfidDataSourceColIndex);
			// The RFID column name is taken from the header row only when that row has the index;
			// for example, index 2 with a three-column header gives its third entry. Otherwise an
			// empty name is sent.
			if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > DrawAreaYY.dragView.lb.rfidDataSourceColIndex && DrawAreaYY.dragView.lb.rfidDataSourceColIndex >= 0) {
				params.put("rfidDataSourceColName", DrawAreaYY.dragView.lb.excelDataSource.get(0).get(DrawAreaYY.dragView.lb.rfidDataSourceColIndex));
			} else {
				params.put("rfidDataSourceColName", "");
			}
			// With excel rows, tExcelState is 1 and the rows go as JSON along with the file name;
			// without rows, 0 and empty strings are sent.
			if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
				params.put("tExcelState", "" + 0);
				params.put("tExcelContent", "");
				params.put("tExcelName", "");
			} else {
				params.put("tExcelState", "" + 1);
				params.put("tExcelContent", new Gson().toJson(DrawAreaYY.dragView.lb.excelDataSource));
				params.put("tExcelName", DrawAreaYY.dragView.excelFileName);
			}
			params.put("fixedLength", String.valueOf(DrawAreaYY.dragView.lb.fixedLength));
			params.put("templateVersion", AppUtil.TEMPLATE_VERSION);
			params.put("alignment", String.valueOf(DrawAreaYY.dragView.lb.alignment));
			LogUtils.i("send alignment:" + DrawAreaYY.dragView.lb.alignment);
			// A label without an update time gets the current local time, formatted as yyyy-MM-dd
			// HH:mm:ss.
			if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.updateTime)) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				DrawAreaYY.dragView.lb.updateTime = format.format(new Date());
			}
			params.put("updateTime", DrawAreaYY.dragView.lb.updateTime);

			params.put("client_type", "1");
			LogUtils.i("upload map:" + params);

			HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
				@Override
				public void callBackWhenSuccess(SimpleResponse<Object> object) {

					if (newProgressDialog != null) {
						newProgressDialog.dismiss();
					}
					if (!isAlive()) {
						return;
					}
					// Success refreshes the template list, closes TemplateAttributeActivityYY and,
					// when needfinish is set, this editor. The code -6 starts another save with
					// isTemp true and no finish.
					if (object.isSuccess()) {
						TubeToast.show(getString(R.string.save_succ));

						EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
						closeMiddlePage();
						if (needfinish) {
							FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
						}
					} else {

						ReturnCodeUtils.show(getActivity(), object.getCode(), object.getDesc());
						if ("-6".equals(object.getCode())) {
							saveTemplate(true, false);
						}
					}
				}

				@Override
				public void callBackWhenFail(String error) {
					if (newProgressDialog != null) {
						newProgressDialog.dismiss();
					}
					TubeToast.show(error);
				}
			});
		}
	}

	void closeMiddlePage() {
		// Finishes the template-attribute screen through FinishActivityManager.
		FinishActivityManager.getManager().finishActivity(TemplateAttributeActivityYY.class);
	}


	private void getIntentData(Intent data) {
		// Builds a fresh lb from launch or history-result extras. Type 1 gets a random id; other
		// types keep lid when it is given. Print density and speed fall back to 6 and 3 when the
		// extra is not numeric. Machine names containing U10 force the label's blankArea to 0, and
		// names containing 210E force page type 2 and turn a blankArea of 0 into 2. A scale of
		// exactly 1.0 sets notifyScale instead of parsing elements, so a caller that reads
		// isNotifyScale can parse them later with initLableElements.
		lb = new Label("", 100, 100);
		Bundle bundle = data.getExtras();
		int type = bundle.getInt("type", 0);

		int ddstep = bundle.getInt("ddStep", 0);
		lb.printInfo.ddStep = ddstep;

		float scale = bundle.getFloat("scale");
		if (scale != 0) {
			lb.scale = scale;
		}
		if (type == 1) {
			lb.LabelId = Label.randomLabelId();
		} else {
			String labelId = data.getStringExtra("lid");
			if (!TextUtils.isEmpty(labelId)) {
				lb.LabelId = labelId;
			}
		}
		try {
			String pd = bundle.getString("printDestiny", "6");
			lb.printInfo.PrintDestiny = (isInteger(pd) ? Integer.valueOf(pd) : 6);
			String ps = bundle.getString("printSpeed", "3");
			lb.printInfo.PrintSpeed = (isInteger(ps) ? Integer.valueOf(ps) : 3);

		} catch (Exception e) {
			e.printStackTrace();
		}

		lb.machineName = bundle.getString("machineName");
		lb.templateVersion = bundle.getString("templateVersion");
		LogUtils.i("templateVersion:" + lb.templateVersion);
		lb.printInfo.cutPaper = bundle.getInt("cutterflag", 0);
		lb.printInfo.moveX = bundle.getFloat("moveX", 0);
		lb.printInfo.moveY = bundle.getFloat("moveY", 0);
		lb.LabelName = bundle.getString("templateNameString");
		lb.Width = bundle.getFloat("templateWidthInt", 70);
		lb.Height = bundle.getFloat("templateHeightInt", 10);
		lb.alignment = bundle.getInt("alignment", 0);
		blankArea = bundle.getInt("blankArea", 0);
		String machineName = SharePreUtil.getMachineName();
		if (machineName.toUpperCase().contains("U10")) {
			lb.printInfo.blankArea = 0;
		} else {
			lb.printInfo.blankArea = blankArea;
		}
		lb.printInfo.PrintDirect = bundle.getInt("printDirectInt", 0);
		lb.isCableLabelInt = bundle.getInt("isCableLabelInt", 0);
		lb.tailDirectionInt = bundle.getInt("tailDirectionInt", 1);
		lb.tailLengthDouble = bundle.getDouble("tailLengthDouble", 0);
		lb.mirrorLabelType = bundle.getInt("mirrorLabelType", 0);
		lb.offsetX = bundle.getDouble("offsetX", 0);
		lb.offsetY = bundle.getDouble("offsetY", 0);
		lb.backGroundImageUrl2 = bundle.getString("background_image");
		checkOldVersionBackground();
		isShowPrintPage = bundle.getBoolean("isShowPrintPage", false);
		tExcelName = data.getStringExtra("tExcelName");
		int actionType = bundle.getInt("actionType", 0);
		// filterLable runs before templateWidthInt is copied from lb.Width, so any width it sets
		// is the one used.
		UtilYY.filterLable(lb);
		templateWidthInt = lb.Width;
		if (actionType == 4) {
			StaticVariable.createLevel = 2;
		}
		fixedLength = bundle.getInt("fixedLength", 0);
		pageTypeInt = bundle.getInt("pageTypeInt", 2);


		if (machineName.toUpperCase().contains("210E")) {
			pageTypeInt = 2;
			blankArea = blankArea == 0 ? 2 : blankArea;
			lb.printInfo.blankArea = blankArea;
		}
		lb.printInfo.PageType = pageTypeInt;
		lb.fixedLength = fixedLength;

		if (lb.scale == 1.0f) {
			notifyScale = true;
		} else {
			initLableElements(lb.scale);
		}

	}

	/**
	 * A backGroundImageUrl2 that names a drawable resource is moved to backGroundImageUrl and
	 * cleared, so it is drawn as the edit-area background instead of being downloaded as a label
	 * image.
	 */
	private void checkOldVersionBackground() {
		if (!TextUtils.isEmpty(lb.backGroundImageUrl2)) {
			if (AppUtil.getResourceDrawableId(getActivity(), lb.backGroundImageUrl2) > 0) {
				//旧版本是本地地址图片 直接拿过来给新版本的backGroundImageUrl（正在生效用的背景图片地址
				lb.backGroundImageUrl = lb.backGroundImageUrl2;
				lb.backGroundImageUrl2 = null;
			}
		}
	}

	/**
	 * True while elements still need parsing because the label arrived with scale 1.0;
	 * initLableElements clears it.
	 */
	private boolean notifyScale = false;

	public boolean isNotifyScale() {
		return notifyScale;
	}

	/**
	 * Parses templateData (null treated as "[]") into elements at the given scale. The edit-area
	 * background is taken from the image URL of the first type-16 element.
	 */
	public void initLableElements(float scale) {
		lb.scale = scale;
		String data = templateData == null ? "[]" : templateData;
		lb.elements = UtilYY.convertJson2Elements(this, lb, data, 0);

		for (int i = 0; i < lb.elements.size(); i++) {
			if (16 == lb.elements.get(i).type) {
				ImageFrameFamily imageFramFamily = (ImageFrameFamily) lb.elements.get(i);
				lb.backGroundImageUrl = imageFramFamily.imageUrlString;
				break;
			}
		}
		notifyScale = false;
	}

	/**
	 * Turns a template from the select panel into a new lb with a null id, so addTemplate sends no
	 * template_id for it. Text fields that StringUtils.isInteger rejects fall back to defaults:
	 * page type 1, direction 0, density 6, speed 3. An empty model list is filled from
	 * adaptationModel. Machine-name rules follow: U10 forces the label's blankArea to 0; U20 uses
	 * the current template version and forces fixed length for page types other than 2; 210E
	 * forces page type 2 and turns a blank area of 0 into 2. Elements and excel data come from the
	 * bean, then newLabel rebuilds the frame.
	 */
	private void setTempLateParticulars(TemplateGet.DataBean itBean) {
		try {
			lb = new Label("", 100, 100);
			lb.LabelId = null;
			lb.LabelName = itBean.getTemplate_name();
			String paper_type = itBean.getPaper_type();
			if (TextUtils.isEmpty(paper_type) || !StringUtils.isInteger(paper_type)) {
				lb.printInfo.PageType = 1;
			} else {
				lb.printInfo.PageType = Double.valueOf(paper_type).intValue();
			}
			StaticVariable.createLevel = 4;
			lb.backGroundImageUrl2 = TextUtils.isEmpty(itBean.getBackground_image()) ? "" : itBean.getBackground_image();
			checkOldVersionBackground();
			lb.preview_image = itBean.getPreview_image();
			String width = itBean.getWidth();
			lb.Width = NumberUtil.convertFloat(width);
			lb.Height = NumberUtil.convertFloat(itBean.getHeight());
			String print_direction = itBean.getPrint_direction();
			if (TextUtils.isEmpty(print_direction) || !StringUtils.isInteger(print_direction)) {
				lb.printInfo.PrintDirect = 0;
			} else {
				lb.printInfo.PrintDirect = Double.valueOf(print_direction).intValue();
			}
			String adaptationModel = itBean.getAdaptationModel();
			if (TextUtils.isEmpty(adaptationModel) || !StringUtils.isInteger(adaptationModel)) {
				adaptationModel = "0";
			}
			if (itBean.getArrayModel() == null || itBean.getArrayModel().length <= 0) {
				itBean.setArrayModel(new int[]{Integer.valueOf(adaptationModel)});
			}
			lb.printInfo.arrayModel = itBean.getArrayModel();
			lb.printInfo.series = itBean.getSeries();
			lb.offsetX = itBean.getOffset_x();
			lb.offsetY = itBean.getOffset_y();
			lb.printInfo.PrintDestiny = !StringUtils.isInteger(itBean.getPrint_concentration()) ? 6 : Integer.valueOf(itBean.getPrint_concentration());
			lb.printInfo.PrintSpeed = !StringUtils.isInteger(itBean.getPrint_speed()) ? 3 : Integer.valueOf(itBean.getPrint_speed());
			lb.fixedLength = itBean.getFixedLength();
			lb.alignment = itBean.getAlignment();
			lb.printInfo.blankArea = itBean.getBlankArea();
			lb.updateTime = itBean.getUpdateTime();
			blankArea = itBean.getBlankArea();
			String machineName = SharePreUtil.getMachineName();
			lb.machineName = machineName;
			if (machineName.toUpperCase().contains("U10")) {
				lb.printInfo.blankArea = 0;
			} else {
				lb.printInfo.blankArea = blankArea;
			}
			if (machineName.toUpperCase().contains("U20")) {
				lb.templateVersion = AppUtil.TEMPLATE_VERSION;
			} else {
				lb.templateVersion = itBean.getTemplateVersion();
			}
			UtilYY.filterLable(lb);
			// fixedLength is set again from the bean after filterLable, so the bean's value is
			// kept.
			lb.fixedLength = itBean.getFixedLength();
			fixedLength = lb.fixedLength;
			pageTypeInt = lb.printInfo.PageType;
			if (machineName.toUpperCase().contains("210E")) {
				pageTypeInt = 2;
				blankArea = blankArea == 0 ? 2 : blankArea;
				lb.printInfo.blankArea = blankArea;
			}
			if (machineName.toUpperCase().contains("U20")) {
				if (lb.printInfo.PageType != 2) {
					lb.fixedLength = 1;
				}
			}
			templateData = itBean.getContent();
			tExcelContent = itBean.gettExcelContent();
			tExcelName = itBean.gettExcelName();
			String data = templateData == null ? "[]" : templateData;
			// The editable length is derived from the stored width using the final blank area,
			// page type and fixed-length values.
			templateWidthInt = UtilYY.getViewLength(lb.Width, lb.Height, lb.printInfo.blankArea, lb.printInfo.PageType, lb.fixedLength);
			lb.elements = UtilYY.convertJson2Elements(this, lb, data, 0);
			for (int i = 0; i < lb.elements.size(); i++) {
				if (16 == lb.elements.get(i).type) {
					ImageFrameFamily imageFramFamily = (ImageFrameFamily) lb.elements.get(i);
					lb.backGroundImageUrl = imageFramFamily.imageUrlString;
					break;
				}
			}
			newLabel(true, lb, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showElementSelect() {
		// Returns the bottom bar to the palette and hides the rotate and delete buttons.
		setVisibility(llTab.getId());
		ivRotateElement.setVisibility(View.GONE);
		ivDeleteElement.setVisibility(View.GONE);
		buttonToHide.setVisibility(View.VISIBLE);
	}

	/**
	 * Installs newLabel in the drag view and rebuilds everything that depends on it. It clears
	 * undo and redo, recomputes templateWidthInt, re-creates the frame if requested, and loads the
	 * label image (backGroundImageUrl2, .png or .jpg only, downloaded) and the edit-area
	 * background (backGroundImageUrl, a drawable name or a remote file). It then parses
	 * tExcelContent, refreshes height and length, and adjusts text font sizes. Under the Q1 and YY
	 * themes labelHeight becomes the label's Height, and isOverWride also copies the page type.
	 */
	private void newLabel(boolean isResetFrame, Label newLabel, boolean isOverWride) {
		if (newLabel == null) {
			return;
		}


		templateHeightInt = newLabel.Height;


		if (DrawAreaYY.redoList != null) {
			DrawAreaYY.redoList.clear();
		}
		if (DrawAreaYY.revokeList != null) {
			DrawAreaYY.revokeList.clear();
		}
		backGroundLoaded = false;
		editAreaImageLoaded = false;

		templateWidthInt = UtilYY.getViewLength(newLabel.Width, newLabel.Height, newLabel.printInfo.blankArea, newLabel.printInfo.PageType, newLabel.fixedLength);
		if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
			newLabel.labelHeight = 9;
			labelHeight = newLabel.Height;
			if (isOverWride) {
				pageTypeInt = newLabel.printInfo.PageType;
			}
			templateWidthInt = UtilYY.getViewLength(newLabel.Width, newLabel.Height, newLabel.printInfo.blankArea, newLabel.printInfo.PageType, newLabel.fixedLength);
		}

		if (isResetFrame) {
			// Re-creating the frame installs an unselect listener that returns to the palette when
			// the selection is cleared.
			_drawArea.setDrawAreaFrame(isResetFrame, newLabel.Width, newLabel.Height, false, 0, newLabel.printInfo.PrintDirect, new BaseDragYY.OnUnSelected() {
				@Override
				public void onUnSelected() {
					showElementSelect();
				}
			});
		}
		//=====设置画板背景图片和编辑区背景图片=====

		DrawAreaYY.dragView.lb = newLabel;
		DrawAreaYY.dragView.lb.currentEditAreaImage = null;
		blankArea = DrawAreaYY.dragView.lb.printInfo.blankArea;
		if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl2)) {
			if (DrawAreaYY.dragView.lb.backGroundImageUrl2.toLowerCase().endsWith(".png") || DrawAreaYY.dragView.lb.backGroundImageUrl2.toLowerCase().endsWith(".jpg")) {
				downloadBackground(DrawAreaYY.dragView.lb.backGroundImageUrl2, new CallbackUtils() {
					@Override
					public void onCallback(boolean result, Object o) {
						if (result) {
							if (DrawAreaYY.dragView == null) {
								// If the drag view does not exist yet, the bitmap is handed to the
								// handler, which retries every 500 ms.
								handler.sendMessageDelayed(Message.obtain(handler, MSG_RELOAD_BACKGROUND, o), 500);
							} else {
								Bitmap backgroundImage = (Bitmap) o;
								Bitmap temp = BitmapUtils.resizeBitmap(backgroundImage, backgroundImage.getWidth(), backgroundImage.getHeight());
								DrawAreaYY.dragView.lb.currentLabelImage = temp;
								DrawAreaYY.dragView.tempCurrentLabelImage = temp;
								backGroundLoaded = true;
								// The history record is added here only when the edit-area
								// background has also finished; otherwise that load adds it.
								if (editAreaImageLoaded) {
									_drawArea.addRecord();
								}
								DrawAreaYY.dragView.invalidate();
								DrawAreaYY.dragView.refreshImage();
								DragViewYY.isTrue = true;
							}
						}

					}
				});
			}
		} else {
			backGroundLoaded = true;
			DrawAreaYY.dragView.lb.currentLabelImage = null;
			DrawAreaYY.dragView.tempCurrentLabelImage = null;
		}
		if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl)) {
			final String backgroundImageUrl = DrawAreaYY.dragView.lb.backGroundImageUrl;
			// A drawable resource is decoded at once and added as a type-16 background element. A
			// remote name is fetched with Glide, relative to HttpUtil.httpsUrlPhoto.
			if (AppUtil.getResourceDrawableId(getActivity(), backgroundImageUrl) > 0) {
				editAreaImageLoaded = true;
				Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), AppUtil.getResourceDrawableId(getActivity(), DrawAreaYY.dragView.lb.backGroundImageUrl));
				DrawAreaYY.dragView.lb.currentEditAreaImage = backgroundImage;
				_drawArea.addSingleView(16, backgroundImage, backgroundAttrYY, backgroundImageUrl);
			} else {
				Glide.with(getBaseContext())
						.asFile()
						.load(HttpUtil.httpsUrlPhoto + backgroundImageUrl)
						.listener(new RequestListener<File>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
								return false;
							}

							@Override
							public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

								final Bitmap backgroundImage = BitmapFactory.decodeFile(resource.getAbsolutePath());
								// The bitmap is decoded in the listener and applied on the UI
								// thread, where the drag view may already have been released.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (DrawAreaYY.dragView == null) {
											return;
										}
										DrawAreaYY.dragView.lb.currentEditAreaImage = backgroundImage;
										editAreaImageLoaded = true;
										if (backGroundLoaded) {
											_drawArea.addRecord();
										}
										DrawAreaYY.dragView.invalidate();
									}
								});
								return false;
							}
						}).submit();
			}
		} else {
			editAreaImageLoaded = true;
			DrawAreaYY.dragView.lb.currentEditAreaImage = null;
		}
		//=====加载表格数据========
		if (TextUtils.isEmpty(tExcelContent) || "0".equals(tExcelContent)) {
		} else {
			// Empty content or the string 0 means no excel data; otherwise the JSON list of rows
			// replaces the label's rows in place.
			List<List<String>> excelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
			}.getType());
			DrawAreaYY.dragView.lb.excelDataSource.clear();
			DrawAreaYY.dragView.lb.excelDataSource.addAll(excelDataSource);
			DrawAreaYY.dragView.lb.excelDataSource.clear();
			DrawAreaYY.dragView.lb.excelDataSource.addAll(excelDataSource);
		}
		DrawAreaYY.dragView.excelFileName = tExcelName;
		// isDraw true lets the YY theme show the not-recognizable text until the printer reports a
		// height.
		updateHeight(true);
		//=======更新文本元素字号==========
		for (Element element : DrawAreaYY.dragView.lb.elements) {
			if (element instanceof TextFamilyElement) {
				((TextFamilyElement) element).adjustTextFontSize(1);
			}
		}
		updateLength(false);
		// Without an edit-area background the history record is added here, after all the
		// synchronous updates.
		if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl) && (TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl))) {
			_drawArea.addRecord();
		}
	}

	/**
	 * 判断是不是一个数字
	 */
	boolean isInteger(String str) {
		// Accepts an optional minus, digits and an optional decimal part: "6", "-3" and "2.5"
		// match, while "" and "6a" do not.
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?"); // 匹配的模式
		return pattern.matcher(str).matches();
	}

	/**
	 * Set in onStart and cleared in onStop.
	 */
	boolean isInterface = true;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The first focus gain while the activity is started runs newLabel with the intent's
		// label. Outside the Q1 theme it then reads the printer's label height on an io thread and
		// applies it on the main thread through tvHeight.post. If the intent asked for it, the
		// print screen opens at once. Later focus changes do nothing, because load is then 2.
		if (!hasFocus) {
			return;
		}

		if (!isInterface) {
			return;
		}

		if (load == 1) {
			newLabel(true, lb, false);
			if (SharePreUtil.getTheme() != R.style.Q1Theme) {
				Schedulers.io().scheduleDirect(new Runnable() {
					@Override
					public void run() {
						final int labelHeight = BasePrinter.getCurrentPrinter().getLabelHeight();
						tvHeight.post(new Runnable() {
							@Override
							public void run() {
								updateHeightWithPostHandle(labelHeight);
							}
						});
					}
				});
			}

			load++;
			if (isShowPrintPage) {


				pushToPrintActvity();
			}
		}
	}

	/**
	 * 根据打印机返回的标签高度更新画布
	 */
	private void updateHeightWithPostHandle(final int labelHeight) {
		// Applies a printer-reported height only when a printer is connected, the value is at
		// least 6 mm, and it differs from the label height or the text does not yet show mm. For
		// example, 12 with a label of 12 and the text showing 12mm returns. 9 becomes the new
		// height, keeps 12 in oldHeight, resizes the elements and may show the mismatch tip.
		if (!AppUtil.isBluetoothConnected()) {
			//未连接 不做操作
			return;
		}
		if (labelHeight < 6) {//小于6mm的高度不更新
			return;
		}

		String content = tvHeight.getText().toString();
		if (labelHeight == DrawAreaYY.dragView.lb.Height && content.contains("mm")) {
			return;
		}

		DrawAreaYY.dragView.lb.oldHeight = DrawAreaYY.dragView.lb.Height;
		this.labelHeight = labelHeight;
		DrawAreaYY.dragView.lb.Height = labelHeight;

		DrawAreaYY.dragView.setTempHeight(labelHeight);

		if (DrawAreaYY.dragView.lb.oldHeight == DrawAreaYY.dragView.lb.Height) {
			DrawAreaYY.dragView.lb.oldHeight = 0;
		} else {

			//update element height
			long currentTime = System.currentTimeMillis();
			LogUtils.i("update label height:" + labelHeight + ",old height:" + DrawAreaYY.dragView.lb.oldHeight + "," + (currentTime - lastUpdateLabelHeight));
			// The tip appears only while the activity is started and at most once every 5 seconds;
			// lastUpdateLabelHeight is updated even when the tip is skipped.
			if (isInterface && ((currentTime - lastUpdateLabelHeight) > 5 * 1000)) {
				new ShowTipDialog(this, null, null, getString(R.string.canvas_consumable_size_different), null);
			}
			_drawArea.updateElementSize();
			lastUpdateLabelHeight = currentTime;
		}
		//刷新尺寸
		templateWidthInt = UtilYY.getViewLength(DrawAreaYY.dragView.lb.Width, DrawAreaYY.dragView.lb.Height, blankArea, DrawAreaYY.dragView.lb.printInfo.PageType, DrawAreaYY.dragView.lb.fixedLength);
		if (DrawAreaYY.dragView.lb.fixedLength == 0) {
			DragViewYY.isTrue = true;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateHeight(false);

			}
		});
	}

	private void pushToPrintActvity() {
		// Blocks printing when a variable-length label (fixedLength 0) is longer than the
		// machine's maximum width, for example 120 mm against a limit of 100. Otherwise it
		// deselects and redraws, then hands the label to PrintActivityYY through its static
		// printLabelInfo. The REQ_PRINT_LABEL result re-initializes barcode elements with ddStep
		// above 0.
		Double mWidth = Double.valueOf(StaticVariable.getMachine().getMaxWidth());
		//判断纸张长度 是否超过 打印机长度 ------>可打印条件
		float displayLength = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, DrawAreaYY.dragView.lb.fixedLength, false);
		if ((DrawAreaYY.dragView.lb.fixedLength == 0) && displayLength > mWidth) {
			new ShowTipDialog(this, "", "", getString(R.string.determine_exceeded_max_length), null);

			return;
		}
		DrawAreaYY.dragView.setUnSelected();
		DrawAreaYY.dragView.invalidate();

		PrintActivityYY.printLabelInfo = DrawAreaYY.dragView.lb;
		Intent intent = new Intent(getActivity(), PrintActivityYY.class);
		intent.putExtra("printDestiny", DrawAreaYY.dragView.lb.printInfo.PrintDestiny);
		intent.putExtra("ddStep", DrawAreaYY.dragView.lb.printInfo.ddStep);
		startActivityForResult(intent, REQ_PRINT_LABEL);
	}

	void setTagAttribute() {
		// Opens the template-attribute screen with the current settings, and returns early while
		// the drag view has a drawing cache. The display length is written into the label width,
		// and the height into oldHeight, first, so recievedPrintSetting can tell whether the
		// height changed.
		if (DrawAreaYY.dragView.getDrawingCache() != null) {
			return;
		}
		float displayLength = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, false);
		DrawAreaYY.dragView.lb.Width = displayLength;
		Intent intent = new Intent(this, TemplateAttributeActivityYY.class);
		intent.putExtra("type", 1);
		intent.putExtra("machineName", DrawAreaYY.dragView.lb.machineName);
		intent.putExtra("templateNameString", DrawAreaYY.dragView.lb.LabelName);
		intent.putExtra("templateWidthInt", templateWidthInt);
		intent.putExtra("templateHeightInt", templateHeightInt);
		intent.putExtra("printDirectInt", DrawAreaYY.dragView.lb.printInfo.PrintDirect);
		intent.putExtra("pageTypeInt", DrawAreaYY.dragView.lb.printInfo.PageType);
		intent.putExtra("fixedLength", DrawAreaYY.dragView.lb.fixedLength);
		intent.putExtra("alignment", DrawAreaYY.dragView.lb.alignment);
		intent.putExtra("blankArea", DrawAreaYY.dragView.lb.printInfo.blankArea);
		intent.putExtra("cutterflag", DrawAreaYY.dragView.lb.printInfo.cutPaper);
		DrawAreaYY.dragView.lb.oldHeight = DrawAreaYY.dragView.lb.Height;
		startActivityForResult(intent, REQ_CODE_PRINT_SETTING_Q1);
	}

	@Override
	public void finish() {
		// Resets the static template data so the next editor starts empty, releases the draw area,
		// dismisses a save dialog left open, unregisters from EventBus and clears the stored excel
		// path.
		super.finish();

		templateData = "[]";
		tExcelContent = "";
		lb = null;
		if (_drawArea != null) {
			_drawArea.release();
			_drawArea = null;
		}
		if (newProgressDialog != null && newProgressDialog.isShowing()) {
			newProgressDialog.dismiss();
		}
		EventBus.getDefault().unregister(this);
		SharePreUtil.setExcelpath("");
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().unregister(selectTemplateAttrYY);
		System.gc();
		super.onDestroy();
	}

	@OnClick({R.id.iv_align_top, R.id.iv_align_middle, R.id.iv_align_bottom, R.id.iv_align_left,
			R.id.iv_align_center, R.id.iv_align_right,
			R.id.iv_rotate_element, R.id.iv_delete_element,
			R.id.iv_switch_direction, R.id.iv_back, R.id.topiv_revoke, R.id.topiv_redo,
			R.id.tv_print_set, R.id.tv_save, R.id.tv_print, R.id.tv_height, R.id.iv_my_template, R.id.tv_width,
			R.id.iv_device_list,
			R.id.iv_next_page, R.id.iv_previous_page, R.id.hv_scroll_view, R.id.iv_zoom_out,
			R.id.iv_amplification, R.id.rl_scroll, R.id.page_fram, R.id.page_fram_parent})
	public void onViewClicked(View view) {
		// Clicks are ignored once finish has cleared _drawArea; every other click first refreshes
		// the page.
		if (null == _drawArea) {
			return;
		}
		updatePage();
		switch (view.getId()) {
			//取消选中用
			case R.id.hv_scroll_view:
			// Tapping the canvas background closes any panel and shows the palette, because these
			// ids match no case in setVisibility.
			case R.id.rl_scroll:
			case R.id.page_fram:
			case R.id.page_fram_parent:
				setVisibility(view.getId());
				ivDeleteElement.setVisibility(View.GONE);
				ivRotateElement.setVisibility(View.GONE);
				buttonToHide.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_align_top:
				// Align codes: 0 to 2 for left, center and right, and 3 to 5 for top, middle and
				// bottom, as the button ids show.
				_drawArea.align(3);
				break;
			case R.id.iv_align_middle:
				_drawArea.align(4);
				break;
			case R.id.iv_align_bottom:
				_drawArea.align(5);
				break;
			case R.id.iv_align_left:
				_drawArea.align(0);
				break;
			case R.id.iv_align_center:
				_drawArea.align(1);
				break;
			case R.id.iv_align_right:
				_drawArea.align(2);
				break;
			case R.id.iv_rotate_element:
				_drawArea.rotateSelectElement();
				break;
			case R.id.iv_delete_element:
				_drawArea.deleteView();
				ivDeleteElement.setVisibility(View.GONE);
				ivRotateElement.setVisibility(View.GONE);
				break;
			case R.id.iv_switch_direction://横竖切换
				// Toggles PrintDirect between 0 and 1, then re-frames and recenters the canvas.
				DrawAreaYY.dragView.lb.printInfo.PrintDirect = (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) ? 1 : 0;
				updateLength(false);
				setVisibility(llTab.getId());
				_drawArea.scrollToCenter();
				ivDeleteElement.setVisibility(View.GONE);
				ivRotateElement.setVisibility(View.GONE);
				buttonToHide.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_back:
				if (DrawAreaYY.revokeList != null && DrawAreaYY.revokeList.size() > 1) {
					showBackDialog();
					break;
				}
				FinishActivityManager.getManager().finishActivity(this);
				break;
			case R.id.topiv_revoke://撤销
				clickRevoke();
				break;
			case R.id.topiv_redo://恢复
				clickRedo();
				break;
			case R.id.tv_print_set://打印设置
				// The Q1 theme uses the attribute screen. Other themes open
				// PrintSettingsActivityYY after writing the display length into the label width.
				if (SharePreUtil.getTheme() == R.style.Q1Theme) {
					setTagAttribute();
				} else {
					float displayLength = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, false);
					DrawAreaYY.dragView.lb.Width = displayLength;
					Intent intent = new Intent(getApplicationContext(), PrintSettingsActivityYY.class);
					intent.putExtra("printSpeed", DrawAreaYY.dragView.lb.printInfo.PrintSpeed);
					intent.putExtra("printDestiny", DrawAreaYY.dragView.lb.printInfo.PrintDestiny);
					intent.putExtra("cutterflag", DrawAreaYY.dragView.lb.printInfo.cutPaper);
					intent.putExtra("blankArea", DrawAreaYY.dragView.lb.printInfo.blankArea);
					intent.putExtra("templateWidthInt", TTYBean.getDisplayLength());
					intent.putExtra("templateHeightInt", templateHeightInt);
					intent.putExtra("fixedLength", DrawAreaYY.dragView.lb.fixedLength);
					intent.putExtra("pageType", DrawAreaYY.dragView.lb.printInfo.PageType);
					startActivityForResult(intent, REQ_CODE_PRINT_SETTING);
				}
				break;
			case R.id.tv_save:
				DrawAreaYY.dragView.setUnSelected();
				// Confirm saves over the current template (isTemp true) and renames the label.
				// Cancel with a name saves it as a new template (isTemp false).
				new TagAttributeInputDialog(getActivity(), getString(R.string.please_enter_template_name), null, -1, DrawAreaYY.dragView.lb.LabelName, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
					@Override
					public void onInputDialogComfirm(String text) {
						if (!TextUtils.isEmpty(text)) {
							saveTemplate(true, false, text);
							DrawAreaYY.dragView.lb.LabelName = text;
						} else {
							TubeToast.show(R.string.template_name_cannot_be_empty);
						}
					}
				}, new TagAttributeInputDialog.OnInputDialogCancel() {
					@Override
					public void onInputDialogCancel(String text) {
						if (!TextUtils.isEmpty(text)) {
							saveTemplate(false, false, text);
						} else {
							TubeToast.show(R.string.template_name_cannot_be_empty);
						}
					}
				});
				break;
			case R.id.tv_print://打印
				pushToPrintActvity();
				break;
			case R.id.tv_height:
				if (SharePreUtil.getTheme() == R.style.Q1Theme) {
					setTagAttribute();
				} else {
					//查询标签尺寸用
					if (AppUtil.isBluetoothConnected()) {
						updateHeightWithPostHandle(BasePrinter.getCurrentPrinter().getLabelHeight());
					}
				}
				break;
			case R.id.iv_my_template://我的模板
				Intent intent = new Intent(getApplicationContext(), HistoricalRecordsActivityYY.class);
				intent.putExtra("NewActivityYY", "NewActivityYY");
				startActivityForResult(intent, REQ_CODE_HISTORY);
				break;
			case R.id.iv_device_list:
				Intent myPrinterIntent = new Intent(getActivity(), MyPrinterActivity.class);
				myPrinterIntent.putExtra("requestType", 1);
				startActivityForResult(myPrinterIntent, 222);
				break;

			case R.id.tv_width://宽度按钮
				if (SharePreUtil.getTheme() == R.style.Q1Theme) {
					setTagAttribute();
				} else {
					// The length panel is given the current length, fixed-length flag and
					// alignment before it is shown.
					setTemplateLengthAttrYY.setTemplateLength(templateWidthInt);
					setTemplateLengthAttrYY.setFixedLength(DrawAreaYY.dragView.lb.fixedLength);
					setTemplateLengthAttrYY.setAlignment(DrawAreaYY.dragView.lb.alignment);
					setVisibility(view.getId());
				}
				break;
			case R.id.iv_next_page:
				rvRecyclerView.scrollToPosition(labelElementAdapter.getItemCount() - 1);
				ivNextPage.setVisibility(View.GONE);
				ivPreviousPage.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_previous_page:
				rvRecyclerView.scrollToPosition(0);
				ivNextPage.setVisibility(View.VISIBLE);
				ivPreviousPage.setVisibility(View.GONE);
				break;
			case R.id.iv_zoom_out://缩小画布
				// Zooming out picks the largest ratio in scalingRatioList below the current one;
				// with 0.5, 1 and 2 and a current ratio of 1, it becomes 0.5. At or below the
				// first entry it only shows a toast.
				if (_drawArea.scalingRatio <= DrawAreaYY.scalingRatioList[0]) {
					TubeToast.show(getString(R.string.scaled_to_minimum));
					return;
				}
				for (int i = DrawAreaYY.scalingRatioList.length - 1; i >= 0; i--) {
					float f = DrawAreaYY.scalingRatioList[i];
					if (f < _drawArea.scalingRatio) {
						_drawArea.scalingRatio = f;
						break;
					}
				}
				updateLength(false);
				hvScrollView.invalidate();
				break;
			case R.id.iv_amplification://放大画布
				float oldScalingRatio = _drawArea.scalingRatio;
				// Zooming in stops silently at a ratio of 1 or more when the label is over 300 mm
				// along the print direction; the check reads this activity's lb.
				if ((lb.Width > 300 && lb.printInfo.PrintDirect == 0 || lb.Height > 300 && lb.printInfo.PrintDirect == 1) && _drawArea.scalingRatio >= 1) {
					return;
				}
				if (_drawArea.scalingRatio >= DrawAreaYY.scalingRatioList[DrawAreaYY.scalingRatioList.length - 1]) {
					TubeToast.show(getString(R.string.scaled_to_maximum));
					return;
				}
				for (int i = 0; i < DrawAreaYY.scalingRatioList.length; i++) {
					float f = DrawAreaYY.scalingRatioList[i];
					if (f > _drawArea.scalingRatio) {
						_drawArea.scalingRatio = f;
						break;
					}
				}
				// The pixel limits are rescaled by the new ratio over the old one, so 600 at ratio
				// 1 becomes 1200 at ratio 2.
				DrawAreaYY.dragView.maxWidthPixel = (DrawAreaYY.dragView.maxWidthPixel / oldScalingRatio) * _drawArea.scalingRatio;
				DrawAreaYY.dragView.maxHeightPixel = (DrawAreaYY.dragView.maxHeightPixel / oldScalingRatio) * _drawArea.scalingRatio;
				updateLength(false);
				hvScrollView.invalidate();
				break;

		}
	}

	void addExcelUpdateUI(String tExcelName) {
		// After an excel file loads, the selected element's panel (text 1, 1D barcode 2, QR code
		// 3, table 5) shows the file name and data controls. The element starts at row 1, column
		// 0, because row 0 is the header. All text-family elements are refreshed and one history
		// record is added. With no selection, or another element type, nothing happens.
		if (DrawAreaYY.dragView.currentElement != null) {
			switch (DrawAreaYY.dragView.currentElement.type) {
				case 1:
					textAttributesYY2.tvFileName.setText(tExcelName);
					textAttributesYY2.llDataListing.setVisibility(View.VISIBLE);
					textAttributesYY2.llJumpPage.setVisibility(View.VISIBLE);
					DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
					DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
					textAttributesYY2.changeData(false);
					if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
						TubeToast.show(getString(R.string.switch_to_excel));
					}
					refreshData();
					addOperateRecord();
					break;
				case 2:
					b1DAttrYY2.tvFileName.setText(tExcelName);
					b1DAttrYY2.llDataListing.setVisibility(View.VISIBLE);
					b1DAttrYY2.llJumpPage.setVisibility(View.VISIBLE);
					DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
					DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
					b1DAttrYY2.changeData(false);
					refreshData();
					addOperateRecord();
					if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
						TubeToast.show(getString(R.string.switch_to_excel));
					}
					break;
				case 3:
					qrCodeAttrYY.tvFileName.setText(tExcelName);
					qrCodeAttrYY.llDataListing.setVisibility(View.VISIBLE);
					qrCodeAttrYY.llJumpPage.setVisibility(View.VISIBLE);
					DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
					DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
					qrCodeAttrYY.changeData(false);
					refreshData();
					addOperateRecord();
					if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
						TubeToast.show(getString(R.string.switch_to_excel));
					}
					break;
				case 5:
					tableAttrYY.tvFileName.setText(tExcelName);
					tableAttrYY.llDataListing.setVisibility(View.VISIBLE);
					tableAttrYY.llJumpPage.setVisibility(View.VISIBLE);
					tableAttrYY.changeDataExeclFirst();
					refreshData();
					addOperateRecord();
					if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null && DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
						TubeToast.show(getString(R.string.switch_to_excel));
					}
					break;
			}
		}
	}

	void refreshData() {
		// Posted to the calling thread's looper and run 100 ms later. Each text-family element in
		// excel mode (inputMode 1 or more) is reset to the first data row: its content comes from
		// row 1, column 0, and its column name from row 0, column 0, both empty when missing. For
		// example, rows [["SKU"],["1001"]] give content 1001 and column SKU. Tables do the same
		// for each cell key whose mode is 1 or 2.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (DrawAreaYY.dragView.lb.elements == null) {
					return;
				}
				for (int i = 0; i < DrawAreaYY.dragView.lb.elements.size(); i++) {
					Element element = DrawAreaYY.dragView.lb.elements.get(i);
					// Elements that are not text-family elements are skipped; later elements are
					// still refreshed.
					if (!(element instanceof TextFamilyElement)) {
						continue;
					}
					if (element.inputMode >= 1) {
						if (element.type == 5) {
							TableFamilyElement tableFamilyElement = (TableFamilyElement) element;
							for (String key : tableFamilyElement.textInputMode.keySet()) {
								if (!TextUtils.isEmpty(key) && ("1".equals(tableFamilyElement.textInputMode.get(key)) || "2".equals(tableFamilyElement.textInputMode.get(key)))) {
									//设置起点为第一位
									tableFamilyElement.textExcelRowIndex.put(key, "1");
									tableFamilyElement.textExcelColIndex.put(key, "0");
									if (DrawAreaYY.dragView.lb.excelDataSource.size() > 1 && DrawAreaYY.dragView.lb.excelDataSource.get(1).size() > 0) {
										String contentX = DrawAreaYY.dragView.lb.excelDataSource.get(1).get(0);
										tableFamilyElement.contentmap.put(key, TextUtils.isEmpty(contentX) ? "" : contentX);
									} else {
										tableFamilyElement.contentmap.put(key, "");
									}
									if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > 0) {
										String dataSourceColNameX = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(0);
										tableFamilyElement.textExcelSourceColName.put(key, TextUtils.isEmpty(dataSourceColNameX) ? "" : dataSourceColNameX);
									} else {
										tableFamilyElement.textExcelSourceColName.put(key, "");
									}
								}
							}
						} else {
							element.dataSourceRowIndex = 1;
							element.dataSourceColIndex = 0;
							if (DrawAreaYY.dragView.lb.excelDataSource.size() > 1 && DrawAreaYY.dragView.lb.excelDataSource.get(1).size() > 0) {
								String contentX = DrawAreaYY.dragView.lb.excelDataSource.get(1).get(0);
								element._content = (TextUtils.isEmpty(contentX) ? "" : contentX);
							} else {
								element._content = "";
							}
							if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > 0) {
								String dataSourceColNameX = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(0);

								element.dataSourceColName = TextUtils.isEmpty(dataSourceColNameX) ? "" : dataSourceColNameX;
							} else {
								element.dataSourceColName = "";
							}
						}
					}
					// Every text-family element is notified and marked changed, including those
					// not in excel mode.
					DrawAreaYY.dragView.sendNoitcs(element);
					((TextFamilyElement) element).contentChanged();
				}
				DrawAreaYY.dragView.invalidate();
				DrawAreaYY.dragView.refreshImage();
			}
		}, 100);
	}

	/**
	 * Applies lb.backGroundImageUrl as the edit-area background. An empty value removes the first
	 * type-16 element, a drawable name is decoded at once, and anything else is fetched relative
	 * to HttpUtil.httpsUrlPhoto. The paddings are read before the change, so that
	 * updateBackgroundOperate can shift the elements by the difference when needRecord is true.
	 */
	public void resetBackground(boolean needRecord) {
		Rect paddings = DrawAreaYY.dragView.lb.getPaddingsForFamily();
		final float backgroundMarginLeft = paddings.left;
		final float backgroundMarginTop = paddings.top;
		final String backgroundImageUrl = DrawAreaYY.dragView.lb.backGroundImageUrl;
		if (TextUtils.isEmpty(backgroundImageUrl)) {
			DrawAreaYY.dragView.lb.currentEditAreaImage = null;
			List<Element> elements = DrawAreaYY.dragView.lb.elements;
			for (int i = 0; i < elements.size(); i++) {
				if (elements.get(i).type == 16) {
					DrawAreaYY.dragView.lb.elements.remove(i);
					break;
				}
			}
			if (needRecord) {
				updateBackgroundOperate(backgroundMarginLeft, backgroundMarginTop);
			}
		} else {
			if (AppUtil.getResourceDrawableId(getActivity(), backgroundImageUrl) > 0) {
				Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), AppUtil.getResourceDrawableId(getActivity(), DrawAreaYY.dragView.lb.backGroundImageUrl));
				DrawAreaYY.dragView.lb.backGroundImageUrl = backgroundImageUrl;
				DrawAreaYY.dragView.lb.currentEditAreaImage = backgroundImage;
				_drawArea.addSingleView(16, backgroundImage, backgroundAttrYY, backgroundImageUrl, needRecord, null);
				if (needRecord) {
					updateBackgroundOperate(backgroundMarginLeft, backgroundMarginTop);
				}
			} else {
				Glide.with(getBaseContext())
						.asFile()
						.load(HttpUtil.httpsUrlPhoto + backgroundImageUrl)
						.listener(new RequestListener<File>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
								return false;
							}

							@Override
							public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
								final Bitmap backgroundImage = BitmapFactory.decodeFile(resource.getAbsolutePath());
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (DrawAreaYY.dragView == null) {
											return;
										}
										DrawAreaYY.dragView.lb.currentEditAreaImage = backgroundImage;
										// A remote background is added only after its download, on
										// the UI thread; nothing happens if the load fails.
										_drawArea.addSingleView(16, backgroundImage, backgroundAttrYY, backgroundImageUrl, needRecord, null);
										if (needRecord) {
											updateBackgroundOperate(backgroundMarginLeft, backgroundMarginTop);
										}
									}
								});
								return false;
							}
						}).submit();
			}
		}
	}

	/**
	 * Option last shown by setVisibility, used to skip repeated calls.
	 */
	private int currentVisibilityType;

	public void setVisibility(int options) {
		// Shows one bottom panel for the given option: element type codes 1 to 9 and 16, the
		// select-template id or the width id; any other value, such as a view id or 100, shows the
		// palette. Repeating the current option returns early, except for the template panel, so
		// reopening that panel clears the selection again. Before switching, a selected table's
		// panel shows its form attributes when callarray is empty and its lattice attributes
		// otherwise.
		if (currentVisibilityType == options && options != R.id.ll_select_template) {
			return;
		}
		currentVisibilityType = options;
		llSetTemplateWidth.setVisibility(View.GONE);
		llTextLayoutYY.setVisibility(View.GONE);
		yiLayoutYY1.setVisibility(View.GONE);
		llQrCodeLayoutYY.setVisibility(View.GONE);
		lineLayout.setVisibility(View.GONE);
		formLayout.setVisibility(View.GONE);

		if (DrawAreaYY.dragView.currentElement != null && DrawAreaYY.dragView.currentElement.type == 5) {
			if (TextUtils.isEmpty(((TableFamilyElement) DrawAreaYY.dragView.currentElement).callarray)) {
				tableAttrYY.llFormAttributes.setVisibility(View.VISIBLE);
				tableAttrYY.llLatticeAttribute.setVisibility(View.GONE);
				tableAttrYY.tvFramGroup.setVisibility(View.VISIBLE);
				tableAttrYY.tvCellsGroup.setVisibility(View.GONE);
				tableAttrYY.tvStyleGroup.setVisibility(View.GONE);
			} else {
				tableAttrYY.llFormAttributes.setVisibility(View.GONE);
				tableAttrYY.llLatticeAttribute.setVisibility(View.VISIBLE);
				tableAttrYY.tvFramGroup.setVisibility(View.VISIBLE);
				tableAttrYY.tvCellsGroup.setVisibility(View.GONE);
				tableAttrYY.tvStyleGroup.setVisibility(View.GONE);
			}
		}

		// Every table that is not selected has its callarray cleared and is initialized again;
		// this loop reads this activity's lb.
		for (Element element : lb.elements) {
			if (element.type == 5) {
				TableFamilyElement tableFamilyElement = (TableFamilyElement) element;
				if (!tableFamilyElement.isselected) {
					tableFamilyElement.callarray = "";
					element.init();
				}
			}
		}
		restLayout.setVisibility(View.GONE);
		imageLayoutYY.setVisibility(View.GONE);
		llLogoLayoutYY.setVisibility(View.GONE);
		llBackgroundLayoutYY.setVisibility(View.GONE);
		llTimeLayoutYY.setVisibility(View.GONE);//时间标签界面
		llTab.setVisibility(View.GONE);
		llSelectTemplate.setVisibility(View.GONE);
		buttonToHide.setVisibility(View.GONE);


		switch (options) {
			case 1://文本
				llTextLayoutYY.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 2://一维码
				yiLayoutYY1.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 3://二维码
				llQrCodeLayoutYY.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 4://图片
				imageLayoutYY.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 5://表格
				formLayout.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 6://直线
				lineLayout.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 7://矩形
				restLayout.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 8://LOGO
				llLogoLayoutYY.setVisibility(View.VISIBLE);
				break;
			case 9://时间
				llTimeLayoutYY.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			case 16://自编辑页面直接创建的背景
				llBackgroundLayoutYY.setVisibility(View.VISIBLE);
				break;
			case R.id.ll_select_template:
				//取消所有选中状态
				for (Element element : DrawAreaYY.dragView.lb.elements) {
					element.isselected = false;
					element.iszoom = false;
				}

				llSelectTemplate.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_width:
				llSetTemplateWidth.setVisibility(View.VISIBLE);
				ivDeleteElement.setVisibility(View.VISIBLE);
				ivRotateElement.setVisibility(View.VISIBLE);
				break;
			default:
				llTab.setVisibility(View.VISIBLE);
				buttonToHide.setVisibility(View.VISIBLE);
				break;
		}
	}


	void downloadBackground(final String imgUrl, final CallbackUtils callback) {
		// Fetches a bitmap with OkHttpUtils. Absolute http or https URLs are used as given; other
		// values are appended to HttpUtil.httpsUrlPhoto. The callback gets (true, bitmap) or
		// (false, exception), and an empty imgUrl does nothing and never calls back.
		if (!TextUtils.isEmpty(imgUrl)) {
			String url = HttpUtil.httpsUrlPhoto + imgUrl;
			if (TextUtils.isEmpty(imgUrl) || (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://"))) {
				url = HttpUtil.httpsUrlPhoto + imgUrl;
			} else {
				url = imgUrl;
			}
			OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
				@Override
				public void onError(Call call, Exception e, int i) {
					if (callback != null) {
						callback.onCallback(false, e);
					}
				}

				@Override
				public void onResponse(Bitmap bitmap, int i) {
					if (callback != null) {
						callback.onCallback(true, bitmap);
					}

				}
			});
		}
	}
}
