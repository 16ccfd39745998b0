/*
 * Click handler that opens a cancelable share-target dialog, passing itself so the dialog can
 * reach the fragment.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

/**
 * 分享点击事件
 */
class ShareClickListener implements View.OnClickListener {

    final MineFragment fragment;

    ShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new ShareTargetDialog(this, fragment.getActivity(), true);
    }
}
