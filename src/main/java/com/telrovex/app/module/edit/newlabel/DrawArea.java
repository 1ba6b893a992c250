/*
 * Drives the label editing canvas of NewActivity: it sizes and rebuilds the shared static
 * LabelView from a Label's dimensions, a fit-to-screen scale and a pinch-controlled zoom ratio,
 * and keeps the rulers, the mirrored-preview images and the page frame in step with it. Actions
 * from the activity (add, copy, delete, lock, mirror, multi-select, layer order, undo and redo)
 * change the current label's element list, then invalidate the view and call refreshImage. Undo
 * and redo move Label snapshots between two static lists, apply a clone of the chosen one and call
 * refreshLabelView to rescale it. Members that read labelView depend on createLabelView having
 * assigned it, and the fit size is only known after the scroll view's first layout pass.
 */
package com.telrovex.app.module.edit.newlabel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.telrovex.app.R;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.attributes.RectAttributes;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.BaseIndustryPrinter;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.IndustryLabelViewContainer;
import com.telrovex.app.view.ScaleX;
import com.telrovex.app.view.ScaleY;
import com.telrovex.app.view.stv.LabelView;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LineIndustryElement;
import com.telrovex.app.view.stv.core.LogoIndustryElement;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DrawArea {
    /**
     * User zoom factor, changed by the two-finger gesture and kept between 0.3 and 6; it
     * multiplies the fit-to-screen scale.
     */
    public float scalingRatio = 1f;//缩放倍率
    /**
     * Effective factor, getDefaultScale(label) times scalingRatio, recomputed on every create and
     * refresh and copied into label.scale.
     */
    public float scale = 1f;//缩放倍率
    /**
     * Available canvas width and height in pixels; both stay -1 until the constructor's layout
     * listener fills them, and getDefaultScale divides them by the label size.
     */
    public int defaultMaxWidth = -1;
    public int defaultMaxHeight = -1;
    /**
     * Static, so one current LabelView is shared across instances; createLabelView replaces it.
     */
    public static LabelView labelView;
    /**
     * 记录操作
     */
    public static List<Label> revokeList = new ArrayList<>();
    /**
     * Snapshots undone by reVoke, newest last; reDo takes from the end and puts the entry back on
     * revokeList.
     */
    public static List<Label> redoList = new ArrayList<>();
    NewActivity activity;
    HVScrollView hvScrollView;
    RelativeLayout page_fram_parent;
    public RelativeLayout mPageFa;
    private final ScaleX sxScaleX;
    private final ScaleY sxScaleY;
    private final ImageView ivLabelVerticalImage;
    private final ImageView ivLabelHorizontalImage;

    /**
     * Lock toggle button; its tag holds a Boolean written by setLockStatus and read by lockView.
     */
    public Button mLock;

    /**
     * Looks up every canvas view from the activity layout once, so all methods here work on the
     * same view instances.
     */
    public DrawArea(NewActivity activity) {
        this.activity = activity;
        hvScrollView = activity.findViewById(R.id.hvScrollView);
        page_fram_parent = this.activity.findViewById(R.id.page_fram_parent);
        mPageFa = this.activity.findViewById(R.id.page_fram);
        sxScaleX = activity.findViewById(R.id.sx_scale_x);
        sxScaleY = activity.findViewById(R.id.sy_scale_y);
        ivLabelVerticalImage = activity.findViewById(R.id.iv_label_vertical_image);
        ivLabelHorizontalImage = activity.findViewById(R.id.iv_label_horizontal_image);
        // Sets the fit size once real measurements exist; the listener stays registered but only
        // assigns while either default is still non-positive.
        hvScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (defaultMaxWidth <= 0 || defaultMaxHeight <= 0) {
                    // Width keeps a 20dp margin inside the scroll view; height comes from the
                    // container below, less 50dp.
                    defaultMaxWidth = hvScrollView.getMeasuredWidth() - DpUtil.dip2px(activity, 20);
                    IndustryLabelViewContainer layoutLabelViewContainer = activity.findViewById(R.id.layoutLabelViewContainer);
                    defaultMaxHeight = layoutLabelViewContainer.getMeasuredHeight() - DpUtil.dip2px(activity, 50);
                }
            }
        });
        mLock = activity.findViewById(R.id.topiv_lock);
        mLock.setOnClickListener(activity);
        IndustryLabelViewContainer layoutLabelViewContainer = activity.findViewById(R.id.layoutLabelViewContainer);
        // Tapping empty container space clears every selection and redraws.
        layoutLabelViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelView.cancelAllElementSelected();
                labelView.invalidate();
            }
        });

        IndustryLabelViewContainer layoutLabelViewContainer_new = layoutLabelViewContainer;
        // Pinch zoom adds the gesture's change to the ratio instead of multiplying, rounds to two
        // decimals, clamps to 0.3..6 and rebuilds only when the value actually changed.
        layoutLabelViewContainer_new.setOnDoubleFingerScaleListener(new IndustryLabelViewContainer.OnDoubleFingerScaleListener() {
            @Override
            public void onScale(float scaleFactor) {
                float oldScalingRatio = scalingRatio;
                // Example: ratio 1.00 and scaleFactor 1.037 give 1.037, which the next lines round
                // half-up to 1.04.
                scalingRatio = scalingRatio + (scaleFactor - 1.0f);
                // Going through Float.toString rounds the float's decimal text, so 1.037 is
                // rounded as written rather than as its binary expansion.
                BigDecimal decimal = new BigDecimal(Float.toString(scalingRatio));
                decimal = decimal.setScale(2, RoundingMode.HALF_UP);
                float v = decimal.floatValue();
                // Clamping uses the rounded value: 6.2 becomes 6 and 0.25 becomes 0.3.
                if (v > 6f) {
                    scalingRatio = 6f;
                } else if (v < 0.3f) {
                    scalingRatio = 0.3f;
                } else {
                    scalingRatio = v;
                }
                // Skips the title update and rebuild when the gesture is held at a clamp or rounds
                // back to the same value.
                if (oldScalingRatio == scalingRatio)
                    return;
                // The title shows one decimal, so 1.04 is displayed as 1.0X while scalingRatio
                // keeps 1.04.
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                String newProportion = decimalFormat.format(scalingRatio);
                activity.getBinding().titleLayout.tvProportion.setText(newProportion + "X");
                // Rebuilds at the new ratio from the label already in the view.
                refreshLabelView(labelView.getLabel());
            }
        });
    }

    /**
     * 获取默认缩放比例
     */
    private float getDefaultScale(Label label) {
        // Label width times 8 is the unscaled pixel width used throughout this class; e.g. 1000 /
        // (50 * 8) = 2.5 screen pixels per unscaled pixel.
        float widthScale = defaultMaxWidth / (label.Width * 8.0f);
        float heightScale = defaultMaxHeight / (label.Height * 8.0f);
        // The smaller ratio wins so the whole label fits: a height ratio of 600 / (40 * 8) = 1.875
        // against 2.5 gives 1.875.
        float scale = Math.min(widthScale, heightScale);
        return scale;
    }

    /**
     * 初始化标签
     */
    public void createLabelView(Label label) {
        // A null label only shows a debug toast and leaves the current view untouched.
        if (label == null) {
            TubeToast.debugShow("createLabelView方法 Label为空");
            return;
        }
        //重新计算缩放比例
        this.scale = getDefaultScale(label) * scalingRatio;
        // Stored on the label so setMirroring, which reads label.scale, renders its bitmap at the
        // same factor as the page.
        label.scale = scale;
        // Example: Width 50 at scale 1.875 gives 750 px.
        float width_max = (label.Width * 8f) * this.scale;
        float height_max = (label.Height * 8f) * this.scale;
        // Mirror type 1 halves the page height and type 2 halves the width; the rulers below are
        // given twice the halved value, e.g. 375 * 2 = 750, so they keep the full label length.
        if (label.mirrorLabelType == 1)
            height_max /= 2;//乘以一半
        if (label.mirrorLabelType == 2)
            width_max /= 2;//乘以一半
        // Both mirror preview images take the page width; setMirroring decides which one is
        // visible.
        ViewGroup.LayoutParams paramsVerticalImage = ivLabelVerticalImage.getLayoutParams();
        paramsVerticalImage.width = (int) width_max;
        ViewGroup.LayoutParams paramsHorizontalImage = ivLabelHorizontalImage.getLayoutParams();
        paramsHorizontalImage.width = (int) width_max;
        //ScaleX渲染
        ViewGroup.LayoutParams params = sxScaleX.getLayoutParams();
        if (label.mirrorLabelType == 2) {
            params.width = (int) width_max * 2;
        } else {
            params.width = (int) width_max;
        }
        sxScaleX.setTempWidth(label.Width);
        //ScaleY渲染
        ViewGroup.LayoutParams params1 = sxScaleY.getLayoutParams();
        if (label.mirrorLabelType == 1)
            params1.height = (int) height_max * 2;
        else
            params1.height = (int) height_max;
        sxScaleY.setTempHeight(label.Height);

        // The frame that hosts labelView gets the possibly halved size.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        params2.width = (int) width_max;
        params2.height = (int) height_max;
        // Anonymous subclass: every refreshImage call regenerates the mirrored preview through
        // setMirroring, which is why the editing methods here call refreshImage after invalidate.
        labelView = new LabelView(activity, label) {

            @Override
            public void refreshImage() {

                LogUtils.i("2setMirroring( .... ");
                setMirroring();
            }
        };


        // Selection callbacks keep the attribute panels and the lock button in line with what is
        // selected.
        labelView.setOnElementSelectedListener(new LabelView.OnElementSelectedListener() {

            @Override
            public void onElementSelected(Element element) {
                // In multi-select mode a locked element cannot join the selection: it is
                // deselected and a toast explains why.
                if (element.isLock == 1 && labelView.getLabel().isMunSelect == 1) {//如果是多选状态，则不显示属性
                    element.isselected = false;
                    TubeToast.show(activity.getString(R.string.multiple_selection_lock_context));
                    return;
                }
                // Locked elements still update the lock button below but do not load their
                // properties into an attribute panel.
                if (element.isLock != 1) { // 只有没被锁定时才允许绑定元素
                    bindElement(element);
                }
                setLockStatus(element.isLock == 1);
            }

            @Override
            public void onElementsSelected() {
                // Multi-selection pass: walks every element, deselects locked ones with a toast
                // each, and resets the lock button once at the last index; with an empty list the
                // button is left as it was.
                List<Element> elements = labelView.getLabel().elements;
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    if (element.isLock == 1) {
                        element.isselected = false;
                        TubeToast.show(activity.getString(R.string.multiple_selection_lock_context));
                    }
                    if (i == elements.size() - 1) {
                        setLockStatus(false);
                    }
                }
                // The count is taken after the loop above has deselected locked elements; the
                // align panel needs at least two.
                if (labelView.getSelectedElementSize() >= 2) {
                    activity.setAttributeLayoutVisibility(R.id.layoutAlignAttribute);
                }
            }

            @Override
            public void onNothingSelected() {
                // Nothing selected: clears the bound element from the panels and calls
                // showElementSelect on the activity.
                activity._viewAttributes.clearElement();
                activity.showElementSelect();
            }
        });
        labelView.setOnElementClickListener(new LabelView.onElementClickListener() {


            @Override
            public void onDoubleClick(Element element, PointF downpoint) {
                LogUtils.d("LabelView", "执行onDoubleClick");
                // Double tap acts only on types 1, 2, 3 and 5, which addSingleView creates as
                // text, 1D barcode, 2D barcode and table.
                if (element.type <= 3 || element.type == 5) {
                    if (!element.isselected) {
                        element.isselected = true;
                    }
                    // A locked element is selected and then deselected again here, so no editor is
                    // opened.
                    if (element.isLock == 1) {
                        TubeToast.show(activity.getString(R.string.element_is_locked));
                        element.isselected = false;
                        return;
                    }
                    // The click is posted to run 10 ms later on the looper instead of inside the
                    // touch callback.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (element == null)
                                return;
                            if (activity instanceof NewActivity) {
                                switch (element.type) {
                                    case 1:
                                        activity._viewAttributes.textAttributes.textContent.callOnClick();
                                        break;
                                    case 2:
                                        activity._viewAttributes.b1DAttr.textContent.callOnClick();
                                        break;
                                    case 3:
                                        activity._viewAttributes.qrCodeAttr.textContent.callOnClick();
                                        break;
                                    case 5: //table
                                        // Tables pass the original down point to
                                        // DrawtableUtil.tablecall instead of clicking a text
                                        // field.
                                        DrawtableUtil.tablecall((TableIndustryElement) element, downpoint.x, downpoint.y, activity);
                                        break;
                                }
                            }
                        }
                    }, 10);
                }

            }

            @Override
            public void onClickDelete(Element element) {
            }


        });
        // The view is filled from the label before it is attached to mPageFa.
        labelView.refresh(label);
        FrameLayout.LayoutParams parentlayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelView.setLayoutParams(parentlayoutParams);
        // Only one LabelView lives in the frame; the previous one is removed first.
        mPageFa.removeAllViews();
        mPageFa.addView(labelView);
        // Rebuilds the mirrored preview after each layout of the frame, once real sizes exist.
        mPageFa.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setMirroring();
            }
        });
    }

    /**
     * Re-applies the current zoom to the existing labelView: recomputes scale, sizes rulers and
     * frame from the view's pixel size, then rescales element geometry that was stored at the old
     * scale. Unlike createLabelView it keeps the same LabelView and its listeners.
     */
    public void refreshLabelView(Label label) {
        if (label == null) {
            TubeToast.debugShow("createLabelView方法 Label为空");
            return;
        }
        //重新计算缩放比例
        this.scale = getDefaultScale(label) * scalingRatio;

        // Read before label.scale is overwritten; when the label passed in is the one already in
        // the view, as reDo and reVoke do, this is the only copy of the previous factor.
        float oldscale = labelView.getLabel().scale;
        label.scale = this.scale;
        //重新刷新labelView
        labelView.refresh(label);

        //ivVerticalImage渲染
        ViewGroup.LayoutParams paramsVerticalImage = ivLabelVerticalImage.getLayoutParams();
        // Sizes here come from getWidthPx and getHeightPx after refresh, not from the width
        // formula used in createLabelView.
        paramsVerticalImage.width = labelView.getWidthPx();
        ViewGroup.LayoutParams paramsHorizontalImage = ivLabelHorizontalImage.getLayoutParams();
        paramsHorizontalImage.width = labelView.getWidthPx();

        //sx_scale_x渲染
        ViewGroup.LayoutParams params = sxScaleX.getLayoutParams();
        if (label.mirrorLabelType == 2) {
            params.width = labelView.getWidthPx() * 2;
        } else {
            params.width = labelView.getWidthPx();
        }
        sxScaleX.setTempWidth(label.Width);
        //sy_scale_y渲染
        ViewGroup.LayoutParams params1 = sxScaleY.getLayoutParams();
        if (label.mirrorLabelType == 1) {
            params1.height = labelView.getHeightPx() * 2;
        } else {
            params1.height = labelView.getHeightPx();
        }
        sxScaleY.setTempHeight(label.Height);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        params2.width = labelView.getWidthPx();
        params2.height = labelView.getHeightPx();

        //dpih不为0时 重新计算元素的位置和宽高
        if (labelView.getLabel().dpih != 0) {
            // When dpih is non-zero every element box is multiplied by heightPx / dpih; e.g.
            // heightPx 600 and dpih 300 double each value.
            labelView.getLabel().dpihscale = labelView.getHeightPx() / labelView.getLabel().dpih;
            for (Element e : labelView.getLabel().elements
                    ) {
                e.left = e.left * labelView.getLabel().dpihscale;
                e.top = e.top * labelView.getLabel().dpihscale;
                e.width = e.width * labelView.getLabel().dpihscale;
                e.height = e.height * labelView.getLabel().dpihscale;
                //缩放后计算元素的字体
                e.setFontSize();
            }
            // Cleared so the next refresh does not apply the same factor again.
            labelView.getLabel().dpih = 0;
        }

        //重新计算元素尺寸
        if (oldscale != scale) {
            // When the zoom changed, each box is divided by the old scale and multiplied by the
            // new: with oldscale 2 and scale 3 a left of 40 becomes 40 / 2 * 3 = 60.
            for (Element e : labelView.getLabel().elements
                    ) {
                float left = e.left / oldscale * scale;
                float top = e.top / oldscale * scale;
                float width = e.width / oldscale * scale;
                float height = e.height / oldscale * scale;
                e.left = left;
                e.top = top;
                e.width = width;
                e.height = height;
                e.scale = scale;
                //缩放后计算元素的字体以及相关初始化
                e.setFontSize();
                // Font size and init run after the new geometry and scale are stored on the
                // element.
                e.init();
            }
        }

        // Layout params are replaced with match-parent RelativeLayout params on each refresh.
        RelativeLayout.LayoutParams parentlayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        labelView.setLayoutParams(parentlayoutParams);
        labelView.invalidate();
        // refreshImage is overridden in createLabelView, so this rebuilds the mirror preview at
        // the new size.
        labelView.refreshImage();
        sxScaleX.invalidate();
        sxScaleY.invalidate();
    }

    /**
     * Builds the mirrored preview: a white rounded card, then the half of the live label image
     * picked by the mirror type stretched over it, then the current printer's rendering of the
     * label rotated 180 degrees on top; type 0 just hides both previews.
     */
    private void setMirroring() {
        LogUtils.i("mirrorLabelType:" + labelView.getLabel().mirrorLabelType);
        if (labelView.getLabel().mirrorLabelType == 0) {
            ivLabelVerticalImage.setVisibility(View.GONE);
            ivLabelHorizontalImage.setVisibility(View.GONE);
        } else {
            Label label = labelView.getLabel();

            // Renders at 8 times label.scale, the same factor createLabelView uses for the page
            // size, so the bitmap matches the on-screen page.
            float scale = 8.0f * label.scale;
            boolean isTransparent = false;
            // The current printer is cast to BaseIndustryPrinter to reach createBitmap; false asks
            // for a non-transparent bitmap.
            Bitmap printBmp = ((BaseIndustryPrinter) BasePrinter.getCurrentPrinter()).createBitmap(label, scale, isTransparent);
            printBmp = BitmapUtils.rotatingPicture(printBmp, 180); //旋转180度
            int printLabelSizeWidthBit = printBmp.getWidth();
            int printLabelSizeHeightBit = printBmp.getHeight();

            // A new ARGB canvas the size of the rotated print bitmap receives the layers in order,
            // so later draws cover earlier ones.
            Bitmap bmpAddLabelBg = Bitmap.createBitmap(printLabelSizeWidthBit, printLabelSizeHeightBit, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmpAddLabelBg);
            TextPaint mPaint = new TextPaint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.WHITE);
            mPaint.setStyle(Paint.Style.FILL);

            RectF rectF = new RectF(0, 0, bmpAddLabelBg.getWidth(), bmpAddLabelBg.getHeight());
            // bg
            canvas.drawRoundRect(rectF, 10f, 10f, mPaint);
            // With no current label image only the card and the print bitmap are drawn.
            if (labelView.currentLabelImage != null) {
                // crop half of the label image and scale that half to the size of the mirrored image
                int ingleft = 0;
                // Type 2 starts the source at half the width and type 1 at half the height; e.g. a
                // 400 px wide image with type 2 uses x 200 to 400.
                int ingtop = 0;
                if (labelView.getLabel().mirrorLabelType == 2) {
                    ingleft = labelView.currentLabelImage.getWidth() / 2;
                }
                if (labelView.getLabel().mirrorLabelType == 1) {
                    ingtop = labelView.currentLabelImage.getHeight() / 2;
                }
                int ingright = labelView.currentLabelImage.getWidth();
                int ingbottom = labelView.currentLabelImage.getHeight();

                // The source half is scaled into the full print bitmap size, stretching it along
                // the halved axis.
                Rect rect = new Rect(ingleft, ingtop, ingright, ingbottom);
                RectF ingrectF = new RectF(0, 0, printBmp.getWidth(), printBmp.getHeight());

                canvas.drawBitmap(labelView.currentLabelImage, rect, ingrectF, null); // draw the half image
            }

            // Drawn last, at the origin, over the card and cropped image.
            canvas.drawBitmap(printBmp, 0, 0, null);

            // Only the view matching the type is shown; a type other than 0, 1 or 2 builds the
            // bitmap but changes no visibility.
            if (labelView.getLabel().mirrorLabelType == 1) {
                ivLabelVerticalImage.setVisibility(View.VISIBLE);
                ivLabelHorizontalImage.setVisibility(View.GONE);
                ivLabelVerticalImage.setImageBitmap(bmpAddLabelBg);
            } else if (labelView.getLabel().mirrorLabelType == 2) {
                ivLabelVerticalImage.setVisibility(View.GONE);
                ivLabelHorizontalImage.setVisibility(View.VISIBLE);
                ivLabelHorizontalImage.setImageBitmap(bmpAddLabelBg);
            }
        }
    }

    /**
     * 绑定元素
     */
    private void bindElement(Element element) {
        // Routes the element to the attribute panel for its type; types outside 1..9 bind nothing.
        switch (element.type) {
            case 1:
                // For text and both barcode types inputMode is saved before binding and written
                // back after, so any change the panel makes to it while binding is undone.
                int modeText = element.inputMode;
                activity._viewAttributes.textAttributes.bindElement(element);
                element.inputMode = modeText;
                break;
            case 2:
                int mode = element.inputMode;
                activity._viewAttributes.b1DAttr.bindElement(element);
                element.inputMode = mode;
                break;
            case 3:
                int modeqr = element.inputMode;
                activity._viewAttributes.qrCodeAttr.bindElement(element);
                element.inputMode = modeqr;
                break;
            case 4:
                activity._viewAttributes.imageAttr.bindElement(element);
                break;
            case 5:
                activity._viewAttributes.tableAttr.bindElement(element);
                break;
            case 6:
                activity._viewAttributes.lineAttr.bindElement(element);
                break;
            case 7:
                activity._viewAttributes.rectAttr.bindElement(element);
                break;
            case 8:
                activity._viewAttributes.logoAttr.bindElement(element);
                break;
            case 9:
                activity._viewAttributes.timeAttr.bindElement(element);
                break;
        }
    }

    /**
     * Only clears all selections in labelView.
     */
    public void cancelElSelectedAndShowMenu() {
        labelView.cancelAllElementSelected();
    }

    /**
     * 删除View
     */
    public void deleteView() {
        // Follow-up work runs only when deleteSelected reports a removal: a history record, a
        // redraw, clearing the panels and a new preview.
        if (labelView.deleteSelected()) {
            labelView.addRecord();
            labelView.invalidate();
            activity._viewAttributes.clearElement();
            activity.showElementSelect();
            labelView.refreshImage();
        }
    }

    /**
     * 复制View 此处兼容多选和单选
     */
    public void copyView() throws CloneNotSupportedException {
        // A locked label blocks copying entirely.
        if (labelView.getLabel().isLock == 1) {
            Toast.makeText(activity, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved so the multi-select flag can be restored after addRecord, which is called with the
        // flag at 0.
        int oldStatus = labelView.getLabel().isMunSelect;
        List<Element> plexElements = new ArrayList<>();

        // Single mode copies only the first selected element, moves the selection from the
        // original to the copy and binds the copy to its panel.
        if (labelView.getLabel().isMunSelect != 1) {
            for (int i = 0; i < labelView.getLabel().elements.size(); i++) {
                IndustryElement element = (IndustryElement) labelView.getLabel().elements.get(i);
                if (element.isselected) {
                    Element ele = element.clone(labelView.getLabel());
                    // If the clone carries a lock the method returns before anything is added or
                    // deselected.
                    if (ele.isLock == 1) {
                        TubeToast.show(activity.getString(R.string.lock_copy_context));
                        return;
                    }
                    // A fresh id keeps the copy distinct from its source.
                    ele.entityId = RandomUtils.randomId();
                    // The copy is offset 40 px right and down, pulled back inside the view when it
                    // would overflow.
                    ele.left = getElementLeft(element);
                    ele.top = getElementTop(element);
                    ele.isselected = true;
                    element.isselected = false;
                    ele.iszoom = false;
                    ele.width = element.width;
                    ele.height = element.height;
                    // Binding loads the copy into its attribute panel while it is the selected
                    // element.
                    bindElement(ele);
                    if (element.type == 2) { //这里是一维条码的初始化操作
                        ele.setFontSize();
                    }
                    if (element.type == 1) { //文本元素的初始化操作
                        ele.setFontSize();
                    }
                    if (element.type == 9) { //时间元素的初始化操作
                        ele.setFontSize();
                    }
                    // Font size is recomputed first only for types 1, 2 and 9; every copy is then
                    // initialised.
                    ele.init();
                    plexElements.add(ele);
                    break;
                }
            }
        } else {
            //多选情况
            labelView.getLabel().isMunSelect = 0;
            // Multi mode copies every selected element with the same offset and leaves originals
            // and copies selected; locks are not checked here, and the flag is held at 0 during
            // the loop and set back to 1 after it.
            for (int i = 0; i < labelView.getLabel().elements.size(); i++) {
                Element element = labelView.getLabel().elements.get(i);
                if (element.isselected) {
                    Element ele = element.clone(labelView.getLabel());
                    ele.entityId = RandomUtils.randomId();
                    ele.left = getElementLeft(element);
                    ele.top = getElementTop(element);
                    ele.iszoom = false;
                    ele.width = element.width;
                    ele.height = element.height;
                    ele.isselected = true;
                    if (element.type == 2) { //这里是一维条码的初始化操作
                        ele.setFontSize();
                    }
                    if (element.type == 1) { //文本元素的初始化操作
                        ele.setFontSize();
                    }
                    if (element.type == 9) { //时间元素的初始化操作
                        ele.setFontSize();
                    }
                    ele.init();
                    plexElements.add(ele);

                }
            }
            labelView.getLabel().isMunSelect = 1;
        }
        // Copies are appended at the end of the list, after every existing element.
        labelView.getLabel().elements.addAll(plexElements);
        // addRecord runs with the flag at 0, then the value saved at the start is restored.
        labelView.getLabel().isMunSelect = 0;
        labelView.addRecord();
        labelView.getLabel().isMunSelect = oldStatus;
        labelView.invalidate();
        labelView.refreshImage();
    }

    /**
     * 获取偏移左距离
     * 此处偏移思路 如果超过边界 则贴边 无偏移
     */
    float getElementLeft(Element element) {
        // Example: left 100, width 200, view width 320: 140 + 200 = 340 exceeds 320, so left
        // becomes 320 - 200 = 120; a null element gives 0.
        float left = 0;
        if (element != null) {
            float newleft = element.left + 40;
            float newleftwidth = newleft + element.width;
            if (newleftwidth > labelView.getWidth()) {
                left = labelView.getWidth() - element.width;
            } else {
                left = newleft;
            }
        }
        return left;
    }

    float getElementTop(Element element) {
        float top = 0;
        if (element != null) {
            // Same rule vertically: top moves down 40 px unless the bottom would pass the view
            // height, in which case it sits flush with the bottom.
            float newtop = element.top + 40;
            float newtopheight = newtop + element.height;
            if (newtopheight > labelView.getHeight()) {
                top = labelView.getHeight() - element.height;
            } else {
                top = newtop;
            }
        }
        return top;
    }

    /**
     * 设置 Element 镜像
     */
    public void setElementMirror() {
        //设置镜像状态
        for (Element element : labelView.getLabel().elements) {
            // Only the first selected element in list order is toggled; the loop stops after it.
            if (element.isselected) {
                element.isMirror = !element.isMirror;
                element.init();
                // update2 is called inside the loop, so it runs only when some element was
                // toggled.
                activity.update2();
                break;
            }
        }
    }

    /**
     * 选择多选
     */
    public void munSelectView() {
        // Toggles between single and multi select; a locked label only gets a toast.
        if (labelView.getLabel().isLock == 1) {
            Toast.makeText(activity, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }

        if (labelView.getLabel().isMunSelect == 1) {
            TubeToast.show(R.string.single_mode);
            // Leaving multi-select re-enables the mirror button, resets the toggle's look and
            // clears all selections.
            activity.getBinding().btnMirror.setEnabled(true);
            labelView.getLabel().isMunSelect = 0;
            setViewMultipleChoose();
            cancelElSelectedAndShowMenu();
            labelView.invalidate();
            labelView.refreshImage();
        } else {
            TubeToast.show(R.string.multiple_mode);
            // Entering multi-select disables the mirror button before the flag is set to 1.
            activity.getBinding().btnMirror.setEnabled(false);
            setViewSingleChoose();
            labelView.getLabel().isMunSelect = 1;
            for (Element element : labelView.getLabel().elements
            ) {
                // Locked elements that were selected are dropped from the selection, redrawing
                // after each one.
                if (element.isLock == 1 && element.isselected) {//如果是多选状态 并且控件被选中了 并且被加锁 设置未未选中
                    element.isselected = false;
                    labelView.invalidate();
                    labelView.refreshImage();
                }
            }
        }

    }

    /**
     * 设置视图为多选视图
     */
    public void setViewMultipleChoose() {
        // Tag 1 marks the multi-select look; bounds are set from the drawable's minimum size
        // because setCompoundDrawables draws with the bounds it is given.
        activity.getBinding().topivMultselect.setTag(1);
        Drawable drawable_multcout = activity.getResources().getDrawable(R.mipmap.icon_multiple);
        drawable_multcout.setBounds(0, 0, drawable_multcout.getMinimumWidth(), drawable_multcout.getMinimumHeight());
        activity.getBinding().topivMultselect.setCompoundDrawables(null, drawable_multcout, null, null);
        activity.getBinding().topivMultselect.setText(R.string.tabelTile6);
    }

    /**
     * 设置视图为单选视图
     */
    public void setViewSingleChoose() {
        // Tag 0 with the single-choice icon and text, built the same way.
        activity.getBinding().topivMultselect.setTag(0);
        Drawable drawable_multcout = activity.getResources().getDrawable(R.mipmap.icon_choice);
        drawable_multcout.setBounds(0, 0, drawable_multcout.getMinimumWidth(), drawable_multcout.getMinimumHeight());
        activity.getBinding().topivMultselect.setCompoundDrawables(null, drawable_multcout, null, null);
        activity.getBinding().topivMultselect.setText(R.string.danxuan);
    }

    /**
     * 锁住view
     */
    public void lockView() {
        // Nothing to lock on an empty label.
        if (labelView.getLabel().elements.size() == 0) {
            return;
        }
        // The Boolean tag set by setLockStatus gives the current state; the new value is its
        // inverse, 1 to lock and 0 to unlock.
        boolean isLockState = (boolean) mLock.getTag();
        int enable = 0;
        if (!isLockState) {
            enable = 1;
        } else {
            enable = 0;
        }
        for (Element element : labelView.getLabel().elements
        ) {
            // Only selected elements change; in single mode the loop breaks after the first one.
            if (!element.isselected) {
                continue;
            }
            element.isLock = enable;
            setLockStatus(enable == 1);

            // In multi mode each changed element is also deselected and the panels are cleared.
            if (labelView.getLabel().isMunSelect == 1) {
                element.isselected = false;
                activity._viewAttributes.clearElement();
                activity.showElementSelect();
            }
            // A locked element leaves the panels; an unlocked one is bound again so its properties
            // can be edited.
            if (element.isLock == 1) {
                activity.showElementSelect();
            } else {
                bindElement(element);
            }

            // The matching panel refreshes its listeners; the switch covers types 1 to 8.
            switch (element.type) {
                case 1:
                    activity._viewAttributes.textAttributes.updateListener();
                    break;
                case 2:
                    activity._viewAttributes.b1DAttr.updateListener();
                    break;
                case 3:
                    activity._viewAttributes.qrCodeAttr.updateListener();
                    break;
                case 4:
                    activity._viewAttributes.imageAttr.updateListener();
                    break;
                case 5:
                    activity._viewAttributes.tableAttr.updateListener();
                    break;
                case 6:
                    activity._viewAttributes.lineAttr.updateListener();
                    break;
                case 7:
                    activity._viewAttributes.rectAttr.updateListener();
                    break;
                case 8:
                    activity._viewAttributes.logoAttr.updateListener();
                    break;
            }
            if (labelView.getLabel().isMunSelect == 0) {
                break;
            }
        }
        labelView.invalidate();
        labelView.refreshImage();
    }

    /**
     * 是否可以重做
     */
    public boolean canRedo() {
        // True when at least one undone snapshot is waiting.
        return redoList.size() > 0;
    }

    /**
     * 重做
     */
    public void reDo() {
        if (canRedo()) {
            // The newest undone snapshot goes back onto the undo list and a clone of it is
            // applied, so later edits to the view do not touch the stored entry.
            Label label = redoList.get(redoList.size() - 1);
            redoList.remove(label);
            revokeList.add(label);
            try {
                Label nlabel = label.clone();
                // The current single or multi mode is carried over to the restored label.
                nlabel.isMunSelect = labelView.getLabel().isMunSelect;
                labelView.setLabel(nlabel);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // If cloning failed the current label is kept but still rescaled.
            refreshLabelView(labelView.getLabel());
        }
    }

    /**
     * 是否可以撤销
     */
    public boolean canRevoke() {
        // Needs more than one entry because reVoke moves the last entry to redo and applies the
        // entry below it, which must exist.
        return revokeList.size() > 1;
    }

    /**
     * 撤销
     */
    public void reVoke() {
        if (canRevoke()) {
            // Example: with snapshots A, B, C, C moves to the redo list and a clone of B becomes
            // the label.
            Label label = revokeList.get(revokeList.size() - 1);
            revokeList.remove(label);
            redoList.add(label);
            try {
                Label nlabel = revokeList.get(revokeList.size() - 1).clone();
                nlabel.isMunSelect = labelView.getLabel().isMunSelect;
                labelView.setLabel(nlabel);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // The restored label's own scale becomes oldscale in refreshLabelView, so its elements
            // are converted to the current zoom.
            refreshLabelView(labelView.getLabel());
        }
    }

    /**
     * 移动元素上移一次
     */
    public void layerToUp() {
        Label drawLabel = labelView.getLabel();
        // Reordering is refused in multi-select mode whenever a touched element exists, and for a
        // locked touched element.
        if (drawLabel.isMunSelect != 0 && labelView.currentTouchElement != null) {
            TubeToast.show(activity.getString(R.string.cannot_be_moved));
            return;
        }
        if (labelView.currentTouchElement != null && labelView.currentTouchElement.isLock == 1) {
            TubeToast.show(activity.getString(R.string.element_is_locked));
            return;
        }
        // Finds the touched element by identity and swaps it with the neighbour at index + 1; the
        // last index is reported as already on top, and with no touched element nothing matches.
        for (int i = 0; i < drawLabel.elements.size(); i++) {
            Element el = drawLabel.elements.get(i);
            if (el == labelView.currentTouchElement) {
                if (i == drawLabel.elements.size() - 1) {
                    TubeToast.show(R.string.layer_topped);
                    break;
                }
                Element elt = drawLabel.elements.get(i + 1);
                drawLabel.elements.set(i + 1, el);
                drawLabel.elements.set(i, elt);
                labelView.invalidate();
                labelView.refreshImage();
                TubeToast.show(R.string.layer_moved_up);
                break;
            }
        }
    }

    /**
     * 元素下移一次
     */
    public void layerToDown() {
        Label drawLabel = labelView.getLabel();
        if (drawLabel.isMunSelect != 0 && labelView.currentTouchElement != null) {
            TubeToast.show(activity.getString(R.string.cannot_be_moved));
            return;
        }
        if (labelView.currentTouchElement != null && labelView.currentTouchElement.isLock == 1) {
            TubeToast.show(activity.getString(R.string.element_is_locked));
            return;
        }
        for (int i = 0; i < drawLabel.elements.size(); i++) {
            Element el = drawLabel.elements.get(i);
            if (el == labelView.currentTouchElement) {
                // Same as layerToUp but swapping with index - 1; index 0 is reported as already at
                // the bottom.
                if (i == 0) {
                    TubeToast.show(R.string.layer_bottomed);
                    break;
                }
                Element elt = drawLabel.elements.get(i - 1);
                drawLabel.elements.set(i - 1, el);
                drawLabel.elements.set(i, elt);
                labelView.invalidate();
                labelView.refreshImage();
                TubeToast.show(R.string.layer_moved_down);
                break;
            }
        }
    }

    public void setDisableLockStatus() {
        // Order matters: setLockStatus re-enables the button, so disabling must come after it.
        setLockStatus(false);
        mLock.setEnabled(false);
    }

    /**
     * 设置锁定状态
     *
     * @param status true为加锁状态 false为解锁状态
     */
    public void setLockStatus(boolean status) {
        // The button is enabled and its tag set to the given state for lockView to read.
        mLock.setEnabled(true);
        mLock.setTag(status);
        int resid;
        int labid;
        // The locked state shows the unlock icon and text; the unlocked state shows the lock icon
        // and text.
        if (status) {
            resid = R.mipmap.icon_unlock;
            labid = R.string.deblocking;
        } else {
            resid = R.mipmap.icon_lock;
            labid = R.string.lock;
        }
        Drawable drawable_replace = activity.getResources().getDrawable(resid);
        drawable_replace.setBounds(0, 0, drawable_replace.getMinimumWidth(), drawable_replace.getMinimumHeight());
        mLock.setCompoundDrawables(null, drawable_replace, null, null);
        mLock.setText(labid);
    }

    /**
     * 添加元素到页面
     */
    public void addSingleView(int type, Bitmap bitmap) {
        // Creates one element of the given type at the label's side-line distance, moves it clear
        // of existing elements, records it and selects it; the bitmap is passed only to types 4
        // and 8.
        if (labelView == null || labelView.getLabel() == null) {
            return;
        }
        if (labelView.getLabel().isLock == 1)//锁住标签
            return;

        // make sure to first deselect all selected elements
        cancelElSelectedAndShowMenu();

        // Sizes come from the view in pixels; text and time get width / 4, the 1D barcode width /
        // 8 and the 2D barcode width, where width is the shorter side.
        float p_width = labelView.getWidth();
        float p_height = labelView.getHeight();
        float width = Math.min(p_width, p_height);
        // Placeholder so the variable is never null: an unknown type keeps this plain element, and
        // type 6 reads its lineHeight before replacing it.
        IndustryElement currentelement = new IndustryElement(activity, labelView.getLabel());
        // Side-line distances are converted with the same 8 × scale factor the page size uses,
        // index 0 to left and index 1 to top; e.g. 2 × 8 × 1.875 = 30 px.
        float[] sidelinedistance = labelView.getLabel().getSideLineDistance();
        switch (type) {
            case 1:
                currentelement = new TextIndustryElement(activity, activity.getString(R.string.double_click_edit), labelView.getLabel(), width / 4);
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);
                activity._viewAttributes.textAttributes.bindElement(currentelement);
                break;
            case 2:
                currentelement = new Barcode1DIndustryElement(activity, "12345678", 0, labelView.getLabel(), width / 8);
                //默认加载一个一维条码以后的初始化操作
                currentelement.setFontSize();
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);
                activity._viewAttributes.b1DAttr.bindElement(currentelement);
                break;
            case 3:
                currentelement = new Barcode2DIndustryElement(activity, "123456", labelView.getLabel(), width);
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);
                activity._viewAttributes.qrCodeAttr.bindElement(currentelement);
                break;
            case 4:
                currentelement = new ImageIndustryElement(activity, bitmap, labelView.getLabel(), p_width, p_height);
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);
                activity._viewAttributes.imageAttr.bindElement(currentelement);
                break;
            case 5:
                currentelement = new TableIndustryElement(activity, labelView.getLabel(), p_width, p_height);
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);
                activity._viewAttributes.tableAttr.bindElement(currentelement);
                break;
            case 6:
                // Lines get half the view width, a height from the placeholder's lineHeight at 8 ×
                // scale, and only a left from the side-line distance; top is just raised to at
                // least 10dp.
                float dp10 = ConvertUtils.dp2px(10);
                float lineheight = BigDecimalUtils.mul(currentelement.lineHeight, 8f, labelView.getLabel().scale);
                currentelement = new LineIndustryElement(activity, p_width / 2, lineheight, labelView.getLabel());
                currentelement.scale = labelView.getLabel().scale;//设置缩放比例
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                if (currentelement.top < dp10) {
                    currentelement.top = dp10;
                }
                activity._viewAttributes.lineAttr.bindElement(currentelement);
                break;
            case 7:
                currentelement = new RectIndustryElement(activity, labelView.getLabel(), p_width, p_height);
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);

                // Rectangle defaults stored under attrs_rect, when present, override stroke width
                // and line type.
                BaseAttributes baseAttributes = DetaultLabelInfo.load(activity, "attrs_rect");
                if (baseAttributes != null) {
                    RectAttributes rectAttributes = (RectAttributes) baseAttributes;
                    ((RectIndustryElement) currentelement).lineStrokeWidth = rectAttributes.lineWidth;
                    ((RectIndustryElement) currentelement).lineType = rectAttributes.rectMode;
                }
                activity._viewAttributes.rectAttr.bindElement(currentelement);
                break;
            case 8:
                currentelement = new LogoIndustryElement(activity, bitmap, labelView.getLabel(), p_width, p_height);
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);
                activity._viewAttributes.logoAttr.bindElement(currentelement);
                break;
            case 9:
                currentelement = new TimeIndustryElement(activity, labelView.getLabel(), width / 4);
                currentelement.left = BigDecimalUtils.mul(sidelinedistance[0], 8f, labelView.getLabel().scale);
                currentelement.top = BigDecimalUtils.mul(sidelinedistance[1], 8f, labelView.getLabel().scale);
                activity._viewAttributes.timeAttr.bindElement(currentelement);
                break;
            default:
                LogUtils.i("other type:" + type);
                break;
        }
        // For cable labels, direction 1 sets top and direction 3 sets left to the frame's pixels
        // per label unit times tailLengthDouble; e.g. 600 / 40 × 10 = 150.
        if (labelView.getLabel().isCableLabelInt == 1) {
            if (labelView.getLabel().tailDirectionInt == 1) {
                currentelement.top = (mPageFa.getHeight() / labelView.getLabel().Height) * (float) labelView.getLabel().tailLengthDouble;
            } else if (labelView.getLabel().tailDirectionInt == 3) {
                currentelement.left = (mPageFa.getWidth() / labelView.getLabel().Width) * (float) labelView.getLabel().tailLengthDouble;
            }
        }
        // 与已有元素位置重合时错开
        boolean repeat = true;
        // Restarts the scan after every shift, so the element moves 30 px right and down until no
        // element has exactly the same top and left; (30, 30) over an element at (30, 30) ends at
        // (60, 60) unless that spot is also taken.
        while (repeat) {
            repeat = false;
            for (Element element : labelView.getLabel().elements
            ) {
                if (!repeat && currentelement.top == element.top && currentelement.left == element.left) {
                    currentelement.top += 30;
                    currentelement.left += 30;
                    repeat = true;
                    break;
                }
            }
        }
        // A stored font file name, when not empty, is loaded from the app's files/dfonts folder
        // and applied to the new element.
        String fontUsedPuth = SharePreUtil.getFontUsedPuth();

        if (!TextUtils.isEmpty(fontUsedPuth)) {
            String font_path = activity.getFilesDir() + "/dfonts/" + fontUsedPuth;
            Typeface typeface = Typeface.createFromFile(font_path);
            currentelement.typeface = typeface;
        }
        // Scale is set before init so the element is initialised at the current zoom.
        currentelement.scale = labelView.getLabel().scale;
        currentelement.init();
        currentelement.isselected = true;

        // The new element becomes the touched element used by layerToUp and layerToDown.
        labelView.currentTouchElement = currentelement;
        // addRecord is called only after the element is in the label; the activity then refreshes
        // its undo and redo buttons.
        labelView.getLabel().AddElement("", currentelement);
        labelView.addRecord();
        activity.refreshRedoAndRevokeStatus();
        labelView.invalidate();
        labelView.refreshImage();
        //刷新状态
        setLockStatus(currentelement.isLock == 1);
    }
}
