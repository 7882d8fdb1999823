/*
 * Holds one consultation exchange as serializable strings: an interaction code, the question and
 * its time, and the reply and its time. Plain accessors pass each value through.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class AskBean implements Serializable {

	private String conRepId;// 交互CODE|
	private String commTime;// 咨询时间|
	private String consultingContent;// 咨询内容|
	private String repliesContent;// 回复内容|
	private String repliesTime;// 回复时间|

	/**
	 * Every field starts as an empty string rather than null, so the reply fields read "" until
	 * they are set.
	 */
	public AskBean() {
		conRepId = "";
		commTime = "";
		consultingContent = "";
		repliesContent = "";
		repliesTime = "";
	}

	public String getCommTime() {
		return commTime;
	}

	public String getConRepId() {
		return conRepId;
	}

	public String getConsultingContent() {
		return consultingContent;
	}

	public String getRepliesContent() {
		return repliesContent;
	}

	public String getRepliesTime() {
		return repliesTime;
	}

	public void setCommTime(String commTime) {
		this.commTime = commTime;
	}

	public void setConRepId(String conRepId) {
		this.conRepId = conRepId;
	}

	public void setConsultingContent(String consultingContent) {
		this.consultingContent = consultingContent;
	}

	public void setRepliesContent(String repliesContent) {
		this.repliesContent = repliesContent;
	}

	public void setRepliesTime(String repliesTime) {
		this.repliesTime = repliesTime;
	}

}
