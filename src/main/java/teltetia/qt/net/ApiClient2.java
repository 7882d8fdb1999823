package teltetia.qt.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teltetia.qt.bean.AccountBean;
import teltetia.qt.bean.AllMessageBean;
import teltetia.qt.bean.AppTypeBean;
import teltetia.qt.bean.AreaBean;
import teltetia.qt.bean.AskBean;
import teltetia.qt.bean.BusinessBean;
import teltetia.qt.bean.ChapterVo;
import teltetia.qt.bean.CommentBean;
import teltetia.qt.bean.FictionVo;
import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.IntegrationBean;
import teltetia.qt.bean.JobClassiyBean;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.bean.JsonBean;
import teltetia.qt.bean.PhoneBookBean;
import teltetia.qt.bean.QuickRegBean;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.bean.TalkTwoBean;
import teltetia.qt.bean.ToggleValues;
import teltetia.qt.bean.Townsman;
import teltetia.qt.bean.User;
import teltetia.qt.bean.Version;
import teltetia.qt.bean.WCOrder;
import teltetia.qt.bean.WCPhoneBean;
import teltetia.qt.bean.WCSettingInfo;
import teltetia.qt.bean.WCaddress;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.TextFilter;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.QiantuDbHelper;

/**
 * The app's side of the backend: takes userId and sign from "user_info", calls ApiClient and turns
 * the answer into the bean the screens read. Nothing here throws: a request that gets no answer
 * gives errorcode "02" (an empty list, null or false where the caller expects that). Lists come
 * as {"errorcode":"0000", ..., "list":[...]}; single objects sit next to errorcode. Some members
 * only read or write the local tables and the "cache" table (rows per user and flag).
 */
public final class ApiClient2 {
	private static final String TAG = "API";
	private static final Gson GSON = new Gson();
	private static final String OK = "0000";
	private static final String NO_CONNECTION = "02";
	private static final String POOR_NETWORK = "05";
	// The loginType every login and registration of the app sends.
	private static final String LOGIN_TYPE = "1";
	private static final String CITY_LEVEL = "2";
	// The city whose districts the area screens list (they ask for "24" themselves).
	private static final String HOME_CITY = "24";
	// Flags of the cache table: 0-6 are the user lists by type, 7 the own profile, 15 group members.
	private static final String CACHE_PROFILE = "7";
	private static final String CACHE_BUSINESSES = "8";
	private static final String CACHE_APP_TYPES = "9";
	private static final String CACHE_CONTACTS = "10";
	private static final String CACHE_JOB_CATEGORIES = "11";
	private static final String CACHE_FAVOURITE_JOBS = "12";
	private static final String CACHE_MEMBERS = "15";
	private static final String[] SESSION_KEYS = { "userId", "sign", "picPath", "sex", "groupId", "groupName",
			"userService", "areaType", "vpnInfo", "othervpn_groupname" };
	private static final Pattern ESCAPE = Pattern.compile("%[0-9A-Fa-f]{2}");

	// Requests nobody waits for, run by BackgroundRequest.
	private static final int LOOK_KEYWORD = 1, LOOK_USER = 2, SAVE_ADDRESS = 3, READ_PUSH = 4, LOOK_CATEGORY = 5,
			FILTER_JOBS = 6, CALL_JOB = 7, LOGOUT = 8, SHARE_APK = 9, DELETE_ADDRESS = 10;

	private final Context context;

	public ApiClient2(Context context) {
		this.context = context;
	}

