package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;

/**
 * 选择市民
 * 
 *
 */
public class ShareWithMessageActivity extends Activity implements android.widget.AbsListView.OnScrollListener, android.widget.AdapterView.OnItemClickListener{
	private ImageButton backButton;
	private Button shareButton;
	Context context = null;
	public int sentCount = 0;
	ListView listView = null;
	int pageSize = 20;
	List<Townsman> townsmen = new ArrayList<Townsman>();
	boolean canLoadMore = false;
	String shareType = "3";
	int page = 1;
	// first page and page size of the initial townsmen load (LoadTownsmenTask2)
	int sexCode = page;
	int distance = pageSize;
	JobsBean job = null;
	List<Townsman> selectedFriends = new ArrayList<Townsman>();
	List<Townsman> pendingRecipients = new ArrayList<Townsman>();
	String[] names;
	/**
	 * Static, so it is shared by every instance. It is keyed by list position, not by townsman.
	 */
	public static Map<Integer, Boolean> checkedStates;
    Handler handler = new Handler();
    int initialDelay = 5;
    LoadingDialog loadingDialog;
    boolean sharing = false;
    TownsmanAdapter townsmanAdapter;
    LinearLayout loadingLayout;


    // every loaded townsman starts unchecked
    void initCheckedStates() {
        // A new map replaces the old one, so only positions below the current list size have
        // entries.
        checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < townsmen.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    String buildShareText() {
        // For example, name A, area B and company C give "A,B-C". A null job throws here.
        return String.valueOf(job.getJobName()) + "," + job.getWorkArea() + "-" + job.getCompanyName();
    }

    /**
     * What is uploaded as the share's targets: the user ids of the chosen friends, comma-joined.
     */
    String getShareContent() {
        names = new String[selectedFriends.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = selectedFriends.get(i).getUserId();
        }
        return joinNames();
    }

    void enableLoadMore() {
        canLoadMore = true;
    }

	/**
	 * Joins names with commas and no trailing comma. For example, {"A","B"} gives "A,B" and an
	 * empty array gives "". names must not be null.
	 */
	public final String joinNames(){
		int length = names.length;
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<names.length;i++){
			if(i==length-1 || names.length==1){
				sb.append(names[i]);
			}else{
			    sb.append(names[i]+",");
			}
		}
		return sb.toString();
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    MobclickAgent.onError(this);
		setContentView(R.layout.activity_send_jobs);
		context = this;
		backButton = (ImageButton) this.findViewById(R.id.btnMainMenu);
		shareButton = (Button) this.findViewById(R.id.btnJobCompare);
		listView = (ListView)this.findViewById(R.id.lvTownsman);
		loadingLayout = (LinearLayout)this.findViewById(R.id.linearLayoutLoading);
		job = (JobsBean)this.getIntent().getSerializableExtra("jobsBean");
		WaitForLayoutRunnable waitRunnable = new WaitForLayoutRunnable(this);
		handler.post(waitRunnable);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        shareButton.setOnClickListener(new ShareClickListener(this));
        backButton.setOnClickListener(new FinishClickListener(this));
	}
	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Toggles the entry at pos. The position must have an entry, or unboxing the null Boolean
		// throws. The row's tag must be a TownsmanViewHolder.
		checkedStates.put(pos, !checkedStates.get(pos));
		Boolean checked = checkedStates.get(pos);
		TownsmanViewHolder holder = (TownsmanViewHolder)view.getTag();
		if (checked){
			holder.checkView.setVisibility(View.VISIBLE);
		}else{
			holder.checkView.setVisibility(View.INVISIBLE);
		}
	}
	
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		boolean isScrollToEnd = (view.getLastVisiblePosition() == view.getCount()-1);
		if(isScrollToEnd){
			if(totalItemCount>0){   //数据不为空
				// More is requested only once the list holds at least 20 rows. For example, 15
				// loaded townsmen send no further request.
				if(canLoadMore && totalItemCount>=20){
					page = page + 1;
					try{
						String myPage = String.valueOf(page);
						String mySize = String.valueOf(pageSize);
						new LoadMoreTownsmenTask(this).execute(new String[] {myPage,mySize});
					} catch (Exception e) {//拼装参数的时候出错
						e.printStackTrace();
					}
				}
				// Cleared even when nothing loads, so later scroll events at the bottom cannot
				// repeat the request.
				canLoadMore = false;
			}
		}
	}
	
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(loadingDialog);
	}



	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		
	}
	
	

}
