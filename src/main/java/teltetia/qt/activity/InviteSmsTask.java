package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Asks the server for an invite text for one phone number and sends it by SMS. The result
 * reaches the UI only through toasts.
 */
final class InviteSmsTask extends AsyncTask {
    final PhoneBookFellowsActivity activity;
    private String phone;

    public InviteSmsTask(PhoneBookFellowsActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }


    protected void onPreExecute() {
    }

    /**
     * Runs off the main thread. The sender is the stored own phone; the recipient is the phone
     * given at construction.
     */
    protected Object doInBackground(Object ainputparam[]) {
        ApiClient2 apiclient2 = new ApiClient2(activity.context);
        JsonBean jsonbean = apiclient2.fetchSmsShare(CommonUtil.getPhone(activity.context), phone);
        Log.i("zhongshanqun", "sendsms: get_share_smsbody");
        return jsonbean;
    }

    protected void onPostExecute(Object obj) {
        JsonBean jsonbean = (JsonBean) obj;
        if (jsonbean != null) {
            String s = jsonbean.getErrorcode();
            // Only error code "0000" counts as success. Any other code, or a null result, shows
            // the same failure toast.
            if ("0000".equals(s)) {
                String smsBody = jsonbean.getResponse();
                boolean sent = CommonUtil.sendSms(activity.context, smsBody, phone);
                Log.i("zhongshanqun", (new StringBuilder("sendsms: send share sms body: ")).append(smsBody).append("_phone: ").append(phone).toString());
                Toast.makeText(activity.context, sent ? "\u9080\u8BF7\u77ED\u4FE1\u53D1\u9001\u6210\u529F" : "\u9080\u8BF7\u77ED\u4FE1\u53D1\u9001\u5931\u8D25", 1000).show();
            } else {
                Log.i("zhongshanqun", (new StringBuilder("sendsms: send share sms fail;")).append(s).append("_msg: ").append(jsonbean.getMsg()).toString());
                Toast.makeText(activity.context, "\u9080\u8BF7\u77ED\u4FE1\u53D1\u9001\u5931\u8D25", 1000).show();
            }
        } else {
            Log.i("zhongshanqun", (new StringBuilder("sendsms: send share sms fail; jsonbean is null")).toString());
            Toast.makeText(activity.context, "\u9080\u8BF7\u77ED\u4FE1\u53D1\u9001\u5931\u8D25", 1000).show();
        }
    }
}
