/*
 * Forwards a click on a row's order button to SimpleOrderAdapter.onItemAction without passing any
 * row data.
 */
package com.melsabex.goodhost.adapter.order;

import android.view.View;

class SimpleOrderClickListener implements View.OnClickListener {


    final SimpleOrderAdapter adapter;

    SimpleOrderClickListener(SimpleOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemAction();
    }
}
