/*
 * Click handler on the alarm screen that opens AlertNoticeActivity with a plain explicit intent
 * carrying no extras.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class AlarmNoticeClickListener implements View.OnClickListener {
    final AlarmActivity activity;

    AlarmNoticeClickListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AlertNoticeActivity.class);
        activity.startActivity(intent);
    }
}
