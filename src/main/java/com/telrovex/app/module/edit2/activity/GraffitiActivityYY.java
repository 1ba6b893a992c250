/*
 * Hosts a full-size drawing view and maps the screen's buttons onto it: size buttons set the
 * stroke width, the function group switches pen and eraser, two buttons undo and redo, and carry
 * out exports the drawing. GraffitiView records each touch gesture as a Stroke with its own Paint,
 * so width and mode changes affect only later strokes. Undo moves the last stroke onto a second
 * list and redo moves it back; starting a new stroke clears that list. Export redraws every stroke
 * into a bitmap and crops it to the pen strokes.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Doodle screen of the family editor. The user draws black strokes (or white eraser strokes) on a
 * white canvas; "carry out" saves the drawn part as a PNG and returns its path as
 * "key_image_path", which NewActivityYY adds to the label as a logo element.
 */
public class GraffitiActivityYY extends BKBaseActivity {
    @BindView(R.id.fl_graffiti)
    FrameLayout flGraffiti;
    @BindView(R.id.rb_select_brush_size1)
    RadioButton rbSelectBrushSize1;
    @BindView(R.id.rb_select_brush_size2)
    RadioButton rbSelectBrushSize2;
    @BindView(R.id.rb_select_brush_size3)
    RadioButton rbSelectBrushSize3;
    @BindView(R.id.rb_select_brush_size4)
    RadioButton rbSelectBrushSize4;
    @BindView(R.id.rb_select_brush_size5)
    RadioButton rbSelectBrushSize5;
    @BindView(R.id.rg_brush_function)
    RadioGroup rgBrushFunction;

    /**
     * The value stored under this key is the absolute path of the saved PNG.
     */
    public static final String KEY_IMAGE_PATH = "key_image_path";

    /**
     * Brush widths in dp for the five size buttons, thinnest first.
     */
    private static final int[] BRUSH_SIZES = {2, 4, 6, 8, 10};

    private GraffitiView graffitiView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_graffiti_yy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        graffitiView = new GraffitiView(this);
        // Built in code and added to fill the frame, so the drawing area and the exported bitmap
        // take the frame's size.
        flGraffiti.addView(graffitiView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Replaces the view's default width of 4 px with the thinnest size, 2 dp converted to
        // pixels, and checks only the first size button.
        selectBrushSize(0);

        // The first function button draws with the pen, the second one erases.
        rgBrushFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_brush_function1) {
                    graffitiView.setEraser(false);
                } else if (checkedId == R.id.rb_brush_function2) {
                    graffitiView.setEraser(true);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks the size button at index and unchecks the others, then sets the brush width.
     */
    private void selectBrushSize(int index) {
        // The five buttons are checked by hand here, so exactly the one at index stays checked.
        RadioButton[] buttons = {rbSelectBrushSize1, rbSelectBrushSize2, rbSelectBrushSize3, rbSelectBrushSize4, rbSelectBrushSize5};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setChecked(i == index);
        }
        // index must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
        graffitiView.setStrokeWidth(DpUtil.dip2px(this, BRUSH_SIZES[index]));
    }

    @OnClick({R.id.iv_back, R.id.btn_carry_out, R.id.rl_select_brush_size1, R.id.rl_select_brush_size2, R.id.rl_select_brush_size3,
            R.id.rl_select_brush_size4, R.id.rl_select_brush_size5, R.id.iv_back_off, R.id.iv_revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // No result is set on this path, so the caller receives RESULT_CANCELED.
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_carry_out:
                carryOut();
                break;
            case R.id.rl_select_brush_size1:
                selectBrushSize(0);
                break;
            case R.id.rl_select_brush_size2:
                selectBrushSize(1);
                break;
            case R.id.rl_select_brush_size3:
                selectBrushSize(2);
                break;
            case R.id.rl_select_brush_size4:
                selectBrushSize(3);
                break;
            case R.id.rl_select_brush_size5:
                selectBrushSize(4);
                break;
            case R.id.iv_revoke://撤销
                // undo returns false when there is no stroke left, which shows the toast instead.
                if (!graffitiView.undo()) {
                    TubeToast.show(R.string.revoke_list_empty);
                }
                break;
            case R.id.iv_back_off://恢复
                if (!graffitiView.redo()) {
                    TubeToast.show(R.string.redo_list_empty);
                }
                break;
        }
    }

