/*
 * Shows a city list for the ZS flow. onCreate loads the AreaDbHelper.getCitys rows into parallel
 * id, name and extra arrays, then starts ZsAreaLoadTask. The intent may supply the current city id
 * and name for the confirm button, plus a register flag that picks the myfuture or
 * registercomplete mode. Row clicks, confirm and back are handled by Zs listener classes that
 * receive this activity and read or change its package-private fields. Each resume resets
 * selectedCity and, after a town pick, trims MyFutureActivity.pendingHometown.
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
public class ChooseArea_For_ZS_Activity extends Activity {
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
	 * Works on the activity given as argument, so a listener holding that instance can set its
	 * flag.
	 */
	static void markCityChosen(ChooseArea_For_ZS_Activity activity) {
		activity.cityChosen = true;
	}

	/**
	 * The area picked in the dialog goes straight on to the towns, so this screen is done.
	 */
	static void finishSelection(ChooseArea_For_ZS_Activity activity) {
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
			// With the literal on the left, a null register value leaves both flags false rather
			// than throwing.
			isMyFuture="myfuture".equals(registerFlag);
			isRegisterComplete ="registercomplete".equals(registerFlag);
			// Raised for any non-null extras bundle, independent of which register value came in.
			MyFutureActivity.dataChanged =true;
		}

		listView = (ListView) findViewById(R.id.lv_area_list);
		listView.setOnItemClickListener(new ZsAreaItemClickListener(this));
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
		// Column 0 is the id, 1 the name and 2 the extra; filling all three at index i keeps them
		// aligned row by row.
		for(int i=0;i<areaRows.size();i++){
			areaExtras[i] = areaRows.get(i)[2];
			areaNames[i] = areaRows.get(i)[1];
			areaIds[i] = areaRows.get(i)[0];
		}
		new ZsAreaLoadTask(this).execute();
		if(WCAddAddressActivity.isAreaPicked){
			// INVISIBLE hides the button but keeps its layout space.
			confirmButton.setVisibility(View.INVISIBLE);
		}
		
		confirmButton.setOnClickListener(new ZsAreaPickerClickListener(this));
		backButton.setOnClickListener(new ZsAreaCloseClickListener(this));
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
    		// Without a dash nothing changes and townsPicked stays set; with one, "A-B-C" turns
    		// into "A-B", removing the last dash-separated segment.
    		if(temp.contains("-")){
	    		int index = temp.lastIndexOf("-");
	    		temp = temp.substring(0,index);
	    		MyFutureActivity.pendingHometown = temp;
	    		ChooseTownsActivity.townsPicked = false;
    		}
    	}
	}
	
}
