/*
 * Click handler that starts the wallet screen, using the owning fragment's activity as the
 * launching context.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

import com.melsabex.goodhost.activities.MyWalletActivity;
import com.melsabex.goodhost.config.AppUtils;

/**
 * 钱包点击事件
 */
class WalletClickListener implements View.OnClickListener {

    final MineFragment fragment;

    WalletClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(fragment.getActivity(), MyWalletActivity.class);
    }
}
