/*
 * Runs one countdown step on the UI thread. When the activity's countdownSeconds has reached zero,
 * it reports a failed verification through onVerifyFailed. Otherwise it lowers the counter by one.
 */
package teltetia.qt.activity;

final class CountdownTickRunnable
    implements Runnable
{

    CountdownTickRunnable(CountdownTimerTask countdowntimertask)
    {
        super();
        task = countdowntimertask;
    }

    @Override
    public final void run()
    {
        if (task.activity.countdownSeconds == 0)
        {
            task.activity.onVerifyFailed();
        } else
        {
            RegisterVerifyPhoneActivity registerverifyphoneactivity = task.activity;
            registerverifyphoneactivity.countdownSeconds = registerverifyphoneactivity.countdownSeconds - 1;
        }
    }

    final CountdownTimerTask task;
}
