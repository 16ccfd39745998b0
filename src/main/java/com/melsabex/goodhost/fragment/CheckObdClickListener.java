/*
 * On a click, sends the checkObd request from the home fragment's activity, and gives
 * CheckObdCallback a reference back to this listener.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.CheckObdResp;
import com.melsabex.goodhost.custom.LoadingDialog;
import com.melsabex.goodhost.util.NetworkUtil;

class CheckObdClickListener implements android.view.View.OnClickListener {

    final HomeFragment owner;

    CheckObdClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // With no network no request is sent, so no dialog is shown either.
        if (NetworkUtil.isNetworkAvailable(owner.getActivity())) {
            // A fresh dialog is stored on the fragment before the request is sent, because
            // CheckObdCallback dismisses it through owner.loadingDialog.
            owner.loadingDialog = new LoadingDialog(owner.getActivity(), "正在加载", false);
            ServerApi.checkObd(owner.getActivity(), new CheckObdCallback(this, CheckObdResp.class, "信息状态"));
        }
    }
}
