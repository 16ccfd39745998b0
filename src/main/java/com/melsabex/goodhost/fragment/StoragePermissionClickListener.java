package com.melsabex.goodhost.fragment;

import android.view.View;

/**
 * 存储权限点击事件
 */
class StoragePermissionClickListener implements View.OnClickListener {

    /**
     * Supplies the activity for the dialog and receives the choice made in it.
     */
    final MineFragment fragment;

    StoragePermissionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog keeps this listener so it can reach the fragment again.
        new StoragePermissionDialog(this, fragment.getActivity(), true);
    }
}
