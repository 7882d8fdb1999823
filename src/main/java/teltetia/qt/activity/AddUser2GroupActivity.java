/*
 * Runs the group chat settings screen for the group id and name passed in the intent. It shows the
 * group name, a mute checkbox, a member grid and a visible quit button, and hands each click to a
 * listener class given this activity. onActivityResult merges returned data. Result code 2 inserts
 * returned members into members and refreshes memberAdapter. Result code 3 renames the group on
 * screen and in AppDatabase. The back key is routed through the back button, so both ways out run
 * the same listener.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.ImageLoader;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.R;

/**
 * 当前群组信息
 */
public class AddUser2GroupActivity extends Activity {

    Context context;

    private LinearLayout nameLayout;

    private LinearLayout settingsLayout;
    String groupId;
    private String groupName;

    private TextView titleView;

    private TextView groupNameView;

    private ImageButton backButton;

    private GridView memberGrid;

    private Button quitButton;

    private CheckBox muteCheckBox;

    private ImageLoader imageLoader;

    List<Townsman> members = new ArrayList<Townsman>();

    int selectedIndex = -1;

    TownsmanGridAdapter memberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        setContentView(R.layout.msg_settings);
        context = AddUser2GroupActivity.this;
        Intent intent = getIntent();

        // 群组ID
        groupId = intent.getStringExtra("groupid");
        // 群名称
        groupName = intent.getStringExtra("groupname");
        muteCheckBox = (CheckBox) findViewById(R.id.chk_mute);
        // The box starts checked when isGroupMuted is true for this group id.
        boolean ring = CommonCTQT.isGroupMuted(context, groupId);
        muteCheckBox.setChecked(ring);
        muteCheckBox.setOnCheckedChangeListener(new AddUser2GroupCheckListener(this));
        quitButton = (Button) findViewById(R.id.btn_logout);
        quitButton.setVisibility(View.VISIBLE);
        quitButton.setText("退出该群");

        imageLoader = new ImageLoader();
        settingsLayout = (LinearLayout) findViewById(R.id.group_settings_layout);

        // 修改群昵称
        nameLayout = (LinearLayout) findViewById(R.id.group_name_layout);
        groupNameView = (TextView) findViewById(R.id.group_name);

        // 未命名
        if (groupName.endsWith("...")) {
            groupNameView.setText("未命名");
        } else {
            groupNameView.setText(groupName);
        }

        backButton = (ImageButton) findViewById(R.id.btn_back);

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("聊天设置");
        memberGrid = (GridView) findViewById(R.id.gv_members);

        // 参与群组的成员
        memberAdapter = new TownsmanGridAdapter(AddUser2GroupActivity.this);
        memberGrid.setAdapter(memberAdapter);

        memberGrid.setOnItemClickListener(new AddUser2GroupItemClickListener(this));

        findViewById(R.id.clear_history).setOnClickListener(new ClearChatHistoryClick(this));

        backButton.setOnClickListener(new AddUserDoneClickListener(this));
        quitButton.setOnClickListener(new AddUserClickListener(this));

        nameLayout.setOnClickListener(new GroupNameClickListener(this));

        // 获取群组信息
        LoadLocalMembersTask loadTask = new LoadLocalMembersTask(this);
        // The task is started last, so the grid adapter and every listener are already in place
        // when it runs.
        loadTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 carries a JSON member list under "jsonlist_groupmembers". For codes 2 and 3, data
        // must be non-null.
        if (resultCode == 2) {
            String jsonlist = data.getStringExtra("jsonlist_groupmembers");
            Gson gson = new Gson();
            // The Type from TownsmanListToken tells Gson which element type to build the list
            // with.
            Type userListToken = new TownsmanListToken(this).getType();
            ArrayList<Townsman> list = gson.fromJson(jsonlist, userListToken);
            // New members go in before the current last entry, which stays last. With 4 members
            // and 2 returned, the new ones take indexes 3 and 4 and the old last entry moves to 5.
            // members must hold at least one entry, or index -1 makes addAll throw.
            members.addAll(members.size() - 1, list);
            memberAdapter.notifyDataSetChanged();
        } else if (resultCode == 3) {// 更新群名称
            String newName = data.getStringExtra("groupname");
            groupNameView.setText(newName);
            AppDatabase.getInstance(context);
            // Stores the new name for groupId in the database as well as showing it in the label.
            AppDatabase.updateGroupAllName(context, groupId, newName);
        }
        Log.i("zhongshanqun", "buildgroup : request: " + requestCode + " recult: " + resultCode);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back performs a click on backButton, so the same listener handles both exits, and
        // returning true consumes the key. Every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backButton.performClick();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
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
