/*
 * Runs on a Timer thread to fill FriendDuihuaActivity's login fields from the "user_info" and
 * "version" preferences and from the phone's telephony details. It then calls loadUserInfo with
 * the filled activity. SyncRunnable reads the line number, SIM serial and IMSI stored here.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.TimerTask;

final class UserPrefsLoadTask extends TimerTask {
    final FriendDuihuaActivity activity;
    
    UserPrefsLoadTask(FriendDuihuaActivity activity){
        this.activity = activity;
    }
    @Override
    public final void run() {
        SharedPreferences sp = activity.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        activity.autoLogin = sp.getString("auto", "");
        activity.storedUserId = sp.getString("userId", "");
        // An empty stored value becomes "0", so storedUserId is never empty.
        if (activity.storedUserId.equals("")) {
            activity.storedUserId = "0";
        }
        activity.storedPassword = sp.getString("userPwd", "");
        SharedPreferences spv = activity.getSharedPreferences("version", Context.MODE_PRIVATE);
        activity.fanTimes = spv.getString("fanTimes", "");
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService( Context.TELEPHONY_SERVICE);
        // These telephony getters need phone state permission, and they may return null when no
        // SIM is present or the values are not available.
        activity.lineNumber = telephonyManager.getLine1Number();
        activity.simSerial = telephonyManager.getSimSerialNumber();
        activity.imsi = telephonyManager.getSubscriberId();
        FriendDuihuaActivity.loadUserInfo(activity);
    }
}
