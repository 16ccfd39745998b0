/*
 * Reports share outcomes as short toasts on the fragment's activity, with one message each for
 * completion, error and cancellation. The platform, action code, result map and throwable do not
 * affect the text shown.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultReporter implements PlatformActionListener {

    final MineFragment fragment;

    ShareResultReporter(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        Toast.makeText(fragment.getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(fragment.getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(fragment.getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
    }
}
