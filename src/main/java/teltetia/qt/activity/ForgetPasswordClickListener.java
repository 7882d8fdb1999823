/*
 * Records the forgot-password analytics event with MobclickAgent, writes a matching log line, and
 * then opens PasswordResetDialog for the login screen.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ForgetPasswordClickListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        MobclickAgent.onEvent(activity.activity, "YM_Event_Login_ForgetPw");
        Log.i("zhongshanqun", "umeng: YM_Event_Login_ForgetPw");
        (new PasswordResetDialog(activity, activity.activity)).show();
    }

    ForgetPasswordClickListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    final LoginActivity activity;
}
