package teltetia.qt.activity;

import android.content.DialogInterface;

/**
 * VPN加入确认框监听器.
 */
final class VpnJoinDialogListener implements DialogInterface.OnClickListener {
    final VpnJoinClickListener joinClickListener;

    /**
     * Create a VPN join dialog listener.
     * @param joinClickListener the VPN join click listener
     */
    VpnJoinDialogListener(VpnJoinClickListener joinClickListener) {
        this.joinClickListener = joinClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed first. `which` is not checked, so any button this listener is
        // attached to starts a join.
        new VpnJoinTask(joinClickListener.task.activity).execute(new String[0]);
    }
}
