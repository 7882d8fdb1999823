/*
 * Shows the progress of an update download started from UpdateVesrion. The progress bar and the
 * percent and count texts are package-visible so UpdateHandler can write into them on the main
 * thread. The cancel button sets the download thread's cancelled flag, dismisses the dialog and
 * finishes the update activity, while Back hands off to cancelUpdate.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import teltetia.qt.R;

final class DownloadProgressDialog extends Dialog implements View.OnClickListener {

	final UpdateVesrion updateVersion;
	private Context context;
	/**
	 * Set by UpdateHandler to the computed percentage on every progress message.
	 */
	ProgressBar progressBar;
	TextView percentText;
	TextView countText;
	private Button cancelButton;
	private Window window = null;

	public DownloadProgressDialog(UpdateVesrion updateVersion, Context context) {
		super(context, R.style.CommonDialog);
		this.updateVersion = updateVersion;
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_download_progress);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);		
		percentText = (TextView)findViewById(R.id.percent);
		countText = (TextView)findViewById(R.id.count);
		cancelButton = (Button) findViewById(R.id.button2);
		cancelButton.setOnClickListener(this);
		// The display comes from the update activity, not the passed context; the window gets 95%
		// of the screen width and keeps the height set by the layout.
		Display display = updateVersion.getWindowManager().getDefaultDisplay(); 
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = (int) (display.getWidth() * 0.95);
		lp.alpha = 1.0f;
		window.setAttributes(lp);	
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.button2: //取消
			// DownloadThread checks the flag only after each read returns, so one more chunk may
			// arrive before it stops; it then deletes the partial file.
			updateVersion.downloadThread.cancelled = true;
			this.dismiss();
			updateVersion.finish();
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back does not touch the cancelled flag here; it delegates to cancelUpdate, and the
			// key still goes on to the base Dialog handling.
			UpdateVesrion.cancelUpdate(updateVersion);
		}
		return super.onKeyDown(keyCode, event);
	}
}
