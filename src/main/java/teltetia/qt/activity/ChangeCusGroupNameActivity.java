/*
 * Group chat rename screen built on BaseActivity. setContentView runs before super.onCreate, so
 * initViews wires the title bar and the save button while the content view is being set, and
 * loadData has nothing to fetch. The "groupid" extra is kept in groupId and the name box in
 * nameEdit, both reachable by the save listener class that receives this activity.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import teltetia.qt.R;

public class ChangeCusGroupNameActivity extends BaseActivity {
	Context context = this;
	EditText nameEdit;
	String groupName;
	String groupId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// BaseActivity.setContentView calls initViews, so the setup below already runs here,
		// before BaseActivity.onCreate.
		setContentView(R.layout.change_group_name);
		super.onCreate(savedInstanceState);
	}
	@Override
	public final void initViews() {
		Intent intent=getIntent();
		groupId=intent.getStringExtra("groupid");
		nameEdit=(EditText)findViewById(R.id.txt_groupname);
		ChangeCusGroupNameSaveClickListener saveClickListener=new ChangeCusGroupNameSaveClickListener(this);
	
		((ImageButton)this.findViewById(R.id.btnBack)).setOnClickListener(new BaseCloseListener(this));
		TextView titleView=(TextView)this.findViewById(R.id.tv_title);
		if(titleView!=null)
		{
			titleView.setText("群聊名称");
		}
	
		this.findViewById(R.id.base_title_layout);
		Button save=(Button)this.findViewById(R.id.btnSave);
		ImageButton change=(ImageButton)this.findViewById(R.id.btnChange);
		if(change!=null)
		{
			// The change button is hidden and the save button shown, leaving the title bar with a
			// single save action.
			change.setVisibility(View.GONE);
		}
		if(save!=null)
		{
			save.setVisibility(View.VISIBLE);
		}
		save.setText("保存");
		save.setOnClickListener(saveClickListener);
		
	}
	@Override
	public final void loadData() {
	}

	
}
