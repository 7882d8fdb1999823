/*
 * Presents the online question form. onCreate sets the title and the submit text in code and keeps
 * the text box in contentEdit. The back and submit buttons get listener classes that each receive
 * this activity. The static submitted flag is shared by every instance of the screen, and the
 * loading dialog is dismissed when the screen pauses.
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

import teltetia.qt.R;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 在线提问界面
 */
public class AskActivity extends Activity {
	/**
	 * Static, so its value outlives any one activity and is seen by all code that reads
	 * AskActivity.submitted.
	 */
	public static boolean submitted = false;
	Context context;
	/** 返回按钮 **/
	private ImageButton backButton;
	private TextView titleView;
	private Button submitButton;
	/**
	 * Never created in this class; onPause only dismisses it.
	 */
	LoadingDialog loadingView;
	EditText contentEdit;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.ask_question);
		this.context = this;
		backButton = (ImageButton) this.findViewById(R.id.btnBack);
		backButton.setOnClickListener(new AskCloseListener(this));
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText("在线提问");
		submitButton = (Button) this.findViewById(R.id.btSubmit);
		submitButton.setText("提交");
		contentEdit = (EditText) this.findViewById(R.id.txContent);

		// The listener gets the whole activity, so it reaches contentEdit and loadingView through
		// their package-private fields.
		submitButton.setOnClickListener(new AskSubmitClickListener(this));
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingView);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
