/*
 * Lets the user pick one of the phone numbers from the "phone" extra; a job id and a JobsBean come
 * from the same extras. The call and sms buttons get listener classes that receive this activity.
 * The selection lives in the static checkedStates map, keyed by list position, and onItemClick
 * leaves at most one position checked.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import teltetia.qt.R;
import teltetia.qt.bean.JobsBean;

/**
 * 选择拨打电话的号码
 */
public class CallLinkManActivity extends Activity implements
		AdapterView.OnItemClickListener {
	public static  Map<Integer, Boolean> checkedStates;
	Context context;
	CallLinkManAdapter adapter;
	String[] phones;
	String jobId;
	private TextView titleView;
	JobsBean job = new JobsBean();
	private ListView listView;
	private Button callButton;
	private Button smsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.call_link_man);
		this.context = this;
		Bundle bundle = this.getIntent().getExtras(); 
		// getExtras is used without a null check, so the intent must carry extras.
		phones = bundle.getStringArray("phone");
		jobId = bundle.getString("jobId");
		job = (JobsBean) bundle.getSerializable("jobsBean");
		// 初始化控件
		titleView = (TextView) this.findViewById(R.id.tv_title);
		listView = (ListView) this.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		callButton = (Button) this.findViewById(R.id.btnCall);
		smsButton = (Button) this.findViewById(R.id.btnSms);
		titleView.setText("拨打电话");
		adapter = new CallLinkManAdapter(this,context, phones);
		listView.setAdapter(adapter);
		callButton.setOnClickListener(new CallLinkManCallClickListener(this));
		smsButton.setOnClickListener(new CallLinkManCloseClickListener(this));
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 设置check的状态;
		CallLinkManViewHolder holder = (CallLinkManViewHolder) view.getTag();
		holder.checkBox.toggle();
		// The loop reads keys 0 to size()-1 and unboxes each value, so the map must hold a Boolean
		// for every position. Example: with three numbers and position 1 checked, tapping row 2
		// sets 1 to false, refreshes the list, then stores row 2's toggled state.
		for (int i = 0; i < checkedStates.size(); i++) {
			if (checkedStates.get(i) == true && position != i) {
				checkedStates.put(i, false);
				adapter.notifyDataSetChanged();
			}
		}
		// Stored last, so the tapped row keeps its new state even though the loop skipped it.
		checkedStates.put(position, holder.checkBox.isChecked());

	}
}
