/*
 * Broadcast receiver held by ChargeActivity that opens MyWalletActivity on every broadcast it
 * gets. It does not check the action, so its registered filter decides when it fires.
 */
package com.melsabex.goodhost.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.config.AppUtils;

class WalletOpenReceiver extends BroadcastReceiver {
    final ChargeActivity activity;

    WalletOpenReceiver(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.startActivity(this.activity, MyWalletActivity.class);
    }
}
