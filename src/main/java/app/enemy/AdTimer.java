package app.enemy;

import android.os.CountDownTimer;

/**
 * Asks for the ad screen (adDue) when the countdown finishes; ticks do nothing.
 */
public final class AdTimer extends CountDownTimer
{
    public AdTimer(final long duration, final long interval)
    {
        super(duration, interval);
    }

    @Override public final void onFinish()
    {
        GameConstants.adDue = true;
    }

    @Override public void onTick(long millisUntilFinished)
    {

    }
}
