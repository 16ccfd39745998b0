/*
 * Opens GoodTypeActivity for a result under request code 1133, which lets OrderActivity tell this
 * result apart from the others it requests.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class GoodTypeClickListener implements View.OnClickListener {

    final OrderActivity activity;

    GoodTypeClickListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GoodTypeActivity.class);
        activity.startActivityForResult(intent, 1133);
    }
}
