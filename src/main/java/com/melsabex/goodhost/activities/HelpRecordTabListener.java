/*
 * Moves the pager, with smooth scrolling, to the page at the index of the checked tab.
 */
package com.melsabex.goodhost.activities;

import android.widget.RadioGroup;

class HelpRecordTabListener implements RadioGroup.OnCheckedChangeListener {
    final HelpRecordActivity activity;

    HelpRecordTabListener(HelpRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < activity.tabButtons.length; i++) {
            // Tabs are matched by view id. An id that is not among the tabs leaves the pager where
            // it is.
            if (activity.tabButtons[i].getId() == checkedId) {
                activity.viewPager.setCurrentItem(i, true);
            }
        }
    }
}
