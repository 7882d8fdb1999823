/*
 * Syncs local data and then remote data through ApiClient2, and afterwards marks loading as done
 * by committing "1" under the key "loading" in the version preferences.
 */
package teltetia.qt.activity;

import android.content.SharedPreferences;

import teltetia.qt.net.ApiClient2;

/**
 * 网络访问
 */
final class WelcomeLoadingRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeLoadingRunnable(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    public void run() {
        ApiClient2 apiclient2 = new ApiClient2(activity.activity);
        apiclient2.syncLocalData();
        apiclient2.syncRemote();

        SharedPreferences.Editor editor = activity.versionPrefs.edit();
        editor.putString("loading", "1");
        editor.commit();
    }
}
