/*
 * Keeps a per-user local SQLite store for an Android chat client: one-to-one talks, group talks,
 * the home-page summary rows in groupallmessage, side lists (public messages, jobs, friend
 * suggestions, answers, phone contacts, friends) and a city, area and town tree. Most writers
 * follow one pattern inside a transaction: delete any earlier copy of the row by key, then insert
 * positionally. The insert statements rely on the exact column order created in onCreate. Text
 * such as chat content, remarks and names is passed through TextFilter.encode before storage and
 * TextFilter.decode on the way out. Nearly every row is scoped by CommonUtil.getUserId(context).
 * Receive paths also refresh the matching summary row through insertGroupAllMessage. Several
 * methods open the database through AreaDataSource.getHelper(context) rather than this helper.
 */
package teltetia.qt.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import teltetia.qt.R;
import teltetia.qt.bean.AllMessageBean;
import teltetia.qt.bean.CommMessageBean;
import teltetia.qt.bean.JobsBean;
import teltetia.qt.bean.QunAllMessageBean;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.commond.TextFilter;

public final class QiantuDbHelper extends DbHelper {
	/**
	 * Set only in onUpgrade, where it is used to write the "loading" flag into the "version"
	 * preferences.
	 */
	SharedPreferences versionPrefs;
    private static boolean flag = false;
    /**
     * Name of the table that holds one row per newId; the same name is used by both onCreate and
     * onUpgrade, so the two schemas must stay alike.
     */
    private String todayNewsTable = "todaynews";
    private String fictionChapterTable = "fictionChapter";
    /**
     * Filled by the constructor from the "user_info" preferences, defaulting to "" when a key is
     * absent.
     */
    String userNumber ="";
	String userMail ="";
	String userPwd ="";
	String subscriberId ="";
	String extraInfo ="";
	private Context context;

    /**
     * Opens "qiantuDB" at schema version 5 and then reads the stored login values and the
     * subscriber id once. The fields therefore reflect the preferences at construction time and
     * are not refreshed when those preferences change later.
     */
    public QiantuDbHelper(Context context) {
        super(context, "qiantuDB", null, 5);
        this.context =context;
        SharedPreferences user_info = this.context.getSharedPreferences("user_info",Context.MODE_PRIVATE);
        userNumber = user_info.getString("userNumber","");
        userMail = user_info.getString("userMail","");
        userPwd = user_info.getString("userPwd","");
        // The subscriber id comes from the telephony service at construction, so this constructor
        // needs a Context that can return TELEPHONY_SERVICE.
        TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        subscriberId = tm.getSubscriberId();
    }

