/*
 * Finishes the splash activity once the guide screen has been started; SplashTimerTask posts it
 * with a delay.
 */
package com.melsabex.goodhost;

class GuideFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    GuideFinishTask(SplashTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run()
    {
        timerTask.activity.finish();
    }
}
