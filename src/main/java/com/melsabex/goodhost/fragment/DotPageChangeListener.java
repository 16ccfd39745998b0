/*
 * Keeps the home banner's dot indicators in step with the pager by enabling only the dot for the
 * selected page.
 */
package com.melsabex.goodhost.fragment;

import android.support.v4.view.ViewPager;

/**
 * banner页面切换时的监听--点随切换
 */
class DotPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment owner;

    DotPageChangeListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < owner.bannerIndicators.size(); i++) {
            // The modulo maps pager positions past the banner count back onto dots: with 5
            // banners, position 7 enables dot 2.
            if ((position % owner.bannerUrls.size()) == i) {
                owner.bannerIndicators.get(i).setEnabled(true);
            } else {
                owner.bannerIndicators.get(i).setEnabled(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
