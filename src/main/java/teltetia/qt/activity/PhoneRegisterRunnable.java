/*
 * Reports a phone number and the code that matched it to ApiClient2.updateReceiveTime.
 * RegisterHandler runs it on a new thread, so the network call stays off the UI thread. run never
 * reads the stored handler.
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

final class PhoneRegisterRunnable
    implements Runnable
{

    PhoneRegisterRunnable(RegisterHandler registerhandler, String s, String s1)
    {
        handler = registerhandler;
        phone = s;
        message = s1;
    }

    @Override
    public final void run()
    {
        ApiClient2.updateReceiveTime(phone, message);
    }

    final RegisterHandler handler;
    private final String message;
    private final String phone;
}
