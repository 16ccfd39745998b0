/*
 * A click listener bound to the driver detail screen whose click handler performs no action.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class MyDriverDetailClickListener implements View.OnClickListener {
    final MyDriverDetailActivity activity;

    MyDriverDetailClickListener(MyDriverDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
