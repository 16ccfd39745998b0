/*
 * Share-target dialog whose three choices store the chosen target in the fragment's shareType and
 * then run the read-permission flow, which calls the fragment's share() once access is held.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;

import com.melsabex.goodhost.custom.ShareDialog;

class ShareTargetDialog extends ShareDialog {

    final ShareClickListener parent;

    ShareTargetDialog(ShareClickListener parent, Context context, boolean cancelable) {
        super(context, cancelable);
        this.parent = parent;
    }

    @Override
    public void onWeChat() {
        // Values used here: QQ 1, WeChat 2, WeChat Moments 3.
        parent.fragment.shareType = 2;
        // shareType is assigned before the permission request, so the value is already in place
        // when share() runs, whether at once or later from the permission result.
        PermissionHelper.requestReadPermissions(parent.fragment);
    }

    @Override
    public void onWeChatMoments() {
        parent.fragment.shareType = 3;
        PermissionHelper.requestReadPermissions(parent.fragment);
    }

    @Override
    public void onQQ() {
        parent.fragment.shareType = 1;
        PermissionHelper.requestReadPermissions(parent.fragment);
    }
}
