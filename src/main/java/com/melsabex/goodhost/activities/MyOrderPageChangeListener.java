/*
 * Syncs the order screen's tab headers and sliding cursor with the pager. It marks exactly the tab
 * at the selected position, then slides the cursor from the previous tab to the new one.
 */
package com.melsabex.goodhost.activities;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

class MyOrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    MyOrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every tab is visited, so the previously selected tab is cleared as well.
        for (int i = 0; i < activity.tabViews.size(); i++) {
            if (position == i) {
                activity.tabViews.get(i).setSelected(true);
            } else {
                activity.tabViews.get(i).setSelected(false);
            }
        }
        // One tab step is a cursor width plus an offset on each side. Example: offset 20 and width
        // 100 give a step of 140, so moving from tab 0 to tab 2 animates x from 0 to 280.
        int startLeft = activity.cursorOffset * 2 + activity.cursorWidth;
        TranslateAnimation animation = new TranslateAnimation(activity.currentTab * startLeft, position * startLeft, 0,
                0);
        // currentTab is updated only after the animation's start position has used the old value.
        activity.currentTab = position;
        // Fill-after keeps the cursor at the end position. Without it, the cursor would snap back
        // to its layout position.
        animation.setFillAfter(true);
        animation.setDuration(200);
        activity.cursorView.startAnimation(animation);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
