/*
 * Opens a CancelDialog when a deadline button is tapped, handing it this listener so the confirm
 * step can reach the adapter and the row position.
 */
package com.melsabex.goodhost.adapter;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
    final SourceAdapter adapter;
    final int position;

    CancelClickListener(SourceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new CancelDialog(this, adapter.context, "提示", "截止报名后，司机无法再报名");
    }
}
