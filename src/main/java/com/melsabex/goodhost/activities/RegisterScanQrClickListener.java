/*
 * On tap, starts the capture screen for a result under request code 1024. The result returns to
 * the register activity's result callback.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class RegisterScanQrClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterScanQrClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MipcaActivityCapture.class);
        activity.startActivityForResult(intent, 1024);
    }
}
