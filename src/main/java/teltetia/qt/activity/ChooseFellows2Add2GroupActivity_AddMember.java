/*
 * Lets the user pick townsmen to add to an existing group. The intent supplies the group id and
 * the current members as JSON, which are parsed into selectedMembers2. WaitForLayoutLoader is
 * posted to the handler, and pages of members build up in allMembers. checkedMap maps list
 * position to checked state and is built once by initCheckedMap with existing members pre-checked.
 * Scrolling to the end requests the next page through LoadMoreTownsmenTask while the loadFinished
 * gate is open. Row clicks flip checked state, and AddSelectedMembersListener handles confirm.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.view.LoadingDialog;
import teltetia.qt.R;

/**
 * 添加新群成员
 */
public class ChooseFellows2Add2GroupActivity_AddMember extends Activity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	public int mode =0 ;
	ListView listView = null;
	Map<Integer, Boolean> checkedMap;
	/**
	 * Page size sent with every page request; the scroll check uses a literal 20, so both values
	 * have to change together.
	 */
	int pageSize = 20;
	ArrayList<Townsman> allMembers =  new ArrayList<Townsman>();
	/**
	 * Gate for the next page request: onMembersLoaded opens it after a page arrives, and onScroll
	 * closes it once the list end is reached.
	 */
	boolean loadFinished = false;
	int pageNo = 1;
	MemberAdapter memberAdapter;
	LoadingDialog progressDialog ;
	List<Townsman> selectedMembers = new ArrayList<Townsman>();
	Handler handler = new Handler();
	private Button confirmButton ;
	private ImageButton backButton;
	Context context = null;
	LinearLayout emptyView;
	int layoutPollDelay = 5;
	String groupId;
	
	ArrayList<Townsman> selectedMembers2 = new ArrayList<Townsman>();

	/**
	 * Builds the position-to-checked map only while it is still null; later calls keep the
	 * existing map. Members that selectedMembers2 contains (matched through Townsman.equals) start
	 * checked, and all others unchecked.
	 */
	static void initCheckedMap(ChooseFellows2Add2GroupActivity_AddMember activity){
		if(activity.checkedMap == null){
			activity.checkedMap = new HashMap<Integer, Boolean>();
			for(int i = 0; i < activity.allMembers.size(); i++){
				Townsman townsman = activity.allMembers.get(i);
				//已在群中的成员默认选中
				if(activity.selectedMembers2.contains(townsman)){
					activity.checkedMap.put(i, true);
				}else{
					activity.checkedMap.put(i, false);
				}
			}
		}
	}

	static void markLoadFinished(ChooseFellows2Add2GroupActivity_AddMember activity){
		activity.loadFinished = true;
	}

	// a page has been added to allMembers: scrolling to the end may ask for the next one
	void onMembersLoaded(){
		markLoadFinished(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.townsman_choose);
		context = this;
		backButton = (ImageButton)findViewById(R.id.button_back);
		confirmButton 	= (Button)findViewById(R.id.button_confirm) ;
		confirmButton.setText("确定");
		listView = (ListView) findViewById(R.id.lv_area_list);
		emptyView = (LinearLayout)findViewById(R.id.ll_empty_view);
		Intent intent = getIntent();
		groupId = intent.getStringExtra("groupid");
		String pList = intent.getStringExtra("jsonlist_groupmembers");
		selectedMembers2 = new Gson().fromJson(pList, new TownsmanListType(this).getType());
		// Drops the last parsed member before use, so a list of five keeps the first four; a null
		// or empty result is left as is.
		if(selectedMembers2!=null&&selectedMembers2.size()>0){
			selectedMembers2.remove(selectedMembers2.size()-1);
		}
		WaitForLayoutLoader runnable = new WaitForLayoutLoader(this);
		// The handler is created on the main thread, so the runnable is queued there and runs
		// after onCreate returns.
		handler.post(runnable);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		
		confirmButton.setOnClickListener(new AddSelectedMembersListener(this));
		backButton.setOnClickListener(new ChooseFellowsFinishListener(this));
	}
	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// True when the last row is on screen in a non-empty list; onScroll keeps firing while
		// this holds.
		if(view.getLastVisiblePosition() == view.getCount() - 1 && totalItemCount > 0 ) {
			
			// Fewer than 20 rows means the first page came back short, so no more pages are
			// requested. After page 1, this sends pageNo "2" with size "20".
			if(loadFinished  && totalItemCount>=20){
				pageNo += 1 ;
				try{
					LoadMoreTownsmenTask memberPageLoadTask 
						= new LoadMoreTownsmenTask(this);
					String[] params = new String[ 2 ];
					params[0] = String.valueOf(pageNo);
					params[1] = String.valueOf(pageSize);
					memberPageLoadTask.execute(params ) ;
				}catch(Exception e ){
					e.printStackTrace();
				}
			}
			// Cleared even when no request was made, so at most one request is issued until
			// onMembersLoaded opens the gate again.
			loadFinished = false;
        }
	}
	

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
		// Flips the stored state for this position; the row's view holder then shows or hides its
		// check mark to match, without redrawing the list.
		checkedMap.put(position, !checkedMap.get(position));
		
		Boolean checked = checkedMap.get(position);
		MemberViewHolder holder = (MemberViewHolder)v.getTag();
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
