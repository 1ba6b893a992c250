/*
 * Renders an editable tube label into an off-screen bitmap and holds the selection, hit-testing,
 * alignment and nudge logic that act on the label's element list. refresh sizes the buffer from
 * the label's dimensions plus OUTER_MARGIN on every side, swapping width and height when the print
 * direction is not 0; it must run before drawing because it sets lb, w and h. The flags on each
 * Element (isselected, backselected, iszoom, isLastSelected) are the shared state that the
 * selection, delete, align and move methods read and write. onDraw paints the background, label
 * image, edit-area image and optional rulers into mCanvas, whose target is mBufferBitmap. Outward
 * notices go through the callBack Handler and EventBus.
 */
package com.telrovex.app.module.tubeprinter.label.view;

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
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.telrovex.app.R;
import com.telrovex.app.base.CConst;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Element left and top values are buffer pixel coordinates that include OUTER_MARGIN. alignViews
 * adds outerMargin when placing elements against the label edges, and the label area spans the
 * buffer from OUTER_MARGIN to w or h minus OUTER_MARGIN.
 */
public class BaseDragYY extends FrameLayout {
    /**
     * Static, so every instance shares one margin. refresh adds it twice to each dimension, onDraw
     * subtracts it to find the label area, and the rulers are drawn inside this strip on the top
     * and left.
     */
    public static int OUTER_MARGIN = PrintApplication.getDip2px(); // 绘图event 四周预留空间
    // 生成画布
    public Canvas mCanvas = new Canvas();
    /**
     * Target of mCanvas, replaced by setCanvas whenever refresh runs; the previous bitmap is
     * recycled only after mCanvas has switched to the new one.
     */
    public Bitmap mBufferBitmap;
    public Element currentElement;
    public TubeLabel lb;
    public float maxWidthPixel = 0; // 标签/纸张 可打印区域宽 像素
    public float maxHeightPixel = 0;// 标签/纸张 可打印区域高 像素
    /**
     * Label size in label units after the orientation swap in refresh; the rulers draw one tick
     * per whole unit of these values.
     */
    public float tempWidth;// 查看标签 宽
    public float tempHeight;// 查看标签 高
    /**
     * Used by onDraw's nine-patch paths, which build bitmaps at the buffer's inner size divided by
     * this ratio and then scale them back up by it.
     */
    public float scalingRatio = 1;// 缩放比例
    /**
     * Buffer width and height in pixels with both margins included; refresh swaps them when
     * orientation is not 0.
     */
    public int w;// 预览宽
    public int h;// 预览高
    /**
     * 0 keeps the label upright; any other value swaps the axes in refresh and makes onDraw rotate
     * the label bitmaps by 90 degrees.
     */
    public int orientation;// 方向
    float printHeadWidth;
    /**
     * onDraw draws the rulers only when this equals 1.
     */
    protected int ACTION = 0; // 默认隐藏标尺
    protected PointF point = new PointF();
    protected TubePrinterLabelEditActivity activity;
    protected OnUnSelected onUnSelected;
    /**
     * Receives what = 2 with the selected element's ID from sendBindingElementMessage, and what =
     * 3 delayed by 100 ms from updateLabelWidthByContent; neither message is sent while this is
     * null.
     */
    public Handler callBack;// 回调

    /**
     * The listener runs at the end of setUnSelected, after every element's selection flags have
     * been cleared.
     */
    public void setOnUnSelected(OnUnSelected onUnSelected) {
        this.onUnSelected = onUnSelected;
    }

    public Bitmap VCurrentLabelImage = null;
    /**
     * onDraw may replace this with a horizontally tiled copy built from tempCurrentLabelImage when
     * the page type is 1.
     */
    public Bitmap currentLabelImage = null;// 未做旋转操作的数据
    /**
     * Single tile that onDraw repeats for page type 1 and copies back into currentLabelImage for
     * other page types; the page type 1 path reads its width, so it must be set there.
     */
    public Bitmap tempCurrentLabelImage = null;// 未做旋转操作的数据
    /**
     * Static flag shared across instances. While it is true, the next draw with page type 1 tiles
     * the label image and then sets it false, so later draws reuse the tiled image; a draw with
     * any other page type sets it back to true.
     */
    public static boolean isTrue = true;
    public Bitmap saveLabelImageBase64 = null;
    /**
     * Drawn over the label image in onDraw and also passed to lb.measureLabelWidthByContent and
     * lb.getPaddings.
     */
    public Bitmap currentEditAreaImage = null;
    // 标尺画笔
    private Paint textPaint, linePaint;
    private Paint colorPaint;

    /**
     * refresh runs before the paints are built because it sets lb and the buffer size that the
     * rest of the view depends on; the paints are only needed once drawing starts.
     */
    public BaseDragYY(TubePrinterLabelEditActivity context, float ratio, TubeLabel label) {
        super(context);
        this.activity = context;
        this.scalingRatio = ratio;
        refresh(label);
        initColorPaint();
        initRulePaint();

    }

