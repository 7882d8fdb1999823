package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;

import backend.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.bean.User;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.net.ApiClient2;

/** Error paths of the chat jobs (ChatJobsTest drives the jobs) and the paging of a chat's history. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private Context context;
	private String partnerId;
	private String partnerSign;
	private String myId;

	@Before
	public void registerTwoUsers() {
		ApiServer.start();
		context = RuntimeEnvironment.getApplication();
		ApiClient2 client = new ApiClient2(context);
		assertEquals("0000", client.registerAccount("13930000061", "000001", "0", "Partner", "1", "", "", "", "24")
				.getErrorcode());
		partnerId = CommonUtil.getUserId(context);
		partnerSign = prefs().getString("sign", "");
		assertEquals("0000", client.registerAccount("13930000062", "000001", "1", "Me", "1", "", "", "", "24")
				.getErrorcode());
		myId = CommonUtil.getUserId(context);
		TalkTureActivity.pendingSend = false;
	}

	@After
	public void stopServer() {
		ApiServer.stop();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("user_info", 0);
	}

	private TalkTureActivity openChat() throws Exception {
		Townsman partner = new Townsman();
		partner.setUserId(partnerId);
		partner.setNickname("Partner");
		partner.setRemark("");
		partner.setUserService("");
		partner.setPicPath("");
		partner.setSex("0");
		Intent intent = new Intent(context, TalkTureActivity.class).putExtra("townsMan", partner);
		TalkTureActivity chat = Robolectric.buildActivity(TalkTureActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return chat;
	}

	private static TalkBean last(TalkTureActivity chat) {
		return chat.talkBeans.get(chat.talkBeans.size() - 1);
	}

	/** What the partner's next push would bring: the talks sent to them. */
	private List<String> partnerInbox() {
		String mine = prefs().getString("sign", "");
		prefs().edit().putString("userId", partnerId).putString("sign", partnerSign).commit();
		List<String> contents = new ArrayList<String>();
		List<TalkBean> talks = new ApiClient2(context).fetchTalkMessages("{\"sendno\":\"1\"}").getTalkBean();
		for (TalkBean talk : talks)
			contents.add(talk.getChatContent() + "|" + talk.getSenderId());
		prefs().edit().putString("userId", myId).putString("sign", mine).commit();
		return contents;
	}

	/** Empty text is refused by each chat screen's send button, and nothing is sent. */
	@Test
	public void emptyTextIsRefusedInEveryChat() throws Exception {
		TalkTureActivity chat = openChat();
		chat.messageInput.setText("   ");
		chat.findViewById(R.id.btn_submit).performClick();
		assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, chat.talkBeans.size());
		assertEquals("", chat.messageInput.getText().toString());

		GroupTalkTureActivity group = Robolectric.buildActivity(GroupTalkTureActivity.class).setup().get();
		ShadowToast.reset();
		group.findViewById(R.id.group_talk_btn_send).performClick();
		assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, group.talkList.size());

		GroupBean own = new ApiClient2(context).saveChatGroup("1", "-1", "周末聚餐", "", new ArrayList<User>());
		GroupTalkTure_Cus_Activity custom = Robolectric.buildActivity(GroupTalkTure_Cus_Activity.class,
				new Intent(context, GroupTalkTure_Cus_Activity.class).putExtra("groupbean", own)).setup().get();
		ShadowToast.reset();
		custom.messageInput.setText(" ");
		custom.findViewById(R.id.sendbutton).performClick();
		assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, custom.talkBeans.size());
		assertTrue(partnerInbox().isEmpty());
	}

	/** Offline, the chat's location button only says so and opens no map. */
	@Test
	public void withoutNetworkTheMapDoesNotOpen() throws Exception {
		TalkTureActivity chat = openChat();
		android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		chat.findViewById(R.id.button_location).performClick();
		assertEquals("您没有可用网络，请进行网络设置", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(chat).getNextStartedActivity());
	}

	/** Renaming a group someone else owns is refused by the server, and the name stays. */
	@Test
	public void onlyTheOwnerRenamesAGroup() throws Exception {
		// the partner's group, with me in it
		String mine = prefs().getString("sign", "");
		prefs().edit().putString("userId", partnerId).putString("sign", partnerSign).commit();
		ArrayList<User> founders = new ArrayList<User>();
		User me = new User();
		me.setUserId(myId);
		founders.add(me);
		GroupBean theirs = new ApiClient2(context).saveChatGroup("1", "-1", "周末聚餐", "", founders);
		prefs().edit().putString("userId", myId).putString("sign", mine).commit();

		final ChangeCusGroupNameActivity rename = Robolectric.buildActivity(ChangeCusGroupNameActivity.class,
				new Intent(context, ChangeCusGroupNameActivity.class).putExtra("groupid", theirs.getGroupId())).setup().get();
		rename.nameEdit.setText("我的群");
		rename.findViewById(R.id.btnSave).performClick();
		await(new Condition() {
			public boolean holds() {
				return "修改群名称失败".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertFalse(rename.isFinishing());
		for (GroupBean group : new ApiClient2(context).fetchChatGroups())
			if (group.getGroupId().equals(theirs.getGroupId()))
				assertEquals("周末聚餐", group.getGroupName());
	}

	@Test
	public void historyOpensOnTheNewestPageAndLoadsOlderPagesOnRequest() throws Exception {
		// 25 stored talks, the partner's and mine in turn
		android.database.sqlite.SQLiteDatabase db = AreaDataSource.getHelper(context).getWritableDatabase();
		for (int i = 1; i <= 25; i++) {
			String from = i % 2 == 0 ? myId : partnerId;
			String to = i % 2 == 0 ? partnerId : myId;
			db.execSQL("INSERT INTO talk VALUES (?,?,?,?,'',?,'0','','1','','1')",
					new Object[] { String.valueOf(i), from, to, "talk " + i, String.format("2024-01-01 10:%02d", i) });
		}
		final TalkTureActivity chat = openChat();
		await(new Condition() {
			public boolean holds() {
				return chat.talkBeans.size() == 20;
			}
		});
		assertEquals("talk 6", chat.talkBeans.get(0).getChatContent());
		assertEquals("talk 25", last(chat).getChatContent());

		Button more = (Button) chat.findViewById(R.id.btn_phone);
		more.performClick();
		await(new Condition() {
			public boolean holds() {
				return chat.talkBeans.size() == 25;
			}
		});
		assertEquals("talk 1", chat.talkBeans.get(0).getChatContent());
		assertEquals("talk 6", chat.talkBeans.get(5).getChatContent());
		assertEquals(2, chat.pageNumber);

		more.performClick();
		await(new Condition() {
			public boolean holds() {
				return "已经没有更多的信息".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(25, chat.talkBeans.size());
		assertFalse(chat.isFinishing());
	}
}
