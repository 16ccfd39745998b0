/*
 * Click handler bound to one fixed page index, so a tap on the clicked view shows that page of the
 * given ViewPager.
 */
package com.melsabex.goodhost.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 切换ViewPager中的页面
 */
public class PagerSwitchListener implements View.OnClickListener {

    private final int position;
    private final ViewPager viewPager;

    public PagerSwitchListener(int position, ViewPager viewPager) {
        this.position = position;
        this.viewPager = viewPager;
    }

    @Override
    public void onClick(View v) {
        // ViewPager clamps an index past the adapter's last page to the last page.
        viewPager.setCurrentItem(position);
    }

}
