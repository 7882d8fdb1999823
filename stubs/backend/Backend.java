// Stands in for the app's backend: its in-memory state, the data file and the answer of each path.
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
final class Backend {
	static final class Upload {
		String name;
		String type = "image/jpeg";
		byte[] bytes;
	}

	/** Ends a request with a non-"0000" errorcode. */
	private static final class Refused extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final String code;

		Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	private static final String[] TOWNSMAN_KEYS = { "userId", "truename", "userHeight", "phone", "hometown", "sex",
			"birthday", "nickname", "categoryids", "company", "userTag", "speciality", "likeActoin", "films",
			"likeMusic", "picPath", "onLine", "liveId", "bitConsume", "likeEat", "rcentConcern", "liveAddress",
			"issAtt", "issRep", "issShi", "relation", "distance", "loginState", "expSalary", "higEducation",
			"workExperience", "constellation", "systemTime", "date", "time", "userService", "firstWord", "content",
			"areaType", "remark", "groupId", "groupName", "lxqOrder" };
	private static final String[] PROFILE_KEYS = { "hometown", "sex", "birthday", "nickname", "categoryids",
			"company", "liveId", "liveAddress", "userTag", "bitConsume", "likeActoin", "likeMusic", "likeEat",
			"rcentConcern", "picPath", "truename", "expSalary", "higEducation", "workExperience", "userHeight" };
	private static final String[] JOB_KEYS = { "jobId", "jobName", "pcount", "workArea", "jobDistanse", "jobPay",
			"beginTime", "browseCount", "jobFrom", "education", "workAge", "companyName", "companyType",
			"companyScale", "linkname", "linkphone", "jobsTypes", "issCol", "issRep", "companyAddr", "companyTrade",
			"companyDesc", "jobDesc", "categoryName", "categoryId", "eworkHotAreaId", "eworkHotAreaName",
			"eworkAreaId", "eworkAreaName", "endTime", "date", "beginTimestamp" };
	private static final String[] ADDRESS_KEYS = { "shipPerson", "contactNum", "areaId", "address", "postalcode",
			"setDefault" };
	private static final Set<String> ANY = new HashSet<String>(Arrays.asList("", "0", "-1", "null", "不限"));

	private final Map<String, Object> data;
	private final String defaultArea;
	private final Map<String, Map<String, Object>> areas = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Map<String, Object>> jobs = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Map<String, Object>> users = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, String> signs = new HashMap<String, String>();
	private final Map<String, String> deviceUsers = new HashMap<String, String>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Set<String> friends = new HashSet<String>();
	private final Map<String, Map<String, String[]>> requests = new HashMap<String, Map<String, String[]>>();
	private final Map<String, Set<String>> shields = new HashMap<String, Set<String>>();
	private final Map<String, Set<String>> delivered = new HashMap<String, Set<String>>();
	private final Map<String, Map<String, String>> remarks = new HashMap<String, Map<String, String>>();
	private final Map<String, Map<String, Object>> groups = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Set<String>> members = new HashMap<String, Set<String>>();
	private final Map<String, String> hometownGroups = new HashMap<String, String>();
	private final List<Map<String, Object>> talks = new ArrayList<Map<String, Object>>();
	private final Map<String, List<Map<String, Object>>> unread = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, List<Map<String, Object>>> pushed = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, Integer> cleared = new HashMap<String, Integer>();
	private final Map<String, Set<String>> favourites = new HashMap<String, Set<String>>();
	private final Set<String> reported = new HashSet<String>();
	private final Set<String> resumes = new HashSet<String>();
	private final Map<String, Set<String>> ordered = new HashMap<String, Set<String>>();
	private final Map<String, List<Map<String, Object>>> asks = new LinkedHashMap<String, List<Map<String, Object>>>();
	private final Map<String, List<Map<String, Object>>> integrations = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, List<Map<String, Object>>> addresses = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, List<Map<String, Object>>> orders = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, List<Map<String, Object>>> comments = new HashMap<String, List<Map<String, Object>>>();
	private final Map<String, List<String>> familyPhones = new HashMap<String, List<String>>();
	private final Map<String, String> addressBooks = new HashMap<String, String>();
	private final Map<String, String> payPasswords = new HashMap<String, String>();
	private final Map<String, BigDecimal> accounts = new HashMap<String, BigDecimal>();
	private final Map<String, BigDecimal> phoneBalances = new HashMap<String, BigDecimal>();
	private final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();
	private final List<String> log = new ArrayList<String>();
	private final Map<String, Upload> pictures = new HashMap<String, Upload>();
	private final Random random = new Random();
	private int nextUser = 10001, nextGroup = 101, nextChat = 1, nextId = 1;

	Backend() {
		data = loadData();
		defaultArea = (String) data.get("defaultAreaId");
		for (Map<String, Object> a : kind("areas"))
			areas.put((String) a.get("areaId"), a);
		Map<String, String> categories = new HashMap<String, String>();
		for (Map<String, Object> c : kind("jobCategories"))
			categories.put((String) c.get("categoryId"), (String) c.get("categoryName"));
		for (Map<String, Object> j : kind("jobs")) {
			Map<String, Object> job = blank(JOB_KEYS);
			job.putAll(j);
			job.put("categoryName", s(categories.get(j.get("categoryId"))));
			job.put("eworkAreaName", areaName((String) job.get("eworkAreaId")));
			job.put("eworkHotAreaName", areaName((String) job.get("eworkHotAreaId")));
			if ("".equals(job.get("workArea")))
				job.put("workArea", job.get("eworkAreaName"));
			if ("".equals(job.get("browseCount")))
				job.put("browseCount", "0");
			job.put("beginTimestamp", String.valueOf(parseDay((String) job.get("beginTime"))));
			jobs.put((String) job.get("jobId"), job);
		}
		for (Map<String, Object> t : kind("townsmen")) {
			Map<String, Object> u = blank(TOWNSMAN_KEYS);
			u.putAll(t);
			u.put("onLine", "0");
			u.put("loginState", "0");
			users.put((String) u.get("userId"), u);
			if ("0".equals(u.get("userService")))
				joinHometownGroup(u);
		}
	}

	private static Map<String, Object> loadData() {
		try {
			InputStream in = Backend.class.getResourceAsStream("data.json");
			if (in == null)
				in = new FileInputStream(new File(System.getProperty("backend.data", "stubs/backend/data.json")));
			try {
				return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Map.class);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("backend: data.json not found", e);
		}
	}

	private List<Map<String, Object>> kind(String name) {
		return (List<Map<String, Object>>) data.get(name);
	}

	synchronized Object[] picture(String name) {
		Upload u = pictures.get(name);
		return u == null ? null : new Object[] { u.type, u.bytes };
	}

	/** The release package of data.json's version (its updatePath), fileSize bytes long; null for any other path. */
	synchronized Object[] release(String path) {
		Map<String, Object> v = (Map<String, Object>) data.get("version");
		String url = s((String) v.get("updatePath"));
		if (!url.endsWith(path))
			return null;
		return new Object[] { "application/vnd.android.package-archive", new byte[Integer.parseInt(s((String) v.get("fileSize")))] };
	}

