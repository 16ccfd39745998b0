/*
 * Starts the version check when the logo fade-in ends, so the check waits for the animation (2000
 * ms by default) to finish.
 */
package com.melsabex.goodhost;

import com.nineoldandroids.animation.AnimatorListenerAdapter;

class LogoAnimationListener extends AnimatorListenerAdapter {
    final SplashActivity splashActivity;

    LogoAnimationListener(SplashActivity activity) {
        super();
        splashActivity = activity;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        super.onAnimationEnd(animator);
        splashActivity.checkVersion();

    }
}
