/*
 * Forwards a row's delete click to the adapter's abstract onDelete, passing the shared route list,
 * the bean bound to that row and its position captured at bind time.
 */
package com.melsabex.goodhost.adapter;

import android.view.View;

import com.melsabex.goodhost.bean.response.MyRouteResp;

class DeleteClickListener implements View.OnClickListener {
    final CheckableListAdapter adapter;
    final MyRouteResp.ValBean bean;
    final int position;

    DeleteClickListener(CheckableListAdapter adapter, MyRouteResp.ValBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onDelete(adapter.routes, bean, position);
    }
}
