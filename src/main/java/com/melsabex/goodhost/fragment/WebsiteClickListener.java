/*
 * Opens the official site through a view intent, letting whatever app handles web addresses show
 * it.
 */
package com.melsabex.goodhost.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsabex.goodhost.config.AppUtils;

/**
 * 官网网址点击事件
 * 使用浏览器打开官网
 */
class WebsiteClickListener implements View.OnClickListener {

    final MineFragment fragment;

    WebsiteClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 使用浏览器打开官网
        if (AppUtils.isActivityAlive(fragment.getActivity())) {
            // Reached only while AppUtils.isActivityAlive accepts the activity, so a click that
            // arrives after the activity is gone launches nothing.
            Intent intent = new Intent();
            intent.setData(Uri.parse("http://www.official-site.example"));
            intent.setAction(Intent.ACTION_VIEW);
            fragment.getActivity().startActivity(intent);
        }
    }
}
