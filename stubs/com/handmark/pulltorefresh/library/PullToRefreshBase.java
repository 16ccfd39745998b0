// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library): a
// vertical LinearLayout around the real scrolling view that turns a downward drag at the top into
// onPullDownToRefresh and an upward drag at the end into onPullUpToRefresh, as the Mode allows.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only four modes here; the library's MANUAL_REFRESH_ONLY and its deprecated alias modes are
     * not defined.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    private boolean refreshing;
    private float downY;
    private boolean readyAtStart;
    private boolean readyAtEnd;
    private final int pullDistance;

    T mRefreshableView;
    final FrameLayout refreshableViewWrapper;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A release after a drag longer than four touch slops starts a refresh here. The library
        // instead moves the content and loading layout with the finger and refreshes when released
        // past the header's size.
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mRefreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Shows or hides the "refreshing" indicator at the start (true) or end (false). */
    protected abstract void showRefreshingIndicator(boolean atStart, boolean show);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final Mode getMode() {
        return mode;
    }

    /**
     * Only OnRefreshListener2 is accepted here; the library also has an overload for the
     * single-method OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        showRefreshingIndicator(true, false);
        showRefreshingIndicator(false, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                readyAtStart = isReadyForPullStart();
                readyAtEnd = isReadyForPullEnd();
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (!refreshing && isEnabled() && refreshListener != null) {
                    if (dy > pullDistance && mode.showHeaderLoadingLayout() && readyAtStart && isReadyForPullStart()) {
                        startRefresh(true);
                    } else if (-dy > pullDistance && mode.showFooterLoadingLayout() && readyAtEnd && isReadyForPullEnd()) {
                        startRefresh(false);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        showRefreshingIndicator(fromStart, true);
        if (fromStart) {
            refreshListener.onPullDownToRefresh(this);
        } else {
            refreshListener.onPullUpToRefresh(this);
        }
    }
}
