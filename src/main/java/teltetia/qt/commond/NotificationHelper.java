package teltetia.qt.commond;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import teltetia.qt.R;

/**
 * Notifications of the background syncs: new recommended jobs (the same slot as job pushes),
 * new daily picks and new fiction chapters. Each opens its list.
 */
public final class NotificationHelper {
    private static final int JOB = 1;
    private static final int DAILY = 10;
    private static final int NOVEL = 11;
    private static NotificationManager manager;

    public static void showJobNotification(Context context) {
        show(context, JOB, "您有新的工作推荐，请点击查看", screen(context, "CommJobActivity"));
    }

    public static void showDailyNotification(Context context) {
        show(context, DAILY, "每日精选有更新，请点击查看",
                screen(context, "TodayHeadActivity").putExtra("maintype", "3"));
    }

    public static void showNovelNotification(Context context) {
        show(context, NOVEL, "小说连载有更新，请点击查看",
                screen(context, "TodayHeadActivity").putExtra("maintype", "4"));
    }

    public static void cancelJobNotification() {
        if (manager != null)
            manager.cancel(JOB);
    }

    /** Named by class name, so that this class does not wait on the screens' own classes. */
    private static Intent screen(Context context, String activity) {
        return new Intent().setClassName(context, "teltetia.qt.activity." + activity);
    }

    private static void show(Context context, int id, String text, Intent intent) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.cttqiantu2)
                .setTicker(text).setContentTitle("老乡群").setContentText(text).setContentIntent(pendingIntent)
                .setAutoCancel(true).build();
        manager.notify(id, notification);
    }
}
