/*
 * Confirmation dialog whose confirm action finishes the current activity, opens the login screen
 * and clears the stored login state; cancelling does nothing.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.melsabex.goodhost.MyApplication;
import com.melsabex.goodhost.activities.LoginActivity;
import com.melsabex.goodhost.config.AppUtils;
import com.melsabex.goodhost.custom.ConfirmDialog;

/**
 * 退出登录提示框
 */

class LogoutDialog extends ConfirmDialog {

    final LogoutClickListener parent;

    LogoutDialog(LogoutClickListener parent, Context context, String title, String body) {
        super(context, title, body);
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // finish() does not detach the fragment at once, so getActivity still returns the
        // activity, which then launches the login screen.
        parent.fragment.getActivity().finish();
        AppUtils.startActivity(parent.fragment.getActivity(), LoginActivity.class);

        // User id, username and authentication are stored as null and the login flag as false,
        // then the push alias and tags are reset with an empty alias.
        MyApplication.getInstance().saveString("user_id", null);
        MyApplication.getInstance().saveString("username", null);
        MyApplication.getInstance().saveBoolean("is_login", false);
        MyApplication.getInstance().saveString("authentication", null);
        JPushInterface.setAliasAndTags(parent.fragment.getActivity(), "", null);
    }

    @Override
    public void onCancel() {}
}
