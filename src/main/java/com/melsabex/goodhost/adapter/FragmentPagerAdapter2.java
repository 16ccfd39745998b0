package com.melsabex.goodhost.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Same as OrderPagerAdapter but takes any List; positions index straight into it.
 */
public class FragmentPagerAdapter2 extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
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
