/*
 * Hosts the user's orders in four swipeable pages: in progress, unpaid, completed and cancelled.
 * Each page is a fragment in a ViewPager, with a matching tab text above it. onCreate's order
 * matters: views are found first, the fragment list is built before initCursor divides the screen
 * by its size, and the pager gets its adapter before selectInitialTab moves it. Tapping tab i
 * moves the pager to page i, and page changes go to a MyOrderPageChangeListener that is given this
 * activity. An intent "state" of "待付款" opens the unpaid page.
 */
package com.melsabex.goodhost.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.adapter.OrderPagerAdapter;
import com.melsabex.goodhost.fragment.CancelledOrderFragment;
import com.melsabex.goodhost.fragment.CompletedOrderFragment;
import com.melsabex.goodhost.fragment.InProgressOrderFragment;
import com.melsabex.goodhost.fragment.UnpaidOrderFragment;
import com.melsabex.goodhost.listener.BackPressListener;
import com.melsabex.goodhost.listener.PagerSwitchListener;
import com.melsabex.goodhost.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends TitleBarActivity {
    private TextView tabInProgress, tabUnpaid, tabCompleted, tabCancelled;
    int cursorWidth;
    private ViewPager viewPager;
    /**
     * Page order is 0 in progress, 1 unpaid, 2 completed, 3 cancelled; the tab click indices and
     * the initial-tab choice rely on it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    int currentTab;
    private int screenWidth;
    int cursorOffset; // 游标的偏移量
    ImageView cursorView;
    /**
     * Tab texts in the same order as the pages.
     */
    List<TextView> tabViews = new ArrayList<TextView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initTabs();
        createFragments();
        initCursor();
        setupPager();
        setupListeners();
        selectInitialTab();
    }

    private void selectInitialTab() {
        String state = getIntent().getStringExtra("state");
        if (state == null)
            return;

        // Any other state, or none, leaves the pager on page 0.
        if (state.equals("待付款"))
            this.viewPager.setCurrentItem(1);
    }

    private void setupPager() {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(),
                fragments);

        viewPager.setAdapter(adapter);
        // A limit of 3 with 4 pages keeps every fragment attached as the user swipes between them.
        viewPager.setOffscreenPageLimit(3);
    }

    private void setupListeners() {
        viewPager.setOnPageChangeListener(new MyOrderPageChangeListener(this));

        tabInProgress.setOnClickListener(new PagerSwitchListener(0, viewPager));
        tabUnpaid.setOnClickListener(new PagerSwitchListener(1, viewPager));
        tabCompleted.setOnClickListener(new PagerSwitchListener(2, viewPager));
        tabCancelled.setOnClickListener(new PagerSwitchListener(3, viewPager));

    }

    private void createFragments() {
        InProgressOrderFragment inProgressOrderFragment = new InProgressOrderFragment();
        UnpaidOrderFragment pendingOrderFragment = new UnpaidOrderFragment();
        fragments.add(inProgressOrderFragment);
        fragments.add(pendingOrderFragment);

        CompletedOrderFragment completedOrderFragment = new CompletedOrderFragment();
        CancelledOrderFragment cancelledOrderFragment = new CancelledOrderFragment();
        fragments.add(completedOrderFragment);
        fragments.add(cancelledOrderFragment);
    }

    private void initTabs() {
        tabInProgress = (TextView) findViewById(R.id.tab1);
        tabUnpaid = (TextView) findViewById(R.id.tab2);
        tabCompleted = (TextView) findViewById(R.id.tab4);
        tabCancelled = (TextView) findViewById(R.id.tab5);
        tabViews.add(tabInProgress);
        tabViews.add(tabUnpaid);
        tabViews.add(tabCompleted);
        tabViews.add(tabCancelled);
        cursorView = (ImageView) findViewById(R.id.cursor);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    /**
     * 设置游标位置
     */
    private void initCursor() {
        // cursorWidth is the intrinsic width of the underline drawable.
        cursorWidth = getResources().getDrawable(R.drawable.underline_yellow).getIntrinsicWidth();
        screenWidth = FormatUtils.getScreenWidth(this);
        // Each tab spans screenWidth / fragments.size(), and the cursor is centred in the first
        // tab. For example, a 1080 px screen with 4 tabs and a 100 px drawable gives (270 - 100) /
        // 2 = 85 px of left margin; integer division drops any remainder.
        cursorOffset = (screenWidth / fragments.size() - cursorWidth) / 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
        layoutParams.setMargins(cursorOffset, 0, 0, 0);
        cursorView.setLayoutParams(layoutParams);
    }

    @Override
    public String getPageTitle() {
        return "我的订单";
    }

    @Override
    public View.OnClickListener getBackClickListener() {
        return new BackPressListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
