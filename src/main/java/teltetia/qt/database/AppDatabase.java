/*
 * Wraps one writable SQLite database, opened through AreaDataSource's helper, and offers static
 * reads and writes over the todaynews, fictionChapter, groupallmessage, grouptalk, talk, jobs and
 * friend tables. Most methods also bind or store the current user id from CommonUtil, which keeps
 * each user's rows apart. Writes that open a transaction commit only when setTransactionSuccessful
 * ran before endTransaction. The database field is static and is set only by the private
 * constructor, so getInstance must run before any static method; until then db is null.
 */
package teltetia.qt.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import teltetia.qt.bean.ChapterVo;
import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.TodayNewsBean;
import teltetia.qt.bean.Townsman;
import teltetia.qt.commond.CommonUtil;

/**
 * sql execute base module,
 * provide insert,delete,update api call
 */
public final class AppDatabase{
	
	/**
	 * Shared by every static and instance method; it is assigned once, when getInstance first
	 * builds the instance.
	 */
	private static SQLiteDatabase db;
	private static AppDatabase instance;
	
	private AppDatabase(Context context){
		
		db = AreaDataSource.getHelper(context).getWritableDatabase();
	}
 
	/**
	 * Renames the current user's entry whose all_id matches and returns the number of rows
	 * changed, which is 0 when no row matches.
	 */
	public static int updateGroupAllName(Context context,String allId,String allName) {
		
		String[] whereArgs ={allId,CommonUtil.getUserId(context)};
		
		ContentValues values = new ContentValues();
		values.put("all_name",allName);

		int updateCount = db.update("groupallmessage",values,"all_id=? and user_id=?",whereArgs);
		
		Log.i("zhongshanqun","updateGroupAllName: "+updateCount);
		
		return updateCount;
	}

	/**
	 * Returns rows newest first by newTamptime, for every user. The list stays null rather than
	 * empty when the table has no rows.
	 */
	public static ArrayList<TodayNewsBean> getTodayNews() {
		
		ArrayList<TodayNewsBean> list = null;
		
		Cursor cursor = db.query("todaynews",null,null,null,null,null,"newTamptime desc");
		
		while(cursor.moveToNext()){
			
			if(null == list){
				
				list = new ArrayList<TodayNewsBean>();
			}
			
			TodayNewsBean bean = new TodayNewsBean();
			
			bean.setNewDate(cursor.getString(cursor.getColumnIndex("newDate")));
			bean.setNewId(cursor.getString(cursor.getColumnIndex("newId")));
			bean.setNewPic(cursor.getString(cursor.getColumnIndex("newPic")));
			bean.setNewTimestamp(cursor.getString(cursor.getColumnIndex("newTamptime")));
			
			String title = cursor.getString(cursor.getColumnIndex("newTitle"));
			
			//stored title is "title + separator + summary"
			String[] titleArray = title.split("_老乡群摘要：_");
			// Splitting "A" + separator + "B" gives title A and summary B. A title without the
			// separator yields one part, so the title doubles as the summary. A title holding the
			// separator twice yields three parts, which also falls back to the title.
			bean.setNewTitle(titleArray[0]);
			if(titleArray.length == 2){
				
				bean.setSummary(titleArray[1]);
			}else{
				
				bean.setSummary(titleArray[0]);
			}
			bean.setNewUrl(cursor.getString(cursor.getColumnIndex("newUrl")));
			
			list.add(bean);
		}
		
		cursor.close();
		
		return list;
	}

	/**
	 * The first call creates the instance, which opens the writable database; later calls return
	 * the same object and ignore their context.
	 */
	public static AppDatabase getInstance(Context context){

		if(instance == null){
			instance = new AppDatabase(context);
		}
		return instance;
	}

	/**
	 * Zeroes the unread count on the current user's type 0 row for this group id.
	 */
	public static void clearGroupTalkUnread(Context context, String groupId) {

		ContentValues values = new ContentValues();
		int count = 0;
		values.put("unreadcount",count);
		String[] whereArgs ={CommonUtil.getUserId(context),"0",groupId};
		
		int setcount = db.update("groupallmessage",values,"user_id=? and type=? and all_id=?",whereArgs);
			
		Log.i("zhongshanqun","setGroupTalkUnread0:"+setcount);
	}

