/*
 * Runnable that calls ApiClient2.reportAppInstall with LoginActivity's activity field and that
 * activity's class name, on whichever thread runs it.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class LoginTrackRunnable
    implements Runnable
{
    public final void run()
    {
        (new ApiClient2(activity.activity)).reportAppInstall(activity.activity, activity.activity.getClass().getName());
    }

    LoginTrackRunnable(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    final LoginActivity activity;
}
