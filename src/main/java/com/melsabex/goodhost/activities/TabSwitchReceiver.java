/*
 * Receives a broadcast asking the main screen to change tabs. It reads the "target" string extra,
 * and each recognised value moves the pager.
 */
package com.melsabex.goodhost.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TabSwitchReceiver extends BroadcastReceiver {
    final MainActivity activity;

    TabSwitchReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String target=intent.getStringExtra("target");
        // The targets "0", "1" and "2" each set the pager to page 0. Any other value leaves the
        // page unchanged. The intent is expected to carry the extra, since a missing one yields
        // null before equals is called.
        if(target.equals(0+"")){
            activity.viewPager.setCurrentItem(0);
        }else if(target.equals(1+"")){
            activity.viewPager.setCurrentItem(0);
        }else if(target.equals(2+"")){
            activity.viewPager.setCurrentItem(0);
        }

    }
}
