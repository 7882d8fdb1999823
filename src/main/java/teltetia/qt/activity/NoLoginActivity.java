/*
 * Entry screen for a user who is not logged in. It offers login and register buttons, reports the
 * visit on a background thread and posts a layout wait to the main handler. onResume leaves for
 * MainActivity when WelcomeActivity.autoLoggedIn is set, and finishes when another screen has set
 * finishRequested.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.view.LoadingDialog;

public class NoLoginActivity extends Activity {
	/**
	 * Static, so other screens can ask this one to close. It is cleared before finish so it acts
	 * only once.
	 */
	public static boolean finishRequested = false;
	private Button loginButton;
	private Button registerButton;
	
	TextView tipView;
	Activity activity;
	
	LoadingDialog loadingDialog;
	
	int layoutPollDelay = 5;
	
	Handler handler = new Handler();
	int counter = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.activity_no_login);
		activity = this;
		Thread thread = new Thread(new ReportNoLoginRunnable(this));
		thread.start();
		tipView = (TextView) findViewById(R.id.tv_registered);
		loginButton = (Button) findViewById(R.id.btn_login);
		registerButton = (Button) findViewById(R.id.btn_register);


		loginButton.setOnClickListener(new WelcomeLoginClickListener(this));
		registerButton.setOnClickListener(new WelcomeRegisterClickListener(this));
		
		WaitLayoutRunnable layoutRunnable = new WaitLayoutRunnable(this);
		handler.post(layoutRunnable);
	}
	
	/**
	 * Back is consumed and shows a dialog instead of closing the screen; all other keys go to the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			DialogHelper.showDialog(activity);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingDialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (WelcomeActivity.autoLoggedIn) {
			startActivity(new Intent(activity,MainActivity.class));
			// There is no return after finish, so the checks below still run in the same call.
			finish();
		}
		
		if (finishRequested) {
			finishRequested = false;
			finish();
		}
		// Offline, the tip line is replaced with fixed text.
		if (!CommonUtil.isNetworkConnected(activity)) {
			tipView.setText("超过10000个朋友在使用钱途");
		}
	}
}
