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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.R;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.net.ApiClient2;

/** One-to-one chat against the backend replacement. */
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
		assertEquals("0000", client.registerAccount("13700000061", "000001", "0", "Partner", "1", "", "", "", "24")
				.getErrorcode());
		partnerId = CommonUtil.getUserId(context);
		partnerSign = prefs().getString("sign", "");
		assertEquals("0000", client.registerAccount("13700000062", "000001", "1", "Me", "1", "", "", "", "24")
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

	@Test
	public void emptyMessageIsRefusedAndTypedTextIsStoredAndSent() throws Exception {
		final TalkTureActivity chat = openChat();
		Button send = (Button) chat.findViewById(R.id.btn_submit);

		chat.messageInput.setText("   ");
		send.performClick();
		assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, chat.talkBeans.size());
		assertEquals("", chat.messageInput.getText().toString());

		chat.messageInput.setText("你好 f012");
		send.performClick();
		await(new Condition() {
			public boolean holds() {
				return chat.talkBeans.size() == 1 && "1".equals(last(chat).getIsSend());
			}
		});
		assertEquals("你好 f012", last(chat).getChatContent());
		assertEquals(myId, last(chat).getSenderId());
		assertEquals("", chat.messageInput.getText().toString());
		assertTrue(send.isClickable());

		List<TalkBean> stored = AreaDataSource.getHelper(context).loadTalks(myId, partnerId, "1", "20");
		assertEquals(1, stored.size());
		assertEquals("你好 f012", stored.get(0).getChatContent());
		assertEquals("1", stored.get(0).getIsSend());
		assertEquals(last(chat).getChatId(), stored.get(0).getChatId());
		assertEquals("[你好 f012|" + myId + "]", partnerInbox().toString());
	}

	@Test
	public void aFailedSendIsMarkedAndResentOnConfirmation() throws Exception {
		final TalkTureActivity chat = openChat();
		// the server refuses the send (stale sign)
		String sign = prefs().getString("sign", "");
		prefs().edit().putString("sign", "stale").commit();
		chat.messageInput.setText("first try");
		chat.findViewById(R.id.btn_submit).performClick();
		await(new Condition() {
			public boolean holds() {
				return chat.talkBeans.size() == 1 && "0".equals(last(chat).getIsSend());
			}
		});
		assertEquals("0", AreaDataSource.getHelper(context).loadTalks(myId, partnerId, "1", "20").get(0).getIsSend());

		prefs().edit().putString("sign", sign).commit();
		assertTrue(partnerInbox().isEmpty());
		new ResendDialog(chat, chat, last(chat), 0).show();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		await(new Condition() {
			public boolean holds() {
				return chat.talkBeans.size() == 1 && "1".equals(last(chat).getIsSend());
			}
		});
		assertEquals("first try", last(chat).getChatContent());
		assertEquals("1", AreaDataSource.getHelper(context).loadTalks(myId, partnerId, "1", "20").get(0).getIsSend());
		assertEquals("[first try|" + myId + "]", partnerInbox().toString());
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

	@Test
	public void hometownGroupSendButtonRefusesEmptyTextAndSendsToTheMembers() throws Exception {
		final GroupTalkTureActivity group = Robolectric.buildActivity(GroupTalkTureActivity.class).setup().get();
		Button send = (Button) group.findViewById(R.id.group_talk_btn_send);
		send.performClick();
		assertEquals("发送消息不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, group.talkList.size());

		group.inputEdit.setText("大家好");
		send.performClick();
		await(new Condition() {
			public boolean holds() {
				return group.talkList.size() == 1 && group.sendButton.isClickable();
			}
		});
		TalkBean sent = group.talkList.get(0);
		assertEquals("大家好", sent.getChatContent());
		assertEquals("1", sent.getIsSend());
		assertEquals("[大家好|" + myId + "]", partnerInbox().toString());
	}
}
