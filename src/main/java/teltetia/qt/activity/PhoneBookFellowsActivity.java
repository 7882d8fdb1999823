/*
 * Lists phone-book contacts in two sections, those who have joined and those who have not. Each
 * section starts from a header entry. PhoneBookFellowsAdapter receives the whole activity, and
 * TownsmanSyncTask is started once from onCreate. Search text changes and the search button are
 * handled by their own listener classes. onScroll only shows the footer and marks loading;
 * finishLoading clears the flag.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.ImageLoader;

public class PhoneBookFellowsActivity extends Activity 
implements AbsListView.OnScrollListener{
	private ImageButton backButton;
	private Button inviteButton;
	private TextView titleView;
	ListView listView;
	Context context;
	View footerView;
	boolean loading;
	ImageLoader imageLoader;
	LayoutInflater inflater;
	private Button searchButton;
	EditText searchInput;
	
	/**
	 * Index 0 of each list is the section header added in onCreate, so real entries start at index
	 * 1.
	 */
	List<Townsman> townsmen = new ArrayList<Townsman>();
	List<PhoneBookBean> phoneBooks = new ArrayList<PhoneBookBean>();
	PhoneBookFellowsAdapter adapter = null;
	
	/**
	 * Paging starts at 0 here, not 1 as in the nearby list.
	 */
	int pageIndex = 0;
	int pageSize = 6;
	int lastScrollPos = -1;
	
	boolean reachedEnd = false;;

	// a page has arrived: the footer may show again at the next arrival at the last row
	void finishLoading() {
		loading = false;
	}

	// before an invitation goes out the keyboard of the search box is put away
	void loadInviteContent() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		searchInput.clearFocus();
		inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.phonebook_view);
		// Keeps the keyboard hidden on entry even though the screen has a search box.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		context = this;
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader();
		footerView = inflater.inflate(R.layout.footer_view, null);
		backButton = (ImageButton) this.findViewById(R.id.btn_back);
		inviteButton = (Button) this.findViewById(R.id.btn_rightBtn);
		inviteButton.setText("邀请好友");
		inviteButton.setVisibility(View.VISIBLE);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText("通讯录好友");
		listView = (ListView) this.findViewById(R.id.phonebook_list_view);
		listView.setOnScrollListener(this);
		
		// header entries for the "joined" and "not joined" sections
		{
			Townsman town = new Townsman();
			town.setNickname("已加入老乡群");
			townsmen.add(town);
			
			PhoneBookBean book = new PhoneBookBean();
			book.setUserName("未加入老乡群");
			phoneBooks.add(book);
		}
		// The adapter is given the activity itself rather than the two lists.
		adapter = new PhoneBookFellowsAdapter(this);
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setFooterDividersEnabled(false);
		searchButton = (Button) this.findViewById(R.id.btn_searchBtn);
		searchInput = (EditText)findViewById(R.id.et_townsmanSearch);
		
		inviteButton.setOnClickListener(new PhoneBookNoopClickListener(this));
		backButton.setOnClickListener(new PhoneBookBackClickListener(this));
		searchInput.addTextChangedListener(new PhoneBookSearchWatcher(this));
		searchButton.setOnClickListener(new PhoneBookSearchClickListener(this));
		
		// Unlike the search screen, this load starts without a network check.
		TownsmanSyncTask task = new TownsmanSyncTask(this);
		task.execute();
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

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The footer always counts toward totalItemCount, so the second test passes even when only
		// the headers are present. lastScrollPos stops the same position from triggering twice.
		if(listView.getLastVisiblePosition() == view.getCount() - 1 
				&& totalItemCount > 0 && lastScrollPos < firstVisibleItem){
            footerView.setVisibility(View.VISIBLE);
            loading = true;
            lastScrollPos = firstVisibleItem;
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
