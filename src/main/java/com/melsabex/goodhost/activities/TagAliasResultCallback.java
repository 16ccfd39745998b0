package com.melsabex.goodhost.activities;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * JPush tag and alias callback. It only logs the result code, the alias and the tag set.
 */
class TagAliasResultCallback implements TagAliasCallback {
    final MainActivity activity;

    TagAliasResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        // The tag set can be null, so it is logged only when present.
        if (set != null) {
            Log.e("TAG", "  set: " + set.toString());
        }
        Log.e("TAG", "i:" + i + " String :" + s);
    }
}
