/*
 * Finishes the splash activity a delay after SplashTimerTask opens the main screen on one of its
 * status branches.
 */
package com.melsabex.goodhost;

class MainFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    MainFinishTask(SplashTimerTask timerTask)
    {
        this.timerTask = timerTask;
    }
    @Override
    public void run()
    {
        timerTask.activity.finish();
    }
}
