package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;

/**
 * Asks before leaving the address form with unsaved input: "OK" drops the input and closes the
 * form, "Cancel" stays on it.
 */
final class ExitConfirmDialog extends Dialog implements View.OnClickListener {
	private final WCAddAddressActivity activity;

	ExitConfirmDialog(WCAddAddressActivity activity, Context context) {
		super(context, R.style.MyDialog);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_ok_cancel);

		Button confirmButton = (Button) findViewById(R.id.ok_btn);
		Button cancelButton = (Button) findViewById(R.id.cancel_btn);
		confirmButton.setText("确定");
		cancelButton.setText("取消");
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		((TextView) findViewById(R.id.message_tv)).setText("收货地址尚未保存，确定要退出吗？");
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.ok_btn) {
			activity.finish();
		}
	}
}
