/*
 * Asks the user to confirm ending a friendship with the given friend id. Confirming with a network
 * connection hands the work to CancelFriendTask, which reads this dialog's friendId, listener and
 * context and dismisses it when the server replies. Without a connection the dialog closes and a
 * no-network toast appears, and the ignore button just closes it. The context must be an Activity,
 * because the constructor casts it.
 */
package teltetia.qt.view;

import android.app.Activity;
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

public final class CancelFriendDialog extends Dialog implements View.OnClickListener {
	private Window window = null;
	private Button cancelButton, confirmButton;
	private TextView titleView, messageView;
	/**
	 * Package-private, like the listener and context, so CancelFriendTask can read them directly.
	 */
	String friendId;
	/**
	 * Set through setListener, and it must be set before a confirm succeeds, because
	 * CancelFriendTask calls it on success.
	 */
	OnFriendCancelledListener listener;
	Context context;

	public CancelFriendDialog(Context context, String friendId) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.friendId = friendId;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kkd_dialog);
		confirmButton = (Button) findViewById(R.id.confirmDialogBtn);
		cancelButton = (Button) findViewById(R.id.cancelDialogBtn);
		messageView = (TextView) findViewById(R.id.messageTxt);
		titleView = (TextView) findViewById(R.id.titleTxt);
		confirmButton.setOnClickListener(CancelFriendDialog.this);
		cancelButton.setOnClickListener(CancelFriendDialog.this);
		titleView.setText("提示");
		messageView.setText("确认取消好友？");
		confirmButton.setText("确认");
		cancelButton.setText("忽略");
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		this.window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		// The window is 35% of the display height by 95% of its width, so a 1280x720 display gives
		// 448 by 684 pixels.
		params.height = (int) (display.getHeight() * 0.35);
		params.width = (int) (display.getWidth() * 0.95);
		params.alpha = 1.0f;
		window.setAttributes(params);
	}

	public final void setListener(OnFriendCancelledListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.confirmDialogBtn:
				if (CommonUtil.isNetworkConnected(context)) {
					// Not dismissed here; the task closes the dialog after the server replies.
					new CancelFriendTask(CancelFriendDialog.this).execute(new String[0]);
					break;
				}
				dismiss();
				CommonUtil.showNoNetworkToast(context);
				break;
			case R.id.cancelDialogBtn:
				dismiss();
		}
	}
}
