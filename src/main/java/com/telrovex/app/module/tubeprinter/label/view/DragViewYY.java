/*
 * Turns touches on the label canvas into selecting, dragging, resizing and double-tap editing of
 * the label's elements. It also draws the label border, the elements and the drag guide lines. A
 * gesture runs through onTouchEvent: actionDown hit-tests and picks a mode in the inherited ACTION
 * field (1 drag, 2 zoom, 4 double tap, 0 idle), actionMove turns the finger's motion into deltas
 * for Move, and actionUp settles the selection, records real moves and updates the activity. The
 * mode, the reference point and currentElement are shared across these calls, so a down must come
 * before the moves and the up that read them. elementPositionSort separately lays elements out
 * edge to edge along the view's orientation.
 */
package com.telrovex.app.module.tubeprinter.label.view;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.TubeTableDrawUtil;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DragViewYY extends BaseDragYY {

    /**
     * Fed every touch event before the lock check in onTouchEvent, so scaling gestures still reach
     * it when the label is locked.
     */
    public ScaleGestureDetector scaleGestureDetector;
    private static final String TAG = "DragViewYY";
    private MotionEvent event;
    private Paint mPaint;
    /**
     * Float position of the latest ACTION_DOWN. actionUp measures total travel from it, because
     * the integer point is overwritten by every processed move.
     */
    private PointF downPoint = new PointF();
    // 上一次按下的时间，用于判断双击
    long lstDownTime = 0L;
    /**
     * Bounds of the label area, reset on each onDraw instead of being allocated per frame.
     */
    private RectF rectF;

    public DragViewYY(TubePrinterLabelEditActivity activity, float ratio, TubeLabel label , ScaleGestureDetector scaleGestureDetector) {
        super(activity, ratio, label);
        initPaint();
        rectF = new RectF();
        this.scaleGestureDetector = scaleGestureDetector;
    }

    /**
     * Builds the single paint used for both the label border and the drag guide lines: a 3 px
     * anti-aliased stroke, dashed 5 on and 5 off.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.black2));
        mPaint.setStrokeWidth(3);
        mPaint.setStyle(Paint.Style.STROKE);
        PathEffect pathEffect = new DashPathEffect(new float[]{5, 5}, 0);
        mPaint.setPathEffect(pathEffect);
    }

    /**
     * Returns true for every event, so the rest of the gesture keeps coming to this view even when
     * the label is locked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        if(lb.isLock == 1){
            return true;//锁住的模版直接返回
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger resets the mode to 0. actionMove then ignores the rest of the
                // gesture and leaves the pinch to the scale detector.
                ACTION = 0;
                requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;

            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
        }
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hit-tests the down point, sets the mode and currentElement, fixes the selection and, on a
     * double tap, schedules the matching editor.
     */
    private void actionDown(MotionEvent event) {
        downPoint.x = event.getX();
        downPoint.y = event.getY();
        point.x = (int) event.getX();
        point.y = (int) event.getY();

        // A hit from getScale starts zoom mode. Only when it finds nothing does getSelected try a
        // plain hit for dragging or double tap.
        Element ele = this.getScale(downPoint.x, downPoint.y);
        if(ele != null){
            ele.selecting();
        }

        if (ele != null) {
            // 非多选时，其他元素均取消选中
            if( lb.isMunSelect == 0){
                for (Element element : this.lb.elements) {
                    element.isselected = false;
                    element.iszoom = false;
                }
            }
            ele.isselected = true;
            ele.iszoom = true;
            //缩放
            ACTION = 2;
        } else {
            // ACTION stays 0 when this finds nothing as well, so the moves that follow change
            // nothing.
            ele = this.getSelected(downPoint.x, downPoint.y);
            if(ele != null){
                ele.selecting();
                long time = System.currentTimeMillis();
                if(lstDownTime <= 0){
                    lstDownTime = time;
                }else {
                    // A double tap needs a second down within 500 ms on the element left current
                    // by the previous tap. For example, downs at 1000 and 1400 ms with the same
                    // entityId give 400 ≤ 500, so ACTION becomes 4. currentElement still holds the
                    // previous element here, because it is reassigned only further down.
                    if(time - lstDownTime <= 500 && currentElement != null && currentElement.entityId.equals(ele.entityId) ){
                        ACTION = 4;//双击
                    }
                    // The clock restarts at every tap, so a third quick tap is compared with the
                    // second tap, not the first.
                    lstDownTime = new Date().getTime();
                }
                if(ACTION != 4){//防止前面为0的时候把双击的值覆盖了
                    ACTION = 1;
                }
            }
            // 除非点中表格 否则所有元素均弹起
            boolean isTableInit = false;
            if (this.lb.isMunSelect == 0) {
                // The selection is kept only in single-select mode, when the hit is the table that
                // is already current and that table's own isMunSelect is 1. Comparing with
                // currentElement before it is reassigned is what makes this work.
                if (ele!=null && ele.type == 5 && ele == this.currentElement) {
                    TableTubeElement ttt = (TableTubeElement) ele;
                    isTableInit = ttt.isMunSelect == 1;
                }
            }
            if (this.lb.isMunSelect == 0 && !isTableInit) {
                for (Element element : this.lb.elements) {
                    element.isselected = false;
                    element.iszoom = false;
                }
            }

        }
        // From here on currentElement is the element hit by this down, or null when the touch hit
        // nothing.
        this.currentElement = ele;
        if (currentElement != null) {
            requestDisallowInterceptTouchEvent(true);//拖动时不拦截手指点击事件
        }

        //双击元素的弹窗
        if(ACTION == 4 && this.currentElement != null && (this.currentElement.type <=3 || this.currentElement.type == 5 || this.currentElement.type == 15)) {
            currentElement.isselected = true;
            // The editor opens from a Handler post 10 ms later, outside this touch callback. The
            // runnable reads currentElement when it runs and returns early if that field has
            // become null.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(currentElement == null)return;
                    if(activity instanceof TubePrinterLabelEditActivity) {
                        //双击元素的弹窗
                        switch (currentElement.type) {
                            //文本文件
                            case 1:
                                activity.textAttribute.binding.layoutAttrExcel.tvContent.callOnClick();
                                break;

                            //条码
                            case 2:
                                activity.barCodeAttribute.binding.layoutAttrExcel.tvContent.callOnClick();
                                break;

                            //二维码
                            case 3:
                                activity.qrCodeAttrYY.binding.layoutAttrExcel.tvContent.callOnClick();
                                break;

                            //表格
                            case 5:
                                TableTubeElement tableTubeElement = (TableTubeElement)currentElement;
                                TubeTableDrawUtil.tablecall(tableTubeElement, point.x , point.y, activity );
                                break;
                            //流水号
                            case 15:
                                NumberTubeElement serialNumberElement = (NumberTubeElement) currentElement;
                                activity.addOrEditSerialNumberElement(false,serialNumberElement.getNumberInfoBean());
                                break;
                        }
                    }
                }
            },10);
        }

        // Tapping empty space clears the selection through setUnSelected.
        if (currentElement == null) {
            setUnSelected();
        }
        invalidate();
    }
    /**
     * Stores an operation record on the activity. This is the same call actionUp makes after a
     * real move.
     */
    public void addRecord(){
        activity.addOperateRecord();
    }

    private void actionUp(MotionEvent event) {
        // In drag mode the up decides the final selected flag of the current element.
        if (ACTION == 1) {// 單選時處理
            if (currentElement != null) {
                currentElement.selecting(point.x, point.y);
                if (currentElement.type == 5 && ((TableTubeElement)currentElement).selecting) {
                    // 表格内部正在选择时不改变选中状态
                } else {
                    // Example: a tap without movement flips the flag, true to false or false to
                    // true. After a drag, ismoving is true, so the element stays selected.
                    currentElement.isselected = currentElement.ismoving || !currentElement.isselected;
                }
            }
        }

        if (currentElement != null) {
            // Clearing ismoving stops onDraw from drawing the guide lines once the finger lifts.
            currentElement.ismoving = false;
        }
        if (currentElement != null) {
            ((TubeElement) currentElement).downMoveX = 0.0f;
            ((TubeElement) currentElement).downMoveY = 0.0f;
        }

        // Resetting the mode makes actionMove ignore any later move until a new down sets the mode
        // again.
        ACTION = 0;

        if(this.currentElement != null && this.currentElement.isselected) {
            if( this.ACTION == 0 ) {
                // 判断是否有位置发生了变化
                float dx = downPoint.x - event.getX();
                float dy = downPoint.y - event.getY();
                // Travel is the sum of the absolute x and y offsets. Down at (100,100) and up at
                // (103,104) gives 3 + 4 = 7, which is above 5, so a record is added. A 2 px jitter
                // adds none.
                int dxy = (int)(Math.abs(dx) + Math.abs(dy));
                int error = 5;

                if(dxy > error) {
                    addRecord();
                }
            }
        }
        //未选中的表格重新计算
        for (Element element : lb.elements) {
            // Every table that is not selected has callarray emptied and is initialised again
            // after each gesture.
            if (element.type == 5) {
                TableTubeElement te = (TableTubeElement)element;
                if(!te.isselected ){
                    te.callarray ="";
                    te.init();
                }
            }
        }

        if( this.currentElement != null ) {
            // 以下方法是被选中节点参与进行弹出判断
            if( this.currentElement.isselected ) {
                // A selected current element drives its attribute binding through
                // sendBindingElementMessage. Otherwise, in multi-select, the align panel is bound
                // if any element is still selected, and in every other case the onUnSelected
                // callback fires when set.
                sendBindingElementMessage(this.currentElement);
            }
            // 以下是整个画布被选中元素参与进行弹出处理
            else {
                if( this.lb.isMunSelect != 0 ) {
                    boolean hasSelect = false;
                    for (Element element1 : this.lb.elements) {
                        if( element1.isselected ) {
                            hasSelect = true;
                            break;
                        }
                    }
                    if(hasSelect){
                        activity.alignAttribute.bindElement();
                    }else{
                        if (this.onUnSelected != null) {
                            this.onUnSelected.onUnSelected();
                        }
                    }
                } else {
                    if (this.onUnSelected != null) {
                        this.onUnSelected.onUnSelected();
                    }
                }
            }

            Label label = currentElement.lb;
            // In multi-select the lock button shows locked if any selected element is locked; in
            // single-select it shows only the current element's lock.
            if (label.isMunSelect != 0) {
                boolean isLock = false;
                for (Element element : label.elements) {
                    if (element.isselected && element.isLock == 1) {
                        isLock = true;
                        break;
                    }
                }
                activity.setLockStatus(isLock);
            } else {
                activity.setLockStatus(currentElement.isLock == 1);
            }
        }
        invalidate();
        // Runs after every up, whether or not anything moved.
        updateLabelWidthByContent();
    }

    /**
     * Applies finger motion to the selected elements while in drag or zoom mode. Idle and
     * double-tap modes return at once.
     */
    private void actionMove(MotionEvent event) {
        if(ACTION == 0 || ACTION == 4 ){//未处于移动或缩放状态时忽略
            return;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();

        // 移动距离不超过1时忽略
        if( point.x-1 <= x && point.x +1 >= x && point.y -1 <= y && point.y +1 >= y ) {
            return;
        }

        if( ACTION == 0 ) {
            ACTION = 1;
        }


        // Any processed move resets the double-tap clock, so a drag followed by a quick tap does
        // not count as a double tap.
        if(lstDownTime > 0) {// 一但触发了移动事件，双击锁失效
            lstDownTime = 0;
        }

        if(currentElement != null) {
            currentElement.selecting(false);
        }

        if(ACTION == 1 && currentElement != null) {
            // Marking the element as moving makes actionUp keep it selected and makes onDraw show
            // its guide lines.
            currentElement.isselected = true;//移动的时候选中
            currentElement.ismoving = true;
        }

        // Deltas are measured from the last processed point, not from the down. With point (50,50)
        // and the event at (54,49), dx = 4 and dy = -1.
        float dx = x - point.x;
        float dy = y - point.y;

        Move(dx, dy, new PointF(x, y));

        invalidate();
    }


    /**
     * Shifts (drag) or resizes (zoom) every selected, unlocked element by the same delta, then
     * stores the event position as the next reference point. It returns true in every case.
     */
    private boolean Move(float dx, float dy, PointF point) {
        List<Element> elements = this.lb.elements;
        if (ACTION == 1) {
            for (Element ele : elements) {
                if (!ele.isselected) {
                    continue;
                }
                // The locked-element toast is shown for each locked selected element on every move
                // event that reaches this loop.
                if (ele.isLock == 1) {
                    TubeToast.show(activity.getString(R.string.element_is_locked));
                    continue;//锁定 不能动了
                }

                // Elements narrower than the view are held 8 px inside the left edge. With left 30
                // and dx -6, left becomes 24; with left 6 or less, it is set to 8.
                if ( dx <= 0) { // 向左移动
                    int groupControlZI = 8;
                    if(ele.width >= this.getWidth()){ // 当元素大于画布时，可以不用考虑边距限制
                        ele.left += dx;
                    } else {
                        if (ele.left > groupControlZI )
                            ele.left += dx;
                        else
                            ele.left = groupControlZI;
                    }
                } else {
                    int groupControlZI = 8;
                    if(ele.width >= this.getWidth()){ // 当元素大于画布时，可以不用考虑边距限制
                        ele.left += dx;
                    } else {
                        // Moving right is allowed while the right edge plus 8 is below the view
                        // width. In a 400 px view, an element 100 wide whose left reaches 292 is
                        // pinned at 400 - 100 - 8 = 292.
                        if( (ele.left + ele.width) + groupControlZI < this.getWidth())
                            ele.left += dx;
                        else {
                            ele.left = this.getWidth() - ele.width - groupControlZI;
                        }
                    }
                }
                // The vertical moves follow the same rules, with top and height against the view
                // height and the same 8 px inset.
                if ( dy <= 0) {  // 向上移动
                    int groupControlZI = 8;
                    if(ele.height >= this.getHeight()){ // 当元素大于画布时，可以不用考虑边距限制
                        ele.top += dy;
                    } else{
                        if (ele.top > groupControlZI)
                            ele.top += dy;
                        else
                            ele.top = groupControlZI;
                    }

                } else {
                    int groupControlZI = 8;
                    if(ele.height >= this.getHeight()){ // 当元素大于画布时，可以不用考虑边距限制
                        ele.top += dy;
                    } else {
                        if( (ele.top + ele.height) + groupControlZI < this.getHeight() )
                            ele.top += dy;
                        else
                            ele.top = this.getHeight() - ele.height - groupControlZI;
                    }
                }
            }
        } else if(ACTION == 2) {// 缩放
            // Zoom is delegated to each element together with the view size. Locked elements are
            // skipped without a toast.
            for (Element ele : elements) {
                if(ele.isLock == 1){//锁定 不能缩放
                    continue;
                }
                if (!ele.isselected) {
                    continue;
                }
                ele.zoom(dx, dy, getWidth(), getHeight());
            }
        }
        // The next move's delta is taken from this event.
        this.point = point;
        return true;
    }

    /**
     * Re-initialises and draws every element on each call and forces isShow on for each one, so
     * every element of the label is drawn.
     */
    public void refresh(Canvas canvas) {
        if (lb == null || lb.elements == null) {
            return;
        }

        for (Element element : this.lb.elements) {
            element.isShow = true;
            element.init();
            element.draw(canvas);
        }
    }

    /**
     * Draws four dashed lines across the whole view along the element's edges, only while it is
     * selected in drag mode.
     */
    private void showElementBaseLine(Canvas canvas, Element element) {
       if(element.isselected && ACTION == 1){
           canvas.drawLine(element.left, 0, element.left, getHeight(), mPaint);   //竖着左线
           canvas.drawLine(element.left + element.width, 0, element.left + element.width, getHeight(), mPaint);//竖着右线

           canvas.drawLine(0, element.top, getWidth(), element.top, mPaint);     //横着上线
           canvas.drawLine(0, element.top + element.height, getWidth(), element.top + element.height, mPaint);  //   横着  下线
       }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The label area is the view size minus the outer margins and the paddings that belong to
        // the current edit-area image.
        RectF margin = this.lb.getOuterMargins();
        Rect padding = this.lb.getPaddings(currentEditAreaImage);
        float labelWidth = 0;
        float labelHeight = 0;
        // In orientation 0 the paddings are used as they are. In the other orientation they are
        // rotated: left takes padding.bottom, top takes padding.left, right takes padding.top and
        // bottom takes padding.right.
        if (orientation == 0) {
            rectF.set(margin.left + padding.left,margin.top + padding.top,
                    w - margin.right - padding.right,h- margin.bottom - padding.bottom);
            // The width is reported only when fixedLength is 1 and is 0 otherwise. The other
            // orientation applies the same rule to the height instead.
            labelWidth = lb.fixedLength == 1 ? rectF.right - rectF.left : 0f;
            labelHeight = rectF.bottom - rectF.top;
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        } else {
            rectF.set(margin.left + padding.bottom,margin.top + padding.left,
                    w - margin.right - padding.top,h- margin.bottom - padding.right);
            labelWidth = rectF.right - rectF.left;
            labelHeight = lb.fixedLength == 1 ? rectF.bottom - rectF.top : 0f;
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        }

        maxWidthPixel = labelWidth;
        maxHeightPixel = labelHeight;

        // The drawing order is border, then elements, then guide lines, all on mCanvas. Only after
        // that is mBufferBitmap copied to the screen canvas, and only if it exists and is not
        // recycled.
        refresh(mCanvas);
        // 移动时显示元素的参考线
        if(currentElement != null && currentElement.ismoving) {
            showElementBaseLine(mCanvas, currentElement);
        }

        if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
            canvas.drawBitmap(this.mBufferBitmap, 0, 0, null);
        }

    }


    /**
     * Sorts the list in place along the axis given by the view's orientation field, then packs the
     * elements edge to edge. The orientation parameter picks the alignment: 0 for the start, 1 for
     * the center, anything else for the end. The same list object is returned, and an empty or
     * null list is returned untouched.
     */
    public List<Element> elementPositionSort(List<Element> elements,int orientation,float viewWidth,float viewHeight) {
        if(elements!=null && elements.size()>0){
            RectF margin = lb.getMargins();
            Rect padding = lb.getPaddings(currentEditAreaImage);
            //横向
            if(this.orientation == 0){
                //从左到右，按照left排序
                try {
                    // A failure while sorting is printed and the layout carries on with the list
                    // in whatever order it is in.
                    Collections.sort(elements,new ElementHorizontalComparator());
                }catch (Exception e){
                    System.out.println("e:"+e);
                }

                if(orientation == 0){
                    for (int i = 0; i < elements.size(); i++) {//横向时，元素向左靠
                        elements.get(i).top = margin.top + padding.top;
                        if(i == 0){
                            elements.get(i).left = margin.left + padding.left;
                        }else {
                            // Each element starts where the previous one ends, so no gaps are left
                            // between them.
                            elements.get(i).left = elements.get(i-1).left + elements.get(i-1).width;
                        }
                    }
                }else if(orientation == 1){
                    float totalWidth = 0;
                    for (Element element : elements) {
                        totalWidth = totalWidth + element.width;
                    }
                    for (int i = 0; i < elements.size(); i++) {//横向时，元素水平居中
                        elements.get(i).top = margin.top + padding.top;
                        if(i == 0){
                            // The row is centered in the space inside the margins and paddings.
                            // With a view width of 400, margins of 10 and 10, paddings of 5 and 5
                            // and widths of 100 and 60, the first left is (400 - 30 - 160) / 2 +
                            // 15 = 120 and the second is 220.
                            elements.get(i).left = (viewWidth - margin.left - margin.right - padding.left - padding.right - totalWidth)/2 + margin.left + padding.left;
                        }else {
                            elements.get(i).left = elements.get(i-1).left + elements.get(i-1).width;
                        }
                    }
                }else{
                    // This walks backwards so the last element sits against the right margin and
                    // padding, and each earlier element ends where the next one begins.
                    for (int i = elements.size() - 1; i >= 0; i--) {//横向时，元素往右靠
                        elements.get(i).top = margin.top + padding.top;
                        if(i == elements.size() - 1){
                            elements.get(i).left = viewWidth - margin.right - elements.get(i).width - padding.right;
                        }else {
                            elements.get(i).left = elements.get(i+1).left - elements.get(i).width;
                        }
                    }
                }
            }else{
                //纵向，从上到下，按照top排序
                List<Element> tempList = Arrays.asList(elements.toArray(new Element[0]));
                // Sorting happens on an array-backed copy. The caller's list is then cleared and
                // refilled, so the same list object ends up reordered.
                Collections.sort(tempList,new ElementVerticalComparator());
                elements.clear();
                elements.addAll(tempList);
                if(orientation == 0){
                    for (int i = 0; i < elements.size(); i++) {//纵向时，元素向上靠
                        // The vertical layout uses the rotated padding mapping from onDraw:
                        // padding.bottom on the left, and padding.left and padding.right at the
                        // top and bottom.
                        elements.get(i).left = margin.left  + padding.bottom;
                        if(i == 0){
                            elements.get(i).top = margin.top + padding.left;
                        }else {
                            elements.get(i).top = elements.get(i-1).top + elements.get(i-1).height;
                        }
                    }
                }else if(orientation == 1){
                    float totalHeight = 0;
                    for (Element element : elements) {
                        totalHeight = totalHeight + element.height;
                    }
                    for (int i = 0; i < elements.size(); i++) {//纵向时，元素垂直居中
                        elements.get(i).left = margin.left  + padding.bottom;
                        if(i == 0){
                            // This is the same centering as the horizontal case, applied to
                            // heights. The free space is the view height minus the top and bottom
                            // margins, padding.left, padding.right and the total height.
                            elements.get(i).top = (viewHeight - margin.top - margin.bottom - padding.left - padding.right - totalHeight)/2 + margin.top + padding.left;
                        }else {
                            elements.get(i).top = elements.get(i-1).top + elements.get(i-1).height;
                        }
                    }
                }else{
                    for (int i = elements.size() - 1; i >= 0; i--) {//纵向时，元素往下靠
                        elements.get(i).left = margin.left  + padding.bottom;
                        if(i == elements.size() - 1){
                            // The last element's bottom rests on the bottom margin plus
                            // padding.right, and the elements above are stacked upward from it.
                            elements.get(i).top = viewHeight - margin.bottom - elements.get(i).height  - padding.right;
                        }else {
                            elements.get(i).top = elements.get(i+1).top - elements.get(i).height;
                        }
                    }
                }
            }
        }
        return elements;
    }

    //元素按照y坐标排序
    public class ElementVerticalComparator implements Comparator<Element> {
        @Override
        public int compare(Element e1, Element e2) {
            // Orders elements by top ascending. Equal tops compare as 0, and Collections.sort is
            // stable, so such elements keep their existing order.
            if(e1.top > e2.top){
                return 1;
            }else if(e1.top == e2.top){
                return 0;
            }else{
                return -1;
            }
        }
    }

    //元素按照x坐标排序
    public class ElementHorizontalComparator implements Comparator<Element> {
        @Override
        public int compare(Element e1, Element e2) {
            // Orders elements by left ascending. Equal lefts compare as 0, so those elements keep
            // their existing order in the stable sort.
            if(e1.left > e2.left){
                return 1;
            }else if(e1.left == e2.left){
                return 0;
            }else{
                return -1;
            }
        }
    }


}
