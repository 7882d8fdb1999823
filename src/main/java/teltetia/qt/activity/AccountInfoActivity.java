/*
 * Opens the account screen with name, phone and address fields and wires the back and submit
 * buttons to listener classes given this activity. Loading is deferred: loadAccountInfo posts a
 * LayoutWaitRunnable on handler instead of doing the work inside onCreate. onPause passes
 * loadingDialog to CommonCTQT.dismissQuietly, and both lifecycle hooks report to MobclickAgent.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 * 个人帐户信息
 * 
 */
public class AccountInfoActivity extends Activity {

	Context context;
	private ImageButton backButton;
	private Button submitButton;
	TextView nameView, phoneView, addressView;
	LoadingDialog loadingDialog;
	Handler handler = new Handler();
	/**
	 * Package-private, like handler and loadingDialog, which lets the listener and runnable
	 * classes of this package read it.
	 */
	int layoutPollDelay = 5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		context = this;
		setContentView(R.layout.my_account);
		backButton = (ImageButton)this.findViewById(R.id.btn_back);
		submitButton = (Button)this.findViewById(R.id.btn_submit);
		nameView = (TextView)this.findViewById(R.id.et_account_name);
		phoneView = (TextView)this.findViewById(R.id.et_account_phone);

		addressView = (TextView)this.findViewById(R.id.et_account_address);

		backButton.setOnClickListener(new AccountBackClickListener(this));
		submitButton.setOnClickListener(new AccountInfoClickListener(this));
	
		loadAccountInfo();
	}

	
	/**
	 * 获取参数
	 * 
	 */
	final void loadAccountInfo() {
		// The Handler was bound to the looper of the thread that built the activity. Posting
		// therefore queues the runnable on that thread to run after onCreate returns, when every
		// view looked up above already exists.
		Runnable runnable = new LayoutWaitRunnable(this);
		handler.post(runnable);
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
	} 
}
