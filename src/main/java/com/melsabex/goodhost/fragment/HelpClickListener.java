/*
 * Opens the help screen from the home fragment when its view is clicked; the fragment itself
 * starts the activity.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.view.View;

import com.melsabex.goodhost.activities.HelpActivity;

class HelpClickListener implements android.view.View.OnClickListener {

    final HomeFragment owner;

    HelpClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), HelpActivity.class));
    }
}
