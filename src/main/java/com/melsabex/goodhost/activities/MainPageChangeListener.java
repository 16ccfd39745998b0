/*
 * Keeps the main tab bar and the title in step with the pager. Only page selection matters; scroll
 * events are ignored.
 */
package com.melsabex.goodhost.activities;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Page 0 maps to the order tab and page 1 to the main tab. Any other position, not only 2,
        // maps to the "mine" tab, and the title label follows the same mapping.
        activity.selectTab(pos == 0 ? activity.orderTab : pos == 1 ? activity.mainTab : activity.mineTab);
        activity.animateTitleOut(pos == 0 ? "约车" : pos == 1 ? "滴客用车" : "我的");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
