/*
 * Click handler that starts a cloud check by first showing a confirmation dialog warning that the
 * vehicle must be idling.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class CloudCheckClickListener implements View.OnClickListener {
    final CloadCheckActivity activity;

    CloudCheckClickListener(CloadCheckActivity cloadCheckActivity) {
        this.activity = cloadCheckActivity;
    }

    @Override
    public void onClick(View view) {
        new CloudCheckWarningDialog(this, this.activity, "提示", "云检测时车辆必须处于怠速状态");
    }
}
