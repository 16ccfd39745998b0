/*
 * Opens RefoundActivity for a result, passing walletHint under the "name" extra. walletHint holds
 * whatever the balance reply last set, which is the server's realname when one was sent.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class RefundClickListener implements View.OnClickListener {

    final MyWalletActivity activity;

    RefundClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RefoundActivity.class);
        intent.putExtra("name", activity.walletHint);
        activity.startActivityForResult(intent,1024);
    }
}
