/*
 * Confirmation step before setting a row's release state to "2". On confirm it checks the network,
 * stores a loading dialog on the adapter, then sends the request with a CancelCallback that
 * dismisses that dialog.
 */
package com.melsabex.goodhost.adapter;

import android.content.Context;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.custom.ConfirmDialog;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;

class CancelDialog extends ConfirmDialog {
    final CancelClickListener cancelClick;

    CancelDialog(CancelClickListener cancelClick, Context context, String title, String content) {
        super(context, title, content);
        this.cancelClick = cancelClick;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // With no network available, confirming does nothing: no loading dialog, no request and no
        // message.
        if (NetworkUtil.isNetworkAvailable(cancelClick.adapter.context)) {
            cancelClick.adapter.loadingDialog = DialogUtil.showDialog(cancelClick.adapter.context, "正在加载", false);
            ServerApi.updateReleaseState(cancelClick.adapter.context, cancelClick.adapter.items.get(cancelClick.position).getId(),
                    "2", new CancelCallback(this, ErrorResp.class, "截止报名"));
        }
    }
}
