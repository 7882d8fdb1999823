package teltetia.qt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.bean.TalkBean;

@RunWith(RobolectricTestRunner.class)
public class QiantuDbHelperTest {

	private Application app;

	@Before
	public void signIn() {
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("user_info", 0).edit().putString("userId", "100")
				.putString("groupName", "Home group").commit();
	}

	private static JSONObject talk(int id, String from, String to) throws Exception {
		return new JSONObject().put("chatId", String.valueOf(id)).put("sendUserId", from).put("guestUserId", to)
				.put("chatContent", "m" + id).put("chatPicture", "").put("currentAddress", "")
				.put("chatTime", "2013-05-01 10:0" + id).put("chatTimestamp", "136737360000" + id)
				.put("issSha", "0").put("nickname", "Bob").put("remark", "").put("picPath", "");
	}

	private static String talks(int first, int last, String from, String to) throws Exception {
		JSONArray list = new JSONArray();
		for (int id = first; id <= last; id++) {
			list.put(talk(id, from, to));
		}
		return list.toString();
	}

	private static String ids(List<TalkBean> page) {
		StringBuilder text = new StringBuilder();
		for (TalkBean bean : page) {
			text.append(bean.getChatId()).append(' ');
		}
		return text.toString().trim();
	}

	@Test
	public void olderChatComesInPagesNewestFirst() throws Exception {
		QiantuDbHelper dataManager = AreaDataSource.getInstance(app);
		assertTrue(dataManager.insertReceivedTalks(talks(1, 5, "200", "100"), 1, "Bob"));
		List<TalkBean> first = dataManager.loadTalks("200", "100", "1", "2");
		assertEquals("5 4", ids(first));
		assertEquals("m5", first.get(0).getChatContent());
		assertEquals("200", first.get(0).getSenderId());
		assertEquals("3 2", ids(dataManager.loadTalks("200", "100", "2", "2")));
		assertEquals("1", ids(dataManager.loadTalks("200", "100", "3", "2")));

		assertTrue(dataManager.insertReceivedGroupTalks(talks(1, 5, "300", "0"), 1, "", "Ann", "6", "7", "G", "", "laoxiangqun7"));
		assertTrue(dataManager.insertReceivedGroupTalks(talks(6, 6, "300", "0"), 1, "", "Ann", "6", "8", "H", "", "laoxiangqun8"));
		ChatDbHelper chatStore = AreaDataSource.getHelper(app);
		assertEquals("5 4", ids(chatStore.loadGroupTalks("laoxiangqun7", "100", "1", "2")));
		assertEquals("3 2", ids(chatStore.loadGroupTalks("laoxiangqun7", "100", "2", "2")));
	}

	@Test
	public void receivingTheSameTalksAgainKeepsOneCopy() throws Exception {
		QiantuDbHelper helper = AreaDataSource.getHelper(app);
		assertTrue(helper.insertReceivedTalks(talks(1, 2, "200", "100"), 1, "Bob"));
		assertTrue(helper.insertReceivedTalks(talks(1, 2, "200", "100"), 2, "Bob"));
		assertEquals("2 1", ids(helper.loadTalks("200", "100", "1", "20")));
		assertEquals(2, helper.getUnreadCountByAllId(helper.getWritableDatabase(), "200"));
	}

	@Test
	public void openingTheChatMarksThePartnersTalksRead() throws Exception {
		JSONArray list = new JSONArray().put(talk(1, "200", "100")).put(talk(2, "100", "200"));
		JSONObject conversation = new JSONObject().put("userId", "200").put("remark", "").put("nickname", "Bob")
				.put("userService", "").put("picPath", "p").put("sex", "1").put("list", list);
		QiantuDbHelper dataManager = AreaDataSource.getInstance(app);
		assertTrue(dataManager.insertTalkingList(new JSONArray().put(conversation)));
		assertEquals("0", dataManager.loadTalks("200", "100", "1", "20").get(1).getIssRead());

		dataManager.markTalksRead("200");
		List<TalkBean> page = dataManager.loadTalks("200", "100", "1", "20");
		assertEquals("2 1", ids(page));
		assertEquals("1", page.get(1).getIssRead());
	}

	@Test
	public void sharedJobBecomesTheGroupSummaryAtTheTopOfTheHomeList() {
		DatabaseHelper helper = AreaDataSource.getDatabaseHelper(app);
		SQLiteDatabase db = helper.getWritableDatabase();
		helper.insertGroupAllMessage(db, "200", "Bob", "", "hi", "1367373600000", "1", 1, "0");
		helper.insertGroupAllMessage(db, "100", "我", "1", "分享了一份好工作", "1367373600001", "0", helper.getUnreadCountByAllId(db, "100"), "200");
		helper.insertGroupAllMessage(db, "100", "我", "1", "分享了一份好工作", "1367373600002", "0", helper.getUnreadCountByAllId(db, "100"), "200");

		List<QunAllMessageBean> home = AreaDataSource.getHelper(app).loadMainMessages(db);
		assertEquals(4, home.size());
		assertEquals("0", home.get(0).getAllId());
		assertEquals("Home group", home.get(0).getAll_name());
		assertEquals("我：分享了一份好工作", home.get(0).getAll_info());
		assertEquals("200", home.get(3).getAllId());
		assertEquals("hi", home.get(3).getAll_info());
	}

	@Test
	public void upgradeFromVersion4KeepsTalksAndReloadsRegions() throws Exception {
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("qiantuDB"), null);
		old.execSQL("CREATE TABLE talk (chat_id VARCHAR,user_id VARCHAR, guest_user_id  VARCHAR,chat_content  VARCHAR,chat_photo  VARCHAR,chat_time  VARCHAR,iss_sha  VARCHAR,current_addressd  VARCHAR, iss_read  VARCHAR,chat_photo_base VARCHAR,is_send VARCHAR);");
		old.execSQL("INSERT INTO talk VALUES ('1','200','100','old','','2013-05-01 10:00','0','','1','','1')");
		old.setVersion(4);
		old.close();
		app.getSharedPreferences("version", 0).edit().putString("loading", "1").commit();

		QiantuDbHelper helper = AreaDataSource.getHelper(app);
		assertEquals("1", ids(helper.loadTalks("200", "100", "1", "20")));
		Cursor tables = helper.getReadableDatabase().rawQuery(
				"SELECT name FROM sqlite_master WHERE type='table' AND name IN ('todaynews','fictionChapter','askanswer')", null);
		assertEquals(3, tables.getCount());
		tables.close();
		assertEquals("0", app.getSharedPreferences("version", 0).getString("loading", ""));
	}
}
