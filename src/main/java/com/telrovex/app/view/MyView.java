package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView dragged with one finger by translating its image matrix.
 */
public class MyView extends ImageView {
    Matrix matrix;
    Matrix currentMatrix;
    PointF mStartPoin;
    public MyView(Context context) {
        super(context);
        init();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // MATRIX scale type is needed or setImageMatrix has no visible effect.
        setScaleType(ScaleType.MATRIX);

        mStartPoin = new PointF();
        currentMatrix = new Matrix();
        matrix = new Matrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mStartPoin.set(event.getX(), event.getY());
                // The matrix at touch down is the base, so each move applies the total offset from
                // the down point rather than adding up small deltas.
                currentMatrix.set(getImageMatrix());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mStartPoin.x;
                float dy = event.getY() - mStartPoin.y;
                matrix.set(currentMatrix);
                matrix.postTranslate(dx, dy);
                setImageMatrix(matrix);
                break;
            }
        }
        // Consumes every event so MOVE events keep arriving after DOWN.
        return true;
    }
}
