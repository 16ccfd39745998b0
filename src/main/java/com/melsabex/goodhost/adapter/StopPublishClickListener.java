/*
 * On click, and only when the network is available, shows a loading dialog, stores it in the
 * adapter and sends updateReleaseState for the item at this row's position with the state "3".
 * StopPublishCallback later dismisses that stored dialog. With no network the click does nothing.
 */
package com.melsabex.goodhost.adapter;

import android.view.View;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ErrorResp;
import com.melsabex.goodhost.util.DialogUtil;
import com.melsabex.goodhost.util.NetworkUtil;

/**
 * Internal listener classes used with {@link SourceAdapter}.
 */
class StopPublishClickListener implements View.OnClickListener {

    final SourceAdapter adapter;
    final int position;

    StopPublishClickListener(SourceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(adapter.context)) {
            adapter.loadingDialog = DialogUtil
                    .showDialog(adapter.context, "正在加载", false);
            ServerApi.updateReleaseState(adapter.context, adapter.items.get(position).getId(), "3",
                    new StopPublishCallback(this, ErrorResp.class, "停止发布"));
        }
    }
}
