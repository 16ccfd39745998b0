/*
 * Click handler that opens the logout confirmation dialog, passing itself so the dialog can reach
 * the fragment.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

/**
 * 退出登录点击事件
 */
class LogoutClickListener implements View.OnClickListener {

    final MineFragment fragment;

    LogoutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new LogoutDialog(this, fragment.getActivity(), "退出登录", "确认要退出登录吗？");
    }
}
