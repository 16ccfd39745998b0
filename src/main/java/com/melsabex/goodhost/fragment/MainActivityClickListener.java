/*
 * Switches the host activity to its main page on click.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

import com.melsabex.goodhost.activities.MainActivity;

class MainActivityClickListener implements android.view.View.OnClickListener {

    final HomeFragment owner;

    MainActivityClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the home fragment to be hosted by MainActivity; any other host throws
        // ClassCastException.
        MainActivity activity = (MainActivity) owner.getActivity();
        activity.showMainPage();
    }
}
