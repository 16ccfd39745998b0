/*
 * Animation that sets the text view's height on each frame, moving from a start height by a signed
 * delta scaled by interpolated time.
 */
package com.melsabex.goodhost.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class HeightAnimation extends Animation {
    final int startHeight;
    final int deltaHeight;
    final ExpandClickListener listener;

    HeightAnimation(ExpandClickListener expandClickListener, int startHeight, int deltaHeight) {
        this.listener = expandClickListener;
        this.startHeight = startHeight;
        this.deltaHeight = deltaHeight;
    }

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // TextView.setHeight fixes both the minimum and maximum height in pixels; with start 120
        // and delta 200, time 0.5 gives 220, and times above 1 from an overshoot push it past 320.
        this.listener.layout.contentView.setHeight((int) (((float) this.startHeight) + ((float) this.deltaHeight * interpolatedTime)));
    }
}
