/*
 * Opens the system contact picker for one destination row. The row's position is stored in
 * currentIndex first, so the result returned under request code 300 can go to that row.
 */
package com.melsabex.goodhost.activities;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class RouteEditContactClickListener implements View.OnClickListener {

    final RouteEditActivity activity;
    final View view;

    RouteEditContactClickListener(RouteEditActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.currentIndex = activity.indexOfEndView(view);
        // 获取系统的联系人
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent,
                300);
    }
}
