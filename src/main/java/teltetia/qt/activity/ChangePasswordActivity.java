/*
 * Sets up the change-password screen: it finds the old, new and repeat password inputs and the
 * title, confirm and back views. It then passes this activity to the submit and close listener
 * classes. Umeng session tracking runs on pause and resume. On every pause the loading dialog
 * field goes through CommonCTQT.dismissQuietly.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 *  更改密码
 */
public class ChangePasswordActivity extends Activity{
	/**
	 * Package-private like the three inputs, so listener classes in this package that hold the
	 * activity can read them.
	 */
	Context context;
	EditText oldPasswordView;
	EditText newPasswordView;
	EditText repeatPasswordView;
	private ImageButton backButton;
	private Button confirmButton;
	private TextView titleView;
	/**
	 * Not assigned anywhere in this class; onPause hands it over whether or not something else has
	 * set it.
	 */
	LoadingDialog progressDialog ;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		context=this;
		setContentView(R.layout.changepassword);
		oldPasswordView=(EditText)findViewById(R.id.oldPassword);
		newPasswordView=(EditText)findViewById(R.id.newPassword);
		repeatPasswordView=(EditText)findViewById(R.id.repeatPassword);
		confirmButton=(Button)findViewById(R.id.button_confirm) ;
		backButton=(ImageButton)findViewById(R.id.button_back);
		
		titleView=(TextView)findViewById(R.id.tv_top_title);
		
		titleView.setText(context.getString(R.string.title_activity_changepassword));
		confirmButton.setText(context.getString(R.string.button_changepassword));
		// Both listeners receive the activity itself, which gives them the input fields declared
		// above.
		confirmButton.setOnClickListener(new ChangePasswordSubmitClickListener(this));
		backButton.setOnClickListener(new ChangePasswordCloseClickListener(this));
	}
	
	@Override
	protected void onPause() {
    	super.onPause();
		MobclickAgent.onPause(this);
    	CommonCTQT.dismissQuietly(progressDialog);
	}

	@Override
	protected void onResume() {
    	super.onResume();
		MobclickAgent.onResume(this);
	}
}
