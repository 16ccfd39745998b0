/*
 * Keeps the tab row in step with the pager: when a page is selected, the radio button at the same
 * index gets checked.
 */
package com.melsabex.goodhost.activities;

import android.support.v4.view.ViewPager;

class HelpRecordPageListener implements ViewPager.OnPageChangeListener {
    final HelpRecordActivity activity;

    HelpRecordPageListener(HelpRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Requires tabButtons to have at least as many entries as the pager has pages, or this
        // index goes out of range.
        activity.tabButtons[position].setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
