/*
 * Shows a list of the user's phone-book contacts to pick friends to share with. onCreate wires the
 * views, the listeners and the AsyncQueryHandler, then posts a ContactsLoadRunnable to the
 * main-thread Handler and attaches a PhoneBookAdapter over mPhoneBookBeans. The package-visible
 * fields (selected ids and names, the bean list, the search text, prefs, the loading dialog) are
 * state shared with the listener and runnable classes, which each receive this activity. onPause
 * dismisses any loading dialog still showing.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltetia.qt.R;
import teltetia.qt.adapter.PhoneBookAdapter;
import teltetia.qt.adapter.PhoneBookViewHolder;
import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

public class ChooseFriendsToShareActivity extends Activity {

	Handler mHandler = new Handler();
	Context mContext;
	ListView listView;
	LoadingDialog loadingDialog;
	int layoutPollDelay = 5;
	PhoneBookViewHolder viewHolder;
	/**
	 * Ids and names of the chosen contacts, kept as two parallel lists; they are package-visible
	 * so the helper classes given this activity can read and change them.
	 */
	ArrayList<String> alreadySelectedIds = new ArrayList<String>();
	ArrayList<String> alreadySelectedNames = new ArrayList<String>();
	private ImageButton mBackButton;
	private Button mSearchButton;
	private Button mConfirmButton;
	EditText mSearchInput;
	private TextView mTitleView;
	private boolean isFirstLoad = true;
	/**
	 * The same list instance is handed to PhoneBookAdapter in onCreate.
	 */
	List<PhoneBookBean> mPhoneBookBeans = new ArrayList<PhoneBookBean>();
	String mSearchText = "";
	AsyncQueryHandler mQueryHandler;
	String mType = "2";
	String mFirstStr = "";
	SharedPreferences mPrefs;
	SharedPreferences.Editor mEditor;
	PhoneBookAdapter phoneBookAdapter;
	Map<String, String> param = new HashMap<String, String>();
	String isWaiCai = "0";
	boolean isSelected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.choose_friends_share);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mContext = this;
		String waiCaiStr = getIntent().getStringExtra("waicai");
		// Only the presence of the "waicai" extra counts: any non-null value, even an empty
		// string, gives "1"; a missing extra gives "0".
		isWaiCai = waiCaiStr == null ? "0" : "1";
		listView = (ListView) findViewById(R.id.content_list);
		mSearchButton = (Button) findViewById(R.id.btn_search);
		mSearchInput = (EditText) findViewById(R.id.search_input);
		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		mTitleView = (TextView) findViewById(R.id.title_text);
		mConfirmButton = (Button) findViewById(R.id.btn_title_right);
		// When isWaiCai is "1" the title is a hard-coded string; otherwise it comes from the
		// title_share_to_friends resource.
		if ("1".equals(isWaiCai)) {
			mTitleView.setText("邀请好友");
		} else {
			mTitleView.setText(mContext.getString(R.string.title_share_to_friends));
		}
		mConfirmButton.setText(mContext.getString(R.string.button_confirm));

		// The query handler is built on this activity's ContentResolver and stored in
		// mQueryHandler.
		mQueryHandler = new ContactsQueryHandler(this, getContentResolver());

		mBackButton.setOnClickListener(new CloseClickListener3(this));
		mConfirmButton.setOnClickListener(new ContactsQueryClickListener(this));
		mSearchInput.addTextChangedListener(new SearchTextWatcher(this));
		mSearchButton.setOnClickListener(new SearchClickListener(this));

		// Private "user_info" preferences; mEditor is kept so later code can write to them, and
		// "firstStr" falls back to "" when it was never stored.
		mPrefs = mContext.getSharedPreferences("user_info", MODE_PRIVATE);
		mEditor = mPrefs.edit();
		mFirstStr = mPrefs.getString("firstStr", "");

		mPrefs.getBoolean("upload", false);
		ContactsLoadRunnable contactsLoadRunnable = new ContactsLoadRunnable(this);
		// Posting defers the runnable until onCreate has returned, so the adapter set a few lines
		// below already exists when it runs on the same main-thread looper.
		mHandler.post(contactsLoadRunnable);

		// Passing null clears any item-click listener, so taps on rows give no callback from the
		// ListView itself.
		listView.setOnItemClickListener(null);
		phoneBookAdapter = new PhoneBookAdapter(mContext, mPhoneBookBeans, listView);
		listView.setAdapter(phoneBookAdapter);

	}

	// Hides the soft keyboard if the search input currently has focus.
	static void hideSoftInput(ChooseFriendsToShareActivity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (activity.mSearchInput.hasFocus()) {
			activity.mSearchInput.clearFocus();
			inputMethodManager.hideSoftInputFromWindow(activity.mSearchInput.getWindowToken(), 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// dismissQuietly is handed loadingDialog, which stays null until some other code assigns
		// it.
		CommonCTQT.dismissQuietly(loadingDialog);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
