/*
 * Shows a phone's ten specification sections, each received as an HTML string extra and rendered
 * into its own TextView. loadData copies the extras into fields and sets the title, and initViews
 * reads those fields, so loadData has to run first.
 */
package teltetia.qt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;
import teltetia.qt.R;

/**
 * 手机详细信息Activity
 *
 */
public class WCPhoneDetai2Activity extends WCBaseActivity {
	
	private String baseConfig;
	private String display;
	private String trans;
	private String saves;
	private String ent;
	private String battery;
	private String personal;
	private String networks;
	private String camera;
	private String pack;

	@Override
	public final void initViews() {
		// Any exception while rendering the sections shows a data-error toast and closes the
		// screen, even if some sections were already filled.
		try {
			((TextView) findViewById(R.id.phone_detail_item1)).setText(Html.fromHtml(baseConfig));
			((TextView) findViewById(R.id.phone_detail_item2)).setText(Html.fromHtml(display));
			((TextView) findViewById(R.id.phone_detail_item3)).setText(Html.fromHtml(trans));
			((TextView) findViewById(R.id.phone_detail_item4)).setText(Html.fromHtml(saves));
			((TextView) findViewById(R.id.phone_detail_item5)).setText(Html.fromHtml(ent));
			((TextView) findViewById(R.id.phone_detail_item6)).setText(Html.fromHtml(battery));
			((TextView) findViewById(R.id.phone_detail_item7)).setText(Html.fromHtml(personal));
			((TextView) findViewById(R.id.phone_detail_item8)).setText(Html.fromHtml(networks));
			((TextView) findViewById(R.id.phone_detail_item9)).setText(Html.fromHtml(camera));
			((TextView) findViewById(R.id.phone_detail_item10)).setText(Html.fromHtml(pack));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "后台数据错误！", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	public final void loadData() {
		Intent intent = getIntent();
		// These keys match the ones WCPhoneListActivity puts on its detail intent; an absent key
		// leaves the field null.
		baseConfig = intent.getStringExtra("baseConfig");
		display = intent.getStringExtra("display");
		trans = intent.getStringExtra("trans");
		saves = intent.getStringExtra("saves");
		ent = intent.getStringExtra("ent");
		battery = intent.getStringExtra("battery");
		personal = intent.getStringExtra("personal");
		networks = intent.getStringExtra("networks");
		camera = intent.getStringExtra("camera");
		pack = intent.getStringExtra("pack");
		
		setTitleBar("详细参数");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so its views already exist when the base class's
		// onCreate runs.
		setContentView(R.layout.wc_phone_detail_layout2);
		super.onCreate(savedInstanceState);
	}
	
}
