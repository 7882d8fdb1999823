package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;

/**
 * 账号认证: confirms the own carrier number with its service password.
 */
public class LoginAuthActivity extends Activity {
	Context context;
	EditText passwordEdit;
	LoadingDialog loadingDialog;
	private TextView phoneView;
	private TextView titleView;
	private ImageButton backButton;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.login_auth);
		context = this;
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("账号认证");
		phoneView = (TextView) findViewById(R.id.login_auth_phone);
		phoneView.setText("手机号码：" + CommonUtil.getPhone(context));
		passwordEdit = (EditText) findViewById(R.id.login_auth_password);
		submitButton = (Button) findViewById(R.id.login_auth_submit);
		backButton.setOnClickListener(new LoginAuthBackClickListener(this));
		submitButton.setOnClickListener(new LoginAuthSubmitClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
