/*
 * Switches the guide screen's buttons as pages change. Only the last page shows the experience
 * button and hides skip; every other page shows skip and hides experience.
 */
package com.melsabex.goodhost.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == activity.pages.size() - 1) {
            // The last page goes through setPageVisible, while other pages set GONE and VISIBLE
            // directly.
            activity.setPageVisible(activity.experienceButton, true);
            activity.setPageVisible(activity.skipButton, false);
        } else {
            activity.experienceButton.setVisibility(View.GONE);
            activity.skipButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
