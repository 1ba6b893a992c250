/*
 * Drives the label-editing canvas of the tube printer editor. createLabelView builds a DragViewYY
 * for a TubeLabel and sizes two nested layouts from the label size, the zoom ratio and the print
 * direction. Pinch gestures and zoom controls go through scaleDrawArea into refreshLabelView,
 * which rescales every element and then scrolls the HVScrollView. The element commands (add, copy,
 * delete, rotate, align, reorder) edit dragView.lb.elements, redraw, and push a cloned snapshot
 * onto the undo stack. dragView, revokeList and redoList are static, so every instance shares
 * them, and createLabelView must run before the methods that read dragView without a null check.
 */
package com.telrovex.app.module.tubeprinter.label.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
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
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 实现开发中需要的各种控制处理函数
 */
public class DrawAreaYY {

    /**
     * The canvas view currently shown. It is static, so it outlives this controller until
     * recycleDragView sets it to null, and the handler and Glide callbacks check it for null
     * before use.
     */
    public static DragViewYY dragView;
    /**
     * Index 0 is the lower bound and the last index is the upper bound. onScale clamps
     * scalingRatio into this range.
     */
    public static float[] scalingRatioList = new float[]{0.3f, 6f};//画布缩放比例范围（最小值~最大值）
    /**
     * Zoom multiplier applied on top of the label's default scale. It is shown to the user with
     * one decimal, for example "1.0X".
     */
    public float scalingRatio = 1;// 画布当前缩放比例

    /**
     * Effective scale: LabelViewConfig.getDefaultScale(label.Height) multiplied by scalingRatio.
     * It stays 0 until createLabelView or refreshLabelView computes it.
     */
    public float scale = 0;
    /**
     * Copy of label.printInfo.PrintDirect. A value of 0 lays content out along x; any other value
     * swaps width and height and lays content out along y.
     */
    public int orientation;
    public TubePrinterLabelEditActivity editActivity;
    public HVScrollView hvScrollView;
    /**
     * Outer container. It is never smaller than the scroll view, so a small label still fills the
     * viewport.
     */
    RelativeLayout page_fram_parent;
    /**
     * Frame that holds the drag view. It is sized exactly to the label plus the outer margins on
     * both sides.
     */
    public RelativeLayout mPageFa;
    /**
     * Passed to each numbering element (type 15) created by addSingleView. It stays null until
     * setNumberInfoBean is called.
     */
    private NumberInfoBean numberInfoBean;

    //revoke and redo function in label design
    public static List<TubeLabel> revokeList = new ArrayList<>();
    /**
     * Each undo entry is a clone of the label taken after an edit. The last entry always matches
     * the current state, so undo needs at least two entries. redoList receives the entries that
     * revoke pops.
     */
    public static List<TubeLabel> redoList = new ArrayList<>();


    /**
     * Only caches the binding's views. No canvas exists until createLabelView is called.
     */
    public DrawAreaYY(TubePrinterLabelEditActivity editActivity) {
        this.editActivity = editActivity;
        hvScrollView = editActivity.getBinding().hvScrollView;
        page_fram_parent = editActivity.getBinding().pageFramParent;
        mPageFa = editActivity.getBinding().pageFram;
    }

    /**
     * Resets zoom, direction and history first, then releases the canvas and its bitmap.
     */
    public void recycleResourceAndResetStatus() {
        resetLabelSettingStatus();
        recycleDragView();
    }

    /**
     * Resets the view's label fields to their defaults and drops its elements. It then removes
     * pending handler messages so none runs against the released view, and recycles the off-screen
     * bitmap.
     */
    private void recycleDragView() {
        if (dragView != null) {
            if (dragView.lb != null) {
                dragView.lb.backGroundImageUrl = "";
                dragView.lb.borderBgImageUrl = "";
                dragView.lb.elements.clear();
                dragView.lb.excelPrintRangeStart = 1;
                dragView.lb.excelPrintRangeEnd = 1;
                dragView.lb.printInfo.PrintDirect = 0;
                dragView.lb.printInfo.repeatCount = 1;
            }
            if (dragView.callBack != null) {
                dragView.callBack.removeCallbacksAndMessages(null);
                dragView.callBack = null;
            }
            // The canvas is detached from the bitmap before the recycle, so the canvas no longer
            // points at a recycled buffer.
            if (dragView.mBufferBitmap != null && !dragView.mBufferBitmap.isRecycled()) {
                dragView.mCanvas.setBitmap(null);
                dragView.mBufferBitmap.recycle();
                dragView.mBufferBitmap = null;
            }
            dragView = null;
        }

    }

    /**
     * After this call canRevoke and canRedo both return false, until addRecord has added two
     * snapshots.
     */
    public void resetRevokeAndRedoStatus() {
        if (redoList != null) redoList.clear();
        if (revokeList != null) revokeList.clear();
        editActivity.refreshRedoAndRevokeStatus();
    }

    /**
     * Returns the zoom to 1.0X and the direction to 0, unlocks the label and clears the history.
     * dragView is not touched, so the next createLabelView starts from scalingRatio 1.
     */
    public void resetLabelSettingStatus() {
        editActivity.getBinding().tvMenuResetZoom.setText("1.0X");
        scalingRatio = 1;
        orientation = 0;// 重置标签方向
        scale = 0;
        editActivity.setLockStatus(false);
        resetRevokeAndRedoStatus();
        editActivity.setViewMultipleChoose();
        editActivity.setAttributeLayoutVisibility(R.id.layoutElementMenu);
    }

