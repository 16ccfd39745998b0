/*
 * Restores the collapsed line limit and end ellipsis after a collapse animation, because the
 * setHeight calls made by HeightAnimation replace any line-based limit on the TextView.
 */
package com.melsabex.goodhost.view;

import android.text.TextUtils;

class MaxLinesRunnable implements Runnable {
    final ExpandAnimationListener animationListener;

    MaxLinesRunnable(ExpandAnimationListener expandAnimationListener) {
        this.animationListener = expandAnimationListener;
    }

    public void run() {
        this.animationListener.listener.layout.contentView.setMaxLines(this.animationListener.listener.layout.collapsedLines);
        this.animationListener.listener.layout.contentView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
