/*
 * Renders a Label into print-ready bitmaps at 8 pixels per millimetre, and hands print jobs to a
 * PrintHelper that it holds in a field. CreatePrintBitmap and CreatePrintBitmapL clone the label
 * and draw it with BitmapUtils.DrawElement. They then mirror it, rotate it by 90 times
 * PrintDirect, dither it when needed, crop it for wide heads and shift it by model offsets through
 * setOffset. CreatePrintBitmapYY first calls CreateBitmapYY, which fixes the label length and
 * draws everything except element types 1 and 9. It then crops the margins, rescales to a height
 * rounded up by supplement8Number, and redraws those elements at the new scale.
 * CreatePrintBitmapLL crops and rescales the output of CreatePrintBitmapL in a similar way. The YY
 * paths read shared static state (SharePreUtil theme, DrawAreaYY.dragView, StaticVariable model
 * lists) and write SharePreUtil.scaleAlgo.
 */
package com.telrovex.app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Smooth;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bitmap builders are static and stateless apart from the shared statics they read; the instance
 * side holds only the context and the latest PrintHelper.
 */
@Deprecated
public class Print {

    /**
     * Tag used for the clone-failure log lines in both CreatePrintBitmap variants.
     */
    private static final String TAG = "bg";
	private Context _context;
	/**
	 * Replaced by each PintLabel or CalibrateQ1 call, so stop, reset and cancel always act on the
	 * most recently started job.
	 */
	private PrintHelper helper;

	public Print(Context context) {
		_context = context;
	}
	
	/**
	 * 通过label对象创建打印图片
	 */
	public static Bitmap CreatePrintBitmap(Label label, boolean finalize, boolean isColor) {
		// A null label yields null before cloning; otherwise this delegates with an empty
		// Bluetooth name, so the name-prefix offsets and the T32 crop do not apply.
		if (label == null) {
			return null;
		}
		return CreatePrintBitmap(label,"",finalize,isColor);
	}

