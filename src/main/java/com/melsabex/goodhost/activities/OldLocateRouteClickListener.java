/*
 * Opens the same location picker as OldLocateClickListener but under request code 2048, so the
 * older order screen can tell the two results apart in onActivityResult.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class OldLocateRouteClickListener implements View.OnClickListener {
    final OrderActivityOld activity;

    OldLocateRouteClickListener(OrderActivityOld orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        activity.startActivityForResult(intent, 2048);
    }
}
