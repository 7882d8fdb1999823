/*
 * Decides what the call button does in a chat. If the partner's service is not "x" and this user
 * has not agreed to phone chat with them, it sends a call invitation as a chat message. Otherwise
 * it compares both sides' lxq order values and either calls directly or shows CallConfirmDialog in
 * mode "1", "2" or "3".
 */
package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.CallConfirmDialog;

/**
 * 通话按钮点击逻辑
 */
 final class TalkActionClickListener implements View.OnClickListener {
    final TalkTureActivity activity;

    TalkActionClickListener(TalkTureActivity talkTureActivity) {
        super();
        activity = talkTureActivity;
    }

    public final void onClick(View view) {
        String service = activity.partner.getUserService();
        boolean postpaiFlag = "x".equals(service) ? true : false;

        // 是否同意给对方拨打电话
        String userId = activity.partner.getUserId();
        boolean flag = CommonCTQT.isAgreePhoneChat(activity.context, userId);
        try {
            // 对方服务类型不是 "x"，且自己没有同意对方打电话时，发送拨打对话邀请
            if (!flag && !postpaiFlag) {
                activity.inviteChat = true;
                activity.sendMessage();
            } else {
                String myLxqOrder = CommonUtil.getLxqOrder(activity.context);
                String myTaoPhoneOrder = CommonCTQT.getAreaType(activity.context);
                // lxqIsZero is 0 when the own order is "0" and 1 otherwise; taoPhoneIsOne is 0
                // when the area type is "1". The nested checks run only when the own order is not
                // "0" and the area type is "1"; every other combination calls directly.
                int lxqIsZero = "0".equals(myLxqOrder) ? 0 : 1;
                int taoPhoneIsOne = "1".equals(myTaoPhoneOrder) ? 0 : 1;

                if (lxqIsZero != 0 && taoPhoneIsOne == 0) {
                    // Worked cases: both orders "2" call directly; own "1" shows mode "1"; own "2"
                    // with partner "0" shows mode "2"; own "2" with partner "1" shows mode "3".
                    if ("2".equals(CommonUtil.getLxqOrder(activity.context))
                            && "2".equals(activity.partner.getLxqOrder())) {
                        activity.callTownsman();
                    } else if (!"2".equals(CommonUtil.getLxqOrder(activity.context))) {
                        new CallConfirmDialog(activity.context, "1", activity.partner).show();
                    } else if (!"2".equals(activity.partner.getLxqOrder())) {
                        if ("0".equals(activity.partner.getLxqOrder())) {
                            new CallConfirmDialog(activity.context, "2", activity.partner).show();
                        } else {
                            new CallConfirmDialog(activity.context, "3", activity.partner).show();
                        }
                    }
                } else {
                    activity.callTownsman();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
