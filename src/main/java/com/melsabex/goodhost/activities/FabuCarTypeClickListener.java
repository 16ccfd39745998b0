/*
 * Opens SelectCarBrandActivity from FabuActivity for a result under request code 1111.
 * FabuActivity's result handling must match this code to receive the reply.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class FabuCarTypeClickListener implements View.OnClickListener {
    final FabuActivity activity;

    FabuCarTypeClickListener(FabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SelectCarBrandActivity.class);
        activity.startActivityForResult(intent, 1111);
    }
}
