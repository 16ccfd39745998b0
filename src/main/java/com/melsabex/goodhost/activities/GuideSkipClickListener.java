/*
 * Skip button handler that leaves the guide at once through enterLogin, whatever page is showing.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideSkipClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterLogin();
    }
}
