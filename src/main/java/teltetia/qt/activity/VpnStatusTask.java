/*
 * Reads the workmates-group join state and sets up the VPN screen. A status of "0" sets
 * activity.hasVpn to true; any other value leaves hasVpn as it was rather than clearing it. The
 * description text is filled with the city name. Then either the extra view is shown, or the join
 * layout is shown with the action button wired to VpnJoinClickListener, which reaches the activity
 * through this task.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import teltetia.qt.net.ApiClient2;

public final class VpnStatusTask extends AsyncTask {

    final VPNActivity activity;

    public VpnStatusTask(VPNActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ApiClient2 lf = new ApiClient2(activity.activity);
        String status = lf.fetchWorkmatesJoinState();
        return status;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((String) result);
        String status = (String) result;

        // A null or any other status keeps a true value set earlier, for example by VpnJoinTask.
        if ("0".equals(status))
            activity.hasVpn = true;

        activity.descriptionView.setText("与所有"+activity.cityName+"的工友免费互打电话");

        if (!activity.hasVpn) {
            activity.extraView.setVisibility(View.GONE);
            activity.joinLayout.setVisibility(View.VISIBLE);

            activity.actionButton.setOnClickListener(new VpnJoinClickListener(this));
        } else {
            activity.joinLayout.setVisibility(View.GONE);
            activity.extraView.setVisibility(View.VISIBLE);
        }
    }
}
