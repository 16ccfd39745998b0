package com.melsabex.goodhost.activities;

import android.view.View;

/**
 * Click handler that opens the wallet's options dialog by calling
 * MyWalletActivity.showOptionsDialog().
 */
class WalletClickListener implements View.OnClickListener {

    final MyWalletActivity activity;

    WalletClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showOptionsDialog();
    }
}