    /**
     * 创建画布
     */
    public void createLabelView(TubeLabel label, BaseDragYY.OnUnSelected unSelected) {
        // A null label only shows a debug toast, and the current canvas stays as it is.
        if (label == null) {
            TubeToast.debugShow("createLabelView方法 Label为空");
            return;
        }
        // 设置标签方向
        orientation = label.printInfo.PrintDirect;
        // The scale is stored on the label as well, so element code that reads label.scale sees
        // the same value.
        scale = LabelViewConfig.getDefaultScale(label.Height) * scalingRatio;
        label.scale = scale;

        // 设置mPageParent大小
        float viewWidth = LabelViewConfig.getPx(label.Width, scale);
        float viewHeight = LabelViewConfig.getPx(label.Height, scale);

        // OUTER_MARGIN is added on each side, so the frame is the label's pixel size plus 2 ×
        // OUTER_MARGIN in each dimension.
        viewWidth += BaseDragYY.OUTER_MARGIN * 2;
        viewHeight += BaseDragYY.OUTER_MARGIN * 2;
        // A non-zero direction swaps the axes. A label wide in millimetres therefore shows as a
        // tall frame, for example 40×12 becomes 12×40 before scaling.
        if (orientation != 0) {
            float temp = viewHeight;
            viewHeight = viewWidth;
            viewWidth = temp;
        }
        ViewGroup.LayoutParams pageParams = page_fram_parent.getLayoutParams();
        RelativeLayout.LayoutParams dragViewParams = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();

        // Only the outer parent is padded up to the viewport size; the inner frame keeps the exact
        // label size.
        pageParams.width = Math.max((int) viewWidth, hvScrollView.getWidth());
        pageParams.height = Math.max((int) viewHeight, hvScrollView.getHeight());

        dragViewParams.width = (int) viewWidth;
        dragViewParams.height = (int) viewHeight;
        page_fram_parent.setLayoutParams(pageParams);
        mPageFa.setLayoutParams(dragViewParams);

        // The gesture listener passed here changes this controller's scalingRatio and calls
        // scaleDrawArea; the view's own scaling ratio starts from the current value.
        dragView = new DragViewYY(editActivity, scalingRatio, label, new ScaleGestureDetector(editActivity,
                new ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float prevRatio = scalingRatio;
                        // The change is additive, not multiplicative. A frame factor of 1.1 raises
                        // the ratio by 0.1, so 1.0 becomes 1.1, and the result is then clamped to
                        // 0.3–6.
                        scalingRatio += detector.getScaleFactor() - 1.0f;
                        if (scalingRatio > scalingRatioList[scalingRatioList.length - 1]) {
                            scalingRatio = scalingRatioList[scalingRatioList.length - 1];
                        } else if (scalingRatio < scalingRatioList[0]) {
                            scalingRatio = scalingRatioList[0];
                        }

                        // When the clamp leaves the ratio unchanged at a limit, the relayout is
                        // skipped. The method still returns true so the detector keeps tracking
                        // the gesture.
                        if (prevRatio == scalingRatio) {
                            return true;
                        }

                        // Passing false keeps the view centred with scrollBy instead of jumping to
                        // the left edge.
                        scaleDrawArea(prevRatio, scalingRatio, false);
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {

                    }
                })

        );


        // This must come after dragView is assigned, because it reads dragView.lb.
        resetEditAreImage();

        dragView.setOnUnSelected(unSelected);

