/*
 * When the animation it listens to ends, sets the new title text on the title view and fades it
 * back in from transparent to opaque over 100 ms.
 */
package com.melsabex.goodhost.activities;

class TitleTextFadeListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final TitleBarActivity activity;
    final String text;

    TitleTextFadeListener(TitleBarActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        super.onAnimationEnd(animator);
        activity.titleView.setText(text);
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(activity.titleView, "alpha", new float[]{0.0F, 1.0F}).setDuration(100L).start();
    }
}
