/*
 * ViewGroup that places up to five children in a fan: child 0 is centred horizontally a fixed
 * distance from the top, and children 1 to 4 sit on a circular arc of fixed radius below the
 * centre of child 0. onMeasure measures all children and sizes the group from their widths and
 * heights. onLayout then positions child 0 first, because its vertical centre becomes the arc's
 * centre for the rest. Children after index 4 are measured but get no position.
 */
package com.melsabex.goodhost.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melsabex.goodhost.config.AppUtils;

public class AssumptionView extends ViewGroup {

    // 每个item的偏移量
    private int itemOffset;
    // 圆的半径
    private int radius;
    // 顶部higt
    private int topMargin;
    // 里面view的中间坐标
    private int centerX;
    /**
     * centerX and centerY are recomputed in every onLayout; centerY holds a valid value only after
     * child 0 has been placed.
     */
    private int centerY;

    public AssumptionView(Context context) {
        this(context, null);
    }

    public AssumptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Called from the three-argument constructor, which the one- and two-argument constructors
     * chain to; the values are used as pixel offsets in onLayout.
     */
    private void initSizes(Context context) {
        // 40dp的偏移量
        itemOffset = AppUtils.dp2px(context, 40);

        // 布局半径
        radius = AppUtils.dp2px(context, 150);
        // 最顶部的间距
        topMargin = AppUtils.dp2px(context, 60);
    }

    public AssumptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initSizes(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AssumptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a default size first, which stays in force when neither dimension
        // is AT_MOST, for example when both are EXACTLY.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children must be measured before getMaxChildWidth and getTotalHeight read their measured
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // 得到父容器对子元素的建议大小以及模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (getChildCount() == 0) {
            // 如果没有子元素大小就是0
            setMeasuredDimension(0, 0);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // The wrap height is the sum of all child heights, as if they were stacked, not the
            // height of the arc layout.
            int mHeight = getTotalHeight();
            setMeasuredDimension(getMaxChildWidth(), mHeight);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            int mHeight = getTotalHeight();
            setMeasuredDimension(widthSize, mHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMaxChildWidth(), heightSize);
        }
    }

    /**
     * 得到所有子元素的最大宽度
     */
    private int getMaxChildWidth() {
        int childCount = getChildCount();
        int maxWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getMeasuredWidth() > maxWidth) {
                maxWidth = childView.getMeasuredWidth();
            }
        }
        return maxWidth;
    }

    /**
     * 得到所有子元素的总高度
     */
    private int getTotalHeight() {
        int childCount = getChildCount();
        int mHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            mHeight += childView.getMeasuredHeight();
        }
        return mHeight;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();

        //原始的中点的坐标
        centerX = getWidth() / 2;

        // Indices are visited in order, so child 0 sets centerY before children 1 to 4 use it.
        for (int i = 0; i < childCount; i++) {

            //中间的图片
            if (i == 0) {
                View childView = getChildAt(0);
                int cWidth = childView.getMeasuredWidth();
                int cHeight = childView.getMeasuredHeight();

                //顶部位置
                int cl = centerX - cWidth / 2;
                int ct = topMargin;
                int cr = cl + cWidth;
                int cb = topMargin + cHeight;

                childView.layout(cl, ct, cr, cb);

                // centerY is the middle of child 0: with topMargin 180px and a 120px-tall child,
                // centerY = 240.
                centerY = verticalCenter(topMargin, cHeight);
            }

            //左上角位置
            if (i == 1) {
                View childView = getChildAt(1);
                int cHeight = childView.getMeasuredHeight();
                int cWidth = childView.getMeasuredWidth();

                // Arc point 30° below horizontal on the left: with radius r, x = centerX - 0.866r
                // and y = centerY + 0.5r. Subtracting itemOffset from both moves the top-left
                // corner up and left, so a child twice itemOffset square is centred on that point.
                // Example with radius 150 and offset 40 in the same units: left = centerX - 169.9,
                // top = centerY + 35.
                double cl = centerX - Math.cos(Math.PI / 6) * radius - itemOffset;
                double ct = centerY + Math.sin(Math.PI / 6) * radius - itemOffset;
                // Coordinates are truncated to int, and the right and bottom edges come from the
                // child's measured size.
                int cr = (int) cl + cWidth;
                int cb = (int) ct + cHeight;

                childView.layout((int) cl, (int) ct, cr, cb);
            }

            //左下角位置
            if (i == 2) {
                View childView = getChildAt(2);
                int cHeight = childView.getMeasuredHeight();
                int cWidth = childView.getMeasuredWidth();

                // 70度
                double cl = centerX - Math.cos(1.2217304763960306) * radius - itemOffset;
                // Same construction at 70°: cos ≈ 0.342 and sin ≈ 0.940, so with radius 150 and
                // offset 40 the top-left is at centerX - 91.3, centerY + 101, lower and nearer the
                // middle than child 1.
                double ct = centerY + Math.sin(1.2217304763960306) * radius - itemOffset;
                int cr = (int) cl + cWidth;
                int cb = (int) ct + cHeight;

                childView.layout((int) cl, (int) ct, cr, cb);
            }

            //右下角位置
            if (i == 3) {
                View childView = getChildAt(3);
                int cHeight = childView.getMeasuredHeight();
                int cWidth = childView.getMeasuredWidth();

                // 70度
                double cl = centerX + Math.cos(1.2217304763960306) * radius - itemOffset;
                double ct = centerY + Math.sin(1.2217304763960306) * radius - itemOffset;
                int cr = (int) cl + cWidth;
                int cb = (int) ct + cHeight;

                childView.layout((int) cl, (int) ct, cr, cb);
            }

            //右上角位置
            if (i == 4) {
                View childView = getChildAt(4);
                int cHeight = childView.getMeasuredHeight();
                int cWidth = childView.getMeasuredWidth();

                // Mirror of child 1 on the right; both tops are centerY + 0.5r - itemOffset, so
                // children 1 and 4 share a row, as do children 2 and 3.
                double cl = centerX + Math.cos(Math.PI / 6) * radius - itemOffset;
                double ct = centerY + Math.sin(Math.PI / 6) * radius - itemOffset;
                int cr = (int) cl + cWidth;
                int cb = (int) ct + cHeight;

                childView.layout((int) cl, (int) ct, cr, cb);
            }

        }

    }

    private int verticalCenter(int top, int cHeight) {
        return top + cHeight / 2;
    }

}
