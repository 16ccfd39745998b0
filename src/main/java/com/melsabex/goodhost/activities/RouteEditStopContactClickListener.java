/*
 * Contact-picker launcher for a destination row added through RouteEditAddStopClickListener. It
 * reaches the activity through that parent and records the row's index in currentIndex. It then
 * starts the contact picker with request code 300, the same code RouteEditContactClickListener
 * uses.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class RouteEditStopContactClickListener implements View.OnClickListener {

    final RouteEditAddStopClickListener parent;
    final View view;

    RouteEditStopContactClickListener(RouteEditAddStopClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        parent.activity.currentIndex = parent.activity.indexOfEndView(view);
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        parent.activity.startActivityForResult(intent,
                300);
    }
}
