/*
 * Turns recharge results into UI on the thread that created the handler, which is the UI thread
 * when SurfingItemClickListener creates it. Message 0 from CheckOpenStateRunnable shows a confirm
 * dialog, and confirming runs RechargeRunnable, which replies with 1 or 20. Message 1 from either
 * runnable opens the account info screen, and 20 shows a long failure toast.
 */
package teltetia.qt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

 final class RechargeHandler extends Handler {
    final SurfingItemClickListener outer;

    RechargeHandler(SurfingItemClickListener surfingItemClickListener) {
        super();
        outer = surfingItemClickListener;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes other than 0, 1 and 20 are ignored.
        switch (msg.what) {
        case 20: // '\024'
            Toast.makeText(outer.activity.context, "开通充值失败", Toast.LENGTH_LONG).show();
            break;

        case 0: // '\0'
            AlertDialog.Builder builder = new AlertDialog.Builder(outer.activity.context);
            builder.setMessage("您还没有开通充值功能，现在要开通吗?");
            builder.setTitle("提示");
            DialogInterface.OnClickListener diClickListener = new RechargeConfirmListener(this);
            builder.setPositiveButton("确认", diClickListener);
            DialogInterface.OnClickListener diClickListener2 = new CancelDialogListener(this);
            builder.setNegativeButton("取消", diClickListener2);
            builder.show();
            break;

        case 1: // '\001'
            outer.activity.startActivity(new Intent(outer.activity.context, RechargeAccountInfoActivity.class));
            break;
        }
    }
}