	/*
	 * 生成底图，并按打印头点数缩放后重绘文字元素
	 * */
	public static Bitmap CreatePrintBitmapYY(Label label) {
		float labelHeight = label.labelHeight;
		Bitmap bmpall = CreateBitmapYY(label, false, true);

		Bitmap newbitmap;
		float dstHeight;
		float offsetLeft;
		float offsetTop;
		float scalecalc;

		// Each theme branch picks a target height (dstHeight), crops margins off the base bitmap
		// and computes scalecalc so that the cropped side across the print head becomes dstHeight.
		// For PrintDirect 0 that side is the height; otherwise it is the width.
		if (SharePreUtil.getTheme() == R.style.Q1Theme) {
			if (Utils.getIs8F()) {
				dstHeight = supplement8Number(72);
			} else {
				dstHeight = supplement8Number(63);
			}
			// offsetLeft and offsetTop are the negated crop origins. Adding them to element
			// coordinates later moves each element into the cropped frame before scaling.
			if (label.printInfo.PrintDirect == 0) {
				if (label.printInfo.PageType == 2) {
					newbitmap = Bitmap.createBitmap(bmpall, (int) label.getMarginsForFamily().left, (int) label.getMarginsForFamily().top, (int) (bmpall.getWidth() - label.getMarginsForFamily().left - label.getMarginsForFamily().right), (int) (bmpall.getHeight() - label.getMarginsForFamily().top - label.getMarginsForFamily().bottom));
					offsetLeft = -label.getMarginsForFamily().left;
				} else {
					newbitmap = Bitmap.createBitmap(bmpall, 0, (int) label.getMarginsForFamily().top, bmpall.getWidth(), (int) (bmpall.getHeight() - label.getMarginsForFamily().top - label.getMarginsForFamily().bottom));
					offsetLeft = 0;
				}
				offsetTop = -label.getMarginsForFamily().top;
				scalecalc = dstHeight / newbitmap.getHeight();
			} else {
				if (label.printInfo.PageType == 2) {
					newbitmap = Bitmap.createBitmap(bmpall, (int) label.getMarginsForFamily().left, (int) label.getMarginsForFamily().top, (int) (bmpall.getWidth() - label.getMarginsForFamily().left - label.getMarginsForFamily().right), (int) (bmpall.getHeight() - label.getMarginsForFamily().top - label.getMarginsForFamily().bottom));
					offsetTop = -label.getMarginsForFamily().top;
				} else {
					newbitmap = Bitmap.createBitmap(bmpall, (int) label.getMarginsForFamily().left, 0, (int) (bmpall.getWidth() - label.getMarginsForFamily().left - label.getMarginsForFamily().right), bmpall.getHeight());
					offsetTop = 0;
				}
				offsetLeft = -label.getMarginsForFamily().left;
				scalecalc = dstHeight / newbitmap.getWidth();
			}
		} else if (SharePreUtil.getTheme() == R.style.YYTheme) {
			// YY labels taller than 9 crop all four margins. Shorter ones derive the height from
			// labelHeight: for example 6 × 7.09 = 42.54, truncated to 42, rounded up to 48.
			if (!(labelHeight <= 9.0f)) {
				newbitmap = Bitmap.createBitmap(bmpall, (int) label.getMarginsForFamily().left, (int) label.getMarginsForFamily().top, (int) (bmpall.getWidth() - label.getMarginsForFamily().left - label.getMarginsForFamily().right), (int) (bmpall.getHeight() - label.getMarginsForFamily().top - label.getMarginsForFamily().bottom));
				if (Utils.getIs8F()) {
					dstHeight = supplement8Number(72);
				} else {
					dstHeight = supplement8Number(63);
				}
				if (label.printInfo.PrintDirect == 0) {
					scalecalc = dstHeight / newbitmap.getHeight();
				} else {
					scalecalc = dstHeight / newbitmap.getWidth();
				}
				offsetTop = -label.getMarginsForFamily().top;
				offsetLeft = -label.getMarginsForFamily().left;
			} else {
				if (Utils.getIs8F()) {
					dstHeight = supplement8Number((int) (labelHeight * 8));
				} else {
					dstHeight = supplement8Number((int) (labelHeight * 7.09f));
				}
				if (label.printInfo.PrintDirect != 0) {
					offsetTop = -label.getMarginsForFamily().left;
					// With PrintDirect not 0 the label lies rotated, so the left and right margins
					// are removed from the vertical axis. The extra pixel row keeps the last line
					// that the truncating casts would drop.
					newbitmap = Bitmap.createBitmap(bmpall, 0, (int) label.getMarginsForFamily().left, bmpall.getWidth(), (int) (bmpall.getHeight() - label.getMarginsForFamily().left - label.getMarginsForFamily().right) + 1);
					scalecalc = dstHeight / newbitmap.getWidth();
					offsetLeft = 0;
				} else {
					offsetLeft = -label.getMarginsForFamily().left;
					newbitmap = Bitmap.createBitmap(bmpall, (int) label.getMarginsForFamily().left, 0, (int) (bmpall.getWidth() - label.getMarginsForFamily().left - label.getMarginsForFamily().right), bmpall.getHeight());
					scalecalc = dstHeight / newbitmap.getHeight();
					offsetTop = 0;
				}
			}
		} else if (!(labelHeight < 9.0f)) {
			newbitmap = Bitmap.createBitmap(bmpall, (int) label.getMarginsForFamily().left, (int) label.getMarginsForFamily().top, (int) (bmpall.getWidth() - label.getMarginsForFamily().left - label.getMarginsForFamily().right), (int) (bmpall.getHeight() - label.getMarginsForFamily().top - label.getMarginsForFamily().bottom));
			if (Utils.getIs8F()) {
				dstHeight = supplement8Number(72);
			} else {
				dstHeight = supplement8Number(63);
			}
			if (label.printInfo.PrintDirect == 0) {
				scalecalc = dstHeight / newbitmap.getHeight();
			} else {
				scalecalc = dstHeight / newbitmap.getWidth();
			}
			offsetTop = -label.getMarginsForFamily().top;
			offsetLeft = -label.getMarginsForFamily().left;
		} else {
			if (Utils.getIs8F()) {
				dstHeight = supplement8Number(48);
			} else {
				dstHeight = supplement8Number(42);
			}
			if (label.printInfo.PrintDirect != 0) {
				offsetTop = -label.getMarginsForFamily().left;
				newbitmap = Bitmap.createBitmap(bmpall, 0, (int) label.getMarginsForFamily().left, bmpall.getWidth(), (int) (bmpall.getHeight() - label.getMarginsForFamily().left - label.getMarginsForFamily().right) + 1);
				scalecalc = dstHeight / newbitmap.getWidth();
				offsetLeft = 0;
			} else {
				offsetLeft = -label.getMarginsForFamily().left;
				newbitmap = Bitmap.createBitmap(bmpall, (int) label.getMarginsForFamily().left, 0, (int) (bmpall.getWidth() - label.getMarginsForFamily().left - label.getMarginsForFamily().right), bmpall.getHeight());
				scalecalc = dstHeight / newbitmap.getHeight();
				offsetTop = 0;
			}
		}

		bmpall = newbitmap;
		int newWidth;
		int newHeight;
		// Only the axis across the head is forced to dstHeight; the other is scaled
		// proportionally. Example: cropped 800×128, dstHeight 64, so scalecalc 0.5 and the output
		// is 400×64.
		if (label.printInfo.PrintDirect == 0) {
			newWidth = (int) (bmpall.getWidth() * scalecalc);
			newHeight = (int) (dstHeight);
		} else {
			newWidth = (int) (dstHeight);
			newHeight = (int) (bmpall.getHeight() * scalecalc);
		}

		// scaleAlgo is set to 0 here, so the rescale below runs Smooth.rescale with
		// Smooth.Algo.values()[0].
		SharePreUtil.scaleAlgo = 0;
		if (SharePreUtil.scaleAlgo == 1) {
			float scaleWidth = (scalecalc);
			float scaleHeight = (scalecalc);
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			int width2 = bmpall.getWidth();
			int height2 = bmpall.getHeight();
			bmpall = Bitmap.createBitmap(bmpall, 0, 0,
					width2, height2, matrix, true);
		} else if (SharePreUtil.scaleAlgo < 7) {
			bmpall = Smooth.rescale(bmpall, newWidth, newHeight, Smooth.Algo.values()[SharePreUtil.scaleAlgo]);
		} else if (SharePreUtil.scaleAlgo == 7) {
			bmpall = Smooth.rescale(bmpall, newWidth, newHeight, Smooth.AlgoParametrized1.LANCZOS, 1);
		}

		// Draws onto the rescaled bitmap, so the redrawn elements overlay the scaled background.
		Canvas cs = new Canvas(bmpall);
		for (int k = 0; k < label.elements.size(); k++) {
			Element ele = label.elements.get(k);
			if (1 == ele.isPrinter) {
				// Only printable elements of type 1 or 9 are redrawn, matching exactly those
				// CreateBitmapYY skipped when finalize is false.
				if (ele.type == 1 || ele.type == 9) {
					Element element = null;
					try {
						// The element's scale is synced to the label before cloning so the clone
						// starts from the label's current scale.
						ele.scale = label.scale;
						if (ele instanceof FamilyElement) {
							element = ((FamilyElement) ele).clone(label);
						} else {
							element = ((IndustryElement) ele).clone(label);
						}
						/**
						 *重新处理元素的大小
						 */
						element.left = (ele.left+offsetLeft) * scalecalc;
						// Example: ele.left 40, left margin 10, scalecalc 0.5 gives (40 − 10) ×
						// 0.5 = 15. The font size is floored so the text never grows past the
						// scaled box.
						element.top = (ele.top+offsetTop) * scalecalc;
						element.width = ele.width * scalecalc;
						element.height = ele.height * scalecalc;
						element.fontSize = (float) Math.floor(ele.fontSize * scalecalc);
						// init recomputes the clone's layout from the new size and font. rate then
						// reapplies the original rotation before drawing.
						element.init();
						element.rate(ele.rate);
						element.draw(cs);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// 旋转
		if (label.printInfo.PrintDirect == 0) {
			//竖向放置时 顺时旋转90
			bmpall = BitmapUtils.rotatingPicture(bmpall, 90);
		} else {
			// 横向放置 不旋转
			bmpall = BitmapUtils.rotatingPicture(bmpall, 0);
		}

		float offsetX = 0;
		float offsetY = 0;
		// With network model data, the Bluetooth name and each model's name are lower-cased,
		// trimmed and stripped of their first hyphen, then matched by substring. The first match
		// supplies side-line offsets in millimetres.
		if (AppConst.isNetworkData) {
			String machinename = SharePreUtil.getBluetoothName();
			List<ModelBase> modelBaseList = StaticVariable.getMachineTypeList(); /* 获取机型属性*/
			machinename = machinename.trim().toLowerCase().replaceFirst("-", "");
			for (int i = 0; i < modelBaseList.size(); i++) {
				String nameModel = modelBaseList.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
				String nameBt = modelBaseList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
				if (machinename.contains(nameModel) || machinename.contains(nameBt)) {
					offsetX = modelBaseList.get(i).getSideLineX();
					offsetY = modelBaseList.get(i).getSideLineY();
					break;
				}
			}
		}
		LogUtils.i("offset", "offsetX:" + offsetX + ",offsetY:" + offsetY);
		// Millimetre offsets become pixels at 8 per mm: a combined 1.5 mm shift moves the image 12
		// pixels.
		return setOffset(bmpall, (label.offsetX + offsetX) * 8, (label.offsetY + offsetY) * 8);
	}

	// 向上补齐到8的倍数
	static float supplement8Number(int dstHeight0) {
		// Rounds up to the next multiple of 8: 63 gives 8 − 7 + 63 = 64, 42 gives 48, and 72 or 48
		// stay unchanged.
		float result = dstHeight0;
		if (dstHeight0 % 8 != 0) {
			result = 8 - dstHeight0 % 8 + dstHeight0;
		}
		result += 0;
		return result;
	}

	/**
	 * Prepares the label for the YY print path. It clears the editor selection and zoom state,
	 * corrects text sizes on continuous paper, sets the label length when fixedLength is 0, then
	 * draws the background and elements onto a bitmap of Width × 8 × scale by Height × 8 × scale
	 * pixels. This mutates the passed label, including its elements, Width or Height, and
	 * alignment.
	 */
	public static Bitmap CreateBitmapYY(Label label, boolean finalize, boolean isColor) {
		for (Element ele : label.elements) {
			ele.isselected = false; /*不显示元素的选中状态*/
			ele.iszoom = false; /*不显示元素的缩放按钮*/
			if (ele.type == 5) {
				((TableIndustryElement) ele).callarray = "";
			}
			// When finalize is false, only printable elements get setFontSize and init;
			// non-printable ones keep their current layout.
			if (finalize || 1 == ele.isPrinter) {
				ele.setFontSize();
				ele.init();
			}

		}
		// 连续纸时按打印头点数修正文字元素的尺寸，并累计尺寸偏差
		float deviationw = 0, deviationh = 0;
		// scalecalc stays 1 and the deviations stay 0 unless the continuous-paper branch runs. The
		// fixed-length branch relies on that: zero deviation leaves Width, Height and element
		// order untouched.
		float scalecalc = 1;
		if (!finalize && label.printInfo.PageType == 2) {
			float dstWidth = 0;
			float dstHeight = 0;
			if (Utils.getIs8F()) {
				if (SharePreUtil.getTheme() != R.style.YYTheme) {
					dstHeight = supplement8Number(72);
					dstWidth = label.scale * 72;
				} else if ((label.labelHeight < 9.0f)) {
					dstHeight = supplement8Number(48);
					dstWidth = label.scale * 72;
				} else if ((label.labelHeight == 9.0f)) {
					dstHeight = supplement8Number(72);
					dstWidth = label.scale * 72;
				} else {
					dstHeight = supplement8Number(72);
					dstWidth = label.scale * 56;
				}
			} else {
				if (SharePreUtil.getTheme() != R.style.YYTheme) {
					dstHeight = supplement8Number(63);
					dstWidth = label.scale * 72;
				} else if ((label.labelHeight < 9.0f)) {
					dstHeight = supplement8Number(42);
					dstWidth = label.scale * 72;
				} else if ((label.labelHeight == 9.0f)) {
					dstHeight = supplement8Number(63);

					dstWidth = label.scale * 72;
				} else {
					dstHeight = supplement8Number(63);

					dstWidth = label.scale * 56;
				}
			}
			// Ratio of the head's target height to the on-screen span. Example: a theme other than
			// YY, not 8F, scale 1 gives 64 / 72 ≈ 0.889.
			scalecalc = dstHeight / dstWidth;
			deviationw = 0;
			deviationh = 0;
			for (int k = 0; k < label.elements.size(); k++) {
				Element ele = label.elements.get(k);
				if (1 == ele.isPrinter) {
					if (ele.type == 1 || ele.type == 9) {
						Element element = null;
						try {
							ele.scale = label.scale;
							if (ele instanceof FamilyElement) {
								element = ((FamilyElement) ele).clone(label);
							} else {
								element = ((IndustryElement) ele).clone(label);
							}
							/**
							 *重新处理元素的大小
							 */
							element.left = (ele.left) * scalecalc;
							element.top = (ele.top) * scalecalc;
							element.width = ele.width * scalecalc;
							element.height = ele.height * scalecalc;
							element.fontSize = (float) Math.floor(ele.fontSize * scalecalc);
							element.init();
							element.rate(ele.rate);
							// Dividing the clone's size after init by scalecalc maps it back to
							// editor units. The difference from the original size is what text
							// reflow at print resolution adds, and it is summed into deviationw
							// and deviationh and written back to the element.
							float newwidth = element.width / scalecalc;
							float newheight = element.height / scalecalc;
							deviationw = deviationw + (newwidth - ele.width);
							deviationh = deviationh + (newheight - ele.height);
							ele.width = newwidth;
							ele.height = newheight;
							LogUtils.e("deviationW  deviationH", "deviationW   " + deviationw + "  deviationH   " + deviationh);
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// fixedLength 0 means the length follows the content. Clones are sorted by position and
		// the last one gives the far edge, so the sort must run before that element is picked.
		if (label.fixedLength == 0) {
			List<Element> elementList = new ArrayList<Element>();
			try {
				for (Element element : label.elements) {
					Element element2 = null;
					element.scale = label.scale;
					element2 = (element instanceof FamilyElement ? ((FamilyElement) element).clone(label)
							: ((IndustryElement) element).clone(label));
					elementList.add(element2);
				}
			} catch (CloneNotSupportedException e) {
			}
			elementList = DrawAreaYY.dragView.elementPositionSort(elementList, 0, DrawAreaYY.dragView.w, DrawAreaYY.dragView.h);

			float labwidth = 0;
			Rect rect = DrawAreaYY.dragView.lb.getPaddingsForFamily();
			if (elementList.size() > 0) {
				Element element = elementList.get(elementList.size() - 1);
				int margin = 1;
				if (SharePreUtil.getTheme() == R.style.Q1Theme) {
					margin = 2;
				}
				if (label.printInfo.PrintDirect == 0) {
					// Far edge plus right padding plus a 1 mm margin (2 mm for Q1), all in scaled
					// pixels. Example at scale 1: 400 + 16 + 8 = 424 pixels, which later becomes
					// 424 / 8 = 53 mm.
					labwidth = element.left + element.width + rect.right + margin * 8 * label.scale;
				} else {
					labwidth = element.top + element.height + rect.right + margin * 8 * label.scale;
				}
			} else {
				labwidth = rect.right + rect.left;
			}
			labwidth = labwidth / label.scale;
			labwidth = labwidth / 8;
			// Converts the measured length to a displayed length before clamping. getViewLength
			// below converts the clamped value back.
			labwidth = UtilYY.getDisplayLength(labwidth, label.labelHeight, label.printInfo.blankArea, label.printInfo.PageType, label.fixedLength, false);
			float maxWidth;
			float minWidth;
			ModelBase modelBase;
			if (SharePreUtil.getTheme() == R.style.Q1Theme) {
				modelBase = StaticVariable.getModelBase("Q1");
			} else {
				modelBase = StaticVariable.getModelBase("210E");
			}
			int alignment = 0;
			if (modelBase != null) {
				maxWidth = modelBase.getMaxWidth();
				minWidth = modelBase.getMinWidth();
				// Clamping to the model's limits or to the 4 mm minimum content width sets
				// alignment to 1. That flag is stored on the label and passed to the final
				// elementPositionSort.
				if (labwidth > maxWidth) {
					alignment = 1;
					labwidth = modelBase.getMaxWidth();
				} else if (labwidth < minWidth) {
					alignment = 1;
					labwidth = modelBase.getMinWidth();
				}
			}
			// The blank area counts on both ends, so 4 mm of content needs 4 + 2 × blank in total.
			if ((labwidth - UtilYY.getBlankAreaF(label.printInfo.blankArea) * 2) < 4) {
				alignment = 1;
				labwidth = 4.0f + UtilYY.getBlankAreaF(label.printInfo.blankArea) * 2;
			}
			label.alignment = alignment;
			labwidth = UtilYY.getViewLength(labwidth, label.labelHeight, label.printInfo.blankArea, label.printInfo.PageType, label.fixedLength);
			/**
			 * 所有元素从0开始
			 */
			if (label.printInfo.PrintDirect == 0) {
				label.Width = labwidth;
			} else {
				label.Height = labwidth;
			}
			// Re-sorts the real elements, not the clones, using the new length in pixels, so their
			// positions match the resized label.
			label.elements = DrawAreaYY.dragView.elementPositionSort(label.elements, alignment, label.scale * labwidth * 8,
					labwidth * label.scale * 8);
		} else {
			if (!((deviationw == 0) && (deviationh == 0))) {
				// Fixed-length labels absorb the continuous-paper text deviation: pixels divided
				// by scale and by 8 give millimetres. Both Width and Height are adjusted.
				label.Width = label.Width + deviationw / label.scale / 8;
				label.Height = label.Height + deviationh / label.scale / 8;
				float labwidth = 0;
				if (label.printInfo.PrintDirect == 0) {
					labwidth = label.Width;
				} else {
					labwidth = label.Height;
				}
				label.elements = DrawAreaYY.dragView.elementPositionSort(label.elements, label.alignment, label.scale * labwidth * 8,
						labwidth * label.scale * 8);
			}

		}
		float labelW = label.Width;
		float labelH = label.Height;
		Bitmap bitmap = Bitmap.createBitmap((int) (labelW * 8 * label.scale), (int) (labelH * 8 * label.scale), Bitmap.Config.ARGB_8888); // 创建一张空白的图片
		Canvas canvas = new Canvas(bitmap); // 绑定画布
		// Without isColor the canvas stays transparent where nothing is drawn.
		if (isColor) {
			canvas.drawColor(Color.WHITE); // 整体衬底为白色
		}
		Bitmap editAreaImage = DrawAreaYY.dragView.lb.currentEditAreaImage;
		if (editAreaImage != null) {
			int bitmapWidth = editAreaImage.getWidth();
			int bitmapHeight = editAreaImage.getHeight();
			Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);
			byte[] chunk = editAreaImage.getNinePatchChunk();
			// A nine-patch background is stretched into the area inside the margins. Plain bitmaps
			// are scaled straight into the margin rectangle in the else branch.
			boolean result = chunk != null && NinePatch.isNinePatchChunk(chunk);
			if (result) {
				NinePatch patch = new NinePatch(editAreaImage, chunk, null);
				float scale = DrawAreaYY.dragView.scalingRatio;
				RectF dest = null;
				RectF marginsForFamily = label.getMarginsForFamily();
				int dw, dh;
				if (label.printInfo.PrintDirect == 0) {
					// The patch is drawn at 1/scalingRatio of the target size and then enlarged by
					// scalingRatio. For rotated labels the width and height are swapped and the
					// result is turned 90 degrees to fit the canvas.
					dw = (int) (bitmap.getWidth() / scale);
					dh = (int) (bitmap.getHeight() / scale);
					dest = new RectF(marginsForFamily.left / scale, marginsForFamily.top / scale, (bitmap.getWidth() - marginsForFamily.right) / scale, (bitmap.getHeight() - marginsForFamily.bottom) / scale);
				} else {
					dw = (int) (bitmap.getHeight() / scale);
					dh = (int) (bitmap.getWidth() / scale);
					dest = new RectF(marginsForFamily.top / scale, marginsForFamily.right / scale, (bitmap.getHeight() - marginsForFamily.bottom) / scale, (bitmap.getWidth() - marginsForFamily.left) / scale);
				}
				Canvas canvas0 = new Canvas();
				Bitmap bitmap0 = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
				canvas0.setBitmap(bitmap0);
				canvas0.drawColor(Color.parseColor("#ffffffff"));
				patch.draw(canvas0, dest);
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				bitmap0 = Bitmap.createBitmap(bitmap0, 0, 0, bitmap0.getWidth(), bitmap0.getHeight(), matrix, true);
				if (label.printInfo.PrintDirect != 0) {
					bitmap0 = BitmapUtils.rotatingPicture(bitmap0, 90);
					canvas.drawBitmap(bitmap0, 0, 0, null);
				} else {
					canvas.drawBitmap(bitmap0, 0, 0, null);
				}
			} else {
				canvas.drawBitmap(editAreaImage, src, new RectF(label.getMarginsForFamily().left, label.getMarginsForFamily().top, bitmap.getWidth() - label.getMarginsForFamily().right, bitmap.getHeight() - label.getMarginsForFamily().bottom), null);
			}
		}

		for (int i = 0; i < label.elements.size(); i++) {
			Element ele = label.elements.get(i);
			if (1 == ele.isPrinter) {
				// With finalize false, types 1 and 9 are skipped here because CreatePrintBitmapYY
				// redraws them after rescaling.
				if (finalize || ele.type != 1 && ele.type != 9) {
					ele.init();
					ele.rate(ele.rate);
					ele.draw(canvas);
				}
			}
		}
		return bitmap;
	}

	// 创建打印图片：镜像拼接、按打印方向旋转、按需灰度处理，再加上机型偏移
	public static Bitmap CreatePrintBitmap(Label label,String bluetoothName, boolean finalize, boolean isColor) {
		// Works on a clone, so the editor's label is not mutated by the preview reset or by the
		// drawing.
		Label label0 = null;
		try {
			label0 = label.clone();
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(TAG,"e:"+e);
		}
		if (finalize) {
			for (Element ele : label0.elements) {
				ele.isselected = false; /*不显示元素的选中状态*/
				ele.iszoom = false; /*不显示元素的缩放按钮*/
				if (ele.type == 5) {
					((TableIndustryElement) ele).callarray = "";
				}
			}
		}
		float labelW = label0.Width;
		float labelH = label0.Height;

		// Mirrored labels are drawn at half size and completed later by joining the half with a
		// 180-degree copy. Example: Height 40 with type 1 draws a 20 mm high image (160 pixels)
		// and then stacks two halves.
		switch (label0.mirrorLabelType) {
		case 1: // 上下
			labelH = label0.Height / 2;
			break;
		case 2: // 左右
			labelW = label0.Width / 2;
			break;
		default:
			break;
		}
		// Element coordinates are stored at the label's scale; DrawElement multiplies by 1/scale
		// to map them onto the 8-pixel-per-mm canvas.
		float globaldivide = 1.0f / label0.scale;

		Bitmap bitmap = Bitmap.createBitmap((int) (labelW * 8), (int) (labelH * 8), Bitmap.Config.ARGB_8888); // 创建一张空白的图片
		Canvas canvas = new Canvas(bitmap); // 绑定画布
		if (finalize) {
			canvas.drawColor(Color.WHITE); // 整体衬底为白色
		}
		BitmapUtils.DrawElement(canvas, label0, globaldivide, isColor);
		// Mirroring, rotation, dithering, cropping and offsets run only when finalize is set.
		// Otherwise the raw drawing is returned without a forced white background.
		if (finalize) {
			switch (label0.mirrorLabelType) {
			case 1: // 上下
				bitmap = BitmapUtils.verticalMosaicPictures(bitmap,
						BitmapUtils.rotatingPicture(
								bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
				break;
			case 2: // 左右
				bitmap = BitmapUtils.levelMosaicPictures(bitmap, BitmapUtils
						.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true),
								180));
				break;
			default:
				break;
			}
			bitmap = BitmapUtils
					.rotatingPicture(bitmap, (90 * label0.printInfo.PrintDirect));
			// For monochrome output the whole bitmap is dithered only if some element is exactly
			// ImageIndustryElement with type 4 and isblack 0. Subclasses are not matched because
			// the class is compared with equals.
			if (!isColor) {
				boolean hasColorImage = false;
				for (int i = 0; i < label0.elements.size(); i++) {
					if (label0.elements.get(i).type == 4
							&& label0.elements.get(i).getClass().equals(
									ImageIndustryElement.class)) {
						if (((ImageIndustryElement) label0.elements.get(i)).isblack == 0) {
							hasColorImage = true;
							break;
						}
					}
				}
				if (hasColorImage) {
					bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);
				}
			}

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// The crop is centred: a 2400-pixel-wide bitmap starts at (2400 − 2048) / 2 = 176.
			if (isT32WideOverflow(label0, bluetoothName)) {
				// 打印宽度居中裁剪到256mm(2048dot)
				bitmap = Bitmap.createBitmap(bitmap, (width - 2048) / 2, 0, 2048, height, null, false);
			}

			float offsetX = 0;
			float offsetY = 0;
			List<ModelBase> modelBaseList;
			String machinename;
			if (AppConst.isNetworkData) {
				modelBaseList = StaticVariable.getMachineTypeList(); /* 获取机型属性*/
				machinename = bluetoothName.trim().toLowerCase().replaceFirst("-", "");
				// There is no break, so when several entries match, the last matching entry's
				// offsets win.
				for (int i = 0; i < modelBaseList.size(); i++) {
					String nameModel = modelBaseList.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
					String nameBt = modelBaseList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
					if (machinename.contains(nameModel) || machinename.contains(nameBt)) {
						// Names containing 112dc get an extra 4 mm on X over the model's side-line
						// X.
						if (bluetoothName.trim().toLowerCase().contains("112dc")) { //112DC偏移指定像素
							offsetX = 4f + modelBaseList.get(i).getSideLineX();
							offsetY = modelBaseList.get(i).getSideLineY();
						} else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
							offsetX = 0f + modelBaseList.get(i).getSideLineX();
							offsetY = 0f + modelBaseList.get(i).getSideLineY();
						} else {
							offsetX = 0f + modelBaseList.get(i).getSideLineX();
							offsetY = 0f + modelBaseList.get(i).getSideLineY();
						}
						LogUtils.i("offset", "bluetoothName.trim():" + bluetoothName.trim());
						LogUtils.i("offset", "offsetX00:" + offsetX);
						LogUtils.i("offset", "offsetY00:" + offsetY);
					}
				}
			} else {
				// 打印时对不同机型进行调整
				float offsetX0 = 0f;
				// Per-prefix fixed offsets in millimetres, checked in order, so only the first
				// matching prefix applies. The two prefixes tested after the chain override
				// whatever the chain chose.
				float offsetY0 = 0f;
				if (bluetoothName.startsWith("PT-50DC")) {
					offsetX0 = -1.3f;
					offsetY0 = -0.5f + 0.75f;
				} else if (bluetoothName.startsWith("PT-55DC") || bluetoothName.startsWith("C52DC")) {
					offsetX0 = -2f;
					offsetY0 = -0.5f + 0.25f;
				} else if (bluetoothName.startsWith("C51DC")) {
					offsetX0 = -2f + 0.5f;
					offsetY0 = -0.5f + 0.25f;
				} else if (bluetoothName.startsWith("C56DC")) {
					offsetX0 = -2f + 0.7f;
					offsetY0 = -0.5f + 0.25f;
				} else if (bluetoothName.startsWith("PT-51DC")) {
					offsetX0 = -2f + 0.5f;
					offsetY0 = -0.5f + 0.25f;
				} else if (bluetoothName.startsWith("PT-68DC")) {
					offsetX0 = -3f;
					offsetY0 = -0.5f + 0.25f;
				} else if (bluetoothName.startsWith("PT-60DC") || bluetoothName.startsWith("C-62DC") || bluetoothName.startsWith("TE37") || bluetoothName.startsWith("SP-60") || bluetoothName.startsWith("PT-63DC")) {
					offsetX0 = -3.5f;
					offsetY0 = 0f;
				} else if (bluetoothName.startsWith("C-64DC")) {
					offsetX0 = -3.5f + 0.3f;
					offsetY0 = -0.5f;
				} else if (bluetoothName.startsWith("PT-65DC")) {
					offsetX0 = -3.5f + 0.4f;
					offsetY0 = -0.5f;
				} else if (bluetoothName.startsWith("PT-66DC") || bluetoothName.startsWith("PUTY-HD61-H")) {
					offsetX0 = -3.5f;
					offsetY0 = -0.5f;
				} else if (bluetoothName.startsWith("PT-67DC") || bluetoothName.startsWith("PT-69DC")) {
					offsetX0 = -3.5f + 0.5f;
				} else if (bluetoothName.startsWith("PT-82DC")) {
					offsetX0 = 0 + 0f;
				} else if (bluetoothName.startsWith("KR80")) {
					offsetX0 = -2.3f + 0.5f;
				} else {
					offsetX0 = 0f;
					offsetY0 = 0f;
				}

				if (bluetoothName.startsWith("PT-112DC")) {
					offsetX0 = 4f + 0f;
					offsetY0 = 0f + 0f;
				} else if (bluetoothName.startsWith("PT20")) {
					offsetX0 = -1.8f + 0.5f;
					offsetY0 = 0f + 0f;
				}

				float marginMarginLeftRight = 2f;
				// 连续纸不需要偏移量
				if (label0.printInfo.PageType == 2) {//连续打印，不偏移
					marginMarginLeftRight = 0f;
				} else {
					if (width / 8 > 48) {//宽度超过48mm时补偿1，否则补偿2
						marginMarginLeftRight = 1f;
					}
				}
				//X偏移+机型固定偏移距离
				//Y偏移+机型固定偏移距离
				offsetX = offsetX + offsetX0 + (offsetX0 > 0 ? -marginMarginLeftRight : marginMarginLeftRight);
				offsetY = offsetY + offsetY0;
			}
			LogUtils.i("offset", "offsetX:" + offsetX + ",offsetY:" + offsetY);
			// For names containing either substring the model Y offset is never applied on Y. On
			// directions 1 and 3 it is moved onto X in place of the X offset.
			if (bluetoothName.contains("29EU") || bluetoothName.contains("36EU")) {
				// 偏移只作用在X轴上
				if (label0.printInfo.PrintDirect != 0 && label0.printInfo.PrintDirect != 2) {
					offsetX = offsetY;
				}
				bitmap = setOffset(bitmap, (label0.offsetX + offsetX) * 8, label0.offsetY * 8);
			} else {
				bitmap = setOffset(bitmap, (label0.offsetX + offsetX) * 8, (label0.offsetY + offsetY) * 8);
			}
		}
		return bitmap;
	}

	/**
	 * 为图片像素设置偏移量
	 *
	 */
	static Bitmap setOffset(Bitmap bitmap, double offsetX, double offsetY) {
		// Returns a new bitmap of the same size: the source is drawn shifted onto white. The
		// uncovered strip stays white and content pushed past the edge is lost. Example: offsetX
		// 12 leaves the first 12 columns white and drops the last 12 columns of the source.
		Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawColor(Color.WHITE); // 整体衬底为白色
		c.drawBitmap(bitmap, (float) offsetX, (float) offsetY, null);
		return b;
	}

	/**
	 * Applies only to non-empty names starting with one of three prefixes. The logical width is
	 * Height for directions 1 and 3 because the image is rotated. Example: a 300 mm wide label
	 * returns true, which triggers the 2048-pixel centred crop.
	 */
	static boolean isT32WideOverflow(Label label, String bluetoothName) {
		if (label == null || TextUtils.isEmpty(bluetoothName)) {
			return false;
		}
		if (!(bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC"))) {
			return false;
		}
		float logicWidth = label.Width;
		if (label.printInfo.PrintDirect == 1 || label.printInfo.PrintDirect == 3) {
			logicWidth = label.Height;
		}
		return logicWidth > 256f;
	}

	/**
	 * Crops from (startW, startH) to the bottom-right corner, but the scale factors come from the
	 * full size. Example: width 200, startW 50, newWidth 100 gives factor 0.5, so the output is 75
	 * pixels wide, not 100.
	 */
	public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, int startW, int startH) // 图片大小的调节
	{
		if (origin == null) {
			return null;
		}
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBM = Bitmap.createBitmap(origin, startW, startH, width - startW,
				height - startH, matrix, false);
		// Recycles the source when a new bitmap was produced, so callers must not use origin after
		// this call.
		if (newBM != origin && !origin.isRecycled()) {
			origin.recycle();
		}
		return newBM;
	}

	/**
	 * Stops the job, closes its dialog, interrupts the print thread, then drops the helper so a
	 * later call does nothing until a new job starts.
	 */
	public void cancelPrintTask() {
		if (helper != null) {
			helper.stopPrint();
			if (helper._dialog != null) {
				helper._dialog.dismiss();
			}
			Thread t = helper.getPrintThread();
			LogUtils.i(t.getName() + " interrupt");
			t.interrupt();
		}
		helper = null;
	}

	/**
	 * Unlike cancelPrintTask, keeps the helper, so the same job can be stopped or cancelled
	 * afterwards.
	 */
	public void resetPrintStatus() {
		if (helper != null) {
			helper.resetPrintStatus();
			if (helper._dialog != null) {
				helper._dialog.dismiss();
			}
		}
	}

	public void stopPrint() {
		if (helper != null) {
			helper.stopPrint();
			if (helper._dialog != null) {
				helper._dialog.dismiss();
			}
		}
	}

	/**
	 * Creates a fresh helper for every call, replacing any earlier one without stopping it. The
	 * Excel data source is read from the label itself.
	 */
	public void PintLabel(int printType, Label label, HashMap<String, Object> bindIsGlobalHashMap, List<Integer> bindIsSelectList, int CopyCount, int printStart, int printNum, boolean  isColor, boolean preview,NewProgressDialog dialog,
			OnPrintStatusListener onPrintStatusListener) {
		helper = new PrintHelper(_context, dialog, label,bindIsGlobalHashMap);
		helper.PrintBitmap(printType, bindIsSelectList, CopyCount, printStart, printNum, label.excelDataSource, isColor,preview, onPrintStatusListener);
	}

	/**
	 * Runs helper.printWhetherContinue with the given name, pageType flag and listener instead of
	 * a full print.
	 */
	public void PintLabel(Label label, HashMap<String, Object> bindIsGlobalHashMap, NewProgressDialog dialog,String name,boolean pageType,OnPrintStatusListener onPrintStatusListener){
		helper = new PrintHelper(_context, dialog, label,bindIsGlobalHashMap);
		helper.printWhetherContinue(name,pageType,onPrintStatusListener);
	}

	/**
	 * Calibration needs no label or binding map, so the helper is built with nulls for both.
	 */
	public void CalibrateQ1(boolean isYLL,NewProgressDialog newProgressDialog,OnPrintStatusListener onPrintStatusListener){
		helper=new PrintHelper(_context, newProgressDialog,null,null);
		helper.CalibrateQ1(isYLL,onPrintStatusListener);
	}

	/**
	 * Builds the finalized bitmap with CreatePrintBitmapL, crops the print-head margins given by
	 * the series model and scales the result so the side across the head matches the target
	 * height. It also writes the intermediate and final bitmaps to bmpL.png and bmp2L.png through
	 * BitmapUtils.saveBitmap.
	 */
	public static Bitmap CreatePrintBitmapLL(Label _l, String blueName, boolean preview) {
		float labelHeight = _l.labelHeight;
		Bitmap bmpall = CreatePrintBitmapL(_l, blueName, true, true);
		Bitmap newbitmap;
		BitmapUtils.saveBitmap(bmpall, "bmpL.png");

		// 按打印头位置裁切，并将打印内容拉伸铺满整个标签
		float dstHeight = 0;
		// Margins are symmetric: the right margin equals the head X and the bottom margin equals
		// the head Y.
		ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
		float marginLeft = modelBase.getPrintHeadX();
		float marginTop = modelBase.getPrintHeadY();
		float marginRight = marginLeft;
		float marginBottom = marginTop;
		// Labels of height 9 or less crop only the head X margin along one axis. Taller labels
		// crop both axes. Height below 9 also adds one pixel row on rotated labels.
		if (labelHeight < 9.0f) {
			if (Utils.getIs8F()) {
				dstHeight = supplement8Number(48);
			} else {
				dstHeight = supplement8Number(42);
			}
			if (_l.printInfo.PrintDirect == 0) {
				newbitmap = Bitmap.createBitmap(bmpall, (int) marginLeft, 0, (int) (bmpall.getWidth() - marginLeft - marginRight), bmpall.getHeight());

			} else {
				newbitmap = Bitmap.createBitmap(bmpall, 0, (int) marginLeft, bmpall.getWidth(), (int) (bmpall.getHeight() - marginLeft - marginRight) + 1);
			}
		} else if ((labelHeight == 9.0f)) {
			if (Utils.getIs8F()) {
				dstHeight = supplement8Number(72);
			} else {
				dstHeight = supplement8Number(63);
			}
			if (_l.printInfo.PrintDirect == 0) {
				newbitmap = Bitmap.createBitmap(bmpall, (int) marginLeft, 0, (int) (bmpall.getWidth() - marginLeft - marginRight), bmpall.getHeight());

			} else {
				newbitmap = Bitmap.createBitmap(bmpall, 0, (int) marginLeft, bmpall.getWidth(), (int) (bmpall.getHeight() - marginLeft - marginRight));
			}
		} else {
			newbitmap = Bitmap.createBitmap(bmpall, (int) marginLeft, (int) marginTop, (int) (bmpall.getWidth() - marginLeft - marginRight), (int) (bmpall.getHeight() - marginTop - marginBottom));
			if (Utils.getIs8F()) {
				dstHeight = supplement8Number(72);
			} else {
				dstHeight = supplement8Number(63);
			}
		}
		float scalecalc = 0;
		if (_l.printInfo.PrintDirect == 0) {
			scalecalc = dstHeight / newbitmap.getHeight();
		} else {
			scalecalc = dstHeight / newbitmap.getWidth();
		}

		bmpall = newbitmap;
		int newWidth = 0;
		int newHeight = 0;
		if (_l.printInfo.PrintDirect == 0) {
			newWidth = (int) (bmpall.getWidth() * scalecalc);
			newHeight = (int) (dstHeight);
		} else {
			newWidth = (int) (dstHeight);
			newHeight = (int) (bmpall.getHeight() * scalecalc);
		}

		// Forced to 0 as in CreatePrintBitmapYY, so Smooth.Algo.values()[0] is used.
		SharePreUtil.scaleAlgo = 0;
		if (SharePreUtil.scaleAlgo == 1) {
			float scaleWidth = (scalecalc);
			float scaleHeight = (scalecalc);
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			int width2 = bmpall.getWidth();
			int height2 = bmpall.getHeight();
			bmpall = Bitmap.createBitmap(bmpall, 0, 0,
					width2, height2, matrix, true);
		} else if (SharePreUtil.scaleAlgo < 7) {
			bmpall = Smooth.rescale(bmpall, newWidth, newHeight, Smooth.Algo.values()[SharePreUtil.scaleAlgo]);
		} else if (SharePreUtil.scaleAlgo == 7){
			bmpall = Smooth.rescale(bmpall, newWidth, newHeight, Smooth.AlgoParametrized1.LANCZOS, 1);
		}

		// 缩放后比裁切图窄时，居中放到与裁切图同宽的白底上
		if (newWidth < newbitmap.getWidth()) {
			// Keeps the cropped width when scaling shrinks the image. Example: crop 500 wide
			// scaled to 400 is centred at x = 50 on a white 500-wide canvas.
			Bitmap bitmap2 = Bitmap.createBitmap(newbitmap.getWidth(), newHeight, Bitmap.Config.ARGB_8888); // 创建一张空白的图片
			Canvas canvas = new Canvas(bitmap2); // 绑定画布
			canvas.drawColor(Color.WHITE); // 整体衬底为白色
			canvas.drawBitmap(bmpall, (newbitmap.getWidth() - bmpall.getWidth()) / 2, 0, null);
			bmpall = bitmap2;
		}
		// 旋转
		if (_l.printInfo.PrintDirect == 0) {
			// Only PrintDirect 0 is rotated here. Other directions were already rotated inside
			// CreatePrintBitmapL.
			bmpall = BitmapUtils.rotatingPicture(bmpall, 90);
		}
		BitmapUtils.saveBitmap(bmpall, "bmp2L.png");
		return bmpall;
	}

	/**
	 * Same pipeline as CreatePrintBitmap, except that without network data only the edge
	 * compensation is added to X, always positive, with no per-prefix model table and no special
	 * X/Y handling for particular names.
	 */
	public static Bitmap CreatePrintBitmapL(Label label,
										   String bluetoothName, boolean finalize, boolean isColor) {
		Label label0 = null;
		try {
			label0 = label.clone();
		} catch (Exception e) {
			LogUtils.e(TAG,"e:"+e);
		}

		if (finalize) {
			for (Element ele : label0.elements) {
				ele.isselected = false; /*不显示元素的选中状态*/
				ele.iszoom = false; /*不显示元素的缩放按钮*/
				if (ele.type == 5) {
					((TableIndustryElement) ele).callarray = "";
				}
			}
		}
		float labelW = label0.Width;
		float labelH = label0.Height;

		switch (label0.mirrorLabelType) {
			case 1: // 上下
				labelH = label0.Height / 2;
				break;
			case 2: // 左右
				labelW = label0.Width / 2;
				break;
			default:
				break;
		}
		float globaldivide = 1.0f / label0.scale;

		Bitmap bitmap = Bitmap.createBitmap((int) (labelW * 8), (int) (labelH * 8), Bitmap.Config.ARGB_8888); // 创建一张空白的图片
		Canvas canvas = new Canvas(bitmap); // 绑定画布
		if (finalize) {
			canvas.drawColor(Color.WHITE); // 整体衬底为白色
		}
		BitmapUtils.DrawElement(canvas, label0, globaldivide, isColor);
		if (finalize) {
			switch (label0.mirrorLabelType) {
				case 1: // 上下
					bitmap = BitmapUtils.verticalMosaicPictures(bitmap,
							BitmapUtils.rotatingPicture(
									bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
					break;
				case 2: // 左右
					bitmap = BitmapUtils.levelMosaicPictures(bitmap, BitmapUtils
							.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true),
									180));
					break;
				default:
					break;
			}
			bitmap = BitmapUtils
					.rotatingPicture(bitmap, (90 * label0.printInfo.PrintDirect));
			if (!isColor) {
				boolean hasColorImage = false;
				for (int i = 0; i < label0.elements.size(); i++) {
					if (label0.elements.get(i).type == 4
							&& label0.elements.get(i).getClass().equals(
									ImageIndustryElement.class)) {
						if (((ImageIndustryElement) label0.elements.get(i)).isblack == 0) {
							hasColorImage = true;
							break;
						}
					}
				}
				if (hasColorImage) {
					bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);
				}
			}

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			if (isT32WideOverflow(label0, bluetoothName)) {
				// 打印宽度居中裁剪到256mm(2048dot)
				bitmap = Bitmap.createBitmap(bitmap, (width - 2048) / 2, 0, 2048, height, null, false);
			}

			float offsetX = 0;
			float offsetY = 0;
			List<ModelBase> modelBaseList;
			String machinename;
			if (AppConst.isNetworkData) {
				modelBaseList = StaticVariable.getMachineTypeList(); /* 获取机型属性*/
				machinename = bluetoothName.trim().toLowerCase().replaceFirst("-", "");
				for (int i = 0; i < modelBaseList.size(); i++) {
					String nameModel = modelBaseList.get(i).getName().toLowerCase().trim().replaceFirst("-", "");
					String nameBt = modelBaseList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
					if (machinename.contains(nameModel) || machinename.contains(nameBt)) {
						if (bluetoothName.trim().toLowerCase().contains("112dc")) { //112DC偏移指定像素
							offsetX = 4f + modelBaseList.get(i).getSideLineX();
							offsetY = modelBaseList.get(i).getSideLineY();
						} else if (bluetoothName.trim().toLowerCase().contains("p5800")) {
							offsetX = 0f + modelBaseList.get(i).getSideLineX();
							offsetY = 0f + modelBaseList.get(i).getSideLineY();
						} else {
							offsetX = 0f + modelBaseList.get(i).getSideLineX();
							offsetY = 0f + modelBaseList.get(i).getSideLineY();
						}
						LogUtils.i("offset", "bluetoothName.trim():" + bluetoothName.trim());
						LogUtils.i("offset", "offsetX00:" + offsetX);
						LogUtils.i("offset", "offsetY00:" + offsetY);
					}
				}
			} else {
				// 0 on continuous paper, 1 when the rotated width exceeds 48 whole millimetres,
				// otherwise 2; added straight to offsetX.
				float marginMarginLeftRight = 2f;
				// 连续纸不需要偏移量
				if (label0.printInfo.PageType == 2) {//连续打印，不偏移
					marginMarginLeftRight = 0f;
				} else {
					if (width / 8 > 48) {//宽度超过48mm时补偿1，否则补偿2
						marginMarginLeftRight = 1f;
					}
				}
				offsetX = offsetX + marginMarginLeftRight;
			}
			LogUtils.i("offset", "offsetX:" + offsetX + ",offsetY:" + offsetY);
			// Model and label offsets combined, converted at 8 pixels per mm, then applied by
			// setOffset onto a white bitmap of the same size.
			bitmap = setOffset(bitmap, (label0.offsetX + offsetX) * 8, (label0.offsetY + offsetY) * 8);
		}
		return bitmap;
	}
}