	synchronized Map<String, Object> handle(String path, Map<String, String> p, Upload file) {
		String key = path.replaceFirst("^/(app|qtsa|billing)/", "");
		String uid = p.containsKey("userId") ? p.get("userId") : s(p.get("sendUserId"));
		String sign = s(p.get("sign"));
		try {
			if (signs.containsKey(uid) && !key.equals("tianyiFuture/getAuthCode.do") && sign.length() > 0
					&& !sign.equals("1") && !sign.equals("null") && !sign.equals(signs.get(uid)))
				throw new Refused("0009", "sign does not match");
			return answer(key, path, p, uid, file);
		} catch (Refused r) {
			Map<String, Object> out = fail(r.code, r.getMessage());
			if (key.equals("user/quickReg.do") || key.equals("jobs/groupShareJobs.do")) {
				out.remove("errorcode");
				out.put("resultCode", r.code);
			}
			return out;
		}
	}

	private Map<String, Object> answer(String key, String path, Map<String, String> p, String uid, Upload file) {
		Map<String, Object> me = users.get(uid);
		Map<String, Object> r;
		String id;
		switch (key) {
		// statistics: recorded only
		case "apkVer/share.do":
		case "user/apkAction.do":
		case "user/clientLoginOrOut.do":
		case "user/saveInviteFriends.do":
		case "user/UserRegPush.do":
		case "user/updateReceiveRandomCodeTime.do":
		case "user/saveShareTodayNewsLog.do":
		case "lookJobs/userCallPhone.do":
		case "lookJobs/userLookJobsCategoryd.do":
		case "lookJobs/userFilterJobs.do":
		case "lookJobs/userSearchJobs.do":
		case "lookUsers/userLookUsers.do":
		case "Community/smsInviteFriends.do":
			log.add(key + " " + p);
			return ok();
		case "apkVer/check.do":
			r = ok();
			r.putAll((Map<String, Object>) data.get("version"));
			return r;
		case "apkVer/feedback.do":
			req(p, "content");
			feedback.add(new HashMap<String, String>(p));
			return ok();
		case "user/onlineUsers.do":
			int online = 0;
			for (Map<String, Object> u : users.values())
				if ("1".equals(u.get("onLine")))
					online++;
			r = ok();
			r.put("count", String.valueOf(online));
			r.put("response", String.valueOf(online));
			return r;

		// registration, login, password
		case "user/getRandomCode.do":
			id = req(p, "userPhone");
			// type "1": a password-reset code, only for a registered phone
			if ("1".equals(p.get("type")) && byPhone(id) == null)
				throw new Refused("0001", "phone not registered");
			if (byPhone(id) != null && !"1".equals(p.get("type")))
				throw new Refused("0111", "phone already registered");
			codes.put(id, String.valueOf(100000 + random.nextInt(900000)));
			r = ok();
			r.put("randomCode", codes.get(id));
			r.put("phoneArea", areaName(defaultArea) + "," + defaultArea);
			return r;
		case "user/checkUserPhone.do":
			if (!req(p, "randomCode").equals(codes.get(req(p, "userPhone"))))
				throw new Refused("0001", "wrong code");
			return ok();
		case "user/changePassByPhone.do":
			me = byPhone(req(p, "phone"));
			if (me == null)
				throw new Refused("0001", "phone not registered");
			passwords.put((String) me.get("userId"), req(p, "newpassword"));
			return ok();
		case "user/quickReg.do":
			id = deviceUsers.get(req(p, "IMEI"));
			if (id == null) {
				me = newUser(String.valueOf(13900000000L + nextUser), req(p, "password"), p);
				deviceUsers.put(p.get("IMEI"), (String) me.get("userId"));
			} else {
				me = users.get(id);
			}
			r = new LinkedHashMap<String, Object>();
			r.put("resultCode", "0000");
			r.put("msg", "");
			r.put("smsFlag", "1");
			r.put("phone", me.get("phone"));
			r.put("password", passwords.get(me.get("userId")));
			r.put("userService", me.get("userService"));
			r.put("areaType", me.get("areaType"));
			return r;
		case "user/UserReg.do":
			if (byPhone(req(p, "userPhone")) != null)
				throw new Refused("0222", "phone already registered");
			me = newUser(p.get("userPhone"), req(p, "password"), p);
			if (p.containsKey("IMEI") && p.get("IMEI").length() > 0)
				deviceUsers.put(p.get("IMEI"), (String) me.get("userId"));
			r = session(me);
			r.put("msg", me.get("userService")); // RegisterTask hands msg on as the "userService" offer
			return r;
		case "user/login.do":
			me = byPhone(s(p.get("userPhone")));
			if (me == null && s(p.get("userMail")).length() > 0)
				for (Map<String, Object> u : users.values())
					if (p.get("userMail").equals(u.get("userMail")))
						me = u;
			if (me == null || !s(p.get("password")).equals(passwords.get(me.get("userId"))))
				throw new Refused("0003", "wrong phone or password");
			me.put("onLine", "1");
			me.put("loginState", "1");
			return session(me);
		case "user/logout.do":
			need(me).put("onLine", "0");
			me.put("loginState", "0");
			return ok();
		case "user/setLoginState.do":
			need(me).put("loginState", s(p.get("loginState")));
			return ok();
		case "user/changePassword.do":
			need(me);
			if (!s(p.get("password")).equals(passwords.get(uid)))
				throw new Refused("0003", "wrong password");
			passwords.put(uid, req(p, "newpassword"));
			return ok();

		// users and profiles
		case "user/getUserInfor.do":
			need(me);
			Map<String, Object> other = users.get(s(p.get("otherUserId")).length() > 0 ? p.get("otherUserId") : uid);
			if (other == null)
				throw new Refused("0001", "no such user");
			r = ok();
			r.putAll(townsman(other, uid));
			return r;
		case "userpersonal/update.do":
			need(me);
			for (String k : PROFILE_KEYS)
				if (p.containsKey(k))
					me.put(k, k.equals("hometown") ? hometownId(p.get(k)) : p.get(k));
			return ok();
		case "user/getUserList.do":
			need(me);
			return page(userList(me, p), p);
		case "user/addUserRemark.do":
			need(me);
			userOf(req(p, "friendId"));
			map(remarks, uid).put(p.get("friendId"), s(p.get("remark")));
			return ok();
		case "user/saveCurrentAddress.do":
			need(me).put("currentAddress", s(p.get("currentAddress")));
			return ok();
		case "user/userAddressBook.do":
			need(me);
			List<Map<String, Object>> book = new ArrayList<Map<String, Object>>();
			// the address book uploaded last stands for the phones when the client sends none
			if (s(p.get("phones")).length() > 0)
				addressBooks.put(uid, p.get("phones"));
			for (String phone : s(addressBooks.get(uid)).split("[,;]")) {
				Map<String, Object> u = byPhone(phone.trim());
				if (phone.trim().length() == 0 || !(phone + (u == null ? "" : u.get("nickname"))).contains(s(p.get("keyword"))))
					continue;
				book.add(phoneBook(u == null ? "" : (String) u.get("nickname"), phone.trim(),
						u == null ? "0" : isFriend(uid, (String) u.get("userId")) ? "2" : "1"));
			}
			return page(book, p);
		case "user/getSmsShareContent.do":
			need(me);
			r = ok();
			r.put("response", "Invitation from " + me.get("phone") + " to " + s(p.get("friendPhone"))
					+ ": install the app and add me as a friend.");
			return r;
		case "Community/getFamilyPhone.do":
			need(me);
			List<Map<String, Object>> family = new ArrayList<Map<String, Object>>();
			for (String phone : list(familyPhones, uid)) {
				Map<String, Object> u = byPhone(phone);
				family.add(phoneBook(u == null ? "" : (String) u.get("nickname"), phone, u == null ? "0" : "1"));
			}
			return page(family, p);

		// friends and shielding
		case "Community/addFriend.do":
			id = (String) userOf(req(p, "associationId")).get("userId");
			if (id.equals((String) need(me).get("userId")))
				throw new Refused("0001", "cannot add yourself");
			if (isFriend(uid, id))
				throw new Refused("1314", "already friends");
			if (map(requests, uid).remove(id) != null)
				befriend(uid, id);
			else
				map(requests, id).put(uid, new String[] { s(p.get("content")), now() });
			return ok();
		case "Community/acceAddFriend.do":
			id = (String) userOf(req(p, "associationId")).get("userId");
			need(me);
			if (isFriend(uid, id))
				throw new Refused("1314", "already friends");
			if (map(requests, uid).remove(id) != null) {
				befriend(uid, id);
				return ok();
			}
			map(requests, id).put(uid, new String[] { "", now() });
			return fail("6666", "verification request sent");
		case "Community/delFriend.do":
			need(me);
			id = req(p, "associationId");
			if (!isFriend(uid, id))
				throw new Refused("0001", "not friends");
			friends.remove(uid + "|" + id);
			friends.remove(id + "|" + uid);
			return ok();
		case "townsman/cancelShieldUser.do":
			need(me);
			boolean removed = false;
			for (String other2 : req(p, "otherUserId").split(";"))
				removed |= set(shields, uid).remove(other2.trim());
			if (!removed)
				throw new Refused("0001", "not shielded");
			return ok();
		case "townsman/getShieldUserList.do":
			need(me);
			List<Map<String, Object>> shielded = new ArrayList<Map<String, Object>>();
			for (String other2 : set(shields, uid))
				shielded.add(townsman(users.get(other2), uid));
			return page(shielded, p);

		// chat and groups
		case "townsman/talkingSend.do":
			need(me);
			id = (String) userOf(req(p, "guestUserId")).get("userId");
			Map<String, Object> talk = talk(me, id, "", s(p.get("chatContent")), p);
			if (!set(shields, id).contains(uid))
				list(unread, id).add(talk);
			r = ok();
			r.putAll(talk);
			return r;
		case "townsman/groupTalkingSend.do":
			need(me);
			r = ok();
			r.putAll(groupTalk(me, group(req(p, "groupTags")), s(p.get("chatContent")), p));
			return r;
		case "townsman/delTalking.do":
			need(me);
			cleared.put(uid + "|" + req(p, "guestUserId"), nextChat - 1);
			return ok();
		case "jobs/groupShareJobs.do":
			need(me);
			Map<String, Object> shared = null;
			String text = s(p.get("jobname")) + " " + s(p.get("jobAddress"));
			Map<String, String> extra = new HashMap<String, String>();
			extra.put("jobId", s(p.get("jobId")));
			for (String target : s(p.get("groupTags")).split("[,;]")) {
				if ("2".equals(p.get("pushType")) && groups.containsKey(target.replace("laoxiangqun", "")))
					shared = groupTalk(me, group(target), text, extra);
				else if (!"2".equals(p.get("pushType")) && users.containsKey(target)) {
					shared = talk(me, target, "", text, extra);
					list(unread, target).add(shared);
				}
			}
			r = new LinkedHashMap<String, Object>();
			r.put("resultCode", shared == null ? "0001" : "0000");
			r.put("msg", shared == null ? "no such target" : "");
			r.put("chatId", shared == null ? "" : shared.get("chatId"));
			r.put("chatTime", shared == null ? "" : shared.get("chatTime"));
			r.put("chatTimestamp", shared == null ? "" : shared.get("chatTimestamp"));
			return r;
		case "user/readedPushInfor.do":
			need(me);
			List<Map<String, Object>> fresh = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> t : list(unread, uid))
				fresh.add(forReader(t, uid));
			unread.remove(uid);
			// an open chat asks again for the talks of the push (its sendno) the receiver has just taken
			if (fresh.isEmpty())
				fresh = list(pushed, uid + "|" + s(p.get("sendno")));
			else
				pushed.put(uid + "|" + s(p.get("sendno")), fresh);
			r = page(fresh, new HashMap<String, String>());
			r.put("sendno", s(p.get("sendno")));
			return r;
		case "user/loginPush.do":
			need(me);
			r = ok();
			r.put("talkingList", conversations(uid, p));
			return r;
		case "user/addChatGroupVo.do":
			need(me);
			Map<String, Object> g;
			if ("2".equals(p.get("type"))) {
				g = group(req(p, "groupId"));
				if (!set(members, (String) g.get("groupId")).remove(uid))
					throw new Refused("0001", "not a member");
			} else {
				id = s(p.get("groupId"));
				g = id.length() == 0 || id.equals("-1")
						// a group built from a chat has no name yet; the app shows such names ("...") as unnamed
						? newGroup(uid, s(p.get("groupName")).length() > 0 ? p.get("groupName") : me.get("nickname") + "...",
								s(p.get("groupBulletin")), s((String) me.get("hometown")), "2")
						: group(id);
				Set<String> in = set(members, (String) g.get("groupId"));
				if (!in.contains(uid))
					throw new Refused("0001", "not a member");
				for (Object m : new Gson().fromJson(s(p.get("members")).length() == 0 ? "[]" : p.get("members"), List.class))
					if (users.containsKey(((Map<String, Object>) m).get("userId")))
						in.add((String) ((Map<String, Object>) m).get("userId"));
			}
			r = ok();
			r.putAll(groupView(g));
			return r;
		case "user/getChatGroupsByUserId.do":
			need(me);
			List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> g2 : groups.values())
				if (set(members, (String) g2.get("groupId")).contains(uid))
					mine.add(groupView(g2));
			return page(mine, p);
		case "user/changeGroup.do":
		case "user/updateChatGroupVo.do":
			need(me);
			g = group(req(p, "groupId"));
			if (!uid.equals(g.get("ownerId")))
				throw new Refused("0001", "only the owner may change the group");
			if (s(p.get("groupName")).length() > 0)
				g.put("groupName", p.get("groupName"));
			if (p.containsKey("notice"))
				g.put("notice", p.get("notice"));
			return ok();
		case "user/changeGroupStatus.do":
			need(me);
			g = group(s(p.get("groupId")).length() > 0 ? p.get("groupId") : (String) me.get("groupId"));
			if ("0".equals(p.get("status")))
				set(members, (String) g.get("groupId")).remove(uid);
			else
				set(members, (String) g.get("groupId")).add(uid);
			return ok();
		case "user/getMemberList.do":
			need(me);
			List<Map<String, Object>> memberList = new ArrayList<Map<String, Object>>();
			for (String m : set(members, (String) group(req(p, "groupId")).get("groupId")))
				memberList.add(townsman(users.get(m), uid));
			return page(memberList, p);

