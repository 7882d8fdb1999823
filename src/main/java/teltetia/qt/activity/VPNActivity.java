/*
 * Shows the user's group screen, choosing between a hometown-group view and an other-group view
 * from flags read through CommonCTQT at creation. The hometown check wins when both flags are
 * true: it shows a fixed description and hides the join section. In the other-group case the type
 * label shows the name from CommonUtil.getOtherVpnGroupName, and a VpnStatusTask is started. With
 * neither flag set, the type and description keep their layout defaults.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.R;

public class VPNActivity extends Activity {
	LinearLayout joinLayout;
	private TextView titleView;
	private boolean isHometown;
	private boolean isGroup;
	private TextView groupTypeView;
	private TextView groupNameView;
	TextView extraView;
	TextView descriptionView;
	Button actionButton;
	String groupName;
	String cityName;
	VPNActivity activity;
	boolean hasVpn;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		MobclickAgent.onError(this);
		setContentView(R.layout.vpnlayout);
		activity=this;
		
		isHometown=CommonCTQT.isHometownGroupArea(activity);
		isGroup=CommonCTQT.isOtherGroupArea(activity);		
		cityName =CommonUtil.getOtherVpnGroupName(activity);
		// The text shown in the group-name view comes from CommonUtil.getPhone.
		groupName=CommonUtil.getPhone(activity);
		
		backButton=(ImageButton) findViewById(R.id.back);		
		backButton.setOnClickListener(new CloseClickListener2(this));
		
		titleView=(TextView) findViewById(R.id.title);
		titleView.setText("我的群");
		
		actionButton=(Button) findViewById(R.id.vpnlayout_button);
		
		joinLayout=(LinearLayout) findViewById(R.id.vpn_join_layout);
		groupNameView=(TextView) findViewById(R.id.vpn_group_name);		
		groupNameView.setText(groupName);
		
		groupTypeView=(TextView) findViewById(R.id.vpn_group_Type);	
		
		if(isHometown){
			groupTypeView.setText("老乡群");
		}else if(isGroup){
			groupTypeView.setText(cityName);
		}
		
		extraView=(TextView) findViewById(R.id.vpn_join_tip);		
		descriptionView=(TextView) findViewById(R.id.vpn_description);
		
		if(isHometown){
			descriptionView.setText("与所有老乡免费互打电话");	
			joinLayout.setVisibility(View.GONE);
			
		}else if(isGroup){
			
			// Only this branch starts the status task, and it leaves the join layout as laid out,
			// unlike the hometown branch.
			new VpnStatusTask(this).execute(new String[0]);			
		}			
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
	
	
	
	private ImageButton backButton;	
	
	
}
