/*
 * Click handler for an expandable text block: each click flips the expanded flag, rotates the
 * toggle icon and animates the text view's height between the collapsed and full line counts. It
 * reads its views and sizes from the ExpandLayout it belongs to, hands the height change to
 * HeightAnimation, and relies on ExpandAnimationListener to restore the line limit after a
 * collapse.
 */
package com.melsabex.goodhost.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;

class ExpandClickListener implements View.OnClickListener {
    boolean expanded;
    final ExpandLayout layout;

    ExpandClickListener(ExpandLayout expandLayout) {
        this.layout = expandLayout;
    }

    public void onClick(View view) {
        // The flag flips even when the toggle is invisible, in which case no animation follows.
        this.expanded = !this.expanded;
        if (this.layout.expandView.getVisibility() != View.INVISIBLE) {
            this.layout.expandView.clearAnimation();
            int height = this.layout.contentView.getHeight();
            int deltaHeight;
            RotateAnimation rotateAnimation;
            if (!this.expanded) {
                // Each delta is the target height minus the current height: with line height 40,
                // three collapsed lines and eight in total, expanding from 120 gives +200 and
                // collapsing from 320 gives -200.
                deltaHeight = (this.layout.collapsedLines * this.layout.contentView.getLineHeight()) - height;
                rotateAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(this.layout.animDuration);
                rotateAnimation.setFillAfter(true);
                this.layout.expandView.setAnimation(rotateAnimation);
            } else {
                deltaHeight = (this.layout.lineCount * this.layout.contentView.getLineHeight()) - height;
                rotateAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(this.layout.animDuration);
                rotateAnimation.setFillAfter(true);
                this.layout.expandView.setAnimation(rotateAnimation);
            }
            Animation heightAnimation = new HeightAnimation(this, height, deltaHeight);
            heightAnimation.setAnimationListener(new ExpandAnimationListener(this));
            heightAnimation.setDuration(this.layout.animDuration);
            // OvershootInterpolator makes the height pass the target briefly before settling on
            // it.
            heightAnimation.setInterpolator(new OvershootInterpolator());
            this.layout.contentView.startAnimation(heightAnimation);
        }
    }
}
