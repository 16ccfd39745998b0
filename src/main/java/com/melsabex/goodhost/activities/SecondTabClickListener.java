/*
 * Switches the main screen to the middle tab, marking it selected and moving the pager to the
 * fixed page 1.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(activity.mainTab);
        activity.viewPager.setCurrentItem(1);
    }
}
