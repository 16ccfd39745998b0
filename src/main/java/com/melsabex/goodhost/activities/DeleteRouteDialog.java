/*
 * Confirmation dialog for deleting one saved route. Confirming sends the route id through
 * ServerApi.queryRouteState with a DeleteRouteCallback that receives this dialog, so the callback
 * can reach the adapter, list and position held in its final fields. Cancelling does nothing.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ChangRouteResp;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.custom.ConfirmDialog;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

class DeleteRouteDialog extends ConfirmDialog {

    final RouteListAdapter adapter;
    final MyRouteResp.ValBean route;
    final List routes;
    final int position;

    DeleteRouteDialog(RouteListAdapter adapter, Context context, String title, String content, MyRouteResp.ValBean route, List routes, int position) {
        super(context, title, content);
        this.adapter = adapter;
        this.route = route;
        this.routes = routes;
        this.position = position;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        // Without a network the method returns before the loading indicator is shown, so there is
        // nothing left to dismiss.
        if (!NetworkUtil.isNetworkAvailable(adapter.activity)) return;

        adapter.activity.showLoading("正在删除");

        ServerApi.queryRouteState(adapter.activity,
                route.getRouteid(),
                new DeleteRouteCallback(DeleteRouteDialog.this,
                        ChangRouteResp.class,
                        "删除默认路线"));
    }
}
