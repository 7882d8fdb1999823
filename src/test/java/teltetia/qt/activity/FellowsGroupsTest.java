package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.content.Context;
import android.content.Intent;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import backend.ApiServer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.bean.User;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.net.ApiClient2;

/** Group settings and the older profile's friend button against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class FellowsGroupsTest {
	private Context context;

	@Before
	public void startServer() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	/** Registers a user living in area 2401, where the data file has townsmen 3 and 6. */
	private String register(String phone) {
		ApiClient2 client = new ApiClient2(context);
		assertEquals("0000", client.registerAccount(phone, "000001", "1", "Tester", "1", "", "", "24", "2401")
				.getErrorcode());
		return CommonUtil.getUserId(context);
	}

	private static List<String> userIds(List<Townsman> townsmen) {
		List<String> ids = new ArrayList<String>();
		for (Townsman t : townsmen)
			ids.add(t.getUserId());
		return ids;
	}

	@Test
	public void addingMembersSendsTheTickedOnesAndRenamingNeedsAName() throws Exception {
		String me = register("13700000061");
		ArrayList<User> founders = new ArrayList<User>();
		GroupBean group = new ApiClient2(context).saveChatGroup("1", "-1", "", "", founders);
		final String groupId = group.getGroupId();

		// the settings screen finds no cached members, loads them and ends the grid with the "add" cell
		final AddUser2GroupActivity settings = Robolectric.buildActivity(AddUser2GroupActivity.class,
				new Intent(context, AddUser2GroupActivity.class).putExtra("groupid", groupId)
						.putExtra("groupname", group.getGroupName())).setup().get();
		await(new Condition() {
			public boolean holds() {
				return settings.members.size() == 2;
			}
		});
		assertEquals(me, settings.members.get(0).getUserId());
		ShadowActivity shadowSettings = shadowOf(settings);
		((GridView) settings.findViewById(R.id.gv_members)).performItemClick(null, 1, 1);
		Intent pick = shadowSettings.getNextStartedActivity();
		assertEquals(ChooseFellows2Add2GroupActivity_AddMember.class.getName(), pick.getComponent().getClassName());
		assertEquals(groupId, pick.getStringExtra("groupid"));

		// the picker lists the workmates of area 2401 (the user himself is not listed)
		final ChooseFellows2Add2GroupActivity_AddMember picker = Robolectric
				.buildActivity(ChooseFellows2Add2GroupActivity_AddMember.class, pick).setup().get();
		await(new Condition() {
			public boolean holds() {
				return picker.memberAdapter != null && picker.allMembers.size() == 2;
			}
		});
		assertEquals("[3, 6]", userIds(picker.allMembers).toString());
		// nothing ticked: confirming sends nothing
		picker.findViewById(R.id.button_confirm).performClick();
		assertFalse(picker.isFinishing());
		assertEquals(1, new ApiClient2(context).fetchGroupMembers(groupId).size());

		// ticking townsman 3 and confirming sends only him; the server then holds him, not 6
		View row = picker.memberAdapter.getView(0, null, picker.listView);
		picker.onItemClick(picker.listView, row, 0, 0);
		assertEquals(View.VISIBLE, ((MemberViewHolder) row.getTag()).checkView.getVisibility());
		picker.findViewById(R.id.button_confirm).performClick();
		await(new Condition() {
			public boolean holds() {
				return picker.isFinishing();
			}
		});
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(2, shadowOf(picker).getResultCode());
		Townsman[] added = new Gson().fromJson(result.getStringExtra("jsonlist_groupmembers"), Townsman[].class);
		assertEquals(1, added.length);
		assertEquals("3", added[0].getUserId());
		List<String> held = userIds(new ApiClient2(context).fetchGroupMembers(groupId));
		assertTrue(held.contains("3") && held.contains(me));
		assertFalse(held.contains("6"));

		// renaming: a blank name stays on the screen, a real one reaches the server and comes back
		final ChangeCusGroupNameActivity rename = Robolectric.buildActivity(ChangeCusGroupNameActivity.class,
				new Intent(context, ChangeCusGroupNameActivity.class).putExtra("groupid", groupId)).setup().get();
		EditText name = (EditText) rename.findViewById(R.id.txt_groupname);
		name.setText("   ");
		rename.findViewById(R.id.btnSave).performClick();
		assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(rename.isFinishing());
		name.setText("老乡工友");
		rename.findViewById(R.id.btnSave).performClick();
		await(new Condition() {
			public boolean holds() {
				return rename.isFinishing();
			}
		});
		assertEquals(3, shadowOf(rename).getResultCode());
		assertEquals("老乡工友", shadowOf(rename).getResultIntent().getStringExtra("groupname"));
		String stored = null;
		for (GroupBean mine : new ApiClient2(context).fetchChatGroups())
			if (groupId.equals(mine.getGroupId()))
				stored = mine.getGroupName();
		assertEquals("老乡工友", stored);
	}

	@Test
	public void friendButtonAddsThenCancelsTheFriend() throws Exception {
		String me = register("13700000071");
		String other = register("13700000072");
		// the other user asked first, so my request makes us friends
		assertEquals("0000", new ApiClient2(context).requestFriendship(me, "hi").getErrorcode());
		assertEquals("0000", new ApiClient2(context).loginWithProfile("13700000071", "", "000001", "1", "", "", "")
				.getErrorcode());
		Townsman townsman = new ApiClient2(context).fetchTownsmanAt(other, 0);
		assertEquals("0", townsman.getRelation());

		final FriendInfoOldActivity profile = Robolectric.buildActivity(FriendInfoOldActivity.class,
				new Intent(context, FriendInfoOldActivity.class).putExtra("townsMan", townsman)).setup().get();
		assertEquals("加为好友", profile.friendButton.getText().toString());
		// the first request is accepted on the server; the second finds us friends ("1314")
		for (int i = 0; i < 2; i++) {
			profile.friendButton.performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
			await(new Condition() {
				public boolean holds() {
					return !ShadowDialog.getLatestDialog().isShowing();
				}
			});
		}
		assertEquals("1", profile.townsman.getRelation());
		assertEquals("取消好友", profile.friendButton.getText().toString());
		assertEquals(View.VISIBLE, profile.remarkLayout.getVisibility());
		assertEquals("1", new ApiClient2(context).fetchTownsmanAt(other, 0).getRelation());

		// as a friend, the button offers cancelling; confirmed, the server drops the friendship
		profile.friendButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmDialogBtn).performClick();
		await(new Condition() {
			public boolean holds() {
				return "0".equals(profile.townsman.getRelation());
			}
		});
		assertEquals("加为好友", profile.friendButton.getText().toString());
		assertEquals(View.INVISIBLE, profile.remarkLayout.getVisibility());
		assertEquals("0", new ApiClient2(context).fetchTownsmanAt(other, 0).getRelation());
	}
}
