/*
 * A TimerTask that does no work on the timer thread. Each run posts a new CountdownTickRunnable to
 * the activity's UI thread, and the countdown field is changed there.
 */
package teltetia.qt.activity;

import java.util.TimerTask;

final class CountdownTimerTask extends TimerTask
{

    private CountdownTimerTask(RegisterVerifyPhoneActivity registerverifyphoneactivity)
    {
        super();
        activity = registerverifyphoneactivity;
    }

    /**
     * The byte argument is ignored. This constructor just delegates to the private one.
     */
    CountdownTimerTask(RegisterVerifyPhoneActivity registerverifyphoneactivity, byte byte0)
    {
        this(registerverifyphoneactivity);
    }

    @Override
    public final void run()
    {
        activity.runOnUiThread(new CountdownTickRunnable(this));
    }

    final RegisterVerifyPhoneActivity activity;
}
