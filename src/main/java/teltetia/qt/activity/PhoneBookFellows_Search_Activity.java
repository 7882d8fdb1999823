/*
 * Search-results version of the phone-book screen. The "keyword" extra is stored for
 * LoadTownsmenTask3, which starts only when a network connection exists. Both lists start with a
 * section header and PhoneBookAdapter2 receives the whole activity. The two static helpers act on
 * an activity passed in, so listener classes can call them. The invite button is kept invisible.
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
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.ImageLoader;

public class PhoneBookFellows_Search_Activity extends Activity 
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
	
	List<Townsman> townsmen = new ArrayList<Townsman>();
	List<PhoneBookBean> phoneBooks = new ArrayList<PhoneBookBean>();
	PhoneBookAdapter2 adapter = null;
	
	int pageIndex = 0;
	int pageSize = 6;
	int lastScrollPos = -1;
	
	boolean reachedEnd = false;
	String keyword;

	// a page has arrived: the footer may show again
	static void finishLoading(PhoneBookFellows_Search_Activity activity) {
		activity.loading = false;
	}

	// before an invitation goes out the keyboard of the search box is put away
	static void hideSearchKeyboard(PhoneBookFellows_Search_Activity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		activity.searchInput.clearFocus();
		inputManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.phonebook_view2);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		context = this;
		keyword = getIntent().getStringExtra("keyword");
		// A missing keyword becomes "" so later code never sees null.
		if(null == keyword){
			keyword = "";
		}
		inflater = LayoutInflater.from(context);
		imageLoader = new ImageLoader();
		footerView = inflater.inflate(R.layout.footer_view, null);
		backButton = (ImageButton) this.findViewById(R.id.btn_back);
		inviteButton = (Button) this.findViewById(R.id.btn_rightBtn);
		inviteButton.setText("邀请好友");
		inviteButton.setVisibility(View.INVISIBLE);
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
		adapter = new PhoneBookAdapter2(this);
		// The footer is added visible here, not hidden, and only onScroll hides it.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setFooterDividersEnabled(false);
		searchButton = (Button) this.findViewById(R.id.btn_searchBtn);
		searchInput = (EditText)findViewById(R.id.et_townsmanSearch);
		
		inviteButton.setOnClickListener(new SearchEmptyClickListener(this));
		backButton.setOnClickListener(new SearchBackClickListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher3(this));
		searchButton.setOnClickListener(new SearchSubmitClickListener(this));
		if(CommonUtil.isNetworkConnected(context)){
			new LoadTownsmenTask3(this).execute();
		}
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
		// Example: 3 rows plus the footer give getCount 4. Once position 3 is the last visible
		// one, the footer is hidden and stays hidden, since nothing here shows it again.
		if(listView.getLastVisiblePosition() == view.getCount() - 1){
            footerView.setVisibility(View.GONE);
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

}
