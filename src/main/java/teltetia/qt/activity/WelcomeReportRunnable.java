/*
 * Reports the app install to the server, passing the welcome activity and its class name, then
 * fetches job categories for the id string "24".
 */
package teltetia.qt.activity;

import teltetia.qt.net.ApiClient2;

/**
 * 上报用户安装
 */
final class WelcomeReportRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeReportRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void run() {
        ApiClient2 apiClient = new ApiClient2(activity.activity);
        apiClient.reportAppInstall(activity.activity, activity.activity
                .getClass().getName());
        apiClient.fetchJobCategories("24");
    }
}
