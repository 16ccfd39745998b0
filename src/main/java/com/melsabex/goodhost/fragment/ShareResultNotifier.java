/*
 * Share-platform listener that shows the user a short toast on the fragment's activity for each
 * share outcome. Success, failure and cancellation each get their own message, which depends only
 * on which callback fires, not on the platform or action code.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultNotifier implements PlatformActionListener {

    final MineFragment fragment;

    ShareResultNotifier(MineFragment fragment) {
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
