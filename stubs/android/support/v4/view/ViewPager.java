// Stand-in for the Android Support Library's ViewPager: a ViewGroup showing one page of its
// PagerAdapter at a time. Pages within the offscreen limit (at least 1) of the current item are
// instantiated, laid out side by side at full size and the rest are destroyed; only the current page
// is inside the pager's bounds. A horizontal drag moves the pages and, on release, settles to the
// next/previous page (past half a page or on a fling) or back. setCurrentItem selects a page (with
// a slide when smooth and adjacent) and reports onPageSelected; scroll progress goes to
// onPageScrolled and the page transformer. The pager is given a view id if it has none, so
// FragmentPagerAdapter can add fragments into it.
package android.support.v4.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are kept as ItemInfo entries around curItem: populate creates and destroys them through
 * the adapter, layoutPages places each one relative to curItem, and scrollX holds only the offset
 * from the current page, which settle brings back to 0. Unlike the support ViewPager, where
 * getScrollX() at rest is curItem times the page width, here it is 0 at rest. Touch handling also
 * follows only pointer index 0 rather than tracking the active pointer.
 */
public class ViewPager extends ViewGroup {
    /**
     * These are the same values as the support class's scroll state constants, which are public
     * there; here they are private, so code outside must compare against the raw ints.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private static final class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    private final List<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener listener;
    private PagerAdapter adapter;
    private PageTransformer pageTransformer;
    private int curItem;
    private int offscreenLimit = 1;
    private int scrollState = SCROLL_STATE_IDLE;

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean unableToDrag;
    private ValueAnimator settleAnimator;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // The support ViewPager instead uses a fixed 400 dp per second as its minimum fling
        // velocity; this uses four times the system's scaled minimum.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            endSettle();
            this.adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            scrollTo(0, 0);
        }
        // The support ViewPager assigns no id, and its FragmentPagerAdapter throws when the pager
        // has none; giving one here lets a pager built in code without an id still host fragments.
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
        this.adapter = adapter;
        curItem = 0;
        if (adapter != null) {
            populate();
        }
        requestLayout();
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, isLaidOut());
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        endSettle();
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == curItem && !items.isEmpty()) {
            settle(smoothScroll);
            return;
        }
        int oldItem = curItem;
        curItem = item;
        populate();
        if (oldItem != item) {
            dispatchSelected(item);
        }
        // Keep what is on screen where it is, then slide to the new page when it was a neighbour.
        scrollTo(Math.abs(oldItem - item) == 1 ? getScrollX() + (oldItem - item) * pageWidth() : 0, 0);
        layoutPages();
        // Only adjacent pages slide; a jump of two or more pages lands at once even when smooth is
        // true, whereas the support ViewPager scrolls across the pages in between.
        settle(smoothScroll);
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * The drawing order flag is not honoured; pages are drawn in the order they were added.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit != offscreenLimit) {
            offscreenLimit = limit;
            if (adapter != null) {
                populate();
            }
        }
    }

    private void populate() {
        int count = adapter.getCount();
        int first = Math.max(0, curItem - offscreenLimit);
        int last = (int) Math.min(count - 1L, (long) curItem + offscreenLimit);
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < first || ii.position > last) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        Object current = null;
        for (int pos = first; pos <= last; pos++) {
            ItemInfo ii = infoForPosition(pos);
            if (ii == null) {
                ii = new ItemInfo(adapter.instantiateItem(this, pos), pos);
                items.add(ii);
            }
            if (pos == curItem) {
                current = ii.object;
            }
        }
        adapter.setPrimaryItem(this, curItem, current);
        adapter.finishUpdate(this);
        layoutPages();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        if (adapter == null) {
            return null;
        }
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutPages();
    }

    /**
     * Puts each page one page width per position away from the current one; a child that is no
     * page of the adapter is placed beyond the last page.
     */
    private void layoutPages() {
        int width = pageWidth();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            // The support ViewPager treats non-page children such as a PagerTabStrip as decor
            // views laid out along its edges; here they sit one page past the offscreen range, out
            // of view at rest.
            int offset = ii != null ? ii.position - curItem : offscreenLimit + 1;
            int left = getPaddingLeft() + offset * width;
            child.layout(left, getPaddingTop(), left + width, getPaddingTop() + height);
        }
        transformPages();
    }

    private void transformPages() {
        int width = pageWidth();
        if (pageTransformer == null || width <= 0) {
            return;
        }
        float page = curItem + getScrollX() / (float) width;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = infoForChild(child);
            if (ii != null) {
                pageTransformer.transformPage(child, ii.position - page);
            }
        }
    }

    private void dispatchScrolled() {
        int width = pageWidth();
        if (width <= 0) {
            return;
        }
        float page = curItem + getScrollX() / (float) width;
        int position = (int) Math.floor(page);
        float offset = page - position;
        int offsetPixels = (int) (offset * width);
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageScrolled(position, offset, offsetPixels);
        }
        transformPages();
    }

    private void dispatchSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageSelected(position);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            l.onPageScrollStateChanged(state);
        }
    }

    /**
     * Brings the current page back to rest, sliding when smooth and laid out.
     */
    private void settle(boolean smooth) {
        int from = getScrollX();
        if (!smooth || from == 0 || pageWidth() <= 0) {
            scrollTo(0, 0);
            dispatchScrolled();
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        settleAnimator = ValueAnimator.ofInt(from, 0);
        // The duration is a fixed 250 ms, whatever the distance or fling speed; the support
        // ViewPager derives it from both, up to 600 ms.
        settleAnimator.setDuration(250);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
                dispatchScrolled();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (settleAnimator == animation) {
                    settleAnimator = null;
                    setScrollState(SCROLL_STATE_IDLE);
                }
            }
        });
        settleAnimator.start();
    }

    private void endSettle() {
        if (settleAnimator != null) {
            settleAnimator.end();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        if (direction < 0) {
            return curItem > 0 || getScrollX() > 0;
        }
        return curItem < adapter.getCount() - 1 || getScrollX() < 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !unableToDrag) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        if (canScroll(this, false, (int) dx, (int) ev.getX(), (int) ev.getY())) {
                            unableToDrag = true;
                        } else {
                            startDrag(ev);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        trackVelocity(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        startDrag(ev);
                    }
                }
                if (dragging) {
                    dragBy(lastX - ev.getX());
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    endDrag(velocityTracker.getXVelocity());
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag(0);
                }
                resetTouch();
                break;
            default:
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        endSettle();
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        dragging = false;
        unableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void resetTouch() {
        dragging = false;
        unableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Moves the pages by dx pixels, no further than the neighbouring page that exists.
     */
    private void dragBy(float dx) {
        int width = pageWidth();
        int min = curItem > 0 ? -width : 0;
        int max = curItem < adapter.getCount() - 1 ? width : 0;
        int x = (int) Math.max(min, Math.min(max, getScrollX() + dx));
        scrollTo(x, 0);
        dispatchScrolled();
    }

    private void endDrag(float velocityX) {
        dragging = false;
        int width = pageWidth();
        int scrollX = getScrollX();
        int target = curItem;
        if (width > 0) {
            // The support class needs a minimum fling distance in dp rather than the touch slop,
            // and without a fling it uses a 0.4 or 0.6 page threshold depending on direction
            // rather than half a page.
            if (Math.abs(velocityX) > minFlingVelocity && Math.abs(scrollX) > touchSlop) {
                target = velocityX < 0 ? curItem + 1 : curItem - 1;
            } else if (Math.abs(scrollX) > width / 2) {
                target = scrollX > 0 ? curItem + 1 : curItem - 1;
            }
        }
        setCurrentItem(target, true);
    }

    /**
     * Whether a child under (x, y) can itself scroll horizontally against a drag of dx.
     */
    private boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        return checkV && v.canScrollHorizontally(-dx);
    }
}
