package teltetia.qt.broadcast;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

import teltetia.qt.activity.MainActivity;
import teltetia.qt.bean.GroupBean;
import teltetia.qt.bean.TalkBean;
import teltetia.qt.bean.TalkTwoBean;
import teltetia.qt.commond.CommonCTQT;
import teltetia.qt.commond.CommonUtil;
import teltetia.qt.database.AreaDataSource;
import teltetia.qt.database.AppDatabase;
import teltetia.qt.database.QiantuDbHelper;
import teltetia.qt.net.ApiClient2;

final class MessageProcessTask implements Runnable {

	final MessageReceiver receiver;
	private final boolean isGroupMessage;
	private TalkTwoBean talkBean;
	private List talkList;
	private final String type;
	private final Context context;
	private final boolean isTextMessage;

	MessageProcessTask(MessageReceiver receiver, Context context, String type,
			boolean isTextMessage, boolean isGroupMessage) {
		this.receiver = receiver;
		this.context = context;
		this.type = type;
		this.isTextMessage = isTextMessage;
		this.isGroupMessage = isGroupMessage;

	}

	public final void run() {
		// the talks named in the push are fetched here, off the main thread
		talkBean = new ApiClient2(context).fetchTalkMessages(receiver.extraData);
		talkList = talkBean.getTalkBean();
		savInstance();
	}

