/*
 * OK handler for the cancel-success dialog of CancelReasonActivity: it posts the "刷新页面" event so
 * subscribers reload, then finishes the cancel screen.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class CancelDialogOkRefresh implements View.OnClickListener {

    final CancelReasonCallback owner;
    CancelDialogOkRefresh(CancelReasonCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post("刷新页面");
        owner.owner.activity.finish();
    }
}
