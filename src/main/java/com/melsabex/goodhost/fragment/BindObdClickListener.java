/*
 * Click handler that opens the OBD binding screen, holding the fragment only to reach its activity
 * as the launching context.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;

import com.melsabex.goodhost.activities.BindObdActivity;
import com.melsabex.goodhost.config.AppUtils;

/**
 * 绑定OBD点击事件
 */
class BindObdClickListener implements View.OnClickListener {

    final MineFragment fragment;

    BindObdClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(fragment.getActivity(), BindObdActivity.class);
    }
}