    /**
     * Saves the drawing and returns its path. With nothing drawn the screen just closes, and the
     * editor adds nothing.
     */
    private void carryOut() {
        // Null when the view has no size yet or no pen stroke remains.
        Bitmap bitmap = graffitiView.createDrawnBitmap();
        if (bitmap == null) {
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        // The millisecond time makes each export's file name new; when no file comes back, no
        // result is set and the caller sees a cancel.
        File file = BitmapUtils.saveBitmapFile(bitmap, "graffiti_" + System.currentTimeMillis() + ".png");
        if (file != null) {
            Intent intent = new Intent();
            intent.putExtra(KEY_IMAGE_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, intent);
        }
        FinishActivityManager.getManager().finishActivity(this);
    }

    /**
     * Drawing surface: keeps every stroke so strokes can be undone and redone.
     */
    static class GraffitiView extends View {
        /**
         * Strokes in drawing order; later strokes paint over earlier ones, which is how eraser
         * strokes hide pen strokes.
         */
        private final List<Stroke> strokes = new ArrayList<>();
        /**
         * Redo stack: the most recently undone stroke is last.
         */
        private final List<Stroke> undone = new ArrayList<>();
        /**
         * The stroke of the gesture in progress; null between gestures.
         */
        private Stroke current;
        private float strokeWidth = 4;
        private boolean eraser = false;

        GraffitiView(Context context) {
            super(context);
        }

        void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }

        void setEraser(boolean eraser) {
            this.eraser = eraser;
        }

        boolean undo() {
            if (strokes.isEmpty()) {
                return false;
            }
            // Taking the last element makes undo remove strokes newest first.
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
            return true;
        }

        boolean redo() {
            if (undone.isEmpty()) {
                return false;
            }
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Width and mode are fixed when the stroke starts, so later changes do not
                    // alter strokes already drawn.
                    current = new Stroke(strokeWidth, eraser);
                    current.path.moveTo(x, y);
                    // A tap without movement still leaves a dot.
                    current.path.lineTo(x + 0.1f, y);
                    // Added at once, so the stroke is visible and undoable while it is still being
                    // drawn.
                    strokes.add(current);
                    // A new stroke drops the redo history; redoing an older stroke after it would
                    // put it back out of order.
                    undone.clear();
                    invalidate();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Guards against a move event arriving without a preceding down.
                    if (current != null) {
                        current.path.lineTo(x, y);
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The finished stroke stays in strokes; only the reference to it is dropped.
                    current = null;
                    return true;
            }
            // Other actions, such as extra pointers, fall through to View's handling.
            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawStrokes(canvas);
        }

        private void drawStrokes(Canvas canvas) {
            // Eraser strokes are white paint on this white fill, not transparency, so erased areas
            // only look empty.
            canvas.drawColor(Color.WHITE);
            for (Stroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }

        /**
         * Renders the strokes on white and crops to the area the pen strokes cover; null when no
         * pen stroke is left.
         */
        Bitmap createDrawnBitmap() {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return null;
            }
            RectF bounds = null;
            RectF strokeBounds = new RectF();
            for (Stroke stroke : strokes) {
                // Eraser strokes are skipped so they never widen the crop; a drawing of eraser
                // strokes only yields null.
                if (stroke.eraser) {
                    continue;
                }
                // Path bounds cover the geometry only, so they are grown by half the stroke width.
                // A tap at (50, 50) with width 12 gives path bounds 50..50.1 by 50..50, grown to
                // 44..56.1 by 44..56.
                stroke.path.computeBounds(strokeBounds, true);
                float half = stroke.paint.getStrokeWidth() / 2;
                strokeBounds.inset(-half, -half);
                if (bounds == null) {
                    bounds = new RectF(strokeBounds);
                } else {
                    bounds.union(strokeBounds);
                }
            }
            if (bounds == null) {
                return null;
            }
            // The whole view is rendered first, including eraser strokes, so erased parts stay
            // white inside the crop.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            drawStrokes(new Canvas(bitmap));
            // floor and ceil round outward so no pen pixel is cut, and the clamps keep the crop
            // inside the bitmap when a stroke runs off the view.
            int left = Math.max(0, (int) Math.floor(bounds.left));
            int top = Math.max(0, (int) Math.floor(bounds.top));
            int right = Math.min(bitmap.getWidth(), (int) Math.ceil(bounds.right));
            int bottom = Math.min(bitmap.getHeight(), (int) Math.ceil(bounds.bottom));
            // Pen strokes lying wholly outside the view leave an empty crop; createBitmap would
            // throw on a zero width or height.
            if (right <= left || bottom <= top) {
                return null;
            }
            return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }
    }

    /**
     * One stroke: its path and the paint it was drawn with (black pen or white eraser).
     */
    static class Stroke {
        final Path path = new Path();
        /**
         * Anti-aliasing smooths the stroke edges.
         */
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final boolean eraser;

        Stroke(float width, boolean eraser) {
            this.eraser = eraser;
            paint.setStyle(Paint.Style.STROKE);
            // Round caps make the short segment added on a tap show as a round dot.
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(width);
            paint.setColor(eraser ? Color.WHITE : Color.BLACK);
        }
    }
}
