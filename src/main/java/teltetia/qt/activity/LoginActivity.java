package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 登录：手机号 + 密码
 */
public class LoginActivity extends Activity {

	EditText phoneInput;
	EditText passwordInput;
	LoadingDialog loadingDialog;
	/**
	 * Alias of this, handed to the listeners, the task and the report runnable.
	 */
	Activity activity;

	private Button loginButton;
	private TextView forgetPasswordView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		activity = this;

		new Thread(new LoginTrackRunnable(this)).start();

		phoneInput = (EditText) findViewById(R.id.login_phone_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		loginButton = (Button) findViewById(R.id.login_submit_button);
		forgetPasswordView = (TextView) findViewById(R.id.login_forget_password);
		// Screens that found the phone registered already pass it as "phone".
		if (getIntent().getStringExtra("phone") != null) {
			phoneInput.setText(getIntent().getStringExtra("phone"));
		}

		loginButton.setOnClickListener(new LoginPasswordClickListener(this));
		forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
