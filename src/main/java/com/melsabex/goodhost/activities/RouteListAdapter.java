/*
 * Adapter for the saved-route list that turns CheckableListAdapter's delete and check events into
 * server calls. A delete opens DeleteRouteDialog with the route, the list and its position. A
 * check change shows a loading indicator and asks ServerApi to change the default route, and
 * SetDefaultRouteCallback then applies or reverts the result.
 */
package com.melsabex.goodhost.activities;

import android.content.Context;

import com.melsabex.goodhost.adapter.CheckableListAdapter;
import com.melsabex.goodhost.api.ServerApi;
import com.melsabex.goodhost.bean.response.ChangRouteResp;
import com.melsabex.goodhost.bean.response.MyRouteResp;
import com.melsabex.goodhost.util.NetworkUtil;

import java.util.List;

class RouteListAdapter extends CheckableListAdapter {

    final MyRouteActivity activity;

    RouteListAdapter(MyRouteActivity activity, Context context, List values) {
        super(context, values);
        this.activity = activity;
    }

    @Override
    protected void onDelete(final List<MyRouteResp.ValBean> values, MyRouteResp.ValBean value, final int position) {

        new DeleteRouteDialog(this, activity, "提示", "确定要删除该路线吗？",
                value, values, position);
    }

    @Override
    protected void onCheckChanged(final List<MyRouteResp.ValBean> values, final int position, final CheckableViewHolder holder) {

        // Without a network connection the toggle is reverted
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            if (holder.checkBox.isChecked()) {
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
            }
            return;
        }

        activity.showLoading("正在设置");


        // The same list and holder go to the callback, so it can reset every row's flag on success
        // or uncheck this row's box on failure.
        final MyRouteResp.ValBean value = values.get(position);

        ServerApi.queryChangeRoute(activity,
                value.getRouteid(),
                new SetDefaultRouteCallback(RouteListAdapter.this,
                        ChangRouteResp.class,
                        "更改默认路线",
                        value,
                        values,
                        holder));
    }
}
