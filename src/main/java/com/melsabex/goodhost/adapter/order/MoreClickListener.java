/*
 * Forwards a tap on a row's more button to the adapter's onMoreClick hook, which is empty unless a
 * subclass overrides it.
 */
package com.melsabex.goodhost.adapter.order;

import android.view.View;

class MoreClickListener implements View.OnClickListener{
    final MyOrderRouteAdapter adapter;

    MoreClickListener(MyOrderRouteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onMoreClick();
    }
}
