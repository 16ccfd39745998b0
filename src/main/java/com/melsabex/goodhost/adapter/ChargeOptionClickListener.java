/*
 * Click handler for one charge-option row: it passes the string at its fixed position to the
 * adapter's callback and does nothing while no callback is set.
 */
package com.melsabex.goodhost.adapter;

import android.view.View;

/**
 * Internal listener class used with {@link ChargeOptionAdapter}.
 */
class ChargeOptionClickListener implements View.OnClickListener {
    final ChargeOptionAdapter adapter;
    final int position;

    ChargeOptionClickListener(ChargeOptionAdapter amountAdapter, int position) {
        this.adapter = amountAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onSelected(adapter.options.get(position));
        }
    }
}
