package teltetia.qt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import teltetia.qt.bean.TalkBean;

/**
 * Chat paging and read marks of the chat screens. Group screens pass the
 * group tag and the current user id; the private chat passes the partner's id first.
 */
public abstract class ChatDbHelper extends AreaDbHelper {

	ChatDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public abstract List<TalkBean> loadTalks(String user_id, String guestUserId, String sPage, String sSize);

	public abstract List<TalkBean> loadGroupTalks(String grouptag, String user_id, String sPage, String sSize);

	public abstract void markTalksRead(String sender_user_id);

	public abstract void markGroupTalksRead(String grouptag, String sender_userid);
}
