/*
 * Logs the result of setting a push alias and tags through JPush. It records the response code and
 * alias, and the tags only when a tag set is returned.
 */
package com.melsabex.goodhost.activities;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
    final MainActivity activity;

    TagAliasResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        // The tag set can be null, so it is printed only when present.
        if (tags != null) {
            Log.e("TAG", "  set: " + tags.toString());
        }
        Log.e("TAG", "i:" + responseCode + " String :" + alias);
    }
}
