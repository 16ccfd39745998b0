package com.melsabex.goodhost;

/**
 * Finishes the splash once the guide screen has started.
 */
class GuideFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    GuideFinishTask(SplashTimerTask paramTimerTask) {
        timerTask = paramTimerTask;
    }

    @Override
    public void run()
    {
        timerTask.activity.finish();
    }
}
