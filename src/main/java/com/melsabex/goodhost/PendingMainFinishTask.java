/*
 * Finishes the splash activity a delay after SplashTimerTask opens the main screen for the
 * under-review status.
 */
package com.melsabex.goodhost;

class PendingMainFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    PendingMainFinishTask(SplashTimerTask timerTask)
    {
        this.timerTask = timerTask;
    }

    @Override
    public void run()
    {
        timerTask.activity.finish();
    }
}
