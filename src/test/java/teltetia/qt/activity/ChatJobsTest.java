package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.R;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.bean.User;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.gps.LocationHelper;
import teltetia.qt.net.ApiClient;
import teltetia.qt.net.ApiClient2;

/**
 * The chat and group jobs, each from the app's start with two users registered in one workplace
 * (area 2401, where the data file also has the townsmen 3 and 6): I log in on this phone, the
 * partner acts on hers through the backend, and her talks reach me through the push path
 * (JPush hands MessageReceiver the push, which fetches the talks it names).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
	private static final String ME = "13930000011", PARTNER = "13930000012", PASSWORD = "000011";
	private Context context;
	private String myId, partnerId, partnerSign;
	private int sendno;

	@Before
	public void registerTwoUsers() throws Exception {
		ApiServer.start();
		context = FromStart.app();
		// the notice sound of a push, as the phone's media player plays it
		TestDevice.noticeSound();
		ApiClient2 client = new ApiClient2(context);
		client.registerAccount(PARTNER, PASSWORD, "0", "阿芳", "1", "", "", "24", "2401");
		partnerId = CommonUtil.getUserId(context);
		partnerSign = context.getSharedPreferences("user_info", 0).getString("sign", "");
		client.registerAccount(ME, PASSWORD, "1", "阿强", "1", "", "", "24", "2401");
		myId = CommonUtil.getUserId(context);
		// no pending send left from the tests before (the login's launch starts a fresh process)
		TalkTureActivity.pendingSend = false;
		GroupTalkTureActivity.needRefresh = false;
		GroupTalkTure_Cus_Activity.shouldRefresh = false;
	}

	@After
	public void stopServer() throws Exception {
		// a push being stored ends before the app is torn down
		TestDevice.awaitPushesStored();
		ApiServer.stop();
	}

	// ---- the partner's phone: her own requests to the backend

	private static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	private void partnerSays(String text, String picture) throws Exception {
		ok(ApiClient.sendTalking(partnerId, myId, enc(text), enc(picture), "0", partnerSign, ""));
	}

	private void partnerSaysInGroup(String groupId, String text) throws Exception {
		ok(ApiClient.sendGroupTalking(partnerId, "laoxiangqun" + groupId, enc(text), "", "0", partnerSign, ""));
	}

	private static JSONObject ok(String answer) throws Exception {
		JSONObject json = new JSONObject(answer);
		assertEquals(answer, "0000", json.optString("errorcode", json.optString("resultCode")));
		return json;
	}

	/** The talks (text or address) the partner's next push brings her. */
	private List<String> partnerInbox() throws Exception {
		JSONArray list = new JSONObject(ApiClient.markPushInfoRead(partnerId, partnerSign, "inbox" + sendno++))
				.getJSONArray("list");
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject talk = list.getJSONObject(i);
			texts.add(talk.getString("chatContent") + talk.getString("currentAddress"));
		}
		return texts;
	}

	/** The members of a group as the backend holds them. */
	private List<String> members(String groupId) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		form.put("groupId", groupId);
		JSONArray list = new JSONObject(ApiClient.getMemberList(partnerId, partnerSign, form)).getJSONArray("list");
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < list.length(); i++)
			ids.add(list.getJSONObject(i).getString("userId"));
		return ids;
	}

	/** JPush hands the app a chat push (type 3) or a group push (type 9, naming its group). */
	private void push(String type, String group) throws Exception {
		JSONObject extra = new JSONObject().put("sendno", String.valueOf(++sendno));
		if (group != null)
			extra.put("msg", group);
		TestDevice.push(type, "", "", extra.toString());
	}

	// ---- this phone

	private MessageActivity messages() throws Exception {
		return (MessageActivity) FromStart.tab(FromStart.login(ME, PASSWORD, "阿强"), 0);
	}

	/** Taps the home row of the name (or of the type "0", the hometown group), once it is there; returns the screen it opens. */
	private <T extends Activity> T openRow(final MessageActivity messages, final String name, Class<T> type) throws Exception {
		final int[] row = { -1 };
		await(() -> {
			row[0] = -1;
			for (int i = 0; i < messages.groups.size(); i++) {
				QunAllMessageBean bean = messages.groups.get(i);
				if (name.equals(bean.getAll_name()) || name.equals("0") && "0".equals(bean.getType()))
					row[0] = i;
			}
			return row[0] >= 0;
		});
		ListView list = (ListView) messages.findViewById(R.id.content_list);
		list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], row[0]);
		return next(messages, type);
	}

	/** The next screen of the class the app opens (screens of other classes it opened meanwhile are passed over). */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent intent;
		do
			intent = FromStart.nextIntent(from);
		while (!type.getName().equals(intent.getComponent().getClassName()));
		return (T) FromStart.show(intent, null);
	}

	/** Taps a list row (its view as the adapter makes it) and returns the screen it opens. */
	private static Activity pick(Activity activity, AdapterView<?> list, int position) throws Exception {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return FromStart.next(activity);
	}

	private static List<String> contents(List<TalkBean> talks) {
		List<String> texts = new ArrayList<String>();
		for (TalkBean t : talks)
			texts.add(t.getChatContent());
		return texts;
	}

	/** The phone is busy: a task's background work starts after the main thread's current step (undone after the test). */
	private static void busyPhone() {
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(
				work -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> new Thread(work).start()));
	}

	/** Hands a finished screen's result back to the screen that started it for one. */
	private static void returnResult(Activity parent, Intent started, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		FromStart.idle();
	}

	/** The partner has put me in her group "周末聚餐" with townsman 3 and said a word there; returns the group. */
	private JSONObject partnersGroup() throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		form.put("type", "1");
		form.put("groupId", "-1");
		form.put("groupName", "周末聚餐");
		form.put("groupBulletin", "");
		form.put("members", "[{\"userId\":\"" + partnerId + "\"},{\"userId\":\"" + myId + "\"},{\"userId\":\"3\"}]");
		JSONObject group = ok(ApiClient.addChatGroupVo(partnerId, partnerSign, form));
		partnerSaysInGroup(group.getString("groupId"), "周六中午聚餐，都来啊");
		return group;
	}

	@Test
	public void chatWithATownsman() throws Exception {
		MessageActivity messages = messages();
		// two talks arrive by one push while the home list is shown
		partnerSays("你好，老乡", "");
		partnerSays("你在哪里打工？", "");
		push("3", null);
		final TalkTureActivity chat = openRow(messages, "阿芳", TalkTureActivity.class);
		await(() -> chat.talkBeans.size() == 2);
		assertEquals("[你好，老乡, 你在哪里打工？]", contents(chat.talkBeans).toString());
		assertEquals("阿芳", ((TextView) chat.findViewById(R.id.topic_label)).getText().toString());

		// my reply reaches her
		chat.messageInput.setText("我在深圳 f012");
		chat.findViewById(R.id.btn_submit).performClick();
		await(() -> chat.talkBeans.size() == 3 && "1".equals(chat.talkBeans.get(2).getIsSend()));
		assertEquals("[我在深圳 f012]", partnerInbox().toString());

		// her answer comes by push into the open chat
		partnerSays("好的，周末见", "");
		push("3", null);
		await(() -> chat.talkBeans.size() == 4);
		assertEquals("好的，周末见", chat.talkBeans.get(3).getChatContent());

		// a talk the server refuses (the session's sign is no longer valid) is marked, and resent from its mark
		String sign = context.getSharedPreferences("user_info", 0).getString("sign", "");
		context.getSharedPreferences("user_info", 0).edit().putString("sign", "stale").commit();
		chat.messageInput.setText("收到");
		chat.findViewById(R.id.btn_submit).performClick();
		await(() -> chat.talkBeans.size() == 5 && "0".equals(chat.talkBeans.get(4).getIsSend()));
		context.getSharedPreferences("user_info", 0).edit().putString("sign", sign).commit();
		assertTrue(partnerInbox().isEmpty());
		chat.chatAdapter.getView(4, null, chat.chatList).findViewById(R.id.send_status_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		await(() -> "1".equals(chat.talkBeans.get(4).getIsSend()));
		assertEquals("[收到]", partnerInbox().toString());

		// she shares a job whose work place is empty: its row shows the job's name
		ok(ApiClient.sendTalking(partnerId, myId, enc("厨师,"), "", "101", partnerSign, ""));
		push("3", null);
		await(() -> chat.talkBeans.size() == 6);
		View shared = chat.chatAdapter.getView(5, null, chat.chatList);
		assertEquals("厨师", ((TextView) shared.findViewById(R.id.receiver_content)).getText().toString());
	}

	/** Fellows tab: search the partner by name, open her profile from the result list. */
	private FriendInfoActivity partnersProfile(MainActivity main) throws Exception {
		Activity fellows = FromStart.tab(main, 1);
		((EditText) fellows.findViewById(R.id.fellow_keyword)).setText("阿芳");
		final FellowsActivity found = (FellowsActivity) FromStart.click(fellows, "searchfellow");
		await(() -> found.fellows.size() == 1);
		assertEquals(partnerId, found.fellows.get(0).getUserId());
		ListView list = (ListView) found.findViewById(R.id.listview);
		list.getAdapter().getView(0, null, list).findViewById(R.id.rowLayout).performClick();
		return (FriendInfoActivity) FromStart.next(found);
	}

	/** Builds the screen the activity opens, keeping its controller (to pause and resume it). */
	private static <T extends Activity> org.robolectric.android.controller.ActivityController<T> open(Activity from, Class<T> type)
			throws Exception {
		org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type,
				FromStart.nextIntent(from)).setup();
		FromStart.idle();
		return controller;
	}

	@Test
	public void callingATownsman() throws Exception {
		MainActivity main = FromStart.login(ME, PASSWORD, "阿强");
		Activity fellows = FromStart.tab(main, 1);
		((EditText) fellows.findViewById(R.id.fellow_keyword)).setText("阿芳");
		final FellowsActivity found = (FellowsActivity) FromStart.click(fellows, "searchfellow");
		await(() -> found.fellows.size() == 1);
		ListView list = (ListView) found.findViewById(R.id.listview);
		View row = list.getAdapter().getView(0, null, list);

		// the list's phone icon: not a member yet, so the offer to upgrade, then the paid call
		row.findViewById(R.id.callRowLayout).performClick();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(offer.getWindow().getDecorView()).contains("现在升级为老乡群会员，可与更多老乡免费电话哦！"));
		offer.findViewById(R.id.positive_button).performClick();
		assertEquals(MemberActivity.class.getName(), FromStart.nextIntent(found).getComponent().getClassName());
		row.findViewById(R.id.callRowLayout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
		Dialog paid = ShadowDialog.getLatestDialog();
		assertTrue(FromStart.texts(paid.getWindow().getDecorView()).contains("非老乡群会员，拨打该电话将要按照您当前的套餐资费标准收费。"));
		paid.findViewById(R.id.button1).performClick();
		Intent call = FromStart.nextIntent(found);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + PARTNER, call.getDataString());
		// a member now, calling her, who is none: the invitation's "继续拨打" goes on to the paid call too
		context.getSharedPreferences("user_info", 0).edit().putString("lxqOrder", "2").commit();
		row.findViewById(R.id.callRowLayout).performClick();
		assertTrue(FromStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("继续拨打"));
		ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertEquals("tel:" + PARTNER, FromStart.nextIntent(found).getDataString());

		// her profile's call button: no consent to phone chats yet, so the chat opens with an invitation
		row.findViewById(R.id.rowLayout).performClick();
		FriendInfoActivity profile = (FriendInfoActivity) FromStart.next(found);
		final TalkTureActivity chat = (TalkTureActivity) FromStart.click(profile, "tv_phone_consult");
		await(() -> chat.talkBeans.size() == 1 && "1".equals(chat.talkBeans.get(0).getIsSend()));
		assertEquals("[我想和你电话热聊，同意的话请回复我吧！]", partnerInbox().toString());
		// she agrees: the consent arrives by push and the chat tells me so
		partnerSays("kybd", "");
		push("3", null);
		await(() -> chat.talkBeans.size() == 3);
		assertEquals("我已经同意了你的请求，现在赶紧拨打我的电话，让我们一起热聊吧！", chat.talkBeans.get(2).getChatContent());
		assertTrue(CommonCTQT.isAgreePhoneChat(context, partnerId));
		// now the chat's phone button calls her
		chat.findViewById(R.id.ibt_more).performClick();
		call = FromStart.nextIntent(chat);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + PARTNER, call.getDataString());
	}

	@Test
	public void hometownGroupChat() throws Exception {
		MessageActivity messages = messages();
		final GroupTalkTureActivity group = openRow(messages, "0", GroupTalkTureActivity.class);
		group.inputEdit.setText("大家好，我是阿强");
		group.findViewById(R.id.group_talk_btn_send).performClick();
		await(() -> group.talkList.size() == 1 && group.sendButton.isClickable());
		assertEquals("[大家好，我是阿强]", partnerInbox().toString());

		// her answer in the group arrives by push while the group is open
		String groupId = CommonUtil.getGroupId(context);
		partnerSaysInGroup(groupId, "欢迎老乡");
		push("9", new JSONObject().put("groupId", groupId).put("groupName", "hometown").put("picPath", "").toString());
		await(() -> group.talkList.size() == 2);
		assertEquals("[大家好，我是阿强, 欢迎老乡]", contents(group.talkList).toString());

		// the emoji pages' delete cell: nothing before the cursor, nothing goes; an emoji code before it goes whole
		group.inputEdit.setText("f012好");
		group.inputEdit.setSelection(0);
		group.deleteEmoji();
		assertEquals("f012好", group.inputEdit.getText().toString());
		group.inputEdit.setSelection(4);
		group.deleteEmoji();
		assertEquals("好", group.inputEdit.getText().toString());

		// a picked place whose send failed is still pending (refresh mode): it goes with the next text
		busyPhone();
		WelcomeActivity.coordinates = "113.392500/22.521100";
		GroupTalkTureActivity.needRefresh = true;
		group.inputEdit.setText("我在这里");
		group.findViewById(R.id.group_talk_btn_send).performClick();
		await(() -> group.talkList.size() == 3 && group.sendButton.isClickable());
		assertEquals("[我在这里113.392500/22.521100]", partnerInbox().toString());
	}

	@Test
	public void buildingACustomGroupFromAChat() throws Exception {
		MainActivity main = FromStart.login(ME, PASSWORD, "阿强");
		TalkTureActivity chat = (TalkTureActivity) FromStart.click(partnersProfile(main), "tv_chat");
		BuildGroupActivity build = (BuildGroupActivity) FromStart.click(chat, "ibt_roomuser");
		assertEquals(partnerId, build.townsmanList.get(1).getUserId());
		final ChooseFellows2Add2GroupActivity_BuildGroup choose = (ChooseFellows2Add2GroupActivity_BuildGroup) pick(build,
				(AdapterView<?>) build.findViewById(R.id.gridview), 2);
		await(() -> choose.memberAdapter != null && choose.allMembers.size() == 3);
		// my workmates: she is ticked already; I tick townsmen 3 and 6
		for (int i = 0; i < choose.allMembers.size(); i++)
			if (!partnerId.equals(choose.allMembers.get(i).getUserId()))
				choose.listView.performItemClick(choose.memberAdapter.getView(i, null, choose.listView), i, i);
		choose.findViewById(R.id.button_confirm).performClick();
		GroupTalkTure_Cus_Activity group = next(choose, GroupTalkTure_Cus_Activity.class);
		String groupId = group.groupId;
		assertEquals(sorted(new ArrayList<String>(java.util.Arrays.asList(myId, partnerId, "3", "6"))), sorted(members(groupId)));
		assertTrue(choose.isFinishing());
	}

	private static String sorted(List<String> ids) {
		java.util.Collections.sort(ids);
		return ids.toString();
	}

	@Test
	public void customGroupChat() throws Exception {
		MessageActivity messages = messages();
		JSONObject g = partnersGroup();
		push("9", g.toString());
		final GroupTalkTure_Cus_Activity group = openRow(messages, "周末聚餐", GroupTalkTure_Cus_Activity.class);
		await(() -> group.talkBeans.size() == 1);
		assertEquals("周六中午聚餐，都来啊", group.talkBeans.get(0).getChatContent());
		group.messageInput.setText("好，我带两个菜");
		group.findViewById(R.id.sendbutton).performClick();
		await(() -> group.talkBeans.size() == 2 && "1".equals(group.talkBeans.get(1).getIsSend()));
		assertEquals("[好，我带两个菜]", partnerInbox().toString());

		partnerSaysInGroup(g.getString("groupId"), "那就这么定了");
		push("9", g.toString());
		await(() -> group.talkBeans.size() == 3);
		assertEquals("那就这么定了", group.talkBeans.get(2).getChatContent());

		// a picked place whose send failed is still pending (refresh mode): it goes with the next text
		busyPhone();
		WelcomeActivity.coordinates = "113.392500/22.521100";
		GroupTalkTure_Cus_Activity.shouldRefresh = true;
		group.messageInput.setText("我在这里");
		group.findViewById(R.id.sendbutton).performClick();
		await(() -> group.talkBeans.size() == 4 && "1".equals(group.talkBeans.get(3).getIsSend()));
		assertEquals("[我在这里113.392500/22.521100]", partnerInbox().toString());
	}

	@Test
	public void groupSettings() throws Exception {
		// a group I built earlier on this phone, with her and townsman 3; she has just talked there
		ArrayList<User> founders = new ArrayList<User>();
		for (String id : new String[] { myId, partnerId, "3" }) {
			User user = new User();
			user.setUserId(id);
			founders.add(user);
		}
		String groupId = new ApiClient2(context).saveChatGroup("1", "-1", "周末聚餐", "", founders).getGroupId();
		partnerSaysInGroup(groupId, "周六中午聚餐，都来啊");
		JSONObject g = new JSONObject().put("groupId", groupId).put("groupName", "周末聚餐").put("picPath", "");
		MessageActivity messages = messages();
		push("9", g.toString());
		GroupTalkTure_Cus_Activity group = openRow(messages, "周末聚餐", GroupTalkTure_Cus_Activity.class);
		group.findViewById(R.id.face_btn).performClick();
		Intent started = FromStart.nextIntent(group);
		final AddUser2GroupActivity settings = (AddUser2GroupActivity) FromStart.show(started, null);
		await(() -> settings.members.size() == 4);

		// mute: the group's pushes no longer ring
		((CheckBox) settings.findViewById(R.id.chk_mute)).setChecked(true);
		assertTrue(CommonCTQT.isGroupMuted(context, groupId));

		// rename
		settings.findViewById(R.id.group_name_layout).performClick();
		Intent renameIntent = FromStart.nextIntent(settings);
		final ChangeCusGroupNameActivity rename = (ChangeCusGroupNameActivity) FromStart.show(renameIntent, null);
		rename.nameEdit.setText("老乡周末聚餐");
		rename.findViewById(R.id.btnSave).performClick();
		await(rename::isFinishing);
		returnResult(settings, renameIntent, rename);
		assertEquals("老乡周末聚餐", ((TextView) settings.findViewById(R.id.group_name)).getText().toString());
		assertTrue(ApiClient.getChatGroupsByUserId(partnerId, partnerSign).contains("老乡周末聚餐"));

		// add townsman 6 from the "+" cell
		AdapterView<?> grid = (AdapterView<?>) settings.findViewById(R.id.gv_members);
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		Intent addIntent = FromStart.nextIntent(settings);
		final ChooseFellows2Add2GroupActivity_AddMember add = (ChooseFellows2Add2GroupActivity_AddMember) FromStart.show(addIntent, null);
		await(() -> add.memberAdapter != null && add.allMembers.size() > 0);
		for (int i = 0; i < add.allMembers.size(); i++)
			if ("6".equals(add.allMembers.get(i).getUserId()))
				add.listView.performItemClick(add.memberAdapter.getView(i, null, add.listView), i, i);
		add.findViewById(R.id.button_confirm).performClick();
		await(add::isFinishing);
		returnResult(settings, addIntent, add);
		assertEquals(5, settings.members.size());
		assertEquals(sorted(new ArrayList<String>(java.util.Arrays.asList(myId, partnerId, "3", "6"))), sorted(members(groupId)));

		// clear the history: the chat is emptied
		settings.findViewById(R.id.clear_history).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		returnResult(group, started, settings);
		assertEquals(0, group.talkBeans.size());

		// quit
		group.findViewById(R.id.face_btn).performClick();
		started = FromStart.nextIntent(group);
		final AddUser2GroupActivity again = (AddUser2GroupActivity) FromStart.show(started, null);
		again.findViewById(R.id.btn_logout).performClick();
		await(again::isFinishing);
		assertEquals("退群成功", ShadowToast.getTextOfLatestToast());
		assertEquals("[" + partnerId + ", 3, 6]", sorted(members(groupId)));
	}

	@Test
	@org.robolectric.annotation.Config(shadows = TestDevice.AddressLookup.class)
	public void sendingAndViewingALocation() throws Exception {
		// the phone's reverse geocoder, answering with an address for any position
		TestDevice.addressIs("广东省中山市石岐区");
		MainActivity main = FromStart.login(ME, PASSWORD, "阿强");
		// the nearby tab finds where I am: the phone's position, its address from the geocoder
		shadowOf(FromStart.app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
		android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
		fix.setLongitude(113.3925);
		fix.setLatitude(22.5211);
		fix.setTime(System.currentTimeMillis());
		android.location.LocationManager locations = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
		WelcomeActivity.coordinates = "";
		FromStart.tab(main, 3);
		await(() -> {
			shadowOf(locations).simulateLocation(fix);
			return WelcomeActivity.coordinates.length() > 0;
		});
		FriendInfoActivity profile = partnersProfile(main);
		profile.findViewById(R.id.tv_chat).performClick();
		org.robolectric.android.controller.ActivityController<TalkTureActivity> controller = open(profile, TalkTureActivity.class);
		final TalkTureActivity chat = controller.get();
		chat.findViewById(R.id.sender_btn).performClick();
		chat.findViewById(R.id.button_location).performClick();
		String here = WelcomeActivity.coordinates;
		LocationOverlayActivity map = next(chat, LocationOverlayActivity.class);
		assertTrue(FromStart.texts(map).contains("经纬度：" + here));
		map.findViewById(R.id.chat_location_confirm).performClick();
		assertTrue(map.isFinishing());
		controller.pause().resume();
		await(() -> chat.talkBeans.size() == 1 && "1".equals(chat.talkBeans.get(0).getIsSend()));
		assertEquals("[" + here + "]", partnerInbox().toString());

		// the location talk opens the map at its place, only to look at
		chat.chatList.performItemClick(chat.chatAdapter.getView(0, null, chat.chatList), 0, 0);
		LocationOverlayActivity shown = next(chat, LocationOverlayActivity.class);
		assertEquals(View.GONE, shown.findViewById(R.id.chat_location_confirm).getVisibility());
		assertTrue(FromStart.texts(shown).contains("经纬度：" + here));

		// where no place is known yet, the map finds where I am: each new fix and the address there
		WelcomeActivity.coordinates = "";
		TestDevice.addressIs("北纬%.4f");
		profile.findViewById(R.id.tv_chat).performClick();
		TalkTureActivity fresh = open(profile, TalkTureActivity.class).get();
		fresh.findViewById(R.id.sender_btn).performClick();
		fresh.findViewById(R.id.button_location).performClick();
		LocationOverlayActivity finding = next(fresh, LocationOverlayActivity.class);
		assertTrue(FromStart.texts(finding).contains("经纬度：/"));
		await(() -> "北纬22.5211".equals(LocationHelper.coordinates[1]));
		Thread.sleep(300);
		FromStart.idle();
		fix.setLatitude(22.54);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).simulateLocation(fix);
		await(() -> "北纬22.5400".equals(LocationHelper.coordinates[1]));
		assertEquals("113.392500/22.540000", LocationHelper.coordinates[0]);
	}

	@Test
	public void viewingAChatPictureFullScreen() throws Exception {
		MessageActivity messages = messages();
		// she sends a photo from her phone: uploaded, then sent as the talk's picture
		File photo = new File(context.getCacheDir(), "photo.jpeg");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		String purl = new JSONObject(TalkTureActivity.uploadImage(partnerId, photo)).getString("purl");
		partnerSays("", purl);
		push("3", null);
		final TalkTureActivity chat = openRow(messages, "阿芳", TalkTureActivity.class);
		await(() -> chat.talkBeans.size() == 1);
		chat.chatList.performItemClick(chat.chatAdapter.getView(0, null, chat.chatList), 0, 0);
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.chat_bottom_menu_view).performClick();
		Intent zoom = FromStart.nextIntent(chat);
		assertEquals(purl, zoom.getStringExtra("picture"));
		final ZoomImageActivity viewer = (ZoomImageActivity) FromStart.show(zoom, null);
		await(() -> viewer.imageView.getDrawable() != null || viewer.imageView.getBackground() != null);
	}
}
