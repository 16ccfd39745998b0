package com.melsabex.goodhost;

/**
 * Finishes the splash after login has been started.
 */
class SplashFinishTask
        implements Runnable
{
    final SplashActivity activity;

    SplashFinishTask(SplashActivity paramSplash) {
        activity = paramSplash;
    }

    @Override
    public void run()
    {
        activity.finish();
    }
}
