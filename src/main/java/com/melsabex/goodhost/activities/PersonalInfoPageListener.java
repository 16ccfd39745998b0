/*
 * Keeps the tab strip in step with the profile pager. On page selection it colors the selected
 * tab, grays the rest and slides the underline cursor to the new page. Scroll callbacks are
 * ignored.
 */
package com.melsabex.goodhost.activities;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.melsabex.goodhost.R;

class PersonalInfoPageListener implements ViewPager.OnPageChangeListener {
    final PersonalInfoActivity activity;

    PersonalInfoPageListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int n = 0; n < activity.tabViews.size(); n++) {
            if (position == n)
                activity.tabViews.get(n).setTextColor(activity.getResources().getColor(R.color.fd8b13));
            else {
                activity.tabViews.get(n).setTextColor(activity.getResources().getColor(R.color.gray72));
            }
        }
        // Each tab slot is the underline width plus the cursor offset on both sides, and the
        // cursor sits at index * expectW. For example, width 100 and offset 20 give 140, so moving
        // from page 0 to page 2 animates x from 0 to 280. pageIndex must be read for the start x
        // before it is overwritten.
        int expectW = activity.underlineWidth + 2 * activity.cursorOffset;
        Animation animation = new TranslateAnimation(activity.pageIndex * expectW, position * expectW, 0f, 0f);
        activity.pageIndex = position;
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(200);
        activity.cursor.startAnimation(animation);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
