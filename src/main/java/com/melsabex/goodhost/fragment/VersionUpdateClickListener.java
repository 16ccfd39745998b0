/*
 * Click handler that opens the version update screen, using the owning fragment's activity as the
 * launching context.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

import com.melsabex.goodhost.activities.VersionUpdateActivity;
import com.melsabex.goodhost.config.AppUtils;

class VersionUpdateClickListener implements View.OnClickListener {

    final MineFragment fragment;

    VersionUpdateClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(fragment.getActivity(), VersionUpdateActivity.class);
    }
}