	private void savInstance() {
		synchronized ("tab") {
			SQLiteDatabase db;
			QiantuDbHelper helper;
			TalkBean bean;
			String msgSenderId;
			boolean hasChatId;
			int unreadMessages;

			Log.i("zhongshanqun",
					" messagereceive multithread"
							+ Thread.currentThread().getName());
			String extraData = this.receiver.extraData;

			if (null == talkList || talkList.size() <= 0)
				return;
			bean = (TalkBean) talkList.get(0);
			msgSenderId = bean.getSenderId();
			String msgId = bean.getChatId();

			if (CommonCTQT
					.isCurrentUser(this.receiver.context, msgSenderId)) {
				Log.i("zhongshanqun", "messagereceive isself");
				return;
			}

			if (isTextMessage) {
				AppDatabase.getInstance(this.receiver.context);
				hasChatId = AppDatabase.hasChat(this.context, msgId, "3");
				if (hasChatId) {
					Log.i("zhongshanqun", "messagereceive hasChatId");
					return;
				}}
			else if (isGroupMessage) {
				AppDatabase.getInstance(this.receiver.context);
				hasChatId = AppDatabase.hasChat(this.context, msgId, "9");
				if (hasChatId) {
					Log.i("zhongshanqun", "messagereceive hasChatId");
					return;
				}}

			Log.i("zhongshanqun", "messagereceive extra:"
					+ extraData);

			String onTalkPage = receiver.preferences.getString("ontalkpage",
					"notontalkpage");
			boolean isOnPage = onTalkPage.equals(msgSenderId);
			String date;
			if (isTextMessage) {
				try {
					helper = AreaDataSource
							.getHelper(this.receiver.context);
					db = helper.getWritableDatabase();

					String senderId = bean.getSenderId();
					String senderName = bean.getName();
					String senderPic = bean.getPicPath();
					String chatContent = bean.getChatContent();
					String chatTime = bean.getChatTime();
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					date = String.valueOf(format.parse(chatTime).getTime());
					String picPath = CommonCTQT.normalizePicPath(bean
							.getPicPath());
					String name = bean.getName();
					String parseParam = talkBean.getTalkListString();

					// 不在该聊天界面时提醒并累加未读消息数
					if (!isOnPage) {
						receiver.targetActivity = MainActivity.class;
						receiver.showNotification(context,
								type,
								"聊天消息提醒", "您有新的聊天信息，请点击查看",
								receiver.targetActivity);
						int unreadCount;
						unreadCount = helper.getUnreadCountByAllId(
								db, senderId);
						unreadCount++;
						helper.insertReceivedTalks(parseParam,unreadCount, name);
					} else {
						helper.insertReceivedTalks(parseParam,0, name);
						Intent mintent = new Intent(
								"teltetia.qt.activity.action.talk");
						mintent.setPackage(context.getPackageName());
						mintent.putExtra(JPushInterface.EXTRA_EXTRA,
								extraData);
						context.sendBroadcast(mintent);
					}
					Intent mintent = new Intent(
							"teltetia.qt.activity.action.main");
					context.sendBroadcast(mintent);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Intent mintent = new Intent(
						"teltetia.qt.activity.action.count");
				mintent.putExtra("tab", 0);
				context.sendBroadcast(mintent);

			}
			boolean isGroupPage = CommonCTQT
					.isGroupPage(receiver.context);
			if (isGroupMessage) {
				String groupIconPath = null;
				String groupName = null;
				String groupId = null;
				String chatType = "0";
				String channel = null;
				try {
					JSONObject jsonObject = new JSONObject(
							extraData);
					String username = CommonUtil
							.getGroupId(this.receiver.context);
					String groupJson = jsonObject.getString("msg");
					if (TextUtils.isEmpty("您有新的群聊信息，请点击查看".trim())) {
						Log.i("zhongshanqun", "messagereceive msg empty: "
								);
						return;
					}
					Gson gson = new Gson();
					GroupBean groupBean = (GroupBean) gson.fromJson(groupJson,
							new GroupBeanTypeToken(this.receiver).getType());
					groupId = groupBean.getGroupId();
					receiver.ringBell = !CommonCTQT
							.isGroupMuted(
									this.receiver.context, groupId);
					Log.i("zhongshanqun", "messagereceive groupid: "
							+ groupId +" ringbell: "+this.receiver.ringBell);
					// 判断群聊groupid是否为空
					if (TextUtils.isEmpty(groupId.trim())) {
						Log.i("zhongshanqun", "messagereceive groupId empty: "
								);
						return;
					}
					groupName = groupBean.getGroupName();
					groupIconPath = groupBean.getPicPath();
					channel = "laoxiangqun" + groupId;
					if (username.equals(groupId)) {
						chatType = "0";
					} else {
						chatType = "6";

					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					helper = AreaDataSource
							.getHelper(this.receiver.context);
					db = helper.getWritableDatabase();

					if (isGroupPage) {
						Intent mintent = new Intent(
								"teltetia.qt.activity.action.groupchat");
						mintent.setPackage(context.getPackageName());
						mintent.putExtra(JPushInterface.EXTRA_EXTRA,
								extraData);
						context.sendBroadcast(mintent);
						unreadMessages = 0;
					} else {
						receiver.targetActivity = MainActivity.class;
						receiver.showNotification(
								this.receiver.context, type, "聊天消息提醒",
								"您有新的群聊信息，请点击查看",
								receiver.targetActivity);
						if ("6".equals(chatType)) {
							bean.getChatTimestamp();
							unreadMessages = helper
									.getUnreadCountByTypeAndAllId(db,
											groupId, chatType);
							unreadMessages++;
						} else if ("0".equals(chatType)) {
							bean.getChatTimestamp();
							unreadMessages = helper.getUnreadCountByType(db,
									chatType);
							unreadMessages++;
						} else {
							unreadMessages = 0;
						}
					}
					bean.getSenderId();
					String senderName = bean.getName();
					String chatContent = bean.getChatContent();
					String sendfulltalk = senderName + ":" + chatContent;
					bean.getPicPath();
					String chatTime = bean.getChatTime();
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					date = String.valueOf(format.parse(chatTime).getTime());
					String parseParam = talkBean.getTalkListString();

					String picPath = bean.getPicPath();
					Log.i("zhongshanqun", " picPath isGroupTalk before: "
							+ picPath);
					picPath = CommonCTQT.normalizePicPath(picPath);
					Log.i("zhongshanqun", " picPath isGroupTalk after: "
							+ picPath);
					String name = bean.getName();
					if (TextUtils.isEmpty("")) {
					} else {
						name = "";
					}
					
					helper.insertReceivedGroupTalks(parseParam, unreadMessages,
								picPath, name, chatType, groupId, groupName,
								groupIconPath, channel);
					
					Intent mintent = new Intent(
							"teltetia.qt.activity.action.main");
					mintent.putExtra(JPushInterface.EXTRA_EXTRA,
							extraData);
					mintent.setPackage(this.receiver.context.getPackageName());
					this.receiver.context.sendBroadcast(mintent);

					mintent = new Intent(
							"teltetia.qt.activity.action.count");
					mintent.putExtra("tab", 0);
					this.receiver.context.sendBroadcast(mintent);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}

		}
	}
}
