/*
 * Close button handler that finishes FabuActivity without saving or confirming anything entered in
 * the form.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class FabuCloseClickListener implements View.OnClickListener {
    final FabuActivity activity;

    FabuCloseClickListener(FabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
