package com.melsabex.goodhost.fragment;

import android.content.Context;

import com.melsabex.goodhost.custom.PermissionDialog;

/**
 * Each choice sets a different shareType on the fragment, then starts the same read permission
 * flow.
 */
class ShareTargetDialog extends PermissionDialog {

    final ShareClickListener parent;

    ShareTargetDialog(ShareClickListener parent, Context context, boolean cancelable) {
        super(context, cancelable);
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
