/*
 * Screen for entering a new password twice for the phone number passed in the "phone" extra. The
 * two inputs, phone and loadingDialog are shared with PasswordEditConfirmListener, which handles
 * the confirm button.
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

public class PasswordEditActivity extends Activity {
	Context context;
	private Button confirmButton;
	private TextView titleView;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	LoadingDialog loadingDialog;
	String phone = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.pwd_edit_layout);
		context = this;
		// A missing extra becomes "", so phone is never null.
		phone = this.getIntent().getStringExtra("phone")==null?"":
			this.getIntent().getStringExtra("phone");
		newPasswordInput = (EditText)findViewById(R.id.et_newpwd);
		confirmPasswordInput = (EditText)findViewById(R.id.et2_newpwd);
		confirmButton = (Button) this.findViewById(R.id.btn_rightBtn);
		confirmButton.setText("确定");
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText("重新设置密码");
		confirmButton.setOnClickListener(new PasswordEditConfirmListener(this));
	}

	@Override
	protected void onPause() {
		// The loading dialog is dismissed when the screen is paused, before super.onPause.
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
