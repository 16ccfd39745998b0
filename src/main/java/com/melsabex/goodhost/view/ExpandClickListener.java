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
        this.expanded = !this.expanded;
        if (this.layout.expandView.getVisibility() != View.INVISIBLE) {
            this.layout.expandView.clearAnimation();
            int height = this.layout.contentView.getHeight();
            int lineHeight;
            RotateAnimation rotateAnimation;
            if (!this.expanded) {
                lineHeight = (this.layout.collapsedLines * this.layout.contentView.getLineHeight()) - height;
                rotateAnimation = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(this.layout.animDuration);
                rotateAnimation.setFillAfter(true);
                this.layout.expandView.setAnimation(rotateAnimation);
            } else {
                lineHeight = (this.layout.lineCount * this.layout.contentView.getLineHeight()) - height;
                rotateAnimation = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(this.layout.animDuration);
                rotateAnimation.setFillAfter(true);
                this.layout.expandView.setAnimation(rotateAnimation);
            }
            Animation heightAnimation = new HeightAnimation(this, height, lineHeight);
            heightAnimation.setAnimationListener(new ExpandAnimationListener(this));
            heightAnimation.setDuration(this.layout.animDuration);
            heightAnimation.setInterpolator(new OvershootInterpolator());
            this.layout.contentView.startAnimation(heightAnimation);
        }
    }
}
