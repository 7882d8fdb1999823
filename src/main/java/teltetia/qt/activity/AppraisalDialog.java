package teltetia.qt.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import teltetia.qt.R;

/**
 * 包月提示: offers the monthly packages of the appraisal. Confirm opens the package choice;
 * cancel or back closes VipActivity.
 */
final class AppraisalDialog extends Dialog implements View.OnClickListener {
	final VipActivity activity;
	private Button confirmButton;
	private Button cancelButton;
	private TextView messageText;
	private TextView titleText;
	private Window window;

	AppraisalDialog(VipActivity vipActivity, Context context) {
		super(context, R.style.CommonDialog);
		activity = vipActivity;
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_appraisal_upgrade);
		confirmButton = (Button) findViewById(R.id.button1);
		cancelButton = (Button) findViewById(R.id.button2);
		messageText = (TextView) findViewById(R.id.message1);
		titleText = (TextView) findViewById(R.id.title);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		titleText.setText("提示");
		messageText.setText("升级为包月用户，即可与老乡免费通话。请选择要订购的套餐类型。");
		confirmButton.setText("选择套餐");
		cancelButton.setText("以后再说");

		Display display = vipActivity.getWindowManager().getDefaultDisplay();
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = (int) (display.getWidth() * 0.95);
		lp.alpha = 1.0F;
		window.setAttributes(lp);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button1:
			dismiss();
			new OrderPackageDialog(activity, activity).show();
			break;
		case R.id.button2:
			activity.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
