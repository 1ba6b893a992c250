/*
 * Draws a divider between the items of a RecyclerView, either from a Drawable or as a solid
 * rectangle filled with a Paint. getItemOffsets reserves the divider's thickness below every item,
 * and onDraw paints a strip after each laid-out child except the last, picking the strip direction
 * from the orientation fixed at construction. The other two constructors first call the
 * two-argument one, which validates the orientation and loads the theme's listDivider, and then
 * replace the drawable and height or add a Paint.
 */
package com.telrovex.app.uitls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的分隔符修饰，使用方式：
 * mRecycleView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
 * 也可通过其它构造方法指定分隔符的 Drawable，或高度和颜色。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * A single-entry attribute array, so obtainStyledAttributes returns the theme's value at index
     * 0.
     */
    private static final int[] ATTRS = new int[]{
            // 系统listDivider的属性
            android.R.attr.listDivider
    };
    /**
     * Set only by the color constructor; while null, no rectangle is painted.
     */
    private Paint mPaint;
    private Drawable mDivider;
    /**
     * Thickness in pixels, used both as the reserved offset and as the painted strip's height or
     * width; stays 2 unless a constructor replaces it.
     */
    private int mDividerHeight = 2;
    private int mOrientation;

    /**
     * 默认分隔符：使用系统 listDivider，高度 2px
     *
     * @param context     Context
     * @param orientation 方向
     */
    public RecycleViewDivider(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = typedArray.getDrawable(0);
        // The TypedArray is returned to its pool only after the drawable has been read from it.
        typedArray.recycle();
    }

    /**
     * 自定义分隔符
     *
     * @param context      Context
     * @param orientation  方向
     * @param drawableId   Drawable 资源
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A drawable with no intrinsic size reports -1 here, and that value then becomes the
        // offset and the strip thickness.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * 自定义分隔符
     *
     * @param context       Context
     * @param orientation   方向
     * @param dividerHeight 分隔符高度（垂直分隔符时则是宽度）
     * @param dividerColor  分隔符颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // mDivider still holds the theme listDivider after this call, so the drawable and the
        // colored rectangle are both painted into the same bounds, with the rectangle last and on
        // top.
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The space is added at the bottom of each item in both orientations.
        outRect.set(0, 0, 0,mDividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * 画横向分隔符
     *
     * @param canvas Canvas
     * @param parent RecycleView
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stopping at childCount-1 leaves no strip after the last attached child, and with zero or
        // one child nothing is drawn; indices count laid-out views, not adapter positions.
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child bottom 300, bottom margin 8 and thickness 2 give a strip from y=308
            // to y=310, spanning the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            /**
             * 有 Drawable 时绘制分割线 Drawable，有 Paint 时绘制自定义颜色的分割线
             */
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    /**
     * 画纵向分隔符
     *
     * @param canvas Canvas
     * @param parent RecycleView
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child right 120, right margin 0 and thickness 2 give a strip from x=120 to
            // x=122, spanning the parent's padded height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerHeight;
            /**
             * 有 Drawable 时绘制分割线 Drawable，有 Paint 时绘制自定义颜色的分割线
             */
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

}
