/*
 * Receives the verification text on the handler's thread and compares it with the expected code
 * kept in AppState.value. On a match it closes the verify dialog, clears the expected code,
 * records analytics, and reports the receive time on a new thread. It then opens
 * RegisterCompleteActivity, cancels the countdown timer and finishes the activity. Any other text
 * is passed to onVerifyFailed.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.AppState;

final class RegisterHandler extends Handler
{

    RegisterHandler(RegisterVerifyPhoneActivity registerverifyphoneactivity)
    {
        super();
        activity = registerverifyphoneactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // message.obj must be a non-null String, or the cast or the equals call below throws.
        String s = (String)message.obj;
        if (s.equals(AppState.value))
        {
            activity.verifyDialog.dismiss();
            // The expected code is cleared right after the match, so a second delivery of the same
            // code does not complete registration again.
            AppState.value = "";
            MobclickAgent.onEvent(activity.context, "YM_Event_RegisterVerify_Succeed");
            Log.i("zhongshanqun", "umeng: YM_Event_RegisterVerify_Succeed");
            String s2 = activity.phoneEdit.getText().toString().trim();
            (new Thread(new PhoneRegisterRunnable(this, s2, s))).start();
            Intent intent = new Intent(activity.context, RegisterCompleteActivity.class);
            intent.putExtra("phone", s2);
            intent.putExtra("phoneArea", activity.phoneText);
            activity.startActivity(intent);
            // The null check covers a countdown that was never started. Cancelling stops
            // CountdownTimerTask from posting ticks to a finished activity.
            if (activity.countdownTimer != null)
                activity.countdownTimer.cancel();
            activity.finish();
        } else
        {
            activity.onVerifyFailed();
        }
    }

    final RegisterVerifyPhoneActivity activity;
}
