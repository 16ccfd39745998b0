package com.melsabex.goodhost;

/**
 * Finishes the splash once the main screen has started.
 */
class MainFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    MainFinishTask(SplashTimerTask paramTimerTask)
    {
        timerTask = paramTimerTask;
    }
    @Override
    public void run()
    {
        timerTask.activity.finish();
    }
}
