/*
 * Shrinks and regrows the first child's height as the user drags vertically. onInterceptTouchEvent
 * claims a move once it passes the touch slop. It does so for an upward drag while any header
 * shows, or for a downward drag while the header is short of full and the listener reports the
 * content at its top. onTouchEvent then follows the finger through setHeaderHeight, and on release
 * or cancel animates to whichever end is nearer. The header and its full height are taken at the
 * first layout, so drags before then change nothing.
 */
package com.melsabex.goodhost.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that collapses when the content is dragged up
 * and opens again when it is dragged down while the content is at its top. On release the header
 * moves smoothly to fully open or fully closed.
 */
public class StickyLayout extends LinearLayout {

    /**
     * Tells whether the content is scrolled to its top, so that a downward drag may open the header.
     */
    public interface OnGiveUpTouchListener {
        boolean isAtTop(MotionEvent event);
    }

    private View header;
    /**
     * Full header height, the upper bound of every height set later.
     */
    private int originalHeaderHeight;
    /**
     * Height the header shows now, kept between 0 and originalHeaderHeight by setHeaderHeight.
     */
    private int headerHeight;
    /**
     * Last y seen by either touch method, so each move applies only the distance since the
     * previous event.
     */
    private int lastY;
    private final int touchSlop;
    private OnGiveUpTouchListener giveUpTouchListener;

    public StickyLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchListener(OnGiveUpTouchListener listener) {
        giveUpTouchListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Captured once only: the layouts that follow each setHeaderHeight must not replace the
        // full height with a shrunk one.
        if (header == null && getChildCount() > 0) {
            header = getChildAt(0);
            originalHeaderHeight = header.getMeasuredHeight();
            headerHeight = originalHeaderHeight;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && header != null) {
            int deltaY = y - lastY;
            // A negative delta is an upward drag; with a slop of 8, a move from 300 to 290 gives
            // -10 and collapses an open header.
            if (deltaY < -touchSlop && headerHeight > 0) {
                lastY = y;
                return true;
            }
            // With no listener set, a downward drag never reopens the header.
            if (deltaY > touchSlop && headerHeight < originalHeaderHeight
                    && giveUpTouchListener != null && giveUpTouchListener.isAtTop(event)) {
                lastY = y;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(headerHeight + y - lastY);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end: with a full height of 200, a release at 101 opens to
                // 200 and one at 100 closes to 0.
                int target = headerHeight > originalHeaderHeight / 2 ? originalHeaderHeight : 0;
                smoothSetHeaderHeight(headerHeight, target);
                break;
        }
        return true;
    }

    private void smoothSetHeaderHeight(int from, int to) {
        int steps = 20;
        new HeightAnimator(this, "StickyLayout", steps, to, from, (to - from) / (float) steps, false).start();
    }

    public void setHeaderHeight(int height) {
        if (header == null) {
            return;
        }
        // Clamps to 0..originalHeaderHeight, so a drag past either end stops there.
        height = Math.max(0, Math.min(height, originalHeaderHeight));
        header.getLayoutParams().height = height;
        header.requestLayout();
        headerHeight = height;
    }

    public void setOriginalHeaderHeight(int height) {
        originalHeaderHeight = height;
    }
}
