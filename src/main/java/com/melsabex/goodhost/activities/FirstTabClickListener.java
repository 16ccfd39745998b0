/*
 * Switches the main screen to the order tab, both marking the tab selected and moving the pager to
 * the page at that tab's index in the fragment list.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    FirstTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(activity.orderTab);
        // The page index is looked up from the fragment list rather than fixed, unlike the second
        // and third tab listeners.
        activity.viewPager.setCurrentItem(activity.fragments.indexOf(activity.orderTab));
    }
}
