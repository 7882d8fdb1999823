/*
 * Lets the user pick townsmen to create a new group. selectedMembers is seeded with the current
 * user and, when given, the "userid" extra, and those entries start checked.
 * BuildGroupWaitForLayout is posted to the handler, and pages of members build up in allMembers.
 * checkedMap maps list position to checked state and is built once by initCheckedMap. Reaching the
 * list end requests the next page through LoadMoreGroupTownsmenTask while canLoadMore is open.
 * BuildGroupClickListener handles confirm.
 */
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

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 * 选择成员以便创建建群
 */
public class ChooseFellows2Add2GroupActivity_BuildGroup extends Activity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	public int mode =0 ;
	ListView listView = null;
	Map<Integer, Boolean> checkedMap;
	/**
	 * Sent as the page size with every request; the scroll check compares against a literal 20, so
	 * both need changing together.
	 */
	int pageSize = 20;
	ArrayList<Townsman> allMembers =  new ArrayList<Townsman>();
	/**
	 * Gate for page requests: onMembersLoaded opens it after a page lands, and onScroll closes it
	 * at the list end.
	 */
	boolean canLoadMore = false;
	int pageNo = 1;
	TownsmanAdapter2 memberAdapter;
	LoadingDialog progressDialog ;
	ArrayList<Townsman> selectedMembers ;
	Handler handler = new Handler();
	private Button confirmButton ;
	private ImageButton backButton;
	Context context = null;
	LinearLayout emptyView;
	int layoutPollDelay = 5;
	public String userId="0";

	
	List<Townsman> listItems = new ArrayList<Townsman>() ;

	/**
	 * Runs its loop only while checkedMap is null, so the map reflects allMembers at the first
	 * call. Positions whose member selectedMembers contains, compared through Townsman.equals,
	 * start checked.
	 */
	static void initCheckedMap(ChooseFellows2Add2GroupActivity_BuildGroup activity){
		if(activity.checkedMap == null){
			activity.checkedMap = new HashMap<Integer, Boolean>();
			for(int i = 0; i < activity.allMembers.size(); i++){
				Townsman townsman = activity.allMembers.get(i);
				//当前用户及传入的用户默认选中
				if(activity.selectedMembers.contains(townsman)){
					activity.checkedMap.put(i, true);
				}else{
					activity.checkedMap.put(i, false);
				}
			}
		}
	}

	static void enableLoadMore(ChooseFellows2Add2GroupActivity_BuildGroup activity){
		activity.canLoadMore = true;
	}

	// a page has been added to allMembers: scrolling to the end may ask for the next one
	void onMembersLoaded(){
		enableLoadMore(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.townsman_choose);
		context = this;
		
		userId = getIntent().getStringExtra("userid");
		backButton = (ImageButton)findViewById(R.id.button_back);
		confirmButton 	= (Button)findViewById(R.id.button_confirm) ;
		
		confirmButton.setText("确定");
		listView = (ListView) findViewById(R.id.lv_area_list);
		emptyView = (LinearLayout)findViewById(R.id.ll_empty_view);
		selectedMembers = new ArrayList<Townsman>();
		// The seeded Townsman objects carry only a user id, so whether loaded members match them
		// depends on Townsman.equals.
		Townsman townsman = new Townsman();
		townsman.setUserId(CommonUtil.getUserId(context));
		selectedMembers.add(townsman);
		// A missing extra (null) or "0" adds no second member; any other id is pre-checked
		// alongside the current user.
		if(userId!=null&&!"0".equals(userId)){
			Townsman townsman2 = new Townsman();
			townsman2.setUserId(userId);
			selectedMembers.add(townsman2);
		}
		BuildGroupWaitForLayout runnable = new BuildGroupWaitForLayout(this);
		// The handler belongs to the main thread, so the runnable is queued there and runs after
		// onCreate returns.
		handler.post(runnable);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		
		confirmButton.setOnClickListener(new BuildGroupClickListener(this));
		backButton.setOnClickListener(new BuildGroupFinishListener(this));
	}
	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// True when the last row is visible in a non-empty list; onScroll keeps being called while
		// that holds.
		if(view.getLastVisiblePosition() == view.getCount() - 1 && totalItemCount > 0 ) {
			
			// A first page with fewer than 20 rows stops further requests. Otherwise pageNo goes
			// from 1 to 2 and the task gets "2" and "20".
			if(canLoadMore  && totalItemCount>=20){
				pageNo += 1 ;
				try{
					LoadMoreGroupTownsmenTask memberPageLoadTask 
						= new LoadMoreGroupTownsmenTask(this);
					String[] params = new String[ 2 ];
					params[0] = String.valueOf(pageNo);
					params[1] = String.valueOf(pageSize);
					memberPageLoadTask.execute(params ) ;
				}catch(Exception e ){
					e.printStackTrace();
				}
			}
			// Closed even when no request was made, so repeated scroll events issue at most one
			// request until onMembersLoaded reopens it.
			canLoadMore = false;
        }
	}
	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
		// Toggles the stored state, then the row's holder shows or hides its check mark to match,
		// without notifying the adapter.
		checkedMap.put(position, !checkedMap.get(position));
		
		Boolean checked = checkedMap.get(position);
		FellowViewHolder holder = (FellowViewHolder)v.getTag();
		if(checked){
			holder.checkView.setVisibility(View.VISIBLE);  //选中状态
		}else{
			holder.checkView.setVisibility(View.INVISIBLE);  //取消状态
		}
	}

	@Override
	protected void onPause() {
    	super.onPause();
		MobclickAgent.onPause(this);
		CommonCTQT.dismissQuietly(progressDialog);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