    /**
     * White fill for the label area, drawn when no label image is present.
     */
    protected void initColorPaint() {
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
        colorPaint.setColor(Color.WHITE);
        colorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 初始化标尺画笔
     */
    private void initRulePaint() {
        // 绘制标尺时使用到的画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(SizeUtils.dp2px(7));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        linePaint.setColor(Color.parseColor("#999999"));
    }

    /**
     * 刷新
     *
     * @param label
     */
    public void refresh(TubeLabel label) {
        // Example: if getPx turns Width and Height into 320 and 240 px and OUTER_MARGIN is 20,
        // vWidth is 360 and vHeight 280. With orientation 1 the buffer becomes 280 × 360, and
        // tempWidth and tempHeight take the label's Height and Width.
        this.lb = label;
        orientation = label.printInfo.PrintDirect;
        float px = LabelViewConfig.getPx(label.Width, this.lb.scale);
        float px2 = LabelViewConfig.getPx(label.Height, this.lb.scale);
        int vWidth = (int) (px + (OUTER_MARGIN * 2));
        int vHeight = (int) (px2 + (OUTER_MARGIN * 2));
        if (orientation == 0) {
            w = vWidth;
            h = vHeight;
            tempWidth = label.Width;
            tempHeight = label.Height;
        } else {
            w = vHeight;
            h = vWidth;
            tempWidth = label.Height;
            tempHeight = label.Width;
        }
        // Runs last because it needs the w and h just computed.
        setCanvas();
    }

    private void setCanvas() {
        // As a ViewGroup, a FrameLayout skips onDraw by default; clearing this flag lets onDraw
        // run.
        setWillNotDraw(false);
        // When a buffer already exists, the new one is a stretched copy of it. If allocation
        // fails, the result is null and the old buffer stays in place.
        Bitmap bufferBitmap = createDrawViewBitmap(mBufferBitmap, w, h);
        if (bufferBitmap != null && !bufferBitmap.isRecycled()) {
            mCanvas.setBitmap(bufferBitmap);
            // The old bitmap is recycled only after mCanvas points at the new one, so the canvas
            // never targets a recycled bitmap.
            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                mBufferBitmap.recycle();
                mBufferBitmap = null;
            }
            mBufferBitmap = bufferBitmap;
        }
    }

