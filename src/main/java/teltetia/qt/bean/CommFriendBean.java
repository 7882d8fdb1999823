/*
 * Holds a friend entry's timestamp, user ID, nickname and picture path as serializable strings
 * behind plain accessors.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class CommFriendBean implements Serializable {

	private String ftTimestamp;// 时间戳|
	private String userId; // 用户标识|
	private String nickname;// 昵称|
	private String picPath;// 图片路径|

	public String getFtTimestamp() {
		return ftTimestamp;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getUserId() {
		return userId;
	}

	public void setFtTimestamp(String ftTimestamp) {
		this.ftTimestamp = ftTimestamp;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The timestamp is kept as text and never parsed. Each field begins as "" rather than null.
	 */
	public CommFriendBean() {
		ftTimestamp = "";
		userId = "";
		nickname = "";
		picPath = "";
	}

}
