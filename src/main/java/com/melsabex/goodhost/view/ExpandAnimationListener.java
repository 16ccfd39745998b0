/*
 * Listens to the height animation and, once a collapse finishes, posts a task that re-applies the
 * collapsed line limit to the text.
 */
package com.melsabex.goodhost.view;

import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandClickListener listener;

    ExpandAnimationListener(ExpandClickListener expandClickListener) {
        this.listener = expandClickListener;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The click has already flipped expanded, so false here means the animation that just
        // ended was a collapse.
        if (!this.listener.expanded) {
            this.listener.layout.post(new MaxLinesRunnable(this));
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
