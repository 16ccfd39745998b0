/*
 * Opens the add-route screen for a result when the bound view is clicked. The result comes back to
 * the route activity under request code 1024.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;

class AddRouteClickListener implements View.OnClickListener {
    final MyRouteActivity activity;

    AddRouteClickListener(MyRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddRouteActivity.class);
        // Any result handling in the activity must match on request code 1024.
        // AddRouteLocateClickListener reuses the same number, so the two cannot be told apart by
        // request code.
        activity.startActivityForResult(intent, 1024);
    }
}
