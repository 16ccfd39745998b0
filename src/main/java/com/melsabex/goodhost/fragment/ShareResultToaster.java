/*
 * Turns each share-platform callback into a short toast on the owning fragment's activity.
 * Completion, error and cancellation each show a fixed message, and the message ignores which
 * platform or action produced the callback.
 */
package com.melsabex.goodhost.fragment;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultToaster implements PlatformActionListener {

    final MineFragment fragment;

    ShareResultToaster(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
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
