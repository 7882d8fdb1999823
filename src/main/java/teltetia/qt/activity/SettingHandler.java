/*
 * Handler bound to SettingActivity that reacts only to messages whose what equals 3. For those it
 * stores "1" through CommonUtil.setLxqOrder, refreshes the member info on the activity and writes
 * a log line. Other messages get only the base handling.
 */
package teltetia.qt.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import teltetia.qt.commond.CommonUtil;

final class SettingHandler extends Handler {

       SettingHandler(SettingActivity settingactivity) {
            activity = settingactivity;
        }

        public final void handleMessage(Message message)  {
            super.handleMessage(message);
            if(message.what == 3)
            {
                CommonUtil.setLxqOrder(activity.context, "1");
                activity.refreshMemberInfo();
                Log.i("zhongshanqun", " settingactivity observeSms");
            } 
        }

         final SettingActivity activity;
    }
