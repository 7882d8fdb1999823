package teltetia.qt.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import teltetia.qt.bean.JsonBean;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * Search-screen counterpart of InviteSmsTask. It asks the server for an invite text for one phone
 * number and stores it with that number. The outcome shows only as a toast.
 */
final class SearchInviteSmsTask extends AsyncTask {
    final PhoneBookFellows_Search_Activity activity;
    private String phone;

    public SearchInviteSmsTask(PhoneBookFellows_Search_Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }


    protected void onPreExecute() {
    }

    /**
     * Runs off the main thread. The sender is the stored own phone and the recipient is the
     * constructor's phone.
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
            // Only error code "0000" means success. Other codes and a null result share one
            // failure toast.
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
