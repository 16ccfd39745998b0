/*
 * Keeps a header view outside the child rows, rebinds it after every layout and scroll to the
 * group of the first visible row, and draws it over the rows in dispatchDraw. The client supplies
 * the header once through setOnHeaderUpdateListener and fills it in bindGroupHeader. refreshHeader
 * measures and positions the header, and headerVisible carries its result to the draw step.
 */
package com.melsabex.goodhost.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the first visible group pinned at its top; the
 * next group's row pushes it up as it arrives.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View createPinnedHeader();

        void bindGroupHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private View header;
    private boolean headerVisible;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // The list registers itself as its scroll listener; any later setOnScrollListener call
        // replaces it, and the header then updates only on layout.
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        // The header is created once per listener and a null listener clears it; requestLayout
        // leads to onLayout and so to a first refresh.
        header = listener == null ? null : listener.createPinnedHeader();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the children are placed, so the first visible position and the child tops are
        // current.
        refreshHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null && headerVisible) {
            // Drawn after the rows, so the header sits on top of them.
            drawChild(canvas, header, getDrawingTime());
        }
    }

    private void refreshHeader() {
        if (header == null) {
            return;
        }
        int firstPos = getFirstVisiblePosition();
        // The group is -1 when the first row maps to no group, such as a list header view, and
        // then nothing is drawn.
        int group = getPackedPositionGroup(getExpandableListPosition(firstPos));
        headerVisible = group >= 0;
        if (headerVisible) {
            headerUpdateListener.bindGroupHeader(header, group);
            // The header is not a child of the list, so it is measured here after each bind.
            header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int headerHeight = header.getMeasuredHeight();
            int offset = 0;
            if (group + 1 < getExpandableListAdapter().getGroupCount()
                    && getFlatListPosition(getPackedPositionForGroup(group + 1)) == firstPos + 1) {
                View next = getChildAt(1);
                if (next != null && next.getTop() < headerHeight) {
                    offset = next.getTop() - headerHeight;
                }
            }
            header.layout(0, offset, header.getMeasuredWidth(), offset + headerHeight);
        }
        // Invalidates even when the header is hidden, so a header drawn earlier is cleared.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshHeader();
    }
}
