/*
 * Finishes the splash activity a delay after SplashTimerTask opens the main screen for the
 * rejected status.
 */
package com.melsabex.goodhost;

class RejectedMainFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    RejectedMainFinishTask(SplashTimerTask timerTask)
    {
        this.timerTask = timerTask;
    }
    @Override
    public void run()
    {
        timerTask.activity.finish();
    }
}
