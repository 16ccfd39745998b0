package com.melsabex.goodhost;

import com.a.a.b;

class LogoAnimationListener extends b {
    final SplashActivity splashActivity;

    LogoAnimationListener(SplashActivity activity) {
        super();
        splashActivity = activity;
    }

    /**
     * Runs at animation end, so the version check starts only after the logo is fully visible.
     */
    @Override
    public void a(com.a.a.a_2 paramAnimator) {
        super.a(paramAnimator);
        splashActivity.checkVersion();

    }
}
