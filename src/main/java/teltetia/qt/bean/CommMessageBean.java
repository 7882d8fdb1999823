/*
 * Holds one message's ID, name, system time, time, date and wapUrl as serializable strings behind
 * plain accessors.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class CommMessageBean implements Serializable {

	private String messageId;// 消息标识|
	private String messageName;// 消息名称|
	/**
	 * systemTime, time and date are three independent strings. None is derived from another, so
	 * each must be set separately.
	 */
	private String systemTime;// 系统时间|
	private String time;// 时间|
	private String date;// 日期|
	private String wapUrl;// 跳转到新闻url|
	public String getDate() {
		return date;
	}
	public String getMessageId() {
		return messageId;
	}
	public String getMessageName() {
		return messageName;
	}
	public String getSystemTime() {
		return systemTime;
	}
	public String getTime() {
		return time;
	}
	public String getWapUrl() {
		return wapUrl;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}
	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}
	/**
	 * All six fields start as "" rather than null.
	 */
	public CommMessageBean() {
		messageId = "";
		messageName = "";
		systemTime = "";
		time = "";
		date = "";
		wapUrl = "";
	}
	

}
