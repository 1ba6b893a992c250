/*
 * Hosts a label-editing surface: it keeps a Label model (lb) whose element list is hit-tested,
 * selected, deleted and aligned in place, and it paints the label background into the offscreen
 * bitmap mBufferBitmap through mCanvas rather than into the canvas handed to onDraw. Selection
 * lives on the elements themselves as isselected, backselected and iszoom flags, so alignViews,
 * deleteSelected and sendNoitcs only act on what those flags already mark. Rendering works in a
 * content area equal to w by h minus OUTER_MARGIN on every side, sized through scalingRatio and
 * turned 90 degrees whenever orientation is not 0. drawRuleX and drawRuleY draw rulers into that
 * margin on whatever canvas they receive, using tempWidth and tempHeight as the number of units to
 * mark.
 */
package com.telrovex.app.view.stv2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.widget.FrameLayout;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.NinePatchChunk;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.LineFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Element coordinates in lb are compared directly with touch x/y and with w/h, so they are
 * expected in this view's pixel space.
 */
public class BaseDragYY extends FrameLayout {

    //上下左右可以扩大的空间大小
    public static int OUTER_MARGIN = PrintApplication.getDip2px();
    /**
     * Static, so this one-shot flag is shared by every instance; it gates the one-time tiling of
     * the label image in onDraw and is set back to true only when a draw sees PageType other than
     * 1.
     */
    public static boolean isTrue = true;
    /**
     * Bound to mBufferBitmap in the constructor; every background drawing call in onDraw goes
     * through it.
     */
    public Canvas mCanvas = new Canvas();
    public float maxWidthPixel = 0, maxHeightPixel = 0; //标签最大尺寸
    /**
     * Divides target sizes before a nine-patch is stretched and multiplies the result back
     * afterwards, so the fixed nine-patch borders end up scaled by this factor; it must not be 0.
     */
    public float scalingRatio = 1;
    /**
     * Placeholder label; callers replace it with the real model, whose elements list every
     * selection and alignment method walks.
     */
    public Label lb;
    public Element currentElement;
    public String excelFileName;
    //点击返回ID
    public Handler callBack;
    /**
     * Unmodified source tile for the non-nine-patch label background; onDraw tiles it into
     * lb.currentLabelImage or copies it back there, so it must be set before such a label is
     * drawn.
     */
    public Bitmap tempCurrentLabelImage = null;
    public Bitmap saveLabelImageBase64 = null;
    protected int ACTION = 0;
    protected PointF point = new PointF();
    protected Activity _context;
    /**
     * Full view size in pixels, including OUTER_MARGIN on both sides; it also sets the buffer size
     * and bounds the single-element alignments.
     */
    public int w, h;
    /**
     * 0 means unrotated; any other value swaps the width and height roles and rotates background
     * bitmaps by 90 degrees, while the rulers treat 180 the same as 0.
     */
    public int orientation;
    public Bitmap mBufferBitmap;
    /**
     * Ruler lengths in units; their integer parts give the tick count.
     */
    float tempWidth, tempHeight;
    /**
     * White fill used for the plain label background when neither label nor edit-area image
     * exists.
     */
    private final TextPaint paint;
    private OnUnSelected onUnSelected;
    private Paint textPaint;
    private Paint linePaint;

    /**
     * Throws from Bitmap.createBitmap if width or height is not positive, so the view has to be
     * built with its final size.
     */
    public BaseDragYY(Activity context, int width, int height, float TempWidth, float TempHeight, int orientation) {
        super(context);
        lb = new Label("", 100, 100);
        // FrameLayout, like other ViewGroups, skips onDraw by default; without this call the
        // background would never be redrawn.
        setWillNotDraw(false);
        this._context = context;
        this.w = width;
        this.h = height;
        this.tempWidth = TempWidth;
        this.tempHeight = TempHeight;
        this.orientation = orientation;
        // The buffer keeps the constructor size even if the view is later laid out at another
        // size.
        mBufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(mBufferBitmap);

        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        initRulePaint();
    }

    public void setTempWidth(float tempWidth) {
        this.tempWidth = tempWidth;
    }

    public void setTempHeight(float tempHeight) {
        this.tempHeight = tempHeight;
    }

