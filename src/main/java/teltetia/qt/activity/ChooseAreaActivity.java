/*
 * Shows a city list to choose from. onCreate reads every row from AreaDbHelper.getCitys into
 * parallel id, name and extra arrays, then starts ChooseAreaLoadTask. The intent can carry the
 * current city id and name (shown on the confirm button) and a register flag that selects the
 * myfuture or registercomplete mode. Row clicks, the confirm button and the back button go to
 * listener classes that are handed this activity and reach its package-private state. On resume it
 * clears selectedCity and trims MyFutureActivity.pendingHometown after ChooseTownsActivity reports
 * a pick.
 */
package teltetia.qt.activity;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.AreaDbHelper;
import teltetia.qt.R;

/**
 * 选择地区（市）
 */
public class ChooseAreaActivity extends Activity {
	String[] provinceCodes;
	String[] townCodes;
	String[] districtCodes;
	String[] areaNames;
	String[] areaIds;
	String[] areaExtras;
	public static String selectedCity ="";
	AreaDbHelper areaData ;
	Context context;
	
	/**
	 * 选中地区的id和名称
	 */
	String cityId;
	private String cityName;
	
	ListView listView;
	List<String[]> areaList;
	Button confirmButton;
	private TextView titleView;
	private ImageButton backButton;
	private List<String[]> areaRows;
	boolean isMyFuture;
	boolean isRegisterComplete;
	String registerFlag="";
	boolean cityChosen = false;

	/**
	 * Static helper that sets the flag on the activity passed in, not on a current instance.
	 */
	static void markCityChosen(ChooseAreaActivity activity) {
		activity.cityChosen = true;
	}

	/**
	 * The area picked in the dialog goes straight on to the towns, so this screen is done.
	 */
	static void finishSelection(ChooseAreaActivity activity) {
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		context = this;
		setContentView(R.layout.choose_tar_area);
		
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			cityId=bundle.getString("mCityId");
			cityName=bundle.getString("mCityName");
		}
		
		if(bundle!=null){
			registerFlag=bundle.getString("register");
			// Calling equals on the literal means a missing register extra (null) gives false for
			// both flags instead of throwing.
			isMyFuture="myfuture".equals(registerFlag);
			isRegisterComplete ="registercomplete".equals(registerFlag);
			// Set whenever the intent has any extras, whatever the register value is.
			MyFutureActivity.dataChanged =true;
		}

		listView = (ListView) findViewById(R.id.lv_area_list);
		listView.setOnItemClickListener(new ChooseAreaItemClickListener(this));
		confirmButton = (Button) findViewById(R.id.button_confirm);
		backButton = (ImageButton) findViewById(R.id.button_back);
		confirmButton.setText(cityName);
		titleView =(TextView) findViewById(R.id.tv_top_title);
		titleView.setText("选择市");
		areaData = AreaDataSource.getHelper(context);
		areaRows = areaData.getCitys();
		areaExtras = new String[areaRows.size()];
		areaIds = new String[areaRows.size()];
		areaNames = new String[areaRows.size()];
		// Each row is laid out as [0]=id, [1]=name, [2]=extra; the shared index i keeps
		// areaIds[i], areaNames[i] and areaExtras[i] describing the same row.
		for(int i=0;i<areaRows.size();i++){
			areaExtras[i] = areaRows.get(i)[2];
			areaNames[i] = areaRows.get(i)[1];
			areaIds[i] = areaRows.get(i)[0];
		}
		new ChooseAreaLoadTask(this).execute();
		if(WCAddAddressActivity.isAreaPicked){
			// INVISIBLE hides the button but keeps its space.
			confirmButton.setVisibility(View.INVISIBLE);
		}
		
		confirmButton.setOnClickListener(new ChooseAreaPickerClickListener(this));
		backButton.setOnClickListener(new ChooseAreaCloseClickListener(this));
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
		selectedCity="";
		if(ChooseTownsActivity.townsPicked){
    		String temp = MyFutureActivity.pendingHometown;
    		// The value is trimmed, and townsPicked cleared, only when it contains a dash; for
    		// example "A-B-C" becomes "A-B", dropping the last dash-separated part.
    		if(temp.contains("-")){
	    		int index = temp.lastIndexOf("-");
	    		temp = temp.substring(0,index);
	    		MyFutureActivity.pendingHometown = temp;
	    		ChooseTownsActivity.townsPicked = false;
    		}
    	}
	}
	
}