    /**
     * Returns null instead of throwing when memory runs out, so callers must check the result.
     * RGB_565 stores 2 bytes per pixel and has no alpha channel.
     */
    protected Bitmap createDrawViewBitmap(Bitmap oldBitmap, int width, int height) {
        Bitmap bitmap;
        try {
            if (oldBitmap == null || oldBitmap.isRecycled()) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            } else {
                // Filtering is off, so the copy is scaled nearest-neighbour.
                bitmap = Bitmap.createScaledBitmap(oldBitmap, width, height, false);
            }
            return bitmap;
        } catch (OutOfMemoryError errors) {
            LogUtils.e("createDrawViewBitmap()方法内存溢出：" + errors.getMessage());
            return null;
        }
    }


    /**
     * 绑定图片信息
     */
    public void sendBindingElementMessage(Element mDisplayElement) {
        // A message goes out only for a non-null, selected element while a Handler is set: what =
        // 2, with the element's entityId under the key "ID".
        if (callBack != null && mDisplayElement != null && mDisplayElement.isselected) {
            Message message = Message.obtain();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("ID", mDisplayElement.entityId);
            message.setData(bundle);
            callBack.sendMessage(message);
        }
    }

    /**
     * 按内容重新计算标签宽度，宽度变化时通知更新
     */
    public void updateLabelWidthByContent() {
        // Only labels whose fixedLength is 0 resize. Both widths are compared as truncated pixel
        // values, so a measured 321.6 px against a current 321.2 px counts as equal and nothing
        // changes. A measured 322.1 px instead stores the getMM value in lb.Width and posts what =
        // 3 after 100 ms.
        if (lb.fixedLength == 0) {
            float lastWidth = lb.measureLabelWidthByContent(false, currentEditAreaImage);
            float lastWidthMM = LabelViewConfig.getMM(lastWidth, lb.scale);
            float lastWidthPx = LabelViewConfig.getPx(lb.Width, lb.scale);
            // 比较两次绘图 宽度
            if ((int) lastWidth != (int) lastWidthPx) {
                lb.Width = lastWidthMM;
                if (callBack != null) {
                    Message message = Message.obtain();
                    message.what = 3;
                    callBack.sendMessageDelayed(message, 100);
                }
            }
        }
    }

    /**
     * Walks the list from the end, so when elements overlap, the one later in the list is
     * returned. Type 16 elements are never hit, and null means nothing lies under the point.
     */
    protected Element getSelected(float px, float py) {
        Element curElement;
        for (int i = lb.elements.size() - 1; i >= 0; i--) {
            curElement = lb.elements.get(i);
            if (curElement.type == 16) {
                continue;
            }
            RectF rectF = new RectF(curElement.left, curElement.top,
                    curElement.width + curElement.left, curElement.height + curElement.top);

            if (curElement instanceof LineTubeElement) {

                // 线条元素扩大点击范围
                float densityB = DpUtil.dip2px(getContext(), 20);
                // The extra 20 dp is added on both sides: vertically for an upright label with a
                // line at 0 or 180 degrees, horizontally in every other case. Example: a line with
                // top 100 and height 2 at 20 dp = 40 px gets a hit box from 60 to 142.
                if (orientation == 0 && (curElement.rate == 0 || curElement.rate == 180)) {
                    rectF.top = rectF.top - densityB;
                    rectF.bottom = rectF.bottom + densityB;
                } else {
                    rectF.left = rectF.left - densityB;
                    rectF.right = rectF.right + densityB;
                }
            }
            if (rectF.contains(px, py)) {
                return curElement;
            }
        }
        return null;
    }

    /**
     * 返回选中对象
     *
     * @return
     */
    protected Element setselectede() {
        // Selects every element that has backselected set and returns the last such element in
        // list order, or null when there is none. The second pass clears backselected on all
        // elements; the isselected flags of other elements are left as they were.
        Element curElement = null;
        for (Element element : lb.elements) {
            if (element.backselected) {
                element.isselected = true;
                curElement = element;
            }
        }
        for (Element element : lb.elements) {
            element.backselected = false;
        }
        return curElement;
    }

    /**
     * Scans from the end like getSelected, asking each element whether the point lies on its scale
     * icon. Every element in lb.elements must be a TubeElement, or the cast throws
     * ClassCastException.
     */
    protected Element getScale(float px, float py) {
        TubeElement curElement;
        for (int i = lb.elements.size() - 1; i >= 0; i--) {
            curElement = (TubeElement) lb.elements.get(i);
            if (curElement.isClickScaleIconRectF(px, py)) {
                return curElement;
            }
        }
        return null;
    }

    /**
     * Clears isselected, iszoom and isLastSelected on every element, then notifies the listener if
     * one is set.
     */
    public void setUnSelected() {
        for (Element element : lb.elements) {
            element.isselected = false;
            element.iszoom = false;
            element.isLastSelected = false;
        }
        if (onUnSelected != null) {
            onUnSelected.onUnSelected();
        }
    }

    public interface OnUnSelected {
        void onUnSelected();
    }

    /**
     * Builds a new list of the unselected elements and assigns it to lb.elements instead of
     * removing in place. A deleted type 9 element is posted on EventBus as DELETE_TIME_ELEMENT,
     * and deleting a type 15 element resets lb.serialNumber to 0. activity.updateLabelExcelStatues
     * then runs with the updated label.
     */
    public void deleteSelected() {
        List<Element> pevElement = new CopyOnWriteArrayList<>();
        for (Element element : lb.elements) {
            if (!element.isselected) {
                // 保留未删除的元素
                pevElement.add(element);
            } else {
                if (element.type == 9) {
                    EventBus.getDefault().post(EventMessage.createMessage("DELETE_TIME_ELEMENT", element));
                } else {
                    // 删除流水号
                    if (element.type == 15) {
                        lb.serialNumber = 0;
                    }
                }
            }
        }
        lb.elements = pevElement;
        activity.updateLabelExcelStatues(lb);
    }

    /**
     * 获取选中的元素数量
     *
     * @return
     */
    public int getSelectedElementSize() {
        // Counts locked elements too, and returns 0 when lb or its element list is null.
        int count = 0;
        if (lb != null && lb.elements != null) {
            for (Element element : lb.elements) {
                if (element.isselected) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 对齐方式
     *
     * @param mAlignType
     */
    public void alignViews(int mAlignType) {
        // 外边距
        int outerMargin = BaseDragYY.OUTER_MARGIN;
        // 标签可打印边距
        RectF labelMarginsF = lb.getMargins();
        // 标签内容边距
        Rect labelPaddings = lb.getPaddings(currentEditAreaImage);
        // Used by the top-align case; the equal-spacing cases replace it with a fresh list.
        List<Element> mLineElements = new ArrayList<>();

        // Codes: 0 horizontal centre, 1 left, 2 right, 3 vertical centre, 4 top, 5 bottom, 6 equal
        // horizontal spacing, 7 equal vertical spacing; other values do nothing. Locked elements
        // (isLock == 1) are never moved. Cases 0 to 5 take the multi-element path when the
        // selected count, which includes locked elements, exceeds 1, and that path then needs at
        // least two unlocked elements; with two selected and one of them locked, nothing moves.
        switch (mAlignType) {
            // 水平居中
            case 0: {
                if (getSelectedElementSize() > 1) {
                    Element maxTarget = null;
                    List<Element> mMultiElements = new ArrayList<>();
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            if (maxTarget == null || maxTarget.width < element.width) {
                                maxTarget = element;
                            }
                            mMultiElements.add(element);
                        }
                    }
                    if (mMultiElements.size() >= 2 && maxTarget != null) {
                        for (Element element : mMultiElements) {
                            // Each element is centred on the widest element's centre. A widest
                            // element at left 50 with width 200 has its centre at 150, so a
                            // 60-wide element gets left 120. On ties, the first widest in list
                            // order is the target.
                            element.left = maxTarget.left + maxTarget.width / 2f - element.width / 2f;
                        }
                    }
                } else {
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            // Centres within the buffer between the outer margins and ignores the
                            // label margins and paddings that left and right alignment use. With w
                            // 360, margin 20 and width 100: left = 20 + (320 − 100) / 2 = 130.
                            element.left = outerMargin + ((w - outerMargin * 2) - element.width) / 2f;
                        }
                    }
                }
                break;
            }
            // 左对齐
            case 1: {
                if (getSelectedElementSize() > 1) {
                    Element minTarget = null;
                    List<Element> mMultiElements = new ArrayList<>();
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            if (minTarget == null || minTarget.left > element.left) {
                                minTarget = element;
                            }
                            mMultiElements.add(element);
                        }
                    }
                    if (mMultiElements.size() >= 2 && minTarget != null) {
                        for (Element element : mMultiElements) {
                            // Every element takes the smallest left among the unlocked selected
                            // elements.
                            element.left = minTarget.left;
                        }
                    }
                } else {
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            // The outer margin, printable-area margin and content padding together
                            // give the left edge of the content area.
                            element.left = outerMargin + labelMarginsF.left + labelPaddings.left;
                        }
                    }
                }
                break;
            }

            // 右对齐
            case 2: {
                if (getSelectedElementSize() > 1) {
                    Element maxTarget = null;
                    List<Element> mMultiElements = new ArrayList<>();
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            if (maxTarget == null || maxTarget.left + maxTarget.width < element.left + element.width) {
                                maxTarget = element;
                            }
                            mMultiElements.add(element);
                        }
                    }
                    if (mMultiElements.size() >= 2 && maxTarget != null) {
                        for (Element element : mMultiElements) {
                            // Right edges are matched to the rightmost right edge. With a target
                            // at left 200 and width 80 (edge 280), a 50-wide element gets left
                            // 230.
                            element.left = maxTarget.left + maxTarget.width - element.width;
                        }
                    }
                } else {
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            // Mirrors left alignment: the element's right edge lands at w minus
                            // the outer margin, printable margin and padding.
                            element.left = w - outerMargin - labelMarginsF.right - labelPaddings.right - element.width;
                        }
                    }
                }
                break;
            }
            // 垂直居中
            case 3: {
                if (getSelectedElementSize() > 1) {
                    Element maxTarget = null;
                    List<Element> mMultiElements = new ArrayList<>();
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            if (maxTarget == null || maxTarget.height < element.height) {
                                maxTarget = element;
                            }
                            mMultiElements.add(element);
                        }
                    }
                    if (mMultiElements.size() >= 2 && maxTarget != null) {
                        for (Element element : mMultiElements) {
                            // Centres each element on the tallest element's vertical centre, the
                            // vertical counterpart of case 0.
                            element.top = maxTarget.top + maxTarget.height / 2f - element.height / 2f;
                        }
                    }
                } else {
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            // Same as the single-element path of case 0 but along h; margins and
                            // paddings are not used.
                            element.top = outerMargin + (h - outerMargin * 2 - element.height) / 2f;
                        }
                    }
                }
                break;
            }
            // 上对齐
            case 4: {
                if (getSelectedElementSize() > 1) {
                    Element minTarget = null;
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            if (minTarget == null || minTarget.top > element.top) {
                                minTarget = element;
                            }
                            mLineElements.add(element);
                        }
                    }
                    if (mLineElements.size() >= 2 && minTarget != null) {
                        for (Element element : mLineElements) {
                            // Every element takes the smallest top.
                            element.top = minTarget.top;
                        }
                    }
                } else {
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            // 标签外边距 + 可打印区域边距 + 内容边距
                            element.top = outerMargin + labelMarginsF.top + labelPaddings.top;
                        }
                    }
                }
                break;
            }
            // 下对齐
            case 5: {
                if (getSelectedElementSize() > 1) {
                    Element maxTarget = null;
                    List<Element> mMultiElements = new ArrayList<>();
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            if (maxTarget == null || maxTarget.top + maxTarget.height < element.top + element.height) {
                                maxTarget = element;
                            }
                            mMultiElements.add(element);
                        }
                    }
                    if (mMultiElements.size() >= 2 && maxTarget != null) {
                        for (Element element : mMultiElements) {
                            // Bottom edges are matched to the lowest bottom edge among the
                            // unlocked selected elements.
                            element.top = maxTarget.top + maxTarget.height - element.height;
                        }
                    }
                } else {
                    for (Element element : lb.elements) {
                        if (element.isselected && element.isLock != 1) {
                            // The element's bottom edge lands at h minus the outer margin,
                            // printable margin and padding.
                            element.top = h - outerMargin - labelMarginsF.bottom - labelPaddings.bottom - element.height;
                        }
                    }
                }
                break;
            }
            // 水平等间距
            case 6: {
                mLineElements = new ArrayList<>();
                for (Element element : lb.elements) {
                    if (element.isselected && element.isLock != 1) {
                        mLineElements.add(element);
                    }
                }
                // Fewer than three unlocked selected elements leave everything unchanged.
                if (mLineElements.size() < 3) {
                    break;
                }
                float totalWidth = 0;
                for (Element element : mLineElements) {
                    totalWidth += element.width;
                }
                int size = mLineElements.size();
                // 按从左到右排序
                for (int i = 0; i < size - 1; i++) {
                    // An exchange sort by left; it changes only the list order, not any position.
                    for (int j = i + 1; j < size; j++) {
                        if (mLineElements.get(i).left > mLineElements.get(j).left) {
                            Element cut = mLineElements.get(i);
                            mLineElements.set(i, mLineElements.get(j));
                            mLineElements.set(j, cut);
                        }
                    }
                }
                Element first = mLineElements.get(0);
                Element last = mLineElements.get(mLineElements.size() - 1);
                // offset is the free space between the first element's left and the last element's
                // left after subtracting every width except the last one. Example: lefts 0, 50 and
                // 200 with widths of 40 each give 200 − 0 − 80 = 120, so each of the two gaps
                // becomes 60.
                float offset = last.left - first.left - (totalWidth - last.width);
                if (offset > 0) {
                    float newPadding = offset / (mLineElements.size() - 1);
                    // The first element stays in place. Element i gets first.left plus the widths
                    // of elements 0 to i−1 plus i gaps. In the example, the middle element moves
                    // to 0 + 40 + 60 = 100, and the last is recomputed as 0 + 40 + 40 + 120 = 200,
                    // so it stays put.
                    for (int i = 1; i < mLineElements.size(); i++) {
                        Element t = mLineElements.get(i);
                        float left = 0;
                        for (int j = 0; j < i; j++) {
                            left += (j == 0 ? mLineElements.get(0).left : 0);
                            left += (j == 0 ? mLineElements.get(0).width : mLineElements.get(j).width);
                            left += newPadding;
                        }
                        t.left = left;
                    }
                } else {
                    // When the widths fill or exceed the span, no element moves and a toast is
                    // shown instead.
                    TubeToast.show(activity.getString(R.string.element_width_and_greater_than_label_width));
                }
                break;
            }
            // 垂直等间距
            case 7: {
                mLineElements = new ArrayList<>();
                for (Element element : lb.elements) {
                    if (element.isselected && element.isLock != 1) {
                        mLineElements.add(element);
                    }
                }
                if (mLineElements.size() < 3) {
                    break;
                }
                float totalHeight = 0;
                for (Element element : mLineElements) {
                    totalHeight += element.height;
                }
                int size = mLineElements.size();
                // 按从上到下排序
                for (int i = 0; i < size - 1; i++) {
                    for (int j = i + 1; j < size; j++) {
                        // An exchange sort by top; only the list order changes here.
                        if (mLineElements.get(i).top > mLineElements.get(j).top) {
                            Element cut = mLineElements.get(i);
                            mLineElements.set(i, mLineElements.get(j));
                            mLineElements.set(j, cut);
                        }
                    }
                }
                Element first = mLineElements.get(0);
                Element last = mLineElements.get(mLineElements.size() - 1);
                // The same calculation as case 6, using top and height. Tops 0, 30 and 120 with
                // heights of 20 give 120 − 0 − 40 = 80, so each gap is 40 and the middle element
                // moves to top 60.
                float offset = last.top - first.top - (totalHeight - last.height);
                if (offset > 0) {
                    float newPadding = offset / (mLineElements.size() - 1);
                    for (int i = 1; i < mLineElements.size(); i++) {
                        Element t = mLineElements.get(i);
                        float top = 0;
                        for (int j = 0; j < i; j++) {
                            top += (j == 0 ? mLineElements.get(0).top : 0);
                            top += (j == 0 ? mLineElements.get(0).height : mLineElements.get(j).height);
                            top += newPadding;
                        }
                        t.top = top;
                    }
                    break;
                } else {
                    // No free height means no element moves and a toast is shown.
                    TubeToast.show(activity.getString(R.string.element_height_and_greater_than_gap_height));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 微调移动选中元素
     *
     * @param mLocationType
     */
    public void moveViews(int mLocationType) {
        // The step is the pixel size of 0.1 label units from getPx, the same conversion refresh
        // applies to Width. Codes: 0 left, 1 up, 2 right, 3 down. Locked elements stay put, and
        // other codes do nothing.
        float offset = LabelViewConfig.getPx(0.1f, lb.scale);
        switch (mLocationType) {
            case 0:
                for (Element element : lb.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.left = BigDecimalUtils.sub(element.left, offset);
                    }
                }
                break;
            case 1:
                for (Element element : lb.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.top = BigDecimalUtils.sub(element.top, offset);
                    }
                }
                break;
            case 2:
                for (Element element : lb.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.left = BigDecimalUtils.add(element.left, offset);
                    }
                }
                break;
            case 3:
                for (Element element : lb.elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.top = BigDecimalUtils.add(element.top, offset);
                    }
                }
                break;
            default:
                break;

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Wipes the buffer before the grey page colour is filled over it. All painting goes into
        // mCanvas; the canvas passed in receives only the superclass drawing.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // 页面深灰色背景
        mCanvas.drawColor(getResources().getColor(R.color.page_grey));
        // Margins are in view pixels; the nine-patch paths divide them by scalingRatio to match
        // their unscaled work bitmaps.
        RectF margins = lb.getMargins();
        if (currentLabelImage != null || currentEditAreaImage != null) {
            if (currentLabelImage != null) {
                // 取 drawable 内容是 NinePatch 的边界数据
                byte[] chunk = currentLabelImage.getNinePatchChunk();
                // A nine-patch label image is stretched into a white work bitmap at the inner size
                // divided by scalingRatio, inset by the label margins. The result is scaled back
                // up by scalingRatio and drawn at OUTER_MARGIN. Example: w 360, OUTER_MARGIN 20
                // and ratio 2 give a work bitmap 160 px wide that ends up 320 px wide.
                if (NinePatch.isNinePatchChunk(chunk)) {

                    NinePatch patch = new NinePatch(currentLabelImage, chunk, null);
                    int drawBitmapWidth, drawBitmapHeight;
                    RectF patchRect;
                    if (orientation == 0) {
                        drawBitmapWidth = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                        drawBitmapHeight = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);


                        // 左上角坐标和右下角坐标
                        patchRect = new RectF(
                                margins.left / scalingRatio,
                                margins.top / scalingRatio,
                                (w - OUTER_MARGIN * 2 - margins.right) / scalingRatio,
                                (h - OUTER_MARGIN * 2 - margins.bottom) / scalingRatio);
                    } else {
                        // When rotated, the work bitmap is built upright, with its width from h
                        // and its height from w. Each margin is moved to the side it reaches once
                        // the result is turned by 90 degrees.
                        drawBitmapWidth = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);
                        drawBitmapHeight = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                        // 左上角坐标和右下角坐标
                        patchRect = new RectF(
                                margins.top / scalingRatio,
                                margins.right / scalingRatio,
                                (h - OUTER_MARGIN * 2 - margins.bottom) / scalingRatio,
                                (w - OUTER_MARGIN * 2 - margins.left) / scalingRatio);
                    }


                    Canvas ninePatchCanvas = new Canvas();
                    Bitmap ninePatchDrawBitmap = Bitmap.createBitmap(drawBitmapWidth, drawBitmapHeight, Bitmap.Config.ARGB_8888);
                    // 创建新画布，并以 ninePatchDrawBitmap 作为参数， 后续所有画在new 的画布 效果、图形、文字等 就保存在 ninePatchDrawBitmap
                    ninePatchCanvas.setBitmap(ninePatchDrawBitmap);
                    // 底色 白色
                    ninePatchCanvas.drawColor(Color.parseColor("#ffffffff"));
                    // 画内图9宫格
                    patch.draw(ninePatchCanvas, patchRect);
                    Matrix matrix = new Matrix();
                    // 按比例缩放图片
                    matrix.postScale(scalingRatio, scalingRatio);
                    // With the matrix and filtering on, this produces the scaled copy; only the
                    // scaled copy is drawn.
                    Bitmap newbmNinePatchDrawBitmap = Bitmap.createBitmap(ninePatchDrawBitmap, 0, 0, ninePatchDrawBitmap.getWidth(), ninePatchDrawBitmap.getHeight(), matrix, true);

                    if (orientation != 0) {
                        newbmNinePatchDrawBitmap = BitmapUtils.rotatingPicture(newbmNinePatchDrawBitmap, 90);
                    }
                    mCanvas.drawBitmap(newbmNinePatchDrawBitmap, OUTER_MARGIN, OUTER_MARGIN, null);
                } else {
                    Bitmap bmp;
                    if (orientation != 0) {
                        // ReplaceFlag is a global in CConst. The first rotated draw that finds it
                        // false clears VCurrentLabelImage and sets the flag to true.
                        if (!CConst.ReplaceFlag) {
                            //用于控制预览的时候，只算一次 currentLabelImage
                            VCurrentLabelImage = null;
                            CConst.ReplaceFlag = true;
                        }
                        if (lb.printInfo.PageType == 1) {
                            if (BaseDragYY.isTrue) {
                                // The target width for page type 1 is 999 × 8 × lb.scale pixels.
                                // count is the number of extra tile widths beyond one tile needed
                                // to reach it: a target of 7992 with an 800 px tile gives
                                // ceil(7192 / 800) = 9 calls to levelMosaicPictures.
                                float labelWidth = (float) 999.0 * 8 * (lb.scale);
                                // 需要拼接的遍数
                                int count = (int) Math.ceil((labelWidth - tempCurrentLabelImage.getWidth()) / tempCurrentLabelImage.getWidth());
                                if (count > 0) {
                                    for (int i = 0; i < count; i++) {
                                        currentLabelImage = BitmapUtils.levelMosaicPictures(currentLabelImage, tempCurrentLabelImage);
                                    }
                                }
                                BaseDragYY.isTrue = false;
                            }
                        } else {
                            BaseDragYY.isTrue = true;
                            // Other page types restore the single tile and re-arm tiling for the
                            // next page type 1 draw.
                            currentLabelImage = tempCurrentLabelImage;
                        }
                        //裁剪图片，将多余区域去除
                        bmp = BitmapUtils.cropBitmapX(currentLabelImage, (int) ((lb.Width) * 8 * (lb.scale)));
                        bmp = BitmapUtils.rotatingPicture(bmp, 90);

                    } else {
                        //用于控制预览的时候，只算一次 currentLabelImage
                        VCurrentLabelImage = null;
                        // The upright path repeats the tiling logic above without touching
                        // ReplaceFlag.
                        if (lb.printInfo.PageType == 1) {
                            if (BaseDragYY.isTrue) {
                                float labelWidth = (float) 999.0 * 8 * (lb.scale);
                                // 需要拼接的遍数
                                int count = (int) Math.ceil((labelWidth - tempCurrentLabelImage.getWidth()) / tempCurrentLabelImage.getWidth());
                                if (count > 0) {
                                    for (int i = 0; i < count; i++) {
                                        currentLabelImage = BitmapUtils.levelMosaicPictures(currentLabelImage, tempCurrentLabelImage);
                                    }
                                }
                                BaseDragYY.isTrue = false;
                            }
                        } else {
                            BaseDragYY.isTrue = true;
                            currentLabelImage = tempCurrentLabelImage;
                        }
                        // Same crop width as the rotated path, with no rotation.
                        bmp = BitmapUtils.cropBitmapX(currentLabelImage, (int) (lb.Width * 8 * lb.scale));
                    }

                    // 画内容
                    int imgWidth = bmp.getWidth();
                    int imgHeight = bmp.getHeight();
                    Rect src = new Rect(0, 0, imgWidth, imgHeight);
                    // 目标位置
                    RectF patchRect;
                    // Every branch gives the same destination, the buffer between the outer
                    // margins, so the cropped image is stretched to fill the label area.
                    if (lb.printInfo.PageType == 0) {
                        // 不是连续纸的情况
                        if (orientation == 0) {
                            patchRect = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
                        } else {
                            patchRect = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
                        }
                    } else {
                        // 连续纸的情况
                        if (orientation == 0) {
                            patchRect = new RectF(
                                    OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
                        } else {
                            patchRect = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
                        }
                    }
                    mCanvas.drawBitmap(bmp, src, patchRect, null);
                }
            }

            // The edit-area image is drawn after the label image, so it lies on top of it.
            if (currentEditAreaImage != null) {
                // 内容图片
                int imgWidth = currentEditAreaImage.getWidth();
                int imgHeight = currentEditAreaImage.getHeight();
                Rect src = new Rect(0, 0, imgWidth, imgHeight);
                // 取 drawable 内容是 NinePatch 的边界数据
                byte[] chunk = currentEditAreaImage.getNinePatchChunk();
                if (NinePatch.isNinePatchChunk(chunk)) {
                    // 放大倍数
                    float magnifyDistance = 1f;
                    // These locals shadow the fields w and h inside this block. They hold the
                    // inner size divided by scalingRatio, swapped when the print direction is not
                    // 0, while this.w and this.h still give the buffer size.
                    int w = (int) ((this.w - OUTER_MARGIN * 2) / scalingRatio);
                    int h = (int) ((this.h - OUTER_MARGIN * 2) / scalingRatio);
                    if (lb.printInfo.PrintDirect != 0) {
                        w = (int) ((this.h - OUTER_MARGIN * 2) / scalingRatio);
                        h = (int) ((this.w - OUTER_MARGIN * 2) / scalingRatio);
                        // magnifyDistance is image pixels per unscaled label pixel, taken from the
                        // width when rotated and from the height otherwise. An image 480 px high
                        // over h = 240 gives 2, so a 10 px margin at ratio 1 becomes a 20 px
                        // inset.
                        magnifyDistance = imgWidth / (float) w;
                    } else {
                        magnifyDistance = imgHeight / (float) h;
                    }
                    float scaling = w / (float) h;
                    // 左边距
                    int left = (int) Math.rint(margins.left / scalingRatio * magnifyDistance);
                    // 上边距
                    int top = (int) Math.rint(margins.top / scalingRatio * magnifyDistance);
                    // 右边距
                    int right = (int) Math.rint(margins.right / scalingRatio * magnifyDistance);
                    // 下边距
                    int bottom = (int) Math.rint(margins.bottom / scalingRatio * magnifyDistance);

                    NinePatch patch = new NinePatch(currentEditAreaImage, chunk, null);
                    // The work bitmap keeps the image's height and takes the label's aspect ratio:
                    // imgHeight 480 with w/h = 320/240 gives a 640 × 480 bitmap.
                    int drawBitmapWidth = (int) (imgHeight / 1 * scaling);
                    int drawBitmapHeight = 1 * imgHeight;
                    // 九宫格绘制位置
                    RectF patchRect;
                    if (orientation == 0) {
                        patchRect = new RectF(left, top, drawBitmapWidth - right, drawBitmapHeight - bottom);
                    } else {
                        // Margins move one side round here, as in the label-image path, because
                        // the result is rotated by 90 degrees before drawing.
                        patchRect = new RectF(top, right, drawBitmapWidth - bottom, drawBitmapHeight - left);
                    }
                    Canvas ninePatchCanvas = new Canvas();
                    Bitmap ninePatchDrawBitmap = Bitmap.createBitmap(drawBitmapWidth, drawBitmapHeight, Bitmap.Config.ARGB_8888);
                    // 创建新画布，并以 ninePatchDrawBitmap 作为参数， 后续所有画在new 的画布 效果、图形、文字等 就保存在 ninePatchDrawBitmap
                    ninePatchCanvas.setBitmap(ninePatchDrawBitmap);
                    // Fills white only when there is no label image; otherwise the ARGB_8888
                    // bitmap stays transparent outside the patch, so the label image beneath shows
                    // through.
                    if (currentLabelImage == null) {
                        // 底色 白色
                        ninePatchCanvas.drawColor(Color.WHITE);
                    }
                    // 画内图9宫格
                    patch.draw(ninePatchCanvas, patchRect);
                    // zoomRate shrinks the work bitmap to the local w, and scalingRatio then
                    // restores the view size. In the example, 320 / 640 = 0.5, and at ratio 2 the
                    // final bitmap is 640 × 480, the inner buffer size.
                    float zoomRate = w / (float) drawBitmapWidth;
                    Matrix matrix = new Matrix();
                    // 按比例缩放图片
                    matrix.postScale(zoomRate * scalingRatio, zoomRate * scalingRatio);
                    Bitmap newbmDrawBitmap = Bitmap.createBitmap(ninePatchDrawBitmap, 0, 0, ninePatchDrawBitmap.getWidth(), ninePatchDrawBitmap.getHeight(), matrix, true);
                    if (orientation != 0) {
                        newbmDrawBitmap = BitmapUtils.rotatingPicture(newbmDrawBitmap, 90);
                    }
                    mCanvas.drawBitmap(newbmDrawBitmap, OUTER_MARGIN, OUTER_MARGIN, null);
                } else {
                    if (currentLabelImage == null) {
                        // 底色 白色
                        RectF roundRectF = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
                        // Here w and h are the fields again, because the shadowing locals belong
                        // only to the nine-patch block; a radius of 0 makes a plain rectangle.
                        mCanvas.drawRoundRect(roundRectF, 0, 0, colorPaint);
                    }
                    RectF outerMargins = lb.getOuterMargins();
                    // The destination comes from lb.getOuterMargins rather than OUTER_MARGIN, and
                    // the image is stretched to fit it.
                    RectF dst = new RectF(outerMargins.left, outerMargins.top, w - outerMargins.right, h - outerMargins.bottom);
                    mCanvas.drawBitmap(currentEditAreaImage, src, dst, null);
                }
            }
        } else {
            // 无背景图时绘制白色标签区域
            RectF roundRectF = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
            // Reached only when neither image is set.
            mCanvas.drawRoundRect(roundRectF, 0, 0, colorPaint);
        }

        // The rulers are drawn after all content so nothing covers them.
        if (ACTION == 1) {
            // 元素绘制完成之后才绘制刻度
            drawRuleX(mCanvas);
            drawRuleY(mCanvas);
        }
    }


    /**
     * 获取文字的rect
     *
     * @param paint
     * @param text
     * @return
     */
    private Rect getTextRect(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * 绘制水平标尺
     */
    private void drawRuleX(Canvas canvas) {
        // 计算当前画布底部
        float endY = OUTER_MARGIN;
        // 计算标尺原点X坐标
        float startX = OUTER_MARGIN;
        // 计算当前水平标尺刻度尺长度
        float rulerLength = w - OUTER_MARGIN * 2;
        // 计算水平标每个刻度占用的宽度
        float sliceWidth = rulerLength / tempWidth;
        // 大标签刻度
        int bigMark = (int) tempWidth; // 无小数点
        // 小刻度是否可见
        if ((sliceWidth > (getTextRect(textPaint, bigMark + "").width()) * 2)) {
            // sliceWidth is pixels per label unit. If it exceeds twice the text width of the
            // largest whole number, every 5th tick gets a number; otherwise getBigMark picks 1, 5
            // or 10 from the label length. Example: 320 px over 40 units is 8 px per unit; if "40"
            // is 9 px wide, 8 < 18, so numbers appear every 10 units.
            bigMark = 5;
        } else {
            // 控制标尺最大单位刻度
            bigMark = getBigMark(bigMark);
        }
        // 计算显示刻度的长度
        float sepLenSmall = SizeUtils.dp2px(3.5f);
        // Ticks point up from the label's top edge at y = OUTER_MARGIN into the margin: 7 dp for
        // numbered ticks and 3.5 dp for the others.
        float sepLenBig = SizeUtils.dp2px(7);
        // 起始绘制点（公用）
        float startSY = endY - sepLenBig;
        float startLY = endY - sepLenSmall;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The baseline sits 1 dp above the long ticks, minus the font descent so descenders clear
        // them.
        float baseLine = startSY - SizeUtils.dp2px(1) - fontMetrics.descent;
        float sliceCurX;
        String curSliceCount;
        // 绘制标尺，遍历所有刻度
        for (int i = 1; i <= (int) tempWidth; i++) {
            // 分割点X坐标
            sliceCurX = startX + (i * sliceWidth);
            // Ticks run from 1 to the whole part of tempWidth. There is none at 0, and a
            // fractional remainder gets no tick; each number is centred on its tick by half its
            // text width.
            curSliceCount = i + "";
            int stringWidth = getTextRect(textPaint, curSliceCount).width();
            // 绘制刻度
            if (i % bigMark == 0) {
                canvas.drawLine(sliceCurX, startSY, sliceCurX, endY, linePaint);
                // 绘制数字
                canvas.drawText(curSliceCount, sliceCurX - stringWidth / 2, baseLine, textPaint);
            } else {
                // 绘制刻度
                canvas.drawLine(sliceCurX, startLY, sliceCurX, endY, linePaint);
            }
        }
    }

    /**
     * Every int falls into exactly one branch, so the result is always 1, 5 or 10; 0 and negative
     * values give 1.
     */
    private int getBigMark(int bigMark) {
        // 小于5的，小刻度1，大于5小于等于10小刻度5，否则刻度10
        if (bigMark < 5) {
            bigMark = 1;
        } else if (5 <= bigMark && bigMark <= 10) {
            bigMark = 5;
        } else if (bigMark > 10) {
            bigMark = 10;
        }
        return bigMark;
    }

    /**
     * 绘制垂直标尺
     */
    private void drawRuleY(Canvas canvas) {
        // 计算当前画布边界
        float endX = OUTER_MARGIN;
        // 计算标尺原点Y坐标
        float startY = OUTER_MARGIN;
        // 计算当前垂直标尺刻度尺长度
        float rulerLength = h - OUTER_MARGIN * 2;
        // 计算垂直标尺每个刻度占用的高度
        float sliceWidth = rulerLength / tempHeight;
        // Same scheme as drawRuleX along the left edge, except that the room test uses twice the
        // text height.
        int bigMark = (int) tempHeight;
        // 当前数字最大尺寸
        Rect textRect = getTextRect(textPaint, bigMark + "");
        // 小刻度是否可见
        if ((sliceWidth > (textRect.height()) * 2)) {
            bigMark = 5;
        } else {
            // 控制标尺最大单位刻度
            bigMark = getBigMark(bigMark);
        }
        // 计算显示刻度的长度
        float sepLenSmall = SizeUtils.dp2px(3.5f);
        float sepLenBig = SizeUtils.dp2px(7);
        // Ticks point left from x = OUTER_MARGIN, and the text baseline x sits 2 dp plus one text
        // height to the left of the long ticks.
        float startSX = endX - sepLenBig;
        float startLX = endX - sepLenSmall;
        float baseLine = startSX - SizeUtils.dp2px(2) - textRect.height();
        float sliceCurY;
        String curSliceCount;
        // 绘制标尺，遍历所有刻度
        for (int i = 1; i <= (int) tempHeight; i++) {
            sliceCurY = startY + (i * sliceWidth);
            curSliceCount = i + "";
            int stringWidth = getTextRect(textPaint, curSliceCount).width();
            // 绘制刻度
            if (i % bigMark == 0) {
                canvas.drawLine(startSX, sliceCurY, endX, sliceCurY, linePaint);
                // The canvas rotates 90 degrees about the number's start point, so the number runs
                // downward and, starting half its width above the tick, ends up centred on it.
                // save and restore keep the rotation from affecting the tick lines that follow.
                canvas.save();
                canvas.rotate(90, baseLine, sliceCurY - (stringWidth / 2f));
                // 绘制数字
                canvas.drawText(curSliceCount, baseLine, sliceCurY - (stringWidth / 2f), textPaint);
                canvas.restore();
            } else {
                // 绘制刻度
                canvas.drawLine(startLX, sliceCurY, endX, sliceCurY, linePaint);
            }
        }
    }

    @Override
    public void setDrawingCacheEnabled(boolean drawingCacheEnabled) {
        super.setDrawingCacheEnabled(drawingCacheEnabled);
    }

    @Override
    public Bitmap getDrawingCache() {
        return super.getDrawingCache();
    }


}
