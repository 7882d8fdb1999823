/*
 * Shows a list of groups to share with, built on BaseActivity's initViews and loadData hooks.
 * initViews sets the title, creates an empty group list and a GroupAdapter on this activity, then
 * starts a GroupLoadTask.
 */
package teltetia.qt.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.ArrayList;

import teltetia.qt.R;
import teltetia.qt.bean.GroupBean;

public class ChooseGroupsToShareActivity extends BaseActivity {
	private ListView listView;
	ArrayList<GroupBean> groups;
	GroupAdapter adapter;
	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any view lookup started from the base
		// class's onCreate finds the inflated views.
		setContentView(R.layout.choose_groups_share);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void initViews() {
		this.setTitle("选择群组");
		inflater = LayoutInflater.from(activity);
		listView = (ListView) findViewById(R.id.list);
		// The list is created before the adapter and the load task, both of which receive this
		// activity.
		groups = new ArrayList<GroupBean>();
		adapter = new GroupAdapter(this);
		listView.setAdapter(adapter);
		new GroupLoadTask(this).execute();
	}

	@Override
	public final void loadData() {

	}
}
