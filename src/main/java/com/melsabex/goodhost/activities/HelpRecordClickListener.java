/*
 * Opens HelpRecordActivity from HelpActivity with no extras and no result expected.
 * FaChuOrderCallback opens the same screen after a zero-deposit order.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class HelpRecordClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpRecordClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HelpRecordActivity.class);
        activity.startActivity(intent);
    }
}
