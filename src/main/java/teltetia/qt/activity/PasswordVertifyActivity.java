/*
 * Screen for entering the reset verification code for the number in the "phonenumber" extra.
 * PasswordChangeClickListener handles the confirm button, using verifyCodeInput, phoneNumber and
 * loadingDialog.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class PasswordVertifyActivity extends Activity {
	Context context;
	private Button confirmButton;
	private TextView titleView;
	String phoneNumber = "";
	EditText verifyCodeInput;
	LoadingDialog loadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.pwd_vertify_layout);
		context = this;
		// The extra is read twice; null becomes "".
		phoneNumber = this.getIntent().getStringExtra("phonenumber") == null?"":
			this.getIntent().getStringExtra("phonenumber");
		verifyCodeInput = (EditText)findViewById(R.id.et_pwdverify);
		confirmButton = (Button) this.findViewById(R.id.btn_rightBtn);
		confirmButton.setText("确定");
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText("输入重置验证码");
		confirmButton.setOnClickListener(new PasswordChangeClickListener(this));
	}

	@Override
	protected void onPause() {
		// A dialog still showing is dismissed on pause, before super.onPause.
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
