/*
 * First of two loading steps for the share screen. On a background thread it fetches nearby
 * townsmen for the activity's current distance. On the UI thread it adds them to
 * activity.townsmen, hides the loading view and starts LoadTownsmenTask with the sex code and the
 * distance. With no network it drops pending handler messages and returns an empty list, so the
 * second task still runs.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

 final class LoadTownsmenTask2 extends AsyncTask {
    final ShareWithMessageActivity activity;

    LoadTownsmenTask2(ShareWithMessageActivity shareWithMessageActivity) {
        super();
        activity = shareWithMessageActivity;
    }

    protected final Object doInBackground(Object[] parms) {
        Object obj = null;
        List<Townsman> townsmenList = null;
        if(!CommonUtil.isNetworkConnected(activity.context)){
            CommonCTQT.dropPendingMessages(activity.handler);
            townsmenList = new ArrayList<Townsman>();
        } else {
            ApiClient2 client = new ApiClient2(activity.context);
            // Only the distance changes between calls; the two leading values and the four empty
            // strings are fixed.
            townsmenList = client.fetchNearbyTownsmen("5", "0", String.valueOf(activity.distance), "", "", "", "");
        }
        obj = townsmenList;
        return obj;
    }

    protected final void onPostExecute(Object obj) {
        List<Townsman> list = (List<Townsman>) obj;
        activity.loadingLayout.setVisibility(View.GONE);
        // Results are only added and the list is never cleared here, so a second run adds to the
        // entries it already holds.
        if (list.size() > 0) {
        	activity.townsmen.addAll(list);
        }
        String sexCode = String.valueOf(activity.sexCode);
        String distance = String.valueOf(activity.distance);
        new LoadTownsmenTask(activity).execute(new String[] {sexCode, distance});
    }

    protected final void onPreExecute() {
    }

}
