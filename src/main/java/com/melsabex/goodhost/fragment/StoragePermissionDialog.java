package com.melsabex.goodhost.fragment;

import android.content.Context;

import com.melsabex.goodhost.custom.PermissionDialog;

/**
 * Each choice sets a different shareType on the fragment, then starts the same read permission
 * flow.
 */
class StoragePermissionDialog extends PermissionDialog {

    final StoragePermissionClickListener parent;

    StoragePermissionDialog(StoragePermissionClickListener parent, Context context, boolean once) {
        super(context, once);
        this.parent = parent;
    }

    @Override
    public void onAllow() {
        // Values used here: ask 1, allow 2, deny 3.
        parent.fragment.shareType = 2;
        PermissionHelper.requestReadPermissions(parent.fragment);
    }

    @Override
    public void onDeny() {
        parent.fragment.shareType = 3;
        PermissionHelper.requestReadPermissions(parent.fragment);
    }

    @Override
    public void onAsk() {
        parent.fragment.shareType = 1;
        PermissionHelper.requestReadPermissions(parent.fragment);
    }
}
