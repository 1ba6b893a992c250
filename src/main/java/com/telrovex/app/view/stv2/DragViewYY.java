/*
 * Lets the user edit a label layout by touch: select, drag, zoom and double-tap the elements in
 * lb.elements, and draw them through an off-screen bitmap. onTouchEvent sends each gesture to
 * actionDown, actionMove and actionUp. These share the ACTION mode (0 idle, 1 move, 2 zoom, 4
 * double tap), the last touch point and currentElement. actionMove passes the finger's step to
 * Move, which clamps the selected elements or zooms them. onDraw finds the printable area, draws
 * its dashed outline and every element into mBufferBitmap, then copies that bitmap to the screen;
 * setcanvas must first bind mCanvas to a bitmap. elementPositionSort separately sorts a list of
 * elements and packs them edge to edge.
 */
package com.telrovex.app.view.stv2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.newlabel.DrawtableYYUtil;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DragViewYY extends BaseDragYY {
    private static final String TAG = "DragViewYY";
    public float scale = 0f;

    private Paint mPaint;
    private RectF rectF;

    public interface MotionEventCallback{
        void onEventCallback(boolean result);
    }

    public ScaleGestureDetector scaleGestureDetector;

    public DragViewYY(Activity context, int cellDpi, int orintation, float maxWidthPixel, float maxHeightPixel,int widthPixel, ScaleGestureDetector scaleGestureDetector)
    {
        super(context,cellDpi,orintation,maxWidthPixel,maxHeightPixel,widthPixel);
        // Dashed stroke (5 px on, 5 px off, 3 px wide) shared by the printable-area outline and
        // the edge guide lines of the element being dragged.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.black2));
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        //设置画虚线
        PathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);
        mPaint.setPathEffect(effects);
        rectF = new RectF();
        this.scaleGestureDetector = scaleGestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The scale detector sees every event first, even when the label is locked, so pinch
        // tracking is not cut off by the checks below.
        scaleGestureDetector.onTouchEvent(event);

        // A locked label consumes the whole gesture: listeners are told nothing is selected, and
        // no element can be picked or moved.
        if(lb.isLock==1)
        {
            sendNoitcs(null);
            return true;
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                setUnSelected();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger drops the mode to idle, so actionMove ignores the rest of the
                // gesture until a new ACTION_DOWN.
                ACTION = 0;
                requestDisallowInterceptTouchEvent(true); // 有多个指针被按下
                break;
        }
        return true;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Finger position at ACTION_DOWN. Unlike point, which follows each processed move, it stays
     * fixed, so actionUp can measure the total displacement of the gesture.
     */
    protected int lastX = 0;
    protected int lastY = 0;
    /**
     * Time of the previous tap on an element body; 0 until the first such tap.
     */
    protected long lstDownTime = 0;
    /**
     * 手指按下事件
     *
     * @param event
     */
    void actionDown(MotionEvent event)
    {
        lastX = (int) event.getX();
        lastY = (int) event.getY();
        point.set((int)event.getX(), (int)event.getY());
        // Handle hits are tested before body hits, so a touch on a selected element's handle
        // starts a zoom (ACTION 2) rather than a move.
        Element node = getScale(point.x, point.y);//8点定位算法

        if (node != null) {
            node.selecting();
        }

        if (node != null)
        {
            // In single-select mode the handle press deselects everything else first; in
            // multi-select mode the other selections stay.
            if(lb.isMunSelect==0) {
                setUnSelected(); //单选模式才，将之前选中的全部取消
            }
            node.isselected=true;
            node.iszoom = true;
            ACTION = 2;
        }
        else
        {
            node = getSelected(point.x, point.y);
            if (node != null)
            {
                node.selecting();

                long curTime = System.currentTimeMillis();
                //双击
                if(lstDownTime<=0)
                {
                    lstDownTime=curTime;
                }
                else
                {
                    long time = curTime-lstDownTime;
                    // A second tap counts as a double tap only within 500 ms and on the element
                    // that is already current. Example: taps at 1000 ms and 1400 ms on the same
                    // entityId give 400 ≤ 500, so ACTION becomes 4.
                    if(time<=500 && currentElement != null && currentElement.entityId.equals(node.entityId))
                    {
                        //双击事件
                        ACTION = 4;//双击
                    }
                    // The stamp is renewed on every later tap, so a third quick tap is again
                    // compared with the second one.
                    lstDownTime=new Date().getTime();
                }

                if(ACTION!=4)
                {
                    ACTION = 1;
                }
            }
            //只有单选才会执行

            if(lb.isMunSelect==0)
            {
                // A table that is already current and in its own cell multi-select state keeps the
                // selections; any other tap in single-select mode, including one on empty space,
                // clears every element's selected and zoom flags.
                boolean isPerent = node != null && node.type == ElementType.TABLE && node == currentElement && ((TableFamilyElement) node).isMunSelect == 1;
                if(!isPerent)
                {
                    for (Element e : lb.elements) {
                        e.isselected = false;
                        e.iszoom = false;
                    }
                }
            }
        }
        currentElement = node;
        if (currentElement != null)
        {
            //手指按下时请求父控件及祖宗控件不要拦截本控件的所有触摸事件
            requestDisallowInterceptTouchEvent(true);
        }
        // Double-tap editing applies only to element types 1–3 (text, bar code, QR code) and to
        // tables.
        if (ACTION == 4 && currentElement != null && (currentElement.type <= 3 || currentElement.type == ElementType.TABLE))
        {
            currentElement.isselected = true;
            // The panel is opened 10 ms later, after this touch has been handled. currentElement
            // is read again when the task runs, so the element that is current at that moment is
            // the one edited.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentElement == null){
                        return;
                    }
                    if (_context instanceof NewActivityYY){
                        switch (currentElement.type) {
                            case ElementType.TEXT:
                                ((NewActivityYY) _context).textAttributesYY2.textContent.callOnClick();
                                break;
                            case ElementType.QR_CODE:
                                ((NewActivityYY) _context).qrCodeAttrYY.textContent.callOnClick();
                                break;
                            case ElementType.TABLE:
                                // Tables get the tap position, so the touched cell can be
                                // resolved.
                                DrawtableYYUtil.tablecall((TableFamilyElement) currentElement,point.x, point.y, (NewActivityYY) _context);
                                break;
                            case ElementType.BAR_CODE:
                                ((NewActivityYY) _context).b1DAttrYY2.textContent.callOnClick();
                                break;
                        }
                    }
                }
            }, 10);
        }
        //重绘控件
        invalidate();
    }

    /**
     * Requires the hosting context to be NewActivityYY, because the cast is unconditional.
     */
    private void addRecord(){
        ((NewActivityYY)_context).addOperateRecord();
    }

    /**
     * 手指抬起事件
     *
     * @param event
     */
    void actionUp(MotionEvent event)
    {
        // A body press (ACTION 1) ends here. Tables receive the release point first. The flag then
        // becomes ismoving || !isselected: a drag keeps the element selected, a still tap on a
        // selected element deselects it, and a tap on an unselected one selects it.
        if (ACTION == 1 && currentElement != null)
        {
            currentElement.selecting(point.x, point.y);
            // A table still in cell selection keeps its selected flag, so the tap acts on cells
            // rather than on the whole table.
            if (currentElement.type != ElementType.TABLE || !((TableFamilyElement) currentElement).selecting)
            {
                currentElement.isselected = !(!currentElement.ismoving && currentElement.isselected);
            }
        }
        if (currentElement != null && currentElement.ismoving)
        {
            currentElement.ismoving = false;
        }
        ACTION = 0;

        int savedMunSelect = lb.isMunSelect;
        //暂时关闭多选，结束后恢复
        lb.isMunSelect = 0;
        // An undo record is saved only when the selected element was displaced by more than 5 px
        // (|dx| + |dy|) from the down point. Example: dx = 3 and dy = -4 give 7, so a record is
        // added; a 2 px jitter is not recorded.
        if (currentElement != null && currentElement.isselected && ACTION == 0)
        {
            float dx = event.getX() - lastX;
            float dy = event.getY() - lastY;
            int result = (int)(Math.abs(dx) + Math.abs(dy));
            if (result > 5)
            {
                //保存本次的操作记录
                addRecord();
            }
        }

        lb.isMunSelect = savedMunSelect;

        //把所有的表格控件收起来

        for (Element ele : lb.elements)
        {
            // Each table that ended up unselected has its cell selection cleared and is
            // re-initialised, so it no longer shows a cell selection.
            if (ele.type == ElementType.TABLE)
            {
                TableFamilyElement table = (TableFamilyElement) ele;
                if (!table.isselected)
                {
                    table.callarray = "";
                    ele.init();
                }
            }
        }
        // Listeners learn the final current element, which may be null after a tap on empty space.
        sendNoitcs(currentElement);
        invalidate();
        refreshImage();
    }

    /**
     * 手指移动事件
     *
     * @param event
     */
    void actionMove(MotionEvent event)
    {
        // Idle and double-tap gestures never move anything; this also covers the rest of a gesture
        // after a second finger went down.
        if (ACTION == 0 || ACTION == 4)
        {
            return;
        }
        float x = (int) event.getX();
        float y = (int) event.getY();
        // A step of at most 1 px on both axes from the last processed point is ignored. point is
        // then not updated, so small steps add up. Example: from (100,100), (101,100) is skipped,
        // while a later (102,100) moves by 2.
        if(point.x-1<=x && point.x+1>=x && point.y-1<=y && point.y+1>=y){
            return;
        }
        if (ACTION == 0)
        {
            ACTION = 1;
        }
        if (currentElement != null)
        {
            // The current element's selecting state is reset once the finger really moves.
            currentElement.selecting(false);
        }
        if (ACTION == 1 && currentElement != null)
        {
            currentElement.isselected = true;
            currentElement.ismoving = true;
        }
        int savedMunSelect = lb.isMunSelect;
        //暂时关闭多选，移动后恢复
        lb.isMunSelect = 0;
        // The offset is taken from the last processed point, not from the down point. Move then
        // stores the new point, so each call applies only the latest step.
        Move(x-point.x, y-point.y, new PointF(x, y));
        lb.isMunSelect = savedMunSelect;
        invalidate();


    }



    /*--------------移动逻辑---------------*/
    boolean Move(float offsetX, float offsetY, PointF movePoint)
    {
        // Move mode shifts every selected element, not only the touched one, so a multi-selection
        // moves as a group.
        List<Element> elements = lb.elements;
        if (ACTION == 1)
        {
            for(Element e:elements)
            {
                if (!e.isselected)
                {
                    continue;
                }
                // Locked elements stay put, and the notice is shown again on every move event
                // while they remain selected.
                if (e.isLock==1) {
                    TubeToast.show(_context.getString(R.string.element_is_locked));
                    continue;
                }
                // An element narrower than the view stops 8 px from the left edge. The check
                // happens before the shift, so one step can carry it below 8 (left 10, offset -5
                // gives 5); the next leftward step snaps it back to 8.
                if(offsetX<=0)
                {
                    // An element at least as wide as the view is never clamped horizontally.
                    if(e.width >= getWidth())
                    {
                        e.left += offsetX;
                    }
                    else
                    {
                        if(e.left > 8)
                        {
                            e.left += offsetX;
                        }
                        else
                        {
                            e.left = 8;
                        }
                    }
                }
                else
                {
                    if(e.width >= getWidth())
                    {
                        e.left += offsetX;
                    }
                    else
                    {
                        int emptyWidth = DpUtil.dip2px(_context,40);
                        // For example, with view width 1000, element width 200 and 40 dp = 120 px,
                        // the element clamps at left 1000-200-8+120 = 912, which matches the
                        // test's bound of 1120.
                        if(e.left + e.width + 8 < getWidth() + emptyWidth)
                        {
                            e.left += offsetX;
                        }
                        else
                        {
                            e.left = getWidth() - e.width - 8 + emptyWidth;
                        }
                    }
                }

                // The vertical rules mirror the horizontal ones. At the bottom, though, the limit
                // is 8 px inside the view with no extra 40 dp overhang. Example: height 600 and
                // element height 100 clamp top at 492.
                if(offsetY<=0)
                {
                    if(e.height >= getHeight())
                    {
                        e.top += offsetY;
                    }
                    else
                    {
                        if(e.top > 8)
                        {
                            e.top += offsetY;
                        }
                        else
                        {
                            e.top = 8;
                        }
                    }
                }
                else
                {
                    if(e.height >= getHeight())
                    {
                        e.top += offsetY;
                    }
                    else
                    {
                        if(e.top + e.height + 8 < getHeight())
                        {
                            e.top += offsetY;
                        }
                        else
                        {
                            e.top = getHeight() - e.height - 8;
                        }
                    }
                }
            }
        }
        else if (ACTION == 2)
        {
            for(Element e:elements)
            {
                if (e.isLock==1) {
                    continue;
                }
                if (e.isselected)
                {
                    // Zoom mode passes the raw step and the view size to each selected, unlocked
                    // element; locked ones are skipped silently.
                    e.zoom(offsetX,offsetY,getWidth(),getHeight());
                }
            }
        }
        point = movePoint;
        return true;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Printable area = view size minus the outer margins and the label's family paddings.
        RectF margins= getOuterMargins();
        //区域，设置画布宽高
        Rect rect = lb.getPaddingsForFamily();
        // Landscape uses the paddings as given. Otherwise they are applied rotated: bottom padding
        // as the left inset, left as top, top as right, right as bottom.
        if (this.orientation == 0) {
            float left = margins.left + rect.left;
            float top = margins.top + rect.top;
            float right = w - margins.right - rect.right;
            float bottom = h - margins.bottom - rect.bottom;
            rectF.set(left,top,right,bottom);

            // The cross dimension always limits content. The length along the tape is limited only
            // for fixed-length labels (fixedLength == 1); otherwise 0 is stored for it.
            maxHeightPixel = rectF.bottom - rectF.top ;
            if(lb.fixedLength==1){
                maxWidthPixel = rectF.right - rectF.left ;
            }else{
                maxWidthPixel = 0;
            }

            // The outline and the elements are drawn into the off-screen buffer, not onto the
            // screen canvas.
            mCanvas.drawRoundRect(rectF, 0,0, mPaint);
        } else {
            rectF.set(margins.left + rect.bottom,margins.top + rect.left,w - margins.right - rect.top,h - margins.bottom - rect.right);

            maxWidthPixel = rectF.right - rectF.left ;
            if(lb.fixedLength==1){
                maxHeightPixel = rectF.bottom - rectF.top ;
            }else{
                maxHeightPixel = 0;
            }
            mCanvas.drawRoundRect(rectF, 0,0, mPaint);
        }
        refresh(mCanvas);

        // The handler is told after each redraw through a message whose Bundle holds "onDraw" =
        // true.
        if (callBack != null)
        {
            android.os.Message msg = android.os.Message.obtain();
            Bundle b = new Bundle();
            b.putBoolean("onDraw", true);
            msg.setData(b);
            callBack.sendMessage(msg);
        }

        canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        // Edge guides and rulers are drawn on the screen canvas only while moving or zooming, so
        // they never reach the buffer bitmap.
        if (ACTION == 1 || ACTION == 2)
        {
            showElementBaseLine(canvas, currentElement);
            drawRuleX(canvas);
            drawRuleY(canvas);
        }
    }


    public void refresh(Canvas canvas)
    {
        if(lb==null || lb.elements==null)
            return;

        // Elements are painted in list order, so later ones appear on top.
        for (Element e : lb.elements)
        {
            e.draw(canvas);
        }
    }


    /**
     * Orders elements by ascending left coordinate; equal lefts compare as 0.
     */
    public class ElementHorizontalComparator implements Comparator<Element> {
        //比较的方法
        @Override
        public int compare(Element e1, Element e2) {
            if (e1.left > e2.left) {
                return 1;
            } else if (e1.left == e2.left){
                return 0;
            }
            return -1;
        }

    }

    /**
     * Orders elements by ascending top coordinate; equal tops compare as 0.
     */
    public class ElementVerticalComparator implements Comparator<Element> {
        //比较的方法
        @Override
        public int compare(Element e1, Element e2) {
            if (e1.top > e2.top) {
                return 1;
            } else if (e1.top == e2.top){
                return 0;
            }
            return -1;
        }

    }

    /**
     * Sorts the given list in place and packs its elements edge to edge with no gaps: in a row
     * when orientation is 0, otherwise in a column. align 0 packs from the start, 1 centres the
     * group, and any other value packs from the end. sumElementWidth or sumElementHeight is the
     * full label length. A null or empty list is returned as is; otherwise the same list object
     * comes back.
     */
    public List<Element> elementPositionSort(List<Element> elements,int align,float sumElementWidth,float sumElementHeight){
        if(elements!=null && elements.size()>0){
            if(this.orientation==0){// 标签纸横向打印
                try {
                    Collections.sort (elements, new ElementHorizontalComparator());
                } catch (Exception e){
                    // A sorting failure is only printed, and the layout then runs on whatever
                    // order the list has.
                    System.out.println("e:"+e);
                }
                if(align==0){//0:水平居左 1:水平居中 2:水平居右
                    //排序后重新设置element控件的left和top值
                    for(int ii=0;ii<elements.size();ii++){
                        elements.get(ii).top = lb.getMarginsForFamily().top+lb.getPaddingsForFamily().top;
                        if(ii==0){
                            elements.get(ii).left = lb.getMarginsForFamily().left+lb.getPaddingsForFamily().left;
                        }
                        else{
                            elements.get(ii).left = elements.get(ii-1).left + elements.get(ii-1).width;
                        }
                    }
                }else if(align==1){//居中
                    float eleWidth = 0;
                    for(int ii=0;ii<elements.size();ii++){
                        eleWidth += elements.get(ii).width;
                    }
                    for(int ii=0;ii<elements.size();ii++){
                        elements.get(ii).top = lb.getMarginsForFamily().top+lb.getPaddingsForFamily().top;
                        if(ii==0){
                            // The group is centred in the length left after both margins and both
                            // paddings. Example: length 400, margins 10 + 10, paddings 5 + 5 and
                            // widths 100 + 80 give (370 − 180) / 2 + 15 = 110, so the elements
                            // start at 110 and 210.
                            elements.get(ii).left = ((sumElementWidth -lb.getMarginsForFamily().left-lb.getMarginsForFamily().right
                                    -lb.getPaddingsForFamily().left-lb.getPaddingsForFamily().right) - eleWidth)/2 + lb.getMarginsForFamily().left+lb.getPaddingsForFamily().left;
                        }
                        else{
                            elements.get(ii).left = elements.get(ii-1).left + elements.get(ii-1).width;
                        }
                    }
                }else{//右边对齐
                    // Right alignment works backwards: the last element touches the right margin
                    // and padding, and each earlier one sits just left of its successor.
                    for(int ii=elements.size()-1;ii>=0;ii--){
                        elements.get(ii).top = lb.getMarginsForFamily().top+lb.getPaddingsForFamily().top;
                        if(ii==elements.size()-1){
                            elements.get(ii).left = sumElementWidth-lb.getMarginsForFamily().right-elements.get(ii).width-lb.getPaddingsForFamily().right;
                        }
                        else{
                            elements.get(ii).left = elements.get(ii+1).left - elements.get(ii).width;
                        }
                    }
                }
            }else{// 标签纸纵向打印
                // The column branch sorts a copy and then refills the input list, so that list
                // must allow clear and addAll.
                List it_list = Arrays.asList(elements.toArray());
                Collections.sort (it_list,new ElementVerticalComparator());
                elements.clear();
                elements.addAll(it_list);
                if(align==0){//0:水平居左 1:水平居中 2:水平居右
                    //排序后重新设置element控件的left和top值
                    for(int ii=0;ii<elements.size();ii++){
                        // As in onDraw, the paddings are rotated here: the bottom padding offsets
                        // the left side, the left padding offsets the top, and the right padding
                        // offsets the bottom.
                        elements.get(ii).left = lb.getMarginsForFamily().left+lb.getPaddingsForFamily().bottom;
                        if(ii==0){
                            elements.get(ii).top = lb.getMarginsForFamily().top + lb.getPaddingsForFamily().left;
                        }
                        else{
                            elements.get(ii).top = elements.get(ii-1).top + elements.get(ii-1).height;
                        }
                    }
                }else if(align==1){//居中
                    float eleHeight = 0;
                    for(int ii=0;ii<elements.size();ii++){
                        eleHeight += elements.get(ii).height;
                    }
                    for(int ii=0;ii<elements.size();ii++){
                        elements.get(ii).left = lb.getMarginsForFamily().left+lb.getPaddingsForFamily().bottom;
                        if(ii==0){
                            elements.get(ii).top = ((sumElementHeight -lb.getMarginsForFamily().top-lb.getMarginsForFamily().bottom
                                    -lb.getPaddingsForFamily().left-lb.getPaddingsForFamily().right) - eleHeight)/2+lb.getMarginsForFamily().top+lb.getPaddingsForFamily().left;
                        }
                        else{
                            elements.get(ii).top = elements.get(ii-1).top + elements.get(ii-1).height;
                        }
                    }
                }else{
                    for(int ii=elements.size()-1;ii>=0;ii--){
                        elements.get(ii).left = lb.getMarginsForFamily().left+lb.getPaddingsForFamily().bottom;

                        if(ii==elements.size()-1){
                            elements.get(ii).top = sumElementHeight-lb.getMarginsForFamily().bottom-elements.get(ii).height-lb.getPaddingsForFamily().right;
                        }
                        else{
                            elements.get(ii).top = elements.get(ii+1).top - elements.get(ii).height;
                        }
                    }
                }
            }

        }
        return elements;
    }


    public void setscale(float f){
        scale=f;
    }

    /**
     * Zero or negative sizes become 1 px, so the bitmap can always be requested.
     */
    public void setcanvas(int wid,int hei){
        setWillNotDraw(false);
        w=wid>0?wid:1;
        h=hei>0?hei:1;

        Bitmap bitmap = createBitmap(w, h);
        // If allocation fails, the previous buffer is kept. The old bitmap is recycled only after
        // a new one exists, so mCanvas never points at a recycled bitmap.
        if (bitmap!=null)
        {
            if (mBufferBitmap!=null && !mBufferBitmap.isRecycled())
            {
                mBufferBitmap.recycle();
                mBufferBitmap = null;
            }
            mBufferBitmap = bitmap;
        }
        if (mBufferBitmap!=null && !mBufferBitmap.isRecycled())
        {
            mCanvas.setBitmap(mBufferBitmap);
        }
    }
    private Bitmap createBitmap(int wid, int height)
    {
        try
        {
            // RGB_565 has no alpha channel, so the buffer is fully opaque.
            return Bitmap.createBitmap(wid, height, Bitmap.Config.RGB_565);
        }
        catch (OutOfMemoryError ex)
        {
            return null;
        }
    }


    /**
     * 显示控件边线的方法
     * @param canvas
     */
    private void showElementBaseLine(Canvas canvas, Element element)
    {
        // Draws four dashed lines, each across the whole view, along the selected element's left,
        // right, top and bottom edges.
        if (element != null && element.isselected){
            canvas.drawLine(element.left, 0, element.left, getHeight(), mPaint);
            canvas.drawLine(element.left+element.width, 0, element.left+element.width, getHeight(), mPaint);
            canvas.drawLine(0, element.top, getWidth(), element.top, mPaint);
            canvas.drawLine(0, element.top+element.height, getWidth(), element.top+element.height, mPaint);
        }
    }

    public void refreshImage(){
    }

}
