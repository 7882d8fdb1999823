package teltetia.qt.activity;

import android.view.View;

import teltetia.qt.commond.Dialogs;

/**
 * VPN加入 Click-Listener.
 */
final class VpnJoinClickListener implements View.OnClickListener {
    final VpnStatusTask task;

    /**
     * Create a VPN join click listener.
     * @param task the VPN status task
     */
    VpnJoinClickListener(VpnStatusTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        String message = "你的手机号码（"+task.activity.groupName+"）将修改当前群属性，加入老乡群。" +
                "换群服务将在48小时内生效。";
        VpnJoinDialogListener listener = new VpnJoinDialogListener(this);
        // The cancel button is given no listener, so only confirming starts the join.
        Dialogs.showTwoButtonDialog(task.activity.activity, message, "确认办理", listener, "取消办理", null);
    }
}
