/*
 * Validates the address form in a fixed order and, once every check passes, sends it to the
 * server. Each failed check shows one toast and stops, so only the first failing field is
 * reported. With a network and valid input, the default checkbox is stored as defaultFlag "1" or
 * "0". UpdateAddressTask then runs when an existing address is being edited, and SaveAddressTask
 * otherwise.
 */
package teltetia.qt.activity;

import android.view.View;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

/**
 * Save Address Click Listener.
 */
final class SaveAddressClickListener implements View.OnClickListener {

    final WCAddAddressActivity activity;

    /**
     * Create Save-Address Click Listener.
     * @param activity the host activity
     */
    SaveAddressClickListener(WCAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a network nothing is validated; only the no-network toast appears.
        if(CommonUtil.isNetworkConnected(activity.context)) {
            if ("".equals(activity.shipPersonInput.getText().toString().trim())) {
                Toast.makeText(activity.context, "请输入收货人姓名", 1000).show();
            } else if ("".equals(activity.contactInput.getText().toString().trim())) {
                Toast.makeText(activity.context, "请输入手机号码", 1000).show();
            } else if (!CommonUtil.isValidMobile(
                    activity.contactInput.getText().toString().trim())) {
                Toast.makeText(activity.context, "请输入11位手机号码", 1000)
                        .show();
            } else if ("".equals(activity.areaView.getText().toString().trim())) {
                Toast.makeText(activity.context, "请选择所在地区", 1000)
                        .show();
            } else if ("".equals(activity.addressInput.getText().toString().trim())) {
                Toast.makeText(activity.context, "请输入详细地址", 1000)
                        .show();
            } else if (activity.addressInput.getText().toString().trim().length() < 5) {
                // Trimmed addresses shorter than 5 characters are rejected. For example, "ab cd"
                // has length 5 and passes, while "abcd" fails.
                Toast.makeText(activity.context, "请输入正确的地址不少于5位", 1000).show();
            } else if (!"".equals(activity.postalInput.getText().toString().trim())
                    && !CommonUtil.isPostcode(
                    activity.postalInput.getText().toString().trim())) {
                // The postal code is optional. A blank value skips the isPostcode check, and only
                // a non-blank value that fails it is rejected.
                Toast.makeText(activity.context, "请输入正确的6位邮政编码或者为空", 1000).show();
            } else {
                // defaultFlag is stored on the activity because both tasks read it in
                // doInBackground together with the trimmed inputs.
                if (activity.defaultCheckBox.isChecked()) {
                    activity.defaultFlag = "1";
                } else {
                    activity.defaultFlag = "0";
                }

                // A non-null address means an existing record is being edited, and its id is sent
                // with the update; otherwise a new record is created.
                if (activity.address != null) {
                    new UpdateAddressTask(activity).execute(new String[0]); // UPDATE to server!
                } else {
                    new SaveAddressTask(activity).execute(new String[0]); // SUBMIT to server!
                }
            }
        } else {
            CommonUtil.showNoNetworkToast(activity.context);
        }
    }
}
