/*
 * Shows the province list. It reads the "register" extra into the myfuture and registercomplete
 * flags, hands row clicks and the back button to listener classes, and starts ChooseCityLoadTask
 * to fill the list.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import teltetia.qt.database.AreaDbHelper;
import teltetia.qt.R;

/**
 * 选择城市(省)
 */
public class ChooseCityActivity extends Activity {
	String[] provinceCodes;
	String[] townCodes;
	String[] districtCodes;
	public static String selectedCity ="";
	AreaDbHelper areaData ;
	Context context;
	ListView listView;
	List<String[]> cityList;
	private TextView titleView;
	private ImageButton backButton;
	private boolean isMyFuture;
	private boolean isRegisterComplete;
	String register="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		context = this;
		setContentView(R.layout.choose_pro_area);

		Bundle bundle = this.getIntent().getExtras();
		// Extras and the register value are used without null checks here, so every caller has to
		// pass "register".
		register=bundle.getString("register");
		isMyFuture=register.equals("myfuture");
		isRegisterComplete =register.equals("registercomplete");
		
		listView = (ListView) findViewById(R.id.lv_area_list);
		listView.setOnItemClickListener(new ChooseCityItemClickListener(this));
		backButton = (ImageButton) findViewById(R.id.button_back);
		titleView =(TextView) findViewById(R.id.tv_top_title);
		titleView.setText("选择省");
		backButton.setOnClickListener(new ChooseCityCloseClickListener(this));
		new ChooseCityLoadTask(this).execute();
		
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
		// Clearing pendingHometown whenever this screen comes back to the front makes the hometown
		// text start over from the province level.
		MyFutureActivity.pendingHometown = "";
	}
}
