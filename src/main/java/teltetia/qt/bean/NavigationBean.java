/*
 * Carries one user's navigation details as strings set and read through plain accessors. news, sex
 * and groupCount start with non-empty defaults ("0", "1", "0"), while friends starts as null, so
 * only getFriends can return null unless a setter stores null.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class NavigationBean implements Serializable
{
	private String nickname = "";
	private String phone = "";
	private String picPath = "";
	private String jobs = "";
	/**
	 * These defaults are returned until a setter replaces them, so an unfilled bean reports
	 * numeric-looking text rather than an empty string.
	 */
	private String news = "0";
	private String issign = "";
	private String sex = "1";
	private String groupCount = "0";
	private String friends;
	public String getFriends() {
		return friends;
	}

	public void setFriends(String friends) {
		this.friends = friends;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getJobs() {
		return jobs;
	}

	public void setJobs(String jobs) {
		this.jobs = jobs;
	}

	public String getNews() {
		return news;
	}

	public void setNews(String news) {
		this.news = news;
	}

	public String getIssign() {
		return issign;
	}

	public void setIssign(String issign) {
		this.issign = issign;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getGroupCount() {
		return groupCount;
	}

	public void setGroupCount(String groupCount) {
		this.groupCount = groupCount;
	}

	
}
