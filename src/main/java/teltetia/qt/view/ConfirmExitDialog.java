/*
 * Modal prompt asking whether to leave the app: confirming dismisses it and sends the user to the
 * home screen, while cancelling only dismisses it. The constructor builds it from the shared
 * two-button layout, sets the title, button and message texts, hides the second message panel, and
 * sizes the window against the screen of the activity that owns it.
 */
package teltetia.qt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teltetia.qt.R;

//确认退出对话框
public final class ConfirmExitDialog extends Dialog implements View.OnClickListener {
	
	private Context context;
	private Button homeButton;
	private Button cancelButton;
	private TextView messageView;
	private Window window = null;
    
	public ConfirmExitDialog(Context context) {
		super(context, R.style.CommonDialog);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_two_button);
		homeButton = (Button) findViewById(R.id.button1);
		cancelButton = (Button) findViewById(R.id.button2);
		messageView = (TextView) findViewById(R.id.message1);
		final TextView title = (TextView) findViewById(R.id.title);
		title.setText("提示");
		RelativeLayout message2Panel = (RelativeLayout) findViewById(R.id.messagePanel2);
		message2Panel.setVisibility(View.GONE);
		homeButton.setText("确定");
		cancelButton.setText("取消");
		homeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		messageView.setText("确定要退出吗?");
		// The context must be an Activity, because the window manager is taken from it; any other
		// context makes this cast throw ClassCastException.
		Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay(); 
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// The window takes 35% of the screen height and 95% of the width, so a 1080x1920 display
		// gives 1026 wide by 672 high, truncated by the int cast.
		lp.height = (int) (display.getHeight() * 0.35);
		lp.width = (int) (display.getWidth() * 0.95);
		lp.alpha = 1.0f;
		window.setAttributes(lp);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button1: //确定
			this.dismiss();
			// Starting the MAIN intent with the HOME category brings up the launcher, which puts
			// the app in the background rather than finishing its activities.
			Intent intent = new Intent();
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setAction(Intent.ACTION_MAIN);
			context.startActivity(intent);
			break;
		case R.id.button2: //取消
			this.dismiss();
			break;
		}
	}
}
