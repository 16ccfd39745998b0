/*
 * Finish button handler on the guide screen. It calls enterLogin, the same step
 * GuideSkipClickListener takes.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideFinishClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterLogin();
    }
}