        // Main-thread handler for the view. Message 1 scrolls to the left edge, 2 binds the
        // element whose ID is in the bundle, 3 relayouts after a width change, and 4 relayouts and
        // then scrolls left.
        dragView.callBack = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A message can still arrive after recycleDragView has nulled dragView.
                if (dragView == null) {
                    return;
                }
                switch (msg.what) {
                    case 1:
                        // x stops 20 dp short of the outer margin, so a strip of margin stays
                        // visible on the left. y centres the view vertically in the scroll
                        // viewport.
                        hvScrollView.smoothScrollTo(BaseDragYY.OUTER_MARGIN - ConvertUtils.dp2px(20f), (dragView.h - hvScrollView.getHeight()) / 2);
                        break;
                    case 2:
                        // A missing or empty ID, or an ID that getElement does not find, leaves
                        // the panels unchanged.
                        String id = msg.getData().getString("ID", "");
                        if (!TextUtils.isEmpty(id)) {
                            Element element = dragView.lb.getElement(id);
                            if (element != null) bindElement(element);
                        }
                        break;

                    case 3:
                        refreshLabelView(dragView.lb);
                        editActivity.updateTemplateWidth(dragView.lb.Width);
                        break;
                    case 4:

                        refreshLabelView(dragView.lb);
                        editActivity.updateTemplateWidth(dragView.lb.Width);

                        scrollToLeft();
                        break;
                }
            }
        };
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dragView.setLayoutParams(params);
        // Any earlier canvas is removed, so mPageFa holds only this view.
        mPageFa.removeAllViews();
        mPageFa.addView(dragView);
    }

    /**
     * 绘制/刷新画布
     *
     * @param label
     */
    public void refreshLabelView(TubeLabel label) {
        // Recomputes the scale, re-renders through dragView.refresh and sizes both frames from
        // dragView.w and h. If the scale changed, it also moves and resizes every element
        // proportionally.
        if (label == null) {
            if (dragView != null) {
                TubeToast.debugShow("refreshLabelView方法 Label or dragView为空");
                return;
            }
        }
        // 设置标签方向
        orientation = label.printInfo.PrintDirect;
        scale = LabelViewConfig.getDefaultScale(label.Height) * scalingRatio;
        // Read before label.scale is overwritten. When label is the same object as dragView.lb,
        // reading it afterwards would return the new scale and skip the rescale.
        float oldScale = dragView.lb.scale;
        label.scale = scale;
        dragView.scalingRatio = scalingRatio;

        dragView.refresh(label);

        ViewGroup.LayoutParams pageParams = page_fram_parent.getLayoutParams();
        RelativeLayout.LayoutParams dragViewParams = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();


        pageParams.width = Math.max(dragView.w, hvScrollView.getWidth());
        pageParams.height = Math.max(dragView.h, hvScrollView.getHeight());

        dragViewParams.width = dragView.w;
        dragViewParams.height = dragView.h;

        page_fram_parent.setLayoutParams(pageParams);
        mPageFa.setLayoutParams(dragViewParams);
        //设置元素位置scale
        if (oldScale != scale) {
            for (Element itemElement : dragView.lb.elements) {
                // Offsets are measured from OUTER_MARGIN. For example, with the old scale 2 and
                // the new scale 3, an element at OUTER_MARGIN + 50 moves to OUTER_MARGIN + 75.
                itemElement.left = BaseDragYY.OUTER_MARGIN + (itemElement.left - BaseDragYY.OUTER_MARGIN) / oldScale * scale;
                itemElement.top = BaseDragYY.OUTER_MARGIN + (itemElement.top - BaseDragYY.OUTER_MARGIN) / oldScale * scale;
                itemElement.width = itemElement.width / oldScale * scale;
                itemElement.height = itemElement.height / oldScale * scale;
                itemElement.scale = scale;
                // The font size and init run after the geometry update, so they use the new scale
                // and the new box.
                itemElement.setFontSize();
                itemElement.init();
                // Text with autoBreak 0 recomputes its width and height from its content instead
                // of keeping the proportionally scaled box.
                if (itemElement instanceof TextTubeElement && ((TextTubeElement) itemElement).autoBreak == 0) {
                    ((TextTubeElement) itemElement).tryResetWidth();
                    ((TextTubeElement) itemElement).resetHeight();
                }
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dragView.setLayoutParams(params);
        dragView.invalidate();
    }

    /**
     * Applies a new zoom ratio and relayouts the canvas. isZoomOut true scrolls to the left edge;
     * false scrolls by half the size change to keep the same centre.
     */
    public void scaleDrawArea(float prevRatio, float currentRatio, boolean isZoomOut) {
        scalingRatio = currentRatio;
        DecimalFormat df = new DecimalFormat("#0.0");
        editActivity.getBinding().tvMenuResetZoom.setText(df.format(currentRatio) + "X");

        // The maximum pixel bounds only grow when zooming in, for example 400 at ratio 1.0 becomes
        // 600 at 1.5. They keep their value when zooming out.
        if (currentRatio > prevRatio) {
            dragView.maxWidthPixel = dragView.maxWidthPixel / prevRatio * currentRatio;
            dragView.maxHeightPixel = dragView.maxHeightPixel / prevRatio * currentRatio;
        }

        // The old size is captured before refreshLabelView changes the layout params, so the
        // growth can be measured.
        int prevPageWidth = page_fram_parent.getLayoutParams().width;
        int prevPageHeight = page_fram_parent.getLayoutParams().height;

        refreshLabelView(dragView.lb);

        int currentPageWidth = page_fram_parent.getLayoutParams().width;
        int currentPageHeight = page_fram_parent.getLayoutParams().height;

        if (isZoomOut) {
            scrollToLeft();
        } else {
            // For example, if the page grows from 1000 to 1200 px wide, it scrolls 100 px right.
            // Shrinking gives a negative scroll.
            hvScrollView.scrollBy((currentPageWidth - prevPageWidth) / 2, (currentPageHeight - prevPageHeight) / 2);
        }
    }

    /**
     * Sends message 1 to the view's handler, so the scroll runs later on the main thread. Nothing
     * happens without a canvas.
     */
    public void scrollToLeft() {
        if (dragView != null && dragView.callBack != null) {
            dragView.callBack.sendEmptyMessage(1);
        }
    }

    //left,center,right,alignment element
    public void align(int way) {
        // Only the first selected element in list order is aligned, because the loop breaks after
        // it. way 0 aligns to the start, 1 to the centre, and any other value to the end. No undo
        // record is added.
        Element element;
        RectF margin = dragView.lb.getOuterMargins();
        Rect padding = dragView.lb.getPaddings(dragView.currentEditAreaImage);
        for (int i = 0; i < dragView.lb.elements.size(); i++) {
            element = (TubeElement) dragView.lb.elements.get(i);
            if (element.isselected) {
                if (orientation == 0) {
                    //left
                    if (way == 0) {
                        element.left = margin.left + padding.left;
                    } else if (way == 1)//center
                    {
                        // Example: w 500, margins 20 and 20, paddings 0 and width 100 give left =
                        // 20 + (500 − 40 − 100) / 2 = 200.
                        element.left = margin.left + (dragView.w - margin.left - margin.right - padding.left - padding.right - element.width) / 2 + padding.left;
                    } else//right
                    {
                        element.left = dragView.w - margin.right - element.width - padding.right;
                    }
                } else {
                    // In the rotated layout, left is pinned to margin.left + padding.bottom.
                    // padding.left and padding.right then act along the vertical axis.
                    element.left = margin.left + padding.bottom;
                    //top
                    if (way == 0) {
                        element.top = margin.top + padding.left;
                    } else if (way == 1)//center
                    {
                        element.top = margin.top + (dragView.h - margin.top - margin.bottom - padding.left - padding.right - element.height) / 2 + padding.left;
                    } else//bottom
                    {
                        element.top = dragView.h - margin.bottom - element.height - padding.right;
                    }
                }
                scrollToElement(element);
                break;
            }
        }

        dragView.invalidate();

    }


    /**
     * Shows the attribute panel that matches the element's type code. For types 1–3, inputMode is
     * saved and written back, so binding leaves it as it was. Types not listed here, such as 15,
     * bind no panel.
     */
    private void bindElement(Element element) {
        if (element.type == 1) {
            int mode = element.inputMode;
            editActivity.textAttribute.bindElement((TextTubeElement) element);
            element.inputMode = mode;
        } else if (element.type == 2) {
            int mode = element.inputMode;
            editActivity.barCodeAttribute.bindElement((BarCodeTubeElement) element);
            element.inputMode = mode;
        } else if (element.type == 3) {
            int mode = element.inputMode;
            editActivity.qrCodeAttrYY.bindElement((QrCodeTubeElement) element);
            element.inputMode = mode;
        } else if (element.type == 8) {
            editActivity.logoAttribute.bindElement((LogoTubeElement) element);
        } else if (element.type == 9) {
            editActivity.timeAttribute.bindElement((TimeTubeElement) element);
        } else if (element.type == 6) {
            editActivity.lineAttrYY.bindElement((LineTubeElement) element);
        } else if (element.type == 7) {
            editActivity.shapeAttribute.bindElement((RectTubeElement) element);
        } else if (element.type == 4) {
            editActivity.imageAttribute.bindElement((ImageTubeElement) element);
        } else if (element.type == 5) {
            editActivity.tableAttrYY.bindElement((TableTubeElement) element);
        } else if (element.type == 14) {
            editActivity.terminalAttribute.bindElement((TerminalTubeElement) element);
        } else if (element.type == 17) {
            editActivity.symbolAttribute.bindElement((SymbolTubeElement) element);
        }
    }

    /**
     * Returns the first value in the sequence 1, 5, 10, 15… for which width/height × value exceeds
     * 6. A square gives 10, 2:1 gives 5 and 7:1 gives 1. A non-positive size returns 1.
     */
    int calculationRatio(int standardWidth, int standardHeight, int reference) {
        if (standardWidth <= 0 || standardHeight <= 0) {
            return 1;
        }
        if ((float) (double) standardWidth / standardHeight * reference > 6) {
            return reference;
        } else if (reference == 1) {
            return calculationRatio(standardWidth, standardHeight, 5);
        } else {
            return calculationRatio(standardWidth, standardHeight, reference + 5);
        }
    }

    /**
     * Deselect all drawn elements
     */
    public void unselectedAllView() {
        // Clears the selection flags only; callers redraw.
        for (Element e : dragView.lb.elements) {
            e.isselected = false;
            e.iszoom = false;
            e.isLastSelected = false;
        }
    }

    /**
     * The steps run in this order: delete, record the snapshot, clear the selection, redraw, then
     * recompute the label width from the remaining content.
     */
    public void deleteView() {
        dragView.deleteSelected();
        dragView.addRecord();
        dragView.setUnSelected();
        dragView.invalidate();
        dragView.updateLabelWidthByContent();
    }

    /**
     * A first pass rejects the whole copy if any selected element is type 15 or 14, or is type 4
     * while the image limit is reached. In those cases nothing is copied.
     */
    public void copyView() throws CloneNotSupportedException {
        if (dragView.lb.isLock == 1) {
            Toast.makeText(editActivity, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        for (int i = 0; i < dragView.lb.elements.size(); i++) {
            TubeElement element = (TubeElement) dragView.lb.elements.get(i);
            if (element.isselected) {
                if (element.type == 15 || element.type == 14)
                {
                    TubeToast.show(R.string.element_not_support_copy);//不支持拷贝
                    return;
                } else if (element.type == 4) {

                    if (editActivity.imageElementReachLimit()) {
                        TubeToast.show(R.string.image_element_limit_max);
                        return;
                    }

                }

            }
        }

        // The original isMunSelect is kept so it can be restored after addRecord, which records
        // with the flag at 0.
        int mIsMunSelect = dragView.lb.isMunSelect;
        List<Element> copies = new ArrayList<>();
        // Single-select mode copies only the first selected element. It deselects the original, so
        // the copy becomes the only selection.
        if (dragView.lb.isMunSelect != 1) {
            for (int i = 0; i < dragView.lb.elements.size(); i++) {
                Element original = dragView.lb.elements.get(i);
                if (original.isselected) {
                    // Each copy gets a fresh entity ID and is unlocked, so it is independent of
                    // the original and can be edited.
                    Element copy = original.clone(dragView.lb);
                    // The copy is offset 40 px right and down. It is pulled back inside the view
                    // when it would overflow.
                    copy.left = getElementLeft(original);//增添初始位置
                    copy.top = getElementTop(original);//增添初始位置
                    copy.isselected = true;
                    copy.iszoom = false;
                    copy.width = original.width;
                    copy.height = original.height;
                    original.isselected = false;
                    //拷贝需要重新生成新的ID
                    copy.isLock = 0;
                    copy.entityId = RandomUtils.randomId();
                    // Only single-select copies are bound to an attribute panel; the multi-select
                    // branch binds none.
                    bindElement(copy);
                    if (original.type == 2) {
                        copy.setFontSize();
                    }
                    if (original.type == 1) {
                        copy.setFontSize();
                    }

                    if (original.type == 9) {

                        copy.setFontSize();
                    }
                    copy.init();
                    copies.add(copy);
                    break;
                }
            }
        } else {
            // Multi-select clones while the flag is 0 and sets it back to 1 afterwards. The
            // originals stay selected alongside their copies.
            dragView.lb.isMunSelect = 0;
            for (int i = 0; i < dragView.lb.elements.size(); i++) {
                Element original = dragView.lb.elements.get(i);
                if (original.isselected) {
                    Element copy = original.clone(dragView.lb);
                    copy.left = getElementLeft(original);//增添初始位置
                    copy.top = getElementTop(original);//增添初始位置
                    copy.iszoom = false;
                    copy.width = original.width;
                    copy.height = original.height;
                    //拷贝需要重新生成新的ID
                    copy.isLock = 0;
                    copy.entityId = RandomUtils.randomId();
                    copy.isselected = true;

                    if (original.type == 2) {
                        copy.setFontSize();
                    }
                    if (original.type == 1) {
                        copy.setFontSize();
                    }

                    if (original.type == 9) {

                        copy.setFontSize();
                    }
                    copy.init();
                    copies.add(copy);
                }
            }
            dragView.lb.isMunSelect = 1;
        }

        // Copies are appended only after the loops, so the loops never visit them.
        dragView.lb.elements.addAll(copies);
        dragView.lb.isMunSelect = 0;
        dragView.addRecord();
        dragView.lb.isMunSelect = mIsMunSelect;
        dragView.invalidate();
        dragView.updateLabelWidthByContent();
    }

    /**
     * Turns every selected, unlocked element a further 90 degrees. A label without elements does
     * nothing.
     */
    public void rotateSelectElement() {
        if (dragView == null || dragView.lb == null || dragView.lb.elements == null)
            return;
        for (Element element : dragView.lb.elements) {
            if (element.isselected && element.isLock == 0) {
                // The modulo wraps the angle, so 270 becomes 0.
                element.rate((element.rate + 90) % 360);
                element.init();
            }
        }
        dragView.invalidate();
        dragView.updateLabelWidthByContent();
        // The snapshot is taken after the width update, so undo restores the updated width too.
        dragView.addRecord();
    }

    /**
     * Example: width 100, left 380 and view width 500 give 520 > 500, so the copy goes to 400;
     * otherwise it goes to left + 40. A null element returns 0.
     */
    float getElementLeft(Element prevElement) {
        float newLeft;
        if (prevElement != null) {
            if (prevElement.width + prevElement.left + 40 > dragView.getWidth()) {// 出界
                newLeft = dragView.getWidth() - prevElement.width;
            } else {
                newLeft = prevElement.left + 40;
            }
            return newLeft;
        } else {
            return 0;
        }

    }

    /**
     * Same rule as getElementLeft along y, using height and the view height.
     */
    float getElementTop(Element prevElement) {
        float newTop;
        if (prevElement != null) {
            if (prevElement.height + prevElement.top + 40 > dragView.getHeight()) {// 出界
                newTop = dragView.getHeight() - prevElement.height;
            } else {
                newTop = prevElement.top + 40;
            }
            return newTop;
        } else {
            return 0;
        }

    }

    /**
     * A new edit makes redo impossible, so the redo stack is cleared. A size above 20 drops the
     * oldest entry before adding, so the stack holds at most 21 snapshots.
     */
    public void addRecord() {
        LogUtils.d("Revoke", "add record:" + revokeList.size());
        redoList.clear();

        if (revokeList.size() > 20) {
            revokeList.remove(0);
        }

        try {
            revokeList.add(dragView.lb.clone());
            // The first snapshot is the baseline; the label is flagged as changed only once a
            // second one exists.
            if (revokeList.size() > 1)
                dragView.lb.isChanged = true;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            TubeToast.debugShow(e.getMessage());
        }
        editActivity.refreshRedoAndRevokeStatus();
    }

    /**
     * Requires the baseline plus at least one further snapshot.
     */
    public boolean canRevoke() {
        return revokeList.size() > 1;
    }

    public boolean canRedo() {
        return redoList.size() > 0;
    }

    /**
     * Moves the top snapshot to the redo stack and shows a clone of the new top. Edits then never
     * touch a stored snapshot.
     */
    public void revoke() {
        if (revokeList.size() <= 1) return;
        LogUtils.i("revoke");
        int index = revokeList.size() - 1;
        TubeLabel revoke = revokeList.get(index);
        revokeList.remove(index);
        redoList.add(revoke);
        try {
            dragView.lb = revokeList.get(revokeList.size() - 1).clone();
            editActivity.setLabel(dragView.lb);

            // Returning to the baseline clears the changed flag.
            if (revokeList.size() <= 1)
                dragView.lb.isChanged = false;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }


        // The border image is reloaded first, so the relayout uses the restored label's
        // background.
        resetEditAreImage();
        refreshLabelView(dragView.lb);
        dragView.updateLabelWidthByContent();


    }

    /**
     * Moves the newest redo entry back onto the undo stack and shows a clone of it. Nothing
     * happens when the redo stack is empty.
     */
    public void reDo() {
        if (redoList.size() <= 0) return;
        LogUtils.i("reDo");
        int index = redoList.size() - 1;
        TubeLabel revoke = redoList.get(index);
        redoList.remove(index);
        revokeList.add(revoke);
        try {
            dragView.lb = revoke.clone();
            editActivity.setLabel(dragView.lb);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        resetEditAreImage();
        refreshLabelView(dragView.lb);
        dragView.updateLabelWidthByContent();
    }


    /**
     * Loads the border background URL as a file through Glide and decodes it on the UI thread into
     * currentEditAreaImage. An empty URL or "yy_bg_null" clears the image at once.
     */
    private void resetEditAreImage() {
        if (!TextUtils.isEmpty(dragView.lb.borderBgImageUrl) && !"yy_bg_null".equalsIgnoreCase(dragView.lb.borderBgImageUrl)) {
            Glide.with(editActivity).asFile().load(dragView.lb.borderBgImageUrl).listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            TubeToast.debugShow("边框图片加载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            editActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The load can finish after the canvas has been released.
                                    if (dragView == null) {
                                        return;
                                    }
                                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                    dragView.currentEditAreaImage = bitmap;
                                    dragView.invalidate();
                                }
                            });
                            // Returning false leaves Glide's own result handling in place.
                            return false;
                        }
                    }

            ).submit();
        } else {
            dragView.currentEditAreaImage = null;
        }
    }

    /**
     * Sorts the elements by position and swaps the selected element's coordinate along the layout
     * axis with the next element. The last element instead gets −1, which moves it to the front.
     * It then scrolls to the selection.
     */
    public void moveNext() {
        List<Element> list = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < list.size(); i++) {
            Element current = (TubeElement) list.get(i);
            if (current.isselected) {
                if (i == list.size() - 1) {
                    if (orientation == 0) {
                        current.left = -1;
                    } else {
                        current.top = -1;
                    }
                } else {
                    Element next = (TubeElement) list.get(i + 1);
                    if (orientation == 0) {
                        float temp = current.left;
                        current.left = next.left;
                        next.left = temp;
                    } else {
                        float temp = current.top;
                        current.top = next.top;
                        next.top = temp;
                    }
                }
            }
        }
        // The position-sorted list from before the swap replaces the label's element list.
        dragView.lb.elements = list;
        dragView.invalidate();
        // 排序
        List<Element> sorted = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < sorted.size(); i++) {
            Element element = sorted.get(i);
            if (element.isselected) {
                scrollToElement(element);
            }
        }
    }


    /**
     * Mirror of moveNext. The selected element swaps with the previous one, and the first element
     * jumps past the end of the last one. The element list is not replaced here.
     */
    public void movePrevious() {
        List<Element> list = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list.size(); i++) {
            Element current = (TubeElement) list.get(i);// 当前元素
            if (current.isselected) {

                if (i == 0) {
                    Element last = (TubeElement) list.get(list.size() - 1);
                    // top
                    if (orientation == 0) {
                        current.left = last.left + last.width;
                    } else {
                        current.top = last.top + last.height;
                    }
                } else {
                    Element last = (TubeElement) list.get(i - 1);
                    // top
                    if (orientation == 0) {
                        float temp = current.left;
                        current.left = last.left;
                        last.left = temp;
                    } else {
                        float temp = current.top;
                        current.top = last.top;
                        last.top = temp;
                    }

                }

            }
        }
        dragView.invalidate();
        // 排序
        List<Element> sorted = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < sorted.size(); i++) {
            Element element = sorted.get(i);
            if (element.isselected) {
                scrollToElement(element);
            }
        }

    }

    /**
     * Returns the usable width and height in pixels, or null without a canvas. The OUTER_MARGIN
     * terms cancel, so each value is the size minus both outer margins and both paddings. For
     * example, 500 − 20 − 20 − 5 − 5 = 450.
     */
    public float[] getMaxContentWH() {
        float[] result = new float[2];
        if (dragView == null || dragView.lb == null) return null;
        RectF margin = dragView.lb.getOuterMargins();
        Rect padding = dragView.lb.getPaddings(dragView.currentEditAreaImage);
        float paddingLeft, paddingRight;
        float paddingTop, paddingBottom;
        // In the rotated layout the paddings are remapped: visual left uses padding.bottom, top
        // uses left, right uses top, and bottom uses right. addSingleView uses the same mapping.
        if (orientation == 0) {
            paddingLeft = padding.left;
            paddingTop = padding.top;
            paddingRight = padding.right;
            paddingBottom = padding.bottom;
        } else {
            paddingLeft = padding.bottom;
            paddingTop = padding.left;
            paddingRight = padding.top;
            paddingBottom = padding.right;
        }

        result[0] = dragView.w - BaseDragYY.OUTER_MARGIN * 2 - (margin.left + margin.right - BaseDragYY.OUTER_MARGIN * 2 + paddingLeft + paddingRight);
        result[1] = dragView.h - BaseDragYY.OUTER_MARGIN * 2 - (margin.top + margin.bottom - BaseDragYY.OUTER_MARGIN * 2 + paddingTop + paddingBottom);
        return result;
    }

    public void setNumberInfoBean(NumberInfoBean numberInfoBean) {
        this.numberInfoBean = numberInfoBean;
    }

    /**
     * Scrolls to the new element by default.
     */
    public Element addSingleView(int type, String content, Bitmap bitmap, String entityId) {
        return addSingleView(type, content, bitmap, entityId, true);
    }

    /**
     * Creates one element of the given type code and sizes it from the usable area. It places it
     * after the existing content, selects it, records undo and redraws. It returns null without a
     * canvas or when the label is locked.
     */
    public Element addSingleView(int type, String content, Bitmap bitmap, String entityId, boolean isScroll) {
        if (dragView == null || dragView.lb == null) return null;
        if (dragView.lb.isLock == 1) return null;
        unselectedAllView();

        RectF margin = dragView.lb.getOuterMargins();
        Rect padding = dragView.lb.getPaddings(dragView.currentEditAreaImage);
        float paddingLeft, paddingRight;
        float paddingTop, paddingBottom;
        if (orientation == 0) {
            paddingLeft = padding.left;
            paddingTop = padding.top;
            paddingRight = padding.right;
            paddingBottom = padding.bottom;
        } else {
            paddingLeft = padding.bottom;
            paddingTop = padding.left;
            paddingRight = padding.top;
            paddingBottom = padding.right;
        }

        // Same usable-area formula as getMaxContentWH.
        float standardWidth = dragView.w - BaseDragYY.OUTER_MARGIN * 2 - (margin.left + margin.right - BaseDragYY.OUTER_MARGIN * 2 + paddingLeft + paddingRight);
        float standardHeight = dragView.h - BaseDragYY.OUTER_MARGIN * 2 - (margin.top + margin.bottom - BaseDragYY.OUTER_MARGIN * 2 + paddingTop + paddingBottom);
        float scale = dragView.lb.scale;
        // Terminal side is one eighth of the usable height, converted back through the label
        // scale. For example, 160 px at scale 4 gives 5.
        float terminalSize = standardHeight / dragView.lb.scale / 8;

        TubeElement element = null;
        switch (type) {
            case 14:
                element = new TerminalTubeElement(editActivity, (int) terminalSize, (int) terminalSize, 5, dragView.lb);
                ((TerminalTubeElement) element).setFontSize();

                editActivity.terminalAttribute.bindElement((TerminalTubeElement) element);
                break;
            case 1:
                // Text and time elements are sized from the cross-axis extent: the height when
                // direction is 0, the width otherwise.
                float textSize = orientation == 0 ? standardHeight : standardWidth;
                LabelViewConfig.getMM(textSize, dragView.lb.scale);
                element = new TextTubeElement(editActivity, content, 0, textSize, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;
                ((TextTubeElement) element).fontIndex = FontSizeManager.fontIndex(dragView.lb.printerFontSize);
                ((TextTubeElement) element).fontIndex = FontSizeManager.fontIndex(dragView.lb.printerFontSize);
                ((TextTubeElement) element).setFontSize();
                ((TextTubeElement) element).resetSize();
                editActivity.textAttribute.bindElement((TextTubeElement) element);
                break;
            case 2:
                String barcodeText = content;
                if (TextUtils.isEmpty(barcodeText)) {
                    // Empty barcode content falls back to a fixed sample value.
                    barcodeText = "12345678";
                }

                float px = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[0], dragView.lb.scale);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(px);
                float textWidth;
                textWidth = textPaint.measureText(barcodeText);

                float barcodeLength, barcodeBreadth;
                // The barcode length is 1.5 × the width of its text measured at the first font
                // size. For example, 80 px of text gives 120.
                barcodeLength = textWidth * 1.5f;
                if (orientation == 0) {
                    barcodeBreadth = standardHeight;
                    element = new BarCodeTubeElement(this.editActivity, barcodeText, barcodeLength, barcodeBreadth, 0, dragView.lb);
                    element.rate = orientation == 0 ? 0 : 90;
                    ((BarCodeTubeElement) element).setFontSize();
                    editActivity.barCodeAttribute.bindElement((BarCodeTubeElement) element);
                } else {
                    barcodeBreadth = standardWidth;
                    // In the rotated layout, length and breadth are passed in swapped order.
                    element = new BarCodeTubeElement(this.editActivity, barcodeText, barcodeBreadth, barcodeLength, 0, dragView.lb);
                    element.rate = orientation == 0 ? 0 : 90;
                    ((BarCodeTubeElement) element).setFontSize();
                    editActivity.barCodeAttribute.bindElement((BarCodeTubeElement) element);
                }
                break;
            case 3:
                // QR codes are square, sized to the cross-axis extent.
                float size = (orientation == 0 ? standardHeight : standardWidth);
                String qrText = TextUtils.isEmpty(content) ? "123456" : content;
                element = new QrCodeTubeElement(this.editActivity, qrText, 0f, 0f, size, size, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;

                editActivity.qrCodeAttrYY.bindElement((QrCodeTubeElement) element);
                break;
            case 4:
                float width, height;

                if (orientation == 0) {
                    // Types 4, 8 and 17 need a non-null bitmap and keep its aspect ratio. For
                    // example, 200×100 at a usable height of 50 gives 100×50.
                    width = (bitmap.getWidth() * standardHeight / bitmap.getHeight());
                    height = standardHeight;
                } else {
                    width = standardWidth;
                    height = (bitmap.getHeight() * standardWidth / bitmap.getWidth());
                }

                element = new ImageTubeElement(editActivity, bitmap, width, height, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;
                editActivity.imageAttribute.bindElement((ImageTubeElement) element);

                break;
            case 5:
                float tableWidth, tableHeight;
                tableWidth = orientation == 0 ? standardHeight : standardWidth;
                tableHeight = tableWidth;
                element = new TableTubeElement(editActivity, tableWidth, tableHeight, dragView.lb, false);
                ((TableTubeElement) element).setFontSize();
                editActivity.tableAttrYY.bindElement((TableTubeElement) element);
                break;
            case 8:
                float logoWidth, logoHeight;
                if (orientation == 0) {
                    logoWidth = (bitmap.getWidth() * standardHeight / bitmap.getHeight());
                    logoHeight = standardHeight;
                } else {
                    logoWidth = standardWidth;
                    logoHeight = (bitmap.getHeight() * standardWidth / bitmap.getWidth());
                }
                element = new LogoTubeElement(editActivity, bitmap, logoWidth, logoHeight, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;
                editActivity.logoAttribute.bindElement((LogoTubeElement) element);
                break;
            case 6:
                float lineWidth, lineHeight;
                if (orientation == 0) {
                    // A line is 0.3 thick and LINE_LENGTH long in label units, with the axes
                    // swapped when rotated, then converted to pixels.
                    lineWidth = LineTubeElement.LINE_LENGTH;
                    lineHeight = 0.3f;
                } else {
                    lineWidth = 0.3f;
                    lineHeight = LineTubeElement.LINE_LENGTH;
                }
                lineWidth = LabelViewConfig.getPx(lineWidth, dragView.lb.scale);//线的宽度
                lineHeight = LabelViewConfig.getPx(lineHeight, dragView.lb.scale);//线的高度

                element = new LineTubeElement(editActivity, lineWidth, lineHeight, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;
                editActivity.lineAttrYY.bindElement((LineTubeElement) element);
                break;
            case 7:
                float rectWidth, rectHeight;

                if (orientation == 0) {
                    // The rectangle spans the full cross-axis extent and RECTANGLE_LENGTH along
                    // the layout axis.
                    rectWidth = LabelViewConfig.getPx(RectTubeElement.RECTANGLE_LENGTH, dragView.lb.scale);
                    rectHeight = standardHeight;
                } else {
                    rectWidth = standardWidth;
                    rectHeight = LabelViewConfig.getPx(RectTubeElement.RECTANGLE_LENGTH, dragView.lb.scale);
                }

                element = new RectTubeElement(editActivity, rectWidth, rectHeight, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;
                editActivity.shapeAttribute.bindElement((RectTubeElement) element);
                break;
            case 9:
                float timeHeight;
                timeHeight = orientation == 0 ? standardHeight : standardWidth;
                LabelViewConfig.getMM(timeHeight, dragView.lb.scale);
                element = new TimeTubeElement(editActivity, "", 0, timeHeight, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;
                ((TimeTubeElement) element).fontIndex = FontSizeManager.fontIndex(dragView.lb.printerFontSize);

                ((TimeTubeElement) element).setFontSize();
                ((TimeTubeElement) element).resetSize();
                editActivity.timeAttribute.bindElement((TimeTubeElement) element);
                break;
            case 15:
                // The numbering element uses the bean from setNumberInfoBean, and no panel is
                // bound for it here.
                int fontIndex = FontSizeManager.fontIndex(dragView.lb.printerFontSize);

                element = new NumberTubeElement(editActivity, dragView.lb, fontIndex, numberInfoBean);
                element.rate = orientation == 0 ? 0 : 90;
                break;
            case 17:
                float symbolWidth, symbolHeight;
                if (orientation == 0) {
                    symbolWidth = (bitmap.getWidth() * standardHeight / bitmap.getHeight());
                    symbolHeight = standardHeight;
                } else {
                    symbolWidth = standardWidth;
                    symbolHeight = (bitmap.getHeight() * standardWidth / bitmap.getWidth());
                }

                element = new SymbolTubeElement(editActivity, bitmap, symbolWidth, symbolHeight, dragView.lb);
                element.rate = orientation == 0 ? 0 : 90;
                editActivity.symbolAttribute.bindElement((SymbolTubeElement) element);
                break;
        }

        // A stored font file name is loaded from the app's files directory under dfonts.
        String userfon = SharePreUtil.getFontUsedPuth();
        if (!TextUtils.isEmpty(userfon)) {
            element.typeface = Typeface.createFromFile(editActivity.getFilesDir() + "/dfonts/" + userfon);

        }
        if (element != null) {
            if (orientation == 0) {

                // 文本、时间、线条、端子、序号类元素垂直居中
                if (element.type == 1 || element.type == 9 || element.type == 6 || element.type == 14 || element.type == 15) {
                    // Example: margin.top 10, paddingTop 0, usable height 100 and element height
                    // 40 give top = 10 + 30 = 40.
                    element.top = margin.top + paddingTop + (standardHeight - element.height) / 2;
                } else {
                    element.top = margin.top + paddingTop;
                }

                // A new element starts at the rightmost existing edge. It falls back to margin
                // plus padding when that edge is 0.
                float leftMargin = getLeftMargin(dragView.lb.elements);
                if (leftMargin > 0) {
                    element.left = leftMargin;
                } else {
                    element.left = margin.left + paddingLeft;
                }
            } else {
                if (element.type == 1 || element.type == 9 || element.type == 6 || element.type == 14 || element.type == 15) {
                    element.left = margin.left + paddingLeft + (standardWidth - element.width) / 2;
                } else {
                    element.left = margin.left + paddingLeft;
                }

                // Rotated counterpart: it starts below the lowest existing bottom edge.
                float topMargin = getTopMargin(dragView.lb.elements);
                if (topMargin > 0) {
                    element.top = topMargin;
                } else {
                    element.top = margin.top + paddingTop;
                }
            }

            element.scale = dragView.lb.scale;
            element.init();
            element.isselected = true;
            dragView.currentElement = element;

            // The element is added before addRecord, so the snapshot contains it.
            dragView.lb.AddElement(element);
            dragView.addRecord();
            dragView.invalidate();
            dragView.updateLabelWidthByContent();

            if (isScroll)
                scrollToElement(dragView.currentElement);

            // The lock control follows the new element's lock state.
            editActivity.setLockStatus(element.isLock == 1);

            return element;
        }
        return null;
    }

    /**
     * Type 16 is never scrolled to. Otherwise it scrolls along the layout axis when the element is
     * not wholly inside the visible part of mPageFa, posted with a 150 ms delay.
     */
    private void scrollToElement(Element el) {
        if (el.type == 16) {
            return;
        }
        Rect visibleRect = new Rect();
        mPageFa.getLocalVisibleRect(visibleRect);
        float right = el.left + el.width;
        float bottom = el.top + el.height;
        if (orientation == 0) {
            // The comparisons are strict, so an element touching a visible edge counts as out of
            // view.
            if (!(visibleRect.left < el.left && visibleRect.right > right)) {
                hvScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hvScrollView.smoothScrollTo((int) el.left, hvScrollView.getScrollY());
                    }
                }, 150);
            }
        } else {
            if (!(visibleRect.top < el.top && visibleRect.bottom > bottom)) {
                hvScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hvScrollView.smoothScrollTo(hvScrollView.getScrollX(), (int) el.top);
                    }
                }, 150);
            }
        }
    }


    /**
     * Largest right edge among elements whose type is not 16. It is 0 for a null or empty list.
     */
    private float getLeftMargin(List<Element> elementList) {
        float maxRight = 0;
        if (elementList != null && elementList.size() > 0) {
            for (int i = 0; i < elementList.size(); i++) {
                if (elementList.get(i).type != 16) {
                    Element element = elementList.get(i);
                    float right = element.left + element.width;
                    if (right > maxRight) {
                        maxRight = right;
                    }
                }
            }
        }

        return maxRight;
    }

    /**
     * Largest bottom edge among elements whose type is not 11. It is 0 for a null or empty list.
     */
    float getTopMargin(List<Element> elementList) {
        float maxBottom = 0;
        if (elementList != null && elementList.size() > 0) {
            for (int i = 0; i < elementList.size(); i++) {
                if (elementList.get(i).type != 11) {
                    Element element = elementList.get(i);
                    float bottom = element.top + element.height;
                    if (bottom > maxBottom) {
                        maxBottom = bottom;
                    }
                }
            }
        }
        return maxBottom;
    }

}
