/*
 * Shows the contact picker for a search, with the search keyword passed in by the launching
 * intent. onCreate reads the "waicai" and "keyword" extras, hides the confirm button, builds a
 * ContactQueryHandler and posts a SearchLoadRunnable to the main-thread Handler, then attaches a
 * PhoneBookAdapter over mPhoneBookBeans. The package-visible fields hold the state shared with the
 * listener and runnable classes that receive this activity. onPause dismisses any loading dialog
 * still showing.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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

public class ChooseFriendsToShareActivity_Search extends Activity {

	Handler mHandler = new Handler();
	Context mContext;
	ListView listView;
	LoadingDialog loadingDialog;
	int layoutPollDelay = 5;
	PhoneBookViewHolder viewHolder;
	ArrayList<String> alreadySelectedIds = new ArrayList<String>();
	ArrayList<String> alreadySelectedNames = new ArrayList<String>();
	private ImageButton mBackButton;
	private Button mConfirmButton;
	private TextView mTitleView;
	private boolean isFirstLoad = true;
	List<PhoneBookBean> mPhoneBookBeans = new ArrayList<PhoneBookBean>();
	String mSearchText = "";
	AsyncQueryHandler mQueryHandler;
	String mType = "2";
	String mFirstStr = "";
	SharedPreferences mPrefs;
	SharedPreferences.Editor mEditor;
	PhoneBookAdapter adapter;
	Map<String, String> param = new HashMap<String, String>();
	String isWaiCai = "0";
	boolean isSelected = false;
	/**
	 * Search term from the "keyword" extra; it is never null after onCreate, becoming "" when the
	 * extra is absent.
	 */
	public String keyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.choose_friends_share_search);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		mContext = this;
		String waiCaiStr = getIntent().getStringExtra("waicai");
		// isWaiCai becomes "1" for any non-null "waicai" extra, even an empty one, and "0"
		// otherwise.
		isWaiCai = waiCaiStr == null ? "0" : "1";
		keyword = getIntent().getStringExtra("keyword");
		// Normalising null to "" lets later code use keyword without a null check.
		keyword = keyword == null ? "" : keyword;
		listView = (ListView) findViewById(R.id.content_list);
		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		mTitleView = (TextView) findViewById(R.id.title_text);
		mConfirmButton = (Button) findViewById(R.id.btn_title_right);
		// INVISIBLE keeps the button's place in the title bar while hiding it; it still gets its
		// text and click listener below.
		mConfirmButton.setVisibility(View.INVISIBLE);
		if ("1".equals(isWaiCai)) {
			mTitleView.setText("邀请好友");
		} else {
			mTitleView.setText(mContext.getString(R.string.title_share_to_friends));
		}
		mConfirmButton.setText(mContext.getString(R.string.button_confirm));

		mQueryHandler = new ContactQueryHandler(this, getContentResolver());

		mBackButton.setOnClickListener(new SearchCloseClickListener(this));
		mConfirmButton.setOnClickListener(new SearchContactsClickListener(this));

		mPrefs = mContext.getSharedPreferences("user_info", MODE_PRIVATE);
		mEditor = mPrefs.edit();
		mFirstStr = mPrefs.getString("firstStr", "");

		// The boolean read here is not stored anywhere.
		mPrefs.getBoolean("upload", false);

		SearchLoadRunnable searchLoadRunnable = new SearchLoadRunnable(this);
		// The runnable runs after onCreate returns on the same looper, so the adapter created
		// below is in place by then.
		mHandler.post(searchLoadRunnable);

		// A null item-click listener means the ListView gives no row-click callback.
		listView.setOnItemClickListener(null);
		adapter = new PhoneBookAdapter(mContext, mPhoneBookBeans, listView);
		listView.setAdapter(adapter);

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