    /**
     * Every insert in this class uses positional VALUES lists, so the column order written here is
     * a contract. Adding, removing or reordering a column shifts every placeholder in the matching
     * INSERT statements.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
    	database.execSQL("CREATE TABLE IF NOT EXISTS citys (city_id VARCHAR, father_id VARCHAR,city_name VARCHAR);");
    	database.execSQL("CREATE TABLE IF NOT EXISTS areas (area_id VARCHAR,city_id VARCHAR, area_name VARCHAR);");
    	database.execSQL("CREATE TABLE IF NOT EXISTS towns (town_id VARCHAR,area_id VARCHAR, town_name VARCHAR);");
    	// The talk columns, in order: chat_id, user_id, guest_user_id, chat_content, chat_photo,
    	// chat_time, iss_sha, current_addressd, iss_read, chat_photo_base, is_send. The inserts
    	// below fill the last three with literals such as '1','','1'.
    	database.execSQL("CREATE TABLE IF NOT EXISTS talk (chat_id VARCHAR,user_id VARCHAR, guest_user_id  VARCHAR,chat_content  VARCHAR,chat_photo  VARCHAR,chat_time  VARCHAR,iss_sha  VARCHAR,current_addressd  VARCHAR, iss_read  VARCHAR,chat_photo_base VARCHAR,is_send VARCHAR);");
        // The grouptalk columns: 15 in total. user_id holds the local owner, send_user_id holds
        // the author, and picPath and name are always the last two placeholders of the group
        // inserts.
        database.execSQL("CREATE TABLE IF NOT EXISTS grouptalk (grouptag VARCHAR,chat_id VARCHAR,user_id VARCHAR,send_user_id VARCHAR, guest_user_id  VARCHAR,chat_content  VARCHAR,chat_photo  VARCHAR,chat_time  VARCHAR,iss_sha  VARCHAR,current_addressd  VARCHAR, iss_read  VARCHAR,chat_photo_base VARCHAR,is_send VARCHAR,picPath VARCHAR,name VARCHAR);");
    	database.execSQL("CREATE TABLE IF NOT EXISTS phonefriend (id	 VARCHAR,phone VARCHAR, user_id VARCHAR,name VARCHAR,picstr VARCHAR,sex VARCHAR,strid VARCHAR);");
    	database.execSQL("CREATE TABLE IF NOT EXISTS phonejobs (id	 VARCHAR,phone VARCHAR, jobs_id VARCHAR,name VARCHAR,address VARCHAR,user_id VARCHAR);");
        // allmessage has seven columns. The insert methods write fixed all_id and type pairs here:
        // '1' for public messages, '2' for friend suggestions, '3' for jobs, '5' for answers, and
        // a user id with type '4' for talk partners.
        database.execSQL("CREATE TABLE IF NOT EXISTS allmessage (all_id VARCHAR,all_name VARCHAR,all_pic VARCHAR,all_info VARCHAR,timestamp VARCHAR,type VARCHAR,user_id  VARCHAR);");
        // groupallmessage is allmessage plus an integer unreadcount column. The home list, the
        // unread getters and getUnreadTotal all read from this table.
        database.execSQL("CREATE TABLE IF NOT EXISTS groupallmessage (all_id VARCHAR,all_name VARCHAR,all_pic VARCHAR,all_info VARCHAR,timestamp VARCHAR,type VARCHAR,user_id VARCHAR,unreadcount INT);");
        database.execSQL("CREATE TABLE IF NOT EXISTS commessage (message_id VARCHAR,message_title VARCHAR, sendtimestamp VARCHAR,url VARCHAR,is_read VARCHAR, user_id  VARCHAR);");
    	database.execSQL("CREATE TABLE IF NOT EXISTS jobs (job_id VARCHAR,workarea VARCHAR, name VARCHAR,timestamp VARCHAR,money VARCHAR,looknumber VARCHAR, is_read VARCHAR, user_id  VARCHAR,company_name VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS comfriend (user_id VARCHAR,nick_name VARCHAR, pic_path VARCHAR,timestamp VARCHAR,is_read VARCHAR,is_friend VARCHAR, strid VARCHAR,content VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS talkpeople (user_id VARCHAR,nick_name VARCHAR, pic_path VARCHAR,timestamp VARCHAR,talkinfo VARCHAR,is_read VARCHAR, strid VARCHAR);");
        database.execSQL("CREATE TABLE IF NOT EXISTS friend (userId VARCHAR,phone VARCHAR, hometown VARCHAR,sex VARCHAR,birthday VARCHAR,nickname VARCHAR,categoryids VARCHAR,liveAddress VARCHAR, company  VARCHAR,liveId VARCHAR,userTag VARCHAR,bitConsume VARCHAR,likeActoin VARCHAR, likeMusic  VARCHAR,likeEat VARCHAR,rcentConcern VARCHAR,picPath VARCHAR,onLine VARCHAR, relation  VARCHAR,distance VARCHAR,constellation VARCHAR,userService VARCHAR,firstWord VARCHAR,areaType VARCHAR,remark VARCHAR,strid VARCHAR,groupId VARCHAR);");
        // newId is unique, so a second row with the same newId fails with a constraint error
        // unless the writer replaces or ignores it.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + todayNewsTable
				+ " (_id INTEGER  PRIMARY KEY AUTOINCREMENT, newId VARCHAR unique,  newTitle VARCHAR, newDate VARCHAR,newPic VARCHAR,newUrl VARCHAR,newTamptime VARCHAR,userId VARCHAR);");

		createFictionChapterTable(database);
		// Generic cache keyed by user and flag; loadCachedContent reads the entry whose flag is
		// "7".
		database.execSQL("CREATE TABLE IF NOT EXISTS cache (_id INTEGER  PRIMARY KEY AUTOINCREMENT,userid VARCHAR, flag VARCHAR,content TEXT);");
		database.execSQL("CREATE TABLE IF NOT EXISTS askanswer (conRepId VARCHAR, commTime VARCHAR,consultingContent VARCHAR,repliesContent VARCHAR,repliesTime VARCHAR,user_id  VARCHAR,is_read VARCHAR);");
	}

    /**
     * Only adds the tables that may be missing (fictionChapter, todaynews, askanswer) with IF NOT
     * EXISTS. Nothing is dropped or altered, so existing tables keep their old shape and their
     * rows. It then resets the "loading" preference to "0".
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    	createFictionChapterTable(database);
		database.execSQL("CREATE TABLE IF NOT EXISTS " + todayNewsTable
				+ " (_id INTEGER  PRIMARY KEY AUTOINCREMENT,"
				+ "newId VARCHAR unique," + "newTitle VARCHAR,"
				+ "newDate VARCHAR," + "newPic VARCHAR," + "newUrl VARCHAR,"
				+ "newTamptime VARCHAR," + "userId VARCHAR);");
    	database.execSQL("CREATE TABLE IF NOT EXISTS askanswer (conRepId VARCHAR, commTime VARCHAR,consultingContent VARCHAR,repliesContent VARCHAR,repliesTime VARCHAR,user_id  VARCHAR,is_read VARCHAR);");
		versionPrefs = context.getSharedPreferences("version", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = versionPrefs.edit();
		editor.putString("loading", "0");
		// commit() writes synchronously, so the flag is already stored when onUpgrade returns.
		editor.commit();
	}
    
	/**
	 * Shared by onCreate and onUpgrade so both paths build the same table. chapterId is unique, so
	 * the same chapter cannot be stored twice.
	 */
	private void createFictionChapterTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS " + fictionChapterTable
				+ " (_id INTEGER  PRIMARY KEY AUTOINCREMENT," + " fictionId VARCHAR,"
				+ " fictionPic VARCHAR," + " fictionTitle VARCHAR,"
				+ " chapterId VARCHAR unique," + " chapterNo VARCHAR,"
				+ " chapterTitle VARCHAR," + " chapterPic VARCHAR,"
				+ " chapterContent VARCHAR," + " summary VARCHAR,"
				+ " readLevel VARCHAR," + " chapterUrl VARCHAR,"
				+ " timeStamp VARCHAR," + " userId VARCHAR );");
	}
    /**
     * Replaces each talk in the array with a fresh row: it deletes by chatId, then inserts with
     * iss_read '0', chat_photo_base '' and is_send '1'. Content is encoded first. Any missing JSON
     * key or SQL error rolls back the whole batch.
     */
    private  synchronized void insertUserTalks(JSONArray data) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0;i<data.length();i++){
                JSONObject  talk = data.getJSONObject(i);
                String chat_sql = "";
                chat_sql = "DELETE FROM talk WHERE chat_id=?";
                // The earlier copy is removed whichever user it belongs to, because only chat_id
                // is matched.
                db.execSQL(chat_sql, new Object[]{talk.getString("chatId")});
                String content = TextFilter.encode(talk.getString("chatContent"));
                String chatTime = talk.getString("chatTime");
                Log.e("API", "InsertUserTalkList,chatTime=" + chatTime);
                String chatId = talk.getString("chatId");
                Log.e("API", "InsertUserTalkList,chatId=" + chatId);
                chat_sql = "INSERT INTO talk VALUES (?,?,?,?,?,?,?,?,'0','','1')";
                db.execSQL(chat_sql, new Object[]{chatId, talk.getString("sendUserId"), talk.getString("guestUserId"), content, talk.getString("chatPicture"), chatTime, talk.getString("issSha"), talk.getString("currentAddress")});
            }
            db.setTransactionSuccessful();
            Log.i("zhongshanqun", "InsertUserTalkList succeeded ");
        } catch (Exception e) {
            Log.i("zhongshanqun", "InsertUserTalkList fail: "+e.getMessage());
            // The exception is rethrown instead of swallowed, so insertTalkingList sees the
            // failure and skips its own setTransactionSuccessful.
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }
    
    /**
     * Proposes the id and time for a message created locally before the server has answered. The
     * result is {id, time}.
     */
    private  synchronized  String[] getNextTalkIdAndTime(){

    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getReadableDatabase();
		String[] r = new String[2];
		try{
			// chat_time is VARCHAR, so DESC compares text. This matches chronological order only
			// while every stored time has the same fixed-width format.
			Cursor list = db.rawQuery("SELECT * FROM talk ORDER BY  chat_time DESC,chat_id  DESC", null);
			if(list.getCount()>0) {
				list.moveToFirst();
				// The newest row's chat_id plus one becomes the new id. For example, a newest
				// chat_id of "41" gives "42", and the new row reuses that row's chat_time so it
				// sorts right beside it.
				r[0] = (Integer.parseInt(list.getString(list.getColumnIndex("chat_id")))+1)+"";
				r[1] = list.getString(list.getColumnIndex("chat_time"));
			} else {
				// With an empty talk table the id is "-1" and the time is the current clock
				// formatted as yyyy-MM-dd HH:mm.
				r[0] = "-1";
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				r[1] = formatter.format(new Date());
			}
			list.close();
		} catch (Exception e) {
			// If chat_id is not numeric, parseInt throws and is only printed. The array then still
			// holds null in whichever slots were not yet set.
			e.printStackTrace();
		}
		return r;
    }
    
    /**
     * Same idea as getNextTalkIdAndTime, but for grouptalk, and used by the local group inserts.
     */
    private  synchronized  String[] getNextGroupTalkIdAndTime(){

    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getReadableDatabase();
		String[] r = new String[2];
		try{
			Cursor list = db.rawQuery("SELECT * FROM grouptalk ORDER BY  chat_time DESC,chat_id  DESC", null);
			if(list.getCount()>0) {
				list.moveToFirst();
				String chatId = list.getString(list.getColumnIndex("chat_id"));
				r[0] = (Integer.parseInt(chatId)+1) + "";
				r[1] = list.getString(list.getColumnIndex("chat_time"));
			} else {
				// Unlike the one-to-one variant, an empty table yields "-1" for both the id and
				// the time.
				r[0] = "-1";
				r[1] = "-1";
			}
			list.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
    }
    
    /**
     * Returns r plus the number of unread job rows for the current user, so callers can chain
     * counts. For example, r = 3 with 2 unread jobs returns 5. If the query fails, r comes back
     * unchanged.
     */
    public final  synchronized int getUnreadJobCount(int r) {
    	try{
			AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
			SQLiteDatabase db = areaDataSource.getWritableDatabase();
			// is_read was stored as the text '0' by insertJobs. Text column affinity turns the
			// numeric literal 0 into '0' for the comparison.
			Cursor comlist = db.rawQuery("SELECT * FROM jobs where user_id = "+ CommonUtil.getUserId(context)+ " and  is_read = 0", null);
			r += comlist.getCount();
			comlist.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return r;
    }
    
    /**
     * Reads unreadcount from the first summary row of the current user with this all_id; returns 0
     * when there is none. The caller owns db and its transaction; only the cursor is closed here.
     */
    public final int getUnreadCountByAllId(SQLiteDatabase db, String allId) {

		int unrdcount = 0;
		String sql = "user_id=? and all_id=?";
		String value[] = { CommonUtil.getUserId(context), allId };
		Cursor allmessages = db.query("groupallmessage", new String[] { "unreadcount" },
				sql , value, null, null, null);
		if (allmessages.moveToNext()) {
			unrdcount = allmessages.getInt(0);
		}
		allmessages.close();

		return unrdcount;
	}
    
    /**
     * Returns the decoded content of the current user's cache row with flag "7". It returns the
     * stored text unchanged if decoding throws, and null when no such row exists.
     */
    public final String loadCachedContent(Context mContext, SQLiteDatabase db) {
		String entity = null;
		String query = "userid=? and flag=?";
		Cursor cache = db.query("cache", null, query, new String[] { CommonUtil.getUserId(context), "7" }, null,
				null, null);
		if (cache.moveToNext()) {
			String content = cache.getString(cache.getColumnIndex("content"));
			entity = content;
			try {
				entity = TextFilter.decode(content);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cache.close();
		return entity;
	}

	/**
	 * Builds the home list from groupallmessage. Type "0", "3" and "4" rows are pinned to
	 * positions 0, 1 and 2 in that order, followed by all other rows in query order.
	 */
	public final ArrayList<QunAllMessageBean> loadMainMessages(SQLiteDatabase db) {

		// Rows come ordered by type and then newest timestamp first. Among same-type rows, the
		// pinned slot ends up with the last one read.
		Cursor allmessages = db.rawQuery("SELECT * FROM groupallmessage where user_id = "
				+ CommonUtil.getUserId(context)+" ORDER BY  type ASC,timestamp  DESC", null);

		ArrayList<QunAllMessageBean> mainBeans = new ArrayList<QunAllMessageBean>();
		QunAllMessageBean grouptalkbean = null;
		QunAllMessageBean todayheadBean = null;
		QunAllMessageBean fictionBean = null;
		while (allmessages.moveToNext()) {
			QunAllMessageBean jz = new QunAllMessageBean();
			String alllId = allmessages.getString(allmessages.getColumnIndex("all_id"));
			String allName = allmessages.getString(allmessages.getColumnIndex("all_name"));
			String allPic = CommonCTQT.normalizePicPath(allmessages.getString(allmessages.getColumnIndex("all_pic")));
			String allInfo = allmessages.getString(allmessages.getColumnIndex("all_info"));
			String type = allmessages.getString(allmessages.getColumnIndex("type"));
			// Type "2" rows are never shown on this list.
			if("2".equals(type)){
				continue;
			}
			boolean isGroupMsg = "0".equals(type);
			boolean isTodayMsg = "3".equals(type);
			boolean isFictionMsg = "4".equals(type);
			String count = allmessages.getString(allmessages.getColumnIndex("unreadcount"));
			// The badge text is capped. For example, an unreadcount of 120 becomes "99+", while 12
			// stays "12"; the numeric unreadcount is set uncapped on the next lines.
			if(Integer.valueOf(count)>=99){
				count = "99+";
			}
			jz.setAllId(alllId);
			jz.setAll_info(allInfo);
			jz.setAll_name(allName);
			jz.setAll_pic(allPic);
			jz.setCount(count);
			jz.setUnreadcount(Integer.parseInt(allmessages.getString(allmessages.getColumnIndex("unreadcount"))));
			String timestamp = allmessages.getString(allmessages.getColumnIndex("timestamp"));
			// Only the first part returned by formatTimeParts is shown. Rows without a timestamp
			// get a fixed label instead.
			if(!TextUtils.isEmpty(timestamp)){
				String[] timeArray = CommonCTQT.formatTimeParts(timestamp);
				jz.setTimestamp(timeArray[0]);
			}else{
				jz.setTimestamp("今天");
			}
			jz.setType(type);

			// The pinned types are held back here and inserted at fixed indexes after the loop, so
			// they never appear twice.
			if(isGroupMsg) {
				grouptalkbean = jz;
				Log.i("zhongshanqun","grouptalkbean: "+grouptalkbean.toString());;
				continue;
			} else if (isTodayMsg) {
				// Only the text before the fixed marker is kept as the preview for the type "3"
				// row.
				String allifo = allInfo.split("_老乡群摘要：_")[0];
				jz.setAll_info(allifo);
				todayheadBean = jz;
				Log.i("zhongshanqun", "todayheadBean: " + todayheadBean.toString());
				continue;
			}else if (isFictionMsg) {
				fictionBean = jz;
				Log.i("zhongshanqun","fictionBean: "+fictionBean.toString());;
				continue;
			}else{

				mainBeans.add(jz);
			}
			
		}
		
		allmessages.close();
		// When no type "0" row exists, a placeholder named after the current group is created so
		// the list always starts with the group entry.
		if (grouptalkbean == null) {
			grouptalkbean = new QunAllMessageBean();
			grouptalkbean.setAll_name(CommonUtil.getGroupName(context));
			grouptalkbean.setType("0");
		}
		// The inserts must stay in this order (0, then 1, then 2), because each add shifts the
		// rows after it.
		mainBeans.add(0, grouptalkbean);

		if (todayheadBean == null) {
			todayheadBean = new QunAllMessageBean();
			todayheadBean.setAll_name("每日精选");
			todayheadBean.setType("3");
		}
		mainBeans.add(1, todayheadBean);
		if (fictionBean == null) {
			fictionBean = new QunAllMessageBean();
			fictionBean.setAll_name("小说连载");
			fictionBean.setType("4");
		}
		mainBeans.add(2, fictionBean);
		Log.i("zhongshanqun","mainBeans: "+ Arrays.toString(mainBeans.toArray()));
		return mainBeans;
	}
    
    /**
     * Stores a sent message as confirmed by the server JSON. It deletes any earlier row with that
     * chatId and inserts with iss_read '1' and is_send '1'. It returns a TalkBean with the decoded
     * content.
     */
    public final  synchronized TalkBean  insertSentTalk(String bean) {
    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();
		TalkBean sendTalkBean = new TalkBean();
		db.beginTransaction();
		try {
			JSONObject talk = new JSONObject(bean.toString());
			String del_sql = "";
			del_sql = "DELETE FROM talk WHERE chat_id=?";
			db.execSQL(del_sql, new Object[]{talk.getString("chatId")});
			String content = TextFilter.encode(talk.getString("chatContent"));
			String chatTime = talk.getString("chatTime");
			Log.e("API", "InsertSendTalk,chatTime=" + chatTime);
			String chatId = talk.getString("chatId");
			Log.e("API", "InsertSendTalk,chatId=" + chatId);
			// The literals fill iss_read, chat_photo_base and is_send, in that order.
			String chat_sql = "INSERT INTO talk VALUES (?,?,?,?,?,?,?,?,'1','','1')";
			db.execSQL(chat_sql, new Object[]{chatId, talk.getString("sendUserId"), talk.getString("guestUserId"), content,
					talk.getString("chatPicture"), chatTime, talk.getString("issSha"), talk.getString("currentAddress")});
			sendTalkBean.setChatId(talk.getString("chatId"));
			try {
				content = TextFilter.decode(content);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			sendTalkBean.setChatContent(content);
			sendTalkBean.setChatPicture(talk.getString("chatPicture"));
			sendTalkBean.setChatTime(talk.getString("chatTime"));
			sendTalkBean.setCurrentAddress(talk.getString("currentAddress"));
			sendTalkBean.setGuestUserId(talk.getString("guestUserId"));
			sendTalkBean.setIssRead("1");
			sendTalkBean.setIssSha(talk.getString("issSha"));
			sendTalkBean.setSenderId(talk.getString("sendUserId"));
			sendTalkBean.setChatBasePicture("");
			Log.i("zhongshanqun", "InsertSendTalk succeeded");
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertSendTalk failed: " + e.getMessage());
		} finally {
			db.endTransaction();
		}
		return sendTalkBean;
    }
    /**
     * Writes a message the user just typed before any server reply. The id and time come from
     * getNextTalkIdAndTime, and the row is stored with is_send '2'. updateSendTalk later finds
     * this row again by that chat_id and chat_time.
     */
    public final  synchronized TalkBean  insertSentTalkLocal(String otherid_userid, String content) {
    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();
		TalkBean sendTalkBean = new TalkBean();
		db.beginTransaction();
		try {
			
			content = TextFilter.encode(content);
			// The id is read in the same transaction, just before the insert, so the new row lands
			// one above the newest existing chat_id.
			String[] x = getNextTalkIdAndTime();
			String chatTime = "";
			String chatId = "";
			chatId = x[0];
        	chatTime = x[1];
        	Log.e("API", "InsertSendTalkLocal,chatTime=" + chatTime);
			Log.e("API", "InsertSendTalkLocal,chatId=" + chatId);
        	// Picture, address and chat_photo_base are empty, iss_sha is '0' and iss_read is '1'.
        	// The final '2' is the is_send value that updateSendTalk replaces.
        	String chat_sql = "INSERT INTO talk VALUES (?,?,?,?,'',?,'0','','1','','2')";
        	db.execSQL(chat_sql, new Object[]{chatId, CommonUtil.getUserId(context), otherid_userid, content, chatTime});
			sendTalkBean.setChatId(x[0]);
			try {
				content = TextFilter.decode(content);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			sendTalkBean.setChatContent(content);
			sendTalkBean.setChatPicture("");
			sendTalkBean.setChatTime(x[1]);
			sendTalkBean.setCurrentAddress("");
			sendTalkBean.setGuestUserId(otherid_userid);
			sendTalkBean.setIssRead("1");
			sendTalkBean.setIssSha("0");
			sendTalkBean.setSenderId(CommonUtil.getUserId(context));
			sendTalkBean.setChatBasePicture("");
			sendTalkBean.setIsSend("2");
			db.setTransactionSuccessful();
			Log.i("zhongshanqun", "InsertSendTalkLocal succeeded");
        } catch (Exception e) {
            Log.i("zhongshanqun", "InsertSendTalkLocal failed: "+e.getMessage());
        } finally {
            db.endTransaction();
        }
    	
        return sendTalkBean;
    }
    /**
     * Group counterpart of insertSentTalk. user_id holds the current user and send_user_id the
     * author from the JSON. The grouptag, pic_path and name arguments fill the first and the last
     * two columns.
     */
    public final  synchronized TalkBean  insertSentGroupTalk(String bean,String name,String pic_path,String grouptag) {
    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();

		TalkBean sendTalkBean = new TalkBean();
		db.beginTransaction();
		try {
			JSONObject talk = new JSONObject(bean.toString());
			String del_sql = "";
			del_sql = "DELETE FROM grouptalk WHERE chat_id=?";
			db.execSQL(del_sql, new Object[]{talk.getString("chatId")});

			String content = TextFilter.encode(talk.getString("chatContent"));
			
        	// The literals fill iss_read '1', chat_photo_base '' and is_send '1'.
        	String chat_sql = "INSERT INTO grouptalk VALUES (?,?,?,?,?,?,?,?,?,?,'1','','1',?,?)";
        	db.execSQL(chat_sql, new Object[]{grouptag, talk.getString("chatId"), CommonUtil.getUserId(context),
        			talk.getString("sendUserId"), talk.getString("guestUserId"), content, talk.getString("chatPicture"),
        			talk.getString("chatTime"), talk.getString("issSha"), talk.getString("currentAddress"), pic_path, name});
        	
			sendTalkBean.setChatId(talk.getString("chatId"));
			
			try {
				content = TextFilter.decode(content);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			
			sendTalkBean.setName(name);
			sendTalkBean.setPicPath(pic_path);
			sendTalkBean.setChatContent(content);
			sendTalkBean.setChatPicture(talk.getString("chatPicture"));
			sendTalkBean.setChatTime(talk.getString("chatTime"));
			sendTalkBean.setCurrentAddress(talk.getString("currentAddress"));
			sendTalkBean.setGuestUserId(talk.getString("guestUserId"));
			sendTalkBean.setIssRead("1");
			sendTalkBean.setIssSha(talk.getString("issSha"));
			sendTalkBean.setSenderId(talk.getString("sendUserId"));
			sendTalkBean.setChatBasePicture("");
			Log.i("zhongshanqun", "InsertSendGroupTalk succeeded!");
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertSendGroupTalk failed!: " + e.getMessage());
		} finally {
			db.endTransaction();
		}

		return sendTalkBean;
    }
    /**
     * Settles a group message that insertGroupTalkLocal stored with is_send "2". The row is found
     * by the chatId and chatTime the caller got back from that call. No transaction is opened
     * because each branch is a single update.
     */
    public final  synchronized TalkBean  updateSentGroupTalk(String bean,String chatId,String chatTime,String otherid_userid,String content) {
    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();
		TalkBean sendTalkBean = new TalkBean();
		try {
			// An empty server reply only sets is_send to "0" and rebuilds the bean from the
			// caller's own arguments.
			if("".equals(bean)){
				ContentValues cr = new ContentValues();
				cr.put( "is_send", "0");
				db.update("grouptalk", cr, "chat_id=? and chat_time=?", new String[]{chatId, chatTime});
				sendTalkBean.setChatId(chatId);
				sendTalkBean.setChatContent(content);
				sendTalkBean.setChatPicture("");
				sendTalkBean.setChatTime(chatTime);
				sendTalkBean.setCurrentAddress("");
				sendTalkBean.setGuestUserId(otherid_userid);
				sendTalkBean.setIssRead("1");
				sendTalkBean.setIssSha("0");
				sendTalkBean.setSenderId(CommonUtil.getUserId(context));
				sendTalkBean.setChatBasePicture("");
				sendTalkBean.setIsSend("0");
			}else{
				JSONObject talk = new JSONObject(bean.toString());
				String content1 = TextFilter.encode(talk.getString("chatContent"));
				ContentValues cr = new ContentValues();
				cr.put("chat_id", talk.getString("chatId"));
				cr.put("chat_time", talk.getString("chatTime"));
				cr.put("is_send", "1");
				// With a reply, the row takes the server's chatId and chatTime, so later lookups
				// must use the new values, and is_send becomes "1".
				db.update("grouptalk", cr, "chat_id=? and chat_time=?", new String[]{chatId, chatTime});
				sendTalkBean.setChatId(talk.getString("chatId"));
				try {
					content1 = TextFilter.decode(content1);
				} catch (Throwable t) {
					t.printStackTrace();
				}
				sendTalkBean.setChatContent(content1);
				sendTalkBean.setChatPicture(talk.getString("chatPicture"));
				sendTalkBean.setChatTime(talk.getString("chatTime"));
				sendTalkBean.setCurrentAddress(talk.getString("currentAddress"));
				sendTalkBean.setGuestUserId(talk.getString("guestUserId"));
				sendTalkBean.setIssRead("1");
				sendTalkBean.setIssSha(talk.getString("issSha"));
				sendTalkBean.setSenderId(talk.getString("sendUserId"));
				sendTalkBean.setChatBasePicture("");
				sendTalkBean.setIsSend("1");
			}

			Log.i("zhongshanqun", "UpdateSendGroupTalk succeeded!");
        } catch (Exception e) {
        	Log.d("ghdebugdat", e.toString());
			Log.i("zhongshanqun", "UpdateSendGroupTalk failed!: "+e.getMessage());
        }
    	
        return sendTalkBean;
    }

    /**
     * Encodes content and writes one grouptalk row keyed by the caller's chatId and chatTime, with
     * pic_path and name as the last columns, inside its own transaction. On failure the row is
     * rolled back and the bean is still returned.
     */
    public final  synchronized TalkBean  insertSentGroupTalkLocalShareJob(String chatId,String otherid_userid,String content,String name,String pic_path,
											String chatPicture,String chatTime,String grouptag) {
    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();
		TalkBean sendTalkBean = new TalkBean();
		db.beginTransaction();
		try {
			
			content = TextFilter.encode(content);
			String[] x = getNextGroupTalkIdAndTime();
        	String chat_sql = "INSERT INTO grouptalk VALUES (?,?,?,?,?,?,'',?,?,'','1','','1',?,?)";
        	db.execSQL(chat_sql, new Object[]{grouptag, chatId, CommonUtil.getUserId(context), CommonUtil.getUserId(context),
        			otherid_userid, content, chatTime, chatPicture, pic_path, name});
			sendTalkBean.setChatId(x[0]);
			
			try {
				content = TextFilter.decode(content);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			
			sendTalkBean.setName(name);
			sendTalkBean.setPicPath(pic_path);
			sendTalkBean.setChatContent(content);
			sendTalkBean.setChatPicture("");
			sendTalkBean.setChatTime(x[1]);
			sendTalkBean.setCurrentAddress("");
			sendTalkBean.setGuestUserId(otherid_userid);
			sendTalkBean.setIssRead("1");
			sendTalkBean.setIssSha("0");
			sendTalkBean.setSenderId(CommonUtil.getUserId(context));
			sendTalkBean.setChatBasePicture("");
			sendTalkBean.setIsSend("2");
			db.setTransactionSuccessful();
			Log.i("zhongshanqun", "InsertSendGroupTalkLocal_sharejob succeeded");
        } catch (Exception e) {
            Log.i("zhongshanqun", "InsertSendGroupTalkLocal_sharejob fail: "+e.getMessage());
        } finally {
            db.endTransaction();
        }
        return sendTalkBean;
    }

    
    /**
     * Empties commessage entirely and removes the current user's type 1 row from allmessage. No
     * transaction wraps the two deletes, so an error in the second leaves the first already
     * applied.
     */
    public final void clearCommonMessages() {
		SQLiteDatabase db = this.getWritableDatabase();

		String sql;
		sql = "DELETE FROM commessage";
		db.execSQL(sql); 

		sql = "DELETE FROM allmessage where type=1 and user_id='"+ CommonUtil.getUserId(context)+"'";
		db.execSQL(sql);
	}
    
    /**
     * Writes the encoded remark onto the friend row owned by the current user (strid). The context
     * argument is used only to look up that user id.
     */
    public final void updateFriendRemark(Context context, Townsman bean) {

		String UserId = bean.getUserId();
		String remark = TextFilter.encode(bean.getRemark());

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction(); 
		try {
			ContentValues cr = new ContentValues();
			cr.put( "remark", remark);
			db.update("friend", cr, "userId=? and strid=?",
					new String[]{UserId, CommonUtil.getUserId(context)});
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		} finally {
			db.endTransaction(); 
		}
	}

	/**
	 * 根据type来清零 设置未读消息为0
	 */
	public final void resetUnreadCount(SQLiteDatabase db, String allId,
									   String type) {
		// unreadcount is written as the text "0"; the INT column affinity stores it as the integer
		// 0.
		ContentValues contentVaules = new ContentValues( );
		contentVaules.put("unreadcount", "0");
		db.update("groupallmessage", contentVaules, "user_id=? and all_id=? and type=?", new String[]{ CommonUtil.getUserId(context), allId, type });
	}
    
    /**
     * Replaces one home-page summary row and may refresh cached picture paths. Callers pass their
     * own db. When it runs inside their transaction it opens a nested one, and the receive and
     * group paths rely on it for unread badges.
     */
    public final  synchronized void insertGroupAllMessage(SQLiteDatabase db, String allId, String allName, String allPic, String allInfo, String timestamp,
			String type, int count, String othersend) {
		db.beginTransaction(); 
		try {
			String userid = CommonUtil.getUserId(context);
			// Types 0, 3, 4 and 5 keep a single row per user, so every row of that type is
			// deleted. All other types keep one row per all_id; for example, type "1" with allId
			// "1001" deletes only the (user, "1001", "1") row.
			if("0".equals(type) || "3".equals(type)|| "4".equals(type) || "5".equals(type)){
				String wher = "user_id=?  and type=?";
				String[] anna = new String[] { userid, type };
				db.delete("groupallmessage", wher, anna);
			}else{
				String wher = "user_id=? and all_id=? and type=?";
				String[] anna = new String[] { userid, allId, type };
				db.delete("groupallmessage", wher, anna);
			}

			ContentValues values = new ContentValues();
			// The group summary is always stored under all_id "0" with the current group name.
			// That is why insertGroupTalkFromJson reads the unread count with
			// getUnreadCountByAllId(db, "0").
			if("0".equals(type)){
				values.put("all_id", "0");
				values.put("all_name", CommonUtil.getGroupName(context));
				// Callers pass the message's issSha as othersend. Any value other than "0"
				// replaces the preview with a fixed share text, prefixed by the sender name for
				// the group row.
				if (!"0".equals(othersend)){
					values.put("all_info", allName+"："+"分享了一份好工作");
				}else {
					values.put("all_info", allInfo);
				}
			}else{
				// The type 3 summary also uses all_id "0" and a fixed name, and keeps allInfo as
				// given.
				if ("3".equals(type)) {
					values.put("all_id", "0");
					values.put("all_name", "每日精选");
					values.put("all_info", allInfo);
				}else {
					values.put("all_id", allId);
					values.put("all_name", allName);
					if (!"0".equals(othersend)){
						values.put("all_info", "分享了一份好工作");
					}else {
						values.put("all_info", allInfo);
					}
				}
			}
			values.put("all_pic", allPic);
			values.put("timestamp", timestamp);
			values.put("type", type);
			values.put("user_id", userid);
			// The count is stored as passed; the callers compute it, for example as the current
			// count plus one.
			values.put("unreadcount", count);

			long index = db.insert("groupallmessage", null, values);
			Log.i("zhongshanqun", "insert into homepageindex : " + index);

			// For types 0, 1 and 6 the new picture is pushed into the other store's main-page and
			// group-talk picture paths, within this same try block.
			if ("0".equals(type)||"1".equals(type)||"6".equals(type)) {//群更新	头像更换了链接
				AppDatabase.getInstance(context).updateMainPagePicPath(context, allId, allPic);
				AppDatabase.getInstance(context).updateGroupTalkPicPath(context, allId, allPic);

			}

			db.setTransactionSuccessful(); 
		} catch (Exception e) {
			Log.i("zhongshanqun", "insert into homepageindex : " + e.getMessage());
		} finally {
			db.endTransaction();
		}

	}

    
    /**
     * Replaces the current user's friend list with the given one in a single transaction. Phone
     * and remark are encoded before storage.
     */
    public final synchronized void insertFriends(List<Townsman> townsmen) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction(); 
		try {
			String sql;
			// An empty list deletes nothing, so the stored friends survive a call that brings no
			// friends.
			if(townsmen.size()>0){
				sql = "DELETE FROM friend where strid='"
						+ CommonUtil.getUserId(context) + "'";
				db.execSQL(sql);
			}
			for (int i = 0; i < townsmen.size(); i++) {
				Townsman t = townsmen.get(i);
				// The 27 placeholders follow the friend column order. The current user id goes
				// into strid, second to last, before groupId.
				sql = "INSERT INTO friend VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				db.execSQL(sql, new Object[]{t.getUserId(),
						TextFilter.encode(t.getPhone()), t.getHometown(),
						t.getSex(), t.getBirthday(),
						t.getNickname(), t.getCategoryids(),
						t.getLiveAddress(), t.getCompany(),
						t.getLiveId(), t.getUserTag(),
						t.getBitConsume(), t.getLikeActoin(),
						t.getLikeMusic(), t.getLikeEat(),
						t.getRcentConcern(), t.getPicPath(),
						t.getOnLine(), t.getRelation(),
						t.getDistance(), t.getConstellation(),
						t.getUserService(), t.getFirstWord(),
						t.getAreaType(), TextFilter.encode(t.getRemark()),
						CommonUtil.getUserId(context), t.getGroupId()});
			}
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		} finally {
			db.endTransaction(); 
		}
	}

    /**
     * Stores a batch of received one-to-one messages in one transaction and returns whether it
     * committed. The summary row (type "1") is refreshed once, from the last message, with unrdnum
     * as the badge count. chat_content is the partner name that the "VPN2KT" branch checks.
     */
    public final synchronized boolean insertReceivedTalks(String talks_receiver,
			int unrdnum, String chat_content) {
		SQLiteDatabase db = this.getWritableDatabase();

		boolean success = false;
		try {
			db.beginTransaction(); 
			
			JSONArray newtalks = new JSONArray(talks_receiver);

			String chat_sql = "";
			String del_sql = "";

			String send_userid = "";
			// kept across iterations: a message without content, picture or address reuses the previous summary
			String info = "";

			for (int i = 0; i < newtalks.length(); i++) {
				JSONObject talk = (JSONObject) newtalks.get(i);
				send_userid = talk.getString("sendUserId");
				// The preview prefers text, then a fixed picture marker, then a fixed address
				// marker.
				if (!talk.getString("chatContent").equals("")) {
					info = talk.getString("chatContent");
				} else if (!talk.getString("chatPicture").equals("")) {
					info = "[图片]";
				} else if (!talk.getString("currentAddress").equals("")) {
					info = "[地址]";
				}
				info = TextFilter.encode(info);

				String nickName = "";
				// A non-empty remark wins over the nickname for the summary name.
				if (!"".equals(talk.getString("remark"))){
					nickName=talk.getString("remark");
				}else{
					nickName=talk.getString("nickname");	
				}
				String picPath = talk.getString("picPath");
				String message = TextFilter.decode(info);
				String timestamp = talk.getString("chatTimestamp");
				String jiamiFlag = talk.getString("issSha");
				String isJiamiChat = "";
                boolean isSwitchOn = false;
                // The content is swapped only when it equals "VPN2KT" and chat_content is "小秘书".
                // Then CommonCTQT.setUnsubscribed(context, true) runs, and both the summary and the
                // stored row carry R.string.jiami_notice.
                if("VPN2KT".equals(talk.getString("chatContent"))&&chat_content.equals("小秘书")){
                    isSwitchOn = true;
                }
				isJiamiChat = isSwitchOn ? "1":"";

				if(isJiamiChat.equals("1")){
					CommonCTQT.setUnsubscribed(context,true);
					message=context.getResources().getString(R.string.jiami_notice);
				}

				// 添加对每个messsage的最后的消息 AllMessages
				if (i == newtalks.length() - 1) {
					// Only the last message in the array writes the summary, so the preview
					// reflects the newest item of the batch.
					insertGroupAllMessage(db, send_userid, nickName, picPath, message, timestamp, "1", unrdnum,jiamiFlag);
				}
				// An earlier copy (same chat_id and author) is removed first.
				del_sql = "chat_id=? and user_id=?";
				String[] anna = new String[] { talk.getString("chatId"),
						send_userid };
				// Deleting by chat_id and sender makes repeated delivery of the same message
				// idempotent.
				long indexxx = db.delete("talk", del_sql, anna);
				Log.i("zhongshanqun", "receive talk delete: " + indexxx);
				// A "kybd" message records phone-chat consent for the sender. It then writes a
				// second summary, which replaces the one just written when this is the last item,
				// because both share the sender's all_id and type "1".
				if("kybd".equals(talk.getString("chatContent"))){
					CommonCTQT.setAgreePhoneChat(context,send_userid);
					String agree = "我已经同意了你的请求，现在赶紧拨打我的电话，让我们一起热聊吧！";
					insertGroupAllMessage(db, send_userid, nickName, picPath, agree, timestamp, "1", unrdnum,jiamiFlag);
					String c = TextFilter.encode(agree);
					String user_id = CommonUtil.getUserId(context);
					if("0".equals(user_id)){
						user_id = CommonUtil.getUserId(context);
					}
					String chatTime = talk.getString("chatTime");
					Log.e("API", "InsertTalk,chatTime="+chatTime);
					// The extra row takes the next id. For example, chatId "57" gives "58"
					// (Integer plus 1 is 58, then turned into text). It is inserted with the
					// current user as guest.
					String id = Integer.valueOf(talk.getString("chatId"))+1+"";
					Log.e("API", "InsertTalk,chatId="+id);
					chat_sql = "INSERT INTO talk VALUES (?,?,?,?,?,?,?,?,'1','','1')";
					db.execSQL(chat_sql, new Object[]{id, send_userid, user_id, c, talk.getString("chatPicture"), chatTime, talk.getString("issSha"), talk.getString("currentAddress")});
				}

                // The stored row gets the same replacement text as the summary when the VPN2KT
                // condition holds; otherwise it gets the original content.
                String content = TextFilter.encode(isSwitchOn ? context.getResources().getString(R.string.jiami_notice):talk.getString("chatContent"));
				String user_id = talk
						.getString("guestUserId");
				// A guest id of "0" is stored as the current user, so loadTalks finds the row
				// under that user's id.
				if("0".equals(user_id)){
					user_id = CommonUtil.getUserId(context);
				}
				String chatTime = talk.getString("chatTime");
				Log.e("API", "InsertTalk,chatTime="+chatTime);
				String id = talk.getString("chatId");
				Log.e("API", "InsertTalk,chatId="+id);
				chat_sql = "INSERT INTO talk VALUES (?,?,?,?,?,?,?,?,'1','','1')";
				db.execSQL(chat_sql, new Object[]{id, send_userid, user_id, content, talk.getString("chatPicture"), chatTime, talk.getString("issSha"), talk.getString("currentAddress")});
				 Log.i("zhongshanqun", "InsertTalk succeeded:"+content);
			}

			success = true;
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertTalk failed " + e.getMessage());
		} finally {
			db.endTransaction(); 
		}

		return success;
	}
	/**
	 * Stores a batch of received group messages into grouptalk under the given grouptag. The
	 * picPath and name arguments are applied to every row. Returns whether the transaction
	 * committed.
	 */
	public final synchronized boolean insertReceivedGroupTalks(String talks_receiver,int unrdnum, String picPath,String name, String type, String allId, String allName, String allPic,String grouptag) {

		AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();
		db.beginTransaction(); 
		boolean success = false;
		try {
			JSONArray newtalks = new JSONArray(talks_receiver);

            String chat_sql = "";
			// kept across iterations: a message without content, picture or address reuses the previous summary
			String	info="";
			// Each iteration rewrites the summary as "name:message" with the given type and
			// unrdnum, so the row left at the end describes the last message.
			for (int i = 0; i < newtalks.length(); i++) {
				JSONObject talk = (JSONObject) newtalks.get(i);
				if (!talk.getString("chatContent").equals("")){
					info= talk.getString("chatContent");	
				}else if (!talk.getString("chatPicture").equals("")){
					info= "[图片]";	
				}else if (!talk.getString("currentAddress").equals("")){
					info= "[地址]";	
				}
				info = TextFilter.encode(info);

				// These lookups throw JSONException when the key is missing, which aborts and
				// rolls back the whole batch.
				talk.getString("sendUserId");
				talk.getString("picPath");
				String message = TextFilter.decode(info);
				String timestampt = talk.getString("chatTimestamp");
				String jiamiFlag = talk.getString("issSha");

                // Only the current user's copy of the chat_id is removed before reinsertion.
                String del_sql = "chat_id=? and user_id=?";
                String[] anna = new String[] { talk.getString("chatId"),CommonUtil.getUserId(context) };
                db.delete("grouptalk", del_sql, anna);

				String content = TextFilter.encode(talk.getString("chatContent"));
				String grouptag_sql = grouptag;
				chat_sql = "INSERT INTO grouptalk VALUES (?,?,?,?,?,?,?,?,?,?,'1','','1',?,?)";
				db.execSQL(chat_sql, new Object[]{grouptag_sql,
						talk.getString("chatId"),
						CommonUtil.getUserId(context),
						talk.getString("sendUserId"),
						talk.getString("guestUserId"),
						content,
						talk.getString("chatPicture"),
						talk.getString("chatTime"),
						talk.getString("issSha"),
						talk.getString("currentAddress"), picPath, name});

				// 添加对每个messsage的最后的消息 AllMessages
				insertGroupAllMessage(db, allId, allName, allPic,
						name + ":" + message, timestampt, type, unrdnum,jiamiFlag);
			}

			success = true;
			Log.i("zhongshanqun", "InsertGroupTalk succeeded");
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertGroupTalk failed " + e.getMessage());
		} finally {
			db.endTransaction();
		}

		return success;
	}
    
    /**
     * Writes a summary row for a message the user sent. unreadcount is always 0. The group variant
     * stores a fixed "me" prefix before the decoded text, and the rest are keyed by allId.
     */
    public final  synchronized boolean insertAllGroupMessage(String allId, String allName, String allPic, String allInfo, String timestamp, String type) {

    	SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction(); 
		boolean success = false;
		try {
			String del_sql = "";
			String chat_sql = "";
			// Type "0" ignores allId and allName and always uses all_id '0' and the current group
			// name, matching insertGroupAllMessage.
			if("0".equals(type)){
				del_sql = "DELETE FROM groupallmessage WHERE all_id='0' and user_id=? and type=?";
				db.execSQL(del_sql, new Object[]{CommonUtil.getUserId(context), type});
				chat_sql = "INSERT INTO groupallmessage VALUES ('0',?,?,?,?,?,?,0)";
				db.execSQL(chat_sql, new Object[]{CommonUtil.getGroupName(context), allPic, "我："+TextFilter.decode(allInfo), timestamp, type, CommonUtil.getUserId(context)});
			}else{
				del_sql = "DELETE FROM groupallmessage WHERE all_id=? and user_id=? and type=?";
				db.execSQL(del_sql, new Object[]{allId, CommonUtil.getUserId(context), type});
				chat_sql = "INSERT INTO groupallmessage VALUES (?,?,?,?,?,?,?,0)";
				db.execSQL(chat_sql, new Object[]{allId, allName, allPic, TextFilter.decode(allInfo), timestamp, type, CommonUtil.getUserId(context)});
			}

			Log.i("zhongshanqun", "isertinto allgroupmessage succeeded");

			success = true;
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
			Log.i("zhongshanqun", "isertinto allgroupmessage failed: "+e.getMessage());
		} finally {
			db.endTransaction(); 
		}

		return success;
	}
    
  	/**
  	 * Like insertAllGroupMessage, but stores the caller's unreadcount instead of 0, and type "0"
  	 * gets no prefix.
  	 */
  	public final  synchronized boolean insertSentTalking( String allId, String allName, String allPic, String allInfo, String timestamp, String type,int unreadcount) {

		SQLiteDatabase db = this.getWritableDatabase();

		boolean success = false;
		db.beginTransaction(); 
		try {
			String del_sql = "";
			String chat_sql = "";
			if ("0".equals(type)) {
				del_sql = "DELETE FROM groupallmessage WHERE all_id='0' and user_id=? and type=?";
				db.execSQL(del_sql, new Object[]{CommonUtil.getUserId(context), type});
				chat_sql = "INSERT INTO groupallmessage VALUES ('0',?,?,?,?,?,?,?)";
				db.execSQL(chat_sql, new Object[]{
						CommonUtil.getGroupName(context),
						allPic,
						TextFilter.decode(allInfo),
						timestamp, type,
						CommonUtil.getUserId(context),
						unreadcount});
			} else {
				del_sql = "DELETE FROM groupallmessage WHERE all_id=? and user_id=? and type=?";
				db.execSQL(del_sql, new Object[]{allId, CommonUtil.getUserId(context), type});
				chat_sql = "INSERT INTO groupallmessage VALUES (?,?,?,?,?,?,?,?)";
				// For non-group types, allInfo is stored as passed, without decoding.
				db.execSQL(chat_sql, new Object[]{allId,
						allName, allPic,
						allInfo, timestamp, type,
						CommonUtil.getUserId(context),
						unreadcount});
			}
			db.setTransactionSuccessful(); 
			success = true;
			Log.i("zhongshanqun", "InsertSendTalking succeeded");
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertSendTalking failed: "+e.getMessage());
		} finally {
			db.endTransaction(); 
		}

		return success;
	}
    
    /**
     * Appends public messages to commessage with is_read '0'. It also points the user's single
     * allmessage row for public messages (all_id '1', type '1') at the first element. Any failure
     * rolls everything back and returns false without logging.
     */
    public final  synchronized boolean insertCommMessages(JSONArray chat_receiver) {

		SQLiteDatabase db = this.getWritableDatabase();

		boolean success = false;
		db.beginTransaction(); 
		try {

			for (int i = 0; i < chat_receiver.length(); i++) {
				JSONObject talk = (JSONObject) chat_receiver.get(i);
				// Only the first element feeds the summary, so the array is expected to be newest
				// first. An empty array changes nothing and still returns true.
				if (i == 0) {
					String del_sql = "DELETE FROM allmessage WHERE all_id='1' and user_id = '" + CommonUtil.getUserId(context) + "'";
					db.execSQL(del_sql);
					String content = TextFilter.encode(talk.getString("PInforTitle"));
					String tmp_sql = "INSERT INTO allmessage VALUES ('1',?,'',?,?,'1',?)";
					db.execSQL(tmp_sql, new Object[]{TextFilter.encode("公共消息"), content, talk.getString("sendTimestamp"), CommonUtil.getUserId(context)});
				}

				String tmp_sql = "INSERT INTO commessage VALUES (?,?,?,?,'0',?)";
				db.execSQL(tmp_sql, new Object[]{
						talk.getString("PInforId"),
						talk.getString("PInforTitle"),
						talk.getString("sendTimestamp"),
						talk.getString("wapUrl"),
						CommonUtil.getUserId(context)});
			}

			success = true;
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
		return success;
	}
	/**
	 * Stores one received group message from a push JSON without its own transaction. The summary
	 * write nests its own transaction, and the delete and insert that follow run outside it.
	 */
	public final  synchronized boolean insertGroupTalkFromJson(JSONObject bean) {

		AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();

		// The badge is the stored group count plus one; for example, 4 stored gives 5. This works
		// because group summaries always live under all_id "0".
		int unrdnum = getUnreadCountByAllId(db, "0")+1;
		boolean success = false;
		try {

			String	info="";
			if (!bean.getString("chatContent").equals("")){
				info= bean.getString("chatContent");
			}else if (!bean.getString("chatPicture").equals("")){
				info= "[图片]";
			}else if (!bean.getString("currentAddress").equals("")){
				info= "[地址]";
			}
			info = TextFilter.encode(info);

			String send_userid = bean.getString("sendUserId");
			String senduser_nick = bean.getString("nickname");
			String picPath = bean.getString("picPath");
			info = TextFilter.decode(info);
			String timestamp = bean.getString("chatTimestamp");
			String jiamiFlag = bean.getString("issSha");

			insertGroupAllMessage(db,send_userid , senduser_nick, picPath,
					senduser_nick + ":" + info, timestamp, "0", unrdnum,jiamiFlag);

			String del_sql = "DELETE FROM grouptalk WHERE chat_id=?";
			db.execSQL(del_sql, new Object[]{bean.getString("chatId")});
			String content = TextFilter.encode(bean.getString("chatContent"));
			String chat_sql = "INSERT INTO grouptalk VALUES (?,?,?,?,?,?,?,?,?,?,'1','','1',?,?)";
			// The grouptag comes from CommonUtil.getPrefixedGroupId, unlike the batch path, which
			// takes it as an argument.
			db.execSQL(chat_sql, new Object[]{
					CommonUtil.getPrefixedGroupId(context),
					bean.getString("chatId"),
					CommonUtil.getUserId(context),
					bean.getString("sendUserId"),
					bean.getString("guestUserId"),
					content,
					bean.getString("chatPicture"),
					bean.getString("chatTime"),
					bean.getString("issSha"),
					bean.getString("currentAddress"),
					bean.getString("picPath"),
					bean.getString("nickname")});

			success = true;
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		}
		return success;

	}

    /**
     * Records a job whose phone number was used, replacing any earlier record for the same job,
     * and returns true on success. The two statements run without a transaction.
     */
    public final  synchronized boolean insertPhoneJob(JobsBean bean){
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			String del_sql = "";
			del_sql = "DELETE FROM phonejobs WHERE jobs_id=?";
			db.execSQL(del_sql, new Object[]{bean.getJobId()});
			String chat_sql = "INSERT INTO phonejobs VALUES (?,?,?,?,?,?)";
			// The id is the current time in milliseconds as text. getPhoneJobs orders by it and
			// derives the displayed date from it; text ordering matches numeric ordering while all
			// ids have the same number of digits.
			db.execSQL(chat_sql, new Object[]{String.valueOf(System.currentTimeMillis()), bean.getLinkphone(), bean.getJobId(), bean.getJobName(), bean.getWorkArea(), CommonUtil.getUserId(context)});
			return true;
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		}
		return false;
	}
	/**
	 * Records a contacted friend, keyed by phone: an earlier row with that phone is removed first,
	 * and the id is the insert time in milliseconds.
	 */
	public final  synchronized boolean insertPhoneFriend(Townsman bean){

		SQLiteDatabase db = this.getWritableDatabase();

		boolean success = false;
		db.beginTransaction(); 
		try {
			String del_sql = "";
			del_sql = "DELETE FROM phonefriend WHERE phone=?";
			db.execSQL(del_sql, new Object[]{bean.getPhone()});
			String chat_sql = "INSERT INTO phonefriend VALUES (?,?,?,?,?,?,?)";
			db.execSQL(chat_sql, new Object[]{String.valueOf(System.currentTimeMillis()), bean.getPhone(), bean.getUserId(), bean.getNickname(), bean.getPicPath(), bean.getSex(), CommonUtil.getUserId(context)});
			db.setTransactionSuccessful(); 
			success = true;
			Log.i("zhongshanqun", "InsertFriendPhone succeeded");
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertFriendPhone failed: "+e.getMessage());
		} finally {
			db.endTransaction(); 
		}

		return success;
	}
    
    /**
	 * 根据type来获取未读数
	 */
	public final int getUnreadCountByType(SQLiteDatabase db, String type) {

		int unrdcount = 0;
		String sql = "user_id=? and type=?";
		String value[] = { CommonUtil.getUserId(context), type };
		Cursor allmessages = db.query("groupallmessage", new String[] { "unreadcount" },
				sql, value, null, null, null);
		// Only the first matching row is read; with one summary row per type, that is the whole
		// count.
		if (allmessages.moveToNext()) {
			unrdcount = allmessages.getInt(0);
		}
		allmessages.close();

		return unrdcount;
	}


	/**
	 * Same as getUnreadCountByType, but narrowed to one all_id, for the types that keep one row
	 * per conversation.
	 */
	public final int getUnreadCountByTypeAndAllId(SQLiteDatabase db, String allId,String type) {

		int unrdcount = 0;
		String sql = "user_id=?  and type=?  and all_id=?";
		String value[] = { CommonUtil.getUserId(context), type, allId };
		Cursor allmessages = db.query("groupallmessage", new String[] { "unreadcount" },
				sql, value, null, null, null);
		if (allmessages.moveToNext()) {
			unrdcount = allmessages.getInt(0);
		}
		allmessages.close();

		return unrdcount;
	}
    
    /**
     * Returns a page of the conversation between the two users in both directions, newest first.
     * The bounds are derived from the page: sPage "2", sSize "20" gives LIMIT 20 OFFSET 20. A
     * non-numeric page or size throws NumberFormatException to the caller. Content is decoded, and
     * left encoded if decoding throws.
     */
    public final  synchronized List<TalkBean> loadTalks(String user_id, String guestUserId,String sPage, String sSize) {

		SQLiteDatabase db = this.getWritableDatabase();

		// The four bind values cover both directions, (me, them) and (them, me), so messages sent
		// and received come back in one list.
		Cursor talkresult = db
				.rawQuery(
						"SELECT * FROM talk WHERE (user_id=? and guest_user_id=?) or (user_id=? and guest_user_id=?)"
								+ " ORDER BY  chat_time DESC,chat_id  DESC LIMIT '"
								+ Integer.valueOf(sSize)
								+ "' OFFSET '"
								+ (Integer.valueOf(sPage) - 1)
								* Integer.valueOf(sSize) + "'",
						new String[]{String.valueOf(user_id), String.valueOf(guestUserId),
								String.valueOf(guestUserId), String.valueOf(user_id)});

		List<TalkBean> talkList = new ArrayList<TalkBean>();
		while (talkresult.moveToNext()) {
			TalkBean tempTalkBean = new TalkBean();
			tempTalkBean.setChatId(talkresult.getString(talkresult
					.getColumnIndex("chat_id")));
			String chatContent = talkresult.getString(talkresult
					.getColumnIndex("chat_content"));
			try {
				chatContent = TextFilter.decode(chatContent);
			} catch (Throwable t) {
				t.printStackTrace();
			}

			tempTalkBean.setChatContent(chatContent);
			tempTalkBean.setChatPicture(talkresult.getString(talkresult
					.getColumnIndex("chat_photo")));
			tempTalkBean.setChatTime(talkresult.getString(talkresult
					.getColumnIndex("chat_time")));
			// In the talk table user_id is the author, so it becomes senderId.
			tempTalkBean.setSenderId(talkresult.getString(talkresult
					.getColumnIndex("user_id")));
			tempTalkBean.setCurrentAddress(talkresult.getString(talkresult
					.getColumnIndex("current_addressd")));
			tempTalkBean.setGuestUserId(talkresult.getString(talkresult
					.getColumnIndex("guest_user_id")));
			tempTalkBean.setIssSha(talkresult.getString(talkresult
					.getColumnIndex("iss_sha")));
			tempTalkBean.setIssRead(talkresult.getString(talkresult
					.getColumnIndex("iss_read")));
			tempTalkBean.setChatBasePicture(talkresult.getString(talkresult
					.getColumnIndex("chat_photo_base")));
			tempTalkBean.setIsSend(talkresult.getString(talkresult
					.getColumnIndex("is_send")));
			talkList.add(tempTalkBean);
		}
		talkresult.close();

		return talkList;
	}
    
    /**
     * Settles a row inserted by insertSentTalkLocal with is_send "2", found by the id and time the
     * caller got back. An empty reply sets is_send "0"; a JSON reply rewrites chat_id and
     * chat_time and sets "1".
     */
    public final  synchronized TalkBean updateSendTalk(String bean,String chatId,String chatTime,String otherid_userid,String content) {

		SQLiteDatabase db = AreaDataSource.getHelper(context).getWritableDatabase();
		TalkBean sendTalkBean = new TalkBean();
		
		Log.e("API", "UpdateSendTalk,chatTime="+chatTime);
		Log.e("API", "UpdateSendTalk,chatId="+chatId);
		try {
			// The empty-reply bean is rebuilt from the arguments, so content should be the decoded
			// text the caller showed.
			if("".equals(bean)){
				ContentValues cr = new ContentValues();
				cr.put( "is_send", "0");
				db.update("talk", cr, "chat_id=? and chat_time=?",
						new String[]{chatId, chatTime});
				sendTalkBean.setChatId(chatId);
				sendTalkBean.setChatContent(content);
				sendTalkBean.setChatPicture("");
				sendTalkBean.setChatTime(chatTime);
				sendTalkBean.setCurrentAddress("");
				sendTalkBean.setGuestUserId(otherid_userid);	
				sendTalkBean.setIssRead("1");
				sendTalkBean.setIssSha("0");
				sendTalkBean.setSenderId(CommonUtil.getUserId(context));
				sendTalkBean.setChatBasePicture("");
				sendTalkBean.setIsSend("0");
			}else{
				JSONObject talk = new JSONObject(bean.toString());
				String content1 = TextFilter.encode(talk.getString("chatContent"));
				ContentValues cr = new ContentValues();
				cr.put("chat_id", talk.getString("chatId"));
				cr.put("chat_time", talk.getString("chatTime"));
				cr.put("is_send", "1");
				// Matching on both chat_id and chat_time keeps the update on the local row,
				// because a local id can equal a server id of another message.
				db.update("talk", cr, "chat_id=? and chat_time=?",
						new String[]{chatId, chatTime});
				sendTalkBean.setChatId(talk.getString("chatId"));
				try {
					content1 = TextFilter.decode(content1);
				} catch (Throwable t) {
					t.printStackTrace();
				}
				sendTalkBean.setChatContent(content1);
				sendTalkBean.setChatPicture(talk.getString("chatPicture"));
				sendTalkBean.setChatTime(talk.getString("chatTime"));
				sendTalkBean.setCurrentAddress(talk.getString("currentAddress"));
				sendTalkBean.setGuestUserId(talk.getString("guestUserId"));
				sendTalkBean.setIssRead("1");
				sendTalkBean.setIssSha(talk.getString("issSha"));
				sendTalkBean.setSenderId(talk.getString("sendUserId"));
				sendTalkBean.setChatBasePicture("");
				sendTalkBean.setIsSend("1");
			}

			Log.i("zhongshanqun", "UpdateSendTalk succeeded");
        } catch (Exception e) {
        	Log.d("ghdebugdat", e.toString());
			Log.i("zhongshanqun", "UpdateSendTalk failed: " + e.getMessage());
        }
    	
        return sendTalkBean;
    }
    
    /**
     * Marks every unread public message of the current user read.
     */
    public final void markCommMessagesRead() {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "UPDATE commessage SET is_read= '1'WHERE is_read = '0'AND  user_id = '"
				+ CommonUtil.getUserId(context)+"'";
		db.execSQL(sql);
	}
    
    /**
     * Writes the friend's encoded remark as the allmessage name for that friend's conversation,
     * keyed by the friend's user id. This matches the all_id that insertTalkingList writes.
     */
    public final void updateAllMessageName(Context context, Townsman bean) {

		String UserId = CommonUtil.getUserId(context);
		String toUserid = bean.getUserId();
		String toUsername = TextFilter.encode(bean.getRemark());

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction(); 
		try {
			ContentValues cr = new ContentValues();
			cr.put( "all_name", toUsername);
			db.update("allmessage", cr, "user_id=? and all_id=?",
					new String[]{UserId, toUserid});
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		} finally {
			db.endTransaction();
		}
	}
    
    /**
     * The second argument is matched against the user_id column, which the group inserts fill with
     * the current user, not the author.
     */
    public final  synchronized void markGroupTalksRead(String grouptag,String sender_userid) {

		SQLiteDatabase db = this.getWritableDatabase();

		String sql = "UPDATE grouptalk SET iss_read= '1'WHERE grouptag = ? AND user_id=?";
		db.execSQL(sql, new Object[]{grouptag, sender_userid});
	}
    
    /**
     * Replaces areas and towns whenever the array is non-empty. Every area needs a "list" array,
     * or the whole import rolls back.
     */
    public final  synchronized boolean insertAreas(String bean) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
		boolean success = false;
		try {
			JSONArray areas = new JSONArray(bean);
			if (areas.length() > 0) {
				String sql = "DELETE FROM areas";
				db.execSQL(sql);
				db.execSQL("DELETE FROM towns");
			}
			for (int i = 0; i < areas.length(); i++) {
				JSONObject area = (JSONObject) areas.get(i);
				String chat_sql = "INSERT INTO areas VALUES (?,?,?)";
				// fatherLevelId becomes city_id, so getAreas(cityId) returns the areas of a city.
				db.execSQL(chat_sql, new Object[]{area.getString("areaId"),
                        area.getString("fatherLevelId"),
                        area.getString("areaName")});

				JSONArray list = area.getJSONArray("list");
				for (int j = 0; j < list.length(); j++) {
					JSONObject town = (JSONObject) list.get(j);
					String tmp_sql = "INSERT INTO towns VALUES (?,?,?)";
					// A town's fatherLevelId becomes area_id, so getTowns(areaId) returns the
					// towns of an area.
					db.execSQL(tmp_sql, new Object[]{town.getString("areaId"),
                            town.getString("fatherLevelId"),
                            town.getString("areaName")});
				}
			}

			success = true;
			db.setTransactionSuccessful(); 

			Log.i("zhongshanqun", "InsertArea succeeded");
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertArea failed: "+e.getMessage());
		} finally {
			db.endTransaction(); 
		}
		return success;
	}
    
    /**
     * Appends answer records with is_read '0' and refreshes the user's allmessage row for answers
     * (all_id '5', type '5') from the first element. Failures roll back and return false without
     * logging.
     */
    public final  synchronized boolean insertAskAnswers(JSONArray chat_receiver) {

		SQLiteDatabase db = this.getWritableDatabase();
		boolean success = false;
		db.beginTransaction(); 
		try {
			for (int i = 0; i < chat_receiver.length(); i++) {
				JSONObject talk = (JSONObject) chat_receiver.get(i);
				if (i == 0) {
					String del_sql = "DELETE FROM allmessage WHERE all_id='5' and user_id = '" + CommonUtil.getUserId(context) + "'";
					db.execSQL(del_sql);
					String content = TextFilter.encode(talk.getString("consultingContent"));
					String tmp_sql = "INSERT INTO allmessage VALUES ('5',?,'',?,?,'5',?)";
					db.execSQL(tmp_sql, new Object[]{TextFilter.encode("咨询回复"), content, talk.getString("crTimestamp"), CommonUtil.getUserId(context)});
				}

				String tmp_sql = "INSERT INTO askanswer VALUES (?,?,?,?,?,?,'0')";
				db.execSQL(tmp_sql, new Object[]{
						talk.getString("conRepId"),
						talk.getString("commTime"),
						talk.getString("consultingContent"),
						talk.getString("repliesContent"),
						talk.getString("repliesTime"),
						CommonUtil.getUserId(context)});
			}
			success = true;
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
		} finally {
			db.endTransaction(); 
		}
		return success;
	}
    
    /**
     * Stores one received one-to-one message from a push JSON without its own transaction. The
     * summary is written first (type "1", keyed by the sender), and then the talk row is replaced
     * by chatId.
     */
    public final  synchronized boolean insertTalkFromJson(JSONObject bean) {

		SQLiteDatabase db = this.getWritableDatabase();

		boolean success = false;
		try {
			String	info="";
			// The badge is the sender's stored count plus one; for example, 2 becomes 3.
			int unrdnum = getUnreadCountByAllId(db, bean.getString("sendUserId"))+1;
			if (!bean.getString("chatContent").equals("")){
					info= bean.getString("chatContent");
				}else if (!bean.getString("chatPicture").equals("")){
					info= "[图片]";
				}else if (!bean.getString("currentAddress").equals("")){
					info= "[地址]";
				}
			info = TextFilter.encode(info);

			String send_userid = bean.getString("sendUserId");
			String nickName = bean.getString("nickname");
			String picPath = bean.getString("picPath");
			info = TextFilter.decode(info);
			String timestamp = bean.getString("chatTimestamp");
			String jiamiFlag = bean.getString("issSha");
			// issSha is passed as othersend, so any value other than "0" shows the fixed share
			// text instead of the content.
			insertGroupAllMessage(db,send_userid , nickName, picPath,
					info , timestamp, "1", unrdnum,jiamiFlag);

			String del_sql = "";
			del_sql = "DELETE FROM talk WHERE chat_id=?";
			db.execSQL(del_sql, new Object[]{bean.getString("chatId")});

			String content = TextFilter.encode(bean.getString("chatContent"));

			String user_id = bean.getString("guestUserId");

			// As in insertReceivedTalks, a guest of "0" means the current user.
			if("0".equals(user_id)){
				user_id = CommonUtil.getUserId(context);
			}

			String chatTime = bean.getString("chatTime");
			Log.e("API", "InserRegistertTalk,chatTime="+chatTime);
			String id = bean.getString("chatId");
			Log.e("API", "InserRegistertTalk,chatId="+id);
			String chat_sql = "INSERT INTO talk VALUES (?,?,?,?,?,?,?,?,'1','','1')";

			db.execSQL(chat_sql, new Object[]{id,
                    bean.getString("sendUserId"),
                    user_id,
                    content,
                    bean.getString("chatPicture"),
                    chatTime,
                    jiamiFlag,
                    bean.getString("currentAddress")});

			success = true;
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		}
		return success;

	}
    
    /**
     * Returns one page of a group's messages for the owner user_id, newest first. The offset is
     * (page - 1) * size, and non-numeric page or size values throw NumberFormatException.
     */
    public final  synchronized List<TalkBean> loadGroupTalks(String grouptag, String user_id,String sPage, String sSize) {

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor talkresult = db
				.rawQuery(
						"SELECT * FROM grouptalk WHERE (user_id=? and grouptag=?)"
								+ " ORDER BY  chat_time DESC,chat_id  DESC LIMIT '"
								+ Integer.valueOf(sSize)
								+ "' OFFSET '"
								+ (Integer.valueOf(sPage) - 1)
								* Integer.valueOf(sSize) + "'",
						new String[]{String.valueOf(user_id), String.valueOf(grouptag)});

		List<TalkBean> talkList = new ArrayList<TalkBean>();
		while (talkresult.moveToNext()) {
			TalkBean tempTalkBean = new TalkBean();
			tempTalkBean.setChatId(talkresult.getString(talkresult.getColumnIndex("chat_id")));
			String chatContent = talkresult.getString(talkresult.getColumnIndex("chat_content"));
			try {
				chatContent = TextFilter.decode(chatContent);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			tempTalkBean.setChatContent(chatContent);
			tempTalkBean.setChatPicture(CommonCTQT.normalizePicPath(talkresult.getString(talkresult.getColumnIndex("chat_photo"))));
			tempTalkBean.setChatTime(talkresult.getString(talkresult.getColumnIndex("chat_time")));
			// The author is taken from send_user_id; user_id in grouptalk is the local owner.
			tempTalkBean.setSenderId(talkresult.getString(talkresult.getColumnIndex("send_user_id")));
			tempTalkBean.setCurrentAddress(talkresult.getString(talkresult.getColumnIndex("current_addressd")));
			tempTalkBean.setGuestUserId(talkresult.getString(talkresult.getColumnIndex("guest_user_id")));	
			tempTalkBean.setIssSha(talkresult.getString(talkresult.getColumnIndex("iss_sha")));
			tempTalkBean.setIssRead(talkresult.getString(talkresult.getColumnIndex("iss_read")));
			tempTalkBean.setChatBasePicture(talkresult.getString(talkresult.getColumnIndex("chat_photo_base")));
			tempTalkBean.setIsSend(talkresult.getString(talkresult.getColumnIndex("is_send")));
			tempTalkBean.setName(talkresult.getString(talkresult.getColumnIndex("name")));
			tempTalkBean.setPicPath(CommonCTQT.normalizePicPath(talkresult.getString(talkresult.getColumnIndex("picPath"))));
			talkList.add(tempTalkBean);
		}
		talkresult.close();

		return talkList;
	}
    
    /**
     * Local group counterpart of insertSentTalkLocal. The id and time come from
     * getNextGroupTalkIdAndTime, or are "-1" and "-1" when the table is empty. The row is written
     * with is_send '2' until updateSentGroupTalk settles it.
     */
    public final  synchronized TalkBean  insertGroupTalkLocal(String grouptag,String otherid_userid,String content,String name,String pic_path) {

    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();

		TalkBean sendTalkBean = new TalkBean();
		db.beginTransaction();
		try {
			content = TextFilter.encode(content);
			String[] x = getNextGroupTalkIdAndTime();

			// The literals fill chat_photo '', iss_sha '0', current_addressd '', iss_read '1',
			// chat_photo_base '' and is_send '2', in column order.
			String chat_sql = "INSERT INTO grouptalk VALUES (?,?,?,?,?,?,'',?,'0','',"
		            +"'1','','2',?,?)";
			db.execSQL(chat_sql, new Object[]{grouptag,
					x[0],
					CommonUtil.getUserId(context),
					CommonUtil.getUserId(context),
					otherid_userid,
					content, x[1], pic_path, name});

			sendTalkBean.setChatId(x[0]);

			try {
				content = TextFilter.decode(content);
			} catch (Throwable t) {
				t.printStackTrace();
			}

			sendTalkBean.setName(name);
			sendTalkBean.setPicPath(pic_path);
			sendTalkBean.setChatContent(content);
			sendTalkBean.setChatPicture("");
			sendTalkBean.setChatTime(x[1]);
			sendTalkBean.setCurrentAddress("");
			sendTalkBean.setGuestUserId(otherid_userid);
			sendTalkBean.setIssRead("1");
			sendTalkBean.setIssSha("0");
			sendTalkBean.setSenderId(CommonUtil.getUserId(context));
			sendTalkBean.setChatBasePicture("");
			sendTalkBean.setIsSend("2");

			db.setTransactionSuccessful(); 
			Log.i("zhongshanqun", "insert into grouptalklocal succeeded!");
        } catch (Exception e) {
            Log.i("zhongshanqun", "insert into grouptalklocal failed!");
        } finally {
            db.endTransaction();
        }
    	 
        return sendTalkBean;
    }
    
    /**
     * Marks every unread job of the current user read.
     */
    public final void markJobsRead() {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "UPDATE jobs SET is_read= '1'WHERE is_read = '0'AND  user_id = '"
				+ CommonUtil.getUserId(context)+"'";
		db.execSQL(sql);
	}
    
    /**
     * Removes one friend from the current user's list. The friend's conversation rows and summary
     * are left in place.
     */
    public final void deleteFriend(Context context, Townsman bean) {

		String UserId = bean.getUserId();

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction(); 
		try {
			db.delete("friend", "userId=? and strid=?",
					new String[]{UserId, CommonUtil.getUserId(context)});
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		} finally {
			db.endTransaction(); 
		}
	}
    
    /**
     * Replaces the whole citys table when the array is non-empty; an empty array leaves it as it
     * was. A malformed element rolls back the deletion too.
     */
    public final  synchronized boolean insertCitys(String bean) {

		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction(); 
		boolean success = false;
		try {
			JSONArray citys = new JSONArray(bean);
			if (citys.length() > 0) {
				String sql = "DELETE FROM citys";
				db.execSQL(sql);
			}
			for (int i = 0; i < citys.length(); i++) {
				JSONObject city = (JSONObject) citys.get(i);
				String chat_sql = "INSERT INTO citys VALUES (?,?,?)";
				db.execSQL(chat_sql, new Object[]{
						city.getString("areaId"),
						city.getString("fatherLevelId"),
						city.getString("areaName")});
			}
			success = true;
			db.setTransactionSuccessful(); 
			Log.i("zhongshanqun", "InsertCity succeeded");
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertCity failed: "+e.getMessage());
		} finally {
			db.endTransaction(); 
		}
		return success;
	}
    
    /**
     * Stores friend suggestions with is_read '0' and is_friend '0'. The first element refreshes
     * the user's allmessage row for suggestions (all_id '2', type '2').
     */
    public final  synchronized boolean insertComFriends(JSONArray chat_receiver) {

		SQLiteDatabase db = this.getWritableDatabase();

		boolean success = false;
		db.beginTransaction(); 
		try {

			for (int i = 0; i < chat_receiver.length(); i++) {
				JSONObject talk = (JSONObject) chat_receiver.get(i);
				if (i == 0) {
					String del_sql = "DELETE FROM allmessage WHERE all_id='2' and user_id = '" + CommonUtil.getUserId(context) + "'";
					db.execSQL(del_sql);
					String content = TextFilter.encode(talk.getString("nickname"));
					String tmp_sql = "INSERT INTO allmessage VALUES ('2',?,'',?,?,'2',?)";
					db.execSQL(tmp_sql, new Object[]{TextFilter.encode("朋友推荐"), content, talk.getString("ftTimestamp"), CommonUtil.getUserId(context)});
				}

				String del_sql = "";
				// Deleting by the suggested user's id keeps one suggestion per person; a repeat
				// replaces the old one and resets its state.
				del_sql = "DELETE FROM comfriend WHERE user_id=?";
				db.execSQL(del_sql, new Object[]{talk.getString("userId")});

				String tmp_sql = "INSERT INTO comfriend VALUES (?,?,?,?,'0','0',?,?)";
				db.execSQL(tmp_sql, new Object[]{
						talk.getString("userId"),
						talk.getString("nickname"),
						talk.getString("picPath"),
						talk.getString("ftTimestamp"),
						CommonUtil.getUserId(context),
						talk.getString("content")});
			}

			success = true;
			db.setTransactionSuccessful(); 
		} catch (Exception e) {
		} finally {
			db.endTransaction(); 
		}
		return success;
	}
    
    /**
     * Writes one talk row under the caller's chatId and chatTime, encoding content, in its own
     * transaction. The returned bean carries the decoded text and is_send "2".
     */
    public final  synchronized TalkBean  insertSentTalkLocalShareJob(String chatId,String otherid_userid,String content,String grouptag,String chatTime) {

    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();

		TalkBean sendTalkBean = new TalkBean();
		db.beginTransaction(); 
		try {
			content = TextFilter.encode(content);
			Log.e("API", "InsertSendTalkLocal_sharejob,chatTime="+chatTime);
			Log.e("API", "InsertSendTalkLocal_sharejob,chatId="+chatId);
        	String chat_sql = "INSERT INTO talk VALUES (?,?,?,?,'',?,?,'','1','','1')";
			db.execSQL(chat_sql, new Object[]{chatId,
        			CommonUtil.getUserId(context),
        			otherid_userid,
        			content,
        			chatTime,
        			grouptag});

			sendTalkBean.setChatId(chatId);

			try {
				content = TextFilter.decode(content);
			} catch (Throwable t) {
				t.printStackTrace();
			}
			sendTalkBean.setChatContent(content);
			sendTalkBean.setChatPicture("");
			sendTalkBean.setChatTime(chatTime);
			sendTalkBean.setCurrentAddress("");
			sendTalkBean.setGuestUserId(otherid_userid);
			sendTalkBean.setIssRead("1");
			sendTalkBean.setIssSha("0");
			sendTalkBean.setSenderId(CommonUtil.getUserId(context));
			sendTalkBean.setChatBasePicture("");
			sendTalkBean.setIsSend("2");
			db.setTransactionSuccessful(); 
			Log.i("zhongshanqun", "InsertSendTalkLocal_sharejob succeeded");
        } catch (Exception e) {
            Log.i("zhongshanqun", "InsertSendTalkLocal_sharejob fail: "+e.getMessage());
        } finally {
            db.endTransaction(); 
        }
        return sendTalkBean;
    }
    
    /**
     * Marks every unread answer of the current user read.
     */
    public final void markAskAnswersRead() {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "UPDATE askanswer SET is_read= '1'WHERE is_read = '0'AND  user_id = '"
				+ CommonUtil.getUserId(context)+"'";
		db.execSQL(sql);
	}
    
    /**
     * Records a bare phone number as a contacted friend. The number doubles as the name, the user
     * id is '0', and picture and sex are empty.
     */
    public final synchronized boolean insertPhoneNumber(String phone) {

		SQLiteDatabase db = this.getWritableDatabase();
		boolean success = false;
		db.beginTransaction();
		try {
			String del_sql = "";
			del_sql = "DELETE FROM phonefriend WHERE phone=?";
			db.execSQL(del_sql, new Object[]{phone});
			String chat_sql = "INSERT INTO phonefriend VALUES (?,?,'0',?,'','',?)";
			db.execSQL(chat_sql, new Object[]{String.valueOf(System.currentTimeMillis()), phone, phone, CommonUtil.getUserId(context)});
			db.setTransactionSuccessful(); 
			success = true;
		} catch (Exception e) {
			Log.d("ghdebugdat", e.toString());
		} finally {
			db.endTransaction(); 
		}
	    return success;
	}
    
    /**
     * Stores jobs the other store does not already have. It counts them, saves that count for
     * getServerJobCountText, and refreshes the user's job summary row (all_id '3', type '3') when
     * at least one is new.
     */
    public final synchronized boolean insertJobs(JSONArray chat_receiver) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	db.beginTransaction();
    	boolean success = false;
    	try {
    		int size = chat_receiver.length();
			int serverCount =0;

			// The set holds whole JSON texts, so two identical job objects in the batch are stored
			// once.
			Set<String> resultSet = new HashSet<String>();
    		for (int i = 0; i < size; i++) {
    			JSONObject talk = (JSONObject) chat_receiver.get(i);
				boolean samejob = AppDatabase.getInstance(context).hasJob(context, talk.getString("jobId"));
				Log.i("zhongshanqun","hasSameJob "+" hasSameJob" +samejob);
				if (!samejob){
					resultSet.add(talk.toString());
				}
    			
    		}
			Iterator it = resultSet.iterator();
			while(it.hasNext()){
				serverCount ++;
				JSONObject talk =new JSONObject(it.next().toString());
				// A HashSet iterates in no fixed order, so the summary shows whichever new job
				// comes out first, not necessarily the first one in the array.
				if (serverCount == 1) {
					db.execSQL("DELETE FROM allmessage WHERE all_id='3' and user_id=?", new Object[]{CommonUtil.getUserId(context)});
					db.execSQL("INSERT INTO allmessage VALUES ('3',?,'',?,?,'3',?)", new Object[]{TextFilter.encode("招工信息"), TextFilter.encode(talk.getString("jobName")), talk.getString("beginTimestamp"), CommonUtil.getUserId(context)});
				}
				String tmp_sql = "INSERT INTO jobs VALUES (?,?,?,?,?,?,'0',?,?)";
				db.execSQL(tmp_sql, new Object[]{
						talk.getString("jobId"),
						talk.getString("workArea"),
						talk.getString("jobName"),
						talk.getString("beginTimestamp"),/* 时间 */
						talk.getString("jobPay"),
						talk.getString("browseCount"),
						CommonUtil.getUserId(context),
						talk.getString("companyName")});
			}
			Log.i("zhongshanqun","serverjobcount:"+String.valueOf(serverCount));
			// The count is saved even when it is 0, so the saved value always describes the latest
			// batch.
			CommonCTQT.saveServerJobCount(context,String.valueOf(serverCount));
    		success = true;
    		db.setTransactionSuccessful();
			
		} catch (Exception e) {
			Log.i("zhongshanqun","serverjobcount:"+e.getMessage());
		}finally{
			db.endTransaction();
		}
		return success;
    }
    
    /**
     * Marks every unread suggestion owned by the current user (strid) read.
     */
    public final void markComFriendsRead() {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "UPDATE comfriend SET is_read= '1'WHERE is_read = '0'AND  strid = '"
				+ CommonUtil.getUserId(context)+"'";
		db.execSQL(sql);
	}
    
    /**
     * Deletes every talk row where the user is either author or guest, which clears the whole
     * conversation history with that user.
     */
    public final void deleteTalks(String user_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "DELETE FROM talk WHERE user_id=? " +
                "or guest_user_id = ?";
		db.execSQL(sql, new Object[]{user_id, user_id});
	}
    
    /**
     * Imports conversation lists: one entry per partner, each with a "list" of messages. For every
     * non-empty list it replaces the partner's allmessage row (type '4') and stores the messages
     * through insertUserTalks. Everything commits or rolls back together.
     */
    public final  synchronized boolean insertTalkingList(JSONArray chat_receiver) {

		SQLiteDatabase db = this.getWritableDatabase();

		boolean success = false;
		db.beginTransaction(); 
		try {
			// kept across entries: a last message without content, picture or address reuses the previous summary
			String content = "";
			for (int i = 0; i < chat_receiver.length(); i++) {
				JSONObject talk = (JSONObject) chat_receiver.get(i);
				JSONArray list = talk.getJSONArray("list");
				// Entries with an empty list are skipped entirely and keep their existing summary
				// row.
				if (list.length() > 0) {
					String del_sql = "DELETE FROM allmessage WHERE all_id=? and user_id = ?";
					db.execSQL(del_sql, new Object[]{talk.getString("userId"), CommonUtil.getUserId(context)});
					if (!list.getJSONObject(list.length() - 1).getString("chatContent").equals("")) {
						content = list.getJSONObject(list.length() - 1).getString("chatContent");
					} else if (!list.getJSONObject(list.length() - 1).getString("chatPicture").equals("")) {
						content = "[图片]";
					} else if (!list.getJSONObject(list.length() - 1).getString("currentAddress").equals("")) {
						content = "[地址]";
					}
					content = TextFilter.encode(content);

					String nickName = "";
					nickName = talk.getString("remark");
					String nick_name = talk.getString("nickname");
					// A userService of "x" forces a fixed name. Otherwise a remark that is blank
					// after trimming falls back to the nickname.
					if ("x".equals(talk.getString("userService"))) {
						nickName = "小秘书";
					} else {
						if (nickName.trim().length() <= 0) {
							nickName = nick_name;
						}
					}
					String picPath = talk.getString("picPath");
					// With no picture path, the sex value is stored in all_pic instead.
					if ("".equals(picPath)) {
						picPath = talk.getString("sex");
					}

					String tmp_sql = "INSERT INTO allmessage VALUES (?,?,?,?,?,'4',?)";
					db.execSQL(tmp_sql, new Object[]{talk.getString("userId"), TextFilter.encode(nickName), picPath,
							content, list.getJSONObject(list.length() - 1).getString("chatTimestamp"),
							CommonUtil.getUserId(context)});

					// insertUserTalks opens a transaction nested in this one. If it fails, its
					// exception reaches this method and the outer transaction is rolled back at
					// endTransaction.
					insertUserTalks(list);

				}
			}
			success = true;
			db.setTransactionSuccessful(); 

			Log.i("zhongshanqun", "InsertTalking succeeded");
		} catch (Exception e) {
			Log.i("zhongshanqun", "InsertTalking failed: " + e.getMessage());
		} finally {
			db.endTransaction();  
		}
		return success;
	}
	/**
	 * Returns {city_id, father_id, city_name} rows. Ordering casts the id to an integer, so "9"
	 * sorts before "10"; plain text ordering would put "10" first.
	 */
	public final  List<String[]> getCitys() {

		SQLiteDatabase db = this.getWritableDatabase();

		Cursor result = db.rawQuery("SELECT * FROM citys ORDER BY cast(city_id as int) ", null);

		List<String[]> resultList = new ArrayList<String[]>();
		while (result.moveToNext()) {
			String[] array = {result.getString(result.getColumnIndex("city_id")),result.getString(result.getColumnIndex("father_id")),result.getString(result.getColumnIndex("city_name"))};
			resultList.add(array);
		}
		result.close();

		return resultList;
	}
    /**
     * Deletes one public message from commessage by id, for every user.
     */
    public final void deleteCommMessage(String message_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		String sql = "DELETE FROM commessage WHERE message_id=?";
		db.execSQL(sql, new Object[]{message_id});
	}
    /**
     * Lists the current user's phone contacts, newest record first. Date and time are derived from
     * the millisecond id written at insert time.
     */
    public final  List<Townsman> getPhoneFriends() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor result = db.rawQuery("SELECT * FROM phonefriend where strid = "+CommonUtil.getUserId(context)+"  ORDER BY  id  DESC", null);
		List<Townsman> resultList = new ArrayList<Townsman>();
		
		while (result.moveToNext()) {
			Townsman tempjobsBean = new Townsman();
			tempjobsBean.setSystemTime(result.getString( result.getColumnIndex("id")));
			tempjobsBean.setPhone(result.getString( result.getColumnIndex("phone")));
			tempjobsBean.setUserId(result.getString( result.getColumnIndex("user_id")));
			tempjobsBean.setNickname(result.getString( result.getColumnIndex("name")));
			tempjobsBean.setPicPath(result.getString( result.getColumnIndex("picstr")));
			String[] timeArray = CommonCTQT.formatTimeParts(result.getString( result.getColumnIndex("id")));
			tempjobsBean.setDate(timeArray[0]);
			tempjobsBean.setTime(timeArray[1]);
			tempjobsBean.setSex(result.getString( result.getColumnIndex("sex")));
			resultList.add(tempjobsBean);
		}
		result.close();
		
		return resultList;
	}
    /**
     * Marks as read the messages that sender_user_id sent to the current user; messages in the
     * other direction are not touched.
     */
    public final  synchronized void  markTalksRead(String sender_user_id) {
    	SQLiteDatabase db = this.getWritableDatabase();
    	
    	/* 将消息设置为已读 */
        String temp_sql = "UPDATE talk SET iss_read= '1'WHERE iss_read = '0'AND guest_user_id=? AND user_id=?";
    	db.execSQL(temp_sql, new Object[]{CommonUtil.getUserId(context), sender_user_id});
    }
    
    
    /**
     * Lists the current user's called jobs, newest first. The begin time is the date part of the
     * insert-time id, not the job's own timestamp.
     */
    public final  List<JobsBean> getPhoneJobs() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor result = db.rawQuery("SELECT * FROM phonejobs where user_id = "+CommonUtil.getUserId(context)+"  ORDER BY  id  DESC", null);
		List<JobsBean> resultList = new ArrayList<JobsBean>();
		
		while (result.moveToNext()) {
			JobsBean tempjobsBean = new JobsBean();
			tempjobsBean.setLinkphone(result.getString( result.getColumnIndex("phone")));
			tempjobsBean.setJobId(result.getString( result.getColumnIndex("jobs_id")));
			tempjobsBean.setJobName(result.getString( result.getColumnIndex("name")));
			tempjobsBean.setWorkArea(result.getString( result.getColumnIndex("address")));
			String[] timeArray = CommonCTQT.formatTimeParts(result.getString( result.getColumnIndex("id")));
			tempjobsBean.setBeginTime(timeArray[0]);
			resultList.add(tempjobsBean);
		}
		result.close();
		
		return resultList;
	}
    /**
     * is_friend moves from '0' to '1' for this suggestion; markComFriendRejected sets '2'.
     */
    public final void markComFriendAsFriend(String user_id) {
    	SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE comfriend SET is_friend= '1'WHERE user_id = ? AND  strid = ?";
    	db.execSQL(sql, new Object[]{user_id, CommonUtil.getUserId(context)});
    }
    
	/**
	 * Returns the current user's suggestions, newest first, with is_friend passed through as the
	 * relation field.
	 */
	public final List<Townsman> getComFriends() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor result = db.rawQuery("SELECT * FROM comfriend where strid = "+CommonUtil.getUserId(context)+" ORDER BY  timestamp  DESC", null);
		
		/* 将好友推荐消息设置为已读 */
        String temp_sql = "UPDATE comfriend SET is_read= '1'WHERE is_read = '0'";
    	db.execSQL(temp_sql);
    	
		List<Townsman> resultList = new ArrayList<Townsman>();
		
		while (result.moveToNext()) {
			Townsman tempcomfriendBean = new Townsman();
			tempcomfriendBean.setUserId(result.getString( result.getColumnIndex("user_id")));
			tempcomfriendBean.setNickname(result.getString( result.getColumnIndex("nick_name")));
			tempcomfriendBean.setPicPath(result.getString( result.getColumnIndex("pic_path")));
			tempcomfriendBean.setRelation(result.getString( result.getColumnIndex("is_friend")));
			tempcomfriendBean.setContent(result.getString( result.getColumnIndex("content")));
			resultList.add(tempcomfriendBean);
		}
		result.close();
		return resultList;
	}
	
	public final void markComFriendRejected(String user_id) {
    	SQLiteDatabase db = this.getWritableDatabase();
        String sql = "UPDATE comfriend SET is_friend= '2'WHERE user_id = ? AND  strid = ?";
    	db.execSQL(sql, new Object[]{user_id, CommonUtil.getUserId(context)});
    }
    
	/**
	 * Returns the current user's jobs, newest timestamp first, and also runs the update that marks
	 * jobs read.
	 */
	public final List<JobsBean> getJobs() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor result = db.rawQuery("SELECT * FROM jobs where user_id = "+CommonUtil.getUserId(context)+" ORDER BY  timestamp  DESC", null);
		db.execSQL("UPDATE jobs SET is_read= '1'WHERE is_read = '0'");
		List<JobsBean> resultList = new ArrayList<JobsBean>();
		
		while (result.moveToNext()) {
			JobsBean tempjobsBean = new JobsBean();
	        String job_id = result.getString( result.getColumnIndex("job_id"));
			tempjobsBean.setJobId(job_id);
			tempjobsBean.setWorkArea(result.getString(result.getColumnIndex("workarea")));
			tempjobsBean.setJobName(result.getString( result.getColumnIndex("name")));
			tempjobsBean.setJobPay(result.getString( result.getColumnIndex("money")));
			tempjobsBean.setBrowseCount(result.getString(result.getColumnIndex("looknumber")));
			String timestamp = result.getString( result.getColumnIndex("timestamp"));
			String[] timeArray = CommonCTQT.formatJobTime(timestamp);
			Log.i("zhongshanqun","jobbean: "+"jobId "+job_id+" _timestamp "+timestamp+"_time"+ Arrays.toString(timeArray));
			// If indexing the formatted time throws, beginTime stays unset and the job is still
			// added to the list.
			try {
				tempjobsBean.setBeginTime(timeArray[0]);
			}catch (Exception e){
				e.printStackTrace();
			}
			tempjobsBean.setCompanyName(result.getString( result.getColumnIndex("company_name")));
			resultList.add(tempjobsBean);
		}
		result.close();
		
		return resultList;
	}
	
	/**
	 * Returns {area_id, city_id, area_name} for one city, sorted numerically by area id.
	 */
	public final List<String[]> getAreas(String city_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		Cursor result = db.rawQuery("SELECT * FROM areas WHERE city_id=? ORDER BY  cast(area_id as int)", new String[]{String.valueOf(city_id)});

		List<String[]> resultList = new ArrayList<String[]>();
		while (result.moveToNext()) {
			String[] array = {result.getString(result.getColumnIndex("area_id")),result.getString(result.getColumnIndex("city_id")),result.getString(result.getColumnIndex("area_name"))};
			resultList.add(array);
		}
		result.close();
		
		return resultList;
	}
	
	/**
	 * Returns the current user's public messages, newest first, and also runs the update that
	 * marks them read.
	 */
	public final List<CommMessageBean> getCommMessages() {
		SQLiteDatabase db = this.getWritableDatabase();
		// SQLite matches column names case-insensitively, so sendTimestamp sorts on the
		// sendtimestamp column.
		Cursor result = db.rawQuery("SELECT * FROM commessage where user_id = "+ CommonUtil.getUserId(context)+" ORDER BY  sendTimestamp  DESC", null);
		
		db.execSQL("UPDATE commessage SET is_read= '1' WHERE is_read = '0'");
		
		List<CommMessageBean> resultList = new ArrayList<CommMessageBean>();
		
		while (result.moveToNext()) {
			CommMessageBean tempmessageBean = new CommMessageBean();
			tempmessageBean.setMessageId(result.getString( result.getColumnIndex("message_id")));
			tempmessageBean.setMessageName(result.getString( result.getColumnIndex("message_title")));
			tempmessageBean.setWapUrl(result.getString( result.getColumnIndex("url")));
			String[] timeArray = CommonCTQT.formatTimeParts(result.getString( result.getColumnIndex("sendtimestamp")));
			tempmessageBean.setDate(timeArray[0]);
			resultList.add(tempmessageBean);
		}
		result.close();
		return resultList;
	}
    /**
     * Returns {town_id, area_id, town_name} for one area, sorted numerically by town id.
     */
    public final List<String[]> getTowns(String area_id) {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor result = db.rawQuery("SELECT * FROM towns WHERE area_id=? ORDER BY cast(town_id as int)", new String[]{String.valueOf(area_id)});

		List<String[]> resultList = new ArrayList<String[]>();
		while (result.moveToNext()) {
			String[] array = {result.getString(result.getColumnIndex("town_id")
                    ),result.getString(result.getColumnIndex("area_id")),result.getString(result.getColumnIndex("town_name"))};
			resultList.add(array);
		}
		result.close();
		
		return resultList;
	}
    /**
     * Lists the allmessage summaries for public messages, jobs and answers (types 1, 3 and 5),
     * newest first. Each summary gets a live unread count from its own table; type 2 and 4 rows
     * are left out.
     */
    public final List<AllMessageBean> getAllMessages() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor result = db.rawQuery("SELECT * FROM allmessage where user_id = "+CommonUtil.getUserId(context)+"  and (type=1 or type=3 or type=5)  ORDER BY  timestamp  DESC", null);
		List<AllMessageBean> resultList = new ArrayList<AllMessageBean>();
		
		while (result.moveToNext()) {
			AllMessageBean tempmessageBean = new AllMessageBean();
			tempmessageBean.setAllId(result.getString( result.getColumnIndex("all_id")));
			String all_name = result.getString( result.getColumnIndex("all_name"));
			try {
				all_name = TextFilter.decode(all_name);
			}catch (Exception e){
				e.printStackTrace();
			}
			tempmessageBean.setAll_name(all_name);
			tempmessageBean.setAll_pic(result.getString( result.getColumnIndex("all_pic")));
			String all_info = result.getString( result.getColumnIndex("all_info"));
			try {
				all_info = TextFilter.decode(all_info);
			}catch (Throwable t){
				t.printStackTrace();
			}
			tempmessageBean.setAll_info(all_info);
			tempmessageBean.setTimestamp(result.getString( result.getColumnIndex("timestamp")));
			String[] timeArray = CommonCTQT.formatTimeParts(result.getString( result.getColumnIndex("timestamp")));
			tempmessageBean.setTime(timeArray[0]);
			tempmessageBean.setType(result.getString( result.getColumnIndex("type")));
			// The badge is a fresh count of unread rows in commessage (type 1), jobs (type 3) or
			// askanswer (type 5), not a stored number.
			if (result.getString( result.getColumnIndex("type")).equals("1")){
				tempmessageBean.setCount(String.valueOf(countRows(db, "SELECT * FROM commessage where user_id = "+CommonUtil.getUserId(context)+" and  is_read = 0")));
			}else if (result.getString( result.getColumnIndex("type")).equals("3")){
				tempmessageBean.setCount(String.valueOf(countRows(db, "SELECT * FROM jobs where user_id = "+CommonUtil.getUserId(context)+" and  is_read = 0")));
			}else	if (result.getString( result.getColumnIndex("type")).equals("5")){
				tempmessageBean.setCount(String.valueOf(countRows(db, "SELECT * FROM askanswer where user_id = "+CommonUtil.getUserId(context)+" and  is_read = 0")));
			}

			resultList.add(tempmessageBean);
		}
		result.close();
		
		return resultList;
	}
    /**
     * Returns the number of rows the query yields, closing its cursor.
     */
    private int countRows(SQLiteDatabase db, String sql) {
		Cursor c = db.rawQuery(sql, null);
		int n = c.getCount();
		c.close();
		return n;
	}
    /**
     * Returns every friend owned by the current user, decoding phone (falling back to the stored
     * text if decoding throws) and remark.
     */
    public final List<Townsman> getFriends() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor result = db.rawQuery("SELECT * FROM friend where strid='"+CommonUtil.getUserId(context)+"'", null);
		List<Townsman> resultList = new ArrayList<Townsman>();
		
		while (result.moveToNext()) {
			Townsman tempfriendBean = new Townsman();
			tempfriendBean.setUserId(result.getString( result.getColumnIndex("userId")));
			String phone = result.getString( result.getColumnIndex("phone"));
			try {
				phone = TextFilter.decode(phone);
			}catch (Exception e){
				e.printStackTrace();
			}
			tempfriendBean.setPhone(phone);
			tempfriendBean.setHometown(result.getString( result.getColumnIndex("hometown")));
			tempfriendBean.setSex(result.getString( result.getColumnIndex("sex")));	
			tempfriendBean.setBirthday(result.getString( result.getColumnIndex("birthday")));
			tempfriendBean.setNickname(result.getString( result.getColumnIndex("nickname")));
			tempfriendBean.setCategoryids(result.getString( result.getColumnIndex("categoryids")));
			tempfriendBean.setLiveAddress(result.getString( result.getColumnIndex("liveAddress")));	
			tempfriendBean.setCompany(result.getString( result.getColumnIndex("company")));
			tempfriendBean.setLiveId(result.getString( result.getColumnIndex("liveId")));
			tempfriendBean.setUserTag(result.getString( result.getColumnIndex("userTag")));	
			tempfriendBean.setBitConsume(result.getString( result.getColumnIndex("bitConsume")));
			tempfriendBean.setLikeActoin(result.getString( result.getColumnIndex("likeActoin")));
			tempfriendBean.setLikeMusic(result.getString( result.getColumnIndex("likeMusic")));	
			tempfriendBean.setLikeEat(result.getString( result.getColumnIndex("likeEat")));
			tempfriendBean.setRcentConcern(result.getString( result.getColumnIndex("rcentConcern")));
			tempfriendBean.setPicPath(result.getString( result.getColumnIndex("picPath")));	
			tempfriendBean.setOnLine(result.getString( result.getColumnIndex("onLine")));
			tempfriendBean.setRelation(result.getString( result.getColumnIndex("relation")));
			tempfriendBean.setDistance(result.getString( result.getColumnIndex("distance")));	
			tempfriendBean.setConstellation(result.getString( result.getColumnIndex("constellation")));
			tempfriendBean.setUserService(result.getString( result.getColumnIndex("userService")));
			tempfriendBean.setFirstWord(result.getString( result.getColumnIndex("firstWord")));	
			tempfriendBean.setAreaType(result.getString( result.getColumnIndex("areaType")));
			tempfriendBean.setRemark(TextFilter.decode(result.getString( result.getColumnIndex("remark"))));
			tempfriendBean.setGroupId(result.getString( result.getColumnIndex("groupId")));	
			resultList.add(tempfriendBean);
		}
		result.close();
		
		return resultList;
	}
    
    /**
     * Sums unreadcount across the current user's summary rows of types 0, 1, 3, 4, 5 and 6; type 2
     * is left out. For example, rows holding 3, 0 and 7 give 10.
     */
    public final synchronized int getUnreadTotal() {
    	AreaDataSource areaDataSource = AreaDataSource.getHelper(context);
		SQLiteDatabase db = areaDataSource.getWritableDatabase();

    	int unrdcount = 0;
		String sql = "user_id=? and (type=? or type=? or type=? or type=? or type=? or type=?)";
		String value[] = { CommonUtil.getUserId(context), "0", "1", "3", "4", "5", "6"};
		Cursor allmessages = db.query("groupallmessage", new String[] { "sum(unreadcount)" },
				sql, value, null, null, null);
		// An aggregate query always returns one row, so moveToNext succeeds even when no summary
		// rows match.
		if (allmessages.moveToNext()){
			unrdcount = allmessages.getInt(0);
		}
		allmessages.close();

    	return unrdcount;
    }
    /**
     * Formats the new-job count that insertJobs last saved.
     */
    public final String getServerJobCountText(){
		int count = CommonCTQT.getServerJobCount(context);
		String text = CommonCTQT.formatCount(context,count);
		return text;
	}
}
