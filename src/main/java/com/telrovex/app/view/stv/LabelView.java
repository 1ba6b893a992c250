/*
 * Renders a label as an editable canvas and turns touch gestures into selection, dragging,
 * resizing, deleting and double-tap events on the label's elements. On ACTION_DOWN,
 * dispatchTouchEvent hit-tests the elements and sets the userAction state. onTouchEvent then
 * passes moves and the release to actionMove and actionUp, which change element positions and
 * selection flags and report to the two listener interfaces. onDraw paints the background, then
 * either the cached label bitmap or a white card, the dashed margin box, and each element with its
 * optional mirrored copy. Shared state includes label.elements with their isselected and isLock
 * flags, label.isMunSelect (single versus multi-select), and the static DrawArea undo and redo
 * lists. refresh must run before drawing or hit-testing, because it sets widthPx, heightPx and the
 * margin offsets.
 */
package com.telrovex.app.view.stv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.ElementType;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelView extends View {
    /**
     * Log tag taken from the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String Tag = getClass().getSimpleName();
    private Label label;
    private OnElementSelectedListener onElementSelectedListener;
    private onElementClickListener onElementClickListener;
    /**
     * When non-null, onDraw stretches this bitmap over the label area instead of drawing the plain
     * white rounded card.
     */
    public Bitmap currentLabelImage = null;
    /**
     * Label size in view pixels, set by refresh as Width or Height times 8 times scale, halved on
     * one axis for mirror label types 1 and 2.
     */
    private int widthPx;
    private int heightPx;
    /**
     * Margin distances from label.getSideLineDistance in label units; drawContentDashedBox scales
     * them by 8 and scale, and a value of 0 hides that side's guides.
     */
    private float offsetX;
    private float offsetY;
    /**
     * States of the touch gesture: chosen on ACTION_DOWN, possibly advanced during moves, acted on
     * in actionUp and always reset to UNSELECTED_ELEMENT there.
     */
    private static enum UserAction {
        UNSELECTED_ELEMENT, TOUCH_ELEMENT, MOVE_ELEMENT, ZOOM_ELEMENT, ZOOM_LABEL, DOUBLE_CLICK_ELEMENT, DELETE_ELEMENT
    }

    /**
     * Starts as UNSELECTED_ELEMENT, so a release with no element under the finger clears the
     * selection.
     */
    private UserAction userAction = UserAction.UNSELECTED_ELEMENT;
    /**
     * Where the gesture began; used for the drag threshold, the undo distance check, and as the
     * point passed to double-click and selecting calls.
     */
    private PointF lastDownPoint = new PointF();
    /**
     * Previous pointer position; actionMove measures each drag or zoom step from here and updates
     * it at the end of every move.
     */
    private PointF lastMovePoint = new PointF();
    private Paint mPaint;
    private Paint colorPaint;
    /**
     * Time of the last qualifying tap; reset to 0 after a double click so a third quick tap starts
     * a new pair.
     */
    private long lastClickTime = 0L;
    public Element currentTouchElement;
    /**
     * The element touched in the previous gesture, compared with currentTouchElement to detect a
     * double click.
     */
    public Element lastTouchElement;
    /**
     * Host activity, asked by addRecord to refresh its undo and redo button state.
     */
    private NewActivity activity;

    public String excelFileName;
    /**
     * Upper font size index for the current label dimensions, recomputed on every refresh.
     */
    public int maxFontSizeIndex;

    /**
     * refresh runs before the paints are built, so widthPx, heightPx and the offsets are ready
     * before the first draw.
     */
    public LabelView(Context context, Label label) {
        super(context);
        // The context must be a NewActivity, or this cast throws ClassCastException.
        activity = (NewActivity) context;
        refresh(label);
        initColorPaint();
        initPaint();
        // Reusable rectangle for drawContentDashedBox, so no new object is allocated on each
        // frame.
        rectF = new RectF();
    }

    public Label getLabel() {
        return label;
    }

    /**
     * Unlike refresh, this leaves widthPx, heightPx, the margin offsets and maxFontSizeIndex
     * unchanged.
     */
    public void setLabel(Label label) {
        this.label = label;
        // Clears the selection through the static view held in DrawArea.labelView rather than
        // through this instance.
        DrawArea.labelView.cancelAllElementSelected();
    }

    public void setOnElementSelectedListener(LabelView.OnElementSelectedListener onElementSelectedListener) {
        this.onElementSelectedListener = onElementSelectedListener;
    }

    public void setOnElementClickListener(LabelView.onElementClickListener onElementClickListener) {
        this.onElementClickListener = onElementClickListener;
    }


    public int getWidthPx() {
        return widthPx;
    }

    public int getHeightPx() {
        return heightPx;
    }

    /**
     * Example: Width 40 with scale 1.5 gives 40 × 8 × 1.5 = 480 px; with mirrorLabelType 2 that
     * becomes 240 px, since only one half of the label is shown.
     */
    public void refresh(Label labelInfo) {
        label = labelInfo;
        float widthPir = this.label.Width * 8;
        float heightPir = this.label.Height * 8;

        widthPir = widthPir * this.label.scale;
        heightPir = heightPir * this.label.scale;
        if (this.label.mirrorLabelType == 1) {
            heightPir = heightPir / 2.0f;
        } else if (this.label.mirrorLabelType == 2) {
            widthPir = widthPir / 2.0f;
        }

        widthPx = (int) widthPir;
        heightPx = (int) heightPir;

        // Index 0 is the horizontal margin and index 1 the vertical one, as drawContentDashedBox
        // and alignViews use them.
        float[] sideLineDistance = this.label.getSideLineDistance();
        offsetX = sideLineDistance[0];
        offsetY = sideLineDistance[1];

        //刷新字体大小数值
        maxFontSizeIndex = Global.getMaxFontSizeIndex(labelInfo.Width,labelInfo.Height);
    }


    /**
     * White fill used for the blank label card when no bitmap is cached.
     */
    private void initColorPaint() {
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
        colorPaint.setColor(Color.WHITE);
        colorPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Dashed 3 px black stroke, with 5 px drawn and 5 px skipped, shared by the margin box and the
     * selection guide lines.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.black2));
        mPaint.setStrokeWidth(3f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    /**
     * Runs before onTouchEvent, so the hit test and userAction are set before actionDown records
     * the points.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On a locked label the down event is refused; returning false means this view
                // gets no further events from that gesture.
                if (label.isLock == 1) {
                    cancelAllElementSelected();
                    return false;
                }

                // Picks the element under the finger and sets userAction to zoom, delete, touch or
                // unselected as a side effect.
                currentTouchElement = getSelectedElementAndSetUserAction(event.getX(), event.getY());
                if (currentTouchElement != null) {
                    // While an element is under the finger, parent views may not take over the
                    // gesture, so drags are not stolen for scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
                LogUtils.d(Tag, "dispatchTouchEvent Action_OutSize");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.d(Tag, "dispatchTouchEvent Action_Cancel");
                break;
            // A second finger hands the gesture back to the parent. ZOOM_LABEL has no case in
            // actionMove or actionUp, so moves do nothing here until the release resets the state.
            case MotionEvent.ACTION_POINTER_DOWN:
                userAction = UserAction.ZOOM_LABEL;
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Always returns true so the view keeps receiving the move and up events of any gesture it has
     * accepted.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
            case MotionEvent.ACTION_OUTSIDE:
                LogUtils.d(Tag, "onTouchEvent Action_OutSize");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.d(Tag, "onTouchEvent Action_Cancel");
                break;
        }
        return true;
    }

    /**
     * Both points start at the down position, so the first move delta is measured from where the
     * finger landed.
     */
    private void actionDown(MotionEvent event) {
        lastDownPoint.x = event.getX();
        lastDownPoint.y = event.getY();
        lastMovePoint.x = lastDownPoint.x;
        lastMovePoint.y = lastDownPoint.y;
    }

    /**
     * True once the pointer is more than 1 px from the down point on either axis; for example, a
     * down at (100,100) and a move to (101.5,100) counts as a move.
     */
    private boolean isMovedElement(float moveX, float moveY) {
        return moveX < lastDownPoint.x - 1
                || moveX > lastDownPoint.x + 1
                || moveY < lastDownPoint.y - 1
                || moveY > lastDownPoint.y + 1;
    }

    /**
     * Handles one move event for the state chosen on down; lastMovePoint is always updated at the
     * end, so each step applies only the distance since the previous event.
     */
    private void actionMove(MotionEvent event) {
        switch (userAction) {
            // The move that crosses the threshold only switches to MOVE_ELEMENT and fixes the
            // selection; the element starts moving on the next event.
            case TOUCH_ELEMENT:
                if (isMovedElement(event.getX(), event.getY())) {
                    userAction = UserAction.MOVE_ELEMENT;

                    // In single-select mode only the touched element stays selected; in
                    // multi-select mode it is added to the existing selection, and every element's
                    // selecting state is turned off.
                    if (label.isMunSelect == 0) {
                        for (Element element : label.elements) {
                            element.isselected = element == currentTouchElement;
                            element.selecting(false);
                        }
                    } else {
                        currentTouchElement.isselected = true;
                        for (Element element : label.elements) {
                            element.selecting(false);
                        }
                    }
                }
                break;
            case MOVE_ELEMENT:
                // Marks the element as being dragged until actionUp clears the flag.
                currentTouchElement.ismoving = true;
                float moveX = event.getX() - lastMovePoint.x;
                float moveY = event.getY() - lastMovePoint.y;
                // The view is redrawn only if moveElement actually changed a position, so pushing
                // against an edge causes no redraw.
                boolean isAutoMove = moveElement(moveX, moveY);
                if (isAutoMove) {
                    invalidate();
                }
                break;
            // Resizes by the pointer delta, bounded by the view size passed to zoom; locked
            // elements are skipped in both modes.
            case ZOOM_ELEMENT:
                float zoomX = event.getX() - lastMovePoint.x;
                float zoomY = event.getY() - lastMovePoint.y;
                if (label.isMunSelect == 0) {
                    if (currentTouchElement.isLock == 0) {
                        currentTouchElement.zoom(zoomX, zoomY, getWidth(), getHeight());
                    }
                } else {
                    for (Element element : label.elements) {
                        if (element.isLock == 0 && element.isselected) {
                            element.zoom(zoomX, zoomY, getWidth(), getHeight());
                        }
                    }
                }
                invalidate();
                break;
            default:
                break;
        }

        lastMovePoint.x = event.getX();
        lastMovePoint.y = event.getY();
    }

    /**
     * Finishes the gesture: first promotes a repeated tap to a double click, then acts on
     * userAction, then records undo history and resets the state.
     */
    private void actionUp(MotionEvent event) {
        if (userAction == UserAction.TOUCH_ELEMENT) {
            long currentTimeMillis = System.currentTimeMillis();
            // A double click needs the same element in two consecutive gestures with taps at most
            // 500 ms apart; for example, taps at 1000 ms and 1400 ms differ by 400 and qualify.
            if (currentTouchElement == lastTouchElement) {
                if (currentTimeMillis - lastClickTime <= 500L) {
                    userAction = UserAction.DOUBLE_CLICK_ELEMENT;
                    // Clearing the time means the next tap cannot pair with this one.
                    lastClickTime = 0;
                } else {
                    lastClickTime = currentTimeMillis;
                }
            } else {
                lastClickTime = currentTimeMillis;
            }
        }

        // Each branch reports the result to the listeners that are set; null listeners are
        // skipped.
        switch (userAction) {
            case DOUBLE_CLICK_ELEMENT:
                if (this.onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(currentTouchElement);
                }
                if (onElementClickListener != null) {
                    onElementClickListener.onDoubleClick(currentTouchElement, lastDownPoint);
                }
                break;
            case TOUCH_ELEMENT:
                // Single-select: the touched element becomes the only selection and is told the
                // tap point; then the listener is told, and the case ends early.
                if (label.isMunSelect == 0) {
                    currentTouchElement.selecting();
                    this.currentTouchElement.isselected = true;
                    this.currentTouchElement.selecting(lastDownPoint.x, lastDownPoint.y);
                    for (Element element : label.elements) {
                        if (element != this.currentTouchElement) {
                            element.isselected = false;
                            element.selecting(false);
                        }
                    }
                    if (this.onElementSelectedListener != null) {
                        this.onElementSelectedListener.onElementSelected(this.currentTouchElement);
                    }
                    break;
                }
                // Multi-select: a tap toggles the touched element, then selected elements are
                // counted to report none, one or many.
                currentTouchElement.isselected = !currentTouchElement.isselected;
                int count = 0;
                Element selectedElement = null;
                for (Element element : label.elements) {
                    element.selecting(false);
                    if (element.isselected) {
                        selectedElement = element;
                        ++count;
                    }
                }
                if (count == 0) {
                    if (this.onElementSelectedListener != null) {
                        onElementSelectedListener.onNothingSelected();
                    }
                } else if (count == 1) {
                    if (this.onElementSelectedListener != null) {
                        onElementSelectedListener.onElementSelected(selectedElement);
                    }
                } else {
                    if (this.onElementSelectedListener != null) {
                        onElementSelectedListener.onElementsSelected();
                    }
                }
                break;

            // Ends a drag; the listener gets the dragged element so it can refresh its editing
            // state.
            case MOVE_ELEMENT:
                this.currentTouchElement.ismoving = false;
                if (this.onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(this.currentTouchElement);
                }
                break;
            case ZOOM_ELEMENT:
                this.currentTouchElement.iszoom = false;
                if (this.onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(this.currentTouchElement);
                }
                break;
            // A tap on empty space clears every selection and notifies onNothingSelected.
            case UNSELECTED_ELEMENT:
                cancelAllElementSelected();
                break;
            // The listener is expected to remove the element. The reference is dropped so no undo
            // record or double-click match refers to it.
            case DELETE_ELEMENT:
                if (onElementClickListener != null) {
                    onElementClickListener.onClickDelete(currentTouchElement);
                    currentTouchElement = null;
                }
                cancelAllElementSelected();
                break;
        }

        // isMunSelect is held at 0 while addRecord runs and then restored, so the recorded label
        // is taken in single-select mode.
        int isMunSel = label.isMunSelect;
        label.isMunSelect = 0;
        // A history entry is added only when a selected element was involved and the Manhattan
        // distance from down to up is over 5 px; for example, (10,10) to (13,14) gives 3 + 4 = 7.
        if (this.currentTouchElement != null && this.currentTouchElement.isselected && (int) (Math.abs(lastDownPoint.x - event.getX()) + Math.abs(lastDownPoint.y - event.getY())) > 5) {
            addRecord();
        }

        label.isMunSelect = isMunSel;
        // Remembered for the double-click check in the next gesture.
        this.lastTouchElement = this.currentTouchElement;
        this.userAction = UserAction.UNSELECTED_ELEMENT;
        this.invalidate();
        this.refreshImage();
    }

    /**
     * Moves the touched element, or the whole selection in multi-select mode, by the delta while
     * keeping it inside the view. Returns whether anything moved.
     */
    private boolean moveElement(float moveX, float moveY) {
        boolean needInvalidate = false;
        // Single-select: each axis is clamped on its own, and a locked element shows a toast
        // instead of moving.
        if (label.isMunSelect == 0) {
            if (currentTouchElement.isLock == 0) {
                float newLeft = currentTouchElement.left + moveX;
                float newTop = currentTouchElement.top + moveY;
                if (moveX < 0) {
                    // An element already at the left edge moves further only if it is wider than
                    // the view, so oversized elements can still be slid across.
                    if (currentTouchElement.left > 0) {
                        if (newLeft < 0) {
                            newLeft = 0;
                        }
                        needInvalidate = true;
                        currentTouchElement.left = newLeft;
                    } else {
                        if (currentTouchElement.width > this.getWidth()) {
                            currentTouchElement.left = newLeft;
                            needInvalidate = true;
                        }
                    }
                } else if (moveX > 0) {
                    // Example: view width 400, element left 350 and width 40, moveX +20; newLeft
                    // would be 370, whose right edge 410 exceeds 400, so left is clamped to 360.
                    if (currentTouchElement.left + currentTouchElement.width < getWidth()) {
                        if (newLeft + currentTouchElement.width > getWidth()) {
                            newLeft = getWidth() - currentTouchElement.width;
                        }
                        needInvalidate = true;
                        currentTouchElement.left = newLeft;
                    } else {
                        if (currentTouchElement.width > this.getWidth()) {
                            currentTouchElement.left = newLeft;
                            needInvalidate = true;
                        }
                    }
                }

                if (moveY < 0) {
                    if (currentTouchElement.top > 0) {
                        if (newTop < 0) {
                            newTop = 0;
                        }
                        needInvalidate = true;
                        currentTouchElement.top = newTop;
                    } else {
                        if (currentTouchElement.height > this.getHeight()) {
                            currentTouchElement.top = newTop;
                            needInvalidate = true;
                        }

                    }
                } else if (moveY > 0) {
                    if (currentTouchElement.top + currentTouchElement.height < this.getHeight()) {
                        if (newTop + currentTouchElement.height > this.getHeight()) {
                            newTop = this.getHeight() - currentTouchElement.height;
                        }
                        needInvalidate = true;
                        currentTouchElement.top = newTop;
                    } else {
                        if (currentTouchElement.height > this.getHeight()) {
                            currentTouchElement.top = newTop;
                            needInvalidate = true;
                        }
                    }
                }
            } else {
                TubeToast.show(getContext().getString(R.string.lock_move_context));
            }
        } else {
            // The group box starts from the touched element and grows to cover every unlocked
            // selected element; all of them are then moved as one block.
            RectF multipleRectF = new RectF(currentTouchElement.left, currentTouchElement.top, currentTouchElement.left + currentTouchElement.width, currentTouchElement.top + currentTouchElement.height);
            for (Element element : label.elements) {
                if (element.isLock == 0 && element.isselected) {
                    multipleRectF.left = Math.min(multipleRectF.left, element.left);
                    multipleRectF.top = Math.min(multipleRectF.top, element.top);
                    multipleRectF.right = Math.max(multipleRectF.right, element.left + element.width);
                    multipleRectF.bottom = Math.max(multipleRectF.bottom, element.top + element.height);
                }
            }

            // The box is computed once before this loop, so every element is clamped against the
            // same group edges.
            for (Element element : label.elements) {
                if (element.isLock == 0 && element.isselected) {
                    float newLeft = multipleRectF.left + moveX;
                    float newTop = multipleRectF.top + moveY;
                    if (moveX < 0) {
                        if (multipleRectF.left > 0) {
                            if (newLeft < 0) {
                                // Example: group left 5 and moveX −10; newLeft −5 is below 0, so
                                // each element shifts by −5 and the group ends exactly at 0.
                                element.left -= multipleRectF.left;
                            } else {
                                element.left += moveX;
                            }
                            needInvalidate = true;
                        } else {
                            if (multipleRectF.width() > this.getWidth()) {
                                element.left += moveX;
                                needInvalidate = true;
                            }
                        }
                    } else if (moveX > 0) {
                        if (multipleRectF.right < getWidth()) {
                            if (newLeft + multipleRectF.width() > getWidth()) {
                                // Shifts by only the space left on the right, so the group's right
                                // edge lands exactly on the view width.
                                element.left += (getWidth() - multipleRectF.right);
                            } else {
                                element.left += moveX;
                            }
                            needInvalidate = true;
                        } else {
                            if (multipleRectF.width() > this.getWidth()) {
                                // Each element shifts by the move delta, so every element keeps
                                // its offset inside the group on this axis; the same holds for
                                // top further down.
                                element.left += moveX;
                                needInvalidate = true;
                            }
                        }
                    }

                    // Vertical branches that apply no shift use continue, which skips the
                    // needInvalidate assignment further down; horizontal branches set the flag
                    // themselves.
                    if (moveY < 0) {
                        if (multipleRectF.top > 0) {
                            if (newTop < 0) {
                                element.top -= multipleRectF.top;
                            } else {
                                element.top += moveY;
                            }
                        } else {
                            if (multipleRectF.height() > this.getHeight()) {
                                element.top += moveY;
                            } else {
                                continue;
                            }

                        }
                    } else if (moveY > 0) {
                        // Mirrors the horizontal case: clamp the group's bottom to the view
                        // height, or allow moving only when the group is taller than the view.
                        if (multipleRectF.bottom < this.getHeight()) {
                            if (newTop + multipleRectF.height() > this.getHeight()) {
                                element.top += (getHeight() - multipleRectF.bottom);
                            } else {
                                element.top += moveY;
                            }
                        } else {
                            if (multipleRectF.height() > this.getHeight()) {
                                element.top += moveY;
                            } else {
                                continue;
                            }
                        }
                    } else {
                        // With no vertical delta there is nothing more to do for this element.
                        continue;
                    }
                    // Reached only when a vertical shift was applied to this element.
                    needInvalidate = true;
                }
            }
        }
        return needInvalidate;
    }


    /**
     * Searches from the last element to the first, so the element drawn on top wins.
     */
    private Element getSelectedElementAndSetUserAction(float touchX, float touchY) {
        Element e = null;
        // Scale and delete icons are hit-tested only on selected elements and return immediately,
        // ahead of any body hit.
        for (int i = label.elements.size() - 1; i >= 0; i--) {
            Element element = label.elements.get(i);

            if (element.isselected && element.isClickScaleIconRectF(touchX, touchY)) {
                userAction = UserAction.ZOOM_ELEMENT;
                element.iszoom = true;
                return element;
            }
            if (element.isselected && element.isClickDeleteIconRectF(touchX, touchY)) {
                userAction = UserAction.DELETE_ELEMENT;
                return element;
            }

            // Shape and table bodies are set aside: the topmost one is returned only if no other
            // element's body or icon lies under the point.
            if (element.isClickElementRectF(touchX, touchY)) {
                userAction = UserAction.TOUCH_ELEMENT;
                //类型为7或5的元素选中后不立即退出，往后找是否有其他元素，优先选择其他元素
                if (element.type == ElementType.SHAPE || element.type == ElementType.TABLE) {
                    // Keeps the first shape or table found, which is the topmost one in drawing
                    // order.
                    if (e == null) {
                        e = element;
                    }
                } else {
                    return element;
                }
            }
        }

        if (e != null) {
            return e;
        }

        // Nothing was hit, so a release will clear the selection.
        userAction = UserAction.UNSELECTED_ELEMENT;
        return null;
    }

    /**
     * Drops both touch references, so the next tap cannot pair with an earlier one as a double
     * click.
     */
    public void cancelAllElementSelected() {
        currentTouchElement = null;
        lastTouchElement = null;
        for (Element element : label.elements) {
            element.isselected = false;
            element.iszoom = false;
            element.isLastSelected = false;
            // Table elements also have callarray cleared and init called again, before the
            // listener hears that nothing is selected.
            if (element.type == ElementType.TABLE){
                ((TableIndustryElement)element).callarray="";
                element.init();
            }
        }
        if (this.onElementSelectedListener != null) {
            onElementSelectedListener.onNothingSelected();
        }
    }

    /**
     * Walks the list backwards so removing by index does not skip the element that shifts into the
     * freed slot; selected locked elements are removed too.
     */
    public boolean deleteSelected() {
        boolean needInvalidate = false;
        List<Element> elements = label.elements;
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (elements.get(i).isselected) {
                elements.remove(i);
                needInvalidate = true;
            }
        }
        return needInvalidate;
    }

    /**
     * Counts locked selected elements as well; returns 0 when there is no label or element list.
     */
    public int getSelectedElementSize() {
        int size = 0;
        if (this.label == null || this.label.elements == null) {
            return size;
        }
        for (Element element : this.label.elements) {
            if (element.isselected) {
                size++;
            }
        }
        return size;
    }

    /**
     * Any new edit clears the redo list. The oldest entry is dropped before adding when there are
     * more than 20, so the undo list holds at most 21 snapshots.
     */
    public void addRecord() {
        DrawArea.redoList.clear();
        if (DrawArea.revokeList.size() > 20) {
            DrawArea.revokeList.remove(0);
        }

        try {
            LogUtils.i(Tag, "添加记录");
            // Snapshots the label held by the static DrawArea.labelView. If cloning fails, the
            // error is printed and no entry is added, but the button state is still refreshed.
            DrawArea.revokeList.add(DrawArea.labelView.label.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        activity.refreshRedoAndRevokeStatus();
    }

    /**
     * Draw order matters: gray background, label surface, dashed margins, then the elements on
     * top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtils.d(Tag, "onDraw");
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.gray));
        // For mirror types 1 and 2, only the top or left half of the bitmap is taken, matching the
        // halved widthPx or heightPx set in refresh.
        if (this.currentLabelImage != null) {
            Bitmap bitmap = this.currentLabelImage;
            int sourceWidth = bitmap.getWidth();
            int sourceHeight = bitmap.getHeight();
            if (label.mirrorLabelType == 1) {
                sourceHeight = sourceHeight / 2;
            } else if (label.mirrorLabelType == 2) {
                sourceWidth = sourceWidth / 2;
            }

            Rect rect = new Rect(0, 0, sourceWidth, sourceHeight);
            RectF rectF = new RectF(0, 0, widthPx, heightPx);
            canvas.drawBitmap(bitmap, rect, rectF, null);


        } else {
            // With no cached image the label area is a white card with 20 px rounded corners.
            canvas.drawRoundRect(new RectF(0, 0, widthPx, heightPx), 20, 20, colorPaint);
        }
        drawContentDashedBox(canvas);
        drawElement(canvas);
    }

    private RectF rectF;

    /**
     * Shows the label margins. With both offsets set it draws a rectangle, with one it draws a
     * pair of lines, and with neither it draws nothing.
     */
    private void drawContentDashedBox(Canvas canvas) {
        if (offsetX > 0 && offsetY > 0) {
            float borderWidth = mPaint.getStrokeWidth();
            // Example: offsetX 2 at scale 1 gives 16 px; the left line sits at 16 + 1.5 = 17.5 and
            // the right line at widthPx − 17.5, so the 3 px stroke stays inside the margin.
            float lineSpaceX = offsetX * 8 * label.scale;
            float lineSpaceY = offsetY * 8 * label.scale;
            float left = BigDecimalUtils.add(lineSpaceX, borderWidth / 2f);
            float top = BigDecimalUtils.add(lineSpaceY, borderWidth / 2f);
            float right = BigDecimalUtils.sub(BigDecimalUtils.sub(widthPx, lineSpaceX), borderWidth / 2f);
            float bottom = BigDecimalUtils.sub(BigDecimalUtils.sub(heightPx, lineSpaceY), borderWidth / 2f);
            rectF.set(left, top, right, bottom);
            canvas.drawRect(rectF, mPaint);
        } else if (offsetX > 0) {
            float borderWidth = mPaint.getStrokeWidth();
            float lineSpaceX = offsetX * 8 * label.scale;
            float left = BigDecimalUtils.add(lineSpaceX, borderWidth / 2f);
            float right = BigDecimalUtils.sub(BigDecimalUtils.sub(widthPx, lineSpaceX), borderWidth / 2f);
            canvas.drawLine(left, 0, left, heightPx, mPaint);
            canvas.drawLine(right, 0, right, heightPx, mPaint);
        } else if (offsetY > 0) {
            float borderWidth = mPaint.getStrokeWidth();
            float lineSpaceY = offsetY * 8 * label.scale;
            float top = BigDecimalUtils.add(lineSpaceY, borderWidth / 2f);
            float bottom = BigDecimalUtils.sub(BigDecimalUtils.sub(heightPx, lineSpaceY), borderWidth / 2f);
            canvas.drawLine(0, top, widthPx, top, mPaint);
            canvas.drawLine(0, bottom, widthPx, bottom, mPaint);
        }
    }

    /**
     * Each element is cast to IndustryElement, so any other Element subclass in the list would
     * throw ClassCastException here.
     */
    public void drawElement(Canvas canvas) {
        if (this.label != null) {
            List<Element> elements = this.label.elements;
            int count = elements.size();
            for (int i = 0; i < count; i++) {
                IndustryElement element = (IndustryElement) elements.get(i);
                element.isShow = true;
                // init is called before every draw, so geometry changed by moves, zooms or
                // alignment is applied on this frame.
                element.init();

                // Selection guides are drawn before the element, so the element paints over them.
                drawElementBaseLine(canvas, element);

                element.draw(canvas);
                // Mirrored elements get a second copy reflected through the label centre, except
                // on mirror types 1 and 2, where only half the label is shown.
                if (element.isMirror && this.label.mirrorLabelType != 1 && this.label.mirrorLabelType != 2) {
                    try {
                        Element clone = element.clone();
                        // Example: widthPx 480, element left 40 and width 100 give a copy left of
                        // 480 − 100 − 40 = 340.
                        clone.left = widthPx - element.width - element.left;
                        // 后续会根据rate将其进行旋转
                        clone.top = heightPx - element.height - element.top;
                        // On cable labels the copy is shifted by the tail length, converted to
                        // pixels, on the axis given by tailDirectionInt 1 to 4; other directions
                        // keep the plain reflection.
                        if (this.label.isCableLabelInt == 1) {
                            if (this.label.tailDirectionInt == 1) {
                                clone.top = heightPx - element.height - element.top + (heightPx / this.label.Height) * (float) this.label.tailLengthDouble;
                            } else if (this.label.tailDirectionInt == 2) {
                                clone.top = widthPx * (this.label.Height - (float) this.label.tailLengthDouble) / this.label.Width - element.height - element.top;
                            } else if (this.label.tailDirectionInt == 3) {
                                clone.left = widthPx - element.width - element.left + (widthPx / this.label.Width) * (float) this.label.tailLengthDouble;
                            } else if (this.label.tailDirectionInt == 4) {
                                clone.left = heightPx * (this.label.Width - (float) this.label.tailLengthDouble) / this.label.Height - element.width - element.left;
                            }
                        }
                        // 旋转角度转换：0<->180，90<->270
                        if (element.rate == 0) {
                            // Each listed rotation turns by 180 degrees; any other rate keeps the
                            // value copied from the original.
                            clone.rate = 180;
                        } else if (element.rate == 90) {
                            clone.rate = 270;
                        } else if (element.rate == 180) {
                            clone.rate = 0;
                        } else if (element.rate == 270) {
                            clone.rate = 90;
                        }
                        // 重新赋值字号属性
                        clone.setFontSize();
                        // setFontSize and init run again on the copy so its size and geometry
                        // match the new rotation before it is drawn.
                        clone.init();
                        clone.draw(canvas);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * For a selected element, draws four dashed lines across the whole view along its edges, inset
     * by half the stroke, to show alignment with other elements.
     */
    private void drawElementBaseLine(Canvas canvas, IndustryElement element) {
        if (element.isselected) {
            float borderWidth = mPaint.getStrokeWidth();
            canvas.drawLine(element.left + borderWidth / 2f, 0, element.left + borderWidth / 2f, getHeight(), mPaint);
            canvas.drawLine(element.left + element.width - borderWidth / 2f, 0, element.left + element.width - borderWidth / 2f, getHeight(), mPaint);

            canvas.drawLine(0, element.top + borderWidth / 2f, getWidth(), element.top + borderWidth / 2f, mPaint);
            canvas.drawLine(0, element.top + element.height - borderWidth / 2f, getWidth(), element.top + element.height - borderWidth / 2f, mPaint);
        }
    }

    public void refreshImage() {
    }

    /**
     * Raised from actionUp: onClickDelete when a delete icon is tapped, onDoubleClick with the
     * down point when an element is double-tapped.
     */
    public interface onElementClickListener {
        void onClickDelete(Element element);

        void onDoubleClick(Element element, PointF pointF);

    }

    /**
     * Tells which of three selection outcomes a gesture produced: one element, several, or none.
     */
    public interface OnElementSelectedListener {
        void onElementSelected(Element element);

        void onElementsSelected();

        void onNothingSelected();
    }

    /**
     * 排列
     *
     * @param type 0：居中，1：左对齐，2：右对齐，3：垂直居中，4：上对齐，5下对齐，6：水平等距分布，7：垂直等距分布
     */
    public void alignViews(int type) {
        // Margins used by the single-element left and right alignments, scaled by 8 and the label
        // scale.
        float[] sideLineDistance = label.getSideLineDistance();
        switch (type) {
            case 0: {
                // getSelectedElementSize also counts locked elements, so the group branch can be
                // taken and then exit when fewer than two unlocked ones are selected.
                if (getSelectedElementSize() > 1) {
                    // 选中两个及以上时，定最大元素为基准
                    List<Element> list = new ArrayList<>();
                    Element max = null;
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;

                        if (max == null) {
                            max = element;
                        } else {
                            // The widest element is the anchor; on a tie the earlier one in the
                            // list is kept.
                            if (max.width < element.width) {
                                max = element;
                            }
                        }
                        list.add(element);
                    }
                    if (list.size() < 2 || max == null) {
                        break;
                    }

                    //排列最大框的中心坐标
                    float center = max.left + max.width / 2;
                    // Example: widest element at left 100 and width 200 gives centre 200, so an
                    // element of width 50 gets left 175.
                    for (Element element : list) {
                        element.left = center - element.width / 2;
                    }
                } else {
                    // 选中1个或未选中时以label为基准居中
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;
                        // With one or no selection, each unlocked selected element is centred on
                        // the label width.
                        element.left = (widthPx - element.width) / 2;
                    }
                }
                break;
            }
            case 1: {
                if (getSelectedElementSize() > 1) {
                    // 选中两个及以上时，定最最左边的元素为基准
                    List<Element> list = new ArrayList<>();
                    Element leftElement = null;
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;

                        if (leftElement == null) {
                            leftElement = element;
                        } else {
                            if (leftElement.left > element.left) {
                                leftElement = element;
                            }
                        }
                        list.add(element);
                    }
                    if (list.size() < 2 || leftElement == null) {
                        break;
                    }

                    // 遍历排列左对齐
                    for (Element element : list) {
                        element.left = leftElement.left;
                    }
                } else {
                    // 选中1个或未选中时以label为基准对齐
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;
                        // A single element is aligned to the left margin, not to the edge of the
                        // view.
                        element.left = BigDecimalUtils.mul(sideLineDistance[0], 8, DrawArea.labelView.getLabel().scale);
                    }
                }
                break;
            }
            case 2: {
                if (getSelectedElementSize() > 1) {
                    // 选中两个及以上时，定最最右边的元素为基准
                    List<Element> list = new ArrayList<>();
                    Element rightElement = null;
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;

                        if (rightElement == null) {
                            rightElement = element;
                        } else {
                            // The anchor is the element whose right edge is furthest right; the
                            // others keep their widths and share that right edge.
                            if (rightElement.left + rightElement.width < element.left + element.width) {
                                rightElement = element;
                            }
                        }
                        list.add(element);
                    }
                    if (list.size() < 2 || rightElement == null) {
                        break;
                    }

                    // 遍历排列右对齐
                    for (Element element : list) {
                        element.left = rightElement.left + rightElement.width - element.width;
                    }
                } else {
                    // 选中1个或未选中时以label为基准对齐
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;
                        // Places the right edge at the label width minus the right margin.
                        element.left = widthPx - element.width - BigDecimalUtils.mul(sideLineDistance[0], 8, DrawArea.labelView.getLabel().scale);
                    }
                }
                break;
            }
            case 3: {
                if (getSelectedElementSize() > 1) {
                    // 选中两个及以上时，定最最高的元素为基准
                    List<Element> list = new ArrayList<>();
                    Element maxHeightElement = null;
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;

                        if (maxHeightElement == null) {
                            maxHeightElement = element;
                        } else {
                            if (maxHeightElement.height < element.height) {
                                maxHeightElement = element;
                            }
                        }
                        list.add(element);
                    }
                    if (list.size() < 2 || maxHeightElement == null) {
                        break;
                    }

                    //居中排列
                    float top = maxHeightElement.top + maxHeightElement.height / 2;
                    // All elements are centred on the vertical centre of the tallest element.
                    for (Element element : list) {
                        element.top = top - element.height / 2;
                    }
                } else {
                    // 选中1个或未选中时以label为基准居中
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;
                        element.top = (heightPx - element.height) / 2;
                    }
                }
                break;
            }
            case 4: {
                if (getSelectedElementSize() > 1) {
                    // 选中两个及以上时，定最顶部的元素为基准
                    List<Element> list = new ArrayList<>();
                    Element topElement = null;
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;

                        if (topElement == null) {
                            topElement = element;
                        } else {
                            if (topElement.top > element.top) {
                                topElement = element;
                            }
                        }
                        list.add(element);
                    }
                    if (list.size() < 2 || topElement == null) {
                        break;
                    }

                    // 遍历排列上对齐
                    for (Element element : list) {
                        element.top = topElement.top;
                    }
                } else {
                    // 选中1个或未选中时以label为基准对齐
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;
                        // Top alignment for one element uses a fixed 8 px inset rather than the
                        // side line margin.
                        element.top = 8;
                    }
                }
                break;
            }
            case 5: {
                if (getSelectedElementSize() > 1) {
                    // 选中两个及以上时，定最底部的元素为基准
                    List<Element> list = new ArrayList<>();
                    Element bottomElement = null;
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;

                        if (bottomElement == null) {
                            bottomElement = element;
                        } else {
                            if (bottomElement.top + bottomElement.height < element.top + element.height) {
                                bottomElement = element;
                            }
                        }
                        list.add(element);
                    }
                    if (list.size() < 2 || bottomElement == null) {
                        break;
                    }

                    // 遍历排列下对齐
                    for (Element element : list) {
                        element.top = bottomElement.top + bottomElement.height - element.height;
                    }
                } else {
                    // 选中1个或未选中时以label为基准对齐
                    for (Element element : label.elements) {
                        if (!element.isselected || element.isLock == 1)
                            continue;
                        // Bottom alignment likewise keeps a fixed 8 px gap from the label's
                        // bottom.
                        element.top = heightPx - element.height - 8;
                    }
                }
                break;
            }
            case 6: {
                // Horizontal distribution needs at least three unlocked selected elements; the
                // leftmost and rightmost stay in place.
                List<Element> list = new ArrayList<>();
                for (Element element : label.elements) {
                    if (!element.isselected || element.isLock == 1)
                        continue;
                    list.add(element);
                }
                if (list.size() < 3) {
                    break;
                }

                // 获取总宽度
                float totalWidth = 0;
                // Sum of all widths; the last element's width is subtracted below, since only the
                // space before its left edge is shared out.
                for (Element element : list) {
                    totalWidth += element.width;
                }

                // 左边距从小到大排序
                for (int i = 0; i < list.size() - 1; i++) {
                    // Exchange sort by left edge, so list order runs from left to right.
                    for (int j = i + 1; j < list.size(); j++) {
                        if (list.get(i).left > list.get(j).left) {
                            Element element = list.get(i);
                            list.set(i, list.get(j));
                            list.set(j, element);
                        }
                    }
                }

                Element first = list.get(0);
                Element end = list.get(list.size() - 1);
                // Example: lefts 0, 30, 100 with widths 10, 20, 10 give total 40 and a free space
                // of 100 − 0 − (40 − 10) = 70; zero or less means the elements overlap, so a toast
                // is shown.
                float centerDistance = (end.left - first.left) - (totalWidth - end.width);
                if (centerDistance <= 0) {
                    TubeToast.show(R.string.element_width_and_greater_than_label_width);
                    break;
                }

                // 获取距离平均距离
                float average = centerDistance / (list.size() - 1);

                // 遍历赋予left
                for (int i = 1; i < list.size(); i++) {
                    // With the example's gap 70 / 2 = 35, the middle element gets 0 + 10 + 35 =
                    // 45, and the last gets 45 + 20 + 35 = 100, its unchanged position.
                    Element e = list.get(i);
                    float left = 0;
                    // Rebuilds the running position from the first element for each index, adding
                    // each earlier width plus one gap.
                    for (int j = 0; j < i; j++) {
                        float width;
                        if (j == 0) {
                            left = list.get(0).left;
                            width = list.get(0).width;
                        } else {
                            width = list.get(j).width;
                        }
                        left = left + width + average;
                    }
                    e.left = left;
                }

                break;
            }
            case 7: {
                // Vertical distribution works like case 6, using top and height in place of left
                // and width.
                List<Element> list = new ArrayList<>();
                for (Element element : label.elements) {
                    if (!element.isselected || element.isLock == 1)
                        continue;
                    list.add(element);
                }
                if (list.size() < 3) {
                    break;
                }

                // 获取总高度
                float totalHeight = 0;
                for (Element element : list) {
                    totalHeight += element.height;
                }

                // 上边距从小到大排序
                for (int i = 0; i < list.size() - 1; i++) {
                    for (int j = i + 1; j < list.size(); j++) {
                        if (list.get(i).top > list.get(j).top) {
                            Element element = list.get(i);
                            list.set(i, list.get(j));
                            list.set(j, element);
                        }
                    }
                }

                Element first = list.get(0);
                Element end = list.get(list.size() - 1);
                // Free vertical space between the top element and the top of the last one, after
                // the other heights; zero or less shows a toast and changes nothing.
                float centerDistance = (end.top - first.top) - (totalHeight - end.height);
                if (centerDistance <= 0) {
                    TubeToast.show(R.string.element_height_and_greater_than_gap_height);
                    break;
                }

                // 获取距离平均距离
                float average = centerDistance / (list.size() - 1);

                // 遍历赋予top
                for (int i = 1; i < list.size(); i++) {
                    Element e = list.get(i);
                    float top = 0;
                    for (int j = 0; j < i; j++) {
                        float height;
                        if (j == 0) {
                            top = list.get(0).top;
                            height = list.get(0).height;
                        } else {
                            height = list.get(j).height;
                        }
                        top = top + height + average;
                    }
                    // The last element ends at its original top, so only the inner elements move.
                    e.top = top;
                }

                break;
            }
        }
    }

    /**
     * 上下左右移动
     *
     * @param moveType 0: 左，1：上，2：右，3：下
     */
    public void moveViews(int moveType) {
        // Nudges every unlocked selected element by 0.1 × 8 × scale px, for example 0.8 px at
        // scale 1. There is no clamping to the view, unlike drags.
        float move = BigDecimalUtils.mul(0.1f, 8, label.scale);
        // Direction codes are 0 left, 1 up, 2 right and 3 down; any other value moves nothing.
        switch (moveType) {
            case 0: {
                for (Element element : label.elements) {
                    if (!element.isselected || element.isLock == 1)
                        continue;
                    element.left = BigDecimalUtils.sub(element.left, move);
                }
                break;
            }
            case 2: {
                for (Element element : label.elements) {
                    if (!element.isselected || element.isLock == 1)
                        continue;
                    element.left = BigDecimalUtils.add(element.left, move);
                }
                break;
            }
            case 1: {
                for (Element element : label.elements) {
                    if (!element.isselected || element.isLock == 1)
                        continue;
                    element.top = BigDecimalUtils.sub(element.top, move);
                }
                break;
            }
            case 3: {
                for (Element element : label.elements) {
                    if (!element.isselected || element.isLock == 1)
                        continue;
                    element.top = BigDecimalUtils.add(element.top, move);
                }
                break;
            }
        }
    }
}
