/*
 * Switches the main screen to the "mine" tab, marking it selected and moving the pager to the
 * fixed page 2.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class ThirdTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    ThirdTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(activity.mineTab);
        activity.viewPager.setCurrentItem(2);
    }
}