	/**
	 * Every field is read before inserting, so a missing JSON key throws before db.insert and
	 * nothing is stored; the finally block still ends the transaction. The title is saved with the
	 * separator and summary appended, which getTodayNews splits apart again.
	 */
	public static void insertTodayNews(Context context,JSONObject data) {
		
		try {
			
			db.beginTransaction();
			
				ContentValues values = new ContentValues();
				values.put("newDate",data.getString("newDate"));
				values.put("newId",data.getString("newId"));
				values.put("newPic",data.getString("newPic"));
				values.put("newTamptime",data.getString("newTamptime"));
				
				String summary = data.getString("summary");
				String newTitle = data.getString("newTitle");
				values.put("newTitle",newTitle + "_老乡群摘要：_" + summary);
				values.put("newUrl",data.getString("newUrl"));
				values.put("userId",CommonUtil.getUserId(context));
				
				long value = db.insert("todaynews",null,values);
				
				Log.i("zhongshanqun","inserttodaynews :"+value);

		} catch (JSONException e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}

	/**
	 * Copies every ChapterVo field plus the current user id into one row. Any exception skips
	 * setTransactionSuccessful, so endTransaction rolls the insert back.
	 */
	public static void insertFictionChapter(Context context, ChapterVo data) {
		
		db.beginTransaction();
		try {
			
				ContentValues values = new ContentValues();
				values.put("fictionPic",data.getFictionPic());
				values.put("fictionTitle",data.getFictionTitle());
				values.put("fictionId",data.getFictionId());
				values.put("chapterId",data.getChapterId());
				values.put("chapterNo",data.getChapterNo());
				values.put("chapterTitle",data.getChapterTitle());
				values.put("chapterPic",data.getChapterPic());
				values.put("chapterContent",data.getChapterContent());
				values.put("summary",data.getSummary());
				values.put("chapterUrl",data.getChapterUrl());
				values.put("timeStamp",data.getTimeStamp());
				values.put("readLevel",data.getReadLevel());
				values.put("userId",CommonUtil.getUserId(context));

				db.insert("fictionChapter",null,values);
				
			
			db.setTransactionSuccessful();

		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}

	/**
	 * @param context pass application context
	 * @param group   init group talk listeditem data 
	 */
	public static void replaceGroupMessage(Context context, GroupBean group){
		
		// Delete and insert share one transaction, so an exception between them rolls back the
		// delete and the old row survives. On success, one fresh row for this group and user
		// remains, with type 6, unread count 0 and the default info text.
		db.beginTransaction();
		try {
			
			//remove duplicate
			String[] wherrArgs = {group.getGroupId(),CommonUtil.getUserId(context)};
			
			db.delete("groupallmessage","all_id=? and user_id=?",wherrArgs);

			ContentValues values = new ContentValues();
			values.put("all_pic",group.getPicPath());
			values.put("all_name",group.getGroupName());
			values.put("timestamp",System.currentTimeMillis()+"");
			values.put("type","6");
			values.put("user_id",CommonUtil.getUserId(context));
			values.put("unreadcount","0");
			values.put("all_info","开始和小伙伴们畅聊吧");
			values.put("all_id",group.getGroupId());//group id
			
			db.insert("groupallmessage",null,values);
			
			db.setTransactionSuccessful();

		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}


	/**
	 * Reads every stored chapterNo for this fiction, for any user, and returns true once any of
	 * them is at least the requested number. For example, stored 3 and 5 with a request of 4 gives
	 * true, while stored 3 alone gives false. No rows returns false. A chapterNo that is not an
	 * integer makes Integer.valueOf throw NumberFormatException.
	 */
	public static boolean hasChapter(String fictionId,String chapterNo){
		
		String[] whereArgs = {fictionId};
		String[] columns = {"chapterNo"};
		
		Cursor cursor = db.query("fictionChapter",columns,"fictionId=?",whereArgs,null,null,null);

		int inchapterNo = 0;
		boolean hasChapter = false;
		Log.i("zhongshanqun","hasChapter: query count "+cursor.getCount() + " inchapterNo: "+chapterNo);
		
		while(cursor.moveToNext()){

			//get fiction chapter
			inchapterNo = cursor.getInt(0);
			
			Log.i("zhongshanqun","hasChapter: datachapterNo "+inchapterNo + " inchapterNo: "+chapterNo);
			
			if(inchapterNo >= Integer.valueOf(chapterNo)){
				
				//a stored chapter reaches the requested chapter number
				hasChapter = true;
			}
		}
		cursor.close();
		return hasChapter;
	}

	/**
	 * Maps fiction rows onto TodayNewsBean, newest timeStamp first, and returns null when there
	 * are no rows.
	 */
	public static ArrayList<TodayNewsBean> getFictionChapters(){
		
		ArrayList<TodayNewsBean> list = null;
		
		Cursor cursor = db.query("fictionChapter",null,null,null,null,null,"timeStamp desc");
		
		while(cursor.moveToNext()){
			
			if(null == list){
				
				list = new ArrayList<TodayNewsBean>();
			}
			
			//today news and fiction use the same object
			TodayNewsBean bean = new TodayNewsBean();

			String timeStamp = cursor.getString(cursor.getColumnIndex("timeStamp"));
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// timeStamp must be a numeric string of epoch milliseconds, since Long.valueOf throws
			// on anything else. The yyyy-MM-dd formatter renders it in the device's default time
			// zone.
			bean.setNewDate(sdf.format(Long.valueOf(timeStamp)));
			bean.setNewId(cursor.getString(cursor.getColumnIndex("fictionId")));
			bean.setNewPic(cursor.getString(cursor.getColumnIndex("fictionPic")));
			bean.setNewTimestamp(timeStamp);
			bean.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
			bean.setNewUrl(cursor.getString(cursor.getColumnIndex("chapterUrl")));

			
			// The chapter number is wrapped in fixed characters before and after it, then joined
			// to the chapter title to form the source field. The fiction title becomes the bean
			// title.
			String chapterNo = "第"+cursor.getString(cursor.getColumnIndex("chapterNo"))+"章:";
			String chapterTitle = cursor.getString(cursor.getColumnIndex("chapterTitle"));
			bean.setNewTitle(cursor.getString(cursor.getColumnIndex("fictionTitle")));
			bean.setNewSource(chapterNo+chapterTitle);
			
			
			list.add(bean);
		}
		
		cursor.close();
		
		return list;
	}

	/**
	 * Zeroes the unread count on all of the current user's type 3 rows.
	 */
	public static void clearTodayHeadUnread(Context context) {

		ContentValues values = new ContentValues();
		int count = 0;
		values.put("unreadcount",count);
		String[] whereArgs ={CommonUtil.getUserId(context),"3"};
		
		int setcount = db.update("groupallmessage",values,"user_id=? and type=?",whereArgs);
			
		Log.i("zhongshanqun","today head setunread0:"+setcount);
	}

	/**
	 * Zeroes the unread count on the current user's type 1 row whose all_id is the guest's id.
	 */
	public static void clearTalkUnread(Context context, String guestUserId) {

		ContentValues values = new ContentValues();
		int count = 0;
		values.put("unreadcount",count);
		String[] whereArgs ={CommonUtil.getUserId(context),guestUserId,"1"};
		
		int setcount = db.update("groupallmessage",values,"user_id=? and all_id=? and type=?",whereArgs);
			
		Log.i("zhongshanqun","setTalkUnread0:"+setcount);
	}

	/**
	 * Counts every row in todaynews across all users; the ordering has no effect on the count.
	 */
	public static int getTodayNewsCount() {
		
		Cursor cursor = db.query("todaynews",null,null,null,null,null,"newTamptime desc");
		
		int count = cursor.getCount();
		cursor.close();
		
		return count;
	}

	/**
	 * Zeroes the unread count on all of the current user's type 4 rows.
	 */
	public static void clearFictionUnread(Context context) {

		ContentValues values = new ContentValues();
		int count = 0;
		values.put("unreadcount",count);
		String[] whereArgs ={CommonUtil.getUserId(context),"4"};
		
		int setcount = db.update("groupallmessage",values,"user_id=? and type=?",whereArgs);
			
		Log.i("zhongshanqun","fiction setunread0:"+setcount);
	}

	/**
	 * Returns true when the jobs table holds at least one row for this user and job id.
	 */
	public static boolean hasJob(Context context, String jobId) {
		
		String[] whereArgs = {CommonUtil.getUserId(context),jobId};
		
		Cursor cursor = db.query("jobs",null,"user_id=? and job_id=?",whereArgs,null,null,null);

		boolean hasJob = cursor.getCount() > 0;
		cursor.close();
		return hasJob;
	}

	/**
	 * Returns only the first row by newTamptime descending, or null on an empty table. Unlike
	 * getTodayNews, the title is not split, so it still carries the separator and summary.
	 */
	public static TodayNewsBean getLatestTodayNews() {
		
		TodayNewsBean bean = null;
		
		Cursor cursor = db.query("todaynews",null,null,null,null,null,"newTamptime desc");
		
		while(cursor.moveToNext()){

			bean = new TodayNewsBean();

			bean.setNewDate(cursor.getString(cursor.getColumnIndex("newDate")));
			bean.setNewId(cursor.getString(cursor.getColumnIndex("newId")));
			bean.setNewPic(cursor.getString(cursor.getColumnIndex("newPic")));
			bean.setNewTimestamp(cursor.getString(cursor.getColumnIndex("newTamptime")));
			bean.setNewTitle(cursor.getString(cursor.getColumnIndex("newTitle")));
			bean.setNewUrl(cursor.getString(cursor.getColumnIndex("newUrl")));
			break;
		}
		
		cursor.close();
		
		return bean;
	}

	/**
	 * Runs two separate transactions. First it deletes the chat rows tagged with the fixed prefix
	 * plus the group id; then it resets the group entry's info text. A failure in the second
	 * transaction leaves the first one committed.
	 */
	public static void clearGroupChat(Context context, String groupId) {
		
		//remove all group chat messages of this group for the current user
		String talkGroupTag = "laoxiangqun"+groupId;
		db.beginTransaction();
		try {
			
			String[] whereArgs = {talkGroupTag,CommonUtil.getUserId(context)};
			
			int count = db.delete("grouptalk","grouptag=? and user_id=?",whereArgs);
			
			db.setTransactionSuccessful();
		
		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
		
		//change all_info to hint words
		db.beginTransaction();
		try {

			String[] whereArgs = {groupId,CommonUtil.getUserId(context)};
			
			ContentValues values = new ContentValues();
			values.put("all_info","开始和小伙伴们畅聊吧");
			
			int count = db.update("groupallmessage", values, "all_id=? and user_id=?", whereArgs);
			
			db.setTransactionSuccessful();
		
		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}

	/**
	 * Type 9 searches grouptalk by owner user_id. Type 3 searches talk where the current user is
	 * guest_user_id. Any other type, including null, returns false without running a query.
	 */
	public static boolean hasChat(Context context, String chatId,String talkType) {
	
		boolean hasChat = false;
		
		if("9".equals(talkType)){
			
			//query group user talk messages that whether exists chatId
			String[] whereArgs = {chatId,CommonUtil.getUserId(context)};
			
			Cursor cursor = db.query("grouptalk",null,"chat_id=? and user_id=?",whereArgs,null,null,null);

			if(cursor.getCount() > 0){
				
				hasChat = true;
			}
			cursor.close();
			
		}else if("3".equals(talkType)){
			
			//query user talk messages that whether exists chatId
			String[] whereArgs = {chatId,CommonUtil.getUserId(context)};
			
			Cursor cursor = db.query("talk",null,"chat_id=? and guest_user_id=?",whereArgs,null,null,null);

			if(cursor.getCount() > 0){
				
				hasChat = true;
			}
			cursor.close();
		}
		
		Log.i("zhongshanqun","getchatid:"+chatId+"_"+hasChat);
		
		return hasChat;
	}

	public static void deleteGroupMessage(Context context, String groupId) {
		
		//remove the group entry of the current user
		db.beginTransaction();
		try {
			
			String[] whereArgs = {groupId,CommonUtil.getUserId(context)};
			
			db.delete("groupallmessage","all_id=? and user_id=?",whereArgs);
			
			db.setTransactionSuccessful();
		
		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}

	/**
	 * This delete is limited to the current user through the userId column, whereas hasChapter
	 * reads chapters for all users.
	 */
	public static void deleteFictionChapters(Context context, String fictionId) {
		
		//remove all stored chapters of this fiction for the current user
		db.beginTransaction();
		try {
			
			String[] whereArgs = {fictionId,CommonUtil.getUserId(context)};
			
			int count = db.delete("fictionChapter","fictionId=? and userId=?",whereArgs);
			Log.i("zhongshanqun","deleteFictionData: "+count+" fictionid: "+fictionId);
			db.setTransactionSuccessful();
		
		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}

	/**
	 * Binds the two ids in both orders, so messages are deleted whichever side is stored as
	 * user_id.
	 */
	public static void deleteTalk(Context context, String guestUserId) {
		
		//remove all detail chat messages between the current user and the guest
		db.beginTransaction();
		try {
			
			String userId = CommonUtil.getUserId(context);
			
			//clear all user_id,guest_user_id talk messages
			String[] whereArgs1 = {guestUserId,userId,userId,guestUserId};
			
			int count = db.delete("talk","(user_id=? and guest_user_id=?) or (user_id=? and guest_user_id=?)",whereArgs1);
			
			db.setTransactionSuccessful();
		
		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
		
	}

	/**
	 * synchronized locks only this instance, and only the instance methods take that lock. The
	 * strid column receives the current user's id, while userId receives the friend's id.
	 */
	public synchronized void saveFriend(Context context, Townsman friend) {
		
		db.beginTransaction();

		try {
			
			String userId = CommonUtil.getUserId(context);
			 
			ContentValues values = new ContentValues();
			
			values.put("strid", userId);
			values.put("userId", friend.getUserId());
			values.put("hometown", friend.getHometown());
			values.put("sex", friend.getSex());
			values.put("birthday", friend.getBirthday());
			values.put("categoryids", friend.getCategoryids());
			values.put("liveAddress", friend.getLiveAddress());
			values.put("company", friend.getCompany());
			values.put("liveId", friend.getLiveId());
			values.put("userTag", friend.getUserTag());
			
			values.put("bitConsume", friend.getBitConsume());
			values.put("likeActoin", friend.getLikeActoin());
			values.put("likeMusic", friend.getLikeMusic());
			values.put("likeEat", friend.getLikeEat());
			values.put("rcentConcern", friend.getRcentConcern());
			values.put("picPath", friend.getPicPath());
			values.put("onLine", friend.getOnLine());
			values.put("relation", friend.getRelation());
			values.put("distance", friend.getDistance());
			values.put("constellation", friend.getConstellation());
			
			values.put("phone", friend.getPhone());
			values.put("userService", friend.getUserService());
			values.put("firstWord", friend.getFirstWord());
			values.put("areaType", friend.getAreaType());
			values.put("nickname", friend.getNickname());
			values.put("remark", friend.getRemark());

			db.insert("friend", null, values);

			db.setTransactionSuccessful();

		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}

	/**
	 * Points the current user's entry for allId at the new picture path; the trailing space in the
	 * where clause does not change matching.
	 */
	public synchronized void updateMainPagePicPath(Context context,String allId, String picPath) {

		db.beginTransaction();
		try {
			
			String userId = CommonUtil.getUserId(context);

			//updatepicpath
			ContentValues values = new ContentValues();
	        values.put("all_pic", picPath);

	        //update mainpage user img path
	        String[] talkWhereArgs = {allId,userId};
	        int count = db.update("groupallmessage", values, "all_id=? and user_id=? ", talkWhereArgs);

	        db.setTransactionSuccessful();
	        
	        Log.i("zhongshanqun","updateMainPagePicPath: "+count);
		
		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}

	/**
	 * Rewrites picPath on every grouptalk row this user holds from the given sender, so all stored
	 * messages from that sender carry the new path.
	 */
	public synchronized void updateGroupTalkPicPath(Context context,String sendUserId, String picPath) {

		db.beginTransaction();
		try {
			
			String userId = CommonUtil.getUserId(context);

			//updatepicpath
			ContentValues values = new ContentValues();
	        values.put("picPath", picPath);

	        //update detail talk user img path
	        String[] talkWhereArgs = {sendUserId,userId};
	        int count = db.update("grouptalk", values, "send_user_id=? and user_id=? ", talkWhereArgs);

	        db.setTransactionSuccessful();
	        
	        Log.i("zhongshanqun","updateGroupTalkPagePicPath: "+count);
		
		} catch (Exception e) {
			
			e.printStackTrace();
		
		} finally {
			
			db.endTransaction();
		}
	}


}
