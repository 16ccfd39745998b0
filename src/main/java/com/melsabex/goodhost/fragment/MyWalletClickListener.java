/*
 * Opens the wallet screen from the home fragment on click by passing the host activity and
 * MyWalletActivity to AppUtils.startActivity.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

import com.melsabex.goodhost.activities.MyWalletActivity;
import com.melsabex.goodhost.config.AppUtils;

/**
 * 我的钱包
 */
class MyWalletClickListener implements android.view.View.OnClickListener {

    final HomeFragment owner;

    MyWalletClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(owner.getActivity(), MyWalletActivity.class);
    }
}
