/*
 * Opens RouteEditActivity for the route bound to one row, passing the bean as the "data" extra.
 * The activity is started for a result with request code 2048 from the adapter's context. That
 * context must be a MyRouteActivity, because the launch casts it to that type.
 */
package com.melsabex.goodhost.adapter;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.MyRouteActivity;
import com.melsabex.goodhost.activities.RouteEditActivity;
import com.melsabex.goodhost.bean.response.MyRouteResp;

class EditClickListener implements View.OnClickListener {
    final CheckableListAdapter adapter;
    final MyRouteResp.ValBean bean;

    EditClickListener(CheckableListAdapter adapter, MyRouteResp.ValBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RouteEditActivity.class);
        intent.putExtra("data", bean);
        ((MyRouteActivity) adapter.context).startActivityForResult(intent, 2048);
    }
}
