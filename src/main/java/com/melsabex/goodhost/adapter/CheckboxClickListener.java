/*
 * Forwards a row's checkbox click to the adapter's abstract onCheckChanged, passing the shared
 * route list, the position captured at bind time and that row's view holder.
 */
package com.melsabex.goodhost.adapter;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {
    final CheckableListAdapter adapter;
    final int position;
    final CheckableListAdapter.CheckableViewHolder holder;


    CheckboxClickListener(CheckableListAdapter adapter, int position, CheckableListAdapter.CheckableViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.onCheckChanged(adapter.routes, position, holder);
    }
}
