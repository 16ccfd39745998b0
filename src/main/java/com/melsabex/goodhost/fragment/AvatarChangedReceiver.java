package com.melsabex.goodhost.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.c.a.ab;
import com.c.a.x;
import com.melsabex.goodhost.R;
import com.melsabex.goodhost.config.StoragePaths;

import java.io.File;

/**
 * Reloads the avatar from local storage when an icon_changed broadcast arrives.
 */
class AvatarChangedReceiver extends BroadcastReceiver {

    final MineFragment fragment;

    AvatarChangedReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Throws if the intent carries no action.
        if (intent.getAction().equals("icon_changed")) {
            // The cache is skipped so that an updated file with the same name shows its new
            // content.
            ab.a(fragment.getActivity())
                    .a(new File(StoragePaths.picturesDir, "avatar.png"))
                    .a(x.NO_CACHE, new x[]{x.NO_STORE})
                    .a(R.mipmap.icon_head)
                    .b(R.mipmap.icon_head)
                    .a()
                    .a(fragment.photoView);

        }
    }
}