		// regions
		case "cityArea/queryCityList.do":
			String level = s(p.get("areaLevel")).length() == 0 ? "2" : p.get("areaLevel");
			List<Map<String, Object>> cities = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : areas.values())
				if (level.equals(a.get("areaLevel")))
					cities.add(area(a, false));
			return page(cities, p);
		case "search/citySearch.do":
			String name = req(p, "areaName").trim();
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : areas.values())
				if (((String) a.get("areaName")).toLowerCase().contains(name.toLowerCase())
						&& ("2".equals(a.get("areaLevel")) || "3".equals(a.get("areaLevel"))))
					found.add(area(a, false));
			return page(found, p);
		case "cityArea/queryAdminAreaList.do":
			id = req(p, "areaId");
			List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : areas.values())
				if (id.equals(a.get("fatherLevelId")))
					children.add(area(a, true));
			return page(children, p);

		// jobs
		case "jobs/jobsHotWord.do":
			r = page(new ArrayList<Object>((List<Object>) data.get("hotWords")), p);
			return r;
		case "search/jobsSearch.do":
			return page(jobList(p, s(p.get("keyWords")), uid), p);
		case "search/jobScreen.do":
			return page(jobList(p, "", uid), p);
		case "jobs/getJobVo.do":
			r = ok();
			r.putAll(jobView(jobOf(req(p, "jobId")), uid));
			return r;
		case "jobs/userBrowseJobs.do":
			Map<String, Object> job = jobOf(req(p, "jobId"));
			job.put("browseCount", String.valueOf(Integer.parseInt((String) job.get("browseCount")) + 1));
			return ok();
		case "jobs/queryJobsClassifyList.do":
			List<Map<String, Object>> classes = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : kind("jobCategories")) {
				int n = 0;
				for (Map<String, Object> j : jobs.values())
					if (c.get("categoryId").equals(j.get("categoryId")) && inArea((String) j.get("eworkAreaId"), s(p.get("areaId"))))
						n++;
				Map<String, Object> item = new LinkedHashMap<String, Object>(c);
				item.put("categoryJobNum", String.valueOf(n));
				classes.add(item);
			}
			return page(classes, p);
		case "jobs/addJianli.do":
			need(me);
			if (!resumes.add(uid + "|" + jobOf(req(p, "jobId")).get("jobId")))
				throw new Refused("0001", "resume already delivered");
			return ok();
		case "jobs/reportJobs.do":
			need(me);
			reported.add(uid + "|" + jobOf(req(p, "jobId")).get("jobId"));
			return ok();
		case "jobs/queryCollectJobs.do":
			need(me);
			if (!set(favourites, uid).add((String) jobOf(req(p, "jobId")).get("jobId")))
				throw new Refused("0001", "already a favourite");
			return ok();
		case "jobs/cancelCollectJobs.do":
			need(me);
			if (!set(favourites, uid).remove(req(p, "jobId")))
				throw new Refused("0001", "not a favourite");
			return ok();
		case "jobs/collectedJobsList.do":
			need(me);
			List<Map<String, Object>> favs = new ArrayList<Map<String, Object>>();
			for (String j : set(favourites, uid))
				favs.add(jobView(jobs.get(j), uid));
			return page(favs, p);
		case "jobs/CommitConsulting.do":
			need(me);
			Map<String, Object> ask = new LinkedHashMap<String, Object>();
			ask.put("conRepId", String.valueOf(nextId++));
			ask.put("commTime", now());
			ask.put("consultingContent", req(p, "consultingContent"));
			ask.put("repliesContent", "");
			ask.put("repliesTime", "");
			ask.put("crTimestamp", String.valueOf(System.currentTimeMillis()));
			list(asks, uid).add(ask);
			return ok();
		case "jobs/getConsultingList.do":
			need(me);
			List<Map<String, Object>> askList = new ArrayList<Map<String, Object>>();
			for (Map.Entry<String, List<Map<String, Object>>> e : asks.entrySet())
				if (!"2".equals(p.get("type")) || e.getKey().equals(uid))
					askList.addAll(e.getValue());
			return page(askList, p);
		case "user/getNewsList.do":
			need(me);
			r = ok();
			List<Map<String, Object>> newJobs = new ArrayList<Map<String, Object>>();
			// Each item reaches a user once, like the pushes it stands for.
			for (Map<String, Object> j : jobs.values())
				if (set(delivered, uid).add("job" + j.get("jobId")))
					newJobs.add(pick(j, "jobId", "workArea", "jobName", "beginTimestamp", "jobPay", "browseCount", "companyName"));
			r.put("jobs", newJobs);
			List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> m : kind("messages"))
				if (set(delivered, uid).add("message" + m.get("PInforId")))
					notices.add(m);
			r.put("messages", notices);
			List<Map<String, Object>> asking = new ArrayList<Map<String, Object>>();
			for (Map.Entry<String, String[]> e : map(requests, uid).entrySet()) {
				if (!set(delivered, uid).add("friend" + e.getKey() + e.getValue()[1]))
					continue;
				Map<String, Object> f = pick(users.get(e.getKey()), "userId", "nickname", "picPath");
				f.put("ftTimestamp", e.getValue()[1]);
				f.put("content", e.getValue()[0]);
				asking.add(f);
			}
			r.put("friends", asking);
			List<Map<String, Object>> answers = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : list(asks, uid))
				if (set(delivered, uid).add("answer" + a.get("conRepId") + a.get("repliesTime")))
					answers.add(a);
			r.put("answers", answers);
			return r;

		// news, fiction, comments
		case "user/toDayNews.do":
			return page(kind("news"), p);
		case "user/todayFiction.do":
			long since = num(p.get("lastTimestamp"), 0);
			List<Map<String, Object>> chapters = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : kind("fiction"))
				for (Map<String, Object> c : (List<Map<String, Object>>) f.get("chapters"))
					if (num((String) c.get("timeStamp"), 0) > since) {
						Map<String, Object> chapter = pick(f, "fictionId", "fictionTitle", "fictionPic");
						chapter.putAll(c);
						chapters.add(chapter);
					}
			return page(chapters, p);
		case "user/getFictionIntroduction.do":
			id = req(p, "fictionId");
			for (Map<String, Object> f : kind("fiction"))
				if (id.equals(f.get("fictionId"))) {
					r = ok();
					r.putAll(pick(f, "fictionId", "fictionTitle", "fictionPic", "author", "introduction"));
					List<Map<String, Object>> links = new ArrayList<Map<String, Object>>();
					for (Map<String, Object> c : (List<Map<String, Object>>) f.get("chapters")) {
						Map<String, Object> link = pick(c, "readLevel", "chapterId", "chapterNo", "chapterTitle", "republicDate", "chapterUrl", "summary");
						link.put("fictionId", id);
						links.add(link);
					}
					r.put("chapterLinkList", new Gson().toJson(links));
					return r;
				}
			throw new Refused("0001", "no such fiction");
		case "user/getLxqOrder.do":
			r = ok();
			r.put("lxqOrder", s((String) need(me).get("lxqOrder")));
			return r;
		case "user/saveCommentOfTodayNews.do":
			need(me);
			Map<String, Object> c = new LinkedHashMap<String, Object>();
			c.put("isHot", "0");
			c.put("newsId", req(p, "newsId"));
			c.put("isVisible", "1");
			c.put("commentType", "1");
			c.put("commenterId", uid);
			c.put("commentId", String.valueOf(nextId++));
			c.put("picPath", me.get("picPath"));
			c.put("name", me.get("nickname"));
			c.put("qun", me.get("groupName"));
			c.put("qunId", me.get("groupId"));
			c.put("time", now());
			c.put("comment", req(p, "commentContent"));
			list(comments, p.get("newsId")).add(0, c);
			r = ok();
			r.put("commentId", c.get("commentId"));
			r.put("commentTimeStamp", String.valueOf(System.currentTimeMillis()));
			return r;
		case "user/getCommentOfTodayNews.do":
			return page(list(comments, req(p, "newsId")), p);
		case "user/countCommentOfTodayNews.do":
			r = ok();
			r.put("count", String.valueOf(list(comments, req(p, "newsId")).size()));
			return r;

		// carrier services
		case "tianyiFuture/getAuthCode.do":
			id = s(p.get("userPhone")).length() > 0 ? p.get("userPhone") : req(p, "sign");
			codes.put(id, String.valueOf(100000 + random.nextInt(900000)));
			r = ok();
			r.put("randomCode", codes.get(id));
			return r;
		case "tianyiFuture/phoneBound.do":
			need(me);
			List<String> phones = new ArrayList<String>();
			if (!list(familyPhones, uid).isEmpty()) // the first number, once bound, is kept: the app sends it no more
				phones.add(list(familyPhones, uid).get(0));
			for (String phone : req(p, "phones").split("[,;]"))
				if (phone.trim().length() > 0 && !phones.contains(phone.trim()))
					phones.add(phone.trim());
			familyPhones.put(uid, phones);
			return ok();
		case "tianyiFuture/loginAuth.do":
			need(me);
			req(p, "servicepw");
			return ok();
		case "tianyiFuture/accountInformation.do":
			need(me);
			r = ok();
			r.put("avaBalance", money(accounts, (String) me.get("phone")));
			r.put("storedBalance", money(accounts, (String) me.get("phone")));
			r.put("presBalance", "0.00");
			return r;
		case "tianyiFuture/userIntegration.do":
			need(me);
			int points = 0;
			for (Map<String, Object> i : list(integrations, uid))
				points += Integer.parseInt((String) i.get("integration"));
			r = ok();
			r.put("response", String.valueOf(points));
			return r;
		case "tianyiFuture/userIntegrationList.do":
			need(me);
			return page(list(integrations, uid), p);
		case "tianyiFuture/businessProcess.do":
			List<Map<String, Object>> businesses = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : kind("businesses")) {
				Map<String, Object> item = new LinkedHashMap<String, Object>(b);
				int n = 0;
				for (Map<String, Object> pk : (List<Map<String, Object>>) b.get("bussinessPackageBean"))
					if (set(ordered, uid).contains(pk.get("packageId")))
						n++;
				item.put("issOrder", n > 0 ? "1" : "0");
				item.put("orderNum", String.valueOf(n));
				businesses.add(item);
			}
			return page(businesses, p);
		case "tianyiFuture/getAppList.do":
			List<Map<String, Object>> apps = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : kind("apps"))
				if (ANY.contains(s(p.get("appTypeId"))) || p.get("appTypeId").equals(a.get("appTypeId")))
					apps.add(a);
			return page(apps, p);
		case "tianyiFuture/userOrderBusiness.do":
			need(me);
			id = req(p, "packageId");
			for (Map<String, Object> b : kind("businesses"))
				for (Map<String, Object> pk : (List<Map<String, Object>>) b.get("bussinessPackageBean"))
					if (id.equals(pk.get("packageId")) || id.equals(b.get("businessId"))) {
						set(ordered, uid).add((String) pk.get("packageId"));
						return ok();
					}
			throw new Refused("0001", "no such package");

		// phone mall
		case "jucai/getAddressList.do":
			need(me);
			return page(list(addresses, uid), p);
		case "jucai/addAddress.do":
			need(me);
			Map<String, Object> address = new LinkedHashMap<String, Object>();
			address.put("addressId", String.valueOf(nextId++));
			list(addresses, uid).add(address);
			return saveAddress(address, uid, p);
		case "jucai/updateAddress.do":
			need(me);
			return saveAddress(addressOf(uid, req(p, "addressId")), uid, p);
		case "jucai/delAddress.do":
			need(me);
			list(addresses, uid).remove(addressOf(uid, req(p, "addressId")));
			return ok();
		case "jucai/addNewOrder.do":
			need(me);
			return newOrder(me, req(p, "infos"));
		case "jucai/getOrderList.do":
			need(me);
			List<Map<String, Object>> orderList = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> o : list(orders, uid))
				if (ANY.contains(s(p.get("type"))) || p.get("type").equals(o.get("type")))
					orderList.add(o);
			return page(orderList, p);
		case "jucai/getOrderCounts.do":
			need(me);
			int[] byType = new int[4];
			for (Map<String, Object> o : list(orders, uid))
				byType[Integer.parseInt((String) o.get("type"))]++;
			r = ok();
			r.put("willPay", String.valueOf(byType[1]));
			r.put("willActivate", String.valueOf(byType[2]));
			r.put("activate", String.valueOf(byType[3]));
			r.put("enableMoney", money(accounts, (String) me.get("phone")));
			r.put("enableFare", money(phoneBalances, (String) me.get("phone")));
			return r;
		case "jucai/getPackArea.do":
			List<Map<String, Object>> packAreas = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : areas.values())
				if ("2".equals(a.get("areaLevel")))
					packAreas.add(area(a, false));
			return page(packAreas, p);
		case "jucai/getPhoneList.do":
			return page(kind("phones"), p);

		// billing host: accounts by phone, nothing is ever paid in
		case "RechargeFees/IsOpenedRecharge.do":
			if (!payPasswords.containsKey(req(p, "userPhone")))
				throw new Refused("0001", "recharge not opened");
			return ok();
		case "RechargeFees/OpenedRecharge.do":
			payPasswords.put(req(p, "userPhone"), req(p, "password"));
			return ok();
		case "RechargeFees/queryPhoneBalance.do":
			r = ok();
			r.put("response", money(phoneBalances, req(p, "userPhone")));
			return r;
		case "RechargeFees/sendRecharge.do":
			id = req(p, "userPhone");
			if (!payPasswords.containsKey(id))
				throw new Refused("0001", "recharge not opened");
			if (!payPasswords.get(id).equals(p.get("payPwd")))
				throw new Refused("0003", "wrong pay password");
			BigDecimal amount = new BigDecimal(num(req(p, "tranMoney"), 0));
			if (amount.signum() <= 0)
				throw new Refused("0001", "bad amount");
			if (new BigDecimal(money(accounts, id)).compareTo(amount) < 0)
				throw new Refused("0004", "balance too low");
			accounts.put(id, new BigDecimal(money(accounts, id)).subtract(amount));
			phoneBalances.put(req(p, "rechargePhone"), new BigDecimal(money(phoneBalances, p.get("rechargePhone"))).add(amount));
			return ok();
		case "RechargeFees/qtUserAccountInformation.do":
			if (!payPasswords.containsKey(req(p, "userPhone")))
				throw new Refused("0001", "recharge not opened");
			r = ok();
			r.put("money", money(accounts, p.get("userPhone")));
			r.put("status", "1");
			return r;
		case "RechargeFees/payPage.do":
			// the pay page (type phone / account): the request is kept as an unpaid order, nothing is credited
			req(p, "userPhone");
			log.add(key + " " + p);
			r = ok();
			r.put("orderNum", String.valueOf(nextId++));
			r.put("payState", "0");
			r.put("msg", "待支付");
			return r;

		// picture upload
		case "file/uploadImg.do":
			if (file == null || file.bytes.length == 0)
				throw new Refused("0001", "no file");
			String ext = file.name.lastIndexOf('.') >= 0 ? file.name.substring(file.name.lastIndexOf('.')) : ".jpg";
			String pic = (nextId++) + ext.replaceAll("[^A-Za-z0-9.]", "");
			pictures.put(pic, file);
			r = ok();
			r.remove("msg");
			r.put("purl", "http://upload.example:9191/pic/" + pic);
			return r;
		default:
			return fail("0404", "no such path: " + path);
		}
	}

	// ---- users, friends, groups

	private Map<String, Object> newUser(String phone, String password, Map<String, String> p) {
		Map<String, Object> u = blank(TOWNSMAN_KEYS);
		String id = String.valueOf(nextUser++);
		u.put("userId", id);
		u.put("phone", phone);
		u.put("nickname", s(p.get("nickname")).length() > 0 ? p.get("nickname") : phone);
		u.put("sex", s(p.get("sex")).length() > 0 ? p.get("sex") : "1");
		u.put("hometown", s(p.get("homeTownId")).length() > 0 ? p.get("homeTownId") : s(p.get("LiveAreaId")));
		u.put("liveId", s(p.get("LiveAreaId")));
		u.put("userService", "0");
		u.put("areaType", "0");
		u.put("onLine", "0");
		u.put("loginState", "0");
		u.put("lxqOrder", "0");
		u.put("systemTime", String.valueOf(System.currentTimeMillis()));
		u.put("date", now().substring(0, 10));
		users.put(id, u);
		passwords.put(id, password);
		signs.put(id, UUID.randomUUID().toString().replace("-", ""));
		// townsmen this phone's user shielded before (from the data file)
		for (Map<String, Object> b : data.containsKey("shields") ? kind("shields") : new ArrayList<Map<String, Object>>())
			if (phone.equals(b.get("phone")))
				set(shields, id).addAll((List<String>) b.get("shielded"));
		joinHometownGroup(u);
		Map<String, Object> points = new LinkedHashMap<String, Object>();
		points.put("activeName", "Registration");
		points.put("integration", "10");
		points.put("activeTime", now());
		list(integrations, id).add(points);
		return u;
	}

	private Map<String, Object> session(Map<String, Object> u) {
		Map<String, Object> r = ok();
		r.putAll(townsman(u, (String) u.get("userId")));
		r.put("sign", signs.get(u.get("userId")));
		r.put("vpnInfo", "");
		r.put("othervpn_groupname", "");
		return r;
	}

	private void joinHometownGroup(Map<String, Object> u) {
		String area = s((String) u.get("hometown"));
		if (!areas.containsKey(area))
			area = areas.containsKey(u.get("liveId")) ? (String) u.get("liveId") : defaultArea;
		String id = hometownGroups.get(area);
		if (id == null) {
			id = (String) newGroup("0", areaName(area), "", area, "1").get("groupId");
			hometownGroups.put(area, id);
		}
		set(members, id).add((String) u.get("userId"));
		u.put("groupId", id);
		u.put("groupName", groups.get(id).get("groupName"));
	}

	private Map<String, Object> newGroup(String owner, String name, String bulletin, String area, String type) {
		Map<String, Object> g = new LinkedHashMap<String, Object>();
		String id = String.valueOf(nextGroup++);
		g.put("areaId", area);
		g.put("groupId", id);
		g.put("groupName", name);
		g.put("groupTag", "laoxiangqun" + id);
		g.put("createDate", now().substring(0, 10));
		g.put("description", bulletin);
		g.put("groupType", type);
		g.put("picPath", "");
		g.put("twoDCodePath", "");
		g.put("notice", bulletin);
		g.put("ownerId", owner);
		g.put("isActive", "1");
		g.put("isVisible", "1");
		g.put("vpnNumber", "");
		groups.put(id, g);
		if (!owner.equals("0"))
			set(members, id).add(owner);
		return g;
	}

	private Map<String, Object> group(String tagOrId) {
		Map<String, Object> g = groups.get(tagOrId.replace("laoxiangqun", ""));
		if (g == null)
			throw new Refused("0001", "no such group");
		return g;
	}

	private Map<String, Object> groupView(Map<String, Object> g) {
		Map<String, Object> v = new LinkedHashMap<String, Object>(g);
		v.put("memberCount", String.valueOf(set(members, (String) g.get("groupId")).size()));
		return v;
	}

	private Map<String, Object> townsman(Map<String, Object> u, String viewer) {
		Map<String, Object> t = new LinkedHashMap<String, Object>(u);
		String id = (String) u.get("userId");
		t.remove("currentAddress");
		t.put("relation", isFriend(viewer, id) ? "1" : map(requests, id).containsKey(viewer) ? "2" : "0");
		t.put("remark", s(map(remarks, viewer).get(id)));
		t.put("issShi", set(shields, viewer).contains(id) ? "1" : "0");
		t.put("hometown", hometownName(s((String) u.get("hometown"))));
		return t;
	}

	private List<Map<String, Object>> userList(Map<String, Object> me, Map<String, String> p) {
		String uid = (String) me.get("userId"), type = s(p.get("type"));
		String sex = s(p.get("sex")).replace("男", "1").replace("女", "0");
		String keyword = s(p.get("keyword")), job = s(p.get("jobCategory"));
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : users.values()) {
			String id = (String) u.get("userId");
			boolean service = !"0".equals(u.get("userService")) && !"".equals(u.get("userService"));
			if (id.equals(uid) || set(shields, uid).contains(id) || service != type.equals("4"))
				continue;
			if ((type.equals("1") || type.equals("5")) && !isFriend(uid, id)
					|| type.equals("3") && !s((String) me.get("hometown")).equals(u.get("hometown"))
					|| type.equals("6") && !s((String) me.get("liveId")).equals(u.get("liveId")))
				continue;
			if (!ANY.contains(keyword) && !(u.get("nickname") + " " + u.get("truename") + " " + u.get("company") + " "
					+ u.get("userTag")).toLowerCase().contains(keyword.toLowerCase()))
				continue;
			if (!sex.equals("") && !sex.equals("不限") && !sex.equals(u.get("sex")))
				continue;
			if (!ANY.contains(job) && !Arrays.asList(s((String) u.get("categoryids")).split(",")).contains(job)
					&& !job.equals(categoryName((String) u.get("categoryids"))) && !job.equals(categoryLabel((String) u.get("categoryids"))))
				continue;
			if (!inRange(age((String) u.get("birthday")), s(p.get("ageId"))))
				continue;
			out.add(townsman(u, uid));
		}
		return out;
	}

	private boolean isFriend(String a, String b) {
		return friends.contains(a + "|" + b);
	}

	private void befriend(String a, String b) {
		friends.add(a + "|" + b);
		friends.add(b + "|" + a);
		map(requests, b).remove(a);
	}

	private Map<String, Object> byPhone(String phone) {
		for (Map<String, Object> u : users.values())
			if (phone.length() > 0 && phone.equals(u.get("phone")))
				return u;
		return null;
	}

	private Map<String, Object> userOf(String id) {
		Map<String, Object> u = users.get(id);
		if (u == null)
			throw new Refused("0001", "no such user");
		return u;
	}

	private static Map<String, Object> need(Map<String, Object> me) {
		if (me == null)
			throw new Refused("0001", "unknown user");
		return me;
	}

	private static Map<String, Object> phoneBook(String name, String phone, String state) {
		Map<String, Object> b = new LinkedHashMap<String, Object>();
		b.put("userName", name);
		b.put("userPhone", phone);
		b.put("friendState", state);
		b.put("address", "");
		return b;
	}

	// ---- chat

	private Map<String, Object> talk(Map<String, Object> from, String to, String groupTag, String content, Map<String, String> p) {
		Map<String, Object> t = new LinkedHashMap<String, Object>();
		t.put("chatId", String.valueOf(nextChat++));
		t.put("sendUserId", from.get("userId"));
		t.put("guestUserId", to);
		t.put("groupTags", groupTag);
		t.put("chatContent", content);
		t.put("chatPicture", s(p.get("chatPhoto")));
		t.put("chatTime", now());
		t.put("chatTimestamp", String.valueOf(System.currentTimeMillis()));
		t.put("issSha", s(p.get("issSha")).length() > 0 ? p.get("issSha") : "0");
		t.put("currentAddress", s(p.get("currentAddress")));
		t.put("nickname", from.get("nickname"));
		t.put("remark", "");
		t.put("picPath", from.get("picPath"));
		if (p.containsKey("jobId"))
			t.put("jobId", p.get("jobId"));
		talks.add(t);
		return t;
	}

	private Map<String, Object> groupTalk(Map<String, Object> from, Map<String, Object> g, String content, Map<String, String> p) {
		String uid = (String) from.get("userId");
		if (!set(members, (String) g.get("groupId")).contains(uid))
			throw new Refused("0001", "not a member");
		Map<String, Object> t = talk(from, (String) g.get("groupTag"), (String) g.get("groupTag"), content, p);
		for (String m : set(members, (String) g.get("groupId")))
			if (!m.equals(uid))
				list(unread, m).add(t);
		return t;
	}

	private Map<String, Object> forReader(Map<String, Object> t, String reader) {
		Map<String, Object> c = new LinkedHashMap<String, Object>(t);
		c.put("remark", s(map(remarks, reader).get(t.get("sendUserId"))));
		return c;
	}

	private List<Map<String, Object>> conversations(String uid, Map<String, String> p) {
		Map<String, List<Map<String, Object>>> byPartner = new LinkedHashMap<String, List<Map<String, Object>>>();
		for (Map<String, Object> t : talks) {
			if (!"".equals(t.get("groupTags")))
				continue;
			String partner = uid.equals(t.get("sendUserId")) ? (String) t.get("guestUserId")
					: uid.equals(t.get("guestUserId")) ? (String) t.get("sendUserId") : null;
			Integer gone = partner == null ? null : cleared.get(uid + "|" + partner);
			if (partner != null && (gone == null || Integer.parseInt((String) t.get("chatId")) > gone))
				list(byPartner, partner).add(forReader(t, uid));
		}
		int count = (int) num(p.get("count"), 20), page = (int) Math.max(1, num(p.get("page"), 1));
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, List<Map<String, Object>>> e : byPartner.entrySet()) {
			List<Map<String, Object>> all = e.getValue();
			int to = Math.max(0, all.size() - (page - 1) * count), from = Math.max(0, to - count);
			if (from == to)
				continue;
			Map<String, Object> c = pick(townsman(users.get(e.getKey()), uid), "userId", "remark", "nickname", "userService", "picPath", "sex");
			c.put("list", new ArrayList<Map<String, Object>>(all.subList(from, to)));
			out.add(c);
			for (Map<String, Object> t : all.subList(from, to))
				for (Iterator<Map<String, Object>> it = list(unread, uid).iterator(); it.hasNext();)
					if (it.next().get("chatId").equals(t.get("chatId")))
						it.remove();
		}
		return out;
	}

	// ---- jobs, areas

	private List<Map<String, Object>> jobList(Map<String, String> p, String keyword, String uid) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		long today = parseDay(now().substring(0, 10));
		for (Map<String, Object> j : jobs.values()) {
			if (!inArea((String) j.get("eworkAreaId"), s(p.get("areaId")))
					|| !inArea((String) j.get("eworkAreaId"), s(p.get("workArea")))
					|| !ANY.contains(s(p.get("workHotArea"))) && !p.get("workHotArea").equals(j.get("eworkHotAreaId"))
					|| !ANY.contains(s(p.get("categoryId"))) && !p.get("categoryId").equals(j.get("categoryId")))
				continue;
			if (keyword.trim().length() > 0 && !(j.get("jobName") + " " + j.get("companyName") + " " + j.get("categoryName")
					+ " " + j.get("jobDesc")).toLowerCase().contains(keyword.trim().toLowerCase()))
				continue;
			if (!inBucket(firstNumber((String) j.get("jobPay")), s(p.get("jobPay")), 0, 1000, 2000, 3000, 5000)
					|| !inBucket(firstNumber((String) j.get("workAge")), s(p.get("workAge")), 0, 1, 3, 5))
				continue;
			long days = (today - num((String) j.get("beginTimestamp"), 0)) / 86400000L;
			int[] maxDays = { Integer.MAX_VALUE, 0, 3, 7, 30 };
			int t = (int) num(p.get("beginTime"), 0);
			if (t > 0 && t < maxDays.length && (days < 0 || days > maxDays[t]))
				continue;
			out.add(jobView(j, uid));
		}
		if ("1".equals(p.get("rank")) || "2".equals(p.get("rank"))) {
			final String by = "1".equals(p.get("rank")) ? "beginTimestamp" : "jobPay";
			Collections.sort(out, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					return Long.compare(firstNumber((String) b.get(by)), firstNumber((String) a.get(by)));
				}
			});
		}
		return out;
	}

	private Map<String, Object> jobOf(String id) {
		Map<String, Object> j = jobs.get(id);
		if (j == null)
			throw new Refused("0001", "no such job");
		return j;
	}

	private Map<String, Object> jobView(Map<String, Object> j, String uid) {
		Map<String, Object> v = new LinkedHashMap<String, Object>(j);
		v.put("issCol", set(favourites, uid).contains(j.get("jobId")) ? "1" : "0");
		v.put("issRep", reported.contains(uid + "|" + j.get("jobId")) ? "1" : "0");
		v.put("date", j.get("beginTime"));
		return v;
	}

	/** True when area is wanted or lies under it; wanted "any" matches all. */
	private boolean inArea(String area, String wanted) {
		if (ANY.contains(wanted))
			return true;
		for (int i = 0; area != null && i < 8; i++) {
			if (area.equals(wanted))
				return true;
			Map<String, Object> a = areas.get(area);
			area = a == null ? null : (String) a.get("fatherLevelId");
		}
		return false;
	}

	private Map<String, Object> area(Map<String, Object> a, boolean withChildren) {
		Map<String, Object> v = pick(a, "areaId", "fatherLevelId", "areaName");
		if (withChildren) {
			List<Map<String, Object>> sub = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : areas.values())
				if (a.get("areaId").equals(c.get("fatherLevelId")))
					sub.add(pick(c, "areaId", "fatherLevelId", "areaName"));
			v.put("list", sub);
		}
		return v;
	}

	/** A hometown id as the app's pickers name it: its city, district and town joined with "-". */
	private String hometownName(String id) {
		String name = "";
		for (Map<String, Object> a = areas.get(id); a != null && !"1".equals(a.get("areaLevel")); a = areas.get(a.get("fatherLevelId")))
			name = name.length() == 0 ? (String) a.get("areaName") : a.get("areaName") + "-" + name;
		return name.length() == 0 ? id : name;
	}

	/** The id of a hometown given by its name, as a saved profile sends it back; any other value as it is. */
	private String hometownId(String value) {
		for (String id : areas.keySet())
			if (hometownName(id).equals(value))
				return id;
		return value;
	}

	private String areaName(String id) {
		Map<String, Object> a = areas.get(id);
		return a == null ? "" : (String) a.get("areaName");
	}

	/** The name the app's own job lists give the category. */
	private String categoryLabel(String id) {
		for (Map<String, Object> c : kind("jobCategories"))
			if (c.get("categoryId").equals(id))
				return s((String) c.get("label"));
		return "";
	}

	private String categoryName(String id) {
		for (Map<String, Object> c : kind("jobCategories"))
			if (c.get("categoryId").equals(id))
				return (String) c.get("categoryName");
		return "";
	}

	// ---- mall

	private Map<String, Object> saveAddress(Map<String, Object> a, String uid, Map<String, String> p) {
		req(p, "shipPerson");
		req(p, "contactNum");
		req(p, "address");
		for (String k : ADDRESS_KEYS)
			a.put(k, s(p.get(k)));
		a.put("areaName", areaName(s(p.get("areaId"))));
		if ("1".equals(p.get("setDefault")))
			for (Map<String, Object> other : list(addresses, uid))
				if (other != a)
					other.put("setDefault", "0");
		return ok();
	}

	private Map<String, Object> addressOf(String uid, String id) {
		for (Map<String, Object> a : list(addresses, uid))
			if (id.equals(a.get("addressId")))
				return a;
		throw new Refused("0001", "no such address");
	}

	/** infos is "[orderMoney,phoneId,busiId,setmealId,addresseId,payType,pnAreaName,count,jifen,referPhone]". */
	private Map<String, Object> newOrder(Map<String, Object> me, String infos) {
		String[] f = (infos.replace("[", "").replace("]", "") + ",,,,,,,,,,").split(",", -1);
		if (f[0].trim().length() == 0)
			throw new Refused("0001", "bad order");
		String uid = (String) me.get("userId");
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("userId", uid);
		o.put("orderNum", "QT" + System.currentTimeMillis() + (nextId++));
		o.put("orderMoney", f[0]);
		o.put("phoneNumber", me.get("phone"));
		o.put("phoneType", "");
		o.put("packName", "");
		for (Map<String, Object> ph : kind("phones"))
			if (ph.get("phoneId").equals(f[1])) {
				o.put("phoneType", ph.get("phoneType"));
				for (Map<String, Object> tc : (List<Map<String, Object>>) ph.get("tcList"))
					if (tc.get("setmealId").equals(f[3]))
						o.put("packName", tc.get("setmealName"));
			}
		o.put("businessName", "");
		for (Map<String, Object> b : kind("businesses"))
			if (b.get("businessId").equals(f[2]))
				o.put("businessName", b.get("businessName"));
		Map<String, Object> a = ANY.contains(f[4].trim()) ? new HashMap<String, Object>() : addressOf(uid, f[4].trim());
		o.put("shipPerson", s((String) a.get("shipPerson")));
		o.put("contactNum", s((String) a.get("contactNum")));
		o.put("address", s((String) a.get("address")));
		o.put("postalCode", s((String) a.get("postalcode")));
		o.put("areaName", s((String) a.get("areaName")));
		o.put("payType", f[5]);
		o.put("pnAreaName", f[6]);
		o.put("orderTime", now());
		for (String k : new String[] { "payTime", "actTime", "logistics", "logisticsNum", "sticsTime" })
			o.put(k, "");
		o.put("type", "1");
		list(orders, uid).add(o);
		Map<String, Object> r = ok();
		r.put("orderNum", o.get("orderNum"));
		return r;
	}

	// ---- small helpers

	private static Map<String, Object> ok() {
		return fail("0000", "");
	}

	private static Map<String, Object> fail(String code, String msg) {
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		r.put("errorcode", code);
		r.put("msg", msg);
		return r;
	}

	/** The list envelope; page/count from p when given, else the whole list. */
	private static Map<String, Object> page(List<?> all, Map<String, String> p) {
		boolean paged = s(p.get("count")).length() > 0 || s(p.get("page")).length() > 0;
		int count = paged ? (int) num(p.get("count"), 20) : Math.max(1, all.size());
		if (count < 1)
			count = 20;
		int page = (int) Math.max(1, num(p.get("page"), 1));
		String pageTotal = String.valueOf((all.size() + count - 1) / count), total = String.valueOf(all.size());
		List<Object> items = new ArrayList<Object>();
		for (Object o : all.subList(Math.min(all.size(), (page - 1) * count), Math.min(all.size(), page * count))) {
			if (o instanceof Map) {
				Map<String, Object> item = new LinkedHashMap<String, Object>((Map<String, Object>) o);
				item.put("pageTotal", pageTotal);
				item.put("totalItem", total);
				o = item;
			}
			items.add(o);
		}
		Map<String, Object> r = ok();
		r.put("pageTotal", pageTotal);
		r.put("totalItem", total);
		r.put("list", items);
		return r;
	}

	private static String req(Map<String, String> p, String name) {
		String v = s(p.get(name));
		if (v.trim().length() == 0)
			throw new Refused("0001", "missing " + name);
		return v;
	}

	private static String s(String v) {
		return v == null ? "" : v;
	}

	private static long num(String v, long otherwise) {
		try {
			return Long.parseLong(s(v).trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static long firstNumber(String text) {
		Matcher m = Pattern.compile("\\d+").matcher(s(text));
		return m.find() ? Long.parseLong(m.group()) : -1;
	}

	/** index 0/any matches all; index i matches values in [bounds[i-1], bounds[i]) (the last one open). */
	private static boolean inBucket(long value, String index, long... bounds) {
		int i = (int) num(index, 0);
		if (i <= 0 || i > bounds.length)
			return true;
		return value >= bounds[i - 1] && (i == bounds.length || value < bounds[i]);
	}

	/** range "16-25", "45..." (from 45 up) or any. */
	private static boolean inRange(long age, String range) {
		if (ANY.contains(range))
			return true;
		Matcher m = Pattern.compile("\\d+").matcher(range);
		long low = m.find() ? Long.parseLong(m.group()) : 0, high = m.find() ? Long.parseLong(m.group()) : Long.MAX_VALUE;
		return age >= low && age <= high;
	}

	private static long age(String birthday) {
		long year = num(s(birthday).length() >= 4 ? birthday.substring(0, 4) : "", -1);
		return year < 0 ? -1 : Calendar.getInstance().get(Calendar.YEAR) - year;
	}

	private static String money(Map<String, BigDecimal> accounts, String phone) {
		BigDecimal b = accounts.get(phone);
		return (b == null ? BigDecimal.ZERO : b).setScale(2).toPlainString();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private static long parseDay(String day) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	private static Map<String, Object> blank(String[] keys) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String k : keys)
			m.put(k, "");
		return m;
	}

	private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String k : keys)
			m.put(k, from.get(k) == null ? "" : from.get(k));
		return m;
	}

	private static <T> List<T> list(Map<String, List<T>> m, String key) {
		List<T> l = m.get(key);
		if (l == null)
			m.put(key, l = new ArrayList<T>());
		return l;
	}

	private static Set<String> set(Map<String, Set<String>> m, String key) {
		Set<String> l = m.get(key);
		if (l == null)
			m.put(key, l = new LinkedHashSet<String>());
		return l;
	}

	private static <T> Map<String, T> map(Map<String, Map<String, T>> m, String key) {
		Map<String, T> l = m.get(key);
		if (l == null)
			m.put(key, l = new LinkedHashMap<String, T>());
		return l;
	}
}
