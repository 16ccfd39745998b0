/*
 * Handles a tap on a route row's contact control by recording the tapped row's index on the
 * activity, then starting the contacts permission check.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;
import android.view.View;

class AddRouteContactClickListener implements View.OnClickListener {
    final AddRouteActivity activity;
    final View view;

    AddRouteContactClickListener(AddRouteActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The row view stored at construction is used here, not the clicked view, so the index
        // names the whole row.
        activity.selectedIndex = activity.indexOfRow(this.view);
        Log.e("un", activity.selectedIndex + "");
        AddRouteContactPermissionHelper.checkContactsPermission(activity);
    }
}
