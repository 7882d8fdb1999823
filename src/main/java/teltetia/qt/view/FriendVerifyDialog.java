/*
 * Shows the confirm_dialog layout with a text box for a verification message, sized to 95% of the
 * display width and 40% of its height. Confirm starts a VerifyTask when the network is connected
 * and leaves the dialog open. Otherwise it dismisses the dialog and shows the network error.
 * Cancel dismisses it. The context, phone, input views and listener are package-visible, and
 * VerifyCharCountWatcher and VerifyTask are each handed this dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;

/**
 * 手动输入验证消息
 *
 */
public final class FriendVerifyDialog extends Dialog implements View.OnClickListener {
	
	Context context;
	String phone;
	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;
	TextView countView;
	EditText inputEdit;
	/**
	 * 窗口对象
	 */
	private Window window = null;
	/**
	 * Stored by setListener; this class never reads it itself.
	 */
	Callback listener;

	public FriendVerifyDialog(Context context, String phone) {
		super(context, R.style.Theme_Dialog);
		
		this.context = context;
		this.phone = phone;
		
		// Requested before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//dialog布局
		setContentView(R.layout.confirm_dialog);
		//按钮		
		confirmButton = (Button) findViewById(R.id.positive_button);
		cancelButton = (Button) findViewById(R.id.negative_button);
		
		//提示内容
		messageView = (TextView) findViewById(R.id.message);
		//标题
		titleView = (TextView) findViewById(R.id.title);
		countView = (TextView) findViewById(R.id.count_text);
		inputEdit = (EditText) findViewById(R.id.phone_content);
		//按钮事件监听
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		//编辑框监听
		inputEdit.addTextChangedListener(new VerifyCharCountWatcher(this));
		
		// Needs an Activity context, or the cast throws. On a 1080x1920 display the dialog becomes
		// 1026 wide and 768 high.
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.height = (int) (display.getHeight() * 0.4);
		lp.width = (int) (display.getWidth() * 0.95);
		lp.alpha = 1.0f;
		window.setAttributes(lp);
	}
	
	public final void setListener(Callback listener) {
		this.listener = listener;
	}

	/**
	 * 按钮点击事件处理
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.positive_button:
				// Unlike AddFriendDialog, this path does not dismiss the dialog after starting the
				// task, so the dialog stays on screen while the task runs.
				if(CommonUtil.isNetworkConnected(context)){
					new VerifyTask(this).execute();
				}else{
					//关闭对话框
					dismiss();
					//显示对话框
					CommonUtil.showNetworkError(context);
				}
				break;
			case R.id.negative_button:
				dismiss();
			break;
		}
	}
}
