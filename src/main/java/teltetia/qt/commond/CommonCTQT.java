package teltetia.qt.commond;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import teltetia.qt.bean.CommMessageBean;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.bean.TodayNewsBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.gps.BMapApiDemoApp;
import teltetia.qt.view.LoadingDialog;

/**
 * Shared helpers of the screens. Page, push and sync state lives in the "information"
 * preferences beside the notification settings and "ontalkpage"; the local lists live in
 * QiantuDbHelper's tables. Timestamps are epoch milliseconds as text.
 */
public final class CommonCTQT {

    private static SharedPreferences info(Context context) {
        return context.getSharedPreferences("information", Context.MODE_PRIVATE);
    }

    // ---- the screen's loading dialog

    /** Closes the screen's loading dialog if it is open; a null dialog or a closed window is ignored. */
    public static void dismissQuietly(LoadingDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Runs a worker thread's looper, which shows the toasts made on it, until a short toast has
     * come and gone, then closes the dialog on the main thread.
     */
    public static void loopThenDismiss(Activity activity, final LoadingDialog dialog) {
        final Looper looper = Looper.myLooper();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                looper.quit();
            }
        }, 4000L);
        Looper.loop();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                dismissQuietly(dialog);
            }
        });
    }

    // ---- push and page state

    /** Pushes are taken only while a user is logged in; set again at every start. */
    public static void updateReceivePush(BMapApiDemoApp app) {
        info(app).edit().putBoolean("receivepush", !"0".equals(CommonUtil.getUserId(app))).commit();
    }

    public static void initPushService(Context context) {
        JPushInterface.init(context);
    }

    public static boolean isCurrentUser(Context context, String userId) {
        return CommonUtil.getUserId(context).equals(userId);
    }

    /** Whether a group chat screen is in front; it then gets group pushes as a broadcast. */
    public static boolean isGroupPage(Context context) {
        return info(context).getBoolean("ongrouppage", false);
    }

    public static void setGroupPage(Activity activity, boolean shown) {
        info(activity).edit().putBoolean("ongrouppage", shown).commit();
    }

    /** The tab the main screen shows; 0 is the home message list. */
    public static boolean isHomePage(Context context) {
        return info(context).getInt("turntab", 0) == 0;
    }

    public static void resetTurnTab(Context context) {
        info(context).edit().putInt("turntab", 0).commit();
    }

    public static boolean isHideGroupMessage(Context context) {
        return info(context).getBoolean("hidegroupmessage", false);
    }

    public static void setHideGroupMessage(Context context, boolean hide) {
        info(context).edit().putBoolean("hidegroupmessage", hide).commit();
    }

    /** True when the group is muted: its pushes then make no sound. */
    public static boolean isGroupMuted(Context context, String groupId) {
        return info(context).getBoolean("mute" + groupId, false);
    }

    public static void setGroupMuted(Context context, String groupId, boolean mute) {
        info(context).edit().putBoolean("mute" + groupId, mute).commit();
    }

    /** Set when the partner has agreed to be called (a "kybd" message). */
    public static boolean isAgreePhoneChat(Context context, String userId) {
        return info(context).getBoolean("agreephonechat" + userId, false);
    }

    public static void setAgreePhoneChat(Context context, String userId) {
        info(context).edit().putBoolean("agreephonechat" + userId, true).commit();
    }

    /** Set when the secretary reports that the group service was unsubscribed. */
    public static void setUnsubscribed(Context context, boolean unsubscribed) {
        info(context).edit().putBoolean("tuiding", unsubscribed).commit();
    }

    // ---- background sync state

    public static boolean isReloadJob(Context context) {
        return info(context).getBoolean("reloadjob", false);
    }

    public static void setReloadJob(Context context, boolean reload) {
        info(context).edit().putBoolean("reloadjob", reload).commit();
    }

    /** Number of new jobs the last sync stored. */
    public static void saveServerJobCount(Context context, String count) {
        info(context).edit().putString("serverjobcount", count).commit();
    }

    public static int getServerJobCount(Context context) {
        try {
            return Integer.parseInt(info(context).getString("serverjobcount", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String formatCount(Context context, int count) {
        return String.valueOf(count);
    }

    public static void markJobTime(Context context) {
        info(context).edit().putLong("jobtime", System.currentTimeMillis()).commit();
    }

    public static void markFictionTime(Context context) {
        info(context).edit().putLong("fictiontime", System.currentTimeMillis()).commit();
    }

    /** Marks when the daily picks were last announced. */
    public static void markTodayHeadTime(Context context) {
        info(context).edit().putLong("todayheadtime", System.currentTimeMillis()).commit();
    }

    /** Stored daily picks newer than the last announcement. */
    public static int getTodayHeadCount(Context context) {
        long since = info(context).getLong("todayheadtime", 0);
        AppDatabase.getInstance(context);
        List<TodayNewsBean> news = AppDatabase.getTodayNews();
        int count = 0;
        if (news != null) {
            for (TodayNewsBean bean : news) {
                try {
                    if (Long.parseLong(bean.getNewTimestamp()) > since)
                        count++;
                } catch (NumberFormatException e) {
                }
            }
        }
        return count;
    }

    // ---- account

    /** Members have the group package ("2" = opened). */
    public static boolean isPaidUser(Context context) {
        return "2".equals(CommonUtil.getLxqOrder(context));
    }

    /** The area type of the user's number as the server sent it: "2" hometown group, "3" another group. */
    public static String getAreaType(Context context) {
        return context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("areaType", "");
    }

    public static boolean isHometownGroupArea(Context context) {
        return "2".equals(getAreaType(context));
    }

    public static boolean isOtherGroupArea(Context context) {
        return "3".equals(getAreaType(context));
    }

    // ---- local lists (QiantuDbHelper)

    /** Marks the public messages read. */
    public static void markCommMessagesRead(Context context) {
        AreaDataSource.getHelper(context).markCommMessagesRead();
    }

    /** Offline: drops what the screen still had posted. */
    public static void dropPendingMessages(Handler handler) {
        handler.removeCallbacksAndMessages(null);
    }

    /** Marks the recommended jobs read and clears the new-job count. */
    public static void markJobsRead(Context context) {
        AreaDataSource.getHelper(context).markJobsRead();
        saveServerJobCount(context, "0");
    }

    /** Marks the answers to the user's questions read. */
    public static void markAskAnswersRead(Context context) {
        AreaDataSource.getHelper(context).markAskAnswersRead();
    }

    public static void clearCommonMessages(Context context) {
        AreaDataSource.getHelper(context).clearCommonMessages();
    }

    public static void deleteCommMessage(Context context, String messageId) {
        AreaDataSource.getHelper(context).deleteCommMessage(messageId);
    }

    public static List<CommMessageBean> loadCommMessages(Context context) {
        return AreaDataSource.getHelper(context).getCommMessages();
    }

    public static List<JobsBean> loadJobBeans(Context context) {
        return AreaDataSource.getHelper(context).getJobs();
    }

    /** The jobs the user called. */
    public static List<JobsBean> loadCalledJobs(Context context) {
        return AreaDataSource.getHelper(context).getPhoneJobs();
    }

    /** The friend recommendations. */
    public static List<Townsman> loadTownsmenList(Context context) {
        return AreaDataSource.getHelper(context).getComFriends();
    }

    /** The recommended townsman was added as a friend. */
    public static void markRecommendedAsFriend(Context context, String userId) {
        AreaDataSource.getHelper(context).markComFriendAsFriend(userId);
    }

    /** The recommendation was turned down. */
    public static void markRecommendationRejected(Context context, String userId) {
        AreaDataSource.getHelper(context).markComFriendRejected(userId);
    }

    /** Records a call to a job's contact. */
    public static void recordJobCall(Context context, JobsBean job) {
        AreaDataSource.getHelper(context).insertPhoneJob(job);
    }

    /** Records a call to a townsman. */
    public static void recordTownsmanCall(Context context, Townsman townsman) {
        AreaDataSource.getHelper(context).insertPhoneFriend(townsman);
    }

    /** Records a call to a number that is no townsman. */
    public static void recordPhoneCall(Context context, String phone) {
        AreaDataSource.getHelper(context).insertPhoneNumber(phone);
    }

    /** Stores the friend's new remark. */
    public static void updateFriendRemark(Context context, Townsman townsman) {
        AreaDataSource.getHelper(context).updateFriendRemark(context, townsman);
    }

    /** Renames the conversation with the friend after the remark. */
    public static void renameConversation(Context context, Townsman townsman) {
        AreaDataSource.getHelper(context).updateAllMessageName(context, townsman);
    }

    /** The friendship was cancelled. */
    public static void deleteFriend(Context context, Townsman townsman) {
        AreaDataSource.getHelper(context).deleteFriend(context, townsman);
    }

    /** Puts the conversation with userId on the home list with this last message. */
    public static void putConversation(Context context, String userId, String name, String picPath,
            String info, String timestamp, String type, int unreadCount) {
        AreaDataSource.getHelper(context).insertSentTalking(userId, name, picPath, info, timestamp, type, unreadCount);
    }

    /** Keeps content under a flag for the current user, encoded like the other cache entries. */
    public static void saveCacheContent(Context context, String content, String flag) {
        ContentValues values = new ContentValues();
        values.put("userid", CommonUtil.getUserId(context));
        values.put("flag", flag);
        values.put("content", TextFilter.encode(content));
        AreaDataSource.getHelper(context).getWritableDatabase().insert("cache", null, values);
    }

    // ---- formatting

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** {day, "HH:mm"}; the day is "今天" for today, else "yyyy-MM-dd". Text that is no timestamp gives empty parts. */
    public static String[] formatTimeParts(String timestamp) {
        long time;
        try {
            time = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return new String[] { "", "" };
        }
        String day = formatDate(time, "yyyy-MM-dd");
        if (day.equals(formatDate(System.currentTimeMillis(), "yyyy-MM-dd")))
            day = "今天";
        return new String[] { day, formatDate(time, "HH:mm") };
    }

    /** {"yyyy-MM-dd"} of a job's start; empty when the text is no timestamp. */
    public static String[] formatJobTime(String timestamp) {
        try {
            return new String[] { formatDate(Long.parseLong(timestamp), "yyyy-MM-dd") };
        } catch (NumberFormatException e) {
            return new String[0];
        }
    }

    /** Age in years from a birthday starting with the year ("1990-03-01"); "" without one. */
    public static String getAgeFromYear(String birthday) {
        try {
            int year = Integer.parseInt(birthday.substring(0, 4));
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A picture path as the lists use it: a URL, or "0"/"1" for the placeholder pictures, or "".
     * Missing values ("null" from the server) become "".
     */
    public static String normalizePicPath(String picPath) {
        if (picPath == null || "null".equals(picPath.trim()))
            return "";
        return picPath.trim();
    }

    /** Item index of a comma list of prices; past the end the last item applies. */
    public static String pickCsvItem(String csv, int index) {
        String[] items = csv.split(",");
        return items[Math.min(index, items.length - 1)];
    }

    /** Form of the address book request: the numbers to look up and the list type. */
    public static HashMap<String, String> putAddressBookParams(HashMap<String, String> params, String phones,
            String type) {
        params.put("phones", phones);
        params.put("type", type);
        return params;
    }

    /** Puts the area with id "24" (the default city) first, the rest in their order. */
    public static List<String[]> moveItem24ToFront(List<String[]> areas) {
        List<String[]> sorted = new ArrayList<String[]>();
        for (String[] area : areas) {
            if ("24".equals(area[0]))
                sorted.add(0, area);
            else
                sorted.add(area);
        }
        return sorted;
    }

    // ---- screens (by class name, so this class does not wait on the screens' own classes)

    public static void openChat(Context context, Townsman townsman) {
        context.startActivity(screen(context, "TalkTureActivity").putExtra("townsMan", townsman));
    }

    public static void openFriendInfo(Context context, Townsman townsman) {
        context.startActivity(screen(context, "FriendInfoActivity").putExtra("townsMan", townsman));
    }

    public static void openPhoneRecharge(Context context) {
        context.startActivity(screen(context, "PhoneRechargeActivity"));
    }

    /** Starts the background notice service (PushNoficationService); pushes follow the login, as at app start. */
    public static void startBackgroundServices(Context context) {
        info(context).edit().putBoolean("receivepush", !"0".equals(CommonUtil.getUserId(context))).commit();
        context.startService(new Intent().setClassName(context, "teltetia.qt.service.PushNoficationService"));
    }

    public static void startRecharge(Context context) {
        context.startActivity(screen(context, "RechargePhoneActivity"));
    }

    public static void callCustomerService(Context context) {
        CommonUtil.dialPhone(context, "4000000000");
    }

    private static Intent screen(Context context, String name) {
        return new Intent().setClassName(context, "teltetia.qt.activity." + name);
    }
}
