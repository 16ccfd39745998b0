package com.melsabex.goodhost.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "设置" button of the permission dialogs: opens this app's page in the system settings, where
 * the contacts permission can be turned on.
 */
class SettingsDialogListener implements DialogInterface.OnClickListener {
    final Activity activity;

    SettingsDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's details page instead of a general settings screen.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // No result is awaited. The user comes back on their own, and the permission state has to
        // be checked again.
        activity.startActivity(intent);
    }
}
