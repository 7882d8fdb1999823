/*
 * Models one chat message: who sent it, the guest user, its text, pictures, type, times, address,
 * read and send flags, plus an int position. All fields are strings except position, and toString
 * concatenates every field, msg and flag included.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class TalkBean implements Serializable
{
	private String name = "";

	private String picPath = "";

	/**
	 * chatId, senderId and guestUserId are independent strings; nothing here ties a message to
	 * either user or checks that the ids are non-empty.
	 */
	private String chatId = "";

	private String chatContent = "";

	private String chatPicture = "";

	/**
	 * chatTime and chatTimestamp are two separate strings set by separate setters, so one can
	 * change without the other.
	 */
	private String chatTime = "";

	private String senderId = "";

	private String guestUserId = "";

	private String chatType = "";

	private String chatTimestamp = "";

	/**
	 * issSha defaults to "0" while issRead defaults to empty, so an unset issRead is not the same
	 * as "0"; code testing these flags must allow for both starting values.
	 */
	private String issSha = "0";
	private String currentAddress = "";
	private String issRead = "";
	private String chatBasePicture = "";

	/**
	 * isSend starts as "1" and flag as "0", so a freshly built message already carries these
	 * values before any setter runs.
	 */
	private String isSend = "1";
	private String msg = "";
	private String flag="0";
	/**
	 * An int, so it can never be null and starts at 0; it is kept apart from the string fields and
	 * is not parsed from them.
	 */
	private int position = 0;


	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPicPath()
	{
		return picPath;
	}

	public void setPicPath(String picPath)
	{
		this.picPath = picPath;
	}

	public String getChatId()
	{
		return chatId;
	}

	public void setChatId(String chatId)
	{
		this.chatId = chatId;
	}

	public String getChatContent()
	{
		return chatContent;
	}

	public void setChatContent(String chatContent)
	{
		this.chatContent = chatContent;
	}

	public String getChatPicture()
	{
		return chatPicture;
	}

	public void setChatPicture(String chatPicture)
	{
		this.chatPicture = chatPicture;
	}

	public String getChatTime()
	{
		return chatTime;
	}

	public void setChatTime(String chatTime)
	{
		this.chatTime = chatTime;
	}

	public String getSenderId()
	{
		return senderId;
	}

	public void setSenderId(String senderId)
	{
		this.senderId = senderId;
	}

	public String getGuestUserId()
	{
		return guestUserId;
	}

	public void setGuestUserId(String guestUserId)
	{
		this.guestUserId = guestUserId;
	}

	public String getChatType()
	{
		return chatType;
	}

	public void setChatType(String chatType)
	{
		this.chatType = chatType;
	}

	public String getChatTimestamp()
	{
		return chatTimestamp;
	}

	public void setChatTimestamp(String chatTimestamp)
	{
		this.chatTimestamp = chatTimestamp;
	}

	public String getIssSha()
	{
		return issSha;
	}

	public void setIssSha(String issSha)
	{
		this.issSha = issSha;
	}

	public String getCurrentAddress()
	{
		return currentAddress;
	}

	public void setCurrentAddress(String currentAddress)
	{
		this.currentAddress = currentAddress;
	}

	public String getIssRead()
	{
		return issRead;
	}

	public void setIssRead(String issRead)
	{
		this.issRead = issRead;
	}

	public String getChatBasePicture()
	{
		return chatBasePicture;
	}

	public void setChatBasePicture(String chatBasePicture)
	{
		this.chatBasePicture = chatBasePicture;
	}

	public String getIsSend()
	{
		return isSend;
	}

	public void setIsSend(String isSend)
	{
		this.isSend = isSend;
	}

	@Override
	public String toString()
	{
		return "TalkBean [name=" + name + ", picPath=" + picPath + ", chatId=" + chatId + ", chatContent=" + chatContent
				+ ", chatPicture=" + chatPicture + ", chatTime=" + chatTime + ", senderId=" + senderId + ", guestUserId=" + guestUserId + ", chatType="
				+ chatType + ", chatTimestamp=" + chatTimestamp + ", issSha=" + issSha + ", currentAddress=" + currentAddress + ", issRead=" + issRead
				+ ", chatBasePicture=" + chatBasePicture + ", isSend=" + isSend + ", msg=" + msg + ", flag="+flag+", position=" + position + "]";
	}

	public String getMsg()
	{
		return msg;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

}
