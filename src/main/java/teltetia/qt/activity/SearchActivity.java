package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import teltetia.qt.R;
import teltetia.qt.adapter.JobsAdapter;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.KeywordsFlow;
import teltetia.qt.view.LoadingDialog;

/**
 * 搜索
 */
public class SearchActivity extends Activity implements View.OnClickListener, AbsListView.OnScrollListener, android.widget.AdapterView.OnItemClickListener{
	private TextView titleView;
	private ImageButton closeButton;
	EditText searchEdit;
	LoadingDialog loadingDialog;
	Button searchButton;
	ListView listView;
	View emptyView;
	public int firstPosition=0;
	public int lastPosition=0;
	private int initialPage = 1;
	List<JobsBean> jobsList = null;
	private int lastVisiblePosition = 0;
	boolean hasMore = false;
	int resultCount = 0;
	int pageSize = 20;
	int pageIndex = 1;
	JobsBean selectedJob = new JobsBean();//selected job
	int selectedPosition = 0;
	Context context;
	private boolean needsRefresh = false;
	String keyword = "";
	String searchScope = "";
	KeywordsFlow hotWordsView;
	String[] hotWords;
	GestureDetector gestureDetector;
	JobsAdapter adapter;
	LinearLayout footerLoading;

	
    /**
     * Adds exactly ten keywords to the flow. A null array adds nothing. An array of exactly ten is
     * added in order. Any other length picks ten at random, so a word can repeat, and an empty
     * array makes nextInt throw.
     */
    static void fillHotWords(KeywordsFlow flow,String[] words) {
        Random rand = new Random();
        for (int i = 0; i < 10; i++) {
        	if(words==null) break;
        	if(words.length==10){
        		flow.addKeyword(words[i]);
        	}else{
        		int ran = rand.nextInt(words.length);
        		String tmp = words[ran];
        		flow.addKeyword(tmp);
        	}
        }
    }

    // hides the soft keyboard if the search box has focus
    void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (searchEdit.hasFocus()) {
            searchEdit.clearFocus();
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }

    void resetSearch() {
        pageIndex = 1;
    }

    /**
     * Before a new search: the typed words are what is searched and logged, the hot words give way
     * to the result list, and the keyboard goes down.
     */
    void prepareSearch() {
        searchScope = searchEdit.getText().toString().trim();
        hotWordsView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        hideSoftInput();
    }
	
    
    public boolean dispatchTouchEvent(MotionEvent ev) 
    {
        // When the detector consumes the event, it is turned into ACTION_CANCEL before it reaches
        // the views. Child views then drop the touch instead of also treating it as a tap.
        if(gestureDetector.onTouchEvent(ev))
        {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }

        return super.dispatchTouchEvent(ev);
    }



	@Override
	public void onClick(View view) {
		// Only TextView clicks are handled. The word fills the search box, and the result list and
		// page are reset.
		if (view instanceof TextView) {
			String word = ((TextView) view).getText().toString();
			searchEdit.setText(word);
			jobsList.clear();
			pageIndex = 1;//reset status
			try {
				searchEdit.getText().toString().trim().replace(" ", "%20");
			} catch (Exception ex) {

			}
		}
		
	}


	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        context = this;
        setContentView(R.layout.activity_search);
        listView = (ListView)this.findViewById(R.id.lvSearchResult);
		
        titleView = (TextView) this.findViewById(R.id.myTitle);
		searchEdit = (EditText) this.findViewById(R.id.textViewSearchKeyword);
		footerLoading = (LinearLayout)this.findViewById(R.id.linearLayoutLoading);
		emptyView = this.findViewById(R.id.tv_search_empty);
		closeButton = (ImageButton) this.findViewById(R.id.btnMainMenu);
		titleView.setText(context.getString(R.string.search_title));
		
		listView.setOnScrollListener(this);
		searchButton = (Button) this.findViewById(R.id.btnSearch);
		
		
		// Visibility follows the focus only at creation time.
		if (searchEdit.hasFocus()) {
			searchButton.setVisibility(View.VISIBLE);
		} else {
			searchButton.setVisibility(View.GONE);
		}
		
			jobsList = new ArrayList<JobsBean>();
			adapter = new JobsAdapter(this, jobsList, listView, false);
			listView.setAdapter(adapter);
		
		
        hotWordsView = (KeywordsFlow) findViewById(R.id.keywords);
        hotWordsView.init();
        hotWordsView.setOnItemClickListener(this);//the onclick event handler
		
		new HotWordsTask(this).execute();

		
		
		searchButton.setOnClickListener(new SearchClickListener2(this));
		
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		// Used by dispatchTouchEvent, so it must exist before the first touch arrives.
		gestureDetector = new GestureDetector(new HotWordFlingListener(this, (byte) 0));
		new SearchTouchListener(this);
		closeButton.setOnClickListener(new SearchCloseListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher4(this));
		
    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		selectedJob = (JobsBean)adapterView.getItemAtPosition(position);
		selectedPosition = position;
		new JobInfoTask(this).execute(new String[] {selectedJob.getJobId()});
	}
	

	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
		// The flag is cleared after the check, so one request to refresh gives one reload.
		if(needsRefresh) new JobDetailRefreshTask(this).execute();
		needsRefresh = false;
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Loads the next page only when the last row is visible, the list is non-empty and
		// hasMore is set. For example, page 1 becomes 2 and the task gets "2" and "20".
		boolean isScrollToEnd = (view.getLastVisiblePosition() == view
				.getCount() - 1);
		if (isScrollToEnd) {
			if (totalItemCount > 0) {
				if (hasMore) {
					pageIndex = pageIndex + 1;
					try {
						String myPage = String.valueOf(pageIndex);
						String mySize  = String.valueOf(pageSize);
						new SearchJobsTask(this).execute(new String[] {myPage,mySize});
					} catch (Exception e) {
						// 拼装参数的时候出错
						e.printStackTrace();
					}
				}
				// Cleared even when nothing was loaded, so repeated onScroll calls at the bottom
				// send no duplicate request. It must be set again before another page can load.
				hasMore = false;
			}
		}
	}
	
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		// Dismisses any loading dialog and refills the keyword flow with a new draw from hotWords.
		CommonCTQT.dismissQuietly(loadingDialog);
		hotWordsView.clearKeywords();
		fillHotWords(hotWordsView, hotWords);
		hotWordsView.showKeywords();
	}



	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			lastVisiblePosition = listView.getLastVisiblePosition();
		}
	}




	
}
