package teltetia.qt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.qt.activity.Await.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.widget.TabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import teltetia.qt.activity.Await.Condition;
import teltetia.qt.adapter.PhoneBookViewHolder;
import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.bean.User;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.net.ApiClient2;
import teltetia.qt.view.PullToRefreshGridView;

/** The townsmen, friends and contacts jobs, each driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TownsmenJobsTest {
	private static final String ME = "13940000001";
	private static final String LI = "13940000011";

	@Before
	public void setUp() {
		ApiServer.start();
		// me and two more townsmen of hometown 24 who work in area 2401; Fellow Li and I are friends
		ApiClient2 client = new ApiClient2(FromStart.app());
		String me = register(ME, "Me", "1");
		String li = register(LI, "Fellow Li", "1");
		client.requestFriendship(me, "hi");
		register("13940000012", "Fellow Wang", "0");
		client.loginWithProfile(ME, "", "000001", "1", "", "", "");
		client.requestFriendship(li, "hi");
	}

	@After
	public void tearDown() {
		ApiServer.stop();
	}

	/** A user of hometown 24 working in area 2401 (the client sends these two the other way round). */
	private static String register(String phone, String nickname, String sex) {
		new ApiClient2(FromStart.app()).registerAccount(phone, "000001", sex, nickname, "1", "", "", "24", "2401");
		return CommonUtil.getUserId(FromStart.app());
	}

	private static MainActivity login() throws Exception {
		return login(ME, "Me");
	}

	/** Logs in from the start; screens the start opened twice are left behind, not taken for the next. */
	private static MainActivity login(String phone, String nickname) throws Exception {
		MainActivity main = FromStart.login(phone, "000001", nickname);
		FromStart.idle();
		while (shadowOf(main).getNextStartedActivity() != null)
			;
		return main;
	}

	/** The nicknames a list shows once its loading task has brought count rows. */
	private static List<String> names(final List<Townsman> rows, final int count) throws Exception {
		await(new Condition() {
			public boolean holds() {
				return rows.size() >= count;
			}
		});
		List<String> names = new ArrayList<String>();
		for (Townsman t : rows)
			names.add(t.getNickname());
		return names;
	}

	/** The row view the list's own adapter gives for the position. */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static void pick(Activity filter, String field, int item) {
		filter.findViewById(FromStart.id(field)).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void fellowsHome() throws Exception {
		Activity home = FromStart.tab(login(), 1);
		assertTrue(FromStart.texts(home).toString(), FromStart.texts(home).contains("找老乡"));
		final FellowsActivityMain fellows = (FellowsActivityMain) home;
		await(new Condition() {
			public boolean holds() {
				return fellows.secretary != null && fellows.workHelper != null;
			}
		});
		Intent chat = FromStart.nextIntent(clickOnly(home, "fellows_secretary"));
		assertEquals(TalkTureActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("小秘书", ((Townsman) chat.getSerializableExtra("townsMan")).getNickname());
		chat = FromStart.nextIntent(clickOnly(home, "fellows_workhelper"));
		assertEquals("找工帮手", ((Townsman) chat.getSerializableExtra("townsMan")).getNickname());
		assertEquals(PhoneBookFellowsActivity.class, FromStart.click(home, "btn_info_rightbtn").getClass());
		assertEquals(NearByFellowsActivity.class, FromStart.click(home, "ll_nearby").getClass());
		assertEquals(Filter_NearbyFellowActivity.class, FromStart.click(home, "ll_fellows").getClass());
	}

	private static Activity clickOnly(Activity activity, String id) {
		activity.findViewById(FromStart.id(id)).performClick();
		return activity;
	}

	@Test
	public void searchHometownFellows() throws Exception {
		Activity home = FromStart.tab(login(), 1);
		((EditText) home.findViewById(FromStart.id("fellow_keyword"))).setText(" Fellow ");
		FellowsActivity found = (FellowsActivity) FromStart.click(home, "searchfellow");
		assertEquals("[Fellow Li, Fellow Wang]", names(found.fellows, 2).toString());
		// the filter: women, sales, aged 26-35, among all the townsmen of the hometown
		Activity filter = FromStart.click(home, "ll_fellows");
		pick(filter, "fsex", 2);
		pick(filter, "fjob", 3);
		pick(filter, "fage", 2);
		FellowsActivity filtered = (FellowsActivity) FromStart.click(filter, "btn_info_rightbtn");
		assertEquals("[Townsman B]", names(filtered.fellows, 1).toString());
		assertEquals("女", FromStart.app().getSharedPreferences("user_search", 0).getString("fsex", ""));
		assertEquals("26,35", FromStart.app().getSharedPreferences("user_search", 0).getString("fageSaveString", ""));
		// the filter again, only the sex changed: the age bounds stay
		filter = FromStart.click(home, "ll_fellows");
		pick(filter, "fsex", 1);
		FromStart.click(filter, "btn_info_rightbtn");
		assertEquals("26,35", FromStart.app().getSharedPreferences("user_search", 0).getString("fageSaveString", ""));
	}

	@Test
	public void peopleNearby() throws Exception {
		Activity home = FromStart.tab(login(), 1);
		NearByFellowsActivity nearby = (NearByFellowsActivity) FromStart.click(home, "ll_nearby");
		assertEquals("[Townsman A, Townsman B, Townsman C, Townsman D, Townsman E, Fellow Li, Fellow Wang]",
				names(nearby.fellows, 7).toString());
		Activity filter = FromStart.click(nearby, "btn_rightBtn");
		pick(filter, "fsex", 1);
		nearby = (NearByFellowsActivity) FromStart.click(filter, "btn_info_rightbtn");
		assertEquals("[Townsman A, Townsman C, Townsman E, Fellow Li]", names(nearby.fellows, 4).toString());
		row((ListView) nearby.findViewById(FromStart.id("phonebook_list_view")), 0).findViewById(FromStart.id("rowLayout"))
				.performClick();
		Activity profile = FromStart.next(nearby);
		assertEquals("3", ((FriendInfoActivity) profile).townsman.getUserId());
	}

	@Test
	public void workmates() throws Exception {
		Activity home = FromStart.tab(login(), 1);
		// the code hides this row (GONE); its click handler is the screen's only way to the workmates
		WorkerFellowsActivity workmates = (WorkerFellowsActivity) FromStart.click(home, "ll_cgroup");
		// the townsmen working in my area 2401
		assertEquals("[Townsman A, Townsman D, Fellow Li, Fellow Wang]", names(workmates.townsmen, 4).toString());
	}

	@Test
	public void onlineTownsmenGrid() throws Exception {
		final FriendActivity grid = (FriendActivity) FromStart.tab(login(), 3);
		assertEquals(7, names(grid.townsmen, 7).size());
		grid.searchInput.setText("Fellow");
		grid.sendButton.performClick();
		await(new Condition() {
			public boolean holds() {
				return grid.townsmen.size() == 2;
			}
		});
		assertEquals("[Fellow Li, Fellow Wang]", names(grid.townsmen, 2).toString());
		FansTabActivity fans = (FansTabActivity) FromStart.click(grid, "btn_title_more");
		assertEquals("[Fellow Li]", names(fans.friends, 1).toString());
	}

	/** Taps the grid cell of the townsman and returns the profile it opens. */
	private static Activity tapCell(FriendActivity grid, String nickname) throws Exception {
		GridView cells = (GridView) ((PullToRefreshGridView) grid.findViewById(FromStart.id("refresh_grid"))).e();
		int position = names(grid.townsmen, 2).indexOf(nickname);
		cells.performItemClick(cells.getAdapter().getView(position, null, cells), position, position);
		return FromStart.next(grid);
	}

	@Test
	public void townsmanProfile() throws Exception {
		FriendActivity grid = (FriendActivity) FromStart.tab(login(), 3);
		final Activity profile = tapCell(grid, "Fellow Li");
		assertTrue(FromStart.texts(profile).contains("Fellow Li"));
		assertEquals("Central City", ((TextView) profile.findViewById(FromStart.id("tv_hometown"))).getText().toString());
		// a remark for the friend reaches the server and shows on the profile
		profile.findViewById(FromStart.id("contact_layout")).performClick();
		Dialog remark = ShadowDialog.getLatestDialog();
		((EditText) remark.findViewById(FromStart.id("remarkEt"))).setText("老同学");
		remark.findViewById(FromStart.id("confirmDialogBtn")).performClick();
		await(new Condition() {
			public boolean holds() {
				return "备注信息已提交".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertTrue(FromStart.texts(profile).contains("老同学"));
		String li = ((FriendInfoActivity) profile).townsman.getUserId();
		assertEquals("老同学", new ApiClient2(FromStart.app()).fetchTownsmanAt(li, 0).getRemark());
		// chat opens the chat screen with the townsman
		Intent chat = FromStart.nextIntent(clickOnly(profile, "tv_chat"));
		assertEquals(TalkTureActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(li, ((Townsman) chat.getSerializableExtra("townsMan")).getUserId());
		// cancelling the friend: confirmed, the server drops the friendship and the profile closes
		profile.findViewById(FromStart.id("btn_action")).performClick();
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("confirmDialogBtn")).performClick();
		await(new Condition() {
			public boolean holds() {
				return profile.isFinishing();
			}
		});
		ApiClient2 client = new ApiClient2(FromStart.app());
		assertEquals("0", client.fetchTownsmanAt(li, 0).getRelation());
		// a friend request to Fellow Wang with a verification message
		final Activity wang = tapCell(grid, "Fellow Wang");
		wang.findViewById(FromStart.id("btn_action")).performClick();
		Dialog verify = ShadowDialog.getLatestDialog();
		((EditText) verify.findViewById(FromStart.id("phone_content"))).setText("我是老乡");
		verify.findViewById(FromStart.id("positive_button")).performClick();
		await(new Condition() {
			public boolean holds() {
				return "已发送验证请求，等待通过".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("2", client.fetchTownsmanAt(((FriendInfoActivity) wang).townsman.getUserId(), 0).getRelation());
	}

	/** A phone book: my friend Li, Wang who joined, and a number of nobody. */
	public static final class Contacts extends TestDevice.Provider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
			cursor.addRow(new Object[] { "139 4000 0011" });
			cursor.addRow(new Object[] { "139-4000-0012" });
			cursor.addRow(new Object[] { "13940000099" });
			return cursor;
		}
	}

	static void phoneBook() {
		ProviderInfo info = new ProviderInfo();
		info.authority = ContactsContract.AUTHORITY;
		Robolectric.buildContentProvider(Contacts.class).create(info);
	}

	private static PhoneBookBean byPhone(List<PhoneBookBean> beans, String phone) {
		for (PhoneBookBean bean : beans)
			if (phone.equals(bean.getUserPhone()))
				return bean;
		return null;
	}

	/** The phone-book screen's invite button opens the invitation screen; it loads and matches the contacts. */
	private static ChooseFriendsToShareActivity invite(Activity book) throws Exception {
		final ChooseFriendsToShareActivity invite = (ChooseFriendsToShareActivity) FromStart.click(book, "btn_rightBtn");
		await(new Condition() {
			public boolean holds() {
				return invite.mPhoneBookBeans.size() == 3;
			}
		});
		return invite;
	}

	@Test
	public void invitePhoneContactsBySms() throws Exception {
		phoneBook();
		Activity home = FromStart.tab(login(), 1);
		final ChooseFriendsToShareActivity invite = invite(FromStart.click(home, "btn_info_rightbtn"));
		assertTrue(FromStart.texts(invite).contains("邀请好友"));
		assertEquals("2", byPhone(invite.mPhoneBookBeans, LI).getFriendState());
		assertEquals("1", byPhone(invite.mPhoneBookBeans, "13940000012").getFriendState());
		PhoneBookBean nobody = byPhone(invite.mPhoneBookBeans, "13940000099");
		assertEquals("0", nobody.getFriendState());
		int row = invite.mPhoneBookBeans.indexOf(nobody);
		PhoneBookViewHolder holder = (PhoneBookViewHolder) row(invite.listView, row).getTag();
		assertEquals(View.VISIBLE, holder.smsButton.getVisibility());
		holder.smsButton.performClick();
		await(new Condition() {
			public boolean holds() {
				return "邀请短信发送成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("13940000099", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		// a search lists the matching contact only
		invite.mSearchInput.setText("0099");
		invite.findViewById(FromStart.id("btn_search")).performClick();
		await(new Condition() {
			public boolean holds() {
				return invite.mPhoneBookBeans.size() == 1;
			}
		});
		assertEquals("13940000099", invite.mPhoneBookBeans.get(0).getUserPhone());
	}

	@Test
	public void phoneBookFriends() throws Exception {
		phoneBook();
		Activity home = FromStart.tab(login(), 1);
		// the invitation screen has sent the contacts to the server once
		invite(FromStart.click(home, "btn_info_rightbtn"));
		final PhoneBookFellowsActivity book = (PhoneBookFellowsActivity) FromStart.click(home, "btn_info_rightbtn");
		await(new Condition() {
			public boolean holds() {
				return book.townsmen.size() == 2 && book.phoneBooks.size() == 4;
			}
		});
		assertEquals("Fellow Li", book.townsmen.get(1).getNickname());
		PhoneBookBean nobody = byPhone(book.phoneBooks, "13940000099");
		assertEquals("0", nobody.getFriendState());
		View row = row(book.listView, book.townsmen.size() + book.phoneBooks.indexOf(nobody));
		row.findViewById(FromStart.id("ll_sms")).performClick();
		await(new Condition() {
			public boolean holds() {
				return "邀请短信发送成功".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// a search in the phone book opens the search screen with the keyword's contacts
		book.searchInput.setText("0099");
		final PhoneBookFellows_Search_Activity search = (PhoneBookFellows_Search_Activity) FromStart.click(book,
				"btn_searchBtn");
		await(new Condition() {
			public boolean holds() {
				return byPhone(search.phoneBooks, "13940000099") != null;
			}
		});
		assertEquals(null, byPhone(search.phoneBooks, LI));
	}

	@Test
	public void callHistory() throws Exception {
		FriendActivity grid = (FriendActivity) FromStart.tab(login(), 3);
		names(grid.townsmen, 7);
		// two calls made before: to Townsman A, then to Fellow Li
		ApiClient2 client = new ApiClient2(FromStart.app());
		CommonCTQT.recordTownsmanCall(FromStart.app(), client.fetchTownsmanAt("3", 0));
		SystemClock.sleep(5);
		Townsman li = client.fetchNearbyTownsmen("1", "1", "10", "", "", "", "").get(0);
		CommonCTQT.recordTownsmanCall(FromStart.app(), li);
		assertEquals(2, AreaDataSource.getHelper(FromStart.app()).getPhoneFriends().size());
		Activity tabs = FromStart.click(grid, "btn_title_more");
		((TabHost) tabs.findViewById(FromStart.id("tabhost_machine"))).setCurrentTab(1);
		ListView records = (ListView) tabs.findViewById(FromStart.id("fans_call_records"));
		assertEquals(2, records.getAdapter().getCount());
		assertEquals("Fellow Li", ((Townsman) records.getAdapter().getItem(0)).getNickname());
		// redial Townsman A: no fellow of the user, so the rates warning comes first and its button dials
		row(records, 1).findViewById(FromStart.id("callRowLayout")).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(null, shadowOf(tabs).peekNextStartedActivity());
		ShadowDialog.getLatestDialog().findViewById(FromStart.id("confirmDialogBtn")).performClick();
		Intent call = FromStart.nextIntent(tabs);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000003", call.getDataString());
		// the avatar opens Fellow Li's profile
		row(records, 0).findViewById(FromStart.id("rowLayout")).performClick();
		Activity profile = FromStart.next(tabs);
		assertEquals(li.getUserId(), ((FriendInfoActivity) profile).townsman.getUserId());
	}

	@Test
	public void blacklist() throws Exception {
		login("13940000002", "Shielder");
		// no screen of the app opens the blacklist: it is started as its own screen
		final ShieldActivity shield = (ShieldActivity) FromStart.show(new Intent(FromStart.app(), ShieldActivity.class), null);
		await(new Condition() {
			public boolean holds() {
				return shield.listView.getAdapter() != null && shield.listView.getAdapter().getCount() == 2;
			}
		});
		final RemoveShieldActivity remove = (RemoveShieldActivity) FromStart.click(shield, "btnTitleRight");
		await(new Condition() {
			public boolean holds() {
				return remove.townsmen.size() == 2;
			}
		});
		assertEquals("[Townsman C, Townsman E]", names(remove.townsmen, 2).toString());
		remove.listView.performItemClick(row(remove.listView, 1), 1, 1);
		remove.findViewById(FromStart.id("button_left")).performClick();
		await(new Condition() {
			public boolean holds() {
				return remove.townsmen.size() == 1;
			}
		});
		assertEquals("Townsman C", remove.townsmen.get(0).getNickname());
		assertEquals("[Townsman C]", names(new ApiClient2(FromStart.app()).fetchShieldedUsers(), 1).toString());
	}

	@Test
	public void chooseGroupsToShare() throws Exception {
		login();
		ApiClient2 client = new ApiClient2(FromStart.app());
		client.renameGroup(client.saveChatGroup("1", "-1", "", "", new ArrayList<User>()).getGroupId(), "Workshop");
		client.renameGroup(client.saveChatGroup("1", "-1", "", "", new ArrayList<User>()).getGroupId(), "Dormitory");
		// no screen of the app opens the group choice: it is started as its own screen
		final ChooseGroupsToShareActivity groups = (ChooseGroupsToShareActivity) FromStart
				.show(new Intent(FromStart.app(), ChooseGroupsToShareActivity.class), null);
		await(new Condition() {
			public boolean holds() {
				return groups.groups.size() >= 2;
			}
		});
		List<String> texts = FromStart.texts(groups);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("选择群组", "Workshop", "Dormitory", "1人")));
	}

	@Test
	public void mistakesGetTheCodesAnswers() throws Exception {
		MainActivity main = login("13940000002", "Shielder");
		// an empty keyword on the fellows home
		Activity home = FromStart.tab(main, 1);
		((EditText) home.findViewById(FromStart.id("fellow_keyword"))).setText("  ");
		home.findViewById(FromStart.id("searchfellow")).performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
		// an empty search in the phone book
		PhoneBookFellowsActivity book = (PhoneBookFellowsActivity) FromStart.click(home, "btn_info_rightbtn");
		ShadowToast.reset();
		book.findViewById(FromStart.id("btn_searchBtn")).performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		// an empty search on the townsmen grid
		FriendActivity grid = (FriendActivity) FromStart.tab(main, 3);
		names(grid.townsmen, 2);
		ShadowToast.reset();
		grid.sendButton.performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		// an empty remark
		Activity profile = tapCell(grid, "Townsman A");
		profile.findViewById(FromStart.id("contact_layout")).performClick();
		Dialog remark = ShadowDialog.getLatestDialog();
		remark.findViewById(FromStart.id("confirmDialogBtn")).performClick();
		assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());
		assertTrue(remark.isShowing());
		// unshielding with nobody ticked
		final RemoveShieldActivity remove = (RemoveShieldActivity) FromStart.show(new Intent(FromStart.app(),
				RemoveShieldActivity.class), null);
		await(new Condition() {
			public boolean holds() {
				return remove.townsmen.size() == 2;
			}
		});
		remove.findViewById(FromStart.id("button_left")).performClick();
		assertEquals("请先选择你想要解除的屏蔽对象", ShadowToast.getTextOfLatestToast());
		assertEquals(2, new ApiClient2(FromStart.app()).fetchShieldedUsers().size());
	}
}
