/*
 * A touch listener that consumes nothing: returning false leaves every touch to the view's own
 * handling.
 */
package com.melsabex.goodhost.adapter;

import android.view.MotionEvent;
import android.view.View;

class DriverCommentTouchListener implements View.OnTouchListener {
    final DriverCommentAdapter adapter;

    DriverCommentTouchListener(DriverCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
