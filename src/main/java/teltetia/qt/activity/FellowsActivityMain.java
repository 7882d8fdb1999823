/*
 * Home screen of the fellows section, with a header titled with the user's hometown and a keyword
 * search box. It also has entry points to the fellows filter, nearby fellows, worker groups and
 * two chat contacts. onCreate checks login, wires the header buttons and search listeners, and
 * starts LoadSecretaryLocalTask, which is handed this activity. The click_ handlers use the
 * secretary and workHelper fields and show a toast while either is still null, and the back key is
 * routed to a dialog instead of closing the screen.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.R;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.view.MyImageView;

public class FellowsActivityMain extends Activity {

	Context context;
	private LinearLayout fellowsLayout;
	private LinearLayout nearbyLayout;
	private TextView titleView;
	private RelativeLayout headerLayout;
	private TextView cityText;
	/**
	 * Both start null; click_secratery and click_workhelper open a chat only once the matching
	 * field is set and otherwise report a load failure.
	 */
	public Townsman secretary;
	public Townsman workHelper;
	private MyImageView avatarView;
	private MyImageView qrView;
	private LinearLayout customGroupLayout;

	private int currentPage = 1;
	protected int pageLimit = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.activity_fellowsmain);
		context = this;
		fellowsLayout = (LinearLayout) findViewById(R.id.ll_fellows);
		nearbyLayout = (LinearLayout) findViewById(R.id.ll_nearby);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		cityText = (TextView) findViewById(R.id.fcity);
		cityText.setText("找老乡");
		customGroupLayout = (LinearLayout) findViewById(R.id.ll_cgroup);
		CommonUtil.checkLogin(context);
		customGroupLayout.setVisibility(View.GONE);
		backButton = (ImageButton) findViewById(R.id.btn_nearby_back);
		// The back image is hidden; leaving this screen goes through onKeyDown instead.
		backButton.setVisibility(View.INVISIBLE);
		registerButton = (Button) findViewById(R.id.btn_info_rightbtn);
		registerButton.setText("通讯录");
		registerButton.setOnClickListener(new PhoneBookClickListener(this));
		titleView = (TextView) findViewById(R.id.fname);
		// The title joins a fixed label, two spaces and the hometown that CommonUtil returns for
		// this context.
		titleView.setText("老乡  " + CommonUtil.getHometown(context));
		avatarView = (MyImageView) findViewById(R.id.avatar_topright);
		qrView = (MyImageView) findViewById(R.id.qr);
		Button searchButton = (Button) findViewById(R.id.searchfellow);
		EditText keywordInput = (EditText) findViewById(R.id.fellow_keyword);
		keywordInput.addTextChangedListener(new EmptyTextWatcher(this));
		searchButton.setOnClickListener(new KeywordSearchListener(this, keywordInput));
		new LoadSecretaryLocalTask(this).execute();
		Log.i("zhongshanqun", "fellowmain onCreate");
	}

	/**
	 * Returning true consumes the back key, so the default finish never runs and what happens next
	 * is up to DialogHelper's dialog; every other key gets the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DialogHelper.showDialog(context);
			Log.i("zhongshanqun", "logout");
			handle = true;
		} else
			handle = super.onKeyDown(keyCode, event);
		return handle;
	}

	/**
	 * Opens the shared filter screen with from="fromfellow", which makes it read and show the
	 * "fsex", "fjob" and "fage" preferences used by the fellows search.
	 */
	public void click_fellows(View v) {

		Intent intent = new Intent(context,
				Filter_NearbyFellowActivity.class);
		intent.putExtra("from", "fromfellow");
		startActivity(intent);
	}

	public void click_nearby(View v) {
		startActivity(new Intent(context, NearByFellowsActivity.class));
	}

	/**
	 * Public handlers taking a single View have the form a layout's android:onClick attribute
	 * calls. A null contact gives the failure toast instead of a chat.
	 */
	public void click_workhelper(View v) {
		if (workHelper != null)
			CommonCTQT.openChat(context, workHelper);
		else
			CommonUtil.showToast(context, "加载数据失败");
	}

	public void click_secratery(View v) {
		if (secretary != null)
			CommonCTQT.openChat(context, secretary);
		else
			CommonUtil.showToast(context, "加载数据失败");
	}

	public void click_customgroup(View v) {

		startActivity(new Intent(this, WorkerFellowsActivity.class));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		Log.i("zhongshanqun", "fellowmain onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		Log.i("zhongshanqun", "fellowmain onresume");

	}

	private ImageButton backButton;
	private Button registerButton;

}
