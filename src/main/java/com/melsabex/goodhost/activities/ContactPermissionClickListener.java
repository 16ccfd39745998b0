/*
 * Click handler that runs ContactPermissionHelper's contacts permission flow, which picks a
 * contact at once when the permission is already held.
 */
package com.melsabex.goodhost.activities;

import android.view.View;

class ContactPermissionClickListener implements View.OnClickListener {
    final OrderRequestActivity activity;

    ContactPermissionClickListener(OrderRequestActivity orderRequestActivity) {
        this.activity = orderRequestActivity;
    }

    @Override
    public void onClick(View v) {
        ContactPermissionHelper.requestContactPermission(activity);
    }
}