	public JsonBean bindDevice(String phone, String randomCode) {
		try {
			return status(ApiClient.checkUserPhone(enc(phone), enc(randomCode), enc(imei()), enc(imsi()), enc(Build.MODEL)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** The resume fields the own profile still lacks, as a hint; "" when none (or no profile). */
	public String buildMissingInfoTips() {
		Townsman me = fetchSelfProfile();
		if (me == null)
			me = fetchOwnProfile(getUserId());
		if (me == null)
			return "";
		String[] values = { me.getTruename(), me.getBirthday(), me.getHigEducation(), me.getWorkExperience(), me.getExpSalary() };
		String[] labels = { "真实姓名", "出生日期", "最高学历", "工作经历", "工资标准" };
		StringBuilder missing = new StringBuilder();
		for (int i = 0; i < values.length; i++)
			if (values[i] == null || values[i].trim().length() == 0)
				missing.append(missing.length() > 0 ? "、" : "").append(labels[i]);
		return missing.length() == 0 ? "" : "您的简历还缺少" + missing + "，完善后投递更容易成功";
	}

	public static JsonBean changePassword(String phone, String newPassword) {
		try {
			return status(ApiClient.changePasswordByPhone(enc(phone), enc(newPassword)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Joins the workmates' group; remembered for fetchWorkmatesJoinState. */
	public Boolean joinWorkmatesGroup() {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("status", "1");
			if (!OK.equals(status(ApiClient.changeGroupStatus(getUserId(), sign(), form)).getErrorcode()))
				return Boolean.FALSE;
			prefs().edit().putString("vpnStatus", "0").commit();
			return Boolean.TRUE;
		} catch (Exception e) {
			log(e);
			return Boolean.FALSE;
		}
	}

	/** Adds the job to the favourites. */
	public JsonBean addFavourite(String jobId) {
		try {
			return status(ApiClient.queryCollectJobs(getUserId(), enc(jobId), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** The carrier account; its available balance is null when there is no answer. */
	public AccountBean fetchAccount() {
		AccountBean account = null;
		try {
			String answer = ApiClient.getTianyiAccountInfo(getUserId(), sign());
			if (ok(answer))
				account = GSON.fromJson(answer, AccountBean.class);
		} catch (Exception e) {
			log(e);
		}
		if (account == null) {
			account = new AccountBean();
			account.setAvaBalance(null);
		}
		return account;
	}

	/** The phone bill balance of the own number, or null. */
	public String fetchPhoneBalance() {
		try {
			JSONObject answer = object(ApiClient.queryPhoneBalance(enc(phone())));
			return OK.equals(answer.optString("errorcode")) ? answer.optString("response") : null;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** Recharge account: offValue the balance, onValue its status; null when not opened. */
	public ToggleValues fetchRechargeAccount() {
		try {
			JSONObject answer = object(ApiClient.getUserAccountInformation(enc(phone())));
			if (!OK.equals(answer.optString("errorcode")))
				return null;
			ToggleValues values = new ToggleValues();
			values.offValue = answer.optString("money");
			values.onValue = answer.optString("status");
			return values;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	public List<AllMessageBean> fetchAllMessages() {
		try {
			return db().getAllMessages();
		} catch (Exception e) {
			log(e);
			return new ArrayList<AllMessageBean>();
		}
	}

	public List<AppTypeBean> fetchAppTypes(String appTypeId) {
		try {
			JSONArray list = list(ApiClient.getAppList(getUserId(), sign(), enc(appTypeId)));
			return beans(cache(list, CACHE_APP_TYPES), AppTypeBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<AppTypeBean>();
		}
	}

	/** Cities and districts whose name holds areaName (which may come percent-encoded). */
	public static List<AreaBean> fetchAreas(String areaName) {
		try {
			return beans(String.valueOf(list(ApiClient.searchCity(enc(areaName)))), AreaBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<AreaBean>();
		}
	}

	public List<AreaBean> fetchAreasByParent(String parentAreaId) {
		try {
			return beans(String.valueOf(list(ApiClient.queryAdminAreaList(enc(parentAreaId)))), AreaBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<AreaBean>();
		}
	}

	/** The stored districts of the home city. */
	public List<AreaBean> fetchAreasFromCache() {
		try {
			return areas(db().getAreas(HOME_CITY));
		} catch (Exception e) {
			log(e);
			return new ArrayList<AreaBean>();
		}
	}

	public List<BusinessBean> fetchBusinesses() {
		try {
			JSONArray list = list(ApiClient.getTianyiBusinessProcess(getUserId(), sign()));
			return beans(cache(list, CACHE_BUSINESSES), BusinessBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<BusinessBean>();
		}
	}

	public List<BusinessBean> fetchCachedBusinesses() {
		return beans(readCache(CACHE_BUSINESSES), BusinessBean[].class);
	}

	/** Stores the fiction chapters not yet kept and returns them (empty when nothing is new). */
	public List<ChapterVo> fetchChapters() {
		List<ChapterVo> fresh = new ArrayList<ChapterVo>();
		try {
			JSONArray list = list(ApiClient.getTodayFiction(getUserId(), sign(), new HashMap<String, String>()));
			AppDatabase.getInstance(context);
			for (ChapterVo chapter : beans(String.valueOf(list), ChapterVo[].class))
				if (!AppDatabase.hasChapter(chapter.getFictionId(), chapter.getChapterNo())) {
					AppDatabase.insertFictionChapter(context, chapter);
					fresh.add(chapter);
				}
			if (fresh.size() > 0) {
				ChapterVo last = fresh.get(fresh.size() - 1);
				SQLiteDatabase sql = db().getWritableDatabase();
				db().insertGroupAllMessage(sql, last.getFictionId(), last.getFictionTitle(), last.getFictionPic(),
						last.getChapterTitle(), last.getTimeStamp(), "4", db().getUnreadCountByType(sql, "4") + fresh.size(), "0");
			}
		} catch (Exception e) {
			log(e);
		}
		return fresh;
	}

	/** Comment count of a fiction or news item, or null. */
	public String fetchCommentCount(String newsId, String newsType) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("newsId", newsId);
			form.put("type", newsType);
			return count(ApiClient.countCommentsOfTodayNews(getUserId(), sign(), form));
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** One page of the comments on a news item, newest first; empty when there is no answer. */
	public List<CommentBean> fetchComments(String newsId, String page, String count) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("newsId", newsId);
			form.put("page", page);
			form.put("count", count);
			return beans(String.valueOf(list(ApiClient.fetchCommentsOfTodayNews(getUserId(), sign(), form))),
					CommentBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<CommentBean>();
		}
	}

	/** Posts a comment on a news item. */
	public JsonBean postComment(String newsId, String comment) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("newsId", newsId);
			form.put("commentContent", comment);
			return status(ApiClient.saveCommentOfTodayNews(getUserId(), sign(), form));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	public List<AskBean> fetchConsultations(String type) {
		try {
			return beans(String.valueOf(list(ApiClient.getConsultingList(getUserId(), sign(), enc(type)))), AskBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<AskBean>();
		}
	}

	/** The family numbers bound to the account. */
	public List<PhoneBookBean> fetchFamilyPhones() {
		try {
			return beans(String.valueOf(list(ApiClient.getFamilyPhone(getUserId(), sign()))), PhoneBookBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<PhoneBookBean>();
		}
	}

	/** Submits a question. */
	public JsonBean submitQuestion(String consultingContent) {
		try {
			return status(ApiClient.commitConsulting(getUserId(), sign(), enc(consultingContent)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	public FictionVo fetchFiction(String fictionId) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("fictionId", fictionId);
			String answer = ApiClient.getFictionIntroduction(getUserId(), sign(), form);
			return ok(answer) ? GSON.fromJson(answer, FictionVo.class) : null;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** The users the own user has shielded. */
	public List<Townsman> fetchShieldedUsers() {
		try {
			return beans(String.valueOf(list(ApiClient.getShieldUserList(getUserId(), sign()))), Townsman[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<Townsman>();
		}
	}

	public List<AreaBean> fetchHotCities() {
		try {
			return beans(String.valueOf(list(ApiClient.queryCityList(CITY_LEVEL))), AreaBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<AreaBean>();
		}
	}

	/** Records an SMS invitation the phone has sent. */
	public void recordSmsInvite(String friendPhone) {
		try {
			ApiClient.smsInviteFriends(getUserId(), enc(friendPhone), sign());
		} catch (Exception e) {
			log(e);
		}
	}

	/** The groups the own user is a member of. */
	public List<GroupBean> fetchChatGroups() {
		try {
			return beans(String.valueOf(list(ApiClient.getChatGroupsByUserId(getUserId(), sign()))), GroupBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<GroupBean>();
		}
	}

	/** The members of a group, from the server (loadCachedMembers holds the cached ones). */
	public ArrayList<Townsman> fetchGroupMembers(String groupId) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("groupId", groupId);
			return new ArrayList<Townsman>(beans(String.valueOf(list(ApiClient.getMemberList(getUserId(), sign(), form))),
					Townsman[].class));
		} catch (Exception e) {
			log(e);
			return new ArrayList<Townsman>();
		}
	}

	public List<IntegrationBean> fetchIntegrations() {
		try {
			return beans(String.valueOf(list(ApiClient.getUserIntegrationList(getUserId(), sign()))), IntegrationBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<IntegrationBean>();
		}
	}

	public JobsBean fetchJobById(String jobId, int position) {
		return fetchJobDetail(jobId, position);
	}

	public List<JobClassiyBean> fetchJobCategories(String areaId) {
		try {
			JSONArray list = list(ApiClient.queryJobsClassifyList(enc(areaId), getUserId()));
			return beans(cache(list, CACHE_JOB_CATEGORIES), JobClassiyBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<JobClassiyBean>();
		}
	}

	/** The job, marked with the list row it was opened from; null when it is gone. */
	public JobsBean fetchJobDetail(String jobId, int position) {
		try {
			String answer = ApiClient.getJobDetail(getUserId(), enc(jobId), sign());
			if (!ok(answer))
				return null;
			JobsBean job = GSON.fromJson(answer, JobsBean.class);
			job.setPositionInt(position);
			return job;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	public List<JobsBean> fetchJobsByCategory(String areaId, String keyword, String page, String count) {
		try {
			return beans(String.valueOf(list(ApiClient.searchJobs(enc(areaId), getUserId(), enc(keyword), enc(page), enc(count)))),
					JobsBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<JobsBean>();
		}
	}

	/** The favourite jobs; the first page is kept for loadCachedFavouriteJobs. */
	public List<JobsBean> fetchFavouriteJobs(String page, String count) {
		try {
			JSONArray list = list(ApiClient.getCollectedJobs(getUserId(), enc(page), enc(count), sign()));
			return beans(firstPage(page) ? cache(list, CACHE_FAVOURITE_JOBS) : String.valueOf(list), JobsBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<JobsBean>();
		}
	}

	/** The member state the server keeps for the user ("2" opened), or null. */
	public String fetchLxqOrder() {
		try {
			JSONObject answer = object(ApiClient.getLxqOrder(getUserId(), sign(), new HashMap<String, String>()));
			return OK.equals(answer.optString("errorcode")) ? answer.optString("lxqOrder") : null;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	public List<AppTypeBean> fetchLocalAppTypes() {
		return beans(readCache(CACHE_APP_TYPES), AppTypeBean[].class);
	}

	/** The stored cities. */
	public List<AreaBean> fetchLocalAreas() {
		try {
			return areas(db().getCitys());
		} catch (Exception e) {
			log(e);
			return new ArrayList<AreaBean>();
		}
	}

	/** The address book as last fetched without a keyword. */
	public List<PhoneBookBean> fetchLocalContacts(String isJucai) {
		return beans(readCache(CACHE_CONTACTS), PhoneBookBean[].class);
	}

	public List<JobClassiyBean> fetchLocalJobCategories() {
		return beans(readCache(CACHE_JOB_CATEGORIES), JobClassiyBean[].class);
	}

	/** The favourite jobs as last fetched. */
	public List<JobsBean> loadCachedFavouriteJobs(String type) {
		return beans(readCache(CACHE_FAVOURITE_JOBS), JobsBean[].class);
	}

	/** Stores a group talk not sent yet. */
	public TalkBean storeUnsentGroupTalk(String grouptag, String otherUserId, String content, String nickName, String picPath) {
		try {
			return db().insertGroupTalkLocal(grouptag, otherUserId, content, nickName, picPath);
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** The first page of a user list as fetchNearbyTownsmen last got it unfiltered. */
	public List<Townsman> loadCachedUserList(String type, String page) {
		return firstPage(page) ? beans(readCache(type), Townsman[].class) : new ArrayList<Townsman>();
	}

	public List<Townsman> fetchNearbyTownsmen(String type, String page, String count, String keyword, String sex,
			String job, String age) {
		try {
			JSONArray list = list(ApiClient.getUserList(getUserId(), sign(), enc(type), enc(page), enc(count), enc(keyword),
					enc(sex), enc(job), enc(age)));
			boolean unfiltered = firstPage(page) && (keyword + sex + job + age).length() == 0;
			return beans(unfiltered ? cache(list, type) : String.valueOf(list), Townsman[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<Townsman>();
		}
	}

	/** Records that a job was shared by SMS. */
	public void recordSmsJobShare(String phones) {
		new BackgroundRequest(SHARE_APK, phones).start();
	}

	public List<WCOrder> fetchOrders(String type) {
		try {
			return beans(String.valueOf(list(ApiClient.getOrderList(getUserId(), sign(), enc(type)))), WCOrder[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<WCOrder>();
		}
	}

	/** Order counts and balances of the mall's management screen, or null. */
	public WCSettingInfo fetchOrderCounts() {
		try {
			String answer = ApiClient.getOrderCounts(getUserId(), sign());
			return ok(answer) ? GSON.fromJson(answer, WCSettingInfo.class) : null;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** The own delivery addresses. */
	public List<WCaddress> fetchAddresses() {
		try {
			return beans(String.valueOf(list(ApiClient.getAddressList(getUserId(), sign(), ""))), WCaddress[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<WCaddress>();
		}
	}

	/** The regions a mall number can belong to. */
	public List<AreaBean> fetchPackAreas() {
		try {
			return beans(String.valueOf(list(ApiClient.getPackArea(getUserId(), sign()))), AreaBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<AreaBean>();
		}
	}

	/** One page of the mall's phones. */
	public List<WCPhoneBean> fetchPhones(String page, String count) {
		try {
			return beans(String.valueOf(list(ApiClient.getPhoneList(getUserId(), sign(), enc(page), enc(count)))),
					WCPhoneBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<WCPhoneBean>();
		}
	}

	/** Places a mall order (WCSendOrderBean.getSendString()); the answer carries its orderNum. */
	public JsonBean submitOrder(String infos) {
		try {
			return status(ApiClient.addNewOrder(getUserId(), sign(), enc(infos)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** The phone book matched against the users; kept for fetchLocalContacts when there is no keyword. */
	public List<PhoneBookBean> fetchPhoneBook(String keyword, String isJucai, Map<String, String> params) {
		try {
			JSONArray list = list(ApiClient.getAddressBook(getUserId(), sign(), enc(keyword), enc(isJucai), params));
			return beans("".equals(keyword) ? cache(list, CACHE_CONTACTS) : String.valueOf(list), PhoneBookBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<PhoneBookBean>();
		}
	}

	/** Sends a registration code: "0000" sent, "0111" phone registered, "0222" device registered. */
	public JsonBean sendRegistrationCode(String phone, String type) {
		try {
			return status(ApiClient.getRandomCodeByType(enc(phone), enc(type)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** A friend as stored locally, or null. */
	public Townsman loadStoredFriend(String userId) {
		try {
			for (Townsman friend : db().getFriends())
				if (friend.getUserId().equals(userId))
					return friend;
		} catch (Exception e) {
			log(e);
		}
		return null;
	}

	/** The code sent, "0" when the phone is registered already, the literal "" on failure. */
	public static String fetchRandomCode(String phone) {
		try {
			JSONObject answer = object(ApiClient.getRandomCode(enc(phone)));
			if (OK.equals(answer.optString("errorcode")))
				return answer.optString("randomCode");
			if ("0111".equals(answer.optString("errorcode")))
				return "0";
		} catch (Exception e) {
			log(e);
		}
		return "";
	}

	/** The own profile as last fetched, or null. */
	public Townsman fetchSelfProfile() {
		try {
			return GSON.fromJson(readCache(CACHE_PROFILE), Townsman.class);
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** How many users are online, or "". */
	public static String fetchOnlineCount() {
		try {
			String count = count(ApiClient.getOnlineUsers());
			return count == null ? "" : count;
		} catch (Exception e) {
			log(e);
			return "";
		}
	}

	/** Ends a friendship. */
	public JsonBean endFriendship(String friendId) {
		try {
			return status(ApiClient.deleteFriend(getUserId(), enc(friendId), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** The points, in response. */
	public JsonBean fetchPoints() {
		try {
			return status(ApiClient.getUserIntegration(getUserId(), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** The invitation SMS text, in response. */
	public JsonBean fetchSmsShare(String myPhone, String friendPhone) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("userPhone", myPhone);
			form.put("friendPhone", friendPhone);
			return status(ApiClient.getSmsShareContent(getUserId(), sign(), form));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** "0" once joinWorkmatesGroup has joined the workmates' group, else null. */
	public String fetchWorkmatesJoinState() {
		return prefs().getString("vpnStatus", null);
	}

	/** Befriends a recommended user: "0000" added, "6666" verification sent. */
	public JsonBean acceptRecommendation(String otherUserId) {
		try {
			return status(ApiClient.acceptFriend(getUserId(), sign(), enc(otherUserId)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/**
	 * The talks a push announces (its extra names the sendno): beans for the screens and the raw
	 * array for QiantuDbHelper. talkBean stays null when there is no answer.
	 */
	public TalkTwoBean fetchTalkMessages(String pushExtraJson) {
		TalkTwoBean talks = new TalkTwoBean();
		try {
			talks.sendno = object(pushExtraJson).optString("sendno");
			JSONArray list = list(ApiClient.markPushInfoRead(getUserId(), sign(), enc(talks.sendno)));
			if (list == null)
				return talks;
			List<TalkBean> beans = beans(list.toString(), TalkBean[].class);
			for (int i = 0; i < beans.size(); i++) {
				JSONObject talk = list.getJSONObject(i);
				String remark = talk.optString("remark");
				beans.get(i).setSenderId(talk.optString("sendUserId"));
				beans.get(i).setName(remark.length() > 0 ? remark : talk.optString("nickname"));
			}
			talks.setTalkBean(beans);
			talks.setTalkListString(list.toString());
		} catch (Exception e) {
			log(e);
		}
		return talks;
	}

	/** The hot search words, or null. */
	public static String[] fetchHotWords() {
		try {
			JSONArray list = list(ApiClient.getJobsHotWords());
			return list == null ? null : GSON.fromJson(list.toString(), String[].class);
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** Stores today's news and counts the new items as unread in the daily summary row. */
	public void fetchTodayNews() {
		try {
			JSONArray list = list(ApiClient.getTodayNews(getUserId(), sign()));
			if (list == null || list.length() == 0)
				return;
			AppDatabase.getInstance(context);
			int before = AppDatabase.getTodayNewsCount();
			for (int i = 0; i < list.length(); i++)
				AppDatabase.insertTodayNews(context, list.getJSONObject(i));
			int fresh = AppDatabase.getTodayNewsCount() - before;
			if (fresh > 0) {
				JSONObject first = list.getJSONObject(0);
				SQLiteDatabase sql = db().getWritableDatabase();
				db().insertGroupAllMessage(sql, "0", "", first.optString("newPic"), first.optString("newTitle"),
						first.optString("newTamptime"), "3", db().getUnreadCountByType(sql, "3") + fresh, "0");
			}
		} catch (Exception e) {
			log(e);
		}
	}

	/** Another user's profile, marked with the list row it belongs to; null when unknown. */
	public Townsman fetchTownsmanAt(String otherUserId, int position) {
		try {
			String answer = ApiClient.getOtherUserInfo(getUserId(), enc(otherUserId), sign());
			if (!ok(answer))
				return null;
			Townsman townsman = GSON.fromJson(answer, Townsman.class);
			townsman.setPosition(position);
			return townsman;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** The own profile from the server, kept for fetchSelfProfile; null on failure. */
	public Townsman fetchOwnProfile(String userId) {
		try {
			String answer = ApiClient.getUserInfo(enc(userId), sign(), new HashMap<String, String>());
			if (!ok(answer))
				return null;
			CommonCTQT.saveCacheContent(context, answer, CACHE_PROFILE);
			return GSON.fromJson(answer, Townsman.class);
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** Comment count of a daily news item, or null. */
	public String fetchNewsCommentCount(String newsId) {
		try {
			return count(ApiClient.countCommentsOfNews(getUserId(), sign(), enc(newsId)));
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** Preloads a user list; the friends (type "1") are stored for loadStoredFriend. */
	public List<Townsman> preloadUserList(String type, String page, String count, String keyword, String sex, String job,
			String age) {
		List<Townsman> townsmen = fetchNearbyTownsmen(type, page, count, keyword, sex, job, age);
		try {
			if ("1".equals(type))
				db().insertFriends(townsmen);
		} catch (Exception e) {
			log(e);
		}
		return townsmen;
	}

	/** The newest release the server offers, or null. */
	public static Version fetchVersion() {
		try {
			String answer = ApiClient.checkAppVersion();
			return ok(answer) ? GSON.fromJson(answer, Version.class) : null;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	public String getUserId() {
		return CommonUtil.getUserId(context);
	}

	public boolean isCityDataLoaded() {
		try {
			return db().getCitys().size() > 0;
		} catch (Exception e) {
			log(e);
			return false;
		}
	}

	/** Opens recharge for the own number, with the login password as pay password. */
	public boolean openRecharge() {
		try {
			return ok(ApiClient.openRecharge(enc(phone()), enc(prefs().getString("userPwd", ""))));
		} catch (Exception e) {
			log(e);
			return false;
		}
	}

	/** Whether recharge is open for the own number. */
	public boolean isRechargeOpen() {
		try {
			return ok(ApiClient.isRechargeOpened(enc(phone())));
		} catch (Exception e) {
			log(e);
			return false;
		}
	}

	/** The members AddMembersTask cached for this group, or null. */
	public ArrayList<Townsman> loadCachedMembers(String groupId) {
		String cached = readCache(CACHE_MEMBERS);
		String suffix = "_自建群：_" + groupId;
		if (cached == null || !cached.endsWith(suffix))
			return null;
		return new ArrayList<Townsman>(beans(cached.substring(0, cached.length() - suffix.length()), Townsman[].class));
	}

	public void loadCityData() {
		syncLocalData();
		syncRemote();
	}

	/** Records a login of this SIM. */
	public void loginByPhone(String line1Number, String simSerial, String imsi) {
		try {
			ApiClient.clientLoginOrOut(enc(line1Number), enc(simSerial), enc(imsi), "1", LOGIN_TYPE);
		} catch (Exception e) {
			log(e);
		}
	}

	/** Logs in; on "0000" the session is kept in "user_info". */
	/** Authenticates the own carrier account with its service password. */
	public JsonBean loginAuth(String servicePassword) {
		try {
			return status(ApiClient.loginAuth(getUserId(), sign(), enc(servicePassword)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	public JsonBean loginWithProfile(String userPhone, String userMail, String password, String loginType, String uPhone,
			String imei, String imsi) {
		try {
			String answer = ApiClient.loginUser(enc(userPhone), enc(userMail), enc(password), enc(loginType), enc(uPhone),
					enc(imei), enc(imsi), enc(Build.MODEL));
			JsonBean bean = status(answer);
			saveSession(bean, answer, userPhone, password, userMail);
			return bean;
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Lifts the shield from the users in otherUserIds (';'-joined). */
	public JsonBean unshieldUsers(String otherUserIds) {
		try {
			return status(ApiClient.cancelShieldUser(getUserId(), enc(otherUserIds), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	public static JsonBean parseStatusResponse(String json) {
		return status(json);
	}

	/** Saves a remark on a friend. */
	public JsonBean saveRemark(String friendId, String remark) {
		try {
			return status(ApiClient.addUserRemark(getUserId(), sign(), enc(friendId), enc(remark)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Records a phone-book invitation. */
	public void recordPhoneBookInvite(String friendPhone, String type) {
		try {
			ApiClient.saveInviteFriends(enc(phone()), enc(friendPhone), enc(type));
		} catch (Exception e) {
			log(e);
		}
	}

	/** Registers the phone; on "0000" the session is kept in "user_info". "05" when there is no answer. */
	public JsonBean registerAccount(String phone, String password, String sex, String nickname, String registType,
			String inviter, String agent, String liveId, String hometown) {
		try {
			String answer = ApiClient.registerUser(enc(phone), enc(password), enc(sex), enc(nickname), enc(registType),
					enc(inviter), enc(agent), enc(liveId), enc(hometown), enc(imei()), enc(imsi()), enc(Build.MODEL));
			JsonBean bean = status(answer);
			if (NO_CONNECTION.equals(bean.getErrorcode()))
				bean.setErrorcode(POOR_NETWORK);
			saveSession(bean, answer, phone, password, "");
			return bean;
		} catch (Exception e) {
			return failure(e, POOR_NETWORK);
		}
	}

	/** Quick registration of this device; resultCode "02" when there is no answer. */
	public static QuickRegBean registerUser(String password, String imei, String imsi) {
		try {
			QuickRegBean bean = GSON.fromJson(ApiClient.quickRegister(enc(password), enc(imei), enc(imsi), LOGIN_TYPE),
					QuickRegBean.class);
			if (bean != null)
				return bean;
		} catch (Exception e) {
			log(e);
		}
		QuickRegBean failed = new QuickRegBean();
		failed.setResultCode(NO_CONNECTION);
		return failed;
	}

	/** Takes the job out of the favourites. */
	public JsonBean removeFavourite(String jobId) {
		try {
			return status(ApiClient.cancelCollectJobs(getUserId(), enc(jobId), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	public Boolean renameGroup(String groupId, String groupName) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("groupId", groupId);
			form.put("groupName", groupName);
			return Boolean.valueOf(ok(ApiClient.changeGroup(getUserId(), sign(), form)));
		} catch (Exception e) {
			log(e);
			return Boolean.FALSE;
		}
	}

	/** Records a visit of a screen. */
	public void reportAppInstall(Activity activity, String pageName) {
		try {
			ApiClient.logApkAction(enc(pageName), getUserId(), enc(imei()), enc(imsi()), "L0200", LOGIN_TYPE,
					enc(CommonUtil.getAppVersionName(activity)));
		} catch (Exception e) {
			log(e);
		}
	}

	/** Builds a group or adds members (action "1", groupId "-1" for a new one) or quits it ("2"); null on failure. */
	public GroupBean saveChatGroup(String action, String groupId, String groupName, String groupBulletin,
			ArrayList<User> members) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("type", action);
			form.put("groupId", groupId);
			form.put("groupName", groupName);
			form.put("groupBulletin", groupBulletin);
			form.put("members", GSON.toJson(members));
			String answer = ApiClient.addChatGroupVo(getUserId(), sign(), form);
			return ok(answer) ? GSON.fromJson(answer, GroupBean.class) : null;
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	/** Saves the own profile, keeping the stored hometown; on success the stored profile is fetched anew. */
	public JsonBean saveProfile(String userId, String sex, String birthday, String nickname, String categoryIds,
			String company, String liveAddress, String areaCode, String userTag, String consume, String action,
			String music, String food, String concern, String picPath, String truename, String salary, String education,
			String experience, String height) {
		try {
			Townsman stored = fetchSelfProfile();
			if (stored == null)
				stored = fetchOwnProfile(getUserId());
			String hometown = stored == null ? "" : stored.getHometown();
			JsonBean bean = status(ApiClient.updateUserPersonal(enc(hometown), enc(userId), enc(sex), enc(birthday),
					enc(nickname), enc(categoryIds), enc(company), enc(areaCode), enc(liveAddress), enc(userTag), enc(consume),
					enc(action), enc(music), enc(food), enc(concern), enc(picPath), sign(), enc(truename), enc(salary),
					enc(education), enc(experience), enc(height)));
			if (OK.equals(bean.getErrorcode()))
				fetchOwnProfile(getUserId());
			return bean;
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Stores a job shared with a friend as a sent private talk. */
	public void saveTalkLocal(String chatId, String otherUserId, String content, String grouptag, String chatTime) {
		try {
			db().insertSentTalkLocalShareJob(chatId, otherUserId, content, grouptag, chatTime);
		} catch (Exception e) {
			log(e);
		}
	}

	/** Jobs by the filter screen's choices. */
	public List<JobsBean> searchJobs(String areaId, String workArea, String workHotArea, String beginTime, String workAge,
			String jobPay, String categoryId, String page, String count, String rank) {
		try {
			return beans(String.valueOf(list(ApiClient.screenJobs(enc(areaId), enc(workArea), enc(workHotArea), enc(beginTime),
					enc(workAge), enc(jobPay), enc(categoryId), getUserId(), enc(page), enc(count), enc(rank)))), JobsBean[].class);
		} catch (Exception e) {
			log(e);
			return new ArrayList<JobsBean>();
		}
	}

	/**
	 * Sends a group talk. flag "1" (first send) and "2" (resend) settle the local row localChatId /
	 * localChatTime, which is marked unsent when there is no answer; flag "0" stores the sent talk
	 * anew and gives null on failure. The bean carries flag and position back to the screen.
	 */
	public TalkBean sendGroupMessage(String content, String localChatId, String localChatTime, String flag,
			String position, String grouptag, String text, String pictureUrl, String messageType, String location,
			String nickName, String picPath, String chatType, String groupId, String groupName, String groupPicPath) {
		boolean local = "1".equals(flag) || "2".equals(flag);
		String message = "".equals(content) ? text : content;
		String answer = null;
		try {
			answer = ApiClient.sendGroupTalking(getUserId(), enc(grouptag), enc(message), enc(pictureUrl), enc(messageType),
					sign(), enc(location));
		} catch (Exception e) {
			log(e);
		}
		TalkBean talk = null;
		try {
			if (ok(answer)) {
				talk = local ? db().updateSentGroupTalk(answer, localChatId, localChatTime, "", message)
						: db().insertSentGroupTalk(answer, nickName, picPath, grouptag);
				JSONObject sent = new JSONObject(answer);
				db().insertAllGroupMessage(groupId, groupName, groupPicPath, TextFilter.encode(summary(sent)),
						sent.optString("chatTimestamp"), chatType);
			} else if (local) {
				talk = db().updateSentGroupTalk("", localChatId, localChatTime, "", message);
			}
			if (talk != null) {
				talk.setName(nickName);
				talk.setPicPath(picPath);
				talk.setFlag(flag);
				talk.setPosition(Integer.parseInt(position));
			}
		} catch (Exception e) {
			log(e);
		}
		return talk;
	}

	/**
	 * Sends a private talk to otherUserId, like sendGroupMessage: flag "1"/"2" settle the local row
	 * (marked unsent when there is no answer), flag "0" stores the sent talk anew. A sent talk also
	 * puts the conversation (otherName, otherPicPath) on the home list.
	 */
	public TalkBean sendTalkMessage(String content, String localChatId, String localChatTime, String flag,
			String position, String otherUserId, String text, String pictureUrl, String messageType, String location,
			String otherName, String otherPicPath) {
		boolean local = "1".equals(flag) || "2".equals(flag);
		String message = "".equals(content) ? text : content;
		String answer = null;
		try {
			answer = ApiClient.sendTalking(getUserId(), enc(otherUserId), enc(message), enc(pictureUrl), enc(messageType),
					sign(), enc(location));
		} catch (Exception e) {
			log(e);
		}
		TalkBean talk = null;
		try {
			if (ok(answer)) {
				talk = local ? db().updateSendTalk(answer, localChatId, localChatTime, otherUserId, message)
						: db().insertSentTalk(answer);
				JSONObject sent = new JSONObject(answer);
				db().insertSentTalking(otherUserId, otherName, otherPicPath, summary(sent),
						sent.optString("chatTimestamp"), "1", 0);
			} else if (local) {
				talk = db().updateSendTalk("", localChatId, localChatTime, otherUserId, message);
			}
			if (talk != null) {
				talk.setFlag(flag);
				talk.setPosition(Integer.parseInt(position));
			}
		} catch (Exception e) {
			log(e);
		}
		return talk;
	}

	/** Stores a job shared with the group as a sent group talk. */
	public void sendLocalMessage(String grouptag, String otherUserId, String content, String nickName, String picPath,
			String chatPicture, String chatId, String chatTime) {
		try {
			db().insertSentGroupTalkLocalShareJob(chatId, otherUserId, content, nickName, picPath, chatPicture, chatTime, grouptag);
		} catch (Exception e) {
			log(e);
		}
	}

	/** Orders a carrier business or package. */
	public JsonBean sendUserAction(String businessOrPackageId) {
		try {
			return status(ApiClient.orderBusiness(getUserId(), sign(), enc(businessOrPackageId)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Records that the job was viewed. */
	public JsonBean recordJobView(String jobId) {
		try {
			return status(ApiClient.browseJobs(getUserId(), enc(jobId), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	public void shareNews(String newsId, String shareChannel, String type) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("newsId", newsId);
			form.put("shareChannel", shareChannel);
			form.put("type", type);
			ApiClient.shareTodayNewsPost(getUserId(), sign(), form);
		} catch (Exception e) {
			log(e);
		}
	}

	/** Records a job search. */
	public void recordSearch(String keyword) {
		new BackgroundRequest(LOOK_KEYWORD, keyword).start();
	}

	/** Records a visit of a user's page. */
	public void recordUserPageVisit(String friendUserId) {
		new BackgroundRequest(LOOK_USER, friendUserId).start();
	}

	/** Sends the location ("lng/lat"). */
	public void startLocationUpdate(String currentAddress) {
		new BackgroundRequest(SAVE_ADDRESS, currentAddress).start();
	}

	/** Tells the server a push arrived. */
	public void startMessageSync(String sendno) {
		new BackgroundRequest(READ_PUSH, sendno).start();
	}

	/** Records a job category view. */
	public void recordCategoryView(String categoryId) {
		new BackgroundRequest(LOOK_CATEGORY, categoryId).start();
	}

	/** Records a job filter ("areaId=..&workArea=.."). */
	public void recordJobFilter(String condition) {
		new BackgroundRequest(FILTER_JOBS, condition).start();
	}

	/** Records a call to a job's number. */
	public void recordJobCall(String jobId, String callPhone) {
		new BackgroundRequest(CALL_JOB, jobId, callPhone).start();
	}

	/** Logs out with the SIM's data. */
	public void logoutSim(String line1Number, String simSerial, String imsi) {
		new BackgroundRequest(LOGOUT, line1Number, simSerial, imsi).start();
	}

	/** Delivers the resume to the job. */
	public JsonBean deliverResume(String jobId) {
		try {
			return status(ApiClient.addResume(getUserId(), sign(), enc(jobId)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Binds the family numbers. */
	public JsonBean bindFamilyPhones(String phonesCsv) {
		try {
			return status(ApiClient.bindPhones(getUserId(), sign(), enc(phonesCsv)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Adds a delivery address. */
	public JsonBean addAddress(String shipPerson, String contactNum, String areaId, String address, String postalcode,
			String setDefault) {
		try {
			return status(ApiClient.addAddress(getUserId(), sign(), enc(shipPerson), enc(contactNum), enc(areaId), enc(address),
					enc(postalcode), enc(setDefault)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Changes a delivery address. */
	public JsonBean updateAddress(String addressId, String shipPerson, String contactNum, String areaId, String address,
			String postalcode, String setDefault) {
		try {
			return status(ApiClient.updateAddress(getUserId(), sign(), enc(addressId), enc(shipPerson), enc(contactNum),
					enc(areaId), enc(address), enc(postalcode), enc(setDefault)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Deletes a delivery address. */
	public void deleteAddress(String addressId) {
		new BackgroundRequest(DELETE_ADDRESS, addressId).start();
	}

	public JsonBean submitReport(String jobId, String reportType) {
		try {
			return status(ApiClient.reportJobs(getUserId(), enc(jobId), enc(reportType), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Sends feedback. */
	public JsonBean sendFeedback(String content, String contact, String phone, String email) {
		try {
			return status(ApiClient.submitFeedback(getUserId(), enc(content), enc(phone), enc(contact), enc(email), sign()));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Asks a user for friendship: "0000" sent, "1314" already friends. */
	public JsonBean requestFriendship(String otherUserId, String message) {
		try {
			return status(ApiClient.addFriend(getUserId(), sign(), enc(otherUserId), enc(message)));
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Records a share of a news item. */
	public void recordNewsShare(String newsId, String shareChannel) {
		try {
			ApiClient.logShareTodayNews(getUserId(), sign(), enc(newsId), enc(shareChannel));
		} catch (Exception e) {
			log(e);
		}
	}

	/** Stores the message centre's news (jobs, public messages, friend requests, answers) and lists it. */
	public List<AllMessageBean> syncAllMessages() {
		try {
			JSONObject answer = object(ApiClient.getNewsList(getUserId(), sign()));
			if (OK.equals(answer.optString("errorcode"))) {
				db().insertJobs(array(answer, "jobs"));
				db().insertCommMessages(array(answer, "messages"));
				db().insertComFriends(array(answer, "friends"));
				db().insertAskAnswers(array(answer, "answers"));
			}
		} catch (Exception e) {
			log(e);
		}
		return fetchAllMessages();
	}

	/** Stores the private talks that came while the app was away. */
	public Boolean syncChatHistory() {
		try {
			JSONObject answer = object(ApiClient.loginPush(getUserId(), sign()));
			return Boolean.valueOf(OK.equals(answer.optString("errorcode"))
					&& db().insertTalkingList(array(answer, "talkingList")));
		} catch (Exception e) {
			log(e);
			return Boolean.FALSE;
		}
	}

	/** First step of the region load: opens the local tables (creating or upgrading them) that syncRemote fills. */
	public void syncLocalData() {
		try {
			db().getWritableDatabase();
		} catch (Exception e) {
			log(e);
		}
	}

	/** Loads the cities and, for each, its districts with their towns into the local tables. */
	public boolean syncRemote() {
		try {
			JSONArray cities = list(ApiClient.queryCityList(CITY_LEVEL));
			if (cities == null)
				return false;
			JSONArray areas = new JSONArray();
			for (int i = 0; i < cities.length(); i++) {
				JSONArray districts = list(ApiClient.queryAdminAreaList(enc(cities.getJSONObject(i).optString("areaId"))));
				for (int j = 0; districts != null && j < districts.length(); j++)
					areas.put(districts.get(j));
			}
			return db().insertCitys(cities.toString()) && db().insertAreas(areas.toString());
		} catch (Exception e) {
			log(e);
			return false;
		}
	}

	/** Changes the password; the new one is kept for the pay functions. */
	public JsonBean updatePassword(String oldPassword, String newPassword) {
		try {
			JsonBean bean = status(ApiClient.changePassword(getUserId(), enc(oldPassword), enc(newPassword), sign()));
			if (OK.equals(bean.getErrorcode()))
				prefs().edit().putString("userPwd", newPassword).commit();
			return bean;
		} catch (Exception e) {
			return failure(e, NO_CONNECTION);
		}
	}

	/** Records when a registration code arrived. */
	public static void updateReceiveTime(String phone, String message) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("userPhone", phone);
			form.put("randomCode", message);
			ApiClient.updateReceiveRandomCodeTime(form);
		} catch (Exception e) {
			log(e);
		}
	}

	/** Shares a job with groups or users; the raw answer (resultCode, chatId, chatTime, chatTimestamp). */
	public String shareJob(String groupTags, String jobId, String jobName, String jobAddress, String pushType) {
		try {
			String answer = ApiClient.shareJobsToGroup(getUserId(), enc(groupTags), enc(jobId), enc(jobName), enc(jobAddress),
					enc(pushType), sign());
			if (object(answer).has("resultCode"))
				return answer;
		} catch (Exception e) {
			log(e);
		}
		return "{\"resultCode\":\"" + NO_CONNECTION + "\"}";
	}

	/** Tops up a phone from the own recharge account. */
	public boolean topUpPhone(String rechargePhone, String amount, String payPwd) {
		try {
			return ok(ApiClient.sendRecharge(enc(phone()), enc(rechargePhone), enc(amount), enc(payPwd)));
		} catch (Exception e) {
			log(e);
			return false;
		}
	}

	/** Runs a request whose answer nobody reads on a thread of its own. */
	private final class BackgroundRequest extends Thread {
		private final int request;
		private final String[] args;

		BackgroundRequest(int request, String... args) {
			this.request = request;
			this.args = args;
		}

		@Override
		public void run() {
			try {
				String userId = getUserId();
				String sign = sign();
				switch (request) {
				case LOOK_KEYWORD:
					ApiClient.searchJobsByKeyword(userId, sign, enc(args[0]));
					break;
				case LOOK_USER:
					ApiClient.getLookUsers(userId, sign, enc(args[0]));
					break;
				case SAVE_ADDRESS:
					ApiClient.saveCurrentAddress(userId, enc(args[0]), sign);
					break;
				case READ_PUSH:
					ApiClient.markPushInfoRead(userId, sign, enc(args[0]));
					break;
				case LOOK_CATEGORY:
					ApiClient.getLookJobsByCategory(userId, sign, enc(args[0]));
					break;
				case FILTER_JOBS:
					ApiClient.filterJobs(userId, sign, enc(args[0]));
					break;
				case CALL_JOB:
					ApiClient.callPhoneForJob(userId, sign, enc(args[0]), enc(args[1]));
					break;
				case LOGOUT:
					ApiClient.logout(userId, sign, enc(args[0]), enc(args[1]), enc(args[2]));
					break;
				case SHARE_APK:
					ApiClient.shareApk(userId, enc(args[0]), sign);
					break;
				case DELETE_ADDRESS:
					ApiClient.deleteAddress(userId, sign, enc(args[0]));
					break;
				}
			} catch (Exception e) {
				log(e);
			}
		}
	}

	private QiantuDbHelper db() {
		return AreaDataSource.getHelper(context);
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
	}

	private String sign() {
		return enc(prefs().getString("sign", ""));
	}

	private String phone() {
		return CommonUtil.getPhone(context);
	}

	private String imei() {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return "";
		}
	}

	private String imsi() {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return "";
		}
	}

	/** Keeps what a "0000" login or registration answer says of the user where the app reads it. */
	private void saveSession(JsonBean bean, String answer, String phone, String password, String mail) throws JSONException {
		if (!OK.equals(bean.getErrorcode()))
			return;
		JSONObject user = new JSONObject(answer);
		SharedPreferences.Editor editor = prefs().edit();
		for (String key : SESSION_KEYS)
			editor.putString(key, user.optString(key));
		editor.putString("nickName", user.optString("nickname"));
		editor.putString("phone", phone);
		editor.putString("userNumber", phone);
		editor.putString("userPwd", password);
		editor.putString("userMail", mail);
		editor.commit();
	}

	/** Keeps a fetched list under flag and hands its text on. */
	private String cache(JSONArray list, String flag) {
		if (list != null)
			CommonCTQT.saveCacheContent(context, list.toString(), flag);
		return String.valueOf(list);
	}

	/** The own cache entry under flag, or null. */
	private String readCache(String flag) {
		try {
			Cursor cursor = db().getReadableDatabase().query("cache", new String[] { "content" }, "userid=? and flag=?",
					new String[] { getUserId(), flag }, null, null, "_id DESC");
			try {
				if (!cursor.moveToFirst())
					return null;
				try {
					return TextFilter.decode(cursor.getString(0));
				} catch (Exception e) {
					return cursor.getString(0);
				}
			} finally {
				cursor.close();
			}
		} catch (Exception e) {
			log(e);
			return null;
		}
	}

	private static List<AreaBean> areas(List<String[]> rows) {
		List<AreaBean> areas = new ArrayList<AreaBean>();
		for (String[] row : rows) {
			AreaBean area = new AreaBean();
			area.setAreaId(row[0]);
			area.setAreaName(row[2]);
			areas.add(area);
		}
		return areas;
	}

	/** The text a summary row shows for a talk. */
	private static String summary(JSONObject talk) {
		if (talk.optString("chatContent").length() > 0)
			return talk.optString("chatContent");
		return talk.optString("chatPicture").length() > 0 ? "[图片]" : "[地址]";
	}

	private static boolean firstPage(String page) {
		return "0".equals(page) || "1".equals(page);
	}

	/** URL-encodes a query value as UTF-8; %XX escapes the caller made already are kept. */
	private static String enc(String value) {
		if (value == null)
			return "";
		StringBuilder out = new StringBuilder();
		Matcher escape = ESCAPE.matcher(value);
		int from = 0;
		try {
			while (escape.find()) {
				out.append(URLEncoder.encode(value.substring(from, escape.start()), "UTF-8")).append(escape.group());
				from = escape.end();
			}
			out.append(URLEncoder.encode(value.substring(from), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return value;
		}
		return out.toString();
	}

	/** The answer as a JSON object; an empty one when it is none. */
	private static JSONObject object(String answer) {
		try {
			return new JSONObject(answer);
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	private static boolean ok(String answer) {
		return OK.equals(object(answer).optString("errorcode"));
	}

	/** The "list" of a "0000" answer, or null. */
	private static JSONArray list(String answer) {
		JSONObject o = object(answer);
		return OK.equals(o.optString("errorcode")) ? o.optJSONArray("list") : null;
	}

	private static JSONArray array(JSONObject answer, String key) {
		JSONArray array = answer.optJSONArray(key);
		return array == null ? new JSONArray() : array;
	}

	/** The "count" of a "0000" answer, or null. */
	private static String count(String answer) {
		JSONObject o = object(answer);
		return OK.equals(o.optString("errorcode")) ? o.optString("count") : null;
	}

	/** Beans from a JSON array text; empty when there are none. */
	private static <T> List<T> beans(String array, Class<T[]> type) {
		List<T> beans = new ArrayList<T>();
		try {
			beans.addAll(Arrays.asList(GSON.fromJson(array, type)));
		} catch (Exception e) {
		}
		return beans;
	}

	/** The answer as a status bean, or one with errorcode "02" when there is no JSON answer. */
	private static JsonBean status(String answer) {
		try {
			JsonBean bean = GSON.fromJson(answer, JsonBean.class);
			if (bean != null)
				return bean;
		} catch (Exception e) {
			log(e);
		}
		return failure(null, NO_CONNECTION);
	}

	private static JsonBean failure(Exception e, String errorcode) {
		if (e != null)
			log(e);
		JsonBean bean = new JsonBean();
		bean.setErrorcode(errorcode);
		return bean;
	}

	private static void log(Exception e) {
		Log.i(TAG, "request failed: " + e);
	}
}
