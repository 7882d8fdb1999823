/*
 * Confirmation dialog for deleting the address being edited in WCAddAddressActivity. The
 * constructor inflates dialog_ok_cancel, labels the buttons and message, and sizes the window
 * relative to the default display. The dialog itself handles both button clicks. Confirming
 * requests deletion through ApiClient2 when a network is available, sets the shared isAddressSaved
 * flag, then finishes the activity and dismisses.
 */
package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/**
 * 删除地址 alert Dialog.
 */
final class DeleteAddressDialog extends Dialog implements View.OnClickListener {
    final WCAddAddressActivity activity;

    private Window window = null;
    private Button confirmButton;
    private Button cancelButton;
    private Context context;
    private TextView messageView;

    /**
     * Create a Dialog to confirm deleting the address.
     * @param activity the host activity
     * @param context the current context
     */
    public DeleteAddressDialog(WCAddAddressActivity activity, Context context) {
        super(context, R.style.MyDialog);

        this.activity = activity;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ok_cancel);

        confirmButton = (Button) findViewById(R.id.ok_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        messageView = (TextView) findViewById(R.id.message_tv);

        confirmButton.setText("确定");
        cancelButton.setText("取消");

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        messageView.setText("是否确认删除收货地址？");

        // The window size comes from the display. For example, a 1920x1080 screen gives height
        // (int)(1920*0.35)=672 and width (int)(1080*0.95)=1026. An x and y of 0 add no offset to
        // the default position.
        Display display = activity.getWindowManager().getDefaultDisplay();
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.height = (int) (display.getHeight() * 0.35);
        lp.width = (int) (display.getWidth() * 0.95);
        lp.alpha = 1;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                if (CommonUtil.isNetworkConnected(context)) {
                    // activity.address must be non-null here, since getAddressId is called on it.
                    // The call runs on the thread delivering the click, and its return value is
                    // not looked at; isAddressSaved becomes true regardless.
                    new ApiClient2(context).deleteAddress(activity.address
                            .getAddressId());
                    WCAddAddressActivity.isAddressSaved = true;
                } else {
                    CommonUtil.showNoNetworkToast(context);
                }

                // The activity finishes in both the connected and the no-network branch, so
                // confirming always leaves the form.
                activity.finish();
                // falls through to dismiss the dialog
            case R.id.cancel_btn:
                dismiss();

                break;
            default:
                break;
        }
    }
}
