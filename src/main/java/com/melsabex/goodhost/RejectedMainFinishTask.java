package com.melsabex.goodhost;

/**
 * Finishes the splash once the main screen has started.
 */
class RejectedMainFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    RejectedMainFinishTask(SplashTimerTask paramTimerTask)
    {
        timerTask = paramTimerTask;
    }
    @Override
    public void run()
    {
        timerTask.activity.finish();
    }
}
