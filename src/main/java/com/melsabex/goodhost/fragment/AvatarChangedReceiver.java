/*
 * Reloads the avatar into the owning fragment's photo view when a broadcast with action
 * "icon_changed" arrives, reading avatar.png from the shared pictures directory; any other action
 * is ignored.
 */
package com.melsabex.goodhost.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.config.StoragePaths;

import java.io.File;

class AvatarChangedReceiver extends BroadcastReceiver {

    final MineFragment fragment;

    AvatarChangedReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("icon_changed")) {
            // Memory caching is switched off for both reading and storing, so a new file saved
            // under the same name is shown instead of a cached bitmap; the head icon shows while
            // loading and on error.
            Picasso.with(fragment.getActivity())
                    .load(new File(StoragePaths.picturesDir, "avatar.png"))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[]{MemoryPolicy.NO_STORE})
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head)
                    .fit()
                    .into(fragment.photoView);

        }
    }
}
