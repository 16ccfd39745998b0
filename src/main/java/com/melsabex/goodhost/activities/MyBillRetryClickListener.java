/*
 * Reloads the bill list when the retry view is clicked, for example after a failed request has
 * shown the empty view.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class MyBillRetryClickListener implements View.OnClickListener {
    final MyBillActivity activity;

    MyBillRetryClickListener(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadBills();
    }
}
