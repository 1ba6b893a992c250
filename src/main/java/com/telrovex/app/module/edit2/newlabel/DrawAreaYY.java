/*
 * Manages the label editing canvas: it turns a label size in millimetres into pixel sizes for the
 * scroll container and page frame, builds or rescales the shared DragViewYY, and moves the scroll
 * view to keep content in sight. setDrawAreaFrame must run once with isnew true before the other
 * methods, since nearly all of them dereference the static dragView and its dragView.lb element
 * list. Messages from the drag view come back through a Handler that centres the page, recomputes
 * automatic label length and binds tapped elements to attribute panels. Editing methods (add,
 * copy, delete, align, move, rotate) change dragView.lb.elements, then usually call addRecord,
 * invalidate and refreshImage. Undo and redo swap cloned Label snapshots between two static lists
 * and restore them through setDrawAreaFrame(false, ...).
 */
package com.telrovex.app.module.edit2.newlabel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telrovex.app.R;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.attributes.RectAttributes;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.DragViewYY;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.FamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.LineFamilyElement;
import com.telrovex.app.view.stv2.core2.LogoFamilyElement;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawAreaYY {
    public NewActivityYY _context;
    public RelativeLayout mPageFa;
    public boolean isLock = true;
    /**
     * Static, so every DrawAreaYY instance and both anonymous callbacks share one drag view;
     * setDrawAreaFrame with isnew true replaces it and release sets it to null.
     */
    public static DragViewYY dragView;
    /**
     * 0 lays the label out as given; any other value swaps width and height in the pixel sizes,
     * the paddings and the alignment and placement maths.
     */
    public int orientation;
    /**
     * 1 halves the canvas pixel height and 2 halves its width in setDrawAreaFrame; any non-zero
     * value also makes setMirroring build its composite bitmap.
     */
    public int imageLabelInt;
    public ModelBase modelBase;
    /**
     * Pixel height the label height is fitted to, set to 90 dp in the constructor; addSingleView
     * also falls back to it as the default element size when the drag view reports no positive
     * size.
     */
    public int measuredHeight = -1;
    /**
     * Scratch flag for the background-frame case of addSingleView: it stays true only when no
     * existing frame was found and replaced.
     */
    boolean isTrue = true;
    /**
     * Makes only the first onDraw message from the drag view scroll the page to the centre; later
     * messages skip that step.
     */
    private boolean toCenter;

    public boolean rfid = false;

    /**
     * Derived as measuredHeight / (label height in mm * 8 px per mm) * scalingRatio. E.g. 270 px
     * over a 30 mm label at zoom 1 gives 1.125.
     */
    public float scale = 0;// 尺寸比例
    /**
     * Only the first and last entries are read, as the lower (0.2) and upper (4) clamp for pinch
     * zoom in onScale.
     */
    public static float[] scalingRatioList = new float[]{
            0.2f, 0.5f, 0.8f, 1f, 2f, 4f,
    };
    /**
     * Pinch-zoom factor multiplied into scale; changed only by onScale and kept across calls to
     * setDrawAreaFrame.
     */
    public float scalingRatio = 1;// 缩放比例


    /**
     * Static undo and redo stacks of cloned Label snapshots, newest at the end. redoList is filled
     * by revoke and emptied by every addRecord.
     */
    public static List<Label> redoList = new ArrayList<>();
    /**
     * Its last entry matches the current label state after addRecord, which is why revoke needs at
     * least two entries to step back.
     */
    public static List<Label> revokeList = new ArrayList<>();


    HVScrollView mScrollView;
    RelativeLayout page_fram_parent;

    /**
     * Needs the activity layout already inflated, since both page containers are looked up by id;
     * the model is chosen by the Bluetooth name of the current machine.
     */
    public DrawAreaYY(NewActivityYY context, HVScrollView mScrollView) {
        _context = context;
        this.mScrollView = mScrollView;
        measuredHeight = DpUtil.dip2px(context, 90);
        page_fram_parent = _context.findViewById(R.id.page_fram_parent);
        mPageFa = (RelativeLayout) _context.findViewById(R.id.page_fram);

        modelBase = StaticVariable.getModelBase(StaticVariable.getMachine().getBluetoothName());
    }

    /**
     * 设置画布的宽高\
     *
     * @param isnew  true 替换 false不替换
     * @param width  mm
     * @param height mm
     */
    public void setDrawAreaFrame(boolean isnew, float width, float height, boolean rfid, int imageLabelInt, int orientation, BaseDragYY.OnUnSelected onUnSelected) {
        // Stored before delegating. The listener is attached only afterwards because, with isnew
        // true, the delegate replaces dragView and a listener set earlier would stay on the
        // discarded view.
        this.rfid = rfid;
        setDrawAreaFrame(isnew, width, height, imageLabelInt, orientation);
        if (dragView != null) {
            dragView.setOnUnSelected(onUnSelected);
        }
    }

    /**
     * 设置画布的宽高\
     *
     * @param isnew     true 替换 false不替换
     * @param width     mm
     * @param height    mm
     */
    public void setDrawAreaFrame(boolean isnew, float width, float height, int imageLabelInt, int orientation) {
        // Both values must be stored before delegating, as the three-argument overload reads them
        // to halve and rotate the pixel sizes.
        this.imageLabelInt = imageLabelInt;
        this.orientation = orientation;
        setDrawAreaFrame(isnew, width, height);
    }

    /**
     * The DragViewYY built in setDrawAreaFrame overrides refreshImage to call setMirroring, so
     * this redraws the view and then rebuilds the mirrored image.
     */
    public void refreshPage() {

        dragView.invalidate();
        dragView.refreshImage();
    }


    /**
     * 设置画布的宽高
     *
     * @param isnew  true 替换 false不替换
     * @param width  mm
     * @param height mm
     */
    public void setDrawAreaFrame(boolean isnew, float width, float height) {


        // Zero or negative sizes become 2 x 1 mm, so the scale division below never divides by
        // zero.
        if (width <= 0) {
            width = 2;
        }
        if (height <= 0) {
            height = 1;
        }
        // Scale of the current label before this call, or 1 when no view exists yet; the non-new
        // branch compares it with the new scale to decide whether element geometry must be
        // rescaled.
        float olduptPixel = 1;
        if (dragView != null) {
            olduptPixel = dragView.lb.scale;
        }

        LogUtils.i("isnew:" + isnew + ",width:" + width + ",height:" + height);


        float maxwidth = 0;
        float maxheight = 0;
        float mm = 8;//1mm对应的像素

        //标签高度刚好充满控件框
        scale = measuredHeight / (height * mm);

        scale *= scalingRatio;

        // The activity is given the new scale before any container is resized; whether it acts on
        // it is decided by isNotifyScale.
        if (_context.isNotifyScale()) {
            _context.initLableElements(scale);
        }

        // Label size in pixels: 50 x 30 mm at scale 1.125 gives 450 x 270 px.
        maxwidth = width * mm * scale;
        maxheight = height * mm * scale;

        // Half-size canvas: imageLabelInt 1 halves the height (270 becomes 135 px), 2 halves the
        // width.
        if (imageLabelInt == 1) {
            maxheight = maxheight / 2;
        } else if (imageLabelInt == 2) {
            maxwidth = maxwidth / 2;
        }

        // OUTER_MARGIN is added on both sides; element coordinates throughout this class are
        // offset by it.
        maxwidth += BaseDragYY.OUTER_MARGIN * 2;
        maxheight += BaseDragYY.OUTER_MARGIN * 2;
        //绘制画布总框

        ViewGroup.LayoutParams page_fram_parenttt = page_fram_parent.getLayoutParams();
        // The scroll container is made at least as large as the scroll view so a small label still
        // fills it; with a rotated orientation both the label sides and the scroll view sides are
        // swapped.
        if (orientation == 0) {
            page_fram_parenttt.width = Math.max((int) maxwidth, mScrollView.getWidth());
            page_fram_parenttt.height = Math.max((int) maxheight, mScrollView.getHeight());
        } else {
            page_fram_parenttt.width = Math.max((int) maxheight, mScrollView.getHeight());
            page_fram_parenttt.height = Math.max((int) maxwidth, mScrollView.getWidth());
        }

        page_fram_parent.setLayoutParams(page_fram_parenttt);


        // The inner page frame gets exactly the label pixel size plus margins, with sides swapped
        // for a rotated orientation.
        ViewGroup.LayoutParams params = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();


        //设置画板frameLayout的宽、高
        if (orientation == 0) {
            params.width = (int) maxwidth;
            params.height = (int) maxheight;
        } else {
            params.width = (int) maxheight;
            params.height = (int) maxwidth;
        }


        mPageFa.setLayoutParams(params);

        // isnew drops all old child views and builds a fresh drag view; otherwise the existing
        // view is kept and only its elements are rescaled further down.
        if (isnew) {
            mPageFa.removeAllViews();


            float wi = width;
            float he = height;

            float mmm = maxwidth;
            float mmmmm = maxheight;

            // Rotated labels build the view with swapped millimetre and pixel sides.
            if (orientation != 0) {
                wi = height;
                he = width;

                mmm = maxheight;
                mmmmm = maxwidth;
            }


            // The drag view gets a pinch detector whose listener adjusts scalingRatio and relays
            // out the page through the activity.
            dragView = new DragViewYY(_context, (int) mmm, (int) mmmmm, wi, he, orientation, new ScaleGestureDetector(_context, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector scaleGestureDetector) {

                    float oldSc = scalingRatio;
                    float sc = scaleGestureDetector.getScaleFactor();
                    // Adds the gesture's relative change to the current zoom: ratio 1 with factor
                    // 1.1 gives 1.1; ratio 0.4 with factor 0.7 gives 0.1, which is clamped up to
                    // 0.2.
                    float nsc = scalingRatio + (sc - 1);

                    if (nsc >= scalingRatioList[scalingRatioList.length - 1]) nsc = scalingRatioList[scalingRatioList.length - 1];
                    else if (nsc < scalingRatioList[0]) nsc = scalingRatioList[0];

                    Log.i("ykk", "scale=" + nsc);
                    // Unchanged after clamping, e.g. pinching out further while already at 4, so
                    // nothing is relaid out.
                    if (oldSc == nsc) return true;

                    scalingRatio = nsc;
                    // The default element sizes grow on zoom-in only: maxHeightPixel 270 at ratio
                    // 1 becomes 540 at ratio 2.
                    if (nsc > oldSc) {
                        dragView.maxWidthPixel = dragView.maxWidthPixel / oldSc * nsc;

                        dragView.maxHeightPixel = dragView.maxHeightPixel / oldSc * nsc;
                    }

                    // The container size is read before and after updateLength so the scroll can
                    // move by half the growth and keep the same content near the middle; growth of
                    // 400 x 200 scrolls by 200 x 100.
                    int w = page_fram_parent.getLayoutParams().width;
                    int h = page_fram_parent.getLayoutParams().height;

                    _context.updateLength(false);

                    int wa = page_fram_parent.getLayoutParams().width;
                    int ha = page_fram_parent.getLayoutParams().height;

                    mScrollView.scrollBy((wa - w) / 2, (ha - h) / 2);

                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

                }
            })) {
                @Override
                public void refreshImage() {
                    setMirroring();
                }
            };
            // The swapped values replace the originals so the label width, height and canvas size
            // written below follow the rotated layout.
            width = wi;
            height = he;
            maxwidth = mmm;
            maxheight = mmmmm;

        } else {
            // Existing view: only its temporary width is updated here; element rescaling happens
            // in the non-new branch below.
            dragView.setTempWidth(width);
        }

        int blankArea = dragView.lb.printInfo.blankArea;

        // The label's own mm size, orientation, canvas, scale and zoom are updated on both paths.
        dragView.lb.Width = width;
        dragView.lb.Height = height;
        dragView.orientation = orientation;

        if (orientation == 0) {
            dragView.setcanvas((int) maxwidth, (int) maxheight);
        } else {
            dragView.setcanvas((int) maxheight, (int) maxwidth);
        }

        // Written to both dragView.lb and the view so later pixel and millimetre conversions use
        // the new values.
        dragView.lb.scale = scale;
        dragView.lb.scalingRatio = scalingRatio;
        dragView.scalingRatio = scalingRatio;
        if (isnew) {
            //监听消息
            dragView.callBack = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    Bundle bundle = msg.getData();

                    // release may have set the shared view to null while messages were still
                    // queued.
                    if (dragView == null) return;

                    boolean onTouch = bundle.getBoolean("onDraw", false);
                    if (onTouch) {
                        if (!toCenter) {
                            scrollToCenter();
                            toCenter = true;
                        }

                        // PageType 2 labels take their length from the content when fixedLength is
                        // 0, and from templateWidthInt otherwise.
                        if (dragView.lb.printInfo.PageType == 2) {
                            if (dragView.lb.fixedLength == 0) {
                                float wid = 0;
                                Rect temp_rectt = dragView.lb.getPaddingsForFamily();

                                // With no elements the length is just both paddings and both outer
                                // margins.
                                if (dragView.lb.elements.size() > 0) {
                                    for (Element e : dragView.lb.elements) {
                                        // No length change while any element is being dragged; a
                                        // later message recomputes it.
                                        if (e.ismoving) {
                                            return;
                                        }
                                    }

                                    // Extent is the furthest right edge (orientation 0) or bottom
                                    // edge of every element except type 16, the background frame,
                                    // plus right padding and the outer margin. Edges at 120 and
                                    // 300 px give 300 plus padding and margin.
                                    if (orientation == 0) {
                                        for (Element e : dragView.lb.elements) {
                                            if (e.type == 16) {
                                                continue;
                                            }
                                            wid = Math.max(e.left + e.width, wid);
                                        }
                                        wid += temp_rectt.right;
                                        wid += dragView.getOuterMargins().right;
                                    } else {
                                        for (Element e : dragView.lb.elements) {
                                            if (e.type == 16) {
                                                continue;
                                            }
                                            wid = Math.max(e.top + e.height, wid);
                                        }
                                        wid += temp_rectt.right;
                                        wid += dragView.getOuterMargins().bottom;
                                    }
                                } else {
                                    wid += temp_rectt.left;
                                    wid += temp_rectt.right;
                                    wid += dragView.getOuterMargins().left;
                                    wid += dragView.getOuterMargins().right;
                                }

                                boolean alignmentLeft = false;

                                // Removes both outer margins and converts to mm: 270 px at scale
                                // 1.125 is 270 / 1.125 / 8 = 30 mm, which UtilYY then converts to
                                // a display length and back to a view length.
                                wid -= BaseDragYY.OUTER_MARGIN * 2;
                                float width1 = wid / scale / mm;
                                width1 = UtilYY.getDisplayLength(width1, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength, false);
                                width1 = UtilYY.getViewLength(width1, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);

                                // 6 mm is the floor; content shorter than that sets alignment 1 on
                                // the label instead of 0.
                                if (width1 < 6) {
                                    width1 = 6;
                                    alignmentLeft = true;
                                }


                                dragView.lb.alignment = alignmentLeft ? 1 : 0;
                                //设置长度
                                if (!BigDecimalUtils.equalFloat(_context.templateWidthInt, width1)) {
                                    _context.templateWidthInt = width1;
                                    _context.updateLength(false);
                                }
                            } else {
                                // The stored template width is passed through display length,
                                // raised to at least 6 mm, then converted back, so a length under
                                // the floor is raised and relaid out.
                                float width1 = _context.templateWidthInt;
                                width1 = UtilYY.getDisplayLength(width1, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength, false);

                                if (width1 < 6) {
                                    width1 = 6;
                                }

                                width1 = UtilYY.getViewLength(width1, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
                                //设置长度
                                if (!BigDecimalUtils.equalFloat(_context.templateWidthInt, width1)) {
                                    _context.templateWidthInt = width1;
                                    _context.updateLength(false);
                                }
                            }
                        }


                    } else {
                        String id;
                        id = bundle.getString("ID");

                        //查找到该元素 并显示该元素对应的属性
                        Element currentElement = dragView.lb.getElement(id);
                        if (currentElement == null) return;
                        bindElement(currentElement);
                    }
                }
            };

            dragView.sendNoitcs(null);

            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(frameLayout);
            mPageFa.addView(dragView);
            // The mirrored image is rebuilt on every layout pass of the page frame, since pixel
            // sizes can change after layout.
            mPageFa.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setMirroring();
                }
            });
        } else {
            // Element geometry is stored in pixels, so a new scale moves each element relative to
            // the outer margin: left at margin + 40 with scale 1 going to 2 becomes margin + 80,
            // and width 100 becomes 200.
            if (!BigDecimalUtils.equalFloat(olduptPixel, scale)) {
                for (Element element : dragView.lb.elements) {
                    element.left = BaseDragYY.OUTER_MARGIN + (element.left - BaseDragYY.OUTER_MARGIN) / olduptPixel * scale;
                    element.top = BaseDragYY.OUTER_MARGIN + (element.top - BaseDragYY.OUTER_MARGIN) / olduptPixel * scale;
                    element.width = element.width / olduptPixel * scale;
                    element.height = element.height / olduptPixel * scale;
                    // Font size and cached geometry depend on element.scale, so both are refreshed
                    // after it is set.
                    element.scale = scale;
                    element.setFontSize();
                    element.init();
                }
            }

            RelativeLayout.LayoutParams frameLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(frameLayout);
            dragView.setscale(scale);
            dragView.invalidate();


            dragView.refreshImage();
        }

    }

    /**
     * Keeps the point at the centre of the viewport fixed across a scale change: scrollX 700,
     * width 1000, scale 1 to 2 gives (700 - 500) * 2 + 500 = 900.
     */
    public void updateScrollPosition(float olduptPixel) {
        if (olduptPixel != scale) {
            int x = (int) ((mScrollView.getScrollX() - mScrollView.getWidth() / 2) / olduptPixel * scale + mScrollView.getWidth() / 2);
            int y = (int) ((mScrollView.getScrollY() - mScrollView.getHeight() / 2) / olduptPixel * scale + mScrollView.getHeight() / 2);
            mScrollView.scrollTo(x, y);
        }
    }

    /**
     * Horizontal offset is capped at OUTER_MARGIN so the left edge of a wide label stays in view,
     * while the vertical offset centres it; when the viewport is larger than dragView.w or
     * dragView.h the offset is negative and passed to scrollTo as is.
     */
    public void scrollToCenter() {
        LogUtils.i("scroll to center");
        mScrollView.scrollTo(Math.min((dragView.w - mScrollView.getWidth()) / 2,
                BaseDragYY.OUTER_MARGIN), (dragView.h - mScrollView.getHeight()) / 2);
    }

    /**
     * Aligns only the first selected element found, then scrolls to it. Cases 0-2 set left to the
     * start, centre or end of the area inside outer margins and paddings; cases 3-5 do the same
     * for top. E.g. case 1 with dragView.w 600, margins 20 + 20, no padding and width 100 gives
     * (600 - 40 - 100) / 2 + 20 = 250.
     */
    public void align(int alignment) {
        for (int i = 0; i < dragView.lb.elements.size(); i++) {
            FamilyElement familyElement = (FamilyElement) dragView.lb.elements.get(i);
            if (familyElement.isselected) {
                if (orientation == 0) {
                    switch (alignment) {
                        case 0:
                            familyElement.left = dragView.getOuterMargins().left + dragView.lb.getPaddingsForFamily().left;
                            break;
                        case 1:
                            familyElement.left = (dragView.w - dragView.getOuterMargins().left - dragView.getOuterMargins().right - dragView.lb.getPaddingsForFamily().left - dragView.lb.getPaddingsForFamily().right - familyElement.width) / 2f + dragView.getOuterMargins().left + dragView.lb.getPaddingsForFamily().left;
                            break;
                        case 2:
                            familyElement.left = dragView.w - dragView.getOuterMargins().right - familyElement.width - dragView.lb.getPaddingsForFamily().right;
                            break;
                        case 3:
                            familyElement.top = dragView.getOuterMargins().top + dragView.lb.getPaddingsForFamily().top;
                            break;
                        case 4:
                            familyElement.top = (dragView.h - dragView.getOuterMargins().top - dragView.getOuterMargins().bottom - dragView.lb.getPaddingsForFamily().top - dragView.lb.getPaddingsForFamily().bottom - familyElement.height) / 2f + dragView.getOuterMargins().top + dragView.lb.getPaddingsForFamily().top;
                            break;
                        case 5:
                            familyElement.top = dragView.h - dragView.getOuterMargins().bottom - familyElement.height - dragView.lb.getPaddingsForFamily().bottom;

                            break;
                    }
                } else {
                    // Rotated labels take the horizontal paddings from the padding rect's top and
                    // bottom, and the vertical ones from its left and right.
                    switch (alignment) {
                        case 0:
                            familyElement.left = dragView.getOuterMargins().left + dragView.lb.getPaddingsForFamily().bottom;
                            break;
                        case 1:
                            familyElement.left = (dragView.w - dragView.getOuterMargins().left - dragView.getOuterMargins().right - dragView.lb.getPaddingsForFamily().bottom - dragView.lb.getPaddingsForFamily().top - familyElement.width) / 2f + dragView.getOuterMargins().left + dragView.lb.getPaddingsForFamily().top;
                            break;
                        case 2:
                            familyElement.left = dragView.w - dragView.getOuterMargins().right - familyElement.width - dragView.lb.getPaddingsForFamily().top;
                            break;
                        case 3:
                            familyElement.top = dragView.getOuterMargins().top + dragView.lb.getPaddingsForFamily().left;
                            break;
                        case 4:
                            familyElement.top = (dragView.h - dragView.getOuterMargins().top - dragView.getOuterMargins().bottom - dragView.lb.getPaddingsForFamily().left - dragView.lb.getPaddingsForFamily().right - familyElement.height) / 2f + dragView.getOuterMargins().top + dragView.lb.getPaddingsForFamily().left;

                            break;
                        case 5:
                            familyElement.top = dragView.h - dragView.getOuterMargins().bottom - familyElement.height - dragView.lb.getPaddingsForFamily().right;

                            break;
                    }
                }
                scrollToElement(familyElement);
                break;
            }
        }

        dragView.invalidate();

        dragView.refreshImage();
    }

    /**
     * Only for non-zero imageLabelInt: rotates the print bitmap by 180 degrees and builds a bitmap
     * of the same size with a white rounded background, the kept half of currentEditAreaImage
     * stretched over it, and the rotated print bitmap on top.
     */
    void setMirroring() {
        if (imageLabelInt != 0) {
            Bitmap bitmap = BitmapUtils.rotatingPicture(BasePrinter.getCurrentPrinter().createPrintBitmap(dragView.lb), 180);

            Bitmap wBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(wBitmap);
            TextPaint pain = new TextPaint();
            pain.setAntiAlias(true);
            pain.setColor(Color.WHITE);
            pain.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, 0, wBitmap.getWidth(), wBitmap.getHeight()), 10, 10, pain);

            if (dragView.lb.currentEditAreaImage != null) {
                int left;
                int top;
                int right;
                int bottom;
                // Source half of the edit-area image: the right half for imageLabelInt 2, the
                // lower half for 1, the whole image otherwise.
                if (imageLabelInt == 2) {
                    left = dragView.lb.currentEditAreaImage.getWidth() / 2;
                } else {
                    left = 0;
                }

                if (imageLabelInt == 1) {
                    top = dragView.lb.currentEditAreaImage.getHeight() / 2;
                } else {
                    top = 0;
                }

                right = dragView.lb.currentEditAreaImage.getWidth();
                bottom = dragView.lb.currentEditAreaImage.getHeight();


                Rect src = new Rect(left, top, right, bottom);
                RectF dst = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(dragView.lb.currentEditAreaImage, src, dst, null);
            }

            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /**
     * Routes an element to the attribute panel for its type, matching the types addSingleView
     * creates (1 text, 2 barcode, 3 QR code, 4 image, 5 table, 6 line, 7 rectangle, 8 logo, 9
     * time); any other type, including 16, binds nothing. Lines and logos share lineAttrYY.
     */
    void bindElement(Element currentElement) {
        if (currentElement.type == 1) {
            // For text, barcode and QR code the inputMode is saved and written back, so any change
            // made while binding is undone.
            int temp = currentElement.inputMode;
            _context.textAttributesYY2.bindElement(currentElement);
            currentElement.inputMode = temp;
        } else if (currentElement.type == 2) {
            int temp = currentElement.inputMode;
            _context.b1DAttrYY2.bindElement(currentElement);
            currentElement.inputMode = temp;
        } else if (currentElement.type == 3) {
            int temp = currentElement.inputMode;
            _context.qrCodeAttrYY.bindElement(currentElement);
            currentElement.inputMode = temp;
        } else if (currentElement.type == 8) {
            _context.lineAttrYY.bindElement(currentElement);
        } else if (currentElement.type == 9) {
            _context.timeAttrYY.bindElement(currentElement);
        } else if (currentElement.type == 6) {
            _context.lineAttrYY.bindElement(currentElement);
        } else if (currentElement.type == 7) {
            _context.rectAttrYY.bindElement(currentElement);
        } else if (currentElement.type == 4) {
            _context.imageAttrYY.bindElement(currentElement);
        } else if (currentElement.type == 5) {
            _context.tableAttrYY.bindElement(currentElement);
        }
    }

    /**
     * Returns the first ratio in 1, 5, 10, 15, ... for which w / h * ratio exceeds 6, or 1 when w
     * or h is not positive. A square (w = h) tries 1 and 5, then returns 10.
     */
    int calculationRatio(int w, int h, int ratio) {
        if (w > 0 && h > 0) {
            float r = (float) (double) w / h * ratio;
            if (r > 6) {
                return ratio;
            } else {
                if (ratio == 1) {
                    return calculationRatio(w, h, 5);
                } else {
                    return calculationRatio(w, h, ratio + 5);
                }
            }
        }
        return 1;
    }

    /**
     * Clears selection, zoom and last-selected flags on every element without redrawing; callers
     * redraw afterwards.
     */
    public void unselectedAllView() {
        for (Element element : dragView.lb.elements) {
            element.isselected = false;
            element.iszoom = false;
            element.isLastSelected = false;
        }
    }

    /**
     * A locked label only shows a toast. Otherwise deletion happens if at least one selected
     * element is unlocked; if every selected element is locked a toast is shown, and with nothing
     * selected nothing happens.
     */
    public void deleteView() {
        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
        } else {
            boolean has = false;
            boolean loked = false;
            for (Element element : dragView.lb.elements) {
                if (element.isselected) {
                    if (element.isLock == 0) {
                        has = true;
                        break;
                    }
                    loked = true;
                }
            }

            if (has) {
                // After deletion the change is recorded for undo and the view is notified and
                // redrawn.
                dragView.deleteSelected();
                addRecord();
                dragView.sendNoitcs(null);
                dragView.invalidate();
                dragView.refreshImage();
            } else if (loked) {
                Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies are placed 40 px right and down of their source (see getElementLeft and
     * getElementTop) and appended after the loop, so the loop never visits its own copies.
     */
    public void copyView() throws CloneNotSupportedException {
        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
        } else {
            // The multi-select mode flag is saved here and restored after addRecord, since it is
            // changed while copying and recording.
            int temp_m = dragView.lb.isMunSelect;
            List<Element> results = new ArrayList<>();

            // Single-select mode copies only the first selected element, moves the selection to
            // the copy and binds the copy's attribute panel.
            if (dragView.lb.isMunSelect != 1) {
                for (int i = 0; i < dragView.lb.elements.size(); i++) {
                    FamilyElement element = (FamilyElement) dragView.lb.elements.get(i);
                    if (element.isselected) {
                        Element newElement = element.clone(dragView.lb);
                        newElement.left = getElementLeft(element);
                        newElement.top = getElementTop(element);
                        newElement.isselected = true;
                        newElement.iszoom = false;
                        newElement.width = element.width;
                        newElement.height = element.height;

                        element.isselected = false;

                        bindElement(newElement);
                        // Text, barcode and time copies recompute their font size before init.
                        if (element.type == 2) {
                            newElement.setFontSize();
                        } else if (element.type == 1) {
                            newElement.setFontSize();
                        } else if (element.type == 9) {
                            newElement.setFontSize();
                        }
                        newElement.init();
                        results.add(newElement);
                        break;
                    }
                }
            } else {
                // Multi-select mode copies every selected element; only the copy of the element at
                // list index 0 is selected and bound, and the originals keep their selection.
                dragView.lb.isMunSelect = 0;
                for (int i = 0; i < dragView.lb.elements.size(); i++) {
                    FamilyElement element = (FamilyElement) dragView.lb.elements.get(i);
                    if (element.isselected) {
                        Element newElement = element.clone(dragView.lb);
                        newElement.left = getElementLeft(element);
                        newElement.top = getElementTop(element);
                        newElement.iszoom = false;
                        newElement.width = element.width;
                        newElement.height = element.height;

                        if (i == 0) {
                            newElement.isselected = true;
                            bindElement(newElement);
                        } else {
                            newElement.isselected = false;
                        }


                        if (element.type == 2) {
                            newElement.setFontSize();
                        } else if (element.type == 1) {
                            newElement.setFontSize();
                        } else if (element.type == 9) {
                            newElement.setFontSize();
                        }
                        newElement.init();
                        results.add(newElement);
                    }
                }

                dragView.lb.isMunSelect = 1;


            }
            // Copies are appended at the end of the list, and addRecord runs with multi-select
            // off.
            dragView.lb.elements.addAll(results);
            dragView.lb.isMunSelect = 0;

            addRecord();

            dragView.lb.isMunSelect = temp_m;
            dragView.invalidate();

            dragView.refreshImage();
        }
    }

    /**
     * Offsets 40 px to the right unless that would pass the view's right edge, where the element
     * is pinned flush right: left 100 in a 600 px view gives 140, left 540 with width 50 gives
     * 550. A null element gives 0.
     */
    float getElementLeft(Element element) {
        if (element != null) {
            if (element.width + element.left + 40f > dragView.getWidth()) {
                return dragView.getWidth() - element.width;
            } else {
                return element.left + 40f;
            }
        } else {
            return 0;
        }
    }

    /**
     * Same rule vertically against the view height: top 100 gives 140, while an element that would
     * overflow is pinned to the bottom edge.
     */
    float getElementTop(Element element) {
        if (element != null) {
            if (element.height + element.top + 40f > dragView.getHeight()) {
                return dragView.getHeight() - element.height;
            } else {
                return element.top + 40f;
            }
        } else {
            return 0;
        }
    }

    public boolean canRedo() {
        return redoList.size() > 0;
    }

    /**
     * More than one entry is needed because the last one matches the current state.
     */
    public boolean canRevoke() {
        return revokeList.size() > 1;
    }

    /**
     * Moves the newest redo snapshot back onto revokeList and makes a clone of it the current
     * label, so later edits don't alter the stored snapshot.
     */
    public void reDo() {
        if (redoList.size() > 0) {
            // The current print direction survives the restore; the snapshot's own value is
            // overwritten.
            int copy = dragView.lb.printInfo.PrintDirect;
            Label label = redoList.get(redoList.size() - 1);
            redoList.remove(redoList.size() - 1);
            revokeList.add(label);
            try {
                dragView.lb = label.clone();//一步一步恢复到最近
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            dragView.lb.printInfo.PrintDirect = copy;

            _context.resetBackground(false);

            // The restored width goes through getViewLength with label height 0 before the canvas
            // is rebuilt with isnew false, which also rescales elements to the current scale.
            float width = UtilYY.getViewLength(dragView.lb.Width, 0, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
            _context.templateWidthInt = width;
            setDrawAreaFrame(false, width, dragView.lb.Height);
        }
    }

    /**
     * Pushes the current snapshot onto redoList and restores a clone of the one beneath it; the
     * print direction, template width and canvas are handled as in reDo.
     */
    public void revoke() {
        if (revokeList.size() > 1) {
            int copy = dragView.lb.printInfo.PrintDirect;
            Label label = revokeList.get(revokeList.size() - 1);
            revokeList.remove(revokeList.size() - 1);
            redoList.add(label);
            try {
                dragView.lb = revokeList.get(revokeList.size() - 1).clone();//一步一步恢复到最近
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            dragView.lb.printInfo.PrintDirect = copy;
            _context.resetBackground(false);
            float width = UtilYY.getViewLength(dragView.lb.Width, 0, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
            _context.templateWidthInt = width;
            setDrawAreaFrame(false, width, dragView.lb.Height);


        }
    }

    /**
     * Swaps the selected element's position along the reading axis (left for orientation 0, top
     * otherwise) with the next element in position order, so their order on the label changes. The
     * last element gets -1 instead and so sorts first.
     */
    public void moveNext() {
        List<Element> elements = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < elements.size(); i++) {
            FamilyElement familyElement = (FamilyElement) elements.get(i);
            if (familyElement.isselected) {
                if (i == elements.size() - 1) {
                    if (orientation == 0) {
                        familyElement.left = -1;
                    } else {
                        familyElement.top = -1;
                    }
                } else {
                    FamilyElement eleme1 = (FamilyElement) elements.get(i + 1);
                    if (orientation == 0) {
                        float left = familyElement.left;
                        familyElement.left = eleme1.left;
                        eleme1.left = left;
                    } else {
                        float top = familyElement.top;
                        familyElement.top = eleme1.top;
                        eleme1.top = top;
                    }
                }
            }
        }

        // The sorted list replaces the element list, then the list is sorted again after the swap
        // so the scroll targets the selected element at its new place.
        dragView.lb.elements = elements;
        dragView.invalidate();

        dragView.refreshImage();


        List<Element> elements1 = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < elements1.size(); i++) {
            FamilyElement familyElement = (FamilyElement) elements1.get(i);
            if (familyElement.isselected) {
                scrollToElement(familyElement);
            }
        }
    }

    /**
     * Mirror of moveNext: swaps with the previous element in position order, or places the first
     * element just past the end edge of the last one, so it sorts last.
     */
    public void movePrevious() {
        List<Element> elements = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < elements.size(); i++) {
            FamilyElement familyElement = (FamilyElement) elements.get(i);
            if (familyElement.isselected) {
                if (i == 0) {
                    FamilyElement eleme1 = (FamilyElement) elements.get(elements.size() - 1);
                    if (orientation == 0) {
                        familyElement.left = eleme1.left + eleme1.width;
                    } else {
                        familyElement.top = eleme1.top + eleme1.height;
                    }
                } else {
                    FamilyElement eleme1 = (FamilyElement) elements.get(i - 1);
                    if (orientation == 0) {
                        float left = familyElement.left;
                        familyElement.left = eleme1.left;
                        eleme1.left = left;
                    } else {
                        float top = familyElement.top;
                        familyElement.top = eleme1.top;
                        eleme1.top = top;
                    }
                }
            }
        }

        dragView.invalidate();

        dragView.refreshImage();


        List<Element> elements1 = dragView.elementPositionSort(dragView.lb.elements, dragView.lb.alignment, dragView.w, dragView.h);

        for (int i = 0; i < elements1.size(); i++) {
            FamilyElement familyElement = (FamilyElement) elements1.get(i);
            if (familyElement.isselected) {
                scrollToElement(familyElement);
            }
        }
    }

    /**
     * Shorthand that records the addition for undo and passes no initial text.
     */
    public Element addSingleView(int type, Bitmap bitmap, BaseAttrYY2 baseAttrYY2, String imagePath) {
        return addSingleView(type, bitmap, baseAttrYY2, imagePath, true, null);
    }

    public Element addSingleView(int type, Bitmap bitmap, BaseAttrYY2 baseAttrYY2, String imagePath, boolean addRecord, String addText) {
        // A locked label accepts no new elements and returns null.
        if (dragView.lb.isLock == 1) {
            return null;
        }
        unselectedAllView();
        Rect temp_rectt = dragView.lb.getPaddingsForFamily();
        // Paddings are read in layout terms: for a rotated label the rect's top and left act as x
        // and y, and its right and bottom as the far y and x edges.
        float temp_rect_x = 0, temp_rect_y = 0, temp_rect_x_r = 0, temp_rect_y_b = 0;
        if (orientation == 0) {
            temp_rect_x = temp_rectt.left;
            temp_rect_y = temp_rectt.top;
            temp_rect_y_b = temp_rectt.bottom;
            temp_rect_x_r = temp_rectt.right;
        } else {
            temp_rect_x = temp_rectt.top;
            temp_rect_y = temp_rectt.left;
            temp_rect_y_b = temp_rectt.right;
            temp_rect_x_r = temp_rectt.bottom;
        }

        Element element = new FamilyElement(_context, dragView.lb);
        //元素默认边长(像素)
        float defaultPixel = dragView.maxHeightPixel;
        if (orientation != 0) {
            defaultPixel = dragView.maxWidthPixel;
        }
        if (defaultPixel <= 0) {
            defaultPixel = measuredHeight;
        }
        // The same side in mm: 270 px at scale 1.125 is 270 / 1.125 / 8 = 30 mm.
        float defaultLength = defaultPixel / dragView.lb.scale / 8f;

        RectF pageMargins = dragView.getOuterMargins();
        float outer_y = 0, maxHeight = 0;
        // The label width in mm less outer margins and paddings, with the 2 * OUTER_MARGIN already
        // in the margins subtracted back out; for a rotated label it swaps roles with
        // defaultLength.
        maxHeight = dragView.lb.Width - outer_y - (pageMargins.left + pageMargins.right + temp_rect_x + temp_rect_x_r - BaseDragYY.OUTER_MARGIN * 2) / dragView.lb.scale / 8f;

        if (orientation != 0) {
            float temp = defaultLength;
            defaultLength = maxHeight;
            maxHeight = temp;
        }

        switch (type) {
            case 6:// 线条

                // Default line is 15 x 1 mm, turned for rotated labels; at scale 1.125 that is 135
                // x 9 px.
                float wi = 15;
                float he = 1;

                if (orientation != 0) {
                    float wi2 = wi;
                    wi = he;
                    he = wi2;
                }
                element = new LineFamilyElement(_context, wi * 8 * dragView.lb.scale, he * 8 * dragView.lb.scale, dragView.lb);

                // On a rotated view the line is also rotated by 90 and its geometry rebuilt.
                if (dragView.orientation != 0) {
                    element.rate(90);
                    element.init();
                }

                //绑定并设置属性
                _context.lineAttrYY.bindElement(element);
                break;
            case 8:// Logo
                // Logos start as a defaultPixel square, truncated to whole pixels.
                float size = (int) defaultPixel;
                //选的图片放到画板上
                element = new LogoFamilyElement(_context, bitmap, size, size, dragView.lb);
                //绑定并设置属性
                _context.lineAttrYY.bindElement(element);
                break;
            case 9:// 时间
                String dateFormat = DateUtils.GetSimpleDateFormat(_context);

                element = new TimeFamilyElement(_context, dateFormat, defaultPixel, defaultPixel, dragView.lb);
                //绑定并设置属性
                ((TimeFamilyElement) element).changePaperType(dragView.lb.printInfo.PageType);
                ((TimeFamilyElement) element).fontIndex = ((TimeFamilyElement) element).getFitFontIndex(true);
                ((TimeFamilyElement) element).reflashTextStyle();
                ((TimeFamilyElement) element).setFontSize();
                ((TimeFamilyElement) element).resetSize();
                _context.timeAttrYY.bindElement(element);
                break;
            case 3:
                //二维码
                element = new QrCodeFamilyElement(_context, addText, 100f, 100f, defaultPixel, defaultPixel, dragView.lb);
                //绑定并设置属性
                _context.qrCodeAttrYY.bindElement(element);
                break;
            case 2:
                //条形码
                float multiplier = 2.5f;
                element = new BarCodeFamilyElement(_context, addText, defaultPixel * multiplier, defaultPixel, 0, dragView.lb);
                element.setFontSize();
                //绑定并设置属性
                _context.b1DAttrYY2.bindElement(element);
                break;
            case 4:// 图片
                // Image width keeps the bitmap's aspect: a 400 x 200 bitmap at defaultPixel 270
                // gives width 540 for orientation 0, and 135 for a rotated label, where the ratio
                // is inverted.
                if (orientation == 0) {
                    float width = defaultPixel * bitmap.getWidth() / bitmap.getHeight();
                    element = new ImageFamilyElement(_context, bitmap, width, defaultPixel, dragView.lb);
                } else {
                    float width = defaultPixel * bitmap.getHeight() / bitmap.getWidth();
                    element = new ImageFamilyElement(_context, bitmap, width, defaultPixel, dragView.lb);
                }
                //绑定并设置属性
                _context.imageAttrYY.bindElement(element);
                break;
            case 5:// 表格
                LogUtils.i("add table:" + defaultPixel);
                element = new TableFamilyElement(_context, defaultPixel, defaultPixel, dragView.lb, false);
                _context.tableAttrYY.bindElement(element);
                break;
            case 1:// 文本
                element = new TextFamilyElement(_context, addText, defaultPixel, defaultPixel, dragView.lb);
                // On rotated labels a text element is at least defaultPixel tall.
                if (orientation != 0) {
                    element.height = Math.max(element.height, defaultPixel);
                }
                ((TextFamilyElement) element).changePaperType(dragView.lb.printInfo.PageType);
                ((TextFamilyElement) element).fontIndex = ((TextFamilyElement) element).getFitFontIndex(true);
                ((TextFamilyElement) element).setFontSize();
                ((TextFamilyElement) element).reflashTextStyle();
                ((TextFamilyElement) element).resetSize();

                _context.textAttributesYY2.bindElement(element);
                break;
            case 7:// 矩形

                // Rectangles are twice as wide as tall for orientation 0; on a rotated label,
                // where defaultLength and maxHeight were swapped above, the shape is transposed,
                // so the short side is the original defaultLength in both cases.
                if (orientation == 0) {
                    float width = defaultLength * 2 * 8 * dragView.lb.scale;
                    float height = defaultLength * 8 * dragView.lb.scale;
                    element = new RectFamilyElement(_context, width, height, dragView.lb);
                } else {
                    float width = maxHeight * 8 * dragView.lb.scale;
                    float height = maxHeight * 2 * 8 * dragView.lb.scale;
                    element = new RectFamilyElement(_context, width, height, dragView.lb);
                }

                //绑定默认的属性
                BaseAttributes rectAttributes = DetaultLabelInfo.load(_context, "attrs_rect");
                if (rectAttributes != null) {
                    RectAttributes attrs = (RectAttributes) rectAttributes;
                    ((RectFamilyElement) element).lineStrokeWidth = attrs.lineWidth;
                    ((RectFamilyElement) element).lineType = attrs.rectMode;
                }
                //绑定并设置属性
                _context.rectAttrYY.bindElement(element);
                break;
            // Only one background frame exists. An existing one is replaced in place, and isTrue
            // is then false, so the new frame is added only when no frame exists.
            case 16:// 背景框
                element = new ImageFrameFamily(_context, null, imagePath, dragView.lb);
                isTrue = true;
                List<Element> elements = dragView.lb.elements;
                for (int i = 0; i < elements.size(); i++) {
                    if (elements.get(i).type == 16) {
                        elements.set(i, element);
                        isTrue = false;
                    }
                }

                if (isTrue) {
                    //绑定并设置属性
                    _context.backgroundAttrYY.bindElement(element);
                    element.scale = dragView.lb.scale;
                    element.init();
                    dragView.lb.AddElement("", element);
                }

                if (addRecord) {
                    addRecord();
                }

                // The background frame returns here and skips the font, positioning, selection,
                // scrolling and redraw steps below.
                return element;
        }

        // A font chosen earlier is applied to any new element type, loaded from the app's dfonts
        // directory.
        String fontPath = SharePreUtil.getFontUsedPuth();
        if (!TextUtils.isEmpty(fontPath)) {
            element.typeface = Typeface.createFromFile(_context.getFilesDir() + "/dfonts/" + fontPath);//为元素设置字体
        }


        RectF outerMargins = dragView.getOuterMargins();
        if (orientation == 0) {
            if (element instanceof LineFamilyElement) {
                // Lines are centred vertically in a band of defaultPixel height: 270 px band with
                // a 9 px line puts it 130.5 px below the top.
                element.top = outerMargins.top + temp_rect_y + (defaultPixel - element.height) / 2;
            } else {
                element.top = outerMargins.top + temp_rect_y;
            }

            // Logos and QR codes are forced square using the height.
            if (element instanceof LogoFamilyElement || element instanceof QrCodeFamilyElement) {
                element.width = element.height;
            }


            // New elements go to the right of the existing content (the new one is not yet in the
            // list); 0 means no usable element, so the element starts at the left margin plus
            // padding.
            float leftNumber = getLeftNumber(dragView.lb.elements);
            if (leftNumber > 0) {
                element.left = leftNumber;
            } else {
                element.left = outerMargins.left + temp_rect_x;

            }
        } else {
            // Rotated labels centre lines and time elements horizontally within defaultPixel when
            // they are narrower than it, and place new elements below the existing content.
            if (element instanceof LineFamilyElement || element instanceof TimeFamilyElement) {
                if (defaultPixel > element.width) {
                    element.left = outerMargins.left + temp_rect_x + (defaultPixel - element.width) / 2;
                } else {
                    element.left = outerMargins.left + temp_rect_x;
                }
            } else {
                element.left = outerMargins.left + temp_rect_x;
            }

            float topNumber = getTopNumber(dragView.lb.elements);
            if (topNumber > 0) {
                element.top = topNumber;
            } else {
                element.top = outerMargins.top + temp_rect_y;
            }
        }
        // Scale and init must run before the element is added so its geometry matches the label;
        // it then becomes the selected current element.
        element.scale = dragView.lb.scale;
        element.init();
        element.isselected = true;
        dragView.currentElement = element;
        dragView.lb.AddElement("", element);

        // Scrolling runs before the snapshot and redraw, using the element's final coordinates.
        scrollToElement(dragView.currentElement);
        if (addRecord) {
            addRecord();
        }


        dragView.invalidate();
        dragView.refreshImage();
        return element;
    }

    /**
     * Compares the element with the part of the page frame currently visible; if it lies fully
     * inside along the reading axis nothing scrolls, otherwise the scroll view smoothly scrolls to
     * its left (or top) edge, keeping the other axis.
     */
    void scrollToElement(Element el) {
        Rect rect = new Rect();
        mPageFa.getLocalVisibleRect(rect);

        float bottom = el.top + el.height;
        float right = el.left + el.width;
        if (orientation == 0) {
            if (rect.left < el.left && rect.right > right) {

            } else {
                // Posted so the scroll runs on a later pass of the UI thread rather than inside
                // the current call; background frames (type 16) are never scrolled to.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (el.type != 16) {
                            mScrollView.smoothScrollTo((int) el.left, mScrollView.getScrollY());
                        }
                    }
                });
            }
        } else {
            if (rect.top < el.top && rect.bottom > bottom) {

            } else {
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (el.type != 16) {
                            mScrollView.smoothScrollTo(mScrollView.getScrollX(), (int) el.top);
                        }
                    }
                });
            }
        }
    }

    /*==============元素定位START===============*/
    float getLeftNumber(List<Element> element_data) {
        // Finds the non-background element with the greatest left and returns its right edge;
        // elements at left 10 (width 50) and left 80 (width 20) give 100. It picks by left, not by
        // right edge.
        Element max = null;
        if (element_data != null && element_data.size() > 0) {
            max = element_data.get(0);
            int len = 1;
            // When the first element is the background frame, the start moves to the second; with
            // only a frame, or no elements, the result is 0.
            if (max.type == 16 && element_data.size() > 1) {
                max = element_data.get(len);
            }
            for (int i = len; i < element_data.size(); i++) {
                if (element_data.get(i).type == 16) continue;
                if (element_data.get(i).left > max.left) {
                    max = element_data.get(i);
                }
            }
        } else {
            return 0;
        }
        return max.type == 16 ? 0 : max.left + max.width;
    }

    /**
     * Same search on top: the lowest-starting non-background element's bottom edge, or 0.
     */
    float getTopNumber(List<Element> element_data) {
        Element max = null;
        if (element_data != null && element_data.size() > 0) {
            max = element_data.get(0);
            int len = 1;
            if (max.type == 16 && element_data.size() > 1) {
                max = element_data.get(len);
            }
            for (int i = len; i < element_data.size(); i++) {
                if (element_data.get(i).type == 16) continue;
                if (element_data.get(i).top > max.top) {
                    max = element_data.get(i);
                }
            }
        } else {
            return 0;
        }
        return max.type == 16 ? 0 : max.top + max.height;
    }
    /*==============元素定位END===============*/

    public void addRecord() {
        // Every new edit clears redo history, since those snapshots no longer follow from the
        // current state.
        LogUtils.i("add record:" + revokeList.size());
        redoList.clear();
        // When more than 20 snapshots are held, the oldest is dropped before adding.
        if (revokeList.size() > 20) {
            revokeList.remove(0);
        }
        try {
            Label label = dragView.lb.clone();
            // The cached images are cleared on the stored snapshot so it holds no rendered
            // bitmaps; the live label keeps its own.
            label.currentLabelImage = null;
            label.currentEditAreaImage = null;
            revokeList.add(label);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        _context.refreshRedoAndRevokeStatus();
    }

    /**
     * Rotates every selected, unlocked element by 90 degrees, wrapping 270 to 0; an undo snapshot
     * and redraw happen only if at least one element turned.
     */
    public void rotateSelectElement() {
        boolean isSelected = false;
        if (dragView != null && dragView.lb != null && dragView.lb.elements != null) {
            for (Element element : dragView.lb.elements) {
                if (element.isselected && element.isLock == 0) {
                    isSelected = true;
                    element.rate((element.rate + 90) % 360);
                    // Text elements skip init after rotation; others rebuild their geometry.
                    if (!(element instanceof TextFamilyElement)) {
                        element.init();
                    }
                }
            }
        }
        if (isSelected) {
            addRecord();
            dragView.invalidate();
            dragView.refreshImage();
        }
    }

    /**
     * Clears the shared undo and redo lists and drops the shared drag view and activity, so
     * another screen starts with empty history; setDrawAreaFrame with isnew true must run before
     * any other use.
     */
    public void release() {
        if (redoList != null) redoList.clear();
        if (revokeList != null) revokeList.clear();
        dragView = null;
        _context = null;
    }

    /**
     * Re-fits every element except background frames after the label height changes, scaling by
     * the ratio of the old to the new usable height. Without a pending height change the ratio is
     * 1 and elements are only re-derived from mm at the current scale.
     */
    public void updateElementSize() {
        float oldHeight = dragView.lb.oldHeight;
        float height = dragView.lb.Height;
        float minLen = 0, oldMinLen = 0;
        float scList = 1;
        if (oldHeight > 0 && !BigDecimalUtils.equalFloat(dragView.lb.oldHeight, dragView.lb.Height)) {
            float oldMinSize, minSize;
            oldHeight = dragView.lb.oldHeight;
            height = dragView.lb.Height;
            float Size = 0;
            // Usable height is the label height minus a fixed band (12 mm or 9 mm, chosen by
            // theme, machine name or printer family), with a floor of 1 or 2 mm.
            if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                // The 12 mm band applies when the stored machine name is contained in the string
                // "U10".
                if ("U10".contains(SharePreUtil.getMachineName())) {
                    Size = 12;
                } else {
                    Size = 9;
                }
                minLen = Math.max(height - Size, 1f);
                oldMinLen = Math.max(oldHeight - Size, 1f);
            } else {
                // Outside that theme the floor is 1 mm for heights up to 9 mm and 2 mm above.
                if (oldHeight <= 9) {
                    oldMinSize = 1f;
                } else {
                    oldMinSize = 2f;
                }
                if (height <= 9) {
                    minSize = 1f;
                } else {
                    minSize = 2f;
                }
                if (((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).is8F()) {
                    oldMinLen = Math.max(oldHeight - 12, oldMinSize);
                    minLen = Math.max(height - 12, minSize);
                } else {
                    oldMinLen = Math.max(oldHeight - 9, oldMinSize);
                    minLen = Math.max(height - 9, minSize);
                }
            }
            // E.g. old height 6 mm gives usable 6 - 1 = 5 mm, new height 15 mm gives 15 - 6 = 9
            // mm, so scList = 5 / 9 and sizes grow by 1.8. Heights both above 11 mm give 9 / 9 =
            // 1.
            scList = (oldHeight - oldMinLen) / (height - minLen);
            // The pending old height is cleared so a repeated call does not scale again.
            dragView.lb.oldHeight = 0;
        }

        for (Element element : dragView.lb.elements) {
            if (element instanceof ImageFrameFamily) continue;
            float left, top, width, height1;
            // Positions and sizes are taken in mm relative to the outer margin, so scaling is
            // independent of the current pixel scale.
            left = element.getMmByPix(element.left - BaseDragYY.OUTER_MARGIN);
            top = element.getMmByPix(element.top - BaseDragYY.OUTER_MARGIN);
            width = element.getMmByPix(element.width);
            height1 = element.getMmByPix(element.height);
            width = width / scList;
            // Left scales about 1 mm, and top about half the usable height: top 3 mm with old
            // usable 5 and new 9 gives (3 - 2.5) * 1.8 + 4.5 = 5.4 mm.
            left = (1 + (left - 1) / scList);
            top = (top - oldMinLen / 2) / scList + minLen / 2;

            element.left = element.getPixBymm(left) + BaseDragYY.OUTER_MARGIN;
            // Top is converted back with the element's previous scale, while left and the sizes go
            // through getPixBymm.
            element.top = top * element.scale * 8 + BaseDragYY.OUTER_MARGIN;

            element.height = element.getPixBymm(height1 / scList);

            // Logos and QR codes stay square, taking the scaled height as their width.
            if (element instanceof LogoFamilyElement || element instanceof QrCodeFamilyElement) {
                element.width = element.height;
            } else {
                element.width = element.getPixBymm(width);
            }

            // Text gets a font index refitted to its new size before font size and geometry are
            // rebuilt.
            element.scale = scale;
            boolean textFa = element instanceof TextFamilyElement;
            if (textFa) {
                ((TextFamilyElement) element).fontIndex = ((TextFamilyElement) element).getFitFontIndex(false);
            }
            element.setFontSize();

            element.init();

            // Text without automatic line breaking then recomputes its width and height from the
            // new font.
            if (textFa) {
                TextFamilyElement textFamilyElement = (TextFamilyElement) element;
                if (textFamilyElement.autoBreak == 0) {
                    textFamilyElement.tryResetWidth();
                    textFamilyElement.resetHeight();
                }
            }
        }
        dragView.invalidate();

    }
}
