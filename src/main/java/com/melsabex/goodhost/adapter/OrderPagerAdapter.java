/*
 * Serves a fixed list of fragments to a ViewPager by position through FragmentPagerAdapter, with
 * the page count equal to the list size; the list passed in is stored by reference.
 */
package com.melsabex.goodhost.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
