/*
 * Starts FabuActivity with a plain intent that carries no extras. The cargo screen is not
 * finished, so it stays underneath.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

/** Opens the cargo publication screen. */
class HuoyuanPublishClickListener implements View.OnClickListener {
    final HuoyuanActivity activity;

    HuoyuanPublishClickListener(HuoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FabuActivity.class);
        activity.startActivity(intent);
    }
}
