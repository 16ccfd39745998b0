/*
 * Finishes the splash activity a delay after SplashTimerTask opens the personal info screen.
 */
package com.melsabex.goodhost;

class PersonalInfoFinishTask
        implements Runnable
{
    final SplashTimerTask timerTask;

    PersonalInfoFinishTask(SplashTimerTask timerTask)
    {
        this.timerTask = timerTask;
    }

    @Override
    public void run()
    {
        timerTask.activity.finish();

    }
}
