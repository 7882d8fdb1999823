/*
 * Lists the towns under a parent area for the user to pick from. onCreate reads the parent id,
 * area id, area name and a "register" mode from the intent extras, queries AreaDbHelper.getAreas
 * with the parent id, and splits each returned row into parallel arrays of ids, countries and town
 * names before starting a TownsLoadTask. Title-bar listeners and the static townsPicked flag are
 * left for other classes given this activity.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import teltetia.qt.R;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.AreaDbHelper;

public class ChooseTownsActivity extends Activity {

	Context mContext;
	private ImageButton mBackButton;
	ListView listView;
	private TextView mTitleView;
	private List<String[]> mAreas;
	String[] townIds;
	private String[] countries;
	private String registerType;
	String[] townCodes;
	/**
	 * townCodes, townItems and townNames are not assigned in this class.
	 */
	List<String[]> townItems;
	String[] towns;
	String[] townNames;
	private String mAreaName;
	private String mAreaFathIdStr;
	String mAreaIdStr;
	Button chooseArea;
	AreaDbHelper helpTown;
	boolean isMyFuture, isRegisterComplete;
	public static boolean townsPicked = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		mContext = this;

		setContentView(R.layout.choose_towns);

		Bundle bundle = this.getIntent().getExtras();
		// When there are no extras every field read below stays null and both mode flags stay
		// false.
		if (bundle != null) {
			registerType = bundle.getString("register");
			// registerType sets at most one mode: "myfuture" sets isMyFuture, "registercomplete"
			// sets isRegisterComplete, and any other value sets neither.
			isMyFuture = "myfuture".equals(registerType) ? true : false;
			isRegisterComplete = "registercomplete".equals(registerType) ? true : false;
			mAreaIdStr = bundle.getString("mAreaIdStr");
			mAreaName = bundle.getString("mAreaNameStr");
			mAreaFathIdStr = bundle.getString("mAreaFathIdStr");
		}
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new TownItemClickListener(this));
		chooseArea = (Button) findViewById(R.id.btn_title_right);
		mBackButton = (ImageButton) findViewById(R.id.btn_title_back);
		// The right title button shows the parent area name from the "mAreaNameStr" extra.
		chooseArea.setText(mAreaName);
		mTitleView = (TextView) findViewById(R.id.title_text);
		mTitleView.setText("选择县");
		helpTown = AreaDataSource.getHelper(mContext);
		mAreas = this.helpTown.getAreas(mAreaFathIdStr);
		// All three arrays have the same length as mAreas, so index i in each refers to the same
		// row.
		towns = new String[mAreas.size()];
		townIds = new String[mAreas.size()];
		countries = new String[mAreas.size()];

		for (int i = 0; i < mAreas.size(); i++) {
			// Each row is a String array with id at index 0, country at 1 and town name at 2; a
			// row {"a","b","c"} gives townIds[i]="a", countries[i]="b", towns[i]="c".
			towns[i] = mAreas.get(i)[2];
			countries[i] = mAreas.get(i)[1];
			townIds[i] = mAreas.get(i)[0];
		}

		// The task starts only after the arrays are filled, so it sees the complete data.
		new TownsLoadTask(this).execute();

		// The static flag from WCAddAddressActivity hides the area button; INVISIBLE keeps its
		// space in the title bar.
		if (WCAddAddressActivity.isAreaPicked) {
			chooseArea.setVisibility(View.INVISIBLE);
		}
		chooseArea.setOnClickListener(new TownsDialogClickListener(this));
		mBackButton.setOnClickListener(new TownsDoneClickListener(this));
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

}
