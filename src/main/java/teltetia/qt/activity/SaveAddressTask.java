/*
 * Submits a new address from the activity's form to the server and reacts to the reply.
 * onPreExecute shows a LoadingDialog anchored on the base view. doInBackground sends the trimmed
 * inputs, the static areaId and defaultFlag through ApiClient2.addAddress. onPostExecute dismisses
 * that dialog and checks the JsonBean error code: success sets the shared isAddressSaved flag and
 * closes the activity, while other codes clear it and keep the form open.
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
 * 保存地址 AsyncTask.
 */
final class SaveAddressTask extends AsyncTask {

    final WCAddAddressActivity activity;

    SaveAddressTask(WCAddAddressActivity activity) {
        this.activity = activity;
    }
    @Override
    protected Object doInBackground(Object... params) {
        ApiClient2 lf = new ApiClient2(activity.context);
        JsonBean jsonBean;
        jsonBean = lf.addAddress(activity.shipPersonInput
                        .getText().toString().trim(), activity.contactInput
                        .getText().toString().trim(), WCAddAddressActivity.areaId, activity.addressInput
                        .getText().toString().trim(),
                activity.postalInput.getText()
                        .toString().trim(), activity.defaultFlag);
        return jsonBean;
    }
    @Override
    protected void onPostExecute(Object result) {
        JsonBean jsonBean = (JsonBean) result;
        CommonCTQT.dismissQuietly(activity.loadingDialog);

        // The result and its error code must be non-null, since equals is called on the code.
        // "0000" means saved, "02" gets a fixed connection-error message, and any other code shows
        // the server's own text from getMsg().
        if (jsonBean.getErrorcode().equals("0000")) {
            WCAddAddressActivity.isAddressSaved = true;

            Toast.makeText(activity.context, "保存成功", Toast.LENGTH_SHORT)
                    .show();
            activity.finish();
        } else if (jsonBean.getErrorcode().equals("02")) {
            WCAddAddressActivity.isAddressSaved = false;
            Toast.makeText(activity.context,
                    "保存失败，与服务器连接出现错误", Toast.LENGTH_SHORT).show();
        } else {
            WCAddAddressActivity.isAddressSaved = false;
            Toast.makeText(activity.context, jsonBean.getMsg(),
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onPreExecute() {
        // The dialog is kept on the activity so that onPostExecute can dismiss it through
        // CommonCTQT.dismissQuietly.
        activity.loadingDialog = new LoadingDialog(activity.context,
                activity.findViewById(R.id.base), "提交中...");
    }
}
