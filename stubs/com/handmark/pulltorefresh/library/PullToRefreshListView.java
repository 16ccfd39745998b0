// Stand-in for Android-PullToRefresh's PullToRefreshListView: holds a real ListView with a loading
// header row (so adapter positions start at 1, as with the library) and a loading footer row.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private TextView headerText;
    private TextView footerText;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        headerText = loadingText(context);
        footerText = loadingText(context);
        listView.addHeaderView(wrap(context, headerText), null, false);
        listView.addFooterView(wrap(context, footerText), null, false);
        return listView;
    }

    private static TextView loadingText(Context context) {
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setVisibility(View.GONE);
        return text;
    }

    private static View wrap(Context context, View child) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    @Override
    protected void showRefreshingIndicator(boolean atStart, boolean show) {
        (atStart ? headerText : footerText).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListAdapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty() || mRefreshableView.getChildCount() == 0) {
            return true;
        }
        // The header row has no height while idle, so the first row after it counts as the top.
        return mRefreshableView.getFirstVisiblePosition() <= 1
                && mRefreshableView.getChildAt(0).getTop() >= mRefreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListAdapter adapter = mRefreshableView.getAdapter();
        int count = mRefreshableView.getChildCount();
        if (adapter == null || adapter.isEmpty() || count == 0) {
            return true;
        }
        // The footer row has no height while idle, so the last row before it counts as the end.
        return mRefreshableView.getLastVisiblePosition() >= adapter.getCount() - 2
                && mRefreshableView.getChildAt(count - 1).getBottom()
                <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    /** Moves the empty view next to the list, as the library does, so it can be pulled too. */
    public void setEmptyView(View emptyView) {
        if (emptyView != null && emptyView.getParent() != refreshableViewWrapper) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            refreshableViewWrapper.addView(emptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mRefreshableView.setEmptyView(emptyView);
    }
}
