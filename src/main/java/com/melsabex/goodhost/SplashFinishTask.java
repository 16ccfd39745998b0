/*
 * Finishes the splash activity; goToLogin posts it 1000 ms after starting the login screen.
 */
package com.melsabex.goodhost;

class SplashFinishTask
        implements Runnable
{
    final SplashActivity activity;

    SplashFinishTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.finish();
    }
}
