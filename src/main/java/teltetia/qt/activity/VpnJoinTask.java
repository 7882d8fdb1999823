/*
 * Asks the server to join the workmates group and updates the VPN screen with the result.
 * doInBackground calls joinWorkmatesGroup. onPostExecute stores the Boolean in activity.hasVpn,
 * then swaps the join layout for the extra view on success or shows a failure toast.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.view.View;

import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

public final class VpnJoinTask extends AsyncTask {

    final VPNActivity activity;

    public VpnJoinTask(VPNActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ApiClient2 lf = new ApiClient2(activity.activity);
        return lf.joinWorkmatesGroup();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute((Boolean) result);
        // The unboxing expects joinWorkmatesGroup to return a non-null Boolean.
        boolean status = (Boolean) result;

        // hasVpn is also set by VpnStatusTask. On false, the layouts stay as they were.
        activity.hasVpn = status;

        if (activity.hasVpn) {
            activity.extraView.setVisibility(View.VISIBLE);
            activity.joinLayout.setVisibility(View.GONE);
        } else {
            CommonUtil.showToast(activity.activity, "信息提交失败！");
        }
    }
}
