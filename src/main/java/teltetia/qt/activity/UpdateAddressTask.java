/*
 * Sends edits of an existing address to the server, following the same flow as creating one.
 * onPreExecute stores a LoadingDialog on the activity. doInBackground passes the address id, the
 * trimmed form inputs, the static areaId and defaultFlag to ApiClient2.updateAddress.
 * onPostExecute dismisses the dialog and acts on the reply code: "0000" sets isAddressSaved and
 * closes the form, while other codes clear the flag and leave it open.
 */
package teltetia.qt.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import teltetia.qt.R;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.LoadingDialog;

/**
 * 修改地址 AsyncTask.
 */
final class UpdateAddressTask extends AsyncTask {

    final WCAddAddressActivity activity;

    UpdateAddressTask(WCAddAddressActivity activity) {
        this.activity = activity;
	}

    @Override
    protected Object doInBackground(Object... params) {
        ApiClient2 lf = new ApiClient2(activity.context);
        JsonBean jsonBean;

        // activity.address must be non-null here; SaveAddressClickListener starts this task only
        // in that case.
        jsonBean = lf.updateAddress(activity.address.getAddressId(),
                activity.shipPersonInput.getText().toString().trim(),
                activity.contactInput.getText().toString().trim(),
                WCAddAddressActivity.areaId,
                activity.addressInput.getText().toString().trim(),
                activity.postalInput.getText().toString().trim(), activity.defaultFlag);

        return jsonBean;
    }
    @Override
    protected void onPostExecute(Object result) {
        JsonBean jsonBean = (JsonBean) result;
        CommonCTQT.dismissQuietly(activity.loadingDialog);

        // The error code must be non-null. "02" gets a fixed connection-error message, and any
        // other code besides "0000" shows the server's getMsg() text.
        if (jsonBean.getErrorcode().equals("0000")) {
            WCAddAddressActivity.isAddressSaved = true;

            Toast.makeText(activity.context, "修改成功", Toast.LENGTH_SHORT)
                    .show();
            activity.finish();
        } else if (jsonBean.getErrorcode().equals("02")) {
            WCAddAddressActivity.isAddressSaved = false;
            Toast.makeText(activity.context,
                    "修改失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
        } else {
            WCAddAddressActivity.isAddressSaved = false;
            Toast.makeText(activity.context, jsonBean.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    protected void onPreExecute() {
        // The dialog is anchored on the R.id.base view and kept on the activity so that
        // onPostExecute can dismiss it.
        activity.loadingDialog = new LoadingDialog(activity.context,
                activity.findViewById(R.id.base), "提交中...");
    }
}
