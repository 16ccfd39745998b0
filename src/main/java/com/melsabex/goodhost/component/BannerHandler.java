/*
 * Drives an auto-advancing banner: each message with what == 1 moves the HomeFragment's pager one
 * page forward and queues the next such message 4000 ms later through the fragment's own handler,
 * so the cycle keeps itself going. The fragment is held weakly, and a message that arrives after
 * it has been collected is dropped.
 */
package com.melsabex.goodhost.component;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.melsabex.goodhost.fragment.HomeFragment;

import java.lang.ref.WeakReference;

public class BannerHandler extends Handler {

    HomeFragment bannerFragment;

    private WeakReference<Fragment> fragmentRef = null;


    public BannerHandler(WeakReference<Fragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Fragment fragment = fragmentRef.get();
        if (null == fragment) {
            return;
        }
        if (fragment instanceof HomeFragment) {
            bannerFragment = (HomeFragment) fragment;
        }

        switch (msg.what) {
            case 1:
                // 轮播到下一页，4秒后再次切换
                int currentItem = bannerFragment.bannerPager.getCurrentItem();
                currentItem++;
                bannerFragment.bannerPager.setCurrentItem(currentItem);
                bannerFragment.handler.sendEmptyMessageDelayed(1, 4000);
                break;
        }

    }
}