    /**
     * Both ruler paints are grey with a 1dp stroke; textPaint also carries a 7dp text size used
     * for the tick labels.
     */
    private void initRulePaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(DpUtil.dip2px(_context, 1));
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(DpUtil.dip2px(_context, 7));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DpUtil.dip2px(_context, 1));
        linePaint.setColor(0xff999999);
    }

    /**
     * With a selected element the handler gets its entityId; with null or an unselected element it
     * gets an empty ID and every selection is cleared, which also fires the OnUnSelected listener.
     */
    public void sendNoitcs(Element element) {
        if (callBack != null) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            if (element != null && element.isselected) {
                bundle.putString("ID", element.entityId);
            } else {
                bundle.putString("ID", "");
                setUnSelected();
            }
            msg.setData(bundle);
            // Posted with a 1 ms delay, so the handler reacts on a later loop pass rather than
            // inside this call.
            callBack.sendMessageDelayed(msg, 1);
        }
    }


    /**
     * 查找当前触摸到的元素
     *
     * @param x
     * @param y
     * @return
     */
    protected Element getSelected(float x, float y) {
        List<Element> elementList = new ArrayList<>();
        // Walks from the end of the list so the later elements are collected first; this order
        // decides ties below.
        for (int i = lb.elements.size() - 1; i >= 0; i--) {
            Element el = lb.elements.get(i);
            //图片忽略不计
            if (el instanceof ImageFrameFamily) {
                continue;
            }
            RectF elementRectF = new RectF(el.left, el.top, el.left + el.width, el.top + el.height);
            if (el instanceof LineFamilyElement) {
                // Widens a line's hit box by 20dp on both sides across its thickness: vertically
                // when orientation is 0 and the rate is 0 or 180, horizontally in every other
                // case.
                float px = DpUtil.dip2px(getContext(), 20);
                if (orientation == 0 && (el.rate == 0 || el.rate == 180)) {
                    elementRectF.top -= px;
                    elementRectF.bottom += px;
                } else {
                    elementRectF.left -= px;
                    elementRectF.right += px;
                }
            }
            if (elementRectF.contains(x, y)) {
                elementList.add(el);
            }
        }
        Element selectElement = null;
        // Among all hits the smallest area wins; the strict comparison keeps the first one found
        // on ties, which is the one latest in lb.elements. Example: hits of 100x40 and 30x30 give
        // the 30x30 element; with no hit the result is null.
        if (elementList.size() > 0) {
            selectElement = elementList.get(0);
            for (int i = 0; i < elementList.size(); i++) {
                if (selectElement.width * selectElement.height > elementList.get(i).width * elementList.get(i).height) {
                    selectElement = elementList.get(i);
                }
            }
        }
        return selectElement;
    }

    /**
     * Returns the latest element in the list whose scale icon contains the point, marking it with
     * zoomdirect 2; returns null when none does.
     */
    protected Element getScale(float x, float y) {
        for (int i = lb.elements.size() - 1; i >= 0; i--) {
            Element e = lb.elements.get(i);
            if (e.isClickScaleIconRectF(x, y)) {
                e.zoomdirect = 2;
                return e;
            }
        }
        return null;
    }


    /**
     * Promotes every backselected element to selected and returns the last one so promoted, or
     * null; backselected is cleared on all elements only after that, because the first loop still
     * reads it.
     */
    protected Element setselectede() {
        Element element = null;
        for (Element e : lb.elements) {
            if (e.backselected) {
                e.isselected = true;
                element = e;
            }
        }
        for (Element e : lb.elements) {
            e.backselected = false;
        }
        return element;
    }

    //清空选择
    public void setUnSelected() {
        for (Element e : lb.elements) {
            e.isselected = false;
            e.iszoom = false;
        }
        if (this.onUnSelected != null) {
            this.onUnSelected.onUnSelected();
        }
    }

    public void setOnUnSelected(OnUnSelected onUnSelected) {
        this.onUnSelected = onUnSelected;
    }

    //删除选择
    public Element deleteSelected() {
        Element element = null;
        // A CopyOnWriteArrayList lets later code iterate lb.elements while it is being changed
        // without a ConcurrentModificationException.
        List<Element> _elements = new CopyOnWriteArrayList<>();
        for (Element e : lb.elements) {
            if (!e.isselected || e.isLock == 1) {
                _elements.add(e);
            } else {
                if (e instanceof TimeFamilyElement) {
                    EventBus.getDefault().post(EventMessage.createMessage("DELETE_TIME_ELEMENT", e));
                }
            }
        }
        // After a delete the first remaining element is selected and returned; if nothing remains,
        // null is returned and lb.elements is left empty.
        if (_elements.size() > 0) {
            _elements.get(0).isselected = true;
            element = _elements.get(0);
        }
        lb.elements = _elements;
        return element;
    }

    /**
     * Counts locked elements as well, so alignViews can take its group branch even when fewer than
     * two selected elements can actually move; returns 0 when lb or its list is null.
     */
    public int getSelectedElementSize() {
        int size = 0;
        if (lb != null && lb.elements != null) {
            for (Element e : lb.elements) {
                if (e.isselected) {
                    size += 1;
                }
            }
        }
        return size;
    }

    /**
     * 多个元素对其方式
     *
     * @param type
     */
    public void alignViews(int type) {
        List<Element> elementHorizontalList = new ArrayList<>();
        Element referenceElement = null;
        switch (type) {
            // The widest element is the reference and every element is centred on its centre.
            // Example: reference left 50, width 200 gives centre 150, so an element 60 wide gets
            // left 120. Ties keep the earlier element.
            case 0://水平居中
                if (getSelectedElementSize() > 1) {
                    List<Element> elements = new ArrayList<>();
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            if (referenceElement == null) {
                                referenceElement = item;
                            } else {
                                if (referenceElement.width < item.width) {
                                    referenceElement = item;
                                }
                            }
                            elements.add(item);
                        }
                    }
                    if (elements.size() >= 2 && referenceElement != null) {
                        for (Element element : elements) {
                            element.left = (referenceElement.left + (referenceElement.width / 2f)) - (element.width / 2f);
                        }
                    }
                } else {
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            item.left = (w - item.width) / 2f;
                        }
                    }
                }
                break;
            // The reference is the element with the smallest left, and every other element gets
            // that left.
            case 1://左对齐 以最左侧的元素为准
                if (getSelectedElementSize() > 1) {
                    List<Element> elements = new ArrayList<>();
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            if (referenceElement == null) {
                                referenceElement = item;
                            } else {
                                if (referenceElement.left > item.left) {
                                    referenceElement = item;
                                }
                            }
                            elements.add(item);
                        }
                    }
                    if (elements.size() >= 2 && referenceElement != null) {
                        for (Element element : elements) {
                            element.left = referenceElement.left;
                        }
                    }
                } else {
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            // Single element: a fixed 8-pixel offset from the view's left edge,
                            // measured from 0 and not from the margin.
                            item.left = 8;
                        }
                    }
                }
                break;
            // The reference is the element whose right edge (left + width) is largest; each
            // element's left is set so its right edge meets it.
            case 2://右对齐
                if (getSelectedElementSize() > 1) {
                    List<Element> elements = new ArrayList<>();
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            if (referenceElement == null) {
                                referenceElement = item;
                            } else {
                                if ((referenceElement.left + referenceElement.width) < (item.left + item.width)) {
                                    referenceElement = item;
                                }
                            }
                            elements.add(item);
                        }
                    }
                    if (elements.size() >= 2 && referenceElement != null) {
                        for (Element element : elements) {
                            element.left = (referenceElement.left + referenceElement.width) - element.width;
                        }
                    }
                } else {
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            // Single element: right edge placed 8 pixels inside w.
                            item.left = w - item.width - 8;
                        }
                    }
                }
                break;
            // The tallest element is the reference, and every element is centred vertically on its
            // middle, mirroring case 0.
            case 3://垂直居中
                if (getSelectedElementSize() > 1) {
                    List<Element> elements = new ArrayList<>();
                    for (Element e : lb.elements) {
                        if (e.isselected && e.isLock != 1) {
                            if (referenceElement == null) {
                                referenceElement = e;
                            } else {
                                if (referenceElement.height < e.height) {
                                    referenceElement = e;
                                }
                            }
                            elements.add(e);
                        }
                    }
                    if (elements.size() >= 2 && referenceElement != null) {
                        for (Element element : elements) {
                            element.top = (referenceElement.top + (referenceElement.height / 2f)) - (element.height / 2f);
                        }
                    }
                } else {
                    for (Element e : lb.elements) {
                        if (e.isselected && e.isLock != 1) {
                            e.top = (h - e.height) / 2f;
                        }
                    }
                }
                break;
            // Topmost reference; unlike the other cases this one collects into
            // elementHorizontalList, declared before the switch.
            case 4://顶部对齐
                if (getSelectedElementSize() > 1) {
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            if (referenceElement == null) {
                                referenceElement = item;
                            } else {
                                if (referenceElement.top > item.top) {
                                    referenceElement = item;
                                }
                            }
                            elementHorizontalList.add(item);
                        }
                    }
                    if (elementHorizontalList.size() >= 2 && referenceElement != null) {
                        for (Element e : elementHorizontalList) {
                            e.top = referenceElement.top;
                        }
                    }
                } else {
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            item.top = 8;
                        }
                    }
                }
                break;
            // The reference has the lowest bottom edge (top + height); each element's top is set
            // so its bottom edge lines up with it.
            case 5://底部对齐
                if (getSelectedElementSize() > 1) {
                    List<Element> elements = new ArrayList<>();
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            if (referenceElement == null) {
                                referenceElement = item;
                            } else {
                                if ((referenceElement.top + referenceElement.height) < (item.top + item.height)) {
                                    referenceElement = item;
                                }
                            }
                            elements.add(item);
                        }
                    }
                    if (elements.size() >= 2 && referenceElement != null) {
                        for (Element element : elements) {
                            element.top = (referenceElement.top + referenceElement.height) - element.height;
                        }
                    }
                } else {
                    for (Element item : lb.elements) {
                        if (item.isselected && item.isLock != 1) {
                            item.top = h - item.height - 8;
                        }
                    }
                }
                break;
            // Needs at least three selected unlocked elements, otherwise it returns untouched. The
            // first and last by left stay fixed; the rest are spaced so every gap equals dlt.
            case 6://水平分布
                List<Element> sortElement = new ArrayList<>();
                for (Element item : lb.elements) {
                    if (item.isselected && item.isLock != 1) {
                        sortElement.add(item);
                    }
                }
                if (sortElement.size() < 3) {
                    return;
                }

                float sumWidth = 0;
                for (Element e : sortElement) {
                    sumWidth += e.width;
                }

                Element element;
                // An exchange sort by left on a local copy; the order of lb.elements itself is not
                // changed.
                for (int j = 0; j < sortElement.size() - 1; j++) {
                    for (int i = j + 1; i < sortElement.size(); i++) {
                        if (sortElement.get(j).left > sortElement.get(i).left) {
                            element = sortElement.get(j);
                            sortElement.set(j, sortElement.get(i));
                            sortElement.set(i, element);
                        }
                    }
                }

                Element firstEntity = sortElement.get(0);//左边第一个元素
                Element lastEntity = sortElement.get(sortElement.size() - 1);//右边第一个元素
                // Free space between the first element's left and the last element's left, once
                // the widths of all but the last are taken out. Example: widths 10, 20, 10 at
                // lefts 0, 15, 60 give sumWidth 40 and space 60 - 30 = 30.
                float space = (lastEntity.left - firstEntity.left) - (sumWidth - lastEntity.width);//得到间隙
                // Overlapping or touching elements leave no room; a toast is shown and nothing is
                // moved.
                if (space <= 0) {//没间隔就不处理
                    TubeToast.show(_context.getString(R.string.element_width_and_greater_than_label_width));
                    return;
                }
                //均分函数：dlt = space / (count - 1);
                float dlt = space / (sortElement.size() - 1);
                for (int i = 1; i < sortElement.size(); i++) {
                    Element element1 = sortElement.get(i);
                    float L = 0;
                    // Rebuilds each left from scratch as the first element's right edge plus the
                    // widths of the elements before it plus one dlt per gap; the last element
                    // always returns to its own left.
                    for (int k = 0; k < i; k++) {
                        if (k == 0) {
                            L += sortElement.get(0).left + sortElement.get(0).width + dlt;
                        } else {
                            L += sortElement.get(k).width + dlt;
                        }
                    }
                    element1.left = L;
                }
                break;
            // Same spacing as case 6 applied to top and height; the first and last elements by top
            // stay put and every gap becomes verticalDlt.
            case 7://垂直分布
                List<Element> verticalSortElement = new ArrayList<>();
                for (Element item : lb.elements) {
                    if (item.isselected && item.isLock != 1) {
                        verticalSortElement.add(item);
                    }
                }
                if (verticalSortElement.size() < 3) {
                    return;
                }

                float sumHeight = 0;
                for (Element e : verticalSortElement) {
                    sumHeight += e.height;
                }

                Element verticalElement;
                for (int j = 0; j < verticalSortElement.size() - 1; j++) {
                    for (int i = j + 1; i < verticalSortElement.size(); i++) {
                        if (verticalSortElement.get(j).top > verticalSortElement.get(i).top) {
                            verticalElement = verticalSortElement.get(j);
                            verticalSortElement.set(j, verticalSortElement.get(i));
                            verticalSortElement.set(i, verticalElement);
                        }
                    }
                }

                Element verticalFirstEntity = verticalSortElement.get(0);//顶部第一个元素
                Element verticalLastEntity = verticalSortElement.get(verticalSortElement.size() - 1);//底部第一个元素
                // Example: heights 10, 20, 10 at tops 0, 15, 60 give 60 - 30 = 30 of space, so
                // verticalDlt is 15 and the middle element's top becomes 25.
                float verticalSpace = (verticalLastEntity.top - verticalFirstEntity.top) - (sumHeight - verticalLastEntity.height);//得到间隙
                if (verticalSpace <= 0) {//没间隔就不处理
                    TubeToast.show(_context.getString(R.string.element_height_and_greater_than_gap_height));
                    return;
                }
                //均分函数：dlt = space / (count - 1);
                float verticalDlt = verticalSpace / (verticalSortElement.size() - 1);
                for (int i = 1; i < verticalSortElement.size(); i++) {
                    Element element1 = verticalSortElement.get(i);
                    float T = 0;
                    for (int j = 0; j < i; j++) {
                        if (j == 0) {
                            T += verticalSortElement.get(0).top + verticalSortElement.get(0).height + verticalDlt;
                        } else {
                            T += verticalSortElement.get(j).height + verticalDlt;
                        }
                    }
                    element1.top = T;
                }
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything below paints into mBufferBitmap through mCanvas; nothing is drawn on the
        // canvas passed in here.
        super.onDraw(canvas);
        // Clearing to transparent first keeps the previous frame from showing through before the
        // grey fill.
        mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        mCanvas.drawColor(Color.parseColor("#efefef"));
        // With no images the label is a plain white rectangle inset by OUTER_MARGIN on every side;
        // zero corner radii make the rounded rect square.
        if (lb.currentLabelImage == null && lb.currentEditAreaImage == null) {
            //先画一个白色底
            RectF rectF = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
            mCanvas.drawRoundRect(rectF, 0, 0, paint);
        } else {
            //重置NinePatch拉伸框
            if (lb.currentLabelImage != null) {
                byte[] chunk = lb.currentLabelImage.getNinePatchChunk();
                // Nine-patch label: stretched onto a bitmap sized to the content area divided by
                // scalingRatio, with width and height swapped when orientation is not 0, and
                // placed inside the family margins.
                if (NinePatch.isNinePatchChunk(chunk)) {
                    NinePatch patch = new NinePatch(lb.currentLabelImage, chunk, null);
                    int a, b;
                    RectF renderLocation;
                    if (orientation == 0) {
                        a = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                        b = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);
                        renderLocation = new RectF(lb.getMarginsForFamily().left / scalingRatio, lb.getMarginsForFamily().top / scalingRatio, (w - OUTER_MARGIN * 2 - lb.getMarginsForFamily().right) / scalingRatio, (h - OUTER_MARGIN * 2 - lb.getMarginsForFamily().bottom) / scalingRatio);
                    } else {
                        b = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                        a = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);
                        // The rotated branch feeds the margins in the order top, right, bottom,
                        // left, so that they land on the correct sides once the bitmap is turned
                        // 90 degrees.
                        renderLocation = new RectF(lb.getMarginsForFamily().top / scalingRatio, lb.getMarginsForFamily().right / scalingRatio, (h - OUTER_MARGIN * 2 - lb.getMarginsForFamily().bottom) / scalingRatio, (w - OUTER_MARGIN * 2 - lb.getMarginsForFamily().left) / scalingRatio);
                    }
                    Canvas canvas1 = new Canvas();
                    Bitmap bitmap = Bitmap.createBitmap(a, b, Bitmap.Config.ARGB_8888);
                    canvas1.setBitmap(bitmap);
                    patch.draw(canvas1, renderLocation);
                    Matrix matrix = new Matrix();
                    // Scaling the stretched bitmap back up by scalingRatio returns it to
                    // content-area size, enlarging the nine-patch's fixed borders by the same
                    // factor.
                    matrix.postScale(scalingRatio, scalingRatio);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (orientation != 0) {
                        bitmap1 = BitmapUtils.rotatingPicture(bitmap1, 90);
                    }
                    mCanvas.drawBitmap(bitmap1, OUTER_MARGIN, OUTER_MARGIN, null);
                } else {
                    Bitmap labelBitmap;
                    if (orientation != 0) {
                        // PageType 1 tiles tempCurrentLabelImage onto lb.currentLabelImage once,
                        // guarded by the static isTrue; any other page type restores the untiled
                        // image and re-arms the flag.
                        if (lb.printInfo.PageType == 1) {
                            if (isTrue) {
                                //无段距，一直打印内容需要按照default宽度进行拼接
                                int copies = (int) Math.ceil((7992 * lb.scale - tempCurrentLabelImage.getWidth()) / tempCurrentLabelImage.getWidth());
                                if (copies > 0) {
                                    for (int i = 0; i < copies; i++) {
                                        lb.currentLabelImage = BitmapUtils.levelMosaicPictures(lb.currentLabelImage, tempCurrentLabelImage);
                                    }
                                }
                                isTrue = false;
                            }
                        } else {
                            isTrue = true;
                            lb.currentLabelImage = tempCurrentLabelImage;
                        }
                        // Cropped to lb.Width * 8 * lb.scale pixels wide, then turned 90 degrees
                        // for non-zero orientation before being stretched into the content area.
                        labelBitmap = BitmapUtils.rotatingPicture(BitmapUtils.cropBitmapX(lb.currentLabelImage, (int) (lb.Width * 8 * lb.scale)), 90);
                    } else {
                        if (lb.printInfo.PageType == 1) {
                            if (isTrue) {
                                //无段距，一直打印内容需要按照default宽度进行拼接
                                int copies = (int) Math.ceil((7992 * lb.scale - tempCurrentLabelImage.getWidth()) / tempCurrentLabelImage.getWidth());
                                if (copies > 0) {
                                    for (int i = 0; i < copies; i++) {
                                        lb.currentLabelImage = BitmapUtils.levelMosaicPictures(lb.currentLabelImage, tempCurrentLabelImage);
                                    }
                                }
                                isTrue = false;
                            }
                        } else {
                            isTrue = true;
                            lb.currentLabelImage = tempCurrentLabelImage;
                        }
                        // The same tiling rule as the rotated branch, followed by a crop but no
                        // rotation.
                        labelBitmap = BitmapUtils.cropBitmapX(lb.currentLabelImage, (int) (lb.Width * 8 * lb.scale));
                    }
                    int m = labelBitmap.getWidth();
                    int n = labelBitmap.getHeight();
                    Rect srcRect = new Rect(0, 0, m, n);
                    RectF rectF = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
                    // The whole source bitmap is stretched to fill the content rectangle, so its
                    // aspect ratio is not kept.
                    mCanvas.drawBitmap(labelBitmap, srcRect, rectF, null);
                }
            }

            // Drawn after the label image, so the edit area always lies on top of it.
            RectF mInsets = lb.getMarginsForFamily();
            if (lb.currentEditAreaImage != null) {
                int m = lb.currentEditAreaImage.getWidth();
                int n = lb.currentEditAreaImage.getHeight();
                Rect srcRect = new Rect(0, 0, m, n);
                byte[] chunk = lb.currentEditAreaImage.getNinePatchChunk();
                // 是否是可拉伸图片
                if (NinePatch.isNinePatchChunk(chunk)) {
                    NinePatch patch;
                    int a = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                    int b = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);
                    // When PrintDirect is 1 the target width and height swap before the aspect
                    // ratio is worked out.
                    if (lb.printInfo.PrintDirect == 1) {
                        //宽高互换
                        b = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                        a = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);
                    }

                    // scalingA converts target pixels to image pixels and scalingB is the target
                    // aspect. Example: w 400, h 200, OUTER_MARGIN 20, scalingRatio 1 and n 80 give
                    // a 360, b 160, scalingA 0.5, scalingB 2.25 and centerWidth 180.
                    float scalingA = n / (float) b;
                    float scalingB = a / (float) b;
                    int centerWidth = (int) (n * scalingB);

                    // Margins are converted into image-pixel units with Math.rint; with scalingA
                    // 0.5 a 12-pixel margin becomes 6.
                    int left = (int) Math.rint(mInsets.left / scalingRatio * scalingA);
                    int top = (int) Math.rint(mInsets.top / scalingRatio * scalingA);
                    int right = (int) Math.rint(mInsets.right / scalingRatio * scalingA);
                    int bottom = (int) Math.rint(mInsets.bottom / scalingRatio * scalingA);
                    patch = new NinePatch(lb.currentEditAreaImage, chunk, null);
                    RectF renderLocation;
                    if (orientation == 0) {
                        renderLocation = new RectF(left, top, centerWidth - right, n - bottom);
                    } else {
                        renderLocation = new RectF(top, right, centerWidth - bottom, n - left);
                    }
                    Canvas canvas1 = new Canvas();
                    Bitmap bitmap = Bitmap.createBitmap(centerWidth, n, Bitmap.Config.ARGB_8888);
                    canvas1.setBitmap(bitmap);
                    // The white fill is only laid down when no label image sits underneath;
                    // otherwise the transparent parts let that image show through.
                    if (lb.currentLabelImage == null) {
                        canvas1.drawColor(Color.WHITE);
                    }
                    patch.draw(canvas1, renderLocation);
                    // The scale factor a / centerWidth takes the bitmap back to content size; in
                    // the example above it is 360 / 180 = 2, giving 360 by 160.
                    float scalingCentre = a / (float) centerWidth;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scalingCentre * scalingRatio, scalingCentre * scalingRatio);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (orientation != 0) {
                        bitmap1 = BitmapUtils.rotatingPicture(bitmap1, 90);
                    }
                    mCanvas.drawBitmap(bitmap1, OUTER_MARGIN, OUTER_MARGIN, null);
                } else {
                    // A plain edit-area image is stretched into the content area inset by both
                    // OUTER_MARGIN and the family margins.
                    RectF rectF = new RectF(
                            OUTER_MARGIN + lb.getMarginsForFamily().left,
                            OUTER_MARGIN + lb.getMarginsForFamily().top,
                            w - OUTER_MARGIN - lb.getMarginsForFamily().right,
                            h - OUTER_MARGIN - lb.getMarginsForFamily().bottom);
                    mCanvas.drawBitmap(lb.currentEditAreaImage, srcRect, rectF, null);
                }
            }

        }
    }

    /**
     * 绘制顶部水平方向刻度尺
     *
     * @param canvas
     */
    protected void drawRuleX(Canvas canvas) {
        //刻度尺 上边
        float topY = OUTER_MARGIN;
        //刻度尺 左边 右边
        float startX = OUTER_MARGIN;
        float rulerWidth = w - (OUTER_MARGIN * 2);
        float currentRuleLength;//尺长（从0到该刻度的距离）
        if ((orientation == 0 || orientation == 180)) {
            currentRuleLength = tempWidth;
        } else {
            currentRuleLength = tempHeight;
        }
        //每个刻度单位对应的像素距离
        float values = rulerWidth / currentRuleLength;

        int rulerLength = (int) currentRuleLength;
        String tempValue = rulerLength + "";
        Rect valuesize1 = getTextRect(textPaint, tempValue);
        //长刻度间隔
        int showValue = values > valuesize1.width() ? 5 : getBigMark(rulerLength);
        float y1 = topY;
        //大刻度离上边的距离
        y1 -= DpUtil.dip2px(_context, 7);
        //小刻度离上边的距离
        float y2 = topY - DpUtil.dip2px(_context, 3.5f);
        //文字离上边的距离
        float valuey = y1 - valuesize1.height() - DpUtil.dip2px(_context, 1);
        for (int i = 1; i <= rulerLength; i++) {
            float x1 = startX + i * values;
            tempValue = i + "";
            Rect valuesize = getTextRect(textPaint, tempValue);
            // Each label is centred horizontally on its long tick by shifting it left by half its
            // own width.
            if (i % showValue == 0) {
//                画长刻度线
                canvas.drawLine(x1, y1, x1, topY, linePaint);
//                文字居中
                canvas.drawText(tempValue, x1 - valuesize.width() / 2, valuey, textPaint);
            } else {
//                画短刻度线
                canvas.drawLine(x1, y2, x1, topY, linePaint);
            }
        }
    }

    /**
     * Long tick interval: 1 below 5 units, 5 for 5 to 10 units, 10 above 10 units; zero or
     * negative lengths get 1.
     */
    private int getBigMark(int currentRuleLength) {
        int showValue = 1;
        if (currentRuleLength < 5) {
            showValue = 1;
        } else if (currentRuleLength >= 5 && currentRuleLength <= 10) {
            showValue = 5;
        } else if (currentRuleLength > 10) {
            showValue = 10;
        }
        return showValue;
    }

    /**
     * Vertical twin of drawRuleX along the left margin; length comes from tempHeight for
     * orientation 0 or 180 and from tempWidth otherwise.
     */
    protected void drawRuleY(Canvas canvas) {
        //刻度尺 上边
        float topY = OUTER_MARGIN;
        //刻度尺 左边 右边
        float startX = OUTER_MARGIN;
        float rulerHeight = h - (OUTER_MARGIN * 2);

        float currentRuleLength;//尺长（从0到该刻度的距离）
        if ((orientation == 0 || orientation == 180)) {
            currentRuleLength = tempHeight;
        } else {
            currentRuleLength = tempWidth;
        }
        //每个刻度单位对应的像素距离
        float values = rulerHeight / currentRuleLength;

        int rulerLength = (int) currentRuleLength;
        String tempValue = rulerLength + "";
        Rect valuesize1 = getTextRect(textPaint, tempValue);
        //长刻度间隔
        int showValue = values > valuesize1.height() * 2 ? 5 : getBigMark(rulerLength);
        float x1 = startX;
        //大刻度离左边的距离
        x1 -= DpUtil.dip2px(getContext(), 7);
        //小刻度离左边的距离
        float x2 = startX - DpUtil.dip2px(getContext(), 3.5f);
        //文字离左边的距离
        float valuex = x1 - valuesize1.width() - DpUtil.dip2px(getContext(), 2);
        for (int i = 1; i <= rulerLength; i++) {
            float y1 = topY + i * values;
            tempValue = i + "";
            Rect valuesize = new Rect();
            textPaint.getTextBounds(tempValue, 0, tempValue.length(), valuesize);
            int valueHeight = valuesize.height();
            if (i % showValue == 0) {
//                画长刻度线
                canvas.drawLine(x1, y1, startX, y1, linePaint);
//                文字居中
                canvas.drawText(tempValue, valuex, y1 + valueHeight / 2, textPaint);
            } else {
//                画短刻度线
                canvas.drawLine(x2, y1, startX, y1, linePaint);
            }
        }
    }

    /**
     * Bounds of the text as drawn with the given paint, with the origin on the baseline.
     */
    private Rect getTextRect(Paint textPaint, String tempValue) {
        Rect valuesize = new Rect();
        textPaint.getTextBounds(tempValue, 0, tempValue.length(), valuesize);
        return valuesize;
    }

    /**
     * Copies the padding stored in a nine-patch chunk, in the image's own pixels; the chunk must
     * be one that NinePatchChunk can deserialize.
     */
    public Rect ImageInset(byte[] chunk) {
        Rect rect = new Rect();
        NinePatchChunk patchChunk = NinePatchChunk.deserialize(chunk);
        rect.left = patchChunk.mPaddings.left;
        rect.top = patchChunk.mPaddings.top;
        rect.bottom = patchChunk.mPaddings.bottom;
        rect.right = patchChunk.mPaddings.right;
        return rect;
    }

    /**
     * The edit-area image wins over the label image. Its padding is scaled by the content height
     * (orientation 0) or content width (otherwise) divided by the image height, while label-image
     * padding is returned unscaled; non-nine-patch images give an empty rect.
     */
    public Rect getPaddings() {
        Rect imageInset = new Rect();
        if (lb.currentEditAreaImage != null) {
            byte[] chunk = lb.currentEditAreaImage.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(chunk)) {
                imageInset = ImageInset(chunk);
            }

            int imgHeight = lb.currentEditAreaImage.getHeight();
            float scaling = 0f;
            if (orientation == 0) {
                scaling = (h - OUTER_MARGIN * 2) / (float) imgHeight;
            } else {
                scaling = (w - OUTER_MARGIN * 2) / (float) imgHeight;
            }
            // Example: content height 160 and image height 80 give scaling 2, so a 6-pixel inset
            // becomes 12; the int casts truncate fractional pixels.
            imageInset = new Rect((int) (imageInset.left * scaling), (int) (imageInset.top * scaling), (int) (imageInset.right * scaling), (int) (imageInset.bottom * scaling));
        } else if (lb.currentLabelImage != null) {
            byte[] chunk = lb.currentLabelImage.getNinePatchChunk();
            if (NinePatch.isNinePatchChunk(chunk)) {
                imageInset = ImageInset(chunk);
            }
        }
        return imageInset;
    }

    @Override
    public void setDrawingCacheEnabled(boolean opaque) {
        super.setDrawingCacheEnabled(opaque);
    }

    @Override
    public Bitmap getDrawingCache() {
        return super.getDrawingCache();
    }

    /**
     * Adds OUTER_MARGIN to all four sides of the rect returned by getMarginsForFamily, changing
     * that object in place, and returns it.
     */
    public RectF getOuterMargins() {
        RectF temp = lb.getMarginsForFamily();
        temp.set(temp.left + OUTER_MARGIN, temp.top + OUTER_MARGIN, temp.right + OUTER_MARGIN, temp.bottom + OUTER_MARGIN);
        return temp;
    }

    /**
     * Fired by setUnSelected after every element's isselected and iszoom flags are cleared.
     */
    public interface OnUnSelected {
        public void onUnSelected();
    }
}
