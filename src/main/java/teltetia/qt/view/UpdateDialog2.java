/*
 * Offers an available update, with the update info's bug description as the message. Upgrading
 * creates the download thread and a non-cancelable progress dialog, stores both on the update
 * activity, shows the dialog and then starts the thread before dismissing itself. Declining or
 * pressing Back goes to cancelUpdate instead.
 */
package teltetia.qt.view;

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

final class UpdateDialog2 extends Dialog implements View.OnClickListener {

	final UpdateVesrion updateVersion;
	private Context context;
	private Button upgradeButton;
	private Button laterButton;
	private TextView messageView;
	private Window window = null;
	
	public UpdateDialog2(UpdateVesrion updateVersion, Context context) {
		super(context, R.style.CommonDialog);
		this.updateVersion = updateVersion;
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_two_button);
		final TextView title = (TextView)findViewById(R.id.title);
		title.setText("有新版本啦");
		upgradeButton = (Button) findViewById(R.id.button1);		
		laterButton = (Button) findViewById(R.id.button2);
		messageView = (TextView)findViewById(R.id.message1);
		upgradeButton.setText("马上升级");
		laterButton.setText("以后再说");
		upgradeButton.setOnClickListener(this);
		laterButton.setOnClickListener(this);		
		messageView.setText(updateVersion.updateInfo.getBugDesc());		
		Display display = updateVersion.getWindowManager().getDefaultDisplay(); 
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// 95% of the screen width, which is 1026 px on a 1080 px wide screen; the height is left
		// to the layout.
		lp.width = (int) (display.getWidth() * 0.95);
		lp.alpha = 1.0f;
		window.setAttributes(lp);	
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button1://在线升级
			//点击“升级”后，创建软件更新线程，线程用于下载新版本apk文件
			updateVersion.downloadThread = new DownloadThread(updateVersion);
			updateVersion.progressDialog = new DownloadProgressDialog(updateVersion, context);
			// Non-cancelable, so neither Back nor a touch outside dismisses it during the
			// download; its own onKeyDown still sends Back to cancelUpdate.
			updateVersion.progressDialog.setCancelable(false);
			updateVersion.progressDialog.show();	
			updateVersion.downloadThread.start();
			this.dismiss();
			break;
		case R.id.button2: //取消
			this.dismiss();
			// The dialog closes first, and cancelUpdate then decides what happens to the update
			// activity.
			UpdateVesrion.cancelUpdate(updateVersion);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is sent to cancelUpdate, then passed on to the base Dialog handling.
			UpdateVesrion.cancelUpdate(updateVersion);
		}
		return super.onKeyDown(keyCode, event);
	}
}
