/*
 * Shows a pull-to-refresh grid of Townsman entries with a search box, and loads the entries page
 * by page. onCreate wires the views and listeners, starts three background runnables, binds a
 * TownsmanGridAdapter over the townsmen list and posts the first load with keyword "0". Paging is
 * driven by onScroll: reaching the last item while hasMore is set raises page and runs
 * MoreFriendsLoadTask. hasMore then stays false until enableLoadMore sets it again. The static
 * helpers take the activity as an argument and change its shared fields: townsmen, page, hasMore
 * and the search box.
 */
package teltetia.qt.activity;

import android.view.Window;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import teltetia.qt.R;
import teltetia.qt.adapter.TownsmanGridAdapter;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.DialogHelper;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.view.PullToRefreshGridView;

public class FriendActivity extends Activity implements AbsListView.OnScrollListener
{
    Button sendButton;
    EditText searchInput;
    PullToRefreshGridView refreshGrid;
    LoadingDialog loadingDialog;
    Context context;
    private GridView gridView;
    LinearLayout headerLayout;
    /**
     * Backing list for the adapter. The adapter is built over this same list, so the list is
     * changed in place and then followed by notifyDataSetChanged rather than being replaced.
     */
    List<Townsman> townsmen = new ArrayList();
    int selectedIndex = 0;
    Townsman townsman = new Townsman();
    private boolean needReload = false;
    String userId = "0";
    TownsmanGridAdapter adapter = null;
    /**
     * Gate for loading the next page. onScroll clears it at every bottom hit, so only one load
     * goes out until it is set true again.
     */
    boolean hasMore = false;
    /**
     * 1-based page number. resetPage puts it back to 1, and onScroll adds one before each further
     * request.
     */
    int page = 1;
    int pageSize = 20;
    private int lastVisiblePosition = 0;
    Handler handler = new Handler();
    int layoutPollDelay = 5;
    String keyword = "";
    private boolean autoRefresh = true;
    private Button searchButton;
    private LinearLayout searchLayout;

    static void enableLoadMore(FriendActivity activity)
    {
        activity.hasMore = true;
    }

    static void resetPage(FriendActivity activity)
    {
        activity.page = 1;
    }

    // empties the grid before a new search
    static void clearTownsmen(FriendActivity activity)
    {
        activity.townsmen.clear();
        // Makes the grid redraw with no items. The adapter is only set in onCreate, so this must
        // not run before that.
        activity.adapter.notifyDataSetChanged();
    }

    // a page was added to townsmen: paging may ask for the next one
    void refreshTownsmen()
    {
        enableLoadMore(this);
    }

    // Drops focus from the search box and hides the soft keyboard
    static void hideSoftInput(FriendActivity activity)
    {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
        // Acts only while the search box holds focus; otherwise the keyboard is left as it is.
        if (activity.searchInput.hasFocus())
        {
            activity.searchInput.clearFocus();
            inputManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.friend_nearby);
        this.context = this;
        // Reads the stored user id from the private "user_info" preferences. An absent key gives
        // "" here, not the field's initial "0".
        this.userId = this.context.getSharedPreferences("user_info", 
                Context.MODE_PRIVATE).getString("userId", "");
        
        this.refreshGrid = ((PullToRefreshGridView)findViewById(R.id.refresh_grid));
        // The refresh wrapper hosts the real GridView, and that GridView is what gets the adapter
        // and the click and scroll listeners.
        this.gridView = ((GridView)this.refreshGrid.e());
        this.headerLayout = ((LinearLayout)findViewById(R.id.header_layout));
        
        this.gridView.setOnItemClickListener(new FriendItemClickListener2(this));
        
        this.gridView.setOnScrollListener(this);
        this.refreshGrid.a(new RefreshCallback(this));
        
        this.searchInput = ((EditText)findViewById(R.id.search_input));
        this.searchButton = ((Button)findViewById(R.id.btn_title_more));
        this.sendButton = ((Button)findViewById(R.id.btn_search));
        this.searchButton.setOnClickListener(new FansOpenClick(this));
        this.searchLayout = ((LinearLayout)findViewById(R.id.search_layout));
        this.searchLayout.setOnClickListener(new FansOpenAltClick(this));
        this.sendButton.setOnClickListener(new SearchClick(this));
        this.searchInput.addTextChangedListener(new SearchTextWatcher2(this));
        // The three loader threads start before the adapter below is set.
        startLoaders();
        this.adapter = new TownsmanGridAdapter(this.context, 
                this.townsmen, this.gridView);
        this.gridView.setAdapter(this.adapter);
        
        // Posted through the handler, so the first load runs on the main thread after onCreate
        // returns.
        loadTownsmen("0");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean res = false;
        // Back shows a dialog from DialogHelper instead of finishing, and returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	DialogHelper.showDialog(this.context);
        	res = true;
        } else
          res = super.onKeyDown(keyCode, event);
        return res;
    }
	

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
        // Asks CommonCTQT to dismiss the loading dialog so it is not left showing once the screen
        // leaves the foreground.
        CommonCTQT.dismissQuietly(this.loadingDialog);
    }

    protected void onRestart()
    {
        super.onRestart();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
        // needReload is one-shot. The user info task runs only when the flag is set and a network
        // is connected, and the flag is cleared either way.
        if ((this.needReload) && (CommonUtil.isNetworkConnected(this.context)))
        {
            new UserInfoUpdateTask(this).execute(new String[0]);
        }
        this.needReload = false;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, 
            int visibleItemCount, int totalItemCount)
    {
        // True when the last visible position is the adapter's last item and the grid is not
        // empty. Scroll callbacks keep arriving while the grid sits at the bottom.
        if ((view.getLastVisiblePosition() == view.getCount() - 1) && 
        (totalItemCount > 0))
        {
            // A next page is requested only once at least 20 items, one full page, are loaded. For
            // example, 20 items with hasMore true make page 2 and send "2" and "20" to the task,
            // while 15 items send nothing.
            if ((this.hasMore) && (totalItemCount >= 20))
            {
                this.page += 1;
                try
                {
                    String resultMsg = String.valueOf(this.page);
                    String pageSize = String.valueOf(this.pageSize);
                    this.sendButton.setClickable(false);
                    this.searchInput.setEnabled(false);
                    new MoreFriendsLoadTask(this).execute(new String[] { resultMsg, 
                            pageSize });
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Cleared after every bottom hit, whether or not a load started, so repeated scroll
            // callbacks at the end of the grid cannot request the same page twice.
            this.hasMore = false;
        }
    }

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		 // State 0 is SCROLL_STATE_IDLE, so the last visible position is saved only once scrolling
		 // stops.
		 if (scrollState == 0)
		      this.lastVisiblePosition = this.gridView.getLastVisiblePosition();
		
	}
	
	final void startLoaders()
	{
		// Each runnable gets the activity and runs on its own new thread, at the same time as the
		// UI.
		new Thread(new BNetworkStartRunnable(this)).start();
	    new Thread(new BNetworkRefreshRunnable(this)).start();
	    new Thread(new MarkReadRunnable(this)).start();
	}


	final void loadTownsmen(String keyword) {
		DelayedLoadRunnable loadRunnable = new DelayedLoadRunnable(this,
				keyword);
		// Runs later on the main thread's looper, not inline.
		handler.post(loadRunnable);
	}
}
