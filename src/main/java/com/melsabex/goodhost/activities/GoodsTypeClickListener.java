/*
 * Opens GoodTypeActivity from FabuActivity for a result under request code 1133. The chosen goods
 * type comes back as the "data" extra with RESULT_OK.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class GoodsTypeClickListener implements View.OnClickListener {
    final FabuActivity activity;

    GoodsTypeClickListener(FabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GoodTypeActivity.class);
        activity.startActivityForResult(intent, 1133);
    }
}
