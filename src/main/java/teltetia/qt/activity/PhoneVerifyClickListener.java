/*
 * Handles the submit tap on the phone-verification screen. It first records a MobclickAgent event
 * and a log line, then checks in order: no network gives the no-network toast, and an invalid
 * trimmed number gives an invalid-number toast. Only when both checks pass does it start a
 * PhoneCheckTask.
 */
package teltetia.qt.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonUtil;

final class PhoneVerifyClickListener
    implements android.view.View.OnClickListener
{

    PhoneVerifyClickListener(RegisterVerifyPhoneActivity registerverifyphoneactivity)
    {
        super();
        activity = registerverifyphoneactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The event id is sent exactly as written, including its inner space.
        MobclickAgent.onEvent(activity.context, "YM_Event_ AccountInfo");
        Log.i("zhongshanqun", "umeng: YM_Event_ AccountInfo");
        if (CommonUtil.isNetworkConnected(activity.context))
        {
            if (CommonUtil.isValidMobile(activity.phoneEdit.getText().toString().trim()))
                (new PhoneCheckTask(activity)).execute(new String[0]);
            else
                Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u624B\u673A\u53F7\u7801", Toast.LENGTH_SHORT).show();
        } else
        {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }

    final RegisterVerifyPhoneActivity activity;
}
