/*
 * Starts HuoyuanActivity from the home fragment on each click, and builds the intent with the
 * fragment's host activity as context.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.HuoyuanActivity;

class HuoyuanClickListener implements android.view.View.OnClickListener {

    final HomeFragment owner;

    HuoyuanClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.getActivity(), HuoyuanActivity.class);
        owner.startActivity(i);
    }
}
