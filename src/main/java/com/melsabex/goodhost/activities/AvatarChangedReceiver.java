package com.melsabex.goodhost.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.config.StoragePaths;

import java.io.File;

/**
 * Reloads avatar.png only for the "icon_changed" action; a null action would throw.
 */
class AvatarChangedReceiver extends BroadcastReceiver {
    final EditPersonalDataActivity activity;

    AvatarChangedReceiver(EditPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("icon_changed")) {
            // The cache is skipped because the file name never changes, so a cached copy would
            // show the old image.
            com.c.a.ab.a(this.activity).a(new File(StoragePaths.picturesDir, "avatar.png")).a(com.c.a.x.NO_CACHE, com.c.a.x.NO_STORE).a(R.mipmap.icon_head).b(R.mipmap.icon_head).a().a(this.activity.iconView);
        }
    }
}
