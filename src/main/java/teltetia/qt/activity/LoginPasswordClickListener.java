/*
 * Handles a tap on the password-login button. It always records an analytics event. With no
 * network it shows the no-network toast. With a network it records a submit event, rejects an
 * empty password with a toast, and otherwise starts LoginTask2.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;

final class LoginPasswordClickListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        MobclickAgent.onEvent(activity.activity, "YM_Event_Login_Pw");
        Log.i("zhongshanqun", "umeng: YM_Event_Login_Pw");
        if (CommonUtil.isNetworkConnected(activity.activity))
        {
            // The submit event is recorded before the password check, so attempts with an empty
            // password are counted as well.
            MobclickAgent.onEvent(activity.activity, "YM_Event_LoginSubmit");
            // Because of trim, input made only of spaces, such as "   ", counts as empty.
            if ("".equals(activity.passwordInput.getText().toString().trim()))
            {
                Toast.makeText(activity.activity, "\u8BF7\u8F93\u5165\u5BC6\u7801", Toast.LENGTH_SHORT).show();
                return;
            } else
            {
                (new LoginTask2(activity)).execute(new String[0]);
                return;
            }
        } else
        {
            CommonUtil.showNoNetworkToast(activity.activity);
            return;
        }
    }

    LoginPasswordClickListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    final LoginActivity activity;
}
