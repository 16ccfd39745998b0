/*
 * Opens the QR scanner for a result, so the scan comes back to BindObdActivity tagged with request
 * code 1024.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class BindObdScanClick implements View.OnClickListener {

    final BindObdActivity activity;
    BindObdScanClick(BindObdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //调用二维码扫描，进行扫码绑定
        Intent intent = new Intent(activity, MipcaActivityCapture.class);
        activity.startActivityForResult(intent, 1024);
    }
}
