package com.melsabex.goodhost;

/**
 * Finishes the splash once the personal info screen has started.
 */
class PersonalInfoFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    PersonalInfoFinishTask(SplashTimerTask paramTimerTask)
    {
        timerTask = paramTimerTask;
    }

    @Override
    public void run()
    {
        timerTask.activity.finish();

    }
}
