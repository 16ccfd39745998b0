/*
 * Broadcast receiver that reloads avatar.png from the shared pictures directory into the
 * activity's icon view when it gets the icon_changed action. Both memory-cache policies are turned
 * off because every crop rewrites the same path, so a cached bitmap would keep showing the old
 * avatar.
 */
package com.melsabex.goodhost.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melsabex.goodhost.R;
import com.melsabex.goodhost.config.StoragePaths;

import java.io.File;

class AvatarChangedReceiver extends BroadcastReceiver {
    final EditPersonalDataActivity activity;

    AvatarChangedReceiver(EditPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("icon_changed")) {
            com.squareup.picasso.Picasso.with(this.activity).load(new File(StoragePaths.picturesDir, "avatar.png")).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).fit().into(this.activity.iconView);
        }
    }
}
