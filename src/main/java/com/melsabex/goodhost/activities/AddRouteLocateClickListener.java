/*
 * Handles a tap on one row of the add-route form, then opens the target-locating screen for a
 * result. Before it opens that screen, it records on the activity which row was tapped and that
 * row's contact and phone fields.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melsabex.goodhost.R;

class AddRouteLocateClickListener implements View.OnClickListener {
    final AddRouteActivity activity;
    final View view;

    AddRouteLocateClickListener(AddRouteActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The index must be set first, because the next line looks the row up by it. The stored
        // index and views stay on the activity for later use once the locate screen returns.
        activity.selectedIndex = activity.indexOfRow(view);
        activity.currentView = activity.container.getChildAt(activity.selectedIndex);
        activity.contactEdit = (EditText) activity.currentView.findViewById(R.id.contact);
        activity.telEdit = (EditText) activity.currentView.findViewById(R.id.tel);
        Intent intent = new Intent(activity, LocateTargetActivity.class);
        // Passes the activity's current location under the key "location".
        intent.putExtra("location", activity.location);
        activity.startActivityForResult(intent, 1024);
    }
}
