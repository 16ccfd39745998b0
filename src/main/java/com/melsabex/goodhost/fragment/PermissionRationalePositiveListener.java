/*
 * Dialog button listener that continues a pending location permission request by calling proceed
 * on the given PermissionRequest.
 */
package com.melsabex.goodhost.fragment;

import android.content.DialogInterface;

/**
 * Positive button of the location rationale dialog; it delegates to callback.proceed().
 */
final class PermissionRationalePositiveListener implements DialogInterface.OnClickListener {
    final OrderCarFragment fragment;
    final permissions.dispatcher.PermissionRequest callback;

    PermissionRationalePositiveListener(final OrderCarFragment fragment,
        final permissions.dispatcher.PermissionRequest callback){
        this.fragment=fragment;
        this.callback=callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // With LocationPermissionHelper's callback, proceed requests the permission again with
        // code 10 if the fragment still exists.
        callback.proceed();
    }
}
